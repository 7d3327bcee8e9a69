/*
 * Stand-in for the Bluetooth protocol library (libmrble can't be loaded under Robolectric): a
 * Robolectric shadow of com.fenrofen.ble.MrNativeBle's native methods, registered in
 * robolectric.properties. Its log settings follow the app's logger (ShadowFenrofenLog), whose
 * lines go to android.util.Log. Its parseAd reads the advertisement of the stand-in devices
 * (BleCameras), laid out as: version, Bluetooth/Wi-Fi mode, flags (1 has an owner, 2 can be added
 * over Bluetooth), the serial's length and ASCII bytes, then the reserved bytes.
 */
package shadows;

import com.fenrofen.ble.MrNativeBle;
import com.fenrofen.ble.MrNativeBleAd;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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

    @Implementation
    protected static int parseAd(MrNativeBleAd ad, byte[] data, int length) {
        if (ad == null || data == null || length < 4 || length > data.length || 4 + (data[3] & 0xff) > length) {
            return -1;
        }
        int snLength = data[3] & 0xff;
        ad.version = data[0] & 0xff;
        ad.btWifiMode = data[1];
        ad.hasOwner = (data[2] & 1) != 0;
        ad.supportBtAddDevice = (data[2] & 2) != 0;
        ad.sn = new String(data, 4, snLength, StandardCharsets.US_ASCII);
        ad.reserved = Arrays.copyOfRange(data, 4 + snLength, length);
        return 0;
    }
}
