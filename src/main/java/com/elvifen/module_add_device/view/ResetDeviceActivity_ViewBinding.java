/*
 * Binds the reset-device screen's views into fields of the given ResetDeviceActivity and wires its
 * clicks, after the base binding has run through super. Each view is looked up in source by id and
 * cast to its widget type, and Butter Knife's Utils reports the quoted description if the view is
 * missing or of the wrong type. One debouncing listener is shared by the play-sound image, the
 * next text and the back view. It forwards every click to target.onViewClicked with the clicked
 * view, so that method has to tell the three views apart. The clickable views are also kept in
 * this binding's final fields.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.widget.MyVideoView;

import me.relex.circleindicator.CircleIndicator;

public class ResetDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  public final View playSoundView;

  public final View nextView;

  public final View backView;

  public ResetDeviceActivity_ViewBinding(final ResetDeviceActivity target, View source) {
    super(target, source);

    // Temporary that captures the raw View inside the castView call, so one lookup fills both the
    // typed target field and the plain View field below.
    View view;
    target.iv_play_sound = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'"), R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
    this.playSoundView = view;
    // The three views go to the screen's onViewClicked, as @OnClick binds them (ResetDeviceClickListener
    // is the forgot-admin views' listener).
    View.OnClickListener onViewClicked = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing base class drops rapid repeated clicks before they reach here, and the
        // view passed on is the one actually clicked.
        target.onViewClicked(p0);
      }
    };
    // Reusing the same listener instance means debouncing and dispatch behave the same for all
    // three views.
    playSoundView.setOnClickListener(onViewClicked);
    target.tv_des_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_des_title, "field 'tv_des_title'"), R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
    target.tv_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tv_des'"), R.id.tv_des, "field 'tv_des'", TextView.class);
    target.cb_confirm = Utils.castView(Utils.findRequiredView(source, R.id.cb_confirm, "field 'cb_confirm'"), R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    target.tv_next = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'"), R.id.tv_next, "field 'tv_next'", TextView.class);
    this.nextView = view;
    // Next gets the same listener as play-sound, so onViewClicked receives tv_next itself.
    nextView.setOnClickListener(onViewClicked);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.vv_sketch = Utils.castView(Utils.findRequiredView(source, R.id.vv_sketch, "field 'vv_sketch'"), R.id.vv_sketch, "field 'vv_sketch'", MyVideoView.class);
    // No castView here: the field takes the plain View that findRequiredView returns.
    target.ll_problem = Utils.findRequiredView(source, R.id.ll_problem, "field 'll_problem'");
    target.tv_problem = Utils.castView(Utils.findRequiredView(source, R.id.tv_problem, "field 'tv_problem'"), R.id.tv_problem, "field 'tv_problem'", TextView.class);
    target.ll_forget_admin = Utils.castView(Utils.findRequiredView(source, R.id.ll_forget_admin, "field 'll_forget_admin'"), R.id.ll_forget_admin, "field 'll_forget_admin'", LinearLayout.class);
    target.tv_forget_admin = Utils.castView(Utils.findRequiredView(source, R.id.tv_forget_admin, "field 'tv_forget_admin'"), R.id.tv_forget_admin, "field 'tv_forget_admin'", TextView.class);
    target.iv_forget_admin = Utils.castView(Utils.findRequiredView(source, R.id.iv_forget_admin, "field 'iv_forget_admin'"), R.id.iv_forget_admin, "field 'iv_forget_admin'", ImageView.class);
    // Back is bound only for its click, with no field on target, which is why the description
    // names just the method.
    this.backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(onViewClicked);
  }
}
