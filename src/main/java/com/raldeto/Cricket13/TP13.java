package com.raldeto.Cricket13;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import d.l.f2;

import java.util.Objects;

public class TP13 extends Application {

    @Override
    public void onCreate() {
        // f2.G is replaced by this builder below, and the builder's context is read out and
        // cleared before the lookup in the try block.
        f2.g_2 builder = new f2.g_2(this, null);
        builder.e = f2.n.Notification;
        builder.d_4 = true;
        // Throws if f2.G is still null at this point, so onCreate fails unless f2.G was already
        // set.
        Objects.requireNonNull(f2.G);
        f2.G = builder;
        Context context = builder.a;
        builder.a = null;

        try {
            ApplicationInfo application_info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = application_info.metaData;
            // metaData is null when the manifest declares no meta-data; the exception that follows
            // is caught below.
            String googleProjectNumber = metaData.getString("onesignal_google_project_number");
            // Drops the first four characters only when more than four exist. For example, a
            // nine-character value keeps its last five. Null or short values pass through
            // unchanged.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                googleProjectNumber = googleProjectNumber.substring(4);
            String oneSignalAppId = metaData.getString("onesignal_app_id");
            f2.g_2 initBuilder = f2.G;
            f2.s(context, googleProjectNumber, oneSignalAppId, initBuilder.b, initBuilder.c);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        super.onCreate();
    }
}
