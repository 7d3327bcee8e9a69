package com.dormelin.weeye.view.activity.setting;

import callback.DeviceCallback;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import message.DeviceMessage;
import sdk.CallbackRegistry;
import sdk.DeviceConnection;

/**
 * The start of {@code CameraSettingActivity.finish()} (src/main/java) as it stood: a message 29 on
 * the presenter's device connection and the clearing of a settings listener in a callback registry,
 * none of which exists (CameraSettingPresenter has no connection; nothing registers that listener).
 * The screen now calls the presenter's own finish(), which closes a chime sub-device's connection;
 * kept here, outside the build.
 */
public class CameraSettingActivity {
    CameraSettingPresenter cameraSettingModel;

    public final void finish() {
        CameraSettingPresenter presenter = this.cameraSettingModel;
        if (presenter.connected) {
            DeviceConnection connection = presenter.connection;
            if (connection != null) {
                connection.sendMessage(new DeviceMessage(29));
            }
        }
        ((DeviceCallback) CallbackRegistry.getInstance().deviceCallback).settingListener = null;
    }
}
