package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubBackend;

import java.time.Duration;

import net.client.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of starting the app, with Robolectric as the host: brings up the stand-in
 * backend, lets Robolectric create the Application (TP13) from the manifest, launches the
 * launcher activity, runs the main looper through its waits and follows each screen it starts,
 * printing the screen's name and the texts it shows. Ends when a screen waits for the user.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubBackend server = StubBackend.start(0);
        // The base URL is set before ApiClient.reset() so that the client built next reads it.
        System.setProperty("api.base.url", server.baseUrl());
        ApiClient.reset();
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Dialog shown = null;
            // At most 10 screens, so screens that keep starting each other still end the run.
            for (int screens = 0; intent != null && screens < 10; screens++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                intent = null;
                // Up to 100 rounds of 20 ms real sleep and 100 ms of looper time. That is about 2
                // s real and 10 s looper per screen before it counts as waiting for the user.
                for (int i = 0; i < 100 && intent == null; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                System.out.println("== " + activity.getClass().getSimpleName());
                print(activity.getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Comparing with the last printed dialog keeps a dialog that is still showing from
                // being printed once per screen.
                if (dialog != null && dialog.isShowing() && dialog != shown) {
                    shown = dialog;
                    System.out.println("   [dialog]");
                    print(dialog.getWindow().getDecorView());
                }
            }
        } finally {
            // The server is stopped even when a screen throws.
            server.stop();
        }
    }

    private static void print(View view) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
