/*
 * Item-click listener for PromptToneSettingActivity's tone list. Choosing a different tone shows
 * loading and builds a ResultDispatcher around a SettingResultCallback3. For IoT type 3 devices,
 * it sends the tone position to the current device's config through IotCloudManager. For other
 * device types it only hides loading again.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.FenrofenIotManager;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;

public final class PromptToneItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PromptToneSettingActivity activity;

    public PromptToneItemClickListener(PromptToneSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PromptToneSettingActivity activity = this.activity;
        // Tapping the tone that is already selected is ignored, and no request is sent.
        if (position != activity.selectedTone) {
            activity.setLoadingVisible(true);
            DeviceManager deviceManager = DeviceManager.getInstance();
            // The callback is given the chosen position, so the reply can be tied to the tone that
            // was requested.
            SettingResultCallback3 callback = new SettingResultCallback3(activity, position, 9);
            FenrofenIotManager.getInstance();
            int iotType = deviceManager.cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            // The dispatcher holds the device manager, the position and the callback, and is
            // handed to the config call as its result handler.
            ResultDispatcher dispatcher = new ResultDispatcher(deviceManager, position, callback, 14);
            // The prompt tone command is only sent to IoT type 3 devices
            if (iotType == 3) {
                // The parameters are built from the tone position and the key "394".
                SafeJsonObject params = StringFormatter.mapOf(position, "394");
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, dispatcher, params);
            } else {
                // For other IoT types, loading is hidden with no command sent and selectedTone
                // unchanged.
                activity.dismissLoading();
            }
        }
    }
}
