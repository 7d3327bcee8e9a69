/*
 * Binds a PowerOnActivity's layout to its fields when the binding is built. Each required view is
 * looked up by id, cast to its declared widget type and assigned to the matching activity field.
 * Four clickable views (sound icon, play layout, next button, back arrow) also get a
 * PowerOnClickListener tagged 0 to 3, and this binding keeps each of those views in a field.
 * ButterKnife's findRequiredView throws when an id is missing from the inflated view, so the
 * layout must contain every id used here.
 */
package com.elvifen.module_add_device.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.widget.MyVideoView;

import butterknife.internal.Utils;

public class PowerOnActivity_ViewBinding extends BaseActivity_ViewBinding
{

    public final View playSoundView;

    public final View layoutPlayView;

    public final View nextView;

    public final View backView;

    public PowerOnActivity_ViewBinding(final PowerOnActivity powerOnActivity, View view)
    {
        // The base binding runs first, so the views it binds are set before this class adds its
        // own.
        super(powerOnActivity, view);
        powerOnActivity.sdv_sketch = (ImageView) Utils.findRequiredViewAsType(view, R.id.sdv_sketch, "field 'sdv_sketch'", ImageView.class);
        View clickView = Utils.findRequiredView(view, R.id.iv_play_sound, "field 'iv_play_sound' and method 'onViewClicked'");
        powerOnActivity.iv_play_sound = (ImageView) Utils.castView(clickView, R.id.iv_play_sound, "field 'iv_play_sound'", ImageView.class);
        this.playSoundView = clickView;
        // Each listener here gets a distinct index from 0 to 3, and that index is the only thing
        // that tells the four listeners apart.
        clickView.setOnClickListener(new PowerOnClickListener(powerOnActivity, 0));
        clickView = Utils.findRequiredView(view, R.id.layout_play, "field 'layout_play' and method 'onViewClicked'");
        powerOnActivity.layout_play = (RelativeLayout) Utils.castView(clickView, R.id.layout_play, "field 'layout_play'", RelativeLayout.class);
        this.layoutPlayView = clickView;
        clickView.setOnClickListener(new PowerOnClickListener(powerOnActivity, 1));
        // The confirm checkbox is bound as a field only and gets no click listener.
        powerOnActivity.cb_confirm = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cb_confirm, "field 'cb_confirm'"), R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
        clickView = Utils.findRequiredView(view, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        powerOnActivity.tv_next = (TextView) Utils.castView(clickView, R.id.tv_next, "field 'tv_next'", TextView.class);
        this.nextView = clickView;
        clickView.setOnClickListener(new PowerOnClickListener(powerOnActivity, 2));
        powerOnActivity.tv_power_on_title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_power_on_title, "field 'tv_power_on_title'"), R.id.tv_power_on_title, "field 'tv_power_on_title'", TextView.class);
        powerOnActivity.tv_power_on_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_power_on_des, "field 'tv_power_on_des'"), R.id.tv_power_on_des, "field 'tv_power_on_des'", TextView.class);
        powerOnActivity.vv_sketch = (MyVideoView) Utils.castView(Utils.findRequiredView(view, R.id.vv_sketch, "field 'vv_sketch'"), R.id.vv_sketch, "field 'vv_sketch'", MyVideoView.class);
        // ll_problem is kept as a plain View, so no cast is made.
        powerOnActivity.ll_problem = Utils.findRequiredView(view, R.id.ll_problem, "field 'll_problem'");
        powerOnActivity.tv_problem = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_problem, "field 'tv_problem'"), R.id.tv_problem, "field 'tv_problem'", TextView.class);
        // The back arrow binds only a click handler and sets no activity field, so the view is
        // held only in backView.
        clickView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        this.backView = clickView;
        clickView.setOnClickListener(new PowerOnClickListener(powerOnActivity, 3));
    }
}
