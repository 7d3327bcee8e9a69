/*
 * Turns a finished network response into a call on the callback held in payload; kind decides how
 * the body is logged and parsed, and which callback type payload is cast to. Each branch treats
 * resultCode 1001 as success. The other branches that have an error path pass the code and
 * getMessage() to the callback's error method. The same object can also act as a ValueConsumer,
 * forwarding devices to a MultiResultListener payload. kind and payload must agree, because a
 * mismatched payload makes the cast in onResponse throw ClassCastException.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.SystemMessage;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeCallback3;
import com.dormelin.weeye.view.activity.setting.SettingRequestCallback;
import com.dormelin.weeye.view.activity.user.ActivityApiCallback;
import com.dormelin.weeye.view.fragment.EatReportCallback;
import com.dormelin.weeye.view.fragment.SleepWeekDataCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.device.DeviceJsonParser;
import device.JsonListParser;
import app.device.FileLogger;

import app.util.function.ValueConsumer;

import app.callback.device.ObjectCallback;

import org.json.JSONObject;

/**
 * 按 kind 把网络响应分发给对应的回调。
 */
public final class ClickListener6 implements NetworkClient, ValueConsumer {

    /**
     * Chooses the branch in onResponse. Values 0 to 3 and 5 to 12 have their own branch, and every
     * other value goes to the getEmailSign default.
     */
    public final int kind;
    /**
     * Holds the callback for the chosen request; its type depends on kind and is checked only when
     * it is cast.
     */
    public final Object payload;

    /**
     * The middle argument is discarded, so the two constructors differ only in argument order.
     */
    public ClickListener6(int kind, Object ignored, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public ClickListener6(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Used only when payload is a MultiResultListener; any other payload makes this cast throw
     * ClassCastException.
     */
    @Override
    public void accept(Object fenrofenDevice) {
        ((MultiResultListener) payload).onDevice((FenrofenDevice) fenrofenDevice);
    }

    @Override
    public void onResponse(ResponseData responseData) {
        // There is no case 4, so a kind of 4 falls into default and needs an ActivityApiCallback
        // as payload.
        switch (kind) {
            case 0: { // getIotToken
                app.callback.device.TextCallback callback = (app.callback.device.TextCallback) payload;
                // Cases 0 and 9 log under the literal tag "tag", and cases 1 and 10 under
                // DeviceManager2's simple name. The other branches that log use
                // UserRequestManager, and case 12 does not log.
                String tag = "tag";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getIotToken").append(":");
                // 响应中含令牌，不写入日志
                CommonHelper.appendAndLog("<redacted>", tag, appendStr);
                // 1001 is the only success code; the whole body, not a field of it, is handed to
                // onSuccess.
                if (responseData.resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 1: { // getChimeAddedSubDevices
                ObjectCallback callback = (ObjectCallback) payload;
                String tag = DeviceManager2.class.getSimpleName();
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getChimeAddedSubDevices").append(":");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    // The result array is turned into FenrofenDevice objects by
                    // parseCameraInfoList and delivered as one list through onData.
                    SafeJsonArray jsonArray = responseData.getJson().optSafeJSONArray("result");
                    List<FenrofenDevice> cameraInfoList = app.device.JsonListParser.parseCameraInfoList(jsonArray);
                    callback.onData(cameraInfoList);
                } else {
                    responseData.getMessage();
                }
                break;
            }

            case 2: { // getAiInfo
                AiAnalyzeCallback3 callback = (AiAnalyzeCallback3) payload;
                String tag = "UserRequestManager";
                StringBuilder appendStr = new StringBuilder();
                // This branch also writes the result code into the log prefix, ahead of the body.
                appendStr.append("--->").append("getAiInfo").append(": ")
                        .append(responseData.resultCode).append("--");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    callback.onSuccess(responseData.body);
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 3: { // getMrdaMovementWeekData
                SleepWeekDataCallback callback = (SleepWeekDataCallback) payload;
                String tag = "UserRequestManager";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getMrdaMovementWeekData").append(": ");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject json = responseData.getJson();
                    // Only the result field is passed on, as text from optString, so the caller
                    // parses its content itself.
                    callback.onSuccess(json.optString("result"));
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 5: { // getTrafficOrderList
                SettingRequestCallback callback = (SettingRequestCallback) payload;
                String tag = "UserRequestManager";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getTrafficOrderList").append(": ")
                        .append(responseData.resultCode).append("--");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject json = responseData.getJson();
                    // When a 1001 response has no result field, neither onSuccess nor onError is
                    // called.
                    if (json.has("result")) {
                        // The result object is turned back into a string with toString, so the
                        // callback receives JSON text.
                        callback.onSuccess(json.optSafeJSONObject("result").toString());
                    }
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 6: { // getPetEatYear
                EatReportCallback callback = (EatReportCallback) payload;
                String tag = "UserRequestManager";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getPetEatYear").append(": ");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject json = responseData.getJson();
                    // The year report here and the day report in the next case share
                    // EatReportCallback and pass on the result field as text.
                    callback.onSuccess(json.optString("result"));
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 7: { // getPetEatDay
                EatReportCallback callback = (EatReportCallback) payload;
                String tag = "UserRequestManager";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getPetEatDay").append(": ");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject json = responseData.getJson();
                    callback.onSuccess(json.optString("result"));
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 8: { // getMrdaOverviewWeekData
                app.callback.device.TextCallback callback = (app.callback.device.TextCallback) payload;
                String tag = "UserRequestManager";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getMrdaOverviewWeekData").append(": ");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    // Unlike case 3, which passes only result, this branch passes the full body.
                    callback.onSuccess(responseData.body);
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 9: { // getSystemMessage
                app.callback.device.ListResponseCallback callback = (app.callback.device.ListResponseCallback) payload;
                String tag = "tag";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getSystemMessage").append(":");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    // Messages are read from the friendAndShareDeviceMsg array rather than from a
                    // result field.
                    SafeJsonArray jsonArray = responseData.getJson().optSafeJSONArray("friendAndShareDeviceMsg");
                    ArrayList<SystemMessage> systemMessage = new ArrayList<>();
                    // Each array element becomes one SystemMessage, in array order. An empty array
                    // yields an empty list, which is still passed to onSuccess.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SystemMessage fightMessage = new SystemMessage();
                        // Missing fields fall back to defaults: createDate and updateDate become
                        // new Date(0), isRead becomes N, ids become 0 and text fields become
                        // empty. For example, {"msgID":7,"nickName":"a"} yields msgID 7, nickName
                        // a, isRead N and both dates at the epoch.
                        fightMessage.setCreateDate(new Date(jsonObject.optLong("createDate", 0)));
                        fightMessage.setIsRead(jsonObject.optString("isRead", "N"));
                        fightMessage.setMsgID(jsonObject.optLong("msgID", 0));
                        fightMessage.setMsgTypeID(jsonObject.optInt("msgTypeID", 0));
                        fightMessage.setNickName(jsonObject.optString("nickName", ""));
                        fightMessage.setUpdateDate(new Date(jsonObject.optLong("updateDate", 0)));
                        fightMessage.setUserAccount(jsonObject.optString("userAccount", ""));
                        fightMessage.setUserID(jsonObject.optLong("userID", 0));
                        fightMessage.setUserIDS(jsonObject.optLong("userIDS", 0));
                        fightMessage.setDeviceID(jsonObject.optLong("deviceID", 0));
                        fightMessage.setDeviceName(jsonObject.optString("deviceName", ""));
                        fightMessage.setDeviceUUID(jsonObject.optString("deviceUUID", ""));
                        fightMessage.setImageUrl(jsonObject.optString("imageUrl", ""));
                        systemMessage.add(fightMessage);
                    }
                    callback.onSuccess(systemMessage);
                } else {
                    // This branch reports errors through onFailure rather than onError, and so do
                    // cases 10 to 12.
                    callback.onFailure(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 10: { // searchShareContactInfo
                app.callback.device.ShareUserCallback callback = (app.callback.device.ShareUserCallback) payload;
                String tag = DeviceManager2.class.getSimpleName();
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("searchShareContactInfo").append(":");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject jsonObject = responseData.getJson().optSafeJSONObject("result");
                    // An empty string goes in as the first argument of parseShareUserInfo, next to
                    // the result object.
                    ShareUserInfo shareUserInfo = app.device.JsonListParser.parseShareUserInfo("", jsonObject);
                    callback.onShareUser(shareUserInfo);
                } else {
                    callback.onFailure(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 11: { // createOrder
                app.callback.device.OrderCallback callback = (app.callback.device.OrderCallback) payload;
                // This branch logs through FileLogger at level 4 instead of CommonHelper.
                FileLogger.log(4, "UserRequestManager", "--->createOrder: ", responseData.body);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject jsonObject = responseData.getJson().optSafeJSONObject("result");
                    // The result object is parsed into a single OrderInfo, which is passed through
                    // onOrder.
                    OrderInfo orderInfo = app.device.JsonListParser.parseOrderInfo(jsonObject);
                    callback.onOrder(orderInfo);
                } else {
                    callback.onFailure(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            case 12: { // getCloudDetail
                app.callback.device.CloudServiceCallback callback = (app.callback.device.CloudServiceCallback) payload;
                if (responseData.resultCode == 1001) {
                    // Fields are read from the top-level response object, not from a result field
                    // as in the other branches.
                    SafeJsonObject result = responseData.getJson();
                    CloudServiceInfo cloudServiceInfo;
                    cloudServiceInfo = new CloudServiceInfo();
                    // If getJson returns null, a freshly constructed CloudServiceInfo with no
                    // fields set still reaches onCloudService.
                    if (result != null) {
                        cloudServiceInfo.setDueDate(result.optLong("dueDate"));
                        // Absent fields get fixed fallbacks: tryTime 7, tryUnit D, storageTime 0
                        // and an empty currencyCode. dueDate, isTrialCloud and cloudStatus are
                        // read without an explicit fallback.
                        cloudServiceInfo.setTryTime(result.optInt("tryTime", 7));
                        cloudServiceInfo.setTryUnit(result.optString("tryUnit", "D"));
                        cloudServiceInfo.setStorageTime(result.optInt("storageTime", 0));
                        // The storageEvent and storageContinue objects are each turned into price
                        // info by the same parseCloudPriceInfo helper.
                        cloudServiceInfo.setEventCloudPriceInfo(app.device.JsonListParser.parseCloudPriceInfo(result.optSafeJSONObject("storageEvent")));
                        cloudServiceInfo.setContinueCloudPriceInfo(app.device.JsonListParser.parseCloudPriceInfo(result.optSafeJSONObject("storageContinue")));
                        cloudServiceInfo.setIsTrialCloud(result.optBoolean("isTrialCloud"));
                        cloudServiceInfo.setCloudStatus(result.optInt("cloudStatus"));
                        cloudServiceInfo.setCurrencyCode(result.optString("currencyCode", ""));
                        // These three list fields are parsed as integer lists by
                        // device.JsonListParser, a different class from the
                        // app.device.JsonListParser used above.
                        cloudServiceInfo.setBindDevicesNum(JsonListParser.parseIntList(result.optSafeJSONArray("bindDevicesNum")));
                        cloudServiceInfo.setLimitSize(JsonListParser.parseIntList(result.optSafeJSONArray("limitSize")));
                        cloudServiceInfo.setVideoDuration(JsonListParser.parseIntList(result.optSafeJSONArray("videoDuration")));
                    }
                    callback.onCloudService(cloudServiceInfo);
                } else {
                    callback.onFailure(responseData.resultCode, responseData.getMessage());
                }
                break;
            }

            default: { // getEmailSign
                ActivityApiCallback callback = (ActivityApiCallback) payload;
                String host = UserRequestManager.currentHost;
                String tag = "UserRequestManager";
                StringBuilder appendStr = new StringBuilder();
                appendStr.append("--->").append("getEmailSign").append(": ")
                        .append(responseData.resultCode).append("---");
                CommonHelper.appendAndLog(responseData.body, tag, appendStr);
                if (responseData.resultCode == 1001) {
                    SafeJsonObject json = responseData.getJson();
                    // As in getTrafficOrderList, a success response without result calls neither
                    // callback method.
                    if (json.has("result")) {
                        callback.onSuccess(json.optSafeJSONObject("result").toString());
                    }
                } else {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                }
                break;
            }
        }
    }
}
