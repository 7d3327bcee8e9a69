/*
 * Turns a dialog button press into one of many settings-screen actions, picked by the actionId
 * fixed when the listener is built. target holds the screen, or a helper with an activity field,
 * that the chosen case works on. Most cases check the dialog's input, dismiss the dialog, show a
 * loading view and start an asynchronous request through DeviceManager, UserRequestManager,
 * IotCloudManager or a direct HTTP post. Each request gets a callback object holding the screen
 * and a numeric tag, so results are handled there, not here. Bad input shows a toast and leaves
 * the dialog open. The sleep-plan cases pick exactly one device route from presenter flags, tested
 * in a fixed order.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;

import app.device.SdkUtils;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.sdk.FenrofenSmartSdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApiCallback;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FaceInfo;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.adapter.FaceAdapter;
import com.dormelin.weeye.view.adapter.UnbindChannelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;

import app.text2.MiscUtils;
import app.core.GsonUtil;
import dispatch.DispatchCallback;
import http.HttpRequest;
import http.PostRequest;
import httpcallback.ResponseCallbackWrapper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.callback11.SettingResponseHandler;
import app.callback11.CallbackDispatcher;
import app.callback11.CallbackRouter;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import com.fenrofen.sdk.http.RequestParams;
import app.params.RequestParamsHelper;
import app.dispatch6.ActionDispatcher;
import app.dispatch6.CallbackAdapter;
import app.dispatch6.ChannelHolder;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.SleepPlanDeleteCallback;
import app.dispatch6.SleepPlanLoadCallback;
import app.dispatch6.SleepPlanSyncCallback;
import app.dispatch6.SleepPlanUploadCallback;
import app.dispatch6.SleepTimePlanPresenter;
import app.dispatch6.TaskDispatcher;
import app.dispatch6.VoiceMailHolder;
import app.device.CameraSearcher;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.util.ToastLogUploader;
import com.fenrofen.base.util.ToastUtils;

/**
 * Both fields are final, so a listener always repeats the same action each time its dialog button
 * is pressed, even if the dialog is shown again.
 */
public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which screen's dialog action runs in onClick.
    public final int actionId;
    /**
     * Each case casts this to the class it expects, so a target of the wrong class for the
     * actionId throws ClassCastException on the first click. Cases 3, 4, 7, 20 and 22 expect a
     * helper object and reach its activity field, not an activity itself.
     */
    public final Object target;

    /**
     * The target comes first and the action id second, the reverse of the field order above.
     */
    public SettingDialogClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only case 19's duplicate-name scan sets this.
        boolean nameExists = false;
        switch (this.actionId) {
            case 0:
                OnvifSettingActivity this_ = (OnvifSettingActivity) this.target;
                int i3 = OnvifSettingActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                // The runnable with tag 2 is posted to edtPwd's message queue, so it runs on the
                // main thread about 200 ms after the dismiss request.
                this_.edtPwd.postDelayed(new ActivityUiRunnable(this_, 2), 200);
                return;
            case 1:
                AccountDeleteActivity this_2 = (AccountDeleteActivity) this.target;
                int i6 = AccountDeleteActivity.DEFAULT_CODE;
                dialogInterface.dismiss();
                this_2.setLoadingVisible(true);
                DeviceManager.getInstance();
                SettingRequestCallback accountCallback = new SettingRequestCallback(this_2, 1);
                UserRequestManager.getInstance();
                // Builds the request body in one map: user fields, app and phone info, language
                // and sourceApp. When hasPhoneCode() is false, putUserParams is never called, so
                // the user keys named in that call are not added by it. When it is true,
                // putUserParams fills the map and its return value is stored as phoneCode.
                HashMap map = new HashMap<>();
                UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
                if (RequestParamsHelper.hasPhoneCode()) {
                    map.put("phoneCode", RequestParamsHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
                }
                RequestParamsHelper.putLanguageParams((FenrofenApplication) RequestParamsHelper.putAppParams(map, "phoneType", "a", "appVer",
                        "appVerCode").application, map, "lngType", "t");
                map.put("sourceApp", AppConfig2.deviceType);
                StringBuilder markUrlBuilder = new StringBuilder();
                // The URL is apiServer followed by the path. The same path string goes to
                // buildHeaders, so the headers are built for this endpoint.
                String markUrl = MiscUtils.appendTwo(FenrofenSmartSdk.apiServer, "/pps/user/recycle/mark", markUrlBuilder);
                HttpRequest markRequest = new PostRequest(markUrl);
                markRequest.setHeaders(SdkUtils.buildHeaders("/pps/user/recycle/mark"));
                // the user token is kept out of the logged parameters
                HashMap logParams = new HashMap<>(map);
                logParams.remove("userToken");
                FileLogger.logDebug("请求参数:", GsonUtil.toJson(logParams));
                // The full map, token included, is what the request sends. Only the copy made for
                // logging is trimmed.
                markRequest.setParams(map);
                // The activity is the request tag. The response passes through
                // ResponseCallbackWrapper into DispatchCallback tag 19, which holds the activity
                // and accountCallback (tag 1).
                markRequest.tag = this_2;
                markRequest.execute(new ResponseCallbackWrapper(new DispatchCallback(19, this_2, accountCallback)));
                return;
            case 3:
                CameraSettingCallbacks itemHandler = (CameraSettingCallbacks) this.target;
                dialogInterface.dismiss();
                CameraSettingNewActivity.sendSettingCommand(itemHandler.activity, 1);
                return;
            case 4:
                CameraSettingCallbacks itemHandler2 = (CameraSettingCallbacks) this.target;
                dialogInterface.dismiss();
                CameraSettingNewActivity.sendSettingCommand(itemHandler2.activity, 1);
                return;
            case 5:
                CloudPlanActivity this_4 = (CloudPlanActivity) this.target;
                FileLogger.logDebug("====>激活码", this_4.loadingView.getInputText());
                // An empty code shows a toast and returns without dismissing, so the user can
                // retype in the same dialog. Of cases 5 to 8, only this one also shows the loading
                // view.
                if (TextUtils.isEmpty(this_4.loadingView.getInputText())) {
                    ToastUtils.showToastRes(R.string.device_cloud_activation_empty);
                } else {
                    dialogInterface.dismiss();
                    String activationCode = this_4.loadingView.getInputText();
                    this_4.setLoadingVisible(true);
                    DeviceManager.getInstance();
                    String planDeviceId = this_4.cameraInfo.getDeviceID();
                    CloudPlanCallback cloudPlanCallback = new CloudPlanCallback(this_4, 3);
                    // Sends the typed code with the screen camera's device ID. The result arrives
                    // in CloudPlanCallback tag 3.
                    UserRequestManager.getInstance().requestActivation(this_4, activationCode, planDeviceId, cloudPlanCallback);
                }
                return;
            case 6:
                // Same flow as case 5 on CloudStatus2Activity's alertDialog, without a loading
                // view. SettingCallback tag 6 also receives the code itself.
                CloudStatus2Activity cloudStatus2Activity2 = (CloudStatus2Activity) this.target;
                FileLogger.logDebug("====>激活码", cloudStatus2Activity2.alertDialog.getInputText());
                if (TextUtils.isEmpty(cloudStatus2Activity2.alertDialog.getInputText())) {
                    ToastUtils.showToastRes(R.string.device_cloud_activation_empty);
                } else {
                    dialogInterface.dismiss();
                    String activationCode2 = cloudStatus2Activity2.alertDialog.getInputText();
                    DeviceManager.getInstance();
                    String statusDeviceId2 = cloudStatus2Activity2.cameraInfo.getDeviceID();
                    SettingCallback statusCallback2 = new SettingCallback(cloudStatus2Activity2, activationCode2, 6);
                    UserRequestManager.getInstance().requestActivation(cloudStatus2Activity2, activationCode2, statusDeviceId2, statusCallback2);
                }
                return;
            case 7:
                // Here the target is a SettingClickHandler. Its activity is cast to
                // CloudStatus2Activity, and from then on the steps match case 6, including tag 6.
                CloudStatus2Activity cloudStatus2Activity = (CloudStatus2Activity) ((SettingClickHandler) this.target).activity;
                FileLogger.logDebug("====>激活码", cloudStatus2Activity.alertDialog.getInputText());
                if (TextUtils.isEmpty(cloudStatus2Activity.alertDialog.getInputText())) {
                    ToastUtils.showToastRes(R.string.device_cloud_activation_empty);
                } else {
                    dialogInterface.dismiss();
                    String activationCode3 = cloudStatus2Activity.alertDialog.getInputText();
                    DeviceManager.getInstance();
                    String statusDeviceId = cloudStatus2Activity.cameraInfo.getDeviceID();
                    SettingCallback statusCallback = new SettingCallback(cloudStatus2Activity, activationCode3, 6);
                    UserRequestManager.getInstance().requestActivation(cloudStatus2Activity, activationCode3, statusDeviceId, statusCallback);
                }
                return;
            case 8:
                // Same steps as case 6 for CloudStatusActivity, but the SettingCallback tag is 7
                // instead of 6.
                CloudStatusActivity this_5 = (CloudStatusActivity) this.target;
                FileLogger.logDebug("====>激活码", this_5.alertDialog.getInputText());
                if (TextUtils.isEmpty(this_5.alertDialog.getInputText())) {
                    ToastUtils.showToastRes(R.string.device_cloud_activation_empty);
                } else {
                    dialogInterface.dismiss();
                    String activationCode4 = this_5.alertDialog.getInputText();
                    DeviceManager.getInstance();
                    String cloudDeviceId = this_5.cameraInfo.getDeviceID();
                    SettingCallback cloudStatusCallback = new SettingCallback(this_5, activationCode4, 7);
                    UserRequestManager.getInstance().requestActivation(this_5, activationCode4, cloudDeviceId, cloudStatusCallback);
                }
                return;
            case 9:
                DeviceVersionActivity this_6 = (DeviceVersionActivity) this.target;
                int i13 = DeviceVersionActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                // The upgrade starts only when needUpdate is set. The screen finishes either way,
                // so this button always leaves the version screen.
                if (this_6.needUpdate) {
                    this_6.performUpgrade();
                }
                this_6.finish();
                return;
            case 10:
                FaceAddActivity this_7 = (FaceAddActivity) this.target;
                String faceName = this_7.remindDialog.getInputText();
                // Accepts 1 to 15 characters, counted in UTF-16 units by length(). A 16-character
                // name shows the too-long toast and keeps the dialog open.
                if (TextUtils.isEmpty(faceName)) {
                    this_7.showToast(R.string.toast_null_content);
                } else if (faceName.length() > 15) {
                    this_7.showToast(R.string.toast_hostmsg_title_long);
                } else {
                    dialogInterface.dismiss();
                    this_7.setLoadingVisible(true);
                    // The face is saved under the typed name and the faceId already held by the
                    // activity.
                    this_7.faceAddPresenter.saveFace(faceName, this_7.faceId);
                }
                return;
            case 11:
                FaceManageActivity this_8 = (FaceManageActivity) this.target;
                int i16 = FaceManageActivity.defaultState;
                dialogInterface.dismiss();
                FaceDownloadState faceDownloadState = this_8.facePresenter;
                FaceManageActivity baseActivity = (FaceManageActivity) faceDownloadState.view;
                // The network is checked before anything else. When offline, the view shows the
                // name-failure state and the network-error text, and no request is sent.
                if (!AppUtil.isNetworkAvailable(faceDownloadState.context)) {
                	baseActivity.showNicknameFailed();
                	baseActivity.showErrorState(faceDownloadState.context.getString(R.string.toast_network_error));
                } else {
                	ArrayList<String> arrayList = new ArrayList<>();
                	ArrayList<FaceInfo> faceList = (ArrayList<FaceInfo>) ((FaceAdapter) faceDownloadState.adapter).getData();
                	// Scans from the last index down to 0, so IDs come out in reverse list order.
                	// Faces [A selected, B, C selected] give [C, A]. With nothing selected the
                	// loop adds nothing and the request still goes out with an empty array.
                	for (int size = faceList.size() - 1; size >= 0; size--) {
                		if (((FaceInfo) faceList.get(size)).isSelect()) {
                			arrayList.add(((FaceInfo) faceList.get(size)).getFaceID());
                		}
                	}
                	FileLogger.logDebug(faceDownloadState.tag, "删除人脸FaceList:" + arrayList.toString());
                	DeviceManager faceManager = DeviceManager.getInstance();
                	// ActionDispatcher tag 1 is given the presenter and the same ID list that is
                	// sent below.
                	ActionDispatcher removeCallback = new ActionDispatcher(1, faceDownloadState, arrayList);
                	UserRequestManager.getInstance();
                	JSONArray faceIds = new SafeJsonArray();
                	for (int index = 0; index < arrayList.size(); index++) {
                		faceIds.put(arrayList.get(index));
                	}
                	RequestParams faceParams = new RequestParams(5);
                	// The IDs go as one JSON array string under faceIDList, for example ["C","A"]
                	// for the list above.
                	faceParams.put("faceIDList", faceIds.toString());
                	StringBuilder faceUrlBuilder = new StringBuilder();
                	String faceUrl = MiscUtils.appendTwo(FenrofenSmartSdk.apiServer, "/v1/app/face/remove", faceUrlBuilder);
                	PostRequest faceRequest = new PostRequest(faceUrl);
                	// signParams gets the endpoint path, the request and the raw params, and its
                	// result becomes the request's parameters.
                	faceRequest.setParams(RequestParamsHelper.signParams("/v1/app/face/remove", faceRequest, faceParams));
                	// The DeviceManager instance is the tag here, not the activity. The response
                	// goes through SettingResponseHandler tag 11.
                	faceRequest.tag = faceManager;
                	faceRequest.execute(new ResponseCallbackWrapper(new SettingResponseHandler(11, faceManager, removeCallback)));
                }
                return;
            case 12:
                GuidePetManualRepairActivity this_9 = (GuidePetManualRepairActivity) this.target;
                int i18 = GuidePetManualRepairActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                // When the activity is already finishing, the feed is skipped, so no loading view
                // or request starts for a closing screen.
                if (!this_9.isFinishing()) {
                    this_9.setLoadingVisible(true);
                    // After the jam is cleared by hand, the feeder delivers one serving (845).
                    DeviceManager.getInstance().manualFeed(1, new GuidePetRepairCallback(this_9, 1));
                    return;
                }
                return;
            case 13:
                HomePrivacyActivity this_10 = (HomePrivacyActivity) this.target;
                int i20 = HomePrivacyActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                this_10.setLoadingVisible(true);
                // Flags are tested in the order lighting, chime, alarm, sound-light, timing
                // record, add mode. The first true one decides the route, and any later flags are
                // ignored. With none set, the plain sleep-time list is sent. The JSON is built
                // only inside the chosen branch.
                SleepTimePlanPresenter presenter = this_10.presenter;
                if (presenter.isLightingPlan) {
                	String planListJson = this_10.buildSleepPlanJson();
                	DeviceManager.getInstance().setLightingPlanList(planListJson, new SleepPlanLoadCallback(presenter, planListJson, 1));
                } else if (presenter.isChimePlan) {
                	String planListJson = this_10.buildSleepPlanJson();
                	DeviceManager.getInstance().setChimePlanList(planListJson, new CallbackAdapter(3, presenter, planListJson));
                } else if (presenter.isAlarmPlan) {
                	String planListJson = this_10.buildSleepPlanJson();
                	DeviceManager.getInstance().setAlarmPlanList(planListJson, new SleepPlanDeleteCallback(presenter, planListJson, 0));
                } else if (presenter.isSoundLightAlarmPlan) {
                	String planListJson = this_10.buildSleepPlanJson();
                	DeviceManager.getInstance();
                	// This route writes the list to IoT property 827 for the serial number of the
                	// presenter's camera. It goes through IotCloudManager rather than
                	// DeviceManager, with ApiCallback tag 14.
                	String snNum = presenter.cameraInfo.getSnNum();
                	ApiCallback iotCallback = new ApiCallback(14, presenter, planListJson);
                	UserRequestManager.getInstance();
                	SafeJsonObject iotParams = new SafeJsonObject();
                	iotParams.put("827", planListJson);
                	IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, iotParams);
                } else if (presenter.isTimingRecord) {
                	String planListJson = this_10.buildSleepPlanJson();
                	DeviceManager.getInstance().setSoundLightAlarmPlanList(planListJson, new SleepPlanDeleteCallback(presenter, planListJson, 1));
                } else if (presenter.isAddMode) {
                	String planListJson = this_10.buildSleepPlanJson();
                	DeviceManager.getInstance().setDeviceString(planListJson, new ChannelHolder(4, presenter, planListJson));
                } else {
                	String planListJson = this_10.buildSleepPlanJson();
                	DeviceManager.getInstance().setSleepTimeList(planListJson, new SleepPlanLoadCallback(presenter, planListJson, 0));
                }
                return;
            case 14:
                JingleUnbindChannelActivity this_11 = (JingleUnbindChannelActivity) this.target;
                int i22 = JingleUnbindChannelActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                this_11.setLoadingVisible(true);
                UnbindChannelAdapter unbindChannelAdapter = this_11.adapter;
                // Checked cameras are copied into a separate list before any request starts, so
                // the adapter's items are fully walked first.
                ArrayList<CameraInfo> arrayList2 = new ArrayList<>();
                Iterator it2 = unbindChannelAdapter.items.iterator();
                while (it2.hasNext()) {
                    CameraInfo next = (CameraInfo) it2.next();
                    if (next.isCheck()) {
                        arrayList2.add(next);
                    }
                }
                // removeIpcFromNvr takes no camera argument, so each target is handed over through
                // DeviceManager's shared cameraInfo, set just before the call. After the loop that
                // field holds the last checked camera. With no camera checked, nothing is sent.
                // Each request gets its own JingleUnbindListener tag 2.
                for (CameraInfo cameraInfo2 : arrayList2) {
                    DeviceManager.getInstance().cameraInfo = cameraInfo2;
                    DeviceManager.getInstance().removeIpcFromNvr(new JingleUnbindListener(this_11, 2));
                }
                return;
            case 15:
                LeaveMessageActivity this_12 = (LeaveMessageActivity) this.target;
                String messageName = this_12.inputDialog.getInputText();
                // Accepts 1 to 50 characters. A 51-character name shows the too-long toast and
                // keeps the dialog open.
                if (TextUtils.isEmpty(messageName)) {
                    this_12.showToast(R.string.toast_null_content);
                } else if (messageName.length() > 50) {
                    // Every occurrence of "15" in that message text becomes "50", so it matches
                    // the 50-character limit checked here.
                    this_12.showToastMessage(this_12.getString(R.string.toast_hostmsg_title_long).replace("15", "50"));
                } else {
                    // Exact, case-sensitive comparison against every guide voice name. On a match,
                    // a toast is shown and the method returns with the dialog still open.
                    for (int i26 = 0; i26 < this_12.presenter.guideVoices.size(); i26++) {
                        if (((VoiceMailInfo) this_12.presenter.guideVoices.get(i26)).getVoiceName().equals(messageName)) {
                            ToastLogUploader.getInstance().sendToastMessage(0, this_12.getString(R.string.com_name_exist));
                            return;
                        }
                    }
                    dialogInterface.dismiss();
                    // Playback is stopped only when a controller exists; a missing controller is
                    // created a few lines below, before the upload.
                    if (this_12.presenter.recorder != null) {
                        this_12.presenter.recorder.stopPlayback();
                    }
                    CameraSearcher.getDefaultInstance().stopAudio();
                    this_12.setLoadingVisible(true);
                    // The typed name is stored on the presenter before the upload starts.
                    this_12.presenter.voiceName = this_12.inputDialog.getInputText();
                    VoiceMailHolder voiceMailHolder = this_12.presenter;
                    if (voiceMailHolder.recorder == null) {
                        voiceMailHolder.recorder = new FenrofenDeviceController(voiceMailHolder.cameraInfo);
                    }
                    // Uploads the recorded file at g711Path under fileName. The result is routed
                    // through CallbackRouter tag 25 on the holder.
                    voiceMailHolder.recorder.uploadVoice(voiceMailHolder.g711Path, voiceMailHolder.fileName, new CallbackRouter(voiceMailHolder, 25));
                }
                return;
            case 16:
                // Same steps as case 15, reading the name from alertDialog instead of inputDialog.
                LeaveMessageActivity2 this_13 = (LeaveMessageActivity2) this.target;
                String messageName2 = this_13.alertDialog.getInputText();
                if (TextUtils.isEmpty(messageName2)) {
                    this_13.showToast(R.string.toast_null_content);
                } else if (messageName2.length() > 50) {
                    this_13.showToastMessage(this_13.getString(R.string.toast_hostmsg_title_long).replace("15", "50"));
                } else {
                    for (int i29 = 0; i29 < this_13.presenter.guideVoices.size(); i29++) {
                        if (((VoiceMailInfo) this_13.presenter.guideVoices.get(i29)).getVoiceName().equals(messageName2)) {
                            ToastLogUploader.getInstance().sendToastMessage(0, this_13.getString(R.string.com_name_exist));
                            return;
                        }
                    }
                    dialogInterface.dismiss();
                    if (this_13.presenter.recorder != null) {
                        this_13.presenter.recorder.stopPlayback();
                    }
                    CameraSearcher.getDefaultInstance().stopAudio();
                    this_13.setLoadingVisible(true);
                    this_13.presenter.voiceName = this_13.alertDialog.getInputText();
                    VoiceMailHolder voiceMailHolder2 = this_13.presenter;
                    if (voiceMailHolder2.recorder == null) {
                        voiceMailHolder2.recorder = new FenrofenDeviceController(voiceMailHolder2.cameraInfo);
                    }
                    voiceMailHolder2.recorder.uploadVoice(voiceMailHolder2.g711Path, voiceMailHolder2.fileName, new CallbackRouter(voiceMailHolder2, 25));
                }
                return;
            case 17:
                LockGoogleHomeSettingActivity this_14 = (LockGoogleHomeSettingActivity) this.target;
                // Accepts 4 to 6 characters. "123" and "1234567" show the tip, and "1234" passes.
                // Empty text fails the first test before any length is read.
                if (TextUtils.isEmpty(this_14.passwordHelper.getInputText()) || this_14.passwordHelper.getInputText().length() < 4 || this_14.passwordHelper.getInputText().length() > 6) {
                    ToastLogUploader.getInstance().sendToastMessage(0, this_14.getString(R.string.device_setting_security_passwod_tips));
                } else {
                    dialogInterface.dismiss();
                    String password = this_14.passwordHelper.getInputText();
                    // Unlike the other branches this passes false, so the loading view shown while
                    // the request runs cannot be cancelled.
                    this_14.setLoadingVisible(false);
                    DeviceManager lockManager = DeviceManager.getInstance();
                    // The password is Base64-encoded before sending. The plain text goes only to
                    // SettingTextResultCallback tag 0.
                    String encodeString = Base64Codec.encodeString(password);
                    SettingTextResultCallback lockCallback = new SettingTextResultCallback(this_14, password, 0);
                    UserRequestManager.getInstance();
                    // The serial number comes from DeviceManager's shared cameraInfo, not from the
                    // activity. Key 5009 is passed both as the config key and inside the JSON
                    // body.
                    String lockSnNum = lockManager.cameraInfo.getSnNum();
                    SafeJsonObject lockParams = new SafeJsonObject();
                    lockParams.put("5009", encodeString);
                    IotCloudManager.getInstance().setDormancyConfigOfCurrent(lockSnNum, "5009", lockParams, lockCallback);
                }
                return;
            case 18:
                LockUserDetailActivity this_15 = (LockUserDetailActivity) this.target;
                int i32 = LockUserDetailActivity.DEFAULT_ID;
                dialogInterface.dismiss();
                this_15.setLoadingVisible(true);
                SafeJsonObject params = new SafeJsonObject();
                // The user is deleted by sending {"id": userId}. The result arrives in
                // LockUserDetailCallback tag 1.
                params.put("id", this_15.userId);
                DeviceManager.getInstance().deleteLockUser(params, new LockUserDetailCallback(this_15, 1));
                return;
            case 19:
                ValviViaSoundActivity this_16 = (ValviViaSoundActivity) this.target;
                String soundName = this_16.nameDialog.getInputText();
                if (TextUtils.isEmpty(soundName)) {
                    this_16.showToast(R.string.toast_null_content);
                } else if (soundName.length() > 15) {
                    this_16.showToast(R.string.toast_hostmsg_title_long);
                } else {
                    // Stops at the first exact, case-sensitive match against each sound's name,
                    // then sets nameExists.
                    Iterator it3 = this_16.soundItems.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        if (soundName.equals(((VoicePetMailInfo.VoiceMailsDTO) it3.next()).getName())) {
                            nameExists = true;
                            break;
                        }
                    }
                    if (nameExists) {
                        this_16.showToast(R.string.com_name_exist);
                    } else {
                        dialogInterface.dismiss();
                        // Playback and audio are stopped before the upload. Unlike cases 15 and
                        // 16, sessionDevice is used as is, with no step that creates it.
                        this_16.sessionDevice.stopPlayback();
                        CameraSearcher.getDefaultInstance().stopAudio();
                        this_16.setLoadingVisible(true);
                        // The typed name is stored in recordDir before the upload, and
                        // ValviViaSoundCallbacks receives the result.
                        this_16.recordDir = this_16.nameDialog.getInputText();
                        this_16.sessionDevice.uploadVoice(this_16.soundPathTemp, this_16.mediaPath, new ValviViaSoundCallbacks(this_16));
                    }
                }
                return;
            case 20:
                ValviViaTimeClickListener valviViaTimeClickListener = (ValviViaTimeClickListener) this.target;
                ValviViaTimeAddActivity this_17 = valviViaTimeClickListener.activity;
                // In add mode nothing is sent. The screen returns RESULT_OK (-1) and finishes.
                if (this_17.isAddMode) {
                    this_17.setResult(-1);
                    this_17.finish();
                } else {
                    JSONArray jsonArray = new SafeJsonArray();
                    for (int i35 = 0; i35 < this_17.valviViaPlans.size(); i35++) {
                        SingleTimeInfo singleTimeInfo = (SingleTimeInfo) this_17.valviViaPlans.get(i35);
                        // isAddMode is false in this branch, so the test reduces to i35 !=
                        // position. The entry at position is left out and the rest are re-sent,
                        // which removes it. Plans [P0, P1, P2] with position 1 send [P0, P2].
                        if (i35 != this_17.position || this_17.isAddMode) {
                            SafeJsonObject params2 = new SafeJsonObject();
                            params2.put("enable", singleTimeInfo.isEnable());
                            params2.put("time", singleTimeInfo.getTime());
                            params2.put("count", singleTimeInfo.getCount());
                            // One-time plans send once:1 instead of a repeat array, so a plan
                            // object never carries both keys.
                            if (singleTimeInfo.isSingle()) {
                                params2.put("once", 1);
                            } else {
                                params2.put("repeat", this_17.listToJsonArray(singleTimeInfo.getRepeat()));
                            }
                            params2.put("msg_enable", singleTimeInfo.isMsg_enable());
                            jsonArray.put(params2);
                        }
                    }
                    String jSONArray = jsonArray.toString();
                    // The remaining list replaces the device's feed times as a whole.
                    // SettingCallback tag 14 also gets the JSON. The dialog is dismissed after the
                    // request is issued.
                    DeviceManager.getInstance().setFeedTimes(jSONArray, new SettingCallback(this_17, jSONArray, 14));
                    dialogInterface.dismiss();
                }
                return;
            case 21:
                PetTeaseTimeAddActivity this_18 = (PetTeaseTimeAddActivity) this.target;
                // Sets a process-wide JVM system property, IS_SHOW_PET_EDIT_PATH_ followed by the
                // device ID, to "true". It is skipped when cameraInfo is null. It lasts only while
                // the process lives. The screen then returns result code 1.
                if (this_18.cameraInfo != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("IS_SHOW_PET_EDIT_PATH_");
                    CameraInfo cameraInfo = this_18.cameraInfo;
                    sb.append(cameraInfo != null ? cameraInfo.getDeviceID() : null);
                    System.setProperty(sb.toString(), "true");
                }
                this_18.setResult(1);
                this_18.finish();
                dialogInterface.dismiss();
                return;
            case 22:
                PetTeaseTimeAddClickListener petTeaseTimeAddClickListener = (PetTeaseTimeAddClickListener) this.target;
                PetTeaseTimeAddActivity this_19 = petTeaseTimeAddClickListener.activity;
                // Same shape as case 20. Add mode returns RESULT_OK without sending, and otherwise
                // the entry at position is left out of the re-sent list.
                if (this_19.addMode) {
                    this_19.setResult(-1);
                    this_19.finish();
                } else {
                    JSONArray jsonArray2 = new SafeJsonArray();
                    for (int i37 = 0; i37 < this_19.teasePlanList.size(); i37++) {
                        SingleTimeInfo singleTimeInfo2 = (SingleTimeInfo) this_19.teasePlanList.get(i37);
                        if (i37 != this_19.position || this_19.addMode) {
                            SafeJsonObject params3 = new SafeJsonObject();
                            params3.put("enable", singleTimeInfo2.isEnable());
                            params3.put("time", singleTimeInfo2.getTime());
                            // Here the count value goes under "mode" instead of "count".
                            params3.put("mode", singleTimeInfo2.getCount());
                            if (singleTimeInfo2.isSingle()) {
                                params3.put("once", 1);
                            } else {
                                params3.put("repeat", this_19.toJsonArray(singleTimeInfo2.getRepeat()));
                            }
                            params3.put("msg_enable", singleTimeInfo2.isMsg_enable());
                            // The auto flag is added only when getApt() is above 0. With apt 0 the
                            // key is left out entirely.
                            if (this_19.cameraInfo.getApt() > 0) {
                                params3.put("auto", singleTimeInfo2.isAuto());
                            }
                            jsonArray2.put(params3);
                        }
                    }
                    String jSONArray2 = jsonArray2.toString();
                    // The remaining tease plans replace the device's list as a whole, with
                    // SettingCallback tag 16.
                    DeviceManager.getInstance().setTeasePlan(jSONArray2, new SettingCallback(this_19, jSONArray2, 16));
                    dialogInterface.dismiss();
                }
                return;
            case 23:
                PlayCareActivity this_20 = (PlayCareActivity) this.target;
                int i38 = PlayCareActivity.INITIAL_PROGRESS;
                // The switch states are refreshed before the dialog is dismissed.
                this_20.refreshSwitchStates();
                dialogInterface.dismiss();
                return;
            case 24:
                RelayManageActivity this_21 = (RelayManageActivity) this.target;
                int i40 = RelayManageActivity.defaultFlag4;
                dialogInterface.dismiss();
                // The device-state result goes to CallbackDispatcher tag 18, which holds the relay
                // presenter.
                DeviceSettingActions relayPresenter = this_21.presenter;
                // On its IoT route fetchDeviceState sends UserRequestManager.bindWirelessChime, the
                // relay pairing.
                DeviceManager.getInstance().fetchDeviceState(new CallbackDispatcher(relayPresenter, 18));
                return;
            case 25:
                SleepCareActivity this_22 = (SleepCareActivity) this.target;
                int i42 = SleepCareActivity.defaultValue;
                // The switches are refreshed, then the dialog is dismissed, matching case 23.
                this_22.refreshSwitches();
                dialogInterface.dismiss();
                return;
            case 26:
                SleepModeActivity this_23 = (SleepModeActivity) this.target;
                int i44 = SleepModeActivity.DEFAULT_VALUE;
                // Opens the sleep time list with request code 30, so the result comes back to this
                // activity's onActivityResult under 30.
                this_23.startActivityForResult(new Intent(this_23, SleepTimeListActivity.class), 30);
                dialogInterface.dismiss();
                return;
            case 27:
                SleepTimeAddActivity this_24 = (SleepTimeAddActivity) this.target;
                int i46 = SleepTimeAddActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                this_24.setLoadingVisible(true);
                // The callback classes here differ from cases 13 and 28: SleepPlanUploadCallback,
                // ActionDispatcher tag 5, SleepPlanSyncCallback, ApiCallback tag 13 and
                // TaskDispatcher tag 3.
                SleepTimePlanPresenter selectedRepeatDays = this_24.selectedRepeatDays;
                // The plan order differs from cases 13 and 28: the sound-light plan (230) is checked
                // before the jingle plan (IoT property 827) here.
                if (selectedRepeatDays.isLightingPlan) {
                	String sleepPlanListJson = this_24.getSleepTimeListJson();
                	DeviceManager.getInstance().setLightingPlanList(sleepPlanListJson, new SleepPlanUploadCallback(selectedRepeatDays, sleepPlanListJson, 1));
                } else if (selectedRepeatDays.isChimePlan) {
                	String sleepPlanListJson = this_24.getSleepTimeListJson();
                	DeviceManager.getInstance().setChimePlanList(sleepPlanListJson, new ActionDispatcher(5, selectedRepeatDays, sleepPlanListJson));
                } else if (selectedRepeatDays.isAlarmPlan) {
                	String sleepPlanListJson = this_24.getSleepTimeListJson();
                	DeviceManager.getInstance().setAlarmPlanList(sleepPlanListJson, new SleepPlanSyncCallback(selectedRepeatDays, sleepPlanListJson, 0));
                } else if (selectedRepeatDays.isTimingRecord) {
                	String sleepPlanListJson = this_24.getSleepTimeListJson();
                	// isTimingRecord carries the bundle key "isSoundLightAlarmPlan" (see the presenter), so
                	// this is the sound-light alarm plan, property 230.
                	DeviceManager.getInstance().setSoundLightAlarmPlanList(sleepPlanListJson, new SleepPlanSyncCallback(selectedRepeatDays, sleepPlanListJson, 1));
                } else if (selectedRepeatDays.isSoundLightAlarmPlan) {
                	String sleepPlanListJson = this_24.getSleepTimeListJson();
                	// This serial number comes from DeviceManager's shared cameraInfo, whereas
                	// cases 13 and 28 read it from the presenter's camera.
                	BaseDeviceInfo deviceInfo = DeviceManager.getInstance().cameraInfo;
                	DeviceManager.getInstance();
                	String snNum = deviceInfo.getSnNum();
                	ApiCallback iotCallback = new ApiCallback(13, selectedRepeatDays, sleepPlanListJson);
                	UserRequestManager.getInstance();
                	SafeJsonObject iotParams = new SafeJsonObject();
                	iotParams.put("827", sleepPlanListJson);
                	IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, iotParams);
                } else if (selectedRepeatDays.isAddMode) {
                	String sleepPlanListJson = this_24.getSleepTimeListJson();
                	DeviceManager.getInstance().setDeviceString(sleepPlanListJson, new TaskDispatcher(3, selectedRepeatDays, sleepPlanListJson));
                } else {
                	String sleepPlanListJson = this_24.getSleepTimeListJson();
                	DeviceManager.getInstance().setSleepTimeList(sleepPlanListJson, new SleepPlanUploadCallback(selectedRepeatDays, sleepPlanListJson, 0));
                }
                return;
            case 28:
                // Same flag order and callbacks as case 13. Only the JSON source,
                // buildSleepTimeJson, differs.
                SleepTimeListActivity this_25 = (SleepTimeListActivity) this.target;
                int i48 = SleepTimeListActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                this_25.setLoadingVisible(true);
                SleepTimePlanPresenter presenter2 = this_25.presenter;
                if (presenter2.isLightingPlan) {
                	String sleepTimeListJson = this_25.buildSleepTimeJson();
                	DeviceManager.getInstance().setLightingPlanList(sleepTimeListJson, new SleepPlanLoadCallback(presenter2, sleepTimeListJson, 1));
                } else if (presenter2.isChimePlan) {
                	String sleepTimeListJson = this_25.buildSleepTimeJson();
                	DeviceManager.getInstance().setChimePlanList(sleepTimeListJson, new CallbackAdapter(3, presenter2, sleepTimeListJson));
                } else if (presenter2.isAlarmPlan) {
                	String sleepTimeListJson = this_25.buildSleepTimeJson();
                	DeviceManager.getInstance().setAlarmPlanList(sleepTimeListJson, new SleepPlanDeleteCallback(presenter2, sleepTimeListJson, 0));
                } else if (presenter2.isSoundLightAlarmPlan) {
                	String sleepTimeListJson = this_25.buildSleepTimeJson();
                	DeviceManager.getInstance();
                	String snNum = presenter2.cameraInfo.getSnNum();
                	ApiCallback iotCallback = new ApiCallback(14, presenter2, sleepTimeListJson);
                	UserRequestManager.getInstance();
                	SafeJsonObject iotParams = new SafeJsonObject();
                	iotParams.put("827", sleepTimeListJson);
                	IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, iotParams);
                } else if (presenter2.isTimingRecord) {
                	String sleepTimeListJson = this_25.buildSleepTimeJson();
                	DeviceManager.getInstance().setSoundLightAlarmPlanList(sleepTimeListJson, new SleepPlanDeleteCallback(presenter2, sleepTimeListJson, 1));
                } else if (presenter2.isAddMode) {
                	String sleepTimeListJson = this_25.buildSleepTimeJson();
                	DeviceManager.getInstance().setDeviceString(sleepTimeListJson, new ChannelHolder(4, presenter2, sleepTimeListJson));
                } else {
                	String sleepTimeListJson = this_25.buildSleepTimeJson();
                	DeviceManager.getInstance().setSleepTimeList(sleepTimeListJson, new SleepPlanLoadCallback(presenter2, sleepTimeListJson, 0));
                }
                return;
            default:
                // Any actionId without its own case lands here, so its target must be a
                // SoundLightAlarmDingActivity.
                SoundLightAlarmDingActivity this_26 = (SoundLightAlarmDingActivity) this.target;
                String alarmName = this_26.confirmDialog.getInputText();
                // Accepts 1 to 15 characters. On failure a toast is shown and the dialog stays
                // open.
                if (TextUtils.isEmpty(alarmName)) {
                    this_26.showToast(R.string.toast_null_content);
                } else if (alarmName.length() > 15) {
                    this_26.showToast(R.string.toast_hostmsg_title_long);
                } else {
                    dialogInterface.dismiss();
                    // Playback and audio stop before the upload. The typed name is kept in
                    // recordPath, and SoundAlarmDingCallback receives the upload result.
                    this_26.recorder.stopPlayback();
                    CameraSearcher.getDefaultInstance().stopAudio();
                    this_26.setLoadingVisible(true);
                    this_26.recordPath = this_26.confirmDialog.getInputText();
                    this_26.recorder.uploadVoice(this_26.filePath, this_26.fileName, new SoundAlarmDingCallback(this_26));
                }
                return;
        }
    }
}
