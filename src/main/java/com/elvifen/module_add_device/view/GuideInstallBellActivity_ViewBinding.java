/*
 * Binds the bell installation guide screen's views into the activity's fields and gives four
 * clickable views a GuideInstallBellClickListener. Each listener gets its own index from 0 to 3,
 * so one listener class can tell the clicks apart. The constructor runs the base binding first.
 * ButterKnife's findRequiredView throws if an ID is absent from the layout, so every view here
 * must exist.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

import butterknife.internal.Utils;

public class GuideInstallBellActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * These four views are the ones given click listeners; the binding keeps a reference to each
     * of them.
     */
    public final View soundImageView;
    public final View nextView;
    public final View previousStepView;
    public final View nextStepView;

    public GuideInstallBellActivity_ViewBinding(GuideInstallBellActivity target, View source) {
        super(target, source);
        // The quoted description strings are only used to build ButterKnife's error message when a
        // view is missing or has the wrong type.
        target.vp_install_guide = (ViewPager) Utils.findRequiredViewAsType(source, R.id.vp_install_guide, "field 'vp_install_guide'", ViewPager.class);
        target.tv_des_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_des_title, "field 'tv_des_title'"), R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
        target.tv_des_content = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_des_content, "field 'tv_des_content'"), R.id.tv_des_content, "field 'tv_des_content'", TextView.class);
        target.step_view = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.step_view, "field 'step_view'"), R.id.step_view, "field 'step_view'", LinearLayout.class);
        // This view is both assigned to a field and given a click handler, so it is looked up once
        // and reused for both steps.
        View view = Utils.findRequiredView(source, R.id.iv_sound_img, "field 'iv_sound_img' and method 'onViewClicked'");
        target.iv_sound_img = (ImageView) Utils.castView(view, R.id.iv_sound_img, "field 'iv_sound_img'", ImageView.class);
        this.soundImageView = view;
        // Index 0 marks the sound image; the next, previous-step and next-step views use 1, 2 and
        // 3.
        view.setOnClickListener(new GuideInstallBellClickListener(target, 0));
        target.indicator = (CircleIndicator) Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'", CircleIndicator.class);
        View view2 = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = (TextView) Utils.castView(view2, R.id.next, "field 'next'", TextView.class);
        this.nextView = view2;
        view2.setOnClickListener(new GuideInstallBellClickListener(target, 1));
        // previous_step and next_step have no field in the activity, only the click method, so
        // they are never cast to a widget type.
        View view3 = Utils.findRequiredView(source, R.id.previous_step, "method 'onViewClicked'");
        this.previousStepView = view3;
        view3.setOnClickListener(new GuideInstallBellClickListener(target, 2));
        View view4 = Utils.findRequiredView(source, R.id.next_step, "method 'onViewClicked'");
        this.nextStepView = view4;
        view4.setOnClickListener(new GuideInstallBellClickListener(target, 3));
    }
}
