/*
 * Mirrors a compound button's checked state onto the guide activity's next button, so that button
 * is enabled only while the box is checked.
 */
package com.elvifen.module_add_device.view.lock;

import android.widget.CompoundButton;

/**
 * 下一步按钮是否可点击
 */
public final class CheckedEnableListener implements CompoundButton.OnCheckedChangeListener {

    public final LockAddGuideActivity activity;

    public CheckedEnableListener(LockAddGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.nextButton.setEnabled(isChecked);
    }
}
