/*
 * Shows a fixed battery guide screen: onCreate inflates activity_battery_guide and then
 * runAfterLoad sets the title from the com_device_battery_guide string.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

/**
 * ARouter registers this activity under the given path, so callers can open it by that string
 * instead of by class.
 */
@Route(path = "/app/setting/battery/guide")
public class BatteryGuideActivity extends BaseActivity {

    @Override
    public final void runAfterLoad() {
        setTitle2(this.getResources().getString(R.string.com_device_battery_guide));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_guide);
        runAfterLoad();
    }

}
