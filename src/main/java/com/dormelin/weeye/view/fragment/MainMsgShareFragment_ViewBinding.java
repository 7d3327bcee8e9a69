/*
 * Binds the red dots into MainMsgShareFragment and routes device-share, home-share and help-icon
 * clicks through MainMsgShareClickListener, tagged 0, 1 and 2 in that order.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class MainMsgShareFragment_ViewBinding implements Unbinder {
    public final View deviceShareView;
    public final View homeShareView;
    public final View msgHelpView;

    /**
     * unbind is empty, so nothing here clears the listeners or fields.
     */
    @Override
    public void unbind() {
    }

    public MainMsgShareFragment_ViewBinding(MainMsgShareFragment mainMsgShareFragment, View view) {
        mainMsgShareFragment.deviceRedDot = Utils.findRequiredView(view, R.id.v_red_dot_device, "field 'deviceRedDot'");
        mainMsgShareFragment.homeRedDot = Utils.findRequiredView(view, R.id.v_red_dot_home, "field 'homeRedDot'");
        View findRequiredView = Utils.findRequiredView(view, R.id.v_device_share, "method 'onDeviceShareClick'");
        this.deviceShareView = findRequiredView;
        findRequiredView.setOnClickListener(new MainMsgShareClickListener(mainMsgShareFragment, 0));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.v_home_share, "method 'onHomeShareClick'");
        this.homeShareView = findRequiredView2;
        findRequiredView2.setOnClickListener(new MainMsgShareClickListener(mainMsgShareFragment, 1));
        // The help icon gets a click listener even though onViewCreated may hide it; a view set to
        // GONE receives no clicks.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_msg_help, "method 'onMsgHelpClick'");
        this.msgHelpView = findRequiredView3;
        findRequiredView3.setOnClickListener(new MainMsgShareClickListener(mainMsgShareFragment, 2));
    }
}
