/*
 * Binds the two red-dot views into MainMsgShareFragment_1 and routes device-share and home-share
 * clicks to it through MainMsgShareFragment1ClickListener, tagged 0 and 1.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.velrizo.smarteye.R;

import butterknife.internal.Utils;

public class MainMsgShareFragment_1_ViewBinding implements Unbinder {
    public final View deviceShareView;
    public final View homeShareView;

    /**
     * unbind is empty, so the fields and listeners stay set after unbinding.
     */
    @Override
    public void unbind() {
    }

    public MainMsgShareFragment_1_ViewBinding(MainMsgShareFragment_1 mainMsgShareFragment_1, View view) {
        // Each lookup throws if its id is missing, so the layout must contain all four views.
        mainMsgShareFragment_1.deviceRedDot = Utils.findRequiredView(view, R.id.v_red_dot_device, "field 'deviceRedDot'");
        mainMsgShareFragment_1.homeRedDot = Utils.findRequiredView(view, R.id.v_red_dot_home, "field 'homeRedDot'");
        View findRequiredView = Utils.findRequiredView(view, R.id.v_device_share, "method 'onDeviceShareClick'");
        this.deviceShareView = findRequiredView;
        findRequiredView.setOnClickListener(new MainMsgShareFragment1ClickListener(mainMsgShareFragment_1, 0));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.v_home_share, "method 'onHomeShareClick'");
        this.homeShareView = findRequiredView2;
        findRequiredView2.setOnClickListener(new MainMsgShareFragment1ClickListener(mainMsgShareFragment_1, 1));
    }
}
