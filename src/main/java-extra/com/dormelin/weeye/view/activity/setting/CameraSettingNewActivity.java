package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import devicesdk.DeviceConnection;
import devicesdk.SdkManager;
import eventdispatch.DeviceEventDispatcher;
import eventmsg.DeviceEvent;

/**
 * The start of {@code CameraSettingNewActivity.finish()} (src/main/java) as it stood: event 29 on
 * the presenter's device connection and the clearing of a settings listener in an SDK event
 * dispatcher, none of which exists (CameraSettingPresenter has no connection; nothing registers that
 * listener). The screen now calls the presenter's own finish(), which closes a chime sub-device's
 * connection; kept here, outside the build.
 */
public class CameraSettingNewActivity {
    CameraSettingPresenter presenter;

    public final void finish() {
        CameraSettingPresenter presenterRef = this.presenter;
        if (presenterRef.notifyOnFinish) {
            DeviceConnection connection = presenterRef.deviceConnection;
            // Event 29 is sent only when the presenter asked to notify on finish.
            if (connection != null) {
                connection.sendEvent(new DeviceEvent(29));
            }
        }
        ((DeviceEventDispatcher) SdkManager.getInstance().eventDispatcher).settingListener = null;
    }
}
