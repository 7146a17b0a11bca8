/*
 * Robolectric tests start the two stream players, the YouTube screen and their controls with
 * intents shaped like those the channel list sends, pointing at an HLS playlist and a WAV clip on
 * the test backend. start builds each player through its whole start-up and records its controller
 * in started, and tearDown pauses, stops and destroys every recorded controller after each test.
 * Most checks either read the player's public fields directly or wait with idleUntil until the
 * backend has seen a request for a media path. Listener callbacks such as state-ended and player
 * errors are invoked directly on new listener instances rather than produced by real playback.
 */
package com.raldeto.Cricket13.skyblue_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PathMeasure;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.TrackSelectionDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.raldeto.Cricket13.skyblue_basic.SkyBluePlayAndPause;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueUrlDetail;
import livethop.livecrickettv.thopguidej13.R;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest extends BackendScreens {

    /**
     * Absolute media urls on the test backend, rebuilt before each test because baseUrl comes from
     * the backend set up per test.
     */
    private String hls, wav;
    /**
     * Controllers of every player started through start; tearDown ends each of them, so no player
     * keeps running or posting callbacks into the next test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        hls = server.baseUrl() + "media/live.m3u8";
        wav = server.baseUrl() + "media/clip.wav";
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Follows the lifecycle order pause, stop, destroy; a test that already destroyed its
            // controllers clears this list first so none is destroyed twice.
            c.pause().stop().destroy();
        }
    }

    /**
     * Polls up to 300 times, each advancing the main looper's clock by 10 ms and then sleeping 10
     * ms of real time so ExoPlayer's loader threads can reach the backend; about 3 s of each in
     * all before the final assertion fails.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Every row shares the id "1"; only name and url differ between rows.
     */
    private static SkyBlueUrlDetail row(String name, String url) {
        return new SkyBlueUrlDetail("1", name, url);
    }

    /** The list rows a channel list hands on: the HLS stream, then the progressive clip. */
    private ArrayList<SkyBlueUrlDetail> liveAndRadio() {
        ArrayList<SkyBlueUrlDetail> list = new ArrayList<>();
        list.add(row("Cricket Live HD", hls));
        list.add(row("Test Match Radio", wav));
        return list;
    }

    /** Starts a player the way the list rows do: action VIEW, data = url, "pos", "name" and the list (if any). */
    private <T extends Activity> T start(Class<T> player, String url, ArrayList<SkyBlueUrlDetail> list, int pos) {
        // The custom VIEW action, the url as data, "pos" as the row index and "abr_algorithm" set
        // to "default" make the intent a list row would send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), player)
                .setAction("com.google.android.exoplayer.demo.action.VIEW").setData(Uri.parse(url))
                .putExtra("pos", pos).putExtra("name", "Cricket Live HD").putExtra("abr_algorithm", "default");
        // With no list the extra is left out entirely, as for a pasted or requested url.
        if (list != null) {
            intent.putParcelableArrayListExtra("mylist", list);
        }
        // setup runs create, start and resume, so the player has built its media source by the
        // time the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(player, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Reads the uri of the media item the player is on now, which is how the tests see which row
     * is playing.
     */
    private static String playing(SimpleExoPlayer player) {
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void streamPlayerPlaysHlsAndProgressiveUrlsFromTheBackend() throws Exception {
        // The .m3u8 url must give an HlsMediaSource and the .wav url a ProgressiveMediaSource; the
        // title comes from the "name" extra.
        SkyBlueSteamingPlayActivity live = start(SkyBlueSteamingPlayActivity.class, hls, null, 0);
        assertTrue(live.mediaSource instanceof HlsMediaSource);
        assertEquals("Cricket Live HD", live.getTitle().toString());
        idleUntil(() -> server.calls.contains("media/live.m3u8"));

        SkyBlueSteamingPlayActivity clip = start(SkyBlueSteamingPlayActivity.class, wav, null, 0);
        assertTrue(clip.mediaSource instanceof ProgressiveMediaSource);
        idleUntil(() -> server.calls.contains("media/clip.wav"));
    }

    @Test
    public void fullScreenPlayerPlaysHlsAndProgressiveUrlsFromTheBackend() throws Exception {
        SkyBluePlayerVideoActivity live = start(SkyBluePlayerVideoActivity.class, hls, null, 0);
        assertTrue(live.mediaSource instanceof HlsMediaSource);
        idleUntil(() -> server.calls.contains("media/live.m3u8"));

        SkyBluePlayerVideoActivity clip = start(SkyBluePlayerVideoActivity.class, wav, null, 0);
        assertTrue(clip.mediaSource instanceof ProgressiveMediaSource);
        idleUntil(() -> server.calls.contains("media/clip.wav"));
    }

    @Test
    public void nextAndPreviousPlayTheNeighbouringRows() throws Exception {
        ArrayList<SkyBlueUrlDetail> list = liveAndRadio();
        SkyBlueSteamingPlayActivity player = start(SkyBlueSteamingPlayActivity.class, hls, list, 0);

        // From row 0 of the two-row list, next moves to row 1 and plays the clip; row 1 is the
        // last, so next is then disabled.
        player.nextButton.performClick();
        assertEquals(1, player.itemIndex);
        assertEquals(wav, playing(player.player));
        assertFalse(player.nextButton.isEnabled());
        idleUntil(() -> server.calls.contains("media/clip.wav"));

        player.previousButton.performClick();
        assertEquals(0, player.itemIndex);
        assertEquals(hls, playing(player.player));
        // On the first row previous stays there and plays it again.
        player.previousButton.performClick();
        assertEquals(0, player.itemIndex);
        assertEquals(hls, playing(player.player));
    }

    @Test
    public void afterTheEndCountdownTheNextRowPlaysWithTheLockBackAndLeavingDuringItIsSafe() throws Exception {
        ArrayList<SkyBlueUrlDetail> list = liveAndRadio();
        SkyBluePlayerVideoActivity full = start(SkyBluePlayerVideoActivity.class, hls, list, 0);
        // A new listener instance stands in for the player reporting the end of playback; 4.1 s of
        // looper time lets the end countdown run out, after which the next row plays and the lock
        // button is shown again.
        full.new PlayerStateListener().onPlayerStateChanged(true, Player.STATE_ENDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(View.VISIBLE, full.lockButton.getVisibility());
        assertEquals(1, full.playlistIndex);
        assertEquals(wav, playing(full.player));

        // Both players end, and the user leaves each screen before its countdown is over.
        SkyBlueSteamingPlayActivity stream = start(SkyBlueSteamingPlayActivity.class, hls, list, 0);
        stream.new PlayerEventListener().onPlayerStateChanged(true, Player.STATE_ENDED);
        full.new PlayerStateListener().onPlayerStateChanged(true, Player.STATE_ENDED);
        for (ActivityController<?> c : started) {
            c.pause().stop();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        // The stream screen has already moved its index to row 1 even though it was stopped before
        // any new playback.
        assertEquals(1, stream.itemIndex);
        assertNull(stream.player);
        assertNull(full.player);
        // Destroyed here and the list cleared, so tearDown does not pause or destroy these
        // controllers a second time.
        for (ActivityController<?> c : started) {
            c.destroy();
        }
        started.clear();
    }

    @Test
    public void backInLockedFullscreenUnlocksAndLeavesFullscreenWhileTheStreamPlays() {
        // Goes fullscreen, then locks the controls; back must first undo both and show the
        // controls again, without stopping the stream or finishing the screen.
        SkyBlueSteamingPlayActivity player = start(SkyBlueSteamingPlayActivity.class, hls, null, 0);
        player.fullscreen_player.performClick();
        player.lockButton.performClick();
        assertTrue(player.locked);
        player.onBackPressed();
        assertFalse(player.fullscreen);
        assertFalse(player.locked);
        assertEquals(View.VISIBLE, player.customController1.getVisibility());
        assertNotNull(player.player);
        assertFalse(player.isFinishing());
    }

    /**
     * NATIVE graphics mode makes Canvas and Path draw for real, so the icon's paths hold actual
     * contours; iconState 2 is the state the test treats as the pause icon, and drawing twice
     * checks that a redraw does not append a second outline to leftPath or rightPath: nextContour
     * returning false means each path has exactly one contour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePauseIconDrawsOneOutlineHoweverOftenItIsRedrawn() {
        SkyBluePlayAndPause icon = start(SkyBlueSteamingPlayActivity.class, hls, null, 0).playAndPauseView;
        icon.iconState = 2;
        Canvas canvas = new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        icon.draw(canvas);
        icon.draw(canvas);
        PathMeasure outline = new PathMeasure(icon.leftPath, false);
        assertFalse(outline.nextContour());
        outline.setPath(icon.rightPath, false);
        assertFalse(outline.nextContour());
    }

    @Test
    public void fullScreenPlayerWithoutAListKeepsItsUrlOnNextAndPrevious() {
        // Started from a request or a pasted URL: no "mylist".
        SkyBluePlayerVideoActivity player = start(SkyBluePlayerVideoActivity.class, wav, null, 0);
        // With no "mylist" there is nothing to step to, so next and previous keep index 0 and the
        // same url.
        player.nextButton.performClick();
        player.previousButton.performClick();
        assertEquals(0, player.playlistIndex);
        assertEquals(wav, playing(player.player));
    }

    @Test
    public void speedPopupChoiceSetsThePlayerSpeed() {
        SkyBlueSteamingPlayActivity player = start(SkyBlueSteamingPlayActivity.class, hls, null, 0);
        player.speedButton.performClick();
        // Tapping the 1.5 item in the speed popup must set the playback speed to exactly 1.5, as
        // the zero tolerance demands.
        player.speedPopup.getContentView().findViewById(R.id.pop_speed_1_5).performClick();
        assertEquals(1.5f, player.player.getPlaybackParameters().speed, 0f);
        player.speedPopup.dismiss(); // cancels its 2.5 s hide timer, which would outlive the test
    }

    @Test
    public void trackDialogListsTheStreamTracksAndAppliesTheChoice() throws Exception {
        SkyBlueSteamingPlayActivity player = start(SkyBlueSteamingPlayActivity.class, hls, null, 0);
        // Waits until the HLS playlist has been parsed and the track selector has mapped tracks a
        // dialog could show.
        idleUntil(() -> TrackSelectionDialog.hasSelectableTracks(player.trackSelector));
        MappingTrackSelector.MappedTrackInfo info = player.trackSelector.getCurrentMappedTrackInfo();
        // Searches for the first renderer whose type is 1, ExoPlayer's audio track type; if no
        // renderer had that type, getRendererType would run past the last index and throw.
        int audio = 0;
        while (info.getRendererType(audio) != 1) {
            audio++;
        }

        player.selectTracksButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TrackSelectionDialog dialog = null;
        // The dialog is added as a fragment, so it is found by scanning the fragment manager after
        // the looper has run the transaction.
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrackSelectionDialog) {
                dialog = (TrackSelectionDialog) f;
            }
        }
        assertNotNull(dialog);
        // Type 1 again: the dialog's first tab is the audio one, which is what the click on its
        // first row relies on.
        assertEquals(1, (int) dialog.trackTypes.get(0));
        View selectionView = dialog.getDialog().findViewById(R.id.exo_track_selection_view);
        // The first row of the tab is "None": disable the audio renderer, then OK.
        ((ViewGroup) selectionView).getChildAt(0).performClick();
        dialog.getDialog().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // OK must write the choice into the selector's parameters, disabling the audio renderer
        // found above, and clear the flag that marks the dialog as shown.
        DefaultTrackSelector.Parameters parameters = player.trackSelector.getParameters();
        assertTrue(parameters.getRendererDisabled(audio));
        assertFalse(player.trackDialogShown);
        // Only checks that logging the tracks after a selection change does not throw.
        player.logTracksButton.performClick();
    }

    @Test
    public void behindLiveWindowErrorReloadsTheStreamAndOtherErrorsShowTheControls() throws Exception {
        SkyBlueSteamingPlayActivity player = start(SkyBlueSteamingPlayActivity.class, hls, null, 0);
        idleUntil(() -> server.calls.contains("media/live.m3u8"));
        SkyBlueSteamingPlayActivity.PlayerEventListener events = player.new PlayerEventListener();
        // Set to 0 first so that the reset to -1 shows the error path ran.
        player.windowIndex = 0;

        // BehindLiveWindowException is passed as the cause of a source IOException; the player
        // reloads the stream, seen as a second request for the playlist.
        events.onPlayerError(ExoPlaybackException.createForSource(new IOException(new BehindLiveWindowException())));
        assertEquals(-1, player.windowIndex);
        idleUntil(() -> server.calls.stream().filter("media/live.m3u8"::equals).count() == 2);

        // The controls are hidden first so that any other error can be seen to bring them back.
        player.controlsRoot.setVisibility(View.GONE);
        events.onPlayerError(ExoPlaybackException.createForSource(new IOException("connection reset")));
        assertEquals(View.VISIBLE, player.controlsRoot.getVisibility());
    }

    @Test
    public void youtubeRowOpensTheYoutubeScreenWithItsVideoId() throws Exception {
        ArrayList<SkyBlueUrlDetail> list = new ArrayList<>();
        list.add(row("Cricket Live HD", hls));
        list.add(row("Highlights", "https://www.youtube.com/watch?v=abcdefghijk"));
        SkyBlueSteamingPlayActivity player = start(SkyBlueSteamingPlayActivity.class, hls, list, 0);
        RecyclerView rows = player.recyclerView;
        idleUntil(() -> rows.getChildCount() == 2);

        // The HLS row starts the stream player again with that url as data, while the YouTube row
        // opens the YouTube screen with "v_id" holding the value of the v parameter, here
        // abcdefghijk.
        rows.getChildAt(0).performClick();
        Intent replay = shadowOf(player).getNextStartedActivity();
        assertEquals(SkyBlueSteamingPlayActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(hls, replay.getDataString());

        rows.getChildAt(1).performClick();
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(SkyBlueYoutubeSteamingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("abcdefghijk", open.getStringExtra("v_id"));

        // This controller is not kept in started, so it is paused, stopped and destroyed here.
        ActivityController<SkyBlueYoutubeSteamingActivity> youtube =
                Robolectric.buildActivity(SkyBlueYoutubeSteamingActivity.class, open).setup();
        assertEquals("abcdefghijk", youtube.get().videoId);
        assertNotNull(youtube.get().playerView);
        youtube.pause().stop().destroy();
    }
}
