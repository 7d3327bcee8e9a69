/*
 * Receives the outcomes of many device, playback, face-list, family-share, SD-card and MQTT
 * requests and passes each one on to the object that asked. One instance holds a target object and
 * an integer kind. Every callback casts target to the type that its kind implies and then acts on
 * it. Most branches post a Handler message, and they do so only when that handler exists and its
 * activity is not finishing or destroyed. Other branches forward the result to the target's own
 * method, or start a follow-up request such as a token fetch or an audio conversion.
 */
package app.callback11;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import app.callback.device.CompleteCallback;
import app.callback.device.FileCallback;
import app.callback.device.NameCodeCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.RecordListCallback;
import app.callback.device.ResultCallback;
import app.callback.device.SdCardCallback;
import app.callback.device.StringResultCallback;
import app.callback.device.TextCallback;
import app.callback.device.VersionCallback;
import app.callback13.DoneCallback;
import app.callback13.StringCallback;
import app.callback13.SuccessCallback;
import app.zaldavo.PlayVideoControlMode;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;
import app.device.PreferenceStore;
import app.json.SafeJsonObject;
import app.mqtt.ListCallback;
import app.mqtt.MqttCallbackListener;
import app.playback.DeviceControllerTask;
import app.playback.PlaybackController2;
import app.playback.RefreshTask2;
import app.playback.DeviceFragmentHost;
import app.playback.LocalPlaybackTask;
import app.playback.PlaybackCloudControlMode;
import app.presenter.AudioConvertCallback;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.FaceTokenCallback2;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.FamilyShareController;
import app.dispatch6.DeviceController;
import app.dispatch6.SdCardSettingFragment;
import app.dispatch6.VoiceMailHolder;
import app.callback.scene.BooleanCallback;
import app.text2.MiscUtils;
import app.devicesetup.adapter.CommonHelper;
import app.util.AppUtils;
import app.core.ErrorMessages;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.Preconditions;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;
import com.dormelin.weeye.view.activity.setting.FaceManageActivity;
import com.dormelin.weeye.view.adapter.FaceAdapter;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.util.ArrayList;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each callback interface adds one entry point. The caller chooses the kind so that the entry
 * point it registers reaches a matching branch. A target of the wrong runtime type fails with
 * ClassCastException at the first cast.
 */
public final class DeviceCallbackRouter implements
        ErrorCallback,
        StringCallback,
        IMqttActionListener,
        NameCodeCallback,
        DoneCallback,
        StringResultCallback,
        SuccessCallback,
        ResultCallback,
        ObjectCallback,
        VersionCallback,
        CompleteCallback,
        RecordListCallback,
        FileCallback,
        SdCardCallback,
        FenrofenDeviceVideoSeekListener
{

    /**
     * Chooses the switch branch in each callback and, through that, the type that target is cast
     * to. It is fixed at construction.
     */
    public final int kind;
    /**
     * The receiver of every outcome. Its runtime type must match what the kind's branch casts it
     * to.
     */
    public final Object target;
    /**
     * Kind 22 built with a CameraSettingPresenter (CameraSettingNewActivity's HomeKit switch): the
     * answer goes to that presenter's handler, 2019 / 2020, instead of a DeviceController's.
     */
    public final CameraSettingPresenter settingPresenter;

    /**
     * With settingPresenter left null, kind 22 takes the DeviceController path in onError2 and
     * onSuccess().
     */
    public DeviceCallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.settingPresenter = null;
    }

    /**
     * The presenter is stored in both fields, so a kind-22 router reaches it through
     * settingPresenter and the DeviceController cast is skipped.
     */
    public DeviceCallbackRouter(CameraSettingPresenter presenter, int kind) {
        this.kind = kind;
        this.target = presenter;
        this.settingPresenter = presenter;
    }

    /**
     * The kind is fixed at 14 and the application context is stored instead of the given context.
     * Preconditions.checkNotNull throws NullPointerException if either the context or its
     * application context is null.
     */
    public DeviceCallbackRouter(Context context) {
        kind = 14;
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        target = applicationContext;
        settingPresenter = null;
    }

    // Intentionally empty.
    private void ignoreError(int errorCode, String errorMessage) {}

    // Intentionally empty.
    private void ignoreResult(String result) {}

    /**
     * This is the shared failure dispatch, and onError(int, String) delegates to it.
     */
    @Override
    public void onError2(int errorCode, final String errorMessage) {
        // Any kind other than 18, 21, 22 and 23 lands in the default branch and must carry a
        // SdCardSettingFragment.
        switch (kind) {
            case 18:
                // For kind 18 the error is only logged with the controller's tag, and no UI
                // message is posted.
                CommonHelper.sendWithLabel("refresh--getStuckFeedRepair--errorCode: ", "; errorMsg: ", errorCode,
                        errorMessage, ((RefreshTask2) target).controller.tag);
                break;
            case 21: {
                final DeviceSettingActions presenter = (DeviceSettingActions) target;
                // Here the handler is kept in the presenter's value field and must be cast before
                // use. Message 2010 is posted only while the activity is alive.
                if ((Handler) presenter.value != null
                        && !((BasicFeatureActivity) presenter.activity).isFinishingOrDestroyed()) {
                    ((Handler) presenter.value).sendEmptyMessage(2010);
                }
                break;
            }
            case 22: {
                // The presenter path checks only that its handler exists and does not check the
                // activity state before posting 2020.
                if (settingPresenter != null) {
                    if (settingPresenter.handler != null) {
                        settingPresenter.handler.sendEmptyMessage(2020);
                    }
                    break;
                }
                final DeviceController presenter = (DeviceController) target;
                Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2020);
                }
                break;
            }
            case 23: {
                final FamilyShareController presenter = (FamilyShareController) target;
                // The error code is turned into display text with the presenter's context before
                // the activity shows it and finishes.
                presenter.activity.showErrorAndFinish(ErrorMessages.getErrorMessage(errorCode, presenter.context));
                break;
            }
            default: {
                final SdCardSettingFragment presenter = (SdCardSettingFragment) target;
                Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    Logger.i("sd--", "9" + errorMessage);
                    handler.sendEmptyMessage(2002);
                }
                break;
            }
        }
    }

    /** StringResultCallback's failure (kind 18, the stuck-feed repair query): onError2. */
    @Override
    public void onError(int errorCode, String errorMessage) {
        // Both failure entry points share one dispatch, so any change to onError2 also changes
        // this callback.
        onError2(errorCode, errorMessage);
    }

    @Override
    public void onCode(int code) {
        // Kind 16 reports a light status code, and every other kind treats the code as a push
        // setting.
        switch (kind) {
            case 16: {
                final DeviceControllerTask listener = (DeviceControllerTask) target;
                OooO00o_2.OooOOOo(code, "refresh-lightStatus: ", listener.controller.tag);
                if (listener.controller.uiHandler != null) {
                    // Message.obtain takes a pooled message. obj boxes the code as an Integer for
                    // the handler of message 4134.
                    Message pushMsg = Message.obtain();
                    pushMsg.what = 4134;
                    pushMsg.obj = code;
                    listener.controller.uiHandler.sendMessage(pushMsg);
                }
                break;
            }
            default: {
                final DeviceSettingPage presenter = (DeviceSettingPage) target;
                Handler pushHandler = presenter.handler;
                if (pushHandler != null && !((DetectionAlarmActivity) presenter.activity).isFinishingOrDestroyed()) {
                    // The push state is written to cameraInfo and published to DeviceManager only
                    // when the screen is alive. Otherwise the new code is dropped, not stored.
                    presenter.cameraInfo.setClosePush(code);
                    // The updated cameraInfo is published on the DeviceManager singleton before
                    // message 2001 tells the screen to refresh.
                    DeviceManager.getInstance().cameraInfo = presenter.cameraInfo;
                    pushHandler.sendEmptyMessage(2001);
                }
                break;
            }
        }
    }

    @Override
    public void onName(String errorJson) {
        // Every kind the app builds ignores the call.
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // Only kinds 24 and 26 react to this failure.
        switch (kind) {
            case 24: {
                final DeviceSettingPage presenter = (DeviceSettingPage) target;
                Handler handler = presenter.handler;
                if (handler != null && !((DetectionAlarmActivity) presenter.activity).isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2002);
                }
                break;
            }
            case 26: {
                // The adapter is reset to the list it already holds, so faces loaded earlier stay
                // visible while the activity shows the translated error.
                final FaceDownloadState presenter = (FaceDownloadState) target;
                CommonHelper.logMessage("\u83b7\u53d6\u4eba\u8138\u5217\u8868\u5931\u8d25...", errorMessage, presenter.tag);
                ((FaceAdapter) presenter.adapter).setNewData(presenter.sleepMethods);
                ((FaceManageActivity) presenter.faceList).showErrorState(ErrorMessages.getErrorMessage(errorCode, presenter.context));
                break;
            }
            // Every other kind ignores the failure.
            default:
                break;
        }
    }

    @Override
    public void onVideoSeek() {
        // Both branches end a seek the same way. They clear the in-progress flag, restart the
        // periodic task at once, post 4161, and then start at most one queued seek. Seeks
        // therefore run one at a time, each started by the callback of the one before.
        switch (kind) {
            case 17: {
                final DeviceFragmentHost presenter = ((LocalPlaybackTask) target).controller;
                Logger.d(presenter.tag, "deviceController-SeekVideo\u56de\u8c03:");
                presenter.seekInProgress = false;
                // fails fast when the player is missing
                presenter.deviceState.getClass();
                // The runnable is removed before it is posted with a zero delay, so only one copy
                // is ever scheduled.
                presenter.handler.removeCallbacks(presenter.speedTask);
                presenter.handler.postDelayed(presenter.speedTask, 0L);
                presenter.handler.sendEmptyMessage(4161);
                // poll returns null on an empty queue. With two positions queued, one starts now
                // and the second waits for the next onVideoSeek.
                final String next = (String) presenter.seekQueue.poll();
                if (next != null)
                    DeviceFragmentHost.seekPlayback(presenter, next);
                break;
            }
            default: {
                // The default branch mirrors kind 17 using a PlaybackController2, its clockTask
                // and its commandQueue.
                final PlaybackController2 presenter = ((RefreshTask2) target).controller;
                Logger.d(presenter.tag, "deviceController-SeekVideo\u56de\u8c03:");
                presenter.seeking = false;
                presenter.player.setDelayedChangeProgressRule();
                presenter.handler.removeCallbacks(presenter.clockTask);
                presenter.handler.postDelayed(presenter.clockTask, 0L);
                presenter.handler.sendEmptyMessage(4161);
                final String next = (String) presenter.commandQueue.poll();
                if (next != null)
                    presenter.seekPlayback(next);
                break;
            }
        }
    }

    @Override
    public void onFile(File file) {
        // The file is taken to be a recorded WAV, and the target must be a VoiceMailHolder.
        VoiceMailHolder presenter = (VoiceMailHolder) target;
        String path = file.getPath();
        // String.replace changes every "wav" in the whole path and not only the extension. For
        // example, "/data/wav/a.wav" becomes "/data/pcm/a.pcm".
        String pcm = path.replace("wav", "pcm");
        // The conversion callback receives the presenter and the original file, so it can go on
        // once the PCM file is written.
        presenter.recorder.convertToPcm(path, pcm, new AudioConvertCallback(0, presenter, file));
    }

    @Override
    public void onList(ArrayList list) {
        FaceDownloadState presenter = (FaceDownloadState) target;
        FaceManageActivity activity = (FaceManageActivity) presenter.faceList;
        Logger.d(presenter.tag, "\u83b7\u53d6\u4eba\u8138\u5217\u8868\u6210\u529f..." + list);
        // New faces are added to the existing list, which nothing here clears. Entries therefore
        // build up across calls.
        presenter.sleepMethods.addAll(list);
        ((FaceAdapter) presenter.adapter).setNewData(presenter.sleepMethods);
        // The follow-up token request starts only when at least one face exists. Cloud type 2
        // asks for the S3 token, any other type for the OSS token; both callbacks get the newly
        // loaded list and queue the downloads.
        if (presenter.sleepMethods.size() > 0) {
            activity.showFaceList();
            if (presenter.cameraInfo.getCloudType() == 2) {
                DeviceManager.getInstance()
                        .getS3StsToken(new FaceTokenCallback2(presenter, list, 1));
            } else {
                DeviceManager.getInstance()
                        .getFaceStsToken(new FaceTokenCallback2(presenter, list, 0));
            }
        } else {
            // When no face has been loaded, no token request is made.
            activity.showEmptyState();
        }
    }

    @Override
    public void onData(Object value) {
        // The value must be a FenrofenFamilyToJoin, or the cast throws.
        FenrofenFamilyToJoin join = (FenrofenFamilyToJoin) value;
        FamilyShareController presenter = (FamilyShareController) target;
        // The presenter first gets the whole join request and is then notified with the user's
        // name, account and image URL.
        presenter.onFamilyJoinRequest(join);
        FamilyShareController.notifyFamilyMemberAdded(presenter, join.getUserName(), join.getUserAccount(), join.getImageUrl());
    }

    @Override
    public void onSdCard(SDCardInfo info) {
        // The SD-card info is stored only while the screen is alive. The 2001 handler reads it
        // from presenter.sdCardInfo, so the info must be set before the message is sent.
        SdCardSettingFragment presenter = (SdCardSettingFragment) target;
        Handler handler = presenter.handler;
        if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
            presenter.sdCardInfo = info;
            handler.sendEmptyMessage(2001);
        }
    }

    @Override
    public void onError(String errorJson) {
        // The JSON error text is passed to the target's own error method with code -1. Kinds 0, 1,
        // 5, 6 and 7 and the default use TextCallback. Kinds 2 and 4 use DeviceParamCallback, kind
        // 3 calls CallbackDispatcher.onFailure, and kinds 8, 9 and 10 use their own setting
        // callbacks.
        switch (kind) {
            case 0:
                ((TextCallback) target).onError(-1, errorJson);
                break;
            case 1:
                ((TextCallback) target).onError(-1, errorJson);
                break;
            case 2:
                ((DeviceParamCallback) target).onError(-1, errorJson);
                break;
            case 3:
                ((CallbackDispatcher) target).onFailure(-1, errorJson);
                break;
            case 4:
                ((DeviceParamCallback) target).onError(-1, errorJson);
                break;
            case 5:
                ((TextCallback) target).onError(-1, errorJson);
                break;
            case 6:
                ((TextCallback) target).onError(-1, errorJson);
                break;
            case 7:
                ((TextCallback) target).onError(-1, errorJson);
                break;
            case 8:
                ((OnvifSettingCallback) target).onError(-1, errorJson);
                break;
            case 9:
                ((BoolSettingCallback) target).onError(-1, errorJson);
                break;
            case 10:
                ((DeviceParamSetter) target).onError(-1, errorJson);
                break;
            default:
                ((TextCallback) target).onError(-1, errorJson);
                break;
        }
    }

    /* IMqttActionListener */

    @Override
    public void onFailure(IMqttToken token, Throwable e) {
        ((MqttCallbackListener) ((ListCallback) target).messageListener).onActionFailure(token, e);
    }

    /**
     * The target must be a ListCallback whose messageListener holds a MqttCallbackListener, for both success
     * and failure.
     */
    @Override
    public void onSuccess(IMqttToken token) {
        ((MqttCallbackListener) ((ListCallback) target).messageListener).onActionSuccess(token);
    }

    /**
     * Kind 21 posts 2009 and kind 22 posts 2019, following the same guards as the matching
     * failures in onError2. Any other kind does nothing.
     */
    @Override
    public void onSuccess() {
        // Only kinds 21 and 22 are built as result callbacks.
        switch (kind) {
            case 21: {
                final DeviceSettingActions presenter = (DeviceSettingActions) target;
                if ((Handler) presenter.value != null
                        && !((BasicFeatureActivity) presenter.activity).isFinishingOrDestroyed()) {
                    ((Handler) presenter.value).sendEmptyMessage(2009);
                }
                break;
            }
            case 22: {
                // As in onError2, the presenter path checks only its handler and skips the
                // activity-state check.
                if (settingPresenter != null) {
                    if (settingPresenter.handler != null) {
                        settingPresenter.handler.sendEmptyMessage(2019);
                    }
                    break;
                }
                final DeviceController presenter = (DeviceController) target;
                Handler handler = presenter.handler;
                if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2019);
                }
                break;
            }
        }
    }

    /**
     * Kind 18 reads a stuck-feed repair result. Every other kind treats the string as a video
     * decryption key for cloud playback.
     */
    @Override
    public void onSuccess(String result) {
        switch (kind) {
            case 18: {
                final RefreshTask2 listener = (RefreshTask2) target;
                PlaybackController2 presenter = listener.controller;
                // When the handler is null, the result is not even logged.
                if (presenter.handler != null) {
                    CommonHelper.logMessage("refresh--getStuckFeedRepair--stuckFeedRepair: ", result, presenter.tag);
                    try {
                        // optInt returns 0 for a missing key. For example, {"lack":3,"fix":1}
                        // sends message 4214 with arg1 3 and arg2 1, while {} sends it with 0 and
                        // 0. If parsing throws JSONException, the stack trace is printed and no
                        // message is sent.
                        JSONObject object = new SafeJsonObject(result, 0);
                        int lack = object.optInt("lack");
                        int fix = object.optInt("fix");
                        Message message = Message.obtain();
                        message.what = 4214;
                        message.arg1 = lack;
                        message.arg2 = fix;
                        listener.controller.handler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                // Nothing happens unless both the device holder and its camera info exist.
                final PlaybackCloudControlMode presenter = (PlaybackCloudControlMode) target;
                PlayVideoControlMode cameraHolder = presenter.device;
                if (cameraHolder != null) {
                    BaseDeviceInfo info = cameraHolder.getCameraInfo();
                    if (info != null) {
                        // -2 means the key was rejected by the player
                        if (presenter.playerController.player.changeDecKeyAndReplay(result) != -2) {
                            // The key is stored only when add reports it as new. A key the player
                            // accepts that is already in the collection still leads to a retry.
                            if (presenter.buildDecKeys().add(result)) {
                                String snNum = info.getSnNum();
                                // The key is saved through AppUtils for the serial number. The
                                // preference entry is written only when no value exists under the
                                // key that MiscUtils.appendTwo builds.
                                AppUtils.saveCloudPwdSn(snNum, result);
                                StringBuilder builder = new StringBuilder();
                                String prefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                                String key = MiscUtils.appendTwo(prefix, snNum, builder);
                                if (TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString(key))) {
                                    // The prefix plus serial number is first added to the
                                    // comma-separated list, and then the key is stored under it.
                                    PreferenceStore.appendToCommaList(prefix + snNum);
                                    PreferenceStore.putString(prefix + snNum, result);
                                }
                            }
                            // A retry follows every accepted key, whether or not it was new.
                            presenter.player.onRetry();
                        } else {
                            // A rejected key is not saved anywhere, and the user is only shown the
                            // wrong-password message.
                            presenter.player.showToast(R.string.device_setting_video_encryption_wrong_pwd);
                        }
                    }
                }
                break;
            }
        }
    }
}
