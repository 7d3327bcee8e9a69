/*
 * Answers the auto-upgrade prompt on the version screen: kind 0 turns auto-upgrade on with mode 2,
 * and any other kind sets mode 1 and leaves the screen.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * VersionDialogClickListener - 版本页面自动升级对话框点击监听器
 */
public final class VersionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch; the pressed button index is not used.
     */
    public final int kind;
    public final DeviceVersionActivity activity;

    public VersionDialogClickListener(DeviceVersionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                DeviceVersionActivity activity = this.activity;
                // The switch is set through setSwitchStateSilently first, and the presenter is
                // then asked for mode 2 directly.
                activity.setSwitchStateSilently(activity.switch_auto, true);
                activity.presenter.switchUpdate(2);
                dialog.dismiss();
                return;
            }
            default:
                // The dialog is dismissed before the activity finishes, so it is not left attached
                // to a closing window.
                dialog.dismiss();
                DeviceVersionActivity activity = this.activity;
                activity.presenter.switchUpdate(1);
                activity.finish();
        }
    }
}
