// Stand-in for IronSource's com.ironsource.mediationsdk.IronSource (interstitial members only), in the
// package the app's code gives IronSource (d.h.d). No ad ever fills: a load reports load-failed and
// a show with no ad reports show-failed to the listener, as the real SDK does.
package d.h.d;

import android.app.Activity;

import d.h.d.r1.c;
import d.h.d.t1.g_2;

public class IronSource {
    private static g_2 listener;

    public static void init(Activity activity, String appKey) {
    }

    public static void setInterstitialListener(g_2 interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        if (listener != null) {
            listener.a(new c(509, "No ads to show"));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        if (listener != null) {
            listener.c(new c(509, "No ads to show"));
        }
    }
}
