/*
 * Routes the outcome of a network request to the callback that made it. Each instance pairs an
 * integer caseId with a target object. onResponse switches on caseId, casts the target to the type
 * that branch expects, usually logs the body, and reports either success or the result code and
 * message. accept is a separate path that turns a Boolean into a success or an error on a
 * DeviceTokenCallback. The caller must pair each caseId with a target of the matching type,
 * because every cast happens only when a response or value arrives.
 */
package app.callback11;

import task.DayRecordTask;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import app.callback.device.CodeMessageCallback;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.ThirdLoginStatus;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.google.pay.PayOrderCallback;
import com.dormelin.weeye.view.activity.device.VoiceMailCallback;
import com.dormelin.weeye.view.activity.message.HistoryDeviceActivity;
import com.dormelin.weeye.view.activity.setting.NvrRemoveCameraActivity;
import com.dormelin.weeye.view.activity.setting.SettingCallbackDispatcher2;
import com.dormelin.weeye.view.activity.user.ActivityApiCallback;
import com.dormelin.weeye.view.fragment.EatReportCallback;
import com.dormelin.weeye.view.fragment.FoodReportCallback;
import com.dormelin.weeye.view.fragment.BabyMrdaDataCallback;
import com.dormelin.weeye.view.fragment.FragmentResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.camera.response.GetDrinkHistoryCallback;
import app.camera.response.GetDrinkTimesCallback;

import app.callback4.MultiCallback;

import app.core.GsonUtil;

import app.wifi.ResultForwarder;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;

import app.player.RequestCallback;

import app.device.SdkUtils;
import app.device.JsonListParser;
import app.device.Logger2;

import app.util.function.ValueConsumer;

import io.reactivex.ObservableEmitter;

import app.baby.callback.BabyInfoCallback;

import app.dispatch6.CallbackDispatcher2;
import app.dispatch6.VoiceMailHolder;

import app.callback.device.DeviceUpgradeCallback;
import app.callback.device.ServiceListCallback;
import app.callback.device.ThirdLoginCallback;

import org.json.JSONObject;

/**
 * One instance serves both interfaces, but only onResponse reads caseId; accept always treats
 * target as a DeviceTokenCallback, whatever caseId holds.
 */
public final class RequestResponseHandler implements NetworkClient, ValueConsumer {

    /**
     * Picks the onResponse branch, and each value fixes the target type: 0 expects
     * FoodReportCallback and 26 expects DeviceUpgradeCallback, for example. Any value without its
     * own label, negative ones included, takes the default branch and is handled as an NVR camera
     * removal.
     */
    public final int caseId;
    /**
     * Stored as Object and cast again in each branch; because it is final, an instance always
     * reports to the same receiver.
     */
    public final Object target;

    // Only the second object is kept as the target.
    public RequestResponseHandler(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.target = obj2;
    }

    /**
     * Takes its arguments in the opposite order to the three-argument constructor: the target
     * comes first and caseId second.
     */
    public RequestResponseHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public void onResponse(final ResponseData responseData) {
        Object obj = target;
        // In every branch, resultCode 1001 is the only value treated as success. Any other code,
        // including 0 or a negative one, takes the failure path of that branch.
        switch (caseId) {
            // Logs the raw body under a fixed label, then on success passes only the "result"
            // field, read as a string, rather than the whole body.
            case 0:
                FoodReportCallback callback = (FoodReportCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->getPetFoodDeliveryPeriod: "));
                if (responseData.resultCode != 1001) {
                    callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    callback.onSuccess(responseData.getJson().optString("result"));
                    return;
                }
            // Unlike most branches this one logs nothing, and on success the callback receives the
            // complete raw body.
            case 1:
                BabyInfoCallback callback2 = (BabyInfoCallback) obj;
                if (responseData.resultCode != 1001) {
                    callback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    callback2.onSuccess(responseData.body);
                    return;
                }
            // Cases 2, 5, 8, 13 and 15 all expect an app.callback.device.TextCallback and differ
            // only in their log label and tag; success passes the full body, failure passes the
            // code and the message.
            case 2:
                app.callback.device.TextCallback callback3 = (app.callback.device.TextCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->removeBabyVoice: "));
                if (responseData.resultCode != 1001) {
                    callback3.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    callback3.onSuccess(responseData.body);
                    return;
                }
            // On failure MultiCallback is told through onError2, not onError, and success carries
            // no payload at all.
            case 3:
                MultiCallback callback4 = (MultiCallback) obj;
                CommonHelper.appendAndLog(responseData.body, DeviceManager2.class.getSimpleName(), new StringBuilder("--->dealSharePassive:"));
                if (responseData.resultCode != 1001) {
                    callback4.onError2(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    callback4.onSuccess();
                    return;
                }
            // Handles a voice-mail upload reply. On success it records the new voice, renames the
            // local PCM file to match the server file name, notifies the holder's handler and then
            // cleans up the .g711 and .wav files.
            case 4:
                MultiCallback2 callback5 = (MultiCallback2) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->uploadVoiceMail: "));
                if (responseData.resultCode != 1001) {
                    callback5.onFailure(responseData.resultCode, responseData.getMessage());
                    return;
                }
                // Missing fields default to an empty string, so voiceId, url and voiceName never
                // take the null path of these optString calls.
                JSONObject optJSONObject = responseData.getJson().getJSONObject("result");
                VoiceMailInfo voiceMailInfo = new VoiceMailInfo();
                voiceMailInfo.setVoiceId(optJSONObject.optString("voiceId", ""));
                voiceMailInfo.setVoiceUrl(optJSONObject.optString("url", ""));
                voiceMailInfo.setVoiceName(optJSONObject.optString("voiceName", ""));
                // The VoiceMailHolder is not the target itself; it is reached through the target
                // field of the MultiCallback2.
                VoiceMailHolder voiceMailHolder = (VoiceMailHolder) callback5.target;
                String voiceId = voiceMailInfo.getVoiceId();
                // A reply without a voiceId is still processed below, but it is not appended to
                // guideVoices.
                if (!TextUtils.isEmpty(voiceId)) {
                    voiceMailHolder.guideVoices.add(voiceMailInfo);
                }
                String voiceUrl = voiceMailInfo.getVoiceUrl();
                // Takes the last path segment of the URL. For "x/y/greet.wav" the segment is
                // "greet.wav", and the next line builds recordDir + "/greet.pcm". replace changes
                // every "wav" in the joined string, including any inside recordDir. An empty URL
                // yields an empty segment, so the path becomes recordDir + "/".
                String str = voiceUrl.split("/")[voiceUrl.split("/").length - 1];
                String replace = (voiceMailHolder.recordDir + "/" + str).replace("wav", "pcm");
                CommonHelper.appendAndLog(voiceMailHolder.fileName, "tag", new StringBuilder("--->"));
                String str2 = voiceMailHolder.pcmPath;
                // The rename runs only when both paths are non-empty, and the boolean returned by
                // renameTo is not checked, so a failed rename goes unnoticed.
                if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(replace)) {
                    new File(str2).renameTo(new File(replace));
                }
                CommonHelper.appendAndLog(voiceMailHolder.voiceUrl, voiceMailHolder.tag, new StringBuilder("上传语音留言成功:wordURL=="));
                // Message 1011 is sent after the rename and before the two delete calls, so the
                // handler can run while those deletes are still pending.
                voiceMailHolder.handler.sendEmptyMessage(1011);
                VoiceMailHolder.deleteFilesContaining(voiceMailHolder, ".g711");
                VoiceMailHolder.deleteFilesContaining(voiceMailHolder, ".wav");
                return;
            case 5:
                app.callback.device.TextCallback callback6 = (app.callback.device.TextCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setMusicVolume: "));
                if (responseData.resultCode != 1001) {
                    callback6.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    callback6.onSuccess(responseData.body);
                    return;
                }
            // The whole JSON object, not just "result", is handed to
            // JsonListParser.parseTimeRecords, and the resulting list goes to onList.
            case 7:
                ServiceListCallback serviceListCallback = (ServiceListCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->getCloudAlarmMessageTimeForDate: "));
                if (responseData.resultCode != 1001) {
                    serviceListCallback.onFailure(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    serviceListCallback.onList(JsonListParser.parseTimeRecords(responseData.getJson()));
                    return;
                }
            case 8:
                app.callback.device.TextCallback antiJammingCallback = (app.callback.device.TextCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setPetLighting: "));
                if (responseData.resultCode != 1001) {
                    antiJammingCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    antiJammingCallback.onSuccess(responseData.body);
                    return;
                }
            case 9:
                // DayRecordTask gets no payload on success; only the code and message on failure.
                DayRecordTask dayRecordTask = (DayRecordTask) obj;
                CommonHelper.appendAndLog(responseData.body, DeviceManager2.class.getSimpleName(), new StringBuilder("--->updateFaceName:"));
                if (responseData.resultCode != 1001) {
                    dayRecordTask.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    dayRecordTask.onSuccess();
                    return;
                }
            case 10:
                // Same no-payload contract as case 9, reported to a CallbackDispatcher2.
                CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) obj;
                CommonHelper.appendAndLog(responseData.body, DeviceManager2.class.getSimpleName(), new StringBuilder("--->updateSharePermission:"));
                if (responseData.resultCode != 1001) {
                    callbackDispatcher2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    callbackDispatcher2.onSuccess();
                    return;
                }
            // Like case 1, no logging; full body on success.
            case 11:
                FragmentResultCallback callback7 = (FragmentResultCallback) obj;
                if (responseData.resultCode != 1001) {
                    callback7.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    callback7.onSuccess(responseData.body);
                    return;
                }
            // ResultForwarder receives the full body on success, or the code and message on
            // failure.
            case 12:
                ResultForwarder resultForwarder = (ResultForwarder) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setGeofence: "));
                if (responseData.resultCode != 1001) {
                    resultForwarder.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    resultForwarder.onSuccess(responseData.body);
                    return;
                }
            case 13:
                app.callback.device.TextCallback alarmPlanCallback = (app.callback.device.TextCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setTimedPatrol:"));
                if (responseData.resultCode != 1001) {
                    alarmPlanCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    alarmPlanCallback.onSuccess(responseData.body);
                    return;
                }
            case 14:
                // The emitter always receives exactly one onNext, TRUE for 1001 and FALSE
                // otherwise. This branch never calls onError or onComplete, so the code is not
                // passed downstream.
                ObservableEmitter resultCallback = (ObservableEmitter) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setCamerasIots--Ali: "));
                if (responseData.resultCode != 1001) {
                    Boolean bool = Boolean.FALSE;
                    resultCallback.onNext(bool);
                    return;
                }
                Boolean bool2 = Boolean.TRUE;
                resultCallback.onNext(bool2);
                return;
            case 15:
                app.callback.device.TextCallback antiJammingCallback2 = (app.callback.device.TextCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setLensSwitchStatus: "));
                if (responseData.resultCode != 1001) {
                    antiJammingCallback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    antiJammingCallback2.onSuccess(responseData.body);
                    return;
                }
            // Cases 16 and 17 both log and then pass only the "result" field as a string on
            // success.
            case 16:
                GetDrinkHistoryCallback getDrinkHistoryCallback = (GetDrinkHistoryCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->getDrinkHistory: "));
                if (responseData.resultCode != 1001) {
                    getDrinkHistoryCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    getDrinkHistoryCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                }
            case 17:
                GetDrinkTimesCallback getDrinkTimesCallback = (GetDrinkTimesCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->getDrinkTimes: "));
                if (responseData.resultCode != 1001) {
                    getDrinkTimesCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    getDrinkTimesCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                }
            // Only success reaches the callback. On any other code the message is read and thrown
            // away, so EatReportCallback hears nothing.
            case 19:
                EatReportCallback eatReportCallback = (EatReportCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->getPetEatOverview: "));
                if (responseData.resultCode == 1001) {
                    eatReportCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    responseData.getMessage();
                    return;
                }
            // Same success-only behaviour as case 19, and without logging; a failed request leaves
            // BabyMrdaDataCallback uncalled.
            case 20:
                BabyMrdaDataCallback fragmentResponseCallback = (BabyMrdaDataCallback) obj;
                if (responseData.resultCode == 1001) {
                    fragmentResponseCallback.onSuccess(responseData.body);
                    return;
                } else {
                    responseData.getMessage();
                    return;
                }
            case 21:
                ThirdLoginCallback thirdLoginCallback = (ThirdLoginCallback) obj;
                // The log line contains the result code and the body, so failed calls are traced
                // as well.
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->checkThirdLoginEmailStatus: ").append(responseData.resultCode).append("--"));
                if (responseData.resultCode != 1001) {
                    thirdLoginCallback.onFailure(responseData.resultCode, responseData.getMessage());
                    return;
                }
                // Deserialises the "result" object into ThirdLoginStatus with GsonUtil before any
                // field is decoded.
                final ThirdLoginStatus thirdLoginStatus = (ThirdLoginStatus) GsonUtil.fromJson(ThirdLoginStatus.class, responseData.getJson().getJSONObject("result").toString());
                // Each field is passed through SdkUtils.decryptParam only when both the field and
                // serverTime are non-empty. serverTime must parse as a long, or Long.parseLong
                // throws NumberFormatException. Both calls use the same fixed path string.
                if (!TextUtils.isEmpty(thirdLoginStatus.emailAccount) && !TextUtils.isEmpty(thirdLoginStatus.serverTime)) {
                    String str3 = thirdLoginStatus.emailAccount;
                    thirdLoginStatus.emailAccount = SdkUtils.decryptParam(Long.parseLong(thirdLoginStatus.serverTime), str3, "/v2/app/third/login/bind/email/state");
                }
                if (!TextUtils.isEmpty(thirdLoginStatus.thirdUserId) && !TextUtils.isEmpty(thirdLoginStatus.serverTime)) {
                    String str4 = thirdLoginStatus.thirdUserId;
                    thirdLoginStatus.thirdUserId = SdkUtils.decryptParam(Long.parseLong(thirdLoginStatus.serverTime), str4, "/v2/app/third/login/bind/email/state");
                }
                thirdLoginCallback.onThirdLogin(thirdLoginStatus);
                return;
            case 22:
                // Reports the full body on success and the code and message otherwise; only the
                // log label ties it to a music setting.
                DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->setMusicPlayMode: "));
                if (responseData.resultCode == 1001) {
                    deviceTokenCallback.onSuccess(responseData.body);
                    return;
                } else {
                    deviceTokenCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 23:
                // Success is logged as a warning with the code and body, then the "result" object
                // is turned into order info for onOrder.
                PayOrderCallback callbackDispatcher22 = (PayOrderCallback) obj;
                if (responseData.resultCode == 1001) {
                    Logger2.logWarn("UserRequestManager", "--->postTrafficPayOrderV2: " + responseData.resultCode + "--" + responseData.body);
                    callbackDispatcher22.onOrder(JsonListParser.parseOrderInfo(responseData.getJson().optSafeJSONObject("result")));
                    return;
                }
                String message = responseData.getMessage();
                final int i2 = responseData.resultCode;
                // Calls equals on getCountryCode(), so a null country code would throw here. For
                // "CN" users, code 1219 and codes 1218/1217 get fixed Chinese messages in place of
                // the server text; for any other country, or any other code, the server message
                // passes through unchanged.
                if (DeviceManager2.getInstance().getUserInfo().getCountryCode().equals("CN")) {
                    if (i2 == 1219) {
                        message = "单次购买过多";
                    } else if (i2 == 1218 || i2 == 1217) {
                        message = "有未用完的订单";
                    }
                }
                callbackDispatcher22.onFailure(responseData.resultCode, message);
                return;
            // Cases 24 and 25 follow the plain pattern without logging: full body on success, code
            // and message otherwise.
            case 24:
                ActivityApiCallback userRequestCallback = (ActivityApiCallback) obj;
                if (responseData.resultCode != 1001) {
                    userRequestCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    userRequestCallback.onSuccess(responseData.body);
                    return;
                }
            case 25:
                RequestCallback requestCallback = (RequestCallback) obj;
                if (responseData.resultCode != 1001) {
                    requestCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    requestCallback.onSuccess(responseData.body);
                    return;
                }
            // Builds a DeviceUpgradeInfo from the "result" object. Absent fields fall back to "N",
            // 0, "" or false, so onUpgradeInfo always receives a fully populated object.
            case 26:
                DeviceUpgradeCallback deviceUpgradeCallback = (DeviceUpgradeCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->getDeviceVersion: ").append(responseData.resultCode).append("--"));
                if (responseData.resultCode != 1001) {
                    deviceUpgradeCallback.onFailure(responseData.resultCode, responseData.getMessage());
                    return;
                }
                JSONObject optJSONObject3 = responseData.getJson().getJSONObject("result");
                String optString = optJSONObject3.optString("isForceUpdate", "N");
                int optInt = optJSONObject3.optInt("isUpgrade", 0);
                String optString2 = optJSONObject3.optString("versionID", "");
                String optString3 = optJSONObject3.optString("desc", "");
                String optString4 = optJSONObject3.optString("url", "");
                String optString5 = optJSONObject3.optString("appProtocolVer", "");
                String optString6 = optJSONObject3.optString("fourGModeUrl", "");
                String optString7 = optJSONObject3.optString("fourGModeVersion", "");
                boolean optBoolean = optJSONObject3.optBoolean("isCloseRemind", false);
                final DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
                // The comparison is case-sensitive: "Y" forces an upgrade, while "y", "N" or a
                // missing field do not.
                deviceUpgradeInfo.setForceUpgrade("Y".equals(optString));
                deviceUpgradeInfo.setUpgradeStatus(optInt);
                deviceUpgradeInfo.setNewVersion(optString2);
                deviceUpgradeInfo.setUpgradeDescription(optString3);
                deviceUpgradeInfo.setUpgradeUrl(optString4);
                deviceUpgradeInfo.setAppProtocolVer(optString5);
                deviceUpgradeInfo.setFourGModeUrl(optString6);
                deviceUpgradeInfo.setFourGModeVersion(optString7);
                deviceUpgradeInfo.setCloseRemind(optBoolean);
                deviceUpgradeCallback.onUpgradeInfo(deviceUpgradeInfo);
                return;
            case 27:
                // On success only licenseId is taken from "result", with "" if it is absent.
                CodeMessageCallback add4GDeviceCallback = (CodeMessageCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "UserRequestManager", new StringBuilder("--->add4GDevice: ").append(responseData.resultCode).append("--"));
                if (responseData.resultCode != 1001) {
                    add4GDeviceCallback.onFailure(responseData.resultCode, responseData.getMessage());
                    return;
                }
                String licenseId = responseData.getJson().getJSONObject("result").optString("licenseId", "");
                CommonHelper.logConcat("--->add4GDevice: 1----", licenseId, "UserRequestManager");
                // The code passed to onResult here is always 1001, and the third argument is
                // always an empty string.
                add4GDeviceCallback.onResult(responseData.resultCode, licenseId, "");
                return;
            // Reports to a SettingCallback with the usual pattern: full body on success, code and
            // message otherwise.
            case 28:
                SettingCallback dayNightModeCallback = (SettingCallback) obj;
                CommonHelper.appendAndLog(responseData.body, "tag", new StringBuilder("--->setSleepMode: "));
                if (responseData.resultCode != 1001) {
                    dayNightModeCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                } else {
                    dayNightModeCallback.onSuccess(responseData.body);
                    return;
                }
            // Treats every unlabelled caseId as an NVR camera removal. On failure onError5 is
            // called; on success the activity held in the dispatcher's target is closed.
            default:
                SettingCallbackDispatcher2 callback8 = (SettingCallbackDispatcher2) obj;
                if (responseData.resultCode != 1001) {
                    callback8.onError5(responseData.resultCode, responseData.getMessage());
                    return;
                }
                // The split result is discarded, so the list of device IDs has no effect on what
                // follows.
                responseData.getJson().optString("deviceIDList").split("-");
                NvrRemoveCameraActivity nvrRemoveCameraActivity = (NvrRemoveCameraActivity) callback8.target;
                nvrRemoveCameraActivity.dismissLoading();
                nvrRemoveCameraActivity.showToast(R.string.device_nvr_remove);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                // -1 is Activity.RESULT_OK; setResult has to come before finish() for the caller
                // to receive the result, and the Bundle sent with it is empty.
                nvrRemoveCameraActivity.setResult(-1, intent);
                nvrRemoveCameraActivity.finish();
                return;
        }
    }

    /**
     * Adapts a Boolean value to a DeviceTokenCallback: true calls onSuccess with an empty string,
     * and false calls onError with code -1 and an empty message.
     */
    @Override
    public void accept(Object obj) {
        DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback) target;
        // obj must be a non-null Boolean, or the cast or the unboxing throws before either
        // callback runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            deviceTokenCallback.onSuccess("");
            return;
        }
        deviceTokenCallback.onError(-1, "");
    }
}
