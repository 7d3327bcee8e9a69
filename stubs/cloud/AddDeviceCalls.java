/*
 * Stand-in for the app's cloud service: the calls of adding a device (see CloudService): the
 * add-device token that the app hands the camera (in the Wi-Fi QR code), the camera's own report
 * that it is on the network with that token, the status of the cameras that the app's search
 * found, the bind of one to the account, the add's logged outcome, and the room it is put in; the
 * key of a camera's Bluetooth sessions, which the app that adds it over Bluetooth asks for; the
 * status of a scanned license code, and the add token that the app asks the cloud to send to the
 * device of that license.
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Adding a device.
 *
 * <p>What it keeps, across accounts: "addTokens", each add-device token that it gave out and the
 * account it was given to; "onlineDevices", each camera that reported itself on the network
 * (by its serial: the token it was given, its P2P id and type); "bluetoothKeys", each camera's
 * Bluetooth session key (by its serial). A camera that came online with a token of the user's is
 * one the user may add (getDeviceStatus's addStatus 3); the bind (the app's, or the camera's own
 * after a Bluetooth set-up) puts it into the user's device list (DeviceCalls.addDevice), as a
 * camera (devTypeID 2, the app's own default) unless it reported another type. Per account, "addLogs": the outcomes of
 * adds that the app logs. "licenses": each device with a license code (its QR code) that told the
 * cloud its code and that it is on the network (by the code: its serial, which is its license ID,
 * and type); a device on the network keeps a connection to the cloud ({@link #connect}), through
 * which the add token that the app asks to be sent to it (token/get with sn and putStatus 1)
 * reaches it.
 */
public final class AddDeviceCalls implements CloudService.Calls {

    /** 1003: a parameter that the call needs is missing. */
    public static final int PARAMS_MISSING = 1003;
    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;
    /** 1106: no such device (none of that serial came online for this user). */
    public static final int NO_DEVICE = 1106;

    /** getDeviceStatus's addStatus: not on the network (yet). */
    public static final int STATUS_NOT_ONLINE = 0;
    /** getDeviceStatus's addStatus: already on an account. */
    public static final int STATUS_BOUND = 1;
    /** getDeviceStatus's addStatus: online with the user's token, ready to be added. */
    public static final int STATUS_READY = 3;

    /** How long a token serves (seconds): the QR code's countdown. */
    public static final int TOKEN_SECONDS = 600;

    private int nextToken = 1;

    /** The devices' connections to the cloud, by serial: what the cloud sends a device. */
    private static final Map<String, Consumer<String>> connections = new ConcurrentHashMap<>();

    /** A device on the network keeps a connection to the cloud: the add tokens sent to it reach device. */
    public static void connect(String sn, Consumer<String> device) {
        connections.put(sn, device);
    }

    @Override
    public void register(CloudService service) {
        Map<String, Long> tokens = service.shared("addTokens", LinkedHashMap::new);
        Map<String, JSONObject> online = service.shared("onlineDevices", LinkedHashMap::new);
        Map<String, String> bluetoothKeys = service.shared("bluetoothKeys", LinkedHashMap::new);
        Map<String, JSONObject> licenses = service.shared("licenses", LinkedHashMap::new);

        // A new add-device token for the user (the Wi-Fi QR code and the search carry it).
        service.on("/v1/app/token/get", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String token = "add-" + user.userId + "-" + nextToken++;
            tokens.put(token, user.userId);
            // Asked to be sent to a device (sn) on the network: it reaches the device.
            Consumer<String> device = connections.get(request.param("sn", ""));
            if ("1".equals(request.param("putStatus")) && device != null) {
                device.accept(token);
            }
            return CloudService.ok().put("token", token).put("expire", TOKEN_SECONDS).put("smart_switch", 0);
        });

        // The camera's side: on the network, it reports its serial, P2P id, type and the token it
        // was given. An unknown token is refused.
        service.on("/v1/device/online", request -> {
            String sn = request.param("snNum");
            String token = request.param("token");
            if (sn == null || token == null) {
                return CloudService.fail(PARAMS_MISSING);
            }
            if (!tokens.containsKey(token)) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject device = new JSONObject().put("snNum", sn).put("token", token)
                    .put("deviceUUID", request.param("deviceUUID", ""))
                    .put("devTypeID", Integer.parseInt(request.param("devTypeID", "2")));
            online.put(sn, device);
            // A camera set up over Bluetooth binds itself to the account whose token it was given.
            if ("1".equals(request.param("bind"))) {
                Account owner = service.account(tokens.get(token));
                if (status(service, owner, device, tokens) == STATUS_READY) {
                    bind(owner, device, sn);
                }
            }
            return CloudService.ok();
        });

        // The camera's side, as it is made: the key of its Bluetooth sessions, which the cloud
        // hands to the app that adds it (below).
        service.on("/v1/device/bluetooth/key", request -> {
            String sn = request.param("snNum");
            String key = request.param("key");
            if (sn == null || key == null || key.isEmpty()) {
                return CloudService.fail(PARAMS_MISSING);
            }
            bluetoothKeys.put(sn, key);
            return CloudService.ok();
        });

        // The Bluetooth session key of a camera near the phone (sn), for the signed-in user: as
        // the app decodes it (UserRequestManager.decodeDeviceToken: the Base64 of the cipher text,
        // which ShadowMrmr's cipher keeps, of the Base64 of "key.userID.t"), with t beside it.
        service.on("/v1/app/bluetooth/token/get", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String key = bluetoothKeys.get(request.param("sn", ""));
            if (key == null) {
                return CloudService.fail(NO_DEVICE);
            }
            String t = "bt-" + nextToken++;
            String plain = key + "." + user.userId + "." + t;
            return CloudService.ok(new JSONObject().put("token", CloudService.encrypted(CloudService.encrypted(plain))).put("t", t));
        });

        // The device's side: a device with a license code, on the network, tells the cloud its code
        // (its serial is its license ID).
        service.on("/v1/device/license", request -> {
            String sn = request.param("snNum");
            String code = request.param("code");
            if (sn == null || code == null || code.isEmpty()) {
                return CloudService.fail(PARAMS_MISSING);
            }
            licenses.put(code, new JSONObject().put("snNum", sn).put("devTypeID", Integer.parseInt(request.param("devTypeID", "0"))));
            return CloudService.ok();
        });

        // A scanned code's device (uuid: the part of the code that the app sends, or sn: a
        // serial): status 1, on the network; its code comes back as uuid. A code that no device
        // told is refused.
        service.on("/v1/app/iot/device/status/get", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String uuid = request.param("uuid", "");
            String sn = request.param("sn", "");
            for (Map.Entry<String, JSONObject> license : licenses.entrySet()) {
                String serial = license.getValue().getString("snNum");
                if ((!uuid.isEmpty() && license.getKey().contains(uuid)) || serial.equals(sn)) {
                    return CloudService.ok(new JSONObject().put("sn", serial).put("licenseID", serial)
                            .put("status", 1).put("devTypeID", license.getValue().getInt("devTypeID")).put("uuid", license.getKey()));
                }
            }
            return CloudService.fail(NO_DEVICE);
        });

        // The status of the cameras the app found: deviceList is a JSON array of {snNum}.
        service.on("/ppstrongs/getDeviceStatus.action", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String list = request.param("deviceList");
            if (list == null) {
                return CloudService.fail(PARAMS_MISSING);
            }
            JSONArray asked = new JSONArray(list);
            JSONArray answer = new JSONArray();
            for (int i = 0; i < asked.length(); i++) {
                String sn = asked.getJSONObject(i).optString("snNum");
                answer.put(new JSONObject().put("snNum", sn).put("addStatus", status(service, user, online.get(sn), tokens)));
            }
            return CloudService.ok(answer);
        });

        // The bind: the camera joins the user's device list; its id comes back.
        service.on("/ppstrongs/addDeviceByUserID.action", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String sn = request.param("snNum");
            if (sn == null || sn.isEmpty()) {
                return CloudService.fail(PARAMS_MISSING);
            }
            JSONObject device = online.get(sn);
            if (status(service, user, device, tokens) != STATUS_READY) {
                return CloudService.fail(NO_DEVICE);
            }
            String name = request.param("deviceName", sn);
            return CloudService.ok().put("deviceID", bind(user, device, name.isEmpty() ? sn : name).getString("deviceID"));
        });

        // The add's outcome that the app logs (params: a JSON of sn, errorCode, errorMsg, ...),
        // kept per account.
        service.on("/v3/app/add/logs", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String params = request.param("params");
            if (params == null) {
                return CloudService.fail(PARAMS_MISSING);
            }
            user.list("addLogs").add(new JSONObject(params));
            return CloudService.ok();
        });

        // A room made in the home while the new device is placed (the set-room screen).
        service.on("/v1/app/home/room/add", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String name = request.param("roomName");
            if (name == null || name.trim().isEmpty()) {
                return CloudService.fail(PARAMS_MISSING);
            }
            if (!DeviceCalls.homes(user).get(0).optString("homeID").equals(request.param("homeID"))) {
                return CloudService.fail(NO_DEVICE);
            }
            return CloudService.ok(new JSONObject().put("roomID", DeviceCalls.addRoom(user, name)));
        });

        // The new device put into a room of the home (deviceIDList: a JSON array of device ids).
        service.on("/v1/app/home/room/device/distribution", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String roomId = request.param("roomID");
            String list = request.param("deviceIDList");
            if (roomId == null || list == null) {
                return CloudService.fail(PARAMS_MISSING);
            }
            JSONArray ids = new JSONArray(list);
            for (int i = 0; i < ids.length(); i++) {
                JSONObject device = DeviceCalls.device(user, ids.getString(i));
                if (device == null) {
                    return CloudService.fail(NO_DEVICE);
                }
                device.put("roomID", roomId);
            }
            return CloudService.ok();
        });
    }

    /** The camera that came online put into the user's device list under the name. */
    private static JSONObject bind(Account user, JSONObject device, String name) throws org.json.JSONException {
        String sn = device.getString("snNum");
        JSONObject record = DeviceCalls.addDevice(user, "ipc", "dev-" + sn, name, sn);
        record.put("devTypeID", device.optInt("devTypeID", 2));
        record.put("deviceUUID", device.optString("deviceUUID"));
        return record;
    }

    /** What getDeviceStatus says of a camera for the user. */
    private static int status(CloudService service, Account user, JSONObject device, Map<String, Long> tokens) {
        if (device == null) {
            return STATUS_NOT_ONLINE;
        }
        String sn = device.optString("snNum");
        for (Account account : service.accounts.values()) {
            for (JSONObject bound : DeviceCalls.devices(account)) {
                if (sn.equals(bound.optString("snNum"))) {
                    return STATUS_BOUND;
                }
            }
        }
        Long owner = tokens.get(device.optString("token"));
        return owner != null && owner == user.userId ? STATUS_READY : STATUS_NOT_ONLINE;
    }
}
