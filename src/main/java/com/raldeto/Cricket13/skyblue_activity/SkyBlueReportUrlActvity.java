/*
 * Form for reporting a channel. It is pre-filled from the intent extras "channelName" and
 * "uploadUser", and the reporter name comes from the stored "fname" preference. Tapping report
 * checks that the channel name is filled and the network is available. It then shows progress and
 * enqueues reportUrl with the name, the stored token and the "chId" extra, and ReportUrlCallback
 * handles the reply. Every back path goes through showInterstitialThen, and here the ad callbacks
 * only hide progress, leaving the activity open.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;
import app.callback.ReportUrlCallback;
import app.support.AppPreferences;
import app.support.AppUtils;

import net.client.ApiClient;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueReportUrlActvity extends RegistrationActivity implements AdEventListener {

    public static final int DEFAULT_CODE = 0;
    public EditText channelNameInput, uploadedInput, reportedInput;
    public Button reportButton;
    public Context context;

    public String uploadUser;
    public String channelName;
    public String channelId;
    public AppPreferences reportHelper;
    public LinearLayout backButton;

    /**
     * Finishing is left to the back action passed to showInterstitialThen, so this callback only
     * clears progress.
     */
    @Override
    public void onAdFailed() {
        hideProgress();
    }

    @Override
    public void onAdOpened() {

    }
    @Override
    public void onAdClosed() {
        hideProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_report_actvity);

        context = this;
        reportHelper = new AppPreferences(this);

        channelNameInput = findViewById(R.id.etChannelName);
        uploadedInput = findViewById(R.id.et_uploaded);
        reportedInput = findViewById(R.id.et_reported);
        reportButton = findViewById(R.id.btn_report);
        backButton = findViewById(R.id.iv_back);

        // getStringExtra returns null for a missing extra, so any of these three fields can be
        // null.
        uploadUser = getIntent().getStringExtra("uploadUser");
        channelName = getIntent().getStringExtra("channelName");
        channelId = getIntent().getStringExtra("chId");

        channelNameInput.setText(channelName);
        uploadedInput.setText(uploadUser);
        // The reporter name falls back to empty when the shared preferences object is not set.
        reportedInput.setText(AppPreferences.prefs != null ? AppPreferences.prefs.getString("fname", "") : "");

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the channel name is validated. An empty one moves focus to the field, shows
                // a toast and sends nothing.
                Boolean valid = true;
                if (!AppUtils.isFieldFilled(channelNameInput)) {
                    valid = false;
                    channelNameInput.requestFocus();
                    AppUtils.showToast(context, "Please Enter Channel Name");
                }
                if (valid) {
                    // When offline, only a toast is shown. Progress is never started, so there is
                    // nothing to hide.
                    if (AppUtils.isNetworkAvailable(context)) {
                        AppUtils.showProgress(context);
                        // The request sends the checked channel name field.
                        ApiClient.getService().reportUrl(channelNameInput.getText().toString(), reportHelper.getToken(), channelId)
                                .enqueue(new ReportUrlCallback(SkyBlueReportUrlActvity.this));
                    } else {
                        AppUtils.showToast(context, context.getResources().getString(R.string.no_internet_available));
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when showInterstitialThen calls this lambda, which is what
        // leaves the screen.
        showInterstitialThen(() -> {
            super.onBackPressed();
            return null;
        });
    }
    /**
     * The toolbar home item takes the same ad-gated back path as the back arrow.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



}
