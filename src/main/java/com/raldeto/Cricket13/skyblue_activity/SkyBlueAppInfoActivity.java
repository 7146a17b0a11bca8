/*
 * Shows a static layout whose back button, action bar home item and system back key all lead to
 * the same ad-then-back path. When the ad closes or fails, progress is hidden and the screen
 * finishes unless it is already finishing or destroyed.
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
 * About screen. Unlike the help screen, it uses the secondary interstitial.
 */
public class SkyBlueAppInfoActivity extends RegistrationActivity implements AdEventListener {

    public LinearLayout backLayout;
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.skyblue_about_activity);

        backLayout = findViewById(R.id.iv_back);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up item; returning true marks the event consumed
        // so the superclass does not handle it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        showSecondaryInterstitialThen(() -> {
            // Qualified super skips this override, so the back step runs once instead of
            // requesting another ad.
            SkyBlueAppInfoActivity.super.onBackPressed();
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
