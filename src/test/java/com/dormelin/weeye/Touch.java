package com.dormelin.weeye;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * A finger on the phone: a touch at a view's centre (ACTION_DOWN, then ACTION_UP), dispatched
 * through the root of the window that shows it (an activity's, a dialog's, a popup's), after the
 * user's scroll has brought the view on screen. A view that doesn't show, is disabled, has no size,
 * is off screen or lies under another view that takes the touch gets no click: the test fails.
 */
public final class Touch {

    private Touch() {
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
        press(view, MotionEvent.ACTION_DOWN);
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 1; i <= 10; i++) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100L, MotionEvent.ACTION_MOVE, x, y - dy * Math.min(i, 5) / 5, 0));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 1100L, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The user's scroll: each scrolling parent brings the view on screen; its centre in its window. */
    private static float[] reach(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        Rect shown = new Rect();
        assertTrue("off screen: " + view, view.getGlobalVisibleRect(shown)
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        return new float[]{x, y};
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
