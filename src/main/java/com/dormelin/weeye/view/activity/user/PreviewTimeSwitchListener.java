/*
 * Saves the preview-test switch state, together with the time typed into timeEdit, to
 * PreferenceStore on every toggle.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.CompoundButton;

import app.device.PreferenceStore;
import app.util.CommonUtils;

public final class PreviewTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SetServerActivity activity;

    public PreviewTimeSwitchListener(SetServerActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore.putBoolean("SN_DEVICE_TIME_PREVIEW_TEST", isChecked);
        // The time is saved only when the switch changes, so later edits to the field store
        // nothing until the next toggle. The value 60 is the fallback argument to
        // parseIntOrDefault, and putInt takes the value first and the key second.
        PreferenceStore.putInt(CommonUtils.parseIntOrDefault(activity.timeEdit.getText().toString(), 60), "SN_DEVICE_TIME_PREVIEW_TEST_TIME");
    }
}
