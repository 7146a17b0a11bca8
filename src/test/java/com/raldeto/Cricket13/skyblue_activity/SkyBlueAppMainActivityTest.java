/*
 * Robolectric tests cover the category screen: loading categories from the test backend, opening a
 * category, the one- or two-column toggle, the retry panel when offline or on an error reply, the
 * navigation drawer and the exit dialog on back. startLoaded builds the screen and waits until the
 * third category row is laid out, so tests that need the list begin from a loaded state. setOnline
 * switches the shadow ConnectivityManager between a connected Wi-Fi network and no network at all,
 * which decides whether the screen sends its request or shows the retry panel.
 */
package com.raldeto.Cricket13.skyblue_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import livethop.livecrickettv.thopguidej13.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SkyBlueAppMainActivityTest extends BackendScreens {


    /**
     * Online installs a connected Wi-Fi NetworkInfo as the active network; offline sets it to
     * null, which the app treats as having no connection.
     */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static SkyBlueAppMainActivity startLoaded() throws InterruptedException {
        SkyBlueAppMainActivity main = Robolectric.buildActivity(SkyBlueAppMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rvCategory);
        // The adapter is set only after the backend replies, and position 2 having a view holder
        // means all three rows are laid out.
        idleUntil(main, () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(2) != null);
        return main;
    }

    private static String rowName(SkyBlueAppMainActivity main, int pos) {
        RecyclerView list = main.findViewById(R.id.rvCategory);
        // Throws a NullPointerException if the row at pos has no view holder, so callers must
        // first wait for the list with startLoaded.
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_catName)).getText().toString();
    }

    @Test
    public void listsTheBackendsCategoriesAndATapOpensThatCategorysChannelList() throws Exception {
        SkyBlueAppMainActivity main = startLoaded();
        assertEquals(3, main.categoryAdapter.getItemCount());
        assertEquals("Live Cricket", rowName(main, 0));
        assertEquals("Highlights", rowName(main, 2));

        RecyclerView list = main.findViewById(R.id.rvCategory);
        // Row 1 is the second category; its tap must pass that category's name and its backend id
        // "2" as the "Name" and "Id" extras.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SkyBlueCricListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sports Channels", next.getStringExtra("Name"));
        assertEquals("2", next.getStringExtra("Id"));
    }

    @Test
    public void gridToggleSwitchesBetweenOneAndTwoColumns() throws Exception {
        SkyBlueAppMainActivity main = startLoaded();
        View toggle = main.findViewById(R.id.ll_grid);
        // The screen starts with one column, and each tap on ll_grid flips the span count between
        // 1 and 2.
        assertEquals(1, main.gridManager.getSpanCount());
        toggle.performClick();
        assertEquals(2, main.gridManager.getSpanCount());
        toggle.performClick();
        assertEquals(1, main.gridManager.getSpanCount());
    }

    @Test
    public void offlineShowsTheRetryPanelAndRetryLoadsOnceOnline() throws Exception {
        setOnline(false);
        SkyBlueAppMainActivity main = Robolectric.buildActivity(SkyBlueAppMainActivity.class).setup().get();
        View retryPanel = main.findViewById(R.id.ll_retry);
        assertEquals(View.VISIBLE, retryPanel.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.rvCategory).getVisibility());
        assertEquals("No Internet Connection!!", ((TextView) main.findViewById(R.id.tv_no_data)).getText().toString());

        // A retry while still offline keeps the panel up and must send no request.
        main.findViewById(R.id.iv_retry).performClick();
        assertEquals(View.VISIBLE, retryPanel.getVisibility());
        assertTrue(server.calls.isEmpty());

        // Once online, the same retry loads the three categories, hides the panel and shows the
        // list.
        setOnline(true);
        main.findViewById(R.id.iv_retry).performClick();
        idleUntil(main, () -> main.categoryAdapter != null);
        assertEquals(3, main.categoryAdapter.getItemCount());
        assertEquals(View.INVISIBLE, retryPanel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rvCategory).getVisibility());
    }

    @Test
    public void anErrorReplyShowsTheRetryPanelAndTheGridToggleWaitsForCategories() throws Exception {
        // With every reply an HTTP error, the toggle is tapped before any categories arrive.
        answerWithHttpErrors();
        SkyBlueAppMainActivity main = Robolectric.buildActivity(SkyBlueAppMainActivity.class).setup().get();
        View toggle = main.findViewById(R.id.ll_grid);
        toggle.performClick();
        View retryPanel = main.findViewById(R.id.ll_retry);
        idleUntil(main, () -> retryPanel.getVisibility() == View.VISIBLE);
        // After an error reply the list is GONE, while offline it is only INVISIBLE; both cases
        // show the same retry panel.
        assertEquals(View.GONE, main.findViewById(R.id.rvCategory).getVisibility());
        // With no categories loaded the toggle does nothing and gridManager stays null, so tapping
        // it cannot fail on a missing manager.
        toggle.performClick();
        assertNull(main.gridManager);
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndClosesTheDrawer() throws Exception {
        SkyBlueAppMainActivity main = startLoaded();
        // items and screens are parallel arrays: the item at index i must start the screen at the
        // same index.
        int[] items = {R.id.nav_request, R.id.nav_history, R.id.nav_play_url, R.id.nav_about, R.id.nav_help, R.id.nav_privacy};
        Class<?>[] screens = {SkyBlueRequestedUrlActivity.class, SkyBlueUrlHistoryActivity.class,
                SkyBlueDirectVideoPlayingActivity.class, SkyBlueAppInfoActivity.class, SkyBlueAppHelpActivity.class,
                SkyBluePrivacyPolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(R.id.iv_menu).performClick();
            // The drawer animates open and closed, so each step waits for it instead of checking
            // at once.
            idleUntil(main, () -> main.drawerLayout.isDrawerOpen(GravityCompat.START));
            main.navigationView.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            idleUntil(main, () -> !main.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
        main.findViewById(R.id.iv_menu).performClick();
        idleUntil(main, () -> main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Home starts no screen, but it still closes the drawer.
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        idleUntil(main, () -> !main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesAnOpenDrawerElseOpensTheExitDialogWhoseButtonsDoWhatTheySay() throws Exception {
        SkyBlueAppMainActivity main = startLoaded();
        main.findViewById(R.id.iv_menu).performClick();
        idleUntil(main, () -> main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it; the exit dialog must not even be created.
        main.onBackPressed();
        idleUntil(main, () -> !main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(main.exitDialog);

        main.onBackPressed();
        idleUntil(main, () -> main.exitDialog != null && main.exitDialog.isShowing());
        // Cancel closes the dialog and keeps the screen; a later back shows the same dialog again,
        // and exit finishes the screen.
        main.exitDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idleUntil(main, () -> main.exitDialog.isShowing());
        main.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
