/*
 * Attaches the activity's views to its fields by id and wires two click sources. Each required
 * lookup, through Utils.findRequiredView and castView, fails at bind time if the view is missing
 * or has another type. The Next button and the region row, both described as bound to method
 * 'onClick', get an InputAccountClickListener with indexes 0 and 1. Both clicked views are kept in
 * fields.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class InputAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    public final View nextView;
    public final View regionView;

    /**
     * Looks up views under the given root, so the activity's layout must already be inflated.
     * Every field's error message names the field it belongs to.
     */
    public InputAccountActivity_ViewBinding(InputAccountActivity activity, View view) {
        super(activity, view);
        activity.etAccount = (EditText) Utils.findRequiredViewAsType(view, R.id.et_account, "field 'etAccount'", EditText.class);
        activity.tvUserPolicy = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_user_policy, "field 'tvUserPolicy'"), R.id.tv_user_policy, "field 'tvUserPolicy'", TextView.class);
        activity.layoutUserPolicy = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_user_policy, "field 'layoutUserPolicy'"), R.id.layout_user_policy, "field 'layoutUserPolicy'", LinearLayout.class);
        // Fetched once and used both as the tvNext field and as the click target, so the field and
        // the listener refer to the same view.
        View bindingView = Utils.findRequiredView(view, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        activity.tvNext = (TextView) Utils.castView(bindingView, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.nextView = bindingView;
        // Index 0 marks the Next button. The region row below gets index 1 with the same listener
        // class.
        bindingView.setOnClickListener(new InputAccountClickListener(activity, 0));
        activity.tvRegionCode = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_region_code, "field 'tvRegionCode'"), R.id.tv_region_code, "field 'tvRegionCode'", TextView.class);
        activity.tvRegion = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_region, "field 'tvRegion'"), R.id.tv_region, "field 'tvRegion'", TextView.class);
        activity.cbxUserPolicy = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cbx_user_policy, "field 'cbxUserPolicy'"), R.id.cbx_user_policy, "field 'cbxUserPolicy'", CheckBox.class);
        activity.tvBigTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_big_title, "field 'tvBigTitle'"), R.id.tv_big_title, "field 'tvBigTitle'", TextView.class);
        activity.layoutInputAccount = (TextInputLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_input_account, "field 'layoutInputAccount'"), R.id.layout_input_account, "field 'layoutInputAccount'", TextInputLayout.class);
        activity.layoutAgreePromotion = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_agree_promotion, "field 'layoutAgreePromotion'"), R.id.layout_agree_promotion, "field 'layoutAgreePromotion'", LinearLayout.class);
        activity.cbAgreePromotion = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cbx_agree_promotion, "field 'cbAgreePromotion'"), R.id.cbx_agree_promotion, "field 'cbAgreePromotion'", CheckBox.class);
        // The region row has no field in the activity; it is only kept here and given a click
        // listener.
        this.regionView = Utils.findRequiredView(view, R.id.layout_region, "method 'onClick'");
        this.regionView.setOnClickListener(new InputAccountClickListener(activity, 1));
    }

}
