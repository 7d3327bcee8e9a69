/*
 * Toggles the CameraPlayer debug flag on each checkbox change. It sends 0 when the shared
 * TestActivity.checkboxTest14Checked was true and 1 otherwise, then flips that flag. The checked
 * argument is ignored, so the static flag must start in step with the box.
 */
package com.dormelin.weeye.view.activity.debug;

import android.widget.CompoundButton;

import com.dormelin.ppsplayer.CameraPlayer;

public final class DebugFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        if (TestActivity.checkboxTest14Checked) {
            CameraPlayer.setDebugFlag(0);
        } else {
            CameraPlayer.setDebugFlag(1);
        }
        TestActivity.checkboxTest14Checked = !TestActivity.checkboxTest14Checked;
    }
}
