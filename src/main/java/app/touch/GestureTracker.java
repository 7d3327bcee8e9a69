/*
 * Holds touch-tracking state for a gesture handler: drag flag, last touch coordinates, velocity
 * tracker, active pointer, and a ScaleGestureDetector wired to a ZoomGestureListener built with
 * code 3. The fling and slop thresholds come from ViewConfiguration once, at construction.
 * getPointerX and getPointerY read the active pointer and fall back to the first pointer when that
 * index is invalid.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.fenrofen.base.view.widget.ZoomGestureListener;

import app.image2.LongPressHolder;

public final class GestureTracker {
    
    public boolean dragging;
    /**
     * Read from ViewConfiguration, so it is already scaled for screen density.
     */
    public final float minFlingVelocity;
    /**
     * Distance in pixels a touch must travel before it counts as movement.
     */
    public final float touchSlop;
    public float lastX;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;
    public LongPressHolder callback;
    public VelocityTracker velocityTracker;
    
    /**
	 * Current active pointer id
	 */
    public int activePointerId;
    public int activePointerIndex;
    
    public GestureTracker(Context context) {
        super();
        

        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        // -1 equals MotionEvent.INVALID_POINTER_ID and means no pointer is tracked yet; index 0 is
        // the first pointer.
        this.activePointerId = -1;
        this.activePointerIndex = 0;
        

        // The scale detector reports to a listener built with this tracker and code 3.
        ZoomGestureListener listener = new ZoomGestureListener(this, 3);
        this.scaleDetector = new ScaleGestureDetector(context, listener);
    }
    
    /**
     * If activePointerIndex is out of range, for example 1 after a second finger lifts, getX(int)
     * throws and the first pointer's x is returned instead.
     */
    public final float getPointerX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
        
    }
    
    /**
     * Same fallback as getPointerX, applied to the y coordinate.
     */
    public final float getPointerY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }
}
