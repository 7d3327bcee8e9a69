/*
 * Runs a deferred bind of a CameraInfo into a ChimeMainAdapter row: run calls bindCamera on the
 * adapter held by the callback, with the holder and info captured at construction. Both case types
 * make the same call, so caseType does not change the result.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.sdk.bean.CameraInfo;

// 绑定摄像头信息的任务
public final class HolderInfoRunnable implements Runnable {
    public final int caseType;
    public final ChimeMainCallback callback;
    public final ChimeMainAdapter.Holder holder;
    public final CameraInfo info;

    public HolderInfoRunnable(ChimeMainCallback callback, ChimeMainAdapter.Holder holder, CameraInfo cameraInfo, int caseType) {
        this.caseType = caseType;
        this.callback = callback;
        this.holder = holder;
        this.info = cameraInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (caseType) {
            case 0:
                this.callback.adapter.bindCamera(this.holder, this.info);
                break;
            default:
                this.callback.adapter.bindCamera(this.holder, this.info);
                break;
        }
    }
}
