/*
 * Stand-in for the player library's string table (libmrplayer can't be loaded under Robolectric):
 * a Robolectric shadow of com.dormelin.utils.Mrmr, registered in robolectric.properties. The
 * strings that the library keeps from a reader are not known here: each key answers a name of the
 * stand-in's own, "mrmr.N" (a store opened with it is opened with that key), which the stand-in
 * provider MrmrCrypto serves as a cipher, a Mac and a key factory, so that what the app encrypts
 * and signs with the table's names goes out, readable by the cloud stand-in (stubs/cloud).
 */
package shadows;

import com.dormelin.utils.Mrmr;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Mrmr.class)
public class ShadowMrmr {

    @Implementation
    protected static String s(int key) {
        if (key < 0 || key >= MrmrCrypto.KEYS) {
            return null;
        }
        MrmrCrypto.install();
        return MrmrCrypto.PREFIX + key;
    }
}
