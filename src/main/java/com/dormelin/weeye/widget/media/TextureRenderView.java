/*
 * A TextureView that sizes itself to the video and keeps render callbacks in a
 * TextureSurfaceListener. Video size, scale mode, rotation and sample aspect ratio are stored in a
 * VideoSizeMeasurer, and onMeasure reads that measurer to set the measured size. Every constructor
 * calls initView, so the measurer and the listener exist before any other method uses them. The
 * listener holds the callbacks map, the current SurfaceTexture and the last surface size, and
 * addRenderCallback replays these to a callback that registers after the surface appeared.
 */
package com.dormelin.weeye.widget.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import texture.TextureRenderHolder;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

@TargetApi(14)
public class TextureRenderView extends TextureView implements RenderView {

    public VideoSizeMeasurer measureHelper;
    public TextureSurfaceListener surfaceHolder;

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void setVideoSize(int viewWidth, int viewHeight) {
        // Sizes that are not positive are ignored, so for example (0, 720) keeps the previous
        // video size and requests no new layout.
        if (viewWidth > 0 && viewHeight > 0) {
            measureHelper.videoWidth = viewWidth;
            measureHelper.videoHeight = viewHeight;
            requestLayout();
        }
    }

    /**
     * ratio
     */
    @Override
    public void setAspectRatio(int scaleMode) {
        measureHelper.scaleMode = scaleMode;
        requestLayout();
    }


    @Override
    public void setVideoRotation(int degree) {
        // The degree is stored for measuring and is also applied as the view's own rotation.
        measureHelper.videoRotation = degree;
        setRotation(degree);
    }


    @Override
    public final void addRenderCallback(RenderCallback callback) {
        TextureSurfaceListener listener = surfaceHolder;
        Reference reference = listener.viewRef;
        // The callback is its own key, so adding the same one twice keeps one entry but replays
        // the surface state again.
        listener.callbacks.put(callback, callback);
        TextureRenderHolder holder;
        // A callback added late gets onSurfaceCreated at once if the texture already exists. It
        // must be a RenderViewCallback, or the cast fails.
        if (listener.surfaceTexture != null) {
            holder = new TextureRenderHolder(18, (TextureRenderView) reference.get(), listener.surfaceTexture, false);
            ((RenderViewCallback) callback).handleSurfaceCreated(holder);
        } else {
            holder = null;
        }
        // a newly added callback also receives the current surface size
        if (listener.hasSize) {
            // Reuses the holder from the created event when there is one; otherwise builds a
            // holder from the listener's current texture field.
            TextureRenderHolder changedHolder = holder == null
                    ? new TextureRenderHolder(18, (TextureRenderView) reference.get(), listener.surfaceTexture, false)
                    : holder;
            int width = listener.width;
            int height = listener.height;
            ((RenderViewCallback) callback).handleSurfaceChanged(changedHolder, width, height);
        }
    }

    @Override
    public final void removeRenderCallback(RenderCallback callback) {
        surfaceHolder.callbacks.remove(callback);
    }

    @Override
    public final void setVideoSampleAspectRatio(int viewWidth, int viewHeight) {
        // Same guard as setVideoSize: both parts must be positive, so 1:1 is stored and 0:1 is
        // dropped.
        if (viewWidth > 0 && viewHeight > 0) {
            measureHelper.sarNum = viewWidth;
            measureHelper.sarDen = viewHeight;
            requestLayout();
        }
    }


    @Override
    public final boolean shouldWaitForResize() {
        return false;
    }

    public final void initView() {
        measureHelper = new VideoSizeMeasurer(this);
        TextureSurfaceListener listener = new TextureSurfaceListener();
        listener.callbacks = new ConcurrentHashMap<>();
        // A weak reference lets the listener point back at this view without keeping the view
        // reachable by itself.
        listener.viewRef = new WeakReference<>(this);
        surfaceHolder = listener;
        // The listener is registered only after its map and reference are set, so surface events
        // never meet a null callbacks map.
        setSurfaceTextureListener(listener);
    }

    public TextureRenderView(Context context) {
        super(context);
        initView();
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(21)
    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public RenderHolder getSurfaceHolder() {
        // Each call builds a new holder around the listener's texture field as it is at that
        // moment.
        return new TextureRenderHolder(18, this, surfaceHolder.surfaceTexture, false);
    }

    @Override
    public final void onDetachedFromWindow() {
        Log.d("TextureRenderView", "willDetachFromWindow()");
        super.onDetachedFromWindow();
        Log.d("TextureRenderView", "didDetachFromWindow()");
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name to accessibility services.
        event.setClassName(TextureRenderView.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(TextureRenderView.class.getName());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer works out the size from the specs and the stored video values, and its
        // result becomes the measured size.
        measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight);
    }
}
