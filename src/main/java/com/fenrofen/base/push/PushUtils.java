/*
 * Works out which push channel this device can use by pairing each vendor SDK's own support check
 * with a ROM or brand check from RomUtil, so both must agree before a vendor channel is chosen.
 * Each method is stateless: it takes a Context and returns a boolean. Callers can test the
 * channels in any order.
 */
package com.fenrofen.base.push;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.heytap.msp.push.HeytapPushManager;
import com.fenrofen.base.util.RomUtil;
import com.fenrofen.sdk.utils.Logger;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushUtils {

    /**
     * Returns true only when GoogleApiAvailability reports SUCCESS; any other result code gives
     * false. The outcome is logged either way.
     */
    public static boolean isSupportGooglePlay(Context context) {
        boolean isSupportGoogle = false;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            isSupportGoogle = true;
        }
        Logger.i("tag", "push-isSupportGooglePlay: " + isSupportGoogle);
        return isSupportGoogle;
    }


    /**
     * Looks up the package com.huawei.hwid and requires its version code to be strictly above
     * 20503300. On API 28 and up it reads the long version code, and below that the int field. If
     * the package is missing, NameNotFoundException is logged and the method returns false.
     */
    private static boolean isEnableVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo("com.huawei.hwid", 0);
            if (info != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return info.getLongVersionCode() > 20503300;
                } else {
                    return info.versionCode > 20503300;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(PushUtils.class.getName(), e.getMessage());
        }
        return false;
    }

    public static boolean isSuportHuaweiPush(Context mContext) {
        if (isEnableVersion(mContext) && RomUtil.isEmui()) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean isSupportXiaomiPush(Context mContext) {
        return MiPushClient.shouldUseMIUIPush(mContext) && RomUtil.isMiui();
    }


    public static boolean isSupportOppoPush(Context context) {
        // OnePlus devices are accepted as well as Oppo ROMs. The brand is compared without regard
        // to case, so "oneplus" also matches.
        return HeytapPushManager.isSupportPush(context) && (RomUtil.isOppo() || "OnePlus".equalsIgnoreCase(Build.BRAND));
    }

    public static boolean isSupportVivoPush(Context context) {
        return PushClient.getInstance(context).isSupport() && RomUtil.isVivo();
    }
}
