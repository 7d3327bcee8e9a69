/*
 * Handles a dialog button, with the action chosen by the mode given at construction. Most modes
 * only dismiss the dialog. Mode 22 first releases the DeviceManager singleton. Mode 26 dismisses,
 * clears user data and sends message 4098 to the application's message handler. Values outside 0
 * to 28 take the default branch, which dismisses only a non-null dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.elvifen.module_add_device.view.hunt.HuntApActivity;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.device.jingle.JingleBaseActivity;

import app.callback11.DeviceManager;
import app.util.CommonUtils2;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per instance; the SD screenshot delete dialog in this document uses mode 10 as its
     * cancel button, which just dismisses.
     */
    public final int mode;

    public DialogDismissListener(int m) {
        mode = m;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                dialog.dismiss();
                break;
            case 9:
                dialog.dismiss();
                break;
            case 10:
                dialog.dismiss();
                break;
            case 11:
                dialog.dismiss();
                break;
            case 12:
                dialog.dismiss();
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            case 20:
                dialog.dismiss();
                break;
            case 21:
                int foo = HuntApActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            case 22:
                // The device manager is released before the dialog closes; no other mode touches
                // it.
                DeviceManager.getInstance().release();
                dialog.dismiss();
                break;
            case 23:
                FenrofenApplication instance = FenrofenApplication.instance;
                dialog.dismiss();
                break;
            case 24:
                FenrofenApplication instance2 = FenrofenApplication.instance;
                dialog.dismiss();
                break;
            case 25:
                dialog.dismiss();
                break;
            case 26:
                dialog.dismiss();
                // Dismissal comes first, so the dialog is closed before user data is cleared and
                // the handler is sent message 4098.
                CommonUtils2.clearUserData();
                FenrofenApplication.instance.getMessageHandler().sendEmptyMessage(4098);
                break;
            case 27:
                dialog.dismiss();
                break;
            case 28:
                dialog.dismiss();
                break;
            default:
                int dflt = JingleBaseActivity.INITIAL_INDEX;
                // Only this branch checks for null; every numbered case calls dismiss on the
                // dialog directly.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
