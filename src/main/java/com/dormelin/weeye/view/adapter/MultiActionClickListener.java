package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;

import app.cloud.callback.CloudPackageUtils;
import app.device.CameraInfoUtils;
import app.util.PromotionHelper;
import app.state.DeviceListAdapter2;

/**
 * Click handler shared by several screens: kind 0 opens cloud service pages for a device,
 * kind 1 forwards a dialog button click, any other kind exits the app or forwards a version dialog click.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;   // adapter or dialog the click belongs to
    /**
     * Kind 0 treats this as logged in; kind 1 and the default kind use it to choose whether the
     * owning dialog is cancelled or the process is killed.
     */
    public final boolean loggedIn;
    public final Object payload; // captured value (camera info or button listener)

    public MultiActionClickListener(int kind, Object owner, Object payload, boolean loggedIn) {
        this.kind = kind;
        this.owner = owner;
        this.loggedIn = loggedIn;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                if (this.loggedIn) {
                    // Ends the whole app process at once, with no activity teardown.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    DeviceListAdapter2 listener = (DeviceListAdapter2) this.payload;
                    listener.onClick(view);
                    ((MessageDialog) this.owner).cancel();
                }
                return;
            }
        }
    }
}
