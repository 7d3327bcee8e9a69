/*
 * Reports a request's success or failure to either a DeviceController's handler or a
 * CameraSettingPresenter's handler, depending on the constructor used. In presenter mode only a
 * null handler is checked. In controller mode the post is also skipped once the activity is
 * finishing or destroyed. The non-zero-index success path also marks the device online before
 * posting.
 */
package app.dispatch6;

import android.os.Handler;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;

import app.callback.device.ResultCallback;
import app.device.DeviceState;

/**
 * index 0 reports results as 2007 or 2008; any other index, as used by reconnect, reports them as
 * 2013 or 2014, matching the codes DeviceControllerListener uses. Index 0 also answers
 * CameraSettingNewActivity's human-tracking switch (adapter/SettingSwitchListener), whose
 * presenter is a CameraSettingPresenter: its handler reads 2007/2008 as that switch's result
 * (MSG_SWITCH_HUMAN_TRACK_ENABLE_SUCCESS/FAILED) and drops messages itself once the view is closed.
 */
public final class DeviceStatusCallback implements ResultCallback {
    public final DeviceController controller;
    /**
     * Exactly one of controller and settingPresenter is non-null, set by the constructor.
     */
    public final CameraSettingPresenter settingPresenter;
    public final int index;

    public DeviceStatusCallback(DeviceController deviceController, int i) {
        this.index = i;
        this.controller = deviceController;
        this.settingPresenter = null;
    }

    public DeviceStatusCallback(CameraSettingPresenter presenter, int i) {
        this.index = i;
        this.controller = null;
        this.settingPresenter = presenter;
    }

    @Override
    public final void onError2(int i, String str) {
        switch (this.index) {
            case 0:
                if (this.settingPresenter != null) {
                    if (this.settingPresenter.handler != null) {
                        this.settingPresenter.handler.sendEmptyMessage(2008);
                    }
                    return;
                }
                DeviceController deviceController = this.controller;
                Handler handler = deviceController.handler;
                if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
                    return;
                }
                handler.sendEmptyMessage(2008);
                return;
            // Instances built with a presenter need index 0, because this branch reads controller,
            // which that constructor leaves null.
            default:
                DeviceController deviceController2 = this.controller;
                Handler handler2 = deviceController2.handler;
                if (handler2 == null || deviceController2.activity.isFinishingOrDestroyed()) {
                    return;
                }
                handler2.sendEmptyMessage(2014);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.index) {
            case 0:
                if (this.settingPresenter != null) {
                    if (this.settingPresenter.handler != null) {
                        this.settingPresenter.handler.sendEmptyMessage(2007);
                    }
                    return;
                }
                DeviceController deviceController = this.controller;
                Handler handler = deviceController.handler;
                if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
                    return;
                }
                handler.sendEmptyMessage(2007);
                return;
            default:
                DeviceController deviceController2 = this.controller;
                Handler handler2 = deviceController2.handler;
                if (handler2 == null || deviceController2.activity.isFinishingOrDestroyed()) {
                    return;
                }
                // The online flag is set before 2013 is posted, so the handler sees it set. A
                // failed or skipped post leaves the flag untouched.
                DeviceState.INSTANCE.online = true;
                handler2.sendEmptyMessage(2013);
                return;
        }
    }
}
