/*
 * Switches the screenshot hunt screen between its two fragments when a radio button in the group
 * is checked, and logs each change under the "hunting" tag.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.RadioGroup;

import com.velrizo.smarteye.R;

import app.device.FileLogger;

public final class HuntModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ScreenShotsHuntActivity activity;

    public HuntModeRadioListener(ScreenShotsHuntActivity screenShotsHuntActivity) {
        this.activity = screenShotsHuntActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        FileLogger.logWarn("hunting", "radioGroup.setOnCheckedChangeListener");
        ScreenShotsHuntActivity screenShotsHuntActivity = this.activity;
        // Only rb_btn_0 selects fragment 0; any other checked id falls through to fragment 1,
        // including -1, which RadioGroup passes when the group is cleared.
        if (i == R.id.rb_btn_0) {
            screenShotsHuntActivity.showFragment(0);
            FileLogger.logWarn("hunting", "switch0");
            return;
        }
        screenShotsHuntActivity.showFragment(1);
        FileLogger.logWarn("hunting", "switch1");
    }
}
