/*
 * Stand-in for the IoT channel's native session (libmrplayer can't be loaded under Robolectric):
 * a Robolectric shadow of com.dormelin.ppsplayer.fenrofenIot's natives, registered in
 * robolectric.properties. It keeps the channel's session (the signed-in user whom the login names,
 * the devices that the app subscribed) and answers each device's online state from the cloud
 * stand-in's device list (cloud.DeviceKindCalls.devices: devStatus not 0 is online), through the
 * channel's own callback (fenrofenIot.iotResultCallback) as the native layer does.
 */
package shadows;

import app.device.SdkUtils;
import cloud.DeviceKindCalls;
import com.dormelin.ppsplayer.fenrofenIot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The IoT channel's natives that the sign-in and the home list call.
 *
 * <p>{@code iotServerLogin(json)}: the session is for the user that the login's extra_params
 * "clientid" names; when the cloud stand-in knows that user the channel answers RES_IOT_LOGIN with
 * a size above 0 (logged in), else with size 0. {@code iotSubscribeDeviceWithCheckStatus(uuid)}:
 * the device (its serial as the app keys it, SdkUtils.normalizeSerial) joins the session and the
 * channel answers RES_DEVICE_SUBSCRIBE with {"result":"[{uuid, status}]"}; without a session it
 * answers ERROR_IOT_SVR_DISCONNECTED. {@code iotPrintAllDevices()}: the subscribed devices'
 * states, {"fenrofen":{"status":"{iotlogin, iot:[{uuid, status}]}"}}, read afresh from the cloud.
 * {@code iotServerLogout()} ends the session (answers 0); the count of sign-outs is kept.
 */
@Implements(fenrofenIot.class)
public class ShadowFenrofenIot {
    /** How many times the app ended the channel's session (a sign-out). */
    public static int logouts;
    /** The user whom the session is for, 0 while there is none. */
    private static long userId;
    /** The devices that the app subscribed in this session, by the channel's key. */
    private static final Set<String> subscribed = new LinkedHashSet<>();

    @RealObject
    private fenrofenIot channel;

    @Resetter
    public static void reset() {
        synchronized (subscribed) {
            logouts = 0;
            userId = 0;
            subscribed.clear();
        }
    }

    @Implementation
    protected int iotServerLogin(String json) {
        long id;
        try {
            id = new JSONObject(new JSONObject(json).optString("extra_params", "{}")).optLong("clientid");
        } catch (JSONException e) {
            id = 0;
        }
        boolean known = id != 0 && DeviceKindCalls.devices(id) != null;
        synchronized (subscribed) {
            userId = known ? id : 0;
            subscribed.clear();
        }
        String answer = known ? "{\"iotlogin\":1,\"clientid\":\"" + id + "\"}" : "";
        channel.iotResultCallback(fenrofenIot.RES_IOT_LOGIN, answer, answer.length());
        return 0;
    }

    @Implementation
    protected int iotServerLogout() {
        synchronized (subscribed) {
            logouts++;
            userId = 0;
            subscribed.clear();
        }
        return 0;
    }

    @Implementation
    protected int iotSubscribeDeviceWithCheckStatus(String uuid) {
        synchronized (subscribed) {
            if (userId == 0) {
                return fenrofenIot.ConnectCode.ERROR_IOT_SVR_DISCONNECTED;
            }
            subscribed.add(uuid);
        }
        JSONArray states = states(java.util.Collections.singletonList(uuid));
        String answer;
        try {
            answer = new JSONObject().put("result", states.toString()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        channel.iotResultCallback(fenrofenIot.RES_DEVICE_SUBSCRIBE, answer, answer.length());
        return 0;
    }

    @Implementation
    protected String iotPrintAllDevices() {
        List<String> uuids;
        synchronized (subscribed) {
            uuids = new ArrayList<>(subscribed);
        }
        try {
            JSONObject status = new JSONObject().put("iotlogin", userId != 0 ? 1 : 0)
                    .put("iot", userId != 0 ? states(uuids) : new JSONArray());
            return new JSONObject().put("fenrofen", new JSONObject().put("status", status.toString())).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each device's state from the session user's device list: online while its devStatus is not 0. */
    private static JSONArray states(List<String> uuids) {
        List<JSONObject> devices = DeviceKindCalls.devices(userId);
        JSONArray states = new JSONArray();
        try {
            for (String uuid : uuids) {
                String status = "offline";
                for (JSONObject device : devices == null ? new ArrayList<JSONObject>() : devices) {
                    if (uuid.equals(SdkUtils.normalizeSerial(device.optString("snNum")))) {
                        status = device.optInt("devStatus", 0) != 0 ? "online" : "offline";
                    }
                }
                states.put(new JSONObject().put("uuid", uuid).put("status", status));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return states;
    }
}
