/*
 * Stand-in for the native logger of the player library (libmrplayer can't be loaded under
 * Robolectric): a Robolectric shadow of com.dormelin.ppsplayer.fenrofenLog's native methods,
 * registered in robolectric.properties. A line that reaches the native logger goes to
 * android.util.Log, at its level, when that level is at or above the level last set.
 */
package shadows;

import android.util.Log;

import com.dormelin.ppsplayer.fenrofenLog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(fenrofenLog.class)
public class ShadowFenrofenLog {
    private static int level = fenrofenLog.LEVEL_V;

    @Resetter
    public static void reset() {
        level = fenrofenLog.LEVEL_V;
    }

    /** fenrofenLog's levels 0 (V) to 4 (E) are Log's priorities 2 (VERBOSE) to 6 (ERROR). */
    @Implementation
    protected int Print(int printLevel, String tag, String msg) {
        if (printLevel < level) {
            return 0;
        }
        return Log.println(Log.VERBOSE + printLevel, tag, String.valueOf(msg));
    }

    @Implementation
    protected int setLogLevel(int newLevel) {
        level = newLevel;
        return 0;
    }

    /** Lines go to android.util.Log, which keeps no file: the folder is taken and not written. */
    @Implementation
    protected int setLogPath(String logPath) {
        return 0;
    }

    /** Lines go to android.util.Log as they are: there is no file to encrypt. */
    @Implementation
    protected int enableLogEncrypt(boolean enable) {
        return 0;
    }

    /**
     * The library's log cipher isn't here: a line that the app's file logger hands over to be
     * encrypted (log collection on) is written as it is.
     */
    @Implementation
    protected byte[] encLog(byte[] input) {
        return input;
    }

    /** No buried-log upload runs here: no capability is offered, so none is switched on. */
    @Implementation
    protected String getSupportedBuriedLogCaps() {
        return null;
    }

    @Implementation
    protected int setBuriedLogSwitch(int on) {
        return getSupportedBuriedLogCaps() == null ? -1 : 0;
    }
}
