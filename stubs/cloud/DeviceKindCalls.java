/*
 * Stand-in for the app's cloud service: the calls of the other device kinds (see CloudService):
 * a chime's list of the devices bound to it (the doorbells that ring it) and its online state,
 * from the account's device list that DeviceCalls keeps.
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The calls of the other device kinds' screens.
 *
 * <p>A device bound to a chime carries the stand-in's own key "relayDeviceID", the chime's
 * deviceID, in its record of the account's list ({@link #bind}, as the chime's add flow does);
 * {@code /pps/relay/device/list} answers the records of the chime's devices (the shape of the
 * device list, JsonListParser.parseCameraInfoList), none for a chime that nothing is bound to;
 * {@code /fenrofen/app/iot/device/online} a chime's state by its serial ("sn"): ONLINE while its
 * record's devStatus is not 0, else OFFLINE.
 */
public final class DeviceKindCalls implements CloudService.Calls {

    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;

    @Override
    public void register(CloudService service) {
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
