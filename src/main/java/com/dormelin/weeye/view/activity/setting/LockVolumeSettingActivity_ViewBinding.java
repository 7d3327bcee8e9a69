/*
 * Binds the four views of LockVolumeSettingActivity by id, with the type checked on each lookup,
 * and attaches no listeners. The fields set here are the ones runAfterLoad reads, so the binding
 * must finish first.
 */
package com.dormelin.weeye.view.activity.setting;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.StepVolumeSeekBar;

public class LockVolumeSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LockVolumeSettingActivity_ViewBinding(LockVolumeSettingActivity lockVolumeSettingActivity, View view) {
        super(lockVolumeSettingActivity, view);
        // The one-call findRequiredViewAsType and the findRequiredView plus castView pair below
        // give the same result.
        lockVolumeSettingActivity.stepOutdoor = (StepVolumeSeekBar) Utils.findRequiredViewAsType(view, R.id.step_outdoor, "field 'stepOutdoor'", StepVolumeSeekBar.class);
        lockVolumeSettingActivity.stepIndoor = (StepVolumeSeekBar) Utils.castView(Utils.findRequiredView(view, R.id.step_indoor, "field 'stepIndoor'"), R.id.step_indoor, "field 'stepIndoor'", StepVolumeSeekBar.class);
        lockVolumeSettingActivity.llIndoorVolume = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_indoor_volume, "field 'llIndoorVolume'"), R.id.ll_indoor_volume, "field 'llIndoorVolume'", LinearLayout.class);
        lockVolumeSettingActivity.tvIndoorDes = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_indoor_des, "field 'tvIndoorDes'"), R.id.tv_indoor_des, "field 'tvIndoorDes'", TextView.class);
    }
}
