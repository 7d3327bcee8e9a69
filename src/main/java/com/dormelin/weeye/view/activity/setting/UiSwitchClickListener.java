/*
 * Drives the UI-style picker in UiSwitchActivity. Modes 0 and 1 swap the selected and unselected
 * images and record the choice only in the activity's uiStyle field. Any other mode saves the
 * choice: it writes uiStyle under the current user's key, copies it to
 * ConfirmDialogHelper.previewStyle, posts a UiChangedEvent, queues a SettingUiRunnable 50 ms later
 * and finishes the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;


import app.EventBus;
import event.UiChangedEvent;
import app.callback11.DeviceManager;
import app.device.PreferenceStore;

public final class UiSwitchClickListener implements View.OnClickListener {
    public final UiSwitchActivity activity;
    public final int mode;

    public UiSwitchClickListener(UiSwitchActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UiSwitchActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.iv_select_new.setImageResource(R.drawable.ic_mode_selected);
                activity.iv_select_previous.setImageResource(R.drawable.ic_mode_select);
                // Mode 0 highlights the "new" image but stores uiStyle 1, so the stored value
                // counts from the previous UI as 0.
                activity.uiStyle = 1;
                return;
            case 1:
                activity.iv_select_new.setImageResource(R.drawable.ic_mode_select);
                activity.iv_select_previous.setImageResource(R.drawable.ic_mode_selected);
                activity.uiStyle = 0;
                return;
            default: {
                // Save the chosen UI for the current user, notify listeners and close
                String key = DeviceManager.getInstance().getUserInfo().getUserID() + "ui";
                PreferenceStore.putInt(activity.uiStyle, key);
                ConfirmDialogHelper.previewStyle = activity.uiStyle;
                EventBus.getInstance().post(new UiChangedEvent());
                Bundle bundle = new Bundle();
                // The runnable is queued on the activity's handler before finish() is called, so
                // it runs after the activity has begun finishing.
                activity.handler.postDelayed(new SettingUiRunnable(8, activity, bundle), 50L);
                activity.finish();
                return;
            }
        }
    }
}
