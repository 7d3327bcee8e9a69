/*
 * Turns HTTP responses into TextCallback results. Each instance carries an id that fixes which
 * request it answers, which log line it writes and what part of the reply is passed on. A
 * resultCode of 1001 is success; any other code goes to onError with the response message. Success
 * payloads vary by id: the raw body, the "result" string, the first element of the "result" array,
 * or the re-serialised JSON.
 */
package app.callback11;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonArray;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

public final class ResultDispatcher2 implements NetworkClient {
    public final int id;
    public final TextCallback callback;

    public ResultDispatcher2(int i, TextCallback textCallback) {
        this.id = i;
        this.callback = textCallback;
    }

    /**
     * The UserRequestManager argument is not kept; this constructor only differs in argument order
     * from the one above.
     */
    public ResultDispatcher2(UserRequestManager userRequestManager, TextCallback textCallback, int i) {
        this.id = i;
        this.callback = textCallback;
    }

    @Override // app.fenrofen.http.NetworkClient
    public final void onResponse(ResponseData responseData) {
        String str;
        // id tells which request this response answers
        switch (this.id) {
            case 0:
                StringBuilder append = new StringBuilder("--->playCrySootheMusic: ");
                // Logs the prefix together with the body under the given tag before the result
                // code is checked, so failed replies are logged too.
                CommonHelper.appendAndSend(responseData.body, "tag", append);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 1:
                StringBuilder append2 = new StringBuilder("--->getHuntAlbListInfo: url--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append2);
                if (responseData.resultCode == 1001) {
                    // Only the "result" member is passed on, as a string; the rest of the reply is
                    // dropped.
                    this.callback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 2:
                StringBuilder append3 = new StringBuilder("--->getHuntList: url--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append3);
                // The failure test comes first here because success needs extra parsing, which
                // then runs unnested.
                if (responseData.resultCode != 1001) {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
                try {
                    // Only the first element of the "result" array is returned, as text. For
                    // example, [{"a":1},{"b":2}] yields {"a":1}, and an empty array yields "".
                    SafeJsonArray optSafeJSONArray = responseData.getJson().optSafeJSONArray("result");
                    str = optSafeJSONArray.length() > 0 ? optSafeJSONArray.get(0).toString() : "";
                } catch (Exception e) {
                    // Any exception in reading the array is rethrown unchecked from onResponse, so
                    // the callback gets neither onSuccess nor onError.
                    throw new RuntimeException(e);
                }
                // The chosen element is logged again on its own before being passed on.
                FileLogger.logWarn("UserRequestManager", "--->getHuntList: r--" + str);
                this.callback.onSuccess(str);
                return;
            case 3:
                // This log line also records resultCode ahead of the body, unlike most cases.
                StringBuilder append4 = new StringBuilder("--->uploadAppLog: ").append(responseData.resultCode).append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append4);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 4:
                StringBuilder append5 = new StringBuilder("--->setPolygonRoi: ");
                CommonHelper.appendAndSend(responseData.body, "tag", append5);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 5:
                // No log line for this id; the reply is only split on 1001.
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 6:
                StringBuilder append6 = new StringBuilder("--->getBabyVoiceList: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append6);
                if (responseData.resultCode == 1001) {
                    // The parsed JSON is written back out as a string, not the raw body text, so
                    // its formatting may differ from what the server sent.
                    this.callback.onSuccess(responseData.getJson().toString());
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 7:
                StringBuilder append7 = new StringBuilder("--->getSDCardInfo--IOT: ");
                CommonHelper.appendAndSend(responseData.body, "tag", append7);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 8:
                StringBuilder append8 = new StringBuilder("--->getAiProjects: ").append(responseData.resultCode).append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append8);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 9:
                StringBuilder append9 = new StringBuilder("--->getMrdaMovementData: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append9);
                if (responseData.resultCode == 1001) {
                    // Like ids 1, 12 and 13: only "result" is passed on.
                    this.callback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 10:
                // Same handling as id 5: no logging, and the raw body on success.
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 11:
                // This one logs resultCode as well, like ids 3 and 8.
                StringBuilder append10 = new StringBuilder("--->setAddResult: ").append(responseData.resultCode).append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append10);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 12:
                StringBuilder append12 = new StringBuilder("--->getMrdaSleepWeekData: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append12);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 13:
                StringBuilder append13 = new StringBuilder("--->getMrdaMovementWeekData: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append13);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            // The week overview's reader takes the whole reply ("result" and "indicatorResults").
            case 14:
                // Logged under the same tag as the other week-data requests.
                StringBuilder append14 = new StringBuilder("--->getMrdaOverviewWeekData: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", append14);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            // Any id outside 0 to 14 lands here and is handled as the refreshProperty response.
            default:
                // refreshProperty logs under the "tag" tag, like ids 0, 4 and 7.
                StringBuilder append11 = new StringBuilder("--->refreshProperty:");
                CommonHelper.appendAndSend(responseData.body, "tag", append11);
                if (responseData.resultCode == 1001) {
                    this.callback.onSuccess(responseData.body);
                    return;
                } else {
                    this.callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
        }
    }
}
