package com.dormelin.weeye.view.activity.device;

/**
 * The member of {@code SingleVideoPlayActivity} (src/main/java) that only the unconstructed actions
 * 6 to 8 of PtzClickListener2 call (see that class here): selectPtzMode, over
 * PlayVideoControlMode.setTiltMode; kept here, outside the build.
 */
public class SingleVideoPlayActivity {

    public static void selectPtzMode(SingleVideoPlayActivity activity, int mode) {
        activity.playController.setTiltMode(mode);
    }
}
