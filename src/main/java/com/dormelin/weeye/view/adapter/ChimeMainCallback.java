/*
 * Turns string results for a chime row into a HolderInfoRunnable posted to the ChimeMainAdapter's
 * handler, so the holder update runs on that handler's thread. onName posts variant 1 and
 * onSuccess posts variant 0.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

import app.callback13.StringCallback;

public final class ChimeMainCallback implements StringCallback {
    public final ChimeMainAdapter adapter;
    public final View view;
    public final CameraInfo info;

    public ChimeMainCallback(ChimeMainAdapter chimeMainAdapter, View view, CameraInfo cameraInfo) {
        this.adapter = chimeMainAdapter;
        this.view = view;
        this.info = cameraInfo;
    }

    @Override // app.callback13.StringCallback
    public final void onName(String str) {
        // The holder is read from the view's tag when the result arrives. The tag must be a
        // ChimeMainAdapter.Holder, or the cast throws ClassCastException.
        ChimeMainAdapter.Holder holder = (ChimeMainAdapter.Holder) view.getTag();
        adapter.handler.post(new HolderInfoRunnable(this, holder, info, 1));
    }

    @Override // app.callback13.StringCallback
    public final void onSuccess(String str) {
        ChimeMainAdapter.Holder holder = (ChimeMainAdapter.Holder) view.getTag();
        adapter.handler.post(new HolderInfoRunnable(this, holder, info, 0));
    }
}
