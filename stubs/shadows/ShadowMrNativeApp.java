/*
 * Stand-in for the player library's global settings (libmrplayer can't be loaded under
 * Robolectric): a Robolectric shadow of com.fenrofen.MrNativeApp's native method, registered in
 * robolectric.properties. Each value is kept under its type (MrNativeApp.TYPE_GLOBAL_INFO_*), the
 * last one set standing.
 */
package shadows;

import com.fenrofen.MrNativeApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(MrNativeApp.class)
public class ShadowMrNativeApp {
    private static final Map<Integer, String> appInfo = new HashMap<>();

    @Resetter
    public static void reset() {
        appInfo.clear();
    }

    @Implementation
    protected static int setAppInfo(int type, String info) {
        appInfo.put(type, info);
        return 0;
    }
}
