/*
 * Stand-in for the app's cloud service: the alerts and messages calls (see CloudService): the
 * account's alerts (motion, person, doorbell, visitor...) that a run puts in, listed newest per
 * device for the message tab, and deleted (a device's all at once).
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The alerts of the account and the calls that read and change them.
 *
 * <p>What it keeps, per account: {@code user.list("alerts")}, one record an alert: "msgID" (the
 * stand-in's own number), "deviceID", "channel", "imageAlertType" (the alert's type as the app
 * reads it), "devLocalTime" (yyyyMMddHHmmss, the device's clock), "evt" (1: an alert of the event
 * server, the /v3/app/event calls; 0: one of the older message server, the /v1/app/msg calls) and
 * "read". A run or a test puts alerts in with {@link #addAlert}.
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
            user.list("alerts").add(alert);
            return alert;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account's alerts (the records themselves). */
    public static List<JSONObject> alerts(Account user) {
        return user.list("alerts");
    }

    @Override
    public void register(CloudService service) {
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

    private static void remove(Account user, String deviceId, int evt) {
        for (Iterator<JSONObject> it = user.list("alerts").iterator(); it.hasNext(); ) {
            JSONObject alert = it.next();
            if (alert.optInt("evt") == evt && deviceId.equals(alert.optString("deviceID"))) {
                it.remove();
            }
        }
    }
}
