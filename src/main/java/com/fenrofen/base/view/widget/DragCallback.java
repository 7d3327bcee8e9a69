/*
 * Serves drag-helper callbacks for several widgets from one class: each callback switches on kind,
 * casts target, and applies that widget's capture, clamp, range and release rules. Kind 0 drives a
 * DragDelView, 1 a DraggableLayout, and 2 to 4 the texture or ijk motion layouts; default branches
 * treat target as a SwipeLayout. Shared state lives in the target's fields: capture sets
 * DragDelView.pressed, the horizontal clamp clears it, and release reads it together with status
 * to decide where the row settles.
 */
package com.fenrofen.base.view.widget;

import android.view.View;

import com.fenrofen.base.view.SwipeLayout;


import app.core.MathUtils;
import app.device.FileLogger;
import drag.DragHelper;
import app.encoding.ViewDragCallback;

/**
 * Drag callback shared by several widgets; {@code kind} tells which widget {@code target} is.
 */
public final class DragCallback extends ViewDragCallback {
    /**
     * Every branch casts this to the widget type its kind expects, so the object's runtime class
     * must match kind or the cast throws.
     */
    public final Object target;
    /**
     * Fixed at construction; it selects the branch in every callback below.
     */
    public final int kind;

    public DragCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For the content view, keeps its position at or below 0. A rightward step (dy > 0) while
     * content sits at 0 or further right returns 0, and otherwise any non-negative value becomes
     * 0. For example, content left -50, dy 10 and top -40 return -40. Clearing pressed records
     * that the content really moved since capture. Any other child gets the delete layout's
     * current left, so it cannot move sideways.
     */
    private final int clampDragDelView(View child, int top, int dy) {
        if (child == ((DragDelView) target).contentLayout) {
            DragDelView view = (DragDelView) target;
            view.pressed = false;
            if (view.contentLayout.getLeft() < 0 || dy <= 0) {
                if (top >= 0) {
                    return 0;
                }
                return top;
            } else {
                return 0;
            }
        } else {
            DragDelView view = (DragDelView) target;
            return view.deleteLayout.getLeft();
        }
    }

    /**
     * Clamps to paddingTop through targetHeight minus child height minus paddingBottom. Math.min
     * runs last, so if that upper bound falls below paddingTop, the upper bound wins. Example:
     * targetHeight 1000, child 200 and paddings 20 allow 20 to 780, so 900 becomes 780.
     */
    private final int clampDraggableTop(View child, int left) {
        DraggableLayout view = (DraggableLayout) target;
        int paddingTop = view.getPaddingTop();
        int bottomBound = view.getPaddingBottom();
        int maxTop = view.targetHeight - child.getHeight() - bottomBound;
        return Math.min(Math.max(left, paddingTop), maxTop);
    }

    /**
     * Same clamp across, using the layout width and left and right padding. For example, width
     * 720, child 120 and paddings 10 allow 10 to 590.
     */
    private final int clampDraggableLeft(View child, int top, int dy) {
        DraggableLayout view = (DraggableLayout) target;
        int paddingLeft = view.getPaddingLeft();
        int rightBound = view.getPaddingRight();
        int maxLeft = view.getWidth() - child.getWidth() - rightBound;
        return Math.min(Math.max(top, paddingLeft), maxLeft);
    }

    /**
     * Limits content and action views to one action width of travel. Not RTL, with action width
     * 150 and content width 1080: content stays in -150 to 0 and the action view in 930 to 1080.
     * RTL: content stays in 0 to 150 and the action view in -150 to 0. Children that are neither
     * view pass through unchanged.
     */
    private final int clampSwipeLayout(View child, int top, int dy) {
        SwipeLayout layout = (SwipeLayout) target;
        int contentWidth = layout.contentView.getMeasuredWidth();
        int actionWidth = layout.actionView.getMeasuredWidth();
        if (child == layout.contentView) {
            if (layout.isRtl) {
                if (top > actionWidth) {
                    top = actionWidth;
                } else if (top < 0) {
                    top = 0;
                }
            } else {
                if (top > 0) {
                    top = 0;
                }
                int actionStart = -actionWidth;
                if (top < actionStart) {
                    top = actionStart;
                }
            }
        } else if (child == layout.actionView) {
            if (!layout.isRtl) {
                int contentStart = contentWidth - actionWidth;
                if (top < contentStart) {
                    top = contentStart;
                } else if (top > contentWidth) {
                    top = contentWidth;
                }
            } else {
                int actionEnd = -actionWidth;
                if (top < actionEnd) {
                    top = actionEnd;
                } else if (top > 0) {
                    top = 0;
                }
            }
        }
        return top;
    }

    /**
     * The motion-layout ranges are the full size minus the small size, the room the small view has
     * to travel; here it is screenWidth minus smallWidth.
     */
    private final int ijkVerticalRange(View child) {
        MultipleIjkMotionLayout view = (MultipleIjkMotionLayout) target;
        return view.screenWidth - view.smallWidth;
    }

    private final int textureVerticalRange(View child) {
        MultipleTextureMotionLayout view = (MultipleTextureMotionLayout) target;
        return view.screenWidth - view.smallWidth;
    }

    private final int previewVerticalRange(View child) {
        PreviewMultipleTextureMotionLayout view = (PreviewMultipleTextureMotionLayout) target;
        return view.fullWidth - view.smallWidth;
    }

    /**
     * Horizontal range uses heights: ratioHeight here, and fullHeight for the other two motion
     * layouts.
     */
    private final int ijkHorizontalRange(View child) {
        MultipleIjkMotionLayout view = (MultipleIjkMotionLayout) target;
        return view.ratioHeight - view.smallHeight;
    }

    private final int textureHorizontalRange(View child) {
        MultipleTextureMotionLayout view = (MultipleTextureMotionLayout) target;
        return view.fullHeight - view.smallHeight;
    }

    private final int previewHorizontalRange(View child) {
        PreviewMultipleTextureMotionLayout view = (PreviewMultipleTextureMotionLayout) target;
        return view.fullHeight - view.smallHeight;
    }

    /**
     * Range left after the child's own size: targetHeight minus child height here, and layout
     * width minus child width below.
     */
    private final int draggableVerticalRange(View child) {
        DraggableLayout view = (DraggableLayout) target;
        return view.targetHeight - child.getHeight();
    }

    private final int draggableHorizontalRange(View child) {
        DraggableLayout view = (DraggableLayout) target;
        return view.getWidth() - child.getWidth();
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        switch (this.kind) {
            // Captures any child and sets pressed, which stays true until the horizontal clamp
            // sees the content move.
            case 0:
                ((DragDelView) target).pressed = true;
                return true;

            // Motion layouts capture only their small texture view, and only while layoutMode is
            // 2.
            case 4: {
                PreviewMultipleTextureMotionLayout layout = (PreviewMultipleTextureMotionLayout) target;
                return child == layout.getSmallTextureView() && layout.layoutMode == 2;
            }

            case 3: {
                MultipleTextureMotionLayout layout = (MultipleTextureMotionLayout) target;
                return child == layout.getSmallTextureView() && layout.layoutMode == 2;
            }

            case 2: {
                MultipleIjkMotionLayout layout = (MultipleIjkMotionLayout) target;
                return child == MultipleIjkMotionLayout.smallTextureViewOf(layout) && layout.layoutMode == 2;
            }

            // Captures only targetView, and only while draggable is set.
            case 1:
                return ((DraggableLayout) target).draggable && child == ((DraggableLayout) target).targetView;

            // Kinds without their own branch capture every child.
            default:
                System.currentTimeMillis();
                return true;
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVel, float yVel) {
        switch (this.kind) {
            case 4: {
                PreviewMultipleTextureMotionLayout layout = (PreviewMultipleTextureMotionLayout) target;
                // Horizontal settle point: the full view's left if the small view lies left of it,
                // otherwise the small view's left capped at that left plus fullHeight minus
                // smallHeight. Example: full left 0, fullHeight 600, smallHeight 200; small left
                // 450 settles at 400, and -20 settles at 0.
                int left = layout.getFullTextureView().getLeft();
                int maxLeft = layout.fullHeight + left - layout.smallHeight;
                if (layout.getSmallTextureView().getLeft() >= left) {
                    left = Math.min(layout.getSmallTextureView().getLeft(), maxLeft);
                }
                float top = Math.abs(layout.getSmallTextureView().getTop());
                int fullWidth = layout.fullWidth;
                int smallWidth = layout.smallWidth;
                // Snaps to whichever end is nearer. With fullWidth 1080 and smallWidth 360 the
                // threshold is 360, so an absolute top of 400 settles at 720 and 300 settles at 0.
                if (top > (fullWidth - smallWidth) / 2.0F) {
                    layout.dragHelper.settleCapturedViewAt(left, fullWidth - smallWidth);
                } else {
                    layout.dragHelper.settleCapturedViewAt(left, 0);
                }
                layout.invalidate();
                return;
            }

            // Same settle rule as above, with screenWidth in place of fullWidth.
            case 3: {
                MultipleTextureMotionLayout layout = (MultipleTextureMotionLayout) target;
                int left = layout.getFullTextureView().getLeft();
                int maxLeft = layout.fullHeight + left - layout.smallHeight;
                if (layout.getSmallTextureView().getLeft() >= left) {
                    left = Math.min(layout.getSmallTextureView().getLeft(), maxLeft);
                }
                float top = Math.abs(layout.getSmallTextureView().getTop());
                int screenWidth = layout.screenWidth;
                int smallWidth = layout.smallWidth;
                if (top > (screenWidth - smallWidth) / 2.0F) {
                    layout.dragHelper.settleCapturedViewAt(left, screenWidth - smallWidth);
                } else {
                    layout.dragHelper.settleCapturedViewAt(left, 0);
                }
                layout.invalidate();
                return;
            }

            case 2: {
                // Same rule again; the views come from static accessors, and ratioHeight sets the
                // horizontal cap.
                MultipleIjkMotionLayout layout = (MultipleIjkMotionLayout) target;
                DragHelper helper = layout.dragHelper;
                int left = MultipleIjkMotionLayout.fullTextureViewOf(layout).getLeft();
                int maxLeft = layout.ratioHeight + left - layout.smallHeight;
                if (MultipleIjkMotionLayout.smallTextureViewOf(layout).getLeft() >= left) {
                    left = Math.min(MultipleIjkMotionLayout.smallTextureViewOf(layout).getLeft(), maxLeft);
                }
                float top = Math.abs(MultipleIjkMotionLayout.smallTextureViewOf(layout).getTop());
                int maxTop = layout.screenWidth - layout.smallWidth;
                if (top > maxTop / 2.0F) {
                    helper.settleCapturedViewAt(left, maxTop);
                } else {
                    helper.settleCapturedViewAt(left, 0);
                }
                layout.invalidate();
                return;
            }

            case 1: {
                DraggableLayout layout = (DraggableLayout) target;
                if (layout.dragEndListener != null && releasedChild == layout.targetView) {
                    int left = releasedChild.getLeft();
                    int top = releasedChild.getTop();
                    // Reports the released view's center rather than its corner; for example, left
                    // 100 and width 50 give x 125. Nothing is sent unless a dragEndListener is set
                    // and targetView was released.
                    int centerX = releasedChild.getWidth() / 2 + left;
                    int centerY = releasedChild.getHeight() / 2 + top;
                    layout.dragEndListener.onPositionChanged(centerX, centerY);
                }
                return;
            }

            case 0: {
                DragDelView view = (DragDelView) target;
                FileLogger.logWarn("DragDelView", "getLeft==>" + view.contentLayout.getLeft());
                FileLogger.logWarn("DragDelView", "delete getLeft==>" + view.deleteLayout.getLeft());
                View content = view.contentLayout;
                if (releasedChild == content) {
                    // pressed still set means no horizontal clamp ran for the content since
                    // capture, so the row slides back to 0 and status becomes 1. If it was already
                    // 1, status is left alone.
                    if (view.pressed) {
                        if (view.status == 1) {
                            view.dragHelper.smoothSlideTo(content, 0, 0);
                            view.postInvalidateOnAnimation();
                            return;
                        }
                        view.status = 1;
                        view.dragHelper.smoothSlideTo(content, 0, 0);
                        view.postInvalidateOnAnimation();
                    } else if (content.getLeft() > -view.deleteHeight / 2) {
                        view.status = 1;
                        view.dragHelper.smoothSlideTo(view.contentLayout, 0, 0);
                        view.postInvalidateOnAnimation();
                    } else {
                        view.status = 2;
                        view.dragHelper.smoothSlideTo(view.contentLayout, -200, 0);
                        view.postInvalidateOnAnimation();
                    }
                } else if (releasedChild == view.deleteLayout && view.status == 2) {
                    return;
                }
                return;
            }

            default: {
                SwipeLayout layout = (SwipeLayout) target;
                // Opens once the content has moved more than half the action width, 75 for a
                // 150-wide action view: rightwards when RTL, leftwards otherwise.
                if (layout.isRtl) {
                    if (layout.contentView.getLeft() > layout.actionView.getMeasuredWidth() / 2) {
                        layout.open();
                    } else {
                        layout.close();
                    }
                } else if (layout.contentView.getLeft() < -layout.actionView.getMeasuredWidth() / 2) {
                    layout.open();
                } else {
                    layout.close();
                }
                return;
            }
        }
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx) {
        switch (this.kind) {
            case 0:
                return;

            case 1:
                onDraggablePositionChanged(changedView, left, top, dx);
                return;

            // Motion layouts need no follow-up on position changes.
            case 2:
            case 3:
            case 4:
                return;

            default: {
                SwipeLayout layout = (SwipeLayout) target;
                View content = layout.contentView;
                // Shifts the other view by the same dx so content and action views slide as one;
                // without this, only the dragged view would move.
                if (changedView == content) {
                    layout.actionView.offsetLeftAndRight(dx);
                } else if (changedView == layout.actionView) {
                    content.offsetLeftAndRight(dx);
                }
                return;
            }
        }
    }

    private final void onDraggablePositionChanged(View changedView, int left, int top, int dx) {
        int i = DraggableLayout.DEFAULT_GRAVITY;
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        switch (this.kind) {
            case 2:
                return ijkVerticalRange(child);

            case 3:
                return textureVerticalRange(child);

            case 4:
                return previewVerticalRange(child);

            case 1:
                return draggableVerticalRange(child);

            // Kinds with no branch here fall back to the superclass range.
            default:
                return super.getViewVerticalDragRange(child);

        }
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        switch (this.kind) {
            case 2:
                return ijkHorizontalRange(child);

            case 3:
                return textureHorizontalRange(child);

            case 4:
                return previewHorizontalRange(child);

            // Kind 6 reports a fixed horizontal range of 1, whatever the child's size.
            case 6:
                return 1;

            case 1:
                return draggableHorizontalRange(child);

            default:
                return super.getViewHorizontalDragRange(child);

        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int top, int dy) {
        switch (this.kind) {
            case 0:
                return clampDragDelView(child, top, dy);

            // Motion layouts move freely while dragging; bounds are applied only on release.
            case 4:
            case 3:
            case 2:
                return top;

            case 1:
                return clampDraggableLeft(child, top, dy);

            // Returning the child's current left blocks sideways movement for kind 5.
            case 5:
                return child.getLeft();

            default:
                return clampSwipeLayout(child, top, dy);

        }
    }

    @Override
    public int clampViewPositionVertical(View child, int left) {
        switch (this.kind) {
            // DragDelView rows never move vertically.
            case 0:
                return 0;

            case 2:
            case 3:
            case 4:
                return left;

            case 1:
                return clampDraggableTop(child, left);

            default:
                return super.clampViewPositionVertical(child, left);

        }
    }
}
