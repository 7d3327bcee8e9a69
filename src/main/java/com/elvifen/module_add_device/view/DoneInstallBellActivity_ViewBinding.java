/*
 * Binds the done-install screen. The sound icon is stored into the activity's iv_sound_img field,
 * while the next-step button is only wired for clicks. Both get a DoneInstallClickListener, with
 * index 0 marking the icon and 1 the next button.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import butterknife.internal.Utils;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class DoneInstallBellActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View soundImgView;
  public final View nextStepView;

  public DoneInstallBellActivity_ViewBinding(DoneInstallBellActivity target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
    target.iv_sound_img = Utils.castView(view, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
    soundImgView = view;
    view.setOnClickListener(new DoneInstallClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
    nextStepView = view;
    view.setOnClickListener(new DoneInstallClickListener(target, 1));
  }
}
