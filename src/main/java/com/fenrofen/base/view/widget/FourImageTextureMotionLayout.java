/*
 * Hosts four frame views (top, bottom, left, right), each holding a texture view, inside one
 * ConstraintLayout, and rearranges them by applying ConstraintSets to the inflated root child.
 * Each frame gets an index 0–3 that matches its slot in frameLayouts and surfaceViews and the
 * index given to its click listener, and selectedIndex picks the highlighted frame and drives both
 * setPresetMode and switchLayoutVariant. setPresetMode loads one of four layout resources, makes
 * the non-selected frames small, raised and draggable, and records presetLayoutId. expand and
 * updateFrameOffsets then slide those small frames sideways, and resetFrames undoes all of this
 * state.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.velrizo.smarteye.R;

import app.device.FileLogger;
import androidx.transition.TransitionManager;

public class FourImageTextureMotionLayout extends ConstraintLayout {
    public static final int DEFAULT_MODE = 0;
    /**
     * Child with id root_motion_layout; every ConstraintSet is cloned from or applied to it, not
     * to this view itself.
     */
    public final ConstraintLayout rootLayout;
    /**
     * True only between expand() and the next resetFrames or setPresetMode; updateFrameOffsets
     * reads it to choose a 100dp or zero offset and the toggle rotation.
     */
    public boolean expanded = false;

    public final FourFrameLayout topFrame, bottomFrame, leftFrame, rightFrame;
    public final FourTextureView[] surfaceViews;

    /**
     * May be null, so every use is guarded; setPresetMode looks it up again under rootLayout after
     * applying a preset.
     */
    public ImageView toggleView;

    /**
     * -1 means no preset layout is active; setPresetMode stores the chosen layout resource here
     * and resetFrames puts -1 back, and expand() does nothing while it is -1.
     */
    public int presetLayoutId = -1;

    /**
     * Starts at 0, for which switchLayoutVariant returns at once, so that method only acts once
     * something sets this to 2 or 3.
     */
    public int layoutVariant = 0;
    /**
     * Position into frameLayouts and surfaceViews, which share the top, bottom, left, right order.
     */
    public int selectedIndex = 0;
    public final FourFrameLayout[] frameLayouts;
    /**
     * One shared touch listener, built with this layout, that setPresetMode attaches to every
     * non-selected frame and resetFrames detaches again.
     */
    public final com.google.android.material.textfield.OooOOOO_2 dragTouchListener;

    public FourImageTextureMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourImageTextureMotionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Rect();

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_preview_four_texture_view_vertical, this, true);

        // With attachToRoot true, inflate returns this layout itself, so these lookups search the
        // children it just added.
        rootLayout = view.findViewById(R.id.root_motion_layout);
        topFrame = view.findViewById(R.id.surface_view_top);
        bottomFrame = view.findViewById(R.id.surface_view_bottom);
        leftFrame = view.findViewById(R.id.surface_view_left);
        rightFrame = view.findViewById(R.id.surface_view_right);

        toggleView = view.findViewById(R.id.iv_toggle);

        if (toggleView != null) {
            toggleView.setOnClickListener(new LayoutToggleClickListener(this, 1));
        }

        dragTouchListener = new com.google.android.material.textfield.OooOOOO_2(this, context);

        // These indexes must follow the same order as the arrays below and the listener indexes,
        // because selectedIndex is used as a position in all of them.
        topFrame.setIndex(0);
        bottomFrame.setIndex(1);
        leftFrame.setIndex(2);
        rightFrame.setIndex(3);

        surfaceViews = new FourTextureView[]{
                topFrame.getChildTextureView(),
                bottomFrame.getChildTextureView(),
                leftFrame.getChildTextureView(),
                rightFrame.getChildTextureView()
        };

        frameLayouts = new FourFrameLayout[]{
                topFrame, bottomFrame, leftFrame, rightFrame
        };

        // Must run after the frame fields are set, since it marks borders on all four; the top
        // frame starts selected.
        setSelectedIndex(0);

        topFrame.setOnClickListener(new DebouncedClickListener(this, 0));
        bottomFrame.setOnClickListener(new DebouncedClickListener(this, 1));
        leftFrame.setOnClickListener(new DebouncedClickListener(this, 2));
        rightFrame.setOnClickListener(new DebouncedClickListener(this, 3));
    }

    /**
     * Passes true only to the frame whose index matches. There is no range check: a value outside
     * 0–3 marks no frame, while getCurrentSelectedFrame then falls back to the top frame.
     */
    public final void setSelectedIndex(int i) {
        selectedIndex = i;
        topFrame.setSelectedBorder(selectedIndex == 0);
        bottomFrame.setSelectedBorder(selectedIndex == 1);
        leftFrame.setSelectedBorder(selectedIndex == 2);
        rightFrame.setSelectedBorder(selectedIndex == 3);
    }

    /**
     * Flips layoutVariant between 2 and 3 and rebuilds the four frames' constraints on rootLayout;
     * e.g. from 2 it moves to 3, where only the selected frame stays constrained.
     */
    public static void switchLayoutVariant(FourImageTextureMotionLayout changeLayout) {
        // Variants 0 and 1 are left unchanged
        if (changeLayout.layoutVariant == 0 || changeLayout.layoutVariant == 1) {
            return;
        }
        // 2 becomes 3; 3 and any value other than 0–3 become 2.
        changeLayout.layoutVariant = changeLayout.layoutVariant == 2 ? 3 : 2;
        // Clears the preset state first, so the small-window flags, drag listener and sideways
        // offsets from setPresetMode do not carry into the new arrangement.
        changeLayout.resetFrames();

        ConstraintSet layoutSet = new ConstraintSet();
        // Cloning keeps the constraints of rootLayout's other children; the four clears then drop
        // every old rule for the frames so only the connections added below apply.
        layoutSet.clone(changeLayout.rootLayout);
        layoutSet.clear(R.id.surface_view_top);
        layoutSet.clear(R.id.surface_view_bottom);
        layoutSet.clear(R.id.surface_view_left);
        layoutSet.clear(R.id.surface_view_right);
        if (changeLayout.layoutVariant == 0) {
            layoutSet.connect(R.id.surface_view_top, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_top, 3, 0, 3);
            layoutSet.connect(R.id.surface_view_top, 4, R.id.surface_view_bottom, 3);
            layoutSet.connect(R.id.surface_view_top, 7, 0, 7);
            layoutSet.constrainHeight(R.id.surface_view_top, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_top, "h,16:9");

            layoutSet.connect(R.id.surface_view_bottom, 3, R.id.surface_view_top, 4);
            layoutSet.connect(R.id.surface_view_bottom, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_bottom, 7, 0, 7);
            layoutSet.constrainHeight(R.id.surface_view_bottom, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_bottom, "h,16:9");

            layoutSet.connect(R.id.surface_view_left, 3, R.id.surface_view_bottom, 4);
            layoutSet.connect(R.id.surface_view_left, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_left, 7, R.id.surface_view_right, 6);
            layoutSet.connect(R.id.surface_view_left, 4, 0, 4);
            layoutSet.constrainHeight(R.id.surface_view_left, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_left, "h,16:9");

            layoutSet.connect(R.id.surface_view_right, 3, R.id.surface_view_bottom, 4);
            layoutSet.connect(R.id.surface_view_right, 6, R.id.surface_view_left, 7);
            layoutSet.connect(R.id.surface_view_right, 7, 0, 7);
            layoutSet.connect(R.id.surface_view_right, 4, 0, 4);
            layoutSet.constrainHeight(R.id.surface_view_right, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_right, "h,16:9");

            layoutSet.applyTo(changeLayout.rootLayout);
        }else if (changeLayout.layoutVariant == 1) {
            layoutSet.connect(R.id.surface_view_top, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_top, 3, 0, 3);
            layoutSet.connect(R.id.surface_view_top, 4, R.id.surface_view_bottom, 3);
            layoutSet.connect(R.id.surface_view_top, 7, 0, 7);
            layoutSet.constrainHeight(R.id.surface_view_top, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_top, "h,16:9");

            layoutSet.connect(R.id.surface_view_bottom, 3, R.id.surface_view_top, 4);
            layoutSet.connect(R.id.surface_view_bottom, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_bottom, 7, 0, 7);
            layoutSet.connect(R.id.surface_view_bottom, 4, R.id.surface_view_left, 3);
            layoutSet.constrainHeight(R.id.surface_view_bottom, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_bottom, "h,16:9");

            layoutSet.connect(R.id.surface_view_left, 3, R.id.surface_view_bottom, 4);
            layoutSet.connect(R.id.surface_view_left, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_left, 7, 0, 7);
            layoutSet.connect(R.id.surface_view_left, 4, R.id.surface_view_right, 3);
            layoutSet.constrainHeight(R.id.surface_view_left, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_left, "h,16:9");

            layoutSet.connect(R.id.surface_view_right, 3, R.id.surface_view_left, 4);
            layoutSet.connect(R.id.surface_view_right, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_right, 7, 0, 7);
            layoutSet.connect(R.id.surface_view_right, 4, 0, 4);
            layoutSet.constrainHeight(R.id.surface_view_right, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_right, "h,16:9");

            layoutSet.applyTo(changeLayout.rootLayout);
        }else if (changeLayout.layoutVariant == 2) {
            // Side codes follow ConstraintSet: 3 top, 4 bottom, 6 start, 7 end, and a target of 0
            // is the parent. The top frame sits in the parent's top-start corner, its end tied to
            // the bottom frame and its bottom to the left frame.
            layoutSet.connect(R.id.surface_view_top, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_top, 3, 0, 3);
            layoutSet.connect(R.id.surface_view_top, 4, R.id.surface_view_left, 3);
            layoutSet.connect(R.id.surface_view_top, 7, R.id.surface_view_bottom, 6);
            // Width 0 with ratio "w,16:9" makes the width follow the height at 16:9; e.g. a 180px
            // tall frame becomes 320px wide.
            layoutSet.constrainWidth(R.id.surface_view_top, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_top, "w,16:9");
            // The top frame heads a packed horizontal chain with the bottom frame and a packed
            // vertical chain with the left frame, so each pair sits together with no spread
            // between them.
            layoutSet.setHorizontalChainStyle(R.id.surface_view_top, ConstraintSet.CHAIN_PACKED);
            layoutSet.setVerticalChainStyle(R.id.surface_view_top, ConstraintSet.CHAIN_PACKED);

            layoutSet.connect(R.id.surface_view_bottom, 3, 0, 3);
            layoutSet.connect(R.id.surface_view_bottom, 6, R.id.surface_view_top, 7);
            layoutSet.connect(R.id.surface_view_bottom, 7, 0, 7);
            layoutSet.connect(R.id.surface_view_bottom, 4, R.id.surface_view_right, 3);
            // Height 0 with "h,16:9" derives the height from the width; e.g. a 320px wide frame
            // becomes 180px tall.
            layoutSet.constrainHeight(R.id.surface_view_bottom, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_bottom, "h,16:9");

            // The left frame sits under the top frame at the parent's start and is chained
            // end-to-start with the right frame.
            layoutSet.connect(R.id.surface_view_left, 3, R.id.surface_view_top, 4);
            layoutSet.connect(R.id.surface_view_left, 6, 0, 6);
            layoutSet.connect(R.id.surface_view_left, 7, R.id.surface_view_right, 6);
            layoutSet.connect(R.id.surface_view_left, 4, 0, 4);
            layoutSet.constrainHeight(R.id.surface_view_left, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_left, "h,16:9");
            layoutSet.setHorizontalChainStyle(R.id.surface_view_left, ConstraintSet.CHAIN_PACKED);
            layoutSet.setVerticalChainStyle(R.id.surface_view_left, ConstraintSet.CHAIN_PACKED);

            // The right frame sits under the bottom frame, between the left frame and the parent's
            // end.
            layoutSet.connect(R.id.surface_view_right, 3, R.id.surface_view_bottom, 4);
            layoutSet.connect(R.id.surface_view_right, 6, R.id.surface_view_left, 7);
            layoutSet.connect(R.id.surface_view_right, 7, 0, 7);
            layoutSet.connect(R.id.surface_view_right, 4, 0, 4);
            layoutSet.constrainHeight(R.id.surface_view_right, 0);
            layoutSet.setDimensionRatio(R.id.surface_view_right, "h,16:9");

            layoutSet.applyTo(changeLayout.rootLayout);
        }else if (changeLayout.layoutVariant == 3) {
            // Only the selected frame gets new constraints, pinned to all four parent edges with
            // its width taken from its height at 16:9; the other three were cleared above and get
            // none here.
            int currentId = changeLayout.getCurrentSelectedFrame().getId();
            layoutSet.connect(currentId, 6, 0, 6);
            layoutSet.connect(currentId, 3, 0, 3);
            layoutSet.connect(currentId, 4, 0, 4);
            layoutSet.connect(currentId, 7, 0, 7);
            layoutSet.constrainHeight(currentId, 0);
            layoutSet.setDimensionRatio(currentId, "w,16:9");
            layoutSet.applyTo(changeLayout.rootLayout);
        }
    }

    /**
     * Maps selectedIndex 1–3 to bottom, left or right; 0 and any other value give the top frame.
     */
    public FourFrameLayout getCurrentSelectedFrame() {
        FourFrameLayout frame = topFrame;
        switch (selectedIndex) {
            case 1:
                frame = bottomFrame;
                break;
            case 2:
                frame = leftFrame;
                break;
            case 3:
                frame = rightFrame;
                break;
        }
        return frame;
    }

    public FourTextureView[] getSurfaceViews() {
        return surfaceViews;
    }

    /**
     * Applies the preset layout file for the selected frame, optionally animated, then turns every
     * other frame into a raised, draggable small window and shows the toggle.
     */
    public void setPresetMode(boolean animate) {
        resetFrames();
        // Used only when selectedIndex is outside 0–3.
        int res = R.layout.layout_preview_four_texture_view_vertical;
        switch (selectedIndex) {
            case 0:
                res = R.layout.layout_preview_four_texture_view_vertical_0;
                break;
            case 1:
                res = R.layout.layout_preview_four_texture_view_vertical_1;
                break;
            case 2:
                res = R.layout.layout_preview_four_texture_view_vertical_2;
                break;
            case 3:
                res = R.layout.layout_preview_four_texture_view_vertical_3;
                break;
        }
        // Recording the resource marks a preset as active, which expand() requires.
        presetLayoutId = res;
        ConstraintSet layoutSet = new ConstraintSet();
        layoutSet.clear(rootLayout.getId());
        // Takes the constraints from the chosen layout file; applyTo then sets them on the
        // matching children of rootLayout.
        layoutSet.clone(this.getContext(), res);
        if (animate) {
            // Has to start before applyTo so the transition can capture the old positions and
            // animate to the new ones.
            TransitionManager.beginDelayedTransition(rootLayout, null);
        }
        layoutSet.applyTo(rootLayout);
        // Looked up again under rootLayout; this listener gets 0 where the constructor's got 1.
        toggleView = rootLayout.findViewById(R.id.iv_toggle);
        if (toggleView != null) {
            toggleView.setVisibility(VISIBLE);
            toggleView.setOnClickListener(new LayoutToggleClickListener(this, 0));
        }

        // 12dp in pixels; e.g. 24px at density 2.
        float elevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                getResources().getDisplayMetrics()
        );

        for (int i = 0; i < frameLayouts.length; i++) {
            // The selected frame stays flat and full size with no drag listener; each other frame
            // is raised by the 12dp, made a small window and given the shared drag listener.
            if (selectedIndex == i) {
                frameLayouts[i].setElevation(0);
                frameLayouts[i].setSmallWindow(false);
                frameLayouts[i].setOnTouchListener(null);
            }else {
                frameLayouts[i].setElevation(elevation);
                frameLayouts[i].setSmallWindow(true);
                frameLayouts[i].setOnTouchListener(dragTouchListener);
            }
        }
        // Visibility depends only on the texture view's ptz, not on selection, so the selected
        // frame is also hidden when its ptz is zero or less.
        for (FourFrameLayout frame : frameLayouts) {
            FileLogger.logError("setPresetMode", "inde: " + frame.getIndex() + "  ptz: " + frame.getChildTextureView().getPtz());
            if (frame.getChildTextureView().getPtz() > 0) {
                frame.setVisibility(VISIBLE);
            }else {
                frame.setVisibility(GONE);
            }
        }

        // A freshly applied preset always starts collapsed, with the toggle unrotated.
        expanded = false;
        if (toggleView != null) {
            toggleView.setRotation(0);
        }
    }

    /**
     * Does nothing when already expanded or when no preset is active, so it only takes effect
     * after setPresetMode and before the next resetFrames.
     */
    public final void expand() {
        if (expanded || presetLayoutId == -1) {
            return;
        }
        expanded = true;
        updateFrameOffsets();
    }

    /**
     * Undoes what setPresetMode and expand set on the frames, hides the toggle and marks no preset
     * as active; switchLayoutVariant and setPresetMode both call it first.
     */
    public final void resetFrames() {
        for (FourFrameLayout frameLayout : frameLayouts) {
            frameLayout.setSmallWindow(false);
            frameLayout.setOnTouchListener(null);
            frameLayout.setTranslationX(0);
        }

        if (toggleView != null) {
            toggleView.setVisibility(GONE);
        }

        expanded = false;
        presetLayoutId = -1;
    }

    /**
     * Slides every non-selected frame sideways by 100dp when expanded, or back to 0 when not, and
     * turns the toggle to 180 or 0 degrees to match.
     */
    public final void updateFrameOffsets() {
        if (rootLayout == null) {
            return;
        }
        // Started before the translation and rotation changes so the transition sees the state
        // they start from.
        TransitionManager.beginDelayedTransition(rootLayout, null);
        // 100dp in pixels; e.g. 300px at density 3.
        float translation = expanded ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100,
                getResources().getDisplayMetrics()) : 0f;
        for (int i = 0; i < frameLayouts.length; i++) {
            // The selected frame never moves; only the small windows slide.
            if (i != selectedIndex) {
                frameLayouts[i].setTranslationX(translation);
            }
        }

        // Update toggle button rotation
        if (toggleView != null) {
            float rotation = expanded ? 180f : 0f;
            toggleView.setRotation(rotation);
        }
    }

    public void setOnVideoClickListener(ClickCallback listener) {}
}
