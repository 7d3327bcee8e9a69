/*
 * Routes the answer to an alarm-push close request or to a settings switch update into an empty
 * message on the owner's handler. In controller mode, onCode saves the returned close-push value
 * into the controller's camera info and gives that object to DeviceManager before it posts 2001.
 * In that mode onFailure posts 2002, onSuccess posts 5001 and onError2 posts 5002, and each first
 * checks that the handler exists and that the activity is not finishing or destroyed. In presenter
 * mode only onSuccess and onError2 post, and only when the presenter's handler is non-null.
 */
package app.dispatch6;

import android.os.Handler;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;

import app.callback.device.ResultCallback;
import app.callback.device.VersionCallback;
import app.callback11.DeviceManager;

public final class ClosePushCallback implements ResultCallback, VersionCallback {
    /**
     * Exactly one of these two fields is set, depending on the constructor. A non-null
     * settingPresenter selects presenter mode in every callback.
     */
    public final DeviceController controller;
    public final CameraSettingPresenter settingPresenter;

    public ClosePushCallback(DeviceController deviceController) {
        this.controller = deviceController;
        this.settingPresenter = null;
    }

    /**
     * CameraSettingNewActivity's LED switch (adapter/SettingSwitchListener): only the update's
     * answer is used, and its presenter's handler reads 5001/5002 as that switch's result
     * (MSG_SWITCH_LED_SUCCESS/FAILED), dropping messages itself once the view is closed.
     */
    public ClosePushCallback(CameraSettingPresenter presenter) {
        this.controller = null;
        this.settingPresenter = presenter;
    }

    @Override
    public void onError2(int i, String str) {
        // In presenter mode no activity check is made here; the presenter's handler drops the
        // message itself.
        if (this.settingPresenter != null) {
            if (this.settingPresenter.handler != null) {
                this.settingPresenter.handler.sendEmptyMessage(5002);
            }
            return;
        }
        DeviceController deviceController = this.controller;
        Handler handler = deviceController.handler;
        if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
            return;
        }
        handler.sendEmptyMessage(5002);
    }

    @Override
    public void onCode(int i) {
        if (this.settingPresenter != null) {
            // The LED switch's answer has no version/close-push step.
            return;
        }
        DeviceController deviceController = this.controller;
        Handler handler = deviceController.handler;
        if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
            return;
        }
        // The new value is stored before DeviceManager receives the same camera object, so its
        // cached info already carries the change when the screen handles 2001.
        deviceController.cameraInfo.setClosePush(i);
        DeviceManager.getInstance().cameraInfo = deviceController.cameraInfo;
        handler.sendEmptyMessage(2001);
    }

    @Override
    public void onFailure(int i, String str) {
        if (this.settingPresenter != null) {
            // The LED switch's answer has no version/close-push step.
            return;
        }
        DeviceController deviceController = this.controller;
        Handler handler = deviceController.handler;
        if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
            return;
        }
        handler.sendEmptyMessage(2002);
    }

    @Override
    public void onSuccess() {
        if (this.settingPresenter != null) {
            if (this.settingPresenter.handler != null) {
                this.settingPresenter.handler.sendEmptyMessage(5001);
            }
            return;
        }
        DeviceController deviceController = this.controller;
        Handler handler = deviceController.handler;
        if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
            return;
        }
        handler.sendEmptyMessage(5001);
    }
}
