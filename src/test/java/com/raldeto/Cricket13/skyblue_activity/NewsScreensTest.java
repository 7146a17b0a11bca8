/*
 * Robolectric tests drive the news list and the article screen against the test backend inherited
 * from BackendScreens. openArticle builds the list screen, waits for both rows, taps one and
 * builds the article screen from the intent that tap started, so the scraping tests begin from a
 * real list click. The other tests build the article screen straight from an intent made by
 * article(url), to check a page on another host and the offline case without going through the
 * list.
 */
package com.raldeto.Cricket13.skyblue_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldeto.Cricket13.skyblue_model.newsClass.ArticleClass;
import livethop.livecrickettv.thopguidej13.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest extends BackendScreens {


    /**
     * Fails the test with an exception if the id is missing under parent or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the news list, checks both backend rows and taps row {@code row}; returns the article screen. */
    private SkyBlueDescriptionActivity openArticle(int row) throws InterruptedException {
        SkyBlueNewsActivity news = Robolectric.buildActivity(SkyBlueNewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.rvCategory);
        // The rows arrive from the backend off the main thread, so the test waits until the
        // RecyclerView has laid out both before reading them.
        idleUntil(() -> list.getChildCount() == 2);
        // The expected title and description end with a space exactly as the row shows them, so
        // trimming the text anywhere would break these checks.
        assertEquals("Hosts win the series opener ", text(list.getChildAt(0), R.id.itm_title));
        assertEquals("A late run chase settled the first match. ", text(list.getChildAt(0), R.id.itm_descr));
        assertEquals("The art of the slower ball", text(list.getChildAt(1), R.id.itm_title));
        list.getChildAt(row).performClick();
        // getNextStartedActivity only records the intent; building the article screen from it
        // hands that screen the same extras the row click put in.
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(SkyBlueDescriptionActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SkyBlueDescriptionActivity.class, open).setup().get();
    }

    @Test
    public void espnArticleShowsTheParagraphsScrapedFromItsPage() throws Exception {
        SkyBlueDescriptionActivity article = openArticle(0);
        View root = article.getWindow().getDecorView();
        assertEquals("Hosts win the series opener ", text(root, R.id.txt_title));
        // The description is filled only after the article page has been fetched and parsed, so
        // the test waits for non-empty text.
        idleUntil(() -> text(root, R.id.txt_descr).length() > 0);
        // Each scraped paragraph is followed by a blank line: two paragraphs give
        // "first\n\nsecond\n\n", ending in a blank line too.
        assertEquals("The hosts chased down the target with two balls to spare.\n\n"
                + "Their captain made an unbeaten fifty.\n\n", text(root, R.id.txt_descr));
    }

    @Test
    public void cricketMonthlyArticleShowsTheParagraphsScrapedFromItsPage() throws Exception {
        SkyBlueDescriptionActivity article = openArticle(1);
        View root = article.getWindow().getDecorView();
        idleUntil(() -> text(root, R.id.txt_descr).length() > 0);
        assertEquals("Few skills changed limited-overs cricket as much as the slower ball.\n\n"
                + "It began as a surprise and became a staple.\n\n", text(root, R.id.txt_descr));
    }

    @Test
    public void anArticleWithoutADescriptionIsListedByItsTitle() throws Exception {
        SkyBlueNewsActivity news = Robolectric.buildActivity(SkyBlueNewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.rvCategory);
        idleUntil(() -> list.getChildCount() == 2);
        // Gson builds an ArticleClass from JSON with only a title, so its description is left
        // unset; putting it into the screen's list and notifying position 1 rebinds that row
        // alone.
        news.articles.set(1, new Gson().fromJson("{\"title\":\"Rain stops play\"}", ArticleClass.class));
        news.newsAdapter.notifyItemChanged(1);
        idleUntil(() -> text(list.getChildAt(1), R.id.itm_title).equals("Rain stops play"));
        // A missing description is shown as an empty string rather than failing the bind.
        assertEquals("", text(list.getChildAt(1), R.id.itm_descr));
    }

    /**
     * Builds the intent a list row sends, with the url under test, a fixed title, an empty image
     * and a summary under "descr".
     */
    private Intent article(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), SkyBlueDescriptionActivity.class)
                .putExtra("url", url).putExtra("title", "Other").putExtra("image", "")
                .putExtra("descr", "The summary.");
    }

    @Test
    public void articleOnAnotherHostShowsTheSummaryWithoutFetchingThePage() throws Exception {
        // The url names a host that is not scraped, so the screen must show the summary from
        // "descr" instead of fetching the page.
        SkyBlueDescriptionActivity other = Robolectric
                .buildActivity(SkyBlueDescriptionActivity.class, article(server.baseUrl() + "www.example.com/story/1"))
                .setup().get();
        assertEquals("The summary.", text(other.getWindow().getDecorView(), R.id.txt_descr));
        // Draining the main looper gives any queued fetch its chance to run before checking that
        // no request path mentions "story".
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.calls.toString().contains("story"));
    }

    @Test
    public void offlineArticleShowsTheRetryPanel() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline before the screen is
        // created.
        shadowOf(cm).setActiveNetworkInfo(null);
        SkyBlueDescriptionActivity offline = Robolectric
                .buildActivity(SkyBlueDescriptionActivity.class, article(server.baseUrl() + "www.espncricinfo.com/story/1"))
                .setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ll_retry).getVisibility());
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.rvCategory).getVisibility());
        assertEquals("No Internet Connection!!", text(offline.getWindow().getDecorView(), R.id.tv_no_data));
        // Offline, the screen must not send any request, not even for the story page.
        assertTrue(server.calls.isEmpty());
    }
}
