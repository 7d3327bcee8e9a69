/*
 * Binds ResetDevHuntActivity's views from the inflated layout and gives its three clickable views
 * ResetDevHuntViewClickListener indexes 0 to 2. Required lookups fail with the quoted description
 * if an id is missing or has the wrong type. tv_help is bound without a listener here;
 * runAfterLoad attaches one only for device type 16.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import me.relex.circleindicator.CircleIndicator;

import butterknife.internal.Utils;

public class ResetDevHuntActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Each field keeps a view that received a listener: index 0 play sound, 1 next, 2 back.
     */
    public final View playSoundButton;
    public final View nextButton;
    public final View backButton;

    public ResetDevHuntActivity_ViewBinding(ResetDevHuntActivity target, View source) {
        super(target, source);
        View view = Utils.findRequiredView(source, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
        target.iv_play_sound = (ImageView) Utils.castView(view, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
        playSoundButton = view;
        // The listener index only tells the views apart; onViewClicked acts on each view by its id.
        view.setOnClickListener(new ResetDevHuntViewClickListener(target, 0));

        // The description texts, checkbox, help link, pager and indicator are bound without
        // listeners; the activity sets them up in runAfterLoad.
        target.tv_des_title = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_des_title, "field 'tv_des_title'"),
                R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
        target.tv_des = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_des, "field 'tv_des'"),
                R.id.tv_des, "field 'tv_des'", TextView.class);
        target.cb_confirm = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.cb_confirm, "field 'cb_confirm'"),
                R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = (TextView) Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        nextButton = view;
        view.setOnClickListener(new ResetDevHuntViewClickListener(target, 1));
        target.tv_help = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help'"),
                R.id.tv_help, "field 'tv_help'", TextView.class);
        target.viewPager = (ViewPager) Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"),
                R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.indicator = (CircleIndicator) Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field 'indicator'"),
                R.id.indicator, "field 'indicator'", CircleIndicator.class);
        // iv_back has no field on the target; it is looked up only to attach listener 2.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backButton = view;
        view.setOnClickListener(new ResetDevHuntViewClickListener(target, 2));
    }
}
