/*
 * Routes one network response to a text listener, using the request type fixed at construction to
 * choose a log call and what part of the response to pass on. The client calls onResponse; each
 * branch logs the body, then checks the result code and calls either onSuccess or onError on the
 * listener, exactly once, before returning. Success payloads are one of three forms: the raw body
 * text, the serialized "result" object (or a value inside it), or a fixed fallback string. The
 * handler keeps no state beyond its two final fields, so one instance can serve repeated responses
 * for the same request type.
 */
package app.callback11;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.device.Logger2;
import app.json.SafeJsonObject;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

/**
 * Passes a request's response on to the listener; the request type picks the log line
 * and which part of the response is handed over. Result code 1001 counts as success.
 */
public final class ApiResponseHandler3 implements NetworkClient {

    /**
     * Selects the switch branch in onResponse; values 0 to 28 have their own branch, and any other
     * value, negatives included, takes the default branch.
     */
    public final int requestType;
    /**
     * Receives the single onSuccess or onError call made for each response.
     */
    public final TextCallback listener;

    /**
     * Stores the request type and listener as given; nothing is checked, so any int is accepted
     * and is handled later by the default branch if it has no case.
     */
    public ApiResponseHandler3(int requestType, TextCallback listener) {
        this.requestType = requestType;
        this.listener = listener;
    }

    @Override
    public final void onResponse(ResponseData response) {
        // The switch is on the field rather than on anything in the response, so the same response
        // body is treated differently depending on which request this handler was built for.
        switch (this.requestType) {
            case 0:
                // The log call runs before the result check, so failed responses are logged too,
                // with their body, not just successful ones.
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->getPresetPointOssToken: "));
                // Only the exact value 1001 counts as success; any other code, including other
                // values near it, goes to onError.
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    // The error path passes the numeric result code and the response's message
                    // text, never the body, so callers that need the body must succeed.
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 1:
                // Cases 1, 9, 16 and 19 log nothing and hand the raw body to onSuccess on success.
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 2:
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->postImgValidateCodeNew:"));
                if (response.resultCode == 1001) {
                    // Unlike the raw-body cases, this success path parses the body, takes the
                    // "result" object and serializes it back to text, so the listener receives
                    // only that inner object rather than the whole envelope.
                    this.listener.onSuccess(response.getJson().optSafeJSONObject("result").toString());
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 3:
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->stopPTZ:"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 4:
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->setSdRecordType: "));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 5:
                // From here on several cases log under the tag "UserRequestManager" instead of
                // "tag"; the tag is just the second argument and does not change how the result is
                // handled.
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->unbindWirelessChime: "));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 6:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->uploadPetVoiceMail: "));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.getJson().optSafeJSONObject("result").toString());
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 7:
                // Cases 7, 12, 25 and 27 use Logger2.log with level argument 4, passing the prefix
                // and the body as separate arguments instead of a prefilled StringBuilder.
                Logger2.log(4, "UserRequestManager", "--->closeOrder: ", response.body);
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 8:
                // Here the result code is appended to the prefix before the body is added; for
                // example, a code of 500 builds "--->deleteCloudVideoByDay: 500--" as the text
                // passed with the body.
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->deleteCloudVideoByDay: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 9:
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 10:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->get4GDeviceFlowV3: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.getJson().optSafeJSONObject("result").toString());
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 11:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->getStoreUrl: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 12:
                Logger2.log(4, "UserRequestManager", "--->capturePaymentOrder: ", response.body);
                if (response.resultCode == 1001) {
                    // The parsed JSON is held in a local so it can be null-checked once before
                    // reading from it.
                    SafeJsonObject json = response.getJson();
                    // When getJson returns null, success is still reported but with an empty
                    // string; otherwise the "orderNum" value inside "result" is sent, with ""
                    // passed as its fallback.
                    this.listener.onSuccess(json != null ? json.optSafeJSONObject("result").optString("orderNum", "") : "");
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 13:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->getAlarmVoiceList: "));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.getJson().optSafeJSONObject("result").toString());
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 14:
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->startPTZ:"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 15:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->bindWirelessChime: "));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 16:
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 17:
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->upgradeDevice--IOT:"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 18:
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->SDCardFormat--IOT: "));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 19:
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 20:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->updateAiPassword: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 21:
                CommonHelper.appendAndSend(response.body, "tag", new StringBuilder("--->getConfigurations: "));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 22:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->getHuntAlbDelete: url--"));
                if (response.resultCode == 1001) {
                    // This success path sends the "result" value read with optString straight from
                    // the top-level JSON, rather than the serialized "result" object used by cases
                    // 2, 6, 10 and 13.
                    this.listener.onSuccess(response.getJson().optString("result"));
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 23:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->openAiSearch: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 24:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->deleteCloudVideo: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 25:
                Logger2.log(4, "UserRequestManager", "--->activityCheck: ", response.body);
                if (response.resultCode == 1001) {
                    SafeJsonObject json2 = response.getJson();
                    // Same null handling as case 12: an empty string is reported as success when
                    // no JSON is available, otherwise "orderNum" from inside "result".
                    this.listener.onSuccess(json2 != null ? json2.optSafeJSONObject("result").optString("orderNum", "") : "");
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 26:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->getDiscountsInfo: ").append(response.resultCode).append("---"));
                if (response.resultCode == 1001) {
                    // The key check picks between two success payloads: with "result" present, the
                    // "saleList" array inside it is serialized and sent.
                    if (response.getJson().has("result")) {
                        this.listener.onSuccess(response.getJson().optSafeJSONObject("result").optSafeJSONArray("saleList").toString());
                        return;
                    } else {
                        // Without a "result" key the listener still gets success, with the text of
                        // an empty JSON array, so callers parsing an array never see an empty
                        // string here.
                        this.listener.onSuccess("[]");
                        return;
                    }
                }
                // Reached only when the code is not 1001, because both success branches above
                // return; for example, type 26 with code 2000 skips the inner check and reports
                // onError(2000, message).
                this.listener.onError(response.resultCode, response.getMessage());
                return;
            case 27:
                Logger2.log(4, "UserRequestManager", "--->trialServerPackage: ", response.body);
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            case 28:
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->reportError: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.body);
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
            default:
                // Any request type without its own case lands here and is logged with the
                // getPromotion prefix, then succeeds with the top-level "result" text read through
                // optString.
                CommonHelper.appendAndSend(response.body, "UserRequestManager", new StringBuilder("--->getPromotion: ").append(response.resultCode).append("--"));
                if (response.resultCode == 1001) {
                    this.listener.onSuccess(response.getJson().optString("result"));
                    return;
                } else {
                    this.listener.onError(response.resultCode, response.getMessage());
                    return;
                }
        }
    }

    /**
     * Takes the listener before the request type, the reverse of the other constructor's order;
     * both constructors set the same two fields to the same values.
     */
    public ApiResponseHandler3(UserRequestManager moduleContext, TextCallback listener, int requestType) {
        this.requestType = requestType;
        this.listener = listener;
    }
}
