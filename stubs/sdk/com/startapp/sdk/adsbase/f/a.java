// Stand-in for StartApp's internal error reporter com.startapp.sdk.adsbase.f.a: a(context) only
// prints the throwable, since nothing may be sent to StartApp's servers.
package com.startapp.sdk.adsbase.f;

import android.content.Context;

public class a {
    private final Throwable throwable;

    public a(Throwable throwable) {
        this.throwable = throwable;
    }

    public void a(Context context) {
        throwable.printStackTrace();
    }
}
