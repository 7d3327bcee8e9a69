package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

// Listener that takes no action on check changes.
public final class CameraSettingEmptyCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // This local is never read, so the callback has no effect.
        int i = CameraSettingActivity.DEFAULT_STATE;
    }
}
