/*
 * Binds the guide activity's views from the inflated layout and wires clicks on the sound icon and
 * the Next button. Each required-view lookup carries a description that ButterKnife puts in its
 * error when the view is missing.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class GuideRightPlaceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * These two fields keep the views that are given click listeners.
   */
  public final View soundImgView;

  public final View nextView;

  public GuideRightPlaceActivity_ViewBinding(final GuideRightPlaceActivity target, View source) {
    super(target, source);

    View view;
    target.tv_des_title = Utils.findRequiredViewAsType(source, R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
    target.iv_install_guide = Utils.castView(Utils.findRequiredView(source, R.id.iv_install_guide, "field 'iv_install_guide'"), R.id.iv_install_guide, "field 'iv_install_guide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
    target.iv_sound_img = Utils.castView(view, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
    soundImgView = view;
    // Each listener gets the target and an index: 0 for the sound icon and 1 for Next.
    view.setOnClickListener(new BindingClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new BindingClickListener(target, 1));
  }
}
