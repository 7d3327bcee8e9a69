/*
 * Click listener built with a CameraSquareDragAdapter and a device info. It keeps only the
 * adapter, and its click handler does nothing, so attaching it still makes the view clickable
 * under the standard setOnClickListener behaviour.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.BaseDeviceInfo;

public final class CameraSquareDragClickListener implements View.OnClickListener {
    public final CameraSquareDragAdapter adapter;

    public CameraSquareDragClickListener(CameraSquareDragAdapter cameraSquareDragAdapter, BaseDeviceInfo baseDeviceInfo) {
        this.adapter = cameraSquareDragAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks are consumed without any action.
    }
}
