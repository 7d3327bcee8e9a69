/*
 * Forwards a tap on a chime control to one of two static CameraSquareDragAdapter methods, passing
 * the adapter and camera info captured at construction. The int given to the constructor fixes the
 * target for the listener's lifetime: 0 calls openChimeMain, and every other value, negatives
 * included, calls openChimeSetting.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraSquareDragOptionClickListener implements View.OnClickListener {
    public final int variant;
    public final CameraSquareDragAdapter adapter;
    public final CameraInfo info;

    public CameraSquareDragOptionClickListener(CameraSquareDragAdapter cameraSquareDragAdapter, CameraInfo cameraInfo, int i) {
        variant = i;
        this.adapter = cameraSquareDragAdapter;
        this.info = cameraInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                CameraSquareDragAdapter.openChimeMain(this.adapter, this.info);
                return;
            default:
                CameraSquareDragAdapter.openChimeSetting(this.adapter, this.info);
                return;
        }
    }
}
