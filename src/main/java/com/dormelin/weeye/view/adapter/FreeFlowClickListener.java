/*
 * Handles a tap on a device's free-flow offer. It asks the main activity to buy the package named
 * in the captured 4G status item for this camera's device ID.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.dormelin.weeye.view.activity.MainActivity;

public final class FreeFlowClickListener implements View.OnClickListener {

    public final HomeDeviceAdapter host;
    public final CameraInfo camera;
    public final Get4GStatusBean.StatusListDTO statusItem;

    public FreeFlowClickListener(HomeDeviceAdapter host, CameraInfo camera, Get4GStatusBean.StatusListDTO statusItem) {
        this.host = host;
        this.camera = camera;
        this.statusItem = statusItem;
    }

    @Override
    public final void onClick(View view) {
        Context context = host.context;
        // The cast requires the adapter's context to be a MainActivity; any other context throws
        // ClassCastException on tap.
        MainActivity mainActivity = (MainActivity) context;
        CameraInfo camera = this.camera;
        Get4GStatusBean.StatusListDTO statusItem = this.statusItem;
        mainActivity.buyFreeFlowPackage(camera.getDeviceID(), statusItem.getFreeFlowPackage());
    }
}
