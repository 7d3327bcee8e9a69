/*
 * Stand-in for the app's cloud service: a device's abilities (see CloudService), values that the
 * cloud keeps for a device under a key (the detection screen's automatic PIR is the key
 * "sensitivity", "1" on, "0" off), as the screen reads and sets them. Kept in the device's record
 * (DeviceCalls') under "abilities".
 */
package cloud;

import org.json.JSONException;
import org.json.JSONObject;

/** The calls of a device's abilities. */
public final class AbilityCalls implements CloudService.Calls {

    @Override
    public void register(CloudService service) {
        // The device's ability of that key as {key: value} (none while it was never set), or every
        // ability kept when no key is named.
        service.on("/v1/app/device/ability/get", request -> {
            JSONObject device = device(service, request);
            if (device == null) {
                return refusal(service, request);
            }
            String key = request.param("key");
            JSONObject kept = abilities(device);
            if (key == null || key.isEmpty()) {
                return CloudService.ok(new JSONObject(kept.toString()));
            }
            JSONObject answer = new JSONObject();
            if (kept.has(key)) {
                answer.put(key, kept.get(key));
            }
            return CloudService.ok(answer);
        });
        // An ability set: the value kept under its key.
        service.on("/v1/app/device/ability/set", request -> {
            JSONObject device = device(service, request);
            String key = request.param("key");
            String value = request.param("value");
            if (device == null || key == null || key.isEmpty() || value == null) {
                return device == null ? refusal(service, request) : CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            abilities(device).put(key, value);
            return CloudService.ok();
        });
    }

    /** The abilities of a device's record (key -> value), made empty when first named. */
    public static JSONObject abilities(JSONObject device) throws JSONException {
        JSONObject abilities = device.optJSONObject("abilities");
        if (abilities == null) {
            abilities = new JSONObject();
            device.put("abilities", abilities);
        }
        return abilities;
    }

    /** The signed-in user's device that the request names (deviceID), or null. */
    private static JSONObject device(CloudService service, CloudRequest request) {
        Account user = service.user(request);
        return user == null ? null : DeviceCalls.device(user, request.param("deviceID"));
    }

    private static JSONObject refusal(CloudService service, CloudRequest request) {
        return CloudService.fail(service.user(request) == null ? DeviceCalls.LOGIN_EXPIRED : DeviceCalls.NO_DEVICE);
    }
}
