/*
 * Stand-in for the app's cloud service: a camera's AI service calls (see CloudService): the AI
 * analysis that the cloud runs for a device (on or off, its package's AI type, and each analysed
 * type switched on or off under its cloud tag), the custom tags that it analyses, and the device's
 * alarm push with its push flags per AI type, as the AI screen sends them. Kept in the device's
 * record (DeviceCalls') under "aiService", "customePush" and "closePush".
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** The calls of a camera's AI service screens. */
public final class AiCalls implements CloudService.Calls {

    @Override
    public void register(CloudService service) {
        // The AI analysis of a device, as the settings' AI row and the AI screen read it.
        service.on("/v1/app/ai/alarm/projects/get", request -> {
            JSONObject device = device(service, request);
            return device == null ? refusal(service, request) : CloudService.ok(new JSONObject(service(device).toString()));
        });
        // Analysed types switched: the projects sent (cloud tag -> "1"/"0") kept over the old ones.
        service.on("/v1/app/ai/alarm/projects/update", request -> {
            JSONObject device = device(service, request);
            String projects = request.param("projects");
            if (device == null || projects == null || projects.isEmpty()) {
                return device == null ? refusal(service, request) : CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            JSONObject sent = new JSONObject(projects);
            JSONObject kept = service(device).getJSONObject("projects");
            for (Iterator<String> tags = sent.keys(); tags.hasNext(); ) {
                String tag = tags.next();
                kept.put(tag, sent.getString(tag));
            }
            return CloudService.ok();
        });
        // The custom tags that the cloud analyses for the device, as the AI screen lists them.
        service.on("/v1/app/ai/custom/tags/get", request -> {
            JSONObject device = device(service, request);
            if (device == null) {
                return refusal(service, request);
            }
            return CloudService.ok(new JSONObject().put("tags", service(device).getJSONArray("tags"))
                    .put("recommendTags", new JSONArray()).put("isBuyService", !service(device).getBoolean("aiCustomTagAvailable")));
        });
        service.on("/v1/app/ai/custom/tags/add", request -> {
            JSONObject device = device(service, request);
            String name = request.param("tagName");
            if (device == null || name == null || name.trim().isEmpty()) {
                return device == null ? refusal(service, request) : CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            JSONArray tags = service(device).getJSONArray("tags");
            tags.put(new JSONObject().put("id", device.getString("deviceID") + "-t" + (tags.length() + 1)).put("name", name.trim()));
            return CloudService.ok();
        });
        service.on("/v1/app/ai/custom/tags/remove", request -> {
            JSONObject device = device(service, request);
            String list = request.param("tagIdList");
            if (device == null || list == null) {
                return device == null ? refusal(service, request) : CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            JSONArray ids = new JSONArray(list);
            JSONArray tags = service(device).getJSONArray("tags");
            for (int i = tags.length() - 1; i >= 0; i--) {
                for (int j = 0; j < ids.length(); j++) {
                    if (ids.getString(j).equals(tags.getJSONObject(i).getString("id"))) {
                        tags.remove(i);
                        break;
                    }
                }
            }
            return CloudService.ok();
        });
        // The device's alarm push (closePush 1: none) with its push flags per AI type ("#people":
        // 1 ...), kept over the old flags; answered with closePush as it now stands.
        service.on("/v1/app/push/ctrl", request -> {
            JSONObject device = device(service, request);
            String closePush = request.param("closePush");
            if (device == null || closePush == null || closePush.isEmpty()) {
                return device == null ? refusal(service, request) : CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            device.put("closePush", Integer.parseInt(closePush));
            String flags = request.param("customePush");
            if (flags != null && !flags.isEmpty()) {
                JSONObject sent = new JSONObject(flags);
                JSONObject kept = customPush(device);
                for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    kept.put(key, sent.get(key));
                }
            }
            return CloudService.ok().put("closePush", device.getInt("closePush"));
        });
    }

    /**
     * The AI service of a device's record, made when first named: analysis off, no package, no
     * analysed type, no custom tags (a test or a run switches them on as the cloud has them).
     */
    public static JSONObject service(JSONObject device) throws JSONException {
        JSONObject ai = device.optJSONObject("aiService");
        if (ai == null) {
            ai = new JSONObject().put("enable", "0").put("packageAiType", "0").put("aiFilter", false)
                    .put("aiCustomTagAvailable", false).put("projects", new JSONObject()).put("tags", new JSONArray());
            device.put("aiService", ai);
        }
        return ai;
    }

    /** The push flags per AI type of a device's record ("#people": 1 ...), made empty when first named. */
    public static JSONObject customPush(JSONObject device) throws JSONException {
        JSONObject flags = device.optJSONObject("customePush");
        if (flags == null) {
            flags = new JSONObject();
            device.put("customePush", flags);
        }
        return flags;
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
