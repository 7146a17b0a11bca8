// Stand-in for an internal string encoder of the IronSource SDK (d.h.* in the app), obfuscated as
// d.h.f.p.g_2 (the SDK is not served). Only the member the app calls: b URL-encodes a value.
package d.h.f.p;

import android.net.Uri;

public class g_2 {
    public static String b(String value) {
        return Uri.encode(value);
    }
}
