/*
 * Drives one camera preview tile. The constructor picks the stream types the camera offers and the
 * current stream id, creates a DeviceFragmentHost that holds the player and registers a local
 * broadcast receiver on it, and starts a worker queue. setPlayState is the hub for play-state
 * codes: it updates the spinner, loading text, thumbnail and status views, arms or cancels the
 * connect countdown, and can restart the stream. resumePreview, refreshPreview and onNoConnection
 * restart or reconnect playback through the host, and hidePreview stops it and ends sound and talk
 * sessions. release tears down the worker, player, host and timer, and both release and
 * hidePreview do nothing for read-only controllers.
 */
package app.playback;

import app.text2.MiscUtils;

import app.gesture.ViewGestureListener;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.IotPropertyInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.MultiVideoAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.player.callback.PlayerCallbackHub;

import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.ToastLogUploader;

import app.hunting.listener.TaskRunnable;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.SettingsHelper;
import app.callback11.ReleaseTask;

import app.zaldavo.DelayedTask;

import app.device.CameraInfoUtils;
import app.device.DeviceState;
import app.device.SdkUtils;
import app.device.FileLogger;

import tools.DeviceUtils;
import subscribers.EventSubscriber;

import click.ClickListener;
import playback.ListenerAdapter;

public final class PreviewController {
    /**
     * Source of the surface views in multi-window mode; its videoViews list is searched for the
     * view whose Integer tag equals channelIndex.
     */
    public MultiVideoAdapter viewAdapter;
    public TextView indexView;
    public View loadingView;
    public TextView hintText;
    public ChrysanthemumView loadingIndicator;
    public TextView statusText;
    public ImageView playIcon;
    public LinearLayout overlayLayout;
    public TextView loadingText;
    public ImageView thumbnailView;
    /**
     * True while a sound session is on; hidePreview clears it only when a host exists, then
     * refreshes the host's secure status and stops the mic blink.
     */
    public boolean isSoundPlaying;
    /**
     * True during talk; hidePreview clears it only when a host exists and then calls the host's
     * onPlayerError with 2.
     */
    public boolean isTalking;
    // Whether this slot is recording video (set by MultiVideoActivity when a recording starts and stops).
    public boolean isRecording;
    /**
     * Decides how setPlayState(2) and resumePreview restart the stream: into a view from
     * viewAdapter found by channel tag instead of into glSurfaceView.
     */
    public boolean isMultiWindow;
    /**
     * Taken from the constructor flag; when true the constructor skips all device and worker
     * setup, release and hidePreview return at once, and showStatus only hides the status text.
     */
    public boolean isReadOnly;
    public TextView pageIndicator;
    /**
     * Connect countdown made by startCountdown; each path that leaves the loading state cancels it
     * and sets it to null so the old countdown stops.
     */
    public CountDownTimer timeoutTimer;
    public DeviceFragmentHost playerController;
    public AlphaAnimation blinkAnimation;
    public View micIndicator;
    public TextView micText;
    public LinearLayout micLayout;
    /**
     * This tile's channel; compared with selectedChannel to decide mute and index-view visibility,
     * and with view tags to find its surface.
     */
    public int channelIndex;
    /**
     * Set true only by state 3; states -1, 0, 1, 4, 7, 100 and 101, hidePreview and resumePreview
     * set it false.
     */
    public boolean isPreviewing;
    /**
     * Set by hidePreview and cleared by resumePreview; while set, setPlayState ignores every code,
     * so no state change redraws the tile until resumePreview runs.
     */
    public boolean isStopped;
    public PPSGLSurfaceView glSurfaceView;
    /**
     * Main-looper handler, created lazily in setPlayState and used for the 150 ms delayed panel
     * updates.
     */
    public Handler handler;
    public final Context context;
    public GestureDetector gestureDetector;
    public DeviceEventSink listener;
    public CameraInfo cameraInfo;
    public IotPropertyInfo iotProperty;
    /**
     * Channel currently selected across tiles, 0 by default; updated by updateChannelVisibility
     * and compared with channelIndex in applyStreamSwitch.
     */
    public int selectedChannel;
    /**
     * Current fish-eye state; toggleFishEye reports the old value to the listener before flipping
     * it.
     */
    public boolean isFishEyeOn;
    public float zoomScale;
    public int viewIndex;
    public boolean isFirstLoad;
    public boolean isPending;
    /**
     * Stream id of the chosen video type, "1" by default, replaced in the constructor from
     * preferences and the type list, or set to "HD" when getVst() is 1; findVideoType maps it back
     * to a type whose id is parsed as an int.
     */
    public String currentStreamId;
    public SharedPreferences videoTypePreferences;
    public String dateKey;
    /**
     * Video types offered for this camera, filled in the constructor by one of four rules;
     * findVideoType falls back to its first entry.
     */
    public ArrayList videoTypes;
    /**
     * Maps type name to type; filled only by the capability-mask branch of the constructor, which
     * clears it first.
     */
    public HashMap videoTypeMap;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public final DelayedTask refreshTask;
    /**
     * One-slot array handed to restartPreview; slot 0 holds the surface found for this channel and
     * keeps its old value (null at first) when no view matches.
     */
    public final PPSGLSurfaceView[] surfaceViews;
    /**
     * Worker queue created only for non-read-only controllers; release empties it, sets its paused
     * flag and quits its looper.
     */
    public TaskQueueHandler workerThread;
    public final ViewGestureListener retryTask;
    /**
     * Starts at 1 and is set back to 1 by each startCountdown.
     */
    public int loadingState;

    /**
     * z marks read-only: when true, or when cameraInfo is null, no host, receiver or video types
     * are created; the worker queue is still made whenever z is false. activity must be an
     * Activity, since isActivityFinishing casts context to one.
     */
    public PreviewController(FragmentActivity activity, boolean z, CameraInfo cameraInfo, PPSGLSurfaceView pPSGLSurfaceView) {
        super();
        this.isReadOnly = false;
        this.isMultiWindow = false;
        this.selectedChannel = 0;
        this.isFishEyeOn = false;
        this.zoomScale = 1.0f;
        this.isPending = false;
        this.currentStreamId = "1";
        this.refreshTask = new DelayedTask(this, 2);
        this.isFirstLoad = true;
        this.surfaceViews = new PPSGLSurfaceView[1];
        new TaskRunnable(this, 23);
        this.retryTask = new ViewGestureListener(this, 19);
        this.loadingState = 1;
        this.isReadOnly = z;
        this.context = activity;
        this.cameraInfo = cameraInfo;
        this.glSurfaceView = pPSGLSurfaceView;
        if (cameraInfo != null && !z) {
            cameraInfo.getDevTypeID();
            if (this.cameraInfo.getVer() >= 6) {
                this.cameraInfo.getPwm();
            }
            if (this.cameraInfo.getProtocolVersion() >= 4 && this.cameraInfo.getVer() >= 15) {
                int spp = this.cameraInfo.getSpp();
                if (spp != -1) {
                    int pushFlag = spp & 1;
                }
            }
            if (this.iotProperty == null) {
                this.iotProperty = new IotPropertyInfo();
            }
            this.dateKey = "";
            if (!TextUtils.isEmpty("")) {
                String replace = "".replace(" ", "").replace("-", "").replace(":", "");
                this.year = SettingsHelper.parseIntRange(0, 4, replace);
                this.month = SettingsHelper.parseIntRange(4, 6, replace);
                this.day = SettingsHelper.parseIntRange(6, 8, replace);
                this.hour = SettingsHelper.parseIntRange(8, 10, replace);
                this.minute = SettingsHelper.parseIntRange(10, 12, replace);
                this.second = SettingsHelper.parseIntRange(12, 14, replace);
            } else {
                // Calendar months run from 0, so 1 is added: March is read as 2 and stored as 3.
                Calendar instance = Calendar.getInstance();
                this.year = instance.get(1);
                this.month = instance.get(2) + 1;
                this.day = instance.get(5);
            }
            activity.getSharedPreferences("SOUNDINFOS", 0);
            // The host gets this controller and the activity, and plays into the same surface view
            // this tile was given.
            this.playerController = new DeviceFragmentHost(this, activity);
            this.playerController.playbackView = this.glSurfaceView;
            if (ConfigUtils.getCloudStorageEnable(activity) == 1) {
                if (CameraInfoUtils.hasCloudStorage(this.cameraInfo)) {
                    if (!TextUtils.isEmpty(this.dateKey)) {
                        this.dateKey = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", Integer.valueOf(this.year), Integer.valueOf(this.month), Integer.valueOf(this.day), Integer.valueOf(this.hour), Integer.valueOf(this.minute), Integer.valueOf(this.second));
                    }
                }
            }
            // A local receiver for the property-refresh action is registered through the host's
            // taskHolder and broadcastHelper fields; release unregisters it through the same two
            // fields.
            DeviceFragmentHost controller = this.playerController;
            controller.taskHolder = new ListenerAdapter(controller, 1);
            IntentFilter intentFilter = MiscUtils.intentFilterForAction("fenrofen.device.refresh.property");
            controller.broadcastHelper = LocalBroadcastManager.getInstance(controller.context);
            controller.broadcastHelper.registerReceiver(controller.taskHolder, intentFilter);
            if (this.cameraInfo != null) {
                this.cameraInfo.getDevTypeID();
            }
            this.videoTypeMap = new HashMap();
            this.videoTypes = new ArrayList();
            // Video types: getVst() of 1 gives one HD entry with stream id "0"; a non-empty
            // getBps2() builds the list from that JSON; getBps() of 0 or -1 takes the first two
            // default types; any other getBps() is read as a capability mask below.
            if (this.cameraInfo.getVst() == 1) {
                VideoTypeInfo videoTypeInfo = new VideoTypeInfo();
                videoTypeInfo.setStreamId("0");
                videoTypeInfo.setVideoTypeName(activity.getString(R.string.device_preview_hd));
                this.videoTypes.add(videoTypeInfo);
            } else if (!TextUtils.isEmpty(this.cameraInfo.getBps2())) {
                String[] stringArray = activity.getResources().getStringArray(R.array.device_video_type_name_bps2);
                String[] stringArray2 = activity.getResources().getStringArray(R.array.device_video_stream_id_bps2);
                ArrayList<VideoTypeInfo> videoTypes = CommonUtils2.buildVideoTypesFromJson(activity, stringArray, stringArray2, this.cameraInfo.getBps2(), this.cameraInfo, false);
                this.videoTypes = videoTypes;
            } else if (this.cameraInfo.getBps() == 0 || this.cameraInfo.getBps() == -1) {
                // Only the first two pairs are used, so the default arrays must hold at least two
                // entries.
                ArrayList buildVideoTypes = buildVideoTypes(activity.getResources().getStringArray(R.array.device_video_type), activity.getResources().getStringArray(R.array.device_video_stream_type));
                this.videoTypes.add((VideoTypeInfo) buildVideoTypes.get(0));
                this.videoTypes.add((VideoTypeInfo) buildVideoTypes.get(1));
            } else {
                String[] stringArray3 = activity.getResources().getStringArray(R.array.device_video_type_cap);
                String[] stringArray4 = activity.getResources().getStringArray(R.array.device_video_stream_type_cap);
                ArrayList buildVideoTypes2 = buildVideoTypes(stringArray3, stringArray4);
                String binaryString = CommonUtils2.toBinaryString(this.cameraInfo.getBps());
                int length = binaryString.length();
                this.videoTypeMap.clear();
                // each set bit of the capability mask (read from the low end) enables the matching stream type
                for (int length2 = binaryString.length() - 2; length2 >= 0; length2--) {
                    // Worked example: for the string "110" the length is 3; the loop reads index 1
                    // as type 0 and index 0 as type 1, both '1', so types 0 and 1 are added. The
                    // last character is never read, and a character at position p counted from the
                    // end (0 for the last) picks type p minus one.
                    int i = (length - length2) - 2;
                    if (i >= 0 && String.valueOf(binaryString.charAt(length2)).equals("1")) {
                        VideoTypeInfo videoTypeInfo2 = (VideoTypeInfo) buildVideoTypes2.get(i);
                        this.videoTypes.add(videoTypeInfo2);
                        this.videoTypeMap.put(videoTypeInfo2.getVideoTypeName(), videoTypeInfo2);
                    }
                }
                // A mask with no usable set bit falls back to the same two default types.
                if (this.videoTypes.size() == 0) {
                    ArrayList buildVideoTypes3 = buildVideoTypes(activity.getResources().getStringArray(R.array.device_video_type), activity.getResources().getStringArray(R.array.device_video_stream_type));
                    this.videoTypes.add((VideoTypeInfo) buildVideoTypes3.get(0));
                    this.videoTypes.add((VideoTypeInfo) buildVideoTypes3.get(1));
                }
            }
            String str = this.currentStreamId;
            this.videoTypePreferences = activity.getSharedPreferences("videoType_Preference", 0);
            if (this.videoTypePreferences != null) {
                this.currentStreamId = "" + CommonUtils2.getCurrentStreamId(this.videoTypePreferences, this.cameraInfo);
            }
            VideoTypeInfo videoTypeInfoFindVideoType = findVideoType(str);
            if (videoTypeInfoFindVideoType != null) {
                this.currentStreamId = videoTypeInfoFindVideoType.getStreamId();
            }
            BaseDeviceInfo baseDeviceInfo = this.cameraInfo;
            // When getVst() is 1 the id ends as "HD"; resumePreview and setPlayState(2) then find
            // no type with that id, fall back to the single entry and parse its "0", so stream 0
            // is requested.
            if (baseDeviceInfo != null && baseDeviceInfo.getVst() == 1) {
                this.currentStreamId = "HD";
            }
        }
        if (!z) {
            this.workerThread = TaskQueueHandler.create();
        }
    }

    /**
     * Pairs names with stream ids by index; strArr2 must be at least as long as strArr or an index
     * exception is thrown.
     */
    public static ArrayList buildVideoTypes(String[] strArr, String[] strArr2) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < strArr.length; i++) {
            VideoTypeInfo videoTypeInfo = new VideoTypeInfo();
            videoTypeInfo.setStreamId(String.valueOf(strArr2[i]));
            videoTypeInfo.setVideoTypeName(strArr[i]);
            arrayList.add(videoTypeInfo);
        }
        return arrayList;
    }

    /**
     * Calls the host's resumePlayback when a host exists, and does nothing otherwise.
     */
    public final void stopStream() {
        DeviceFragmentHost deviceController2 = this.playerController;
        if (deviceController2 != null) {
            deviceController2.resumePlayback();
        }
    }

    /**
     * Returns the host's player, or null when no host was created (read-only or no camera) or the
     * host holds no player.
     */
    public final FenrofenDeviceController getPlayer() {
        DeviceFragmentHost deviceController2 = this.playerController;
        if (deviceController2 != null) {
            return deviceController2.playerHolder;
        }
        return null;
    }

    /**
     * Returns the type whose stream id equals str, else the first type, and null only when the
     * list is null or empty; a null str also gives the first type, since equals(null) is false.
     */
    public final VideoTypeInfo findVideoType(String str) {
        ArrayList arrayList = this.videoTypes;
        if (arrayList != null && arrayList.size() != 0) {
            Iterator it = this.videoTypes.iterator();
            while (it.hasNext()) {
                VideoTypeInfo videoTypeInfo = (VideoTypeInfo) it.next();
                if (videoTypeInfo.getStreamId().equals(str)) {
                    return videoTypeInfo;
                }
            }
            return (VideoTypeInfo) this.videoTypes.get(0);
        }
        return null;
    }

    /**
     * listener must be set before this is called, as it is used without a null check. Turning on
     * uses the parsed fish-eye parameters only when the camera has a non-empty getFey();
     * otherwise, and when turning off, the view is switched back to normal.
     */
    public final void toggleFishEye() {
        this.listener.switchMode(this.channelIndex, this.isFishEyeOn);
        this.isFishEyeOn = !this.isFishEyeOn;
        if (this.isFishEyeOn) {
            BaseDeviceInfo baseDeviceInfo = this.cameraInfo;
            if (baseDeviceInfo == null || TextUtils.isEmpty(baseDeviceInfo.getFey())) {
                this.glSurfaceView.switchFishEye(false, null);
                return;
            } else {
                this.glSurfaceView.switchFishEye(true, CameraInfoUtils.parseFishEyeParams(this.cameraInfo));
                return;
            }
        }
        this.glSurfaceView.switchFishEye(false, null);
    }

    /**
     * Order: the worker queue is emptied, paused and its looper quit first, then the player's
     * preview is stopped with a release callback, then the host is marked stopped and its handler,
     * timer executor, receiver and subscription are released; the overlay views and countdown go
     * last.
     */
    public final void release() {
        if (!this.isReadOnly) {
            TaskQueueHandler taskQueueHandler = this.workerThread;
            if (taskQueueHandler != null) {
                taskQueueHandler.removeCallbacksAndMessages(null);
                taskQueueHandler.paused = true;
                Looper looper = taskQueueHandler.getLooper();
                if (looper != null) {
                    looper.quit();
                }
            }
            if (!this.isReadOnly && this.playerController != null && getPlayer() != null) {
                getPlayer().stopPreview(new ReleaseTask(this, 18));
            }
            DeviceFragmentHost deviceController2 = this.playerController;
            if (deviceController2 != null) {
                deviceController2.stopped = true;
                deviceController2.handler.removeCallbacksAndMessages(null);
                ExecutorService executorService = deviceController2.timerExecutor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    deviceController2.timerExecutor = null;
                }
                deviceController2.broadcastHelper.unregisterReceiver(deviceController2.taskHolder);
                EventSubscriber eventSubscriber = deviceController2.subscription;
                if (eventSubscriber != null && !eventSubscriber.isDisposed()) {
                    DeviceUtils.dispose(deviceController2.subscription);
                }
            }
            LinearLayout linearLayout = this.overlayLayout;
            if (linearLayout != null) {
                linearLayout.removeAllViews();
            }
            PPSGLSurfaceView pPSGLSurfaceView = this.glSurfaceView;
            if (pPSGLSurfaceView != null && pPSGLSurfaceView.getRender() != null) {
                this.glSurfaceView = null;
            }
            if (this.timeoutTimer != null) {
                this.timeoutTimer.cancel();
                this.timeoutTimer = null;
            }
        }
    }

    /**
     * Casts context to Activity; the constructor's FragmentActivity argument meets this, and a
     * context of another kind would throw.
     */
    public final boolean isActivityFinishing() {
        return ((Activity) this.context).isFinishing();
    }

    /**
     * Sets isStopped, after which setPlayState ignores codes until resumePreview clears it. Host
     * and player previews are stopped unless the context is a finishing BaseActivity; an active
     * sound or talk session is ended and reported to the listener.
     */
    public final void hidePreview() {
        if (!this.isReadOnly) {
            if (this.timeoutTimer != null) {
                this.timeoutTimer.cancel();
                this.timeoutTimer = null;
            }
            this.loadingIndicator.stopAnimation();
            this.loadingIndicator.setVisibility(8);
            this.loadingText.setVisibility(8);
            this.hintText.setVisibility(8);
            this.thumbnailView.setVisibility(8);
            this.isStopped = true;
            this.isPreviewing = false;
            Context context = this.context;
            if (!(context instanceof BaseActivity) || !((BaseActivity) context).isFinishing()) {
                DeviceFragmentHost deviceController2 = this.playerController;
                if (deviceController2 != null) {
                    deviceController2.stopPreview(0);
                    FenrofenDeviceController deviceController = this.playerController.playerHolder;
                    if (deviceController != null) {
                        deviceController.stopPreview(new PlayerCallbackHub(28));
                    }
                }
            }
            // The flags are cleared only when a host exists, so without one they stay set and the
            // listener is told again on the next call.
            if (this.isSoundPlaying) {
                DeviceEventSink deviceEventSink = this.listener;
                if (deviceEventSink != null) {
                    deviceEventSink.onBusyEnded();
                }
                DeviceFragmentHost deviceController2 = this.playerController;
                if (deviceController2 != null) {
                    this.isSoundPlaying = false;
                    deviceController2.refreshSecureStatus();
                    toggleMicAnimation(false);
                }
            }
            if (this.isTalking) {
                DeviceEventSink deviceEventSink = this.listener;
                if (deviceEventSink != null) {
                    deviceEventSink.onSelectionEnded();
                }
                DeviceFragmentHost deviceController2 = this.playerController;
                if (deviceController2 != null) {
                    this.isTalking = false;
                    deviceController2.onPlayerError(2);
                }
            }
        }
    }

    /**
     * Does nothing while pageIndicator is visible. Without a player, or with one that has no
     * cameraPlayer, shows state 8 and starts playback from scratch; otherwise shows state 8 and
     * stops the current preview with a PreviewCallback2 callback.
     */
    public final void refreshPreview() {
        if (this.pageIndicator.getVisibility() != 0) {
            DeviceFragmentHost deviceController2 = this.playerController;
            if (deviceController2 != null) {
                // State changes here go through the host's deviceState field.
                PreviewController previewController = deviceController2.deviceState;
                FenrofenDeviceController deviceController = deviceController2.playerHolder;
                if (deviceController == null || deviceController.cameraPlayer == null) {
                    previewController.setPlayState(8);
                    CameraInfo cameraInfo = previewController.cameraInfo;
                    deviceController2.startPlayback(cameraInfo);
                    return;
                }
                previewController.setPlayState(8);
                deviceController2.playerHolder.stopPreview(new PreviewCallback2(deviceController2, 2, (byte) 0));
            }
        }
    }

    // The preview cannot restart without a live connection: shows reconnecting and connects anew
    public final void onNoConnection() {
        setPlayState(8);
        if (this.playerController != null) {
            this.playerController.startPlayback(this.cameraInfo);
        }
    }

    /**
     * Cancels the countdown, clears isStopped so setPlayState works again and hides pageIndicator,
     * then restarts: in multi-window mode into the view tagged with channelIndex, else only after
     * the host-side checks below pass.
     */
    public final void resumePreview() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
        this.isPreviewing = false;
        this.isStopped = false;
        this.pageIndicator.setVisibility(8);
        if (this.playerController != null) {
            int streamId = 0;
            VideoTypeInfo videoTypeInfoFindVideoType = findVideoType(this.currentStreamId);
            int streamId2 = videoTypeInfoFindVideoType != null ? Integer.parseInt(videoTypeInfoFindVideoType.getStreamId()) : 0;
            if (this.isMultiWindow) {
                ArrayList arrayList = this.viewAdapter.videoViews;
                int i = this.viewIndex;
                PPSGLSurfaceView[] pPSGLSurfaceViewArr = this.surfaceViews;
                if (i == 0) {
                    while (streamId < arrayList.size()) {
                        // View tags must be Integers; a missing tag or a tag of another type
                        // throws here.
                        if (this.channelIndex == ((Integer) ((PPSGLSurfaceView) arrayList.get(streamId)).getTag()).intValue()) {
                            pPSGLSurfaceViewArr[0] = (PPSGLSurfaceView) arrayList.get(streamId);
                            break;
                        }
                        streamId++;
                    }
                    this.playerController.restartPreview(pPSGLSurfaceViewArr, streamId2, this.viewIndex);
                    return;
                }
                while (streamId < arrayList.size()) {
                    if (this.channelIndex == ((Integer) ((PPSGLSurfaceView) arrayList.get(streamId)).getTag()).intValue()) {
                        pPSGLSurfaceViewArr[0] = (PPSGLSurfaceView) arrayList.get(streamId);
                        break;
                    }
                    streamId++;
                }
                this.playerController.restartPreview(pPSGLSurfaceViewArr, streamId2, this.viewIndex);
                return;
            }
            DeviceFragmentHost deviceController2 = this.playerController;
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(streamId2, "deviceController-videoId onResumePreview= ", deviceController2.tag);
            PreviewController previewController = deviceController2.deviceState;
            CameraInfo cameraInfo = previewController.cameraInfo;
            // An expired 4G camera gets no restart and no state change.
            if (cameraInfo == null || !cameraInfo.is4gExpire()) {
                BaseDeviceInfo baseDeviceInfo = previewController.cameraInfo;
                if (baseDeviceInfo != null) {
                    DeviceState deviceState = DeviceState.INSTANCE;
                    String snNum = baseDeviceInfo.getSnNum();
                    // A cached value of 2 for the formatted serial number shows state 101; a
                    // serial number not in the cache counts as 0 and goes on.
                    if ((deviceState.cache.containsKey(SdkUtils.formatDeviceId(snNum)) ? (Integer) deviceState.cache.get(SdkUtils.formatDeviceId(snNum)) : Integer.valueOf(0)).intValue() == 2) {
                        previewController.setPlayState(101);
                        return;
                    }
                }
                // For NVR devices a channel status of 0 or less shows state 100 and a status of 2
                // shows state 101; other statuses go on to start.
                if (CameraInfoUtils.isNvrDevice(previewController.cameraInfo)) {
                    if (previewController.cameraInfo.getNvrChannelStatus() <= 0) {
                        previewController.setPlayState(100);
                        return;
                    } else if (previewController.cameraInfo.getNvrChannelStatus() == 2) {
                        previewController.setPlayState(101);
                        return;
                    }
                }
                // State 0 shows the spinner and a 100 s countdown before the player is started.
                previewController.setPlayState(0);
                FenrofenDeviceController deviceController = deviceController2.playerHolder;
                if (deviceController != null) {
                    // A released player cannot restart, so the tile connects anew (stopStream:
                    // the host's resumePlayback). The same happens when there is no player at all.
                    if (deviceController.isReleased()) {
                        previewController.stopStream();
                        return;
                    } else {
                        deviceController2.startPreview(deviceController2.playbackView, streamId2);
                        return;
                    }
                }
                previewController.stopStream();
            }
        }
    }

    /**
     * Skipped while the activity is finishing. Unmutes only the selected channel's tile and only
     * while isFirstLoad is true; every other tile is muted. playerController must not be null
     * here, as it is used unchecked.
     */
    public final void applyStreamSwitch() {
        if (!isActivityFinishing()) {
            if (this.channelIndex == this.selectedChannel && this.isFirstLoad) {
                this.playerController.setMute(false);
            } else {
                this.playerController.setMute(true);
            }
            DeviceEventSink deviceEventSink = this.listener;
            if (deviceEventSink != null) {
                deviceEventSink.onPreviewStarted(this.channelIndex);
            }
        }
    }

    /**
     * Records i as the selected channel and shows indexView only on the tile whose channelIndex
     * equals i; other tiles hide it but keep its space.
     */
    public final void updateChannelVisibility(int i) {
        this.selectedChannel = i;
        View view = this.indexView;
        if (view != null) {
            if (this.channelIndex != i) {
                view.setVisibility(4);
            } else {
                view.setVisibility(0);
            }
        }
    }

    /**
     * The mic icon is set only when z is true and the indicator was gone, that is, on the switch
     * from hidden to shown; z false hides the indicator.
     */
    public final void setMicText(String str, boolean z) {
        this.micText.setText(str);
        if (this.micIndicator.getVisibility() == 8 && z) {
            this.micText.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.ic_mic), null, null, null);
        }
        if (z) {
            if (this.micIndicator.getVisibility() == 8) {
                this.micIndicator.setVisibility(0);
            }
        } else if (this.micIndicator.getVisibility() == 0) {
            this.micIndicator.setVisibility(8);
        }
    }

    /**
     * Codes 6 to 10 pick the status text, and 10 also makes it clickable; any other code keeps the
     * old text but still shows it. The loading UI is then hidden, the play icon shown and the
     * listener told the preview stopped.
     */
    public final void showStatus(int i) {
        if (this.isReadOnly) {
            this.statusText.setVisibility(4);
            return;
        }
        TextView textView = this.statusText;
        if (textView != null) {
            if (i == 6) {
                textView.setText(R.string.device_setting_sleepmode_lens_Off_time);
            } else if (i == 7) {
                textView.setText(R.string.device_setting_sleepmode_lens_Off_geog);
            } else if (i == 8) {
                textView.setText(R.string.device_preview_sleep);
            } else if (i == 9) {
                textView.setText(R.string.toast_device_offline);
            } else if (i == 10) {
                textView.setText(R.string.device_setting_video_encryption_enter_pwd);
                this.statusText.setOnClickListener(new ClickListener(this, 5));
            }
            this.statusText.setVisibility(0);
        }
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
        this.thumbnailView.setVisibility(8);
        this.loadingIndicator.stopAnimation();
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
            this.timeoutTimer = null;
        }
        this.loadingIndicator.setVisibility(8);
        this.loadingText.setVisibility(8);
        this.hintText.setVisibility(8);
        this.playIcon.setVisibility(0);
        if (this.listener != null) {
            this.listener.onPreviewStopped(this.channelIndex);
        }
    }

    public final void logEvent(String str) {
        ToastLogUploader.getInstance().sendToastMessage(1, str);
    }

    /**
     * Turning on shows micLayout and blinks it: alpha goes from 1 to 0 in 300 ms, repeating
     * forever in reverse mode so it fades back in. The animation is built once and reused.
     */
    public final void toggleMicAnimation(boolean z) {
        if (z) {
            this.micLayout.setVisibility(0);
            if (this.blinkAnimation == null) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                this.blinkAnimation = alphaAnimation;
                alphaAnimation.setDuration(300L);
                this.blinkAnimation.setRepeatCount(-1);
                this.blinkAnimation.setRepeatMode(2);
            }
            this.micLayout.startAnimation(this.blinkAnimation);
        } else {
            this.micLayout.setVisibility(8);
            this.micLayout.clearAnimation();
        }
    }

    /**
     * Skipped while a BaseActivity context is finishing. Stops the host's preview, logs the
     * channel, then sets pageIndicator gone and visible again, leaving it visible; refreshPreview
     * does nothing while it stays visible.
     */
    public final void refreshPageIndicator() {
        Context context = this.context;
        if ((context instanceof BaseActivity) && ((BaseActivity) context).isFinishing()) {
            return;
        }
        if (this.playerController != null) {
            this.playerController.stopPreview(0);
        }
        FileLogger.logError("pvlog", "index = " + this.channelIndex + " ");
        this.pageIndicator.setVisibility(8);
        this.pageIndicator.setVisibility(0);
    }

    /**
     * z true (used by state 8) gives a 30 000 ms countdown, false (state 0) gives 100 000 ms.
     * Callers cancel any earlier timer first, because this overwrites timeoutTimer without
     * cancelling it.
     */
    public final void startCountdown(boolean z) {
        this.loadingState = 1;
        this.loadingText.setVisibility(0);
        long j = z ? 30000L : 100000L;
        this.timeoutTimer = new ConnectCountdownTimer(this, j, z).start();
    }

    /**
     * Ignored while the activity is finishing or isStopped is set. Codes handled are -1, 0, 1, 2,
     * 3, 4, 7, 8, 100 and 101; any other code does nothing.
     */
    public final void setPlayState(int i) {
        if (!isActivityFinishing() && !this.isStopped) {
            if (this.handler == null) {
                this.handler = new Handler(Looper.getMainLooper());
            }
            Context context = this.context;
            if (i != -1) {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                // State 4 hides all loading views and the thumbnail without
                                // showing any text.
                                if (i == 4) {
                                    if (this.timeoutTimer != null) {
                                        this.timeoutTimer.cancel();
                                        this.timeoutTimer = null;
                                    }
                                    this.loadingIndicator.setVisibility(8);
                                    this.loadingText.setVisibility(8);
                                    this.hintText.setVisibility(8);
                                    this.loadingIndicator.stopAnimation();
                                    this.thumbnailView.setVisibility(8);
                                    this.isPreviewing = false;
                                    return;
                                }
                                // State 7 clears the loading views like state 4, then shows the
                                // offline text in loadingText.
                                if (i == 7) {
                                    if (this.timeoutTimer != null) {
                                        this.timeoutTimer.cancel();
                                        this.timeoutTimer = null;
                                    }
                                    this.loadingIndicator.setVisibility(8);
                                    this.loadingText.setVisibility(8);
                                    this.hintText.setVisibility(8);
                                    this.loadingIndicator.stopAnimation();
                                    this.thumbnailView.setVisibility(8);
                                    this.isPreviewing = false;
                                    this.loadingText.setVisibility(0);
                                    this.loadingText.setText(context.getString(R.string.toast_device_offline));
                                    return;
                                }
                                // State 8 restarts the spinner with the 30 s countdown and hides
                                // statusText while keeping its space.
                                if (i == 8) {
                                    if (this.timeoutTimer != null) {
                                        this.timeoutTimer.cancel();
                                        this.timeoutTimer = null;
                                    }
                                    this.loadingIndicator.stopAnimation();
                                    this.thumbnailView.setVisibility(8);
                                    this.statusText.setVisibility(4);
                                    this.loadingIndicator.setVisibility(0);
                                    this.loadingIndicator.startAnimation();
                                    startCountdown(true);
                                    return;
                                }
                                // States 100 and 101 differ only in the statusText message:
                                // device_null or the offline text.
                                if (i == 100) {
                                    if (this.timeoutTimer != null) {
                                        this.timeoutTimer.cancel();
                                        this.timeoutTimer = null;
                                    }
                                    this.loadingIndicator.setVisibility(8);
                                    this.loadingText.setVisibility(8);
                                    this.hintText.setVisibility(8);
                                    this.loadingIndicator.stopAnimation();
                                    this.thumbnailView.setVisibility(8);
                                    this.isPreviewing = false;
                                    this.statusText.setVisibility(0);
                                    this.statusText.setText(context.getString(R.string.device_null));
                                    return;
                                }
                                if (i == 101) {
                                    if (this.timeoutTimer != null) {
                                        this.timeoutTimer.cancel();
                                        this.timeoutTimer = null;
                                    }
                                    this.loadingIndicator.setVisibility(8);
                                    this.loadingText.setVisibility(8);
                                    this.hintText.setVisibility(8);
                                    this.loadingIndicator.stopAnimation();
                                    this.thumbnailView.setVisibility(8);
                                    this.isPreviewing = false;
                                    this.statusText.setVisibility(0);
                                    this.statusText.setText(context.getString(R.string.toast_device_offline));
                                    return;
                                }
                                return;
                            }
                            // State 3 shows loading at 100%, hides the panel after 150 ms, hides
                            // the play icon, marks the tile previewing and sets mute through
                            // applyStreamSwitch.
                            if (this.timeoutTimer != null) {
                                this.timeoutTimer.cancel();
                                this.timeoutTimer = null;
                            }
                            this.thumbnailView.setVisibility(8);
                            this.loadingIndicator.stopAnimation();
                            this.loadingText.setText(context.getString(R.string.com_device_loading) + " 100%");
                            if (this.timeoutTimer != null) {
                                this.timeoutTimer.cancel();
                                this.timeoutTimer = null;
                            }
                            this.handler.postDelayed(new PanelVisibilityUpdater(this, 2), 150L);
                            this.playIcon.setVisibility(8);
                            this.isPreviewing = true;
                            applyStreamSwitch();
                            return;
                        }
                        if (this.isStopped) {
                            return;
                        }
                        // State 2 restarts the stream of the current type: in multi-window mode
                        // the same way resumePreview does, otherwise into glSurfaceView.
                        VideoTypeInfo videoTypeInfoFindVideoType = findVideoType(this.currentStreamId);
                        int streamId = videoTypeInfoFindVideoType != null ? Integer.parseInt(videoTypeInfoFindVideoType.getStreamId()) : 0;
                        DeviceFragmentHost deviceController2 = this.playerController;
                        if (deviceController2 != null) {
                            if (this.isMultiWindow) {
                                ArrayList arrayList = this.viewAdapter.videoViews;
                                int i2 = this.viewIndex;
                                PPSGLSurfaceView[] pPSGLSurfaceViewArr = this.surfaceViews;
                                if (i2 == 0) {
                                    for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                        if (this.channelIndex == ((Integer) ((PPSGLSurfaceView) arrayList.get(i3)).getTag()).intValue()) {
                                            pPSGLSurfaceViewArr[0] = (PPSGLSurfaceView) arrayList.get(i3);
                                            break;
                                        }
                                    }
                                    this.playerController.restartPreview(pPSGLSurfaceViewArr, streamId, this.viewIndex);
                                    return;
                                }
                                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                    if (this.channelIndex == ((Integer) ((PPSGLSurfaceView) arrayList.get(i4)).getTag()).intValue()) {
                                        pPSGLSurfaceViewArr[0] = (PPSGLSurfaceView) arrayList.get(i4);
                                        break;
                                    }
                                }
                                this.playerController.restartPreview(pPSGLSurfaceViewArr, streamId, this.viewIndex);
                                return;
                            }
                            deviceController2.startPreview(this.glSurfaceView, streamId);
                            return;
                        }
                        return;
                    }
                    // State 1 hides the panel after 150 ms and clears isPreviewing.
                    if (this.timeoutTimer != null) {
                        this.timeoutTimer.cancel();
                        this.timeoutTimer = null;
                    }
                    this.handler.postDelayed(new PanelVisibilityUpdater(this, 1), 150L);
                    this.isPreviewing = false;
                    return;
                }
                // State 0 shows the spinner with the 100 s countdown; while the host is
                // reconnecting, hintText replaces loadingText. playerController must not be null
                // here.
                if (this.timeoutTimer != null) {
                    this.timeoutTimer.cancel();
                    this.timeoutTimer = null;
                }
                this.loadingIndicator.stopAnimation();
                this.thumbnailView.setVisibility(8);
                this.statusText.setVisibility(4);
                this.loadingIndicator.setVisibility(0);
                this.loadingIndicator.startAnimation();
                startCountdown(false);
                if (this.playerController.reconnecting) {
                    this.loadingText.setVisibility(8);
                    this.hintText.setVisibility(0);
                }
                this.isPreviewing = false;
            } else {
                // State -1 hides the panel like state 1 and also calls the listener's
                // onTalkFinished for this channel unless the activity is finishing.
                if (this.timeoutTimer != null) {
                    this.timeoutTimer.cancel();
                    this.timeoutTimer = null;
                }
                this.handler.postDelayed(new PanelVisibilityUpdater(this, 0), 150L);
                this.isPreviewing = false;
                if (!isActivityFinishing() && this.listener != null) {
                    this.listener.onTalkFinished(this.channelIndex);
                }
            }
        }
    }
}
