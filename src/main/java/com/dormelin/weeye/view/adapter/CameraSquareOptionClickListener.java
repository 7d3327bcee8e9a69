/*
 * Routes a tap on a camera card option to a static CameraSquareAdapter method chosen by the
 * constructor's int, passing the stored adapter and camera info. 0 calls openIxneLixCall, 1 calls
 * openChimeSetting, 2 calls openChimeMain, and any other value calls openIxneLixSetting.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraSquareOptionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener never changes its target.
     */
    public final int variant;
    public final CameraSquareAdapter adapter;
    public final CameraInfo info;

    public CameraSquareOptionClickListener(CameraSquareAdapter cameraSquareAdapter, CameraInfo cameraInfo, int i) {
        variant = i;
        this.adapter = cameraSquareAdapter;
        this.info = cameraInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                CameraSquareAdapter.openIxneLixCall(this.adapter, this.info);
                return;
            case 1:
                CameraSquareAdapter.openChimeSetting(this.adapter, this.info);
                return;
            case 2:
                CameraSquareAdapter.openChimeMain(this.adapter, this.info);
                return;
            default:
                CameraSquareAdapter.openIxneLixSetting(this.adapter, this.info);
                return;
        }
    }
}
