/*
 * Animation whose interpolated time drives MySwipeRefreshLayout. Action 0 grows the progress from
 * 0 to 1 and action 1 shrinks it from 1 to 0. Action 2 moves the circle from "from" toward the
 * refresh position, and any other action moves it back to the start.
 */
package com.fenrofen.base.view.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class SwipeRefreshAnimation extends Animation {
    public final int action;
    public final MySwipeRefreshLayout layout;

    public SwipeRefreshAnimation(MySwipeRefreshLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (action) {
            case 0:
                layout.setAnimationProgress(interpolatedTime);
                break;
            case 1:
                layout.setAnimationProgress(1f - interpolatedTime);
                break;
            case 2:
                layout.getClass();
                // For example, spinnerOffsetEnd 200 and originalOffsetTop -40 give 160. With
                // "from" at 60 and time 0.5, the target is 60 + 50 = 110, applied as a shift from
                // the circle's current top, and the arrow scale becomes 0.5.
                int distance = layout.spinnerOffsetEnd - Math.abs(layout.originalOffsetTop);
                int offset = (int) ((distance - layout.from) * interpolatedTime);
                layout.setTargetOffsetTopAndBottom((layout.from + offset) - layout.circleView.getTop());
                layout.progressDrawable.setArrowScale(1f - interpolatedTime);
                break;
            default:
                layout.moveToStart(interpolatedTime);
                break;
        }
    }
}
