/*
 * Reads the force-keep-alive flag from PreferenceUtils, which is initialised with the application
 * instance on every call.
 */
package com.fenrofen.base.util;

import com.fenrofen.base.app.FenrofenApplication;

public class KeepUtils {
    public static boolean isKeepAlive() {
       return PreferenceUtils.getInstance().init(FenrofenApplication.getInstance()).getForceKeepAlive();
    }
}
