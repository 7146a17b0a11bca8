/*
 * Robolectric tests check the splash screen's start-up: registering on first launch, logging in
 * with the stored id on later launches, and opening the start screen about three seconds after
 * launch. AppPreferences is reset before each test, and storedId reads the token back from
 * preferences to see what the splash saved. assertStartScreenThreeSecondsAfter advances the looper
 * clock to just before the 3 s mark, checks that nothing has opened yet, then steps on until the
 * start screen opens and the splash finishes. Error replies, unanswered calls and being offline
 * must all end on the start screen, while a login reply with success zero keeps the splash open.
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
import android.os.Looper;
import android.os.SystemClock;

import app.support.AppPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkyBlueSplashActivityTest extends BackendScreens {


    @Before
    public void setUp() throws Exception {
        // Nulls the static field before each test so a preferences object from an earlier test is
        // not reused.
        AppPreferences.prefs = null;
    }

    /**
     * Unlike the player tests' version, this one runs only what is already due without moving the
     * clock, and sleeps 10 ms of real time per round, up to 500 rounds.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String storedId() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).getToken();
    }

    /** Nothing opens within 3 s of the launch; then the start screen opens and the splash finishes. */
    private static void assertStartScreenThreeSecondsAfter(long launch, SkyBlueSplashActivity splash) throws InterruptedException {
        // Moves the looper clock to 2.9 s after launch: with launch at 1000 ms and the clock now
        // at 1200 ms it idles 2700 ms, to 3900 ms; nothing may have started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launch + 2900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Then advances 100 ms per round until a started activity is recorded, which must be the
        // start screen with the splash finishing.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SkyBluetwoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchRegistersAndNextLaunchLogsInWithTheStoredId() throws Exception {
        long launch = SystemClock.uptimeMillis();
        SkyBlueSplashActivity first = Robolectric.buildActivity(SkyBlueSplashActivity.class).setup().get();
        idleUntil(() -> !storedId().isEmpty());
        // First launch registers one user with empty name, email and password fields, and the
        // backend's userid 1 becomes the stored id.
        assertEquals("[{fname=, lname=, email=, password=, userid=1}]", server.users.toString());
        assertEquals("1", storedId());
        assertStartScreenThreeSecondsAfter(launch, first);

        launch = SystemClock.uptimeMillis();
        SkyBlueSplashActivity next = Robolectric.buildActivity(SkyBlueSplashActivity.class).setup().get();
        // The second launch sends only a login with the stored id; the user count stays at 1, so
        // no second registration happens.
        idleUntil(() -> server.logins.size() == 1);
        assertEquals("{userid=1}", server.logins.get(0).toString());
        assertEquals(1, server.users.size());
        assertStartScreenThreeSecondsAfter(launch, next);
    }

    @Test
    public void offlineMovesOnAfterThreeSecondsWithoutACall() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the splash makes no call and saves no id, but still moves on
        // after three seconds.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        long start = SystemClock.uptimeMillis();
        SkyBlueSplashActivity splash = Robolectric.buildActivity(SkyBlueSplashActivity.class).setup().get();
        assertStartScreenThreeSecondsAfter(start, splash);
        assertTrue(server.calls.isEmpty());
        assertEquals("", storedId());
    }

    private static void assertStartScreenOpens() throws InterruptedException {
        SkyBlueSplashActivity splash = Robolectric.buildActivity(SkyBlueSplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        assertEquals(SkyBluetwoActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anErrorReplyOrAFailedCallOpensTheStartScreenAsOfflineDoes() throws Exception {
        // An error reply to registration leaves no stored id; with id 41 saved, neither an error
        // reply nor an unanswered call to login leaves a recorded login, and each run still
        // reaches the start screen.
        answerWithHttpErrors();
        assertStartScreenOpens();
        assertEquals("", storedId());

        new AppPreferences(RuntimeEnvironment.getApplication()).setRegId("41");
        assertStartScreenOpens();
        answerNothing();
        assertStartScreenOpens();
        assertTrue(server.logins.isEmpty());
    }

    @Test
    public void loginAnsweredWithSuccessZeroStaysOnTheSplash() throws Exception {
        new AppPreferences(RuntimeEnvironment.getApplication()).setRegId("41");
        SkyBlueSplashActivity splash = Robolectric.buildActivity(SkyBlueSplashActivity.class).setup().get();
        idleUntil(() -> server.calls.contains("insert_logtable.php"));
        // Gives the login reply 50 rounds to be handled, then ten seconds of looper time, well
        // past the three-second mark.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A reply with success zero records no login and leaves the splash open, with no screen
        // started.
        assertTrue(server.logins.isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
