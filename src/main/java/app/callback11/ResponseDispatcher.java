/*
 * Routes one finished network response to a callback supplied by the caller, with the case chosen
 * by an integer fixed at construction. onResponse switches on callbackType, casts the stored
 * callback to the interface that case expects, and logs the body under a case-specific prefix.
 * Most cases then call a success method when resultCode is 1001 and an error method with the code
 * and message otherwise. A few cases first read the JSON body to pull out a result field, a
 * duration or a coupon. Both fields are final, so an instance dispatches the same way for its
 * whole life, and the type must match the callback's interface or the cast throws.
 */
package app.callback11;

import app.cloud.callback.CloudViewModel;
import app.cloud.callback.OrderCallback;
import app.device.DeviceJsonParser;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch7.CallbackDispatcher;
import app.feedback.FeedbackResultCallback;
import app.json.SafeJsonObject;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import app.zaldavo.CallbackAdapter;
import app.main.callback.ServerResponseCallback;
import app.callback.device.CountCallback;
import com.elvifen.module_add_device.view.ActivityCallbackDispatcher2;
import com.elvifen.module_add_device.view.ApiCallback;
import com.fenrofen.sdk.bean.CloudCouponInfo;
import com.dormelin.weeye.view.activity.message.AlarmImageFeedbackCallback;
import com.dormelin.weeye.view.activity.user.ResultCallback;
import com.dormelin.weeye.view.fragment.AiSummaryListCallback;
import com.dormelin.weeye.view.fragment.FoodReportCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs a server response and passes it to the callback selected by callbackType.
 */
public final class ResponseDispatcher implements NetworkClient {
    /**
     * Selects the branch in onResponse: 0 to 29 each have their own case, and any other value
     * takes the default branch.
     */
    public final int callbackType;
    /**
     * Held as Object and cast only inside onResponse, so a mismatch with callbackType shows up as
     * a ClassCastException when a response arrives, not at construction. A null callback passes
     * the cast and fails with a NullPointerException at the first method call made on it.
     */
    public final Object callback;
    /**
     * Callback comes first and the selector second, the reverse of how onResponse uses them; both
     * are stored as given.
     */
    public ResponseDispatcher(Object callback, int type) {
        this.callbackType = type;
        this.callback = callback;
    }
    public ResponseDispatcher(UserRequestManager context, Object callback, int type) {
        this.callbackType = type;
        this.callback = callback;
    }
/**
 * Reads resultCode, body, getJson() and getMessage() from the response. In every case the log call
 * runs before the callback, so the body is recorded even if the callback then throws.
 */
@Override
public final void onResponse(ResponseData data) {
        // Worked example: type 1 with resultCode 1001 logs under the getICCIDStatus prefix and
        // gives the caller only the result object turned back into text, not the whole body.
        switch (callbackType) {
case 0:
    {
        FeedbackResultCallback target = (FeedbackResultCallback) callback;
        // The prefix ends with the result code and a separator, so the log line reads prefix,
        // code, dashes, then the body passed to CommonHelper.appendAndLog with the class tag.
        StringBuilder builder = new StringBuilder("--->uploadProblemFeedback: ").append(data.resultCode)
                .append("---");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        // Only 1001 takes the success path here; every other code, whatever its value, goes to
        // onError with the code and the response message.
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    // Each block ends in break; without it control would fall into the next case and cast the same
    // callback to a different interface.
    break;
case 1:
    {
        ApiCallback target = (ApiCallback) callback;
        StringBuilder builder = new StringBuilder("--->getICCIDStatus: ").append(data.resultCode).append("--");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            // optSafeJSONObject reads the result key and its string form is what onSuccess
            // receives, so the raw body is not passed on in this case.
            target.onSuccess(data.getJson().optSafeJSONObject("result").toString());
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 2:
    {
        AlarmImageFeedbackCallback target = (AlarmImageFeedbackCallback) callback;
        StringBuilder builder = new StringBuilder("--->feedbackAlarmImage: ").append(data.resultCode)
                .append("--");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 3:
    {
        app.callback.device.TextCallback target = (app.callback.device.TextCallback) callback;
        // Unlike cases 0 to 2, this prefix carries no result code and the log tag is the literal
        // text tag, so the outcome shows only through the logged body.
        StringBuilder builder = new StringBuilder("--->setFeedPlanList: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 4:
    {
        SettingCallback target = (SettingCallback) callback;
        StringBuilder builder = new StringBuilder("--->setRotateEnable: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 5:
    {
        CountCallback target = (CountCallback) callback;
        StringBuilder builder = new StringBuilder("--->postValidateCodeNew:");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        // Both 1001 and 1004 parse the same JSON with JsonListParser.parseDurationSeconds and
        // report through onCode. Only other codes reach onFailure, which is this interface's error
        // method in place of onError.
        if (data.resultCode == 1001) {
            SafeJsonObject json = data.getJson();
            target.onCode(app.device.JsonListParser.parseDurationSeconds(json));
        } else if (data.resultCode == 1004) {
            SafeJsonObject json = data.getJson();
            target.onCode(app.device.JsonListParser.parseDurationSeconds(json));
        } else {
            target.onFailure(data.resultCode, data.getMessage());
        }
    }
    break;
case 6:
    {
        PtzTouchListener2 target = (PtzTouchListener2) callback;
        StringBuilder builder = new StringBuilder("--->setSoundDetection: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 7:
    {
        AiSummaryListCallback target = (AiSummaryListCallback) callback;
        StringBuilder builder = new StringBuilder("--->deleteHomeShareMessage: ").append(data.resultCode)
                .append("--");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            // onSuccess takes no argument here, so the body is not delivered on success; failures
            // go to onError2 in place of onError.
            target.onSuccess();
        } else {
            target.onError2(data.resultCode, data.getMessage());
        }
    }
    break;
case 8:
    {
        ParamSetCallback2 target = (ParamSetCallback2) callback;
        StringBuilder builder = new StringBuilder("--->setMarkMoon: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 9:
    {
        ParamSetCallback2 target = (ParamSetCallback2) callback;
        StringBuilder builder = new StringBuilder("--->setMarkTime: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 10:
    {
        CallbackDispatcher target = (CallbackDispatcher) callback;
        // Logs through FileLogger directly at level 4 with the body as a separate argument, in
        // place of building a prefix for CommonHelper.
        FileLogger.logWithLevel(4, "UserRequestManager", "--->getCloudCouponInfo: ", data.body);
        if (data.resultCode == 1001) {
            SafeJsonObject json = data.getJson();
            ArrayList<CloudCouponInfo> list = new ArrayList<>();
            // A null JSON object or a missing result key leaves the list empty, and nothing is
            // posted.
            if (json != null && json.has("result")) {
                JSONArray jsonArray = json.optSafeJSONArray("result");
                // Only the first array element is read: for a result holding two coupon objects,
                // the second is ignored. If the first element is not an object, the list stays
                // empty.
                if (jsonArray.length() > 0) {
                    JSONObject itemObj = jsonArray.optJSONObject(0);
                    if (itemObj != null) {
                        CloudCouponInfo info = new CloudCouponInfo();
                        // Each field comes from optString on the first element, so a missing
                        // coupon or productId key still yields an info object.
                        info.setCoupon(itemObj.optString("coupon"));
                        info.setProductId(itemObj.optString("productId"));
                        list.add(info);
                    }
                }
            }
            // The coupon goes to the CloudViewModel reached through getTarget(), which is cast at
            // that point and throws if the target has another type. This case reports through the
            // view model, not through an onSuccess or onError call.
            if (list.size() > 0) {
                CloudCouponInfo info = list.get(0);
                ((CloudViewModel) target.getTarget()).getCouponData().postValue(info);
            }
        } else {
            data.getMessage();
        }
    }
    break;
case 11:
    {
        app.callback.device.TextCallback target = (app.callback.device.TextCallback) callback;
        StringBuilder builder = new StringBuilder("--->setNewFeedPlan: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 12:
    {
        // BoolSettingCallback is used by cases 12, 14, 15, 16 and 20, which differ only in log
        // prefix and tag. Each passes the whole body to onSuccess on 1001.
        BoolSettingCallback target = (BoolSettingCallback) callback;
        StringBuilder builder = new StringBuilder("--->setHumanDetEnable: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 13:
    {
        app.callback.device.TextCallback target = (app.callback.device.TextCallback) callback;
        StringBuilder builder = new StringBuilder("--->setPtzMode: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 14:
    {
        BoolSettingCallback target = (BoolSettingCallback) callback;
        StringBuilder builder = new StringBuilder("--->setH265Enable: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 15:
    {
        BoolSettingCallback target = (BoolSettingCallback) callback;
        StringBuilder builder = new StringBuilder("--->setFlightLinkSirenEnable: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 16:
    {
        BoolSettingCallback target = (BoolSettingCallback) callback;
        StringBuilder builder = new StringBuilder("--->setMicroPhone: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 17:
    {
        FoodReportCallback target = (FoodReportCallback) callback;
        StringBuilder builder = new StringBuilder("--->getPetFoodDeliveryYear: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            SafeJsonObject json = data.getJson();
            // Delivers the result field as a string from optString in place of the whole body, so
            // the caller gets the field's text form.
            target.onSuccess(json.optString("result"));
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 18:
    {
        ParamSetCallback2 target = (ParamSetCallback2) callback;
        StringBuilder builder = new StringBuilder("--->setWatermarkSwitch: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 19:
    {
        OnvifSettingCallback target = (OnvifSettingCallback) callback;
        StringBuilder builder = new StringBuilder("--->setPolygonRoi: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 20:
    {
        BoolSettingCallback target = (BoolSettingCallback) callback;
        StringBuilder builder = new StringBuilder("--->setFlightLightStatus: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 21:
    {
        // The body goes unchanged to onSuccess on 1001; every other code reaches onError with the
        // code and message.
        ScheduleCallback target = (ScheduleCallback) callback;
        StringBuilder builder = new StringBuilder("--->setRgbLightTiming: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 22:
    {
        app.callback.device.TextCallback target = (app.callback.device.TextCallback) callback;
        StringBuilder builder = new StringBuilder("--->setFollowBabyEnable: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 23:
    {
        OrderCallback target = (OrderCallback) callback;
        // Logged through FileLogger at level 4 like cases 10 and 25, and the full body is what
        // onSuccess receives.
        FileLogger.logWithLevel(4, "UserRequestManager", "--->serviceBindDevice: ", data.body);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 24:
    {
        CallbackAdapter target = (CallbackAdapter) callback;
        StringBuilder builder = new StringBuilder("--->remindCustomer: ").append(data.resultCode).append("--");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            // On 1001 the caller gets the constant text success, not the body; other codes go to
            // onError2 with the code and message.
            target.onData("success");
        } else {
            target.onError2(data.resultCode, data.getMessage());
        }
    }
    break;
case 25:
    {
        ResultCallback target = (ResultCallback) callback;
        FileLogger.logWithLevel(4, "UserRequestManager", "--->authorizedLogin: ", data.body);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 26:
    {
        ParamSetCallback2 target = (ParamSetCallback2) callback;
        StringBuilder builder = new StringBuilder("--->setSdMaxDays: ");
        CommonHelper.appendAndLog(data.body, "tag", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
case 27:
    {
        ServerResponseCallback target = (ServerResponseCallback) callback;
        StringBuilder builder = new StringBuilder("--->getCustomerAdvert: ").append(data.resultCode)
                .append("---");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            // onSuccess runs only when the body has a result key, so a 1001 response without one
            // produces a log line and no callback call.
            if (data.getJson().has("result")) {
                // getJson() is called a second time here to read the result object, whose string
                // form is passed to onSuccess.
                target.onSuccess(data.getJson().optSafeJSONObject("result").toString());
            }
        } else {
            data.getMessage();
        }
    }
    break;
case 28:
    {
        ActivityCallbackDispatcher2 target = (ActivityCallbackDispatcher2) callback;
        StringBuilder builder = new StringBuilder("--->addDeviceServerSendToken: ").append(data.resultCode)
                .append("--");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            // Success is reported with an empty string; the body reaches only the log.
            target.onSuccess("");
        } else {
            data.getMessage();
        }
    }
    break;
case 29:
    {
        app.callback.device.TextCallback target = (app.callback.device.TextCallback) callback;
        StringBuilder builder = new StringBuilder("--->setSpeakVolume: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
default:
    {
        // Every callbackType from 30 upward, and every negative one, lands here. The callback must
        // then implement TextCallback, as the case 15 callback does.
        app.callback.device.TextCallback target = (app.callback.device.TextCallback) callback;
        // This prefix and tag are the same ones case 15 uses, so a log line carrying them may come
        // from type 15 or from any type that falls through to this branch.
        StringBuilder builder = new StringBuilder("--->setFlightLinkSirenEnable: ");
        CommonHelper.appendAndLog(data.body, "UserRequestManager", builder);
        // Same 1001 split as the numbered text cases: the full body on success, the code and
        // message otherwise.
        if (data.resultCode == 1001) {
            target.onSuccess(data.body);
        } else {
            target.onError(data.resultCode, data.getMessage());
        }
    }
    break;
}
    }
}
