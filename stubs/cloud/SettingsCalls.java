/*
 * Stand-in for the app's cloud service: the device settings calls (see CloudService): an IoT
 * camera's model (the device's settings under the numeric keys of the app's IoT commands), which
 * the app reads and writes over HTTP, and the SDK's rename, delete and alarm push switch that the
 * settings screen sends, which change the account's device list (DeviceCalls'), and the time zone
 * list that the time zone screen picks from.
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.zone.ZoneRulesProvider;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/** The calls of the device settings screens. */
public final class SettingsCalls implements CloudService.Calls {

    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;
    /** A parameter that the call needs is missing (as DeviceCalls answers it). */
    public static final int MISSING = DeviceCalls.PARAMS_MISSING;
    /** No such device on the account (as DeviceCalls answers it). */
    public static final int NO_DEVICE = DeviceCalls.NO_DEVICE;

    @Override
    public void register(CloudService service) {
        // The device's model, as the IoT platform keeps it for the camera: every key it was given
        // (by the camera or by the app), read back whole; the app names it under two servers' paths.
        CloudService.Call getModel = request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String sn = request.param("sn");
            if (sn == null || sn.isEmpty()) {
                return CloudService.fail(MISSING);
            }
            return CloudService.ok(new JSONObject(model(service, sn).toString()));
        };
        service.on("/fenrofen/app/iot/model/get", getModel);
        service.on("/vendor/app/iot/model/get", getModel);
        // A change of settings: the JSON object under the empty parameter name, its keys kept.
        CloudService.Call setModel = request -> {
            if (service.user(request) == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String sn = request.param("sn");
            String values = request.param("");
            if (sn == null || sn.isEmpty() || values == null) {
                return CloudService.fail(MISSING);
            }
            JSONObject set = new JSONObject(values);
            JSONObject model = model(service, sn);
            for (Iterator<String> keys = set.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!"sourceApp".equals(key)) {
                    model.put(key, set.get(key));
                }
            }
            return CloudService.ok();
        };
        service.on("/fenrofen/app/iot/model/set", setModel);
        service.on("/vendor/app/iot/model/set", setModel);
        // the event record's mode (InncidentRecordActivity.setAlarmMode) names a third server path
        service.on("/vendorcam/app/iot/model/set", setModel);
        // The SDK's rename and delete (FenrofenUser, the settings screen's presenter), on the
        // device list that DeviceCalls keeps (the app's own paths are DeviceCalls').
        service.on("/ppstrongs/updateDeviceNameByDeviceID.action", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String name = request.param("deviceName");
            JSONObject device = DeviceCalls.device(user, request.param("deviceID"));
            if (name == null || name.trim().isEmpty()) {
                return CloudService.fail(MISSING);
            }
            if (device == null) {
                return CloudService.fail(NO_DEVICE);
            }
            device.put("deviceName", name);
            return CloudService.ok();
        });
        service.on("/ppstrongs/deleteDeviceByUUIDAndUserID.action", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject device = DeviceCalls.device(user, request.param("deviceID"));
            if (device == null) {
                return CloudService.fail(NO_DEVICE);
            }
            DeviceCalls.devices(user).remove(device);
            return CloudService.ok();
        });
        // The alarm push switch: the device's closePush (1: no alarm pushes), kept in its record
        // (which the device list sends back) and answered as it now stands.
        service.on("/ppstrongs/pushCtrl.action", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject device = DeviceCalls.device(user, request.param("deviceID"));
            String closePush = request.param("closePush");
            if (closePush == null || closePush.isEmpty()) {
                return CloudService.fail(MISSING);
            }
            if (device == null) {
                return CloudService.fail(NO_DEVICE);
            }
            device.put("closePush", Integer.parseInt(closePush));
            return CloudService.ok().put("closePush", device.getInt("closePush"));
        });
        // The time zone list of the time zone screen's manual pick: each region zone that the
        // JVM's time zone database knows, {key: area, value: "GMT+hh:mm" (its offset now)}, under
        // the database's version; a phone that holds that version already gets no list again.
        service.on("/v1/app/time/zone/get", request -> {
            String version = ZoneRulesProvider.getVersions("UTC").lastKey();
            JSONArray zones = new JSONArray();
            for (String area : version.equals(request.param("version")) ? new TreeSet<String>() : new TreeSet<>(ZoneId.getAvailableZoneIds())) {
                int offset = ZoneId.of(area).getRules().getOffset(Instant.now()).getTotalSeconds();
                if (area.contains("/") && !area.startsWith("Etc/") && !area.startsWith("SystemV/")) {
                    zones.put(new JSONObject().put("key", area).put("value", String.format(Locale.ROOT, "GMT%s%02d:%02d",
                            offset < 0 ? "-" : "+", Math.abs(offset) / 3600, Math.abs(offset) / 60 % 60)));
                }
            }
            return CloudService.ok(new JSONObject().put("version", version).put("dataMap", zones));
        });
    }

    /** The model of the camera of that serial number, made empty when first named. */
    public static JSONObject model(CloudService service, String sn) {
        Map<String, JSONObject> models = service.shared("iotModels", HashMap::new);
        return models.computeIfAbsent(sn, key -> new JSONObject());
    }
}
