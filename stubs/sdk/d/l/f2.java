// Stand-in for OneSignal 3.x (com.onesignal.OneSignal) under the names the app's TP13 uses: G is the
// init builder (never null, as in OneSignal), g_2 the Builder, n the in-focus display option, and
// s(...) init, which does nothing here since no push service may be contacted.
package d.l;

import android.content.Context;

public class f2 {
    public static g_2 G = new g_2(null, null);

    public static void s(Context context, String googleProjectNumber, String oneSignalAppId, Object openedHandler, Object receivedHandler) {
    }

    public enum n {
        None, InAppAlert, Notification
    }

    public static class g_2 {
        public Context a;
        public Object b;
        public Object c;
        public boolean d_4;
        public n e;

        public g_2(Context context, Object unused) {
            a = context;
        }
    }
}
