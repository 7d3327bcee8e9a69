/*
 * Routes one network reply to the callback of whichever request created this handler. The
 * constructor stores an integer type in fox and the callback in compass. onResponse then switches
 * on fox, casts compass to the interface that branch expects, logs the body and treats resultCode
 * 1001 as success. On success, many branches either parse the JSON "result" field into a bean
 * through GsonUtil or pass the raw body or "result" string along. On any other code, most branches
 * forward the code and message to an error method. A few branches do more: checking a decrypted
 * device token, rewriting the user account field, and feeding alarm summaries into a fragment.
 */
package app.callback11;

import app.callback.device.ObjectCallback;

import android.text.TextUtils;
import android.util.Base64;

import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.AiSummary;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.bean.CustomAiInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;
import com.fenrofen.sdk.bean.IoTDeviceBindingInfo;
import com.fenrofen.sdk.bean.OperationActivityInfo;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.dormelin.weeye.view.activity.device.ActivityActionListener;
import com.dormelin.weeye.view.activity.device.DeviceRequestCallback;
import com.dormelin.weeye.view.activity.setting.AiSettingViewModel;
import com.dormelin.weeye.view.activity.setting.SettingDataCallback;
import com.dormelin.weeye.view.activity.user.ResultCallback;
import com.dormelin.weeye.view.fragment.SleepWeekDataCallback;
import com.dormelin.weeye.view.fragment.AiSummaryListCallback;
import com.dormelin.weeye.view.fragment.OrderFragmentCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;


import app.zaldavo.CallbackAdapter;
import app.zaldavo.EventHandler;

import app.feedback.TopicDetailCallback;

import app.account.TransferReceiveCallback;

import app.device.SdkUtils;
import app.device.DeviceJsonParser;
import device.JsonListParser;
import app.device.FileLogger;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetworkClient so an instance can be given to the request layer and receive the reply
 * through onResponse. Each instance serves the single request type fixed in its final fox field at
 * construction.
 */
public final class ApiResponseHandler2 implements NetworkClient {

    // Selects which request's callback handles the response
    public final int fox;
    /**
     * Held as Object so one class can serve every request type; onResponse casts it to the
     * interface the current fox branch needs.
     */
    public final Object compass;

    /**
     * type picks the branch in onResponse, and callback must be an instance of the type that
     * branch casts to, or onResponse throws ClassCastException when the reply arrives.
     */
    public ApiResponseHandler2(int type, Object owner, Object callback) {
        fox = type;
        compass = callback;
    }

    /**
     * Every branch ends in return, so no case falls through into the next. A fox value with no
     * case label, including any negative value, lands in the default branch, which expects a
     * ResultCallbackDispatcher.
     */
    @Override
    public final void onResponse(ResponseData response) {
        switch (fox) {
            case 0:
                {
                    ObjectCallback callback = (ObjectCallback) compass;
                    // The log prefix carries the result code, so for a 1001 reply the builder
                    // already holds "--->checkAppVersion1: 1001--" before logResponse receives it.
                    StringBuilder builder = new StringBuilder("--->checkAppVersion1: ").append(response.resultCode)
                            .append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        JSONObject json = response.getJson();
                        // A missing JSON body is passed to onData as null rather than reported
                        // as an error, so the callback has to accept null.
                        callback.onData(json != null
                                ? (AppUpdateVersion1) GsonUtil.fromJsonWithType(json.optString("result"), new AppUpdateVersionToken())
                                : null);
                    } else {
                        callback.onError2(code, response.getMessage());
                    }
                    return;
                }
            case 1:
                {
                    ListCallback callback = (ListCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getHomeShareMessages: ").append(response.resultCode)
                            .append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        // The "result" array is turned back into text and parsed with a type token
                        // into an ArrayList; a non-1001 code goes to onFailure instead of onList.
                        callback.onList((ArrayList) GsonUtil.fromJsonWithType(
                                response.getJson().optSafeJSONArray("result").toString(), new FamilyShareListToken()));
                    } else {
                        callback.onFailure(code, response.getMessage());
                    }
                    return;
                }
            case 2:
                {
                    ActivityActionListener listener = (ActivityActionListener) compass;
                    FileLogger.logWithLevel(4, "UserRequestManager", "--->getOperationActivity: ",
                            response.resultCode + "---" + response.body);
                    if (response.resultCode == 1001) {
                        // On a 1001 reply the listener always gets an object: a parsed one when
                        // "result" exists, or a fresh empty OperationActivityInfo when it does
                        // not.
                        if (response.getJson().has("result")) {
                            SafeJsonObject result = response.getJson().optSafeJSONObject("result");
                            OperationActivityInfo info = (OperationActivityInfo) GsonUtil.fromJsonWithType(result.toString(),
                                    new OperationActivityInfoType());
                            // Gson first maps the raw JSON into info; when packageInfo is present,
                            // that field is replaced with the value built by parseServicePackage,
                            // so the parser's output wins over the plain mapping.
                            if (result.has("packageInfo")) {
                                info.setPackageInfo(app.device.JsonListParser.parseServicePackage(result.optSafeJSONObject("packageInfo"), null, "", ""));
                            }
                            listener.dispatchOperation(info);
                        } else {
                            listener.dispatchOperation(new OperationActivityInfo());
                        }
                    } else {
                        // On a non-1001 reply this branch calls no listener method; only the
                        // message is read.
                        response.getMessage();
                    }
                    return;
                }
            case 3:
                {
                    app.callback.device.AiSummaryCallback callback = (app.callback.device.AiSummaryCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getAiSummaryDesc: ").append(response.resultCode)
                            .append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    if (response.resultCode == 1001) {
                        // The "result" field is read as a string and parsed into an AiSummary with
                        // a type token; failures reach no callback method.
                        callback.onSummary((AiSummary) GsonUtil.fromJsonWithType(response.getJson().optString("result"),
                                new AiSummaryToken()));
                    } else {
                        response.getMessage();
                    }
                    return;
                }
            case 4:
                {
                    com.dormelin.weeye.view.fragment.ServiceStatusCallback callback = (com.dormelin.weeye.view.fragment.ServiceStatusCallback) compass;
                    FileLogger.logWithLevel(4, "UserRequestManager", "--->getDeviceServiceStatusInfo: ", response.body);
                    if (response.resultCode == 1001) {
                        try {
                            List list = (List) GsonUtil.fromJsonWithType(
                                    response.getJson().optSafeJSONObject("result").optString("data"), new DeviceServiceStatusListToken());
                            // refresh is read from the same "result" object that supplied the
                            // list.
                            boolean refresh = response.getJson().optSafeJSONObject("result").optBoolean("refresh");
                            // The flag is copied onto each item only when it is true and the list
                            // has entries. For example, refresh true with three items sets all
                            // three to true, while refresh false leaves the items as Gson produced
                            // them.
                            if (refresh && list != null && !list.isEmpty()) {
                                for (DeviceServiceStatusInfo info : (List<DeviceServiceStatusInfo>) list) {
                                    info.setRefresh(refresh);
                                }
                            }
                            callback.onServiceStatus(list, refresh);
                        } catch (Exception e) {
                            callback.onServiceStatus(new ArrayList<>(), false);
                        }
                    } else {
                        response.getMessage();
                        // Failures go to showServiceStatus, a different method from the success
                        // path, again with an empty list.
                        callback.showServiceStatus(new ArrayList<>());
                    }
                    return;
                }
            case 5:
                {
                    // This branch reports through the view model held by the SettingDataCallback
                    // rather than a callback method, so results reach whatever reads
                    // getTagStatusData.
                    AiSettingViewModel aiSettingViewModel = ((SettingDataCallback) compass).viewModel;
                    StringBuilder builder = new StringBuilder("--->checkCustomAiTag: ");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        String tags = "[]";
                        try {
                            tags = response.getJson().optSafeJSONObject("result").optSafeJSONArray("recommendTags").toString();
                        } catch (Exception e) {
                            // missing tags fall back to an empty list
                        }
                        // With the "[]" fallback, the parse yields an empty list rather than
                        // failing when the tags cannot be read.
                        List list = (List) GsonUtil.fromJsonWithType(tags, new StringListType());
                        aiSettingViewModel.getTagStatusData().postValue(new BaseData<>(list));
                    } else {
                        String message = response.getMessage();
                        // Success and failure post to the same holder: success wraps the tag list,
                        // and failure wraps null with the code and message. Readers must tell the
                        // two apart by those fields.
                        aiSettingViewModel.getTagStatusData().postValue(new BaseData<>(null, code, message));
                    }
                    return;
                }
            case 6:
                {
                    TopicDetailCallback callback = (TopicDetailCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getTopicDetailMsgList: ").append(response.resultCode)
                            .append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        // The whole "result" object is serialized and parsed into a
                        // TopicDetailBean; onError2 receives the code and message on failure.
                        callback.onData((TopicDetailBean) GsonUtil.fromJsonWithType(
                                response.getJson().optSafeJSONObject("result").toString(), new TopicDetailToken()));
                    } else {
                        callback.onError2(code, response.getMessage());
                    }
                    return;
                }
            case 7:
                {
                    com.elvifen.module_add_device.view.ApiCallback callback = (com.elvifen.module_add_device.view.ApiCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getS3Token: ");
                    CommonHelper.logResponse(response.body, "tag", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        // The raw response body, not the "result" field, is handed to onSuccess,
                        // so the callback does its own parsing. Branches 8, 13, 15, 20 to 27 do
                        // the same.
                        callback.onSuccess(response.body);
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 8:
                {
                    EventHandler eventHandler = (EventHandler) compass;
                    // Branches 8 and 9 log under DeviceManager's simple class name instead of the
                    // "UserRequestManager" tag that most other branches use.
                    String simpleName = DeviceManager.class.getSimpleName();
                    StringBuilder builder = new StringBuilder("--->getMessageHas:");
                    CommonHelper.logResponse(response.body, simpleName, builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        eventHandler.onSuccess(response.body);
                    } else {
                        eventHandler.onError(code, response.getMessage());
                    }
                    return;
                }
            case 9:
                {
                    app.callback.device.ProductKindCallback productKindCallback = (app.callback.device.ProductKindCallback) compass;
                    String simpleName = DeviceManager.class.getSimpleName();
                    StringBuilder builder = new StringBuilder("--->getMainAddProductList:");
                    CommonHelper.logResponse(response.body, simpleName, builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        // This branch parses with the ProductKinds class directly rather than a
                        // type token, which is enough because the target is not a generic
                        // collection.
                        productKindCallback.onProductKinds((ProductKinds) GsonUtil.fromJson(ProductKinds.class,
                                response.getJson().optSafeJSONObject("result").toString()));
                    } else {
                        productKindCallback.onFailure(code, response.getMessage());
                    }
                    return;
                }
            case 10:
                {
                    OrderFragmentCallback callback = (OrderFragmentCallback) compass;
                    FileLogger.logWithLevel(4, "UserRequestManager", "--->getAiOrderInfo: ", response.body);
                    int code = response.resultCode;
                    if (code == 1001) {
                        // The whole JSON reply, not just "result", goes to parseOrderList, so that
                        // parser chooses its own fields.
                        callback.onOrdersLoaded(app.device.JsonListParser.parseOrderList(response.getJson()));
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 11:
                {
                    DeviceTokenCallback callback = (DeviceTokenCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getDeviceToken: ").append(response.resultCode).append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        SafeJsonObject json = response.getJson();
                        // The token stays null unless every check below passes. A null token is
                        // still delivered through handleToken, not onError.
                        String token = null;
                        if (json != null && response.getJson().has("result")) {
                            JSONObject result = response.getJson().optSafeJSONObject("result");
                            String encryptedToken = result.optString("token");
                            String signature = result.optString("t");
                            DeviceManager.getInstance();
                            String userToken = DeviceManager.getUserInfo().getUserToken();
                            long userId = CommonHelper.getUserId();
                            // The signed-in user's token is one input to decoding the encrypted
                            // value, so the check below only passes for replies meant for the
                            // current session's user.
                            String decrypted = UserRequestManager.decodeDeviceToken(userToken, encryptedToken, true);
                            // decrypted value is "token.userId.signature"
                            if (!TextUtils.isEmpty(decrypted) && !TextUtils.isEmpty(signature)) {
                                String[] parts = decrypted.split("\\.");
                                // Part 2 must equal the "t" field and part 1 must equal the
                                // signed-in user's id as a decimal string. For example,
                                // "abc.1700.sig" is accepted only when t is "sig" and
                                // getUserId() returns 1700.
                                if (parts.length == 3 && TextUtils.equals(signature, parts[2])
                                        && TextUtils.equals(String.valueOf(userId), parts[1])) {
                                    token = parts[0];
                                }
                            }
                            // Only "***" or null is logged, so the token value is never written to
                            // the log. Null here means the reply failed one of the checks.
                            FileLogger.log("getDeviceToken", token == null ? null : "***");
                        }
                        callback.handleToken(token, false);
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 12:
                {
                    DeviceRequestCallback deviceRequestCallback = (DeviceRequestCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getDeviceSignature: ");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        // On success the "result" field read as a string is delivered, not the
                        // full body; branches 14, 18 and 28 follow the same pattern.
                        deviceRequestCallback.onSuccess(response.getJson().optString("result"));
                    } else {
                        deviceRequestCallback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 13:
                {
                    // Types 13 and 22 both expect a DeviceParamSetter and are handled the same way
                    // apart from the log prefix.
                    DeviceParamSetter deviceParamSetter = (DeviceParamSetter) compass;
                    StringBuilder builder = new StringBuilder("--->setTeasePlan: ");
                    CommonHelper.logResponse(response.body, "tag", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        deviceParamSetter.onSuccess(response.body);
                    } else {
                        deviceParamSetter.onError(code, response.getMessage());
                    }
                    return;
                }
            case 14:
                {
                    com.dormelin.weeye.view.fragment.FoodReportCallback callback = (com.dormelin.weeye.view.fragment.FoodReportCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getPetFoodDeliveryDay: ");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        callback.onSuccess(response.getJson().optString("result"));
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 15:
                {
                    // Types 15 and 25 both expect an IndexedCallback and differ only in the log
                    // prefix.
                    IndexedCallback indexedCallback = (IndexedCallback) compass;
                    StringBuilder builder = new StringBuilder("--->startFeedCall: ");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        indexedCallback.onSuccess(response.body);
                    } else {
                        indexedCallback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 17:
                {
                    AiSummaryListCallback callback = (AiSummaryListCallback) compass;
                    FileLogger.logWithLevel(4, "UserRequestManager", "--->getAiSummaryList: ", response.body);
                    if (response.resultCode == 1001) {
                        // The summary and list start empty, so when getJson() is null the fragment
                        // still receives a default AiSummary and an empty alarm list.
                        AiSummary summary = new AiSummary();
                        ArrayList list = new ArrayList<>();
                        if (response.getJson() != null) {
                            response.getJson().optSafeJSONObject("result");
                            JSONObject result = response.getJson().optSafeJSONObject("result");
                            int index = 0;
                            // Missing fields fall back to code 0 and empty desc and extra strings;
                            // the extra value is read from the "jpgx4Secret" key as it stands.
                            summary.setCode(result.optInt("code", 0));
                            summary.setDesc(response.getJson().optSafeJSONObject("result").optString("desc", ""));
                            summary.setExtra(response.getJson().optSafeJSONObject("result").optString("jpgx4Secret", ""));
                            SafeJsonArray summaryList = response.getJson().optSafeJSONObject("result").optSafeJSONArray("summaryList");
                            // Each summaryList entry adds its alarms with the entry's description
                            // stamped on every one. For example, entries {description "A", 2
                            // alarms} and {description "B", no alarms} yield two alarms, both with
                            // descName "A". Entries with no alarms add nothing.
                            for (; index < summaryList.length(); index++) {
                                SafeJsonObject item = summaryList.getJSONObject(index);
                                String description = item.optString("description", "");
                                ArrayList alarms = JsonListParser.parseAlarmMessages(item.optSafeJSONArray("alarms"), "");
                                if (!alarms.isEmpty()) {
                                    for (DeviceAlarmMessage message : (ArrayList<DeviceAlarmMessage>) alarms) {
                                        message.setDescName(description);
                                    }
                                    list.addAll(alarms);
                                }
                            }
                        }
                        // The callback's target must be an AlarmLoader. The summary and the loaded
                        // flag are stored on it before getData runs with the fragment's current
                        // page, selectedDate and pageData plus the collected alarms.
                        com.dormelin.weeye.view.fragment.AlarmLoader fragment = (com.dormelin.weeye.view.fragment.AlarmLoader) callback.target;
                        fragment.aiSummary = summary;
                        fragment.summaryLoaded = true;
                        Date date = fragment.selectedDate;
                        com.dormelin.weeye.view.fragment.AlarmQueryParams filter = fragment.pageData;
                        fragment.getData(fragment.page, 0, filter, date, list, false);
                    } else {
                        // A non-1001 reply leaves the fragment untouched and calls no callback
                        // method.
                        response.getMessage();
                    }
                    return;
                }
            case 18:
                {
                    SleepWeekDataCallback callback = (SleepWeekDataCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getMrdaSleepWeekData: ");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        callback.onSuccess(response.getJson().optString("result"));
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 19:
                {
                    app.callback.device.CustomAiCallback customAiCallback = (app.callback.device.CustomAiCallback) compass;
                    StringBuilder builder = new StringBuilder("--->getCustomAiList: ");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        // CustomAiInfo is parsed from the "result" string by class, like the
                        // product list in branch 9.
                        customAiCallback.onCustomAi((CustomAiInfo) GsonUtil.fromJson(CustomAiInfo.class,
                                response.getJson().optString("result")));
                    } else {
                        customAiCallback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 20:
                {
                    DeviceParamCallback2 setter = (DeviceParamCallback2) compass;
                    StringBuilder builder = new StringBuilder("--->setCloudUploadEnable: ");
                    CommonHelper.logResponse(response.body, "tag", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        setter.onSuccess(response.body);
                    } else {
                        setter.onError(code, response.getMessage());
                    }
                    return;
                }
            case 21:
                {
                    // Types 21 and 23 both expect a TextCallback; 23 also puts the result code in
                    // its log prefix.
                    app.callback.device.TextCallback setter = (app.callback.device.TextCallback) compass;
                    StringBuilder builder = new StringBuilder("--->setAntiJamming: ");
                    CommonHelper.logResponse(response.body, "tag", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        setter.onSuccess(response.body);
                    } else {
                        setter.onError(code, response.getMessage());
                    }
                    return;
                }
            case 22:
                {
                    DeviceParamSetter deviceParamSetter = (DeviceParamSetter) compass;
                    StringBuilder builder = new StringBuilder("--->setSleepTimeList: ");
                    CommonHelper.logResponse(response.body, "tag", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        deviceParamSetter.onSuccess(response.body);
                    } else {
                        deviceParamSetter.onError(code, response.getMessage());
                    }
                    return;
                }
            case 23:
                {
                    app.callback.device.TextCallback callback = (app.callback.device.TextCallback) compass;
                    StringBuilder builder = new StringBuilder("--->updateAiTotalSwitch: ").append(response.resultCode)
                            .append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        callback.onSuccess(response.body);
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 24:
                {
                    // Type 24 logs nothing; it only routes the raw body on success, or the code
                    // and message on failure.
                    TransferReceiveCallback callback = (TransferReceiveCallback) compass;
                    int code = response.resultCode;
                    if (code == 1001) {
                        callback.onSuccess(response.body);
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 25:
                {
                    IndexedCallback indexedCallback = (IndexedCallback) compass;
                    StringBuilder builder = new StringBuilder("--->setPreviewUserAccount: ");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        indexedCallback.onSuccess(response.body);
                    } else {
                        indexedCallback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 26:
                {
                    ResultCallback resultCallback = (ResultCallback) compass;
                    StringBuilder builder = new StringBuilder("--->bindThirdLoginEmail: ").append(response.resultCode)
                            .append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        resultCallback.onSuccess(response.body);
                    } else {
                        resultCallback.onError(code, response.getMessage());
                    }
                    return;
                }
            case 27:
                {
                    SettingCallback setter = (SettingCallback) compass;
                    StringBuilder builder = new StringBuilder("--->setDayNightMode: ");
                    CommonHelper.logResponse(response.body, "tag", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        setter.onSuccess(response.body);
                    } else {
                        setter.onError(code, response.getMessage());
                    }
                    return;
                }
            case 28:
                {
                    app.hunt.HuntListCallback callback = (app.hunt.HuntListCallback) compass;
                    // The prefix ends in "url--" while the body is what gets logged. On success
                    // only the "result" string is delivered.
                    StringBuilder builder = new StringBuilder("--->updateHuntList: url--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    int code = response.resultCode;
                    if (code == 1001) {
                        callback.onSuccess(response.getJson().optString("result"));
                    } else {
                        callback.onError(code, response.getMessage());
                    }
                    return;
                }
            default:
                {
                    // Reached for any fox value not matched above. Rewrites the userAccount inside
                    // "result" before the callback sees it.
                    ResultCallbackDispatcher resultCallbackDispatcher = (ResultCallbackDispatcher) compass;
                    StringBuilder builder = new StringBuilder("--->getUserInfo: ").append(response.resultCode).append("--");
                    CommonHelper.logResponse(response.body, "UserRequestManager", builder);
                    if (response.resultCode == 1001) {
                        // result holds the field as text. opt is checked separately so the rewrite
                        // runs only when the key exists; otherwise the optString text is passed on
                        // unchanged.
                        String result = response.getJson().optString("result");
                        if (response.getJson().opt("result") != null) {
                            try {
                                // The result text is parsed again into its own object so
                                // userAccount can be replaced and the object written back out as a
                                // string.
                                SafeJsonObject safeJsonObject = new SafeJsonObject(result, 0);
                                String userAccount = safeJsonObject.optString("userAccount");
                                // userAccount is decrypted from serverTime, parsed as a long and
                                // defaulting to "0" when absent, plus the fixed path. It is then
                                // re-encoded as UTF-8 Base64 with flag 2, Base64.NO_WRAP, so there
                                // are no line breaks. serverTime must be decimal text, for example
                                // "12345" becomes 12345L; other text makes parseLong throw.
                                safeJsonObject.put("userAccount",
                                        Base64.encodeToString(SdkUtils.decryptParam(Long.parseLong(safeJsonObject.optString("serverTime", "0")),
                                        userAccount, "/v1/app/user/info/get").getBytes(StandardCharsets.UTF_8), 2));
                                result = safeJsonObject.toString();
                            } catch (JSONException e) {
                                // A JSONException is rethrown unchecked, so a malformed result
                                // ends onResponse and onSuccess is not called.
                                throw new RuntimeException(e);
                            }
                        }
                        resultCallbackDispatcher.onSuccess(result);
                    } else {
                        // On a non-1001 reply the dispatcher receives nothing.
                        response.getMessage();
                    }
                    return;
                }
        }
    }

    /**
     * Used when no owner is given; it sets the same two fields as the three-argument constructor,
     * with the same rule that callback must match the branch chosen by type.
     */
    public ApiResponseHandler2(int type, Object callback) {
        fox = type;
        compass = callback;
    }
}
