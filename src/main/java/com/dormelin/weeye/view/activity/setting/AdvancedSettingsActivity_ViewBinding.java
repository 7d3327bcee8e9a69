/*
 * Assigns the advanced settings screen's encode switch and its two setting rows from the layout by
 * id, using required lookups that fail with the named field if an id is absent.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;

public class AdvancedSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AdvancedSettingsActivity_ViewBinding(AdvancedSettingsActivity target, View source) {
    super(target, source);

    // Only the switch needs a cast; the two rows are stored as plain View fields.
    target.switchEncodeMode = Utils.findRequiredViewAsType(source, R.id.switch_encode_mode, "field 'switchEncodeMode'", SwitchButton.class);
    target.layoutEncodeMode = Utils.findRequiredView(source, R.id.layout_encode_mode, "field 'layoutEncodeMode'");
    target.layoutOnvifSettings = Utils.findRequiredView(source, R.id.layout_onvif_settings, "field 'layoutOnvifSettings'");
  }
}
