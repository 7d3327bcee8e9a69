/*
 * Runs deferred work against the enrollment screens, with the mode choosing the screen. Modes 0 to
 * 3 give the alias or nickname field focus and open the soft keyboard on it. Mode 4 and any other
 * mode turn on the refresh indicator and loading view of the fingerprint or palm-vein list. They
 * then ask the device, through DeviceManager, for the entries of that screen's userId. Because it
 * is a Runnable, it can be posted to run once the screen's views exist.
 */
package com.elvifen.module_add_device.view.lock;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager;

import app.json.SafeJsonObject;

public final class DeferredActivityAction implements Runnable {
    // Selects which activity this action runs against
    public final int mode;
    public final BaseActivity activity;

    public DeferredActivityAction(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FingerprintAliasActivity activity = (FingerprintAliasActivity) this.activity;
                // Focusable and focusable-in-touch-mode are set first because requestFocus does
                // nothing on a view that cannot take focus.
                activity.editText.setFocusable(true);
                activity.editText.setFocusableInTouchMode(true);
                activity.editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) ((FingerprintAliasActivity) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard request is marked as
                // implicit rather than forced by the user.
                inputMethodManager.showSoftInput(activity.editText, 1);
            }
            break;
            case 1: {
                FingerprintEditActivity activity = (FingerprintEditActivity) this.activity;
                activity.edit_nickname.setFocusable(true);
                activity.edit_nickname.setFocusableInTouchMode(true);
                activity.edit_nickname.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) ((FingerprintEditActivity) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(activity.edit_nickname, 1);
            }
            break;
            case 2: {
                PalmVeinAliasActivity activity = (PalmVeinAliasActivity) this.activity;
                activity.editText.setFocusable(true);
                activity.editText.setFocusableInTouchMode(true);
                activity.editText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) ((PalmVeinAliasActivity) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(activity.editText, 1);
            }
            break;
            case 3: {
                PalmVeinEditActivity activity = (PalmVeinEditActivity) this.activity;
                activity.edit_nickname.setFocusable(true);
                activity.edit_nickname.setFocusableInTouchMode(true);
                activity.edit_nickname.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) ((PalmVeinEditActivity) activity).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(activity.edit_nickname, 1);
            }
            break;
            case 4: {
                FingerprintListActivity activity = (FingerprintListActivity) this.activity;
                activity.refreshLayout.setRefreshing(true);
                int userId = activity.userId;
                activity.showLoading();
                SafeJsonObject args = new SafeJsonObject();
                // The request is a JSON object with a single id field holding the list screen's
                // userId. FingerprintListCallback receives the reply, and CollectResultRunnable
                // mode 1 hands a list from that callback's activity to refreshFingerprints.
                args.put("id", userId);
                DeviceManager.getInstance().sendDeviceParams(args, new FingerprintListCallback(activity));
            }
            break;
            default: {
                PalmVeinListActivity activity = (PalmVeinListActivity) this.activity;
                activity.refreshLayout.setRefreshing(true);
                int localNetRegionId = activity.userId;
                activity.showLoading();
                SafeJsonObject args = new SafeJsonObject();
                // This is the palm-vein form of the same request; the id sent is the palm-vein
                // screen's userId, and CameraButtonListener takes the reply.
                args.put("id", localNetRegionId);
                DeviceManager.getInstance().sendDeviceParams(args, new CameraButtonListener(activity));
            }
        }
    }
}
