package com.dormelin.weeye.view.activity.device;

import android.view.View;

/**
 * The actions of {@code PtzClickListener2} (src/main/java) that no file of the program
 * constructs: 6 to 8 (PTZ modes 0, 1 and 2 through SingleVideoPlayActivity.selectPtzMode, which
 * stands here too); kept here, outside the build. Same fields and action switch as the class in
 * src/main/java.
 */
public final class PtzClickListener2 {

    public final SingleVideoPlayActivity activity;
    public final int action;

    public PtzClickListener2(SingleVideoPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View v) {
        switch (action) {
            case 6:
                // Cases 6 to 8 pick PTZ modes 0, 1 and 2 in that order.
                SingleVideoPlayActivity.selectPtzMode(activity, 0);
                break;
            case 7:
                SingleVideoPlayActivity.selectPtzMode(activity, 1);
                break;
            case 8:
                SingleVideoPlayActivity.selectPtzMode(activity, 2);
                break;
        }
    }
}
