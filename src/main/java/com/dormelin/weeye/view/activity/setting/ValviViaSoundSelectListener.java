/*
 * Reacts to a tap on a sound in ValviViaSoundActivity's list by sending the chosen sound's URL to
 * the device. The tap marks the item as pending and highlighted, shows loading, then picks a path.
 * Devices reporting plm above 0 go through the IoT cloud, and the others go through
 * DeviceManager.setH265EnableText. A ValviViaSoundCallback in mode 0 or 1 receives the result.
 */
package com.dormelin.weeye.view.activity.setting;

import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.VoicePetMailInfo;

import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;

import app.json.SafeJsonObject;

import app.ui.adapter.OnIndexClickListener;

public final class ValviViaSoundSelectListener implements OnIndexClickListener {

    public final ValviViaSoundActivity activity;

    public ValviViaSoundSelectListener(ValviViaSoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexClick(int position) {
        ValviViaSoundActivity activity = this.activity;
        // Tapping the sound that is already selected, or tapping while showPetOption is false,
        // does nothing.
        if (activity.selectedIndex == position
                || !activity.showPetOption) {
            return;
        }
        // selectedIndex is left unchanged here, so the earlier choice stays recorded while the
        // request is pending.
        activity.pendingIndex = position;
        activity.soundAdapter.selectedPosition = position;
        activity.soundAdapter.notifyDataSetChanged();
        String url = ((VoicePetMailInfo.VoiceMailsDTO) activity.soundItems.get(position)).getUrl();
        activity.setLoadingVisible(true);
        BaseDeviceInfo device = activity.cameraInfo;
        // Devices with plm above 0 are set through the IoT cloud under key 860, but only when
        // iotType is 3. For other IoT types no request is sent and the previous choice is shown again.
        if (device != null && device.getPlm() > 0) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            ValviViaSoundCallback callback = new ValviViaSoundCallback(activity, 0);
            deviceManager.getClass();
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            // The type and serial come from DeviceManager's own cameraInfo, not from the
            // activity's device checked above.
            int iotType = deviceManager.cameraInfo.getIotType();
            String iotSn = deviceManager.cameraInfo.getSnNum();
            ChimeSongCallback iotCallback = new ChimeSongCallback(deviceManager, url, callback, 17);
            userRequestManager.getClass();
            if (iotType == 3) {
                SafeJsonObject devParams = new SafeJsonObject();
                SafeJsonObject pet = new SafeJsonObject();
                pet.put("url", url);
                // The pet object is stored as a JSON string under "860", giving a payload shaped
                // like {"860":"{\"url\":\"...\"}"}.
                devParams.put("860", pet.toString());
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(iotSn, iotCallback, devParams);
            } else {
                activity.dismissLoading();
                activity.soundAdapter.selectedPosition = activity.selectedIndex;
                activity.soundAdapter.notifyDataSetChanged();
            }
        } else {
            DeviceManager.getInstance().setH265EnableText(url, new ValviViaSoundCallback(activity, 1));
        }
    }
}
