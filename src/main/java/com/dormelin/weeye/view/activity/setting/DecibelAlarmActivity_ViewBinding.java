/*
 * Binds DecibelAlarmActivity's switches, layouts, seek bar and label row from the source view
 * after the base binding. Every lookup is required, so a layout missing any of these ids makes the
 * constructor throw, with the field name in its message. The three layouts are stored as plain
 * View without a cast; the other views are cast to their field types.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class DecibelAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
    public DecibelAlarmActivity_ViewBinding(DecibelAlarmActivity target, View source) {
        super(target, source);

        // findRequiredViewAsType does the lookup and the cast in one call, with the same result as
        // the findRequiredView and castView pairs below.
        target.switchSound = Utils.findRequiredViewAsType(source, (int) R.id.switch_sound, "field 'switchSound'", SwitchButton.class);
        target.layoutSensitivity = Utils.findRequiredView(source, (int) R.id.layout_sensitivity, "field 'layoutSensitivity'");
        target.layout_smart_detection = Utils.findRequiredView(source, (int) R.id.layout_smart_detection, "field 'layout_smart_detection'");
        target.layoutAbnormalNoise = Utils.findRequiredView(source, (int) R.id.layoutAbnormalNoise, "field 'layoutAbnormalNoise'");
        target.switchAbnormalNoise = (SwitchButton) Utils.castView(Utils.findRequiredView(source, (int) R.id.switchAbnormalNoise, "field 'switchAbnormalNoise'"), (int) R.id.switchAbnormalNoise, "field 'switchAbnormalNoise'", SwitchButton.class);
        target.seek_bar_noise_sensitivity = (SeekBar) Utils.castView(Utils.findRequiredView(source, (int) R.id.seek_bar_noise_sensitivity, "field 'seek_bar_noise_sensitivity'"), (int) R.id.seek_bar_noise_sensitivity, "field 'seek_bar_noise_sensitivity'", SeekBar.class);
        target.layout_level_number_sensitivity = (LinearLayout) Utils.castView(Utils.findRequiredView(source, (int) R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'"), (int) R.id.layout_level_number_sensitivity, "field 'layout_level_number_sensitivity'", LinearLayout.class);
    }
}
