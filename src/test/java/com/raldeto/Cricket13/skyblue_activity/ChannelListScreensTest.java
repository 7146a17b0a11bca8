/*
 * Robolectric tests for the category channel list, the search screen and the report screen, each
 * run against the StubBackend started by BackendScreens. Screens are built from intents carrying
 * category or channel extras, and idleUntil then pumps the main looper until the asynchronous
 * Retrofit replies have filled the RecyclerView. The tests then drive taps and popup-menu
 * listeners directly. They check the started intents, the toasts and the backend's recorded calls
 * and reports, including the refusal of an empty name and the HTTP 404 replies set up by
 * answerWithHttpErrors.
 */
package com.raldeto.Cricket13.skyblue_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ChannelUrlCallback;
import app.cricket.adapter.ChannelAdapter;
import app.cricket.adapter.PopupMenuItemListener;
import app.cricket.adapter.ReportMenuListener;
import app.cricket.adapter.UploadAdapter;
import app.support.AppPreferences;
import app.support.AppUtils;
import com.google.gson.Gson;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueGetPlayUrlesponse;
import livethop.livecrickettv.thopguidej13.R;
import retrofit2.Response;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Channel list, search and report screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListScreensTest extends BackendScreens {


    @Before
    public void setUp() throws Exception {
        // Clears the cached static prefs before storing reg id "7", which the report sent later
        // carries as its id.
        AppPreferences.prefs = null;
        new AppPreferences(RuntimeEnvironment.getApplication()).setRegId("7");
    }

    /**
     * Returns null until the list has laid out that position, which is why the waits poll for it.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int pos) {
        return list.findViewHolderForAdapterPosition(pos);
    }

    /**
     * Waits for the adapter and for its last row to be laid out, so every row can be clicked when
     * this returns.
     */
    private SkyBlueCricListActivity startList(String catId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyBlueCricListActivity.class)
                .putExtra("Name", "Live Cricket").putExtra("Id", catId);
        SkyBlueCricListActivity list = Robolectric.buildActivity(SkyBlueCricListActivity.class, intent).setup().get();
        idleUntil(() -> list.adapter != null && row(list.recyclerView, list.adapter.getItemCount() - 1) != null);
        return list;
    }

    /**
     * Pops the next started intent and checks its target class.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void categoryChannelsAreListedAndATapStartsThePlayerWithTheRowAndTheList() throws Exception {
        SkyBlueCricListActivity list = startList("1");
        // Category 1 has two channels in the backend.
        assertEquals(2, list.adapter.getItemCount());
        TextView user = row(list.recyclerView, 1).itemView.findViewById(R.id.tv_upload_user);
        // The row label puts "Uploaded By : " before the uploader's name.
        assertEquals("Uploaded By : AshaRao", user.getText().toString());
        assertFalse(list.isFinishing());

        row(list.recyclerView, 1).itemView.performClick();
        Intent play = next(list, SkyBlueSteamingPlayActivity.class);
        // The player gets the row's URL as intent data, the row's name, position 1 and the whole
        // two-item list.
        assertEquals(server.baseUrl() + "media/clip.wav", play.getDataString());
        assertEquals("Test Match Radio", play.getStringExtra("name"));
        assertEquals(1, play.getIntExtra("pos", -1));
        assertEquals(2, play.getParcelableArrayListExtra("mylist").size());
    }

    @Test
    public void aYoutubeRowStartsTheYoutubeScreenWithThatRowsId() throws Exception {
        SkyBlueCricListActivity list = startList("1");
        String json = "{\"success\":1,\"channelDetail\":["
                + "{\"channelId\":\"8\",\"channelName\":\"Yt A\",\"channelUrl\":\"https://www.youtube.com/watch?v=AAAAAAAAAAA\"},"
                + "{\"channelId\":\"9\",\"channelName\":\"Yt B\",\"channelUrl\":\"https://youtu.be/BBBBBBBBBBB\"}]}";
        // Feeds a hand-built reply straight to the list's callback with a null Call. It holds one
        // watch?v= link and one short youtu.be link.
        new ChannelUrlCallback(list).onResponse(null, Response.success(new Gson().fromJson(json, SkyBlueGetPlayUrlesponse.class)));
        idleUntil(() -> row(list.recyclerView, 1) != null && row(list.recyclerView, 0) != null);

        row(list.recyclerView, 0).itemView.performClick();
        Intent yt = next(list, SkyBlueYoutubeSteamingActivity.class);
        // Row 0's video id is taken from the v= parameter of its watch link.
        assertEquals("AAAAAAAAAAA", yt.getStringExtra("v_id"));
        assertEquals("Yt A", yt.getStringExtra("name"));
    }

    @Test
    public void rowMenuOpensTheReportScreenWhichSendsTheReport() throws Exception {
        SkyBlueCricListActivity list = startList("1");
        UploadAdapter.UploadHolder holder = (UploadAdapter.UploadHolder) row(list.recyclerView, 0);
        // Calls the menu listener directly instead of opening the popup; action_popup_edit is the
        // item that opens the report screen.
        new ReportMenuListener(holder).onMenuItemClick(new RoboMenuItem(R.id.action_popup_edit));
        Intent report = next(list, SkyBlueReportUrlActvity.class);

        // The report screen is built from the intent that the list started, so its prefilled
        // fields come from that row's extras.
        SkyBlueReportUrlActvity screen = Robolectric.buildActivity(SkyBlueReportUrlActvity.class, report).setup().get();
        assertEquals("Cricket Live HD", screen.channelNameInput.getText().toString());
        assertEquals("Ravi", screen.uploadedInput.getText().toString());
        screen.channelNameInput.setText("Cricket Live");
        screen.reportButton.performClick();
        idleUntil(() -> "Report submitted".equals(ShadowToast.getTextOfLatestToast()));
        // The backend received the edited name, the reg id from setUp and the row's channel id 1.
        assertEquals(Map.of("channel_name", "Cricket Live", "id", "7", "channel_id", "1"), server.reports.get(0));
        // A successful report closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyChannelNameIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyBlueReportUrlActvity.class).putExtra("chId", "1");
        SkyBlueReportUrlActvity screen = Robolectric.buildActivity(SkyBlueReportUrlActvity.class, intent).setup().get();
        screen.reportButton.performClick();
        assertEquals("Please Enter Channel Name", ShadowToast.getTextOfLatestToast());
        // The empty name is refused before any network call, so the backend's call log stays
        // empty.
        assertTrue(server.calls.isEmpty());
    }

    private SkyBlueSearchingDataActivity search(String query) throws InterruptedException {
        SkyBlueSearchingDataActivity screen = Robolectric.buildActivity(SkyBlueSearchingDataActivity.class).setup().get();
        // Submitting with true starts the backend search; searchRecycler is a static field of the
        // activity.
        screen.searchView.setQuery(query, true);
        idleUntil(() -> screen.urlAdapter != null && row(SkyBlueSearchingDataActivity.searchRecycler, 0) != null);
        return screen;
    }

    @Test
    public void searchShowsTheBackendsMatchingChannels() throws Exception {
        SkyBlueSearchingDataActivity screen = search("sports");
        // The first call the backend saw was the search endpoint.
        assertEquals("get_searchchannels.php", server.calls.get(0));
        assertEquals(2, screen.urlAdapter.getItemCount());
        TextView name = row(SkyBlueSearchingDataActivity.searchRecycler, 1).itemView.findViewById(R.id.tv_sub_cat_name);
        assertEquals("Sports One UK", name.getText().toString());

        // performFiltering is protected, so it is called through reflection. Without
        // publishResults the adapter's shown list is untouched and the count stays 2.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        filtering.invoke(screen.urlAdapter.getFilter(), "uk");
        assertEquals(2, screen.urlAdapter.getItemCount());
    }

    @Test
    public void errorRepliesShowTheRetryViewsAndLeaveTheReportScreenOpen() throws Exception {
        // Every call now hits a 404 path, so each reply has no body.
        answerWithHttpErrors();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkyBlueCricListActivity.class)
                .putExtra("Name", "Live Cricket").putExtra("Id", "1");
        SkyBlueCricListActivity list = Robolectric.buildActivity(SkyBlueCricListActivity.class, intent).setup().get();
        // On the list, a reply without a body shows the no-internet layout and hides the list.
        idleUntil(() -> list.noInternetLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        SkyBlueSearchingDataActivity search = Robolectric.buildActivity(SkyBlueSearchingDataActivity.class).setup().get();
        search.searchView.setQuery("sports", true);
        // The search screen shows its retry layout instead.
        idleUntil(() -> search.retryLayout.getVisibility() == View.VISIBLE);

        Intent reportIntent = new Intent(RuntimeEnvironment.getApplication(), SkyBlueReportUrlActvity.class)
                .putExtra("chId", "1").putExtra("channelName", "Cricket Live HD");
        SkyBlueReportUrlActvity report = Robolectric.buildActivity(SkyBlueReportUrlActvity.class, reportIntent).setup().get();
        report.reportButton.performClick();
        // The cleared progress dialog field marks that the report reply was handled; the screen
        // stays open and nothing is recorded.
        idleUntil(() -> AppUtils.progressDialog == null);
        assertFalse(report.isFinishing());
        assertTrue(server.reports.isEmpty());
    }

    @Test
    public void filteredResultsPlayAndReportTheShownRow() throws Exception {
        SkyBlueSearchingDataActivity screen = search("sports");
        // With submit false, the query text alone narrows the results to one row.
        screen.searchView.setQuery("uk", false);
        idleUntil(() -> screen.urlAdapter.getItemCount() == 1 && row(SkyBlueSearchingDataActivity.searchRecycler, 0) != null);

        RecyclerView.ViewHolder shown = row(SkyBlueSearchingDataActivity.searchRecycler, 0);
        shown.itemView.performClick();
        Intent play = next(screen, SkyBlueSteamingPlayActivity.class);
        assertEquals("Sports One UK", play.getStringExtra("name"));
        // The player receives only the filtered list, one item rather than the two search hits.
        assertEquals(1, play.getParcelableArrayListExtra("mylist").size());

        new PopupMenuItemListener((ChannelAdapter.ChannelHolder) shown).onMenuItemClick(new RoboMenuItem(R.id.action_popup_edit));
        Intent report = next(screen, SkyBlueReportUrlActvity.class);
        // The report intent carries the shown row's channel id 4 and its name.
        assertEquals("4", report.getStringExtra("chId"));
        assertEquals("Sports One UK", report.getStringExtra("channelName"));
    }
}
