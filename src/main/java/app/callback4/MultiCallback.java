package app.callback4;

import com.dormelin.weeye.view.activity.debug.BleDeviceListener;
import com.dormelin.weeye.view.pop.QuickEntranceDialog;
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.velrizo.smarteye.R;

import android.content.Intent;
import android.os.Bundle;

import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.LightDistributionActivity;

import app.AppSession;
import app.callback.device.RangeCallback;
import app.callback.device.ResultCallback;
import app.camera.preview.DistributionState;

/**
 * Callback whose behaviour is chosen by kind; target is what the kind acts on. Kind 15 is
 * QuickEntranceDialog's down-detection switch answer (the dialog's icons are redrawn). Kind 26 is
 * HuntBleSearchActivity's Bluetooth permission answer: granted, the search starts with its loading
 * animation and the one-second countdown (message 300); refused, the page says the permission is
 * needed and closes, as the hunting scan page does. Kind 24 is LightDistributionActivity's network
 * token (getTokenRelay) when the session has none: the token becomes the session's, and the page goes
 * on as its no-token path does (the AP connection page, smart config, Wi-Fi mode 0); a failure closes
 * the loading and shows the message.
 */
public final class MultiCallback implements ResultCallback, app.ResultCallback, RangeCallback {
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

    @Override
    public void onRange(int first, int second, String token) {
        // kind 24
        AppSession.getInstance().sessionKey = token;
        DistributionState state = (DistributionState) target;
        LightDistributionActivity activity = (LightDistributionActivity) state.view;
        activity.dismissLoading();
        Bundle bundle = (Bundle) state.extras;
        bundle.putInt("wifi_mode", 0);
        bundle.putBoolean("smartConfig", true);
        Intent intent = new Intent(activity, ApConnectActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onFailure(int code, String message) {
        // kind 24
        LightDistributionActivity activity = (LightDistributionActivity) ((DistributionState) target).view;
        activity.dismissLoading();
        activity.showToastMessage(message);
    }
}
