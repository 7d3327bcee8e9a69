/*
 * Stacks a header LoadingLayout, the subclass's refreshable view and a footer LoadingLayout
 * vertically, and hides the header and footer with negative padding so that scrolling this view
 * pulls them in. onInterceptTouchEvent decides that a pull has begun once the finger passes the
 * touch slop while the subclass reports the view at its start or end; onTouchEvent then scrolls by
 * half the finger movement, and release() either springs back or starts refreshing and calls the
 * listener. While refreshing, touches are ignored until onRefreshComplete or setRefreshing(false)
 * scrolls back to 0. mode says which pulls are allowed; currentMode says which one is under way.
 */
package com.fenrofen.base.view.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import pulltorefresh.ILoadingLayout;
import pulltorefresh.PullMode;
import pulltorefresh.SmoothScrollRunnable;

/**
 * A view that can be pulled down (or up, by its mode) past its edge to refresh: the header (or
 * footer) LoadingLayout shows while pulling and stays while refreshing, until onRefreshComplete.
 * Subclasses make the refreshable view and say when it is at its start or end.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** The modes under this class's name; the same as pulltorefresh.PullMode. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Finger movement is divided by this value, so a 200px drag scrolls the header 100px.
     */
    private static final float FRICTION = 2.0f;
    /**
     * Length of each animated scroll, passed to SmoothScrollRunnable.
     */
    private static final long SCROLL_DURATION = 200L;

    public Interpolator scrollInterpolator = new DecelerateInterpolator();
    public pulltorefresh.OnRefreshListener2 onRefreshListener;
    /**
     * Direction of the pull under way or last made; onTouchEvent and release() use it to choose
     * between the header and the footer.
     */
    public PullMode currentMode = PullMode.PULL_FROM_START;

    private PullMode mode = PullMode.PULL_FROM_START;
    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean overScrollEnabled = true;
    private float initialY;
    private float lastY;
    private SmoothScrollRunnable smoothScroll;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        // createRefreshableView runs inside this constructor, before a subclass's own field
        // initialisers have run, so it must not depend on them.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the refreshable view take all the space left between the
        // header and the footer.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final ILoadingLayout getLoadingLayout() {
        return headerLayout;
    }

    public final PullMode getCurrentMode() {
        return currentMode;
    }

    public final void setMode(PullMode mode) {
        this.mode = mode;
    }

    public final void setMode(Mode mode) {
        // Converted by name, so both enums must keep the same constant names; a name missing from
        // PullMode throws IllegalArgumentException.
        this.mode = PullMode.valueOf(mode.name());
    }

    public final void setLastUpdatedLabel(CharSequence label) {
        headerLayout.setLastUpdatedLabel(label);
        footerLayout.setLastUpdatedLabel(label);
    }

    public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
        overScrollEnabled = enabled;
    }

    public final void setOnRefreshListener(pulltorefresh.OnRefreshListener2 listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(final OnRefreshListener2<T> listener) {
        onRefreshListener = new pulltorefresh.OnRefreshListener2() {
            @Override
            public void onPullUpToRefresh() {
                listener.onPullUpToRefresh(PullToRefreshBase.this);
            }

            @Override
            public void onPullDownToRefresh() {
                listener.onPullDownToRefresh(PullToRefreshBase.this);
            }
        };
    }

    /**
     * Pulls in both directions call the same onRefresh.
     */
    public final void setOnRefreshListener(final OnRefreshListener<T> listener) {
        onRefreshListener = new pulltorefresh.OnRefreshListener2() {
            @Override
            public void onPullUpToRefresh() {
                listener.onRefresh(PullToRefreshBase.this);
            }

            @Override
            public void onPullDownToRefresh() {
                listener.onRefresh(PullToRefreshBase.this);
            }
        };
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the header refreshing (true) without asking the listener, or ends it (false). */
    public final void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            onRefreshComplete();
            return;
        }
        // This path always uses the header, scrolls it fully into view and calls no listener.
        this.refreshing = true;
        currentMode = PullMode.PULL_FROM_START;
        headerLayout.refreshing();
        smoothScrollTo(-headerLayout.getHeight());
    }

    public final void onRefreshComplete() {
        refreshing = false;
        beingDragged = false;
        // Both layouts are reset, because either one may have been refreshing.
        headerLayout.pullToRefresh();
        footerLayout.pullToRefresh();
        smoothScrollTo(0);
    }

    public final void onPullDownRefreshComplete() {
        onRefreshComplete();
    }

    /** Moves the header (negative) or footer (positive) into view by y pixels. */
    public final void setHeaderScroll(int y) {
        // The scroll is kept within twice the taller layout's height, e.g. a 100px header and an
        // 80px footer allow -200..200.
        int max = Math.max(headerLayout.getHeight(), footerLayout.getHeight()) * 2;
        scrollTo(0, Math.max(-max, Math.min(max, y)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The header and footer lie outside the view until they are pulled in: once measured,
        // the padding that hides them is set and the view measured again with it.
        if (getPaddingTop() != -headerLayout.getMeasuredHeight() || getPaddingBottom() != -footerLayout.getMeasuredHeight()) {
            // Padding is set only when it differs from the measured heights, so later passes
            // measure once.
            setPadding(0, -headerLayout.getMeasuredHeight(), 0, -footerLayout.getMeasuredHeight());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // MANUAL_REFRESH_ONLY never starts a drag, and nothing is intercepted while refreshing, so
        // the child gets every touch.
        if (mode == PullMode.DISABLED || mode == PullMode.MANUAL_REFRESH_ONLY || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the last point that passed the slop, not from the down
                // point.
                float dy = event.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    // A finger moving down (dy > 0) pulls the header from the start and a finger
                    // moving up pulls the footer, each only if the mode allows it and the subclass
                    // says the view is at that edge.
                    if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                        currentMode = PullMode.PULL_FROM_START;
                        beingDragged = true;
                    } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        currentMode = PullMode.PULL_FROM_END;
                        beingDragged = true;
                    }
                    lastY = event.getY();
                }
                break;
            default:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child and sends it to
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == PullMode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                // Claiming the down event keeps the later moves coming here when no child took
                // them.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    return false;
                }
                lastY = event.getY();
                // The distance is measured from the down point: initialY 100 with the finger at
                // 300 gives -100, showing 100px of header; the sign is clamped so that a start
                // pull never shows the footer.
                int scroll = Math.round((initialY - lastY) / FRICTION);
                setHeaderScroll(currentMode == PullMode.PULL_FROM_START ? Math.min(scroll, 0) : Math.max(scroll, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                release();
                return true;
            default:
                return false;
        }
    }

    /** Pulled far enough: refresh and ask the listener; else the header goes back. */
    private void release() {
        LoadingLayout layout = currentMode == PullMode.PULL_FROM_START ? headerLayout : footerLayout;
        int pulled = Math.abs(getScrollY());
        // A pull shorter than the layout's height springs back, e.g. 90px of a 120px header; with
        // over-scroll off, a zero-height layout also springs back.
        if (pulled < layout.getHeight() || !overScrollEnabled && layout.getHeight() == 0) {
            smoothScrollTo(0);
            return;
        }
        refreshing = true;
        layout.refreshing();
        // The layout is held fully in view while refreshing: above for the header, below for the
        // footer.
        smoothScrollTo(currentMode == PullMode.PULL_FROM_START ? -layout.getHeight() : layout.getHeight());
        if (onRefreshListener != null) {
            if (currentMode == PullMode.PULL_FROM_START) {
                onRefreshListener.onPullDownToRefresh();
            } else {
                onRefreshListener.onPullUpToRefresh();
            }
        }
    }

    private void smoothScrollTo(int y) {
        if (smoothScroll != null) {
            // The running scroll is told to stop and is removed from the queue before a new one is
            // made.
            smoothScroll.continueScrolling = false;
            removeCallbacks(smoothScroll);
        }
        // No scroll is posted when the view is already at y.
        if (getScrollY() != y) {
            smoothScroll = new SmoothScrollRunnable(this, getScrollY(), y, SCROLL_DURATION, null);
            post(smoothScroll);
        }
    }
}
