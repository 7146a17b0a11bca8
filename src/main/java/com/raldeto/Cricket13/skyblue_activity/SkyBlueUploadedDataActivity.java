/*
 * Lets the user submit a URL. The submit handler checks connectivity, then that the text is
 * non-empty, starts with http and passes AppUtils.isValidUrl, and only then sends it with the
 * stored token through addRequest, whose reply goes to UploadCallback. flag records whether every
 * check passed. With no token, registerUser runs instead of the upload. The help button opens the
 * help screen, and back goes through the interstitial step.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;
import app.callback.UploadCallback;
import app.support.AppPreferences;
import app.network.RequestApi;
import app.support.AppUtils;

import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

public class SkyBlueUploadedDataActivity extends RegistrationActivity implements AdEventListener {
    //initialized
    public EditText urlInput;
    public LinearLayout backLayout;
    public Button helpButton;
    public Button submitButton;
    public  AppPreferences sessionManager;
    /**
     * The value of flag that means the input failed a check; any other value allows the upload.
     */
    public static final int emptyCode = 0;

    @Override
    public void onAdFailed() {
        // A failed ad with no stored token starts registration before the banner reload.
        if (sessionManager.getToken().equals("")) {
            registerUser();
        }
        loadBannerAd();
    }

    @Override
    public void onAdClosed() {
        loadBannerAd();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                SkyBlueUploadedDataActivity.super.onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_uploadurl_activity);
        urlInput = findViewById(R.id.etURl);
        submitButton = findViewById(R.id.btn_submit);
        backLayout = findViewById(R.id.iv_back);
        helpButton = findViewById(R.id.tv_help);
        sessionManager = new AppPreferences(SkyBlueUploadedDataActivity.this);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SkyBlueUploadedDataActivity.this, SkyBlueAppHelpActivity.class);
                startActivity(intent);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isNetworkAvailable(SkyBlueUploadedDataActivity.this)) {
                    // flag starts at emptyCode, and only the branch that passes isValidUrl sets it
                    // to 1.
                    int flag = emptyCode;
                    // The emptiness check uses the raw text but the prefix check trims it, so an
                    // input of three spaces passes here and then fails the prefix test with the
                    // Invalid Url toast.
                    if (!urlInput.getText().toString().equals("")) {
                        if (urlInput.getText().toString().trim().startsWith("http")
                                || urlInput.getText().toString().trim().startsWith("https")) {
                            // isValidUrl receives the EditText itself; on failure, focus stays on
                            // the field with an inline error, and on success any earlier error is
                            // cleared.
                            if (!AppUtils.isValidUrl(urlInput)) {
                                urlInput.requestFocus();
                                urlInput.setError("Please Enter URL");
                            } else {
                                urlInput.setError(null);
                                flag = 1;
                            }
                        } else {
                            Toast.makeText(SkyBlueUploadedDataActivity.this, "Invalid Url!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SkyBlueUploadedDataActivity.this, "Please Enter Url! ", Toast.LENGTH_SHORT).show();
                    }
                    if (flag != emptyCode) {
                        // With a valid URL but no token, registerUser is called and no upload is
                        // sent on this tap.
                        if (sessionManager.getToken().equals("")) {
                            registerUser();
                        } else {
                            // The untrimmed text is sent, so leading or trailing spaces reach the
                            // server exactly as typed.
                            uploadUrl(urlInput.getText().toString(), sessionManager.getToken());
                        }
                    }
                } else {
                    AppUtils.showToast(SkyBlueUploadedDataActivity.this, getResources().getString(R.string.no_internet_available));
                }
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void uploadUrl(String channelUrl, String token) {
        AppUtils.showProgress(SkyBlueUploadedDataActivity.this);
        // The progress shown here is not hidden anywhere in this class; UploadCallback gets this
        // activity for the reply.
        ApiClient.createService(RequestApi.class).addRequest(channelUrl, token).enqueue(new UploadCallback(SkyBlueUploadedDataActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Home finishes directly, without the interstitial step that onBackPressed uses.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }
}
