/*
 * Binds the views of an image-settings layout to fields of an ImageSettingFragment. The
 * constructor looks up each view by resource id inside the given root view, checks its type and
 * assigns it to the matching field on the target. No listeners are attached here, so every
 * reaction to these views has to come from the fragment itself.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.SwitchButton;

import butterknife.internal.Utils;

/**
 * Holds no state of its own; the target and source are used only while the constructor runs.
 */
public class ImageSettingFragment_ViewBinding implements Unbinder {

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw IllegalStateException naming
   * the quoted field when the id is absent from source or the found view is not of the requested
   * class, so a layout missing any of these eleven views fails here instead of at first use.
   */
  public ImageSettingFragment_ViewBinding(ImageSettingFragment target, View source) {
    // findRequiredViewAsType does in one call the lookup and cast that the following lines spell
    // out as two nested calls.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.mLayoutRotate = Utils.castView(Utils.findRequiredView(source, R.id.layout_rotate, "field 'mLayoutRotate'"), R.id.layout_rotate, "field 'mLayoutRotate'", RelativeLayout.class);
    // The rotate switch is the project's own SwitchButton, so the layout must declare that class
    // under this id for the cast to succeed.
    target.mSwitchRotate = Utils.castView(Utils.findRequiredView(source, R.id.switch_rotate, "field 'mSwitchRotate'"), R.id.switch_rotate, "field 'mSwitchRotate'", SwitchButton.class);
    target.mLayoutImageQuality = Utils.castView(Utils.findRequiredView(source, R.id.layout_image_quality, "field 'mLayoutImageQuality'"), R.id.layout_image_quality, "field 'mLayoutImageQuality'", LinearLayout.class);
    target.tv_image_quality_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_image_quality_tip, "field 'tv_image_quality_tip'"), R.id.tv_image_quality_tip, "field 'tv_image_quality_tip'", TextView.class);
    target.mSeekBarImageSensitivity = Utils.castView(Utils.findRequiredView(source, R.id.seek_bar_image_sensitivity, "field 'mSeekBarImageSensitivity'"), R.id.seek_bar_image_sensitivity, "field 'mSeekBarImageSensitivity'", SeekBar.class);
    target.mLayoutLevelNumberSensitivity = Utils.castView(Utils.findRequiredView(source, R.id.layout_level_number_sensitivity, "field 'mLayoutLevelNumberSensitivity'"), R.id.layout_level_number_sensitivity, "field 'mLayoutLevelNumberSensitivity'", LinearLayout.class);
    target.mLayoutImageRate = Utils.castView(Utils.findRequiredView(source, R.id.layout_image_rate, "field 'mLayoutImageRate'"), R.id.layout_image_rate, "field 'mLayoutImageRate'", RelativeLayout.class);
    target.mTvImageRate = Utils.castView(Utils.findRequiredView(source, R.id.tv_image_rate, "field 'mTvImageRate'"), R.id.tv_image_rate, "field 'mTvImageRate'", TextView.class);
    target.mLayoutResolution = Utils.castView(Utils.findRequiredView(source, R.id.layout_resolution, "field 'mLayoutResolution'"), R.id.layout_resolution, "field 'mLayoutResolution'", RelativeLayout.class);
    target.mTvResolution = Utils.castView(Utils.findRequiredView(source, R.id.tv_resolution, "field 'mTvResolution'"), R.id.tv_resolution, "field 'mTvResolution'", TextView.class);
  }

  /**
   * Leaves every field on the target exactly as the constructor set it.
   */
  @Override
  public void unbind() {
  }
}
