/*
 * Passes changes of the auto-upgrade switch to the version activity's presenter as an upgrade
 * mode. The kind value picks a switch branch, but both branches run the same code, so kind does
 * not change the result.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

/**
 * AutoUpgradeCheckListener - 自动升级开关变化监听器
 * 开关可用时，选中设置升级模式 2，未选中设置升级模式 1
 */
public final class AutoUpgradeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only selects a branch in onCheckedChanged; every value ends in the same presenter call.
     */
    public final int kind;
    public final DeviceVersionActivity activity;

    public AutoUpgradeCheckListener(DeviceVersionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                // A disabled button is ignored, so check changes made while the switch is disabled
                // send nothing to the presenter.
                if (buttonView.isEnabled()) {
                    DeviceVersionActivity activity = this.activity;
                    if (isChecked) {
                        activity.presenter.switchUpdate(2);
                    } else {
                        activity.presenter.switchUpdate(1);
                    }
                }
                return;
            default:
                if (buttonView.isEnabled()) {
                    DeviceVersionActivity activity = this.activity;
                    if (isChecked) {
                        activity.presenter.switchUpdate(2);
                    } else {
                        activity.presenter.switchUpdate(1);
                    }
                }
        }
    }
}
