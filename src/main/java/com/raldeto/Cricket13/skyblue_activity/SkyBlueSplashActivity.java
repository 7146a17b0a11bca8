/*
 * Chooses the start-up request from the stored token: with no token it registers with four empty
 * fields, otherwise it logs the visit through insertLog, and the register or login callback takes
 * over from there. Offline, a Handler opens the next screen after 3000 ms. In every branch the
 * whole content view fades in over 1000 ms. The ad callbacks only hide the progress dialog.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.ads.listener.AdEventListener;
import app.callback.LoginCallback;
import app.callback.RegisterCallback;
import app.callback.RegistrationActivity;
import app.network.UserApi;
import app.support.AppPreferences;
import app.support.AppUtils;

import livethop.livecrickettv.thopguidej13.R;

import net.client.ApiClient;

/**
 * Entry screen; with a connection it registers or logs in and moves on through the ad step once
 * the answer is good, offline it moves on after a fixed delay.
 */
public class SkyBlueSplashActivity extends RegistrationActivity implements AdEventListener {

    public Context context;
    public AppPreferences sessionManager;

    @Override
    public void onAdFailed() {
        hideProgress();
    }

    @Override
    public void onAdClosed() {
        hideProgress();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_splash_activity);
        context = SkyBlueSplashActivity.this;
        sessionManager = new AppPreferences(SkyBlueSplashActivity.this);
        if (AppUtils.isNetworkAvailable(context)) {
            if (sessionManager.getToken().equals("")) {
                // An empty token means no registration has happened yet; registerUser gets four
                // empty strings and RegisterCallback handles the reply.
                ApiClient.createService(UserApi.class).registerUser("", "", "", "").enqueue(new RegisterCallback(SkyBlueSplashActivity.this));
            } else {
                ApiClient.createService(UserApi.class).insertLog(sessionManager.getToken()).enqueue(new LoginCallback(SkyBlueSplashActivity.this));
            }
        } else {
            // The no-argument Handler posts to the looper of the thread running onCreate, the main
            // thread, so the next screen is started from the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent mainIntent = new Intent(SkyBlueSplashActivity.this, SkyBluetwoActivity.class);
                    SkyBlueSplashActivity.this.startActivity(mainIntent);
                    // Finishing removes the splash screen from the back stack, so pressing back on
                    // the next screen does not return here.
                    finish();
                }
            }, 3000);
        }
        // The fade runs on android.R.id.content in every branch, including while a network call is
        // still pending.
        View view = findViewById(android.R.id.content);
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
        myFadeInAnimation.setDuration(1000);
        view.startAnimation(myFadeInAnimation);
    }
}
