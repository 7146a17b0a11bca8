// Stand-in for Google Play services' com.google.android.gms.dynamic.IObjectWrapper (not served).
// Only the member the app calls: Stub.asInterface gives the binder's local IObjectWrapper, or null.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    abstract class Stub extends android.os.Binder implements IObjectWrapper {
        public static IObjectWrapper asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return iin instanceof IObjectWrapper ? (IObjectWrapper) iin : null;
        }
    }
}
