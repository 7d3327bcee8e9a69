/*
 * Places two video player views, startView and endView, in an inflated ConstraintLayout container,
 * either stacked one above the other or as a full view with a small picture-in-picture view over
 * it. setLayoutMode builds the arrangement with a ConstraintSet and assigns each view a mode.
 * switchPip swaps which view is full and which is small, and pipMode records that choice for
 * getSmallTextureView and getFullTextureView. A touch that starts on the small view is handed to a
 * drag helper so the view can be moved, and computeScroll keeps the helper's settling going. The
 * cached DeviceParams pair-view mode or the cloudShort flag decides whether the small view may be
 * hidden and whether one view or two are reported.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PairIjkVideoView;
import com.dormelin.weeye.widget.media.IjkVideoView;

import app.callback11.DeviceManager2;

import app.device.FileLogger;

import app.text2.MiscUtils;

import app.util.DisplayUtils;

public class MultipleIjkMotionLayout extends ConstraintLayout {

    public final PairIjkVideoView startView;
    public final PairIjkVideoView endView;

    /**
     * Holds both views after construction, but getSurfaceViews can shrink it to startView alone.
     * After that, swapViewModes, logViewModes and the stacked branch of setLayoutMode touch only
     * that view.
     */
    public PairIjkVideoView[] views;
    /**
     * Last value given to setLayoutMode; only 2 builds picture-in-picture, and any other value
     * stacks the views.
     */
    public int layoutMode;
    /**
     * 0 while startView is full and endView small, 1 after switchPip swaps them; setLayoutMode
     * resets it to 0.
     */
    public int pipMode;
    public FullClickCallback layoutClickListener;
    /**
     * Set on each ACTION_DOWN from the small view's hit rectangle and kept for the rest of that
     * gesture.
     */
    public boolean touchInSmallView;    // 本次按下是否在小画面
    public boolean smallViewHidden = false;  // 小画面是否被隐藏

    public final drag.DragHelper dragHelper;
    public boolean isDragging = false;

    public final ConstraintLayout container;

    /**
     * Reused for the hit test on every ACTION_DOWN.
     */
    public final Rect hitRect = new Rect();
    public boolean cloudShort = false;
    public boolean doorBell;

    public final int screenWidth;
    /**
     * Screen width times 16/9: a 1080 px wide screen gives 1920.
     */
    public final int ratioHeight;

    public final int smallWidth;
    /**
     * 30% of screen width and that width times 16/9: a 1080 px screen gives 324 x 576.
     */
    public final int smallHeight;

    public MultipleIjkMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleIjkMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_pair_ijk_vertical, this, true);
        container = root.findViewById(R.id.cl_ijk_view);
        startView = root.findViewById(R.id.ijk_view_start);
        endView = root.findViewById(R.id.ijk_view_end);
        views = new PairIjkVideoView[]{startView, endView};
        int screenHeight = DisplayUtils.getScreenHeight(getContext());
        int height = DisplayUtils.getScreenWidth(getContext());
        float screenWidth = DisplayUtils.getScreenWidth(getContext());
        float smallWidth = screenWidth * 0.3f;

        ratioHeight = (int) (screenWidth * 16 / 9f);
        this.screenWidth = (int) screenWidth;

        smallHeight = (int) (smallWidth * 16 / 9f);
        this.smallWidth = (int) smallWidth;
        // endView and startView get different listener types, each built around this layout.
        endView.setOnSurfaceViewClickListener(new MultipleIjkClickListener(this));
        startView.setOnSurfaceViewClickListener(new IjkSurfaceClickListener(this));
        // The drag helper works on the container's children and reports to a DragCallback that
        // holds this layout.
        dragHelper = drag.DragHelper.create(container, 1f, new DragCallback(this, 2));
    }

    /**
     * Both accessors choose a view by pipMode, so their results swap after each switchPip.
     */
    public static IjkVideoView fullTextureViewOf(MultipleIjkMotionLayout layout) {
        return layout.getFullTextureView();
    }

    public static IjkVideoView smallTextureViewOf(MultipleIjkMotionLayout layout) {
        return layout.getSmallTextureView();
    }

    /**
     * 交换大小画面
     */
    public static void switchPip(MultipleIjkMotionLayout layout) {
        // With endView small, this makes endView full width at 16:9 and shrinks startView to 30%
        // width inside endView's bounds. topFlag puts the new small view at the top (bias 0) if
        // the old one sat at top 0, otherwise at the bottom. Horizontal bias 0 places it at the
        // left edge, and a translation equal to the old small view's left minus the full view's
        // left puts it back in the same spot: 756 minus 0 gives 756.
        if (layout.pipMode == 0) {
            float smallLeft = layout.endView.getLeft();
            float fullLeft = layout.startView.getLeft();
            float topFlag = layout.endView.getTop() <= 0 ? 0.0F : 1.0F;
            ConstraintSet set = new ConstraintSet();
            // Cloning keeps the constraints of the container's other children, and clear then
            // drops only these two views' old constraints before new ones are added.
            set.clone(layout.container);

            set.clear(R.id.ijk_view_start);
            set.clear(R.id.ijk_view_end);

            set.connect(R.id.ijk_view_end, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.ijk_view_end, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(R.id.ijk_view_end, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.constrainHeight(R.id.ijk_view_end, -1);
            set.setDimensionRatio(R.id.ijk_view_end, "w,16:9");

            set.connect(R.id.ijk_view_start, ConstraintSet.END, R.id.ijk_view_end, ConstraintSet.END);
            set.connect(R.id.ijk_view_start, ConstraintSet.TOP, R.id.ijk_view_end, ConstraintSet.TOP);
            set.connect(R.id.ijk_view_start, ConstraintSet.START, R.id.ijk_view_end, ConstraintSet.START);
            set.connect(R.id.ijk_view_start, ConstraintSet.BOTTOM, R.id.ijk_view_end, ConstraintSet.BOTTOM);
            set.constrainPercentWidth(R.id.ijk_view_start, 0.3f);
            set.setDimensionRatio(R.id.ijk_view_start, "w,16:9");

            set.setVerticalBias(R.id.ijk_view_start, topFlag);
            set.setHorizontalBias(R.id.ijk_view_start, 0.0f);
            set.setTranslationX(R.id.ijk_view_start, (int) (smallLeft - fullLeft));
            set.applyTo(layout.container);
            // Brings the new small view to the front so it draws above the full one.
            layout.startView.bringToFront();
            // Flips modes 1 and 2 so each view's mode follows its new role.
            layout.swapViewModes();
            layout.logViewModes();
            layout.pipMode = 1;
            return;
        }
        // Mirror of the branch above, run when startView is small: startView becomes full and
        // endView small.
        float smallLeft = layout.startView.getLeft();
        float fullLeft = layout.endView.getLeft();
        float topFlag = layout.startView.getTop() <= 0 ? 0.0F : 1.0F;
        ConstraintSet set = new ConstraintSet();
        set.clone(layout.container);

        set.clear(R.id.ijk_view_start);
        set.clear(R.id.ijk_view_end);

        set.connect(R.id.ijk_view_start, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(R.id.ijk_view_start, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(R.id.ijk_view_start, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.constrainHeight(R.id.ijk_view_start, -1);
        set.setDimensionRatio(R.id.ijk_view_start, "w,16:9");

        set.connect(R.id.ijk_view_end, ConstraintSet.END, R.id.ijk_view_start, ConstraintSet.END);
        set.connect(R.id.ijk_view_end, ConstraintSet.TOP, R.id.ijk_view_start, ConstraintSet.TOP);
        set.connect(R.id.ijk_view_end, ConstraintSet.START, R.id.ijk_view_start, ConstraintSet.START);
        set.connect(R.id.ijk_view_end, ConstraintSet.BOTTOM, R.id.ijk_view_start, ConstraintSet.BOTTOM);
        set.constrainPercentWidth(R.id.ijk_view_end, 0.3f);
        set.setDimensionRatio(R.id.ijk_view_end, "w,16:9");

        set.setVerticalBias(R.id.ijk_view_end, topFlag);
        set.setHorizontalBias(R.id.ijk_view_end, 0.0f);
        set.setTranslationX(R.id.ijk_view_end, (int) (smallLeft - fullLeft));
        set.applyTo(layout.container);
        layout.endView.bringToFront();
        layout.swapViewModes();
        layout.logViewModes();
        layout.pipMode = 0;
    }

    public void setDoorBell(boolean pair) {
        doorBell = pair;
    }

    public void setOnLayoutClickListener(FullClickCallback listener) {
        layoutClickListener = listener;
    }

    /**
     * Unlike the texture view's setScale, this has no touch gate.
     */
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }


    public void setLowPower(boolean isLowPower) {

    }


    public int getCurrentPipMode() {
        return pipMode;
    }

    /**
     * A surfaceCount of exactly 1 shows endView; any other value hides it with GONE in both
     * arrangements.
     */
    public final void setLayoutMode(int newMode, int surfaceCount) {
        layoutMode = newMode;
        pipMode = 0;
        // Picture-in-picture first undoes zoom and pan on this layout and both views, clears the
        // doorbell divider, then pins endView at 30% width to the top-right corner of startView
        // (vertical bias 0, horizontal bias 1).
        if (newMode == 2) {
            setScaleX(1);
            setScaleY(1);
            float pivotX = getWidth() / 2f;
            float pivotY = getHeight() / 2f;
            setPivotX(pivotX);
            setPivotY(pivotY);

            if (doorBell) {
                setCenterDivideLine(0);
            }
            startView.resetTransform();
            endView.resetTransform();
            ConstraintSet set = new ConstraintSet();
            set.clone(container);

            set.clear(R.id.ijk_view_start);
            set.clear(R.id.ijk_view_end);

            set.connect(R.id.ijk_view_start, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.ijk_view_start, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(R.id.ijk_view_start, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(R.id.ijk_view_start, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            set.constrainHeight(R.id.ijk_view_start, -1);
            set.setDimensionRatio(R.id.ijk_view_start, "w,16:9");

            set.connect(R.id.ijk_view_end, ConstraintSet.END, R.id.ijk_view_start, ConstraintSet.END);
            set.connect(R.id.ijk_view_end, ConstraintSet.TOP, R.id.ijk_view_start, ConstraintSet.TOP);
            set.connect(R.id.ijk_view_end, ConstraintSet.START, R.id.ijk_view_start, ConstraintSet.START);
            set.connect(R.id.ijk_view_end, ConstraintSet.BOTTOM, R.id.ijk_view_start, ConstraintSet.BOTTOM);
            set.constrainPercentWidth(R.id.ijk_view_end, 0.3f);
            set.setDimensionRatio(R.id.ijk_view_end, "w,16:9");

            set.setVerticalBias(R.id.ijk_view_end, 0);
            set.setHorizontalBias(R.id.ijk_view_end, 1.0f);
            set.applyTo(container);
            endView.bringToFront();
            views[0].setMode(1);
            // endView gets mode 2 only when it is shown; otherwise it keeps its previous mode.
            if (surfaceCount == 1) {
                views[1].setMode(2);
            }

            logViewModes();
            endView.setVisibility(surfaceCount == 1 ? VISIBLE : GONE);
            if (surfaceCount == 1) {
                // Reapplies the stored flag so a hidden small view stays hidden after the new
                // layout.
                setSmallViewHidden(smallViewHidden);
            }

        } else {
            // Stacked layout: both views are full width with height set from width at 16:9,
            // chained start above end, and every view is set to mode 0.
            ConstraintSet set = new ConstraintSet();
            set.clone(container);

            set.clear(R.id.ijk_view_start);
            set.clear(R.id.ijk_view_end);

            set.connect(R.id.ijk_view_start, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.ijk_view_start, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(R.id.ijk_view_start, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(R.id.ijk_view_start, ConstraintSet.BOTTOM, R.id.ijk_view_end, ConstraintSet.TOP);

            set.constrainWidth(R.id.ijk_view_start, -1);
            set.setDimensionRatio(R.id.ijk_view_start, "h,16:9");

            set.connect(R.id.ijk_view_end, ConstraintSet.TOP, R.id.ijk_view_start, ConstraintSet.BOTTOM);
            set.connect(R.id.ijk_view_end, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.ijk_view_end, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(R.id.ijk_view_end, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            set.constrainWidth(R.id.ijk_view_end, -1);
            set.setDimensionRatio(R.id.ijk_view_end, "h,16:9");
            set.applyTo(container);

            for (PairIjkVideoView surfaceView : views) {
                surfaceView.setMode(0);
            }

            endView.setVisibility(surfaceCount == 1 ? VISIBLE : GONE);
            logViewModes();
            if (doorBell) {
                // For a doorbell, the 5 dp top margin on endView draws a gap between the stacked
                // views.
                setCenterDivideLine(1);
            }
        }
    }

    /**
     * Logs each view's index and mode under the "wwk" tag.
     */
    public final void logViewModes() {
        for (int i = 0; i < views.length; i++) {
            FileLogger.logError("wwk", MiscUtils.buildWithInt(i, "position : ", "  mode = ").append(views[i].getMode()).toString());
        }
    }

    /**
     * 控制小画面显示隐藏
     */
    public final void setSmallViewHidden(boolean hidden) {
        // Acts only when device params are cached and the pair-view mode is 1 or cloudShort is
        // set; otherwise the request is dropped and smallViewHidden keeps its old value. INVISIBLE
        // keeps the view's space in the layout, unlike GONE.
        DeviceParams cachedDeviceParams = DeviceManager2.getInstance().deviceParams;
        if (cachedDeviceParams != null && (cachedDeviceParams.getPairViewMode() == 1 || cloudShort)) {
            smallViewHidden = hidden;
            getSmallTextureView().setVisibility(hidden ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Views in mode 0 (stacked) are left unchanged.
     */
    public final void swapViewModes() {
        for (PairIjkVideoView surfaceView : views) {
            if (surfaceView.getMode() == 2) {
                surfaceView.setMode(1);
            } else if (surfaceView.getMode() == 1) {
                surfaceView.setMode(2);
            }
        }
    }

    public void setCenterDivideLine(int on) {
        LayoutParams params = (LayoutParams) endView.getLayoutParams();
        // on == 1 gives a 5 dp top margin on endView and any other value gives 0.
        float margin = on == 1 ? 5.0F : 0.0F;
        int dpToPx = DisplayUtils.dpToPx(getContext(), margin);
        params.topMargin = dpToPx;
        endView.setLayoutParams(params);
    }

    public void setCloudShort(boolean cloudShort) {
        this.cloudShort = cloudShort;
    }

    @Override
    public final void computeScroll() {
        // Each invalidate leads to another computeScroll, so the settling animation keeps going
        // until the helper reports it is done.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            View smallView = getSmallTextureView();
            // The hit rectangle is in the small view's parent coordinates, and pipMode decides
            // which view is tested.
            smallView.getHitRect(hitRect);
            touchInSmallView = hitRect.contains(x, y);
            isDragging = false;
        }

        // 只有触摸落在小画面区域内才进行拖动处理
        if (touchInSmallView) {
            // isDragging is cleared on each ACTION_DOWN, so only a gesture that lands on the small
            // view has onTouchEvent send its events to the drag helper.
            isDragging = true;
            return dragHelper.shouldInterceptTouchEvent(ev);  // 交给拖动辅助类处理
        }
        // Touches outside the small view fall through to normal ConstraintLayout handling, and
        // isDragging stays false for that gesture.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isDragging) {
            // Every event of a drag gesture goes to the helper, and the layout consumes it.
            dragHelper.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private IjkVideoView getSmallTextureView() {
        if (pipMode == 0) {
            return endView;
        } else {
            return startView;
        }
    }

    private IjkVideoView getFullTextureView() {
        if (pipMode == 0) {
            return startView;
        } else {
            return endView;
        }
    }

    public IjkVideoView[] getSurfaceViews() {
        // Rebuilds the array from the cached device params on every call and sets endView's
        // visibility to match. With no params cached, it logs and returns the previous array
        // unchanged.
        DeviceParams cachedDeviceParams = DeviceManager2.getInstance().deviceParams;
        if (cachedDeviceParams != null) {
            if (cachedDeviceParams.getPairViewMode() != 1 && !cloudShort) {
                endView.setVisibility(GONE);
                views = new PairIjkVideoView[]{startView};
            } else {
                endView.setVisibility(VISIBLE);
                views = new PairIjkVideoView[]{startView, endView};
            }
        } else {
            FileLogger.logError("wwk", "getSurfaceViews cachedDeviceParams = null");

        }

        return views;
    }

}
