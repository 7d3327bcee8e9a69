package app.pay.wechat;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;
import com.velrizo.smarteye.R;

import app.util.DialogUtils;

/**
 * Shows, on the top activity, the notice of a device message once the device's screens are closed
 * (DoorbellMessageHandler.finishDeviceViews posts it a second later). Type 19: the share of the
 * device was cancelled (MQTT msgid 103); the dialog is titled with the device's name.
 */
public final class DelayedDialogTask implements Runnable {

    public final FenrofenApplication application;
    public final String deviceName;
    public final String deviceId;
    public final int type;

    public DelayedDialogTask(FenrofenApplication application, String deviceName, String deviceId, int type) {
        this.application = application;
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.type = type;
    }

    @Override
    public void run() {
        // Nothing is shown when no activity is on the stack
        if (this.application.getActivityStack().isEmpty()) {
            return;
        }
        Context context = this.application.getActivityStack().lastElement();
        DialogUtils.showTipDialog(context, this.deviceName, context.getString(R.string.device_share_cancel), null, null);
    }
}
