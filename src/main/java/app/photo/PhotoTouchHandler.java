/*
 * Tracks one active pointer through touch events and turns movement past the touch slop into drags
 * of a ClickHolder's image. On release at sufficient velocity, it starts a fling bounded by the
 * image's displayed rectangle. Drags and flings reach the image through the MultiCallback's
 * target, which both paths cast to ClickHolder. The active pointer id and index, last position,
 * dragging flag and VelocityTracker persist between events; a tracker is obtained on down and
 * recycled on up or cancel.
 */
package app.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenrofen.base.view.widget.ZoomGestureListener;

import app.callback4.MultiCallback;

public final class PhotoTouchHandler {

    /**
     * An id of -1 means no active pointer; the index is recomputed after every event and read by
     * getActiveX and getActiveY.
     */
    public int activePointerId = -1, activePointerIndex = 0;
    // 滑动最短触发距离
    public final float touchSlop, minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;  // 事件处理类
    public float lastX, lastY;
    public boolean isDragging;
    public VelocityTracker velocityTracker;
    public final MultiCallback attacher;

    public PhotoTouchHandler(Context context, MultiCallback attacher) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.attacher = attacher;
        ZoomGestureListener zoomListener = new ZoomGestureListener(this, 2);
        // This class only queries the detector's isInProgress to suppress drags; nothing here
        // passes events to it.
        scaleDetector = new ScaleGestureDetector(context, zoomListener);
    }

    public void onTouchEvent(MotionEvent event) {
        // Masking strips the pointer-index bits so secondary-pointer actions match the plain
        // action constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:  // 按下事件
                activePointerId = event.getPointerId(0);  // 获得id
                // 速率追踪器
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }
                // Reads at activePointerIndex as left by the previous event; if that read throws,
                // the first pointer's coordinate is used.
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:  // 滑动事件
                final float x = getActiveX(event), y = getActiveY(event), dx = x - lastX, dy = y - lastY;
                if (!isDragging) {
                    // A drag starts once the distance from the last recorded point reaches
                    // touchSlop; lastX and lastY stay at the down point until then. Example: slop
                    // 8 with dx 6 and dy 6 gives about 8.49, so dragging starts.
                    isDragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (isDragging) {
                    // Each step passes only the change since the last handled move, because lastX
                    // and lastY advance right after it.
                    onDrag(dx, dy);
                    lastX = x;
                    lastY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:  // 取消事件
                // Cancel drops tracking without flinging.
                activePointerId = -1;
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:   // 抬起事件
                activePointerId = -1;
                if (isDragging && null != velocityTracker) {
                    lastX = getActiveX(event);
                    lastY = getActiveY(event);
                    // 添加事件到跟踪器
                    velocityTracker.addMovement(event);
                    // 计算速率
                    velocityTracker.computeCurrentVelocity(1000);
                    final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                    // 如果速率大于最小fling速率
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // Velocities are negated because the fling works in scroll offsets, which
                        // are the negated image position and move opposite to the finger.
                        onFling(-1 * vX, -1 * vY);
                    }
                }
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:   // 抬起事件
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active pointer lifts, tracking moves to pointer 0, or to pointer 1
                    // if pointer 0 lifted; resetting the last position there prevents a jump on
                    // the next move.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
        }

        // Falls back to pointer id 0 when none is active; findPointerIndex can return -1 if the id
        // is absent from this event.
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);
    }

    // Moves the image and lets the parent intercept touches once an edge is reached
    private void onDrag(float dx, float dy) {
        final ClickHolder holder = (ClickHolder) attacher.target;
        final PhotoTouchHandler handler = holder.touchHandler;
        // Translation is skipped while a scale gesture is running.
        if (handler.scaleDetector.isInProgress()) {
            return;
        }
        holder.suppMatrix.postTranslate(dx, dy);
        holder.updateImageMatrix();
        final ViewParent parent = holder.photoView.getParent();
        // Edge value 2 lets the parent intercept on any drag. Horizontal edge 0 with dx at least
        // 1, or edge 1 with dx at most -1, does too, and the vertical edges do the same with dy.
        // Otherwise, the parent's intercept state is left as it was.
        if (holder.allowParentInterceptOnEdge && !handler.scaleDetector.isInProgress() && !holder.blockParentIntercept) {
            final int horizontalEdge = holder.horizontalScrollEdge;
            final int verticalEdge = holder.verticalScrollEdge;
            if (horizontalEdge == 2
                    || (horizontalEdge == 0 && dx >= 1f) || (horizontalEdge == 1 && dx <= -1f)
                    || (verticalEdge == 0 && dy >= 1f) || (verticalEdge == 1 && dy <= -1f)) {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        } else if (parent != null) {
            // With edge hand-off disabled or blocked, the parent is told not to intercept, so the
            // gesture stays with the image.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    // Starts a fling of the image within the bounds of its displayed rect
    private void onFling(float velocityX, float velocityY) {
        final ClickHolder holder = (ClickHolder) attacher.target;
        final PhotoView view = holder.photoView;
        // The runner is stored on the holder and posted even when no fling starts; its first run
        // then finds a new OverScroller already finished and stops.
        final FlingRunner runner = new FlingRunner(holder, view.getContext());
        holder.currentFlingRunner = runner;
        // Content size excludes padding and is compared against the displayed image size below.
        final int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        final int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        final int vX = (int) velocityX, vY = (int) velocityY;
        holder.checkMatrixBounds();
        final Matrix matrix = holder.getDrawMatrix();
        RectF rect = holder.displayRect;
        final Drawable drawable = view.getDrawable();
        if (drawable != null) {
            // The drawable's intrinsic bounds are mapped through the draw matrix, overwriting
            // holder.displayRect in place.
            rect.set(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
        } else {
            rect = null;
        }
        if (rect != null) {
            // Scroll positions are the negated rectangle origin; e.g. rect.left -120 gives startX
            // 120.
            final int startX = Math.round(-rect.left);
            final int minX, maxX;
            // When the image is wider than the view, x ranges from 0 to the overflow, e.g. width
            // 1000 in a 600 view gives 0 to 400; otherwise the range collapses to startX, locking
            // that axis.
            if (viewWidth < rect.width()) {
                maxX = Math.round(rect.width() - viewWidth);
                minX = 0;
            } else {
                maxX = startX;
                minX = maxX;
            }
            final int startY = Math.round(-rect.top);
            final int minY, maxY;
            if (viewHeight < rect.height()) {
                maxY = Math.round(rect.height() - viewHeight);
                minY = 0;
            } else {
                maxY = startY;
                minY = maxY;
            }
            runner.currX = startX;
            runner.currY = startY;
            // No fling starts when both axes already sit at their maximum, which includes an image
            // that fits the view on both axes.
            if (startX != maxX || startY != maxY) {
                ((OverScroller) runner.scroller).fling(startX, startY, vX, vY, minX, maxX, minY, maxY, 0, 0);
            }
        }
        view.post(holder.currentFlingRunner);
    }

    /**
     * Reads the active pointer's x and falls back to the first pointer if that indexed read
     * throws; getActiveY works the same way.
     */
    private float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    private float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
