/*
 * Shows the chime sleep-plan layout with the default status bar and has no logic of its own.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.util.ConfigUtils;

public class ChimePlanActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_sleepplan);

        ConfigUtils.setDefaultStatusBar(this);
    }
}
