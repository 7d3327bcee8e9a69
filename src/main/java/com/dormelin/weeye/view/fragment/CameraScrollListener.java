/*
 * Waits for a RecyclerView scroll to come to rest, then asks the owning callback to show a popup
 * for one camera item. The listener is one-shot: it removes itself before calling showPopup, so
 * later idle states do not reopen the popup.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraScrollListener extends RecyclerView.OnScrollListener {
    public final ActionCallback owner;
    public final CameraInfo camera;
    public final View itemView;
    public final View targetView;
    public final int position;

    public CameraScrollListener(ActionCallback owner, CameraInfo camera, View itemView, View targetView, int position) {
        this.owner = owner;
        this.camera = camera;
        this.itemView = itemView;
        this.targetView = targetView;
        this.position = position;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling states are ignored.
        if (i == 0) {
            recyclerView.removeOnScrollListener(this);
            owner.showPopup(camera, itemView, targetView, position);
        }
    }
}
