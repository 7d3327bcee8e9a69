/*
 * Drags the floating preview window and decides whether a release should still count as a tap.
 * Action 0 stores the press point, which also seeds the last point. Action 2 moves the window by
 * each step's delta and consumes the event.
 */
package app.dispatch7;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dormelin.weeye.service.PreviewService;

public final class PreviewTouchListener implements View.OnTouchListener {
    public int downX;
    public int downY;
    public long downTime;
    public int lastX;
    public int lastY;
    public final PreviewService service;

    public PreviewTouchListener(PreviewService previewService) {
        this.service = previewService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            this.lastX = (int) motionEvent.getRawX();
            this.lastY = (int) motionEvent.getRawY();
            this.downX = this.lastX;
            this.downY = this.lastY;
            this.downTime = System.currentTimeMillis();
            return false;
        }
        // By operator precedence, the release is consumed when both axes move beyond touchSlop, or
        // when the hold lasts over 200 ms. A quick release after moving 50 px sideways and none
        // vertically is not consumed, so it still clicks.
        if (action == 1) {
            // A drag or a long press is consumed so it does not count as a click
            return Math.abs(this.downX - motionEvent.getRawX()) > this.service.touchSlop && Math.abs(this.downY - motionEvent.getRawY()) > this.service.touchSlop
                    || System.currentTimeMillis() - this.downTime > 200;
        }
        if (action != 2) {
            return false;
        }
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int i = rawX - this.lastX;
        int i2 = rawY - this.lastY;
        this.lastX = rawX;
        this.lastY = rawY;
        WindowManager.LayoutParams layoutParams = this.service.layoutParams;
        layoutParams.x += i;
        layoutParams.y += i2;
        // The touched view itself is laid out again with the service's updated params.
        this.service.windowManager.updateViewLayout(view, this.service.layoutParams);
        return true;
    }
}
