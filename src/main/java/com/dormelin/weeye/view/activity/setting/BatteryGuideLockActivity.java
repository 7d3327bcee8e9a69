/*
 * Shows the battery guide with a combined text block: after onCreate sets
 * activity_battery_guide_lock, runAfterLoad sets the title and fills tv_content_2 from three
 * string resources.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

public class BatteryGuideLockActivity extends BaseActivity {

    @BindView(R.id.tv_content_2) TextView tv_content_2;

    @Override
    public final void runAfterLoad() {
        setTitle2(this.getResources().getString(R.string.com_device_battery_guide));
        String charge = this.getString(R.string.device_battery_charging);
        String maintain = this.getString(R.string.device_battery_maintenance);
        String temperature = this.getString(R.string.device_battery_temperature);
        // Blank lines separate the parts, so strings A, B and C appear as A, an empty line, B, an
        // empty line, C.
        String content = charge + "\n\n" + maintain + "\n\n" + temperature;
        tv_content_2.setText(content);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_guide_lock);
        // Runs after setContentView because it writes to tv_content_2, which must first be bound
        // to the inflated layout.
        runAfterLoad();
    }

}
