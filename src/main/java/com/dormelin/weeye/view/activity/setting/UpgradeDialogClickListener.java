/*
 * Sends a button press on an upgrade dialog to one of two static helpers of the upgrade activity,
 * passing the dialog along.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * UpgradeDialogClickListener - 升级页面对话框按钮点击监听器
 */
public final class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 finishes the screen through the dismiss helper, and any other value navigates after
     * dismissing; the pressed button index is not used.
     */
    public final int kind;
    public final DeviceUpgradeActivity activity;

    public UpgradeDialogClickListener(DeviceUpgradeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                DeviceUpgradeActivity.finishOnDialogDismiss(activity, dialog);
                return;
            default:
                DeviceUpgradeActivity.navigateAfterDismiss(activity, dialog);
        }
    }
}
