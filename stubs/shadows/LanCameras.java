/*
 * Stand-in for the cameras that a user adds and for the home network they join: a camera waiting
 * to be set up reads the Wi-Fi QR code that the app shows (zxing, as the camera's lens would), joins
 * the home's Wi-Fi when the name and password in the code are the router's, reports itself to the
 * cloud service with the code's add-device token, and from then on answers the app's search of the
 * network (ShadowCameraPlayer's searchDevice2). A camera that is given a wrong password never
 * comes online. The same camera may be given the Wi-Fi over Bluetooth (BleCameras) or on its own
 * hotspot ("STRN_" and its serial), which the phone joins for the access-point set-up
 * (ShadowCameraPlayer's setApwifi). A device with a license code (its QR code), plugged into the
 * router by cable, tells the cloud its code and comes online with the add token that the cloud
 * sends it once the code is scanned; the camera on its cable (wireConfigIp) comes online with the
 * token that the app hands it at its address (ShadowCameraPlayer's setlanwiredevice) and binds
 * itself. The state lives as long as one run of the app (each test class runs in its own JVM).
 */
package shadows;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LanCameras {

    /** A camera near the phone, in its set-up mode until it joins the home's Wi-Fi. */
    public static final class Camera {
        public final String sn;
        /** Its P2P id. */
        public final String uuid;
        /** The cloud service it reports to once it is on the network. */
        public final String cloudUrl;
        /** The name of its own Wi-Fi hotspot while it waits in set-up mode ("STRN_" and its serial). */
        public final String hotspot;
        /** Its hotspot's password (a camera that is asked for it over Bluetooth names it). */
        public final String hotspotPassword;
        /** Its address on the home's network. */
        public final String address;
        /** The type it reports (2 a camera, the app's own default type). */
        public int devTypeID = 2;
        /** A wired device's: the address of the camera on its cable that it sets up, or null. */
        public String wireConfigIp;
        /** What the Wi-Fi QR code that it read last said: Wi-Fi name, password and token. */
        public String ssid;
        public String password;
        public String token;
        /** On the home's Wi-Fi (and known to the cloud). */
        public boolean online;

        Camera(String sn, String uuid, String cloudUrl) {
            this.sn = sn;
            this.uuid = uuid;
            this.cloudUrl = cloudUrl;
            this.hotspot = "STRN_" + sn;
            this.hotspotPassword = Integer.toHexString(uuid.hashCode());
            this.address = "10.0.0." + (10 + cameras.size());
        }

        /**
         * The camera reads the code in front of its lens. A Wi-Fi code (s:"name",p:"password",t:"token")
         * that names the router's Wi-Fi and its password brings it online; anything else leaves it
         * waiting. Returns whether it is online.
         */
        public boolean readQrCode(Bitmap code) {
            String text = decode(code);
            if (text == null) {
                return online;
            }
            Matcher matcher = WIFI_CODE.matcher(text);
            if (!matcher.find()) {
                return online;
            }
            return join(matcher.group(1), matcher.group(2), matcher.group(3), false);
        }

        /**
         * The camera is given the home's Wi-Fi name and password and an add-device token (by the
         * QR code, over Bluetooth, or on its own access point): it joins the Wi-Fi when they are the
         * router's and reports itself to the cloud with the token; a camera set up over Bluetooth
         * binds itself to the token's account as it reports (bindsItself). Returns whether it is
         * online.
         */
        public boolean join(String ssid, String password, String token, boolean bindsItself) {
            this.ssid = ssid;
            this.password = password;
            this.token = token;
            String routerPassword;
            synchronized (LanCameras.class) {
                routerPassword = networks.get(ssid);
            }
            if (routerPassword == null || !routerPassword.equals(password)) {
                return online;
            }
            return connect(token, bindsItself);
        }

        /**
         * On the network (by Wi-Fi or its cable) with an add-device token: it reports itself to the
         * cloud with the token (binding itself when bindsItself) and answers the app's searches.
         * Returns whether it is online.
         */
        public boolean connect(String token, boolean bindsItself) {
            this.token = token;
            if (!reportOnline(bindsItself)) {
                return online;
            }
            List<CameraPlayerListener> found;
            synchronized (LanCameras.class) {
                online = true;
                found = new ArrayList<>(searches);
            }
            for (CameraPlayerListener listener : found) {
                answer(listener, this);
            }
            return true;
        }

        /** The camera's report to the cloud: its serial, P2P id, type and the token it was given. */
        private boolean reportOnline(boolean bindsItself) {
            return cloud("/v1/device/online?snNum=" + enc(sn) + "&token=" + enc(token)
                    + "&deviceUUID=" + enc(uuid) + "&devTypeID=" + devTypeID + (bindsItself ? "&bind=1" : ""));
        }

        /** A call of the camera's to its cloud service: whether it succeeded. */
        boolean cloud(String call) {
            try {
                URL url = new URL(cloudUrl + call);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try (InputStream in = connection.getInputStream()) {
                    String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    return new JSONObject(body).optInt("resultCode") == 1001;
                } finally {
                    connection.disconnect();
                }
            } catch (IOException | JSONException e) {
                return false;
            }
        }

        /** What the camera answers a search of the network with (CameraSearcher.parseCameraInfo). */
        String searchAnswer() {
            try {
                JSONObject answer = new JSONObject().put("sn", sn).put("p2p_uuid", uuid).put("tp", String.valueOf(devTypeID)).put("ip", address);
                if (wireConfigIp != null) {
                    answer.put("wireDevice", 1).put("wireConfigIp", wireConfigIp);
                }
                return answer.toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final Pattern WIFI_CODE = Pattern.compile("s:\"(.*)\",p:\"(.*)\",t:\"(.*)\"");

    /** The home's Wi-Fi networks: name -> password. */
    private static final Map<String, String> networks = new LinkedHashMap<>();
    private static final Map<String, Camera> cameras = new LinkedHashMap<>();
    /** The searches of the network running now. */
    private static final List<CameraPlayerListener> searches = new ArrayList<>();

    private LanCameras() {
    }

    /** The home's router: a Wi-Fi network that a camera can join with its password. */
    public static synchronized void router(String ssid, String password) {
        networks.put(ssid, password);
    }

    /** A camera in set-up mode near the phone, which reports to the cloud at cloudUrl. */
    public static synchronized Camera camera(String sn, String uuid, String cloudUrl) {
        Camera camera = new Camera(sn, uuid, cloudUrl);
        cameras.put(sn, camera);
        return camera;
    }

    /**
     * A device with a license code (code, its QR code), plugged into the router by cable, which sets
     * up the camera on its cable (wired): it tells the cloud its code and waits for the add token
     * that the cloud sends it (cloud.AddDeviceCalls' push), with which it comes online.
     */
    public static Camera licensed(String sn, String uuid, String cloudUrl, String code, Camera wired) {
        Camera device = camera(sn, uuid, cloudUrl);
        device.wireConfigIp = wired.address;
        cloud.AddDeviceCalls.connect(sn, token -> new Handler(Looper.getMainLooper()).post(() -> device.connect(token, false)));
        device.cloud("/v1/device/license?snNum=" + enc(sn) + "&code=" + enc(code) + "&devTypeID=" + device.devTypeID);
        return device;
    }

    /** The camera at that address on the home's network, or null. */
    static synchronized Camera at(String address) {
        for (Camera camera : cameras.values()) {
            if (camera.address.equals(address)) {
                return camera;
            }
        }
        return null;
    }

    /**
     * The home's Wi-Fi networks as a camera's scan lists them (s name, a signal in dBm, q quality
     * in percent, m security): each router is in reach at the same strength.
     */
    static synchronized org.json.JSONArray visibleNetworks() {
        org.json.JSONArray list = new org.json.JSONArray();
        try {
            for (String ssid : networks.keySet()) {
                list.put(new JSONObject().put("s", ssid).put("a", -50).put("q", 100).put("m", "WPA2"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** The camera in set-up mode whose hotspot the phone's Wi-Fi is on now, or null. */
    static Camera hotspotCamera() {
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) android.app.ActivityThread.currentApplication()
                .getSystemService(android.content.Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo phone = wifi.getConnectionInfo();
        String ssid = phone == null || phone.getSSID() == null ? "" : phone.getSSID().replace("\"", "");
        synchronized (LanCameras.class) {
            for (Camera camera : cameras.values()) {
                if (!camera.online && camera.hotspot.equals(ssid)) {
                    return camera;
                }
            }
        }
        return null;
    }

    /** A search of the network starts: every camera online answers it, now and as it joins. */
    static void search(CameraPlayerListener listener) {
        List<Camera> online = new ArrayList<>();
        synchronized (LanCameras.class) {
            if (listener == null || searches.contains(listener)) {
                return;
            }
            searches.add(listener);
            for (Camera camera : cameras.values()) {
                if (camera.online) {
                    online.add(camera);
                }
            }
        }
        for (Camera camera : online) {
            answer(listener, camera);
        }
    }

    static synchronized void stopSearch(CameraPlayerListener listener) {
        searches.remove(listener);
    }

    static synchronized void reset() {
        networks.clear();
        cameras.clear();
        searches.clear();
    }

    /** A search hears from a camera on the main looper, as the library's callbacks arrive. */
    private static void answer(CameraPlayerListener listener, Camera camera) {
        String message = camera.searchAnswer();
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean running;
            synchronized (LanCameras.class) {
                running = searches.contains(listener);
            }
            if (running) {
                listener.PPSuccessHandler(message);
            }
        });
    }

    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
