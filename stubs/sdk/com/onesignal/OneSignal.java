// Stand-in for OneSignal 3.x (com.onesignal.OneSignal; the SDK is not served): the members the
// app's TP13 uses. mInitBuilder is never null, as in OneSignal, and init(...) does nothing here
// since no push service may be contacted.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder mInitBuilder = new Builder(null);

    public static void init(Context context, String googleProjectNumber, String oneSignalAppId,
                            Object notificationOpenedHandler, Object notificationReceivedHandler) {
    }

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public static class Builder {
        public Context mContext;
        public Object mNotificationOpenedHandler;
        public Object mNotificationReceivedHandler;
        public boolean mUnsubscribeWhenNotificationsAreDisabled;
        public OSInFocusDisplayOption mDisplayOption;

        public Builder(Context context) {
            mContext = context;
        }
    }
}
