/*
 * Splits the layout into a chain of PPSGLSurfaceView children, one per stream index, which share
 * the available space along one axis. init first creates each child with a generated id and a
 * stream tag equal to its list index, then links each child to its neighbours or to the parent
 * with ConstraintLayout constraints. The count constructor stacks the views top-to-bottom, while
 * the XML constructors keep the field defaults and get one view filling the layout. Creation must
 * finish before layout, because the constraints read the ids of neighbouring views.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class PPSMultiSurfaceView extends ConstraintLayout {
    /**
     * Lays children left-to-right, each taking the full height.
     */
    public static final int VIEW_MODE_STANDARD = 0;
    /**
     * Stacks children top-to-bottom, each taking the full width.
     */
    public static final int VIEW_MODE_STANDARD_1 = 1;

    /**
     * Number of views init creates; layoutSurfaceViews indexes the list from 0 up to this value,
     * so it must match the list size.
     */
    private int surfaceCount = 1;
    private List<PPSGLSurfaceView> surfaceViewList = new ArrayList<>();

    private int viewMode = VIEW_MODE_STANDARD;

    /**
     * defaultParams runs after the field initializers, so this constructor always uses
     * VIEW_MODE_STANDARD_1. The count check runs after super(), and a count of zero or less
     * throws.
     */
    public PPSMultiSurfaceView(Context context, int count) {
        super(context);
        defaultParams();
        if (count <= 0) {
            throw new IllegalArgumentException("[count <= 0] error!");
        }

        surfaceCount = count;
        init();
    }

    /**
     * addView without params lets ConstraintLayout give each child its own LayoutParams type,
     * which the cast in layoutSurfaceViews depends on.
     */
    private void attachAndCreateSurfaceViews() {
        if (surfaceCount > 0) {
            for (int i = 0; i < surfaceCount; i++) {
                PPSGLSurfaceView surfaceView = newSurfaceView();
                surfaceView.setStreamTag(i);
                surfaceViewList.add(surfaceView);
                addView(surfaceView);
            }
        }
    }

    private void defaultParams() {
        surfaceCount = 0;
        viewMode = VIEW_MODE_STANDARD_1;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * The field initializers leave surfaceCount at 1 and viewMode at VIEW_MODE_STANDARD, so this
     * path creates a single view that fills the layout.
     */
    public PPSMultiSurfaceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PPSMultiSurfaceView(Context mContext, AttributeSet attributeSet, int defStyle) {
        this(mContext, attributeSet, defStyle, 0);
    }

    public PPSMultiSurfaceView(Context mContext, AttributeSet attributeSet, int defStyle, int defRes) {
        super(mContext, attributeSet, defStyle, defRes);
        init();
    }

    /**
     * Creation comes first because layoutSurfaceViews reads the ids of the previous and next views
     * in the list.
     */
    private void init() {
        attachAndCreateSurfaceViews();
        layoutSurfaceViews();
        isInEditMode();
    }

    /**
     * Chains the views in list order. With 3 views in VIEW_MODE_STANDARD, view 0 goes from the
     * parent's left to view 1's left, view 1 from view 0's right to view 2's left, and view 2 from
     * view 1's right to the parent's right.
     */
    private void layoutSurfaceViews() {
        if (viewMode == VIEW_MODE_STANDARD || viewMode == VIEW_MODE_STANDARD_1) {
            int lastIndex = surfaceCount - 1;
            for (int i=0; i<surfaceCount; i++) {
                PPSGLSurfaceView surfaceView = surfaceViewList.get(i);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)surfaceView.getLayoutParams();
                if (viewMode == VIEW_MODE_STANDARD) {
                    // A size of 0 means match-constraints, so each view's size along the chain
                    // comes from the chain rather than from its content.
                    layoutParams.width = 0;
                    layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                } else {
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 0;
                }

                // 只有一个surfaceView
                if (i == 0) {
                    if (i == lastIndex) {
                        if (viewMode == VIEW_MODE_STANDARD) {
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        } else {
                            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        }
                    } else {// 第一个
                        int id = surfaceViewList.get(i+1).getId();
                        if (viewMode == VIEW_MODE_STANDARD) {
                            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.rightToLeft = id;
                        } else {
                            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                            layoutParams.bottomToTop = id;
                        }
                    }
                } else {
                    if (i == lastIndex) {// 最后一个
                        int id = surfaceViewList.get(i-1).getId();
                        if (viewMode == VIEW_MODE_STANDARD) {
                            layoutParams.leftToRight = id;
                            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                        } else {
                            layoutParams.topToBottom = id;
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        }
                    } else {// 除开第一个和最后一个
                        int id = surfaceViewList.get(i-1).getId();
                        int id1 = surfaceViewList.get(i+1).getId();
                        if (viewMode == VIEW_MODE_STANDARD) {
                            layoutParams.leftToRight = id;
                            layoutParams.rightToLeft = id1;
                        } else {
                            layoutParams.topToBottom = id;
                            layoutParams.bottomToTop = id1;
                        }
                    }
                }

                // The params object was changed in place, so a layout pass must be requested for
                // the new constraints to apply.
                surfaceView.requestLayout();
            }
        }
    }

    private PPSGLSurfaceView newSurfaceView() {
        PPSGLSurfaceView surfaceView = new PPSGLSurfaceView(getContext(), 0, 0);
        // Neighbours' constraints refer to this id, so each view needs a distinct one.
        surfaceView.setId(View.generateViewId());

        return surfaceView;
    }
}
