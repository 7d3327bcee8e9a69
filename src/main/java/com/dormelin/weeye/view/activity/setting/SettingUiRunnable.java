/*
 * Performs a UI update for one of several screens, chosen by kind: error toasts after failed mode
 * writes, sizing of the cloud plan web view, reloading cloud service info, opening the video
 * screen, or moving the chime volume indicator. target and extra hold whatever that kind needs.
 * The specialised constructors set kinds 5, 6 and 9 themselves, and for the cloud status screens
 * they wrap the second activity in a WeakReference.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.DisplayUtils;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import logging.AppLogger;
import app.dispatch3.ThreadLocalHolder;
import app.util.CommonUtils3;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.lang.ref.WeakReference;

public final class SettingUiRunnable implements Runnable {
    public final Object extra;
    public final int kind;
    public final Object target;

    /**
     * General form: the caller supplies kind and the objects that the matching case casts target
     * and extra to.
     */
    public SettingUiRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    public SettingUiRunnable(CloudStatusActivity cloudStatusActivity, CloudStatusActivity cloudStatusActivity2) {
        this.kind = 6;
        this.target = cloudStatusActivity;
        this.extra = new WeakReference(cloudStatusActivity2);
    }

    public SettingUiRunnable(CloudStatus2Activity cloudStatus2Activity, CloudStatus2Activity cloudStatus2Activity2) {
        this.kind = 5;
        this.target = cloudStatus2Activity;
        this.extra = new WeakReference(cloudStatus2Activity2);
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (i) {
            // Kinds 0 to 2 come from failed AOV work-mode writes: the loader is hidden, and the
            // error text passed as extra is shown as a toast.
            case 0:
                AovWorkModeCallback aovWorkModeCallback = (AovWorkModeCallback) obj;
                aovWorkModeCallback.activity.dismissLoading();
                aovWorkModeCallback.activity.showToast((String) obj2);
                return;
            case 1:
                AovWorkModeCallback aovWorkModeCallback2 = (AovWorkModeCallback) obj;
                aovWorkModeCallback2.activity.dismissLoading();
                aovWorkModeCallback2.activity.showToast((String) obj2);
                return;
            case 2:
                AovWorkModeCallback aovWorkModeCallback3 = (AovWorkModeCallback) obj;
                aovWorkModeCallback3.activity.dismissLoading();
                aovWorkModeCallback3.activity.showToast((String) obj2);
                return;
            case 3:
                SettingResultCallback3 settingResultCallback3 = (SettingResultCallback3) obj;
                ((BatteryManagerTotalActivity) settingResultCallback3.activity).dismissLoading();
                ((BatteryManagerTotalActivity) settingResultCallback3.activity).showToast((String) obj2);
                return;
            case 4:
                // extra is a Boolean. True makes the web view fill its parent (-1 is MATCH_PARENT)
                // on an opaque white background with no margins. False makes it a 50 dp strip with
                // a transparent background, raised 50 dp from the bottom for subscribers and 16 dp
                // otherwise.
                CloudPlanActivity cloudPlanActivity = (CloudPlanActivity) obj;
                cloudPlanActivity.webView.setVisibility(0);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cloudPlanActivity.webView.getLayoutParams();
                if (((Boolean) obj2).booleanValue()) {
                    WebView webView = cloudPlanActivity.webView;
                    Resources resources = cloudPlanActivity.getResources();
                    ThreadLocal threadLocal = ThreadLocalHolder.sharedLocal;
                    webView.setBackgroundColor(resources.getColor(R.color.bg_color_white, null));
                    cloudPlanActivity.webView.getBackground().setAlpha(255);
                    marginLayoutParams.width = -1;
                    marginLayoutParams.height = -1;
                    marginLayoutParams.setMargins(0, 0, 0, 0);
                } else {
                    marginLayoutParams.width = -1;
                    marginLayoutParams.height = DisplayUtils.dpToPxInt(50, cloudPlanActivity);
                    if (cloudPlanActivity.isSubscribe) {
                        marginLayoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPxInt(50, cloudPlanActivity));
                    } else {
                        marginLayoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPxInt(16, cloudPlanActivity));
                    }
                    cloudPlanActivity.webView.setBackgroundColor(0);
                    cloudPlanActivity.webView.getBackground().setAlpha(0);
                }
                // The edited params are set back on the view so the new size and margins take
                // effect.
                cloudPlanActivity.webView.setLayoutParams(marginLayoutParams);
                return;
            case 5:
                CloudStatus2Activity cloudStatus2Activity = (CloudStatus2Activity) obj;
                AppLogger.logWarn(cloudStatus2Activity.className, "--->requestActive--5");
                CloudStatus2Activity cloudStatus2Activity2 = (CloudStatus2Activity) ((WeakReference) obj2).get();
                // refreshDeviceList runs before the liveness check, so it happens even when the
                // fetch below is skipped.
                cloudStatus2Activity.refreshDeviceList();
                // The fetch is skipped when the weakly held activity has been collected or the
                // target is destroyed or finishing.
                if (cloudStatus2Activity2 == null || cloudStatus2Activity.isDestroyed() || cloudStatus2Activity.isFinishing()) {
                    return;
                }
                cloudStatus2Activity.setLoadingVisible(true);
                cloudStatus2Activity.fetchCloudServiceInfo();
                return;
            case 6:
                CloudStatusActivity cloudStatusActivity = (CloudStatusActivity) obj;
                CloudStatusActivity cloudStatusActivity2 = (CloudStatusActivity) ((WeakReference) obj2).get();
                if (cloudStatusActivity2 == null || cloudStatusActivity.isDestroyed() || cloudStatusActivity.isFinishing()) {
                    return;
                }
                cloudStatusActivity.setLoadingVisible(true);
                cloudStatusActivity.fetchCloudServiceInfo();
                return;
            // A motion screen failure uses showErrorMessage rather than a toast.
            case 7:
                SettingResultCallback3 settingResultCallback32 = (SettingResultCallback3) obj;
                ((MotionActivity) settingResultCallback32.activity).dismissLoading();
                ((MotionActivity) settingResultCallback32.activity).showErrorMessage((String) obj2);
                return;
            // extra is the Bundle to send, and with no cameraInfo the navigation is skipped.
            // Otherwise the bundle gets the camera, type 0 and IS_DELAY_INIT, and the video route
            // opens with request code 10.
            case 8:
                UiSwitchActivity uiSwitchActivity = (UiSwitchActivity) obj;
                Bundle bundle = (Bundle) obj2;
                CameraInfo cameraInfo = uiSwitchActivity.cameraInfo;
                if (cameraInfo != null) {
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    bundle.putInt("type", 0);
                    bundle.putBoolean("IS_DELAY_INIT", true);
                    CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, uiSwitchActivity, 10);
                    return;
                }
                return;
            // Kind 9 and any unmatched kind: the indicator position is the jingle volume minus
            // one, so volume 3 selects position 2.
            default:
                ((IndicatorView) obj2).setIndicatorPos(((DeviceParams) obj).getJingleVolume() - 1);
                return;
        }
    }

    /**
     * Note the swap: the IndicatorView is stored as extra and the DeviceParams as target, which
     * matches the casts in the default case.
     */
    public SettingUiRunnable(IndicatorView indicatorView, DeviceParams deviceParams) {
        this.kind = 9;
        this.extra = indicatorView;
        this.target = deviceParams;
    }
}
