/*
 * Listens for clicks on an NVR tag view, reading the NVRInfo stored as the clicked view's tag and
 * holding the CameraSquareDragAdapter it was created for.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.NVRInfo;

public final class NvrTagClickListener implements View.OnClickListener {
    public final CameraSquareDragAdapter adapter;

    public NvrTagClickListener(CameraSquareDragAdapter cameraSquareDragAdapter) {
        this.adapter = cameraSquareDragAdapter;
    }

    @Override
    public final void onClick(View view) {
        NVRInfo nvrInfo = (NVRInfo) view.getTag();
        // 该点击直接抛出异常
        throw null;
    }
}
