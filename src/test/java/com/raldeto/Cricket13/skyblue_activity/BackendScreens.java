package com.raldeto.Cricket13.skyblue_activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import backend.StubBackend;
import net.client.ApiClient;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** Base of the screen tests: the stand-in backend runs for each test, with the API client pointed at it. */
public abstract class BackendScreens {

    protected StubBackend server;

    @Before
    public void startBackend() throws Exception {
        server = StubBackend.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        // Retrofit is cached, so without a reset the client would keep the previous test's server.
        ApiClient.reset();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Points the API client at a path the backend answers with 404, so each reply comes without a body. */
    void answerWithHttpErrors() {
        // Every path then starts with missing/, which the backend does not serve.
        System.setProperty("api.base.url", server.baseUrl() + "missing/");
        ApiClient.reset();
    }

    /** Points the API client at a port where nothing listens, so each call fails. */
    static void answerNothing() throws IOException {
        // The port comes from a server that is stopped at once, so the port is known but nothing
        // answers on it.
        StubBackend closed = StubBackend.start(0);
        System.setProperty("api.base.url", closed.baseUrl());
        closed.stop();
        ApiClient.reset();
    }

    /** Runs the main looper, while the server answers on its own threads, until done holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The loop allows up to 500 rounds of 20 ms looper time plus 10 ms real sleep, about 5 s
        // of wall time, before the assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper (and draws the screen, which moves the drawer) until done holds. */
    static void idleUntil(Activity screen, BooleanSupplier done) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // The loop allows up to 300 rounds, about 3 s of real time. Each round also draws the
        // decor view so that drawer animations advance.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.getWindow().getDecorView().draw(canvas);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
