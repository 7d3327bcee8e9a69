/*
 * Connects CloudPacketActivity's view fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it on
 * the activity, then attaches CloudPacketClickListener instances to the pay, reduce and increase
 * views. The description strings name the field or method each lookup serves and appear in the
 * error raised when a required view is missing or has the wrong type.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

public class CloudPacketActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The three clickable views are kept so their listeners stay reachable from this binding.
     */
    public final View payView;
    public final View reduceView;
    public final View increaseView;

    public CloudPacketActivity_ViewBinding(CloudPacketActivity cpAct, View view) {
        super(cpAct, view);
        // Resolves the first duration button in one call; the lines after it resolve and cast in
        // two steps with the same description text.
        cpAct.record_three_btn = (RadioButton) Utils.findRequiredViewAsType(view, R.id.record_three_btn, "field 'record_three_btn'", RadioButton.class);
        cpAct.record_week_btn = (RadioButton) Utils.castView(Utils.findRequiredView(view, R.id.record_week_btn, "field 'record_week_btn'"), R.id.record_week_btn, "field 'record_week_btn'", RadioButton.class);
        cpAct.record_month_btn = (RadioButton) Utils.castView(Utils.findRequiredView(view, R.id.record_month_btn, "field 'record_month_btn'"), R.id.record_month_btn, "field 'record_month_btn'", RadioButton.class);

        cpAct.rb_record_type_event = (RadioButton) Utils.castView(Utils.findRequiredView(view, R.id.rb_record_type_event, "field 'rb_record_type_event'"), R.id.rb_record_type_event, "field 'rb_record_type_event'", RadioButton.class);
        cpAct.rb_record_type_day = (RadioButton) Utils.castView(Utils.findRequiredView(view, R.id.rb_record_type_day, "field 'rb_record_type_day'"), R.id.rb_record_type_day, "field 'rb_record_type_day'", RadioButton.class);

        cpAct.record_type_rg = (RadioGroup) Utils.castView(Utils.findRequiredView(view, R.id.record_type_rg, "field 'record_type_rg'"), R.id.record_type_rg, "field 'record_type_rg'", RadioGroup.class);
        cpAct.rp_record_type = (RadioGroup) Utils.castView(Utils.findRequiredView(view, R.id.rp_record_type, "field 'rp_record_type'"), R.id.rp_record_type, "field 'rp_record_type'", RadioGroup.class);

        cpAct.month_buy_btn = (RadioButton) Utils.castView(Utils.findRequiredView(view, R.id.month_buy_btn, "field 'month_buy_btn'"), R.id.month_buy_btn, "field 'month_buy_btn'", RadioButton.class);
        cpAct.year_buy_btn = (RadioButton) Utils.castView(Utils.findRequiredView(view, R.id.year_buy_btn, "field 'year_buy_btn'"), R.id.year_buy_btn, "field 'year_buy_btn'", RadioButton.class);

        cpAct.buy_type_rg = (RadioGroup) Utils.castView(Utils.findRequiredView(view, R.id.buy_type_rg, "field 'buy_type_rg'"), R.id.buy_type_rg, "field 'buy_type_rg'", RadioGroup.class);
        cpAct.content_text = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.content_text, "field 'content_text'"), R.id.content_text, "field 'content_text'", TextView.class);

        cpAct.price_tv = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.price_tv, "field 'price_tv'"), R.id.price_tv, "field 'price_tv'", TextView.class);

        cpAct.serviceTerms = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.service_terms, "field 'serviceTerms'"), R.id.service_terms, "field 'serviceTerms'", TextView.class);
        cpAct.cbAgree = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cb_agree, "field 'cbAgree'"), R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        // The pay view serves both a field and a click method, so its description names both.
        View payButton = Utils.findRequiredView(view, R.id.pay_btn, "field 'pay_btn' and method 'onPayClick'");
        cpAct.pay_btn = (TextView) Utils.castView(payButton, R.id.pay_btn, "field 'pay_btn'", TextView.class);
        this.payView = payButton;
        // Listener codes 0, 1 and 2 follow the order of the onPayClick, onReduceClick and
        // onIncreaseClick names given in the lookup descriptions.
        payButton.setOnClickListener(new CloudPacketClickListener(cpAct, 0));
        cpAct.record_time_des = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.record_time_des, "field 'record_time_des'"), R.id.record_time_des, "field 'record_time_des'", TextView.class);

        // The reduce and increase views only get click listeners; no activity field is assigned
        // for them.
        View reduceButton = Utils.findRequiredView(view, R.id.reduce_text, "method 'onReduceClick'");
        this.reduceView = reduceButton;
        reduceButton.setOnClickListener(new CloudPacketClickListener(cpAct, 1));
        View increaseButton = Utils.findRequiredView(view, R.id.increase, "method 'onIncreaseClick'");
        this.increaseView = increaseButton;
        increaseButton.setOnClickListener(new CloudPacketClickListener(cpAct, 2));
    }
}
