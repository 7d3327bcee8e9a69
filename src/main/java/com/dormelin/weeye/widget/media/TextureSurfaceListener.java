/*
 * TextureView counterpart of the SurfaceView handler, which forwards texture lifecycle events to
 * the registered render callbacks as TextureRenderHolder objects. Availability is handled as
 * surface creation and a size change as a surface change. Destruction resets the stored state and
 * releases each video view that renders into this view. Per-frame updates are ignored.
 */
package com.dormelin.weeye.widget.media;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.TextureView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import texture.TextureRenderHolder;

public final class TextureSurfaceListener implements TextureView.SurfaceTextureListener {
    public ConcurrentHashMap<RenderCallback, Object> callbacks;
    public boolean hasSize;
    public int height;
    public SurfaceTexture surfaceTexture;
    /**
     * The view is held weakly, so get() may return null. That null is then passed into the holder
     * and compared during destruction.
     */
    public WeakReference<TextureRenderView> viewRef;
    public int width;

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceTexture = surfaceTexture;
        // The size given on availability is not recorded. hasSize stays false and width and height
        // stay 0 until onSurfaceTextureSizeChanged, and this call does not forward that size to
        // handleSurfaceChanged.
        this.hasSize = false;
        this.width = 0;
        this.height = 0;
        TextureRenderHolder renderHolder = new TextureRenderHolder(18, this.viewRef.get(), this.surfaceTexture, false);
        // Each key is cast to RenderViewCallback, so any other kind of registered RenderCallback
        // would throw ClassCastException.
        Iterator<RenderCallback> it = this.callbacks.keySet().iterator();
        while (it.hasNext()) {
            RenderCallback renderCallback = it.next();
            ((RenderViewCallback) renderCallback).handleSurfaceCreated(renderHolder);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceTexture = surfaceTexture;
        // The latest texture size is kept here, and the same size goes to each callback's
        // handleSurfaceChanged.
        this.hasSize = true;
        this.width = width;
        this.height = height;
        TextureRenderHolder renderHolder = new TextureRenderHolder(18, this.viewRef.get(), this.surfaceTexture, false);
        Iterator<RenderCallback> it = this.callbacks.keySet().iterator();
        while (it.hasNext()) {
            RenderCallback renderCallback = it.next();
            ((RenderViewCallback) renderCallback).handleSurfaceChanged(renderHolder, width, height);
        }
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = null;
        this.hasSize = false;
        this.width = 0;
        this.height = 0;
        // destroy is always true. Returning true lets the TextureView release the SurfaceTexture
        // after this call, so nothing should use it afterwards.
        boolean destroy = true;
        TextureRenderView viewForDestroy = this.viewRef.get();
        for (RenderCallback renderCallback : this.callbacks.keySet()) {
            IjkVideoView videoView = ((RenderViewCallback) renderCallback).videoView;
            if (viewForDestroy != videoView.mRenderView) {
                Log.e(videoView.TAG, "onSurfaceDestroyed: unmatched render callback\n");
                continue;
            }
            // Each matching video view has its holder cleared before its player is released.
            videoView.mSurfaceHolder = null;
            videoView.releaseWithoutStop();
        }
        Log.d("TextureRenderView", "onSurfaceTextureDestroyed: destroy: " + destroy);
        return destroy;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
