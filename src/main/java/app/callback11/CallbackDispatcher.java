/*
 * Routes callbacks from the device SDK, the MQTT client, the media picker, the date picker and
 * several settings and playback screens to the object held in target. The kind number given at
 * construction tells each callback method which branch to take and what type to cast target to.
 * One instance implements every listener interface, so any of these methods may be called on it.
 * Most branches either change fields on the target and post a numbered message to the target's
 * Handler, or show a toast or view state directly. Many branches first check that the handler
 * exists and the activity is not finishing, so a reply that arrives after its screen has closed
 * does nothing. On connect the MQTT methods subscribe to one topic, and each later payload is
 * passed to MqttConnectionManager.handleMessage.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import app.text2.MiscUtils;
import app.devicesetup.adapter.CommonHelper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.camera.camera2.internal.o00O0O_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.push.MyFirebaseMessagingService;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.MqttInfo;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.activity.setting.OnvifSettingActivity;
import com.dormelin.weeye.view.activity.setting.RelayManageActivity;
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import app.playback.ui.BaseLoadingActivity;
import app.cache2.EventReporter;
import app.cloud.callback.AiSettingUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.json.SafeJsonObject;
import app.logging.LogUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import app.mqtt.MqttCallbackListener;
import app.mqtt.MqttConnectionManager;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.ToastLogUploader;
import app.util.function.ValueConsumer;
import app.callback13.StringCallback;
import app.callback13.SuccessCallback;
import app.callback.device.ServiceListCallback;
import app.callback.device.ResultCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.ModeCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.IndexCallback;
import app.guide.OnDateSelectListener;
import app.chime.DeviceNamePresenter;
import app.hunting.listener.ActivityMessageCallback;
import app.player.NetworkDiagnosticPresenter;
import ai.elvetix.DetectionCallback;

import app.dispatch6.DeviceSettingActions;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.DeviceUpgradePresenter;
import app.dispatch6.DeviceUpgradePresenter2;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.ShareTypePresenter;
import app.dispatch6.DeviceAcceptPresenter;
import app.dispatch6.FamilyShareController;
import app.dispatch6.CallbackAdapter;
import app.dispatch6.ChimeRingCallback;

import app.zaldavo.HuntingPreviewView;
import app.zaldavo.ZaldaVoPresenter;
import app.zaldavo.MultiLogger;
import app.zaldavo.VoiceRecorder;
import app.zaldavo.AlertMessagePresenter;
import app.zaldavo.PlaybackView;
import app.zaldavo.PlaybackManager;

import app.playback.PlaybackPresenter;
import app.playback.CloudPlaybackPresenter;
import app.playback.FragmentClickListener;
import app.playback.CloudPlaybackPresenter2;
import app.playback.DeviceControllerTask;
import app.playback.DeviceController2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;

/**
 * A single dispatcher serves many callers: each caller builds its own instance with a target and a
 * kind, and hands it to whichever listener-taking API it uses. The pairing of kind and target type
 * is a precondition. If a kind's branch casts target to a type it is not, the callback throws
 * ClassCastException.
 */
public final class CallbackDispatcher implements ErrorCallback, MqttCallbackListener, ServiceListCallback, StringCallback, OnDateSelectListener, ResultCallback, CompleteCallback, ModeCallback, DeviceParamsCallback, ObjectCallback, SuccessCallback, ValueConsumer, IndexCallback, OnResultCallbackListener, DetectionCallback {
    /**
     * Read by every switch below and fixed after construction. A kind that a switch does not list
     * falls to that switch's default branch. For example, kind 23 reaches the DeviceNamePresenter
     * branch in onError2 and the RelayManageActivity branch in onSuccess().
     */
    public final int kind;
    /**
     * Public and not final, so it can be assigned after construction. Any branch that reads a
     * field of it needs it to be non-null by the time a callback arrives.
     */
    public Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 23 appears in no case of any switch here, so every kind-based callback goes to a
     * default branch. Target stays null until it is assigned.
     */
    public CallbackDispatcher() {
        this.kind = 23;
    }

    private final void onIgnoredError(int i, String s) {
    }

    private final void onIgnoredFailure(int i, String s) {
    }

    private final void onIgnoredResult(int i, String s) {
    }

    @Override
    public void onActionSuccess(IMqttToken token) {
        // Each qos entry pairs with the topic at the same index in the subscribe call; QoS level 2
        // is MQTT's exactly-once delivery.
        int[] qos = {2};
        MqttConnectionManager mqttConnectionManager = (MqttConnectionManager) this.target;
        MqttInfo mqttInfo = mqttConnectionManager.mqttInfo;
        String topic;
        // Without device MQTT info the subscription is per user, built from the client ID. The
        // getClass() call before it requires getCurrentUser() to be non-null, since getClass() on
        // null throws NullPointerException.
        if (mqttInfo == null) {
            DeviceManager2.getCurrentUser().getClass();
            topic = "fenrofen/app/" + DeviceManager2.getUserInfo().getClientID();
        } else {
            // With device info, the topic is built by o00O0O_2.OooO0o from the pieces
            // "/point/set/", the product key, "/", the device name and "/+".
            topic = o00O0O_2.OooO0o("/point/set/", mqttInfo.getProductKey(), "/", mqttConnectionManager.mqttInfo.getDeviceName(), "/+");
        }
        String[] topics = {topic};
        // topics and qos both have length 1, so exactly one topic is subscribed per successful
        // connect.
        mqttConnectionManager.mqttIotClient.subscribe(topics, qos);
        CommonHelper.logMessage("mqtt服务连接成功：", topic, "tag");
    }

    @Override
    public void onError2(int i, String errorMsg) {
        // Reports of a failed device command. Kinds 10, 15, 16, 17 and 20 post an error code to
        // the target's Handler. Kinds 14 and 22 ignore the error, and unlisted kinds reset
        // DeviceNamePresenter.dirty.
        switch (this.kind) {
            case 24: {
                // Kind 24: the device of VoiceChatFragment's voice recording could not be reached,
                // so the recording layout is closed with the recording left as it is.
                VoiceRecorder recorder = (VoiceRecorder) this.target;
                FileLogger.logWarn("tag", "ixneLix--stopRecordVoice--failed：" + errorMsg);
                recorder.voiceActivity.showRecordVoiceLayout(false);
                return;
            }
            case 10: {
                DeviceSettingActions featureActions = (DeviceSettingActions) this.target;
                BasicFeatureActivity basicFeatureActivity = (BasicFeatureActivity) featureActions.activity;
                Handler featureHandler = (Handler) featureActions.value;
                // When the handler is missing or the activity is finishing, nothing is posted and
                // the switch is left alone, so a late reply cannot touch a closed screen.
                if (featureHandler == null || basicFeatureActivity.isFinishingOrDestroyed()) {
                    return;
                }
                ((Handler) featureActions.value).sendEmptyMessage(2002);
                // The switch is turned back off only on error. The matching success branch in
                // onSuccess() posts 2001 and leaves the switch as the user set it.
                basicFeatureActivity.updateSwitchState(false);
                return;
            }
            case 14:
                break;
            case 15:
                MotionSettingFragment motionSettingFragment = (MotionSettingFragment) this.target;
                // MotionSettingFragment receives 2029 here and 2028 from onSuccess(). With no
                // handler or a finishing activity, neither code is sent.
                if (motionSettingFragment.handler == null || motionSettingFragment.activity.isFinishingOrDestroyed()) {
                    break;
                } else {
                    motionSettingFragment.handler.sendEmptyMessage(2029);
                    break;
                }
            case 16:
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.target;
                OnvifSettingActivity onvifSettingActivity = (OnvifSettingActivity) deviceSettingActions.activity;
                Handler handler = (Handler) deviceSettingActions.value;
                // OnvifSettingActivity receives 2004 on error and 2003 on success, under the same
                // handler and lifecycle guard.
                if (handler == null || onvifSettingActivity.isFinishingOrDestroyed()) {
                    return;
                }
                ((Handler) deviceSettingActions.value).sendEmptyMessage(2004);
                return;
            case 17:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                // The fragment's context must be a BaseLoadingActivity for the lifecycle check.
                // Error posts 2002, and success in onSuccess() posts 2001.
                if (deviceSettingsFragment.handler == null || ((BaseLoadingActivity) deviceSettingsFragment.context).isFinishingOrDestroyed()) {
                    return;
                }
                deviceSettingsFragment.handler.sendEmptyMessage(2002);
                return;
            case 18:
                DeviceSettingActions deviceSettingActions2 = (DeviceSettingActions) this.target;
                ((RelayManageActivity) deviceSettingActions2.activity).showToastMessage(deviceSettingActions2.context.getString(R.string.toast_fail));
                return;
            case 19:
                FileLogger.logWarn("ShareTypePresenter", "获取历史联系人列表失败...");
                ShareTypePresenter shareTypePresenter = (ShareTypePresenter) this.target;
                // The failure code i is turned into text using the share activity as context, and
                // that text is shown as the empty-state message in place of the contact list.
                shareTypePresenter.activity.showEmptyWithMessage(CommonUtils2.getErrorMessage(i, shareTypePresenter.shareActivity));
                return;
            case 20:
                DeviceUpgradePresenter2 deviceUpgradePresenter2 = (DeviceUpgradePresenter2) this.target;
                // Upgrade errors post 2002. A successful onDeviceParams reply for the same kind
                // posts 2001.
                if (deviceUpgradePresenter2.handler == null || deviceUpgradePresenter2.activity.isFinishingOrDestroyed()) {
                    return;
                }
                deviceUpgradePresenter2.handler.sendEmptyMessage(2002);
                return;
            case 22:
                return;
            default:
                ((DeviceNamePresenter) this.target).dirty = false;
                return;
        }
    }

    @Override
    public void onCode(int i) {
        // Kind 13 treats the code as a wait count for the upgrade status poll. Every other kind
        // runs the logout sequence below.
        switch (this.kind) {
            case 13:
                DeviceUpgradePresenter deviceUpgradePresenter = (DeviceUpgradePresenter) this.target;
                OooO00o_2.OooOOOo(i, "--->upgrade-loopStatus-success : ", deviceUpgradePresenter.tag);
                // The returned count is both stored and used as the delay input to the next poll.
                // onFailure for kind 13 schedules with 0 instead.
                deviceUpgradePresenter.waitCount = i;
                deviceUpgradePresenter.scheduleStatusPoll(i);
                return;
            case 14:
            default:
                // Logout happens first and local user data is cleared before any Google sign-out,
                // so the sign-out check below runs after the app's own session is gone. getClass()
                // requires a current user at this point.
                DeviceManager2.getCurrentUser().getClass();
                DeviceManager.logout();
                CommonUtils2.clearUserData();
                CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
                // Google sign-out runs only for login type 5 in the listed regions, for non-China
                // users, and only while a user exists and a Google account is signed in.
                if (DeviceManager2.getCurrentUser() != null && GoogleSignIn.getLastSignedInAccount((MyInformationActivity) callbackAdapter.data) != null
                        && (ConfigUtils.isDefaultRegion() || ConfigUtils.isSouthAsiaRegion() || ConfigUtils.isRegionTest())
                        && !CommonUtils2.isChinaUser()) {
                    DeviceManager2.getCurrentUser().getClass();
                    if (DeviceManager2.getUserInfo().getLoginType() == 5) {
                        try {
                            String mSoundFlag = MyFirebaseMessagingService.mSoundFlag;
                            // signOutGoogle is looked up and invoked as a static method (null
                            // receiver) by reflection. A missing class or method, or a failure
                            // inside it, is caught and logged, so the rest of the logout still
                            // runs.
                            MyFirebaseMessagingService.class.getMethod("signOutGoogle", Activity.class).invoke(null, (MyInformationActivity) callbackAdapter.data);
                        } catch (NoClassDefFoundError | Exception e) {
                            FileLogger.logError("MyFirebaseMessagingService", e.getMessage());
                        }
                    }
                }
                // The "deviceValueStatus" timestamp is reset to 0 under a key prefixed with the
                // user id.
                PreferenceStore.saveTimestamp(0L, CommonUtils2.prefixWithUserId("deviceValueStatus"));
                ((MyInformationActivity) callbackAdapter.data).dismissLoading();
                // The login screen is opened with token false and loginType 1, using the flag
                // value 268468224 as given. The result code is reported after navigation.
                Bundle bundle = new Bundle();
                bundle.putBoolean("token", false);
                bundle.putInt("loginType", 1);
                CommonUtils3.navigateWithFlagsAndBundle(268468224, "/app/login/activity", bundle);
                EventReporter.reportResultCode(i);
                return;
        }
    }

    @Override
    public void onList(ArrayList arrayList) {
        // If the player is gone, the list is dropped and nothing is fetched.
        CloudPlaybackPresenter2 cloudPlaybackPresenter2 = (CloudPlaybackPresenter2) this.target;
        if (cloudPlaybackPresenter2.player == null) {
            return;
        }
        cloudPlaybackPresenter2.fetchVideoList(arrayList);
    }

    @Override
    public void onName(String str) {
        // Failure string callbacks. Kinds 5 and 9 handle a failed seek, kind 6 a failed request on
        // PlaybackPresenter, kind 8 a local playback query, and kind 7 or any unlisted kind a
        // failed stop of voice talk.
        switch (this.kind) {
            case 5:
                PlaybackPresenter playbackPresenter = ((DeviceControllerTask) this.target).controller;
                CommonHelper.logMessage("deviceController-SeekVideo失败:", str, playbackPresenter.tag);
                Handler handler = playbackPresenter.uiHandler;
                // Without a UI handler the presenter is treated as torn down: the seek flag and
                // queue are left unchanged.
                if (handler == null) {
                    return;
                }
                // The flag is cleared before the queue is polled. Each failed seek then starts at
                // most one queued seek, and an empty queue returns null and ends the chain.
                playbackPresenter.isSeekQueued = false;
                // Either way the progress rule is delayed. A connected controller also restarts
                // pauseTask and posts 4161, and a disconnected one posts 4162.
                if (playbackPresenter.deviceController.isConnected()) {
                    playbackPresenter.player.setDelayedChangeProgressRule();
                    // removeCallbacks comes before postDelayed so only one play-time task is
                    // pending at a time.
                    playbackPresenter.uiHandler.removeCallbacks(playbackPresenter.pauseTask);
                    playbackPresenter.uiHandler.postDelayed(playbackPresenter.pauseTask, 0L);
                    playbackPresenter.uiHandler.sendEmptyMessage(4161);
                } else {
                    playbackPresenter.player.setDelayedChangeProgressRule();
                    playbackPresenter.uiHandler.sendEmptyMessage(4162);
                }
                String str2 = (String) playbackPresenter.pendingSeekQueue.poll();
                if (str2 != null) {
                    playbackPresenter.seekTo(str2);
                    return;
                }
                return;
            case 6:
                PlaybackPresenter playbackPresenter2 = (PlaybackPresenter) this.target;
                Handler handler2 = playbackPresenter2.uiHandler;
                if (handler2 != null) {
                    // Kind 6 failure posts 4160 only when the handler exists. Kind 6 success in
                    // onSuccess(String) posts 4153 without that check.
                    handler2.sendEmptyMessage(4160);
                    return;
                }
                return;
            case 7:
            default:
                CommonHelper.logMessage("ixneLix--stopVoiceTalk--failed：", str, "tag");
                VoiceRecorder voiceRecorder = (VoiceRecorder) this.target;
                Handler handler3 = voiceRecorder.uiHandler;
                // A failed stop of voice talk posts 1003, and a successful stop in
                // onSuccess(String) posts 1002. Both are skipped once the voice activity is
                // finishing.
                if (handler3 != null && !voiceRecorder.voiceActivity.isFinishingOrDestroyed()) {
                    voiceRecorder.uiHandler.sendEmptyMessage(1003);
                    return;
                }
                return;
            case 8:
                DeviceController2 playbackController3 = (DeviceController2) this.target;
                // A null reply or missing handler ends the call without a message, so the handler
                // hears nothing for that request.
                if (playbackController3.handler == null || str == null) {
                    return;
                }
                try {
                    // The reply's "code" value becomes arg1 of message 4098; for example, a body
                    // whose code is 5 posts what 4098 with arg1 5. A body that fails to parse only
                    // prints the stack trace and posts nothing.
                    int optInt = new SafeJsonObject(str, 0).optInt("code");
                    Message obtain = Message.obtain();
                    obtain.what = 4098;
                    obtain.arg1 = optInt;
                    playbackController3.handler.sendMessage(obtain);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                // Kind 9 mirrors kind 5 for a DeviceController2 reached through
                // FragmentClickListener. The ruler update, message post and queue poll all happen
                // only when its handler is non-null.
                DeviceController2 playbackController32 = ((FragmentClickListener) this.target).playbackController;
                CommonHelper.logMessage("deviceController-SeekVideo失败:", str, playbackController32.tag);
                if (playbackController32.handler != null) {
                    playbackController32.seeking = false;
                    if (playbackController32.playerController.isReady()) {
                        ((BasePlayBackFragment) (PlaybackView) playbackController32.presenter).delayRulerUpdate();
                        playbackController32.handler.removeCallbacks(playbackController32.retryRunnable);
                        playbackController32.handler.postDelayed(playbackController32.retryRunnable, 0L);
                        playbackController32.handler.sendEmptyMessage(4161);
                    } else {
                        ((BasePlayBackFragment) (PlaybackView) playbackController32.presenter).delayRulerUpdate();
                        playbackController32.handler.sendEmptyMessage(4162);
                    }
                    String str3 = (String) playbackController32.seekQueue.poll();
                    if (str3 != null) {
                        playbackController32.seekPlayback(str3);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // Kind 4 ignores failures. Kinds 11, 12 and 13 report share, delete and upgrade-poll
        // failures. Other kinds show the error on MyInformationActivity.
        switch (this.kind) {
            case 4:
                return;
            case 11:
                FamilyShareController familyShareController = (FamilyShareController) this.target;
                FileLogger.logWarn(familyShareController.LOG_TAG, "分享请求发送失败...");
                // The error text is derived from code i, then the activity shows it and finishes.
                familyShareController.activity.showErrorAndFinish(CommonUtils2.getErrorMessage(i, familyShareController.context));
                // The map holds the searched account, the request id as text and the failure code.
                // The success branch in onSuccess() fills "1001" instead.
                HashMap hashMap = new HashMap();
                hashMap.put("account", familyShareController.searchAccount);
                hashMap.put("deviceid", MiscUtils.appendLongString(new StringBuilder(), familyShareController.requestId, ""));
                hashMap.put("resultcode", "" + i);
                com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
                return;
            case 12:
                FileLogger.logWarn("DeviceAcceptPresenter", "删除请求消息失败...");
                ((DeviceAcceptPresenter) this.target).fragment.onDeleteFailed();
                return;
            case 13:
                DeviceUpgradePresenter deviceUpgradePresenter = (DeviceUpgradePresenter) this.target;
                FileLogger.logWarn(deviceUpgradePresenter.tag, "--->upgrade-loopStatus-failed : " + i);
                // After a failed status query the poll is rescheduled with 0 rather than a
                // returned count, so polling continues after failures.
                deviceUpgradePresenter.scheduleStatusPoll(0);
                return;
            default:
                // The same CallbackAdapter target as the onCode default: the error text is
                // toasted, the loading view is closed and the code is reported.
                ToastLogUploader.getInstance().sendToastMessage(0, CommonUtils2.getErrorMessage(i, (MyInformationActivity) ((CallbackAdapter) this.target).data));
                ((MyInformationActivity) ((CallbackAdapter) this.target).data).dismissLoading();
                EventReporter.reportResultCode(i);
                return;
        }
    }

    @Override
    public void onData(Object obj) {
        switch (this.kind) {
            case 19:
                List list = (List) obj;
                FileLogger.logWarn("ShareTypePresenter", "获取历史联系人列表成功..." + list);
                ShareTypePresenter shareTypePresenter = (ShareTypePresenter) this.target;
                ArrayList arrayList = shareTypePresenter.shareList;
                ShareTypeActivity shareTypeActivity = shareTypePresenter.activity;
                // The shared list is cleared first and then refilled, so a null result leaves it
                // empty and leads to the empty view rather than showing stale contacts.
                arrayList.clear();
                if (list != null) {
                    arrayList.addAll(list);
                }
                shareTypePresenter.shareAdapter.setNewData(arrayList);
                if (arrayList.size() > 0) {
                    shareTypeActivity.showList();
                    return;
                } else {
                    shareTypeActivity.showEmptyView();
                    return;
                }
            default:
                ((HuntingPreviewView) ((AlertMessagePresenter) this.target).fragment).onItemsLoaded((List) obj);
                return;
        }
    }

    @Override
    public void onMessageReceived(String str, String str2) {
        // The topic argument is not read; every payload, whatever its topic, is logged and passed
        // to handleMessage.
        FileLogger.logWarn("tag", "mqtt服务--消息：".concat(str2));
        ((MqttConnectionManager) this.target).handleMessage(str2);
    }

    @Override
    public void onActionCompleted(IMqttToken token) {
    }

    @Override
    public void onActionFailure(IMqttToken token, Throwable e) {
        // Only a log line is written; the throwable is not logged and no reconnect is started
        // here.
        FileLogger.logWarn("tag", "mqtt服务连接失败：");
    }

    @Override
    public void connectionLost(Throwable th) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
    }

    @Override
    public void onConnectionReset() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String str) {
        // This interface supplies only a message, so both targets receive -1 as the error code
        // alongside it.
        switch (this.kind) {
            case 0:
                ((BoolSettingCallback) this.target).onError(-1, str);
                return;
            default:
                ((ResultDispatcher) this.target).onError(-1, str);
                return;
        }
    }

    @Override
    public void onSuccess(String str) {
        switch (this.kind) {
            // Kinds 5 and 9 only log a successful seek. Unlike the failure path in onName, they
            // neither clear the seek flag nor poll the queue.
            case 5:
                PlaybackPresenter playbackPresenter = ((DeviceControllerTask) this.target).controller;
                CommonHelper.logMessage("deviceController-SeekVideo成功:", str, playbackPresenter.tag);
                Handler handler = playbackPresenter.uiHandler;
                return;
            case 6:
                ((PlaybackPresenter) this.target).uiHandler.sendEmptyMessage(4153);
                return;
            case 7:
            default:
                CommonHelper.logMessage("ixneLix--stopVoiceTalk--success：", str, "tag");
                VoiceRecorder voiceRecorder = (VoiceRecorder) this.target;
                Handler handler2 = voiceRecorder.uiHandler;
                if (handler2 == null || voiceRecorder.voiceActivity.isFinishingOrDestroyed()) {
                    return;
                }
                // isRecording is cleared before the controller is disconnected and the timers
                // stopped, then 1002 tells the UI that talking ended.
                voiceRecorder.isRecording = false;
                FenrofenDeviceController cameraPlayerHolder = voiceRecorder.previewManager;
                if (cameraPlayerHolder != null) {
                    // Once talking has stopped the controller is disconnected; MultiLogger only
                    // logs the result.
                    cameraPlayerHolder.disconnect(new MultiLogger());
                }
                voiceRecorder.stopTimers();
                voiceRecorder.uiHandler.sendEmptyMessage(1002);
                return;
            case 8:
                DeviceController2 playbackController3 = (DeviceController2) this.target;
                if (playbackController3.handler != null) {
                    CommonHelper.logMessage("deviceController-获取本地回放一天所有的录像成功--切换日历：", str, playbackController3.tag);
                    // With a handler present, a null day listing posts 4144 and a non-null one
                    // posts 4145 carrying the raw string as obj.
                    if (str == null) {
                        playbackController3.handler.sendEmptyMessage(4144);
                        return;
                    }
                    Message obtain = Message.obtain();
                    obtain.what = 4145;
                    obtain.obj = str;
                    playbackController3.handler.sendMessage(obtain);
                    return;
                }
                return;
            case 9:
                FragmentClickListener deviceTask = (FragmentClickListener) this.target;
                CommonHelper.logMessage("deviceController-SeekVideo成功:", str, deviceTask.playbackController.tag);
                Handler handler3 = deviceTask.playbackController.handler;
                return;
            case 21:
                ZaldaVoPresenter zaldaVoPresenter = (ZaldaVoPresenter) ((ActivityMessageCallback) this.target).target;
                // The snapshot comes from the bell message's imgUrl when it is present and
                // non-empty (TextUtils.isEmpty treats null as empty), and from extraInfo
                // otherwise. The player starts after the snapshot either way.
                if (zaldaVoPresenter.bellMsg != null && !TextUtils.isEmpty(zaldaVoPresenter.bellMsg.optString("imgUrl"))) {
                    zaldaVoPresenter.hostActivity.showSnapshot(zaldaVoPresenter.bellMsg.optString("imgUrl"));
                } else {
                    zaldaVoPresenter.hostActivity.showSnapshot(zaldaVoPresenter.extraInfo);
                }
                zaldaVoPresenter.startPlayer();
                return;
        }
    }

    @Override
    public void onSuccess() {
        // Success callbacks without a payload: stopping a voice recording (24), feature, ONVIF,
        // motion and settings updates (10, 15, 16, 17), share and delete requests (11, 12), and
        // relay commands for other kinds.
        switch (this.kind) {
            case 24: {
                // Kind 24: VoiceChatFragment's record button tapped again (onRecordVoice) once the
                // device is reached: the wav recording that startRecordVoice began is stopped and
                // its layout closed.
                VoiceRecorder recorder = (VoiceRecorder) this.target;
                FenrofenDeviceController controller = recorder.previewManager;
                // The stop result is only logged by the listener. The layout is closed straight
                // after the call without waiting for that result.
                controller.stopRecordWav(new com.fenrofen.sdk.listener.FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String successMsg) {
                        FileLogger.logWarn("tag", "ixneLix--stopRecordVoice--success：" + successMsg);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        FileLogger.logWarn("tag", "ixneLix--stopRecordVoice--failed：" + errorMsg);
                    }
                });
                recorder.voiceActivity.showRecordVoiceLayout(false);
                return;
            }
            case 10:
                DeviceSettingActions featureActions = (DeviceSettingActions) this.target;
                BasicFeatureActivity basicFeatureActivity = (BasicFeatureActivity) featureActions.activity;
                Handler featureHandler = (Handler) featureActions.value;
                if (featureHandler == null || basicFeatureActivity.isFinishingOrDestroyed()) {
                    return;
                }
                ((Handler) featureActions.value).sendEmptyMessage(2001);
                return;
            case 11:
                FamilyShareController familyShareController = (FamilyShareController) this.target;
                FileLogger.logWarn(familyShareController.LOG_TAG, "分享请求发送成功...");
                // A sent share request shows the waiting state and closes the screen.
                familyShareController.activity.showWaitingAndFinish();
                HashMap hashMap = new HashMap();
                hashMap.put("account", familyShareController.searchAccount);
                hashMap.put("deviceid", MiscUtils.appendLongString(new StringBuilder(), familyShareController.requestId, ""));
                hashMap.put("resultcode", "1001");
                com.android.billingclient.api.OooO00o_2.OooO00o().getClass();
                return;
            case 12:
                FileLogger.logWarn("DeviceAcceptPresenter", "删除请求消息成功...");
                DeviceAcceptFragment deviceAcceptFragment = ((DeviceAcceptPresenter) this.target).fragment;
                ((BaseActivity) deviceAcceptFragment.getActivity()).dismissLoading();
                deviceAcceptFragment.showToast(deviceAcceptFragment.getString(R.string.toast_delete_success));
                deviceAcceptFragment.presenter.loadRequests();
                return;
            case 15:
                MotionSettingFragment motionSettingFragment = (MotionSettingFragment) this.target;
                if (motionSettingFragment.handler == null || motionSettingFragment.activity.isFinishingOrDestroyed()) {
                    return;
                }
                motionSettingFragment.handler.sendEmptyMessage(2028);
                return;
            case 16:
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.target;
                OnvifSettingActivity onvifSettingActivity = (OnvifSettingActivity) deviceSettingActions.activity;
                Handler handler = (Handler) deviceSettingActions.value;
                if (handler == null || onvifSettingActivity.isFinishingOrDestroyed()) {
                    return;
                }
                ((Handler) deviceSettingActions.value).sendEmptyMessage(2003);
                return;
            case 17:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) this.target;
                if (deviceSettingsFragment.handler == null || ((BaseLoadingActivity) deviceSettingsFragment.context).isFinishingOrDestroyed()) {
                    return;
                }
                deviceSettingsFragment.handler.sendEmptyMessage(2001);
                return;
            default:
                DeviceSettingActions deviceSettingActions2 = (DeviceSettingActions) this.target;
                ((RelayManageActivity) deviceSettingActions2.activity).showToastMessage(deviceSettingActions2.context.getString(R.string.device_command_sent_suc));
                return;
        }
    }

    @Override
    public void onDateSelected(Date date) {
        CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) this.target;
        // The progress dialog is dismissed on both paths, including when the same day is picked
        // again.
        cloudPlaybackPresenter.progressDialog.dismiss();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, hence +1) and DAY_OF_MONTH. If
        // they equal the stored startTime, endTime and playbackSpeed, nothing reloads. For
        // example, month index 2 is compared as 3.
        if (calendar.get(1) == ((PlaybackManager) cloudPlaybackPresenter.view).startTime && calendar.get(2) + 1 == ((PlaybackManager) cloudPlaybackPresenter.view).endTime && calendar.get(5) == ((PlaybackManager) cloudPlaybackPresenter.view).playbackSpeed) {
            return;
        }
        int i = calendar.get(1);
        int i2 = calendar.get(2) + 1;
        int i3 = calendar.get(5);
        CloudPlaybackPresenter cloudPlaybackPresenter2 = (CloudPlaybackPresenter) this.target;
        ((PlaybackManager) cloudPlaybackPresenter2.view).playbackSpeed = i3;
        ((PlaybackManager) cloudPlaybackPresenter2.view).endTime = i2;
        ((PlaybackManager) cloudPlaybackPresenter2.view).startTime = i;
        CloudPlaybackPresenter.updateCloudVersion(cloudPlaybackPresenter2, cloudPlaybackPresenter2.timestamp, i, i2, i3);
        // resetToDate runs after the cloud update with the original Date object.
        cloudPlaybackPresenter.resetToDate(date);
    }

    @Override
    public void onResult(ArrayList arrayList) {
        CommonWebViewActivity commonWebViewActivity = (CommonWebViewActivity) this.target;
        int i = CommonWebViewActivity.DEFAULT_TYPE;
        commonWebViewActivity.getClass();
        // An empty pick does nothing. Otherwise only the first item is used, rebuilt from its
        // available path to read its real path, MIME type and size.
        if (arrayList.size() == 0) {
            return;
        }
        LocalMedia generateLocalMedia = LocalMedia.generateLocalMedia(commonWebViewActivity, ((LocalMedia) arrayList.get(0)).getAvailablePath());
        String realPath = generateLocalMedia.getRealPath();
        // Videos over 20971520 bytes (20 × 1024 × 1024) are refused with a toast. For example, a
        // 26214400-byte video stops here, while an image of the same size goes on to upload.
        if (PictureMimeType.isHasVideo(generateLocalMedia.getMimeType()) && generateLocalMedia.getSize() > 20971520) {
            commonWebViewActivity.showToast(R.string.com_customer_service_video_limit);
            return;
        }
        CustomerMsgType customerMsgType = PictureMimeType.isHasVideo(generateLocalMedia.getMimeType()) ? CustomerMsgType.video : CustomerMsgType.image;
        CustomerMsgType customerMsgType2 = CustomerMsgType.video;
        if (customerMsgType == customerMsgType2 && generateLocalMedia.getSize() > 20971520) {
            commonWebViewActivity.showToast(R.string.com_customer_service_video_limit);
            return;
        }
        // The upload's boolean is true for video and false for everything else.
        if (!PictureMimeType.isHasVideo(generateLocalMedia.getMimeType()) && customerMsgType != customerMsgType2) {
            commonWebViewActivity.uploadFile(realPath, false);
        } else {
            commonWebViewActivity.uploadFile(realPath, true);
        }
    }

    @Override
    public void onFlagsChanged(int rawIndex, boolean enable, boolean specialValue, boolean isPush) {
        AiAnalyzeCategoryElveTixActivity activity = (AiAnalyzeCategoryElveTixActivity) this.target;
        ArrayList list = activity.aiItems;
        if (isPush) {
            if (activity.aiJson == null) {
                // The push JSON is created lazily on first use, so its first version holds only
                // the keys toggled since then.
                activity.aiJson = new SafeJsonObject();
            }
            SafeJsonObject aiJson = activity.aiJson;
            if (aiJson != null) {
                int aiType = ((SettingAiItemBean) list.get(rawIndex)).getAiType();
                String key;
                // aiType 2 to 23 map to fixed keys. Type 99 maps to "!other_motion", and any other
                // type, including 1 and 0, falls to "#people".
                switch (aiType) {
                    case 2:
                        key = "#car";
                        break;
                    case 3:
                        key = "#pet";
                        break;
                    case 4:
                        key = "#package";
                        break;
                    case 5:
                        key = "#cry";
                        break;
                    case 6:
                        key = "#bark";
                        break;
                    case 7:
                        key = "#wild_animal";
                        break;
                    case 8:
                        key = "#bird";
                        break;
                    case 9:
                        key = "#shot";
                        break;
                    case 10:
                        key = "#glassbroken";
                        break;
                    case 11:
                        key = "#babyfaceocc";
                        break;
                    case 12:
                        key = "#babyfacedown";
                        break;
                    case 13:
                        key = "#deer";
                        break;
                    case 14:
                        key = "#turkey";
                        break;
                    case 15:
                        key = "#wolf";
                        break;
                    case 16:
                        key = "#bear";
                        break;
                    case 17:
                        key = "#wild_cat";
                        break;
                    case 18:
                        key = "#wild_boar";
                        break;
                    case 19:
                        key = "#fire";
                        break;
                    case 20:
                        key = "#fall";
                        break;
                    case 21:
                        key = "#babysmile";
                        break;
                    case 22:
                        key = "#baby";
                        break;
                    case 23:
                        key = "#babyvomit";
                        break;
                    default:
                        if (aiType != 99) {
                            key = "#people";
                            break;
                        } else {
                            key = "!other_motion";
                            break;
                        }
                }
                // Enabled becomes 1 and disabled 0; for example, enabling an item of type 7 sets
                // "#wild_animal" to 1.
                aiJson.put(key, enable ? 1 : 0);
            }
            FileLogger.logWarn("tttttt----", String.valueOf(activity.aiJson));
            ((SettingAiItemBean) list.get(rawIndex)).setPushCheck(enable);
            // The item's push flag is updated before the whole JSON text is sent, so the list and
            // the sent JSON agree.
            activity.updateAiJson(String.valueOf(activity.aiJson));
            return;
        }
        if (specialValue) {
            // A special-value toggle only notifies the activity and returns without changing the
            // item's check state.
            AiAnalyzeCategoryElveTixActivity.onSwitchDisabled(activity);
            return;
        }
        ((SettingAiItemBean) list.get(rawIndex)).setCheck(enable);
        BaseDeviceInfo deviceInfo = activity.getPresenter().getDeviceInfo();
        // Without device info, cai is null and is still passed to containsAiType.
        String cai = deviceInfo != null ? deviceInfo.getCai() : null;
        // If the device's cai includes this AI type, the full AI JSON built from the whole list is
        // reported by its first key and value and then saved. Otherwise a per-category enable JSON
        // is sent through updateAiSettings.
        if (AiSettingUtils.INSTANCE.containsAiType(((SettingAiItemBean) list.get(rawIndex)).getAiType(), cai)) {
            String aiJsonText = AiSettingUtils.INSTANCE.buildAiJson(list);
            EventReporter.reportSaleOpenType(activity.deviceId, AiSettingUtils.INSTANCE.getFirstKey(aiJsonText), AiSettingUtils.INSTANCE.getFirstValue(aiJsonText));
            activity.setLoadingVisible(true);
            activity.getPresenter().saveAiSettings(aiJsonText);
            return;
        }
        activity.setLoadingVisible(true);
        activity.getPresenter().updateAiSettings(AiSettingUtils.INSTANCE.buildEnableJson(list, activity.categoryId));
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // Kind 20 posts 2001, which pairs with 2002 from onError2. Unlisted kinds set
        // DeviceNamePresenter.dirty, and kind 14 changes no state.
        switch (this.kind) {
            case 14:
                int wifiStrength = deviceParams.getWifiStrength();
                int netMode = deviceParams.getNetMode();
                app.dispatch6.DeviceController2 deviceController2 = (app.dispatch6.DeviceController2) this.target;
                deviceController2.activity.getClass();
                return;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            default:
                ((DeviceNamePresenter) this.target).dirty = true;
                return;
            case 20:
                DeviceUpgradePresenter2 deviceUpgradePresenter2 = (DeviceUpgradePresenter2) this.target;
                if (deviceUpgradePresenter2.handler == null || deviceUpgradePresenter2.activity.isFinishingOrDestroyed()) {
                    return;
                }
                deviceUpgradePresenter2.handler.sendEmptyMessage(2001);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // The accepted value is not read. Each call re-points the DeviceManager at the presenter's
        // camera and queries its abilities, with results going to a ChimeRingCallback of kind 7.
        NetworkDiagnosticPresenter networkDiagnosticPresenter = (NetworkDiagnosticPresenter) this.target;
        // The camera info is set on the DeviceManager before queryDeviceAbilities, so the request
        // targets that camera.
        DeviceManager.getInstance().cameraInfo = networkDiagnosticPresenter.cameraInfo3;
        DeviceManager.getInstance().queryDeviceAbilities(new ChimeRingCallback(networkDiagnosticPresenter, 7));
    }
}
