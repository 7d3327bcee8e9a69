/*
 * Forwards results from SDK, network and MQTT callbacks to one stored target, choosing the
 * target's type and the reaction from the integer kind fixed at construction. Most branches cast
 * target and check that its Handler is non-null. For setting screens they also check that the
 * activity is not finishing, then post a numbered Message so the work runs through that Handler.
 * The playback branches also log and report elapsed times, and onDetail recomputes the cloud
 * playback position and 20-minute slot before starting the next query. A kind that does not match
 * the target's runtime type throws ClassCastException at the first cast, so each interface method
 * works only for the kinds it expects.
 */
package app.callback11;

import app.text2.MiscUtils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;


import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity;
import com.dormelin.weeye.view.activity.setting.PirDoubleActivity;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.cache2.EventReporter;

import app.util.CommonUtils2;


import app.json.JsonObjectWrapper;

import app.callback13.StringCallback;

import app.playback.CloudPlaybackPresenter;
import app.playback.PlaybackController2;
import app.playback.DeviceController2;
import app.playback.DeviceController2;
import app.playback.LocalPlaybackTask;
import app.playback.RefreshTask2;

import app.zaldavo.PlaybackView;
import app.zaldavo.PlaybackManager;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.FileLogger;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import app.dispatch6.DeviceSettingActions;
import app.dispatch6.VoiceMailHolder;
import app.dispatch6.DeviceSettingPage;
import app.dispatch6.DeviceUpgradePresenter;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.ShareSettingPresenter;

import app.callback.device.AlarmListCallback;
import app.callback.device.DetailCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.NameCodeCallback;
import app.callback.device.TextCallback;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONException;

/**
 * Routes callbacks to the target object selected by {@code kind}.
 */
public final class DeviceCallbackDispatcher implements ErrorCallback, ObservableOnSubscribe, IMqttActionListener, DetailCallback, StringCallback, NameCodeCallback, app.callback.device.ResultCallback, app.callback.device.ErrorCallback, DeviceParamsCallback, AlarmListCallback {
    /**
     * Selects the branch in every multi-case method; it must agree with the runtime type of
     * target, because each branch casts target without checking.
     */
    public final int kind;
    /**
     * The object results are delivered to; the type it must have depends on kind and on which
     * callback method fires.
     */
    public final Object target;

    /**
     * General constructor: the caller pairs kind with a target of the matching type so the later
     * casts succeed.
     */
    public DeviceCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind to 2 and stores only the device as target; the manager argument is not kept.
     */
    public DeviceCallbackDispatcher(UserRequestManager userRequestManager, FenrofenDevice fenrofenDevice) {
        this.kind = 2;
        this.target = fenrofenDevice;
    }

    // The result is intentionally ignored.
    private final void onIgnoredResult(String result) {
    }

    /**
     * Kind 19 handles the result of starting local playback; any other kind delivers the string
     * listing a day's local recordings. In both cases nothing is posted when the handler is null.
     */
    @Override
    public void onSuccess(String str) {
        switch (this.kind) {
            case 19:
                DeviceController2 playbackController3 = (DeviceController2) this.target;
                String deviceID = ((PlaybackManager) playbackController3.view).cameraInfo.getDeviceID();
                // The success report passes an empty message and 1, while the failure path in
                // onName passes the error text and 0.
                EventReporter.reportDeviceStatus(DeviceController2.takeElapsedTime(playbackController3, 3), deviceID, "", 1);
                CommonHelper.logWithValue("deviceController-本地回放成功:", str, playbackController3.tag);
                Handler handler = playbackController3.handler;
                // A null or empty result only gets the status report and log; no messages are
                // posted and alreadyPlayback is left unchanged.
                if (handler != null && !TextUtils.isEmpty(str)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Elapsed seconds with two decimals: 1234 ms since localPlayStartTime gives
                    // 1234 / 1000.0f = 1.234, formatted as "1.23".
                    String format = new DecimalFormat("0.00").format((currentTimeMillis - playbackController3.localPlayStartTime) / 1000.0f);
                    EventReporter.reportRecordTime(((PlaybackManager) playbackController3.view).cameraInfo.getDeviceName(), playbackController3.localPlayTime, format, "sucess");
                    // 4099 is sent before alreadyPlayback is set and 4148 after it. The handler's
                    // view of the flag depends on this order.
                    handler.sendEmptyMessage(4099);
                    playbackController3.alreadyPlayback = true;
                    handler.sendEmptyMessage(4148);
                    // The current speed is applied to the started playback.
                    playbackController3.canSeek(playbackController3.playSpeed);
                }
                return;
            default:
                DeviceController2 deviceController2 = (DeviceController2) this.target;
                Handler handler2 = deviceController2.handler;
                if (handler2 != null) {
                    CommonHelper.logWithValue("deviceController-获取本地回放一天所有的录像成功--切换日历：", str, deviceController2.tag);
                    // A null list posts 4144 with no payload; otherwise 4145 carries the raw
                    // string in obj for the handler to read.
                    if (str == null) {
                        handler2.sendEmptyMessage(4144);
                    } else {
                        Message obtain = Message.obtain();
                        obtain.what = 4145;
                        obtain.obj = str;
                        handler2.sendMessage(obtain);
                    }
                }
                return;
        }
    }

    @Override
    public void onSuccess(IMqttToken iMqttToken) {
        ((ResultCallbackDispatcher) this.target).onSuccess("");
    }

    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable th) {
        ((ResultCallbackDispatcher) this.target).onError(0, "");
    }

    /**
     * Error path for setting screens and refresh tasks: kinds 22 and 26 only log the code and
     * message, kinds 23, 24 and 28 post 2006, and every other kind is treated as the
     * PirDoubleActivity page and posts 2008.
     */
    @Override
    public void onError2(int i, String str) {
        switch (this.kind) {
            case 22:
                CommonHelper.sendWithLabel("refresh--getLaserAndTeaseMode--errorCode: ", "; errorMsg: ", i, str, ((RefreshTask2) this.target).controller.tag);
                return;
            case 23:
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.target;
                Handler handler2 = (Handler) deviceSettingActions.value;
                // The handler and the activity state are checked before posting so a closing
                // screen gets no message; the cast to BasicFeatureActivity throws if kind 23 was
                // paired with another page.
                if (handler2 == null) {
                    return;
                }
                BasicFeatureActivity basicFeatureActivity = (BasicFeatureActivity) deviceSettingActions.activity;
                if (basicFeatureActivity.isFinishingOrDestroyed()) {
                    return;
                }
                handler2.sendEmptyMessage(2006);
                return;
            case 24:
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.target;
                Handler handler3 = deviceSettingPage.handler;
                if (handler3 == null) {
                    return;
                }
                DecibelAlarmActivity decibelAlarmActivity = (DecibelAlarmActivity) deviceSettingPage.activity;
                if (decibelAlarmActivity.isFinishingOrDestroyed()) {
                    return;
                }
                handler3.sendEmptyMessage(2006);
                return;
            case 26:
                CommonHelper.sendWithLabel("--->upgrade-getDeviceParams--onError: ", ", errorMsg: ", i, str, ((DeviceUpgradePresenter) this.target).tag);
                return;
            case 28:
                MotionSettingFragment motionSettingFragment = (MotionSettingFragment) this.target;
                Handler handler4 = motionSettingFragment.handler;
                if (handler4 == null) {
                    return;
                }
                if (motionSettingFragment.activity.isFinishingOrDestroyed()) {
                    return;
                }
                handler4.sendEmptyMessage(2006);
                return;
            default:
                DeviceSettingPage deviceSettingPage2 = (DeviceSettingPage) this.target;
                Handler handler5 = deviceSettingPage2.handler;
                // The same two guards as the cases above, joined into one condition.
                if (handler5 != null && !((PirDoubleActivity) deviceSettingPage2.activity).isFinishingOrDestroyed()) {
                    handler5.sendEmptyMessage(2008);
                }
                return;
        }
    }

    /**
     * Failure counterpart of onSuccess(String) for kind 19; kind 20 ignores the call, and other
     * kinds read an error code from JSON text.
     */
    @Override
    public void onName(String str) {
        switch (this.kind) {
            case 19:
                DeviceController2 playbackController3 = (DeviceController2) this.target;
                String deviceID = ((PlaybackManager) playbackController3.view).cameraInfo.getDeviceID();
                EventReporter.reportDeviceStatus(DeviceController2.takeElapsedTime(playbackController3, 3), deviceID, str, 0);
                FileLogger.logWarn(playbackController3.tag, "deviceController-本地回放失败:" + str);
                long currentTimeMillis = System.currentTimeMillis();
                String format = new DecimalFormat("0.00").format((currentTimeMillis - playbackController3.localPlayStartTime) / 1000.0f);
                EventReporter.reportRecordTime(((PlaybackManager) playbackController3.view).cameraInfo.getDeviceName(), playbackController3.localPlayTime, format, str);
                // alreadyPlayback is cleared before 4149 is posted. The flag is cleared even when no
                // handler exists.
                playbackController3.alreadyPlayback = false;
                Handler handler = playbackController3.handler;
                if (handler != null) {
                    Message obtain = Message.obtain();
                    obtain.what = 4149;
                    obtain.obj = str;
                    handler.sendMessage(obtain);
                    return;
                }
                return;
            case 20:
                return;
            default:
                DeviceController2 deviceController2 = (DeviceController2) this.target;
                Handler handler2 = deviceController2.handler;
                if (handler2 == null || str == null) {
                    return;
                }
                try {
                    // The "code" field of the JSON text goes to arg1 of message 4098, e.g.
                    // {"code":5} gives arg1 = 5. Text that fails to parse is only printed, so no
                    // message is sent.
                    int optInt = new JsonObjectWrapper(str, 0).optInt("code");
                    Message obtain2 = Message.obtain();
                    obtain2.what = 4098;
                    obtain2.arg1 = optInt;
                    handler2.sendMessage(obtain2);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Posts both modes to the refresh controller's uiHandler as 4210, laser in arg1 and tease in
     * arg2; with no uiHandler it returns before logging.
     */
    public void onLaserAndTeaseMode(int laserMode, int teaseMode) {
        RefreshTask2 refreshTask2 = (RefreshTask2) this.target;
        PlaybackController2 controller = refreshTask2.controller;
        if (controller.uiHandler == null) {
            return;
        }
        FileLogger.logWarn(controller.tag, "refresh--getLaserAndTeaseMode--las: " + laserMode);
        Message obtain = Message.obtain();
        obtain.what = 4210;
        obtain.arg1 = laserMode;
        obtain.arg2 = teaseMode;
        refreshTask2.controller.uiHandler.sendMessage(obtain);
    }

    /**
     * Success counterpart of onError2: kinds 23, 24 and 28 post 2005, and all others, including 25
     * to 27, are treated as the PirDoubleActivity page and post 2007.
     */
    @Override
    public void onSuccess() {
        switch (this.kind) {
            case 23:
                DeviceSettingActions deviceSettingActions = (DeviceSettingActions) this.target;
                Handler handler = (Handler) deviceSettingActions.value;
                if (handler == null) {
                    return;
                }
                BasicFeatureActivity basicFeatureActivity = (BasicFeatureActivity) deviceSettingActions.activity;
                if (!basicFeatureActivity.isFinishingOrDestroyed()) {
                    handler.sendEmptyMessage(2005);
                    return;
                }
                return;
            case 24:
                DeviceSettingPage deviceSettingPage = (DeviceSettingPage) this.target;
                Handler handler2 = deviceSettingPage.handler;
                if (handler2 != null && !((DecibelAlarmActivity) deviceSettingPage.activity).isFinishingOrDestroyed()) {
                    handler2.sendEmptyMessage(2005);
                    return;
                }
                return;
            case 25:
            case 26:
            case 27:
            default:
                DeviceSettingPage deviceSettingPage2 = (DeviceSettingPage) this.target;
                Handler handler3 = deviceSettingPage2.handler;
                if (handler3 != null && !((PirDoubleActivity) deviceSettingPage2.activity).isFinishingOrDestroyed()) {
                    handler3.sendEmptyMessage(2007);
                    return;
                }
                return;
            case 28:
                MotionSettingFragment motionSettingFragment = (MotionSettingFragment) this.target;
                Handler handler4 = motionSettingFragment.handler;
                if (handler4 != null && !motionSettingFragment.activity.isFinishingOrDestroyed()) {
                    handler4.sendEmptyMessage(2005);
                    return;
                }
                return;
        }
    }

    /**
     * Adapts a one-argument error to the target's two-argument onError with code -1. Kinds 0 and
     * 11 share DeviceParamCallback2, kinds 4–5 and 6–7 each share one type, and any kind not
     * listed, such as 2 or 14 and above, is cast to DeviceParamSetter.
     */
    @Override
    public void onError(String str) {
        switch (this.kind) {
            case 0:
                ((DeviceParamCallback2) this.target).onError(-1, str);
                return;
            case 1:
                ((SettingCallback) this.target).onError(-1, str);
                return;
            case 3:
                ((IndexedCallback) this.target).onError(-1, str);
                return;
            case 4:
            case 5:
                ((DeviceTokenCallback) this.target).onError(-1, str);
                return;
            case 6:
            case 7:
                ((ChimeSongCallback) this.target).onError(-1, str);
                return;
            case 8:
                ((ParamSetCallback2) this.target).onError(-1, str);
                return;
            case 9:
                ((PtzTouchListener2) this.target).onError(-1, str);
                return;
            case 10:
                ((PtzParamCallback) this.target).onError(-1, str);
                return;
            case 11:
                ((DeviceParamCallback2) this.target).onError(-1, str);
                return;
            case 12:
                ((ResultDispatcher) this.target).onError(-1, str);
                return;
            case 13:
                ((TextCallback) this.target).onError(-1, str);
                return;
            default:
                ((DeviceParamSetter) this.target).onError(-1, str);
                return;
        }
    }

    @Override
    public void onDetail(long j, long j2, String str, String str2, ArrayList arrayList, ArrayList arrayList2) {
        CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) this.target;
        String str3 = cloudPlaybackPresenter.TAG;
        PlaybackView playbackView = (PlaybackView) cloudPlaybackPresenter.presenter;
        PlaybackManager playbackManager = (PlaybackManager) cloudPlaybackPresenter.view;
        // Casting null succeeds, so this check still guards every later use of the view; a missing
        // view ends the call before any state changes.
        if (cloudPlaybackPresenter.presenter == null) {
            return;
        }
        CloudPlaybackPresenter.updateCloudVersion(cloudPlaybackPresenter, j, playbackManager.startTime, playbackManager.endTime, playbackManager.playbackSpeed);
        // Muted while j2 is at or after the current System.currentTimeMillis value.
        playbackView.setMuted(j2 >= System.currentTimeMillis());
        System.currentTimeMillis();
        playbackView.getClass();
        // A null or empty list shows the no-record tip and returns without clearing hasInitialDate
        // or needsRefresh, so the next listing still honours them.
        boolean z = arrayList == null || arrayList.size() <= 0;
        if (z) {
            FileLogger.logWarn(str3, "cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：" + str2 + "; size: null or 0");
            ((BasePlayBackFragment) playbackView).setVideoViewStatus(1);
            ((BasePlayBackFragment) playbackView).showErrorTip(1, cloudPlaybackPresenter.context.getString(R.string.toast_no_cloud_record));
            return;
        }
        FileLogger.logWarn(str3, MiscUtils.newBuilderTriple("cameraPlayer-云回放2.0开始--获取一天录像成功-yearMonthDay：", str2, "; size: ").append(arrayList.size()).append("; todayStorageType: ").append(str).toString());
        CloudPlaybackPresenter.updateTimeRecords(cloudPlaybackPresenter, arrayList, str);
        // The entry at the list's last index in timeRecords after updateTimeRecords refilled it;
        // its start time is the fallback position.
        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) cloudPlaybackPresenter.timeRecords.get(arrayList.size() - 1);
        StringBuilder sb = new StringBuilder("cameraPlayer-云回放2.0开始-mIsFromMsgFirstRequest：");
        sb.append(cloudPlaybackPresenter.hasInitialDate);
        sb.append(" ");
        sb.append(playbackManager.selectedIndex);
        sb.append(":");
        sb.append(playbackManager.totalCount);
        sb.append(":");
        OooO00o_2.OooOo0o(sb, str3, playbackManager.pageIndex);
        int minutes;
        int minuteOffset;
        // When hasInitialDate is set, selectedIndex, totalCount and pageIndex hold a requested
        // hour, minute and second; otherwise playback starts at the fallback record.
        if (cloudPlaybackPresenter.hasInitialDate) {
            int i = playbackManager.selectedIndex;
            int i2 = playbackManager.totalCount;
            int i3 = playbackManager.pageIndex;
            // Seconds since midnight, e.g. 10, 19, 50 gives 36000 + 1140 + 50 = 37190. Both 37190
            // and 37195 fall in minute 619 and slot 30, so the position is kept. Second 57 gives
            // 37197, and 37202 / 60 = 620 lands in slot 31, so the fallback is used.
            int i4 = i3 + (i2 * 60) + (i * 60 * 60);
            // Keep the requested position only if it stays in the same 20-minute slot
            if (i4 / 60 / 20 == (i4 + 5) / 60 / 20 && cloudPlaybackPresenter.isDayAvailable(i, i2, i3)) {
                // Converts back to hour, minute and second, so an input such as 75 seconds carries
                // into the minute; 37190 gives 10, 19, 50.
                int i5 = i4 / 3600;
                playbackManager.selectedIndex = i5;
                playbackManager.totalCount = (i4 - (3600 * i5)) / 60;
                playbackManager.pageIndex = i4 % 60;
                // playDate packs startTime, endTime, playbackSpeed and the three position fields
                // as one 4-digit and five 2-digit zero-padded numbers.
                cloudPlaybackPresenter.playDate = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", playbackManager.startTime, playbackManager.endTime, playbackManager.playbackSpeed, playbackManager.selectedIndex, playbackManager.totalCount, playbackManager.pageIndex);
            } else {
                playbackManager.selectedIndex = videoTimeRecord.StartHour;
                playbackManager.totalCount = videoTimeRecord.StartMinute;
                playbackManager.pageIndex = videoTimeRecord.StartSecond;
                // A null playDate records that the requested position was not used.
                cloudPlaybackPresenter.playDate = null;
            }
            minutes = playbackManager.selectedIndex * 60;
            minuteOffset = playbackManager.totalCount;
        } else {
            minutes = videoTimeRecord.StartHour * 60;
            minuteOffset = videoTimeRecord.StartMinute;
        }
        // Index of the 20-minute slot in the day, e.g. 10:19 gives (600 + 19) / 20 = 30.
        cloudPlaybackPresenter.currentSlot = (minutes + minuteOffset) / 20;
        // The slot fetch is posted only while needsRefresh is set. Both flags are cleared right
        // after, so later listings neither honour a requested position nor post this fetch.
        if (cloudPlaybackPresenter.needsRefresh) {
            cloudPlaybackPresenter.postGetVideos(cloudPlaybackPresenter.currentSlot, true);
        }
        cloudPlaybackPresenter.hasInitialDate = false;
        cloudPlaybackPresenter.needsRefresh = false;
        // The second list is stored before the day query starts, so the query's follow-up can read
        // it.
        cloudPlaybackPresenter.pendingTimeRecords = arrayList2;
        CloudPlaybackPresenter.queryDayVideos(cloudPlaybackPresenter, playbackManager.startTime, playbackManager.endTime, playbackManager.playbackSpeed);
    }

    /**
     * Failure for three kinds of target: kind 18 shows the cloud error tip, kind 25 empties the
     * share list and shows a toast, and any other kind is the voice mail page.
     */
    @Override
    public void onFailure(int i, String str) {
        switch (this.kind) {
            case 18:
                CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) this.target;
                CommonHelper.sendWithLabel("cameraPlayer-云回放2.0开始--获取一天录像失败-errorCode：", "; errorMsg: ", i, str, cloudPlaybackPresenter.TAG);
                PlaybackView playbackView = (PlaybackView) cloudPlaybackPresenter.presenter;
                ((BasePlayBackFragment) playbackView).setVideoViewStatus(1);
                ((BasePlayBackFragment) playbackView).showErrorTip(1, CommonUtils2.getErrorMessage(i, cloudPlaybackPresenter.context));
                return;
            case 25:
                ShareSettingPresenter shareSettingPresenter = (ShareSettingPresenter) this.target;
                FileLogger.logWarn(shareSettingPresenter.tag2, "获取分享联系人列表失败...");
                ArrayList list = shareSettingPresenter.shareList;
                list.clear();
                // The cleared list object itself is handed to the adapter, so the adapter and the
                // presenter keep sharing it.
                shareSettingPresenter.adapter.setNewData(list);
                shareSettingPresenter.activity.showToast(CommonUtils2.getErrorMessage(i, shareSettingPresenter.context));
                return;
            default:
                VoiceMailHolder voiceMailHolder = (VoiceMailHolder) this.target;
                Handler handler = voiceMailHolder.handler;
                if (handler == null || voiceMailHolder.activity.isFinishingOrDestroyed()) {
                    return;
                }
                voiceMailHolder.isLastPage = false;
                Message obtain = Message.obtain();
                obtain.what = 2002;
                handler.sendMessage(obtain);
                return;
        }
    }

    /**
     * Stores a page of voice mails and posts 2001. If the handler is null or the screen is
     * finishing, it returns without storing anything.
     */
    @Override
    public void onList(ArrayList arrayList) {
        VoiceMailHolder voiceMailHolder = (VoiceMailHolder) this.target;
        Handler handler = voiceMailHolder.handler;
        if (handler == null || voiceMailHolder.activity.isFinishingOrDestroyed()) {
            return;
        }
        // A page shorter than maxCount (the screen's voice slots) marks the end of the data. An exactly full page does not,
        // so one more request follows.
        if (arrayList.size() < voiceMailHolder.maxCount) {
            // A full page leaves isLastPage at whatever value it already had.
            voiceMailHolder.isLastPage = true;
        }
        voiceMailHolder.guideVoices = arrayList;
        Message obtain = Message.obtain();
        obtain.what = 2001;
        handler.sendMessage(obtain);
    }

    /**
     * Posts the light status as 4134 with the code boxed in obj; the log call runs even when there
     * is no handler.
     */
    @Override
    public void onCode(int i) {
        LocalPlaybackTask localPlaybackTask = (LocalPlaybackTask) this.target;
        OooO00o_2.OooOOOo(i, "refresh-lightStatus: ", localPlaybackTask.controller.tag);
        if (localPlaybackTask.controller.handler != null) {
            Message obtain = Message.obtain();
            obtain.what = 4134;
            obtain.obj = Integer.valueOf(i);
            localPlaybackTask.controller.handler.sendMessage(obtain);
        }
    }

    /**
     * Builds one batch IoT request: the serial number of each camera in DeviceState, in list
     * order, plus a fixed list of three keys. An empty device list still sends the request with no
     * serials. The emitter is wrapped in a kind-16 ResultDispatcher together with this instance,
     * and this is also passed as the final argument.
     */
    @Override
    public void subscribe(ObservableEmitter iotInfoCallback) {
        ArrayList arrayList = new ArrayList<>();
        DeviceState deviceState = DeviceState.INSTANCE;
        if (deviceState.items.size() > 0) {
            for (CameraInfo cameraInfo : (ArrayList<CameraInfo>) deviceState.items) {
                arrayList.add(cameraInfo.getSnNum());
            }
        }
        ArrayList arrayList2 = new ArrayList<>();
        arrayList2.add("213");
        arrayList2.add("1015");
        arrayList2.add("67");
        UserRequestManager.requestIotInfoBatch(arrayList, arrayList2, new app.callback11.ResultDispatcher(16, this, iotInfoCallback), this);
    }

    /**
     * Upgrade poll result: it returns without effect if the handler is null, the activity is
     * finishing, the params are null or loopTimer is null.
     */
    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        DeviceUpgradePresenter deviceUpgradePresenter = (DeviceUpgradePresenter) this.target;
        FileLogger.logWarn(deviceUpgradePresenter.tag, "--->upgrade-getDeviceParams--onSuccess: ");
        Handler handler = deviceUpgradePresenter.handler;
        if (handler == null || deviceUpgradePresenter.activity.isFinishingOrDestroyed() || deviceParams == null) {
            return;
        }
        String firmwareCode = deviceParams.getFirmwareCode();
        if (deviceUpgradePresenter.loopTimer == null) {
            return;
        }
        // When the last segment of the reported firmware code matches the new version, the shared
        // CameraInfo is marked as needing no update and given iotType 3. Then 3002 is posted and
        // paused is set; otherwise nothing changes.
        if (CameraInfoUtils.hasSameLastSegment(firmwareCode, deviceUpgradePresenter.upgradeInfo.getNewVersion())) {
            CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
            cameraInfo.setUpdateVersion(false);
            cameraInfo.setIotType(3);
            handler.sendEmptyMessage(3002);
            deviceUpgradePresenter.paused = true;
        }
    }
}
