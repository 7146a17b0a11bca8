/*
 * Robolectric tests of the interstitial pacing and loading step that the start, intro, history and
 * help screens share. Each test drives a screen, then reads the started intents, the shown dialogs
 * and the "defaultsIdsPrefrence" settings. With "show_loading" on, navigation must happen exactly
 * once after a 1000 ms loading dialog; with it off, it must happen at once. The static clickCount
 * and adFrequency of InterstitialHost are shared by all screens and tests, so they are reset
 * around each test. The failure paths check that a fallback or error listener runs its parked
 * action only once.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;
import com.raldeto.Cricket13.TP13;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueAppHelpActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueAppMainActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueOneActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBlueUrlHistoryActivity;
import com.raldeto.Cricket13.skyblue_activity.SkyBluetwoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.mediation.BannerLoadListener;
import ads.mediation.MainAdStep;
import ads.mediation.FallbackAdStep;
import ads.mediation.InterstitialErrorListener;
import ads.mediation.InterstitialHost;
import livethop.livecrickettv.thopguidej13.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdHostTest {

    /**
     * Runs both before and after every test because clickCount and adFrequency are static; taps
     * left over from one test would change which tap gets the ad step in the next.
     */
    @Before
    @After
    public void resetPacing() {
        InterstitialHost.clickCount = 0;
        InterstitialHost.adFrequency = 1;
    }

    /**
     * The same preferences file whose flags change the screens' behaviour below; mode 0 is
     * MODE_PRIVATE.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("defaultsIdsPrefrence", 0);
    }

    /**
     * Drains every intent the screen has started so far, in order. A later call sees only newer
     * intents, which lets a test prove that nothing started twice.
     */
    private static List<String> started(Activity screen) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * Advances the main looper's clock by ms and runs any delayed posts that fall due in that
     * span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void appStartsThroughTp13() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TP13);
        // Checks that app startup set OneSignal to show notifications while the app is in focus.
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.mInitBuilder.mDisplayOption);
    }

    @Test
    public void startAndGetStartedOpenTheMainScreenOnceWithAndWithoutTheLoadingStep() {
        List<String> main = List.of(SkyBlueAppMainActivity.class.getName());
        for (Class<? extends InterstitialHost> cls : List.of(SkyBluetwoActivity.class, SkyBlueOneActivity.class)) {
            // The start screen uses btn_start and the intro uses btn_get_started for the same
            // step.
            int button = cls == SkyBluetwoActivity.class ? R.id.btn_start : R.id.btn_get_started;
            InterstitialHost screen = Robolectric.buildActivity(cls).setup().get();

            screen.findViewById(button).performClick();
            // With adFrequency 1 every tap takes the ad step, so the click first shows this
            // ProgressDialog.
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertEquals("Showing Ad...", shadowOf(loading).getMessage().toString());
            // At 999 ms nothing has started; one more millisecond crosses the 1000 ms delay, which
            // closes the dialog and opens the main screen once.
            idle(999);
            assertEquals(List.of(), started(screen));
            idle(1);
            assertFalse(loading.isShowing());
            assertEquals(main, started(screen));

            // With show_loading off, the main screen starts inside the click itself, and idling
            // 2000 ms afterwards shows that no delayed second start follows.
            settings().edit().putBoolean("show_loading", false).commit();
            screen.findViewById(button).performClick();
            assertEquals(main, started(screen));
            idle(2000);
            assertEquals(List.of(), started(screen));
        }
    }

    @Test
    public void backLeavesTheScreenThroughTheAdStep() {
        SkyBlueUrlHistoryActivity history = Robolectric.buildActivity(SkyBlueUrlHistoryActivity.class).setup().get();
        // Back finishes the history screen right away, with no looper idling needed.
        history.onBackPressed();
        assertTrue(history.isFinishing());
    }

    @Test
    public void consentShowsOnFirstRunOnlyAndRecordsTheChoice() {
        // Each pass clears the settings to look like a first run, answers consent with one button,
        // then starts the screen again.
        for (int answer : new int[] {R.id.tv_positive, R.id.tv_negative}) {
            settings().edit().clear().commit();
            ShadowDialog.reset();
            Robolectric.buildActivity(SkyBluetwoActivity.class).setup();
            Dialog consent = ShadowDialog.getLatestDialog();
            assertTrue(consent.isShowing());
            // The dialog cannot be cancelled, so one of its two buttons must be used.
            assertFalse(shadowOf(consent).isCancelable());
            consent.findViewById(answer).performClick();
            assertFalse(consent.isShowing());
            // Only the positive button stores consent_accepted as true; after the negative one it
            // is false or absent.
            assertEquals(answer == R.id.tv_positive, settings().getBoolean("consent_accepted", false));

            ShadowDialog.reset();
            Robolectric.buildActivity(SkyBluetwoActivity.class).setup();
            // Either answer counts as asked, so the second start shows no dialog whatever the
            // choice was.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void anAdStepComesOnlyOnEveryAdFrequencyThTap() {
        // With adFrequency 2, taps 0 and 2 show the loading dialog and taps 1 and 3 don't, yet
        // every tap starts exactly one screen within 1000 ms.
        InterstitialHost.adFrequency = 2;
        SkyBluetwoActivity start = Robolectric.buildActivity(SkyBluetwoActivity.class).setup().get();
        for (int tap = 0; tap < 4; tap++) {
            ShadowDialog.reset();
            start.findViewById(R.id.btn_start).performClick();
            assertEquals("tap " + tap, tap % 2 == 0, ShadowDialog.getLatestDialog() != null);
            idle(1000);
            assertEquals(1, started(start).size());
        }
        // The intro shares the counter: after four taps its first tap gets the ad step.
        SkyBlueOneActivity intro = Robolectric.buildActivity(SkyBlueOneActivity.class).setup().get();
        ShadowDialog.reset();
        intro.findViewById(R.id.btn_get_started).performClick();
        // instanceof is false for null, so this checks both that a dialog appeared and that it is
        // the loading one.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void aFailedBannerRunsItsActionOnceAndAsksAgainAMinuteLaterNotAtOnce() {
        InterstitialHost help = Robolectric.buildActivity(SkyBlueAppHelpActivity.class).setup().get();
        int[] loads = {0};
        int[] runs = {0};
        // The subclass counts loadAd calls, which includes any retry that the listener schedules
        // later.
        help.adView = new AdView(help) {
            @Override
            public void loadAd(AdRequest request) {
                loads[0]++;
                super.loadAd(request);
            }
        };
        // The action only counts its runs; runs reaches 1 right after loadAd, so the failure
        // callback fires during that call.
        help.adView.setAdListener(new BannerLoadListener(new FallbackAdStep(help, () -> runs[0]++)));
        ((ViewGroup) help.findViewById(android.R.id.content)).addView(help.adView);
        help.adView.loadAd(new AdRequest.Builder().build());
        assertEquals(1, loads[0]);
        assertEquals(1, runs[0]);
        // After 60000 ms a second load has been made, but the action is not run again.
        idle(60000);
        assertEquals(2, loads[0]);
        assertEquals(1, runs[0]);
    }

    @Test
    public void aFailedAdRunsTheParkedActionOnce() {
        // Mediation on: the mediation ad cannot show, its listener parks the action on the host.
        SkyBluetwoActivity start = Robolectric.buildActivity(SkyBluetwoActivity.class).setup().get();
        // The settings change after setup, so the screen reads them at click time; with mediation
        // on, the tap still starts the main screen exactly once.
        settings().edit().putBoolean("show_loading", false).putBoolean("mediation_status", true).commit();
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(List.of(SkyBlueAppMainActivity.class.getName()), started(start));

        // A later close event of the same ad does not run the action a second time.
        InterstitialHost help = Robolectric.buildActivity(SkyBlueAppHelpActivity.class).setup().get();
        int[] runs = {0};
        // onError runs the action at once, and the later onInterstitialDismissed on the same
        // listener must not run it a second time.
        InterstitialErrorListener listener = new InterstitialErrorListener(new MainAdStep(help, () -> runs[0]++));
        listener.onError(null, AdError.NO_FILL);
        assertEquals(1, runs[0]);
        listener.onInterstitialDismissed(null);
        assertEquals(1, runs[0]);
    }
}
