/*
 * Routes the reply to one network request to the callback that asked for it, with the integer kind
 * picking the branch and the single stored target cast to the type that branch expects. Most
 * branches follow one path: they pass a request-specific prefix and the raw body to
 * CommonHelper.appendAndSend, then call the target's success method when resultCode is 1001 and
 * its error method with code and message otherwise. Kinds 0, 9 and 19 notify nobody on failure and
 * only read the message. Kind 9 fills a message-search fragment's camera lists and keyword
 * adapter. Kind 20 caches non-core info in SettingsStore and may post LongHolder events. The
 * accept method is a separate entry that turns a RequestResult into a DeviceSuccessListCallback
 * call.
 */
package app.callback11;

import android.text.TextUtils;

import androidx.recyclerview.widget.OooOo00;

import app.EventBus;
import app.LongHolder;
import app.zaldavo.CallbackRouter;
import app.zaldavo.MessageSearchLoader;
import app.callback.device.DeviceSuccessListCallback;
import com.fenrofen.sdk.bean.RequestResult;
import app.callback.device.RecordListCallback;
import app.callback.scene.BooleanCallback;
import app.callback12.ResultCallback;
import app.core.GsonUtil;
import app.device.DeviceState;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch6.SensitivityResponseCallback;
import app.dispatch6.UpgradeCallback;
import app.json.SafeJsonArray;
import app.main.callback.ServerResponseCallback;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import app.messaging.RequestTask;
import app.util.SettingsStore;
import app.util.function.ValueConsumer;
import app.wifi.ResultForwarder;
import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.elvifen.module_add_device.view.lock.Check1023Callback;
import com.fenrofen.sdk.bean.AiSearchStatusBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FaceInfo;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.dormelin.weeye.view.activity.setting.AlexaCallbacks;
import com.dormelin.weeye.view.activity.setting.VoiceMailCallback;
import com.dormelin.weeye.view.adapter.KeywordAdapter;
import com.dormelin.weeye.view.fragment.MessageSearchFragment;
import com.dormelin.weeye.view.fragment.OssTokenCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One class serves many request types, so kind and target must be set together: a target of the
 * wrong type for its kind is only caught as a ClassCastException when the response arrives.
 */
public final class CallbackDispatcher3 implements NetworkClient, ValueConsumer {
    /**
     * Selects the case in onResponse. Values without their own case, 24 included, fall to the
     * default branch.
     */
    public final int kind;
    /**
     * Cast freshly in every branch and in accept, so its runtime type must match what the branch
     * for kind expects.
     */
    public final Object target;

    /**
     * Only obj2 is kept as the target. The obj argument is not stored anywhere.
     */
    public CallbackDispatcher3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    public CallbackDispatcher3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        // Each case returns by itself, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                DeviceSettingCallback deviceSettingCallback = (DeviceSettingCallback) this.target;
                int result = responseData.resultCode;
                // 1001 is the success code that every branch here tests for. Any other value
                // counts as failure.
                if (result == 1001) {
                    deviceSettingCallback.onSuccess(responseData.body);
                    return;
                }
                // On failure this branch only reads the message, so the DeviceSettingCallback gets
                // no call at all.
                responseData.getMessage();
                return;
            case 1:
                RequestTask requestTask = (RequestTask) this.target;
                StringBuilder sb1 = new StringBuilder();
                sb1.append("--->postPushToken:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb1);
                int result2 = responseData.resultCode;
                if (result2 == 1001) {
                    requestTask.onSuccess();
                    return;
                } else {
                    requestTask.onFailure(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 2:
                AlexaCallbacks alexaCallbacks = (AlexaCallbacks) this.target;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("--->unlinkAlexa: ");
                // Unlike most branches, the prefix also carries the result code. For code 1001 the
                // builder holds "--->unlinkAlexa: 1001---" before the body is handed over.
                sb2.append(responseData.resultCode);
                sb2.append("---");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb2);
                int result3 = responseData.resultCode;
                if (result3 == 1001) {
                    alexaCallbacks.onSuccess();
                    return;
                } else {
                    alexaCallbacks.onFailure(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 3:
                ChimeSongCallback chimeSongCallback = (ChimeSongCallback) this.target;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("--->setPetFoodAlarmEnable: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb3);
                int result4 = responseData.resultCode;
                if (result4 == 1001) {
                    chimeSongCallback.onSuccess(responseData.body);
                    return;
                } else {
                    chimeSongCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 4:
                BooleanCallback booleanCallback = (BooleanCallback) this.target;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("--->updateFamilyMemberNickname:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb4);
                int result5 = responseData.resultCode;
                if (result5 == 1001) {
                    booleanCallback.onSuccess(responseData.body);
                    return;
                } else {
                    booleanCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 5:
                ResultForwarder resultForwarder = (ResultForwarder) this.target;
                StringBuilder sb5 = new StringBuilder();
                sb5.append("--->createFamily:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb5);
                int result6 = responseData.resultCode;
                if (result6 == 1001) {
                    resultForwarder.onSuccess(responseData.body);
                    return;
                } else {
                    resultForwarder.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 6:
                SettingCallback settingCallback = (SettingCallback) this.target;
                StringBuilder sb6 = new StringBuilder();
                sb6.append("--->setPetCatAlarmEnable: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb6);
                int result7 = responseData.resultCode;
                if (result7 == 1001) {
                    settingCallback.onSuccess(responseData.body);
                    return;
                } else {
                    settingCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 7:
                ParamSetCallback2 paramSetCallback2 = (ParamSetCallback2) this.target;
                StringBuilder sb7 = new StringBuilder();
                sb7.append("--->setPhotoNum: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb7);
                int result8 = responseData.resultCode;
                if (result8 == 1001) {
                    paramSetCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    paramSetCallback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 8:
                OssTokenCallback ossTokenCallback = (OssTokenCallback) this.target;
                StringBuilder sb8 = new StringBuilder();
                sb8.append("--->getOssImageToken:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb8);
                int result9 = responseData.resultCode;
                if (result9 == 1001) {
                    ossTokenCallback.onSuccess(responseData.body);
                    return;
                } else {
                    ossTokenCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 9:
                CallbackRouter callbackRouter = (CallbackRouter) this.target;
                StringBuilder sb9 = new StringBuilder();
                sb9.append("--->getAiSearchStatus: ");
                sb9.append(responseData.resultCode);
                sb9.append("--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb9);
                int result10 = responseData.resultCode;
                if (result10 == 1001) {
                    JSONObject json = responseData.getJson();
                    // A null JSON gives a null bean, and so does a null from GsonUtil. In both
                    // cases the check below ends the branch without touching the fragment.
                    AiSearchStatusBean aiSearchStatusBean = json != null ? (AiSearchStatusBean) GsonUtil.fromJson(AiSearchStatusBean.class, json.optString("result")) : null;
                    if (aiSearchStatusBean != null) {
                        // The route to the fragment goes through callbackRouter.managerRef, which
                        // must be a MessageSearchLoader.
                        MessageSearchFragment messageSearchFragment = ((MessageSearchLoader) callbackRouter.managerRef).fragment;
                        ArrayList arrayList = messageSearchFragment.selectedCameras;
                        ArrayList arrayList2 = messageSearchFragment.deviceList;
                        // The candidates come from the process-wide DeviceState pending list, not
                        // from the response. The response only supplies the IDs to keep.
                        List list = DeviceState.INSTANCE.pendingItems;
                        int i = 0;
                        for (int i2 = 0; i2 < list.size(); i2++) {
                            // The camera's string ID is parsed to a long before the membership
                            // test against the bean's IDs. A camera "123" is kept when
                            // getDeviceIds holds 123. A non-numeric ID throws
                            // NumberFormatException and stops the whole branch.
                            if (aiSearchStatusBean.getDeviceIds().contains(Long.parseLong(((CameraInfo) list.get(i2)).getDeviceID()))) {
                                // deviceList is appended to and never cleared here, so repeated
                                // responses add the same cameras again.
                                arrayList2.add((CameraInfo) list.get(i2));
                            }
                        }
                        // Every camera in deviceList, including any left from earlier responses,
                        // is reset to unchecked before being offered for selection.
                        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                            ((CameraInfo) arrayList2.get(i3)).setCheck(false);
                        }
                        FileLogger.logError("wwk", "CurrentDeviceId = " + messageSearchFragment.presenter.queryText);
                        MessageSearchLoader messageSearchLoader = messageSearchFragment.presenter;
                        // On page count 0, or with an empty query text, every matched camera goes
                        // into selectedCameras. Otherwise only cameras whose ID equals the query
                        // text do. For pageCount 2 and queryText "123", only camera "123" is
                        // added.
                        if (messageSearchLoader.pageCount == 0) {
                            arrayList.addAll(arrayList2);
                        } else if (TextUtils.isEmpty(messageSearchLoader.queryText)) {
                            arrayList.addAll(arrayList2);
                        } else {
                            // This reuses i, declared as 0 before the first loop, as the index,
                            // and advances it at the end of each pass.
                            while (i < arrayList2.size()) {
                                if (((CameraInfo) arrayList2.get(i)).getDeviceID().equals(messageSearchFragment.presenter.queryText)) {
                                    arrayList.add((CameraInfo) arrayList2.get(i));
                                }
                                i++;
                            }
                        }
                        KeywordAdapter keywordAdapter = messageSearchFragment.exampleAdapter;
                        List<AiSearchStatusBean.KeywordsDTO> keywords = aiSearchStatusBean.getKeywords();
                        // The keyword list is replaced, not merged, before the adapter redraws. An
                        // empty keyword list leaves the adapter empty.
                        keywordAdapter.keywords.clear();
                        keywordAdapter.keywords.addAll(keywords);
                        keywordAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                // A failed code reaches no callback. The message is read and dropped.
                responseData.getMessage();
                return;
            case 10:
                OssTokenCallback ossTokenCallback2 = (OssTokenCallback) this.target;
                StringBuilder sb10 = new StringBuilder();
                sb10.append("--->getS3DeviceToken: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb10);
                int result11 = responseData.resultCode;
                if (result11 == 1001) {
                    ossTokenCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    ossTokenCallback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 11:
                ParamSetCallback2 paramSetCallback22 = (ParamSetCallback2) this.target;
                StringBuilder sb11 = new StringBuilder();
                sb11.append("--->setSoundLightSelectSong: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb11);
                int result12 = responseData.resultCode;
                if (result12 == 1001) {
                    paramSetCallback22.onSuccess(responseData.body);
                    return;
                } else {
                    // Failures in this branch are forwarded, as in the other
                    // ParamSetCallback2 branches.
                    paramSetCallback22.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 12:
                DeviceParamCallback2 deviceParamCallback2 = (DeviceParamCallback2) this.target;
                StringBuilder sb12 = new StringBuilder();
                sb12.append("--->setFlightPirEnable: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb12);
                int result13 = responseData.resultCode;
                if (result13 == 1001) {
                    deviceParamCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 13:
                ParamSetCallback2 paramSetCallback23 = (ParamSetCallback2) this.target;
                StringBuilder sb13 = new StringBuilder();
                sb13.append("--->setBellSleepDelay: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb13);
                int result14 = responseData.resultCode;
                if (result14 == 1001) {
                    paramSetCallback23.onSuccess(responseData.body);
                    return;
                } else {
                    paramSetCallback23.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 14:
                VoiceMailCallback voiceMailCallback = (VoiceMailCallback) this.target;
                StringBuilder sb14 = new StringBuilder();
                sb14.append("--->uploadAlarmVoice: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb14);
                int result15 = responseData.resultCode;
                if (result15 == 1001) {
                    // The success value is the "result" object turned back into text, not the
                    // whole body. A body without "result" is left to getObject to handle.
                    voiceMailCallback.onSuccess(responseData.getJson().getObject("result").toString());
                    return;
                } else {
                    voiceMailCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 15:
                ParamSetCallback2 paramSetCallback24 = (ParamSetCallback2) this.target;
                StringBuilder sb15 = new StringBuilder();
                sb15.append("--->setFlightSoundLightAlarmEnable: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb15);
                int result16 = responseData.resultCode;
                if (result16 == 1001) {
                    paramSetCallback24.onSuccess(responseData.body);
                    return;
                } else {
                    paramSetCallback24.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 16:
                ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
                StringBuilder sb16 = new StringBuilder();
                sb16.append("--->setImageQuality: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb16);
                int result17 = responseData.resultCode;
                if (result17 == 1001) {
                    resultDispatcher.onSuccess(responseData.body);
                    return;
                } else {
                    resultDispatcher.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 17:
                ServerResponseCallback serverResponseCallback = (ServerResponseCallback) this.target;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getOperationPointList: ", responseData.resultCode + "---" + responseData.body);
                int result18 = responseData.resultCode;
                if (result18 == 1001) {
                    // A success with no "result" still calls onSuccess, with "[]". The callback
                    // therefore always gets JSON array text on success. Otherwise it gets the text
                    // of result.list.
                    if (responseData.getJson().has("result")) {
                        serverResponseCallback.onSuccess(responseData.getJson().getObject("result").getArray("list").toString());
                        return;
                    } else {
                        serverResponseCallback.onSuccess("[]");
                        return;
                    }
                }
                serverResponseCallback.onError(responseData.resultCode, responseData.getMessage());
                return;
            case 18:
                UpgradeCallback upgradeCallback = (UpgradeCallback) this.target;
                StringBuilder sb17 = new StringBuilder();
                sb17.append("--->getAutoConfig: url--");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb17);
                int result19 = responseData.resultCode;
                if (result19 == 1001) {
                    // Only the "result" field goes on, read with optString rather than taken as an
                    // object.
                    upgradeCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    upgradeCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 19:
                SensitivityResponseCallback sensitivityResponseCallback = (SensitivityResponseCallback) this.target;
                StringBuilder sb18 = new StringBuilder();
                sb18.append("--->getDeviceAbility: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb18);
                int result20 = responseData.resultCode;
                if (result20 == 1001) {
                    // As in kind 0, a failure here calls no method on the target.
                    sensitivityResponseCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    responseData.getMessage();
                    return;
                }
            case 20:
                OooOo00 nonCoreRequest = (OooOo00) this.target;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getNonCoreInfo: ", responseData.body);
                int result21 = responseData.resultCode;
                if (result21 == 1001) {
                    // The "result" text is mapped to NonCoreInfo. A null result from GsonUtil ends
                    // in an empty NonCoreInfo below, so the stored ResultCallback is called in
                    // both cases.
                    NonCoreInfo nonCoreInfo = (NonCoreInfo) GsonUtil.fromJson(NonCoreInfo.class, responseData.getJson().optString("result"));
                    // The long and the stored object are read from the request object by their
                    // field names as they stand. The long keys both cache entries and the object
                    // must be a ResultCallback.
                    long j = nonCoreRequest.OoooOOO;
                    Object obj = nonCoreRequest.OoooOOo;
                    ResultCallback resultCallback = (ResultCallback) obj;
                    if (nonCoreInfo != null) {
                        // The callback hears the result before the cache is written, so it sees
                        // fresh data even if the writes below fail.
                        resultCallback.onResult(nonCoreInfo);
                        // The expiry is stored as an absolute time: now plus cacheTime seconds in
                        // milliseconds, with 1000L making the product a long. A cacheTime of 300
                        // expires 300000 ms after this moment.
                        SettingsStore.getCacheInstance().setNonCoreCache(j, System.currentTimeMillis() + (nonCoreInfo.getCacheTime() * 1000L));
                        SettingsStore cacheInstance = SettingsStore.getCacheInstance();
                        String json2 = GsonUtil.toJson(nonCoreInfo);
                        // The JSON copy is keyed by the long followed by "non_core_info". For 42
                        // the key is "42non_core_info".
                        cacheInstance.preferences.edit().putString(j + "non_core_info", json2).apply();
                        // With no devices there is nothing to announce, so the free-data check is
                        // skipped.
                        if (nonCoreInfo.getDeviceList().isEmpty()) {
                            return;
                        }
                        // Without user info the ID falls back to 0, so the flag below is then read
                        // under the key "0has_show_data_free".
                        long userId = CommonHelper.getUserInfo() != null ? CommonHelper.getUserId() : 0L;
                        // Skip when the free-data notice has already been shown for this user
                        if (SettingsStore.getCacheInstance().preferences.getBoolean(userId + "has_show_data_free", false)) {
                            return;
                        }
                        // One LongHolder carrying the device ID is posted on the default EventBus
                        // for each free-flow device. This branch does not set the shown flag, so
                        // later responses post again until other code sets it.
                        for (NonCoreInfo.NonCoreBean nonCoreBean : nonCoreInfo.getDeviceList()) {
                            if (nonCoreBean.isFreeFlow()) {
                                EventBus eventBus = EventBus.getDefault();
                                long deviceId = nonCoreBean.getDeviceID();
                                LongHolder holder = new LongHolder();
                                holder.value = deviceId;
                                eventBus.post(holder);
                            }
                        }
                        return;
                    }
                    // A response that maps to null still completes the request, with an empty
                    // NonCoreInfo.
                    resultCallback.onResult(new NonCoreInfo());
                    return;
                }
                // Failures go through the request object, which hands its stored ResultCallback an
                // empty NonCoreInfo.
                nonCoreRequest.onFailure(responseData.resultCode, responseData.getMessage());
                return;
            case 21:
                DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback) this.target;
                StringBuilder sb19 = new StringBuilder();
                sb19.append("--->getSDCardInfo--IOT: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb19);
                int result22 = responseData.resultCode;
                if (result22 == 1001) {
                    deviceTokenCallback.onSuccess(responseData.body);
                    return;
                } else {
                    deviceTokenCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 22:
                PtzParamCallback ptzParamCallback = (PtzParamCallback) this.target;
                StringBuilder sb20 = new StringBuilder();
                sb20.append("--->setPtzMultiple: ");
                CommonHelper.appendAndSend(responseData.body, "tag", sb20);
                int result23 = responseData.resultCode;
                if (result23 == 1001) {
                    ptzParamCallback.onSuccess(responseData.body);
                    return;
                } else {
                    ptzParamCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 23:
                DeviceParamCallback2 deviceParamCallback22 = (DeviceParamCallback2) this.target;
                StringBuilder sb21 = new StringBuilder();
                sb21.append("--->setWirelessChimeEnable: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb21);
                int result24 = responseData.resultCode;
                if (result24 == 1001) {
                    deviceParamCallback22.onSuccess(responseData.body);
                    return;
                } else {
                    deviceParamCallback22.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 25:
                ApiCallback apiCallback = (ApiCallback) this.target;
                StringBuilder sb23 = new StringBuilder();
                sb23.append("--->bindGeofenceWifi: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb23);
                int result26 = responseData.resultCode;
                if (result26 == 1001) {
                    apiCallback.onSuccess(responseData.body);
                    return;
                } else {
                    apiCallback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 26:
                Check1023Callback check1023Callback = (Check1023Callback) this.target;
                StringBuilder sb24 = new StringBuilder();
                sb24.append("--->check1023: ");
                CommonHelper.appendAndSend(responseData.body, "UserRequestManager", sb24);
                int result27 = responseData.resultCode;
                if (result27 == 1001) {
                    check1023Callback.onSuccess(responseData.body);
                    return;
                } else {
                    check1023Callback.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 27:
                ChimeSongCallback chimeSongCallback2 = (ChimeSongCallback) this.target;
                StringBuilder sb25 = new StringBuilder();
                sb25.append("--->updateFamily:");
                CommonHelper.appendAndSend(responseData.body, "tag", sb25);
                int result28 = responseData.resultCode;
                if (result28 == 1001) {
                    chimeSongCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    chimeSongCallback2.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 28:
                RecordListCallback recordListCallback = (RecordListCallback) this.target;
                // The log tag comes from DeviceManager's simple class name instead of a fixed
                // string.
                String simpleName = DeviceManager.class.getSimpleName();
                StringBuilder sb26 = new StringBuilder();
                sb26.append("--->getFaceList:");
                CommonHelper.appendAndSend(responseData.body, simpleName, sb26);
                int result29 = responseData.resultCode;
                if (result29 == 1001) {
                    // The faces are read from result.data. An empty array yields an empty list,
                    // which is still passed to onList.
                    SafeJsonArray jsonArray = responseData.getJson().getObject("result").getArray("data");
                    ArrayList arrayList3 = new ArrayList();
                    for (int i4 = 0; i4 < jsonArray.length(); i4++) {
                        JSONObject jSONObject = jsonArray.getJSONObject(i4);
                        FaceInfo faceInfo = new FaceInfo();
                        // Missing faceID, imgUrl or faceName fields become empty strings, so every
                        // FaceInfo has non-null text in these three fields.
                        faceInfo.setFaceID(jSONObject.optString("faceID", ""));
                        faceInfo.setFaceUrl(jSONObject.optString("imgUrl", ""));
                        faceInfo.setUserName(jSONObject.optString("faceName", ""));
                        arrayList3.add(faceInfo);
                    }
                    recordListCallback.onList(arrayList3);
                    return;
                }
                recordListCallback.onFailure(responseData.resultCode, responseData.getMessage());
                return;
            // Every kind without its own case lands here, including 24 and any value out of range,
            // so target must then be a ResultCallbackDispatcher.
            default:
                ResultCallbackDispatcher resultCallbackDispactcher = (ResultCallbackDispatcher) this.target;
                StringBuilder sb22 = new StringBuilder();
                sb22.append("--->postAnswerBell：");
                CommonHelper.appendAndSend(responseData.body, "tag", sb22);
                int result25 = responseData.resultCode;
                if (result25 == 1001) {
                    resultCallbackDispactcher.onSuccess(responseData.body);
                    return;
                } else {
                    resultCallbackDispactcher.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
        }
    }

    /**
     * Used only when the object was built as a list consumer (kind 20, getFamilyList's zipped
     * lists); target must then be a DeviceSuccessListCallback. The value is FamilyDeviceMerger's
     * RequestResult: its family list on success, else its code and message.
     */
    @Override
    public final void accept(Object obj) {
        // The value must be a RequestResult, or the cast throws before either callback is reached.
        RequestResult result = (RequestResult) obj;
        if (result.isSuccess()) {
            ((DeviceSuccessListCallback) this.target).onSuccess((List) result.getFamilyList());
            return;
        }
        ((DeviceSuccessListCallback) this.target).onFailure(result.getResultCode(), result.getErrorMsg());
    }
}
