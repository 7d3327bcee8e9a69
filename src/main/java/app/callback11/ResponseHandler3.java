/*
 * Routes the reply to one asynchronous server request to the callback object that asked for it,
 * with the integer kind picking which request's reply is being handled. Each branch logs the raw
 * body under a request label, treats result code 1001 as success and hands the body, a field of it
 * or objects parsed from it to the target, and on other codes usually passes the code and message
 * to an error method. Some branches do more than relay. One turns a share list into ShareMessage
 * objects. Another merges a list of recorders into an add-recorder screen's list, and another
 * decodes a large property map and drives an upgrade screen.
 */
package app.callback11;

import app.dispatch.ActionDispatcher;


import com.elvifen.module_add_device.view.AddNvrResultActivity;
import com.elvifen.module_add_device.view.ApiCallback;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.elvifen.module_add_device.view.lock.Check1023Callback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceJingleMsg;
import com.fenrofen.sdk.bean.EnjoyInfo;
import com.fenrofen.sdk.bean.IotPropertyInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity;
import com.dormelin.weeye.view.activity.setting.VoiceMailUploadCallback;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmVoiceMailListener;
import com.dormelin.weeye.view.activity.setting.AiAnalyzeCallback4;
import com.dormelin.weeye.view.fragment.DeviceListCallback;
import com.dormelin.weeye.view.fragment.FoodReportCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.alibaba.fastjson.JSON;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.AddNvrSession;

import app.core.GsonUtil;

import com.fenrofen.sdk.callback.IResultCallback;

import app.util.CommonUtils2;

import app.json.SafeJsonArray;
import app.fenrofen.http.ResponseData;

import app.cloud.callback.OrderCallback;
import app.baby.BabyGrowthRecordCallback;

import app.device.Base64Codec;
import app.device.FileLogger;

import org.json.JSONObject;

import app.fenrofen.http.NetworkClient;

import app.callback.device.GroupListCallback;
import app.callback.device.TripleStringCallback;

import app.dispatch6.UpgradeCallback;
import app.dispatch6.CallbackDispatcher;
import app.dispatch6.EventItemFragment;

/**
 * One instance serves a single request: the creator fixes the kind and target at construction and
 * the HTTP layer calls onResponse through the NetworkClient interface, so nothing here changes
 * after construction.
 */
public final class ResponseHandler3 implements NetworkClient {
    /**
     * Branch selector read by onResponse; each value expects a specific callback type in target,
     * and any value without its own case, such as 21 or a negative number, lands in the default
     * branch.
     */
    public final int kind;
    /**
     * Callback or helper object cast to the type the chosen branch expects; a mismatch between
     * kind and target type fails with ClassCastException at that cast, before any callback runs.
     */
    public final Object target;

    /**
     * Takes the branch selector first and the callback target as the third argument.
     */
    public ResponseHandler3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    @Override // app.fenrofen.http.NetworkClient
    public final void onResponse(ResponseData responseData) {
        String simpleName;
        int code;
        // Success is everywhere decided by resultCode equal to 1001; every other value, including
        // other codes the server may treat as non-errors, takes the failure path of the branch.
        switch (this.kind) {
            case 0:
                simpleName = "UserRequestManager";
                ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
                StringBuilder builder0 = new StringBuilder("--->setPirDetEnable: ");
                CommonHelper.logResponse(responseData.body, simpleName, builder0);
                // The code is read once into a local so that the same value is tested and then
                // forwarded to onError.
                code = responseData.resultCode;
                if (code == 1001) {
                    resultDispatcher.onSuccess(responseData.body);
                    return;
                } else {
                    resultDispatcher.onError(code, responseData.getMessage());
                    return;
                }
            case 1:
                FoodReportCallback foodReportCallback = (FoodReportCallback) this.target;
                StringBuilder builder1 = new StringBuilder("--->getPetFoodDeliveryOverview: ");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder1);
                // Only the success path reaches this callback, and it receives just the "result"
                // field as a string rather than the whole body; on any other code no method of the
                // callback is called.
                if (responseData.resultCode == 1001) {
                    foodReportCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    responseData.getMessage();
                    return;
                }
            case 2:
                Check1023Callback check1023Callback = (Check1023Callback) this.target;
                // This branch logs through FileLogger.logWithLevel with level 4 and the body as a
                // separate argument instead of building a StringBuilder prefix, as branches 15 and
                // 19 do too.
                FileLogger.logWithLevel(4, "UserRequestManager", "--->setAiFilterEnable: ", responseData.body);
                code = responseData.resultCode;
                if (code == 1001) {
                    check1023Callback.onSuccess(responseData.body);
                    return;
                } else {
                    check1023Callback.onError(code, responseData.getMessage());
                    return;
                }
            case 3:
                app.callback.device.TextCallback feedCallCallback = (app.callback.device.TextCallback) this.target;
                StringBuilder builder3 = new StringBuilder("--->setDevicesReboot: ");
                CommonHelper.logResponse(responseData.body, "tag", builder3);
                code = responseData.resultCode;
                if (code == 1001) {
                    feedCallCallback.onSuccess(responseData.body);
                    return;
                } else {
                    feedCallCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 4:
                simpleName = "UserRequestManager";
                ResultDispatcher resultDispatcher2 = (ResultDispatcher) this.target;
                StringBuilder builder4 = new StringBuilder("--->setFlightLinkSirenEnable: ");
                CommonHelper.logResponse(responseData.body, simpleName, builder4);
                code = responseData.resultCode;
                if (code == 1001) {
                    resultDispatcher2.onSuccess(responseData.body);
                    return;
                } else {
                    resultDispatcher2.onError(code, responseData.getMessage());
                    return;
                }
            case 5:
                ReleaseTask releaseTask = (ReleaseTask) this.target;
                StringBuilder builder5 = new StringBuilder("--->addHomeMember: --");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder5);
                code = responseData.resultCode;
                if (code == 1001) {
                    // The task's success method takes no argument, so the body is only logged and
                    // not forwarded.
                    releaseTask.onSuccess();
                    return;
                } else {
                    releaseTask.onError(code, responseData.getMessage());
                    return;
                }
            case 6:
                BabyGrowthRecordCallback babyGrowthRecordCallback = (BabyGrowthRecordCallback) this.target;
                // No logging happens for this kind; the body goes straight to the callback on 1001
                // and the code and message to onError otherwise.
                code = responseData.resultCode;
                if (code == 1001) {
                    babyGrowthRecordCallback.onSuccess(responseData.body);
                    return;
                } else {
                    babyGrowthRecordCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 7:
                simpleName = "UserRequestManager";
                // Cases 7 and 12 share this callback type and differ only in the log label.
                ParamSetCallback2 booleanSettingCallback = (ParamSetCallback2) this.target;
                StringBuilder builder7 = new StringBuilder("--->setFlightSoundLightAlarmEnable: ");
                CommonHelper.logResponse(responseData.body, simpleName, builder7);
                code = responseData.resultCode;
                if (code == 1001) {
                    booleanSettingCallback.onSuccess(responseData.body);
                    return;
                } else {
                    booleanSettingCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 8:
                app.callback.device.TextCallback feedCallCallback2 = (app.callback.device.TextCallback) this.target;
                StringBuilder builder8 = new StringBuilder("--->removeIpcFromNvr: ");
                CommonHelper.logResponse(responseData.body, "tag", builder8);
                code = responseData.resultCode;
                if (code == 1001) {
                    feedCallCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    feedCallCallback2.onError(code, responseData.getMessage());
                    return;
                }
            case 9:
                ScheduleCallback flightScheduleCallback = (ScheduleCallback) this.target;
                StringBuilder builder9 = new StringBuilder("--->setFlightSchedule: ");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder9);
                code = responseData.resultCode;
                if (code == 1001) {
                    flightScheduleCallback.onSuccess(responseData.body);
                    return;
                } else {
                    flightScheduleCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 10:
                GroupListCallback groupListCallback2 = (GroupListCallback) this.target;
                // The log tag here is the runtime simple name of DeviceManager2 rather than a
                // fixed string.
                simpleName = DeviceManager2.class.getSimpleName();
                StringBuilder builder10 = new StringBuilder("--->getShareAcceptList:");
                CommonHelper.logResponse(responseData.body, simpleName, builder10);
                code = responseData.resultCode;
                if (code == 1001) {
                    // Reads the "result" array through the project's SafeJsonArray; each element
                    // becomes one ShareMessage, so an empty array yields an empty list that is
                    // still delivered through onList.
                    SafeJsonArray optJSONArray = responseData.getJson().optSafeJSONArray("result");
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject jSONObject = optJSONArray.getJSONObject(i);
                        ShareMessage shareMessage = new ShareMessage();
                        // Every field defaults to the empty string when absent, so consumers see
                        // "" rather than null for missing keys, e.g. an entry without "state" gets
                        // state "".
                        shareMessage.setDate(jSONObject.optString("date", ""));
                        shareMessage.setDeviceName(jSONObject.optString("deviceName", ""));
                        shareMessage.setShareName(jSONObject.optString("shareName", ""));
                        shareMessage.setMsgID(jSONObject.optString("msgID", ""));
                        shareMessage.setState(jSONObject.optString("state", ""));
                        shareMessage.setDeviceID(jSONObject.optString("deviceID", ""));
                        arrayList.add(shareMessage);
                    }
                    // The list keeps the server's order; no sorting or de-duplication happens.
                    groupListCallback2.onList(arrayList);
                    return;
                } else {
                    groupListCallback2.onFailure(code, responseData.getMessage());
                    return;
                }
            case 11:
                TripleStringCallback tripleStringCallback = (TripleStringCallback) this.target;
                StringBuilder builder11 = new StringBuilder("--->getCloudVideoAli: ");
                CommonHelper.logResponse(responseData.body, "tag", builder11);
                code = responseData.resultCode;
                if (code == 1001) {
                    // Passes three top-level fields in the order video info, start time, end time;
                    // the start time is read with getString while the other two use optString.
                    tripleStringCallback.onStrings(responseData.getJson().optString("vedioInfo"), responseData.getJson().getString("startTime"), responseData.getJson().optString("endTime"));
                    return;
                } else {
                    tripleStringCallback.onFailure(code, responseData.getMessage());
                    return;
                }
            case 12:
                simpleName = "UserRequestManager";
                ParamSetCallback2 booleanSettingCallback2 = (ParamSetCallback2) this.target;
                StringBuilder builder12 = new StringBuilder("--->setPhotoRatio: ");
                CommonHelper.logResponse(responseData.body, simpleName, builder12);
                code = responseData.resultCode;
                if (code == 1001) {
                    booleanSettingCallback2.onSuccess(responseData.body);
                    return;
                } else {
                    booleanSettingCallback2.onError(code, responseData.getMessage());
                    return;
                }
            case 13:
                simpleName = "UserRequestManager";
                ResultDispatcher resultDispatcher3 = (ResultDispatcher) this.target;
                StringBuilder builder13 = new StringBuilder("--->setWirelessChimeVolume: ");
                CommonHelper.logResponse(responseData.body, simpleName, builder13);
                code = responseData.resultCode;
                if (code == 1001) {
                    resultDispatcher3.onSuccess(responseData.body);
                    return;
                } else {
                    resultDispatcher3.onError(code, responseData.getMessage());
                    return;
                }
            case 14:
                BoolSettingCallback boolSettingCallback = (BoolSettingCallback) this.target;
                StringBuilder builder14 = new StringBuilder("--->setWorkMode: ");
                // Fixed tag "tag" is used here, as in branches 3, 8, 11, 16, 23, 24, 25 and the
                // default branch, while the others log under "UserRequestManager".
                CommonHelper.logResponse(responseData.body, "tag", builder14);
                code = responseData.resultCode;
                if (code == 1001) {
                    boolSettingCallback.onSuccess(responseData.body);
                    return;
                } else {
                    boolSettingCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 15:
                OrderCallback orderCallback = (OrderCallback) this.target;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->oneDeviceOrderRebind: ", responseData.body);
                code = responseData.resultCode;
                if (code == 1001) {
                    orderCallback.onSuccess(responseData.body);
                    return;
                } else {
                    orderCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 16:
                ApiCallback apiCallback = (ApiCallback) this.target;
                StringBuilder builder16 = new StringBuilder("--->deleteRoom:");
                CommonHelper.logResponse(responseData.body, "tag", builder16);
                code = responseData.resultCode;
                if (code == 1001) {
                    apiCallback.onSuccess(responseData.body);
                    return;
                } else {
                    apiCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 17:
                simpleName = "UserRequestManager";
                UpgradeCallback upgradeCallback = (UpgradeCallback) this.target;
                StringBuilder builder17 = new StringBuilder("--->setAutoConfig: url--");
                CommonHelper.logResponse(responseData.body, simpleName, builder17);
                code = responseData.resultCode;
                if (code == 1001) {
                    // Only the "result" field is forwarded as a string, not the raw body.
                    upgradeCallback.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    upgradeCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 18:
                IResultCallback itemClickListener2 = (IResultCallback) this.target;
                // The result code is written into the log prefix, followed by "--", before the
                // body is appended.
                StringBuilder builder18 = new StringBuilder("--->revokeMemberInvitation: ").append(responseData.resultCode)
                        .append("--");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder18);
                code = responseData.resultCode;
                if (code == 1001) {
                    itemClickListener2.onSuccess();
                    return;
                } else {
                    itemClickListener2.onError(code, responseData.getMessage());
                    return;
                }
            case 19:
                DeviceListCallback deviceListCallback = (DeviceListCallback) this.target;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getEnjoyOrderInfo: ", responseData.body);
                if (responseData.resultCode == 1001) {
                    // GsonUtil.fromJson takes the class first and the JSON text of the "result"
                    // field second.
                    EnjoyInfo enjoyInfo = (EnjoyInfo) GsonUtil.fromJson(EnjoyInfo.class, responseData.getJson().optString("result"));
                    // The parsed info is published to the view model's state holder first, then
                    // serialized back with GsonUtil and stored, then the current time in
                    // milliseconds is recorded through setNeedBindToService; on any other code
                    // nothing is published or stored.
                    deviceListCallback.viewModel.enjoyInfoState.postValue(enjoyInfo);
                    CommonUtils2.saveServiceBindInfo(GsonUtil.toJson(enjoyInfo));
                    CommonUtils2.setNeedBindToService(System.currentTimeMillis());
                } else {
                    responseData.getMessage();
                }
                return;
            case 20:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.target;
                code = responseData.resultCode;
                if (code == 1001) {
                    // Each array element becomes an NVRInfo; the server's nvr-prefixed keys map
                    // onto generic setters, e.g. "nvrID" feeds setDeviceID and "nvrKey" feeds
                    // setHostKey.
                    SafeJsonArray nvrArray = responseData.getJson().optSafeJSONArray("result");
                    ArrayList nvrList = new ArrayList();
                    for (int i = 0; i < nvrArray.length(); i++) {
                        JSONObject jSONObject2 = nvrArray.getJSONObject(i);
                        NVRInfo nvrInfo = new NVRInfo();
                        nvrInfo.setAwsThingName(jSONObject2.optString("awsThingName", ""));
                        nvrInfo.setNvrFlag(jSONObject2.optInt("nvrFlag", 0));
                        nvrInfo.setDeviceID(jSONObject2.optString("nvrID", ""));
                        nvrInfo.setHostKey(jSONObject2.optString("nvrKey", ""));
                        nvrInfo.setDeviceName(jSONObject2.optString("nvrName", ""));
                        nvrInfo.setSnNum(jSONObject2.optString("nvrNum", ""));
                        nvrInfo.setDeviceUUID(jSONObject2.optString("nvrUUID", ""));
                        nvrInfo.setNvrVersionID(jSONObject2.optString("nvrVersionID", ""));
                        nvrInfo.setUserID(jSONObject2.optInt("userID", 0));
                        nvrInfo.setTp(jSONObject2.optString("tp", ""));
                        nvrInfo.setAddStatus(jSONObject2.optInt("addStatus", 0));
                        // Missing bindingType becomes -1 rather than 0, missing nvrTypeID becomes
                        // 1, other missing ints become 0, strings become "" and updateVersion
                        // becomes false.
                        nvrInfo.setBindingType(jSONObject2.optInt("bindingType", -1));
                        nvrInfo.setUserAccount(jSONObject2.optString("userAccount", ""));
                        nvrInfo.setNvrTypeName(jSONObject2.optString("nvrTypeName", ""));
                        nvrInfo.setNvrTypeNameGray(jSONObject2.optString("nvrTypeNameGray", ""));
                        nvrInfo.setUpdateVersion(jSONObject2.optBoolean("updateVersion", false));
                        nvrInfo.setDevTypeID(jSONObject2.optInt("nvrTypeID", 1));
                        nvrList.add(nvrInfo);
                    }
                    // Reaches the add-recorder session through two hops: the dispatcher's target
                    // is cast to ChimeMessageHandler and that handler's target is cast to
                    // AddNvrSession, which holds the screen, its current list, its adapter and the
                    // serial-number-to-camera map.
                    AddNvrSession addNvrSession = (AddNvrSession) ((ChimeMessageHandler) actionDispatcher.getTarget()).target;
                    AddNvrResultActivity addNvrResultActivity = addNvrSession.activity;
                    ArrayList foundList = addNvrSession.nvrList;
                    // The refresh indicator is stopped before the merge, so it stops on success
                    // even when no entry matches; the failure path below does not call
                    // stopRefreshing.
                    addNvrResultActivity.stopRefreshing();
                    // Merges each parsed entry into the session's existing list in place, so
                    // entries already shown keep their position and new ones are appended at the
                    // end.
                    for (int i = 0; i < nvrList.size(); i++) {
                        NVRInfo foundInfo = (NVRInfo) nvrList.get(i);
                        HashMap hashMap = addNvrSession.devicesBySn;
                        // Entries whose serial number is not a key in devicesBySn are skipped and
                        // never shown; only recorders whose serial matches a known camera take
                        // part in the merge.
                        if (((CameraInfo) hashMap.get(foundInfo.getSnNum())) != null) {
                            String deviceUUID = ((CameraInfo) hashMap.get(foundInfo.getSnNum())).getDeviceUUID();
                            String tp = ((CameraInfo) hashMap.get(foundInfo.getSnNum())).getTp();
                            // The camera's UUID and tp replace the values parsed from the server,
                            // so the later matching against the list uses the camera's UUID, not
                            // "nvrUUID".
                            foundInfo.setDeviceUUID(deviceUUID);
                            foundInfo.setTp(tp);
                            int j = 0;
                            // Update the add status of a known entry, or append a new one
                            while (true) {
                                if (j < foundList.size()) {
                                    // Linear search by UUID: with a list holding UUIDs A and B, an
                                    // entry resolving to B only copies its addStatus into the
                                    // existing B object, while one resolving to C is appended,
                                    // making the size 3.
                                    if (foundInfo.getDeviceUUID().equals(((NVRInfo) foundList.get(j)).getDeviceUUID())) {
                                        ((NVRInfo) foundList.get(j)).setAddStatus(foundInfo.getAddStatus());
                                        break;
                                    }
                                    j++;
                                } else {
                                    foundList.add(foundInfo);
                                    break;
                                }
                            }
                        }
                    }
                    // The whole merged list is handed to the adapter again after the loop, not
                    // once per entry.
                    addNvrSession.adapter.setNewData(foundList);
                    return;
                }
                // Any non-1001 code reaches the dispatcher's onFailure, without touching the
                // session or its list.
                actionDispatcher.onFailure(code, responseData.getMessage());
                return;
            case 22:
                AiAnalyzeCallback4 aiAnalyzeCallback4 = (AiAnalyzeCallback4) this.target;
                StringBuilder builder22 = new StringBuilder("--->addCustomAiTag: ");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder22);
                code = responseData.resultCode;
                if (code == 1001) {
                    aiAnalyzeCallback4.onSuccess(responseData.getJson().optString("result"));
                    return;
                } else {
                    aiAnalyzeCallback4.onError(code, responseData.getMessage());
                    return;
                }
            case 23:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
                StringBuilder builder23 = new StringBuilder("--->getIotProperty: ");
                CommonHelper.logResponse(responseData.body, "tag", builder23);
                code = responseData.resultCode;
                if (code == 1001) {
                    // The property map is keyed by numeric strings; each key is read with optInt,
                    // optString or optDouble and stored through the setter on the same line, so a
                    // missing key leaves 0 or "" under org.json defaults unless a default is
                    // given.
                    JSONObject jsonObject = responseData.getJson().optSafeJSONObject("result");
                    IotPropertyInfo iotPropertyInfo = new IotPropertyInfo();
                    iotPropertyInfo.setUserId(jsonObject.optString("1"));
                    iotPropertyInfo.setDeviceKey(jsonObject.optString("3"));
                    iotPropertyInfo.setFirmwareCode(jsonObject.optString("51"));
                    iotPropertyInfo.setFirmwareVersion(jsonObject.optString("52"));
                    iotPropertyInfo.setCloudUploadEnable(jsonObject.optInt("53"));
                    iotPropertyInfo.setRotateEnable(jsonObject.optInt("102"));
                    iotPropertyInfo.setLedEnable(jsonObject.optInt("103"));
                    // The Wi-Fi name, and the ONVIF password further down, are passed through
                    // Base64Codec.decodeOrSelf before they are stored; no other field is.
                    iotPropertyInfo.setWifiName(Base64Codec.decodeOrSelf(jsonObject.optString("100")));
                    iotPropertyInfo.setWifiStrength(jsonObject.optInt("1007"));
                    iotPropertyInfo.setIp(jsonObject.optString("126"));
                    iotPropertyInfo.setNetMode(jsonObject.optInt("127"));
                    iotPropertyInfo.setMac(jsonObject.optString("56"));
                    iotPropertyInfo.setMotionDetEnable(jsonObject.optInt("106"));
                    iotPropertyInfo.setMotionDetSensitivity(jsonObject.optInt("107"));
                    iotPropertyInfo.setSoundDetEnable(jsonObject.optInt("109"));
                    iotPropertyInfo.setSoundDetSensitivity(jsonObject.optInt("110"));
                    iotPropertyInfo.setHumanDetEnable(jsonObject.optInt("108"));
                    iotPropertyInfo.setHumanTrackEnable(jsonObject.optInt("112"));
                    iotPropertyInfo.setHumanFrameEnable(jsonObject.optInt("117"));
                    iotPropertyInfo.setCryDetEnable(jsonObject.optInt("111"));
                    iotPropertyInfo.setDayNightMode(jsonObject.optInt("113"));
                    iotPropertyInfo.setSdRecordType(jsonObject.optInt("104"));
                    // The stored record duration is not the raw value but chosen from it: 0 gives
                    // 60, 1 gives 120, 2 gives 180, 4 gives 40, 5 gives 10, 6 gives 30, 7 gives 7,
                    // and anything else, including 3, gives 20. A missing key reads as 0 and so
                    // gives 60.
                    int optInt = jsonObject.optInt("105");
                    int ordinal;
                    // Map the record duration index to its value
                    if (optInt != 0) {
                        if (optInt != 1) {
                            if (optInt != 2) {
                                if (optInt != 4) {
                                    if (optInt != 5) {
                                        if (optInt != 6) {
                                            ordinal = optInt != 7 ? 20 : 7;
                                        } else {
                                            ordinal = 30;
                                        }
                                    } else {
                                        ordinal = 10;
                                    }
                                } else {
                                    ordinal = 40;
                                }
                            } else {
                                ordinal = 180;
                            }
                        } else {
                            ordinal = 120;
                        }
                    } else {
                        ordinal = 60;
                    }
                    iotPropertyInfo.setSdRecordDuration(ordinal);
                    iotPropertyInfo.setSdStatus(jsonObject.optInt("114"));
                    iotPropertyInfo.setSdCapacity(jsonObject.optString("115"));
                    iotPropertyInfo.setSdRemainingCapacity(jsonObject.optString("116"));
                    iotPropertyInfo.setSleepMode(jsonObject.optInt("118"));
                    iotPropertyInfo.setSleepTimeList(jsonObject.optString("119"));
                    iotPropertyInfo.setSleepWifi(jsonObject.optString("120"));
                    iotPropertyInfo.setAlarmPlanList(jsonObject.optString("125"));
                    iotPropertyInfo.setOnvifEnable(jsonObject.optInt("121"));
                    iotPropertyInfo.setOnvifPwd(Base64Codec.decodeOrSelf(jsonObject.optString("122")));
                    iotPropertyInfo.setOnvifPwdStatus(jsonObject.optInt("349"));
                    iotPropertyInfo.setOnvifUrl(jsonObject.optString("123"));
                    iotPropertyInfo.setH265Enable(jsonObject.optInt("124"));
                    // Temperature is read as a double and narrowed to float; under org.json a
                    // missing key reads as NaN rather than 0.
                    iotPropertyInfo.setTemperature((float) jsonObject.optDouble("1008"));
                    iotPropertyInfo.setHumidity(jsonObject.optInt("1009"));
                    iotPropertyInfo.setSnoozeInterval(jsonObject.optInt("136"));
                    iotPropertyInfo.setRecordSwitch(jsonObject.optInt("140"));
                    iotPropertyInfo.setChimeRingUri(jsonObject.optString("131"));
                    iotPropertyInfo.setChimeRingVolume(jsonObject.optInt("132"));
                    iotPropertyInfo.setChimeMotionUri(jsonObject.optString("133"));
                    iotPropertyInfo.setChimeMotionVolume(jsonObject.optInt("134"));
                    iotPropertyInfo.setChimeRingType(jsonObject.optInt("135"));
                    iotPropertyInfo.setOTAUpgradeStatus(jsonObject.optInt("128"));
                    iotPropertyInfo.setPirDetEnable(jsonObject.optInt("150"));
                    iotPropertyInfo.setPirDetSensitivity(jsonObject.optInt("151"));
                    iotPropertyInfo.setSpeakVolume(jsonObject.optInt("152"));
                    iotPropertyInfo.setPowerType(jsonObject.optInt("153"));
                    iotPropertyInfo.setPowerType(jsonObject.optInt("153"));
                    iotPropertyInfo.setBatteryPercent(jsonObject.optInt("154"));
                    iotPropertyInfo.setBatteryRemaining(jsonObject.optInt("155"));
                    iotPropertyInfo.setChargeStatus(jsonObject.optInt("156"));
                    // This one key has an explicit default of -1, so a missing value can be told
                    // apart from a stored 0.
                    iotPropertyInfo.setMechanicalChimeEnable(jsonObject.optInt("161", -1));
                    iotPropertyInfo.setWirelessChimeEnable(jsonObject.optInt("157"));
                    iotPropertyInfo.setWirelessChimeVolume(jsonObject.optInt("158"));
                    iotPropertyInfo.setWirelessChimeSongs(jsonObject.optString("159"));
                    iotPropertyInfo.setWirelessChimeSelectSong(jsonObject.optString("160"));
                    iotPropertyInfo.setWakeAlertTime(jsonObject.optString("205"));
                    iotPropertyInfo.setCoverDetEnable(jsonObject.optInt("286"));
                    iotPropertyInfo.setDownDetEnable(jsonObject.optInt("287"));
                    iotPropertyInfo.setDeviceSimInfo(jsonObject.optString("1042"));
                    // The dispatcher's own target must be an EventItemFragment whose activity is a
                    // ChimeVersionActivity; of all the fields parsed above, only the upgrade
                    // status is read in this branch.
                    EventItemFragment eventItemFragment = (EventItemFragment) callbackDispatcher.target;
                    // An upgrade is in progress: show the progress bar and keep polling
                    if (iotPropertyInfo.getOTAUpgradeStatus() == 1) {
                        ((ChimeVersionActivity) eventItemFragment.activity).btnUpdate.setVisibility(8);
                        ((ChimeVersionActivity) eventItemFragment.activity).mProgressBar.setVisibility(0);
                        // When the status is 1, the update button is set to View.GONE (8) and the
                        // progress bar to View.VISIBLE (0), then a new HandlerCallback for the
                        // same fragment with mode 1 replaces the DeviceManager2 singleton's
                        // callback. Any other status leaves the screen unchanged.
                        DeviceManager2.getInstance().setCallback(new HandlerCallback(eventItemFragment, 1));
                    }
                    return;
                }
                // Errors for this kind go through onFailure on the dispatcher, not onError.
                callbackDispatcher.onFailure(code, responseData.getMessage());
                return;
            case 24:
                DeviceTokenCallback deviceTokenCallback = (DeviceTokenCallback) this.target;
                StringBuilder builder24 = new StringBuilder("--->setWatchPlate: ");
                CommonHelper.logResponse(responseData.body, "tag", builder24);
                code = responseData.resultCode;
                if (code == 1001) {
                    // The whole body is forwarded on success, and the code and message on failure.
                    deviceTokenCallback.onSuccess(responseData.body);
                    return;
                } else {
                    deviceTokenCallback.onError(code, responseData.getMessage());
                    return;
                }
            case 25:
                ResultDispatcher resultDispatcher4 = (ResultDispatcher) this.target;
                StringBuilder builder25 = new StringBuilder("--->setSoundDetEnable: ");
                CommonHelper.logResponse(responseData.body, "tag", builder25);
                if (responseData.resultCode == 1001) {
                    resultDispatcher4.onSuccess(responseData.body);
                    return;
                } else {
                    // A failed reply goes to the dispatcher's error callback.
                    resultDispatcher4.onError(responseData.resultCode, responseData.getMessage());
                    return;
                }
            case 26:
                MultiCallback locationServiceInterface = (MultiCallback) this.target;
                StringBuilder builder26 = new StringBuilder("--->getCustomerAdvertTransfer: ").append(responseData.resultCode)
                        .append("---");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder26);
                code = responseData.resultCode;
                if (code == 1001) {
                    // On success the "result" object is converted back to text and delivered. If
                    // the body has no "result" key, neither onSuccess nor onError is called.
                    if (responseData.getJson().has("result")) {
                        locationServiceInterface.onSuccess(responseData.getJson().optSafeJSONObject("result").toString());
                        return;
                    }
                    return;
                }
                // Every non-1001 code reaches onError with the server message.
                locationServiceInterface.onError(code, responseData.getMessage());
                return;
            case 27:
                VoiceMailUploadCallback voiceMailUploadCallback = (VoiceMailUploadCallback) this.target;
                StringBuilder builder27 = new StringBuilder("--->deletePetVoiceMail: ");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder27);
                code = responseData.resultCode;
                if (code == 1001) {
                    // The success method takes no argument; only the failure method receives data,
                    // and cases 27 and 28 name it onFailure rather than onError.
                    voiceMailUploadCallback.onSuccess();
                    return;
                } else {
                    voiceMailUploadCallback.onFailure(code, responseData.getMessage());
                    return;
                }
            case 28:
                SoundLightAlarmVoiceMailListener soundLightAlarmVoiceMailListener = (SoundLightAlarmVoiceMailListener) this.target;
                StringBuilder builder28 = new StringBuilder("--->deleteAlarmVoice: ");
                CommonHelper.logResponse(responseData.body, "UserRequestManager", builder28);
                code = responseData.resultCode;
                if (code == 1001) {
                    soundLightAlarmVoiceMailListener.onSuccess();
                    return;
                } else {
                    soundLightAlarmVoiceMailListener.onFailure(code, responseData.getMessage());
                    return;
                }
            default:
                // Default branch for every kind without its own case; the target must therefore be
                // a TextCallback.
                app.callback.device.TextCallback userInfoCallback2 = (app.callback.device.TextCallback) this.target;
                StringBuilder builderDefault = new StringBuilder("--->setIotProperty:");
                CommonHelper.logResponse(responseData.body, "tag", builderDefault);
                if (responseData.resultCode == 1001) {
                    userInfoCallback2.onSuccess(responseData.body);
                    return;
                }
                // Unlike the other branches, a failure is also logged as a warning with the server
                // message before the callback's onError is called.
                FileLogger.logWarn("tag", "--->errormessage:" + responseData.getMessage());
                userInfoCallback2.onError(responseData.resultCode, responseData.getMessage());
                return;
        }
    }

    /**
     * Takes the target first and the kind second, the reverse of the three-argument constructor,
     * and stores both directly.
     */
    public ResponseHandler3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
