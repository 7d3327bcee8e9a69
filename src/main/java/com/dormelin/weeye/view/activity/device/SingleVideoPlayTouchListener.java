/*
 * Touch handler for the two zoom buttons on the single video screen: selector 0 drives zoom out
 * and any other value drives zoom in, starting on press and stopping on release or cancel.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.MotionEvent;
import android.view.View;

public final class SingleVideoPlayTouchListener implements View.OnTouchListener {
    public final int switching_field;
    public final SingleVideoPlayActivity activity;

    public SingleVideoPlayTouchListener(SingleVideoPlayActivity singleVideoPlayActivity, int i) {
        this.switching_field = i;
        this.activity = singleVideoPlayActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.switching_field) {
            case 0: {
                int action = motionEvent.getAction();
                // Action 0 is down, 1 is up and 3 is cancel; moves are ignored, so dragging off
                // the button keeps zooming until release.
                if (action != 0) {
                    // release or cancel ends the press, a new press starts it
                    if (action == 1 || action == 3) {
                        this.activity.stopZoomOut();
                    }
                } else {
                    this.activity.startZoomOut();
                }
                // Returning true claims the gesture, which keeps the later up or cancel event
                // coming to this listener.
                return true;
            }
            default: {
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        this.activity.stopZoomIn();
                    }
                } else {
                    this.activity.startZoomIn();
                }
                return true;
            }
        }
    }
}
