/*
 * Handles a result event for one of four settings screens, chosen by an integer mode fixed at
 * construction. Modes 0 and 1 read a BaseData result from the two deployment-time screens: on
 * success they show a success toast and close the screen, otherwise they show a failure toast.
 * Mode 2 does the same for the device password screen, but first dismisses its loading indicator.
 * Any other mode takes an EmptyStateF event and reloads the location list.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseData;

import app.EmptyStateF;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.AppLogger;

public final class ActivityResultFunction implements Function1 {
    public final BaseActivity mActivity;
    public final int mMode;

    /**
     * The mode must match the runtime type of the activity passed in, because invoke casts
     * mActivity by mode and a mismatch throws ClassCastException.
     */
    public ActivityResultFunction(BaseActivity baseActivity, int i) {
        this.mMode = i;
        this.mActivity = baseActivity;
    }

    // The mode selects which activity type mActivity holds.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mMode) {
            case 0:
                DeploymentTimeActivity deploymentTimeActivity2 = (DeploymentTimeActivity) this.mActivity;
                BaseData event = (BaseData) obj;
                int i = DeploymentTimeActivity.DEFAULT_FLAG;
                if (event.isSuccess()) {
                    deploymentTimeActivity2.showToastMessage(deploymentTimeActivity2.getString(R.string.toast_set_success));
                    // The screen is closed only on success, so after a failure the user stays on
                    // it and can try again.
                    deploymentTimeActivity2.finish();
                } else {
                    deploymentTimeActivity2.showToastMessage(deploymentTimeActivity2.getString(R.string.toast_setting_fail));
                }
                // Function1 must return an object, so each branch returns the Kotlin Unit
                // singleton.
                return Unit.INSTANCE;
            case 1:
                DeploymentTimeForMultiActivity deploymentTimeForMultiActivity = (DeploymentTimeForMultiActivity) this.mActivity;
                BaseData event2 = (BaseData) obj;
                int i2 = DeploymentTimeForMultiActivity.DEFAULT_FLAG;
                if (event2.isSuccess()) {
                    deploymentTimeForMultiActivity.showToastMessage(deploymentTimeForMultiActivity.getString(R.string.toast_set_success));
                    deploymentTimeForMultiActivity.finish();
                } else {
                    deploymentTimeForMultiActivity.showToastMessage(deploymentTimeForMultiActivity.getString(R.string.toast_setting_fail));
                }
                return Unit.INSTANCE;
            case 2:
                DevicePwdActivity devicePwdActivity = (DevicePwdActivity) this.mActivity;
                BaseData event3 = (BaseData) obj;
                int i3 = DevicePwdActivity.DEFAULT_FLAG;
                // Loading is dismissed before the result is checked, so the spinner clears on both
                // success and failure.
                devicePwdActivity.dismissLoading();
                if (event3.isSuccess()) {
                    devicePwdActivity.showToast(R.string.toast_set_success);
                    devicePwdActivity.finish();
                } else {
                    devicePwdActivity.showToast(R.string.toast_fail);
                }
                return Unit.INSTANCE;
            default:
                // The default branch takes every mode other than 0 to 2, such as 3 or -1, and the
                // argument must then be an EmptyStateF.
                LocationManagerActivity locationManagerActivity = (LocationManagerActivity) this.mActivity;
                EmptyStateF event4 = (EmptyStateF) obj;
                int i4 = LocationManagerActivity.DEFAULT_FLAG;
                AppLogger.logWarn("TAG", "subscribeEvent: 刷新成功");
                locationManagerActivity.refreshLocations();
                return Unit.INSTANCE;
        }
    }
}
