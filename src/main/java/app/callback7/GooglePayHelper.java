/*
 * Looks up the Google Pay service through an ARouter route path on every call to
 * getGooglePayService and casts the navigation result to IGooglePayService.
 */
package app.callback7;

import com.fenrofen.base.google.IGooglePayService;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class GooglePayHelper {
    public static IGooglePayService getGooglePayService() {
        ARouter.getInstance();
        return (IGooglePayService) ARouter.getInstance().build("/module_google_pay/google/service").navigation();
    }
}
