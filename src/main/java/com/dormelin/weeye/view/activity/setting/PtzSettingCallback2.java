/*
 * Receives the result of a PTZ setting request for PtzSettingActivity, and the mode ties it to one
 * setting: 0 for PTZ mode, 1 for the battery limit, any other value for the multiple setting. On
 * success the carried item becomes the activity's current item and the matching view is refreshed.
 * On error a failure toast is shown, and modes other than 0 refresh their text. Each branch first
 * checks that the activity is not finishing or destroyed, so a late reply touches no UI.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.view.adapter.ItemSelectTwoAdapter;

import app.callback.device.ResultCallback;

public final class PtzSettingCallback2 implements ResultCallback 
{
    public final int mode;
    public final PtzSettingActivity activity;
    /**
     * The item the request tried to apply. It is adopted only in onSuccess, so after a failure the
     * activity's current item stays as it was.
     */
    public final SettingItemInfo info;

    public PtzSettingCallback2(PtzSettingActivity activity, SettingItemInfo info, int m) 
    {
        this.mode = m;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onError2(int code, String message) {
        switch (this.mode) {
        case 0:
        {
	        PtzSettingActivity a = this.activity;
	
	        // Mode 0 refreshes nothing on failure, because this callback moves the PTZ mode
	        // adapter's selection only on success.
	        if (!a.isFinishingOrDestroyed()) {
	            a.dismissLoading();
	            a.showToast(R.string.toast_setting_fail);
	        }
	
	        return;
        }
        case 1:
        {
	        PtzSettingActivity a = this.activity;
	
	        if (!a.isFinishingOrDestroyed()) {
	            a.dismissLoading();
	            a.showToast(R.string.toast_setting_fail);
	            a.updateBatteryLimitText();
	        }
	
	        return;
        }
	        
        default:
        {
	        PtzSettingActivity a = this.activity;
	
	        if (!a.isFinishingOrDestroyed()) {
	            a.dismissLoading();
	            a.showToast(R.string.toast_setting_fail);
	            a.updateMultipleText();
	        }
	        return;
        }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
        case 0:
        {
	        PtzSettingActivity a = this.activity;
	
	        if (!a.isFinishingOrDestroyed()) {
	            // The item is stored before the adapter is pointed at it, so both hold the new
	            // selection when the list redraws.
	            a.ptzModeItem = this.info;
	            a.dismissLoading();
	            ItemSelectTwoAdapter adapter = a.ptzModeAdapter;
	
	            adapter.selectedItem = a.ptzModeItem;
	            adapter.notifyDataSetChanged();
	            a.showToast(R.string.toast_set_success);
	        }
	        return;
        }
	    case 1:
	    {
	        PtzSettingActivity a = this.activity;
	
	        if (!a.isFinishingOrDestroyed()) {
	            a.batteryLimitItem = this.info;
	            a.dismissLoading();
                a.showToast(R.string.toast_set_success);
                a.updateBatteryLimitText();
	        }
	
	        return;
	    }
        default:
        {
        	PtzSettingActivity a = this.activity;
	
	        if (!a.isFinishingOrDestroyed()) {
	            a.multipleItem = this.info;
	            a.dismissLoading();
                a.showToast(R.string.toast_set_success);
                a.updateMultipleText();
	        }
	        return;
        }
        }
    }
}
