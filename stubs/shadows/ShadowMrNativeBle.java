/*
 * Stand-in for the Bluetooth protocol library (libmrble can't be loaded under Robolectric): a
 * Robolectric shadow of com.fenrofen.ble.MrNativeBle's native methods, registered in
 * robolectric.properties. Its log settings follow the app's logger (ShadowFenrofenLog), whose
 * lines go to android.util.Log. Its parseAd reads the advertisement of the stand-in devices
 * (BleCameras), laid out as: version, Bluetooth/Wi-Fi mode, flags (1 has an owner, 2 can be added
 * over Bluetooth), the serial's length and ASCII bytes, then the reserved bytes.
 *
 * A session (createSession) is keyed by the device token that the cloud gave for the device; its
 * app packets (createAppDataWithSeq1, parseAppPacket) are laid out as: command (2 bytes), sequence
 * number (2 bytes, little-endian), the payload, and an 8-byte tag (HMAC-SHA256 of the rest under
 * the session's token). A packet whose tag another token made is refused. The device's side of the
 * same library (BleCameras) seals and opens packets with seal and open.
 */
package shadows;

import com.fenrofen.ble.MrNativeBle;
import com.fenrofen.ble.MrNativeBleAd;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.fenrofen.ble.MrNativeBlePacket;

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

    /** The open sessions: id -> the device token that keys them. */
    private static final Map<Integer, String> sessions = new HashMap<>();
    private static int nextSession = 1;
    private static int nextSeq = 1;

    @Implementation
    protected static synchronized int createSession(String key) {
        if (key == null || key.isEmpty()) {
            return -1;
        }
        sessions.put(nextSession, key);
        return nextSession++;
    }

    @Implementation
    protected static synchronized int destroySession(int session) {
        return sessions.remove(session) == null ? -1 : 0;
    }

    /** A request (seq -1: the next sequence number) or a reply (the request's seq), sealed. */
    @Implementation
    protected static int createAppDataWithSeq1(int session, int command, int seq, String data, byte[] extra,
            int extraOffset, int extraLength, MrNativeBlePacket packet) {
        String key;
        synchronized (ShadowMrNativeBle.class) {
            key = sessions.get(session);
            if (seq < 0) {
                seq = nextSeq++ & 0xffff;
            }
        }
        if (key == null || packet == null) {
            return -1;
        }
        byte[] text = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        byte[] payload = Arrays.copyOf(text, text.length + (extra == null ? 0 : extraLength));
        if (extra != null) {
            System.arraycopy(extra, extraOffset, payload, text.length, extraLength);
        }
        packet.cmd = command;
        packet.seq = seq;
        packet.data = seal(key, command, seq, payload);
        return 0;
    }

    @Implementation
    protected static int parseAppPacket(int session, MrNativeBlePacket packet, byte[] data, int length) {
        String key;
        synchronized (ShadowMrNativeBle.class) {
            key = sessions.get(session);
        }
        if (key == null || packet == null || data == null) {
            return -1;
        }
        return open(key, Arrays.copyOf(data, Math.min(length, data.length)), packet) ? 0 : -1;
    }

    /** An app packet of the command, sequence number and payload, tagged under the token. */
    public static byte[] seal(String token, int command, int seq, byte[] payload) {
        ByteBuffer body = ByteBuffer.allocate(4 + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        body.putShort((short) command).putShort((short) seq).put(payload);
        byte[] head = body.array();
        byte[] sealed = Arrays.copyOf(head, head.length + 8);
        System.arraycopy(tag(token, head), 0, sealed, head.length, 8);
        return sealed;
    }

    /** Reads a packet that seal made under the token into packet; false when its tag is not the token's. */
    public static boolean open(String token, byte[] data, MrNativeBlePacket packet) {
        if (data.length < 12) {
            return false;
        }
        byte[] head = Arrays.copyOf(data, data.length - 8);
        if (!Arrays.equals(Arrays.copyOf(tag(token, head), 8), Arrays.copyOfRange(data, head.length, data.length))) {
            return false;
        }
        ByteBuffer body = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        packet.cmd = body.getShort() & 0xffff;
        packet.seq = body.getShort() & 0xffff;
        packet.data = Arrays.copyOfRange(head, 4, head.length);
        return true;
    }

    private static byte[] tag(String token, byte[] text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(text);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
