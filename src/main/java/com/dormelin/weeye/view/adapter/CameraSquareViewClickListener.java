/*
 * Handles taps on camera list views for CameraSquareAdapter, with the constructor's int selecting
 * the action. Variants 0 and 3 both call the adapter's openShareSettings with the clicked view,
 * and any value above 3 or below 0 passes the view to the static openCameraDetail.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NVRInfo;

public final class CameraSquareViewClickListener implements View.OnClickListener {
    public final int variant;
    public final CameraSquareAdapter adapter;

    public CameraSquareViewClickListener(CameraSquareAdapter cameraSquareAdapter, int i) {
        variant = i;
        this.adapter = cameraSquareAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                this.adapter.openShareSettings(view);
                return;
            case 1:
                NVRInfo nvrInfo = (NVRInfo) view.getTag();
                throw null;
            case 2:
                CameraInfo cameraInfo = (CameraInfo) view.getTag();
                throw null;
            case 3:
                this.adapter.openShareSettings(view);
                return;
            default:
                // Unlike the other card listeners, no camera is captured here; only the clicked
                // view travels to the adapter.
                CameraSquareAdapter.openCameraDetail(this.adapter, view);
                return;
        }
    }
}
