// Stand-in for MoPub's com.mopub.common.MoPub. Initialisation contacts nothing; like the real SDK it
// reports to the listener on every call, also when already initialised.
package com.mopub.common;

import android.content.Context;

public class MoPub {

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }
}
