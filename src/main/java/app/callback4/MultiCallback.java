package app.callback4;

import com.dormelin.weeye.view.activity.debug.BleDeviceListener;
import com.dormelin.weeye.view.pop.QuickEntranceDialog;
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.velrizo.smarteye.R;

import app.callback.device.ResultCallback;

/**
 * Callback whose behaviour is chosen by kind; target is what the kind acts on. Kind 15 is
 * QuickEntranceDialog's down-detection switch answer (the dialog's icons are redrawn). Kind 26 is
 * HuntBleSearchActivity's Bluetooth permission answer: granted, the search starts with its loading
 * animation and the one-second countdown (message 300); refused, the page says the permission is
 * needed and closes, as the hunting scan page does.
 */
public final class MultiCallback implements ResultCallback, app.ResultCallback {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        if (kind == 15) {
            QuickEntranceDialog.refreshIcons((QuickEntranceDialog) target, true);
        } else if (kind == 26) {
            HuntBleSearchActivity activity = (HuntBleSearchActivity) target;
            activity.bleScanner.startScan(new BleDeviceListener(activity, 1));
            activity.setLoadingAnimation(true);
            activity.timeoutHandler.sendEmptyMessageDelayed(300, 1000L);
        }
    }

    @Override
    public void onError() {
        if (kind == 26) {
            HuntBleSearchActivity activity = (HuntBleSearchActivity) target;
            activity.showToast(activity.getString(R.string.toast_need_permission));
            activity.finish();
        }
    }

    @Override
    public void onError2(int code, String message) {
        if (kind == 15) {
            QuickEntranceDialog.refreshIcons((QuickEntranceDialog) target, false);
        }
    }
}
