/*
 * Routes each network response to one of many callback, activity or view-model targets, chosen by
 * an integer case id fixed at construction. onResponse switches on caseId and casts the stored
 * target to the type that branch expects. Most branches then pass the body to a logger. Every
 * branch takes its success path when resultCode is 1001 and otherwise reports the code and
 * message. Most branches forward the raw body, while cases 1, 6, 19, 23 and 25 first parse the
 * JSON into beans such as CloudPackageInfo, preset point lists, ServiceDevice lists or
 * ServiceDeviceCanBePurchased. The pairing of caseId with target type exists only between the code
 * that builds an instance and this switch.
 */
package app.callback11;

import android.text.TextUtils;

import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudPackageInfo;
import com.fenrofen.sdk.bean.Hunting4gInfo;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.SubscriptionStatus;
import com.dormelin.weeye.view.activity.setting.CloudPlanActivity;
import com.dormelin.weeye.view.activity.user.ActivityApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.bridge.AlarmModeCallback;

import app.callback7.GooglePayHelper;

import app.wifi.ResultForwarder;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.dispatch6.CallbackAdapter2;

import app.cloud.callback.ResultCallback;
import app.cloud.callback.CloudViewModel;

import app.dispatch6.CallbackDispatcher2;

import app.callback.device.TextCallback;

import app.account.TransferReceiveCallback;

import app.callback.device.PurchasableDeviceCallback;
import app.callback.device.ShareListCallback;

import app.device.DeviceJsonParser;
import app.device.JsonListParser;
import app.device.FileLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements NetworkClient through onResponse. Both fields are final, so one instance always
 * dispatches to the same branch and the same target.
 */
public final class ResponseDispatcher2 implements NetworkClient {
    /**
     * Selects the branch in onResponse. Values 0 to 28 have their own branches, and any other
     * value, negative ones included, falls to the default branch, which treats the target as an
     * ActionCallback.
     */
    public final int caseId;
    /**
     * Held as Object and cast inside each branch. If its runtime type does not match what the
     * branch for caseId expects, the cast throws ClassCastException before any callback runs. In
     * cases 6 and 23 the object actually updated is the target field of a wrapper.
     */
    public final Object target;

    /**
     * Stores the pair unchanged. Nothing checks caseId against the target's type, so a mismatch
     * only surfaces when a response arrives.
     */
    public ResponseDispatcher2(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    // Forwards the response to the callback type selected by caseId
    @Override
    public final void onResponse(ResponseData response) {
        // Every branch ends in a return, so no case falls through into the next. In every branch
        // resultCode 1001 is the only code that selects the success path.
        switch (this.caseId) {
            case 0: {
                // Plain settings branch: on 1001 the target gets the raw body, and on any other
                // code it gets the numeric code with response.getMessage() rather than the body.
                TextCallback setBoolSettingCallback = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setHumanDetDay: ");
                // The builder holds only the label prefix; the body and a tag are passed
                // separately. The call comes before the result code is checked, so it runs for
                // both outcomes.
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    setBoolSettingCallback.onSuccess(response.body);
                    return;
                } else {
                    setBoolSettingCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 1: {
                // On success this target is not called itself: the parsed info goes to its
                // activity field. Only non-1001 codes reach cloudPlanCallback.onFailure.
                com.dormelin.weeye.view.activity.setting.CloudPlanCallback cloudPlanCallback = (com.dormelin.weeye.view.activity.setting.CloudPlanCallback) this.target;
                // The body goes to FileLogger at level 4 before the code check, for both outcomes.
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getCloud1PackageInfo: ", response.body);
                int i = response.resultCode;
                if (i == 1001) {
                    // If the JSON is null or has no result key, cloudPackageInfo stays as freshly
                    // constructed and is still handed to the activity below, with none of its
                    // setters called.
                    SafeJsonObject dataJson = response.getJson();
                    CloudPackageInfo cloudPackageInfo = new CloudPackageInfo();
                    if (dataJson != null && dataJson.has("result")) {
                        dataJson = dataJson.optSafeJSONObject("result");
                        // Both client ids default to empty strings and are replaced only when
                        // clientIDSettings is present. They are passed into every
                        // parseServicePackage call below.
                        String str = "";
                        String str2 = str;
                        if (dataJson.has("clientIDSettings")) {
                            JSONObject optSafeJSONObject = dataJson.optSafeJSONObject("clientIDSettings");
                            str = optSafeJSONObject.optString("clientId");
                            str2 = optSafeJSONObject.optString("clientId2");
                        }
                        // The setter runs whenever the key exists, even for an empty array, which
                        // gives an empty list. When the key is absent the setter is not called at
                        // all. Example: [2, 3] becomes a list holding 2 and 3.
                        if (dataJson.has("notSupportPayType")) {
                            JSONArray optSafeJSONArray = dataJson.optSafeJSONArray("notSupportPayType");
                            ArrayList<Integer> arrayList;
                            if (optSafeJSONArray.length() > 0) {
                                ArrayList<Integer> arrayList2 = new ArrayList<>();
                                for (int i2 = 0; i2 < optSafeJSONArray.length(); i2++) {
                                    arrayList2.add(Integer.valueOf(optSafeJSONArray.optInt(i2)));
                                }
                                arrayList = arrayList2;
                            } else {
                                arrayList = new ArrayList<>();
                            }
                            cloudPackageInfo.setNotSupportPayList(arrayList);
                        }
                        // Locals shared by the status and package-list blocks below. Each block
                        // assigns a fresh list before filling it, so no entries carry over from
                        // one block to the next.
                        ArrayList arrayList3;
                        int i3;
                        JSONArray optSafeJSONArray2;
                        ArrayList arrayList4;
                        ServicePackageBean parseServicePackage;
                        // cloudStatus is copied only when the result carries a packageList key.
                        // packageList itself is not parsed anywhere in this branch.
                        if (dataJson.has("packageList")) {
                            cloudPackageInfo.setCloudStatus(dataJson.optInt("cloudStatus"));
                        }
                        if (dataJson.has("storageTime")) {
                            cloudPackageInfo.setStorageTime(dataJson.optString("storageTime"));
                        }
                        if (dataJson.has("tryTime")) {
                            cloudPackageInfo.setTryTime(dataJson.optString("tryTime"));
                        }
                        if (dataJson.has("dueDate")) {
                            cloudPackageInfo.setDueDate(dataJson.optLong("dueDate"));
                        }
                        if (dataJson.has("discountSale")) {
                            cloudPackageInfo.setDiscountSale(dataJson.optBoolean("discountSale"));
                        }
                        if (dataJson.has("discountExpirationDate")) {
                            cloudPackageInfo.setDiscountExpirationDate(dataJson.optLong("discountExpirationDate"));
                        }
                        if (dataJson.has("discountMilliSeconds")) {
                            cloudPackageInfo.setDiscountMilliSeconds(dataJson.optLong("discountMilliSeconds"));
                        }
                        if (dataJson.has("tryUnit")) {
                            cloudPackageInfo.setTryUnit(dataJson.optString("tryUnit"));
                        }
                        // Both trial keys feed setTrialCloud, one as a boolean and one as an int.
                        // trialCloud is applied second, so when both keys are present its value is
                        // the one set last.
                        if (dataJson.has("isTrialCloud")) {
                            cloudPackageInfo.setTrialCloud(dataJson.optBoolean("isTrialCloud"));
                        }
                        if (dataJson.has("trialCloud")) {
                            cloudPackageInfo.setTrialCloud(dataJson.optInt("trialCloud"));
                        }
                        // Maps groupFlag to subscription status and is passed into each
                        // parseServicePackage call. The subscriptionStatus block must therefore
                        // stay above the package-list blocks that read it.
                        HashMap<String, Integer> map = new HashMap<>();
                        ArrayList<ServicePackageBean> arrayList5 = new ArrayList<>();
                        if (dataJson.has("subscriptionStatus")) {
                            JSONArray optSafeJSONArray3 = dataJson.optSafeJSONArray("subscriptionStatus");
                            arrayList3 = new ArrayList<SubscriptionStatus>();
                            if (optSafeJSONArray3.length() > 0) {
                                // Null array entries are skipped. An entry with an empty or
                                // missing groupFlag still joins the status list but is kept out of
                                // the map. A repeated flag overwrites the earlier one: flag A with
                                // status 1, then flag A with status 2, leaves A mapped to 2.
                                for (i3 = 0; i3 < optSafeJSONArray3.length(); i3++) {
                                    JSONObject optJSONObject = optSafeJSONArray3.optJSONObject(i3);
                                    if (optJSONObject != null) {
                                        SubscriptionStatus subscriptionStatus = new SubscriptionStatus();
                                        String optString = optJSONObject.optString("groupFlag");
                                        int optInt = optJSONObject.optInt("status");
                                        subscriptionStatus.setGroupFlag(optString);
                                        subscriptionStatus.setStatus(optJSONObject.optInt("status"));
                                        subscriptionStatus.setPayType(optJSONObject.optInt("payType"));
                                        subscriptionStatus.setStorageType(optJSONObject.optInt("storageType"));
                                        subscriptionStatus.setMealType(optJSONObject.optString("mealType"));
                                        subscriptionStatus.setStorageTime(optJSONObject.optInt("storageTime"));
                                        arrayList3.add(subscriptionStatus);
                                        if (!TextUtils.isEmpty(optString)) {
                                            map.put(optString, Integer.valueOf(optInt));
                                        }
                                    }
                                }
                            }
                            cloudPackageInfo.setSubscriptionStatusList(arrayList3);
                        }
                        // The four package arrays are appended to arrayList5 in a fixed order:
                        // event, continue, event-discount, continue-discount. That order becomes
                        // the order of getAllPackageList.
                        if (dataJson.has("eventPackageList")) {
                            optSafeJSONArray2 = dataJson.optSafeJSONArray("eventPackageList");
                            arrayList3 = new ArrayList();
                            if (optSafeJSONArray2.length() > 0) {
                                for (i3 = 0; i3 < optSafeJSONArray2.length(); i3++) {
                                    parseServicePackage = JsonListParser.parseServicePackage(optSafeJSONArray2.optJSONObject(i3), cloudPackageInfo, map, str, str2);
                                    arrayList3.add(parseServicePackage);
                                }
                            }
                            arrayList5.addAll(arrayList3);
                        }
                        if (dataJson.has("continuePackageList")) {
                            optSafeJSONArray2 = dataJson.optSafeJSONArray("continuePackageList");
                            arrayList4 = new ArrayList();
                            if (optSafeJSONArray2.length() > 0) {
                                for (i3 = 0; i3 < optSafeJSONArray2.length(); i3++) {
                                    parseServicePackage = JsonListParser.parseServicePackage(optSafeJSONArray2.optJSONObject(i3), cloudPackageInfo, map, str, str2);
                                    arrayList4.add(parseServicePackage);
                                }
                            }
                            arrayList5.addAll(arrayList4);
                        }
                        if (dataJson.has("eventDiscountPackageList")) {
                            optSafeJSONArray2 = dataJson.optSafeJSONArray("eventDiscountPackageList");
                            arrayList4 = new ArrayList();
                            if (optSafeJSONArray2.length() > 0) {
                                for (i3 = 0; i3 < optSafeJSONArray2.length(); i3++) {
                                    parseServicePackage = JsonListParser.parseServicePackage(optSafeJSONArray2.optJSONObject(i3), cloudPackageInfo, map, str, str2);
                                    // Packages from the two discount arrays are flagged with
                                    // setDiscountSaleNew(true) after parsing. Event and continue
                                    // packages stay as the parser returns them.
                                    parseServicePackage.setDiscountSaleNew(true);
                                    arrayList4.add(parseServicePackage);
                                }
                            }
                            arrayList5.addAll(arrayList4);
                        }
                        if (dataJson.has("continueDiscountPackageList")) {
                            optSafeJSONArray2 = dataJson.optSafeJSONArray("continueDiscountPackageList");
                            arrayList3 = new ArrayList();
                            if (optSafeJSONArray2.length() > 0) {
                                for (i3 = 0; i3 < optSafeJSONArray2.length(); i3++) {
                                    parseServicePackage = JsonListParser.parseServicePackage(optSafeJSONArray2.optJSONObject(i3), cloudPackageInfo, map, str, str2);
                                    parseServicePackage.setDiscountSaleNew(true);
                                    arrayList3.add(parseServicePackage);
                                }
                            }
                            arrayList5.addAll(arrayList3);
                        }
                        // Set whenever a result object exists, so with none of the four keys
                        // present the all-package list is empty rather than unset.
                        cloudPackageInfo.setAllPackageList(arrayList5);
                    }
                    CloudPlanActivity cloudPlanActivity = cloudPlanCallback.activity;
                    // The excluded pay types from this response are assigned to the activity
                    // before buildPayMethods is called.
                    cloudPlanActivity.excludedPayTypes = cloudPackageInfo.getNotSupportPayList();
                    cloudPlanActivity.buildPayMethods();
                    // With payType 3, the package list first goes through the Google Pay
                    // product-details query, with a SettingCallback built with case id 4, and the
                    // branch returns without calling addAllPackages. For any other payType the
                    // packages are added straight away.
                    if (cloudPlanActivity.payType == 3) {
                        com.dormelin.weeye.view.activity.setting.SettingCallback querySubscribe4GServices;
                        List<ServicePackageBean> allPackageList = cloudPackageInfo.getAllPackageList();
                        querySubscribe4GServices = new com.dormelin.weeye.view.activity.setting.SettingCallback(cloudPlanActivity, cloudPackageInfo, 4);

                        GooglePayHelper.getGooglePayService().queryProductListDetails(allPackageList, querySubscribe4GServices);
                        return;
                    }
                    CloudPlanActivity.addAllPackages(cloudPlanActivity, cloudPackageInfo);
                    return;
                }
                // Any non-1001 code reaches onFailure with the code and message, and no parsing is
                // attempted.
                cloudPlanCallback.onFailure(i, response.getMessage());
                return;
            }
            case 2: {
                // Same body-or-error pattern as case 0, but the target is a ResultDispatcher.
                ResultDispatcher setStringListener = (ResultDispatcher) this.target;
                StringBuilder sb = new StringBuilder("--->setAntiflicker: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    setStringListener.onSuccess(response.body);
                    return;
                } else {
                    setStringListener.onError(i, response.getMessage());
                    return;
                }
            }
            case 3: {
                // Case 3 repeats case 0 with its own log label.
                TextCallback boolSettingCallbackAnti = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setBellRingSwitch: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    boolSettingCallbackAnti.onSuccess(response.body);
                    return;
                } else {
                    boolSettingCallbackAnti.onError(i, response.getMessage());
                    return;
                }
            }
            case 4: {
                // Case 4 repeats case 0 with its own log label.
                TextCallback microPhone = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setMicroPhone: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    microPhone.onSuccess(response.body);
                    return;
                } else {
                    microPhone.onError(i, response.getMessage());
                    return;
                }
            }
            case 5: {
                // Case 5 repeats case 0 with its own log label.
                TextCallback boolSettingCallBack = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setWarmLightBri: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    boolSettingCallBack.onSuccess(response.body);
                    return;
                } else {
                    boolSettingCallBack.onError(i, response.getMessage());
                    return;
                }
            }
            case 6: {
                // The target is a CallbackAdapter2 wrapper, and the view model is read from its
                // target field. The wrapper itself receives no call from this branch.
                CloudViewModel cloudViewModel = (CloudViewModel) ((CallbackAdapter2) this.target).target;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->get4gHuntingAddValueInfo: ", response.body);
                int i = response.resultCode;
                if (i == 1001) {
                    // On 1001 the whole JSON goes to parseHunting4gInfo, and the result is wrapped
                    // in a BaseData.
                    Hunting4gInfo parseHunting4gInfo = JsonListParser.parseHunting4gInfo(response.getJson());
                    // Delivered with setValue, whereas case 23 delivers its list with postValue.
                    cloudViewModel.getCloudTypeLiveData().setValue(new BaseData<>(parseHunting4gInfo));
                    return;
                } else {
                    // Failures go through the same LiveData as a BaseData with null data plus the
                    // code and message, so one stream carries both outcomes.
                    cloudViewModel.getCloudTypeLiveData().setValue(new BaseData<>(null, i, response.getMessage()));
                    return;
                }
            }
            case 7: {
                // Case 7 repeats case 0 with its own log label.
                TextCallback setBoolSettingCallBack = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setFeedSoundEnable: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    setBoolSettingCallBack.onSuccess(response.body);
                    return;
                } else {
                    setBoolSettingCallBack.onError(i, response.getMessage());
                    return;
                }
            }
            case 8: {
                TextCallback huntCallback = (TextCallback) this.target;
                // Logs under the UserRequestManager tag. Unlike the plain settings branches, it
                // forwards only the result string from the JSON, not the whole body.
                StringBuilder sb = new StringBuilder("--->addHuntList: url--");
                CommonHelper.logResponse(response.body, "UserRequestManager", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    // optString returns an empty string when result is absent, so a 1001 response
                    // without that key still reaches onSuccess, with an empty string.
                    huntCallback.onSuccess(response.getJson().optString("result"));
                    return;
                } else {
                    huntCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 9: {
                // A ChimeSongCallback target with the same body-or-error handling as case 0.
                ChimeSongCallback ackSGetchimeCallback = (ChimeSongCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setPolygonStf: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    ackSGetchimeCallback.onSuccess(response.body);
                    return;
                } else {
                    ackSGetchimeCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 10: {
                // Case 10 does no logging before dispatching.
                TransferReceiveCallback transferReceiveCallback = (TransferReceiveCallback) this.target;
                int i = response.resultCode;
                if (i == 1001) {
                    transferReceiveCallback.onSuccess(response.body);
                    return;
                } else if (i == 3005 || i == 3009) {
                    transferReceiveCallback.onError(i, response.body);
                    return;
                } else {
                    transferReceiveCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 11: {
                // Case 11 repeats case 0 with its own log label.
                TextCallback boolSettingCallback = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setBabyMusicSoothesEnable: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    boolSettingCallback.onSuccess(response.body);
                    return;
                } else {
                    boolSettingCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 12: {
                // Case 12 repeats case 0 with its own log label.
                TextCallback alarmPlanCallback = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setAlarmPlanList: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    alarmPlanCallback.onSuccess(response.body);
                    return;
                } else {
                    alarmPlanCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 13: {
                // Same handling as case 0, but logged under UserRequestManager instead of tag.
                TextCallback setBoolSettingCallbackAnti = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setMarkTemperature: ");
                CommonHelper.logResponse(response.body, "UserRequestManager", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    setBoolSettingCallbackAnti.onSuccess(response.body);
                    return;
                } else {
                    setBoolSettingCallbackAnti.onError(i, response.getMessage());
                    return;
                }
            }
            case 14: {
                // Case 14 repeats case 0 with its own log label.
                TextCallback setDefaultCallback = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setRemainGrainDetect: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    setDefaultCallback.onSuccess(response.body);
                    return;
                } else {
                    setDefaultCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 15: {
                ActivityApiCallback activityApiCallback = (ActivityApiCallback) this.target;
                // The label includes the result code. Example: a 1001 response produces the prefix
                // "--->setAccountMove: 1001--" ahead of the body.
                StringBuilder sb = new StringBuilder("--->setAccountMove: ").append(response.resultCode).append("--");
                CommonHelper.logResponse(response.body, "UserRequestManager", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    activityApiCallback.onSuccess(response.body);
                    return;
                } else {
                    activityApiCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 16: {
                // Case 16 skips logging and forwards either the body or the code and message.
                ResultCallback resultCallback = (ResultCallback) this.target;
                int i = response.resultCode;
                if (i == 1001) {
                    resultCallback.onSuccess(response.body);
                    return;
                } else {
                    resultCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 17: {
                // Case 17 repeats case 0; its label has no space after the colon.
                TextCallback boolSettingCallBack2 = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setAlarmFrequency:");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    boolSettingCallBack2.onSuccess(response.body);
                    return;
                } else {
                    boolSettingCallBack2.onError(i, response.getMessage());
                    return;
                }
            }
            case 18: {
                // Case 18 repeats case 0 with its own log label.
                TextCallback downDetEnable = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->downDetEnable: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    downDetEnable.onSuccess(response.body);
                    return;
                } else {
                    downDetEnable.onError(i, response.getMessage());
                    return;
                }
            }
            case 19: {
                // Receives the parsed preset points through onList, or the code and message
                // through onFailure.
                ShareListCallback sharedHomeAndDevicesCallback = (ShareListCallback) this.target;
                StringBuilder sb = new StringBuilder("--->getPresetPointList: ");
                CommonHelper.logResponse(response.body, "PairVideoPreviewActivity", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    SafeJsonObject dataJson = response.getJson();
                    ArrayList videoList = new ArrayList();
                    // An empty presetPointList skips the loop, and onList is still called with an
                    // empty list.
                    SafeJsonArray video1 = dataJson.optSafeJSONArray("presetPointList");
                    if (video1.length() > 0) {
                        // A list starting at idx 0 is shifted to start at 1
                        boolean isIdx_0 = video1.getJSONObject(0).optInt("idx") == 0;
                        // The shift is decided once, from the first element, and applied to every
                        // element. Example: idx 0, 1, 2 become 1, 2, 3. A list whose first idx is
                        // 1 is kept unchanged, even if a later element has idx 0.
                        for (int i1 = 0; i1 < video1.length(); i1++) {
                            SafeJsonObject jSONObject = video1.getJSONObject(i1);
                            PrefabricationPointBean prefabricationPointBean = new PrefabricationPointBean();
                            prefabricationPointBean.setImageUrl(jSONObject.optString("imageUrl", ""));
                            prefabricationPointBean.setUrl(jSONObject.optString("url", ""));
                            if (isIdx_0) {
                                prefabricationPointBean.setIdx(jSONObject.optInt("idx") + 1);
                                // uid falls back to idx when absent and gets the same +1 shift.
                                // With idx 0 and no uid, both fields become 1.
                                if (jSONObject.has("uid")) {
                                    prefabricationPointBean.setUid(jSONObject.optInt("uid") + 1);
                                } else {
                                    prefabricationPointBean.setUid(jSONObject.optInt("idx") + 1);
                                }
                            } else {
                                prefabricationPointBean.setIdx(jSONObject.optInt("idx"));
                                if (jSONObject.has("uid")) {
                                    prefabricationPointBean.setUid(jSONObject.optInt("uid"));
                                } else {
                                    prefabricationPointBean.setUid(jSONObject.optInt("idx"));
                                }
                            }
                            // p, t and v_id from the ptz object are copied into a new PtzDTO for
                            // each point. Missing keys read as 0 through optInt.
                            JSONObject ptzJson = jSONObject.optSafeJSONObject("ptz");
                            PrefabricationPointBean.PtzDTO ptzDTO = new PrefabricationPointBean.PtzDTO();
                            ptzDTO.setP(ptzJson.optInt("p"));
                            ptzDTO.setT(ptzJson.optInt("t"));
                            ptzDTO.setVId(ptzJson.optInt("v_id"));
                            prefabricationPointBean.setPtz(ptzDTO);
                            videoList.add(prefabricationPointBean);
                        }
                    }
                    sharedHomeAndDevicesCallback.onList(videoList);
                    return;
                }
                sharedHomeAndDevicesCallback.onFailure(i, response.getMessage());
                return;
            }
            case 20: {
                // On success no data is passed, because onSuccess takes no arguments. Failures go
                // to onError2.
                AlarmModeCallback callbackAdapter = (AlarmModeCallback) this.target;
                StringBuilder sb = new StringBuilder("--->modifyMemberDevicePermission: --");
                CommonHelper.logResponse(response.body, "UserRequestManager", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    callbackAdapter.onSuccess();
                    return;
                } else {
                    callbackAdapter.onError2(i, response.getMessage());
                    return;
                }
            }
            case 21: {
                // Case 21 repeats case 0 with its own log label.
                TextCallback setBoolSettingCallback2 = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setNightEyeStrongSwitch: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    setBoolSettingCallback2.onSuccess(response.body);
                    return;
                } else {
                    setBoolSettingCallback2.onError(i, response.getMessage());
                    return;
                }
            }
            case 22: {
                // Case 22 repeats case 0 with its own log label.
                TextCallback portraitCallback = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setFullColorMode: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    portraitCallback.onSuccess(response.body);
                    return;
                } else {
                    portraitCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 23: {
                // On success the list goes to the CloudViewModel held in the dispatcher's target
                // field. Failures go to the dispatcher's own onError, so the two outcomes take
                // different routes.
                CallbackDispatcher2 callbackDispatcher2 = (CallbackDispatcher2) this.target;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getCanBindDevice: ", response.body);
                int i = response.resultCode;
                if (i == 1001) {
                    SafeJsonObject dataJson = response.getJson();
                    ArrayList arrayList6 = new ArrayList();
                    // A null JSON yields an empty list rather than a failure. Null array entries
                    // are skipped, so the list can be shorter than the array. The list is
                    // delivered with postValue.
                    if (dataJson != null) {
                        JSONArray videoList = dataJson.optSafeJSONArray("result");
                        if (videoList.length() > 0) {
                            for (int i3 = 0; i3 < videoList.length(); i3++) {
                                JSONObject deviceJson = videoList.optJSONObject(i3);
                                if (deviceJson != null) {
                                    ServiceDevice serviceDevice = new ServiceDevice();
                                    serviceDevice.setDeviceId(deviceJson.optLong("deviceId"));
                                    serviceDevice.setDeviceIcon(deviceJson.optString("deviceIcon"));
                                    serviceDevice.setDeviceName(deviceJson.optString("deviceName"));
                                    serviceDevice.setBindStatus(deviceJson.optInt("bindStatus"));
                                    arrayList6.add(serviceDevice);
                                }
                            }
                        }
                    }
                    ((CloudViewModel) callbackDispatcher2.target).getMealTypeLiveData().postValue(new BaseData<>(arrayList6));
                    return;
                }
                callbackDispatcher2.onError(i, response.getMessage());
                return;
            }
            case 24: {
                // Case 24 repeats case 0, reading resultCode directly instead of through a local.
                TextCallback setdayNightListener = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->switchRgbLightMode: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                if (response.resultCode == 1001) {
                    setdayNightListener.onSuccess(response.body);
                    return;
                } else {
                    // On a failed result, the code and message go to setdayNightListener.
                    setdayNightListener.onError(response.resultCode, response.getMessage());
                    return;
                }
            }
            case 25: {
                // Builds one ServiceDeviceCanBePurchased from the result object. A null JSON or a
                // missing result still reaches onPurchasable, with the object as freshly
                // constructed.
                PurchasableDeviceCallback callbackDispatcher = (PurchasableDeviceCallback) this.target;
                FileLogger.logWithLevel(4, "UserRequestManager", "--->getCanBindDeviceList: ", response.body);
                int i = response.resultCode;
                if (i == 1001) {
                    SafeJsonObject dataJson = response.getJson();
                    ServiceDeviceCanBePurchased serviceDeviceCanBePurchased = new ServiceDeviceCanBePurchased();
                    if (dataJson != null && dataJson.has("result")) {
                        JSONArray optSafeJSONArray4;
                        dataJson = dataJson.optSafeJSONObject("result");
                        // tenOrder is false when the key is missing.
                        serviceDeviceCanBePurchased.setTenOrder(dataJson.optBoolean("tenOrder", false));
                        ArrayList<CameraInfo> arrayList7 = new ArrayList<>();
                        JSONObject optSafeJSONObject2 = dataJson.optSafeJSONObject("filterCode");
                        HashMap hashMap = new HashMap();
                        // Each filterCode key becomes a disabled CameraInfo holding that id and
                        // code. The same pair is stored in hashMap for the device loop below.
                        // These entries come first in the device list.
                        Iterator<String> keys = optSafeJSONObject2.keys();
                        while (keys.hasNext()) {
                            String str3 = keys.next();
                            String optString2 = optSafeJSONObject2.optString(str3);
                            hashMap.put(str3, optString2);
                            CameraInfo cameraInfo = new CameraInfo();
                            cameraInfo.setDeviceID(str3);
                            cameraInfo.setFilterCode(optString2);
                            cameraInfo.setEnable(false);
                            arrayList7.add(cameraInfo);
                        }
                        optSafeJSONArray4 = dataJson.optSafeJSONArray("deviceList");
                        // Device entries are appended after the filterCode entries. The long
                        // deviceId is turned into a string so it can match the filterCode keys.
                        // Example: filterCode {"123":"A"} plus a device with deviceId 123 gives
                        // two entries with id 123, both with code A; the first is disabled and the
                        // second carries name and icon.
                        for (int i3 = 0; i3 < optSafeJSONArray4.length(); i3++) {
                            JSONObject deviceJson = optSafeJSONArray4.optJSONObject(i3);
                            CameraInfo cameraInfo2 = new CameraInfo();
                            cameraInfo2.setDeviceID(String.valueOf(deviceJson.optLong("deviceId")));
                            cameraInfo2.setDeviceName(deviceJson.optString("deviceName"));
                            cameraInfo2.setDeviceIcon(deviceJson.optString("deviceIcon"));
                            if (hashMap.containsKey(cameraInfo2.getDeviceID())) {
                                cameraInfo2.setFilterCode((String) hashMap.get(cameraInfo2.getDeviceID()));
                            }
                            // DeviceJsonParser fills the same CameraInfo from the capability
                            // string, after the filter code has been set.
                            DeviceJsonParser.parseCapabilities(cameraInfo2, deviceJson.optString("capability"));
                            arrayList7.add(cameraInfo2);
                        }
                        serviceDeviceCanBePurchased.setDeviceList(arrayList7);
                        // Read the same way as in case 1. In this branch they are used only by the
                        // subPackages parser below.
                        String str4 = "";
                        String str5 = str4;
                        if (dataJson.has("clientIDSettings")) {
                            JSONObject clientSettings = dataJson.optSafeJSONObject("clientIDSettings");
                            str4 = clientSettings.optString("clientId");
                            str5 = clientSettings.optString("clientId2");
                        }
                        // Same rule as in case 1: the setter runs for any present key, and an
                        // empty array gives an empty list.
                        if (dataJson.has("notSupportPayType")) {
                            JSONArray videoList = dataJson.optSafeJSONArray("notSupportPayType");
                            ArrayList<Integer> arrayList8;
                            if (videoList.length() > 0) {
                                arrayList8 = new ArrayList<>();
                                for (int i3 = 0; i3 < videoList.length(); i3++) {
                                    arrayList8.add(Integer.valueOf(videoList.optInt(i3)));
                                }
                            } else {
                                arrayList8 = new ArrayList<>();
                            }
                            serviceDeviceCanBePurchased.setNotSupportPayList(arrayList8);
                        }
                        // Sub-packages use the four-argument parseServicePackage with null in the
                        // second slot. Null entries are skipped and every parsed package is
                        // flagged as a discount sale. An empty array leaves the sub-package list
                        // unset instead of empty.
                        if (dataJson.has("subPackages")) {
                            JSONArray videoList = dataJson.optSafeJSONArray("subPackages");
                            if (videoList.length() > 0) {
                                ArrayList<ServicePackageBean> arrayList9 = new ArrayList<>();
                                for (int i3 = 0; i3 < videoList.length(); i3++) {
                                    JSONObject optJSONObject2 = videoList.optJSONObject(i3);
                                    if (optJSONObject2 != null) {
                                        ServicePackageBean parseServicePackage2 = app.device.JsonListParser.parseServicePackage(optJSONObject2, null, str4, str5);
                                        parseServicePackage2.setDiscountSaleNew(true);
                                        arrayList9.add(parseServicePackage2);
                                    }
                                }
                                serviceDeviceCanBePurchased.setSubPackageList(arrayList9);
                            }
                        }
                    }
                    // Reached on every 1001 response, whatever the JSON held.
                    callbackDispatcher.onPurchasable(serviceDeviceCanBePurchased);
                    return;
                }
                callbackDispatcher.onFailure(i, response.getMessage());
                return;
            }
            case 26: {
                // Case 26 repeats case 0 with its own log label.
                TextCallback antiJamming = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setDangerAreaSwitch: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    antiJamming.onSuccess(response.body);
                    return;
                } else {
                    antiJamming.onError(i, response.getMessage());
                    return;
                }
            }
            case 27: {
                // A ResultForwarder target gets the same body-or-error pair as case 0.
                ResultForwarder apiCallback = (ResultForwarder) this.target;
                StringBuilder sb = new StringBuilder("--->setSootheMusicList: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    apiCallback.onSuccess(response.body);
                    return;
                } else {
                    apiCallback.onError(i, response.getMessage());
                    return;
                }
            }
            case 28: {
                // Case 28 repeats case 0 with its own log label.
                TextCallback antiJamming2 = (TextCallback) this.target;
                StringBuilder sb = new StringBuilder("--->setSleepDetEnable: ");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    antiJamming2.onSuccess(response.body);
                    return;
                } else {
                    antiJamming2.onError(i, response.getMessage());
                    return;
                }
            }
            default: {
                // Catch-all for every caseId not listed above, labelled deleteDeviceBatch in the
                // log. Success passes no data, and failure goes to onFailure.
                com.dormelin.weeye.view.fragment.ActionCallback actionCallback = (com.dormelin.weeye.view.fragment.ActionCallback) this.target;
                StringBuilder sb = new StringBuilder("--->deleteDeviceBatch:");
                CommonHelper.logResponse(response.body, "tag", sb);
                int i = response.resultCode;
                if (i == 1001) {
                    actionCallback.onSuccess();
                    return;
                } else {
                    actionCallback.onFailure(i, response.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * Keeps only target and caseId, as the two-argument constructor does. The UserRequestManager
     * argument is not stored.
     */
    public ResponseDispatcher2(UserRequestManager context, Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
