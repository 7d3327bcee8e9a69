package com.dormelin.weeye.view.pop;

import android.view.View;

import app.popup.TimeSetPopup;

import app.util.DialogUtils;
import app.util.ToastLogUploader;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.ControlLiveFragment;
import com.dormelin.weeye.view.fragment.ControlLiveListener;

import java.util.ArrayList;

/**
 * Click handler for DragSortPop: i 0 closes the popup, i 1 asks to confirm a restore, and any
 * other value saves the order; i 3 closes the time-lapse task screen's TimeSetPopup instead.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int i;
    public final DragSortPop targetObj;

    /** The time popup of the time-lapse task screen (i 3), closed by a tap on its top area. */
    public final TimeSetPopup timePopup;

    public PopupClickListener(DragSortPop targetObj, int i) {
        this.i = i;
        this.targetObj = targetObj;
        this.timePopup = null;
    }

    public PopupClickListener(TimeSetPopup timePopup, int i) {
        this.i = i;
        this.targetObj = null;
        this.timePopup = timePopup;
    }

    @Override
    public final void onClick(View view) {
        final DragSortPop dragSortPop = this.targetObj;
        switch (i) {
            case 0:
                dragSortPop.dismiss();
                return;
            case 1:
                // If no listener is set, the click does nothing.
                final ControlLiveListener controlLiveListener = dragSortPop.listenerRef;
                if (controlLiveListener != null) {
                    final ControlLiveFragment controlLiveFragment = controlLiveListener.fragment;
                    DialogUtils.showLayoutDialog(controlLiveFragment.playController.context, controlLiveFragment.getString(R.string.privacy_policy_kind_tips), controlLiveFragment.getString(R.string.device_confirm_restore), "", controlLiveFragment.getString(R.string.device_restore), new ControlLiveListener(controlLiveFragment, 8), null, null, null, R.layout.dialog_util_confirm_5_5);
                    return;
                }
                return;
            case 3:
                timePopup.dismiss();
                return;
            default:
                final ControlLiveListener controlLiveListener2 = dragSortPop.fragmentRef;
                if (controlLiveListener2 != null) {
                    final ArrayList list = dragSortPop.items;
                    final ControlLiveFragment controlLiveFragment2 = controlLiveListener2.fragment;
                    // Saves the list in its current order. The popup is dismissed even when no
                    // listener is set, and in that case nothing is saved.
                    controlLiveFragment2.applyFeatureOrder(list);
                    // The toast style follows the controller's extendedMode flag, as in ControlLiveListener's reset.
                    if (!controlLiveFragment2.playController.extendedMode) {
                        ToastLogUploader.getInstance().showCenterImageToast(R.mipmap.ic_toast_success, controlLiveFragment2.getString(R.string.save_success));
                    } else {
                        ToastLogUploader.getInstance().showWhiteImageToast(R.drawable.ic_sumbit_n, controlLiveFragment2.getString(R.string.save_success));
                    }
                }
                dragSortPop.dismiss();
                return;
        }
    }
}
