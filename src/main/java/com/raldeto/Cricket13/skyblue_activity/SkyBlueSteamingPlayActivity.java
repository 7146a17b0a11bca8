/*
 * Runs a video player screen on ExoPlayer: it plays the stream or streams named in the launching
 * intent, with an optional DRM session and an optional ad source, and lists a playlist from the
 * intent extras beneath the player. initializePlayer builds the player, track selector and media
 * source from the intent. releasePlayer saves the position and track parameters and tears the
 * player down. The lifecycle methods pair these two calls differently by SDK level. Previous, next
 * and the end-of-item countdown all move itemIndex through the playlist and rebuild a source with
 * buildMediaSource. Items whose URL looks like a YouTube link are passed to
 * SkyBlueYoutubeSteamingActivity instead. The fullscreen, locked and itemIndex fields are shared
 * by several click listeners and the nested PlayerEventListener, so changing one path usually
 * means updating the others.
 */
package com.raldeto.Cricket13.skyblue_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cricket.adapter.UploadAdapter;
import app.callback.SteamingMediaSourceFactory;
import app.callback.RegistrationActivity;
import app.callback.SteamingDismissListener;
import app.callback.SteamingTrackLogClickListener;
import app.callback.SubtitleToggleListener;
import app.dialog.TrackSelectionDialog;
import app.download.DownloadHelper;
import app.support.AppPreferences;
import app.support.AppUtils;
import app.support.PlaybackSpeedPopup;
import app.ads.listener.AdEventListener;

import com.raldeto.Cricket13.skyblue_basic.SkyBluePlayAndPause;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.DebugTextViewHelper;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livethop.livecrickettv.thopguidej13.R;

/**
 * Besides the player callbacks, the activity acts as the player view's PlaybackPreparer (retry),
 * its controller VisibilityListener, the speed popup's SpeedListener and an AdEventListener whose
 * close and fail callbacks both end in hideProgress.
 */
public class SkyBlueSteamingPlayActivity extends RegistrationActivity implements AdEventListener, View.OnClickListener, PlaybackPreparer, PlayerControlView.VisibilityListener,
        PlaybackSpeedPopup.SpeedListener, Player.EventListener {

    /**
     * Static, so every instance of this activity shares one cookie store. onCreate installs it as
     * the process-wide default CookieHandler, which means HTTP connections opened anywhere in the
     * process use it from then on.
     */
    public static final CookieManager cookieManager;
    public String videoId;
    /**
     * Assigned to this in onCreate before populateList and the network checks run. Those calls
     * read it, so they must not be moved above that assignment.
     */
    public Context context;

    static {
        // ACCEPT_ORIGINAL_SERVER keeps a cookie only when its domain matches the server that sent
        // it.
        cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public PlayerView playerView;
    public TextView debugTextView;
    /**
     * The speed and lock buttons are made visible only in fullscreen. Every way of leaving
     * fullscreen sets both of them to INVISIBLE again.
     */
    public ImageView selectTracksButton, speedButton, fullscreen_player, previousButton, lockButton;
    public ImageView nextButton;
    public LinearLayout controlsRoot;
    public ProgressBar progressBar;
    public TextView progressCountView;

    public DataSource.Factory dataSourceFactory;

    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public DebugTextViewHelper debugViewHelper;
    public Button logTracksButton;
    /**
     * Set to true in onClick just before the track dialog is shown. While it stays true, further
     * taps on the select-tracks button open no dialog.
     */
    public boolean trackDialogShown;
    public boolean fullscreen = false;
    public boolean initialized = false;
    /**
     * When true, the lock listener has hidden the playback controls while leaving the lock button
     * itself visible. onBackPressed and the countdown's onFinish both read this flag to decide
     * what to restore.
     */
    public boolean locked = false;
    /**
     * Compared by reference in onTracksChanged, so the support warnings run once for each new
     * TrackGroupArray. initializePlayer sets it to null so that the first track change of a new
     * player is always checked.
     */
    public TrackGroupArray lastTrackGroups;
    public LinearLayout customController1;
    public RelativeLayout customController2;
    public DefaultTimeBar timeBar;
    public SkyBluePlayAndPause playAndPauseView;
    public LinearLayout retryLayout;
    /**
     * Shown and then decremented on each countdown tick, so the tick text reads 3, then 2, and so
     * on. onFinish puts it back to 3 so the next end of playback starts from the same value.
     */
    public int countdown = 3;
    public ImageView captionButton;
    // Starts false: captions shown. SubtitleToggleListener flips it.
    public boolean captionsHidden;
    /**
     * Copied into setPlayWhenReady when a player is built, and read back from the player in
     * updateStartPosition.
     */
    public boolean autoPlay;
    /**
     * A value of -1 means no saved position. In that case initializePlayer skips the seek and
     * prepares from the default position. Any other value is sent to seekTo together with
     * playbackPosition.
     */
    public int windowIndex;
    public long playbackPosition;

    // For ad playback only.
    public AdsLoader adsLoader;
    /**
     * The ad tag the current adsLoader was built for. If initializePlayer sees a different tag,
     * the old loader is released first, so a new loader is built for the new tag.
     */
    public Uri adTagUri;
    /**
     * Holds the last accepted 11-character ID. It is overwritten only when a new URL yields such
     * an ID, so a URL that yields none leaves the earlier value in place.
     */
    public String youtubeVideoId = "";

    public TextView retryTextView, noDataTextView;
    public PlaybackSpeedPopup speedPopup;
    public RecyclerView recyclerView;
    /**
     * setScreenEnabled(true) is called when entering fullscreen, and setScreenEnabled(false) from
     * both paths that leave it.
     */
    public AppPreferences screenOrientationHelper;
    public List<SkyBlueUrlDetail> urlDetails;
    public ArrayList<SkyBlueUrlDetail> playlist;
    /**
     * The position of the current item in playlist. It comes from the "pos" extra, defaulting to
     * 0. Next, previous and the countdown change it, and it stays within 0 and size - 1.
     */
    public int itemIndex;
    public LinearLayoutManager layoutManager;
    public View decorView;

    public UploadAdapter adapter;

    /**
     * Mirrors the controller's visibility onto controlsRoot, so the extra track and caption
     * buttons show and hide together with the built-in controls.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        this.controlsRoot.setVisibility(visibility);
    }

    /**
     * Holds the FrameworkMediaDrm created by createDrmSessionManager. It is released before a
     * replacement is made and again in releasePlayer. Local variables in initializePlayer and
     * buildMediaSource use the same name and hide this field.
     */
    public FrameworkMediaDrm drmSessionManager;
    // The DRM session manager of the current player, handed to the streaming media sources.
    public DrmSessionManager sourceDrmSessionManager;

    /**
     * Builds a DefaultDrmSessionManager for the given DRM scheme, with each key request property
     * pair passed to the license callback.
     */
    public final DefaultDrmSessionManager createDrmSessionManager(
            UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession) throws UnsupportedDrmException {
        // License requests use the same shared HTTP data source factory as the rest of the
        // download helper, not a separate one.
        HttpDataSource.Factory licenseDataSourceFactory =
                DownloadHelper.getInstance(getApplicationContext()).getHttpDataSourceFactory();
        HttpMediaDrmCallback drmCallback =
                new HttpMediaDrmCallback(licenseUrl, licenseDataSourceFactory);
        if (keyRequestPropertiesArray != null) {
            // The array is read as name/value pairs, stopping at length - 1. For {"a", "1", "b"},
            // i = 0 sets a = 1, then i = 2 fails the 2 < 2 test, so the unpaired trailing "b" is
            // dropped.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(
                        keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        // Only one FrameworkMediaDrm is held at a time. The previous one is released before the
        // next is created.
        if (drmSessionManager != null) {
            drmSessionManager.release();
            drmSessionManager = null;
        }
        drmSessionManager = FrameworkMediaDrm.newInstance(uuid);
        // multiSession comes straight from the "drm_multi_session" extra and defaults to false in
        // initializePlayer.
        return new DefaultDrmSessionManager(uuid, drmSessionManager, drmCallback, null, multiSession);
    }

    public final MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        Log.d("PlayerActivity", "buildMediaSource uri: " + uri.toString() + " overrideExtension: " + overrideExtension);

        DownloadRequest downloadRequest =
                DownloadHelper.getInstance(getApplicationContext()).getDownloadManager().getDownloadRequest(uri);
        // Downloaded content takes precedence. When the download manager holds a request for this
        // exact uri, the source is built from that request, and the content-type switch and
        // sourceDrmSessionManager are not used.
        if (downloadRequest != null) {
            return com.google.android.exoplayer2.offline.DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
        }

        // The content type picks the source: DASH, SmoothStreaming, HLS or a progressive source. Any
        // other type throws.
        int type = Util.inferContentType(uri, overrideExtension);
        // When overrideExtension is given, the type is inferred from it. Otherwise it comes from
        // the uri path, so a path ending in ".m3u8" gives TYPE_HLS and one ending in ".mpd" gives
        // TYPE_DASH. The playlist paths pass null, so their type always comes from the URL itself.
        switch (type) {
            case C.TYPE_DASH:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_DASH");
                return new DashMediaSource.Factory(dataSourceFactory).setDrmSessionManager(sourceDrmSessionManager).createMediaSource(uri);
            case C.TYPE_SS:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_SS");
                return new SsMediaSource.Factory(dataSourceFactory).setDrmSessionManager(sourceDrmSessionManager).createMediaSource(uri);
            case C.TYPE_HLS:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_HLS");
                return new HlsMediaSource.Factory(dataSourceFactory).setDrmSessionManager(sourceDrmSessionManager).createMediaSource(uri);
            // RTSP is grouped with TYPE_OTHER and goes through the progressive extractor path.
            case C.TYPE_RTSP:
            case C.TYPE_OTHER:
                Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_OTHER");
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // A progressive source gets the library's no-DRM manager, not
                // sourceDrmSessionManager, so the DRM extras affect only DASH, SmoothStreaming and
                // HLS sources.
                DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
                DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                // The check interval passed is the library's own default, so the only explicit
                // settings are the extractor factory, the DRM manager and a fresh default error
                // policy.
                return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setDrmSessionManager(drmSessionManager)
                        .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    // Set the playback speed
    public final void setPlaybackSpeed(float speed) {
        // Create a PlaybackParameters object with the desired speed and pitch
        PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1.0f
        );

        // Set the PlaybackParameters on the player
        player.setPlaybackParameters(playbackParameters);

        // The float is concatenated as Java prints it, so choosing 1.5 shows "1.5X" and choosing 2
        // shows "2.0X".
        Toast.makeText(this, speed + "X", Toast.LENGTH_SHORT).show();

    }

    /**
     * Reached when the speed popup was created by onCreate's speed listener, which registers the
     * activity itself. The popup created after entering fullscreen uses an anonymous listener
     * instead. Both paths end in setPlaybackSpeed.
     */
    @Override
    public void onSpeedSelected(float speed) {
        // Handle the selected speed
        setPlaybackSpeed(speed);
    }

    /**
     * Sets the state read by initializePlayer: play on ready, no saved window, and an unset
     * position.
     */
    public final void resetPlaybackState() {
        autoPlay = true;
        // -1 is the value initializePlayer tests as haveStartPosition. Together with C.TIME_UNSET,
        // this makes the next prepare start from the default position.
        windowIndex = -1;
        playbackPosition = C.TIME_UNSET;
    }

    /**
     * Uses the playlist from the intent extras as the list's data. A null or empty list shows the
     * no-item text and the retry layout instead of the list.
     */
    public void populateList() {
        urlDetails = playlist;
        if (urlDetails != null && urlDetails.size() > 0) {
            adapter = new UploadAdapter(context, urlDetails);
            // A GridLayoutManager with a span count of 1 lays the items out as a single column.
            layoutManager = new GridLayoutManager(context, 1);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } else {
            // Reads resources through the context field, so onCreate must assign that field before
            // calling this method.
            noDataTextView.setText(context.getResources().getString(R.string.no_item_found));
            recyclerView.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Success and failure of the action both continue with hideProgress(), so leaving is never
     * held up by its result.
     */
    @Override
    public void onAdClosed() {
        hideProgress();
    }

    @Override
    public void onAdFailed() {
        hideProgress();
    }

    @Override
    public void onAdOpened() {
    }

    /**
     * The player view calls this through setPlaybackPreparer when the user retries after an error.
     * player.retry re-prepares the current source, and the view only has this player attached
     * while the player exists.
     */
    @Override
    public void preparePlayback() {
        player.retry();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The live selector's parameters replace the stored copy first. If releasePlayer has
        // already run (player, selector and position are cleared in onStop above SDK 23), these
        // null checks do nothing and the values saved during release are written instead.
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector.getParameters();
        }
        // Refreshes autoPlay, windowIndex and playbackPosition from the live player, if there is
        // one. The four keys below are the same ones onCreate reads back.
        updateStartPosition();
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters);
        outState.putBoolean(KEY_AUTO_PLAY, autoPlay);
        outState.putInt(KEY_WINDOW, windowIndex);
        outState.putLong(KEY_POSITION, playbackPosition);
    }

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
     * Enables the track, track-log and caption buttons only when a player exists and the selector
     * has selectable tracks. This runs after each track change, on a non-recoverable error and at
     * the end of initializePlayer.
     */
    public final void updateControlsEnabled() {
        if (player != null && TrackSelectionDialog.hasSelectableTracks(trackSelector)) {
            selectTracksButton.setEnabled(true);
            logTracksButton.setEnabled(true);
            captionButton.setEnabled(true);
        } else {
            selectTracksButton.setEnabled(false);
            logTracksButton.setEnabled(false);
            captionButton.setEnabled(false);
        }
    }

    public boolean isYoutubeUrl(String url) {
        final String regex = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";
        return !url.isEmpty() && url.matches(regex);
    }

    /**
     * Besides releasing the loader, this clears adTagUri so the next tag always builds a fresh
     * loader, and it removes the views the ads left in the player overlay.
     */
    public final void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            adTagUri = null;
            playerView.getOverlayFrameLayout().removeAllViews();
        }
    }

    /**
     * Only the select-tracks button routes here. The other buttons have their own listeners set in
     * onCreate.
     */
    @Override
    public void onClick(View view) {
        if (view == selectTracksButton
                && !trackDialogShown
                && TrackSelectionDialog.hasSelectableTracks(trackSelector)) {
            trackDialogShown = true;
            TrackSelectionDialog.newInstance(trackSelector, new SteamingDismissListener(SkyBlueSteamingPlayActivity.this))
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onBackPressed() {
        // Leave fullscreen first, otherwise go back
        if (fullscreen) {
            // Locked controls are unlocked first, since the lock button is hidden below.
            if (locked) {
                lockButton.performClick();
            }
            fullscreen_player.setImageResource(R.drawable.skyblue_jz_enlarge);
            SkyBlueSteamingPlayActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            SkyBlueSteamingPlayActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            SkyBlueSteamingPlayActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The non-fullscreen player height is 200 dp converted to pixels. At a density of 2.75
            // this gives (int) 550.0 = 550 px. The same formula is in the fullscreen toggle, so
            // the two must be changed together.
            layoutParams.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
            playerView.setLayoutParams(layoutParams);
            speedButton.setVisibility(View.INVISIBLE);
            lockButton.setVisibility(View.INVISIBLE);
            fullscreen = false;
            screenOrientationHelper.setScreenEnabled(false);
        } else {
            if (playerView != null) {
                // Leaving the screen pauses the view and releases the player before the
                // interstitial appears. The default back handling is deferred into the Callable
                // handed to showInterstitialThen.
                playerView.onPause();
            }
            releasePlayer();
            showInterstitialThen(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    getOnBackPressedDispatcher().onBackPressed();
                    return null;
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // When Util.SDK_INT is 23 or lower, the player lives from onResume to onPause. Above 23 it lives
        // from onStart to onStop instead. The four lifecycle methods must keep these two pairs
        // matched, or a player is created twice or never released.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On SDK 24 and above, this still builds a player when none exists. That happens when
        // onStart's initializePlayer returned early, or after onBackPressed or onNewIntent
        // released the player without an onStop. After onNewIntent, this is the call that plays
        // the new intent.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();

            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The spherical theme has to be applied before super.onCreate and setContentView, or the
        // layout is inflated without it.
        String sphericalStereoMode = getIntent().getStringExtra("spherical_stereo_mode");
        if (sphericalStereoMode != null) {
            setTheme(R.style.PlayerTheme_Spherical);
        }
        super.onCreate(savedInstanceState);

        decorView = getWindow().getDecorView();

        // Must be assigned before any buildMediaSource call. The first such call comes from
        // initializePlayer in onStart or onResume, which both run after onCreate.
        dataSourceFactory = DownloadHelper.getInstance(getApplicationContext()).getDataSourceFactory();
        // Installs the shared cookie manager only if it is not already the process default, so
        // repeated creations leave the handler unchanged.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
        setContentView(R.layout.skyblue_play_activity);
        screenOrientationHelper = new AppPreferences(this);
        nextButton = findViewById(R.id.exo_next1);
        controlsRoot = findViewById(R.id.controls_root);
        debugTextView = findViewById(R.id.debug_text_view);
        selectTracksButton = findViewById(R.id.select_tracks_button);
        logTracksButton = findViewById(R.id.log_tracks);
        captionButton = findViewById(R.id.show_text_caption);
        playerView = findViewById(R.id.player_view);
        // The fullscreen button lives inside the player view's controller layout, so it is looked
        // up under playerView and not under the activity root.
        fullscreen_player = playerView.findViewById(R.id.bt_fullscreen);
        progressBar = findViewById(com.mopub.mobileads.R.id.progress_bar);
        progressCountView = findViewById(R.id.progress_count);
        lockButton = findViewById(R.id.exo_lock);
        customController1 = findViewById(R.id.custom_controller1);
        customController2 = findViewById(R.id.custom_controller2);

        speedButton = findViewById(R.id.play_speed);
        previousButton = findViewById(R.id.exo_previous);
        timeBar = findViewById(R.id.exo_progress);
        playAndPauseView = findViewById(R.id.playAndPauseView);
        recyclerView = findViewById(R.id.rvCetegory);
        noDataTextView = findViewById(R.id.tv_no_data);
        retryTextView = findViewById(R.id.iv_retry);
        retryLayout = findViewById(R.id.ll_retry);
        setTitle(getIntent().getStringExtra("name"));
        videoId = getIntent().getStringExtra("Id");

        playerView.setControllerVisibilityListener(this);
        logTracksButton.setOnClickListener(new SteamingTrackLogClickListener(this));
        captionButton.setOnClickListener(new SubtitleToggleListener(SkyBlueSteamingPlayActivity.this));
        context = this;
        screenOrientationHelper = new AppPreferences(this);
        selectTracksButton.setOnClickListener(this);
        // Focus on the player view lets dispatchKeyEvent hand key presses to the player controls
        // first.
        playerView.requestFocus();
        if (sphericalStereoMode != null) {
            int stereoMode;
            // Only "mono", "top_bottom" and "left_right" are accepted, mapped to their stereo modes.
            // Any other value finishes the activity and returns before any listener is wired.
            if ("mono".equals(sphericalStereoMode)) {
                stereoMode = C.STEREO_MODE_MONO;
            } else if ("top_bottom".equals(sphericalStereoMode)) {
                stereoMode = C.STEREO_MODE_TOP_BOTTOM;
            } else if ("left_right".equals(sphericalStereoMode)) {
                stereoMode = C.STEREO_MODE_LEFT_RIGHT;
            } else {
                showToast(R.string.error_unrecognized_stereo_mode);
                finish();
                return;
            }
            ((SphericalGLSurfaceView) playerView.getVideoSurfaceView()).setDefaultStereoMode(stereoMode);
        }
        // Restores the values written in onSaveInstanceState under the same keys. A fresh start
        // uses default track parameters and resetPlaybackState instead.
        if (savedInstanceState != null) {
            trackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
            autoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            windowIndex = savedInstanceState.getInt(KEY_WINDOW);
            playbackPosition = savedInstanceState.getLong(KEY_POSITION);
        } else {
            // The defaults: no size limits, no overrides and no disabled renderers.
            trackSelectorParameters =
                    new DefaultTrackSelector.ParametersBuilder().build();
            resetPlaybackState();
        }
        // Toggle fullscreen
        fullscreen_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The leaving branch repeats onBackPressed's fullscreen branch step for step,
                // except for the unlock. Any change to the portrait layout must be made in both
                // places.
                if (fullscreen) {
                    fullscreen_player.setImageResource(R.drawable.skyblue_jz_enlarge);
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
                    // Entering fullscreen hides the navigation and status bars with sticky
                    // immersive flags, forces landscape and lets the player fill its parent in
                    // both directions.
                    fullscreen_player.setImageResource(R.drawable.skyblue_jz_shrink);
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
                    // Each entry into fullscreen replaces the speed button's listener. If the
                    // popup was already created by the earlier listener, it keeps that listener
                    // and this new anonymous one is never installed. Both listeners call
                    // setPlaybackSpeed.
                    speedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Initialize the speedPopup if it hasn't been initialized
                            if (speedPopup == null) {
                                speedPopup = new PlaybackSpeedPopup(getApplicationContext());
                                speedPopup.listener = new PlaybackSpeedPopup.SpeedListener() {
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
                    // The lock listener is reattached on every entry into fullscreen. Locking
                    // hides every control except the lock button itself, so the user can still
                    // unlock. Unlocking sets the progress bar to GONE, while locking sets it to
                    // INVISIBLE.
                    lockButton.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          if (locked) {
                                                              locked = false;
                                                              lockButton.setImageResource(R.drawable.skyblue_ic_open_lock);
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
                                                              lockButton.setImageResource(R.drawable.skyblue_ic_lock);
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

        // The listener in place before the first entry into fullscreen. The popup is created
        // lazily, once, and reused. It is shown against the right edge of the decor view.
        speedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Initialize the speedPopup if it hasn't been initialized
                if (speedPopup == null) {
                    speedPopup = new PlaybackSpeedPopup(getApplicationContext());
                    speedPopup.listener = SkyBlueSteamingPlayActivity.this;
                }
                speedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
            }

        });
        // Without extras, playlist stays null and itemIndex stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemIndex = bundle.getInt("pos", 0);
            playlist = bundle.getParcelableArrayList("mylist");
        }

        // The same network check runs here and in the retry button's listener. Only a successful
        // check fills the list through populateList.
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
                    AppUtils.showToast(context, "No Internet Connection!!");
                    recyclerView.setVisibility(View.INVISIBLE);
                    noDataTextView.setText("No Internet Connection!!");
                    retryLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The button state follows itemIndex: the first item disables previous, the last item
        // disables next, and any item between enables both. With five items and itemIndex 4, next
        // is disabled. A one-item list takes the first branch, so next stays enabled.
        // playlist.size() is reached only when itemIndex is non-zero.
        if (itemIndex == 0) {
            previousButton.setEnabled(false);
            previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);
            nextButton.setImageResource(R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
        } else if (itemIndex == (playlist.size() - 1)) {
            previousButton.setEnabled(true);
            previousButton.setImageResource(R.drawable.skyblue_ic_previous);
            nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
            nextButton.setEnabled(false);

        } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
            previousButton.setEnabled(true);
            previousButton.setImageResource(R.drawable.skyblue_ic_previous);
            nextButton.setImageResource(R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play/pause view's playState is set to 2 before the item changes, and
                // togglePlayPause is called once the new source is prepared.
                playAndPauseView.playState = 2;
                // The index moves only while it is below the last position. With three items and
                // itemIndex 2, it stays at 2, and that same item is rebuilt and played again.
                if (itemIndex < (playlist.size() - 1)) {
                    itemIndex++;
                    if (itemIndex == 0) {
                        previousButton.setEnabled(false);
                        previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);
                        nextButton.setImageResource(R.drawable.skyblue_ic_next);
                        nextButton.setEnabled(true);
                    } else if (itemIndex == (playlist.size() - 1)) {

                        previousButton.setEnabled(true);
                        previousButton.setImageResource(R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
                        nextButton.setEnabled(false);
                    } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
                        previousButton.setEnabled(true);
                        previousButton.setImageResource(R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(R.drawable.skyblue_ic_next);
                        nextButton.setEnabled(true);
                    }
                }

                String streamUrl = playlist.get(itemIndex).getChannelUrl();

                // Set up for Youtube Video Url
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
                                // Only an ID of exactly 11 characters is accepted. Anything else
                                // leaves youtubeVideoId unchanged.
                                if (videoID != null && videoID.length() == 11) {
                                    youtubeVideoId = videoID;
                                }
                            }
                        }
                    }
                }

                // The handoff passes the item's name and youtubeVideoId, then finishes this
                // activity with a push-right-out transition.
                if (isYoutubeUrl(playlist.get(itemIndex).getChannelUrl())) {
                    Intent intent = new Intent(SkyBlueSteamingPlayActivity.this, SkyBlueYoutubeSteamingActivity.class);
                    intent.putExtra("name", playlist.get(itemIndex).getChannelName());
                    intent.putExtra("v_id", youtubeVideoId);
                    startActivity(intent);
                    finish();
                    SkyBlueSteamingPlayActivity.this.overridePendingTransition(R.anim.skyblue_nothing, R.anim.skyblue_push_right_out);
                } else {
                    // No override extension is passed, so the source type comes from the URL.
                    // prepare with both reset flags true starts the new item from its beginning
                    // with a cleared state. This needs a live player, which exists only between
                    // initializePlayer and releasePlayer.
                    MediaSource nextSource =
                            buildMediaSource(Uri.parse(streamUrl), null);
                    player.prepare(nextSource, true, true);
                    playerView.setPlayer(player);
                    playerView.setKeepScreenOn(true);
                    player.setPlayWhenReady(true);
                    playAndPauseView.togglePlayPause();
                }
            }
        });

        // Mirrors the next button's steps, moving down one position.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAndPauseView.playState = 2;
                // At index 0 there is no decrement, so the first item is rebuilt and played again.
                if (itemIndex > 0) {
                    itemIndex--;
                    if (itemIndex == 0) {
                        previousButton.setEnabled(false);
                        previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);
                        nextButton.setImageResource(R.drawable.skyblue_ic_next);
                        nextButton.setEnabled(true);
                    } else if (itemIndex == (playlist.size() - 1)) {

                        previousButton.setEnabled(true);
                        previousButton.setImageResource(R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
                        nextButton.setEnabled(false);
                    } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
                        previousButton.setEnabled(true);
                        previousButton.setImageResource(R.drawable.skyblue_ic_previous);
                        nextButton.setImageResource(R.drawable.skyblue_ic_next);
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
                    startActivity(intent);
                    finish();
                    SkyBlueSteamingPlayActivity.this.overridePendingTransition(R.anim.skyblue_nothing, R.anim.skyblue_push_right_out);
                } else {
                    MediaSource nextSource =
                            buildMediaSource(Uri.parse(streamUrl), null);
                    player.prepare(nextSource, true, true);
                    playerView.setPlayer(player);
                    playerView.setKeepScreenOn(true);
                    player.setPlayWhenReady(true);
                    playAndPauseView.togglePlayPause();
                }
            }
        });
    }

    /**
     * Player callbacks that drive the UI: track warnings, the buffering spinner, auto-advance
     * after the end of an item, and error recovery. The methods that only forward to the defaults
     * are kept as they are.
     */
    public class PlayerEventListener implements Player.EventListener {

        /**
         * The controls are refreshed on every change. The unsupported-track warnings run only when
         * the track group array is a new object.
         */
        @Override
        public void onTracksChanged(
                TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            updateControlsEnabled();
            if (trackGroups != lastTrackGroups) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // This warning appears when the media has video tracks but no renderer
                    // supports any of them. The audio check below works the same way.
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_audio);
                    }
                }
                lastTrackGroups = trackGroups;
            }
        }


        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Buffering shows the spinner. Ready hides it and toggles the play/pause view.
            // STATE_ENDED starts the move to the next item.
            if (playbackState == Player.STATE_BUFFERING) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (playbackState == Player.STATE_READY) {
                progressBar.setVisibility(View.GONE);
                playAndPauseView.togglePlayPause();
            } else if (playbackState == Player.STATE_ENDED) {
                String streamUrl = "";

                MediaSource nextSource =
                        buildMediaSource(Uri.parse(streamUrl), null);
                player.prepare(nextSource, true, true);
                playerView.setPlayer(player);
                progressBar.setVisibility(View.VISIBLE);
                progressCountView.setVisibility(View.VISIBLE);
                // Count down, then play the next item of the list
                new CountDownTimer(4000, 1000) {
                    // Created with a 4000 ms total and a 1000 ms interval. Each tick hides the
                    // controls and shows the current countdown value.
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

                    // Restores the controls to match fullscreen and locked, with the same
                    // visibilities the lock listener uses, and then advances through the playlist.
                    @Override
                    public void onFinish() {
                        progressCountView.setVisibility(View.GONE);
                        if (fullscreen) {
                            lockButton.setVisibility(View.VISIBLE);
                        } else {
                            lockButton.setVisibility(View.INVISIBLE);
                        }
                        if (!locked) {
                            lockButton.setImageResource(R.drawable.skyblue_ic_open_lock);
                            fullscreen_player.setVisibility(View.VISIBLE);
                            selectTracksButton.setVisibility(View.VISIBLE);
                            captionButton.setVisibility(View.VISIBLE);
                            customController1.setVisibility(View.VISIBLE);
                            customController2.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            timeBar.setVisibility(View.VISIBLE);
                            speedButton.setVisibility(View.VISIBLE);
                        } else {
                            lockButton.setImageResource(R.drawable.skyblue_ic_lock);
                            fullscreen_player.setVisibility(View.INVISIBLE);
                            selectTracksButton.setVisibility(View.INVISIBLE);
                            captionButton.setVisibility(View.INVISIBLE);
                            customController1.setVisibility(View.INVISIBLE);
                            customController2.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            timeBar.setVisibility(View.INVISIBLE);
                            speedButton.setVisibility(View.INVISIBLE);
                        }

                        // Advances like the next button. On the last item, a toast is shown and
                        // itemIndex is unchanged, so the last item is prepared again.
                        if (itemIndex < (playlist.size() - 1)) {
                            itemIndex++;
                            if (itemIndex == 0) {
                                previousButton.setEnabled(false);
                                previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);
                                nextButton.setImageResource(R.drawable.skyblue_ic_next);
                                nextButton.setEnabled(true);
                            } else if (itemIndex == (playlist.size() - 1)) {

                                previousButton.setEnabled(true);
                                previousButton.setImageResource(R.drawable.skyblue_ic_previous);
                                nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
                                nextButton.setEnabled(false);
                            } else if (itemIndex > 0 && itemIndex < (playlist.size() - 1)) {
                                previousButton.setEnabled(true);
                                previousButton.setImageResource(R.drawable.skyblue_ic_previous);
                                nextButton.setImageResource(R.drawable.skyblue_ic_next);
                                nextButton.setEnabled(true);
                            }
                        } else {
                            Toast.makeText(SkyBlueSteamingPlayActivity.this, "No more Videos here", Toast.LENGTH_SHORT).show();
                        }
                        // Once the screen is left the player is released, and nothing is prepared.
                        if (player != null) {
                            // Reads playlist directly, so it needs the "mylist" extra to have been
                            // supplied.
                            String streamUrl = playlist.get(itemIndex).getChannelUrl();

                            MediaSource nextSource =
                                    buildMediaSource(Uri.parse(streamUrl), null);
                            player.prepare(nextSource, true, true);
                            playerView.setPlayer(player);
                            playerView.setKeepScreenOn(true);
                            player.setPlayWhenReady(true);

                            playAndPauseView.togglePlayPause();
                        }
                        // Runs after the next item is prepared, so the following end of playback
                        // counts from 3 again.
                        countdown = 3;
                    }
                }.start();
            }
        }

        /**
         * Handles player errors. It rebuilds the player from the default position when the cause
         * chain of a source error contains a BehindLiveWindowException. Otherwise it only shows the
         * controls.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            boolean isBehindLiveWindow = false;

            // Only source errors are checked for a BehindLiveWindowException cause
            if (e.type == ExoPlaybackException.TYPE_SOURCE) {
                // The getCause chain is walked to the end, so a BehindLiveWindowException that is
                // wrapped one or more levels deep is still found.
                Throwable cause = e.getSourceException();
                while (cause != null) {
                    if (cause instanceof BehindLiveWindowException) {
                        isBehindLiveWindow = true;
                        break;
                    }
                    cause = cause.getCause();
                }
            }

            if (isBehindLiveWindow) {
                // The player still exists, so initializePlayer skips building a new one. Because
                // windowIndex is now -1, it calls prepare with resetPosition true, which restarts
                // at the default live position.
                resetPlaybackState();
                initializePlayer();
            } else {
                // Any other error leaves the controls visible so the retry control can be reached.
                updateControlsEnabled();
                controlsRoot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Player.EventListener.super.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Player.EventListener.super.onLoadingChanged(isLoading);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Player.EventListener.super.onIsPlayingChanged(isPlaying);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            Player.EventListener.super.onPositionDiscontinuity(reason);
        }

        @Override
        public void onSeekProcessed() {
            Player.EventListener.super.onSeekProcessed();
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
            Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Player.EventListener.super.onTimelineChanged(timeline, reason);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }
    }

    /**
     * The activity's own Player.EventListener methods only forward to the defaults. The UI handling
     * is in the PlayerEventListener registered in initializePlayer.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only destruction releases the ads loader. releasePlayer merely detaches it, so the
        // loader survives stop/start cycles and is reused for the same ad tag.
        releaseAdsLoader();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Everything tied to the old intent is released and the playback state reset. setIntent is
        // needed because initializePlayer reads getIntent(), and the following onResume builds the
        // player from the new intent because player is now null.
        releasePlayer();
        releaseAdsLoader();
        resetPlaybackState();
        setIntent(intent);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as when the permission request is interrupted, is ignored without
        // finishing.
        if (grantResults.length == 0) {
            return;
        }
        // Answers the storage request made by Util.maybeRequestReadExternalStoragePermission. If
        // granted, player setup is tried again. If denied, the activity finishes.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showToast(R.string.storage_permission_denied);
            finish();
        }
    }

    public final void initializePlayer() {
        // When a player already exists, the whole build is skipped, and only the seek, prepare and
        // control refresh at the end run.
        if (player == null) {
            Intent intent = getIntent();
            Uri[] uris;
            String[] extensions;
            String action = intent.getAction();
            // Only two actions are handled. VIEW plays a single uri with an optional "extension".
            // VIEW_LIST reads a "uri_list" array, which must be present, and a matching
            // "extension_list".
            if ("com.google.android.exoplayer.demo.action.VIEW".equals(action)) {
                uris = new Uri[]{intent.getData()};
                extensions = new String[]{intent.getStringExtra("extension")};
            } else if ("com.google.android.exoplayer.demo.action.VIEW_LIST".equals(action)) {
                String[] uriStrings = intent.getStringArrayExtra("uri_list");
                uris = new Uri[uriStrings.length];
                for (int i = 0; i < uriStrings.length; i++) {
                    uris[i] = Uri.parse(uriStrings[i]);
                }
                // A missing extension list becomes an all-null array of the same length, so
                // extensions[i] exists for every uri and the type is then inferred from each uri.
                extensions = intent.getStringArrayExtra("extension_list");
                if (extensions == null) {
                    extensions = new String[uriStrings.length];
                }
            } else {
                // Any other action, including none, shows the action in a toast and finishes
                // without a player.
                Toast.makeText(getApplicationContext(),
                        getString(R.string.unexpected_intent_action, action),
                        Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            // Playback stops here with a message when cleartext traffic is not permitted for the
            // uris. No player is created, so a later onResume tries again.
            MediaItem[] mediaItems = new MediaItem[uris.length];
            for (int i = 0; i < uris.length; i++) {
                mediaItems[i] = MediaItem.fromUri(uris[i]);
            }
            if (!Util.checkCleartextTrafficPermitted(mediaItems)) {
                showToast(R.string.error_cleartext_not_permitted);
                return;
            }
            // Returns without a player while the storage permission request is pending.
            // onRequestPermissionsResult calls this method again once the answer arrives.
            if (Util.maybeRequestReadExternalStoragePermission(this, uris)) {
                return;
            }


            // This local hides the FrameworkMediaDrm field of the same name. It stays null unless
            // a DRM scheme extra is present.
            DefaultDrmSessionManager drmSessionManager = null;
            // Either extra turns DRM on. When both are present, "drm_scheme" is the one read
            // below.
            boolean needNewDrmSessionManager =
                    intent.hasExtra("drm_scheme") || intent.hasExtra("drm_scheme_uuid");
            if (needNewDrmSessionManager) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray =
                        intent.getStringArrayExtra("drm_key_request_properties");
                boolean multiSession = intent.getBooleanExtra("drm_multi_session", false);
                int errorStringId = R.string.error_drm_unknown;
                // Below SDK 18, DRM is reported as not supported. On any failure below,
                // drmSessionManager stays null, and the check after this block shows the chosen
                // message and finishes.
                if (Util.SDK_INT < 18) {
                    errorStringId = R.string.error_drm_not_supported;
                } else {
                    try {
                        String schemeKey = !intent.hasExtra("drm_scheme")
                                ? "drm_scheme_uuid"
                                : "drm_scheme";
                        String drmSchemeExtra = intent.getStringExtra(schemeKey);
                        // Util.getDrmUuid accepts a known scheme name or a UUID string and returns
                        // null for anything else, which selects the unsupported-scheme message.
                        UUID drmSchemeUuid = Util.getDrmUuid(drmSchemeExtra);
                        if (drmSchemeUuid != null) {
                            drmSessionManager =
                                    createDrmSessionManager(
                                            drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray, multiSession);
                        } else {
                            errorStringId = R.string.error_drm_unsupported_scheme;
                        }
                    } catch (UnsupportedDrmException e) {
                        // Other UnsupportedDrmException reasons keep the generic error_drm_unknown
                        // message.
                        if (e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME) {
                            errorStringId = R.string.error_drm_unsupported_scheme;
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
            ExoTrackSelection.Factory adaptiveTrackSelection;
            // A missing value or "default" gives adaptive selection, and "random" gives random
            // selection. Any other value finishes the activity.
            if (abrAlgorithm == null
                    || "default".equals(abrAlgorithm)) {
                adaptiveTrackSelection = new AdaptiveTrackSelection.Factory();
            } else if ("random".equals(abrAlgorithm)) {
                adaptiveTrackSelection = new RandomTrackSelection.Factory();
            } else {
                showToast(R.string.error_unrecognized_abr_algorithm);
                finish();
                return;
            }
            intent.getBooleanExtra("prefer_extension_decoders", false);

            DownloadHelper downloadHelper = DownloadHelper.getInstance(getApplicationContext());
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(downloadHelper.context);

            // Extension renderers are switched off here, so only the library's default renderers
            // are used.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);

            // The saved or restored parameters are applied to each new selector, so the user's
            // track choices survive a release and rebuild.
            trackSelector = new DefaultTrackSelector(adaptiveTrackSelection);
            trackSelector.setParameters(trackSelectorParameters);
            lastTrackGroups = null;

            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
            // Has to be set before the buildMediaSource calls below, which read it for DASH,
            // SmoothStreaming and HLS sources.
            sourceDrmSessionManager = drmSessionManager;
            PlayerEventListener eventListener = new PlayerEventListener();
            // Each new player gets a new PlayerEventListener; the event logger is attached next.
            player.addListener(eventListener);
            // Comes from the saved state, so a player that was paused before release comes back
            // paused.
            player.setPlayWhenReady(autoPlay);
            EventLogger eventLogger = new EventLogger(trackSelector);
            player.addAnalyticsListener(eventLogger);

            playerView.setPlayer(player);
            // Registers the activity so the player view's retry reaches preparePlayback.
            playerView.setPlaybackPreparer(this);
            playerView.setKeepScreenOn(true);
            // Both the rewind and fast-forward buttons move by 15000 ms, which is 15 seconds.
            playerView.setRewindIncrementMs(15000);
            playerView.setFastForwardIncrementMs(15000);
            // Created and started together with the player. releasePlayer stops it and sets it to
            // null when it releases the player.
            debugViewHelper = new DebugTextViewHelper(player, debugTextView);
            debugViewHelper.start();


            // A single uri is used directly as the media source. Two or more are wrapped together
            // in one ConcatenatingMediaSource in intent order.
            MediaSource[] mediaSources = new MediaSource[uris.length];
            for (int i = 0; i < uris.length; i++) {
                // Pairs each uri with its extension by index, so an "extension_list" extra must be
                // at least as long as "uri_list".
                mediaSources[i] = buildMediaSource(uris[i], extensions[i]);
            }
            mediaSource = mediaSources.length == 1 ? mediaSources[0] : new ConcatenatingMediaSource(mediaSources);
            String adTagUriString = intent.getStringExtra("ad_tag_uri");
            AdsMediaSource adsMediaSource = null;
            // With an ad tag, the content source is wrapped in an AdsMediaSource. Without one, any
            // loader left from an earlier intent is released.
            if (adTagUriString != null) {
                Uri newAdTagUri = Uri.parse(adTagUriString);
                // The same tag keeps the existing loader. A different tag releases it first, so a
                // new loader is built further down.
                if (!newAdTagUri.equals(adTagUri)) {
                    releaseAdsLoader();
                    adTagUri = newAdTagUri;
                }
                MediaSource contentMediaSource = mediaSource;
                Uri loaderAdTagUri = Uri.parse(adTagUriString);
                try {
                    // Using reflection to allow compiling without the IMA extension
                    Class<?> imaLoaderClass = Class.forName("com.google.android.exoplayer2.ext.ima.ImaAdsLoader");
                    if (adsLoader == null) {
                        adsLoader =
                                imaLoaderClass
                                        .asSubclass(AdsLoader.class)
                                        .getConstructor(Context.class, Uri.class)
                                        .newInstance(this, loaderAdTagUri);
                    }
                    // Attaches the loader to this player. releasePlayer detaches it again with
                    // setPlayer(null).
                    adsLoader.setPlayer(player);
                    SteamingMediaSourceFactory mediaSourceFactory = new SteamingMediaSourceFactory(this);
                    adsMediaSource =
                            new AdsMediaSource(
                                    contentMediaSource, new DataSpec(loaderAdTagUri), loaderAdTagUri, mediaSourceFactory, adsLoader, playerView);
                } catch (ClassNotFoundException e) {
                    // The IMA extension is not available.
                } catch (Exception e) {
                    // A missing IMA class only means no ads. Any other reflection or construction
                    // failure is rethrown unchecked.
                    throw new RuntimeException(e);
                }
                // If the ad source could not be built, the content plays without ads and a toast
                // says the ads were not loaded.
                if (adsMediaSource != null) {
                    mediaSource = adsMediaSource;
                } else {
                    showToast(R.string.ima_not_loaded);
                }
            } else {
                releaseAdsLoader();
            }
        }
        // The seek happens before prepare, and resetPosition is false, so a saved position is
        // kept. For example, window 0 at 42000 ms means seekTo(0, 42000) and then playback from 42
        // seconds. With windowIndex -1, prepare resets to the default position.
        boolean haveStartPosition = windowIndex != -1;
        if (haveStartPosition) {
            player.seekTo(windowIndex, playbackPosition);
        }
        player.prepare(mediaSource, /* resetPosition= */ !haveStartPosition, /* resetState= */ false);

        updateControlsEnabled();
    }

    /**
     * These four keys are written in onSaveInstanceState and read back in onCreate, so each pair
     * must stay identical.
     */
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    private static final String KEY_AUTO_PLAY = "auto_play";

    public final void updateStartPosition() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            windowIndex = player.getCurrentWindowIndex();
            // Negative content positions are clamped to 0 before they are stored for the next
            // seek.
            playbackPosition = Math.max(0L, player.getContentPosition());
        }
    }

    /**
     * Parameters and position are saved before the release, so the next initializePlayer resumes
     * where playback stopped. A second call finds player null and only touches the ads loader and
     * the DRM field.
     */
    public final void releasePlayer() {
        if (player != null) {
            if (trackSelector != null) {
                trackSelectorParameters = trackSelector.getParameters();
            }
            updateStartPosition();
            // Stopped before the player is released, since the helper reads from that player.
            debugViewHelper.stop();
            debugViewHelper = null;
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
        if (adsLoader != null) {
            // The loader is only detached, not released, so it can be reattached to the next
            // player.
            adsLoader.setPlayer(null);
        }
        if (drmSessionManager != null) {
            // Releases the FrameworkMediaDrm created in createDrmSessionManager. A later DRM
            // intent creates a new one.
            drmSessionManager.release();
            drmSessionManager = null;
        }
    }
}
