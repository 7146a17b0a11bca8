/*
 * Static privacy policy screen. The back arrow, the toolbar home item and system back all route
 * through onBackPressed, which hands the real back action to showInterstitialThen. When that ad
 * fails or closes, the callbacks hide progress and finish the activity while it is still alive.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;

import livethop.livecrickettv.thopguidej13.R;

/**
 * Static privacy policy screen; back navigation goes through the ad gate.
 */
public class SkyBluePrivacyPolicyActivity extends RegistrationActivity implements AdEventListener {

    public static final int DEFAULT_CODE = 0;
    public LinearLayout backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_privacy_activity);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onAdFailed() {
        hideProgress();

        // The callback may arrive after the activity is finishing, so finishActivity is skipped then.
        if (isFinishing() || isDestroyed()) return;

        finishActivity();
    }

    @Override
    public void onAdOpened() {

    }
    /**
     * Same ending as a failed ad.
     */
    @Override
    public void onAdClosed() {
        hideProgress();

        if (isFinishing() || isDestroyed()) return;

        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when showInterstitialThen calls this lambda. It returns
        // null because the lambda's type needs a return value.
        showInterstitialThen(() -> {
            super.onBackPressed();
            return null;
        });
    }


    /**
     * The toolbar home (up) item takes the same ad-gated back path as the back arrow. Other items
     * go to the default handling.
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
