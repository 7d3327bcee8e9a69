/*
 * Stand-in for the player library's string table (libmrplayer can't be loaded under Robolectric):
 * a Robolectric shadow of com.dormelin.utils.Mrmr, registered in robolectric.properties. The
 * strings that the library keeps from a reader are not known here, so every key answers null, as
 * for a key that the table doesn't hold: a store opened with it is opened without a key, and a
 * cipher or signature that needs it fails the way its caller handles a failure.
 */
package shadows;

import com.dormelin.utils.Mrmr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Mrmr.class)
public class ShadowMrmr {

    @Implementation
    protected static String s(int key) {
        return null;
    }
}
