/*
 * Observes a Boolean result for one of two device manager screens. On true it toasts success and
 * closes the screen; on false it toasts a failure and leaves the screen open.
 */
package com.dormelin.weeye.view.activity.device;

import androidx.lifecycle.Observer;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public final class DeviceManagerObserver implements Observer {
    public final int switching_field;
    public final BaseActivity activity;

    public DeviceManagerObserver(BaseActivity baseActivity, int i) {
        this.switching_field = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.switching_field;
        BaseActivity baseActivity = this.activity;
        // Selector 0 expects a DeviceManagerActivity and any other value expects a
        // DeviceManagerForMultiActivity, so the selector must match the activity passed in or the
        // cast throws ClassCastException on the first update.
        switch (i) {
            case 0: {
                DeviceManagerActivity deviceManagerActivity = (DeviceManagerActivity) baseActivity;
                // The if below unboxes this value, so every posted value must be a non-null
                // Boolean; a null would throw NullPointerException.
                Boolean success = (Boolean) obj;
                if (success) {
                    deviceManagerActivity.showToast(deviceManagerActivity.getString(R.string.toast_operation_success));
                    deviceManagerActivity.finish();
                } else {
                    deviceManagerActivity.showToast(deviceManagerActivity.getString(R.string.toast_fail));
                }
                break;
            }
            default: {
                DeviceManagerForMultiActivity multiActivity = (DeviceManagerForMultiActivity) baseActivity;
                Boolean success = (Boolean) obj;
                if (success) {
                    multiActivity.showToast(multiActivity.getString(R.string.toast_operation_success));
                    multiActivity.finish();
                } else {
                    multiActivity.showToast(multiActivity.getString(R.string.toast_fail));
                }
                break;
            }
        }
    }
}
