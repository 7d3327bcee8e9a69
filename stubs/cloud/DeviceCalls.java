/*
 * Stand-in for the app's cloud service: the device list calls (see CloudService): the account's
 * homes with their rooms (the groups of the home screen), the devices of the account, a device's
 * rename and its removal (one, or several at once).
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * The device list of the home screen and the calls that change it.
 *
 * <p>What it keeps, per account: {@code user.list("devices")}, one record a device in the shape that
 * the app's device list reads (JsonListParser.fillCameraInfo: deviceID, deviceName, snNum,
 * devTypeID, devStatus 1 online / 0 offline, ...), with two keys of the stand-in's own: "category",
 * the list of the answer that the device stands in ("ipc", "doorbell", "snap", "light", "chime",
 * "lock", ...: JsonListParser.parseFenrofenDevice), and "roomID", the room of the home that the
 * device is in ("" for none: it shows under the home alone); and {@code user.list("homes")}, the
 * homes (JsonListParser.parseFamily: homeID, homeName, owner, isDefault and rooms of roomID,
 * roomName, roomTarget), the default home made on first use, others by {@link #addHome}. Other
 * jobs put devices in with {@link #addDevice} (as a bind does) and read them with {@link #devices}
 * and {@link #device}.
 */
public final class DeviceCalls implements CloudService.Calls {

    /** 1003: a parameter that the call needs is missing. */
    public static final int PARAMS_MISSING = 1003;
    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;
    /** 1106: no such device on the account. */
    public static final int NO_DEVICE = 1106;

    @Override
    public void register(CloudService service) {
        // The homes and their rooms; a room lists the ids of the devices in it.
        service.on("/v1/app/home/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONArray homes = new JSONArray();
            for (JSONObject home : homes(user)) {
                JSONObject answer = new JSONObject(home.toString());
                JSONArray rooms = answer.optJSONArray("rooms");
                for (int i = 0; rooms != null && i < rooms.length(); i++) {
                    JSONObject room = rooms.getJSONObject(i);
                    JSONArray ids = new JSONArray();
                    for (JSONObject device : devices(user)) {
                        if (room.optString("roomID").equals(device.optString("roomID"))) {
                            ids.put(new JSONObject().put("deviceID", device.optString("deviceID")));
                        }
                    }
                    room.put("devices", ids);
                }
                homes.put(answer);
            }
            return CloudService.ok(new JSONObject().put("homes", homes));
        });

        // The account's devices, each under its category's list, at the answer's top level.
        service.on("/v1/app/device/info/get", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject answer = CloudService.ok();
            for (JSONObject device : devices(user)) {
                String category = device.optString("category", "ipc");
                if (!answer.has(category)) {
                    answer.put(category, new JSONArray());
                }
                answer.getJSONArray(category).put(device);
            }
            return answer;
        });

        // The devices of a home that the user joined (a home shared with the user): none here
        // until a share puts some; the homes of this stand-in are the user's own.
        service.on("/v1/app/home/join/device/list", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            return CloudService.ok(new JSONArray());
        });

        service.on("/v1/app/device/name/update", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String name = request.param("deviceName");
            if (name == null || name.trim().isEmpty()) {
                return CloudService.fail(PARAMS_MISSING);
            }
            JSONObject device = device(user, request.param("deviceID"));
            if (device == null) {
                return CloudService.fail(NO_DEVICE);
            }
            device.put("deviceName", name);
            return CloudService.ok();
        });

        service.on("/v1/app/device/delete", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            return remove(user, request.param("deviceID")) ? CloudService.ok() : CloudService.fail(NO_DEVICE);
        });

        // Several devices at once: deviceIDList is a JSON array of device ids.
        service.on("/v2/app/device/delete/batch", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String list = request.param("deviceIDList");
            if (list == null) {
                return CloudService.fail(PARAMS_MISSING);
            }
            JSONArray ids = new JSONArray(list);
            for (int i = 0; i < ids.length(); i++) {
                remove(user, ids.getString(i));
            }
            return CloudService.ok();
        });
    }

    /** The user's devices (the records that the device list answers). */
    public static List<JSONObject> devices(Account user) {
        return user.list("devices");
    }

    /** The user's device of that id, or null. */
    public static JSONObject device(Account user, String deviceId) {
        for (JSONObject device : devices(user)) {
            if (device.optString("deviceID").equals(deviceId)) {
                return device;
            }
        }
        return null;
    }

    /**
     * Puts a device into the user's account, in no room of the default home, as a bind does:
     * online, owned by the user, of type 1 (a camera) unless the caller changes the record it gets.
     */
    public static JSONObject addDevice(Account user, String category, String deviceId, String name, String snNum) {
        homes(user);
        JSONObject device = new JSONObject();
        try {
            device.put("category", category);
            device.put("roomID", "");
            device.put("deviceID", deviceId);
            device.put("deviceName", name);
            device.put("snNum", snNum);
            device.put("devTypeID", 1);
            device.put("devStatus", 1);
            device.put("userID", user.userId);
            device.put("userAccount", user.account);
            device.put("asFriend", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        devices(user).add(device);
        return device;
    }

    /** The user's homes: the default one (owned, no rooms yet) is made on first use. */
    public static List<JSONObject> homes(Account user) {
        List<JSONObject> homes = user.list("homes");
        if (homes.isEmpty()) {
            try {
                homes.add(new JSONObject().put("homeID", "home-" + user.userId).put("homeName", "")
                        .put("owner", true).put("isDefault", 1).put("userName", user.nickName)
                        .put("rooms", new JSONArray()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return homes;
    }

    /** Adds a room to the user's default home; returns its id (devices join it by their "roomID"). */
    public static String addRoom(Account user, String name) {
        return addRoom(user, homes(user).get(0).optString("homeID"), name);
    }

    /** Adds a home of the user's own, with no rooms yet, after the others; returns its id. */
    public static String addHome(Account user, String name) {
        List<JSONObject> homes = homes(user);
        String homeId = "home-" + user.userId + "-seeded-" + homes.size();
        try {
            homes.add(new JSONObject().put("homeID", homeId).put("homeName", name).put("owner", true)
                    .put("isDefault", 0).put("userName", user.nickName).put("rooms", new JSONArray()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return homeId;
    }

    /** Adds a room to the user's home of that id; returns the room's id. */
    public static String addRoom(Account user, String homeId, String name) {
        JSONObject home = null;
        for (JSONObject each : homes(user)) {
            if (each.optString("homeID").equals(homeId)) {
                home = each;
            }
        }
        try {
            JSONArray rooms = home.getJSONArray("rooms");
            String roomId = home.optString("homeID") + "-room-" + (rooms.length() + 1);
            rooms.put(new JSONObject().put("roomID", roomId).put("roomName", name).put("roomTarget", 0));
            return roomId;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean remove(Account user, String deviceId) {
        for (Iterator<JSONObject> it = devices(user).iterator(); it.hasNext(); ) {
            if (it.next().optString("deviceID").equals(deviceId)) {
                it.remove();
                return true;
            }
        }
        return false;
    }
}
