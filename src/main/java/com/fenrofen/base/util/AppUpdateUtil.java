package com.fenrofen.base.util;

import android.app.Activity;

import app.util.CommonUtils2;

/**
 * Sends the user to an app store page for this app; which store opens follows the
 * APP_STORE_CHANNEL meta-data of the manifest.
 */
public final class AppUpdateUtil {

    private AppUpdateUtil() {
    }

    /**
     * Opens this app's page in the store named by the APP_STORE_CHANNEL meta-data. Nothing opens
     * when that store is not installed.
     */
    public static void goAppStore(Activity activity) {
        app.util.CommonUtils.openAppMarket(activity, activity.getPackageName(), CommonUtils2.getMetaData(activity, "APP_STORE_CHANNEL"));
    }
}
