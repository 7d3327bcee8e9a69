/*
 * Stand-in for the Bluetooth protocol library (libmrble can't be loaded under Robolectric): a
 * Robolectric shadow of com.fenrofen.ble.MrNativeBle's native methods, registered in
 * robolectric.properties. Its log settings follow the app's logger (ShadowFenrofenLog), whose
 * lines go to android.util.Log.
 */
package shadows;

import com.fenrofen.ble.MrNativeBle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MrNativeBle.class)
public class ShadowMrNativeBle {

    @Implementation
    protected static int setLogFileDir(String dir) {
        return 0;
    }

    @Implementation
    protected static int setLogEnc(boolean enabled) {
        return 0;
    }

    @Implementation
    protected static int setLogLevel(int level) {
        return 0;
    }
}
