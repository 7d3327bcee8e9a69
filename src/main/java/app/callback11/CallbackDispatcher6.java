/*
 * Routes the results of many asynchronous device, playback and sharing calls to the object that
 * asked for them, with one object implementing several callback interfaces. Each callback method
 * switches on dispatchKey, casts delegate to the type that key expects, and forwards the outcome.
 * Settings pages mostly get an empty Message posted to their Handler, with one code for success
 * and another for failure. The post happens only while that handler exists and the owning activity
 * is neither finishing nor destroyed. onData and onDeviceParams ignore the key, and keys a method
 * does not list fall to its default branch or do nothing.
 */
package app.callback11;


import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FaceInfo;
import com.fenrofen.sdk.bean.ShareMessage;
import com.dormelin.weeye.bean.DeviceShareMsgForMultiSelect;
import com.dormelin.weeye.view.activity.setting.BellVolumeActivity;
import com.dormelin.weeye.view.activity.setting.LightScheduleActivity;
import com.dormelin.weeye.view.activity.setting.PowerManageActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;
import com.dormelin.weeye.view.fragment.DeviceAcceptFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.zaldavo.ZaldaVoCallback;
import app.zaldavo.ZaldaVoPresenter;
import app.zaldavo.CameraPlayPresenter;
import app.callback.device.CompleteCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.GroupListCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ServiceListCallback;
import app.callback13.StringCallback;
import app.device.FileLogger;
import app.device.callbacks.UiActionRunnable;
import app.devicesetup.adapter.CommonHelper;
import app.dispatch6.DeviceAcceptPresenter;
import app.dispatch6.DeviceController;
import app.dispatch6.DeviceSettingActions;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.FaceDownloadState;
import app.dispatch6.FamilyShareController;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.SdCardSettingFragment;
import app.dispatch6.ShareSettingPresenter;
import app.guide.CalendarDialog;
import app.playback.PlaybackCloudControlMode;
import app.playback.CloudPlaybackPresenter;
import app.playback.VideoDayResult;
import app.playback.ui.BaseLoadingActivity;
import app.util.CommonUtils2;
import app.util.function.ValueConsumer;

// Shared callback implementation; dispatchKey selects the target and action each callback serves.
public final class CallbackDispatcher6 implements ErrorCallback, ServiceListCallback, ValueConsumer, ResultCallback, StringCallback, CompleteCallback, GroupListCallback, DeviceParamsCallback, ObjectCallback {
    /**
     * Chooses the branch in every callback method that switches on it. It is final and set once in
     * the constructor, so one instance always serves a single target and action.
     */
    public final int dispatchKey;
    /**
     * The target of every callback. Its runtime type must match what the key's branch casts it to,
     * otherwise the cast throws ClassCastException when the callback fires.
     */
    public final Object delegate;

    public CallbackDispatcher6(Object delegate, int dispatchKey) {
        this.dispatchKey = dispatchKey;
        this.delegate = delegate;
    }

    private final void onAuxError(int i, String str) {
    }

    private final void onAuxStatus(int i, String str) {
    }

    @Override
    public void onError2(int i, String str) {
        // Handles failure for keys 14 and 20 to 26; any other key does nothing. Each key has a
        // matching success code in onSuccess(), for example key 14 gets 2003 on success and 2004
        // here.
        switch (this.dispatchKey) {
            case 14: {
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.delegate;
                // Both checks are needed: a null handler would throw NullPointerException, and the
                // finishing check keeps a result from reaching a screen that is being torn down.
                if ((Handler) deviceSettingActions.value != null && !((BellVolumeActivity) deviceSettingActions.activity).isFinishingOrDestroyed()) {
                    ((Handler) deviceSettingActions.value).sendEmptyMessage(2004);
                }
                return;
            }
            case 20: {
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.delegate;
                if (deviceSettingPage.handler != null && !((LightScheduleActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2002);
                }
                return;
            }
            case 21: {
                MotionSettingFragment fragment = (MotionSettingFragment) this.delegate;
                Handler handler = fragment.handler;
                if (handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2027);
                }
                return;
            }
            case 22: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) this.delegate;
                if (fragment.handler != null && !((BaseLoadingActivity) fragment.context).isFinishingOrDestroyed()) {
                    fragment.handler.sendEmptyMessage(2029);
                }
                return;
            }
            case 23: {
                // For key 23 the failure code 1004 pairs with onDeviceParams, which posts 1003 for
                // the same PowerManageActivity page.
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.delegate;
                if ((Handler) deviceSettingActions.value != null && !((PowerManageActivity) deviceSettingActions.activity).isFinishingOrDestroyed()) {
                    ((Handler) deviceSettingActions.value).sendEmptyMessage(1004);
                }
                return;
            }
            case 24: {
                // Failure code 2004 here pairs with success code 2003 in onSuccess(), which also
                // schedules a delayed follow-up task.
                SdCardSettingFragment sdCardSettingFragment = (SdCardSettingFragment) this.delegate;
                if (sdCardSettingFragment.handler != null && !sdCardSettingFragment.activity.isFinishingOrDestroyed()) {
                    sdCardSettingFragment.handler.sendEmptyMessage(2004);
                }
                return;
            }
            case 25: {
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.delegate;
                if (deviceSettingPage.handler != null && !((SoundLightAlarmActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2006);
                }
                return;
            }
            case 26: {
                // For key 26 only failure is handled here. Its success code 2009 comes from the
                // default branch of onSuccess().
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.delegate;
                if (deviceSettingPage.handler != null && !((WirelessChimeSettingActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2010);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onList(ArrayList arrayList) {
        // Key 12 passes video records to the cloud playback presenter. Every other key treats the
        // list as share messages for the accept screen.
        switch (this.dispatchKey) {
            case 12: {
                CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) this.delegate;
                // Records are dropped when the presenter has no view attached, so nothing is
                // loaded into a detached screen.
                if (cloudPlaybackPresenter.view != null) {
                    cloudPlaybackPresenter.loadVideoRecords(arrayList);
                }
                return;
            }
            default: {
                FileLogger.logWarn("DeviceAcceptPresenter", "获取请求分享列表成功..." + arrayList);
                DeviceAcceptPresenter deviceAcceptPresenter = (DeviceAcceptPresenter) this.delegate;
                DeviceAcceptFragment deviceAcceptFragment = deviceAcceptPresenter.fragment;
                ArrayList arrayList2 = deviceAcceptPresenter.acceptList;
                // Cleared first so acceptList always holds only the latest response, never entries
                // left over from an earlier load.
                arrayList2.clear();
                // The raw list is cast unchecked, so each element must be a ShareMessage or the
                // loop throws ClassCastException.
                for (ShareMessage shareMessage : (ArrayList<ShareMessage>) arrayList) {
                    // Keeps only messages whose state is "2" or "3", and only while a fragment is
                    // attached. With a null fragment nothing is added, whatever the list holds.
                    if (deviceAcceptFragment != null && ("2".equals(shareMessage.getState()) || "3".equals(shareMessage.getState()))) {
                        arrayList2.add(shareMessage);
                    }
                }
                if (!TextUtils.isEmpty(deviceAcceptPresenter.deviceId)) {
                    for (ShareMessage shareMessage : (ArrayList<ShareMessage>) arrayList2) {
                        if (deviceAcceptPresenter.deviceId.equals(shareMessage.getMsgID())) {
                            break;
                        }
                    }
                    // deviceId is reset to "" after the first list that arrives, so it affects
                    // only a single load.
                    deviceAcceptPresenter.deviceId = "";
                }
                BaseQuickAdapter adapter = deviceAcceptPresenter.adapter;
                // Each kept message is wrapped in DeviceShareMsgForMultiSelect, and the adapter
                // receives a fresh list rather than acceptList itself.
                ArrayList arrayList3 = new ArrayList();
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    ShareMessage shareMessage = (ShareMessage) arrayList2.get(i2);
                    arrayList3.add(new DeviceShareMsgForMultiSelect(shareMessage));
                }
                adapter.setNewData(arrayList3);
                // Example: incoming states "1", "2", "3" keep two messages, so showList() is
                // called; if every state were "1", acceptList would be empty and showEmpty() would
                // run.
                if (arrayList2.size() > 0) {
                    deviceAcceptFragment.showList();
                } else if (deviceAcceptFragment != null) {
                    deviceAcceptFragment.showEmpty();
                }
                return;
            }
        }
    }

    @Override
    public void onName(String str) {
        // Key 15 handles a device disconnect. Key 27 and every other key report the string to the
        // presenter's handler as an error.
        switch (this.dispatchKey) {
            case 15: {
                DeviceController deviceController = (DeviceController) this.delegate;
                // retryCount counts reconnect attempts since the last success; onSuccess(String)
                // with key 15 sets it back to 0.
                deviceController.retryCount++;
                DeviceController.connect(deviceController);
                CommonHelper.sendConcat("deviceController-断开连接:", str, deviceController.tag);
                return;
            }
            case 27: {
                ZaldaVoPresenter zaldaVoPresenter = (ZaldaVoPresenter) this.delegate;
                Handler handler = zaldaVoPresenter.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(4103);
                    // The handler first gets 4103, then 4113 carrying the string in obj and 2 in
                    // arg1. Message.obtain takes a message from the platform's pool instead of
                    // allocating one.
                    Message msg = Message.obtain();
                    msg.what = 4113;
                    msg.obj = str;
                    msg.arg1 = 2;
                    zaldaVoPresenter.handler.sendMessage(msg);
                }
                return;
            }
            default: {
                ZaldaVoCallback zaldaVoCallback = (ZaldaVoCallback) this.delegate;
                Handler handler = zaldaVoCallback.presenter.handler;
                if (handler != null) {
                    handler.sendEmptyMessage(4103);
                    Message msg = Message.obtain();
                    msg.what = 4113;
                    msg.obj = str;
                    msg.arg1 = 2;
                    zaldaVoCallback.presenter.handler.sendMessage(msg);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // Key 12 ignores failures. Key 16 reports an error on the family share page, and every
        // other key reports it on the accept screen.
        switch (this.dispatchKey) {
            case 12:
                break;
            case 16: {
                FamilyShareController familyShareController = (FamilyShareController) this.delegate;
                FileLogger.logWarn(familyShareController.LOG_TAG, "加入家庭请求发送失败...");
                // The numeric code i is turned into display text with the controller's context,
                // then the activity shows it and finishes.
                familyShareController.activity.showErrorAndFinish(CommonUtils2.getErrorMessage(i, familyShareController.context));
                break;
            }
            default: {
                FileLogger.logWarn("DeviceAcceptPresenter", "获取请求分享列表失败...");
                DeviceAcceptPresenter deviceAcceptPresenter = (DeviceAcceptPresenter) this.delegate;
                // Assumes the presenter's fragment is set; with a null fragment this call throws
                // NullPointerException.
                deviceAcceptPresenter.fragment.showError(CommonUtils2.getErrorMessage(i, deviceAcceptPresenter.context));
                return;
            }
        }
    }

    @Override
    public void onData(Object obj) {
        // Ignores dispatchKey: the object must be a List and the delegate a CameraPlayPresenter,
        // whatever key was given.
        List list = (List) obj;
        CameraPlayPresenter cameraPlayPresenter = (CameraPlayPresenter) this.delegate;
        // Passes a new ArrayList copied from the list, so later changes to the caller's list do
        // not reach the player view.
        cameraPlayPresenter.playerView.onRecordDaysLoaded(new ArrayList(list));
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // Ignores dispatchKey and the received params, and only signals code 1003 to a
        // PowerManageActivity page. Its failure counterpart is key 23 in onError2.
        DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.delegate;
        Handler handler = (Handler) deviceSettingActions.value;
        if (handler != null && !((PowerManageActivity) deviceSettingActions.activity).isFinishingOrDestroyed()) {
            ((Handler) deviceSettingActions.value).sendEmptyMessage(1003);
        }
    }

    @Override
    public void accept(Object t) {
        // Only key 13 does anything; for any other key the value is ignored.
        switch (this.dispatchKey) {
            case 13: {
                VideoDayResult videoDayResult = (VideoDayResult) t;
                PlaybackCloudControlMode cloudPlaybackPlayer = (PlaybackCloudControlMode) this.delegate;
                if (videoDayResult.success && cloudPlaybackPlayer.player != null) {
                    // Results are cached per key only on success and while the player view is set;
                    // the dialog is then asked to refresh with message 101.
                    cloudPlaybackPlayer.dateRecordMap.put(videoDayResult.errorMessage, videoDayResult.days);
                    CalendarDialog dialog = cloudPlaybackPlayer.dialog;
                    if (dialog != null) {
                        dialog.handler.sendEmptyMessage(101);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onError(String s) {
        // Keys 0 to 8 forward the message to the delegate's typed onError, always with code -1
        // because this callback carries no code. Any other key does nothing.
        switch (this.dispatchKey) {
            case 0:
                ((ChimeSongCallback) this.delegate).onError(-1, s);
                return;
            case 1:
                ((ChimeSongCallback) this.delegate).onError(-1, s);
                return;
            case 2:
                ((PtzTouchListener2) this.delegate).onError(-1, s);
                return;
            case 3:
                ((app.callback.device.TextCallback) this.delegate).onError(-1, s);
                return;
            case 4:
                ((DeviceTokenCallback) this.delegate).onError(-1, s);
                return;
            case 5:
                ((ParamSetCallback2) this.delegate).onError(-1, s);
                return;
            case 6:
                ((ResultDispatcher) this.delegate).onError(-1, s);
                return;
            case 7:
                ((ResultDispatcher) this.delegate).onError(-1, s);
                return;
            case 8:
                ((app.callback.device.TextCallback) this.delegate).onError(-1, s);
                return;
        }
    }

    @Override
    public void onSuccess() {
        // The default branch covers key 26 and any key not listed, so it must only be used with a
        // DeviceSettingPage whose activity is a WirelessChimeSettingActivity.
        switch (this.dispatchKey) {
            case 14: {
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.delegate;
                if ((Handler) deviceSettingActions.value != null && !((BellVolumeActivity) deviceSettingActions.activity).isFinishingOrDestroyed()) {
                    ((Handler) deviceSettingActions.value).sendEmptyMessage(2003);
                }
                return;
            }
            case 16: {
                FamilyShareController familyShareController = (FamilyShareController) this.delegate;
                FileLogger.logWarn(familyShareController.LOG_TAG, "加入家庭请求发送成功...");
                // Key 16 logs the sent request, then shows the waiting state and finishes the
                // activity.
                familyShareController.activity.showWaitingAndFinish();
                return;
            }
            case 20: {
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.delegate;
                if (deviceSettingPage.handler != null && !((LightScheduleActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2001);
                }
                return;
            }
            case 21: {
                MotionSettingFragment fragment = (MotionSettingFragment) this.delegate;
                Handler handler = fragment.handler;
                if (handler != null && !fragment.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2026);
                }
                return;
            }
            case 22: {
                DeviceSettingsFragment fragment = (DeviceSettingsFragment) this.delegate;
                if (fragment.handler != null && !((BaseLoadingActivity) fragment.context).isFinishingOrDestroyed()) {
                    fragment.handler.sendEmptyMessage(2028);
                }
                return;
            }
            case 24: {
                SdCardSettingFragment sdCardSettingFragment = (SdCardSettingFragment) this.delegate;
                Handler handler = sdCardSettingFragment.handler;
                if (handler != null && !sdCardSettingFragment.activity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2003);
                    // After posting 2003, a UiActionRunnable built from this dispatcher with key
                    // 19 runs on the same handler 180000 ms, or three minutes, later.
                    handler.postDelayed(new UiActionRunnable(this, 19), 180000L);
                }
                return;
            }
            case 25: {
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.delegate;
                if (deviceSettingPage.handler != null && !((SoundLightAlarmActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2005);
                }
                return;
            }
            default: {
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.delegate;
                if (deviceSettingPage.handler != null && !((WirelessChimeSettingActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    deviceSettingPage.handler.sendEmptyMessage(2009);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(String str) {
        // Key 15 marks the device connection as started. Key 27 takes no action, and every other
        // key posts 4112 to the presenter's handler.
        switch (this.dispatchKey) {
            case 15: {
                DeviceController deviceController = (DeviceController) this.delegate;
                FileLogger.logWarn(deviceController.tag, "deviceController-start:1");
                // The retry count returns to 0 before listening starts, so the next disconnect
                // counts from zero again.
                deviceController.retryCount = 0;
                deviceController.startDeviceListening();
                return;
            }
            case 27: {
                Handler handler = ((ZaldaVoPresenter) this.delegate).handler;
                return;
            }
            default: {
                ZaldaVoCallback zaldaVoCallback = (ZaldaVoCallback) this.delegate;
                Handler handler2 = zaldaVoCallback.presenter.handler;
                if (handler2 != null) {
                    handler2.sendEmptyMessage(4112);
                }
                return;
            }
        }
    }

}
