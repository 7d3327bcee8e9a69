/*
 * Assigns the alarm tone screen's switch, two layouts, label, seek bar and volume text from the
 * layout by id. Each lookup is required, so a missing id fails with the quoted field name.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class AlarmToneSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AlarmToneSettingActivity_ViewBinding(AlarmToneSettingActivity target, View source) {
    super(target, source);

    // findRequiredViewAsType does the lookup and the cast in one call, giving the same result as
    // the castView(findRequiredView(...)) form used for the other fields.
    target.switch_alarm_tone = Utils.findRequiredViewAsType(source, R.id.switch_alarm_tone, "field 'switch_alarm_tone'", SwitchButton.class);
    target.layout_alarm_tone = Utils.castView(Utils.findRequiredView(source, R.id.layout_alarm_tone, "field 'layout_alarm_tone'"), R.id.layout_alarm_tone, "field 'layout_alarm_tone'", RelativeLayout.class);
    target.layout_alarm_volume = Utils.castView(Utils.findRequiredView(source, R.id.layout_alarm_volume, "field 'layout_alarm_volume'"), R.id.layout_alarm_volume, "field 'layout_alarm_volume'", LinearLayout.class);
    target.tv_alarm_volume = Utils.castView(Utils.findRequiredView(source, R.id.tv_alarm_volume, "field 'tv_alarm_volume'"), R.id.tv_alarm_volume, "field 'tv_alarm_volume'", TextView.class);
    // The cast to SeekBar lets the activity set its range, progress and change listener.
    target.sb_volume = Utils.castView(Utils.findRequiredView(source, R.id.sb_volume, "field 'sb_volume'"), R.id.sb_volume, "field 'sb_volume'", SeekBar.class);
    target.tv_volume = Utils.castView(Utils.findRequiredView(source, R.id.tv_volume, "field 'tv_volume'"), R.id.tv_volume, "field 'tv_volume'", TextView.class);
  }
}
