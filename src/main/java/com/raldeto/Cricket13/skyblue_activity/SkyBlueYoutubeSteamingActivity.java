/*
 * Plays one YouTube video full screen. onCreate reads the video id from the v_id extra, registers
 * the player view on the activity lifecycle and loads that id once the player reports ready. Back,
 * from the key or the on-screen button, releases the player before the interstitial step, then
 * hands the event to the back-pressed dispatcher. Ad events only reload the banner.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.ads.listener.AdEventListener;
import app.callback.RegistrationActivity;

import java.util.concurrent.Callable;

import livethop.livecrickettv.thopguidej13.R;

public class SkyBlueYoutubeSteamingActivity extends RegistrationActivity implements AdEventListener {
    public ImageView backButton;
    public YouTubePlayerView playerView;
    public String videoId;

    @Override
    public void onAdFailed() {
        loadBannerAd();
    }

    @Override
    public void onAdClosed() {
        loadBannerAd();
    }

    @Override
    public void onAdOpened() {
    }

    public static final int defaultFlag = 0;

    @Override
    public void onBackPressed() {
        if (playerView != null) {
            // The player is released first, so it is torn down before the interstitial step runs,
            // whatever that step does.
            playerView.release();
        }
        showInterstitialThen(new Callable() {
            @Override
            public Object call() throws Exception {
                getOnBackPressedDispatcher().onBackPressed();
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skyblue_youtube_activity);
        // FLAG_FULLSCREEN hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");//getdatafromintent;
        videoId = intent.getStringExtra("v_id");
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        playerView = findViewById(R.id.youtube_player_view);
        // Registering the view as a lifecycle observer gives it the activity's lifecycle events,
        // so it can pause and clean up with the screen.
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // Playback starts at 0 seconds; videoId is read when the player becomes ready,
                // which is after onCreate has set it.
                youTubePlayer.loadVideo(videoId, 0f); //videoid from intent
            }
        });
    }
}
