package com.dormelin.weeye;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * A finger on the phone: a touch at a view's centre (ACTION_DOWN, then ACTION_UP), dispatched
 * through the root of the window that shows it (an activity's, a dialog's, a popup's), after the
 * user's scroll, a finger's drags on the screen, has brought the view on screen. A view that doesn't
 * show, is disabled, has no size, that drags can't bring on screen or that lies under another view
 * that takes the touch gets no click: the test fails.
 */
public final class Touch {

    private Touch() {
    }

    /** The phone's back key, pressed and let go, as the screen's window gets it. */
    public static void back(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A tap at the view's centre. */
    public static void tap(View view) {
        tapAt(view, 0.5f, 0.5f);
    }

    /** A tap at a point of the view (fractions of its width and height): a part of a drawn control, as a pad's arrow. */
    public static void tapAt(View view, float across, float down) {
        assertNotNull(view);
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("not enabled: " + view, view.isEnabled());
        float[] centre = reach(view);
        float x = centre[0] + (across - 0.5f) * view.getWidth();
        float y = centre[1] + (down - 0.5f) * view.getHeight();
        View target = target(view.getRootView(), x, y);
        if (target != view && (view.isClickable() || !contains(target, view))) {
            fail("the touch at " + view + " lands on " + target);
        }
        send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch (down, move or up) at the view's centre: a held button, a drag's start. */
    public static void press(View view, int action) {
        assertNotNull(view);
        assertTrue("not shown: " + view, view.isShown());
        float[] centre = reach(view);
        send(view, action, centre[0], centre[1]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger laid on the view's centre, moved up by dy pixels (down where dy is negative) in even
     * steps through the window's root, resting a moment before it lifts (no fling).
     */
    public static void drag(View view, int dy) {
        assertNotNull(view);
        assertTrue("not shown: " + view, view.isShown());
        float[] centre = reach(view);
        swipe(view.getRootView(), centre[0], centre[1], 0, dy, 0.2f);
    }

    /**
     * The window that shows the view drawn once, as the phone draws its frames (the host draws none
     * itself): a pager slides to the page picked, a drawn control places its parts.
     */
    public static void frame(View view) {
        View window = view.getRootView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * The user waits for what the app does off the main thread (a request's answer, a file read): the
     * main looper idled in rounds (20 ms of real time, 100 ms of the looper's) until the condition
     * holds (a condition that can't be read yet doesn't), for at most 60 s of real time, as a loaded
     * machine may need. The test's own check follows.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (!holds(condition) && System.nanoTime() < end);
    }

    /** {@link #until(BooleanSupplier)} on a subject (a screen, a count) that the test names again later. */
    public static <T> void until(T subject, Predicate<T> condition) throws InterruptedException {
        until(() -> condition.test(subject));
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException | AssertionError notYet) {
            return false;
        }
    }

    /**
     * The user's scroll, a finger's: while the view doesn't show whole (its centre, where it is longer
     * than its scrolling parent), a drag on the scrolling parent that should move it (on the parent's
     * parent first, where the parent shows less than half of itself), which the framework hands to
     * whichever view takes it, until drags stop moving it; a view whose centre doesn't show then fails.
     * Its centre in its window.
     */
    private static float[] reach(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        View root = view.getRootView();
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        for (int drags = 0, still = 0; drags < 50 && still < 10; drags++) {
            Rect place = box(view), want = place;
            float[] move = null;
            for (ViewParent parent = view.getParent(); move == null && parent instanceof View; parent = parent.getParent()) {
                View scroller = (View) parent;
                Rect box = box(scroller), area = new Rect(box), shown = new Rect();
                area.intersect(0, 0, root.getWidth(), root.getHeight());
                int dy = off(want.top, want.bottom, area.top, area.bottom), dx = off(want.left, want.right, area.left, area.right);
                dy = dy != 0 && scroller.canScrollVertically(dy) ? dy : 0;
                dx = dy == 0 && dx != 0 && scroller.canScrollHorizontally(dx) ? dx : 0;
                if (dx == 0 && dy == 0) {
                    continue;
                }
                if (!scroller.getGlobalVisibleRect(shown) || shown.height() < Math.min(box.height(), root.getHeight()) / 2
                        || shown.width() < Math.min(box.width(), root.getWidth()) / 2) {
                    want = box;
                    continue;
                }
                // the finger lands where no other scroll view takes the drag (a list beside the view
                // that would scroll in the parent's place), elsewhere after a drag that moved nothing,
                // moves past the touch slop first (a scroll view that takes the drag from a child
                // starts from there), and stays in the window
                float x = shown.exactCenterX(), y = shown.exactCenterY();
                float[] parts = {0.5f, 0.25f, 0.75f, 0.1f, 0.9f};
                for (int k = 0; k < parts.length; k++) {
                    float part = parts[(k + still) % parts.length];
                    float atX = dx == 0 ? x : shown.left + part * shown.width(), atY = dx == 0 ? shown.top + part * shown.height() : y;
                    View taker = scrollerAt(scroller, atX, atY, dx == 0);
                    if (taker == scroller || contains(taker, view)) {
                        x = atX;
                        y = atY;
                        break;
                    }
                }
                dx = Math.max(Math.min(dx + Integer.signum(dx) * (slop + 1), (int) x), (int) x - root.getWidth() + 1);
                dy = Math.max(Math.min(dy + Integer.signum(dy) * (slop + 1), (int) y), (int) y - root.getHeight() + 1);
                move = new float[]{x, y, dx, dy, Math.min(1f, (slop + 1f) / Math.abs(dx + dy))};
            }
            if (move == null) {
                break;
            }
            // a drag may scroll an inner scroll view to its end before the one around the view
            swipe(root, move[0], move[1], move[2], move[3], move[4]);
            still = place.equals(box(view)) ? still + 1 : 0;
        }
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        Rect shown = new Rect();
        assertTrue("a finger can't reach " + view, view.getGlobalVisibleRect(shown) && shown.contains((int) x, (int) y)
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        return new float[]{x, y};
    }

    /**
     * The innermost view at (x, y) of the window, in the group, that scrolls the drag's way (one that
     * scrolls only across, as a day strip, leaves a drag down to its parent, as on a phone).
     */
    private static View scrollerAt(View group, float x, float y, boolean vertical) {
        View found = group;
        for (View at = group; at instanceof ViewGroup; ) {
            View next = null;
            for (int i = ((ViewGroup) at).getChildCount() - 1; next == null && i >= 0; i--) {
                View child = ((ViewGroup) at).getChildAt(i);
                next = child.getVisibility() == View.VISIBLE && box(child).contains((int) x, (int) y) ? child : null;
            }
            if (next != null && (vertical ? next.canScrollVertically(1) || next.canScrollVertically(-1)
                    : next.canScrollHorizontally(1) || next.canScrollHorizontally(-1))) {
                found = next;
            }
            at = next;
        }
        return found;
    }

    /** How far a span must move back to lie within another (its centre, where it is the longer). */
    private static int off(int start, int end, int low, int high) {
        if (end - start > high - low) {
            int centre = (start + end) / 2;
            return centre < low || centre >= high ? centre - (low + high) / 2 : 0;
        }
        return end > high ? end - high : start < low ? start - low : 0;
    }

    /** The view's bounds in its window. */
    private static Rect box(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return new Rect(place[0], place[1], place[0] + view.getWidth(), place[1] + view.getHeight());
    }

    /**
     * A finger laid at (x, y) of the window, moved by (-dx, -dy) in five steps (the first the part lead
     * of the way, the others even), resting there five more (no fling) before it lifts.
     */
    private static void swipe(View root, float x, float y, float dx, float dy, float lead) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i <= 10; i++) {
            float way = lead + (1 - lead) * (Math.min(i, 5) - 1) / 4;
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100L, MotionEvent.ACTION_MOVE, x - dx * way, y - dy * way, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100L, MotionEvent.ACTION_UP, x - dx, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that takes a touch at (x, y) of the window, as ViewGroup hands it on: the topmost clickable one. */
    private static View target(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] place = new int[2];
        view.getLocationInWindow(place);
        if (x < place[0] || y < place[1] || x >= place[0] + view.getWidth() || y >= place[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = target(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean contains(View group, View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == group) {
                return true;
            }
        }
        return false;
    }

    private static void send(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }
}
