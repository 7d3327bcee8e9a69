/*
 * Lays out a start and an end texture player either stacked one above the other or as a full view
 * with a small picture-in-picture overlay, by rebuilding the container's ConstraintSet in code.
 * switchLayout picks the layout and resets currentPipMode to 0; togglePipMode then swaps which
 * player is full and which is small, and every other method finds the small and full players
 * through currentPipMode. Touches that start inside the small player are handed to a DragHelper so
 * it can be dragged, and computeScroll drives the helper's settling. The players' modes (0
 * stacked, 1 full, 2 small) follow each layout change, and getSurfaceViews can shrink the player
 * array to one from the cached device parameters.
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

import app.callback11.DeviceManager;
import drag.DragHelper;
import app.device.FileLogger;
import app.util.DisplayUtils;
import app.util.SettingsStore;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.ppsplayer.PairTextureView;

public class MultipleTextureMotionLayout extends ConstraintLayout {

    public static final int DEFAULT_LAYOUT_MODE = 0;

    public final PairTextureView startTextureView;
    public final PairTextureView endTextureView;
    public final ConstraintLayout textureContainer;
    /**
     * Starts as start then end; getSurfaceViews may replace it with a one-element array holding
     * only the start player, and the mode loops below iterate whatever array is current.
     */
    public PairTextureView[] textureViews;
    /**
     * Must be a PlayBackListener when set, because notifyLayoutClick casts it to that type.
     */
    public EmptyMarkerI layoutClickListener;
    public final DragHelper dragHelper;
    /**
     * Sizes are worked out from the screen width in the constructor, not from this view's measured
     * size.
     */
    public final int fullHeight;
    public final int smallWidth;
    public final int smallHeight;

    public int layoutMode;
    /**
     * 0 means start is full and end is small; 1 means the roles are swapped.
     */
    public int currentPipMode;
    public boolean doorBell;
    /**
     * Decided once per gesture on ACTION_DOWN and then used for all of that gesture's later
     * events.
     */
    public boolean touchInSmallView;
    /**
     * Reused for every hit test, so a touch allocates no Rect.
     */
    public final Rect hitRect = new Rect();
    /**
     * Only updated by setSmallViewHidden when the device is in pair view mode 1.
     */
    public boolean smallViewHidden = false;
    public final int screenWidth;
    /**
     * Reset on each ACTION_DOWN and set once an event of the gesture goes to the drag helper.
     */
    public boolean dragging = false;

    public MultipleTextureMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public void setLowPower(boolean p0) {

	}

    public static void applyCameraLinkage(MultipleTextureMotionLayout miniTextureLayout) {
        SettingsStore.getCacheInstance();
        SettingsStore.init(miniTextureLayout.getContext());
        // Reads the stored camera_linkage flag, which is false when it has never been saved.
        boolean d = SettingsStore.preferences.getBoolean("camera_linkage", false);
        if (miniTextureLayout.layoutClickListener != null) {
            if (miniTextureLayout.getSmallTextureView().getPtz() == 1 && d) {
            }
        }
    }

    /**
     * Does nothing until a listener is set; a listener of any type other than PlayBackListener
     * makes the cast throw ClassCastException.
     */
    public final void notifyLayoutClick() {
        if (layoutClickListener != null) {
        ((com.dormelin.weeye.view.fragment.PlayBackListener) layoutClickListener).onClick();
        }
    }

    /**
     * layoutMode 2 builds the full-plus-overlay layout and any other value the stacked layout;
     * pipMode 1 shows the end player and any other value hides it with GONE. currentPipMode is
     * reset to 0 in both branches, so afterwards start is the full player and end the small one.
     */
    public final void switchLayout(int layoutMode, int pipMode) {
        this.layoutMode = layoutMode;
        this.currentPipMode = 0;

        // Before the overlay is rebuilt, scale and view transforms are reset and the pivot is
        // centred, so a zoomed view does not carry over.
        if (layoutMode == 2) {
            setScaleX(1.0f);
            setScaleY(1.0f);
            setPivotX((float) getWidth() / 2);
            setPivotY((float) getHeight() / 2);

            if(doorBell){
                setCenterDivideLine(0);
            }

            startTextureView.resetTransform();
            endTextureView.resetTransform();


            // Cloning first keeps the constraints of any other views in the container; only the
            // two players are cleared and rebuilt.
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(textureContainer);


            constraints.clear(R.id.surface_view_start);
            constraints.clear(R.id.surface_view_end);

            // Sides use ConstraintSet constants (3 top, 4 bottom, 6 start, 7 end), and target 0 is
            // the parent, so the start player is pinned to all four parent edges.
            constraints.connect(R.id.surface_view_start, 6,
                    0, 6);
            constraints.connect(R.id.surface_view_start, 3,
                    0, 3);
            constraints.connect(R.id.surface_view_start, 7,
                    0, 7);
            constraints.connect(R.id.surface_view_start, 4,
                    0, 4);

            // Height -1 is MATCH_PARENT, and the "w,16:9" ratio makes the width the side derived
            // from the 16:9 ratio.
            constraints.constrainHeight(R.id.surface_view_start, -1);
            constraints.setDimensionRatio(R.id.surface_view_start, "w,16:9");

            // The end player is bounded by the start player's edges rather than the parent's, so
            // the overlay stays within the full view.
            constraints.connect(R.id.surface_view_end, 7,
                    R.id.surface_view_start, 7);
            constraints.connect(R.id.surface_view_end, 3,
                    R.id.surface_view_start, 3);
            constraints.connect(R.id.surface_view_end, 6,
                    R.id.surface_view_start, 6);
            constraints.connect(R.id.surface_view_end, 4,
                    R.id.surface_view_start, 4);

            // The overlay takes 30% of the parent's width; vertical bias 0 and horizontal bias 1
            // place it in the top-end corner of its bounds.
            constraints.constrainPercentWidth(R.id.surface_view_end, 0.3f);
            constraints.setDimensionRatio(R.id.surface_view_end, "w,16:9");
            constraints.setVerticalBias(R.id.surface_view_end, 0.0f);
            constraints.setHorizontalBias(R.id.surface_view_end, 1.0f);

            constraints.applyTo(textureContainer);
            // Moves the overlay to the top of the child order so it draws above the full player.
            endTextureView.bringToFront();


            // The full player gets mode 1 and, only when the overlay is shown, the small player
            // gets mode 2; with a one-element array the index 1 read would fail.
            textureViews[0]
                    .setMode(1);
            if (pipMode == 1) {
                textureViews[1]
                        .setMode(2);
            }

            for (int i = 0; i < textureViews.length; i++) {
            }

            // Reapplies the stored hidden flag to the player that is now small, which is the end
            // player since currentPipMode is 0.
            setSmallViewHidden(smallViewHidden);

            // Set after the hidden state above, so this decides the end player's visibility when
            // the method returns.
            int visibility = pipMode == 1 ? View.VISIBLE : View.GONE;
            endTextureView.setVisibility(visibility);
        } else {
            // Stacked layout: start takes the top and ends at the end player's top, end runs from
            // the start player's bottom to the parent's bottom, and both match the parent's width
            // with a 16:9 height.
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(textureContainer);

            constraints.clear(R.id.surface_view_start);
            constraints.clear(R.id.surface_view_end);


            constraints.connect(R.id.surface_view_start, 6,
                    0, 6);
            constraints.connect(R.id.surface_view_start, 3,
                    0, 3);
            constraints.connect(R.id.surface_view_start, 7,
                    0, 7);
            constraints.connect(R.id.surface_view_start, 4,
                    R.id.surface_view_end, 3);
            constraints.constrainWidth(R.id.surface_view_start, -1);
            constraints.setDimensionRatio(R.id.surface_view_start, "h,16:9");

            constraints.connect(R.id.surface_view_end, 3,
                    R.id.surface_view_start, 4);
            constraints.connect(R.id.surface_view_end, 6,
                    0, 6);
            constraints.connect(R.id.surface_view_end, 7,
                    0, 7);
            constraints.connect(R.id.surface_view_end, 4,
                    0, 4);

            constraints.constrainWidth(R.id.surface_view_end, -1);
            constraints.setDimensionRatio(R.id.surface_view_end, "h,16:9");

            constraints.applyTo(textureContainer);

            // Both players leave picture-in-picture, so each gets mode 0.
            for (PairTextureView textureView : textureViews) {
                textureView.setMode(0);
            }

            int visibility = pipMode != 1 ? View.GONE : View.VISIBLE;
            endTextureView.setVisibility(visibility);

            for (int i = 0; i < textureViews.length; i++) {
            }

            // Door-bell devices get the 5 dp gap between the stacked players here and lose it in
            // the overlay branch.
            if(doorBell){
                setCenterDivideLine(1);
            }

        }
    }

    /**
     * 添加画中画，通过交换两个预览画面的位置实现
     */
    public final void togglePipMode() {
        // Assumes the overlay layout built by switchLayout with layoutMode 2, since it rebuilds
        // the same full-plus-small constraints with the two roles swapped.
        ConstraintSet constraints;
        if (currentPipMode == 0) {
            // Read before applyTo, so these are the positions from the previous layout pass.
            float currentEndX = endTextureView.getLeft();
            float currentStartX = startTextureView.getLeft();
            // The new small view goes to the top (bias 0) if the old small view's top is at 0, and
            // to the bottom (bias 1) if it is anywhere lower, so only these two rows exist.
            float startY = endTextureView.getTop() > 0 ? 1 : 0;

            constraints = new ConstraintSet();
            constraints.clone(textureContainer);

            constraints.clear(R.id.surface_view_start);
            constraints.clear(R.id.surface_view_end);

            // The end player becomes the full view, pinned to all parent edges with a
            // height-derived 16:9 width.
            constraints.connect(R.id.surface_view_end, 6,
                    0, 6);
            constraints.connect(R.id.surface_view_end, 3,
                    0, 3);
            constraints.connect(R.id.surface_view_end, 7,
                    0, 7);
            constraints.connect(R.id.surface_view_end, 4,
                    0, 4);
            constraints.constrainHeight(R.id.surface_view_end, -1);
            constraints.setDimensionRatio(R.id.surface_view_end, "w,16:9");


            constraints.connect(R.id.surface_view_start, 7,
                    R.id.surface_view_end, 7);
            constraints.connect(R.id.surface_view_start, 3,
                    R.id.surface_view_end, 3);
            constraints.connect(R.id.surface_view_start, 6,
                    R.id.surface_view_end, 6);
            constraints.connect(R.id.surface_view_start, 4,
                    R.id.surface_view_end, 4);

            // The start player becomes the 30% overlay inside the end player's bounds, biased to
            // the start edge.
            constraints.constrainPercentWidth(R.id.surface_view_start, 0.3f);
            constraints.setDimensionRatio(R.id.surface_view_start, "w,16:9");


            constraints.setVerticalBias(R.id.surface_view_start, startY);
            constraints.setHorizontalBias(R.id.surface_view_start, 0.0f);

            // Shifts the new small view to the old small view's x. For example, with end's left at
            // 756 and start's left at 0, start is translated by 756 and appears where the overlay
            // was.
            float translateX = currentEndX - currentStartX;
            constraints.setTranslationX(R.id.surface_view_start, (int) translateX);


            constraints.applyTo(textureContainer);

            // Puts the new small view above the full one in drawing order.
            startTextureView.bringToFront();

            // Modes 1 and 2 follow the players' new roles; a player in mode 0 keeps mode 0.
            swapTextureModes();

            for (int i = 0; i < textureViews.length; i++) {
            }

            // Set last, after the constraints change, so getSmallTextureView now returns the start
            // player.
            currentPipMode = 1;
        } else {
            // Reverse swap: start becomes full again and end becomes the overlay, using the same
            // bias and translation rules with the roles exchanged.
            float currentStartX = startTextureView.getLeft();
            float currentEndX = endTextureView.getLeft();
            float startY = startTextureView.getTop() > 0 ? 1 : 0;

            constraints = new ConstraintSet();
            constraints.clone(textureContainer);

            constraints.clear(R.id.surface_view_start);
            constraints.clear(R.id.surface_view_end);

            constraints.connect(R.id.surface_view_start, 6,
                    0, 6);
            constraints.connect(R.id.surface_view_start, 3,
                    0, 3);
            constraints.connect(R.id.surface_view_start, 7,
                    0, 7);
            constraints.connect(R.id.surface_view_start, 4,
                    0, 4);
            constraints.constrainHeight(R.id.surface_view_start, -1);
            constraints.setDimensionRatio(R.id.surface_view_start, "w,16:9");

            constraints.connect(R.id.surface_view_end, 7,
                    R.id.surface_view_start, 7);
            constraints.connect(R.id.surface_view_end, 3,
                    R.id.surface_view_start, 3);
            constraints.connect(R.id.surface_view_end, 6,
                    R.id.surface_view_start, 6);
            constraints.connect(R.id.surface_view_end, 4,
                    R.id.surface_view_start, 4);

            constraints.constrainPercentWidth(R.id.surface_view_end, 0.3f);
            constraints.setDimensionRatio(R.id.surface_view_end, "w,16:9");


            constraints.setVerticalBias(R.id.surface_view_end, startY);
            constraints.setHorizontalBias(R.id.surface_view_end, 0.0f);

            // For example, with start's left at 756 and end's left at 0, end is translated by 756
            // to take the overlay's old place.
            float translateX = currentStartX - currentEndX;
            constraints.setTranslationX(R.id.surface_view_end, (int) translateX);

            constraints.applyTo(textureContainer);

            endTextureView.bringToFront();

            swapTextureModes();

            for (int i = 0; i < textureViews.length; i++) {
            }

            currentPipMode = 0;
        }
    }

    /**
     * Does nothing unless cached device parameters exist and their pair view mode is 1; then
     * INVISIBLE keeps the hidden view's space in the layout.
     */
    public final void setSmallViewHidden(boolean hidden) {
        DeviceParams cachedDeviceParams = DeviceManager.getInstance().deviceParams;
        if (cachedDeviceParams != null && cachedDeviceParams.getPairViewMode() == 1) {
            this.smallViewHidden = hidden;
            getSmallTextureView().setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Swaps modes 1 and 2 on each player in the current array and leaves any other mode alone.
     */
    public final void swapTextureModes() {
        for (PairTextureView textureView : textureViews) {
            if (textureView.getMode() == 2) {
                textureView.setMode(1);
            } else if (textureView.getMode() == 1) {
                textureView.setMode(2);
            }
        }
    }

    public int getCurrentPipMode() {
        return currentPipMode;
    }

    /**
     * Returns end while currentPipMode is 0 and start once it is 1; getFullTextureView returns the
     * other player.
     */
    public PairTextureView getSmallTextureView() {
        if (currentPipMode == 0) {
            return endTextureView;
        } else {
            return startTextureView;
        }
    }

    public PairTextureView getFullTextureView() {
        if (currentPipMode == 0) {
            return startTextureView;
        } else {
            return endTextureView;
        }
    }

    /**
     * Each draw pass lets the helper advance its settling; while it reports more to do, invalidate
     * asks for another frame, which calls this again.
     */
    @Override
    public final void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public MultipleTextureMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the pair layout's views are added to this layout, so the lookups
        // below find them.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_pair_texture_view_vertical, this, true);
        textureContainer = root.findViewById(R.id.cl_texture_view);
        startTextureView = root.findViewById(R.id.surface_view_start);
        endTextureView = root.findViewById(R.id.surface_view_end);
        textureViews = new PairTextureView[2];
        textureViews[0] = startTextureView;
        textureViews[1] = endTextureView;

        DisplayUtils.getScreenHeight(getContext());
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int screenWidths = DisplayUtils.getScreenWidth(getContext());
        // With a 1080 px wide screen, smallWidth is 324, smallHeight is 324 × 16 / 9 = 576 and
        // fullHeight is 1080 × 16 / 9 = 1920.
        float smallWidth = screenWidth * 0.3f;
        float smallHeight = smallWidth * 16f / 9f;

        fullHeight = (int) (screenWidths * 16 / 9f);
        this.screenWidth = screenWidths;
        this.smallHeight = (int) smallHeight;
        this.smallWidth = (int) smallWidth;


        // Each player gets its own MotionModeClickListener, told apart by the int passed with this
        // layout.
        endTextureView.setOnClickListener(new MotionModeClickListener(this, 0));
        startTextureView.setOnClickListener(new MotionModeClickListener(this, 1));
        endTextureView.setOnSurfaceViewClickListener(new SurfaceClickListener2(this));
        startTextureView.setOnSurfaceViewClickListener(new MultipleTextureClickListener(this));

        // The helper works on the texture container with sensitivity 1.0 and reports drags to a
        // DragCallback built with this layout.
        dragHelper = DragHelper.create(textureContainer, 1.0f, new DragCallback(this, 3));
    }

     /**
      * On ACTION_DOWN the touch point is tested against the current small player's bounds; for the
      * rest of that gesture the helper decides interception if the touch started inside, and
      * otherwise ConstraintLayout's default applies.
      */
     @Override
     public final boolean onInterceptTouchEvent(MotionEvent ev) {
         if (ev.getAction() == MotionEvent.ACTION_DOWN) {
             int x = (int) ev.getX();
             int y = (int) ev.getY();
             getSmallTextureView().getHitRect(hitRect);
             touchInSmallView = hitRect.contains(x, y);
             dragging = false;
         }
         if (touchInSmallView) {
             dragging = true;
             return dragHelper.shouldInterceptTouchEvent(ev);
         } else {
             return super.onInterceptTouchEvent(ev);
         }
     }

     @Override
     public final boolean onTouchEvent(MotionEvent event) {
         // While dragging is set for the current gesture, its events go to the drag helper and
         // are reported as consumed.
         if (dragging) {
             dragHelper.processTouchEvent(event);
             return true;
         } else {
             return super.onTouchEvent(event);
         }
     }

    /**
     * Pair view mode 1 keeps both players and shows the end one; any other mode returns only the
     * start player and hides end with GONE. Without cached parameters it only logs and returns the
     * current array unchanged.
     */
    public PairTextureView[] getSurfaceViews() {
        DeviceParams cachedDeviceParams = DeviceManager.getInstance().deviceParams;
        if (cachedDeviceParams != null) {
            FileLogger.logError("wwk", "getSurfaceViews getPairViewMode = " + cachedDeviceParams.getPairViewMode());
            if (cachedDeviceParams.getPairViewMode() == 1) {
                endTextureView.setVisibility(View.VISIBLE);
                textureViews = new PairTextureView[]{startTextureView, endTextureView};
            } else {
                endTextureView.setVisibility(View.GONE);
                textureViews = new PairTextureView[]{startTextureView};
            }
        } else  {
            FileLogger.logError("wwk", "getSurfaceViews cachedDeviceParams = null");
        }
        return textureViews;
    }

    /**
     * 双门铃调节像素点的间距
     */
    public void setCenterDivideLine(int mode) {
        // Mode 1 gives the end player a 5 dp top margin and any other mode sets it to 0 dp;
        // switchLayout calls this only for door-bell devices.
        PairTextureView pairImagePlayer = endTextureView;
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) pairImagePlayer.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dpToPx(getContext(), mode == 1 ? 5 : 0f);//间距设置
        pairImagePlayer.setLayoutParams(layoutParams);
    }

    public void setDoorBell(boolean doorBell) {
        this.doorBell = doorBell;
    }

    public void setOnLayoutClickListener(EmptyMarkerI layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
    }

    /**
     * Scales both axes by the same factor; pivot and transforms are reset only when switchLayout
     * builds the overlay layout.
     */
    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
