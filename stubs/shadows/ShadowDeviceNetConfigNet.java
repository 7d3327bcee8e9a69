/*
 * Stand-in for the device network set-up link (com.dormelin.utils.DeviceNetConfigNet's natives, in
 * libmrplayer, which can't be loaded under Robolectric) and for the camera that answers it on its
 * own hotspot: a Robolectric shadow, registered in robolectric.properties. start opens a session
 * with the camera in set-up mode whose hotspot the phone is on (LanCameras), at an address of this
 * machine (the app reads the camera's address from sp_common's "ap_device_ip", which a run points
 * here); no camera there, or the phone on no camera's hotspot, gives no session (0). The camera
 * answers the request for the Wi-Fi networks it sees (PPS_GET_NEAR_WIFI_INFO_REQ) with them
 * (LanCameras.visibleNetworks: s name, q quality, ...), and the Wi-Fi and bind request
 * (PPS_SEND_WIFI_AND_BIND_REQ, the JSON {"s": name, "p": password, "t": add token}) with rsp 200
 * once it has a name, then joins that network with the token (LanCameras.Camera.join), leaving its
 * hotspot. Other requests, and requests after the camera has left its hotspot, fail. Answers come on
 * the main looper, as the library's callbacks reach the app's main thread.
 */
package shadows;

import android.os.Handler;
import android.os.Looper;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.DeviceNetConfigNet;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@Implements(DeviceNetConfigNet.class)
public class ShadowDeviceNetConfigNet {

    /** Session index -> the camera whose hotspot it reached. */
    private static final Map<Integer, LanCameras.Camera> sessions = new HashMap<>();
    private static int lastIndex;

    @Resetter
    public static synchronized void reset() {
        sessions.clear();
        lastIndex = 0;
    }

    @Implementation
    protected int start(String ip, int port) {
        LanCameras.Camera camera = LanCameras.hotspotCamera();
        if (camera == null || !thisMachine(ip)) {
            return 0;
        }
        synchronized (ShadowDeviceNetConfigNet.class) {
            sessions.put(++lastIndex, camera);
            return lastIndex;
        }
    }

    @Implementation
    protected int stop(int nativeIndex) {
        synchronized (ShadowDeviceNetConfigNet.class) {
            return sessions.remove(nativeIndex) == null ? -1 : 0;
        }
    }

    @Implementation
    protected int nativeCommonRequest(int nativeIndex, int requestCode, byte[] bytes, int length, CameraPlayerListener listener) {
        LanCameras.Camera camera;
        synchronized (ShadowDeviceNetConfigNet.class) {
            camera = sessions.get(nativeIndex);
        }
        if (camera == null || camera.online) {
            answer(listener, null);
            return -1;
        }
        if (requestCode == DeviceNetConfigNet.PPS_GET_NEAR_WIFI_INFO_REQ) {
            answer(listener, LanCameras.visibleNetworks().toString());
            return 0;
        }
        if (requestCode != DeviceNetConfigNet.PPS_SEND_WIFI_AND_BIND_REQ || bytes == null) {
            answer(listener, null);
            return -1;
        }
        try {
            JSONObject wifi = new JSONObject(new String(bytes, 0, length, StandardCharsets.UTF_8));
            String ssid = wifi.optString("s");
            if (ssid.isEmpty()) {
                answer(listener, new JSONObject().put("rsp", 400).toString());
                return 0;
            }
            answer(listener, new JSONObject().put("rsp", 200).toString());
            new Handler(Looper.getMainLooper()).post(() -> camera.join(ssid, wifi.optString("p"), wifi.optString("t"), false));
            return 0;
        } catch (JSONException e) {
            answer(listener, null);
            return -1;
        }
    }

    /** Whether the address is one of this machine's. */
    private static boolean thisMachine(String ip) {
        try {
            InetAddress address = InetAddress.getByName(ip);
            return address.isLoopbackAddress() || NetworkInterface.getByInetAddress(address) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** The camera's answer (null: the request failed), on the main looper. */
    private static void answer(CameraPlayerListener listener, String message) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (message == null) {
                listener.PPFailureError("no connect!");
            } else {
                listener.PPSuccessHandler(message);
            }
        });
    }
}
