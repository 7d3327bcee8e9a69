/*
 * Sends clicks on the fingerprint and palm-vein enrollment screens to their next step. The
 * constructor's mode picks the activity type the stored reference is cast to and what the click
 * does. Alias screens pass the typed alias on to the collect-prepare screen, and prepare screens
 * request Bluetooth permission. List screens open the collect tip screen, and result screens
 * either return to the list or close the collect flow. Each branch casts without checking, so a
 * mode that does not match the activity passed in throws ClassCastException.
 */
package com.elvifen.module_add_device.view.lock;

import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager;

import app.EventBus;
import app.EmptyStateR;

import app.util.CommonUtils3;
import com.fenrofen.base.util.ToastUtils;

public final class ActivityClickListener implements View.OnClickListener {
    // Selects which activity and click action this listener serves
    public final int mode;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        // Modes 0 to 6 are matched explicitly; 7 and any other value fall to the palm-vein result
        // branch.
        switch (this.mode) {
            case 0:
                FingerprintAliasActivity activity = (FingerprintAliasActivity) this.activity;
                // The alias is the activity field that NicknameTextWatcher mode 0 overwrites on
                // every edit, so the bundle carries the last typed text.
                activity.args.putString("alias", activity.alias);
                CommonUtils3.navigateWithBundle(activity.args, "/module_add_device/lock/FingerprintCollectPrepareActivity");
                break;
            case 1:
                FingerprintCollectPrepareActivity activity2 = (FingerprintCollectPrepareActivity) this.activity;
                activity2.requestBluetoothPermission();
                break;
            case 2:
                FingerprintListActivity activity3 = (FingerprintListActivity) this.activity;
                // The isFromFingerList flag travels to the collect flow; mode 3 below branches on
                // the result screen's field of the same name.
                activity3.extras.putInt("type", activity3.lockUserDetail.getType());
                activity3.extras.putBoolean("isFromFingerList", true);
                CommonUtils3.navigateWithBundle(activity3.extras, "/module_add_device/lock/FingerprintCollectTipActivity");
                break;
            case 3:
                FingerprintResultActivity activity4 = (FingerprintResultActivity) this.activity;
                // A result screen opened from the list goes back to the list; otherwise the
                // collect flow is closed through EmptyStateR and the user moves on to the
                // lock screen.
                if (activity4.isFromFingerList) {
                    CommonUtils3.navigate("/module_add_device/lock/FingerprintListActivity");
                } else {
                    EventBus.getInstance().post(new EmptyStateR());
                    // Camera info from the DeviceManager singleton, type 0 and IS_DELAY_INIT true
                    // are added to the result screen's own extras. The finish call then removes
                    // the result screen so back does not return to it.
                    activity4.extras.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                    activity4.extras.putInt("type", 0);
                    activity4.extras.putBoolean("IS_DELAY_INIT", true);
                    CommonUtils3.navigateWithBundle(activity4.extras, "/app/activity/device/MyLockInfoActivity");
                    activity4.finish();
                }
                break;
            case 4:
                PalmVeinAliasActivity activity5 = (PalmVeinAliasActivity) this.activity;
                activity5.args.putString("alias", activity5.alias);
                CommonUtils3.navigateWithBundle(activity5.args, "/module_add_device/lock/PalmVeinCollectPrepareActivity");
                break;
            case 5:
                PalmVeinCollectPrepareActivity activity6 = (PalmVeinCollectPrepareActivity) this.activity;
                activity6.requestBluetoothPermissions();
                break;
            case 6:
                PalmVeinListActivity activity7 = (PalmVeinListActivity) this.activity;
                // At most two palm-vein entries are allowed: with 0 or 1 in palmList the user goes
                // on to collect another, and with 2 or more only the full toast is shown.
                if (activity7.palmList.size() < 2) {
                    activity7.bundle.putInt("type", activity7.userDetail.getType());
                    activity7.bundle.putBoolean("isFromPalmVeinList", true);
                    CommonUtils3.navigateWithBundle(activity7.bundle, "/module_add_device/lock/PalmVeinCollectTipActivity");
                } else {
                    ToastUtils.getInstance().showBottomTextToast(activity7.getString(R.string.device_palmvein_full));
                }
                break;
            default:
                PalmVeinResultActivity activity8 = (PalmVeinResultActivity) this.activity;
                // This is the same split as mode 3, but the non-list path opens the lock use guide
                // with the result screen's bundle as it is.
                if (activity8.fromPalmVeinList) {
                    CommonUtils3.navigate("/module_add_device/lock/PalmVeinListActivity");
                } else {
                    EventBus.getInstance().post(new EmptyStateR());
                    CommonUtils3.navigateWithBundle(activity8.bundle, "/module_add_device/lock/LockUseGuideActivity");
                    activity8.finish();
                }
        }
    }
}
