/*
 * Stand-in for the IoT channel's native session (libmrplayer can't be loaded under Robolectric):
 * a Robolectric shadow of com.dormelin.ppsplayer.fenrofenIot's natives, registered in
 * robolectric.properties. Only the sign-out's iotServerLogout is here: it ends the channel's
 * session to the IoT server and answers 0 (done); the count of sign-outs is kept.
 */
package shadows;

import com.dormelin.ppsplayer.fenrofenIot;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(fenrofenIot.class)
public class ShadowFenrofenIot {
    /** How many times the app ended the channel's session (a sign-out). */
    public static int logouts;

    @Resetter
    public static void reset() {
        logouts = 0;
    }

    @Implementation
    protected int iotServerLogout() {
        logouts++;
        return 0;
    }
}
