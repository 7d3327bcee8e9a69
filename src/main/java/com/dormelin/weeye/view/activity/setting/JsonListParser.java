/*
 * Supplies one view of a TimeZoneSettingActivity on demand as a Kotlin Function0, with the mode
 * picking which view. Mode 0 gives the zone text view, 1 the time zone layout, 2 the time format
 * switch, and any other value the enter icon.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.SwitchButton;

import kotlin.jvm.functions.Function0;

public final class JsonListParser implements Function0 {
    public final int mode;
    public final TimeZoneSettingActivity activity;

    public JsonListParser(TimeZoneSettingActivity timeZoneSettingActivity, int i) {
        mode = i;
        this.activity = timeZoneSettingActivity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                int i = TimeZoneSettingActivity.DEFAULT_TIME_ZONE_FLAG;
                return (TextView) activity.findViewById(R.id.tv_zone);
            case 1:
                int i2 = TimeZoneSettingActivity.DEFAULT_TIME_ZONE_FLAG;
                return (LinearLayout) activity.findViewById(R.id.layout_time_zone);
            case 2:
                int i3 = TimeZoneSettingActivity.DEFAULT_TIME_ZONE_FLAG;
                return (SwitchButton) activity.findViewById(R.id.switch_time_format);
            default:
                int i4 = TimeZoneSettingActivity.DEFAULT_TIME_ZONE_FLAG;
                return (ImageView) activity.findViewById(R.id.iv_enter);
        }
    }
}
