/*
 * Lets the user drag the floating window and keeps a long hold from counting as a tap. Action 0
 * records the start point and time. Action 2 adds each step's movement to the service's layout
 * params and applies them to its current view.
 */
package app.dispatch7;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dormelin.weeye.service.FloatingService;

public final class FloatingTouchListener implements View.OnTouchListener {
    public final FloatingService service;
    public long downTime;
    public int lastX;
    public int lastY;

    public FloatingTouchListener(FloatingService floatingService) {
        this.service = floatingService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == 0) {
            this.lastX = (int) motionEvent.getRawX();
            this.lastY = (int) motionEvent.getRawY();
            this.downTime = System.currentTimeMillis();
        } else if (action == 1) {
            // A long press is consumed so it does not count as a click
            return System.currentTimeMillis() - this.downTime > 200;
        } else if (action == 2) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            // Deltas come from the previous event, not the press, so after a press at x=100,
            // events at x=110 and then x=130 move the window by 10 and then by 20.
            int i = rawX - this.lastX;
            int i2 = rawY - this.lastY;
            this.lastX = rawX;
            this.lastY = rawY;
            WindowManager.LayoutParams layoutParams = this.service.layoutParams;
            layoutParams.x += i;
            layoutParams.y += i2;
            this.service.windowManager.updateViewLayout(this.service.currentView, this.service.layoutParams);
        }
        return false;
    }
}
