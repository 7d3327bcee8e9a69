/*
 * Binds the views of SoundLightAlarmActivity in ButterKnife style. The constructor looks up each
 * annotated id in the given root view and assigns it to the matching activity field, casting the
 * view when the field's type is narrower than View.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

public class SoundLightAlarmActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SoundLightAlarmActivity_ViewBinding(SoundLightAlarmActivity soundLightAlarmActivity, View view) {
        // The base class binds its own fields first, then this constructor binds the fields
        // declared in the activity.
        super(soundLightAlarmActivity, view);
        // findRequiredViewAsType does the lookup and the cast in one call; the quoted field
        // description goes into the error raised when the id is missing or the view has the wrong
        // type.
        soundLightAlarmActivity.switchSoundLight = (SwitchButton) Utils.findRequiredViewAsType(view, R.id.switch_sound_light, "field 'switchSoundLight'", SwitchButton.class);
        // Same check written as two steps: findRequiredView fails if the id is absent, and
        // castView fails if the view is not a RecyclerView.
        soundLightAlarmActivity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Fields declared as plain View need no cast, so only the required lookup is done.
        soundLightAlarmActivity.layoutAlarmType = Utils.findRequiredView(view, R.id.layout_alarm_type, "field 'layoutAlarmType'");
        soundLightAlarmActivity.layoutVolume = Utils.findRequiredView(view, R.id.layout_volume, "field 'layoutVolume'");
        soundLightAlarmActivity.layout_volume_des = Utils.findRequiredView(view, R.id.layout_volume_des, "field 'layout_volume_des'");
        soundLightAlarmActivity.seekBarVolume = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.seek_bar_volume, "field 'seekBarVolume'"), R.id.seek_bar_volume, "field 'seekBarVolume'", SeekBar.class);
        soundLightAlarmActivity.tvVolume = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_volume, "field 'tvVolume'"), R.id.tv_volume, "field 'tvVolume'", TextView.class);
        soundLightAlarmActivity.tv_title_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_title_des, "field 'tv_title_des'"), R.id.tv_title_des, "field 'tv_title_des'", TextView.class);
        soundLightAlarmActivity.layout_siren_alarm = Utils.findRequiredView(view, R.id.layout_siren_alarm, "field 'layout_siren_alarm'");
        soundLightAlarmActivity.layout_siren_sound = Utils.findRequiredView(view, R.id.layout_siren_sound, "field 'layout_siren_sound'");
        soundLightAlarmActivity.layout_siren_light = Utils.findRequiredView(view, R.id.layout_siren_light, "field 'layout_siren_light'");
        soundLightAlarmActivity.switch_siren_sound = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_siren_sound, "field 'switch_siren_sound'"), R.id.switch_siren_sound, "field 'switch_siren_sound'", SwitchButton.class);
        soundLightAlarmActivity.switch_siren_light = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_siren_light, "field 'switch_siren_light'"), R.id.switch_siren_light, "field 'switch_siren_light'", SwitchButton.class);
        soundLightAlarmActivity.tv_alarm_plan = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_plan, "field 'tv_alarm_plan'"), R.id.tv_alarm_plan, "field 'tv_alarm_plan'", TextView.class);
        soundLightAlarmActivity.layout_alarm_duration = Utils.findRequiredView(view, R.id.layout_alarm_duration, "field 'layout_alarm_duration'");
        soundLightAlarmActivity.tv_alarm_duration = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_alarm_duration, "field 'tv_alarm_duration'"), R.id.tv_alarm_duration, "field 'tv_alarm_duration'", TextView.class);
        soundLightAlarmActivity.layout_light_shine = Utils.findRequiredView(view, R.id.layout_light_shine, "field 'layout_light_shine'");
        soundLightAlarmActivity.switch_light_shine = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_light_shine, "field 'switch_light_shine'"), R.id.switch_light_shine, "field 'switch_light_shine'", SwitchButton.class);
        soundLightAlarmActivity.tv_light_shine_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_light_shine_des, "field 'tv_light_shine_des'"), R.id.tv_light_shine_des, "field 'tv_light_shine_des'", TextView.class);
        // layout_alarm_plan_des is declared as a TextView despite its layout-style name, so its id
        // must point at a TextView or the cast fails at bind time.
        soundLightAlarmActivity.layout_alarm_plan_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.layout_alarm_plan_des, "field 'layout_alarm_plan_des'"), R.id.layout_alarm_plan_des, "field 'layout_alarm_plan_des'", TextView.class);
    }
}
