/*
 * Stand-in for the hunting camera's local player library (libmrplayer can't be loaded under
 * Robolectric): a Robolectric shadow of com.dormelin.ppsplayer.PrtpCameraPlayer's natives,
 * registered in robolectric.properties. The phone reaches the camera on the camera's own Wi-Fi:
 * a connection is made (a handle); the camera binds the user that the app names (its common
 * request PPS_PRTP_BIND_REQ, answering the token that the app keeps) and then takes that user's
 * login; it keeps the values that the app sets (PPS_PRTP_SET_DP_REQ, an object of values) and
 * answers those asked (PPS_PRTP_GET_DP_REQ, an array of their numbers); the live stream that the app starts plays (its size reported through the
 * player's reinited, then that it plays; no frames) until it is stopped, and logout and
 * disconnect end the session. Other common requests are refused; the natives not written here
 * return their type's default and call no listener.
 */
package shadows;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PrtpCameraPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

@Implements(PrtpCameraPlayer.class)
public class ShadowPrtpCameraPlayer {
    /** The size of the camera's live stream. */
    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;

    /** The last handle given out; each connection gets the next one. */
    private static int handles;

    /** The camera: the user bound to it (null: none) and the values it keeps. */
    public static String boundUser;
    public static final JSONObject values = new JSONObject();

    /** This player's session: its handle (0: none), the user logged in, the stream playing. */
    public int handle;
    public String user;
    public boolean playing;

    @RealObject
    private PrtpCameraPlayer player;

    @Resetter
    public static void reset() {
        handles = 0;
        boundUser = null;
        for (Iterator<String> names = values.keys(); names.hasNext(); ) {
            names.next();
            names.remove();
        }
    }

    @Implementation
    protected int connectDevice(String ip, int port, String sdk) {
        handle = ++handles;
        return handle;
    }

    @Implementation
    protected int login(int index, String user, String password, CameraPlayerListener listener) {
        if (index != handle || handle == 0 || !user.equals(boundUser)) {
            listener.PPFailureError(handle == 0 ? "not connected" : "not bound");
            return -1;
        }
        this.user = user;
        listener.PPSuccessHandler("login success");
        return 0;
    }

    @Implementation
    protected int commonRequest(int index, int cmd, byte[] buffer, int len, int type, CameraPlayerListener listener) {
        try {
            Object body = new JSONTokener(new String(buffer, 0, len, StandardCharsets.UTF_8)).nextValue();
            JSONObject request = body instanceof JSONObject ? (JSONObject) body : new JSONObject();
            if (index != handle || handle == 0) {
                listener.PPFailureError("not connected");
            } else if (type == PrtpCameraPlayer.PPS_PRTP_BIND_REQ) {
                boolean bind = request.optInt("bind_status") == 1;
                boundUser = bind ? request.optString("usr_name") : null;
                listener.PPSuccessHandler(bind ? new JSONObject().put("token", "tk-" + boundUser + "-" + handle).toString() : "{}");
            } else if (type == PrtpCameraPlayer.PPS_PRTP_SET_DP_REQ && user != null) {
                for (Iterator<String> names = request.keys(); names.hasNext(); ) {
                    String name = names.next();
                    values.put(name, request.get(name));
                }
                listener.PPSuccessHandler(request.toString());
            } else if (type == PrtpCameraPlayer.PPS_PRTP_GET_DP_REQ && user != null) {
                JSONObject answer = new JSONObject();
                JSONArray names = body instanceof JSONArray ? (JSONArray) body : new JSONArray();
                for (int i = 0; i < names.length(); i++) {
                    if (values.has(names.getString(i))) {
                        answer.put(names.getString(i), values.get(names.getString(i)));
                    }
                }
                listener.PPSuccessHandler(answer.toString());
            } else {
                listener.PPFailureError("unsupported request " + type);
            }
        } catch (JSONException e) {
            listener.PPFailureError(e.getMessage());
        }
        return 0;
    }

    @Implementation
    protected int startLive(Object view, Object mediaCodec, Object videoBuffer, Object audioTrack, Object audioBuffer,
                            int index, int streamType, int channel, int streamId, CameraPlayerListener listener) {
        if (index != handle || user == null) {
            listener.PPFailureError("not logged in");
            return -1;
        }
        playing = true;
        listener.PPSuccessHandler("startLive success");
        try {
            Method reinited = PrtpCameraPlayer.class.getDeclaredMethod("reinited", int.class, int.class);
            reinited.setAccessible(true);
            reinited.invoke(player, WIDTH, HEIGHT);
            Method playing = PrtpCameraPlayer.class.getDeclaredMethod("startPlaySuccessCallback");
            playing.setAccessible(true);
            playing.invoke(player);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return 0;
    }

    @Implementation
    protected int stoplive(int index, int channel, int streamId, CameraPlayerListener listener) {
        playing = false;
        listener.PPSuccessHandler("stopLive success");
        return 0;
    }

    @Implementation
    protected int logout(int index, CameraPlayerListener listener) {
        user = null;
        playing = false;
        listener.PPSuccessHandler("logout success");
        return 0;
    }

    @Implementation
    protected int disconnectDevice(int index, CameraPlayerListener listener) {
        handle = 0;
        user = null;
        playing = false;
        listener.PPSuccessHandler("disconnect success");
        return 0;
    }
}
