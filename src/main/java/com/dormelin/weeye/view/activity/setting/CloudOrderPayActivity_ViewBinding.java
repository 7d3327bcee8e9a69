/*
 * Looks up CloudOrderPayActivity's six order views in the given root and stores them in its
 * fields, then wires four views to its payment and quit methods. Each lookup throws if the id is
 * absent or the view has another type, so the layout and this class must change together. Clicks
 * go through ButterKnife's DebouncingOnClickListener, which ignores further clicks until the main
 * thread has handled the first one.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dormelin.weeye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;

/**
 * Binds CloudOrderPayActivity's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class CloudOrderPayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private View viewalipay_rl;
    private View viewpaypal_rl;
    private View viewpay_btn;
    private View viewquit_cloud;

    /**
     * source must already hold the inflated layout, or the first required lookup throws.
     */
    public CloudOrderPayActivity_ViewBinding(CloudOrderPayActivity target, View source) {
        super(target, source);
        // The quoted name is used only in the exception message when the view is missing or is not
        // a LinearLayout.
        target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
        target.order_amount_tv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'order_amount_tv'", TextView.class);
        target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
        target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
        target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
        target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
        // The untyped findRequiredView is enough here, because the view only gets a click
        // listener.
        viewalipay_rl = Utils.findRequiredView(source, R.id.alipay_rl, "method 'onAliPayClick'");
        viewalipay_rl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAliPayClick();
            }
        });
        viewpaypal_rl = Utils.findRequiredView(source, R.id.paypal_rl, "method 'onPayPalClick'");
        viewpaypal_rl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayPalClick();
            }
        });
        // The pay button is debounced like the others, so a quick double tap still reaches
        // onPayCheckOut once.
        viewpay_btn = Utils.findRequiredView(source, R.id.pay_btn, "method 'onPayCheckOut'");
        viewpay_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayCheckOut();
            }
        });
        // quit_cloud is wired the same way, and its handler is called on the target activity.
        viewquit_cloud = Utils.findRequiredView(source, R.id.quit_cloud, "method 'onQuitCloudClick'");
        viewquit_cloud.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQuitCloudClick();
            }
        });
    }
}
