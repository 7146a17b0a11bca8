/*
 * A single test starts a StubBackend, points ApiClient at it through the api.base.url property and
 * calls each Retrofit interface synchronously with execute. The calls must run in this order,
 * because later ones reuse the user id that registration returns. The assertions read the
 * backend's recorded users, logins and reports as printed maps, along with the parsed replies.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.category.api.AppsApi;
import backend.StubBackend;
import com.raldeto.Cricket13.skyblue_model.newsClass.NewsClassResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_categoty.SkyBlueListResponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_channelUrl.SkyBlueGetPlayUrlesponse;
import com.raldeto.Cricket13.skyblue_model.skyblue_request.SkyBlueReqDetail;
import net.client.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every endpoint through the app's own interfaces: the form keys it sends and what the backend keeps. */
@RunWith(RobolectricTestRunner.class)
public class BackendFormKeysTest {

    @Test
    public void eachEndpointSendsItsFormKeys() throws Exception {
        StubBackend server = StubBackend.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // reset drops the cached Retrofit, which would otherwise keep the base URL from an earlier
        // test.
        ApiClient.reset();
        try {
            String id = ApiClient.createService(UserApi.class).registerUser("Ann", "Lee", "ann@example.org", "pw").execute().body().getUserid();
            // The expected string fixes the form keys, the order in which the backend stores them
            // and the generated userid appended last.
            assertEquals("[{fname=Ann, lname=Lee, email=ann@example.org, password=pw, userid=" + id + "}]", server.users.toString());
            assertEquals(1, ApiClient.createService(UserApi.class).insertLog(id).execute().body().getSuccess().intValue());
            assertEquals("[{userid=" + id + "}]", server.logins.toString());

            SkyBlueListResponse categories = ApiClient.createService(CategoryApi.class).getCategories().execute().body();
            assertEquals("1", categories.getCategoryDetail().get(0).getCatId());
            SkyBlueGetPlayUrlesponse channels = ApiClient.getService().getChannels("2", "india").execute().body();
            assertEquals(1, channels.getChannelDetail().size());
            assertEquals("3", channels.getChannelDetail().get(0).getChannelId());
            // The backend serves the channel URLs under its own base URL.
            assertTrue(channels.getChannelDetail().get(0).getChannelUrl().startsWith(server.baseUrl()));
            // The two-word query matches two channels.
            assertEquals(2, ApiClient.getService().searchChannels("sports one").execute().body().getChannelDetail().size());

            ApiClient.getService().reportUrl("Sports One", id, "3").execute();
            // reportUrl sends the channel name, the reporter id and the channel id under
            // channel_name, id and channel_id.
            assertEquals("[{channel_name=Sports One, id=" + id + ", channel_id=3}]", server.reports.toString());
            ApiClient.createService(RequestApi.class).addRequest("http://example.org/a.m3u8", id).execute();
            SkyBlueReqDetail request = ApiClient.createService(RequestApi.class).getUserRequests(id).execute().body().getRequestDetail().get(0);
            // A newly added request keeps the submitted link as its name and "na" as its URL.
            assertEquals("http://example.org/a.m3u8 na " + id, request.getRequestName() + " " + request.getRequestUrl() + " " + request.getUserId());
            // Another user's id gives an empty list, not a null one.
            assertEquals(0, ApiClient.createService(RequestApi.class).getUserRequests("other").execute().body().getRequestDetail().size());

            NewsClassResponse news = ApiClient.createService(NewsApi.class).fetchNews().execute().body();
            assertEquals("ok", news.getStatus());
            // Article links are also served under the backend's base URL.
            assertTrue(news.getArticles().get(0).getUrl().startsWith(server.baseUrl() + "www.espncricinfo.com/"));
            assertEquals(3, ApiClient.createService(AppsApi.class).fetchMoreApps().execute().body().getAppsDetailsList().size());
        } finally {
            // Stopping in finally frees the server even when an assertion fails; the api.base.url
            // property stays set afterwards.
            server.stop();
        }
    }
}
