package app.dispatch6;

import android.os.Handler;
import android.os.Message;

import com.dormelin.weeye.view.activity.setting.chime.ChimeAddSuitActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.velrizo.smarteye.R;

import java.io.Serializable;
import java.util.List;

import app.callback.device.CompleteCallback;
import app.callback.device.DeviceCallback;
import app.callback.device.ResultCallback;
import app.callback11.DeviceManager;
import app.ixnelix.IxneLixSettingPresenter;

/**
 * Result of one settings request, handed to the screen that sent it; kind picks the request.
 * hub is the sender, host the value sent:
 * 4: a sleep schedule (host: the plan JSON) of a SleepTimePlanPresenter: 2003 with the JSON on
 * success, 2004 on failure, as the other sleep plan uploads post them;
 * 5: the sound and light alarm type (host: the chosen SettingItemInfo) of a DeviceSettingPage:
 * the item is kept as the page's settingItem and 2003 is posted, 2004 on failure;
 * 7: the alarm message list's listener of an AlertMessagePresenter (host: the Context its
 * dialogs are shown in);
 * 15: the chimes loaded for a ChimeAddSuitActivity (host: the serial number to open);
 * 19: a new device name (host) of an IxneLixSettingPresenter;
 * 20: the Flutter channel hub whose calls are answered.
 * Messages are posted only while the screen is not finishing or destroyed.
 */
public final class ChannelHolder implements ResultCallback, CompleteCallback, DeviceCallback {
    public final int kind;
    public final Object hub;
    public final Object host;

    public ChannelHolder(int kind, Object hub, Object host) {
        this.kind = kind;
        this.hub = hub;
        this.host = host;
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 4: {
                SleepTimePlanPresenter presenter = (SleepTimePlanPresenter) hub;
                Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    Message message = Message.obtain();
                    message.what = 2003;
                    message.obj = host;
                    handler.sendMessage(message);
                }
                return;
            }
            case 5: {
                DeviceSettingPage page = (DeviceSettingPage) hub;
                Handler handler = page.handler;
                if (handler != null && !page.activity.isFinishingOrDestroyed()) {
                    // Stored before the message goes out, so the handler reads the new value.
                    page.settingItem = (Serializable) host;
                    handler.sendEmptyMessage(2003);
                }
                return;
            }
            case 15:
                onSuccess(true);
                return;
            default: {
                IxneLixSettingPresenter presenter = (IxneLixSettingPresenter) hub;
                CameraInfo cameraInfo = presenter.cameraInfo;
                cameraInfo.setDeviceName((String) host);
                DeviceManager.getInstance().cameraInfo = cameraInfo;
                presenter.settingActivity.showToast(R.string.device_update_name_success);
                presenter.settingActivity.setLoadingVisible(false);
            }
        }
    }

    /**
     * Kind 15: the device list (DeviceManager.fetchDeviceInfo, which caches it on the manager
     * before answering) is loaded with its chimes.
     */
    @Override
    public final void onDevice(FenrofenDevice device) {
        onSuccess(true);
    }

    /** The chimes are loaded: the one with the serial number in host is opened. */
    public final void onSuccess(boolean loaded) {
        FenrofenDevice device = DeviceManager.getInstance().fenrofenDevice;
        List<CameraInfo> chimes = device != null ? device.getChimes() : null;
        if (chimes != null) {
            ((ChimeAddSuitActivity) hub).openDeviceBySn((String) host, chimes);
        }
    }

    @Override
    public final void onError2(int code, String message) {
        switch (kind) {
            case 4: {
                SleepTimePlanPresenter presenter = (SleepTimePlanPresenter) hub;
                Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2004);
                }
                return;
            }
            case 5: {
                DeviceSettingPage page = (DeviceSettingPage) hub;
                Handler handler = page.handler;
                if (handler != null && !page.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2004);
                }
                return;
            }
            case 15:
                ((ChimeAddSuitActivity) hub).showToast(message);
                return;
            default: {
                IxneLixSettingPresenter presenter = (IxneLixSettingPresenter) hub;
                presenter.settingActivity.showToast(R.string.toast_setting_fail);
                presenter.settingActivity.setLoadingVisible(false);
            }
        }
    }

    public final void onError(int code, String message) {
        onError2(code, message);
    }

    /** The CompleteCallback failure (DeviceManager2.updateDeviceName) takes the same path. */
    @Override
    public final void onFailure(int code, String message) {
        onError2(code, message);
    }

    public final void reportError(int code, String message) {
        onError2(code, message);
    }
}
