/*
 * Renders video into a SurfaceView. The player's size, sample aspect ratio, scale mode and
 * rotation are stored in a VideoSizeMeasurer, and each change that affects size calls
 * requestLayout, so onMeasure asks that measurer for the view's dimensions. Surface events go to a
 * SurfaceHolderCallbackHandler registered in the constructor. That handler keeps the current
 * surface, so callbacks added later are told of it at once.
 */
package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import surface.SurfaceRenderHolder;

/**
 * RenderView built on SurfaceView; surface events reach callbacks through SurfaceHolderCallbackHandler.
 */
public class SurfaceRenderView extends SurfaceView implements RenderView {
    /**
     * Read by onMeasure; the setters write its fields and then request a layout.
     */
    public VideoSizeMeasurer measureHelper;
    public SurfaceHolderCallbackHandler surfaceCallback;

    public SurfaceRenderView(Context context) {
        super(context);
        measureHelper = new VideoSizeMeasurer(this);
        surfaceCallback = new SurfaceHolderCallbackHandler();
        // These are filled before addCallback, so the handler has its map and view reference
        // before the holder can report anything.
        surfaceCallback.callbacks = new ConcurrentHashMap<>();
        surfaceCallback.viewRef = new WeakReference<>(this);
        getHolder().addCallback(surfaceCallback);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int width, int height) {
        // Zero or negative sizes are ignored, and the last good size is kept.
        if (width > 0 && height > 0) {
            measureHelper.videoWidth = width;
            measureHelper.videoHeight = height;
            // The surface buffer takes the video's own size, while the view's on-screen size still
            // comes from onMeasure.
            getHolder().setFixedSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measureHelper.scaleMode = aspectRatio;
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        measureHelper.videoRotation = degree;
        // Rotation takes effect through View.setRotation, with no new layout pass.
        setRotation(degree);
    }

    @Override
    public void addRenderCallback(RenderCallback callback) {
        // Each callback is keyed by itself, so adding the same one twice leaves one entry. A null
        // callback throws, since ConcurrentHashMap allows no null keys.
        surfaceCallback.callbacks.put(callback, callback);
        // A late callback learns of a surface that already exists.
        if (surfaceCallback.surfaceHolder != null) {
            SurfaceRenderHolder holder = new SurfaceRenderHolder(18, this, surfaceCallback.surfaceHolder, false);
            ((RenderViewCallback) callback).handleSurfaceCreated(holder);
            // The size is reported only once the handler has seen a surface change, using its last
            // width and height.
            if (surfaceCallback.hasSize) {
                ((RenderViewCallback) callback).handleSurfaceChanged(holder, surfaceCallback.width, surfaceCallback.height);
            }
        }
    }

    @Override
    public void removeRenderCallback(RenderCallback callback) {
        surfaceCallback.callbacks.remove(callback);
    }

    @Override
    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        // A ratio of 0/0, for example, leaves the last stored ratio in place.
        if (sarNum > 0 && sarDen > 0) {
            measureHelper.sarNum = sarNum;
            measureHelper.sarDen = sarDen;
            requestLayout();
        }
    }

    @Override
    public boolean shouldWaitForResize() {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure must call setMeasuredDimension, so the measurer's result is applied here.
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight);
    }
}
