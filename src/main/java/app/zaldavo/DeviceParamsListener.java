/*
 * Reacts to a device params answer and to a completion result for the ZaldaVo presenter.
 * onDeviceParams stores a per-serial flag saying whether the device's video has a password. It
 * then either starts the player at once, or opens the password dialog with a ZaldaVoImageListener
 * when the hashed lookup key comes back empty. onFailure and onSuccess behave the same way: while
 * the presenter's handler exists, they finish the host activity unless it is already closed or
 * previewing is on.
 */
package app.zaldavo;

import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import app.encoding.StringFormatter;

import app.util.CommonUtils;

import app.callback.device.DeviceParamsCallback;
import app.callback.device.CompleteCallback;

import app.device.PreferenceStore;

/**
 * Stores the device's video password flag and starts the player, or closes the
 * call screen when the request completes.
 */
public final class DeviceParamsListener implements DeviceParamsCallback, CompleteCallback {
    public final ZaldaVoPresenter controller;

    public DeviceParamsListener(ZaldaVoPresenter controller) {
        this.controller = controller;
    }

    @Override
    public void onDeviceParams(DeviceParams params) {
        ZaldaVoPresenter c = controller;
        // Answers that arrive after the presenter is destroyed are dropped, so nothing touches a
        // torn-down screen.
        if (c.isDestroyed) return;

        if (params.getIsVideoSetPwd() == 1) {
            PreferenceStore.putInt(1,
                    PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + c.deviceInfo.getSnNum());

            StringBuilder b = new StringBuilder();
            b.append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
            // The key is the video password prefix followed by the device serial, which
            // StringFormatter appends into b.
            String key = StringFormatter.appendSerialNumber(c.deviceInfo, b);

            key = PreferenceStore.PasswordKeyHasher.hash(key);
            // An empty hash result means the dialog must ask for the password before playback; a
            // non-empty one lets playback start directly.
            boolean hasPassword = !android.text.TextUtils.isEmpty(key);
            if (hasPassword) {
                c.startPlayer();
            } else {
                ZaldaVoImageListener listener = new ZaldaVoImageListener(c);
                c.hostActivity.showVideoPasswordDialog(listener);
            }
        } else {
            // Any value other than 1 counts as no password: the flag is stored as 0 and the player
            // starts without a prompt.
            PreferenceStore.putInt(0,
                    PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + c.deviceInfo.getSnNum());
            c.startPlayer();
        }
    }

    @Override
    public void onError2(int errCode, String msg) {
    }

    @Override
    public void onFailure(int errNo, String msg) {
        ZaldaVoPresenter c = controller;
        if (c.handler != null) {
            ZaldaVoActivity activity = c.hostActivity;
            // A live preview keeps the screen open; only a non-previewing, still-open activity is
            // finished.
            if (!activity.isClosed()
                    && !c.isPreviewing) {
                activity.finish();
            }
        }
    }

    @Override
    public void onSuccess() {
        ZaldaVoPresenter c = controller;
        if (c.handler != null) {
            ZaldaVoActivity activity = c.hostActivity;
            if (!activity.isClosed()
                    && !c.isPreviewing) {
                activity.finish();
            }
        }
    }
}
