/*
 * Serves the upgrade screen both as a dialog choice listener, which finishes the screen whatever
 * was picked, and as a consumer of upgrade events, which it hands to the activity's static
 * handler.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.util.ChoiceDialogListener;
import app.IntPairHolderB;
import app.util.function.ValueConsumer;

/**
 * 升级页面的对话框选择与升级事件回调
 */
public final class UpgradeDialogCallback implements ChoiceDialogListener, ValueConsumer {
    public final DeviceUpgradeActivity activity;

    public UpgradeDialogCallback(DeviceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(DialogInterface dialog, String[] options) {
        // The dialog and the option list are ignored, so any choice closes the page.
        DeviceUpgradeActivity.finishActivity(activity);
    }

    /**
     * A non-IntPairHolderB event fails the cast with a ClassCastException before it reaches the
     * handler.
     */
    @Override
    public void accept(Object event) {
        // The event must be an IntPairHolderB (the upgrade progress), or the cast throws.
        DeviceUpgradeActivity.handleUpgradeEvent(activity, (IntPairHolderB) event);
    }
}
