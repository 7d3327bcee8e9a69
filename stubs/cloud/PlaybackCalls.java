/*
 * Stand-in for the cloud service's playback calls (see CloudService's class comment): a camera's
 * cloud recordings by day. Each recording is an event (its start, its length in seconds, its
 * event type) that the test or run puts in with addCloudEvent; the month's days with recordings,
 * the day's time line, a slot's videos, the history list and the removal of a day or a part are
 * answered from what is held; the day's event list is MessageCalls', which lists these with the
 * account's alerts.
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class PlaybackCalls implements CloudService.Calls {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** One cloud recording of a camera. */
    public static final class CloudEvent {
        public final long msgId;
        public final LocalDateTime start;
        public final int seconds;
        public final int eventType;
        /** The event's picture, a JPEG made when it is put in, as an alert's (MessageCalls). */
        public final byte[] picture;

        CloudEvent(long msgId, LocalDateTime start, int seconds, int eventType) {
            this.msgId = msgId;
            this.start = start;
            this.seconds = seconds;
            this.eventType = eventType;
            this.picture = MessageCalls.picture(eventType);
        }
    }

    /** A camera's cloud recordings, oldest first (made on first use). */
    public static List<CloudEvent> events(CloudService service, String deviceId) {
        Map<String, List<CloudEvent>> byDevice = service.shared("cloudEvents", HashMap::new);
        return byDevice.computeIfAbsent(deviceId, id -> new ArrayList<>());
    }

    /** Records a cloud event of the camera: an alarm (event type) at start, lasting seconds. */
    public static CloudEvent addCloudEvent(CloudService service, String deviceId, LocalDateTime start, int seconds, int eventType) {
        List<CloudEvent> events = events(service, deviceId);
        long[] ids = service.shared("cloudEventIds", () -> new long[1]);
        CloudEvent event = new CloudEvent(9000L + ids[0]++, start, seconds, eventType);
        events.add(event);
        events.sort((a, b) -> a.start.compareTo(b.start));
        return event;
    }

    @Override
    public void register(CloudService service) {
        // The day's time line: one digit a second of the day (0 nothing, 1 recorded, 2 an event
        // starts), gzipped and in Base64, as CloudShortVideoTask unpacks it.
        service.on("/v3/app/cloud/video/oss/min", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String day = request.param("day");
            char[] seconds = new char[86400];
            java.util.Arrays.fill(seconds, '0');
            boolean any = false;
            for (CloudEvent event : events(service, request.param("deviceID"))) {
                if (!event.start.format(DAY).equals(day)) {
                    continue;
                }
                int from = event.start.toLocalTime().toSecondOfDay();
                for (int s = from; s < Math.min(86400, from + event.seconds); s++) {
                    seconds[s] = s == from ? '2' : '1';
                }
                any = true;
            }
            JSONObject result = new JSONObject();
            result.put("minutes", any ? gzipBase64(new String(seconds)) : "");
            result.put("alarms", "");
            result.put("historyEventEnable", 0);
            result.put("cloudEndTime", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            result.put("todayStorageType", "0");
            return CloudService.ok(result);
        });
        // The calendar: the days of a month (yyyyMM) with recordings, day d as bit d % 8 of byte
        // d / 8, in Base64, as DaysInMonthCallback reads it.
        service.on("/v3/app/cloud/video/oss/day", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String month = request.param("month");
            byte[] days = new byte[4];
            for (CloudEvent event : events(service, request.param("deviceID"))) {
                if (event.start.format(DAY).startsWith(String.valueOf(month))) {
                    int day = event.start.getDayOfMonth();
                    days[day / 8] |= (byte) (1 << (day % 8));
                }
            }
            return CloudService.ok(new JSONObject().put("days", Base64.getEncoder().encodeToString(days)));
        });
        // The videos of one 20-minute slot of the day (index: the slot's start as yyyyMMddHHmm).
        service.on("/v3/app/cloud/video/oss/info", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            String index = request.param("index");
            if (index == null || index.length() != 12) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            LocalDateTime from = LocalDateTime.parse(index + "00", TIME);
            JSONArray videos = new JSONArray();
            for (CloudEvent event : events(service, deviceId)) {
                if (!event.start.isBefore(from) && event.start.isBefore(from.plusMinutes(20))) {
                    videos.put(video(service, deviceId, event));
                }
            }
            return CloudService.ok(new JSONObject().put("vedioInfo", videos).put("jpgx4Secret", ""));
        });
        // The day's events, newest first, each with its video.
        CloudService.Call eventList = request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String deviceId = request.param("deviceID");
            String day = request.param("day");
            JSONObject device = DeviceCalls.device(user, deviceId);
            if (device == null) {
                return CloudService.fail(DeviceCalls.NO_DEVICE);
            }
            JSONArray list = new JSONArray();
            List<CloudEvent> events = events(service, deviceId);
            for (int i = events.size() - 1; i >= 0; i--) {
                CloudEvent event = events.get(i);
                if (!event.start.format(DAY).equals(day)) {
                    continue;
                }
                JSONObject message = new JSONObject();
                message.put("deviceID", Long.parseLong(deviceId));
                message.put("msgID", event.msgId);
                message.put("eventType", event.eventType);
                message.put("eventTime", event.start.format(TIME));
                message.put("userID", user.userId);
                message.put("imgUrl", pictureUrl(service, deviceId, event));
                message.put("videoDuration", event.seconds);
                message.put("videoUrl", new JSONArray().put(video(service, deviceId, event)));
                list.put(message);
            }
            // the device's own record (name, serial, type, capability...) at the top level, as the
            // day's list of alerts gives it
            JSONObject answer = CloudService.ok();
            for (Iterator<String> keys = device.keys(); keys.hasNext(); ) {
                String key = keys.next();
                answer.put(key, device.get(key));
            }
            answer.put("userID", String.valueOf(user.userId));
            answer.put("hasNextPage", false);
            answer.put("alertMsg", list);
            return answer;
        };
        // The day's list itself is MessageCalls' (the account's alerts, these recordings among them).
        service.on("/v3/app/event/list/history", eventList);
        // An event's picture, by the name that its row gives it: /cloud/picture/<deviceID>/<msgID>.jpg.
        service.on("/cloud/picture/*", request -> {
            String[] parts = request.path.split("/");
            for (CloudEvent event : events(service, parts[parts.length - 2])) {
                if ((event.msgId + ".jpg").equals(parts[parts.length - 1])) {
                    return event.picture;
                }
            }
            return null;
        });
        // A day's recordings removed (the cloud page's delete, 20-minute segments, and the
        // message screen's delete of a whole day).
        service.on("/v3/app/event/delete/day", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String day = request.param("day");
            if (day == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            events(service, request.param("deviceID")).removeIf(event -> event.start.format(DAY).equals(day));
            // and the day's alerts (MessageCalls), which the same call deletes
            MessageCalls.removeDay(service.user(request), request.param("deviceID"), day);
            return CloudService.ok();
        });
        // A part of the time line removed: every recording that starts within [startTime, endTime].
        service.on("/v2/app/cloud/manage/remove-video/part", request -> {
            if (service.user(request) == null) {
                return CloudService.fail(DeviceCalls.LOGIN_EXPIRED);
            }
            String from = request.param("startTime");
            String to = request.param("endTime");
            if (from == null || to == null) {
                return CloudService.fail(DeviceCalls.PARAMS_MISSING);
            }
            Iterator<CloudEvent> events = events(service, request.param("deviceID")).iterator();
            while (events.hasNext()) {
                String start = events.next().start.format(TIME);
                if (start.compareTo(digits(from)) >= 0 && start.compareTo(digits(to)) <= 0) {
                    events.remove();
                }
            }
            return CloudService.ok();
        });
    }

    /** A recording's video: its address on this service and its length. */
    static JSONObject video(CloudService service, String deviceId, CloudEvent event) throws org.json.JSONException {
        return new JSONObject().put("url", service.url() + "/cloud/video/" + deviceId + "/" + event.msgId + ".mp4")
                .put("duration", event.seconds);
    }

    /** A recording's picture: its address on this service. */
    static String pictureUrl(CloudService service, String deviceId, CloudEvent event) {
        return service.url() + "/cloud/picture/" + deviceId + "/" + event.msgId + ".jpg";
    }

    /** The time as yyyyMMddHHmmss, whichever separators the app sent it with. */
    private static String digits(String time) {
        String digits = time.replaceAll("[^0-9]", "");
        return (digits + "00000000000000").substring(0, 14);
    }

    private static String gzipBase64(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }
}
