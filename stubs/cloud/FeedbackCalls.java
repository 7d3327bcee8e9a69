/*
 * Stand-in for the app's cloud service: the customer feedback calls (see CloudService): whether
 * the account may open a new feedback, a feedback sent (its text, problem type, device serial and
 * contact), the account's feedback list, open or finished, page by page, one feedback's
 * messages, a reply sent on it, a reminder while it waits (once) and its finish. Each feedback is
 * kept per account (user.list("feedback")). The app log's upload: the storage token
 * (/fenrofen/app/face/sts_token) names this service as the storage endpoint and its bucket, and
 * the storage keeps each object put there with that token (storage(service)).
 */
package cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The calls of the feedback screens. */
public final class FeedbackCalls implements CloudService.Calls {

    /** 1023: the session is not (or no longer) valid. */
    public static final int LOGIN_EXPIRED = 1023;
    /** A parameter that the call needs is missing (as DeviceCalls answers it). */
    public static final int MISSING = DeviceCalls.PARAMS_MISSING;
    /** A feedback's state, as the app's list shows it: finished, waiting, answered. */
    public static final String DONE = "1";
    public static final String WAITING = "2";
    public static final String ANSWERED = "3";

    /** The storage bucket that the token names. */
    public static final String BUCKET = "app-storage";

    /** The objects that the app put to storage, by bucket and key ("app-storage/common/..."). */
    public static java.util.Map<String, byte[]> storage(CloudService service) {
        return service.shared("storage", java.util.LinkedHashMap::new);
    }

    @Override
    public void register(CloudService service) {
        // A storage token for the signed-in user: the endpoint (this service), the bucket, an
        // access key pair and the security token that the storage then takes.
        service.on("/fenrofen/app/face/sts_token", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String token = "sts-" + user.userId + "-" + System.nanoTime();
            service.<java.util.Map<String, Account>>shared("storageTokens", java.util.HashMap::new).put(token, user);
            return CloudService.ok(new JSONObject().put("endpoint", service.url()).put("bucket", BUCKET)
                    .put("ak", "ak-" + user.userId).put("sk", "sk-" + user.userId).put("token", token)
                    .put("expiration", System.currentTimeMillis() + 3_600_000L));
        });
        // The storage (path-style, as the storage client addresses a bucket on an IP endpoint): an
        // object put with a token that this service gave is kept; a get answers it.
        service.on("/" + BUCKET + "/*", request -> {
            String key = request.path.substring(1);
            if ("PUT".equals(request.method)) {
                String token = request.header("x-oss-security-token");
                if (token == null || !service.<java.util.Map<String, Account>>shared("storageTokens", java.util.HashMap::new).containsKey(token)) {
                    return null;
                }
                storage(service).put(key, request.bytes);
                return "";
            }
            return storage(service).get(key);
        });
        // A new feedback may be opened while none of the account's feedback waits for an answer
        // ("0"); otherwise "1".
        service.on("/v1/app/customer/leave/judge", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            boolean waiting = false;
            for (JSONObject feedback : user.list("feedback")) {
                waiting |= WAITING.equals(feedback.optString("status"));
            }
            return CloudService.ok(new JSONObject().put("status", waiting ? "1" : "0").put("msgId", ""));
        });
        // A new feedback: its text (required), problem type and the device's serial.
        service.on("/v1/app/customer/leave/build", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            String text = request.param("text", "");
            if (text.isEmpty() || request.param("licenseId", "").isEmpty()) {
                return CloudService.fail(MISSING);
            }
            JSONObject feedback = addFeedback(user, text, request.param("problemType", "6"), WAITING);
            feedback.getJSONArray("messages").getJSONObject(0).put("files", request.param("files", ""));
            feedback.put("licenseId", request.param("licenseId", "")).put("tp", request.param("tp", ""))
                    .put("deviceName", request.param("deviceName", "")).put("files", request.param("files", ""))
                    .put("contactDetails", request.param("contactDetails", ""));
            return CloudService.ok(new JSONObject().put("topic", feedback.optString("topic")));
        });
        // One feedback's messages, newest first, pageSize a page; while it waits for an answer a
        // reminder may be sent ("1").
        service.on("/v1/app/customer/leave/detail/topic/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject feedback = feedback(user, request.param("topic", ""));
            if (feedback == null) {
                return CloudService.fail(MISSING);
            }
            JSONArray messages = feedback.getJSONArray("messages");
            int size = Integer.parseInt(request.param("pageSize", "20"));
            int first = (Integer.parseInt(request.param("currentPage", "1")) - 1) * size;
            JSONArray page = new JSONArray();
            for (int i = messages.length() - 1 - Math.max(first, 0); i >= 0 && page.length() < size; i--) {
                JSONObject message = messages.getJSONObject(i);
                JSONArray files = new JSONArray();
                for (String file : message.optString("files").split(",")) {
                    if (!file.isEmpty()) {
                        files.put(file);
                    }
                }
                page.put(new JSONObject().put("source", message.optString("source")).put("createTime", message.optLong("createTime"))
                        .put("msgContent", new JSONObject().put("text", message.optString("text")).put("files", files)));
            }
            return CloudService.ok(new JSONObject().put("dataList", page).put("remindStatus",
                    !WAITING.equals(feedback.optString("status")) ? "0" : feedback.optBoolean("reminded") ? "2" : "1"));
        });
        // A reply of the user on a feedback: its text (required) and files; the feedback waits
        // for an answer again.
        service.on("/v1/app/customer/leave/topic/send", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject feedback = feedback(user, request.param("topic", ""));
            String text = request.param("text", "");
            if (feedback == null || text.isEmpty() || DONE.equals(feedback.optString("status"))) {
                return CloudService.fail(MISSING);
            }
            feedback.getJSONArray("messages").put(new JSONObject().put("source", "app").put("text", text)
                    .put("files", request.param("files", "")).put("createTime", System.currentTimeMillis()));
            feedback.put("status", WAITING);
            if (!request.param("contactDetails", "").isEmpty()) {
                feedback.put("contactDetails", request.param("contactDetails", ""));
            }
            return CloudService.ok();
        });
        // A reminder on a feedback that waits for an answer, once (remindStatus "2" after it).
        service.on("/fenrofen/app/customer/remind", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject feedback = feedback(user, request.param("topic", ""));
            if (feedback == null || !WAITING.equals(feedback.optString("status")) || feedback.optBoolean("reminded")) {
                return CloudService.fail(MISSING);
            }
            feedback.put("reminded", true);
            return CloudService.ok();
        });
        // The user closes a feedback: it is finished.
        service.on("/v1/app/customer/leave/finish", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            JSONObject feedback = feedback(user, request.param("topic", ""));
            if (feedback == null) {
                return CloudService.fail(MISSING);
            }
            feedback.put("status", DONE);
            return CloudService.ok();
        });
        // The account's feedback: status "0" the open ones (waiting or answered), "1" the
        // finished ones, newest first, pageSize a page.
        service.on("/v1/app/customer/leave/work/topic/list", request -> {
            Account user = service.user(request);
            if (user == null) {
                return CloudService.fail(LOGIN_EXPIRED);
            }
            boolean done = "1".equals(request.param("status", "0"));
            List<JSONObject> chosen = new ArrayList<>();
            for (JSONObject feedback : user.list("feedback")) {
                if (DONE.equals(feedback.optString("status")) == done) {
                    chosen.add(0, feedback);
                }
            }
            int size = Integer.parseInt(request.param("pageSize", "20"));
            int first = (Integer.parseInt(request.param("currentPage", "1")) - 1) * size;
            JSONArray page = new JSONArray();
            for (int i = Math.max(first, 0); i < chosen.size() && i < first + size; i++) {
                JSONObject feedback = chosen.get(i);
                page.put(new JSONObject().put("topic", feedback.optString("topic")).put("status", feedback.optString("status"))
                        .put("title", feedback.optString("title")).put("problemType", feedback.optString("problemType"))
                        .put("createTime", feedback.optLong("createTime")));
            }
            return CloudService.ok(page);
        });
    }

    /** A feedback of the account: its text (the title the list shows), problem type and state. */
    public static JSONObject addFeedback(Account user, String text, String problemType, String status) throws JSONException {
        List<JSONObject> all = user.list("feedback");
        long now = System.currentTimeMillis();
        JSONObject feedback = new JSONObject().put("topic", "T" + user.userId + "-" + (all.size() + 1))
                .put("title", text).put("problemType", problemType).put("status", status).put("createTime", now)
                .put("messages", new JSONArray().put(new JSONObject().put("source", "app").put("text", text).put("createTime", now)));
        all.add(feedback);
        return feedback;
    }

    /** The account's feedback of a topic, or null. */
    public static JSONObject feedback(Account user, String topic) {
        for (JSONObject feedback : user.list("feedback")) {
            if (topic.equals(feedback.optString("topic"))) {
                return feedback;
            }
        }
        return null;
    }
}
