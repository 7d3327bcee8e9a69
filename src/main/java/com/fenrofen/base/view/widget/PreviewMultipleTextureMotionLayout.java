/*
 * Hosts two PairTextureView previews inside one inner ConstraintLayout and rearranges them with
 * ConstraintSet rules. They can sit stacked top and bottom, optionally split by a 55dp divider, or
 * in picture-in-picture, where one view fills the container and the other is a 30%-wide 16:9
 * inset. applyPipLayout builds a layout from a mode, swapPipViews flips which view is large, and
 * currentPipMode records that choice so getSmallTextureView, getFullTextureView, touch handling
 * and setSmallViewHidden act on the right view. Touches that start on the small view go to a
 * DragHelper. Cached DeviceManager parameters decide whether the second view and the divider are
 * shown.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PairTextureView;
import com.dormelin.weeye.view.activity.device.PairPreviewCallback;

import app.callback11.DeviceManager;

import app.device.FileLogger;

import drag.DragHelper;

import app.util.DisplayUtils;
import app.util.SettingsStore;

public class PreviewMultipleTextureMotionLayout extends ConstraintLayout {
    /**
     * Same value as the currentPipMode in which startView is the large view and endView the inset.
     */
    public static final int DEFAULT_PIP_MODE = 0;
    public CameraInfo cameraInfo;
    public final ConstraintLayout textureContainer;
    public final ImageView divider;
    public final PairTextureView startView;
    public final PairTextureView endView;

    public PreviewCallbackMarker onLayoutClickListener;
    /**
     * 0 means startView is full and endView small, and 1 means the reverse; applyPipLayout sets it
     * and swapPipViews flips it.
     */
    public int currentPipMode;
    /**
     * The views that setTouchEnable, setZoomVid and the mode loops in applyPipLayout act on;
     * getSurfaceViews may replace it with a one-element array holding only startView, after which
     * those loops skip endView.
     */
    public PairTextureView[] surfaceViews;

    /**
     * Derived from the screen width w at 16:9; for w = 1080 this gives fullWidth 1080, fullHeight
     * 1920, smallWidth 324 and smallHeight 576.
     */
    public final int fullHeight;
    public final int fullWidth;
    public final int smallHeight;
    public final int smallWidth;

    public int zoomVid;

    public final DragHelper dragHelper;
    /**
     * Reused on each ACTION_DOWN for the small view's hit test, so no Rect is allocated per
     * gesture.
     */
    public final Rect hitRect = new Rect();
    /**
     * Decided on ACTION_DOWN and kept for the rest of that gesture.
     */
    public boolean touchInSmallView;
    /**
     * Last hidden state accepted by setSmallViewHidden; applyPipLayout re-applies it in overlay
     * mode.
     */
    public boolean smallHidden = false;
    public boolean dragging = false;

    public boolean touchEnabled = true;
    /**
     * Mode last passed to applyPipLayout; 2 is the overlay layout, and getSurfaceViews shows the
     * divider only when it is not 2.
     */
    public int layoutMode;
    /**
     * Written by both applyPipLayout and setDividerBg; getSurfaceViews passes it to updateDivider,
     * where true keeps the divider hidden.
     */
    public boolean dividerBg;

    /**
     * When true, endView is hidden unless the pip mode is 1, and setSmallViewHidden ignores calls
     * unless the device pair view mode is 1.
     */
    public boolean eleZoomQuickSetting = false;
    public boolean dividerEnabled = true;

    public PreviewMultipleTextureMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewMultipleTextureMotionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with attachToRoot true returns this layout itself, so the lookups below search
        // the inflated children.
        View parent = LayoutInflater.from(context).inflate(R.layout.layout_preview_pair_texture_view_vertical, this, true);
        textureContainer = parent.findViewById(R.id.cl_texture_view);
        divider = parent.findViewById(R.id.iv_divider);
        startView = parent.findViewById(R.id.surface_view_start);
        endView = parent.findViewById(R.id.surface_view_end);

        surfaceViews = new PairTextureView[]{startView, endView};

        DisplayUtils.getScreenHeight(getContext());
        DisplayUtils.getScreenWidth(getContext());
        final int w = DisplayUtils.getScreenWidth(getContext());

        fullHeight = (int) (w * 16 / 9f);
        fullWidth = w;
        smallHeight = (int) (w * 0.3f * 16 / 9f);
        smallWidth = (int) (w * 0.3f);

        endView.setOnClickListener(new PreviewModeClickListener(this, 0));
        startView.setOnClickListener(new PreviewModeClickListener(this, 1));

        endView.setOnSurfaceViewClickListener(new PreviewTextureClickListener(this));
        startView.setOnSurfaceViewClickListener(new ApiConstants(this));

        dragHelper = DragHelper.create(this.textureContainer, 1f, new DragCallback(this, 4));

    }

    public int getCurrentPipMode() {
        return currentPipMode;
    }

    public void setOnLayoutClickListener(PreviewCallbackMarker listener) {
        this.onLayoutClickListener = listener;
    }

    /**
     * Resolved from currentPipMode on each call, so after a swap the returned view changes with no
     * other state update.
     */
    public PairTextureView getSmallTextureView() {
        if (this.currentPipMode == 0)
            return endView;
        return startView;
    }

    public PairTextureView getFullTextureView() {
        if (this.currentPipMode == 0)
            return startView;
        return endView;
    }

    /**
     * Ignored while touch is disabled, so a disabled preview keeps its current scale.
     */
    public void setScale(float preferredScale) {
        if (!touchEnabled)
            return;
        setScaleX(preferredScale);
        setScaleY(preferredScale);
    }

    /**
     * Reaches only the views in the current surfaceViews array.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnabled = touchEnable;
        for (PairTextureView surfaceView : surfaceViews) {
            surfaceView.setTouchEnable(touchEnable);
        }
    }

    public void setZoomVid(int zoomVid) {
        this.zoomVid = zoomVid;
        for (PairTextureView surfaceView : surfaceViews) {
            surfaceView.setZoomVid(zoomVid);
        }
    }

    public int getZoomVid() {
        return zoomVid;
    }

    /**
     * currentPipMode follows swapping, except in overlay mode where pipMode must also be 1 so it
     * matches the view laid out small. dividerBg stores initializing and is
     * later reused by getSurfaceViews.
     */
    public final void applyPipLayout(int mode, int pipMode, boolean initializing, boolean resetTransform, boolean swapping) {
        this.layoutMode = mode;
        // Example: mode 2 with swapping true and pipMode 0 gives 0, since overlay keeps startView
        // large; mode 0 with swapping true gives 1.
        this.currentPipMode = swapping && (mode != 2 || pipMode == 1) ? 1 : 0;
        this.dividerBg = initializing;

        // Overlay layout: one view fills the container at 16:9 from its height, and the other is
        // an inset 30% wide, pinned to the top-right corner by vertical bias 0 and horizontal bias
        // 1.
        if (mode == 2) {
            // Transforms are reset, and updateDivider is called with false, which hides the
            // divider, resets scale to 1 and centers the pivot.
            startView.resetTransform();
            endView.resetTransform();
            updateDivider(pipMode, false, initializing);
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning and then clearing only these three views keeps any other constraints in
            // textureContainer while theirs are rebuilt from scratch.
            constraintSet.clone(textureContainer);
            constraintSet.clear(R.id.surface_view_start);
            constraintSet.clear(R.id.surface_view_end);
            constraintSet.clear(R.id.iv_divider);
            if (swapping && pipMode == 1) {
                // Side codes 6, 3, 7 and 4 are START, TOP, END and BOTTOM, and id 0 is the parent,
                // so endView is pinned on all sides; height -1 is MATCH_PARENT, and the width
                // follows from the 16:9 ratio.
                constraintSet.connect(R.id.surface_view_end, 6, 0, 6);
                constraintSet.connect(R.id.surface_view_end, 3, 0, 3);
                constraintSet.connect(R.id.surface_view_end, 7, 0, 7);
                constraintSet.connect(R.id.surface_view_end, 4, 0, 4);
                constraintSet.constrainHeight(R.id.surface_view_end, -1);
                constraintSet.setDimensionRatio(R.id.surface_view_end, "w,16:9");

                // startView is bounded by endView's four sides, so its biases place it inside the
                // large view rather than inside the container.
                constraintSet.connect(R.id.surface_view_start, 7, R.id.surface_view_end, 7);
                constraintSet.connect(R.id.surface_view_start, 3, R.id.surface_view_end, 3);
                constraintSet.connect(R.id.surface_view_start, 6, R.id.surface_view_end, 6);
                constraintSet.connect(R.id.surface_view_start, 4, R.id.surface_view_end, 4);
                constraintSet.constrainPercentWidth(R.id.surface_view_start, 0.3f);
                constraintSet.setDimensionRatio(R.id.surface_view_start, "w,16:9");
                constraintSet.setVerticalBias(R.id.surface_view_start, 0f);
                constraintSet.setHorizontalBias(R.id.surface_view_start, 1f);
                constraintSet.applyTo(textureContainer);
                // bringToFront draws the inset above the full view.
                startView.bringToFront();

                // Mode 1 marks the full view and mode 2 the inset; the inset gets 2 only when
                // pipMode is 1, and swapSurfaceModes later exchanges exactly these two values.
                surfaceViews[1].setMode(1);
                if (pipMode == 1)
                    surfaceViews[0].setMode(2);
            } else {
                constraintSet.connect(R.id.surface_view_start, 6, 0, 6);
                constraintSet.connect(R.id.surface_view_start, 3, 0, 3);
                constraintSet.connect(R.id.surface_view_start, 7, 0, 7);
                constraintSet.connect(R.id.surface_view_start, 4, 0, 4);
                constraintSet.constrainHeight(R.id.surface_view_start, -1);
                constraintSet.setDimensionRatio(R.id.surface_view_start, "w,16:9");

                constraintSet.connect(R.id.surface_view_end, 7, R.id.surface_view_start, 7);
                constraintSet.connect(R.id.surface_view_end, 3, R.id.surface_view_start, 3);
                constraintSet.connect(R.id.surface_view_end, 6, R.id.surface_view_start, 6);
                constraintSet.connect(R.id.surface_view_end, 4, R.id.surface_view_start, 4);
                constraintSet.constrainPercentWidth(R.id.surface_view_end, 0.3f);
                constraintSet.setDimensionRatio(R.id.surface_view_end, "w,16:9");
                constraintSet.setVerticalBias(R.id.surface_view_end, 0f);
                constraintSet.setHorizontalBias(R.id.surface_view_end, 1f);
                constraintSet.applyTo(textureContainer);
                endView.bringToFront();

                surfaceViews[0].setMode(1);
                if (pipMode == 1)
                    surfaceViews[1].setMode(2);
            }
            for (int i = 0; i < surfaceViews.length; i++) {
            }
            // Re-applies the stored hidden state to whichever view is now small.
            setSmallViewHidden(smallHidden);
            // With the quick-setting flag on and pipMode other than 1, endView is GONE, so only
            // startView shows.
            endView.setVisibility(pipMode != 1 && eleZoomQuickSetting ? GONE : VISIBLE);
            return;
        }

        // --- 分屏模式 ---
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(textureContainer);

        constraintSet.clear(R.id.surface_view_start);
        constraintSet.clear(R.id.surface_view_end);
        constraintSet.clear(R.id.iv_divider);
        // Split layout: startView sits above endView and both span the width; when initializing
        // they touch directly, otherwise a 55dp divider is chained between them.
        if (initializing) {
            // resetTransform true sets width MATCH_PARENT (-1) and false sets height
            // MATCH_CONSTRAINT (0); both use the 16:9 ratio with height as the derived side.
            if (resetTransform) {
                constraintSet.constrainWidth(R.id.surface_view_start, -1);
                constraintSet.setDimensionRatio(R.id.surface_view_start, "h,16:9");
            } else {
                constraintSet.constrainHeight(R.id.surface_view_start, 0);
                constraintSet.setDimensionRatio(R.id.surface_view_start, "h,16:9");
            }
            constraintSet.connect(R.id.surface_view_start, 6, 0, 6);
            constraintSet.connect(R.id.surface_view_start, 3, 0, 3);
            constraintSet.connect(R.id.surface_view_start, 7, 0, 7);
            constraintSet.connect(R.id.surface_view_start, 4, R.id.surface_view_end, 3);


            if (resetTransform) {
                constraintSet.constrainWidth(R.id.surface_view_end, -1);
                constraintSet.setDimensionRatio(R.id.surface_view_end, "h,16:9");
            } else {
                constraintSet.constrainHeight(R.id.surface_view_end, 0);
                constraintSet.setDimensionRatio(R.id.surface_view_end, "h,16:9");
            }
            constraintSet.connect(R.id.surface_view_end, 3, R.id.surface_view_start, 4);
            constraintSet.connect(R.id.surface_view_end, 6, 0, 6);
            constraintSet.connect(R.id.surface_view_end, 7, 0, 7);
            constraintSet.connect(R.id.surface_view_end, 4, 0, 4);
        } else {
            if (resetTransform) {
                constraintSet.constrainWidth(R.id.surface_view_start, -1);
                constraintSet.setDimensionRatio(R.id.surface_view_start, "h,16:9");
            } else {
                constraintSet.constrainHeight(R.id.surface_view_start, 0);
                constraintSet.setDimensionRatio(R.id.surface_view_start, "h,16:9");
            }
            constraintSet.connect(R.id.surface_view_start, 6, 0, 6);
            constraintSet.connect(R.id.surface_view_start, 3, 0, 3);
            constraintSet.connect(R.id.surface_view_start, 7, 0, 7);
            constraintSet.connect(R.id.surface_view_start, 4, R.id.iv_divider, 3);
            constraintSet.connect(R.id.iv_divider, 6, 0, 6);
            constraintSet.connect(R.id.iv_divider, 3, R.id.surface_view_start, 4);
            constraintSet.connect(R.id.iv_divider, 7, 0, 7);
            constraintSet.connect(R.id.iv_divider, 4, R.id.surface_view_end, 3);
            constraintSet.constrainWidth(R.id.iv_divider, 0);
            // Divider width 0 is MATCH_CONSTRAINT, so it stretches between the parent's start and
            // end, while its height is fixed at 55dp.
            constraintSet.constrainHeight(R.id.iv_divider, DisplayUtils.dpToPx(getContext(), 55.0F));

            if (resetTransform) {
                constraintSet.constrainWidth(R.id.surface_view_end, -1);
                constraintSet.setDimensionRatio(R.id.surface_view_end, "h,16:9");
            } else {
                constraintSet.constrainHeight(R.id.surface_view_end, 0);
                constraintSet.setDimensionRatio(R.id.surface_view_end, "h,16:9");
            }
            constraintSet.connect(R.id.surface_view_end, 3, R.id.iv_divider, 4);
            constraintSet.connect(R.id.surface_view_end, 6, 0, 6);
            constraintSet.connect(R.id.surface_view_end, 7, 0, 7);
            constraintSet.connect(R.id.surface_view_end, 4, 0, 4);
        }
        constraintSet.applyTo(textureContainer);
        // Mode 0 marks both views as split-screen, a value swapSurfaceModes leaves unchanged.
        for (PairTextureView view : surfaceViews) {
            view.setMode(0);
        }
        endView.setVisibility(pipMode != 1 && eleZoomQuickSetting ? GONE : VISIBLE);

        for (int i = 0; i < surfaceViews.length; i++) {
        }

        // The divider shows only when initializing is false and pipMode is 1, because initializing
        // is passed as updateDivider's third argument.
        updateDivider(pipMode, true, initializing);
    }

    public void setZoomStepScale(double zoomStepScale) {
        // The cast requires the listener to be a PairPreviewCallback; any other
        // PreviewCallbackMarker throws ClassCastException.
        if (onLayoutClickListener != null) {
            ((PairPreviewCallback) this.onLayoutClickListener).onZoomStep(zoomStepScale);
        }
    }

    /**
     * 切换画面
     */
    public final void swapPipViews() {
        // From state 0, endView becomes full and startView the inset; otherwise the reverse
        // happens, and currentPipMode flips at the end of each branch.
        if (currentPipMode == 0) {
            // Left edges and the top check are read before applyTo, while the layout still shows
            // the old arrangement.
            int startLeft = startView.getLeft();
            int endLeft = endView.getLeft();
            // The new inset goes to the top (bias 0) if the old small view's top was at or above
            // 0, otherwise to the bottom (bias 1).
            float topBias = endView.getTop() <= 0 ? 0f : 1f;

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(textureContainer);
            constraintSet.clear(R.id.surface_view_start);
            constraintSet.clear(R.id.surface_view_end);
            // 大窗口
            constraintSet.connect(R.id.surface_view_end, 6, 0, 6);
            constraintSet.connect(R.id.surface_view_end, 3, 0, 3);
            constraintSet.connect(R.id.surface_view_end, 7, 0, 7);
            constraintSet.connect(R.id.surface_view_end, 4, 0, 4);
            constraintSet.constrainHeight(R.id.surface_view_end, -1);
            constraintSet.setDimensionRatio(R.id.surface_view_end, "w,16:9");

            // 小窗口
            constraintSet.connect(R.id.surface_view_start, 7, R.id.surface_view_end, 7);
            constraintSet.connect(R.id.surface_view_start, 3, R.id.surface_view_end, 3);
            constraintSet.connect(R.id.surface_view_start, 6, R.id.surface_view_end, 6);
            constraintSet.connect(R.id.surface_view_start, 4, R.id.surface_view_end, 4);
            constraintSet.constrainPercentWidth(R.id.surface_view_start, 0.3f);
            constraintSet.setDimensionRatio(R.id.surface_view_start, "w,16:9");
            constraintSet.setVerticalBias(R.id.surface_view_start, topBias);
            constraintSet.setHorizontalBias(R.id.surface_view_start, 0f);

            // 偏移
            constraintSet.setTranslationX(R.id.surface_view_start, (int) (endLeft - startLeft));

            constraintSet.applyTo(textureContainer);
            startView.bringToFront();

            // Exchanges modes 1 and 2 so each view's mode matches its new size.
            swapSurfaceModes();

            for (int i = 0; i < surfaceViews.length; i++) {
            }

            currentPipMode = 1;
        } else {
            int endLeft = endView.getLeft();
            int startLeft = startView.getLeft();
            float topBias = startView.getTop() <= 0 ? 0f : 1f;

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(textureContainer);
            constraintSet.clear(R.id.surface_view_start);
            constraintSet.clear(R.id.surface_view_end);

            // 大窗口
            constraintSet.connect(R.id.surface_view_start, 6, 0, 6);
            constraintSet.connect(R.id.surface_view_start, 3, 0, 3);
            constraintSet.connect(R.id.surface_view_start, 7, 0, 7);
            constraintSet.connect(R.id.surface_view_start, 4, 0, 4);
            constraintSet.constrainHeight(R.id.surface_view_start, -1);
            constraintSet.setDimensionRatio(R.id.surface_view_start, "w,16:9");

            // 小窗口
            constraintSet.connect(R.id.surface_view_end, 7, R.id.surface_view_start, 7);
            constraintSet.connect(R.id.surface_view_end, 3, R.id.surface_view_start, 3);
            constraintSet.connect(R.id.surface_view_end, 6, R.id.surface_view_start, 6);
            constraintSet.connect(R.id.surface_view_end, 4, R.id.surface_view_start, 4);
            constraintSet.constrainPercentWidth(R.id.surface_view_end, 0.3f);
            constraintSet.setDimensionRatio(R.id.surface_view_end, "w,16:9");
            constraintSet.setVerticalBias(R.id.surface_view_end, topBias);
            constraintSet.setHorizontalBias(R.id.surface_view_end, 0f);

            // 偏移
            constraintSet.setTranslationX(R.id.surface_view_end, (int) (startLeft - endLeft));
            constraintSet.applyTo(textureContainer);
            endView.bringToFront();

            swapSurfaceModes();

            for (int i = 0; i < surfaceViews.length; i++) {
            }

            currentPipMode = 0;
        }
    }

    public final void setSmallViewHidden(boolean smallHidden) {
        // Requires cached device params: when they are null, only a log line is written and
        // smallHidden keeps its old value.
        DeviceParams cachedDeviceParams = DeviceManager.getInstance().deviceParams;
        if (cachedDeviceParams == null) {
            FileLogger.logError("wwk", "getSurfaceViews cachedDeviceParams = null");
        } else {
            FileLogger.logError("wwk", "getSurfaceViews getPairViewMode = " + cachedDeviceParams.getPairViewMode());
            // With the quick-setting flag on, only pair view mode 1 accepts a change.
            if (cachedDeviceParams.getPairViewMode() != 1 && eleZoomQuickSetting) {
                return;
            }
            this.smallHidden = smallHidden;
            // INVISIBLE keeps the inset's layout space, and since the hit test uses getHitRect,
            // touches on its area still start drags.
            getSmallTextureView().setVisibility(smallHidden ? INVISIBLE : VISIBLE);
        }
    }

    public final void swapSurfaceModes() {
        // Views in mode 0 are left as they are, so only the 1 and 2 values trade places.
        for (PairTextureView view : surfaceViews) {
            if (view.getMode() == 2)
                view.setMode(1);
            else {
                if (view.getMode() == 1)
                    view.setMode(2);
            }
        }
    }

    public final void notifyLayoutClick() {
        // Same cast rule as setZoomStepScale.
        if (onLayoutClickListener != null) {
            ((PairPreviewCallback) onLayoutClickListener).handleBack();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // The hit test runs only on ACTION_DOWN; later events of the gesture reuse
        // touchInSmallView.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final Rect rect = hitRect;
            int x = (int) ev.getX();
            int y = (int) ev.getY();

            getSmallTextureView().getHitRect(rect);
            touchInSmallView = rect.contains(x, y);
            dragging = false;
        }

        if (touchInSmallView) {
            // dragging is cleared on each ACTION_DOWN. While set, onTouchEvent sends every event
            // to the drag helper.
            dragging = true;
            return dragHelper.shouldInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Log.e("scale_view", "parent onTouchEvent event: " + event.getAction());
        // Consumes the event whenever a drag began in onInterceptTouchEvent, bypassing
        // ConstraintLayout's own handling.
        if (dragging) {
            dragHelper.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void computeScroll() {
        // computeScroll runs during drawing, so invalidating while the helper is still settling
        // repeats this call each frame until it returns false.
        if (dragHelper.continueSettling(true))
            invalidate();
    }

    /**
     * Takes the layout explicitly; a and b are truncated toward zero, so 12.7 and -3.9 are sent as
     * 12 and -3.
     */
    public static void dispatchPtzMove(PreviewMultipleTextureMotionLayout layout, double a, double b) {
        SettingsStore.getCacheInstance();
        SettingsStore.init(layout.getContext());
        boolean showvideo = SettingsStore.preferences.getBoolean("camera_linkage", false);
        // Sends only when a listener is set, the current small view reports getPtz() 1, and the
        // camera_linkage preference, which defaults to false, is on.
        if (layout.onLayoutClickListener != null && layout.getSmallTextureView().getPtz() == 1 && showvideo) {
            ((PairPreviewCallback) layout.onLayoutClickListener).sendLinkage((int) a, (int) b);
        }
    }

    public final void updateDivider(int mode, boolean initializing, boolean resetTransform) {
        // The divider is visible only for initializing true, resetTransform false and mode 1;
        // every other case hides it and resets this layout to scale 1 around its center.
        if (initializing && !resetTransform && mode == 1) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
            setScaleX(1f);
            setScaleY(1f);
            // The pivot uses the current size, which is 0 before the first layout pass.
            float pX = (getWidth() / 2f);
            float pY = (getHeight() / 2f);
            setPivotX(pX);
            setPivotY(pY);
        }
        // dividerEnabled false overrides both branches.
        if (!dividerEnabled) {
            divider.setVisibility(GONE);
        }
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setDividerBg(boolean dividerBg) {
        this.dividerBg = dividerBg;
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) divider.getLayoutParams();
        if (dividerBg) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);

            int color = getContext().getResources().getColor(R.color.bg_color_home);
            divider.setBackgroundColor(color);
        }
        if (!dividerEnabled) {
            divider.setVisibility(GONE);
        }
    }

    public PairTextureView[] getSurfaceViews() {
        DeviceParams cachedDeviceParams = DeviceManager.getInstance().deviceParams;
        // Without cached device params, the current array is returned unchanged.
        if (cachedDeviceParams == null) {
            FileLogger.logError("wwk", "getSurfaceViews cachedDeviceParams = null");
        } else {
            FileLogger.logError("wwk", "getSurfaceViews getPairViewMode = " + cachedDeviceParams.getPairViewMode());
            boolean isPortraitLayout = this.layoutMode == 2;
            // cameraInfo must be set first or this dereference throws; with getVns() above 0 and
            // pair view mode 0, only startView stays, so later loops over surfaceViews skip
            // endView.
            if (cameraInfo.getVns() > 0 && (cachedDeviceParams.getPairViewMode() == 0)) {
                endView.setVisibility(View.GONE);
                surfaceViews = new PairTextureView[]{startView};
                // The divider can appear only when layoutMode is not 2, dividerBg is false and
                // pair view mode is 1.
                updateDivider(cachedDeviceParams.getPairViewMode(), !isPortraitLayout, this.dividerBg);
            } else {
                endView.setVisibility(View.VISIBLE);
                surfaceViews = new PairTextureView[]{startView, endView};
                updateDivider(cachedDeviceParams.getPairViewMode(), !isPortraitLayout, this.dividerBg);
            }
        }
        return surfaceViews;
    }

    public void setSupportEleZoomQuickSetting(boolean supportEleZoomQuickSetting) {
        this.eleZoomQuickSetting = supportEleZoomQuickSetting;
    }

    public void setSupportZoomStep(boolean supportZoomStep) {
    }
}
