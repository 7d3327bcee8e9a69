/*
 * Runs a paired camera's live view through one device connection object. startPlayback builds and
 * prepares that connection on first use and registers it with DeviceManager. For iotType 3 it
 * checks the device state and video password first; otherwise it goes straight to startStream,
 * which waits for the connection to be ready. startPreview then hands the surface views and their
 * video ids to the player. Both steps stamp a start time that takeElapsedTime reads once and
 * clears. Failures go through requestReconnect, which spends retryCount and posts what codes to
 * the main-thread handler, while the static PTZ helpers work from DeviceManager's shared camera
 * and controller.
 */
package app.playback;

import android.os.Handler;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.camera.core.impl.oo0o0Oo_2;
import androidx.preference.OooO_2;

import app.device.callbacks.DialogDismissListener;
import app.adddevice.BackgroundJobTask;
import app.zaldavo.DeviceInfoHolder;
import app.zaldavo.EmptyActionCallback;
import app.cache2.EventReporter;
import app.callback11.AppConfig2;
import app.callback11.DaysInMonthCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import app.control.view.PlayControlViews;
import app.device.CameraInfoUtils;
import app.device.CloudTracker;
import app.device.Logger2;
import functions.ObjectHelper;
import app.handler.CallbackHandler;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import app.encoding.StringFormatter;
import app.listener2.ActivityCallbacks;
import app.hunting.listener.SettingMessageHandler;
import app.fenrofen.http.StringResponseHandler;
import subscribers.EventSubscriber;
import app.settings3.PermissionRequest;
import com.fenrofen.sdk.http.RequestParams;
import io.reactivex.Observable;
import provider.SchedulerProvider;
import schedulers.Schedulers;
import app.util.CommonUtils;

import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.elvifen.module_add_device.view.MultiCallback;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAovVideoTypeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAutoCalibrateView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairHandTrackView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPetCallView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPreviewSwitchSingleMode;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairQuickReplyView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairTourView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairZoomControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PanoramicDefenseView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PlayBackView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.CameraPlayerExtraParam;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity;
import com.dormelin.weeye.view.activity.device.PairVideoResultCallback;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;
import com.dormelin.weeye.view.fragment.PairLiveControlFragment;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Controller for the paired-device live preview: it opens a FenrofenDeviceController, punches through to
 * the device, starts and stops preview and recording, and drives PTZ and the control views.
 * Playback-only overrides (seek, record list, days) do nothing and return null or false here.
 */
public final class DeviceController extends PlaybackController {

    /**
     * The same holder given to the superclass. Its cameraInfo supplies the device ID for event
     * reports, and its muted flag feeds both the preview extra params and the AOV view.
     */
    public final DeviceInfoHolder cameraHolder;
    public final PairVideoPreviewActivity previewActivity;
    /**
     * Created by startPlayback and reused by every later call, so the camera passed to
     * startPlayback only matters for construction on the first call. The other methods that use it
     * check for null first. Most of them then do nothing, while restartPreview falls back to
     * retryConnect.
     */
    public FenrofenDeviceController connection;
    /**
     * Cleared by startPlayback on the first iotType 3 start and never set back to true in this
     * class.
     */
    public boolean firstConnect = true;

    /** 开始连接的时间 (ms) */
    public long connectStartTime = 0;

    /** 开启预览的 (ms) */
    public long previewStartTime = 0;

    public final String tag = DeviceController.class.getSimpleName();
    /**
     * Final and true, so requestReconnect always gets past its first guard.
     */
    public final boolean reconnectEnabled = true;

    /**
     * Reset to 0 when onStateChanged receives state 2.
     */
    public int recordCount;
    /**
     * Main-looper handler whose messages go to a SettingMessageHandler built with this controller.
     * requestReconnect, startPlayback and checkPasswordAndStart post their what codes here, so
     * they are handled on the UI thread in the order they were posted.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new SettingMessageHandler(this, 7));

    public MessageDialog controlView;
    /**
     * Reconnect budget that requestReconnect spends. Starting at 1, the first ordinary failure
     * posts 153 and drops the count to 0. Every later failure is then posted as 4098 with its
     * error code. Nothing in this class restores it.
     */
    public int retryCount = 1;
    /**
     * Final and true, so error codes -15 and -2 always bypass the retry and are posted as 4098
     * without spending retryCount.
     */
    public final boolean retryOnError = true;
    public final int fpsLimit = 30;
    public String pendingSnNum;

    /**
     * Shut down with shutdownNow and set to null by onStateChanged(2), so a later user must create
     * a new one.
     */
    public ScheduledExecutorService scheduler;

    public boolean previewPending = false;
    /**
     * Holds the subscriber from the most recent startHandleTask call; each call overwrites it.
     */
    public EventSubscriber subscription;

    /**
     * Lens index sets used by setSpeed2. Quad is for four-lens devices, dual is for pairViewMode
     * 1, and single covers every other case.
     */
    public final int[] dualCameraIds = {0, 1};
    public final int[] singleCameraIds = {0};
    public final int[] quadCameraIds = {0, 1, 2, 3};
    /**
     * Filled by setSpeed2 just before startRecord and passed to it.
     */
    public String[] previewStreamIds;
    /**
     * Views that restartPreview hands back to startPreview. That method reads every element, so
     * the array and its entries must be non-null before a restart.
     */
    public PPSGLSurfaceView[] previewViews;

    public boolean preparing = false;
    public boolean isStarted;
    // Set once the controller is released; the screen then stops refreshing the device params
    public boolean released;
    public final int maxRetry = 10;
    /**
     * Two timer tasks bound to this controller with modes 1 and 2. onStateChanged creates a mode 0
     * task fresh each time instead.
     */
    public final DeviceTimerTask firstTimerTask = new DeviceTimerTask(this, 1);
    public final DeviceTimerTask secondTimerTask = new DeviceTimerTask(this, 2);
    /**
     * One listener instance shared by every startMultiPreview call, including restarts.
     */
    public final PreviewListener previewCallback = new PreviewListener(this);
    public final OooO_2 stateCallback = new OooO_2(this, 8);
    public final DialogDismissListener indexedAction = new DialogDismissListener(27);

    /**
     * Passes the holder and both activities to the superclass, then keeps the holder and the
     * second activity in final fields and sets preparing to false.
     */
    public DeviceController(DeviceInfoHolder holder, PairVideoPreviewActivity activity1, PairVideoPreviewActivity activity2) {
        super(holder, activity1, activity2);
        new HashMap<>();
        new ArrayList<>();
        new LinkedBlockingQueue<>();
        cameraHolder = holder;
        previewActivity = activity2;
        preparing = false;
    }

    /**
     * Static and takes the controller explicitly. Checks run in order: a disabled reconnect only
     * logs; a missing or paused activity, or an empty retry budget, posts 4098 with the error as
     * arg1; codes -15 and -2 post 4098 as well. Only then is a retry spent and 153 posted.
     * Example: with retryCount 1 and code -1 while the activity is visible, 153 is posted and
     * retryCount becomes 0. A second -1 then posts 4098 with arg1 -1.
     */
    public static void requestReconnect(DeviceController deviceController, int togglePlay) {
        String message = deviceController.tag;
        if (!deviceController.reconnectEnabled) {
            Logger2.logWarn(message, "deviceController reconnect not enable!");
            return;
        }

        PairVideoPreviewActivity block = (PairVideoPreviewActivity) deviceController.presenter;
        // A null static activity instance counts as paused, so a torn-down screen never triggers a
        // retry.
        boolean isPaused = PairVideoPreviewActivity.instance == null || block.isActivityPaused;
        if (isPaused || deviceController.retryCount <= 0) {
            Message message2 = Message.obtain();
            message2.what = 4098;
            message2.arg1 = togglePlay;
            deviceController.handler.sendMessage(message2);
            return;
        }

        if (deviceController.retryOnError && (togglePlay == -15 || togglePlay == -2)) {
            Message message2 = Message.obtain();
            message2.what = 4098;
            message2.arg1 = togglePlay;
            deviceController.handler.sendMessage(message2);
            return;
        }

        Logger2.logWarn(message, "deviceController-重连中");
        // Decremented before posting so a failure during the retry itself already sees 0 and is
        // reported instead of looping.
        deviceController.retryCount--;
        deviceController.handler.sendEmptyMessage(153);
    }

    /**
     * Selector 1 reads connectStartTime, which startStream sets, and selector 2 reads
     * previewStartTime, which startPreview sets. The result is the milliseconds since that stamp,
     * and the stamp is then cleared. A second call, an unset stamp or any other selector returns
     * 0. Example: with a stamp of 1000 and a call at 1450, the result is 450, and the next call
     * returns 0 until the stamp is set again.
     */
    public static long takeElapsedTime(DeviceController deviceController, int successCallback) {
        if (successCallback == 1) {
            if (deviceController.connectStartTime == 0) {
                return 0;
            }
            long duration = System.currentTimeMillis() - deviceController.connectStartTime;
            deviceController.connectStartTime = 0;
            return duration;
        }

        if (successCallback == 2) {
            if (deviceController.previewStartTime == 0) {
                return 0;
            }
            long duration = System.currentTimeMillis() - deviceController.previewStartTime;
            deviceController.previewStartTime = 0;
            return duration;
        }

        return 0;
    }

    /**
     * Starts a connection attempt. The connection is built only if none exists: optional low-fps
     * params are applied, prepare is called, and the audio server is set from the logged-in user.
     * Then 4096 is posted, the play mode is set and the connection is registered globally. iotType
     * 3 needs cached DeviceParams for this serial and queries the device state when they are
     * missing. The paused flag is passed through unchanged on every path.
     */
    @Override
    public void startPlayback(CameraInfo camera, int videoTag, boolean paused) {
        if (connection == null) {
            connection = new FenrofenDeviceController(camera);
            if (CameraInfoUtils.hasPvmOrSfi(camera)) {
                // The AOV flag (cameraHolder.muted) is the player's low frame rate preview.
                HashMap<CameraPlayerExtraParam, Object> aovParams = new HashMap<>();
                aovParams.put(CameraPlayerExtraParam.LOW_FPS, cameraHolder.muted);
                connection.getCameraPlayer().setExtraPreviewParams(aovParams);
            }

            // Prepared before the audio server info, play mode or any start call is applied.
            connection.prepare();

            // Without a logged-in user the audio server info is never set on this connection.
            UserInfo userInfo = DeviceManager.getInstance().getUserInfo();
            if (userInfo != null) {
                String audioServer = userInfo.getAudioServer();
                // An empty server string from the user info falls back to a fixed default.
                if (TextUtils.isEmpty(audioServer)) {
                    audioServer = "https://audio.vendor.example";
                }

                String tp = camera.getTp();
                String deviceVersionID = camera.getDeviceVersionID();
                // Both tp and version must be non-empty. If either one is empty, both are replaced
                // by the placeholder "unkown" rather than only the empty one.
                if (!TextUtils.isEmpty(tp) && !TextUtils.isEmpty(deviceVersionID)) {
                    connection.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), camera.getTp(), camera.getDeviceVersionID());
                } else {
                    connection.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), "unkown", "unkown");
                }
            }
        }

        // Posted before the play mode is set; the handler runs it later on the main looper.
        handler.sendEmptyMessage(4096);
        connection.setPlayMode(videoTag);

        // Taken before any device-state query, so the timestamp carried into PunchHoleCallback
        // also covers the query's round trip.
        long startTime = System.currentTimeMillis();
        // Registers the connection globally; the static PTZ helpers read it back from
        // DeviceManager for devices that are not IoT.
        DeviceManager.getInstance().setDeviceController(connection);
        Logger2.logWarn(tag, "deviceController-开始打洞:" + connection);

        if (camera.getIotType() == 3) {
            if (firstConnect) {
                firstConnect = false;
            }

            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            // The cached params must exist and belong to this camera. Example: params cached for
            // serial A while the camera is serial B force a fresh queryDeviceState, and
            // ControllerCallback2 takes over with the same paused flag and timestamp.
            if (deviceParams == null || !CommonUtils.isEqualStringValue(deviceParams.getSnNum(), camera.getSnNum())) {
                DeviceManager.getInstance().queryDeviceState(new ControllerCallback2(this, paused, camera, startTime, 1));
                return;
            }

            // Both branches only forward paused, so this equals checkPasswordAndStart with
            // showPassword equal to paused.
            if (paused) {
                checkPasswordAndStart(deviceParams, camera, startTime, true);
                return;
            } else {
                checkPasswordAndStart(deviceParams, camera, startTime, false);
                return;
            }
        } else {
            // Other iot types skip the password check. startStream always receives videoTag 0
            // here, whatever videoTag this method was given.
            if (paused) {
                startStream(camera, startTime, 0, true);
                return;
            } else {
                startStream(camera, startTime, 0, false);
                return;
            }
        }
    }

    @Override
    public void setPaused(boolean paused) {
    }

    /**
     * The stop result goes to StopRecordCallback2; with no connection nothing is stopped and no
     * callback runs.
     */
    @Override
    public void stopRecordVideo() {
        if (connection != null) {
            connection.stopRecordMP4(new StopRecordCallback2(this));
        }
    }

    /**
     * If a session exists, it is closed first and the ResultCallback7 (mode 0) handles what follows. Without
     * a session, a new connection is started directly from the holder's camera.
     */
    @Override
    public void resumePlayback() {
        String tag = "tag";
        // A connection that reports itself unconnected is handled like a missing one and is
        // reconnected from scratch instead of being disconnected.
        if (connection != null && !connection.isUnConnected()) {
            ((PairVideoPreviewActivity) presenter).updateVideoViewStatus(0);

            connection.disconnect(new ResultCallback7(this, 0));
        } else {
            Logger2.logWarn(tag, "deviceController-重新打洞");
            ((PairVideoPreviewActivity) presenter).updateVideoViewStatus(0);
            // Uses the cameraInfo from view cast to DeviceInfoHolder, with videoTag 0 and not
            // paused.
            startPlayback(((DeviceInfoHolder) view).cameraInfo, 0, false);
        }
    }

    @Override
    public void seekTo(int i, int i2, int i3) {
    }

    @Override
    public void refreshDays() {
    }

    @Override
    public List getRecordList() {
        return null;
    }

    @Override
    public ArrayList getRecordDays() {
        return null;
    }

    @Override
    public boolean isDayAvailable(int i, int i2, int i3) {
        return false;
    }

    @Override
    public VideoTimeRecord getVideoTimeRecord(int i, int i2, int i3) {
        return null;
    }

    @Override
    public void openFile(String str) {
    }

    /**
     * Only volume 0 acts: it stops the preview and passes the result to PreviewStopCallback in
     * mode 0. Any other value, or a missing connection, does nothing.
     */
    @Override
    public void setVolume(int i) {
        if (connection != null && i == 0) {
            Logger2.logWarn(tag, "deviceController-停止预览-调用");
            FenrofenDeviceController deviceConnection = connection;
            if (deviceConnection != null) {
                deviceConnection.stopPreview(new PreviewStopCallback(this, 0));
            }
        }
    }

    /**
     * Forwards the flag to the connection's setMute; onStateChanged(1) calls this with true.
     */
    @Override
    public void setMuted2(boolean z) {
        FenrofenDeviceController deviceConnection = connection;
        if (deviceConnection != null) {
            deviceConnection.setMute(z);
        }
    }

    @Override
    public void setSoundEnabled2(boolean z) {
    }

    /**
     * Starts recording rather than changing speed, and only while presenter is set. The stream ids
     * are picked by lens layout: four lenses use buildSdVideoPaths with ids 0 to 3. Otherwise
     * pairViewMode 1 uses buildVideoPaths with 0 and 1, and anything else uses 0 alone. Example: a
     * two-lens device with pairViewMode 1 records streams built from ids {0, 1}.
     */
    @Override
    public void setSpeed2(int videoTag) {
        Logger2.logWarn(this.tag, "Mode startRecordVideo startRecordVideo");
        if (this.presenter != null) {
            System.currentTimeMillis();
            DeviceInfoHolder holder = (DeviceInfoHolder) view;
            if (CameraInfoUtils.hasFourMscEntries(holder.cameraInfo)) {
                previewStreamIds = buildSdVideoPaths(holder.cameraInfo.getDeviceID(), quadCameraIds);
            } else if (DeviceManager.getInstance().deviceParams != null && DeviceManager.getInstance().deviceParams.getPairViewMode() == 1) {
                previewStreamIds = buildVideoPaths(holder.cameraInfo.getDeviceID(), dualCameraIds);
            } else {
                previewStreamIds = buildVideoPaths(holder.cameraInfo.getDeviceID(), singleCameraIds);
            }
            FenrofenDeviceController deviceConnection = connection;
            if (deviceConnection != null) {
                // PairPlaybackCallback receives this videoTag in mode 1, and RecordCallback2
                // receives the recording result.
                deviceConnection.startRecord(previewStreamIds, new PairPlaybackCallback(this, videoTag, 1), new RecordCallback2(this));
            }
        }
    }

    /**
     * Returns at once without a connection. Otherwise it reports the event and stamps
     * connectStartTime for takeElapsedTime(…, 1). PunchHoleCallback is queued with the original
     * startPlayback timestamp, so two distinct times travel on: one from before the state query
     * and one from this point.
     */
    public void startStream(CameraInfo cameraInfo, long timeStamp, int videoTag, boolean paused) {
        if (connection == null) {
            return;
        }

        EventReporter.reportDeviceAux(cameraHolder.cameraInfo.getDeviceID());
        connectStartTime = System.currentTimeMillis();
        connection.runWhenReady(new PunchHoleCallback(this, timeStamp, cameraInfo, paused, videoTag));
    }

    /**
     * A password flag of 1 stores 1 under the set-key for this serial and reads the saved password
     * from the prefix key. A non-blank password starts the stream; a blank one posts 4352 with
     * arg1 0 and starts nothing. Any other flag value stores 0 and starts the stream directly.
     * showPassword is only forwarded as the paused argument. Example: serial SN1 with flag 1 and
     * no saved password posts 4352 and makes no connection attempt.
     */
    public void checkPasswordAndStart(DeviceParams deviceParams, CameraInfo cameraInfo, long timeStamp, boolean showPassword) {
        if (deviceParams.getIsVideoSetPwd() == 1) {
            CloudTracker.putInt(1, CloudTracker.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
            String key = CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX + cameraInfo.getSnNum();
            String password = CloudTracker.defaultStore.decodeString(key);
            if (!CommonUtils.isBlank(password)) {
                if (showPassword) {
                    startStream(cameraInfo, timeStamp, 0, true);
                    return;
                } else {
                    startStream(cameraInfo, timeStamp, 0, false);
                    return;
                }
            }

            Message msg = Message.obtain();
            msg.what = 4352;
            msg.arg1 = 0;
            handler.sendMessage(msg);
            return;
        }

        CloudTracker.putInt(0, CloudTracker.DEVICE_VIDEO_PASSWORD_SET_KEY + cameraInfo.getSnNum());
        if (showPassword) {
            startStream(cameraInfo, timeStamp, 0, true);
        } else {
            startStream(cameraInfo, timeStamp, 0, false);
        }
    }

    /**
     * A null string returns without subscribing. Otherwise an RxJava chain is built: just(str),
     * retry at most twice while the CallbackHandler predicate allows it, lifecycle hooks from
     * DaysInMonthCallback and MultiCallback with i and i2, and a 5-second timeout. Results are
     * delivered on the main thread to ActivityCallbacks, and errors go to the shared error
     * handler.
     */
    public void startHandleTask(int i, int i2, String str) {
        if (str == null) {
            return;
        }
        Observable source = Observable.just(str).subscribeOn(Schedulers.mainThread());
        CallbackHandler mapper = new CallbackHandler(26);
        Observable mapped = source.retry(2, mapper);
        DaysInMonthCallback daysCallback = new DaysInMonthCallback(this, i, i2, 3);
        EmptyActionCallback emptyAction;
        Observable stream = mapped.doOnLifecycle(daysCallback, emptyAction = ObjectHelper.emptyAction).subscribeOn(SchedulerProvider.io);
        MultiCallback multiCallback = new MultiCallback(this, i2, 7);
        // If no item arrives within 5 seconds, the timeout sends a TimeoutException to
        // ObjectHelper.errorHandler rather than to the result callback.
        Observable e2 = stream.doOnLifecycle(multiCallback, emptyAction).timeout(5L, TimeUnit.SECONDS).observeOn(Schedulers.mainThread());

        ActivityCallbacks onResult = new ActivityCallbacks(this, 5);
        EventSubscriber subscriber = new EventSubscriber(onResult, ObjectHelper.errorHandler, emptyAction);
        e2.subscribe(subscriber);
        // Stored after subscribe, so the field always refers to the latest chain.
        subscription = subscriber;
    }

    /**
     * Sends a PTZ move. IoT devices get a speed pair: up/down is ±20 tilt, left/right is ±80 pan,
     * and any other string is 0/0. How it is sent depends on iotType: 2 goes through an async
     * task, 3 is an IoT model set with an optional v_id, and other types use an HTTP POST to the
     * iot model set endpoint. Devices that are not IoT are driven through the live
     * FenrofenDeviceController and skipped when none exists.
     */
    public static void sendPtzControl(int videoTag, String direction) {
        int horizontal;
        int vertical;
        DeviceManager deviceManager = DeviceManager.getInstance();
        // The IoT test and every device field below come from DeviceManager's shared camera, not
        // from a parameter.
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            switch (direction) {
                case "up":
                    horizontal = 0;
                    vertical = 20;
                    break;
                case "down":
                    horizontal = 0;
                    vertical = -20;
                    break;
                case "left":
                    horizontal = -80;
                    vertical = 0;
                    break;
                case "right":
                    horizontal = 80;
                    vertical = 0;
                    break;
                default:
                    horizontal = 0;
                    vertical = 0;
                    break;
            }

            Logger2.logInfo("ptz---", "FenrofenUser startPTZControl2 direction = " + direction + "currentVid = " + videoTag);
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            CameraInfo cameraInfo = deviceManager.cameraInfo;
            int iotType = cameraInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            DeviceSettingCallback callback = new DeviceSettingCallback(14);
            String ptzKey;
            // The command property name is "841" for cameras matching isPtz2 and "807" for the
            // rest.
            if (FenrofenDeviceUtil.isPtz2(cameraInfo)) {
                ptzKey = "841";
            } else {
                ptzKey = "807";
            }
            // iotType 2 builds its speeds with a millisecond "t" stamp and hands off to a
            // BackgroundJobTask that reports through callback.
            if (iotType == 2) {
                SafeJsonObject ptzParams = StringFormatter.mapOfTwo(horizontal, "ps", vertical, "ts");
                ptzParams.put("zs", 0);
                ptzParams.put("t", System.currentTimeMillis());
                SafeJsonObject desired = new SafeJsonObject();
                desired.put(ptzKey, ptzParams.toString());
                SafeJsonObject state = new SafeJsonObject();
                state.put("desired", desired);
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new PermissionRequest(callback, 20)).execute(new Void[0]);
                return;
            }
            if (iotType == 3) {
                SafeJsonObject command = new SafeJsonObject();
                SafeJsonObject ptzParams = new SafeJsonObject();
                // A videoTag of 0 or less leaves v_id out. Example: "up" with videoTag 2 gives
                // fields v_id 2, ps 0, ts 20 and zs 0, serialized as one string under ptzKey.
                if (videoTag > 0) {
                    ptzParams.put("v_id", videoTag);
                }
                ptzParams.put("ps", horizontal);
                ptzParams.put("ts", vertical);
                ptzParams.put("zs", 0);
                // The speed object is stored as a JSON string value, not as a nested object.
                command.put(ptzKey, ptzParams.toString());
                Logger2.logError("ptz---",
                        "UserRequestManager 四目 startPTZ currentVid：" + videoTag + " ptzObject = "
                        + ptzParams.toString());
                UserRequestManager.sendDeviceCommand(cameraInfo, snNum, callback, command);
                return;
            }
            // Any other iot type goes through HTTP. Body params get user token fields on phone
            // login, then app and language fields, then sourceApp, and finally the command JSON.
            HashMap requestParams = new HashMap<>();
            UserInfo userInfo = RequestParams.getUserInfo();
            if (RequestParams.isPhoneLogin()) {
                requestParams.put("phoneCode", RequestParams.putUserParams(userInfo, requestParams, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(requestParams, "phoneType", "a", "appVer", "appVerCode").application,
                    requestParams, "lngType", "t");
            SafeJsonObject command = SettingsHelper.putSourceApp(requestParams, "sourceApp", AppConfig2.deviceType);
            SafeJsonObject ptzParams = StringFormatter.mapOfTwo(horizontal, "ps", vertical, "ts");
            ptzParams.put("zs", 0);
            command.put(ptzKey, ptzParams.toString());
            String commandJson = command.toString();
            if (commandJson != null) {
                requestParams.put("", commandJson);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = new StringBuilder();
            formatArgs[1] = OooOo00.OooO(builder, AppConfig2.userId, userRequestManager);
            // The query string fixes iotType to 4 whatever the camera's own iotType is. It also
            // carries the serial as the first argument and the helper-built value as the second.
            String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            // Headers repeat the same user, app, language and sourceApp fields that were put in
            // the body.
            HashMap headers = new HashMap<>();
            UserInfo headerUserInfo = RequestParams.getUserInfo();
            if (RequestParams.isPhoneLogin()) {
                headers.put("phoneCode", RequestParams.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            RequestParams.putLanguageParams((FenrofenApplication) RequestParams.putAppParams(headers, "phoneType", "a", "appVer", "appVerCode").application,
                    headers, "lngType", "t");
            OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "请求参数:");
            OooOo00.OooOo0(userRequestManager, headers, request, requestParams, "请求参数:");
            request.setParams(requestParams);
            request.owner = deviceManager;
            // Runs asynchronously; the response is wrapped in a StringResponseHandler and reaches
            // callback through CallbackHandler.
            request.enqueue(new StringResponseHandler(new CallbackHandler(callback, 16)));
            return;
        }
        // Devices that are not IoT use the controller registered by startPlayback and receive the
        // raw direction string.
        FenrofenDeviceController deviceController = deviceManager.deviceController;
        if (deviceController == null) {
            return;
        }

        deviceController.startPtz(direction);
    }

    /**
     * Uses the same direction-to-speed mapping as sendPtzControl, but sends the request for the
     * camera argument while the IoT test still reads DeviceManager's shared camera.
     * UserRequestManager.startPtz receives the iotType, serial, both speeds and
     * DeviceSettingCallback(13), with no video id. Devices that are not IoT fall back to the
     * shared controller, and nothing happens when none is registered.
     */
    public static void sendPtzDirection(CameraInfo cameraInfo, String direction) {
        int horizontal;
        int vertical;
        DeviceManager deviceManager = DeviceManager.getInstance();
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            switch (direction) {
                case "up":
                    horizontal = 0;
                    vertical = 20;
                    break;
                case "down":
                    horizontal = 0;
                    vertical = -20;
                    break;
                case "left":
                    horizontal = -80;
                    vertical = 0;
                    break;
                case "right":
                    horizontal = 80;
                    vertical = 0;
                    break;
                default:
                    horizontal = 0;
                    vertical = 0;
                    break;
            }

            Logger2.logError("ptz---", "FenrofenUser startPTZControl direction：".concat(direction));
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            cameraInfo.getAwsThingName();
            userRequestManager.startPtz(cameraInfo, iotType, cameraInfo.getSnNum(), horizontal,
                    vertical, deviceManager, new DeviceSettingCallback(13));
            return;
        }
        FenrofenDeviceController deviceController = deviceManager.deviceController;
        if (deviceController == null) {
            return;
        }

        deviceController.startPtz(direction);
    }

    /**
     * Returns before touching the UI when no DeviceParams are cached. Each feature view is found
     * by its tag in the fragment's control views and updated only if it has the expected type, so
     * missing or mismatched views are skipped. showPresetList, enableSplitScreen and
     * updateCloseCamera are still called when the fragment is null.
     */
    public void refreshControls() {
        final PairVideoPreviewActivity o2 = (PairVideoPreviewActivity) presenter;

        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params == null) {
            return;
        }

        // Replays section
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("play_back", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PlayBackView) {
                ((PlayBackView) view).refreshView(true);
            }
        }

        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PtzControlView", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairPtzControlView) {
                PairPtzControlView viewPtz = (PairPtzControlView) view;
                viewPtz.updatePtzState(true);
                // The four-lens layout is read from the fragment's own session camera, not from
                // cameraHolder.
                viewPtz.setFourCameraType(CameraInfoUtils.hasFourMscEntries(o2.liveControlFragment.deviceSession.cameraInfo));
            }
        }

        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PREVIEW_SWITCH_SINGLE_MODE", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairPreviewSwitchSingleMode) {
                PairPreviewSwitchSingleMode previewControlView = (PairPreviewSwitchSingleMode) view;
                previewControlView.updateZoomState(true);
            }
        }

        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("ZOOM_CONTROL", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairZoomControlView) {
                ((PairZoomControlView) view).refreshView(true);
            }
        }

        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PANORAMIC_DEFENSE", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PanoramicDefenseView) {
                ((PanoramicDefenseView) view).refreshView(true);
            }
        }

        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("quick_reply", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairQuickReplyView) {
                PairQuickReplyView previewControlView = (PairQuickReplyView) view;
                previewControlView.refreshView(true);
            }
        }
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("DegreeTour", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairTourView) {
                PairTourView previewControlView = (PairTourView) view;
                previewControlView.setTourView(true);
            }
        }
        // 支持宠物吸引
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PetCallView", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairPetCallView) {
                PairPetCallView previewControlView = (PairPetCallView) view;
                previewControlView.updatePetCallState(true);
            }
        }
        // 支持PTZ自校准
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("AutoCalibrate", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairAutoCalibrateView) {
                PairAutoCalibrateView previewControlView = (PairAutoCalibrateView) view;
                previewControlView.updateState(true);
            }
        }
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("HandTracking", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairHandTrackView) {
                PairHandTrackView previewControlView = (PairHandTrackView) view;
                previewControlView.updateState(true, false);
            }
        }
        // AOV设备画质类型展示
        boolean isHdVideo = cameraHolder.muted;
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("AOV_VIDEO_TYPE", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairAovVideoTypeView) {
                PairAovVideoTypeView previewControlView = (PairAovVideoTypeView) view;
                previewControlView.updateState(true);
                previewControlView.setVideoAOVType(isHdVideo);
            }
        }

        // Preset list visibility
        o2.showPresetList(-1);
        DeviceInfoHolder previewController = o2.previewController;
        // While playing, preset points are enabled only when the texture view's ptz value is above
        // 0. When not playing they are always enabled, and request "265" is then sent only if the
        // fragment exists. When playing, "265" is sent even without a fragment.
        if (previewController.isPlaying) {
            if (previewController.textureView.getPtz() > 0) {
                if (o2.liveControlFragment != null) {
                    o2.liveControlFragment.setPrefabricationPointEnabled(true);
                }
            } else if (o2.liveControlFragment != null) {
                o2.liveControlFragment.setPrefabricationPointEnabled(false);
            }

            DeviceManager.getInstance().sendDeviceRequest(o2.previewController.cameraInfo, "265",
                o2.previewController.cameraInfo.getSnNum(), true, new PairVideoResultCallback(o2, 0));
        } else if (o2.liveControlFragment != null) {
            o2.liveControlFragment.setPrefabricationPointEnabled(true);
            DeviceManager.getInstance().sendDeviceRequest(o2.previewController.cameraInfo, "265",
                o2.previewController.cameraInfo.getSnNum(), true, new PairVideoResultCallback(o2, 0));
        }

        // Split screen
        o2.enableSplitScreen();

        // Siren / warning
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("SirenView", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairSirenView) {
                PairSirenView previewControlView = (PairSirenView) view;
                previewControlView.setSirenView(true);
            }
        }

        // Light status
        boolean isLightOn = params.flightParams.getLightStatus() == 1;
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("LightSwitchView", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairLightSwitchView) {
                ((PairLightSwitchView) view).updateState(true, isLightOn);
            }
        }

        // Motion alarm
        boolean isMotionOn = params.getMotionDetEnable() == 1;
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("MotionAlarmView", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairMotionAlarmView) {
                ((PairMotionAlarmView) view).updateAlarmState(true, isMotionOn);
            }
        }

        // PIR alarm
        boolean isPirOn = params.getPirDetEnable() > 0;
        if (o2.liveControlFragment != null) {
            BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("PirAlarmView", o2.liveControlFragment.controlViews);
            if (view != null && view instanceof PairPirAlarmView) {
                ((PairPirAlarmView) view).updateAlarmState(true, isPirOn);
            }
        }

        // The lens shows as open only at sleep mode 0; any other value shows it as closed.
        boolean shouldShowLens = params.getSleepMode() == 0;
        o2.updateCloseCamera(true, shouldShowLens);
    }

    /**
     * Asks for the device abilities only when a user with a token is logged in; the reply goes to
     * DeviceStatusCallback2 in mode 1.
     */
    public void refreshUserSession() {
        UserRequestManager manager = UserRequestManager.getInstance();
        UserInfo userInfo = manager.getUserInfo();
        if (userInfo != null && userInfo.getUserToken() != null) {
            DeviceManager.getInstance().queryDeviceAbilities(new DeviceStatusCallback2(this, 1, (byte) 0));
        }
    }

    /**
     * Resets the video view status first. A missing or unconnected connection goes to the
     * activity's retryConnect. A live one restarts the preview on the stored previewViews with the
     * given videoTag and skips reconnecting.
     */
    public void restartPreview(int videoTag) {
        OooO00o_2.OooOOOo(videoTag, "deviceController-videoId = ", tag);
        PairVideoPreviewActivity block = (PairVideoPreviewActivity) presenter;
        block.updateVideoViewStatus(0);

        Logger2.logWarn("tag", "deviceController-重新预览");
        FenrofenDeviceController deviceConnection = connection;
        if (deviceConnection == null) {
            block.retryConnect();
            return;
        }

        if (deviceConnection.isUnConnected()) {
            Logger2.logWarn("tag", "deviceController-重新预览-无连接");
            block.retryConnect();
            return;
        }

        Logger2.logWarn("tag", "deviceController-重新预览-有连接");
        startPreview(previewViews, videoTag);
    }

    /**
     * Starts voice talk with viewMode rather than changing a display mode. The talk result goes to
     * DeviceStatusCallback2 in mode 2, and PairPlaybackCallback receives viewMode in mode 0.
     */
    public void switchMode(int viewMode) {
        FenrofenDeviceController deviceConnection = connection;
        if (deviceConnection != null) {
            deviceConnection.startVoiceTalk(viewMode, new DeviceStatusCallback2(this, 2, (byte) 0), new PairPlaybackCallback(this, viewMode, 0));
        }
    }

    /**
     * Does nothing without a connection, or when the activity is gone or paused. Each view's
     * stream tag is set to its own vId, and the vIds are collected in view order as the player's
     * CAMERA_TAGS before the multi preview starts. Example: views with vIds 0 and 1 give tags [0,
     * 1].
     */
    public void startPreview(PPSGLSurfaceView[] views, int videoTag) {
        // Taken at entry and handed to the start callback together with videoTag, separately from
        // previewStartTime.
        long now = System.currentTimeMillis();
        OooO00o_2.OooOOOo(videoTag, "deviceController-开始预览:", tag);

        if (connection == null) {
            OooO00o_2.OooOOOo(videoTag, "deviceController-预览未开启:", tag);
            return;
        }
        PairVideoPreviewActivity block = (PairVideoPreviewActivity) presenter;
        boolean isPaused = PairVideoPreviewActivity.instance == null || block.isActivityPaused;
        if (isPaused) {
            OooO00o_2.OooOOOo(videoTag, "deviceController-预览未开启:", tag);
            return;
        }

        int[] videoIds = new int[views.length];
        for (int i = 0; i < views.length; i++) {
            PPSGLSurfaceView view = views[i];
            view.setStreamTag(view.getvId());
            videoIds[i] = view.getvId();
            Logger2.logWarn("startPreview3", "vid = " + view.getvId() + "  ptz = " + view.getPtz() + " streamTag = " + view.getStreamTag());
        }

        FenrofenDeviceController deviceConnection = connection;
        Logger2.logWarn(deviceConnection.tag, "setPreviewCameraTagArray: " + Arrays.toString(videoIds));
        HashMap<CameraPlayerExtraParam, Object> extraParams = new HashMap<>();
        extraParams.put(CameraPlayerExtraParam.CAMERA_TAGS, videoIds);
        deviceConnection.getCameraPlayer().setExtraPreviewParams(extraParams);

        EventReporter.reportDeviceAux3(cameraHolder.cameraInfo.getDeviceID());
        // Stamped just before the start call so takeElapsedTime(…, 2) measures only the preview
        // start.
        previewStartTime = System.currentTimeMillis();
        connection.startMultiPreview(views, videoTag, new oo0o0Oo_2(this, now, videoTag, 4), previewCallback);
    }

    /**
     * State 2 stops recording housekeeping: it drops pending 4182 messages, shuts down the
     * scheduler, resets recordCount and hides the time display. State 1 mutes, then schedules a
     * task 2 seconds later. In every state the talk is stopped on the connection if one exists.
     */
    public void onStateChanged(int newState) {
        if (newState == 2) {
            // Drops any 4182 messages still queued so none arrives after recording state is
            // cleared.
            handler.removeMessages(4182);
            if (scheduler != null) {
                scheduler.shutdownNow();
                scheduler = null;
            }
            recordCount = 0;
            ((PairVideoPreviewActivity) presenter).showTimeProgress("", false);
        }
        if (newState == 1) {
            setMuted2(true);
            // The mode 0 timer task is posted to the main handler and runs 2000 ms after the mute.
            handler.postDelayed(new DeviceTimerTask(this, 0), 2000L);
        }
        if (connection != null) {
            // newState also serves as the callback's mode, so state 2 shares mode 2 with the
            // talk-start callback used by switchMode.
            connection.stopVoiceTalk(new DeviceStatusCallback2(this, newState, (byte) 0));
        }
    }
}
