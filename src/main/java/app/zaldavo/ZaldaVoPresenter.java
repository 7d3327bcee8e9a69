/*
 * Runs a doorbell call screen: it prepares the device controller and stream list, posts an ongoing
 * notification, starts preview or voice talk, answers the bell and tears everything down.
 * showBellNotification creates previewManager and picks the stream. openDevice and startPlayer use
 * that controller without a null check, so showBellNotification has to run first. openDevice
 * publishes the controller to DeviceManager and then goes to startPlayer, which disconnects before
 * connecting; for IoT type 3 it instead queries the device and leaves the next step to
 * DeviceParamsListener. release runs at most once, guarded by isDestroyed, and stops the handler,
 * timers, receiver and talk subscription.
 */
package app.zaldavo;

import notification.NotificationBuilder;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.OooO_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.MscInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cache2.EventReporter;

import app.util.CommonUtils2;
import app.util.StorageManager;

import app.hunting.listener.ActivityMessageCallback;

import app.callback11.AppConfig2;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.ResultCallbackDispatcher;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import app.json.SafeJsonObject;

import tools.DeviceUtils;

import subscribers.EventSubscriber;

public final class ZaldaVoPresenter
{

    /**
     * Image folder from StorageManager, fixed at construction.
     */
    public final String cacheDir;

    public final ZaldaVoActivity contextActivity;

    /**
     * Set once by release; startPlayer returns early once it is set.
     */
    public boolean isDestroyed = false;

    public EventSubscriber talkSession;

    public FenrofenDeviceController previewManager;
    public CameraInfo deviceInfo;
    public String bellInfo;
    public SafeJsonObject bellMsg;

    /**
     * Cleared by resumePreview for type 15 devices, which then skip openDevice there.
     */
    public boolean autoStart = true;
    public boolean keepAlive = false;

    public int reconnectCount = 0;
    /** The audio mode last applied through setAudioMode (0 at the start of a call). */
    public int currentMode = 0;
    public int defaultStreamType = 2;

    /**
     * Start times in milliseconds; 0 means no timing is running, and consumeElapsed resets them to
     * 0 when read.
     */
    public long previewStartTime = 0;
    public long bellStartTime = 0;
    public int retryCount = 0;
    /**
     * Cancelled and nulled by release; a cancelled Timer accepts no new tasks.
     */
    public Timer timeoutTimer = new Timer();
    public Timer pollTimer;
    /**
     * Used as the delay in milliseconds for message 4099 that showBellNotification posts to
     * handler.
     */
    public int notifyTimeout = 40000; // 通知超时 40s
    public RefreshTask pollTask;

    public boolean isPreviewing = false;

    /**
     * Built in the constructor around ActivityMessageCallback with 26; release clears its messages
     * and sets it to null.
     */
    public android.os.Handler handler;

    public final OooO_2 pendingAction = new OooO_2(this, 11);

    public SharedPreferences videoTypePrefs;
    /**
     * Current stream id as text, set by showBellNotification and parsed by startBellPreview.
     */
    public String selectedStreamId;
    public ArrayList videoTypes;

    public ArrayList pendingList;

    public final ZaldaVoActivity hostActivity;

    public String extraInfo = "";

    public LocalBroadcastManager listenerHub;
    /**
     * release unregisters it through listenerHub, so listenerHub has to be set whenever this is.
     */
    public ActionReceiver deviceListener;

    /**
     * Requires previewManager and deviceInfo; only the type 15 check tolerates a null deviceInfo.
     */
    public final void openDevice() {
       if (deviceInfo!=null&&deviceInfo.getDevTypeID()== 15){
            FenrofenDeviceController controller = previewManager;
            // Type 15 devices get a fresh SnapshotListener as render callback; without a player
            // only a warning is logged.
            SnapshotListener renderListener = new SnapshotListener(this);
            CameraPlayer player = controller.cameraPlayer;
            if (player == null) {
                FileLogger.logWarn(controller.tag, "--->setRenderCallback--CameraPlayer is null");
            } else {
                player.setRenderCallback(renderListener);
            }
        }
        previewManager.setCameraInfo(deviceInfo);

        // Publishing the controller lets VoiceRecorder.startTalk reuse the same controller.
        DeviceManager.getInstance().deviceController2 = previewManager;
        // IoT type 3 queries the device first and leaves the next step to DeviceParamsListener;
        // other types start the player directly.
        if (deviceInfo.getIotType() == 3) {
            DeviceManager.getInstance().queryDeviceOnController(previewManager, new DeviceParamsListener(this));
        } else {
            startPlayer();
        }
    }

    /**
     * Both activity fields hold the same instance.
     */
    public ZaldaVoPresenter(ZaldaVoActivity activity){
        this.hostActivity = activity;
        this.contextActivity = activity;

        cacheDir = StorageManager.getInstance().getImageDir();
        handler = new android.os.Handler(new ActivityMessageCallback(this, 26));
    }

    /**
     * Type 6 devices only talk in mode 3 and never start a preview stream; everything else
     * hides the cloud-encrypted banner and previews.
     */
    public static void startBellPreview(ZaldaVoPresenter presenter) {
        ZaldaVoActivity self = presenter.hostActivity;

        // playCallback is a field initialized at construction, so it is set before this static
        // method can run.
        SnapshotListener paramsListener = presenter.playCallback;

        if (presenter.deviceInfo.getDevTypeID() == 6) {
            presenter.previewManager.startVoiceTalk(3, new HandlerMessageCallback(presenter, 1), new UCropEngine());
        } else {
            self.ll_cloud_encrypted.setVisibility(View.GONE);
            int streamID;
            // A null or non-numeric id falls back to stream 1; this happens, for example, when the
            // preferences were missing in showBellNotification.
            try {
                streamID = Integer.parseInt(presenter.selectedStreamId);
            } catch (Exception e) {
                e.printStackTrace();
                streamID = 1;
            }
            // The device query uses the activity's current presenter, not the argument.
            ZaldaVoPresenter activePresenter = self.presenter;
            DeviceManager.getInstance().queryDeviceOnController(activePresenter.previewManager, new DeviceConnectListener(activePresenter));

            if (self.isMultiCamera()) {
                FileLogger.logWarn("ZaldaVo", "isMultiCamera");
                PPSGLSurfaceView[] surfaceViews = self.getPreviewViews();
                ArrayList mscInfos = CameraInfoUtils.parseMscList(presenter.deviceInfo);

                // Entries with vId 3 configure the first view and vId 4 the second, each with its
                // ptz value; other vIds are ignored.
                for (int i = 0; i < mscInfos.size(); i++) {
                    Integer vId = ((MscInfo) mscInfos.get(i)).getVId();
                    Integer ptz2 = ((MscInfo) mscInfos.get(i)).getPtz2();
                    if (vId == 3) {
                        if (surfaceViews[0] != null) {
                            surfaceViews[0].setvId(vId);
                            surfaceViews[0].setPtz(ptz2);
                        }
                    } else if (vId == 4) {
                        if (surfaceViews[1] != null) {
                            surfaceViews[1].setvId(vId);
                            surfaceViews[1].setPtz(ptz2);
                        }
                    }
                }

                // Every view is tagged with its vId, so unmatched views keep the vId they already
                // had.
                for (PPSGLSurfaceView sv : surfaceViews) {
                    sv.setStreamTag(sv.getvId());
                }
                EventReporter.reportDeviceAux3(presenter.deviceInfo.getDeviceID());
                // Starts the answer timer that consumeElapsed reads with action 2.
                presenter.bellStartTime = System.currentTimeMillis();

                presenter.previewManager.startMultiPreview(surfaceViews, streamID, new ZaldaVoListener(presenter, 2), paramsListener);

            } else {
                FileLogger.logWarn("ZaldaVo", "startSinglePreview");
                EventReporter.reportDeviceAux3(presenter.deviceInfo.getDeviceID());
                presenter.bellStartTime = System.currentTimeMillis();
                // Same result listeners as the multi-camera path, but on the activity's single
                // preview view.
                presenter.previewManager.startPreview(self.previewDevice, streamID, new ZaldaVoListener(presenter, 2), paramsListener);
            }

        }
    }

    public final SnapshotListener playCallback = new SnapshotListener(this);

    /**
     * 返回计时时长(单位ms)。计时时长为0表示未计时或者已经返回过计时时长
     *
     * @param action 1,预览计时 2,接听门铃计时
     */
    public static long consumeElapsed(ZaldaVoPresenter session, int action) {
        // Example: a bellStartTime of 1000 and a current time of 4500 return 3500 and reset the
        // start to 0, so a second call returns 0. Any action other than 1 or 2 returns 0.
        if (action == 1) {
            if (session.previewStartTime != 0) {
                long duration = System.currentTimeMillis() - session.previewStartTime;
                session.previewStartTime = 0;
                return duration;
            }
        } else if (action == 2) {
            if (session.bellStartTime != 0) {
                long duration = System.currentTimeMillis() - session.bellStartTime;
                session.bellStartTime = 0;
                return duration;
            }
        }
        return 0;
    }

    public final void showBellNotification() {
        ZaldaVoActivity self = contextActivity;
        // The saved stream id is stored as text, so id 1 becomes "1" for matching against
        // VideoTypeInfo stream ids below.
        videoTypePrefs = self.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        if (videoTypePrefs != null) {
            selectedStreamId = "" + CommonUtils2.getCurrentStreamId(videoTypePrefs, deviceInfo);
        }
        videoTypes = new ArrayList();
        // A bps of 0 or -1 carries no capability bits, so the first two default stream types are
        // used; the default arrays need at least two entries.
        if (deviceInfo.getBps() == 0 || deviceInfo.getBps() == -1) {
            String[] defaultNames = self.getResources().getStringArray(R.array.device_video_type);
            String[] defIds = self.getResources().getStringArray(R.array.device_video_stream_type);
            ArrayList defaults = buildVideoTypes(defaultNames, defIds);
            videoTypes.add(defaults.get(0));
            videoTypes.add(defaults.get(1));
        } else {
            String[] videoTypeId = self.getResources().getStringArray(R.array.device_video_stream_type_cap);
            String[] videoTypeName;
            // Version 23 and above changes only the display names; the ids come from the same
            // capability array.
            if (deviceInfo.getVer() >= 23) {
                videoTypeName = self.getResources().getStringArray(R.array.device_video_type_name);
            } else {
                videoTypeName = self.getResources().getStringArray(R.array.device_video_type_cap);
            }

            ArrayList totalModes = buildVideoTypes(videoTypeName, videoTypeId);

            // 按位解析设备支持的码流类型
            String bitText = CommonUtils2.toBinaryString(deviceInfo.getBps());
            int len = bitText.length();

            // 最后一位不参与判断
            for (int i = bitText.length() - 2; i >= 0; i--) {
                // Example: bitText "1101" has len 4, and i runs 2, 1, 0, skipping the last
                // character. The 1s at i=1 and i=0 add totalModes entries 1 and 2, so the
                // character next to the last maps to entry 0. totalModes needs at least len-1
                // entries.
                String c = String.valueOf(bitText.charAt(i));
                // 表明此种码流类型被定义
                if ((len - i - 2) >= 0) {
                    if (c.equals("1")) {
                        videoTypes.add(totalModes.get(len - i - 2));
                    }
                }
            }

            // 没有解析到码流类型时，添加默认的两种码流类型
            if (videoTypes.size() == 0) {
                String[] defaultNames = self.getResources().getStringArray(R.array.device_video_type);
                String[] defIds = self.getResources().getStringArray(R.array.device_video_stream_type);
                ArrayList defaults = buildVideoTypes(defaultNames, defIds);
                videoTypes.add(defaults.get(0));
                videoTypes.add(defaults.get(1));
            }

        }
        VideoTypeInfo defaultVt = null;
        // The first type whose stream id equals selectedStreamId wins; a null selectedStreamId
        // never matches.
        for (Iterator<VideoTypeInfo> it = videoTypes.iterator(); it.hasNext(); ) {
            VideoTypeInfo videoTypeInfo = it.next();
            if (videoTypeInfo.getStreamId().equals(selectedStreamId)) {
                defaultVt = videoTypeInfo;
                break;
            }
        }

        if (defaultVt == null) {
            if (videoTypes == null || videoTypes.size() == 0) {
                hostActivity.finish();
            }

            // Without a match the first listed type is used.
            defaultVt = (VideoTypeInfo) videoTypes.get(0);
        }

        if (defaultVt != null) {
            defaultVt.getStreamId();
        }

        // Each call creates a new controller; openDevice later publishes it to DeviceManager.
        previewManager = new FenrofenDeviceController();

        CameraPlayer player = previewManager.cameraPlayer;
        if (player != null) {
            // Stream type 0 is set only when the controller already has a player.
            player.setStreamType(0);
        }
        previewManager.setCameraInfo(deviceInfo);
        // 配置音频服务器API
        UserInfo userInfo = DeviceManager.getInstance().getUserInfo();
        // Without a logged-in user the screen closes before any notification or timeout is posted.
        if (userInfo == null) {
            hostActivity.finish();
            return;
        }
        String audioServer = userInfo.getAudioServer();
        if (TextUtils.isEmpty(audioServer)) {
            audioServer = "https://audio.example";
        }
        // Device tp and version are sent only as a pair; if either is empty, both are replaced by
        // "unkown".
        if (!TextUtils.isEmpty(deviceInfo.getTp()) && !TextUtils.isEmpty(deviceInfo.getDeviceVersionID())) {
            previewManager.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), deviceInfo.getTp(), deviceInfo.getDeviceVersionID());
        } else {
            previewManager.setAudioServerInfo(audioServer, String.valueOf(userInfo.getUserID()), "unkown", "unkown");
        }


        FileLogger.logInfo("notification", "产生通知");

        // Tapping the notification reopens ZaldaVoActivity with the same bellInfo.
        Intent versionIntent = new Intent(self, ZaldaVoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bellInfo", bellInfo);
        FileLogger.logError("wwk", "ZaldaVoPresenter createNotification bellInfo");
        versionIntent.putExtras(bundle);
        versionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent intent2 = new Intent(self, BaseBroadcastReceiver.class);
        // Android 12 and later require PendingIntents to declare mutability, so FLAG_IMMUTABLE is
        // added there and 0 is used below.
        int FLAG_IMMUTABLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;
        NotificationBuilder notbd = new NotificationBuilder(self, "107117");
        // FLAG_UPDATE_CURRENT makes a repeat with request code 0 replace the extras of the earlier
        // PendingIntent.
        notbd.contentIntent = PendingIntent.getActivity(self, 0, versionIntent, FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Dismissing the notification sends a broadcast to BaseBroadcastReceiver.
        PendingIntent deleteIntent = PendingIntent.getBroadcast(self, 1, intent2, FLAG_IMMUTABLE);
        Notification notification = notbd.notification;
        notification.deleteIntent = deleteIntent;
        notification.icon = R.mipmap.ic_small_app;
        notbd.setSound(null);

        notbd.contentTitle = NotificationBuilder.limitCharSequenceLength(self.getString(R.string.real_app_name));

        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
        notbd.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        notbd.setLights(0, 0, 0);
        notbd.setSound(null);
        long[] vibrates = new long[1];
        vibrates[0] = 0;  // 0 表示不震动
        notification.vibrate = vibrates;
        notbd.color = self.getColor(R.color.color_main);
        notbd.setPriority(8);
        notbd.contentText = NotificationBuilder.limitCharSequenceLength(self.getString(deviceInfo.getMsgType() == 201 ? R.string.com_return_someone_call_page : R.string.com_return_answer_page));
        notbd.groupKey = "ZaldaVo";
        NotificationManager nm = (NotificationManager) self.getSystemService(Context.NOTIFICATION_SERVICE);
        SafeJsonObject bellMsg = this.bellMsg;
        // The bell message's own notification, keyed by its msgID, is cancelled and replaced by
        // one under the fixed id 288, so repeated calls update a single notification; bellMsg must
        // be set.
        nm.cancel(bellMsg.optInt("msgID"));
        nm.notify(288, notbd.build());

        android.os.Handler timeoutHandler = this.handler;
        if (timeoutHandler != null) {
            // After notifyTimeout ms, 40000 by default, message 4099 reaches the handler; release
            // removes it if the screen closes first.
            timeoutHandler.sendEmptyMessageDelayed(4099, (long) this.notifyTimeout);
        }
    }

    /**
     * Does nothing without a controller; the mode goes to setVoiceTalk with a new ImageLoader(0)
     * as callback.
     */
    public final void setAudioMode(int mode) {
        FenrofenDeviceController controller = previewManager;
        if (controller != null) {
            ImageLoader imageLoader = new ImageLoader(0);
            controller.setVoiceTalk(imageLoader, mode);
        }
    }

    /**
     * Shows loading, then answers the bell call (bell callback request), passing the client id only
     * for a special device with a logged-in user.
     */
    public final void acknowledgeBell() {
        ZaldaVoActivity act = hostActivity;
        act.setAckLoading(true);

        DeviceManager manager = DeviceManager.getInstance();
        String deviceId = deviceInfo.getDeviceID();
        // The message id is sent as its decimal string.
        String msgId = String.valueOf(deviceInfo.getMsgID());
        ResultCallbackDispatcher callback = new ResultCallbackDispatcher(this, 14);
        if (AppConfig2.getInstance().isSpecialDevice() && DeviceManager.getUserInfo() != null) {
            manager.sendBellCallback(DeviceManager.getUserInfo().getClientId(), deviceId, msgId, callback);
            return;
        }
        manager.sendBellCallback((String) null, deviceId, msgId, callback);
    }

    /**
     * Requests the leave-message list for the device and its NVR channel, with
     * ZaldaVoImageListener receiving the result.
     */
    public final void requestDeviceState() {
        DeviceManager.getLeaveMessageList(deviceInfo.getDeviceID(), deviceInfo.getNvrChannelId(), this, new ZaldaVoImageListener(this));
    }

    public final void resumePreview() {
        BaseDeviceInfo cameraInfo = deviceInfo;
        // Type 15 clears autoStart, and nothing here sets it back, so later calls skip openDevice
        // as well.
        if (cameraInfo != null && cameraInfo.getDevTypeID() == 15) {
            autoStart = false;
        }

        if (autoStart) {
            openDevice();
        }
    }

    public final void startPlayer() {
        // After release this returns at once, so late callbacks cannot reconnect.
        if (isDestroyed) {
            return;
        }
        BaseDeviceInfo cameraInfo = this.deviceInfo;
        if (cameraInfo != null) {
            int iotType = cameraInfo.getIotType();
            // IoT type 3 devices also subscribe their SnNum with FenrofenIotManager before
            // connecting.
            if (3 == iotType) {
                ArrayList snList = new ArrayList();
                snList.add(this.deviceInfo.getSnNum());
                FenrofenIotManager.getInstance().addSubscriptions(snList);
            }
        }

        // Any old session is closed first; ZaldaVoListener kind 0 connects on either result.
        this.previewManager.disconnect(new ZaldaVoListener(this, 0));
    }

    public final void release() {
        if (!isDestroyed) {
            isDestroyed = true;

            if (handler != null) {
                // Removing all messages also drops the pending 4099 timeout from
                // showBellNotification.
                handler.removeCallbacksAndMessages((Object) null);
                handler = null;
            }

            // Type 6 devices, which only talk and never preview, are not disconnected here;
            // deviceInfo must be set whenever previewManager is.
            if (previewManager != null && 6 != this.deviceInfo.getDevTypeID()) {
                previewManager.disconnect(new StringResultCallback(this, 0));
            }

            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer = null;
            }
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            if (pollTask != null) {
                pollTask.cancel();
                pollTask = null;
            }

            if (deviceListener != null) {
                listenerHub.unregisterReceiver(deviceListener);
                deviceListener = null;
            }
            if (talkSession != null) {
                DeviceUtils.dispose(talkSession);
                talkSession = null;
            }

        }
    }


    /**
     * 获得预览的分辨率相关
     */
    public static ArrayList buildVideoTypes(String[] videoTypename, String[] videoTypeId) {
        ArrayList vts = new ArrayList();
        // Pairs names and ids by position: names {A,B} with ids {1,2} give A/1 and B/2. The ids
        // array needs at least as many entries as the names array, and a null id becomes the text
        // "null".
        for (int i = 0; i < videoTypename.length; i++) {
            VideoTypeInfo vt = new VideoTypeInfo();
            vt.setStreamId(String.valueOf(videoTypeId[i]));
            vt.setVideoTypeName(videoTypename[i]);
            vts.add(vt);
        }
        return vts;
    }

}
