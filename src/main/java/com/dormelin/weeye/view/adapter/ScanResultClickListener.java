/*
 * Click handler tied to a ScanningResultAdapter; it reads the tapped view's tag as a CameraInfo.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

public final class ScanResultClickListener implements View.OnClickListener {

    public final ScanningResultAdapter adapter;

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException for a tag of another type.
        CameraInfo info = (CameraInfo) view.getTag();

        throw null;
    }

    public ScanResultClickListener(ScanningResultAdapter adapter) {
        this.adapter = adapter;
    }
}
