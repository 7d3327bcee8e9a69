/*
 * Looks up the order and message entries in the inflated layout and routes their clicks to the
 * fragment through MainMsgTabClickListener, tag 0 for onOrderClick and tag 1 for onMsgClick.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class MainMsgCustomerServiceFragment_1_ViewBinding implements Unbinder {
    public final View customerOrderView;
    public final View customerMsgView;

    /**
     * unbind does nothing, so the listeners stay attached.
     */
    @Override
    public void unbind() {
    }

    public MainMsgCustomerServiceFragment_1_ViewBinding(MainMsgCustomerServiceFragment_1 mainMsgCustomerServiceFragment_1, View view) {
        // findRequiredView throws if the id is missing, and the description string names what
        // needed the view.
        View findRequiredView = Utils.findRequiredView(view, R.id.v_customer_order, "method 'onOrderClick'");
        this.customerOrderView = findRequiredView;
        findRequiredView.setOnClickListener(new MainMsgTabClickListener(mainMsgCustomerServiceFragment_1, 0));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.v_customer_msg, "method 'onMsgClick'");
        this.customerMsgView = findRequiredView2;
        findRequiredView2.setOnClickListener(new MainMsgTabClickListener(mainMsgCustomerServiceFragment_1, 1));
    }
}
