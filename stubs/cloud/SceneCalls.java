/*
 * Stand-in for the app's cloud service: the scene calls (see CloudService): a home's scenes as the
 * app saves them (name, image, colour, enable, match type, the condition and action lists and the
 * time window), listed back in that shape, switched on and off, run, and deleted.
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene list and the calls that change it.
 *
 * <p>What it keeps, per account: {@code user.list("scenes")}, one record a scene in the shape that
 * the app's scene list reads (SceneResponseHandler: sceneId, name, image, color, enable, matchType,
 * conditionList and actionList, each item with its entityType, entityId, entityName and entity,
 * preconditions), with the home it belongs to under "homeId" and, for a run manual scene, the
 * times it was run under "runs" (a run does its actions on other scenes; a device's setting or a
 * message to the app is not sent from here); and {@code user.list("linkages")}, the settings of
 * the account's devices that scenes can set or watch, as {@link #addLinkage} puts them in.
 */
public final class SceneCalls implements CloudService.Calls {

    /** 1003: a parameter that the call needs is missing (as DeviceCalls answers it). */
    public static final int MISSING = DeviceCalls.PARAMS_MISSING;
    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = DeviceCalls.LOGIN_EXPIRED;
    /** 1311: no such scene in the home. */
    public static final int NO_SCENE = 1311;

    private int lastId;

    @Override
    public void register(CloudService service) {
        // The home's scenes, in the order they were made.
        service.on("/v1/app/scenes/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONArray list = new JSONArray();
            for (JSONObject scene : scenes(user, request.param("homeId", ""))) {
                JSONObject answer = new JSONObject(scene.toString());
                displays(user, answer.optJSONArray("conditionList"));
                displays(user, answer.optJSONArray("actionList"));
                list.put(answer);
            }
            return CloudService.ok(list);
        });
        // A new scene: kept as sent, switched on, under an id of its own.
        service.on("/v1/app/scenes/add", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject scene = new JSONObject().put("sceneId", "scene" + (++lastId));
            if (!fill(scene, request)) {
                return CloudService.fail(MISSING);
            }
            scene.put("homeId", request.param("homeId", ""));
            user.list("scenes").add(scene);
            return CloudService.ok(new JSONObject().put("sceneId", scene.getString("sceneId")));
        });
        // An edited scene: its fields as sent now.
        service.on("/v1/app/scenes/update", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject scene = scene(user, request.param("sceneId"));
            if (scene == null) {
                return CloudService.fail(NO_SCENE);
            }
            JSONObject edited = new JSONObject(scene.toString());
            edited.remove("conditionList");
            edited.remove("preconditions");
            if (!fill(edited, request)) {
                return CloudService.fail(MISSING);
            }
            List<JSONObject> scenes = user.list("scenes");
            scenes.set(scenes.indexOf(scene), edited);
            return CloudService.ok();
        });
        // An automatic scene switched on or off.
        service.on("/v1/app/scenes/enable", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject scene = scene(user, request.param("sceneId"));
            String enable = request.param("enable");
            if (scene == null) {
                return CloudService.fail(NO_SCENE);
            }
            if (enable == null) {
                return CloudService.fail(MISSING);
            }
            scene.put("enable", Boolean.parseBoolean(enable));
            return CloudService.ok();
        });
        // A manual scene run once: counted on the scene; its actions on other scenes (switch an
        // automatic one on or off, run another) are done on them.
        service.on("/v1/app/scenes/trigger", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject scene = scene(user, request.param("sceneId"));
            if (scene == null) {
                return CloudService.fail(NO_SCENE);
            }
            scene.put("runs", scene.optInt("runs") + 1);
            JSONArray actions = scene.optJSONArray("actionList");
            for (int i = 0; actions != null && i < actions.length(); i++) {
                JSONObject action = actions.getJSONObject(i);
                JSONObject other = scene(user, action.optString("entityId"));
                String executor = action.optString("actionExecutor");
                if (other == null) {
                    continue;
                }
                if ("ruleEnable".equals(executor) || "ruleDisable".equals(executor)) {
                    other.put("enable", "ruleEnable".equals(executor));
                } else if ("ruleTrigger".equals(executor)) {
                    other.put("runs", other.optInt("runs") + 1);
                }
            }
            return CloudService.ok();
        });
        // The devices of the account that have settings a scene can watch ("condition") or set.
        service.on("/v1/app/scenes/devices", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String listType = request.param("listType", "action");
            JSONArray devices = new JSONArray();
            for (JSONObject device : DeviceCalls.devices(user)) {
                for (JSONObject linkage : user.list("linkages")) {
                    if (linkage.optString("deviceID").equals(device.optString("deviceID"))
                            && listType.equals(linkage.optString("listType"))) {
                        devices.put(new JSONObject().put("deviceId", device.optString("deviceID"))
                                .put("deviceName", device.optString("deviceName")).put("tp", device.optString("category")));
                        break;
                    }
                }
            }
            return CloudService.ok(devices);
        });
        // The settings of a device that a scene can set ("action") or watch ("condition").
        service.on("/v1/app/scenes/linkages", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            String listType = request.param("listType", "action");
            if (deviceId == null) {
                return CloudService.fail(MISSING);
            }
            JSONArray linkages = new JSONArray();
            for (JSONObject linkage : user.list("linkages")) {
                if (deviceId.equals(linkage.optString("deviceID")) && listType.equals(linkage.optString("listType"))) {
                    linkages.put(new JSONObject(linkage.toString()));
                }
            }
            return CloudService.ok(linkages);
        });
        service.on("/v1/app/scenes/remove", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject scene = scene(user, request.param("sceneId"));
            if (scene == null) {
                return CloudService.fail(NO_SCENE);
            }
            user.list("scenes").remove(scene);
            return CloudService.ok();
        });
    }

    /**
     * A setting of the device that scenes can set ("action") or watch ("condition"): its dp id,
     * name and the values it takes, in the shape the app's TaskListBean reads (a watched number
     * also has its "property": unit and current value).
     */
    public static JSONObject addLinkage(Account user, String deviceId, String listType, long dpId, String name,
            Object... values) throws JSONException {
        JSONObject linkage = new JSONObject().put("deviceID", deviceId).put("listType", listType).put("dpId", dpId)
                .put("name", name).put("range", new JSONObject().put("values", new JSONArray(values)));
        user.list("linkages").add(linkage);
        return linkage;
    }

    /**
     * The "display" of each device item (entityType 3) of a listed scene, as the service words it
     * from the device's setting: its name and value ("Battery:>20%", "Light:on").
     */
    private static void displays(Account user, JSONArray items) throws JSONException {
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject entity = item.optJSONObject("entity");
            if (item.optInt("entityType") != 3 || entity == null) {
                continue;
            }
            for (JSONObject linkage : user.list("linkages")) {
                String dp = String.valueOf(linkage.optLong("dpId"));
                if (linkage.optString("deviceID").equals(item.optString("entityId")) && entity.has(dp)) {
                    String operator = entity.optString("operator", "==");
                    JSONObject property = linkage.optJSONObject("property");
                    item.put("display", linkage.optString("name") + ":" + ("==".equals(operator) ? "" : operator)
                            + entity.get(dp) + (property != null ? property.optString("unit") : ""));
                }
            }
        }
    }

    /** The fields of a saved scene from the request (false when it names no scene or no action). */
    private static boolean fill(JSONObject scene, CloudRequest request) throws JSONException {
        String name = request.param("name");
        String actions = request.param("actionList");
        if (name == null || name.trim().isEmpty() || actions == null) {
            return false;
        }
        scene.put("name", name);
        scene.put("image", request.param("image", ""));
        scene.put("color", request.param("color", ""));
        scene.put("sceneType", request.param("sceneType", "manual"));
        scene.put("actionList", new JSONArray(actions));
        String enable = request.param("enable");
        if (enable != null) {
            scene.put("enable", Boolean.parseBoolean(enable));
        }
        String conditions = request.param("conditionList");
        if (conditions != null) {
            scene.put("conditionList", new JSONArray(conditions));
            scene.put("matchType", Integer.parseInt(request.param("matchType", "1")));
        }
        String window = request.param("preconditions");
        if (window != null) {
            scene.put("preconditions", new JSONObject(window));
        }
        return true;
    }

    /** The account's scenes of a home. */
    public static List<JSONObject> scenes(Account user, String homeId) {
        List<JSONObject> scenes = new ArrayList<>();
        for (JSONObject scene : user.list("scenes")) {
            if (homeId.equals(scene.optString("homeId"))) {
                scenes.add(scene);
            }
        }
        return scenes;
    }

    /** The account's scene of that id, or null. */
    public static JSONObject scene(Account user, String sceneId) {
        for (JSONObject scene : user.list("scenes")) {
            if (scene.optString("sceneId").equals(sceneId)) {
                return scene;
            }
        }
        return null;
    }
}
