// Stand-in for the Google Mobile Ads SDK's internal logger, obfuscated in the app as
// d.f.b.c.g.a.om (the SDK is not served). Only the member the app calls: zzc logs an error.
package d.f.b.c.g.a;

import android.util.Log;

public class om {
    public static void zzc(String msg, Throwable th) {
        Log.e("Ads", msg, th);
    }
}
