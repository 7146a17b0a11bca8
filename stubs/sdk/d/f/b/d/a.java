// Stand-in for an obfuscated static utility of an ad SDK that the app calls as d.f.b.d.a: U(tag, msg)
// logs, o0() (called when an IronSource interstitial closes) has nothing to do here.
package d.f.b.d;

import android.util.Log;

public class a {

    public static void U(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void o0() {
    }
}
