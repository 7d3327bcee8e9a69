/*
 * Dispatches a tap on a camera card to a static CameraSquareAdapter method, handing over the
 * adapter, the card's CameraInfo and its CameraSquareHolder, all fixed when the listener is
 * created.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Variant 0 refreshes the holder's card; any other value calls checkDeviceStatusText and then
 * returns.
 */
public final class CameraSquareHolderClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested, so 1, -1 or any other value reaches the default branch.
     */
    public final int variant;
    public final CameraSquareAdapter adapter;
    public final CameraInfo info;
    public final CameraSquareAdapter.CameraSquareHolder holder;

    public CameraSquareHolderClickListener(CameraSquareAdapter cameraSquareAdapter, CameraInfo cameraInfo,
            CameraSquareAdapter.CameraSquareHolder cameraSquareHolder, int i) {
        variant = i;
        this.adapter = cameraSquareAdapter;
        this.info = cameraInfo;
        this.holder = cameraSquareHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // This is the only branch that also forwards the clicked view.
                CameraSquareAdapter.onRefreshClick(this.adapter, this.info, this.holder, view);
                return;
            default:
                CameraSquareAdapter.checkDeviceStatusText(this.adapter, this.info, this.holder);
                return;
        }
    }
}
