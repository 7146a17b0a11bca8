/*
 * Help screen that shows a static layout and sends both its on-screen back button and the system
 * back key through an interstitial before leaving. Both failure and close ad callbacks hide any
 * progress indicator and finish the screen unless it is already finishing or destroyed.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueAppHelpActivity extends RegistrationActivity implements AdEventListener {

    public LinearLayout backLayout;
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.skyblue_help_activity);

        backLayout = findViewById(R.id.iv_back);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showInterstitialThen(() -> {
            // Qualified super reaches the activity's own back handling; calling onBackPressed here
            // would re-enter this override and request the ad again.
            SkyBlueAppHelpActivity.super.onBackPressed();
            return null;
        });
    }

    @Override
    public void onAdClosed() {
        hideProgress();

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
    public void onAdOpened() {}

}
