/*
 * Handles a dialog button whose main job is to close the dialog, with the behavior chosen by an
 * integer type set at construction. Most of the branches only dismiss. Branches 4 and 6 also open
 * the problem feedback page by route path with the same fixed bundle. Branch 27 dismisses and then
 * calls SceneEditActivity.clearCacheAndGoMain. Branch 18 returns without dismissing.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.os.Bundle;

import com.elvifen.module_add_device.view.chime.ChimeProNetActivity;
import com.elvifen.module_add_device.view.lock.FingerprintCollectActivity;
import com.elvifen.module_add_device.view.lock.FingerprintEditActivity;
import com.elvifen.module_add_device.view.lock.PalmVeinCollectActivity;
import com.elvifen.module_add_device.view.lock.PalmVeinEditActivity;
import com.elvifen.module_add_device.view.lock.PalmVeinListActivity;
import com.fenrofen.scene.view.activity.SceneEditActivity;

import app.util.CommonUtils3;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Values 0 through 28 pick a branch; anything else takes the default, which only dismisses.
     */
    public final int type;

    public DialogDismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every branch returns right away, so no case falls through into the next one.
        switch (this.type) {
            case 0: {
                int defaultCode = AddDeviceGetWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                int defaultCode = AddDeviceGetWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                int bleCode = BleScanWifiActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 3:
                dialogInterface.dismiss();
                return;
            case 4: {
                dialogInterface.dismiss();
                // The feedback page is reached by its route string rather than by class. The
                // bundle sets cloud type 1 and buildDefault "Y", and turns off isShowRoute and
                // isFail. Branch 6 builds the identical bundle, so a change here must be copied
                // there.
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                bundle.putString("buildDefault", "Y");
                bundle.putBoolean("isShowRoute", false);
                bundle.putBoolean("isFail", false);
                // The dialog is dismissed before this navigation starts.
                CommonUtils3.navigateWithBundle(bundle, "/app/problem/feedback/activity");
                return;
            }
            case 5:
                dialogInterface.dismiss();
                return;
            case 6: {
                dialogInterface.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                bundle.putString("buildDefault", "Y");
                bundle.putBoolean("isShowRoute", false);
                bundle.putBoolean("isFail", false);
                CommonUtils3.navigateWithBundle(bundle, "/app/problem/feedback/activity");
                return;
            }
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11: {
                int defaultCode = InputSnActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            }
            case 12: {
                int defaultCode = InputSnActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            }
            case 13: {
                int defaultCode = NewApWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            }
            case 14: {
                int defaultCode = NewApWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            }
            case 15: {
                int initialValue = ResetDeviceActivity.DEFAULT_REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 16: {
                int initialValue = ResetDeviceActivity.DEFAULT_REQUEST_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 17: {
                int routerCode = RouterWiFiActivity.MODE_NONE;
                dialogInterface.dismiss();
                return;
            }
            case 18: {
                int routerCode = RouterWiFiActivity.MODE_NONE;
                // Branch 18 is the only one that never calls dismiss, so on this path the dialog
                // is left as it was.
                return;
            }
            case 19: {
                int defaultMode = ScanCodeResultShowActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            }
            case 20: {
                int defaultCode = SmartWiFiActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            }
            case 21: {
                int defaultState = ChimeProNetActivity.defaultState;
                dialogInterface.dismiss();
                return;
            }
            case 22: {
                int initialCode = FingerprintCollectActivity.INITIAL_CODE;
                dialogInterface.dismiss();
                return;
            }
            case 23: {
                int modeNone = FingerprintEditActivity.MODE_NONE;
                dialogInterface.dismiss();
                return;
            }
            case 24: {
                int defaultValue = PalmVeinCollectActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }
            case 25: {
                int defaultValue = PalmVeinEditActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }
            case 26: {
                int defaultId = PalmVeinListActivity.DEFAULT_ID;
                dialogInterface.dismiss();
                return;
            }
            case 27: {
                SceneEditActivity.Companion sceneHolderG = SceneEditActivity.Companion;
                dialogInterface.dismiss();
                // Reached both when type 27 is passed directly and through the SceneEditActivity
                // constructor below.
                SceneEditActivity.clearCacheAndGoMain();
                return;
            }
            case 28: {
                SceneEditActivity.Companion sceneHolderG = SceneEditActivity.Companion;
                dialogInterface.dismiss();
                return;
            }
            default: {
                // Branches 27, 28 and default all dismiss; only 27 goes on to clearCacheAndGoMain.
                SceneEditActivity.Companion sceneHolderG = SceneEditActivity.Companion;
                dialogInterface.dismiss();
                return;
            }
        }
    }

    /**
     * The scene activity argument is not stored. This constructor only selects branch 27, so a
     * click dismisses the dialog and then runs clearCacheAndGoMain.
     */
    public DialogDismissClickListener(SceneEditActivity sceneEditActivity) {
        this.type = 27;
    }
}
