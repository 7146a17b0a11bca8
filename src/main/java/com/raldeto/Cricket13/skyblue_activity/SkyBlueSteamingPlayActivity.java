package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.adapter.UploadAdapter;
import app.callback.PlayerMediaSourceFactory2;
import app.callback.RegistrationActivity;
import app.callback.SteamingDismissListener;
import app.callback.SteamingTrackLogClickListener;
import app.callback.SubtitleToggleListener;
import app.dialog.TrackUtil;
import app.common.core.download.AppDownloads;
import app.support.AppPreferences;
import app.support.AppUtils;
import app.support.PlaybackSpeedPopup;
import app.extra.listener.ScreenActionListener;

import com.raldeto.Cricket13.skyblue_basic.SkyBluePlayAndPause;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import d.f.b.a.a0;
import d.f.b.a.d1.k_2;
import d.f.b.a.d1.p;
import d.f.b.a.d1.r;
import d.f.b.a.d1.s;
import d.f.b.a.d1.t;
import d.f.b.a.d1.w;
import d.f.b.a.j1.b0;
import d.f.b.a.j1.g0;
import d.f.b.a.m1.d_2;
import d.f.b.a.m1.f_2;
import d.f.b.a.m1.l.h_2;
import d.f.b.a.n0;
import d.f.b.a.n1.l;
import d.f.b.a.n1.v;
import d.f.b.a.n1.z;
import d.f.b.a.o0;
import d.f.b.a.o1.d0;
import d.f.b.a.o1.m;
import d.f.b.a.p0;
import d.f.b.a.q0;
import d.f.b.a.w0;
import d.f.b.a.x0;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SkyBlueSteamingPlayActivity extends RegistrationActivity implements ScreenActionListener, View.OnClickListener, o0, f_2.d_2,
        PlaybackSpeedPopup.SpeedListener, q0.a {

    /**
     * Shared by every instance of this activity and installed as the process-wide cookie handler
     * in onCreate. ACCEPT_ORIGINAL_SERVER rejects cookies set for a domain other than the
     * responding host.
     */
    public static final CookieManager cookieManager;
    public String videoId;
    public Context context;

    static {
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public PlayerView playerView;
    public TextView debugTextView;
    public ImageView selectTracksButton, speedButton, fullscreen_player, previousButton, lockButton;
    public ImageView nextButton;
    public LinearLayout controlsRoot;
    public ProgressBar progressBar;
    public TextView progressCountView;

    public l.a dataSourceFactory;

    public w0 player;
    public b0 mediaSource;
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public d_2 debugViewHelper;
    public Button logTracksButton;
    public boolean trackDialogShown;
    public boolean fullscreen = false;
    public boolean initialized = false;
    public boolean locked = false;
    public TrackGroupArray lastTrackGroups;
    public LinearLayout customController1;
    public RelativeLayout customController2;
    public DefaultTimeBar timeBar;
    public SkyBluePlayAndPause playAndPauseView;
    public LinearLayout retryLayout;
    public int countdown = 3;
    public ImageView captionButton;
    public boolean autoPlay;
    public int windowIndex;
    public long playbackPosition;

    // For ad playback only.
    public d.f.b.a.j1.o0.e_2 adsLoader;
    public Uri adTagUri;
    public String youtubeVideoId = "";

    public TextView retryTextView, noDataTextView;
    public PlaybackSpeedPopup speedPopup;
    public RecyclerView recyclerView;
    public AppPreferences screenOrientationHelper;
    public List<SkyBlueUrlDetail> urlDetails;
    public ArrayList<SkyBlueUrlDetail> playlist;
    public int itemIndex;
    public LinearLayoutManager layoutManager;
    public View decorView;

    public UploadAdapter adapter;

    /**
     * Shows or hides controlsRoot together with the player's controller. onCreate registers this
     * activity as the controller visibility listener.
     */
    @Override
    public void B(int visibility) {
        this.controlsRoot.setVisibility(visibility);
    }

    public s drmSessionManager;

    /**
     * Builds a k_2 for the given DRM scheme, with each key request property pair passed to the
     * license callback.
     */
    public final k_2<r> createDrmSessionManager(
            UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession) throws w {
        z.b licenseDataSourceFactory =
                AppDownloads.get(getApplicationContext()).httpDataSourceFactory();
        t drmCallback =
                new t(licenseUrl, licenseDataSourceFactory);
        if (keyRequestPropertiesArray != null) {
            // Entries are read as name/value pairs, and a trailing unpaired entry is ignored. For
            // 5 entries, pairs (0,1) and (2,3) are applied and entry 4 is skipped.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.c(
                        keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        // Only one session manager is held at a time. The previous one is released before being
        // replaced, and releasePlayer releases the current one.
        if (drmSessionManager != null) {
            drmSessionManager.a();
            drmSessionManager = null;
        }
        drmSessionManager = s.n(uuid);
        return new k_2<>(uuid, drmSessionManager, drmCallback, null, multiSession);
    }

    public final b0 buildMediaSource(Uri uri, String overrideExtension) {
        Log.d("PlayerActivity", "buildMediaSource uri: " + uri.toString() + " overrideExtension: " + overrideExtension);

        // Content held by the download manager is played from its download request before any
        // network type detection is tried.
        DownloadRequest downloadRequest =
                AppDownloads.get(getApplicationContext()).downloadManager().getDownloadRequest(uri);
        if (downloadRequest != null) {
            return d.f.b.a.h1.l.a(downloadRequest, dataSourceFactory);
        }

        // The value of d0.A picks the source type. 0 builds DASH, 1 SmoothStreaming, 2 HLS and 3 a
        // progressive g0. Any other value throws.
        int type = d0.A(uri, overrideExtension);
        switch (type) {
            case 0:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_DASH");
                return new DashMediaSource.Factory(dataSourceFactory).c(uri);
            case 1:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_SS");
                return new SsMediaSource.Factory(dataSourceFactory).c(uri);
            case 2:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_HLS");
                return new HlsMediaSource.Factory(dataSourceFactory).c(uri);
            case 3:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_OTHER");
                l.a dataSourceFactory1 = dataSourceFactory;
                d.f.b.a.e1.e_2 extractorsFactory = new d.f.b.a.e1.e_2();
                d.f.b.a.d1.n<p> drmSessionManager = d.f.b.a.d1.n.a_4;
                v loadErrorHandlingPolicy = new v();
                return new g0(uri, dataSourceFactory1, extractorsFactory, drmSessionManager, loadErrorHandlingPolicy, null, 1048576, null);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    // Set the playback speed
    public final void setPlaybackSpeed(float speed) {
        // Create a PlaybackParameters object with the desired speed and pitch
        n0 playbackParameters = new n0(speed, 1.0f, false
        );

        // Set the PlaybackParameters on the player
        player.p(playbackParameters);

        Toast.makeText(this, speed + "X", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSpeedSelected(float speed) {
        // Handle the selected speed
        setPlaybackSpeed(speed);
    }

    /**
     * Sets the state read by initializePlayer: play on ready, no saved window, and a position of
     * Long.MIN_VALUE + 1.
     */
    public final void resetPlaybackState() {
        autoPlay = true;
        windowIndex = -1;
        playbackPosition = -9223372036854775807L;
    }

    /**
     * playlist becomes the adapter's list directly. A null or empty list shows the no-items text
     * and the retry layout instead of the list.
     */
    public void populateList() {
        urlDetails = playlist;
        if (urlDetails != null && urlDetails.size() > 0) {
            adapter = new UploadAdapter(context, urlDetails);
            // One span makes the grid a single column.
            layoutManager = new GridLayoutManager(context, 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new f.w.c.k_2());
            recyclerView.setAdapter(adapter);
        } else {
            noDataTextView.setText(context.getResources().getString(livethop.livecrickettv.thopguidej13.R.string.no_item_found));
            recyclerView.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Success and failure of the action both continue with proceed(), so leaving is never held up
     * by its result.
     */
    @Override
    public void onActionComplete() {
        proceed();
    }

    @Override
    public void onActionFailed() {
        proceed();
    }

    @Override
    public void onActionStarted() {
    }

    @Override
    public void k() {
        player.o();
    }

    /**
     * Track parameters are taken from the live selector first, so the bundle holds the current
     * choice rather than the one from the last release.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.f();
        }
        updateStartPosition();
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters);
        outState.putBoolean(KEY_AUTO_PLAY, autoPlay);
        outState.putInt(KEY_WINDOW, windowIndex);
        outState.putLong(KEY_POSITION, playbackPosition);
    }

    /**
     * The player view gets the key event first, and the activity only sees keys it did not
     * consume.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // If the player view does not handle the event, pass it on to the activity.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    public final void showToast(int messageId) {
        String message = getString(messageId);
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * The three track buttons are always enabled or disabled together. They are enabled only while
     * a player exists and the selector reports selectable tracks.
     */
    public final void updateControlsEnabled() {
        if (player != null && TrackUtil.hasSelectableTracks(trackSelector)) {
            selectTracksButton.setEnabled(true);
            logTracksButton.setEnabled(true);
            captionButton.setEnabled(true);
        } else {
            selectTracksButton.setEnabled(false);
            logTracksButton.setEnabled(false);
            captionButton.setEnabled(false);
        }
    }

    /**
     * url must not be null, because isEmpty is called before matching. An empty string returns
     * false without running the regex.
     */
    public boolean isYoutubeUrl(String url) {
        final String regex = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        return !url.isEmpty() && url.matches(regex);
    }

    public final void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.a();
            adsLoader = null;
            adTagUri = null;
            playerView.getOverlayFrameLayout().removeAllViews();
        }
    }

    /**
     * trackDialogShown is set before the dialog is shown, so a second tap while it is open does
     * nothing. No dialog opens without selectable tracks.
     */
    @Override
    public void onClick(View view) {
        if (view == selectTracksButton
                && !trackDialogShown
                && TrackUtil.hasSelectableTracks(trackSelector)) {
            trackDialogShown = true;
            TrackUtil.newInstance(trackSelector, new SteamingDismissListener(SkyBlueSteamingPlayActivity.this))
                    .E0(H(), null);
        }
    }

    @Override
    public void onBackPressed() {
        if (playerView != null) {
            playerView.g();
        }
        releasePlayer();
        // Leave fullscreen first, otherwise go back
        if (fullscreen) {
            fullscreen_player.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_jz_enlarge);
            SkyBlueSteamingPlayActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            SkyBlueSteamingPlayActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            SkyBlueSteamingPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The height is 200 dp in pixels. At a density of 2.0 that is 400 px.
            layoutParams.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(layoutParams);
            speedButton.setVisibility(View.INVISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
            fullscreen = false;
        } else {
            runAction(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    f_4.a();
                    return null;
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When d0.a_4 is 23 or lower, the player lives from onResume to onPause. Above 23 it lives
        // from onStart to onStop instead. The four lifecycle methods must keep these two pairs
        // matched, or a player is created twice or never released.
        if (d0.a_4 <= 23) {
            if (playerView != null) {
                playerView.g();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (d0.a_4 > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.h();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player == null check retries creation when an earlier attempt left no player, for
        // example when initializePlayer returned early.
        if (d0.a_4 <= 23 || player == null) {
            initializePlayer();

            if (playerView != null) {
                playerView.h();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (d0.a_4 > 23) {
            if (playerView != null) {
                playerView.g();
            }
            releasePlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate so the spherical style takes effect.
        String sphericalStereoMode = getIntent().getStringExtra("spherical_stereo_mode");
        if (sphericalStereoMode != null) {
            setTheme(livethop.livecrickettv.thopguidej13.R.style.PlayerTheme_Spherical);
        }
        super.onCreate(savedInstanceState);

        decorView = getWindow().getDecorView();

        dataSourceFactory = AppDownloads.get(getApplicationContext()).cacheDataSourceFactory();
        // The reference check installs the handler only once per process, not again on each
        // onCreate.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        setContentView(livethop.livecrickettv.thopguidej13.R.layout.skyblue_play_activity);
        screenOrientationHelper = new AppPreferences(this);
        nextButton = findViewById(livethop.livecrickettv.thopguidej13.R.id.exo_next1);
        controlsRoot = findViewById(livethop.livecrickettv.thopguidej13.R.id.controls_root);
        debugTextView = findViewById(livethop.livecrickettv.thopguidej13.R.id.debug_text_view);
        selectTracksButton = findViewById(livethop.livecrickettv.thopguidej13.R.id.select_tracks_button);
        logTracksButton = findViewById(livethop.livecrickettv.thopguidej13.R.id.log_tracks);
        captionButton = findViewById(livethop.livecrickettv.thopguidej13.R.id.show_text_caption);
        playerView = findViewById(livethop.livecrickettv.thopguidej13.R.id.player_view);
        fullscreen_player = playerView.findViewById(livethop.livecrickettv.thopguidej13.R.id.bt_fullscreen);
        progressBar = findViewById(com.mopub.mobileads.R.id.progress_bar);
        progressCountView = findViewById(livethop.livecrickettv.thopguidej13.R.id.progress_count);
        lockButton = findViewById(livethop.livecrickettv.thopguidej13.R.id.exo_lock);
        customController1 = findViewById(livethop.livecrickettv.thopguidej13.R.id.custom_controller1);
        customController2 = findViewById(livethop.livecrickettv.thopguidej13.R.id.custom_controller2);

        speedButton = findViewById(livethop.livecrickettv.thopguidej13.R.id.play_speed);
        previousButton = findViewById(livethop.livecrickettv.thopguidej13.R.id.exo_previous);
        timeBar = findViewById(livethop.livecrickettv.thopguidej13.R.id.exo_progress);
        playAndPauseView = findViewById(livethop.livecrickettv.thopguidej13.R.id.playAndPauseView);
        recyclerView = findViewById(livethop.livecrickettv.thopguidej13.R.id.rvCetegory);
        noDataTextView = findViewById(livethop.livecrickettv.thopguidej13.R.id.tv_no_data);
        retryTextView = findViewById(livethop.livecrickettv.thopguidej13.R.id.iv_retry);
        retryLayout = findViewById(livethop.livecrickettv.thopguidej13.R.id.ll_retry);
        getIntent().getStringExtra("Name");
        videoId = getIntent().getStringExtra("Id");

        playerView.setControllerVisibilityListener(this);
        logTracksButton.setOnClickListener(new SteamingTrackLogClickListener(this));
        captionButton.setOnClickListener(new SubtitleToggleListener(SkyBlueSteamingPlayActivity.this));
        context = this;
        screenOrientationHelper = new AppPreferences(this);
        selectTracksButton.setOnClickListener(this);
        playerView.requestFocus();
        if (sphericalStereoMode != null) {
            int stereoMode;
            // Only "mono", "top_bottom" and "left_right" are accepted, mapped to 0, 1 and 2. Any
            // other value finishes the activity and returns before any listener is wired.
            if ("mono".equals(sphericalStereoMode)) {
                stereoMode = 0;
            } else if ("top_bottom".equals(sphericalStereoMode)) {
                stereoMode = 1;
            } else if ("left_right".equals(sphericalStereoMode)) {
                stereoMode = 2;
            } else {
                showToast(livethop.livecrickettv.thopguidej13.R.string.error_unrecognized_stereo_mode);
                finish();
                return;
            }
            ((h_2) playerView.getVideoSurfaceView()).setDefaultStereoMode(stereoMode);
        }
        // A restored instance keeps its track parameters, autoplay flag and position. A fresh
        // start gets new parameters and the "no saved start" state.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
            autoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            windowIndex = savedInstanceState.getInt(KEY_WINDOW);
            playbackPosition = savedInstanceState.getLong(KEY_POSITION);
        } else {
            SparseArray<Map<TrackGroupArray, DefaultTrackSelector.SelectionOverride>> selectionOverrides = new SparseArray<>();
            SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();
            trackSelectorParameters =
                    new DefaultTrackSelector.Parameters(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE,
                            Integer.MAX_VALUE, true, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, null,
                            Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false, false, null, 0, false, 0, false, false,
                            true, 0, selectionOverrides, rendererDisabledFlags);
            resetPlaybackState();
        }
        // Toggle fullscreen
        fullscreen_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaving fullscreen restores portrait, the 200 dp player height and visible
                // system bars, and hides the speed and lock buttons.
                if (fullscreen) {
                    fullscreen_player.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_jz_enlarge);
                    SkyBlueSteamingPlayActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    SkyBlueSteamingPlayActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    SkyBlueSteamingPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                    playerView.setLayoutParams(layoutParams);
                    speedButton.setVisibility(View.INVISIBLE);
                    lockButton.setVisibility(View.INVISIBLE);
                    fullscreen = false;
                    screenOrientationHelper.setScreenEnabled(false);
                } else {
                    // Entering fullscreen hides the system bars in sticky immersive mode, forces
                    // landscape and lets the player fill the parent.
                    fullscreen_player.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_jz_shrink);
                    SkyBlueSteamingPlayActivity.this.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    SkyBlueSteamingPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    playerView.setLayoutParams(layoutParams);
                    fullscreen = true;
                    screenOrientationHelper.setScreenEnabled(true);
                    lockButton.setVisibility(View.VISIBLE);
                    speedButton.setVisibility(View.VISIBLE);
                    // Each entry into fullscreen replaces the speed and lock click listeners set
                    // earlier.
                    speedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Initialize the speedPopup if it hasn't been initialized
                            if (speedPopup == null) {
                                speedPopup = new PlaybackSpeedPopup(getApplicationContext());
                                speedPopup.speedListener = new PlaybackSpeedPopup.SpeedListener() {
                                    @Override
                                    public void onSpeedSelected(float speed) {
                                        // Handle the selected speed
                                        setPlaybackSpeed(speed);
                                    }
                                };
                            }
                            speedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
                        }

                    });
                    lockButton.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // Locking hides every control except the lock button
                                                          // itself. Unlocking shows them again and hides the
                                                          // progress bar.
                                                          if (locked) {
                                                              locked = false;
                                                              lockButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_open_lock);
                                                              fullscreen_player.setVisibility(View.VISIBLE);
                                                              selectTracksButton.setVisibility(View.VISIBLE);
                                                              captionButton.setVisibility(View.VISIBLE);
                                                              customController1.setVisibility(View.VISIBLE);
                                                              customController2.setVisibility(View.VISIBLE);
                                                              progressBar.setVisibility(View.GONE);
                                                              timeBar.setVisibility(View.VISIBLE);
                                                              speedButton.setVisibility(View.VISIBLE);
                                                          } else {
                                                              locked = true;
                                                              lockButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_lock);
                                                              fullscreen_player.setVisibility(View.INVISIBLE);
                                                              selectTracksButton.setVisibility(View.INVISIBLE);
                                                              captionButton.setVisibility(View.INVISIBLE);
                                                              customController1.setVisibility(View.INVISIBLE);
                                                              customController2.setVisibility(View.INVISIBLE);
                                                              progressBar.setVisibility(View.INVISIBLE);
                                                              timeBar.setVisibility(View.INVISIBLE);
                                                              speedButton.setVisibility(View.INVISIBLE);
                                                          }
                                                      }
                                                  }
                    );
                }
            }
        });

        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Initialize the speedPopup if it hasn't been initialized
                if (speedPopup == null) {
                    speedPopup = new PlaybackSpeedPopup(getApplicationContext());
                }
                speedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
            }

        });
        new SkyBlueUrlDetail();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // "pos" defaults to 0 when absent. "mylist" supplies the items used by the list view
            // and by next and previous.
            itemIndex = bundle.getInt("pos", 0);
            playlist = bundle.getParcelableArrayList("mylist");
        }

        if (AppUtils.isNetworkAvailable(context)) {
            recyclerView.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.INVISIBLE);
            populateList();
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            noDataTextView.setText("No Internet Connection!!");
            retryLayout.setVisibility(View.VISIBLE);
        }
        retryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isNetworkAvailable(context)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    retryLayout.setVisibility(View.INVISIBLE);
                    populateList();
                } else {
                    AppUtils.showMessage(context, "No Internet Connection!!");
                    recyclerView.setVisibility(View.INVISIBLE);
                    noDataTextView.setText("No Internet Connection!!");
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The button state follows the position in the list. On the first item previous is
        // disabled, on the last item next is disabled, and in between both are enabled. With 5
        // items, index 0 disables previous, 4 disables next, and 1 to 3 enable both.
        if (itemIndex == 0) {
            previousButton.setEnabled(false);
            previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous_disable);
            nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
        } else if (itemIndex == (playlist.size() - 1)) {
            previousButton.setEnabled(true);
            previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
            nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next_disable);
            nextButton.setEnabled(false);

        } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
            previousButton.setEnabled(true);
            previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
            nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAndPauseView.playState = 2;
                // Next advances only when the current item is not the last. Otherwise the current
                // item is loaded again.
                if (itemIndex < (playlist.size() - 1)) {
                    itemIndex++;
                    if (itemIndex == 0) {
                        previousButton.setEnabled(false);
                        previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous_disable);
                        nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
                        nextButton.setEnabled(true);
                    } else if (itemIndex == (playlist.size() - 1)) {

                        previousButton.setEnabled(true);
                        previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next_disable);
                        nextButton.setEnabled(false);
                    } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
                        previousButton.setEnabled(true);
                        previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
                        nextButton.setEnabled(true);
                    }
                }

                String streamUrl = playlist.get(itemIndex).getChannelUrl();

                // Set up for Youtube Video Url
                if (playlist.get(itemIndex).getChannelUrl() != null) {
                    if (playlist.get(itemIndex).getChannelUrl().trim().length() > 0) {
                        if (playlist.get(itemIndex).getChannelUrl().startsWith("http")) {
                            String url = playlist.get(itemIndex).getChannelUrl();
                            // Group 7 holds the text after a marker such as "watch?v=" or
                            // "youtu.be/", up to '#', '&' or '?'. For
                            // ".../watch?v=abcdefghijk&t=5" group 7 is "abcdefghijk".
                            String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
                            Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                            Matcher matcher = compiledPattern.matcher(url);

                            // Find the matching patterns in the URL and extract the video ID
                            if (matcher.matches()) {
                                String videoID = matcher.group(7); // The 7th capturing group contains the video ID
                                // Only an 11-character group is accepted. Any other length leaves
                                // youtubeVideoId at its previous value.
                                if (videoID != null && videoID.length() == 11) {
                                    youtubeVideoId = videoID;
                                }
                            }
                        }
                    }
                }

                // A YouTube link is handed to SkyBlueYoutubeSteamingActivity and this activity
                // finishes. Any other URL replaces the current source in this player, with both
                // flags true.
                if (isYoutubeUrl(playlist.get(itemIndex).getChannelUrl())) {
                    Intent intent = new Intent(SkyBlueSteamingPlayActivity.this, SkyBlueYoutubeSteamingActivity.class);
                    intent.putExtra("name", playlist.get(itemIndex).getChannelName());
                    intent.putExtra("v_id", youtubeVideoId);
                    SkyBlueSteamingPlayActivity.this.overridePendingTransition(livethop.livecrickettv.thopguidej13.R.anim.skyblue_nothing, livethop.livecrickettv.thopguidej13.R.anim.skyblue_push_right_out);
                    startActivity(intent);
                    finish();
                } else {
                    b0 sa =
                            buildMediaSource(Uri.parse(streamUrl), null);
                    player.l(sa, true, true);
                    playerView.setPlayer(player);
                    playerView.setKeepScreenOn(true);
                    player.d0(true);
                    playAndPauseView.togglePlayPause();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAndPauseView.playState = 2;
                if (itemIndex >= 0) {
                    itemIndex--;
                    if (itemIndex == 0) {
                        previousButton.setEnabled(false);
                        previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous_disable);
                        nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
                        nextButton.setEnabled(true);
                    } else if (itemIndex == (playlist.size() - 1)) {

                        previousButton.setEnabled(true);
                        previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next_disable);
                        nextButton.setEnabled(false);
                    } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
                        previousButton.setEnabled(true);
                        previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
                        nextButton.setEnabled(true);
                    }
                }

                String streamUrl = playlist.get(itemIndex).getChannelUrl();

                if (playlist.get(itemIndex).getChannelUrl() != null) {
                    if (playlist.get(itemIndex).getChannelUrl().trim().length() > 0) {
                        if (playlist.get(itemIndex).getChannelUrl().startsWith("http")) {
                            String url = playlist.get(itemIndex).getChannelUrl();
                            String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
                            Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                            Matcher matcher = compiledPattern.matcher(url);

                            // Find the matching patterns in the URL and extract the video ID
                            if (matcher.matches()) {
                                String videoID = matcher.group(7); // The 7th capturing group contains the video ID
                                if (videoID != null && videoID.length() == 11) {
                                    youtubeVideoId = videoID;
                                }
                            }
                        }
                    }
                }

                if (isYoutubeUrl(playlist.get(itemIndex).getChannelUrl())) {
                    Intent intent = new Intent(SkyBlueSteamingPlayActivity.this, SkyBlueYoutubeSteamingActivity.class);
                    intent.putExtra("name", playlist.get(itemIndex).getChannelName());
                    intent.putExtra("v_id", youtubeVideoId);
                    SkyBlueSteamingPlayActivity.this.overridePendingTransition(livethop.livecrickettv.thopguidej13.R.anim.skyblue_nothing, livethop.livecrickettv.thopguidej13.R.anim.skyblue_push_right_out);
                    startActivity(intent);
                    finish();
                } else {
                    b0 sa =
                            buildMediaSource(Uri.parse(streamUrl), null);
                    player.l(sa, true, true);
                    playerView.setPlayer(player);
                    playerView.setKeepScreenOn(true);
                    player.d0(true);
                    playAndPauseView.togglePlayPause();
                }
            }
        });
    }

    /**
     * Player callbacks that drive the UI: track warnings, the buffering spinner, auto-advance
     * after the end of an item, and error recovery. The methods that only forward to p0 are kept
     * as the defaults.
     */
    public class PlayerEventListener implements q0.a {

        @Override
        public void G(
                TrackGroupArray trackGroups, d.f.b.a.l1.h_2 trackSelections) {
            updateControlsEnabled();
            // The reference comparison makes the unsupported video and audio toasts appear once
            // per new set of track groups, not on every selection change.
            if (trackGroups != lastTrackGroups) {
                d.f.b.a.l1.d_2.a mappedTrackInfo = trackSelector.c;
                if (mappedTrackInfo != null) {
                    // Renderer type 2 is video, 1 is audio; support value 1 means unsupported tracks
                    if (mappedTrackInfo.c(2) == 1) {
                        showToast(livethop.livecrickettv.thopguidej13.R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.c(1) == 1) {
                        showToast(livethop.livecrickettv.thopguidej13.R.string.error_unsupported_audio);
                    }
                }
                lastTrackGroups = trackGroups;
            }
        }


        @Override
        public void j(boolean playWhenReady, int playbackState) {
            // 2 = buffering, 3 = ready, 4 = ended
            if (playbackState == 2) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (playbackState == 3) {
                progressBar.setVisibility(View.GONE);
                playAndPauseView.togglePlayPause();
            } else if (playbackState == 4) {
                String streamUrl = "";

                b0 sa =
                        buildMediaSource(Uri.parse(streamUrl), null);
                player.l(sa, true, true);
                playerView.setPlayer(player);
                progressBar.setVisibility(View.VISIBLE);
                progressCountView.setVisibility(View.VISIBLE);
                // Count down, then play the next item of the list
                new CountDownTimer(4000, 1000) {
                    @Override
                    public void onTick(long l) {
                        lockButton.setVisibility(View.INVISIBLE);
                        fullscreen_player.setVisibility(View.INVISIBLE);
                        selectTracksButton.setVisibility(View.INVISIBLE);
                        captionButton.setVisibility(View.INVISIBLE);
                        customController1.setVisibility(View.INVISIBLE);
                        customController2.setVisibility(View.INVISIBLE);
                        timeBar.setVisibility(View.INVISIBLE);
                        speedButton.setVisibility(View.INVISIBLE);
                        progressCountView.setText(String.valueOf(countdown));
                        countdown--;
                    }

                    @Override
                    public void onFinish() {
                        progressCountView.setVisibility(View.GONE);
                        // The lock button is shown only in fullscreen. The other controls are
                        // restored according to locked, as the lock button's own click handler
                        // does.
                        if (fullscreen) {
                            lockButton.setVisibility(View.VISIBLE);
                        } else {
                            lockButton.setVisibility(View.INVISIBLE);
                        }
                        if (!locked) {
                            lockButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_open_lock);
                            fullscreen_player.setVisibility(View.VISIBLE);
                            selectTracksButton.setVisibility(View.VISIBLE);
                            captionButton.setVisibility(View.VISIBLE);
                            customController1.setVisibility(View.VISIBLE);
                            customController2.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            timeBar.setVisibility(View.VISIBLE);
                            speedButton.setVisibility(View.VISIBLE);
                        } else {
                            lockButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_lock);
                            fullscreen_player.setVisibility(View.INVISIBLE);
                            selectTracksButton.setVisibility(View.INVISIBLE);
                            captionButton.setVisibility(View.INVISIBLE);
                            customController1.setVisibility(View.INVISIBLE);
                            customController2.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            timeBar.setVisibility(View.INVISIBLE);
                            speedButton.setVisibility(View.INVISIBLE);
                        }

                        // Auto-advance stops at the last item. There it shows a toast and plays
                        // the current item again.
                        if (itemIndex < (playlist.size() - 1)) {
                            itemIndex++;
                            if (itemIndex == 0) {
                                previousButton.setEnabled(false);
                                previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous_disable);
                                nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
                                nextButton.setEnabled(true);
                            } else if (itemIndex == (playlist.size() - 1)) {

                                previousButton.setEnabled(true);
                                previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
                                nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next_disable);
                                nextButton.setEnabled(false);
                            } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
                                previousButton.setEnabled(true);
                                previousButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_previous);
                                nextButton.setImageResource(livethop.livecrickettv.thopguidej13.R.drawable.skyblue_ic_next);
                                nextButton.setEnabled(true);
                            }
                        } else {
                            Toast.makeText(SkyBlueSteamingPlayActivity.this, "No more Videos here", Toast.LENGTH_SHORT).show();
                        }
                        String streamUrl = playlist.get(itemIndex).getChannelUrl();

                        b0 sa =
                                buildMediaSource(Uri.parse(streamUrl), null);
                        player.l(sa, true, true);
                        playerView.setPlayer(player);
                        playerView.setKeepScreenOn(true);
                        player.d0(true);

                        playAndPauseView.togglePlayPause();
                        countdown = 3;
                    }
                }.start();
            }
        }

        /**
         * Handles player errors. It rebuilds the player from the default position when the cause
         * chain of a source error contains a d.f.b.a.j1.p. Otherwise it only shows the controls.
         */
        @Override
        public void q(d.f.b.a.b0 e) {
            boolean isBehindLiveWindow = false;

            // Only source errors (type 0) are checked for a cause of type d.f.b.a.j1.p
            if (e.a == 0) {
                d.f.b.a.m1.g_2.g(e.a == 0);
                Throwable cause = (IOException) Objects.requireNonNull(e.e);
                // Walks the whole cause chain, because the matching exception can be wrapped
                // several levels deep.
                while (cause != null) {
                    if (cause instanceof d.f.b.a.j1.p) {
                        isBehindLiveWindow = true;
                        break;
                    }
                    cause = cause.getCause();
                }
            }

            // resetPlaybackState sets windowIndex to -1, so the reinitialization below skips the
            // seek and reloads with the position reset.
            if (isBehindLiveWindow) {
                resetPlaybackState();
                initializePlayer();
            } else {
                updateControlsEnabled();
                controlsRoot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void A(int repeatMode) {
            p0.h(this, repeatMode);
        }

        @Override
        public void I(n0 playbackParameters) {
            p0.c(this, playbackParameters);
        }

        @Override
        public void K(boolean isLoading) {
            p0.a(this, isLoading);
        }

        @Override
        public void c(boolean isPlaying) {
            p0.b(this, isPlaying);
        }

        @Override
        public void d(int reason) {
            p0.g(this, reason);
        }

        @Override
        public void f() {
            p0.i(this);
        }

        @Override
        public void n(int playbackSuppressionReason) {
            p0.d(this, playbackSuppressionReason);
        }

        @Override
        public void s(x0 timeline, int reason) {
            p0.k(this, timeline, reason);
        }

        @Override
        public void v(boolean shuffleModeEnabled) {
            p0.j(this, shuffleModeEnabled);
        }
    }

    /**
     * The activity's own q0.a methods only forward to p0. The UI handling is in the
     * PlayerEventListener registered in initializePlayer.
     */
    @Override
    public void A(int repeatMode) {
        p0.h(this, repeatMode);
    }

    @Override
    public void G(TrackGroupArray trackGroups, d.f.b.a.l1.h_2 trackSelections) {
        p0.l(this, trackGroups, trackSelections);
    }

    @Override
    public void I(n0 playbackParameters) {
        p0.c(this, playbackParameters);
    }

    @Override
    public void K(boolean isLoading) {
        p0.a(this, isLoading);
    }

    @Override
    public void c(boolean isPlaying) {
        p0.b(this, isPlaying);
    }

    @Override
    public void d(int reason) {
        p0.g(this, reason);
    }

    @Override
    public void f() {
        p0.i(this);
    }

    @Override
    public void j(boolean playWhenReady, int playbackState) {
        p0.f(this, playWhenReady, playbackState);
    }

    @Override
    public void n(int playbackSuppressionReason) {
        p0.d(this, playbackSuppressionReason);
    }

    @Override
    public void q(d.f.b.a.b0 error) {
        p0.e(this, error);
    }

    @Override
    public void s(x0 timeline, int reason) {
        p0.k(this, timeline, reason);
    }

    @Override
    public void v(boolean shuffleModeEnabled) {
        p0.j(this, shuffleModeEnabled);
    }

    /**
     * The player is already released in onPause or onStop, so only the ads loader remains to
     * release here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseAdsLoader();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The order matters. Release first so player is null and the next initializePlayer builds
        // a new one. Reset so the old position is not applied to new content. setIntent last so
        // that build reads the new action and extras.
        super.onNewIntent(intent);
        releasePlayer();
        releaseAdsLoader();
        resetPlaybackState();
        setIntent(intent);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as for a cancelled request, is ignored. Only the first permission
        // decides.
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showToast(livethop.livecrickettv.thopguidej13.R.string.storage_permission_denied);
            finish();
        }
    }

    public final void initializePlayer() {
        if (player == null) {
            Intent intent = getIntent();
            Uri[] uris;
            String[] extensions;
            String action = intent.getAction();
            if ("com.google.android.exoplayer.demo.action.VIEW".equals(action)) {
                uris = new Uri[]{intent.getData()};
                extensions = new String[]{intent.getStringExtra("extension")};
            } else if ("com.google.android.exoplayer.demo.action.VIEW_LIST".equals(action)) {
                // A list intent must carry "uri_list". Its length decides how many media sources
                // are built.
                String[] uriStrings = intent.getStringArrayExtra("uri_list");
                uris = new Uri[uriStrings.length];
                for (int i = 0; i < uriStrings.length; i++) {
                    uris[i] = Uri.parse(uriStrings[i]);
                }
                extensions = intent.getStringArrayExtra("extension_list");
                // A missing "extension_list" becomes an array of nulls of the same length, so
                // extensions[i] is valid for every uri. With 3 uris that is three null extensions.
                if (extensions == null) {
                    extensions = new String[uriStrings.length];
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        getString(livethop.livecrickettv.thopguidej13.R.string.unexpected_intent_action, action),
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            // Playback stops here with a message when d0.g rejects the uris. No player is created,
            // so a later onResume tries again.
            if (!d0.g(uris)) {
                showToast(livethop.livecrickettv.thopguidej13.R.string.error_cleartext_not_permitted);
                return;
            }
            if (d0.H(this, uris)) {
                return;
            }


            k_2<r> drmSessionManager = null;
            boolean needNewDrmSessionManager =
                    intent.hasExtra("drm_scheme") || intent.hasExtra("drm_scheme_uuid");
            if (needNewDrmSessionManager) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray =
                        intent.getStringArrayExtra("drm_key_request_properties");
                boolean multiSession = intent.getBooleanExtra("drm_multi_session", false);
                int errorStringId = livethop.livecrickettv.thopguidej13.R.string.error_drm_unknown;
                // Below 18 no manager is even attempted, so the not-supported message is shown and
                // the activity finishes.
                if (d0.a_4 < 18) {
                    errorStringId = livethop.livecrickettv.thopguidej13.R.string.error_drm_not_supported;
                } else {
                    try {
                        // "drm_scheme" takes precedence when both extras are present.
                        String schemeKey = !intent.hasExtra("drm_scheme")
                                ? "drm_scheme_uuid"
                                : "drm_scheme";
                        String drmSchemeExtra = intent.getStringExtra(schemeKey);
                        UUID drmSchemeUuid = d0.q(drmSchemeExtra);
                        if (drmSchemeUuid != null) {
                            drmSessionManager =
                                    createDrmSessionManager(
                                            drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray, multiSession);
                        } else {
                            errorStringId = livethop.livecrickettv.thopguidej13.R.string.error_drm_unsupported_scheme;
                        }
                    } catch (w e) {
                        if (e.a == 1) {
                            errorStringId = livethop.livecrickettv.thopguidej13.R.string.error_drm_unsupported_scheme;
                        }
                    }
                }

                if (drmSessionManager == null) {
                    showToast(errorStringId);
                    finish();
                    return;
                }
            }

            String abrAlgorithm = intent.getStringExtra("abr_algorithm");
            d.f.b.a.l1.g_2.b adaptiveTrackSelection;
            // A missing "abr_algorithm" extra behaves like "default". Any value other than
            // "default" or "random" finishes the activity.
            if (abrAlgorithm == null
                    || "default".equals(abrAlgorithm)) {
                adaptiveTrackSelection = new d.f.b.a.l1.a.d_2();
            } else if ("random".equals(abrAlgorithm)) {
                adaptiveTrackSelection = new d.f.b.a.l1.e_2.a();
            } else {
                showToast(livethop.livecrickettv.thopguidej13.R.string.error_unrecognized_abr_algorithm);
                finish();
                return;
            }
            intent.getBooleanExtra("prefer_extension_decoders", false);

            AppDownloads demoApplication = AppDownloads.get(getApplicationContext());
            a0 renderersFactory = new a0(demoApplication.context);

            renderersFactory.b = 0;

            trackSelector = new DefaultTrackSelector(adaptiveTrackSelection);
            trackSelector.l(trackSelectorParameters);
            lastTrackGroups = null;

            player = f.w.a.C(this, renderersFactory, trackSelector, drmSessionManager);
            PlayerEventListener eventListener = new PlayerEventListener();
            player.w();
            // Each new player gets a new PlayerEventListener; the m event logger is attached next.
            player.c.h.addIfAbsent(new d.f.b.a.t.a(eventListener));
            player.d0(autoPlay);
            m eventLogger = new m(trackSelector);
            player.w();
            player.m.a.add(eventLogger);

            playerView.setPlayer(player);
            playerView.setPlaybackPreparer(this);
            playerView.setKeepScreenOn(true);
            // Rewind and fast forward both move by 15000 ms, that is 15 seconds.
            playerView.setRewindIncrementMs(15000);
            playerView.setFastForwardIncrementMs(15000);
            debugViewHelper = new d_2(player, debugTextView);
            debugViewHelper.b();


            // A single uri is used directly as the media source. Two or more are wrapped together
            // in one d.f.b.a.j1.t in intent order.
            b0[] mediaSources = new b0[uris.length];
            for (int i = 0; i < uris.length; i++) {
                mediaSources[i] = buildMediaSource(uris[i], extensions[i]);
            }
            mediaSource = mediaSources.length == 1 ? mediaSources[0] : new d.f.b.a.j1.t(mediaSources);
            String adTagUriString = intent.getStringExtra("ad_tag_uri");
            d.f.b.a.j1.o0.f_2 adsMediaSource = null;
            if (adTagUriString != null) {
                Uri adTagUri1 = Uri.parse(adTagUriString);
                // A different ad tag releases the old loader first, so the loader created below is
                // always built for the current tag.
                if (!adTagUri1.equals(adTagUri)) {
                    releaseAdsLoader();
                    adTagUri = adTagUri1;
                }
                b0 contentMediaSource = mediaSource;
                Uri adTagUri2 = Uri.parse(adTagUriString);
                try {
                    // Using reflection to allow compiling without the IMA extension
                    Class<?> imaLoaderClass = Class.forName("com.google.android.exoplayer2.ext.ima.ImaAdsLoader");
                    if (adsLoader == null) {
                        adsLoader =
                                imaLoaderClass
                                        .asSubclass(d.f.b.a.j1.o0.e_2.class)
                                        .getConstructor(Context.class, Uri.class)
                                        .newInstance(this, adTagUri2);
                    }
                    adsLoader.b(player);
                    PlayerMediaSourceFactory2 mediaSourceFactory = new PlayerMediaSourceFactory2(this);
                    adsMediaSource =
                            new d.f.b.a.j1.o0.f_2(
                                    contentMediaSource, mediaSourceFactory, adsLoader, playerView);
                } catch (ClassNotFoundException e) {
                    // The IMA extension is not available.
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                if (adsMediaSource != null) {
                    mediaSource = adsMediaSource;
                } else {
                    showToast(livethop.livecrickettv.thopguidej13.R.string.ima_not_loaded);
                }
            } else {
                releaseAdsLoader();
            }
        }
        // windowIndex of -1 is the "no saved start" marker written by resetPlaybackState; any
        // other value makes the player seek to the saved window and position before the source is
        // loaded.
        boolean haveStartPosition = windowIndex != -1;
        if (haveStartPosition) {
            player.W(windowIndex, playbackPosition);
        }
        // This line also runs when a player already existed, so an onResume with a live player
        // still reloads mediaSource. Without a saved start it loads from the default position
        // instead of the saved one.
        player.l(mediaSource, /* resetPosition= */ !haveStartPosition, /* resetState= */ false);

        updateControlsEnabled();
    }

    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    private static final String KEY_AUTO_PLAY = "auto_play";

    /**
     * Does nothing without a player, so values saved earlier survive. A negative position is
     * stored as 0.
     */
    public final void updateStartPosition() {
        if (player != null) {
            autoPlay = player.X();
            windowIndex = player.c();
            playbackPosition = Math.max(0L, player.e());
        }
    }

    /**
     * Track selector parameters and the start position are read before the player is dropped,
     * because there is nothing left to read them from afterwards. The DRM session manager is
     * released on every call, even when no player exists.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (trackSelector != null) {
                trackSelectorParameters = trackSelector.f();
            }
            updateStartPosition();
            debugViewHelper.e();
            debugViewHelper = null;
            player.m();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
        // adsLoader itself is kept here. Only releaseAdsLoader nulls it, so the next
        // initializePlayer with an unchanged ad tag reuses the same loader.
        if (adsLoader != null) {
            adsLoader.b(null);
        }
        if (drmSessionManager != null) {
            drmSessionManager.a();
            drmSessionManager = null;
        }
    }
}
