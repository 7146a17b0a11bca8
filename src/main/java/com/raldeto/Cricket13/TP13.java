package com.raldeto.Cricket13;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.onesignal.OneSignal;

import java.util.Objects;

public class TP13 extends Application {

    @Override
    public void onCreate() {
        // OneSignal.mInitBuilder is replaced by this builder below, and the builder's context is
        // read out and cleared before the lookup in the try block.
        OneSignal.Builder builder = new OneSignal.Builder(this);
        builder.mDisplayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.mUnsubscribeWhenNotificationsAreDisabled = true;
        // Throws if OneSignal.mInitBuilder is still null at this point, so onCreate fails unless it
        // was already set.
        Objects.requireNonNull(OneSignal.mInitBuilder);
        OneSignal.mInitBuilder = builder;
        Context context = builder.mContext;
        builder.mContext = null;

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
            OneSignal.Builder initBuilder = OneSignal.mInitBuilder;
            OneSignal.init(context, googleProjectNumber, oneSignalAppId, initBuilder.mNotificationOpenedHandler, initBuilder.mNotificationReceivedHandler);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        super.onCreate();
    }
}
