/*
 * Receives SurfaceView lifecycle events and passes them on to the registered render callbacks. The
 * created and changed events wrap the current holder and the weakly held view in a new
 * SurfaceRenderHolder and forward it. The destroyed event clears the stored holder and releases
 * the player of each IjkVideoView that renders into this view. The width, height and hasSize
 * fields reflect the latest event, and a size is known only after a change event.
 */
package com.dormelin.weeye.widget.media;

import android.util.Log;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import surface.SurfaceRenderHolder;

public final class SurfaceHolderCallbackHandler implements SurfaceHolder.Callback {
    /**
     * Only the keys are used. Every key must be a RenderViewCallback, because each loop casts it.
     * ConcurrentHashMap lets callbacks be added or removed during a loop without
     * ConcurrentModificationException.
     */
    public ConcurrentHashMap<RenderCallback, Object> callbacks;
    public boolean hasSize;
    public int height;
    public SurfaceHolder surfaceHolder;
    /**
     * The view is held weakly, so get() can return null. That null is then put into the holder or
     * compared against mRenderView.
     */
    public WeakReference<SurfaceRenderView> viewRef;
    public int width;

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        this.surfaceHolder = surfaceHolder;
        this.hasSize = true;
        this.width = width;
        this.height = height;
        SurfaceRenderHolder renderHolder = new SurfaceRenderHolder(18, this.viewRef.get(), this.surfaceHolder, false);
        Iterator<RenderCallback> it = this.callbacks.keySet().iterator();
        while (it.hasNext()) {
            RenderCallback renderCallback = it.next();
            ((RenderViewCallback) renderCallback).handleSurfaceChanged(renderHolder, width, height);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        // A new surface has no size until surfaceChanged, so the size fields are reset here.
        this.hasSize = false;
        this.width = 0;
        this.height = 0;
        SurfaceRenderHolder renderHolder = new SurfaceRenderHolder(18, this.viewRef.get(), this.surfaceHolder, false);
        Iterator<RenderCallback> it = this.callbacks.keySet().iterator();
        while (it.hasNext()) {
            RenderCallback renderCallback = it.next();
            ((RenderViewCallback) renderCallback).handleSurfaceCreated(renderHolder);
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = null;
        this.hasSize = false;
        this.width = 0;
        this.height = 0;
        SurfaceRenderView viewForDestroy = this.viewRef.get();
        for (RenderCallback renderCallback : this.callbacks.keySet()) {
            IjkVideoView videoView = ((RenderViewCallback) renderCallback).videoView;
            // Only video views whose mRenderView is this view are affected. Each one has its
            // holder cleared before its player is released.
            if (viewForDestroy != videoView.mRenderView) {
                Log.e(videoView.TAG, "onSurfaceDestroyed: unmatched render callback\n");
                continue;
            }
            videoView.mSurfaceHolder = null;
            videoView.releaseWithoutStop();
        }
    }
}
