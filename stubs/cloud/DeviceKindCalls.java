/*
 * Stand-in for the app's cloud service: the calls of the other device kinds (see CloudService):
 * a chime's list of the devices bound to it (the doorbells that ring it) and its online state,
 * from the account's device list that DeviceCalls keeps; the IoT platform's device config
 * (a jingle's values), kept in the device's record; a doorbell's quick replies, listed and played,
 * and its rings, pushed and answered; and the device list of a user for the IoT channel's
 * stand-in (shadows.ShadowFenrofenIot).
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
 * values of the names asked, or all of them when it names none (a device's whole config). An
 * unknown access id answers errid 401, an unknown device errid 404.
 *
 * <p>A doorbell's quick replies, put in with {@link #addVoice} under the stand-in's key "voices":
 * {@code /v1/app/bell/voice/list/get} answers them as the "custom" list (voiceId, voiceUrl,
 * voiceName), {@code /v1/app/bell/voice/play} plays one of them on the doorbell, which keeps it
 * under "played" ({@link #played}). A ring ({@link #ring}) is kept on the doorbell and pushed
 * through the broker (MessageCalls.publish); {@code /v1/app/bell/callback} answers it for the
 * first user who does (its time and how long the ring lasts), and refuses later answers (1045);
 * {@code /v1/app/bell/keepalive} keeps the answered call alive for its user.
 */
public final class DeviceKindCalls implements CloudService.Calls {

    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;

    /** 1045: another user already answers the ring. */
    public static final int OTHER_ANSWERING = 1045;
    /** How long a ring may be answered, in seconds. */
    public static final int RING_SECONDS = 40;
    /** The last ring's message id. */
    private static long rings;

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

        // A doorbell's quick replies (VoiceMailListHandler kind 0: the "custom" list), from its record.
        service.on("/v1/app/bell/voice/list/get", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject bell = DeviceCalls.device(user, request.param("deviceID", ""));
            if (bell == null) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            JSONArray voices = bell.optJSONArray("voices");
            return CloudService.ok(new JSONObject().put("custom", voices == null ? new JSONArray() : voices));
        });

        // A quick reply played on the doorbell: the doorbell keeps the voices it played, in order.
        service.on("/v1/app/bell/voice/play", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject bell = DeviceCalls.device(user, request.param("deviceID", ""));
            if (bell == null) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            JSONArray voices = bell.optJSONArray("voices");
            for (int i = 0; voices != null && i < voices.length(); i++) {
                if (voices.getJSONObject(i).optString("voiceId").equals(request.param("voiceId"))) {
                    if (!bell.has("played")) {
                        bell.put("played", new JSONArray());
                    }
                    bell.getJSONArray("played").put(request.param("voiceId"));
                    return CloudService.ok();
                }
            }
            return CloudService.fail(DeviceCalls.PARAMS_MISSING);
        });

        // A ring answered (ResultCallbackDispatcher kind 14): the first answer takes the call; a
        // later one is told that someone else answers it (1045).
        service.on("/v1/app/bell/callback", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject bell = DeviceCalls.device(user, request.param("deviceID", ""));
            JSONArray rings = bell == null ? null : bell.optJSONArray("rings");
            for (int i = 0; rings != null && i < rings.length(); i++) {
                JSONObject ring = rings.getJSONObject(i);
                if (String.valueOf(ring.optLong("msgID")).equals(request.param("msgID"))) {
                    if (ring.has("answeredBy")) {
                        return CloudService.fail(OTHER_ANSWERING);
                    }
                    ring.put("answeredBy", user.userId);
                    // the doorbell's own message duration where its record has one (null: none set)
                    return CloudService.ok(new JSONObject().put("t", System.currentTimeMillis())
                            .put("msgEffectDuration", bell.has("msgEffectDuration") ? bell.get("msgEffectDuration") : String.valueOf(RING_SECONDS)));
                }
            }
            return CloudService.fail(bell == null ? DeviceCalls.NO_DEVICE : DeviceCalls.PARAMS_MISSING);
        });

        // The answering user keeps the call alive while it lasts (the screen asks every ten seconds).
        service.on("/v1/app/bell/keepalive", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject bell = DeviceCalls.device(user, request.param("deviceID", ""));
            JSONArray rings = bell == null ? null : bell.optJSONArray("rings");
            for (int i = rings == null ? -1 : rings.length() - 1; i >= 0; i--) {
                JSONObject ring = rings.getJSONObject(i);
                if (ring.optLong("answeredBy") == user.userId) {
                    ring.put("aliveAt", System.currentTimeMillis());
                    return CloudService.ok();
                }
            }
            return CloudService.fail(bell == null ? DeviceCalls.NO_DEVICE : DeviceCalls.PARAMS_MISSING);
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
            boolean named = false;
            for (Iterator<String> keys = asked.keys(); keys.hasNext(); ) {
                Object part = asked.get(keys.next());
                if (part instanceof JSONObject && "set".equals(request.param("action"))) {
                    for (Iterator<String> names = ((JSONObject) part).keys(); names.hasNext(); ) {
                        String name = names.next();
                        kept.put(name, ((JSONObject) part).get(name));
                        answer.put(name, kept.get(name));
                    }
                } else if (part instanceof JSONArray) {
                    named = true;
                    for (int i = 0; i < ((JSONArray) part).length(); i++) {
                        String name = ((JSONArray) part).getString(i);
                        if (kept.has(name)) {
                            answer.put(name, kept.get(name));
                        }
                    }
                }
            }
            // A get without a list of names (IotCloudManager.getDeviceAllConfig) asks for all values.
            if ("get".equals(request.param("action")) && !named) {
                answer = new JSONObject(kept.toString());
            }
            // 848 set to a device's id asks for that device's alarm push flags per AI type (AiCalls
            // keeps them), answered beside the values, where the AI screens read them.
            JSONObject pushOf = answer.has("848") ? DeviceCalls.device(user, answer.optString("848")) : null;
            return new JSONObject(pushOf == null ? "{}" : AiCalls.customPush(pushOf).toString()).put("iot", answer);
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

    /** Adds a quick reply to the user's doorbell (as the reply screen uploads one); returns its id. */
    public static String addVoice(Account user, String deviceId, String name) {
        JSONObject bell = DeviceCalls.device(user, deviceId);
        try {
            if (!bell.has("voices")) {
                bell.put("voices", new JSONArray());
            }
            String voiceId = deviceId + "-v" + (bell.getJSONArray("voices").length() + 1);
            bell.getJSONArray("voices").put(new JSONObject().put("voiceId", voiceId).put("voiceName", name)
                    .put("voiceUrl", "voices/" + voiceId + ".aac"));
            return voiceId;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The quick replies that the user's doorbell played, in order. */
    public static List<String> played(Account user, String deviceId) {
        JSONArray played = DeviceCalls.device(user, deviceId).optJSONArray("played");
        List<String> voices = new ArrayList<>();
        for (int i = 0; played != null && i < played.length(); i++) {
            voices.add(played.optString(i));
        }
        return voices;
    }

    /**
     * Someone rings the user's doorbell: the ring is kept on the doorbell's record ("rings") and
     * pushed to the account's MQTT topic in the shape that the app's MQTT handler reads for a
     * doorbell call (msgid 111: the doorbell's record with the ring's msgID and its host key under
     * "data"). Returns the ring's message id.
     */
    public static long ring(Account user, String deviceId) throws Exception {
        JSONObject bell = DeviceCalls.device(user, deviceId);
        long msgId = ++rings;
        if (!bell.has("rings")) {
            bell.put("rings", new JSONArray());
        }
        bell.getJSONArray("rings").put(new JSONObject().put("msgID", msgId));
        JSONObject data = new JSONObject(bell.toString()).put("msgID", msgId)
                .put("hostKey", bell.optString("hostKey", "hk-" + bell.optString("snNum")));
        data.remove("rings");
        data.remove("voices");
        data.remove("played");
        JSONObject message = new JSONObject().put("msgid", 111).put("t", System.currentTimeMillis())
                .put("iotType", bell.optInt("iotType")).put("data", data);
        MessageCalls.publish(user, new JSONObject().put("params", new JSONObject().put("result", message)));
        return msgId;
    }

    /** The user who answered the doorbell's ring with that message id (0: nobody yet). */
    public static long answeredBy(Account user, String deviceId, long msgId) {
        JSONArray rings = DeviceCalls.device(user, deviceId).optJSONArray("rings");
        for (int i = 0; rings != null && i < rings.length(); i++) {
            if (rings.optJSONObject(i).optLong("msgID") == msgId) {
                return rings.optJSONObject(i).optLong("answeredBy");
            }
        }
        return 0;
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
