/*
 * Static initialization fixes mediaKeyType at 0 and calls Mrmr.s(7); getMediaKey passes the uuid,
 * wrapped in a one-element array, to the media utility.
 */
package app.device;

import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.utils.Mrmr;

public abstract class MediaKeys {
    public static final int mediaKeyType;

    static {
        mediaKeyType = 0;
        Mrmr.s(7);
    }

    public static String getMediaKey(String uuid, String s) {
        return FenrofenMediaUtil.getMediaDefaultKey(4, s, new String[]{uuid});
    }
}
