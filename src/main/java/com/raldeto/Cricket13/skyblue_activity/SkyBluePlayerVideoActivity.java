/*
 * Plays a list of stream or video URLs full-screen in landscape with ExoPlayer, with custom
 * controls for locking, speed, track selection, captions and stepping through the list. onCreate
 * wires the views and reads the list and start index from the intent. initializePlayer, driven by
 * the lifecycle callbacks, reads the intent action and its DRM and ABR extras, builds the player
 * and track selector, and prepares a source from buildMediaSource, which may be wrapped for ads.
 * Play-when-ready, window, position and track parameters are copied into fields by savePlayerState
 * and releasePlayer, kept in the saved-instance bundle, and used to seek when the player is
 * rebuilt. PlayerStateListener reacts to buffering, ready, ended and error events, and on end runs
 * a short countdown before moving to the next list entry.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.listener.AdEventListener;
import app.callback.CaptionToggleClickListener;
import app.callback.PlayerDismissListener;
import app.callback.PlayerMediaSourceFactory;
import app.callback.PlayerTrackLogClickListener;
import app.callback.RegistrationActivity;
import app.dialog.TrackSelectionDialog;
import app.download.DownloadHelper;
import app.support.PlaybackSpeedPopup;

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
import com.google.android.exoplayer2.util.DebugTextViewHelper;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import livethop.livecrickettv.thopguidej13.R;

/**
 * Besides being the activity, this class is its own click listener for the track button, its
 * controller visibility listener and its playback preparer. Most fields are public so that the
 * separate listener classes it creates (caption, track-log, dismiss, media-source factory) can
 * take this activity as an argument.
 */
public class SkyBluePlayerVideoActivity extends RegistrationActivity
    implements AdEventListener,
    View.OnClickListener,
    PlaybackPreparer,
    PlayerControlView.VisibilityListener, PlaybackSpeedPopup.SpeedListener,
    Player.EventListener {
  /**
   * Set from a link by the next button's pattern match and passed as the "v_id" extra; when a link
   * yields no 11-character id, it keeps whatever value it had before.
   */
  public String youtubeVideoId = "";
  public boolean isPlayerReady = false;

  /**
   * Intent extra keys read by initializePlayer; a DRM session is built only when one of the two
   * scheme keys is present.
   */
  private static final String DRM_SCHEME_EXTRA = "drm_scheme";
  private static final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
  private static final String DRM_LICENSE_URL_EXTRA = "drm_license_url";
  private static final String DRM_KEY_REQUEST_PROPERTIES_EXTRA = "drm_key_request_properties";
  private static final String DRM_MULTI_SESSION_EXTRA = "drm_multi_session";
  private static final String PREFER_EXTENSION_DECODERS_EXTRA = "prefer_extension_decoders";

  /**
   * Picks the track selection factory: absent or "default" gives adaptive selection, "random"
   * gives random selection, and anything else ends the activity.
   */
  private static final String ABR_ALGORITHM_EXTRA = "abr_algorithm";
  private static final String ABR_ALGORITHM_DEFAULT = "default";
  private static final String ABR_ALGORITHM_RANDOM = "random";

  /**
   * Only this action and ACTION_VIEW_LIST are accepted by initializePlayer; any other action shows
   * an error and finishes.
   */
  private static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
  private static final String EXTENSION_EXTRA = "extension";

  private static final String ACTION_VIEW_LIST =
      "com.google.android.exoplayer.demo.action.VIEW_LIST";
  /**
   * String arrays for the list action; the extension list may be absent, in which case every
   * extension is null.
   */
  private static final String URI_LIST_EXTRA = "uri_list";
  private static final String EXTENSION_LIST_EXTRA = "extension_list";

  /**
   * When present, the content source is wrapped in an ads source built by createAdsMediaSource.
   */
  private static final String AD_TAG_URI_EXTRA = "ad_tag_uri";

  // Activity extras.
  private static final String SPHERICAL_STEREO_MODE_EXTRA = "spherical_stereo_mode";
  /**
   * Accepted values of the spherical extra, mapped in onCreate to the player's stereo-mode
   * constants; any other value ends the activity.
   */
  private static final String SPHERICAL_STEREO_MODE_MONO = "mono";
  private static final String SPHERICAL_STEREO_MODE_TOP_BOTTOM = "top_bottom";
  private static final String SPHERICAL_STEREO_MODE_LEFT_RIGHT = "left_right";

  // Saved instance state keys.
  private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
  /**
   * Bundle keys written by onSaveInstanceState and read back in onCreate.
   */
  private static final String KEY_WINDOW = "window";
  private static final String KEY_POSITION = "position";
  private static final String KEY_AUTO_PLAY = "auto_play";


  /**
   * Shared by every instance; the static block sets its policy once and onCreate installs it as
   * the process-wide default cookie handler.
   */
  public static final CookieManager cookieManager = new CookieManager();
  /**
   * Number shown by the end-of-item countdown; each tick shows it and then decrements it, and
   * onFinish resets it to 3.
   */
  public int countdownSeconds = 3;

  static {
    // Cookies are accepted only when they come from the server that was requested.
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
  }

  /**
   * Views looked up in onCreate; several of them are hidden together by the lock button and by the
   * end-of-item countdown.
   */
  public PlayerView playerView;
  public LinearLayout controlsRoot;
  public TextView progressCountText;

  public ImageView selectTracksButton;
  public ImageView fullscreenButton;
  public ImageView nextButton;
  public ImageView previousButton;
  public ImageView captionButton;
  // Starts false: captions shown. CaptionToggleClickListener flips it.
  public boolean captionsDisabled;
  public ImageView lockButton;
  public RelativeLayout bottomControlsLayout;
  public DefaultTimeBar progressTimeBar;
  public ImageView backButton;
  public ImageView playSpeedButton;
  public LinearLayout topControlsLayout;
  public ProgressBar loadingProgressBar;

  /**
   * Supplied by the app's DownloadHelper and used by every media source factory in
   * buildMediaSource.
   */
  public DataSource.Factory dataSourceFactory;
  /**
   * Null whenever no player exists: before initializePlayer builds it and after releasePlayer.
   */
  public SimpleExoPlayer player;
  public MediaSource mediaSource;
  /**
   * Nulled by releasePlayer; trackSelectorParameters keeps its last parameters so a rebuilt
   * selector can start from them.
   */
  public DefaultTrackSelector trackSelector;
  public DefaultTrackSelector.Parameters trackSelectorParameters;
  /**
   * Compared by identity in onTracksChanged so the unsupported-track toasts show once per new set
   * of groups; reset to null when a player is built.
   */
  public TrackGroupArray lastTrackGroups;
  // Set while the track selection dialog is showing.
  public boolean trackSelectionPending;

  // Fields used only for ad playback. The ads loader is loaded via reflection.

  public AdsLoader adsLoader;
  /**
   * The ad tag the current ads loader was built for; a different tag releases the loader first.
   */
  public Uri adTagUri;

  public TextView debugTextView;
  public Button logTracksButton;
  public DebugTextViewHelper debugHelper;
  /**
   * Together with lastWindowIndex and playbackPositionMs this is the saved playback state;
   * clearStartPosition resets it to autoplay, window -1 and an unset time.
   */
  public boolean autoPlay;
  public int lastWindowIndex;
  public long playbackPositionMs;
  /**
   * The items stepped through by the next and previous buttons and by the end-of-item countdown;
   * playlistIndex is the item now playing.
   */
  public ArrayList<SkyBlueUrlDetail> playlist;
  public int playlistIndex;
  /**
   * Holds at most one framework DRM object: createDrmSessionManager releases any old one before
   * making another, and releasePlayer releases and clears it.
   */
  public FrameworkMediaDrm drmSessionManager;
  // The DRM session manager of the current player, handed to the streaming media sources.
  public DrmSessionManager sourceDrmSessionManager;
  /**
   * Created lazily on the first speed-button tap and reused afterwards.
   */
  public PlaybackSpeedPopup speedPopup;
  public SkyBluePlayAndPause playAndPauseView;
  /**
   * Toggled by the lock button and read by the countdown's onFinish to decide which controls to
   * restore.
   */
  public boolean controlsLocked = false;
  public View decorView;

  // Activity lifecycle

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The theme must be set before super.onCreate, so the spherical extra is read first.
    String sphericalStereoMode = getIntent().getStringExtra(SPHERICAL_STEREO_MODE_EXTRA);
    if (sphericalStereoMode != null) {
      setTheme(R.style.PlayerTheme_Spherical);
    }
    super.onCreate(savedInstanceState);
    decorView = getWindow().getDecorView();

    // Installing the shared cookie manager only when it is not already the default avoids
    // replacing it on every new activity.
    dataSourceFactory = DownloadHelper.getInstance(/* context= */ this.getApplicationContext())
            .getDataSourceFactory();

    if (CookieHandler.getDefault() != cookieManager) {
      CookieHandler.setDefault(cookieManager);
    }


    // All view lookups below depend on this layout; the fullscreen button is looked up inside the
    // player view's own layout.
    setContentView(R.layout.skyblue_urlplay_activity);
    backButton = findViewById(R.id.iv_back);
    nextButton = findViewById(R.id.exo_next1);
    controlsRoot = findViewById(R.id.controls_root);
    debugTextView = findViewById(R.id.debug_text_view);
    selectTracksButton = findViewById(R.id.select_tracks_button);
    logTracksButton = findViewById(R.id.log_tracks);
    captionButton = findViewById(R.id.show_text_caption);
    playerView = findViewById(R.id.player_view);
    fullscreenButton = playerView.findViewById(R.id.bt_fullscreen);
    // The progress bar id comes from a library's generated resource class rather than this app's.
    loadingProgressBar = findViewById(com.mopub.mobileads.R.id.progress_bar);
    progressCountText = findViewById(R.id.progress_count);
    lockButton = findViewById(R.id.exo_lock);
    topControlsLayout = findViewById(R.id.custom_controller1);
    bottomControlsLayout = findViewById(R.id.custom_controller2);
    playSpeedButton = findViewById(R.id.play_speed);
    previousButton = findViewById(R.id.exo_previous);
    progressTimeBar = findViewById(R.id.exo_progress);
    playAndPauseView = findViewById(R.id.playAndPauseView);
    // The caption and track-log buttons get listener objects that take this activity, while the
    // track-select button is routed to this class's onClick.
    logTracksButton.setOnClickListener(new PlayerTrackLogClickListener(this));
    captionButton.setOnClickListener(new CaptionToggleClickListener(this));
    selectTracksButton.setOnClickListener(this);
    playerView.setControllerVisibilityListener(this);
    playerView.requestFocus();

    // The video surface is cast to a spherical surface view, so the spherical theme set above must
    // give the player view that surface type. An unknown mode ends the activity before any further
    // setup runs.
    if (sphericalStereoMode != null) {
      int stereoMode;
      if (SPHERICAL_STEREO_MODE_MONO.equals(sphericalStereoMode)) {
        stereoMode = C.STEREO_MODE_MONO;
      } else if (SPHERICAL_STEREO_MODE_TOP_BOTTOM.equals(sphericalStereoMode)) {
        stereoMode = C.STEREO_MODE_TOP_BOTTOM;
      } else if (SPHERICAL_STEREO_MODE_LEFT_RIGHT.equals(sphericalStereoMode)) {
        stereoMode = C.STEREO_MODE_LEFT_RIGHT;
      } else {
        showToast(R.string.error_unrecognized_stereo_mode);
        finish();
        return;
      }
      ((com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView) playerView.getVideoSurfaceView()).setDefaultStereoMode(stereoMode);
    }

    // Restoring from the bundle keeps the old window and position so initializePlayer seeks back;
    // a fresh start clears them so playback begins at the default position with autoplay on.
    if (savedInstanceState != null) {
      trackSelectorParameters = savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS);
      autoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
      lastWindowIndex = savedInstanceState.getInt(KEY_WINDOW);
      playbackPositionMs = savedInstanceState.getLong(KEY_POSITION);
    } else {
      // The defaults: no size limits, no selection overrides and no disabled renderers.
      trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();
      clearStartPosition();
    }
    backButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
          }
        });


    // Screen goes into sticky immersive mode and is forced to landscape, and the player view is
    // stretched to fill its parent.
    fullscreenButton.setImageResource(R.drawable.skyblue_jz_shrink);

    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    // The cast requires the player view's parent to be a RelativeLayout; another parent type would
    // throw ClassCastException here.
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();


    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;

    playerView.setLayoutParams(params);
    lockButton.setVisibility(View.VISIBLE);
    playSpeedButton.setVisibility(View.VISIBLE);

    playSpeedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The popup's listener forwards the chosen speed to setPlaybackSpeed, the same path as
        // this class's own onSpeedSelected.
        if (speedPopup == null) {
          speedPopup = new PlaybackSpeedPopup(SkyBluePlayerVideoActivity.this.getApplicationContext());
          speedPopup.listener = new PlaybackSpeedPopup.SpeedListener() {
            @Override
            public void onSpeedSelected(float speed) {
              setPlaybackSpeed(speed);
            }
          };
        }
        // Shown against the decor view, anchored to the right edge with no offset.
        speedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
      }
    });


    lockButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Unlocking shows the controls again; locking hides them with INVISIBLE so they keep their
        // layout space. The fullscreen button is GONE in both states.
        if (controlsLocked) {
          controlsLocked = false;

          lockButton.setImageResource(R.drawable.skyblue_ic_open_lock);
          fullscreenButton.setVisibility(View.GONE);
          selectTracksButton.setVisibility(View.VISIBLE);
          captionButton.setVisibility(View.VISIBLE);
          topControlsLayout.setVisibility(View.VISIBLE);
          bottomControlsLayout.setVisibility(View.VISIBLE);
          loadingProgressBar.setVisibility(View.GONE);
          progressTimeBar.setVisibility(View.VISIBLE);
          playSpeedButton.setVisibility(View.VISIBLE);
        } else {
          controlsLocked = true;
          lockButton.setImageResource(R.drawable.skyblue_ic_lock);
          fullscreenButton.setVisibility(View.GONE);
          selectTracksButton.setVisibility(View.INVISIBLE);
          captionButton.setVisibility(View.INVISIBLE);
          topControlsLayout.setVisibility(View.INVISIBLE);
          bottomControlsLayout.setVisibility(View.INVISIBLE);
          loadingProgressBar.setVisibility(View.INVISIBLE);
          progressTimeBar.setVisibility(View.INVISIBLE);
          playSpeedButton.setVisibility(View.INVISIBLE);
        }
      }

    });

    fullscreenButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


      }
    });
    // The list arrives as a parcelable list under "mylist" with the start index under "pos",
    // defaulting to 0.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      playlistIndex = extras.getInt("pos", 0);
      playlist = extras.getParcelableArrayList("mylist");
    }
    // Started without a list (requests, pasted URLs): the list is the one URL played.
    if (playlist == null) {
      playlist = new ArrayList<>();
      // The one-item list is built from the intent's "name" extra and its data URI, with an empty
      // first field.
      playlist.add(new SkyBlueUrlDetail("", getIntent().getStringExtra("name"), String.valueOf(getIntent().getData())));
    }

    // Sets the arrows for the starting index: index 0 disables previous, the last index disables
    // next, and any index between enables both. With a one-item list the first case wins, so next
    // stays enabled.
    if (playlistIndex == 0) {
      previousButton.setEnabled(false);

      previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);

      nextButton.setImageResource(R.drawable.skyblue_ic_next);
      nextButton.setEnabled(true);
    } else if (playlistIndex == (playlist.size() - 1)) {
      //only previous visible
      previousButton.setEnabled(true);
      previousButton.setImageResource(R.drawable.skyblue_ic_previous);

      nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
      nextButton.setEnabled(false);
    } else if (playlistIndex > 0 && playlistIndex < (playlist.size() - 1)) {
      previousButton.setEnabled(true);
      previousButton.setImageResource(R.drawable.skyblue_ic_previous);

      nextButton.setImageResource(R.drawable.skyblue_ic_next);
      nextButton.setEnabled(true);
    }
    // Advances the index unless it is already the last, then either hands a YouTube-style link to
    // another activity or prepares and plays the item in this player.
    nextButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        // The play/pause view's state field is set to 2 before each item change.
        playAndPauseView.playState = 2;
        // The arrow states after moving use the same three cases as onCreate; at the last item the
        // index does not change and the current item is prepared again.
        if (playlistIndex < playlist.size() - 1) {

          playlistIndex = playlistIndex + 1;
          if (playlistIndex == 0) {
            previousButton.setEnabled(false);

            previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);

            nextButton.setImageResource(R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
          } else if (playlistIndex == (playlist.size() - 1)) {
            //only previous visible
            previousButton.setEnabled(true);
            previousButton.setImageResource(R.drawable.skyblue_ic_previous);

            nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
            nextButton.setEnabled(false);
          } else if (playlistIndex > 0 && playlistIndex < (playlist.size() - 1)) {
            previousButton.setEnabled(true);
            previousButton.setImageResource(R.drawable.skyblue_ic_previous);

            nextButton.setImageResource(R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
          }
        }

        String url = playlist.get(playlistIndex).getChannelUrl();

        if (playlist.get(playlistIndex).getChannelUrl() != null) {

          if (playlist.get(playlistIndex).getChannelUrl().trim().length() > 0) {
            // Only non-blank links starting with "http" are searched for a video id.
            if (playlist.get(playlistIndex).getChannelUrl().startsWith("http")) {
              String channelUrl =
                  playlist.get(playlistIndex).getChannelUrl();
              String pattern = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
              Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
              Matcher matcher = compiledPattern.matcher(channelUrl);
              if (matcher.matches()) {
                String videoIdGroup = matcher.group(7);
                // Only an id of exactly 11 characters is accepted.
                if (videoIdGroup != null && videoIdGroup.length() == 11) {
                  youtubeVideoId = videoIdGroup;
                }
              }
            }
          }

        }

        String linkurl = playlist.get(playlistIndex).getChannelUrl();
        boolean valid = !linkurl.isEmpty() && linkurl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+");
        if (valid) {
          // The name and the extracted id travel as extras, and this activity finishes so the back
          // stack does not return to it.
          Intent youtubeIntent = new Intent(SkyBluePlayerVideoActivity.this, SkyBlueYoutubeSteamingActivity.class);
          youtubeIntent.putExtra("name", playlist.get(playlistIndex).getChannelName());
          youtubeIntent.putExtra("v_id", youtubeVideoId);
          startActivity(youtubeIntent);
          finish();
          SkyBluePlayerVideoActivity.this.overridePendingTransition(R.anim.skyblue_nothing, R.anim.skyblue_push_right_out);
        } else {
          // Non-YouTube links are built with a null extension, so buildMediaSource infers the type
          // from the URI alone. The prepare call resets both position and state before playback
          // starts.
          MediaSource nextMediaSource = buildMediaSource(Uri.parse(url), null);
          player.prepare(nextMediaSource, true, true);
          playerView.setPlayer(player);
          playerView.setKeepScreenOn(true);
          player.setPlayWhenReady(true);
          playAndPause();
        }


      }
    });

    // Steps back one item when not already at the first, updates the arrows, and always plays the
    // item in this player; unlike the next button it runs no YouTube check.
    previousButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        playAndPauseView.playState = 2;
        if (playlistIndex > 0) {

          playlistIndex = playlistIndex - 1;
          if (playlistIndex == 0) {
            previousButton.setEnabled(false);

            previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);

            nextButton.setImageResource(R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
          } else if (playlistIndex == (playlist.size() - 1)) {
            //only previous visible
            previousButton.setEnabled(true);
            previousButton.setImageResource(R.drawable.skyblue_ic_previous);

            nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
            nextButton.setEnabled(false);
          } else if (playlistIndex > 0 && playlistIndex < (playlist.size() - 1)) {
            previousButton.setEnabled(true);
            previousButton.setImageResource(R.drawable.skyblue_ic_previous);

            nextButton.setImageResource(R.drawable.skyblue_ic_next);
            nextButton.setEnabled(true);
          }
        }

        String uri = playlist.get(playlistIndex).getChannelUrl();

        MediaSource mediaSource = buildMediaSource(Uri.parse(uri), null);
        player.prepare(mediaSource, true, true);
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        player.setPlayWhenReady(true);
        playAndPause();
      }
    });
  }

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
  public void preparePlayback() {
    player.retry();
  }

  @Override
  public void onVisibilityChange(int visibility) {
    controlsRoot.setVisibility(visibility);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    releasePlayer();
    releaseAdsLoader();
    clearStartPosition();
    setIntent(intent);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The start/stop and resume/pause pairs use opposite tests on Util.SDK_INT (greater than 23 versus
    // 23 or less), so on any device exactly one pair builds and releases the player.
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
    if ((Util.SDK_INT <= 23 || player == null)) {
      initializePlayer();
      if (playerView != null) {
        playerView.onResume();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (Util.SDK_INT <= 23) {
      if (playerView != null) {
        playerView.onPause();
      }
      releasePlayer();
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
  public void onDestroy() {
    super.onDestroy();
    releaseAdsLoader();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    if (grantResults.length == 0) {
      return;
    } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      initializePlayer();
    } else {
      showToast(R.string.storage_permission_denied);
      finish();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (trackSelector != null) {
      trackSelectorParameters = trackSelector.getParameters();
    }
    savePlayerState();
    outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters);
    outState.putBoolean(KEY_AUTO_PLAY, autoPlay);
    outState.putInt(KEY_WINDOW, lastWindowIndex);
    outState.putLong(KEY_POSITION, playbackPositionMs);
  }

  // Activity input

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The player view gets the event first, then the activity.
    return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
  }

  // OnClickListener methods

  @Override
  public void onClick(View view) {
    if (view == selectTracksButton
        && !trackSelectionPending
        && TrackSelectionDialog.hasSelectableTracks(trackSelector)) {
      trackSelectionPending = true;
      TrackSelectionDialog.newInstance(trackSelector, new PlayerDismissListener(this)).show(getSupportFragmentManager(), null);
    }
  }

  @Override
  public void onBackPressed() {
    if (playerView != null) {
      playerView.onPause();
    }
    releasePlayer();
    showInterstitialThen(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        getOnBackPressedDispatcher().onBackPressed();
        return null;
      }
    });
  }

  @Override
  public void onSpeedSelected(float speed) {
    setPlaybackSpeed(speed);
  }

  /**
   * Changes speed while keeping pitch at 1.0 and shows the speed as a toast, for example 1.5 gives
   * "1.5X".
   */
  public final void setPlaybackSpeed(float speed) {
    PlaybackParameters playbackParameters = new PlaybackParameters(speed, 1.0f);
    player.setPlaybackParameters(playbackParameters);
    Toast.makeText(this, speed + "X", Toast.LENGTH_SHORT).show();
  }

  // Internal methods

  public final void initializePlayer() {
    if (player == null) {
      Intent intent = getIntent();

      Uri[] uris;
      String[] extensions;
      String action = intent.getAction();

      // Turns the intent into parallel arrays of URIs and extensions: one entry for the view
      // action, one per string for the list action.
      if (ACTION_VIEW.equals(action)) {
        uris = new Uri[]{intent.getData()};
        extensions = new String[]{intent.getStringExtra(EXTENSION_EXTRA)};
      } else if (ACTION_VIEW_LIST.equals(action)) {
        String[] uriStrings = intent.getStringArrayExtra(URI_LIST_EXTRA);
        uris = new Uri[uriStrings.length];
        for (int i = 0; i < uriStrings.length; i++) {
          uris[i] = Uri.parse(uriStrings[i]);
        }

        extensions = intent.getStringArrayExtra(EXTENSION_LIST_EXTRA);

        if (extensions == null) {
          extensions = new String[uriStrings.length];
        }
      } else {
        showToast(getString(R.string.unexpected_intent_action, action));
        finish();
        return;
      }

      MediaItem[] mediaItems = new MediaItem[uris.length];
      for (int i = 0; i < uris.length; i++) {
        mediaItems[i] = MediaItem.fromUri(uris[i]);
      }
      // Stops without finishing when a cleartext URI is not permitted by the app's network
      // security configuration.
      if (!Util.checkCleartextTrafficPermitted(mediaItems)) {
        showToast(R.string.error_cleartext_not_permitted);
        return;
      }
      // Returns while storage permission is requested; onRequestPermissionsResult calls this
      // method again once it is granted.
      if (Util.maybeRequestReadExternalStoragePermission(/* activity= */ this, uris)) {
        return;
      }

      // This local shadows the field of the same name; the field is the framework DRM object set
      // inside createDrmSessionManager.
      DefaultDrmSessionManager drmSessionManager = null;
      if (intent.hasExtra(DRM_SCHEME_EXTRA) || intent.hasExtra(DRM_SCHEME_UUID_EXTRA)) {
        String drmLicenseUrl = intent.getStringExtra(DRM_LICENSE_URL_EXTRA);
        String[] keyRequestPropertiesArray =
            intent.getStringArrayExtra(DRM_KEY_REQUEST_PROPERTIES_EXTRA);
        boolean multiSession = intent.getBooleanExtra(DRM_MULTI_SESSION_EXTRA, false);
        int errorStringId = R.string.error_drm_unknown;
        // DRM needs SDK 18 or above. An unrecognised scheme string gives a null UUID and the
        // unsupported-scheme message, and any failure leaves the session manager null, which ends
        // the activity below.
        if (Util.SDK_INT < 18) {
          errorStringId = R.string.error_drm_not_supported;
        } else {
          try {
            String drmSchemeExtra = intent.hasExtra(DRM_SCHEME_EXTRA) ? DRM_SCHEME_EXTRA
                : DRM_SCHEME_UUID_EXTRA;
            UUID drmSchemeUuid = Util.getDrmUuid(intent.getStringExtra(drmSchemeExtra));
            if (drmSchemeUuid == null) {
              errorStringId = R.string.error_drm_unsupported_scheme;
            } else {
              drmSessionManager =
                  createDrmSessionManager(
                      drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray, multiSession);
            }
          } catch (UnsupportedDrmException e) {
            // Only an unsupported scheme maps to the unsupported-scheme message; any other reason
            // keeps the generic DRM error.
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


      String abrAlgorithm = intent.getStringExtra(ABR_ALGORITHM_EXTRA);
      ExoTrackSelection.Factory trackSelectionFactory;
      if (abrAlgorithm == null || ABR_ALGORITHM_DEFAULT.equals(abrAlgorithm)) {
        trackSelectionFactory = new AdaptiveTrackSelection.Factory();
      } else if (ABR_ALGORITHM_RANDOM.equals(abrAlgorithm)) {
        trackSelectionFactory = new RandomTrackSelection.Factory();
      } else {
        showToast(R.string.error_unrecognized_abr_algorithm);
        finish();
        return;
      }

      intent.getBooleanExtra(PREFER_EXTENSION_DECODERS_EXTRA, false);
      // Extension renderers are switched off, whatever the preference extra holds.
      DefaultRenderersFactory renderersFactory =
          new DefaultRenderersFactory(DownloadHelper.getInstance(/* context= */ this.getApplicationContext()).context);
      renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);

      // The selector starts from the saved or default parameters, so a rebuild keeps the user's
      // earlier track choices.
      trackSelector = new DefaultTrackSelector(trackSelectionFactory);
      trackSelector.setParameters(trackSelectorParameters);
      lastTrackGroups = null;

      player = new SimpleExoPlayer.Builder(/* context= */ this, renderersFactory)
              .setTrackSelector(trackSelector).build();
      // Stored so buildMediaSource can hand the same DRM session manager to the DASH,
      // SmoothStreaming and HLS factories; null when no DRM extra was given.
      sourceDrmSessionManager =
              drmSessionManager;
      player.addListener(new PlayerStateListener());
      player.setPlayWhenReady(autoPlay);
      player.addAnalyticsListener(new EventLogger(trackSelector));
      playerView.setPlayer(player);
      playerView.setPlaybackPreparer(this);
      playerView.setKeepScreenOn(true);
      // Rewind and fast-forward each jump 15000 ms, that is 15 seconds.
      playerView.setRewindIncrementMs(15000);
      playerView.setFastForwardIncrementMs(15000);
      debugHelper = new DebugTextViewHelper(player, debugTextView);
      debugHelper.start();

      // Each URI gets its matching extension; a single source is used as is, and several are
      // played in order through a concatenating source.
      MediaSource[] mediaSources = new MediaSource[uris.length];
      for (int i = 0; i < uris.length; i++) {
        mediaSources[i] = buildMediaSource(uris[i], extensions[i]);
      }
      mediaSource = mediaSources.length == 1 ? mediaSources[0] : new ConcatenatingMediaSource(mediaSources);
      String adTagUriString = intent.getStringExtra(AD_TAG_URI_EXTRA);
      // A changed tag releases the old loader first so createAdsMediaSource builds a new one. When
      // the ads class cannot be found the content plays without ads after a toast.
      if (adTagUriString != null) {
        Uri adTagUri = Uri.parse(adTagUriString);
        if (!adTagUri.equals(this.adTagUri)) {
          releaseAdsLoader();
          this.adTagUri = adTagUri;
        }
        MediaSource adsMediaSource = createAdsMediaSource(mediaSource, Uri.parse(adTagUriString));
        if (adsMediaSource != null) {
          mediaSource = adsMediaSource;
        } else {
          showToast(R.string.ima_not_loaded);
        }
      } else {
        // With no ad tag, any loader left from an earlier intent is released.
        releaseAdsLoader();
      }
    }
    // lastWindowIndex of -1 is the "no saved position" marker set by clearStartPosition. Only when
    // a window was saved does the player seek before preparing, and the second argument to prepare() is
    // true only when nothing was saved.
    boolean haveStartPosition = lastWindowIndex != -1;
    if (haveStartPosition) {
      player.seekTo(lastWindowIndex, playbackPositionMs);
    }
    player.prepare(mediaSource, !haveStartPosition, false);
    // Button enablement depends on the selector's tracks, so it is refreshed after every prepare.
    updateButtonsEnabled();
  }

  /**
   * Returns a source for one URI, trying a stored download first and otherwise choosing a factory
   * by content type.
   */
  public final MediaSource buildMediaSource(Uri uri, String overrideExtension) {
    Log.d("PlayerActivity", "buildMediaSource uri: " + uri.toString() + " overrideExtension: " + overrideExtension);
    DownloadRequest downloadRequest =
        DownloadHelper.getInstance(/* context= */ this.getApplicationContext())
            .getDownloadManager()
            .getDownloadRequest(uri);
    // A download request known to the app's download manager wins over streaming, and the source
    // is built with the library's offline DownloadHelper.
    if (downloadRequest != null) {
      return com.google.android.exoplayer2.offline.DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
    }

    // The content type chooses DASH, SmoothStreaming, HLS or progressive; any other type throws
    // IllegalStateException.
    int type = Util.inferContentType(uri, overrideExtension);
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
      // RTSP and unknown types both fall through to a progressive source with no DRM, the default
      // load-error policy and the default continue-loading check interval.
      case C.TYPE_RTSP:
      case C.TYPE_OTHER:
        Log.d("PlayerActivity", "buildMediaSource TYPE_DASH: TYPE_OTHER");
        DrmSessionManager drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        int continueLoadingCheckIntervalBytes = ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES;


        return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes).createMediaSource(uri);
      default:
        throw new IllegalStateException("Unsupported type: " + type);
    }
  }

  /**
   * Builds a DRM session manager whose license requests go to licenseUrl through the app's HTTP
   * data source factory, and creates a new framework DRM object for the scheme UUID.
   */
  public final DefaultDrmSessionManager createDrmSessionManager(
      UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray,
      boolean multiSession)
      throws UnsupportedDrmException {
    HttpMediaDrmCallback drmCallback =
        new HttpMediaDrmCallback(
            licenseUrl,
            DownloadHelper.getInstance(/* context= */ this.getApplicationContext())
                .getHttpDataSourceFactory());
    if (keyRequestPropertiesArray != null) {
      // The array holds name and value pairs; the bound stops a trailing unpaired name from being
      // read. For ["A","1","B"] only A=1 is set and "B" is ignored.
      for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
        drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
      }
    }
    // Any previous drmSessionManager is released and cleared before a new one is made,
    // so the field holds at most one.
    if (drmSessionManager != null) {
      drmSessionManager.release();
      drmSessionManager = null;
    }
    drmSessionManager = FrameworkMediaDrm.newInstance(uuid);
    return new DefaultDrmSessionManager(uuid, drmSessionManager, drmCallback, null /* optionalKeyRequestParameters */,
            multiSession);
  }

  /**
   * Parameters and playback state are saved before the player is released so initializePlayer can
   * restore them; the DRM object is released even when no player exists.
   */
  public final void releasePlayer() {
    if (player != null) {
      if (trackSelector != null) {
        trackSelectorParameters = trackSelector.getParameters();
      }
      savePlayerState();
      debugHelper.stop();
      debugHelper = null;
      player.release();
      player = null;
      mediaSource = null;
      trackSelector = null;
    }
    if (adsLoader != null) {
      // The ads loader is detached but kept, so a rebuilt player can reuse it.
      adsLoader.setPlayer(null);
    }
    if (drmSessionManager != null) {
      drmSessionManager.release();
      drmSessionManager = null;
    }
  }

  /**
   * Window -1 is the marker initializePlayer tests to skip seeking; autoplay is turned back on.
   */
  public final void clearStartPosition() {
    autoPlay = true;
    lastWindowIndex = -1;
    playbackPositionMs = C.TIME_UNSET;
  }

  // User controls

  public final void updateButtonsEnabled() {
    // The track, log and caption buttons are enabled only while a player exists and the selector
    // reports selectable tracks.
    boolean enableButtons = player != null && TrackSelectionDialog.hasSelectableTracks(trackSelector);
    selectTracksButton.setEnabled(enableButtons);
    logTracksButton.setEnabled(enableButtons);
    captionButton.setEnabled(enableButtons);
  }

  public final void showToast(int messageId) {
    showToast(getString(messageId));
  }

  private void showToast(String message) {
    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
  }

  /**
   * Receives events from the player built in initializePlayer and drives the loading indicator,
   * the end-of-item countdown, error recovery and track warnings.
   */
  public class PlayerStateListener implements Player.EventListener {
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      // Buffering, ready and ended are handled, and idle is ignored.
      if (playbackState == Player.STATE_BUFFERING) {

        // Buffering shows the loading indicator; reaching the ready state hides it and toggles the
        // play/pause view.
        loadingProgressBar.setVisibility(View.VISIBLE);
      } else if (playbackState == Player.STATE_READY) {

        loadingProgressBar.setVisibility(View.GONE);
        playAndPause();
      } else if (playbackState == Player.STATE_IDLE) {

      } else if (playbackState == Player.STATE_ENDED) {

        String uri = "";
        MediaSource mediaSource = buildMediaSource(Uri.parse(uri), null);
        player.prepare(mediaSource, true, true);
        playerView.setPlayer(player);
        loadingProgressBar.setVisibility(View.VISIBLE);
        progressCountText.setVisibility(View.VISIBLE);

        // Runs for 4000 ms with a tick every 1000 ms. Each tick hides the controls and shows the
        // current countdownSeconds before decrementing it.
        new CountDownTimer(4000, 1000) {

          public void onTick(long millisUntilFinished) {
            lockButton.setVisibility(View.INVISIBLE);
            fullscreenButton.setVisibility(View.GONE);
            selectTracksButton.setVisibility(View.INVISIBLE);
            captionButton.setVisibility(View.INVISIBLE);
            topControlsLayout.setVisibility(View.INVISIBLE);
            bottomControlsLayout.setVisibility(View.INVISIBLE);
            progressTimeBar.setVisibility(View.INVISIBLE);
            playSpeedButton.setVisibility(View.INVISIBLE);

            progressCountText.setText(String.valueOf(countdownSeconds));
            countdownSeconds--;
          }

          // Restores the controls to match the lock state, then advances to the next item; at the
          // last item it shows a toast and the index stays.
          public void onFinish() {
            progressCountText.setVisibility(View.GONE);

            lockButton.setVisibility(View.VISIBLE);
            if (!controlsLocked) {

              lockButton.setImageResource(R.drawable.skyblue_ic_open_lock);
              fullscreenButton.setVisibility(View.GONE);
              selectTracksButton.setVisibility(View.VISIBLE);
              captionButton.setVisibility(View.VISIBLE);
              topControlsLayout.setVisibility(View.VISIBLE);
              bottomControlsLayout.setVisibility(View.VISIBLE);
              loadingProgressBar.setVisibility(View.GONE);
              progressTimeBar.setVisibility(View.VISIBLE);
              playSpeedButton.setVisibility(View.VISIBLE);

            } else {
              lockButton.setImageResource(R.drawable.skyblue_ic_lock);
              fullscreenButton.setVisibility(View.GONE);
              selectTracksButton.setVisibility(View.INVISIBLE);
              captionButton.setVisibility(View.INVISIBLE);
              topControlsLayout.setVisibility(View.INVISIBLE);
              bottomControlsLayout.setVisibility(View.INVISIBLE);
              loadingProgressBar.setVisibility(View.INVISIBLE);
              progressTimeBar.setVisibility(View.INVISIBLE);
              playSpeedButton.setVisibility(View.INVISIBLE);

            }


            // The arrow states use the same three cases as the buttons in onCreate.
            if (playlistIndex < (playlist.size() - 1)) {
              playlistIndex = playlistIndex + 1;

              if (playlistIndex == 0) {
                previousButton.setEnabled(false);

                previousButton.setImageResource(R.drawable.skyblue_ic_previous_disable);

                nextButton.setImageResource(R.drawable.skyblue_ic_next);
                nextButton.setEnabled(true);
              } else if (playlistIndex == (playlist.size() - 1)) {
                //only previous visible
                previousButton.setEnabled(true);
                previousButton.setImageResource(R.drawable.skyblue_ic_previous);

                nextButton.setImageResource(R.drawable.skyblue_ic_next_disable);
                nextButton.setEnabled(false);
              } else if (playlistIndex > 0 && playlistIndex < (playlist.size() - 1)) {
                previousButton.setEnabled(true);
                previousButton.setImageResource(R.drawable.skyblue_ic_previous);

                nextButton.setImageResource(R.drawable.skyblue_ic_next);
                nextButton.setEnabled(true);
              }
            } else {

              Toast.makeText(SkyBluePlayerVideoActivity.this, "No more Videos here", Toast.LENGTH_SHORT).show();
            }

            // Once the screen is left the player is released, and nothing is prepared.
            if (player != null) {
              String uri = playlist.get(playlistIndex).getChannelUrl();
              MediaSource mediaSource = buildMediaSource(Uri.parse(uri), null);
              player.prepare(mediaSource, true, true);
              playerView.setPlayer(player);
              playerView.setKeepScreenOn(true);
              player.setPlayWhenReady(true);
              playAndPause();
            }
            // Reset so the next countdown starts again at 3.
            countdownSeconds = 3;
          }
        }.start();

      }
    }

    /**
     * Returns true only for a source error with a BehindLiveWindowException somewhere in the cause
     * chain of its source exception. Any other error type returns false first.
     */
    private boolean isBehindLiveWindow(ExoPlaybackException e) {
      if (e.type != ExoPlaybackException.TYPE_SOURCE) {
        return false;
      }
      Throwable cause = e.getSourceException();
      while (cause != null) {
        if (cause instanceof BehindLiveWindowException) {
          return true;
        }
        cause = cause.getCause();
      }
      return false;
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
      // Falling behind the live window clears the saved position and calls initializePlayer;
      // because the player still exists, this re-prepares it from the default position. Other
      // errors refresh the buttons and show the controls.
      if (isBehindLiveWindow(e)) {
        clearStartPosition();
        initializePlayer();
      } else {
        updateButtonsEnabled();
        controlsRoot.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
      // Buttons are refreshed on every track change; the support toasts only run when the track
      // groups are a new object.
      updateButtonsEnabled();
      if (trackGroups != lastTrackGroups) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
          // A toast is shown for video or audio only when that type's tracks exist but none is
          // supported by the device.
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
  }

  // video ad playback

  private MediaSource createAdsMediaSource(MediaSource mediaSource, Uri adTagUri) {
    // The ads loader is created once and reused.
    try {
      // The ads loader class is looked up by name so the activity still works when it is not on
      // the classpath; that case returns null. Any other reflection or construction failure is
      // rethrown as a RuntimeException.
      Class<?> loaderClass = Class.forName("com.google.android.exoplayer2.ext.ima.ImaAdsLoader");
      if (adsLoader == null) {
        // Built once through its (Context, Uri) constructor and reused; releaseAdsLoader clears it
        // when the tag changes.
        adsLoader =
            loaderClass
                .asSubclass(AdsLoader.class)
                .getConstructor(Context.class, Uri.class)
                .newInstance( /* context= */ this, adTagUri);
      }
      // The current player is attached on every call because releasePlayer detaches it.
      adsLoader.setPlayer(player);
      PlayerMediaSourceFactory mediaSourceFactory = new PlayerMediaSourceFactory(this);
      // Wraps the content source so ads load from the tag URI and show in the player view's
      // overlay.
      return new AdsMediaSource(mediaSource, new DataSpec(adTagUri), adTagUri, mediaSourceFactory, adsLoader, playerView);
    } catch (ClassNotFoundException e) {
      // IMA extension not loaded.
      return null;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public final void releaseAdsLoader() {
    if (adsLoader != null) {
      adsLoader.release();
      adsLoader = null;
      adTagUri = null;
      // Clears any ad views left in the player's overlay.
      playerView.getOverlayFrameLayout().removeAllViews();
    }
  }

  public final void savePlayerState() {
    if (player != null) {
      autoPlay = player.getPlayWhenReady();
      lastWindowIndex = player.getCurrentWindowIndex();
      // Position is clamped to zero so a negative content position is never saved.
      playbackPositionMs = Math.max(0, player.getContentPosition());
    }
  }

  private void playAndPause() {
    // Delegates to the play/pause view, which this class calls on ready and after each item
    // change.
    playAndPauseView.togglePlayPause();
  }
}
