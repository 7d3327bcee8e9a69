/*
 * Long-click listener whose result depends only on the constructor's int. With 0 it returns true,
 * which under the Android contract marks the long press as consumed; any other value returns
 * false, so the event is not consumed.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraSquareLongClickListener implements View.OnLongClickListener {
    public final int variant;
    public final CameraSquareAdapter adapter;

    public CameraSquareLongClickListener(CameraSquareAdapter cameraSquareAdapter, CameraInfo cameraInfo, int i) {
        variant = i;
        this.adapter = cameraSquareAdapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (variant) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
