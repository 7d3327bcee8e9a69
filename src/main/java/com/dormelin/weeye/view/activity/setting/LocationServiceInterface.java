/*
 * Filters file names with a rule picked by mode. Modes 0 and 1 keep names containing ".jpg" or
 * ".mp4" when the File passed in has a length above zero, and mode 2 drops that size check. Modes
 * 3 to 5 match fixed name prefixes, and any other mode keeps names that start with "event" but do
 * not end in "_".
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;

import java.io.File;
import java.io.FilenameFilter;

public final class LocationServiceInterface implements FilenameFilter {
    private final int mode;

    public LocationServiceInterface(int i) {
        this.mode = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        boolean z = false;
        switch (mode) {
            case 0:
                int i = HuntNewPhotoActivity.DEFAULT_TYPE;
                // contains matches anywhere in the name, so "clip.mp4.part" is kept as well.
                if (!(file.length() <= 0 || (!str.contains(".jpg") && !str.contains(".mp4")))) {
                    z = true;
                }
                return z;
            case 1:
                int i2 = ScreenShotsActivity.DEFAULT_TYPE;
                if (!(file.length() <= 0 || (!str.contains(".jpg") && !str.contains(".mp4")))) {
                    z = true;
                }
                return z;
            case 2:
                if (str.contains(".jpg") || str.contains(".mp4")) {
                    z = true;
                }
                return z;
            case 3:
                return str.startsWith("aqs.");
            case 4:
                return str.startsWith(".ae");
            case 5:
                return str.startsWith("event");
            default:
                if (str.startsWith("event") && !str.endsWith("_")) {
                    z = true;
                }
                return z;
        }
    }
}
