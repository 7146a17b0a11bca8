/*
 * Robolectric tests that launch the start screen, the more-apps screen and the intro screen, click
 * their controls and check the intents, toasts and lists that follow. Started intents are read
 * back with shadowOf(...).getNextStartedActivity(), which removes the intent it returns, so each
 * click's intent is taken only once. Lists that fill asynchronously are awaited with idleUntil
 * before any row is read. The more-apps checks rely on the static AppsHolder lists, which the
 * start screen fills before MoreAppsActivity is opened.
 */
package com.raldeto.Cricket13.skyblue_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.moreapps.data.AppsHolder;
import com.moreapps.activity.MoreAppsActivity;
import livethop.livecrickettv.thopguidej13.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start screen, its more-apps strip and "see more" screen, and the intro pager. */
@RunWith(RobolectricTestRunner.class)
public class SkyBluetwoActivityTest extends BackendScreens {


    /**
     * Reads the text of view id in the row bound at position pos. findViewHolderForAdapterPosition
     * gives null for a row that is not yet laid out, so callers first wait for that row with
     * idleUntil.
     */
    private static String name(RecyclerView list, int pos, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rateShareAndPrivacy() {
        // setup() takes the activity through create, start, resume and visible, so its buttons are
        // laid out and clickable.
        SkyBluetwoActivity start = Robolectric.buildActivity(SkyBluetwoActivity.class).setup().get();
        start.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=livethop.livecrickettv.thopguidej13", rate.getDataString());

        start.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share click wraps the ACTION_SEND intent in a chooser, which carries it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(start.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=livethop.livecrickettv.thopguidej13"));

        start.findViewById(R.id.btn_policy).performClick();
        assertEquals(SkyBluePrivacyPolicyActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAndMoreAppsWithoutAStoreToastInsteadOfCrashing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SkyBluetwoActivity start = Robolectric.buildActivity(SkyBluetwoActivity.class).setup().get();
        start.findViewById(R.id.btn_rate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion can only pass on a toast raised by the strip click.
        ShadowToast.reset();
        RecyclerView strip = start.findViewById(R.id.rvapps);
        idleUntil(start, () -> strip.findViewHolderForAdapterPosition(0) != null);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsStripListsTheBackendsAppsAndSeeMoreOpensThemByCategory() throws Exception {
        // Launching twice makes the start screen fetch and store the app list twice, which the
        // checks after the loop rely on.
        for (int run = 0; run < 2; run++) {
            SkyBluetwoActivity start = Robolectric.buildActivity(SkyBluetwoActivity.class).setup().get();
            RecyclerView strip = start.findViewById(R.id.rvapps);
            idleUntil(start, () -> strip.getAdapter() != null && strip.findViewHolderForAdapterPosition(2) != null);
            // Position 0 (Score Board) shows up later under the first category, and position 2
            // (Radio Live) under Music.
            assertEquals(3, strip.getAdapter().getItemCount());
            assertEquals("Score Board", name(strip, 0, R.id.tvname));
            assertEquals("Radio Live", name(strip, 2, R.id.tvname));
            start.findViewById(R.id.tv_seemore).performClick();
            assertEquals(MoreAppsActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
        // A second response rebuilds the category lists instead of adding to them.
        assertEquals("[Sports, Music]", AppsHolder.categoryNames.toString());
        // One app list per category, so two lists for the two names.
        assertEquals(2, AppsHolder.appLists.size());

        // Opened after the loop has filled AppsHolder. The first category's two apps show until
        // another category is picked.
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        RecyclerView categories = more.findViewById(R.id.rv_more_categories);
        RecyclerView apps = more.findViewById(R.id.rv_more_apps);
        idleUntil(more, () -> apps.findViewHolderForAdapterPosition(0) != null && categories.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Music", name(categories, 1, R.id.tv_catName));
        assertEquals(2, apps.getAdapter().getItemCount());
        assertEquals("Match Guide", name(apps, 1, R.id.tvname));

        // Picking Music swaps the app list to that category's single app, so the wait is for the
        // count to drop to one.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(more, () -> apps.getAdapter().getItemCount() == 1 && apps.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Radio Live", name(apps, 0, R.id.tvname));
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        // Activity checking is off in this test, so Robolectric records the intent without
        // resolving it, and the row's web store link can be read back.
        assertEquals("https://play.google.com/store/apps/details?id=example.radiolive", open.getDataString());
    }

    @Test
    public void introPagerAdvancesAndGetStartedOpensTheMainScreen() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<SkyBlueOneActivity> controller = Robolectric.buildActivity(SkyBlueOneActivity.class).setup();
        SkyBlueOneActivity intro = controller.get();
        ViewPager pager = intro.findViewById(R.id.cl2_pager);
        assertEquals(3, pager.getAdapter().getCount());
        int first = pager.getCurrentItem();
        // The pager moves on its own, so waiting for the current item to change proves the slide
        // timer is running.
        idleUntil(intro, () -> pager.getCurrentItem() != first);

        intro.findViewById(R.id.btn_get_started).performClick();
        // The start of the main screen may be posted, so this peeks until an intent is queued and
        // then takes it.
        idleUntil(intro, () -> shadowOf(intro).peekNextStartedActivity() != null);
        assertEquals(SkyBlueAppMainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // Once the screen is gone its slide timer posts nothing more.
        controller.pause().stop().destroy();
        // Runs whatever was already queued when the screen was destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        // A real sleep gives a still-running timer time to post another slide change.
        Thread.sleep(1500);
        // isIdle is true only when nothing new is waiting on the main looper.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
