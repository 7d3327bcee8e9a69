/*
 * Handles replies to BLE requests sent from the fingerprint and palm-vein collect and prepare
 * screens; the mode picks both the owner's type and the reaction. Modes 0 and 3 hide loading and
 * restart collection after a set request, whether it succeeded or failed. Modes 1 and 4 follow an
 * authorization request and, on success, move on to the set step. Mode 2 and the default read an
 * errid from the reply and either open the collect screen or show an error dialog. Every mode logs
 * both success and failure.
 */
package com.elvifen.module_add_device.view.lock;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.google.common.util.concurrent.o0000O0_2;

import app.ble.BleStringCallback;

import app.callback11.AppConfig2;

import app.core.ErrorMessages;

import app.device.FileLogger;

import com.alibaba.fastjson.JSON;

import app.tasks.DispatchRunnable;

import app.util.CommonUtils3;
import app.util.DialogUtils;

public final class SetResultCallback implements BleStringCallback {
    // Selects which activity and request this callback serves
    public final int mode;
    /**
     * This is a raw Object because its type varies by mode; the authorization modes reach their
     * prepare screen through a wrapper field, not directly.
     */
    public final Object owner;

    public SetResultCallback(Object obj, int mode) {
        this.mode = mode;
        this.owner = obj;
    }

    @Override
    public final void onSuccess(String dpData) {
        switch (this.mode) {
            case 0:
                FingerprintCollectActivity activity = (FingerprintCollectActivity) this.owner;
                FileLogger.logInfo(activity.className, "fingerprintSet onSuccess = " + dpData);
                activity.dismissLoading();
                // onFail does the same two steps, so the collect screen continues whatever the set
                // request returned.
                activity.startCollect(false);
                break;
            case 1:
                FingerprintCollectPrepareActivity fingerprintCollectPrepareActivity = (FingerprintCollectPrepareActivity) ((DispatchRunnable) this.owner).secondArg;
                FileLogger.logInfo(fingerprintCollectPrepareActivity.className, "controlAuthReq onSuccess = " + dpData);
                // A successful authorization leads straight into the static setFingerprint call on
                // the prepare screen.
                FingerprintCollectPrepareActivity.setFingerprint(fingerprintCollectPrepareActivity);
                break;
            case 2:
                FingerprintCollectPrepareActivity activity2 = (FingerprintCollectPrepareActivity) this.owner;
                FileLogger.logInfo(activity2.className, "fingerprintSet onSuccess = " + dpData);
                activity2.dismissLoading();
                // fastjson's getIntValue returns 0 when errid is absent, so an absent, zero or
                // negative errid counts as success. For example, errid 0 opens
                // FingerprintCollectActivity with the prepare screen's extras. An errid of 4 shows
                // the ErrorMessages text for 4 under the alert_tips title.
                int errid = JSON.parseObject(dpData).getJSONObject("5052").getIntValue("errid");
                if (errid > 0) {
                    // The dialog's callback is a CallbackDispatcher built with 6 here and 7 in the
                    // palm-vein branch.
                    DialogUtils.showSimpleDialog(activity2, activity2.getString(R.string.alert_tips), ErrorMessages.getErrorMessage(errid, AppConfig2.app), new CallbackDispatcher(6));
                } else {
                    CommonUtils3.navigateWithBundle(activity2.extras, "/module_add_device/lock/FingerprintCollectActivity");
                }
                break;
            case 3:
                PalmVeinCollectActivity activity3 = (PalmVeinCollectActivity) this.owner;
                FileLogger.logInfo(activity3.className, "setPalmVein onSuccess = " + dpData);
                activity3.dismissLoading();
                activity3.startCollect(false);
                break;
            case 4:
                // This works like mode 1 for palm veins, with the prepare screen taken from the
                // wrapper's target field.
                PalmVeinCollectPrepareActivity palmVeinCollectPrepareActivity = (PalmVeinCollectPrepareActivity) ((o0000O0_2) this.owner).target;
                FileLogger.logInfo(palmVeinCollectPrepareActivity.className, "controlAuthReq onSuccess = " + dpData);
                PalmVeinCollectPrepareActivity.setPalmVein(palmVeinCollectPrepareActivity);
                break;
            default:
                PalmVeinCollectPrepareActivity activity4 = (PalmVeinCollectPrepareActivity) this.owner;
                FileLogger.logInfo(activity4.className, "PalmVeinSet onSuccess = " + dpData);
                activity4.dismissLoading();
                // This is the palm-vein form of mode 2: errid is read from the 5055 object, and
                // success passes the prepare screen's arguments bundle to PalmVeinCollectActivity.
                int errid2 = JSON.parseObject(dpData).getJSONObject("5055").getIntValue("errid");
                if (errid2 > 0) {
                    DialogUtils.showSimpleDialog(activity4, activity4.getString(R.string.alert_tips), ErrorMessages.getErrorMessage(errid2, AppConfig2.app), new CallbackDispatcher(7));
                } else {
                    CommonUtils3.navigateWithBundle(activity4.arguments, "/module_add_device/lock/PalmVeinCollectActivity");
                }
        }
    }

    @Override
    public final void onFail(int code, String message) {
        switch (this.mode) {
            case 0:
                FingerprintCollectActivity activity = (FingerprintCollectActivity) this.owner;
                activity.dismissLoading();
                activity.startCollect(false);
                FileLogger.logInfo(activity.className, "fingerprintSet onFail code = " + code + ", error = " + message);
                break;
            case 1:
                FingerprintCollectPrepareActivity fingerprintCollectPrepareActivity = (FingerprintCollectPrepareActivity) ((DispatchRunnable) this.owner).secondArg;
                FileLogger.logInfo(fingerprintCollectPrepareActivity.className, "controlAuthReq onFail code = " + code + ", error = " + message);
                break;
            case 2:
                FingerprintCollectPrepareActivity fingerprintCollectPrepareActivity2 = (FingerprintCollectPrepareActivity) this.owner;
                FileLogger.logInfo(fingerprintCollectPrepareActivity2.className, "fingerprintSet onFail code = " + code + ", error = " + message);
                fingerprintCollectPrepareActivity2.dismissLoading();
                // On failure the dialog shows the message given to onFail directly, with no
                // ErrorMessages lookup.
                DialogUtils.showSimpleDialog(fingerprintCollectPrepareActivity2, fingerprintCollectPrepareActivity2.getString(R.string.alert_tips), message, new CallbackDispatcher(6));
                break;
            case 3:
                PalmVeinCollectActivity activity2 = (PalmVeinCollectActivity) this.owner;
                activity2.dismissLoading();
                activity2.startCollect(false);
                FileLogger.logInfo(activity2.className, "setPalmVein onFail code = " + code + ", error = " + message);
                break;
            case 4:
                // Authorization failures only log; no loading change or dialog follows, so the
                // prepare screen stays as it was.
                PalmVeinCollectPrepareActivity palmVeinCollectPrepareActivity = (PalmVeinCollectPrepareActivity) ((o0000O0_2) this.owner).target;
                FileLogger.logInfo(palmVeinCollectPrepareActivity.className, "controlAuthReq onFail code = " + code + ", error = " + message);
                break;
            default:
                PalmVeinCollectPrepareActivity palmVeinCollectPrepareActivity2 = (PalmVeinCollectPrepareActivity) this.owner;
                FileLogger.logInfo(palmVeinCollectPrepareActivity2.className, "PalmVeinSet onFail code = " + code + ", error = " + message);
                palmVeinCollectPrepareActivity2.dismissLoading();
                DialogUtils.showSimpleDialog(palmVeinCollectPrepareActivity2, palmVeinCollectPrepareActivity2.getString(R.string.alert_tips), message, new CallbackDispatcher(7));
        }
    }
}
