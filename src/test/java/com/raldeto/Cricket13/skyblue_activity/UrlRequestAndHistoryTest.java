/*
 * Robolectric tests for sending a stream URL as a request, listing a user's requests, pasting a
 * URL to play, and the stored URL history. Requests go over HTTP to the server field, whose
 * requests and calls lists the tests both inspect and seed directly. setUp first stores
 * registration id 7, which becomes the user_id of every request. History rows come from the
 * MyChannel table of ChannelDatabaseHelper, either inserted by a test or saved by the paste
 * screen, and stored() counts them. Each started screen is read back with next(), which also
 * checks its class.
 */
package com.raldeto.Cricket13.skyblue_activity;

import static com.raldeto.Cricket13.skyblue_activity.ChannelListScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.support.AppPreferences;
import app.support.AppUtils;
import app.support.ChannelDatabaseHelper;
import livethop.livecrickettv.thopguidej13.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** URL requests, the requests list, paste-a-URL and the URL history. */
@RunWith(RobolectricTestRunner.class)
public class UrlRequestAndHistoryTest extends BackendScreens {


    /**
     * AppPreferences.prefs is static, so it is cleared before each test to keep an earlier test's
     * instance from being reused. The stored reg id 7 is what the server later receives as
     * user_id.
     */
    @Before
    public void setUp() throws Exception {
        AppPreferences.prefs = null;
        new AppPreferences(RuntimeEnvironment.getApplication()).setRegId("7");
    }

    /**
     * Takes the most recently started intent, fails unless it targets expected, and returns it for
     * further checks. If nothing was started, next.getComponent() throws.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Opens the requests screen and waits until its adapter is set and row 0 of the static
     * requestRecycler is bound. That needs at least one request for user 7 on the server.
     */
    private SkyBlueRequestedUrlActivity requests() throws InterruptedException {
        SkyBlueRequestedUrlActivity list = Robolectric.buildActivity(SkyBlueRequestedUrlActivity.class).setup().get();
        idleUntil(() -> list.requestAdapter != null && row(SkyBlueRequestedUrlActivity.requestRecycler, 0) != null);
        return list;
    }

    @Test
    public void aSubmittedUrlReachesTheBackendAndIsListedAsPending() throws Exception {
        SkyBlueUploadedDataActivity upload = Robolectric.buildActivity(SkyBlueUploadedDataActivity.class).setup().get();
        upload.urlInput.setText("http://example.com/live.m3u8");
        upload.submitButton.performClick();
        idleUntil(upload::isFinishing);
        // Map equality ignores order, so this matches the server's stored map. request_id is 1 for
        // the first request, and request_url stays na until the request is served.
        assertEquals(Map.of("request_name", "http://example.com/live.m3u8", "user_id", "7", "request_id", "1", "request_url", "na"),
                server.requests.get(0));
        // A successful submit finishes the upload screen and opens the main screen.
        next(upload, SkyBlueAppMainActivity.class);

        SkyBlueRequestedUrlActivity list = requests();
        View shown = row(SkyBlueRequestedUrlActivity.requestRecycler, 0).itemView;
        assertEquals("http://example.com/live.m3u8", ((TextView) shown.findViewById(R.id.title_small)).getText().toString());
        // getCreatedFromResId names the drawable resource the status icon was made from. Here it
        // is the pending icon, because request_url is na.
        assertEquals(R.drawable.skyblue_ic_pending, shadowOf(((ImageView) shown.findViewById(R.id.image_status)).getDrawable()).getCreatedFromResId());
        shown.performClick();
        assertEquals("Request is Pending.", ShadowToast.getTextOfLatestToast());
        // A pending row only shows a toast and starts nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aServedRequestOpensTheFullScreenPlayer() throws Exception {
        // Seeded straight into the server's list, skipping HTTP. It is a LinkedHashMap because
        // Map.of is immutable and request_url needs this run's base URL.
        Map<String, String> served = new LinkedHashMap<>(Map.of("request_id", "1", "request_name", "Match", "user_id", "7"));
        served.put("request_url", server.baseUrl() + "media/live.m3u8");
        server.requests.add(served);

        SkyBlueRequestedUrlActivity list = requests();
        row(SkyBlueRequestedUrlActivity.requestRecycler, 0).itemView.performClick();
        Intent play = next(list, SkyBluePlayerVideoActivity.class);
        // The served request_url reaches the player as the intent's data.
        assertEquals(server.baseUrl() + "media/live.m3u8", play.getDataString());
    }

    @Test
    public void errorRepliesLeaveTheUploadOpenAndRegistrationUnstored() throws Exception {
        // As the later checks on server.calls show, calls then go to missing/ paths, so every
        // reply is an error.
        answerWithHttpErrors();
        SkyBlueUploadedDataActivity upload = Robolectric.buildActivity(SkyBlueUploadedDataActivity.class).setup().get();
        upload.urlInput.setText("http://example.com/live.m3u8");
        upload.submitButton.performClick();
        idleUntil(() -> "Please try again later!!".equals(ShadowToast.getTextOfLatestToast()));
        // On the error path the progress dialog is dropped, leaving AppUtils.progressDialog null.
        assertNull(AppUtils.progressDialog);
        assertFalse(upload.isFinishing());

        // With no stored token, the requests screen registers again through insert_user.php, which
        // is the call the next wait looks for.
        AppPreferences.prefs.edit().clear().commit();
        Robolectric.buildActivity(SkyBlueRequestedUrlActivity.class).setup();
        idleUntil(() -> server.calls.contains("missing/insert_user.php"));
        // Keeps the main looper running for about half a second of real time, so a late reply
        // would already have been handled before the token check.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The failed registration must not store a token.
        assertEquals("", new AppPreferences(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void requestsKeepTheirRetryAfterAnEmptyOrAnErrorReply() throws Exception {
        SkyBlueRequestedUrlActivity list = Robolectric.buildActivity(SkyBlueRequestedUrlActivity.class).setup().get();
        // User 7 has no requests on a fresh server, so the screen shows its retry layout with the
        // no-data text.
        idleUntil(() -> list.retryLayout.getVisibility() == View.VISIBLE);
        assertEquals("No Data Found!!", SkyBlueRequestedUrlActivity.noDataText.getText().toString());
        assertEquals(View.VISIBLE, list.retryText.getVisibility());

        answerWithHttpErrors();
        list.retryText.performClick();
        // The retry text hides while the new request runs and comes back once the error reply
        // arrives.
        assertEquals(View.INVISIBLE, list.retryText.getVisibility());
        idleUntil(() -> list.retryText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, SkyBlueRequestedUrlActivity.requestRecycler.getVisibility());
        // Shows that the retry really reached the server, under the error path.
        assertTrue(server.calls.contains("missing/get_userrequestlist.php"));
    }

    @Test
    public void emptyOrInvalidUrlsAreRefused() {
        SkyBlueUploadedDataActivity upload = Robolectric.buildActivity(SkyBlueUploadedDataActivity.class).setup().get();
        // Empty input is refused first, then input without a scheme. Neither screen contacts the
        // server or starts anything.
        upload.submitButton.performClick();
        assertEquals("Please Enter Url! ", ShadowToast.getTextOfLatestToast());
        upload.urlInput.setText("example.com/x");
        upload.submitButton.performClick();
        assertEquals("Invalid Url!!", ShadowToast.getTextOfLatestToast());

        SkyBlueDirectVideoPlayingActivity paste = Robolectric.buildActivity(SkyBlueDirectVideoPlayingActivity.class).setup().get();
        paste.btn_play.performClick();
        assertEquals("Please Enter Url! ", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
        assertNull(shadowOf(paste).getNextStartedActivity());
    }

    /**
     * Counts MyChannel rows whose channel_url equals url exactly, so a stored duplicate would give
     * 2.
     */
    private static long stored(String url) {
        return DatabaseUtils.queryNumEntries(new ChannelDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(),
                "MyChannel", "channel_url=?", new String[]{url});
    }

    @Test
    public void eachHistoryRowOpensItsOwnYoutubeVideo() {
        ChannelDatabaseHelper db = new ChannelDatabaseHelper(RuntimeEnvironment.getApplication());
        // BBB is inserted after AAA. The history lists the newest first, so row 0 is the BBB link.
        db.insertChannel(" ", "https://youtu.be/AAAAAAAAAAA");
        db.insertChannel(" ", "https://youtu.be/BBBBBBBBBBB");
        SkyBlueUrlHistoryActivity history = Robolectric.buildActivity(SkyBlueUrlHistoryActivity.class).setup().get();
        ListView list = history.historyList;
        View newest = list.getAdapter().getView(0, null, list);
        // Binding the second row after the first checks that doing so doesn't change where the
        // first row's link leads.
        list.getAdapter().getView(1, null, list);
        newest.findViewById(R.id.txt_videoURL).performClick();
        // v_id is the video id after youtu.be/, 11 characters here.
        assertEquals("BBBBBBBBBBB", next(history, SkyBlueYoutubeSteamingActivity.class).getStringExtra("v_id"));
    }

    @Test
    public void pastedUrlsAreSavedOncePlayFromTheHistoryAndCanBeDeleted() {
        String url = "http://127.0.0.1:9/live.m3u8";
        SkyBlueDirectVideoPlayingActivity paste = Robolectric.buildActivity(SkyBlueDirectVideoPlayingActivity.class).setup().get();
        paste.etURl.setText(url);
        paste.btn_play.performClick();
        assertEquals(url, next(paste, SkyBluePlayerVideoActivity.class).getDataString());
        // The same URL with surrounding spaces plays again but, as the count below shows, is not
        // stored a second time.
        paste.etURl.setText(" " + url + " ");
        paste.btn_play.performClick();
        paste.etURl.setText("https://youtu.be/CCCCCCCCCCC");
        paste.btn_play.performClick();
        // getNextStartedActivity takes the most recent intent first, so the YouTube screen is read
        // before the player started by the duplicate paste.
        assertEquals("CCCCCCCCCCC", next(paste, SkyBlueYoutubeSteamingActivity.class).getStringExtra("v_id"));
        next(paste, SkyBluePlayerVideoActivity.class);
        // One row, despite two pastes of the URL.
        assertEquals(1, stored(url));

        SkyBlueUrlHistoryActivity history = Robolectric.buildActivity(SkyBlueUrlHistoryActivity.class).setup().get();
        ListView list = history.historyList;
        // The m3u8 URL and the YouTube link, newest first.
        assertEquals(2, list.getAdapter().getCount());
        View older = list.getAdapter().getView(1, null, list);
        assertEquals(url, ((TextView) older.findViewById(R.id.txt_videoURL)).getText().toString());
        older.findViewById(R.id.txt_videoURL).performClick();
        assertEquals(url, next(history, SkyBluePlayerVideoActivity.class).getDataString());

        older.findViewById(R.id.img_delete).performClick();
        // Deleting asks first. The dialog's btn_exit confirms, and the row leaves both the table
        // and the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertEquals(0, stored(url));
        assertEquals(1, history.historyList.getAdapter().getCount());
        // Only the YouTube link is left in urlHistory.
        assertEquals("https://youtu.be/CCCCCCCCCCC", history.urlHistory.get(0).getChannelUrl());
    }
}
