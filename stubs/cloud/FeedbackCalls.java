/*
 * Stand-in for the app's cloud service: the customer feedback calls (see CloudService): whether
 * the account may open a new feedback, a feedback sent (its text, problem type, device serial and
 * contact), the account's feedback list, open or finished, page by page, and one feedback's
 * messages. Each feedback is kept
 * per account (user.list("feedback")).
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

    @Override
    public void register(CloudService service) {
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
            return CloudService.ok(new JSONObject().put("dataList", page)
                    .put("remindStatus", WAITING.equals(feedback.optString("status")) ? "1" : "0"));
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
