/*
 * Handles taps on the rows of the hunting-camera system settings screen, picking the row by the
 * index fixed at construction. 0 opens time settings, 1 the sound settings, 2 a single-choice list
 * for data point "256" filled from the screen's languageList, 3 a restore confirmation dialog, and
 * any other index a clear-cache confirmation dialog. Both dialogs take their confirm listeners
 * from fields of HuntSystemSetActivity and use its retryPolicy as the cancel listener.
 */
package app.hunting.listener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntSoundSetActivity;
import com.fenrofen.device.hunting.view.HuntSystemSetActivity;
import com.fenrofen.device.hunting.view.MoreChooseOneActivity;
import com.fenrofen.device.hunting.view.TimeSettingActivity;

import app.device.callbacks.DialogDismissListener;

import app.util.CommonUtils2;

import com.fenrofen.base.view.widget.CustomDialogBuilder;

public final class SystemSetClickListener implements View.OnClickListener {
    public final HuntSystemSetActivity activity;

    /**
     * 0 to 3 have their own branches; every other value opens the clear-cache dialog.
     */
    public final int itemIndex;

    public SystemSetClickListener(HuntSystemSetActivity systemSet,
                                  int itemIndex) {
        this.itemIndex = itemIndex;
        this.activity = systemSet;
    }

    @Override
    public final void onClick(View view) {
        switch (itemIndex) {
            case 0:
                activity.startActivityTo(TimeSettingActivity.class);
                break;
            case 1:
                activity.startActivityTo(HuntSoundSetActivity.class);
                break;
            case 2:
                Bundle bundle = new Bundle();
                // The three keys together describe the list to show; putSerializable needs
                // languageList's declared type to be Serializable.
                bundle.putString("MORE_CHOOSE_ONE_SEND_TITLE", activity.getString(R.string.device_setting_language));
                bundle.putString("MORE_CHOOSE_ONE_DP", "256");
                bundle.putSerializable("MORE_CHOOSE_ONE_SEND_LIST", activity.languageList);
                activity.startActivityWithBundle(MoreChooseOneActivity.class,bundle);
                break;
            case 3:
                String title = activity.getString(R.string.alert_tips);
                String content = activity.getString(R.string.com_device_home_help_two_des_four_restore);
                String confirmText = activity.getString(R.string.com_ok);
                HuntSystemSetDialogClickListener confirmCallback = activity.primaryCallback;
                String cancelText = activity.getString(R.string.com_cancel);
                DialogDismissListener cancelCallback = activity.retryPolicy;
                // Any exception while building or showing the dialog is caught and dropped, so the
                // tap then shows nothing.
                try {
                    CustomDialogBuilder dialog = new CustomDialogBuilder(activity);
                    dialog.title = title;
                    dialog.message = content;
                    // A null label leaves that button and its listener unset, so the dialog can
                    // come up with one button or none.
                    if (confirmText != null) {
                        dialog.positiveText = confirmText;
                        dialog.positiveListener = confirmCallback;
                    }

                    if (cancelText != null) {
                        dialog.negativeText = cancelText;
                        dialog.negativeListener = cancelCallback;
                    }
                    Dialog dialog1 = dialog.build();
                    // Back and a touch outside can also close it, as well as the two buttons.
                    dialog1.setCancelable(true);
                    dialog1.setCanceledOnTouchOutside(true);
                    dialog1.show();
                } catch (Exception e) {
                }
                break;
            default:
                // Built by the shared CommonUtils2 helper instead of by hand, with the same title,
                // labels and cancel listener as the restore dialog and secondaryCallback as the
                // confirm listener.
                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips),
                        activity.getString(R.string.device_setting_cacheclean),
                        activity.getString(R.string.com_ok),
                        activity.secondaryCallback, activity.getString(R.string.com_cancel),
                        activity.retryPolicy, true);

        }

    }
}
