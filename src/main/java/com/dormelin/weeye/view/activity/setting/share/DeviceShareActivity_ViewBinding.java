/*
 * Assigns DeviceShareActivity's radioGroup, magicIndicator and viewPager2 from views looked up in
 * source after the base binding runs. Each lookup is required, so a layout missing any of the
 * three ids fails at bind time instead of leaving a null field.
 */
package com.dormelin.weeye.view.activity.setting.share;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import butterknife.internal.Utils;

public class DeviceShareActivity_ViewBinding extends BaseActivity_ViewBinding {

  public DeviceShareActivity_ViewBinding(DeviceShareActivity target, View source) {
    super(target, source);

    target.radioGroup = (RadioGroup) Utils.findRequiredViewAsType(source, R.id.rb_layout_two, "field 'radioGroup'", RadioGroup.class);
    target.magicIndicator = (MagicIndicator) Utils.castView(Utils.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager2 = (ViewPager2) Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager2'"), R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
  }
}
