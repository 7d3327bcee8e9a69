/*
 * Touch interceptor for a RecyclerView whose rows hold a SwipeLayout directly or inside a
 * RelativeLayout and CardView. Each intercepted event hit-tests the rows and remembers the touched
 * one. If the previously active row is open, it is closed, and the event is either consumed or
 * reported as a tap on its action view. Otherwise the touched row becomes active and events pass
 * through to the list.
 */
package app.guide;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.SwipeLayout;

/**
 * Closes an open SwipeLayout when the list is touched and forwards taps on its action view.
 */
public final class SwipeTouchInterceptor implements RecyclerView.OnItemTouchListener {

    /**
     * The row's SwipeLayout from the latest intercepted touch; its opened flag decides whether the
     * next touch closes it.
     */
    public SwipeLayout activeSwipe;
    /**
     * The row, or its nested SwipeLayout, under the latest touch; null when the touch misses every
     * child.
     */
    public ViewGroup touchedGroup;
    public OnViewTapListener tapListener;

    /**
     * Checks the first child, then the group itself, then the RelativeLayout-CardView nesting;
     * null input or no match returns null.
     */
    public static SwipeLayout findSwipeLayout(ViewGroup group) {
        if (group == null) return null;
        View child = group.getChildAt(0);
        if (child instanceof SwipeLayout) {
            return (SwipeLayout) child;
        }
        if (group instanceof SwipeLayout) {
            return (SwipeLayout) group;
        }
        if (group instanceof RelativeLayout) {
            View cardChild = group.getChildAt(0);
            if (cardChild instanceof CardView) {
                View inner = ((CardView) cardChild).getChildAt(0);
                if (inner instanceof SwipeLayout) {
                    return (SwipeLayout) inner;
                }
            }
        }
        return null;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View touched = null;
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Scans from the last child down, so the topmost row wins where rows overlap; bounds
        // include left and top but exclude right and bottom.
        int i = rv.getChildCount() - 1;
        while (true) {
            if (i < 0) break;
            View child = rv.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                touched = child;
                if (child instanceof RelativeLayout) {
                    View cardChild = ((RelativeLayout) child).getChildAt(0);
                    if (cardChild instanceof CardView) {
                        View inner = ((CardView) cardChild).getChildAt(0);
                        if (inner instanceof SwipeLayout) {
                            touched = inner;
                        }
                    }
                }
                break;
            }
            i--;
        }
        this.touchedGroup = (ViewGroup) touched;
        // Any touch while a row is open first closes that row.
        if (activeSwipe != null && activeSwipe.opened) {
            activeSwipe.close();
            ViewGroup group = this.touchedGroup;
            // A touch outside every row clears the active row and consumes the event.
            if (group == null) {
                activeSwipe = findSwipeLayout(this.touchedGroup);
                return true;
            }
            View first = group.getChildAt(0);
            // Touching a different row switches the active row and consumes the event without
            // starting a swipe.
            if (first != activeSwipe) {
                ViewGroup group2 = this.touchedGroup;
                if (group2 != activeSwipe) {
                    activeSwipe = findSwipeLayout(this.touchedGroup);
                    return true;
                }
            }
            // On the same row, an x strictly inside the action view's left and right counts as a
            // tap; without a listener the event is passed through.
            if (x > activeSwipe.actionView.getLeft() && x < activeSwipe.actionView.getRight()) {
                if (tapListener != null) {
                    tapListener.onViewTap(this.touchedGroup);
                    return true;
                }
                return false;
            }
            activeSwipe = findSwipeLayout(this.touchedGroup);
            return true;
        }
        // When no row is open, the touched row becomes active, registers this interceptor, and the
        // event reaches the list normally.
        activeSwipe = findSwipeLayout(this.touchedGroup);
        if (activeSwipe != null) {
            activeSwipe.setTouchListener(this);
        }
        return false;
    }

    /**
     * Left empty: once interception returns true, the rest of that gesture arrives here and is
     * dropped.
     */
    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
