/*
 * Stand-in for the app's cloud service: the calls of the other device kinds (see CloudService):
 * a chime's list of the devices bound to it (the doorbells that ring it) and its online state,
 * from the account's device list that DeviceCalls keeps; the IoT platform's device config
 * (a jingle's values), kept in the device's record; and the device list of a user for the IoT
 * channel's stand-in (shadows.ShadowFenrofenIot).
 */
package cloud;

import app.device.Base64Codec;
import app.device.SdkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The calls of the other device kinds' screens.
 *
 * <p>A device bound to a chime carries the stand-in's own key "relayDeviceID", the chime's
 * deviceID, in its record of the account's list ({@link #bind}, as the chime's add flow does);
 * {@code /pps/relay/device/list} answers the records of the chime's devices (the shape of the
 * device list, JsonListParser.parseCameraInfoList), none for a chime that nothing is bound to;
 * {@code /fenrofen/app/iot/device/online} a chime's state by its serial ("sn"): ONLINE while its
 * record's devStatus is not 0, else OFFLINE.
 *
 * <p>{@code /openapi/device/config} (the IoT platform, signed by the account's access id
 * "app-USERID" that the platform config names): "deviceid", the device's serial as the app keys it
 * (SdkUtils.normalizeSerial), and "params", the Base64 of the request, whose one array (action get:
 * the value names) or object (action set: names and values) the stand-in takes. A set keeps the
 * values in the record's "iot" object and answers them; a get answers {"iot":{...}} with the kept
 * values of the names asked. An unknown access id answers errid 401, an unknown device errid 404.
 */
public final class DeviceKindCalls implements CloudService.Calls {

    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;

    /** The service that runs (the IoT channel's stand-in reads its device lists). */
    private static CloudService running;

    @Override
    public void register(CloudService service) {
        running = service;
        service.on("/pps/relay/device/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String chime = request.param("relayDeviceID");
            if (chime == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            if (DeviceCalls.device(user, chime) == null) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            JSONArray bound = new JSONArray();
            for (JSONObject device : DeviceCalls.devices(user)) {
                if (chime.equals(device.optString("relayDeviceID"))) {
                    bound.put(device);
                }
            }
            return CloudService.ok(bound);
        });

        // A chime's online state (ChimeOnlineStatus: ONLINE or OFFLINE), from its record's devStatus.
        service.on("/fenrofen/app/iot/device/online", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String sn = request.param("sn");
            if (sn == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            for (JSONObject device : DeviceCalls.devices(user)) {
                if (sn.equals(device.optString("snNum"))) {
                    String status = device.optInt("devStatus", 0) != 0 ? "ONLINE" : "OFFLINE";
                    return CloudService.ok(new JSONObject().put("status", status));
                }
            }
            return CloudService.fail(DeviceCalls.NO_DEVICE);
        });

        // A device's values on the IoT platform (the jingle's plan 827, its switch 828, ...).
        service.on("/openapi/device/config", request -> {
            Account user = null;
            for (Account account : service.accounts.values()) {
                if (("app-" + account.userId).equals(request.param("accessid"))) {
                    user = account;
                }
            }
            if (user == null) {
                return new JSONObject().put("errid", 401).put("reason", "Unauthorized");
            }
            JSONObject device = null;
            for (JSONObject record : DeviceCalls.devices(user)) {
                if (SdkUtils.normalizeSerial(record.optString("snNum")).equals(request.param("deviceid"))) {
                    device = record;
                }
            }
            if (device == null) {
                return new JSONObject().put("errid", 404).put("reason", "No device");
            }
            byte[] params = Base64Codec.decode(request.param("params") == null ? "" : request.param("params"));
            JSONObject asked = new JSONObject(params == null ? "{}" : new String(params, StandardCharsets.UTF_8));
            JSONObject kept = device.optJSONObject("iot");
            if (kept == null) {
                kept = new JSONObject();
                device.put("iot", kept);
            }
            JSONObject answer = new JSONObject();
            for (Iterator<String> keys = asked.keys(); keys.hasNext(); ) {
                Object part = asked.get(keys.next());
                if (part instanceof JSONObject && "set".equals(request.param("action"))) {
                    for (Iterator<String> names = ((JSONObject) part).keys(); names.hasNext(); ) {
                        String name = names.next();
                        kept.put(name, ((JSONObject) part).get(name));
                        answer.put(name, kept.get(name));
                    }
                } else if (part instanceof JSONArray) {
                    for (int i = 0; i < ((JSONArray) part).length(); i++) {
                        String name = ((JSONArray) part).getString(i);
                        if (kept.has(name)) {
                            answer.put(name, kept.get(name));
                        }
                    }
                }
            }
            return new JSONObject().put("iot", answer);
        });
    }

    /** The device records of the user with that id in the running service, or null for no such user. */
    public static List<JSONObject> devices(long userId) {
        CloudService service = running;
        if (service == null) {
            return null;
        }
        return service.read(() -> {
            Account account = service.account(userId);
            return account == null ? null : new ArrayList<>(DeviceCalls.devices(account));
        });
    }

    /** Binds the user's device to the user's chime (the chime then rings for it); returns the device. */
    public static JSONObject bind(Account user, String deviceId, String chimeId) {
        JSONObject device = DeviceCalls.device(user, deviceId);
        try {
            device.put("relayDeviceID", chimeId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return device;
    }
}
