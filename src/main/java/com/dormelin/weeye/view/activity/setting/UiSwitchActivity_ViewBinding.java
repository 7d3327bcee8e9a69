/*
 * Assigns UiSwitchActivity's five bound views from the source view by id in its constructor. Every
 * lookup is required, so a missing id makes Butterknife throw an error that names the field.
 * rl_new_ui is found and cast in one call. The other four use findRequiredView and then castView,
 * which also throws when the view found is not of the expected type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class UiSwitchActivity_ViewBinding extends BaseActivity_ViewBinding {


    public UiSwitchActivity_ViewBinding(UiSwitchActivity target,  View source) {
        super(target, source);

        target.rl_new_ui = (RelativeLayout) Utils.findRequiredViewAsType(source,
                R.id.rl_new_ui, "field 'rl_new_ui'",
                RelativeLayout.class);
        target.iv_select_new = (ImageView) Utils.castView(
                Utils.findRequiredView(source, R.id.iv_select_new, "field 'iv_select_new'"),
                R.id.iv_select_new, "field 'iv_select_new'",  ImageView.class);
        target.rl_previous_ui = (RelativeLayout) Utils.castView(
                Utils.findRequiredView(source, R.id.rl_previous_ui, "field 'rl_previous_ui'"),
                R.id.rl_previous_ui, "field 'rl_previous_ui'",
                RelativeLayout.class);
        target.iv_select_previous = (ImageView) Utils.castView(
                Utils.findRequiredView(source, R.id.iv_select_previous, "field 'iv_select_previous'"),
                R.id.iv_select_previous, "field 'iv_select_previous'",
                ImageView.class);
        target.tv_confirm = (TextView) Utils.castView(
                Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'"),
                R.id.tv_confirm, "field 'tv_confirm'",
                TextView.class);

    }
}
