/*
 * Lists the stream links for one category: the category name and id arrive as intent extras named
 * "Name" and "Id", the name becomes the title, and the id is sent with a fixed "india" argument in
 * a network request whose reply goes to a ChannelUrlCallback built from this activity. Loading
 * only starts when a network is available, with a retry panel otherwise. A search button opens a
 * search screen, and the back button, system back key and action bar home item all pass through an
 * interstitial before leaving.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.listener.AdEventListener;
import app.cricket.adapter.UploadAdapter;
import app.callback.ChannelUrlCallback;
import app.callback.RegistrationActivity;
import app.support.AppPreferences;
import app.support.AppUtils;

import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;

import java.util.List;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

public class SkyBlueCricListActivity extends RegistrationActivity implements AdEventListener {

    public RecyclerView recyclerView;
    public TextView titleText;
    public LinearLayout backLayout,searchLayout, noInternetLayout;
    public Context context;
    public TextView noDataText, retryText;
    public UploadAdapter adapter;
    public LinearLayoutManager layoutManager;
    public String categoryId, categoryName;
    public List<SkyBlueUrlDetail> urlList;
    public static final int defaultIndex = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_list_activity);

        context = this;
        AppPreferences preferences = new AppPreferences(this);

        // Either extra is null if the launching intent left it out; a null name gives an empty
        // title.
        categoryName = getIntent().getStringExtra("Name");
        categoryId = getIntent().getStringExtra("Id");

        titleText = findViewById(R.id.txt_catname);
        titleText.setText(categoryName);

        recyclerView = findViewById(R.id.rvCetegory);
        noDataText = findViewById(R.id.tv_no_data);
        retryText = findViewById(R.id.iv_retry);
        noInternetLayout = findViewById(R.id.ll_retry);
        backLayout = findViewById(R.id.iv_back);
        searchLayout = findViewById(R.id.iv_search);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SkyBlueCricListActivity.this, SkyBlueSearchingDataActivity.class);
                startActivity(intent);
            }
        });

        // Progress starts inside loadChannelUrls; the visibility changes after it only swap the
        // list in for the offline panel.
        if (AppUtils.isNetworkAvailable(context)) {

            loadChannelUrls();
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.INVISIBLE);
        } else {
            noDataText.setText(context.getResources().getString(R.string.no_internet));
            recyclerView.setVisibility(View.INVISIBLE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }

        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry path repeats the start-up check, also showing a toast when still
                // offline.
                if (AppUtils.isNetworkAvailable(context)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.INVISIBLE);

                    loadChannelUrls();
                } else {
                    AppUtils.showToast(context, "No Internet Connection!!");
                    noDataText.setText(context.getResources().getString(R.string.no_internet));
                    recyclerView.setVisibility(View.INVISIBLE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void loadChannelUrls() {
        // Nothing in this method hides the progress again; the reply goes to ChannelUrlCallback,
        // which is given this activity.
        AppUtils.showProgress(context);

        ApiClient.getService().getChannels(categoryId, "india").enqueue(new ChannelUrlCallback(SkyBlueCricListActivity.this));
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(() -> {
            // Inside a lambda plain super still means the activity's superclass, so this runs the
            // framework back step rather than this override.
            super.onBackPressed();
            return null;
        });
    }

    @Override
    public void onAdClosed() {
        hideProgress();
        // The guard keeps finishActivity from running on a screen that is already finishing or
        // destroyed.
        if (!isFinishing() && !isDestroyed()) {
            finishActivity();
        }
    }

    @Override
    public void onAdFailed() {
        hideProgress();

        if (!isFinishing() && !isDestroyed()) {
            finishActivity();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item goes through the same ad-then-back path, and true marks the
        // event handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 101 is handled, and only its first result is checked; other codes
            // just reach the superclass.
            case 101:
                // Android hands back empty result arrays when the request is interrupted, so the
                // length check comes before reading grantResults[0].
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //granted
                    Toast.makeText(this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();

                } else {
                    //not granted
                    Toast.makeText(this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onAdOpened() {}
}
