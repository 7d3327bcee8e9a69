/*
 * Drives a doorbell call screen: it parses the incoming bell JSON into camera info, posts an
 * ongoing notification and arms a ring timeout, then connects to the device, answers, previews
 * video, opens two-way talk and sends voice mail through the SDK controller. Connection, preview
 * and talk callbacks and timer ticks report their results by posting message ids to one Handler,
 * whose callback updates the view on that handler's looper thread. Answering and connecting can
 * finish in either order, and the isAccept and isConnect flags let whichever comes second start
 * the preview. onDestroy nulls the handler, which most callbacks check so they can drop late
 * results, and it releases the timers, receivers, the subscription and the connection.
 */
package com.dormelin.weeye.presenter.device;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IGetVoiceMailListCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceTalkVolumeListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONException;

/**
 * Implements the contract's presenter; the injected view is the target of every UI update and also
 * supplies the Android Context.
 */
public class ZaldaVoPresenter implements ZaldaVoContract.Presenter {

    /**
     * The injected view; when it is a Context it also becomes the context field.
     */
    private ZaldaVoContract.View view;

    /**
     * Re-posts the doorbell notification when it receives the "notification_cancelled" action;
     * createNotification builds the delete PendingIntent that targets this class explicitly.
     */
    class NotificationRemoveReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("notification_cancelled")) {
                createNotification();
            }
        }
    }


    public CameraInfo getBellInfo() {
        return bellInfo;
    }

    /**
     * connectOtherBell reconnects with whatever this field holds, so a different bell is selected
     * by setting it before calling that method.
     */
    public void setBellInfo(CameraInfo bellInfo) {
        this.bellInfo = bellInfo;
    }

    public BaseJSONObject getBellJsonInfo() {
        return bellJsonInfo;
    }

    /**
     * Created in the constructor on the constructing thread's looper and set to null in onDestroy;
     * callbacks test it for null so they skip work after destroy.
     */
    private Handler handler;
    /**
     * Created in initVideoData, so it stays null until initData runs with a bundle; connectIPC
     * also hands it to FenrofenUser.
     */
    private FenrofenDeviceController deviceController;
    /**
     * Parsed from the bundle's bellInfo JSON; most methods dereference it without a null check.
     */
    private CameraInfo bellInfo;


    public FenrofenDeviceController getDeviceController() {
        return deviceController;
    }


    /**
     * connectIpcIfNeed clears this for device type 15, which moves the connect into the MSG_ACCEPT
     * handling.
     */
    private boolean connectBeforeAcceptCall = true;  //接听前是否先连接设备



    /**
     * Message ids for handlerCallback. The switch dispatches on msg.what alone, so each value has
     * to stay distinct from every other id here.
     */
    private final int MESSAGE_STOP_TALK_FAILED = 4105;
    private final int MESSAGE_TALK_SUCCESS = 4112;//开启对讲或者开启视频
    private final int MSG_CONNECT_FAILED_ERROR_PWD = 4368;
    private final int MESSAGE_TALK_FAILED = 4113;
    private final int MSG_PLAYING = 4114;



    private static final int MSG_ACCEPT = 4097;
    private static final int MSG_CALL_TIME_OUT = 4099;
    private static final int MSG_CONNECT_IPC_SUCCESS = 4098;
    private static final int MSG_REFRESH_IMG = 4101;
    private static final int MSG_CONNECT_IPC_FAILED = 4102;
    private static final int MSG_HIDE_PLAY_LOADING = 4103;
    private static final int MSG_SEND_WORD = 4104;
    private final int MESSAGE_UPDATE_TIME = 1013;
    private final int MESSAGE_TALK_AGAIN_SUCCESS = 4116;
    private static final int MSG_CALLCALL = 4100;
    private static final int DEVICE_PARAMS_SUCCESS = 4352;
    /**
     * Set true by MSG_CONNECT_IPC_SUCCESS and false by a connect failure or by connectOtherBell;
     * it gates the preview in MSG_ACCEPT and the P2P voice-mail path.
     */
    private boolean isConnect = false;
    /**
     * Retry budget for realStartConnect failures. It is only decremented here and never restored,
     * so at most two retries happen over the presenter's life.
     */
    private int reconnectionTimes = 2;
    /**
     * Written false right before several of the presenter's own closeActivity calls.
     */
    boolean mIsStoppedByAMSOnce = false;
    private String imgUrl = "";
    private CameraInfo nextBellInfo;
    private SharedPreferences mVideoTypePreferences;
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    private String mVideoType;
    /**
     * Ring timeout in milliseconds; 40000 unless initData overrides it with the user's ring
     * duration.
     */
    private int CALL_TIME_OUT = 40000;
    private String mStreamID = "1";
    /**
     * Seconds of talk time shown by the call clock; it changes only on the handler thread.
     */
    private int speakTime = 0;//记录通话计时
    /**
     * While true, timer ticks post nothing; MESSAGE_TALK_SUCCESS sets it false.
     */
    private boolean stopTime = false;//是否停止计时
    /**
     * Single timer behind the call clock; onDestroy cancels it and sets it to null.
     */
    private Timer timer = new Timer();//记录通话计时
    private TimerTask timerTask;
    boolean isReturn = false;
    private ArrayList<VoiceMailInfo> customVoiceMailList;
    /**
     * Set when the user has answered; it decides whether a connect success starts the preview and
     * whether the ring timeout closes the screen.
     */
    private boolean isAccept = false;
    /**
     * Stays null when the view is not a Context.
     */
    private Context context;

    /**
     * Current bell JSON. CallReceiver replaces it when another device rings, and its msgID filters
     * image refreshes.
     */
    private BaseJSONObject bellJsonInfo;

    /**
     * Root folder for snapshots, fixed at construction.
     */
    private final String DOCUMENT_SCREENSHOTS_VIDEOS_PATH;

    private LocalBroadcastManager mReceiverManager;
    /**
     * Registered in initData and unregistered and nulled in onDestroy.
     */
    private CallReceiver callReceiver;
    /**
     * Re-applied by MESSAGE_TALK_AGAIN_SUCCESS after talk is restarted.
     */
    private int currentSoundTouchType = 0;


    private Dialog wordDialog;
    private String currentPath;
    /**
     * Raw JSON text from the bundle; it is reused as the notification's extra and searched by the
     * expiry checks in onBellAnswer.
     */
    private String bellJsonStr;
    /**
     * One-shot RxBus subscription for image refreshes; it disposes itself on the first matching
     * event, or onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * Heartbeat timer started by acceptSuccess and cancelled in onDestroy.
     */
    private Timer keepAliveTimer;


    public ArrayList<VoiceMailInfo> getCustomVoiceMailList() {
        return customVoiceMailList;
    }

    /**
     * Delegates to FenrofenUser; the presenter keeps no copy of the device params.
     */
    public DeviceParams getCachedDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    /**
     * Runs every UI update on the handler's thread. Returning false lets Handler.handleMessage
     * also run, and a plain Handler does nothing there.
     */
    private Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (handler == null) return false;
            switch (msg.what) {
                case DEVICE_PARAMS_SUCCESS:
                    view.setVoiceIcon();
                    break;
                case MSG_CONNECT_FAILED_ERROR_PWD:
                    // Posted by realStartConnect when the password was wrong. It asks for a new
                    // password, shows the bell's own image if it has one and otherwise the last
                    // refreshed image, and then reconnects.
                    view.setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                        @Override
                        public void onSuccess(String pwd) {
                            if ((bellJsonInfo != null && !TextUtils.isEmpty(bellJsonInfo.optString("imgUrl")))) {
                                view.showImageContent(bellJsonInfo.optString("imgUrl"));
                            } else {
                                view.showImageContent(imgUrl);
                            }
                            setConnect();
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                    break;
                case MSG_PLAYING:
                    view.hideVideoLoadingView();
                    break;
                case MSG_ACCEPT:
                    // When the connect was deferred for type 15, answering starts it here, and the
                    // preview then follows from MSG_CONNECT_IPC_SUCCESS because isAccept is set
                    // below.
                    if (!connectBeforeAcceptCall) {
                        connectIPC();
                    }
                    // Type 6 hands off to the view's IxneLix talk screen and leaves isAccept
                    // unset.
                    if (6 == bellInfo.getDevTypeID()) {
                        view.goIxneLixTalk();
                    } else {
                        if (isConnect) {
                            startPreview();
                        }
                        isAccept = true;
                        view.showAcceptView();
                    }
                    break;
                // The preview starts here only if the user answered first; otherwise MSG_ACCEPT
                // starts it.
                case MSG_CONNECT_IPC_SUCCESS:
                    isReturn = true;
                    isConnect = true;
                    if (isAccept) {
                        startPreview();
                    }
                    break;
                case MSG_CONNECT_IPC_FAILED:
                    isConnect = false;
                    isReturn = true;
                    view.showRefreshView();
                    break;
                // Shows the count and then increments it, so the first tick after a reset displays
                // 00:00.
                case MESSAGE_UPDATE_TIME:
                    view.updateSpeakTime(getSpeakTime(speakTime));
                    speakTime++;
                    break;
                case MESSAGE_STOP_TALK_FAILED:
                    view.showTalkingView(true, true);
                    break;
                // The first success starts the one-second clock. A later success while the clock
                // runs only restarts the count at zero.
                case MESSAGE_TALK_SUCCESS:
                    view.hideVideoLoadingView();
                    view.showPrepareView(false, "");
                    view.showTalkingView(true, true);
                    stopTime = false;
                    if (speakTime == 0) {
                        if (timerTask == null) {
                            startTimerTask();
                        }
                    } else {
                        speakTime = 0;
                    }
                    break;
                case MESSAGE_TALK_FAILED:
                    view.showTalkingView(false, false);
                    break;

                case MSG_HIDE_PLAY_LOADING:
                    view.hideLoadingView();
                    view.hideVideoLoadingView();
                    break;

                // Same as MESSAGE_TALK_SUCCESS, but talk was restarted by setEnableVQEVoice, so
                // the chosen sound-touch type is applied again; stopTime is not touched here.
                case MESSAGE_TALK_AGAIN_SUCCESS:
                    view.hideVideoLoadingView();
                    view.showPrepareView(false, "");
                    view.showTalkingView(true, true);
                    setSoundTouch(currentSoundTouchType);
                    if (speakTime == 0) {
                        if (timerTask == null) {
                            startTimerTask();
                        }
                    } else {
                        speakTime = 0;
                    }
                    break;
                // Delayed voice mail is sent over P2P only while connected; otherwise the screen
                // closes without sending.
                case MSG_SEND_WORD:
                    if (isConnect) {
                        sendVoiceMailFromP2p((String) msg.obj);
                    } else {
                        mIsStoppedByAMSOnce = false;
                        view.closeActivity();
                    }
                    break;
                // Ring timeout: closes the screen unless the call was answered. removeTimeOutMsg
                // can cancel it earlier.
                case MSG_CALL_TIME_OUT:
                    if (!isAccept) {
                        mIsStoppedByAMSOnce = false;
                        view.closeActivity();
                    }

                    break;
                // Another bell rang. An answered call offers the new one to the user; an
                // unanswered screen resets its call view instead.
                case MSG_CALLCALL:
                    BaseJSONObject json = (BaseJSONObject) msg.obj;
                    if (isAccept) {
                        if (json != null) {
                            view.showReceiveAgain(json);
                        }
                    } else {
                        view.resetCallView();
                    }
                    break;
                // Keeps the URL so later password prompts can fall back to it.
                case MSG_REFRESH_IMG:
                    String url = (String) msg.obj;
                    imgUrl = url;
                    view.showImageContent(imgUrl);
                    break;
            }
            return false;
        }
    };

    /**
     * initData returns at once for a null bundle, so real setup waits until initData is called
     * with the launch extras. The handler is created here, so that later call can already post the
     * ring timeout. Notification and preference code dereference context, which requires the view
     * to be a Context.
     */
    @Inject
    public ZaldaVoPresenter(ZaldaVoContract.View view) {
        this.view = view;
        if (view instanceof Context) {
            context = (Context) view;
        }
        initData(context, null);
        handler = new Handler(handlerCallback);
        DOCUMENT_SCREENSHOTS_VIDEOS_PATH = FileUtil.getInstance().getScreenshotsVideosPath();
    }


    /**
     * Returns at once for a null bundle. Otherwise it reads the ring duration in seconds ("30"
     * gives 30000 ms; a non-numeric value throws NumberFormatException, which is not caught here),
     * parses the "bellInfo" JSON, publishes the camera info and builds the controller. A
     * JSONException skips only the parse and the video setup; the receiver and the RxBus
     * subscription are still registered.
     */
    @Override
    public void initData(Context context, Bundle requestData) {
        if (requestData == null) {
            return;
        }
        // Created only once; later calls keep the existing list.
        if (customVoiceMailList == null) {
            customVoiceMailList = new ArrayList<>();
        }
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getRingDuration())) {
            CALL_TIME_OUT = Integer.valueOf(userInfo.getRingDuration()) * 1000;
        }
        bellJsonStr = requestData.getString("bellInfo");
        try {
            bellJsonInfo = new BaseJSONObject(bellJsonStr);
            bellInfo = JsonUtil.getCameraInfo(bellJsonInfo);
            FenrofenUser.getInstance().setCameraInfo(bellInfo);
            initVideoData();
        } catch (JSONException e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        // Local broadcasts with action fenrofen.bell.callcall reach CallReceiver until onDestroy
        // unregisters it.
        callReceiver = new CallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fenrofen.bell.callcall");
        mReceiverManager = LocalBroadcastManager.getInstance(context);
        mReceiverManager.registerReceiver(callReceiver, intentFilter);
        // Sticky, so a RefreshImage event posted before this screen opened is still delivered.
        // Each event is removed from the sticky store at once. An event with a different msgID
        // leaves the subscription open, while a match posts the URL as MSG_REFRESH_IMG and
        // disposes the subscription.
        disposable = RxBus.getInstance().toObservableSticky(RxEvent.RefreshImage.class).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(refreshImage -> {
                    RxBus.getInstance().removeStickyEvent(RxEvent.RefreshImage.class);
                    String bellInfo = refreshImage.bellInfo;
                    BaseJSONObject bellJsonInfo = new BaseJSONObject(bellInfo);
                    // A sticky event can belong to another call; comparing msgID keeps only this
                    // call's image.
                    if (!TextUtils.equals(bellJsonInfo.optString("msgID"), this.bellJsonInfo.optString("msgID"))) {
                        return;
                    }
                    String imgUrl = bellJsonInfo.getString("imgUrl");
                    if (imgUrl != null && !imgUrl.equals("")) {
                        Message msgUpdateView = Message.obtain();
                        msgUpdateView.obj = imgUrl;
                        msgUpdateView.what = MSG_REFRESH_IMG;
                        if (handler != null) {
                            handler.sendMessage(msgUpdateView);
                        }
                    }
                    disposable.dispose();
                });

    }


    /**
     * Resolves the stored stream for this bell, builds the controller with the bell and the
     * audio-upload parameters, posts the notification and arms the ring timeout.
     */
    private void initVideoData() {
        mVideoTypePreferences = context.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        if (mVideoTypePreferences != null) {
            // With no preferences mVideoType stays null, and startPreview then falls back to
            // stream 1.
            mVideoType = "" + CommonUtils.getCurrentStreamId(mVideoTypePreferences, bellInfo);
        }
//        初始化画质列表
        initVideoList();
        // A stream id not in the list resolves to the list's first entry.
        VideoTypeInfo videoType = getVideoTypeByStreamId(mVideoType);
        if (videoType != null) {
            mStreamID = videoType.getStreamId();
        }
        deviceController = new FenrofenDeviceController();
        deviceController.setStreamType(0);
        deviceController.setCameraInfo(bellInfo);
        FenrofenUser fenrofenUser = FenrofenUser.getInstance();
        UserInfo userInfo = fenrofenUser.getUserInfo();
        String audioServer = userInfo.getAudioServer();
        // Falls back to the player's static server address when the user record has none.
        if (TextUtils.isEmpty(audioServer)) {
            audioServer = com.dormelin.ppsplayer.CameraPlayer.mserverip;
        }
        //音频上传
        if (!TextUtils.isEmpty(bellInfo.getTp()) && !TextUtils.isEmpty(bellInfo.getDeviceVersionID())) {
            // Both values have to be present to be forwarded; otherwise the literal "unkown" is
            // sent for each.
            deviceController.setVoiceParams(audioServer, String.valueOf(userInfo.getUserID()), bellInfo.getTp(), bellInfo.getDeviceVersionID());
        } else {
            deviceController.setVoiceParams(audioServer, String.valueOf(userInfo.getUserID()), "unkown", "unkown");
        }
        createNotification();
        // Armed once per initData; MSG_CALL_TIME_OUT closes the screen if the call is still
        // unanswered.
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_CALL_TIME_OUT, CALL_TIME_OUT);
        }
    }


    /**
     * Ticks on the Timer thread and only posts a message, so speakTime is read and changed on the
     * handler thread alone.
     */
    private void startTimerTask() {
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (!stopTime && handler != null) {
                    handler.sendEmptyMessage(MESSAGE_UPDATE_TIME);
                }
            }
        };
        // Delay 0 and period 1000 ms, so the first tick comes at once.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Formats seconds as mm:ss and adds a zero-padded hh: only from one hour up. For example, 65
     * gives "01:05", and 3725 is 1 h, 2 min and 5 s, giving "01:02:05"; minutes wrap with % 60
     * because hours carry them.
     */
    private String getSpeakTime(int time) {
        String speakTime = "";
        int minutes = time / 60 % 60;
        int hours = time / 3600;
        int seconds = time % 60;
        speakTime += hours > 0 ? (hours < 10 ? ("0" + String.valueOf(hours) + ":") :
                (String.valueOf(hours) + ":")) : "";
        speakTime += minutes < 10 ? ("0" + String.valueOf(minutes)) : String.valueOf(minutes);
        speakTime += ":";
        speakTime += seconds < 10 ? ("0" + String.valueOf(seconds)) : String.valueOf(seconds);
        return speakTime;
    }

    /**
     * Returns the entry whose stream id equals streamId; an unmatched or null id yields entry 0.
     */
    private VideoTypeInfo getVideoTypeByStreamId(String streamId) {
        for (VideoTypeInfo videoTypeInfo : mVideoTypeLists) {
            if (videoTypeInfo.getStreamId().equals(streamId)) {
                return videoTypeInfo;
            }
        }
        if (mVideoTypeLists == null || mVideoTypeLists.size() == 0) {
            view.closeActivity();
        }
        return mVideoTypeLists.get(0);
    }

    /**
     * Only code 10 is acted on, hiding the video loading view through MSG_PLAYING; other codes are
     * ignored.
     */
    FenrofenDeviceVideoStopListener stopListener  = code -> {
        if (handler != null) {
            if (code == 10) {
                handler.sendEmptyMessage(MSG_PLAYING);
            }
        }
    };

    /**
     * Success, failure and the not-connected case all close the screen; the loading view is shown
     * only while the send is in flight.
     */
    private void sendVoiceMailFromP2p(String url) {
        if (deviceController != null && deviceController.isConnected()) {
            view.showLoading();
            deviceController.sendVoiceMail(url, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    mIsStoppedByAMSOnce = false;
                    view.closeActivity();
                }

                @Override
                public void onFailed(String s) {
                    mIsStoppedByAMSOnce = false;
                    view.closeActivity();
                }
            });
        } else {
            mIsStoppedByAMSOnce = false;
            view.closeActivity();
        }
    }


    /**
     * Called once the server accepted the answer. It posts MSG_ACCEPT and starts a heartbeat every
     * 10 s from time 0; the null check keeps a second call from starting a second timer.
     */
    private void acceptSuccess() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_ACCEPT);
        }
        if (keepAliveTimer == null) {
            keepAliveTimer = new Timer();
            keepAliveTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    //呼叫保活
                    sendBellKeepAlive();
                }
            }, 0, 10000);
        }
    }

    /**
     * Type 6 starts talk mode 3 with no video. Every other type parses mVideoType as the stream
     * id, using 1 when it is null or not a number, starts the preview and, once the preview plays,
     * applies the mute and talk toggles. Results reach the view only through handler messages.
     */
    private void startPreview() {
        if (bellInfo.getDevTypeID() == 6) {//语音门铃不需要走预览
            deviceController.startVoiceTalk(3, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MESSAGE_TALK_SUCCESS);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING);
                        handler.sendEmptyMessage(MESSAGE_TALK_FAILED);
                    }
                }
            }, new FenrofenDeviceTalkVolumeListener() {
                @Override
                public void onTalkVolume(int volume) {

                }

                @Override
                public void onFailed(String msg) {

                }
            });
        } else {
            int streamid;
            try {
                streamid = Integer.parseInt(mVideoType);
            } catch (Exception e) {
                e.printStackTrace();
                streamid = 1;
            }
            view.showVoiceView(true);
            deviceController.startPreview(view.getVideoView(), streamid, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    if (handler == null) return;
                    handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING);
                    // Mute follows the sound toggle: an unchecked sound toggle means muted.
                    deviceController.setMute(!view.isSoundCheck());
                    // Talk opens automatically only when the talk toggle is already on.
                    if (view.isTalkCheck()) {
                        deviceController.startVoiceTalk(2, new FenrofenDeviceListener() {
                            @Override
                            public void onSuccess(String msg) {
                                if (handler != null) {
                                    handler.sendEmptyMessage(MESSAGE_TALK_SUCCESS);
                                }
                            }

                            @Override
                            public void onFailed(String msg) {
                                if (handler != null) {
                                    handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING);
                                    handler.sendEmptyMessage(MESSAGE_TALK_FAILED);
                                }
                            }
                        }, new FenrofenDeviceTalkVolumeListener() {
                            @Override
                            public void onTalkVolume(int volume) {

                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (handler == null) return;
                    try {
                        BaseJSONObject json = new BaseJSONObject(msg);
                        // On code -10 the preview failure is not reported: loading is hidden, the
                        // audio is unmuted and talk mode 2 is started instead.
                        if (json.has("code") && json.optInt("code") == -10) {
                            handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING);
                            deviceController.setMute(false);
                            deviceController.startVoiceTalk(2, new FenrofenDeviceListener() {
                                @Override
                                public void onSuccess(String msg) {
                                    if (handler != null) {
                                        handler.sendEmptyMessage(MESSAGE_TALK_SUCCESS);
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    if (handler != null) {
                                        handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING);
                                        handler.sendEmptyMessage(MESSAGE_TALK_FAILED);
                                    }
                                }
                            }, new FenrofenDeviceTalkVolumeListener() {
                                @Override
                                public void onTalkVolume(int volume) {

                                }

                                @Override
                                public void onFailed(String msg) {

                                }
                            });
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Any other code, or an unparsable message, shows the refresh view through
                    // MSG_CONNECT_IPC_FAILED.
                    handler.sendEmptyMessage(MSG_CONNECT_IPC_FAILED);
                }
            }, stopListener);
        }
    }

    /**
     * Saves a snapshot of the video view to cashPath and hands the same path to the view on
     * success; failures are ignored.
     */
    private void takePhoto(String cashPath) {
        view.getVideoView().takephoto(cashPath, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successCode) {
                view.snapPlay(cashPath);
            }

            @Override
            public void PPFailureError(String errorMsg) {
            }
        });
    }

    /**
     * 创建门铃通知
     */
    private void createNotification() {
        // Builds the ongoing, silent notification that reopens this screen with the same bellInfo
        // extras. It is called from initVideoData and again each time NotificationRemoveReceiver
        // handles a dismissal.
        Logger.d("notification", "产生通知");
        Intent intent = new Intent(context, ZaldaVoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bellInfo", bellJsonStr);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Explicit broadcast to NotificationRemoveReceiver, sent when the user dismisses the
        // notification.
        Intent cancelIntent = new Intent(context, NotificationRemoveReceiver.class);

        // Android 12 and later require a mutability flag on every PendingIntent, so FLAG_IMMUTABLE
        // is added there. FLAG_UPDATE_CURRENT on the content intent replaces the extras of an
        // older pending intent with this bell's JSON, and the different request codes keep the two
        // intents apart.
        final int FLAG_SAFE_PENDING_INTENT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE
                : 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "107117")
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, FLAG_SAFE_PENDING_INTENT | PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntent.getBroadcast(context, 1, cancelIntent, FLAG_SAFE_PENDING_INTENT))
                .setSmallIcon(R.mipmap.ic_small_app)
                .setSound(null)
                .setContentTitle(context.getString(R.string.android_app_name))
                .setOngoing(true)
                .setLights(0, 0, 0)
                .setSound(null)
                .setVibrate(new long[]{0})
                .setColor(ContextCompat.getColor(context, R.color.color_main))
                .setOnlyAlertOnce(true)
                .setContentText(bellInfo.getMsgType() == 201
                        ? context.getString(R.string.com_return_someone_call_page)
                        : context.getString(R.string.com_return_answer_page));
        // Notification groups exist only from API 24, so grouping is set only there.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            builder.setGroup("ZaldaVo").setGroupSummary(false);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification posted under the message's msgID and then posts this one under
        // a fixed id, so repeated calls replace a single notification instead of stacking.
        notificationManager.cancel(bellJsonInfo.optInt("msgID"));
        notificationManager.notify(288, builder.build());
    }

    /**
     * For device type 15 the connect waits until the call is answered, when MSG_ACCEPT calls
     * connectIPC; for other types it starts now. Once cleared, the flag stays false for this
     * presenter.
     */
    public void connectIpcIfNeed() {

        if (bellInfo != null && bellInfo.getDevTypeID() == 15) {
            connectBeforeAcceptCall = false;
        }
        if (connectBeforeAcceptCall) {
            connectIPC();
        }
    }

    /**
     * 连接设备
     */
    private void connectIPC() {
        // Entry point for every connect and retry. It installs the snapshot callback, binds the
        // controller to the current bell and, for IoT type 3, first checks the device's video
        // password state. A set password with a stored value connects directly; with no stored
        // value the user is prompted, and nothing happens if the prompt fails. A device-param
        // failure goes straight to MSG_CONNECT_IPC_FAILED with no retry.
        setRenderCallback();
        deviceController.setCameraInfo(bellInfo);
        FenrofenUser.getInstance().setBellController(deviceController);
        if (bellInfo.getIotType() == 3) {
            FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {
                @Override
                public void onSuccess(DeviceParams deviceParams) {
                    // The fetch is asynchronous, so a result that arrives after onDestroy is
                    // dropped.
                    if (isDestroyed) {
                        return;
                    }
                    if (deviceParams.getIsVideoSetPwd() == 1) {
                        // Records per serial number, as 1 or 0 in MMKV, whether the device uses a
                        // video password.
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + bellInfo.getSnNum(), 1);
                        if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + bellInfo.getSnNum()))) {
                            setConnect();
                        } else {
                            view.setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
                                @Override
                                public void onSuccess(String pwd) {
                                    if((bellJsonInfo != null && !TextUtils.isEmpty(bellJsonInfo.optString("imgUrl")))){
                                        view.showImageContent(bellJsonInfo.optString("imgUrl"));
                                    } else {
                                        view.showImageContent(imgUrl);
                                    }
                                    setConnect();
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                        }
                    } else {
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + bellInfo.getSnNum(), 0);
                        setConnect();
                    }
                }

                @Override
                public void onFailed(int i, String errorMsg) {
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_CONNECT_IPC_FAILED);
                    }
                }
            });
        } else {
            setConnect();
        }
    }

    private void setRenderCallback() {
        if (bellInfo != null && bellInfo.getDevTypeID() == 15) {
            // For type 15 each render callback saves a snapshot into this device's folder.
            deviceController.setRenderCallback(() -> takePhoto(getPicturePath(bellInfo.getDeviceID())));
        }
    }

    /**
     * Returns after onDestroy. It stops any existing session and continues to realStartConnect
     * whether the stop succeeds or fails, so a failed stop does not block the new connect.
     */
    private void setConnect() {
        if (isDestroyed) {
            return;
        }
        // IoT type 3 devices are also subscribed by serial number on the IoT controller.
        if ( bellInfo != null && 3 == bellInfo.getIotType()) {
            List<String> params = new ArrayList<>();
            params.add(bellInfo.getSnNum());
            FenrofenIotController.getInstance().subscribeDevice(params);
        }
        deviceController.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                realStartConnect();
            }

            @Override
            public void onFailed(String s) {
                realStartConnect();
            }
        });
    }

    /**
     * Success posts MSG_CONNECT_IPC_SUCCESS. Failure parses the JSON code: -18 clears the stored
     * password and asks for a new one without using a retry, while -24 on a type 15 device shows
     * the occupied toast and then retries like any other code. Retries run connectIPC after 1.5 s
     * while reconnectionTimes is above zero. Starting from 2, the first two failures retry and the
     * third shows the refresh view.
     */
    private void realStartConnect() {
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                if (handler == null) return;
                handler.sendEmptyMessage(MSG_CONNECT_IPC_SUCCESS);
            }

            @Override
            public void onFailed(String s) {
                if (handler == null) return;
                try {
                    BaseJSONObject obj = new BaseJSONObject(s);
                    int code = obj.optInt("code");
                    Message msg = Message.obtain();
                    if ((code == -18)) {//设备密码错误
                        ToastUtils.getInstance().showToast(context.getString(R.string.device_setting_video_encryption_wrong_pwd), 1);
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + bellInfo.getSnNum(), "");
                        msg.what = MSG_CONNECT_FAILED_ERROR_PWD;
                        handler.sendMessage(msg);
                        return;
                    } else if (isAvailableConnectionsFew()
                            && code == -24) {
                        // Posted to the handler so the toast runs on the handler's thread rather
                        // than on the callback's.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtils.showToast(R.string.device_occupied);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (reconnectionTimes <= 0) {
                    handler.sendEmptyMessage(MSG_CONNECT_IPC_FAILED);
                } else {
                    reconnectionTimes--;
                    handler.postDelayed(() -> {
                        connectIPC();
                    }, 1500L);
                }
            }
        });
    }

    /**
     * Builds the quality choices from resource arrays. A bps of 0 or -1 gives the first two
     * default entries. Otherwise the binary string is read as a mask: character i maps to list
     * index size - i - 2, and the rightmost character is never read. For "110", i = 1 gives index
     * 0 and i = 0 gives index 1, so both entries are added. An empty result falls back to the two
     * defaults.
     */
    private void initVideoList() {
        mVideoTypeLists = new ArrayList<>();
        if (bellInfo.getBps() == 0 || bellInfo.getBps() == -1) {
            ArrayList<VideoTypeInfo> lists = getVideoTypeList(context.getResources().getStringArray(R.array.device_video_type), context.getResources().getStringArray(R.array.device_video_stream_type));
            mVideoTypeLists.add(lists.get(0));
            mVideoTypeLists.add(lists.get(1));
        } else {
            // Version 23 and up uses the name array and lower versions the cap array; both are
            // paired with the same stream-id array.
            boolean is720P = bellInfo.getVer() >= 23;
            String types[] = is720P ? context.getResources().getStringArray(R.array.device_video_type_name) : context.getResources().getStringArray(R.array.device_video_type_cap);
            String streamTypes[] = context.getResources().getStringArray(R.array.device_video_stream_type_cap);
            ArrayList<VideoTypeInfo> lists = getVideoTypeList(types, streamTypes);

            String baseTypeStr = CommonUtils.decimalToBinary(bellInfo.getBps());
            int size = baseTypeStr.length();
            for (int i = baseTypeStr.length() - 2; i >= 0; i--) {
                int index = size - i - 2;
                if (index >= 0) {
                    if (String.valueOf(baseTypeStr.charAt(i)).equals("1")) {
                        mVideoTypeLists.add(lists.get(index));
                    }
                }
            }
            if (mVideoTypeLists.size() == 0) {
                ArrayList<VideoTypeInfo> list = getVideoTypeList(context.getResources().getStringArray(R.array.device_video_type), context.getResources().getStringArray(R.array.device_video_stream_type));
                mVideoTypeLists.add(list.get(0));
                mVideoTypeLists.add(list.get(1));
            }
        }
    }

    /**
     * Pairs types[i] with videoTypes[i] by position, so videoTypes has to be at least as long as
     * types.
     */
    private ArrayList<VideoTypeInfo> getVideoTypeList(String types[], String videoTypes[]) {
        ArrayList<VideoTypeInfo> lists = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            VideoTypeInfo type = new VideoTypeInfo();
            type.setStreamId(String.valueOf(videoTypes[i]));
            type.setVideoTypeName(types[i]);
            lists.add(type);
        }
        return lists;
    }


    /**
     * Checked by setConnect and by the device-param callback, so no new connect starts after
     * onDestroy.
     */
    private boolean isDestroyed = false;

    /**
     * Safe to call twice. The handler goes first, so every callback that checks it stops reaching
     * the view. Then talk is stopped and, on either result, the connection too (both skipped for
     * type 6), followed by the timers, the broadcast receiver and the RxBus subscription.
     */
    public void onDestroy() {
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (deviceController != null && 6 != bellInfo.getDevTypeID()) {
            deviceController.stopVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    deviceController.stopConnect(new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailed(String s) {

                        }
                    });
                }

                @Override
                public void onFailed(String s) {
                    deviceController.stopConnect(new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onFailed(String s) {

                        }
                    });
                }
            });
        }
        if (keepAliveTimer != null) {
            keepAliveTimer.cancel();
            keepAliveTimer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (callReceiver != null) {
            mReceiverManager.unregisterReceiver(callReceiver);
            callReceiver = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Stops the session and reconnects with the current bellInfo on either outcome, unless the
     * presenter was destroyed in between. isConnect is cleared at once, before the stop finishes,
     * so MSG_ACCEPT and voice mail do not use the old session in the meantime.
     */
    public void connectOtherBell() {
        deviceController.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                if (handler == null) return;
                deviceController.setCameraInfo(bellInfo);
                connectIPC();
            }

            @Override
            public void onFailed(String s) {
                if (handler == null) return;
                deviceController.setCameraInfo(bellInfo);
                connectIPC();
            }
        });
        isConnect = false;
    }

    /**
     * Cancels the pending ring timeout, so the screen can stay open past CALL_TIME_OUT.
     */
    public void removeTimeOutMsg() {
        if (handler != null) {
            handler.removeMessages(MSG_CALL_TIME_OUT);
        }
    }

    /**
     * Reports the answer to the server and moves on to acceptSuccess only on success after two
     * expiry checks. Error 1045 shows the other-answering dialog, whose button closes the screen;
     * 1047 closes silently; 1050 shows the error text and closes; any other code only shows the
     * text and keeps the screen.
     */
    public void onBellAnswer() {
        view.showLoading();
        FenrofenUser.getInstance().postAnswerBell(bellInfo.getDeviceID(), String.valueOf(bellInfo.getMsgID()), new IStringResultCallback() {

            @Override
            public void onError(int errorCode, String error) {
                Logger.i("ZaldaVo", "ZaldaVo--BellAnswer--接听接口返回失败--code: " + errorCode + "; error: " + error);
                if (context == null) {
                    return;
                }
                view.hideLoadingView();
                if (errorCode == 1045) {
                    CommonUtils.showDialog(context, context.getString(R.string.alert_visitor_other_answering), closeClick, false);
                } else if (errorCode == 1047) {
                    mIsStoppedByAMSOnce = false;
                    view.closeActivity();
                } else if (errorCode == 1050) {
                    CommonUtils.showToast(CommonUtils.getRequestDesc(context, errorCode));
                    mIsStoppedByAMSOnce = false;
                    view.closeActivity();
                } else {
                    CommonUtils.showToast(CommonUtils.getRequestDesc(context, errorCode));
                }
            }

            @Override
            public void onSuccess(String msg) {
                Logger.i("ZaldaVo", "ZaldaVo--BellAnswer--接听接口返回成功: " + msg);
                try {
                    BaseJSONObject object = new BaseJSONObject(msg);
                    object = object.optBaseJSONObject("result");
                    long time = object.optLong("t");
                    // msgEffectDuration, default "40", is multiplied by 1000, giving 40000. The
                    // message counts as expired when the server's t minus the bell's time reaches
                    // that; for example, t = 150000 and timeStamp = 100000 differ by 50000, which
                    // expires it.
                    int sub = Integer.valueOf(object.optString("msgEffectDuration", "40"));
                    long timeout = sub * 1000;
                    // This checks the raw JSON text, not the key. If the text mentions "timeStamp"
                    // anywhere but the key is absent, `getLong` throws, and the catch accepts the
                    // call without the expiry checks.
                    if (bellJsonStr.contains("timeStamp")) {
                        long timeStamp = bellJsonInfo.getLong("timeStamp");
                        Logger.i("ZaldaVo", "ZaldaVo--BellAnswer--超时:  curTime: " + time + ", timeStamp: " + timeStamp + ",timeOut: " + timeout);
                        if ((time - timeStamp) >= timeout) {
                            // The expired dialog returns before the loading view is hidden and
                            // before acceptSuccess, so the call is never accepted; the dialog's
                            // button closes the screen.
                            CommonUtils.showDialog(context, context.getString(R.string.alert_visitor_message_expired), closeClick, false);
                            return;
                        }
                    }
                    // This substring test matches any letter "t" in the JSON, so in practice it
                    // always runs. A missing "t" key then throws and is accepted by the catch in
                    // the same way.
                    if (bellJsonStr.contains("t")) {
                        long bellTime = bellJsonInfo.getLong("t");
                        if (bellTime > 0) {
                            Logger.i("ZaldaVo", "ZaldaVo--BellAnswer--超时:  curTime: " + time + ", msgTime: " + bellTime + ",timeOut: " + timeout);
                            if ((time - bellTime) >= timeout) {
                                CommonUtils.showDialog(context, context.getString(R.string.alert_visitor_message_expired), closeClick, false);
                                return;
                            }
                        }
                    }
                    view.hideLoadingView();
                    acceptSuccess();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.hideLoadingView();
                    acceptSuccess();
                }
            }
        });
    }

    /**
     * Does nothing while disconnected; the flag goes to setMute unchanged.
     */
    public void openMute(boolean open) {
        if (deviceController != null && deviceController.isConnected()) {
            deviceController.setMute(open);
        }
    }

    /**
     * Enabling restarts talk mode 2 and reports success as MESSAGE_TALK_AGAIN_SUCCESS; disabling
     * stops talk and ignores the result. Both do nothing unless connected.
     */
    public void setEnableVQEVoice(boolean enable) {
        if (deviceController != null && deviceController.isConnected()) {
            if (enable) {
                deviceController.startVoiceTalk(2, new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String msg) {
                        if (handler != null) {
                            handler.sendEmptyMessage(MESSAGE_TALK_AGAIN_SUCCESS);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (handler != null) {
                            handler.sendEmptyMessage(MSG_HIDE_PLAY_LOADING);
                            handler.sendEmptyMessage(MESSAGE_TALK_FAILED);
                        }
                    }
                }, new FenrofenDeviceTalkVolumeListener() {
                    @Override
                    public void onTalkVolume(int volume) {

                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            } else {
                deviceController.stopVoiceTalk(new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onFailed(String s) {

                    }
                });
            }
        }
    }

    public String getDeviceName() {
        if (bellInfo != null) {
            return bellInfo.getDeviceName();
        }
        return "";
    }

    /**
     * Shared button handler for the answer dialogs; any click closes the screen.
     */
    private final DialogInterface.OnClickListener closeClick = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            mIsStoppedByAMSOnce = false;
            view.closeActivity();
        }
    };

    /**
     * Closes the screen whether or not the server accepts the hang-up, unless the view already
     * reports itself closed.
     */
    public void onBellHangUp() {
        FenrofenUser.getInstance().postHangUpBell(bellInfo.getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i("ZaldaVo", "ZaldaVo--BellHangUp--挂断接口返回成功");
                if (view.isViewClose()) return;
                view.hideLoadingView();
                mIsStoppedByAMSOnce = false;
                view.closeActivity();
            }

            @Override
            public void onError(int code, String error) {
                Logger.i("ZaldaVo", "ZaldaVo--BellHangUp--挂断接口返回失败");
                if (view.isViewClose()) return;
                mIsStoppedByAMSOnce = false;
                view.closeActivity();
            }
        });
    }

    public int getCurrentSoundTouchType() {
        return currentSoundTouchType;
    }

    public void setCurrentSoundTouchType(int currentSoundTouchType) {
        this.currentSoundTouchType = currentSoundTouchType;
    }


    /**
     * Receives "fenrofen.bell.callcall" local broadcasts. If the JSON carries "acceptUser", the call
     * was answered somewhere: the same device closes this screen, and another device only hides
     * its prompt.
     */
    public class CallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i("ZaldaVo", "ZaldaVo-CallReceiver--");
            // Extras are read without a null check, so senders have to attach a bellInfo extra.
            String json = intent.getExtras().getString("bellInfo");
            
            try {
                BaseJSONObject obj = new BaseJSONObject(json);

                CameraInfo cameraInfo = JsonUtil.getCameraInfo(obj);
                if (obj.has("acceptUser")) {
                    if (cameraInfo.getDeviceID().equals(bellInfo.getDeviceID())) {
                        Logger.i("ZaldaVo", "ZaldaVo-CallReceiver-当前门铃被接听");
                        view.closeActivity();
                        return;
                    }
                    Logger.i("ZaldaVo", "ZaldaVo-CallReceiver-另一台门铃被接听");
                    view.hideCallCallView();
                    return;
                }
                // Same msgID: only a missing image is filled in. An image already in bellJsonInfo
                // takes precedence, and the broadcast's image is ignored.
                if (obj.optString("msgID").equals(bellJsonInfo.optString("msgID"))) {
                    String imgUrl = bellJsonInfo.optString("imgUrl");
                    if (imgUrl == null || imgUrl.equals("")) {
                        imgUrl = obj.getString("imgUrl");
                        if (imgUrl == null || imgUrl.equals("")) {
                            return;
                        } else {
                            Message msgUpdateView = Message.obtain();
                            msgUpdateView.obj = imgUrl;
                            msgUpdateView.what = MSG_REFRESH_IMG;
                            if (handler != null) {
                                Logger.i("ZaldaVo", "ZaldaVo-CallReceiver-更新图片");
                                handler.sendMessage(msgUpdateView);
                            }
                        }
                    }
                } else {
                    // A different msgID from a different serial number becomes the current bell
                    // JSON and raises MSG_CALLCALL. bellInfo itself is not updated here, and a new
                    // msgID from this same serial number is ignored.
                    if (!cameraInfo.getSnNum().equals(bellInfo.getSnNum())) {
                        bellJsonInfo = obj;
                        Message msg = Message.obtain();
                        msg.obj = obj;
                        msg.what = MSG_CALLCALL;
                        if (handler != null) {
                            Logger.i("ZaldaVo", "ZaldaVo-CallReceiver-另一台设备来电");
                            handler.sendMessage(msg);
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
        }

    }

    /**
     * Runs on the keep-alive Timer thread every 10 s. It skips the heartbeat after destroy or
     * while the app is in the background, but the timer keeps ticking until onDestroy cancels it.
     */
    private void sendBellKeepAlive() {
        if (handler == null || FenrofenApplication.getInstance().isRunBackground()) {
            return;
        }
        FenrofenUser.getInstance().postSendBellHeartBeat(bellInfo.getDeviceID());
    }

    /**
     * The 500 ms delay routes the send through MSG_SEND_WORD, so it runs on the handler thread and
     * is dropped if onDestroy clears the queue first.
     */
    private void sendVoiceMailFromP2pDelayed(String text) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = MSG_SEND_WORD;
            msg.obj = text;
            handler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * hms 1 sends over P2P with an empty URL. hms 2 with spp 1 sends the item's URL over P2P, and
     * hms 2 otherwise asks the server by voice id and closes on either outcome. Other hms values
     * do nothing.
     */
    public void sendVoiceMail(VoiceMailInfo item) {
        if (bellInfo.getHms() == 1) {
            sendVoiceMailFromP2pDelayed("");
        } else if (bellInfo.getHms() == 2) {
            if (bellInfo.getSpp() == 1) {
                sendVoiceMailFromP2pDelayed(item.getVoiceUrl());
            } else {
                FenrofenUser.getInstance().sendVoiceMail(bellInfo.getDeviceID(), item.getVoiceId(), this, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (handler != null && !view.isViewClose()) {
                            mIsStoppedByAMSOnce = false;
                            view.closeActivity();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        if (handler != null && !view.isViewClose()) {
                            mIsStoppedByAMSOnce = false;
                            view.closeActivity();
                        }
                    }
                });
            }
        }
    }


    /**
     * Replaces customVoiceMailList only while the screen is still alive; an error leaves the
     * previous list in place.
     */
    @Override
    public void getVoiceMailList() {
        FenrofenUser.getInstance().getVoiceMailList(bellInfo.getDeviceID(), this, new IGetVoiceMailListCallback() {
            @Override
            public void onSuccess(ArrayList<VoiceMailInfo> list) {
                if (handler != null && !view.isViewClose()) {
                    customVoiceMailList = list;
                }
            }

            @Override
            public void onError(int errorCode, String error) {
            }
        });
    }

    /**
     * Uses the controller's current device. Success only triggers setVoiceIcon through
     * DEVICE_PARAMS_SUCCESS, and errors are ignored.
     */
    @Override
    public void getDeviceparams() {
        FenrofenUser.getInstance().getDeviceParams(deviceController, new IGetDeviceParamsCallback() {

            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(DEVICE_PARAMS_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String error) {

            }
        });
    }

    @Override
    public void setSoundTouch(int type) {
        this.setVoiceTalkType(type);
    }

    /**
     * Passes position to the controller as the talk type. A null controller makes this a no-op,
     * and the results are ignored.
     */
    public void setVoiceTalkType(int position) {
        if (deviceController != null) {
            deviceController.setVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s) {

                }
            }, position);
        }
    }

    /**
     * 设备资源可用链接资源是否为紧张情况
     */
    private boolean isAvailableConnectionsFew() {
        // Only device type 15 counts here, so that is the only case where code -24 shows the
        // occupied toast.
        return bellInfo != null && bellInfo.getDevTypeID() == 15;
    }


    /**
     * Creates the folder and any missing parents if it is absent; the mkdirs result is not
     * checked.
     */
    private void isExist(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Creates the folder, then builds the path from the screenshots root, the device id and "pp_"
     * plus a yyyyMMddHHmmss timestamp with ".jpg", and remembers it in currentPath. Two snapshots
     * in the same second get the same name.
     */
    private String getPicturePath(String deviceID) {
        isExist(DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + deviceID);
        currentPath = DOCUMENT_SCREENSHOTS_VIDEOS_PATH + "/" + deviceID + "/" + "pp_" + getDateTime(-1L) + ".jpg";
        return currentPath;
    }

    /**
     * A negative argument means now. The pattern yields only digits, so the fixed locale does not
     * change the output.
     */
    private String getDateTime(Long dateTime) {
        long time = dateTime < 0 ? System.currentTimeMillis() : dateTime;
        SimpleDateFormat formats = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String date = formats.format(new Date(time));
        return date;
    }


}
