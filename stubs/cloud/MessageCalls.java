/*
 * Stand-in for the app's cloud service: the alerts and messages calls (see CloudService): the
 * account's alerts (motion, person, doorbell, visitor...) that a run puts in, listed newest per
 * device for the message tab, a device's by day (newest first, a page at a time, by type; with
 * the camera's cloud recordings of PlaybackCalls), its days with alerts, marked read, searched by
 * description, and deleted (some, the AI search's of several devices, or a device's all; a day's
 * with PlaybackCalls' day delete).
 * Each alert has its picture (a JPEG that the device's report brought), which the rows name and
 * the stand-in serves.
 * Push: the platform config (/v2/app/config/pf/init) names the MQTT broker that a run starts on
 * this machine (pushHost, pushPort; TLS), and a new alert put in with pushAlert is published
 * there on the account's topic, as the cloud pushes it.
 */
package cloud;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * The alerts of the account and the calls that read and change them.
 *
 * <p>What it keeps, per account: {@code user.list("alerts")}, one record an alert: "msgID" (the
 * stand-in's own number), "deviceID", "channel", "imageAlertType" (the alert's type as the app
 * reads it), "devLocalTime" (yyyyMMddHHmmss, the device's clock), "evt" (1: an alert of the event
 * server, the /v3/app/event calls; 0: one of the older message server, the /v1/app/msg calls),
 * "read", "description" (the words that the AI search matches, set on the record by a run) and
 * "picture" (the alert's JPEG, Base64). A run or a test puts alerts in with {@link #addAlert}.
 */
public final class MessageCalls implements CloudService.Calls {

    private static long nextId = 1;

    /** Puts an alert of the event server in, as a device's report would, and returns its record. */
    public static JSONObject addAlert(Account user, String deviceId, int type, Date time) {
        return addAlert(user, deviceId, type, time, 1);
    }

    /** Puts an alert in, of the event server (evt 1) or the older message server (evt 0). */
    public static JSONObject addAlert(Account user, String deviceId, int type, Date time, int evt) {
        try {
            JSONObject alert = new JSONObject();
            synchronized (MessageCalls.class) {
                alert.put("msgID", nextId++);
            }
            alert.put("deviceID", deviceId);
            alert.put("channel", "0");
            alert.put("imageAlertType", type);
            alert.put("devLocalTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(time));
            alert.put("evt", evt);
            alert.put("read", false);
            alert.put("picture", java.util.Base64.getEncoder().encodeToString(picture(type)));
            user.list("alerts").add(alert);
            return alert;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picture of the camera's view as an alert's report brings it: a JPEG, its colour by the alert's type. */
    static byte[] picture(int type) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(java.awt.Color.getHSBColor((type % 12) / 12f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, 160, 90);
        graphics.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The MQTT broker (TLS) that the platform config names; a run that starts one sets them. */
    public static String pushHost;
    public static int pushPort;

    /**
     * Puts an alert of the event server in and pushes it: published to the broker on the account's
     * event topic, in the shape that the app's MQTT listener reads (params.result, msgid 189, a
     * device message), with the device's name and serial number.
     */
    public static JSONObject pushAlert(Account user, String deviceId, int type, Date time)
            throws JSONException, MqttException, NoSuchAlgorithmException {
        JSONObject alert = addAlert(user, deviceId, type, time);
        JSONObject device = DeviceCalls.device(user, deviceId);
        JSONObject message = new JSONObject().put("msgid", 189).put("msgType", "0")
                .put("deviceID", deviceId).put("deviceName", device.optString("deviceName"))
                .put("uuid", device.optString("snNum")).put("channel", "").put("evt", "1")
                .put("imageAlertType", type).put("pfCompatID", String.valueOf(alert.getLong("msgID")))
                .put("t", System.currentTimeMillis());
        publish(user, new JSONObject().put("params", new JSONObject().put("result", message)));
        return alert;
    }

    /**
     * Publishes a message to the broker on the account's event topic, as the cloud pushes it to
     * the app's MQTT session.
     */
    public static void publish(Account user, JSONObject payload) throws MqttException, NoSuchAlgorithmException {
        String topic = "$bsssvr/iot/" + user.userId + "/" + user.userId + "/event/update/accepted";
        MqttClient cloud = new MqttClient("ssl://" + pushHost + ":" + pushPort, "cloud-" + System.nanoTime(),
                new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setSocketFactory(SSLContext.getDefault().getSocketFactory());
        cloud.connect(options);
        try {
            cloud.publish(topic, payload.toString().getBytes(StandardCharsets.UTF_8), 2, false);
        } finally {
            cloud.disconnect();
            cloud.close();
        }
    }

    /** The account's alerts (the records themselves). */
    public static List<JSONObject> alerts(Account user) {
        return user.list("alerts");
    }

    @Override
    public void register(CloudService service) {
        // The platform config: the push broker (pfApi.mqtt) and the password that it takes
        // (mqttSignature); the platform signature decodes (ShadowMrmr's cipher keeps the text) to
        // the Base64 of the account's access id and key, a "-", and its expiry.
        service.on("/v2/app/config/pf/init", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String expireTime = String.valueOf(System.currentTimeMillis() + 86_400_000L);
            String access = new JSONObject().put("accessid", "app-" + user.userId)
                    .put("accesskey", "key-" + user.userId).toString();
            String token = base64(base64(access) + "-" + expireTime);
            JSONObject pfApi = new JSONObject()
                    .put("openapi", new JSONObject().put("domain", service.url()))
                    .put("platform", new JSONObject().put("signature", token).put("expireTime", expireTime));
            if (pushHost != null) {
                pfApi.put("mqtt", new JSONObject().put("host", pushHost).put("port", String.valueOf(pushPort)))
                        .put("mqttSignature", "sig-" + user.userId);
            }
            return CloudService.ok(new JSONObject().put("aliIotEnable", 0).put("pfApi", pfApi)
                    .put("cacheEndTime", System.currentTimeMillis() + 3_600_000L));
        });

        // An alert's picture, by the name that its rows give it: /alert/picture/<msgID>-<devLocalTime>.jpg.
        service.on("/alert/picture/*", request -> {
            String name = request.path.substring(request.path.lastIndexOf('/') + 1);
            for (Account account : service.accounts.values()) {
                for (JSONObject alert : account.list("alerts")) {
                    if (name.equals(alert.optLong("msgID") + "-" + alert.optString("devLocalTime") + ".jpg")) {
                        return java.util.Base64.getDecoder().decode(alert.getString("picture"));
                    }
                }
            }
            return null;
        });

        // The message tab: each device's newest alert of the event server, under result.device.
        service.on("/v3/app/event/new/get", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            return CloudService.ok(new JSONObject().put("device", newestPerDevice(user, 1)));
        });

        // The message tab: each device's newest alert of the older message server, at the top level.
        service.on("/v1/app/msg/alert/latest/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            return CloudService.ok().put("device", newestPerDevice(user, 0));
        });

        // A device's alerts of a day, a page at a time (AlertMsgHandler reads the device's
        // fields at the top level and its alerts under alertMsg).
        service.on("/v3/app/event/list", request -> {
            Account user = service.user(request);
            return user == null ? CloudService.fail(DeviceCalls.LOGIN_EXPIRED) : eventList(service, user, request, 1);
        });

        // The same of a device on the older message server (its alerts carry no event time).
        service.on("/v1/app/msg/alert/list", request -> {
            Account user = service.user(request);
            return user == null ? CloudService.fail(DeviceCalls.LOGIN_EXPIRED) : eventList(service, user, request, 0);
        });

        // The days of a month with a device's alerts (the calendar's marks): result.msg.
        service.on("/v3/app/event/list/warn", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            return CloudService.ok(new JSONObject().put("msg", days(user, request.param("deviceID"), request.param("month"), 1)));
        });

        // The days with a device's alerts of the older message server: result.msgHas.
        service.on("/v1/app/msg/alert/list/has", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            return CloudService.ok(new JSONObject().put("msgHas", days(user, request.param("deviceID"), null, 0)));
        });

        // A device's alerts are read (the list of a device was opened).
        service.on("/ppstrongs/markAlarmMsg.action", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            for (JSONObject alert : user.list("alerts")) {
                if (alert.optString("deviceID").equals(request.param("deviceID"))) {
                    alert.put("read", true);
                }
            }
            return CloudService.ok();
        });

        // Some of a device's alerts (and cloud recordings), by their eventTime: indexList is a
        // JSON array of them.
        service.on("/v3/app/event/delete/index", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            if (deviceId == null || request.param("indexList") == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            JSONArray times = new JSONArray(request.param("indexList"));
            List<String> gone = new ArrayList<>();
            for (int i = 0; i < times.length(); i++) {
                gone.add(times.getString(i));
            }
            removeAt(service, user, deviceId, gone);
            return CloudService.ok();
        });

        // The AI search's delete: alerts of the event server (and cloud recordings) of several
        // devices, by eventTime: dataList is a JSON array of {deviceID, eventTime}.
        service.on("/v3/app/event/delete/devices/indexs", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            if (request.param("dataList") == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            JSONArray list = new JSONArray(request.param("dataList"));
            for (int i = 0; i < list.length(); i++) {
                removeAt(service, user, list.getJSONObject(i).optString("deviceID"),
                        List.of(list.getJSONObject(i).optString("eventTime")));
            }
            return CloudService.ok();
        });

        // A device's alerts of one day go with the day's recordings: PlaybackCalls answers
        // /v3/app/event/delete/day and calls removeDay.

        // The AI services of a device that the message screen offers (search, descriptions,
        // summaries, custom tags): the device record's own flags, none unless a run sets them.
        service.on("/v1/app/ai/capability/getTag", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONObject device = DeviceCalls.device(user, request.param("deviceID"));
            if (device == null) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            JSONObject tags = new JSONObject();
            for (String tag : new String[]{"aiSearchTag", "videoDescTag", "videoDescSummaryTag", "aiCustomAvailableTag"}) {
                tags.put(tag, device.optBoolean(tag, false));
            }
            return CloudService.ok(tags);
        });

        // Which devices the AI search serves: those whose record has aiSearchTag.
        service.on("/v1/app/ai/search/status", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            JSONArray ids = new JSONArray();
            for (JSONObject device : DeviceCalls.devices(user)) {
                if (device.optBoolean("aiSearchTag", false)) {
                    ids.put(Long.parseLong(device.optString("deviceID")));
                }
            }
            return CloudService.ok(new JSONObject().put("enable", ids.length() > 0)
                    .put("keywords", new JSONArray()).put("deviceIds", ids));
        });

        // The AI search: the alerts of the asked devices (deviceIDs, a comma list) whose
        // description holds the keyword (any case), newest first, a page (pageNum, pageSize) at a
        // time, as the day list's rows.
        service.on("/v1/app/ai/search/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String keyword = request.param("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            List<String> devices = new ArrayList<>();
            for (String id : String.valueOf(request.param("deviceIDs")).split(",")) {
                devices.add(id.trim());
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject alert : user.list("alerts")) {
                if (devices.contains(alert.optString("deviceID"))
                        && alert.optString("description").toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                    found.add(alert);
                }
            }
            found.sort((a, b) -> b.optString("devLocalTime").compareTo(a.optString("devLocalTime")));
            int size = Integer.parseInt(request.param("pageSize") == null ? String.valueOf(PAGE) : request.param("pageSize"));
            int page = Integer.parseInt(request.param("pageNum") == null ? "1" : request.param("pageNum"));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
                list.put(row(service, user, found.get(i)));
            }
            return CloudService.ok(new JSONObject().put("list", list).put("msgId", "").put("threshold", 0)
                    .put("starThreshold", 0).put("removeNum", 0).put("eigenvalues", new JSONArray()));
        });

        // A device's every alert of the event server.
        service.on("/v3/app/event/delete/device", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            if (deviceId == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            remove(user, deviceId, 1);
            return CloudService.ok();
        });

        // Every message of the listed devices on the older message server:
        // msgAllDel = {"deviceMsgMoreDel":[ids], "systemMsgFlag":false}.
        service.on("/v1/app/all/msg/remove", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String all = request.param("msgAllDel");
            if (all == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            JSONArray ids = new JSONObject(all).optJSONArray("deviceMsgMoreDel");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                remove(user, ids.getString(i), 0);
            }
            return CloudService.ok();
        });
    }

    /** The alerts of one page of a device's day, newest first, as the app's AlarmLoader asks. */
    private static String base64(String text) {
        return java.util.Base64.getEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static final int PAGE = 20;

    /**
     * A device's alerts of one server (evt) of a day (day=yyyyMMdd), newest first, at most
     * {@link #PAGE}: direction 0 the older ones from index, an eventTime of that day (any other, as
     * "0": from the newest), direction 1 the newer ones; only the asked types (eventType, or the
     * JSON list eventTypeList) when asked. The event server's day holds the camera's cloud recordings too
     * (PlaybackCalls), each an alert of its event type with its picture and video.
     */
    private static JSONObject eventList(CloudService service, Account user, CloudRequest request, int evt) throws JSONException {
        String deviceId = request.param("deviceID");
        JSONObject device = DeviceCalls.device(user, deviceId);
        if (deviceId == null || request.param("day") == null) {
            return CloudService.fail(DeviceCalls.PARAMS_MISSING);
        }
        if (device == null) {
            return CloudService.fail(DeviceCalls.NO_DEVICE);
        }
        String day = request.param("day");
        String index = request.param("index");
        boolean older = "0".equals(request.param("direction"));
        List<Integer> types = new ArrayList<>();
        if (request.param("eventTypeList") != null) {
            JSONArray list = new JSONArray(request.param("eventTypeList"));
            for (int i = 0; i < list.length(); i++) {
                types.add(list.getInt(i));
            }
        } else if (request.param("eventType") != null) {
            types.add(Integer.parseInt(request.param("eventType")));
        }
        List<JSONObject> alerts = new ArrayList<>(user.list("alerts"));
        if (evt == 1) {
            for (PlaybackCalls.CloudEvent event : PlaybackCalls.events(service, deviceId)) {
                // An alert of the device at the recording's time is the same event: one row, the
                // alert's, with the recording's video.
                String time = event.start.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                int same = -1;
                for (int i = 0; i < alerts.size(); i++) {
                    if (alerts.get(i).optInt("evt") == 1 && deviceId.equals(alerts.get(i).optString("deviceID"))
                            && time.equals(alerts.get(i).optString("devLocalTime"))) {
                        same = i;
                    }
                }
                if (same >= 0) {
                    alerts.set(same, new JSONObject(alerts.get(same).toString()).put("videoDuration", event.seconds)
                            .put("videoUrl", new JSONArray().put(PlaybackCalls.video(service, deviceId, event))));
                    continue;
                }
                alerts.add(new JSONObject().put("msgID", event.msgId).put("deviceID", deviceId).put("channel", "0")
                        .put("imageAlertType", event.eventType).put("evt", 1).put("read", false)
                        .put("devLocalTime", time)
                        .put("videoDuration", event.seconds).put("imageUrl", PlaybackCalls.pictureUrl(service, deviceId, event))
                        .put("videoUrl", new JSONArray().put(PlaybackCalls.video(service, deviceId, event))));
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject alert : alerts) {
            String time = alert.optString("devLocalTime");
            if (alert.optInt("evt") != evt || !deviceId.equals(alert.optString("deviceID")) || !time.startsWith(day)
                    || !types.isEmpty() && !types.contains(alert.optInt("imageAlertType"))) {
                continue;
            }
            if (index != null && index.startsWith(day) && (older ? time.compareTo(index) >= 0 : time.compareTo(index) <= 0)) {
                continue;
            }
            found.add(alert);
        }
        found.sort((a, b) -> b.optString("devLocalTime").compareTo(a.optString("devLocalTime")));
        JSONArray page = new JSONArray();
        for (int i = 0; i < found.size() && i < PAGE; i++) {
            page.put(row(service, user, found.get(i)));
        }
        // The device's own record (name, serial, type, capability...) at the top level.
        JSONObject answer = CloudService.ok();
        for (Iterator<String> keys = device.keys(); keys.hasNext(); ) {
            String key = keys.next();
            answer.put(key, device.get(key));
        }
        answer.put("userID", String.valueOf(user.userId));
        answer.put("hasNextPage", found.size() > PAGE);
        answer.put("alertMsg", page);
        return answer;
    }

    /**
     * An alert as the app's lists read it (JsonListParser.parseAlarmMessages), its picture named
     * as the event server names it (imageUrl) or the older message server (imgUrl).
     */
    private static JSONObject row(CloudService service, Account user, JSONObject alert) throws JSONException {
        JSONObject row = new JSONObject();
        row.put("msgID", alert.getLong("msgID"));
        row.put("deviceID", Long.parseLong(alert.optString("deviceID")));
        row.put("channel", alert.optString("channel"));
        row.put("imageAlertType", alert.optInt("imageAlertType"));
        row.put("eventType", alert.optInt("imageAlertType"));
        row.put("devLocalTime", alert.optString("devLocalTime"));
        if (alert.optInt("evt") == 1) {
            row.put("eventTime", alert.optString("devLocalTime"));
        }
        row.put("description", alert.optString("description"));
        if (alert.has("picture")) {
            row.put(alert.optInt("evt") == 1 ? "imageUrl" : "imgUrl", service.url() + "/alert/picture/"
                    + alert.getLong("msgID") + "-" + alert.optString("devLocalTime") + ".jpg");
        } else if (alert.has("imageUrl")) {
            row.put("imageUrl", alert.getString("imageUrl"));
        }
        if (alert.has("videoUrl")) {
            row.put("videoUrl", alert.get("videoUrl"));
            row.put("videoDuration", alert.optInt("videoDuration"));
        }
        row.put("isRead", alert.optBoolean("read") ? 1 : 0);
        row.put("userID", user.userId);
        return row;
    }

    /** The days (yyyyMMdd) of a month (yyyyMM, or every month for null) with a device's alerts of one server. */
    private static JSONArray days(Account user, String deviceId, String month, int evt) {
        java.util.TreeSet<String> days = new java.util.TreeSet<>();
        for (JSONObject alert : user.list("alerts")) {
            String time = alert.optString("devLocalTime");
            if (alert.optInt("evt") == evt && alert.optString("deviceID").equals(deviceId)
                    && (month == null || time.startsWith(month)) && time.length() >= 8) {
                days.add(time.substring(0, 8));
            }
        }
        return new JSONArray(days);
    }

    /** Each device's newest alert of one server, as DevicesWithNewestMsg reads it. */
    private static JSONArray newestPerDevice(Account user, int evt) throws JSONException {
        Map<String, JSONObject> newest = new LinkedHashMap<>();
        Map<String, Boolean> unread = new LinkedHashMap<>();
        for (JSONObject alert : user.list("alerts")) {
            if (alert.optInt("evt") != evt) {
                continue;
            }
            String key = alert.optString("deviceID") + "/" + alert.optString("channel");
            JSONObject before = newest.get(key);
            if (before == null || alert.optString("devLocalTime").compareTo(before.optString("devLocalTime")) >= 0) {
                newest.put(key, alert);
            }
            unread.put(key, Boolean.TRUE.equals(unread.get(key)) || !alert.optBoolean("read"));
        }
        JSONArray devices = new JSONArray();
        for (Map.Entry<String, JSONObject> entry : newest.entrySet()) {
            JSONObject alert = entry.getValue();
            JSONObject device = DeviceCalls.device(user, alert.optString("deviceID"));
            JSONObject row = new JSONObject();
            row.put("deviceID", Long.parseLong(alert.optString("deviceID")));
            row.put("channel", alert.optString("channel"));
            row.put("evt", evt);
            row.put("imageAlertType", alert.optInt("imageAlertType"));
            row.put("devLocalTime", alert.optString("devLocalTime"));
            row.put("hasMsgFlag", unread.get(entry.getKey()) ? "Y" : "N");
            if (device != null) {
                row.put("deviceName", device.optString("deviceName"));
                row.put("snNum", device.optString("snNum"));
                row.put("deviceTypeID", device.optInt("devTypeID"));
            }
            devices.put(row);
        }
        return devices;
    }

    /** Removes a device's alerts of the event server, and its cloud recordings, at these times (yyyyMMddHHmmss). */
    private static void removeAt(CloudService service, Account user, String deviceId, List<String> times) {
        user.list("alerts").removeIf(alert -> alert.optInt("evt") == 1 && deviceId.equals(alert.optString("deviceID"))
                && times.contains(alert.optString("devLocalTime")));
        PlaybackCalls.events(service, deviceId).removeIf(event
                -> times.contains(event.start.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))));
    }

    /** Removes a device's alerts of the event server of a day (yyyyMMdd). */
    static void removeDay(Account user, String deviceId, String day) {
        if (user != null && deviceId != null) {
            user.list("alerts").removeIf(alert -> alert.optInt("evt") == 1 && deviceId.equals(alert.optString("deviceID"))
                    && alert.optString("devLocalTime").startsWith(day));
        }
    }

    private static void remove(Account user, String deviceId, int evt) {
        for (Iterator<JSONObject> it = user.list("alerts").iterator(); it.hasNext(); ) {
            JSONObject alert = it.next();
            if (alert.optInt("evt") == evt && deviceId.equals(alert.optString("deviceID"))) {
                it.remove();
            }
        }
    }
}
