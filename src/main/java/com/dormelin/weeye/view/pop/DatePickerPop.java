/*
 * Popup whose confirm view sends the picked index to the current camera as a device setting; any
 * click closes it.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.datepicker.OooO0OO_2;
import com.dormelin.weeye.view.activity.setting.PetTeaseSettingActivity;
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher;
import com.dormelin.weeye.view.activity.setting.SettingResultCallback2;

import app.encoding.StringFormatter;
import app.callback11.DeviceManager;
import app.callback11.DeviceParamCallback;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.json.SafeJsonObject;

public final class DatePickerPop extends PopupWindow implements View.OnClickListener {
    public View cancelView;
    public View confirmView;
    public OooO0OO_2 datePicker;
    public SettingCallbackDispatcher listener;
    public View rootView;

    public DatePickerPop(Context context) {
        super(context);
        return;
    }

    @Override
    public final void onClick(View view) {
        // Only a confirm click with a listener set sends anything; cancel or any other view falls
        // through to dismiss.
        if(listener != null && view == confirmView){
            // Takes the first element of datePicker.OooO0O0() as a zero-based index, which is sent
            // as index + 1, so index 0 goes out as 1.
            int index = datePicker.OooO0O0()[0];
            SettingCallbackDispatcher callback = listener;
            // The listener's target must be a PetTeaseSettingActivity, or this cast throws
            // ClassCastException.
            PetTeaseSettingActivity activity = (PetTeaseSettingActivity)callback.getTarget();
            activity.setLoadingVisible(true);
            DeviceManager manager = DeviceManager.getInstance();
            SettingResultCallback2 resultCallback = new SettingResultCallback2(activity, index, 7);
            UserRequestManager.getInstance();
            String snNum = manager.cameraInfo.getSnNum();
            DeviceParamCallback paramCallback = new DeviceParamCallback(manager, index + 1,
                    resultCallback, 1);
            SafeJsonObject params = StringFormatter.mapOf(index + 1, "293");
            // Sends, for the current camera's serial number, the params that StringFormatter.mapOf
            // builds from index + 1 and "293", with DeviceParamCallback given the same index + 1
            // and resultCallback.
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum,
                paramCallback, params);
        }

        this.dismiss();
    }
}
