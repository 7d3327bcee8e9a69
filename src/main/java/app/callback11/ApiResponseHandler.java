/*
 * Turns network replies and SDK request results into calls on one TextCallback. The integer type
 * given at construction picks a branch in onResponse. Each branch may write a log line, then
 * checks the reply's result code: 1001 leads to onSuccess, and any other code goes to onError with
 * the reply's message. Branches differ only in what they log and in what string they give
 * onSuccess: the whole body, the "result" entry read as text, the "result" object serialized back
 * to JSON, or a value nested inside it. accept handles the other path, where an SDK RequestResult
 * arrives instead of a ResponseData.
 */
package app.callback11;

import com.fenrofen.sdk.bean.RequestResult;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

import app.callback.device.TextCallback;

/**
 * Implements both NetworkClient and ValueConsumer, so one object can be handed to the HTTP layer
 * or to an SDK call, and both paths report to the same callback.
 */
public final class ApiResponseHandler implements NetworkClient, ValueConsumer {
    /**
     * Branch selector for onResponse, fixed at construction. Values 0 to 16 and 18 to 28 have
     * their own case. 17, negative values and values above 28 all fall to the default branch.
     */
    public final int type;
    /**
     * Receiver of every outcome. Each call to onResponse or accept ends in exactly one onSuccess
     * or onError on it, because every branch returns right after that single call.
     */
    public final TextCallback callback;

    /**
     * Takes the branch number first. The other constructor takes the same two values in the
     * opposite order, after a leading argument that it does not keep.
     */
    public ApiResponseHandler(int type, TextCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onResponse(ResponseData data) {
        // Holds the string handed to onSuccess in the branches that extract a value from the JSON
        // instead of passing the body through.
        String optString;
        switch (type) {
            case 0:
                StringBuilder sb = new StringBuilder("--->getMrdaMonitorData: ");
                // The builder already holds the request label, and the body and a log tag go to
                // CommonHelper.appendAndSend with it. Most later branches repeat this with a
                // different label and tag.
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb);
                int resultCode = data.resultCode;
                TextCallback callback1 = callback;
                // 1001 is the only code treated as success, here and in every other branch. For
                // example, a reply with code 1001 delivers the text read from its "result" entry.
                // Any other code is delivered to onError as is, along with getMessage().
                if (resultCode == 1001) {
                    optString = data.getJson().optString("result");
                    callback1.onSuccess(optString);
                    return;
                }
                callback1.onError(resultCode, data.getMessage());
                return;
            case 1:
                StringBuilder sb2 = new StringBuilder("--->getMrdaOverviewData: ");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb2);
                int resultCode2 = data.resultCode;
                TextCallback callback2 = callback;
                if (resultCode2 == 1001) {
                    optString = data.getJson().optString("result");
                    callback2.onSuccess(optString);
                    return;
                }
                callback2.onError(resultCode2, data.getMessage());
                return;
            case 2:
                StringBuilder sb3 = new StringBuilder("--->getVoicePetMailList: ");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb3);
                int resultCode3 = data.resultCode;
                TextCallback callback3 = callback;
                if (resultCode3 == 1001) {
                    // Unlike branches 0 and 1, "result" is read as an object and turned back into
                    // JSON text, so the callback gets a JSON string rather than a plain value.
                    // Branches 8, 15 and 19 do the same.
                    optString = data.getJson().optSafeJSONObject("result").toString();
                    callback3.onSuccess(optString);
                    return;
                }
                callback3.onError(resultCode3, data.getMessage());
                return;
            case 3:
                // Writes no log line. On success the raw body is passed through unchanged, as in
                // branches 11, 12 and 21.
                int resultCode4 = data.resultCode;
                TextCallback callback4 = callback;
                if (resultCode4 == 1001) {
                    callback4.onSuccess(data.body);
                    return;
                } else {
                    callback4.onError(resultCode4, data.getMessage());
                    return;
                }
            case 4:
                StringBuilder sb4 = new StringBuilder("--->getSimInfo: url--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb4);
                int resultCode5 = data.resultCode;
                TextCallback callback5 = callback;
                if (resultCode5 == 1001) {
                    optString = data.getJson().optString("result");
                    callback5.onSuccess(optString);
                    return;
                }
                callback5.onError(resultCode5, data.getMessage());
                return;
            case 5:
                StringBuilder sb5 = new StringBuilder("--->addRoom:");
                // Logs under the tag "tag" instead of "UserRequestManager", as do branches 10, 16,
                // 18, 23, 25 and 26.
                CommonHelper.appendAndSend(data.body, "tag", sb5);
                int resultCode6 = data.resultCode;
                TextCallback callback6 = callback;
                if (resultCode6 == 1001) {
                    SafeJsonObject json = data.getJson();
                    // The only branch that checks getJson() for null. In that case onSuccess gets
                    // an empty string; otherwise it gets the roomID string read from inside the
                    // "result" object.
                    callback6.onSuccess(json != null ? json.optSafeJSONObject("result").optString("roomID") : "");
                    return;
                }
                callback6.onError(resultCode6, data.getMessage());
                return;
            case 6:
                StringBuilder sb7 = new StringBuilder("--->webRequestOld:");
                // Puts the numeric result code into the log prefix before the body. For a
                // successful reply the prefix reads "--->webRequestOld:1001--". Branches 8, 9, 13,
                // 14, 15, 19, 22, 27, 28 and the default branch do the same.
                sb7.append(data.resultCode);
                sb7.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb7);
                int resultCode8 = data.resultCode;
                TextCallback callback8 = callback;
                if (resultCode8 == 1001) {
                    // The whole body reaches the caller, so any parsing of it happens on the
                    // callback side.
                    callback8.onSuccess(data.body);
                    return;
                } else {
                    callback8.onError(resultCode8, data.getMessage());
                    return;
                }
            case 7:
                // Logs through FileLogger directly rather than the builder helper, passing level 4
                // with the label and body.
                FileLogger.logWithLevel(4, "UserRequestManager", "--->setAlarmStatus: ", data.body);
                int resultCode9 = data.resultCode;
                TextCallback callback9 = callback;
                if (resultCode9 == 1001) {
                    // Success carries no data here: the callback receives an empty string, so it
                    // only signals completion.
                    callback9.onSuccess("");
                    return;
                } else {
                    callback9.onError(resultCode9, data.getMessage());
                    return;
                }
            case 8:
                StringBuilder sb8 = new StringBuilder("--->getTrafficReminder: ");
                sb8.append(data.resultCode);
                sb8.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb8);
                int resultCode10 = data.resultCode;
                TextCallback callback10 = callback;
                if (resultCode10 == 1001) {
                    optString = data.getJson().optSafeJSONObject("result").toString();
                    callback10.onSuccess(optString);
                    return;
                }
                callback10.onError(resultCode10, data.getMessage());
                return;
            case 9:
                // Branches 9 and 28 are identical, down to the log label, so either type value
                // gives the same result.
                StringBuilder sb9 = new StringBuilder("--->trialDiscounts: ");
                sb9.append(data.resultCode);
                sb9.append("---");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb9);
                int resultCode11 = data.resultCode;
                TextCallback callback11 = callback;
                if (resultCode11 == 1001) {
                    callback11.onSuccess(data.body);
                    return;
                } else {
                    callback11.onError(resultCode11, data.getMessage());
                    return;
                }
            case 10:
                StringBuilder sb10 = new StringBuilder("--->getDeviceAlarmPush");
                CommonHelper.appendAndSend(data.body, "tag", sb10);
                int resultCode12 = data.resultCode;
                TextCallback callback12 = callback;
                if (resultCode12 == 1001) {
                    optString = data.getJson().optString("result");
                    callback12.onSuccess(optString);
                    return;
                }
                callback12.onError(resultCode12, data.getMessage());
                return;
            case 11:
                // Identical to branch 12: no logging, and the raw body on success.
                int resultCode13 = data.resultCode;
                TextCallback callback13 = callback;
                if (resultCode13 == 1001) {
                    callback13.onSuccess(data.body);
                    return;
                }
                callback13.onError(resultCode13, data.getMessage());
                return;
            case 12:
                int resultCode14 = data.resultCode;
                TextCallback callback14 = callback;
                if (resultCode14 == 1001) {
                    callback14.onSuccess(data.body);
                    return;
                }
                callback14.onError(resultCode14, data.getMessage());
                return;
            case 13:
                StringBuilder sb11 = new StringBuilder("--->getApnInfo: ");
                sb11.append(data.resultCode);
                sb11.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb11);
                int resultCode15 = data.resultCode;
                TextCallback callback15 = callback;
                if (resultCode15 == 1001) {
                    // "result" may hold any JSON value here, so opt() is used and whatever it
                    // returns is converted with toString(). If opt returns null, the callback gets
                    // an empty string. getJson() is called twice on this path.
                    optString = data.getJson().opt("result") != null ? data.getJson().opt("result").toString() : "";
                    callback15.onSuccess(optString);
                    return;
                }
                callback15.onError(resultCode15, data.getMessage());
                return;
            case 14:
                StringBuilder sb12 = new StringBuilder("--->webRequest:");
                sb12.append(data.resultCode);
                sb12.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb12);
                int resultCode16 = data.resultCode;
                TextCallback callback16 = callback;
                if (resultCode16 == 1001) {
                    callback16.onSuccess(data.body);
                    return;
                } else {
                    callback16.onError(resultCode16, data.getMessage());
                    return;
                }
            case 15:
                StringBuilder sb13 = new StringBuilder("--->getDeviceStatus: ");
                sb13.append(data.resultCode);
                sb13.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb13);
                int resultCode17 = data.resultCode;
                TextCallback callback17 = callback;
                if (resultCode17 == 1001) {
                    optString = data.getJson().optSafeJSONObject("result").toString();
                    callback17.onSuccess(optString);
                    return;
                }
                callback17.onError(resultCode17, data.getMessage());
                return;
            case 16:
                StringBuilder sb14 = new StringBuilder("--->startPTZ:");
                // Passes the raw body through on success, as do branches 18, 25 and 26, which are
                // built the same way.
                CommonHelper.appendAndSend(data.body, "tag", sb14);
                int resultCode18 = data.resultCode;
                TextCallback callback18 = callback;
                if (resultCode18 == 1001) {
                    callback18.onSuccess(data.body);
                    return;
                } else {
                    callback18.onError(resultCode18, data.getMessage());
                    return;
                }
            case 18:
                StringBuilder sb16 = new StringBuilder("--->getDeviceFirmwareVersion:");
                CommonHelper.appendAndSend(data.body, "tag", sb16);
                int resultCode19 = data.resultCode;
                TextCallback callback19 = callback;
                if (resultCode19 == 1001) {
                    callback19.onSuccess(data.body);
                    return;
                } else {
                    callback19.onError(resultCode19, data.getMessage());
                    return;
                }
            case 19:
                StringBuilder sb17 = new StringBuilder("--->getVlogList: ");
                sb17.append(data.resultCode);
                sb17.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb17);
                int resultCode20 = data.resultCode;
                TextCallback callback20 = callback;
                if (resultCode20 == 1001) {
                    optString = data.getJson().optSafeJSONObject("result").toString();
                    callback20.onSuccess(optString);
                    return;
                }
                callback20.onError(resultCode20, data.getMessage());
                return;
            case 20:
                StringBuilder sb18 = new StringBuilder("--->getDeviceTypeInfoBySn: ");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb18);
                int resultCode21 = data.resultCode;
                TextCallback callback21 = callback;
                if (resultCode21 == 1001) {
                    optString = data.getJson().optString("result");
                    callback21.onSuccess(optString);
                    return;
                }
                callback21.onError(resultCode21, data.getMessage());
                return;
            case 21:
                int resultCode22 = data.resultCode;
                TextCallback callback22 = callback;
                if (resultCode22 == 1001) {
                    callback22.onSuccess(data.body);
                    return;
                } else {
                    callback22.onError(resultCode22, data.getMessage());
                    return;
                }
            case 22:
                StringBuilder sb19 = new StringBuilder("--->jingle4Unbind: ");
                sb19.append(data.resultCode);
                sb19.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb19);
                int resultCode23 = data.resultCode;
                TextCallback callback23 = callback;
                if (resultCode23 == 1001) {
                    callback23.onSuccess(data.body);
                    return;
                } else {
                    callback23.onError(resultCode23, data.getMessage());
                    return;
                }
            case 23:
                StringBuilder sb20 = new StringBuilder("--->setIotProperty:");
                CommonHelper.appendAndSend(data.body, "tag", sb20);
                int resultCode24 = data.resultCode;
                TextCallback callback24 = callback;
                if (resultCode24 == 1001) {
                    callback24.onSuccess(data.body);
                    return;
                } else {
                    // On failure this branch also writes a warning containing the message before
                    // reporting. It reads data.resultCode again, which holds the same value as
                    // resultCode24.
                    FileLogger.logWarn("tag", "--->errormessage:" + data.getMessage());
                    callback24.onError(data.resultCode, data.getMessage());
                    return;
                }
            case 24:
                // Logs directly through FileLogger at level 4, like branch 7, but passes the whole
                // body on success instead of an empty string.
                FileLogger.logWithLevel(4, "UserRequestManager", "--->trialServerPackage: ", data.body);
                int resultCode25 = data.resultCode;
                TextCallback callback25 = callback;
                if (resultCode25 == 1001) {
                    callback25.onSuccess(data.body);
                    return;
                } else {
                    callback25.onError(resultCode25, data.getMessage());
                    return;
                }
            case 25:
                StringBuilder sb21 = new StringBuilder("--->addDeviceToRoom:");
                CommonHelper.appendAndSend(data.body, "tag", sb21);
                int resultCode26 = data.resultCode;
                TextCallback callback26 = callback;
                if (resultCode26 == 1001) {
                    callback26.onSuccess(data.body);
                    return;
                } else {
                    callback26.onError(resultCode26, data.getMessage());
                    return;
                }
            case 26:
                StringBuilder sb15 = new StringBuilder("--->getS3Token: ");
                CommonHelper.appendAndSend(data.body, "tag", sb15);
                int resultCode27 = data.resultCode;
                TextCallback callback27 = callback;
                if (resultCode27 == 1001) {
                    callback27.onSuccess(data.body);
                    return;
                } else {
                    callback27.onError(resultCode27, data.getMessage());
                    return;
                }
            case 27:
                StringBuilder sb22 = new StringBuilder("--->getUserLabelAndConfig: ");
                sb22.append(data.resultCode);
                sb22.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb22);
                int resultCode28 = data.resultCode;
                TextCallback callback28 = callback;
                if (resultCode28 == 1001) {
                    callback28.onSuccess(data.body);
                    return;
                } else {
                    callback28.onError(resultCode28, data.getMessage());
                    return;
                }
            case 28:
                StringBuilder sb23 = new StringBuilder("--->trialDiscounts: ");
                sb23.append(data.resultCode);
                sb23.append("---");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb23);
                int resultCode29 = data.resultCode;
                TextCallback callback29 = callback;
                if (resultCode29 == 1001) {
                    callback29.onSuccess(data.body);
                    return;
                } else {
                    callback29.onError(resultCode29, data.getMessage());
                    return;
                }
            default:
                // Reached for type 17 and for any value outside the listed cases. It logs with the
                // updateAiProjects label and passes the body through on success.
                StringBuilder sb24 = new StringBuilder("--->updateAiProjects: ");
                sb24.append(data.resultCode);
                sb24.append("--");
                CommonHelper.appendAndSend(data.body, "UserRequestManager", sb24);
                int resultCode30 = data.resultCode;
                TextCallback callback30 = callback;
                if (resultCode30 == 1001) {
                    callback30.onSuccess(data.body);
                    return;
                } else {
                    callback30.onError(resultCode30, data.getMessage());
                    return;
                }
        }
    }

    @Override
    public void accept(Object t) {
        // The cast expects the caller to deliver a RequestResult. Any other object throws
        // ClassCastException here, before the callback is reached.
        RequestResult result = (RequestResult) t;
        if (result.isSuccess()) {
            callback.onSuccess(result.getResult());
            return;
        }
        // SDK results carry no numeric code, so a failure is always reported as -1 with the SDK's
        // error text. Success passes getResult() straight to onSuccess.
        callback.onError(-1, result.getErrorMsg());
    }

    /**
     * The UserRequestManager argument is not stored; only the callback and type are kept.
     */
    public ApiResponseHandler(UserRequestManager moduleContext, TextCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

}
