/*
 * Drives one hunting camera's live session for its screen: connect, then bind or log in, then
 * preview, plus snapshots, MP4 recording, two-way talk, mute and periodic stream-info polling.
 * Each SDK call reports back through a listener that posts a message code to a single Handler, and
 * that Handler's callback makes the next SDK call or updates the view. The sequence is
 * startConnect, then startBind (only when no token is stored) or startLogin, then startPreview,
 * and it needs initData to have set cameraInfo and deviceController first. The cameraInfo,
 * recording path, talk timer and sound preference are shared between these callbacks and the
 * public methods.
 */
package com.dormelin.weeye.presenter.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.PrtpDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IGetCapabilityCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceRecordMp4Listener;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.CameraPlayerRecordVolumeListener;
import com.dormelin.ppsplayer.CameraPlayerVideoStopListener;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.HuntingPlayActivity;
import com.dormelin.weeye.view.adapter.HuntingPlayModeAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class HuntingPlayPresenter implements HuntingPlayContract.Presenter{

    /**
     * Log tag shared by the connection and login logs below, so they can be filtered together.
     */
    private static final String TAG = "PrtpDeviceController";
    /**
     * Message codes posted by SDK listeners and consumed by the handler callback; each value must
     * stay distinct because the switch dispatches on it.
     */
    private static final int MSG_SCAN_PRTP_SUCCESS = 0x1001;
    private static final int MSG_SCAN_PRTP_FAILED = 0x1002;
    private static final int MSG_CONNECT_PRTP_SUCCESS = 0x1003;
    private static final int MSG_CONNECT_PRTP_FAILED = 0x1004;
    private static final int MSG_BIND_PRTP_SUCCESS = 0x1005;
    private static final int MSG_BIND_PRTP_FAILED = 0x1006;
    private static final int MSG_LOGIN_PRTP_SUCCESS = 0x1007;
    private static final int MSG_LOGIN_PRTP_FAILED = 0x1008;
    private static final int MSG_PREVIEW_PRTP_SUCCESS = 0x1009;
    private static final int MSG_PREVIEW_PRTP_FAILED = 0x1010;
    /**
     * Main-looper handler used only for stream-info polling; it is created lazily by
     * enableGetVideoInfo and is separate from the session handler.
     */
    private Handler testHandler;
    /**
     * Set when two-way talk starts and cleared when it closes; MP4 recording does not touch it.
     */
    public boolean isRecording;
    /**
     * Current polling switch; enableGetVideoInfo compares against it so a repeated call with the
     * same value does nothing.
     */
    private boolean enableVideoInfo;
    private IStringResultCallback videoInfoCallback;
    private CameraPlayerListener videoInfoInfoListener;

    private static final int MSG_PREVIEW_CHANGE_RESOLUTION_SUCCESS = 0x1013;
    private static final int MSG_PREVIEW_CHANGE_RESOLUTION_FAILED = 0x1014;
    private static final int MSG_START_RECORD_SUCCESS = 0x1015;
    private static final int MSG_START_RECORD_FAILED = 0x1016;
    private static final int MSG_START_RECORD_STOP_SUCCESS = 0x1017;
    private static final int MSG_START_RECORD_STOP_FAILED = 0x1018;

    /**
     * Instance constants that continue the same code sequence as the static ones above and are
     * dispatched by the same switch.
     */
    private final int MSG_SNAPSHOT_SUCCESS = 0x1019;
    private final int MSG_SNAPSHOT_FAILED = 0x1020;
    private final int MSG_LOGOUT_PRTP_SUCCESS = 0x1021;
    private final int MSG_LOGOUT_PRTP_FAILED = 0x1022;
    private final int MSG_RECORD_SAVE_SUCCESS = 0x1023;
    private final int MSG_RECORD_SAVE_FAILED = 0x1024;
    private final int MSG_RECORD_VIDEO_START = 0x1025;
    private final int MSG_RECORD_FAILED = 0x1026;
    private final int MSG_TALK_SUCCESS = 0x1027;
    private final int MSG_TALK_FAILED = 0x1028;
    private final int MSG_SET_VOLUME = 0x1029;
    private final int MSG_NO_FIND_MIC = 0x1030;
    private final int MESSAGE_TALK_TICK = 0x1031;
    private final int MSG_TALK_CLOSE = 0x1032;
    /**
     * Elapsed talk time in whole seconds, advanced by one on each timer tick and reset to zero on
     * talk start and stop.
     */
    private int mVoiceTalkTime;
    /**
     * Single-thread scheduler whose only job is to post MESSAGE_TALK_TICK once a second while talk
     * is open.
     */
    private ScheduledExecutorService talkCountTimer;

    HuntingPlayContract.View view;
    /**
     * Created in initData; most methods dereference it without a null check, so they rely on
     * initData having found a cameraInfo.
     */
    public PrtpDeviceController deviceController;

    //音视频相关

    private String mRecordPath;
    /**
     * Wall-clock millis at recording start, compared against the save time to reject recordings
     * under two seconds.
     */
    private long recordTime;
    /**
     * Path of the latest user screenshot; MSG_SNAPSHOT_SUCCESS reads it back instead of the
     * message payload.
     */
    private String path;
    /**
     * Checked by record and talk callbacks before posting, so results are dropped once it is true.
     */
    private boolean isFinished = false;
    /**
     * Session handler; every SDK result passes through it, so view calls in the switch run on this
     * handler's looper.
     */
    private Handler handler;

    public Context context;
    /**
     * Starts as the Bundle copy and is replaced by the device's capability reply after login.
     */
    public CameraInfo cameraInfo;
    private HuntingPlayModeAdapter playModeAdapter;

    public PrtpDeviceController getDeviceController() {
        return deviceController;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public HuntingPlayModeAdapter getPlayModeAdapter() {
        return playModeAdapter;
    }

    public Context getContext() {
        return context;
    }

    protected Bundle bundle;
    /**
     * True after a connect succeeds, false after a connect fails; other failures leave it
     * unchanged.
     */
    public boolean isEnbleConnect = false;
    public HuntingPlayPresenter(HuntingPlayContract.View view) {
        // Built without an explicit Looper, so it binds to the looper of the constructing thread,
        // and construction needs a thread that has one.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (handler == null) {
                    return false;
                }
                switch (msg.what) {
                    case MSG_SCAN_PRTP_SUCCESS:
                        break;
                    case MSG_SCAN_PRTP_FAILED:
                        break;
                    case MSG_CONNECT_PRTP_SUCCESS:
                        Logger.i(TAG,"MSG_CONNECT_PRTP_SUCCESS");
                        isEnbleConnect = true;
                        // The bind token is stored under user ID + device ID + a fixed suffix, so
                        // each user and device pair keeps its own token. A stored token skips
                        // binding and goes straight to login.
                        if(!TextUtils.isEmpty(MMKVUtil.getData(FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getDeviceID() + MMKVUtil.MMKV_TOKEN_HUNTING))){
                            Logger.i(TAG,"不是空 startLogin");
                            startLogin();
                        }else{
                            Logger.i(TAG,"是空 startBind");
                            startBind();
                        }
                        break;
                    case MSG_CONNECT_PRTP_FAILED:
                        Logger.i(TAG,"MSG_CONNECT_PRTP_FAILED");
                        view.videoViewStatus(1);
                        isEnbleConnect = false;
                        break;
                    case MSG_BIND_PRTP_SUCCESS:
                        Logger.i(TAG,"MSG_BIND_PRTP_SUCCESS");
                        startLogin();
                        break;
                    case MSG_BIND_PRTP_FAILED:
                        Logger.i(TAG,"MSG_BIND_PRTP_FAILED");
                        view.videoViewStatus(1);
                        view.playFailed();
                        break;
                    case MSG_LOGIN_PRTP_SUCCESS:
                        Logger.i(TAG,"MSG_LOGIN_PRTP_SUCCESS");
                        // getRawOffset is in ms, so /1000 gives seconds. For example, a UTC+8 zone
                        // gives 28800000 / 1000 = 28800, and 28800 / 3600 = 8 is sent as
                        // "timezone". Integer division drops fractions, so UTC+5:30 gives 19800 /
                        // 3600 = 5.
                        int timeZoneOffset = TimeZone.getDefault().getRawOffset() / 1000;
                        BaseJSONObject initParamsObj = new BaseJSONObject();
                        // Device time is sent as Unix seconds, cast to int.
                        initParamsObj.put("time", (int) (System.currentTimeMillis() / 1000));
                        initParamsObj.put("timezone", timeZoneOffset / 3600);
                        // The time sync result is ignored, and preview starts whether or not it
                        // succeeds.
                        FenrofenUser.getInstance().setSyncTime(initParamsObj.toString(), 0, new ISetDeviceParamsCallback() {
                            @Override
                            public void onSuccess() {

                            }
                            @Override
                            public void onFailed(int errorCode, String msg) {
                            }
                        });
                        // A cached JSON list of after-sale contacts is matched by the camera's tp
                        // value, and the first match's email and phone are pushed to the device.
                        String afterSaleList = MMKVUtil.getData("AFTER_SALE_DATA");
                        if(!TextUtils.isEmpty(afterSaleList)){
                            List<CloudInfoBean> afterSaleInfoList = GsonUtil.fromJson(afterSaleList, new TypeToken<List<CloudInfoBean>>(){});
                            if(afterSaleInfoList != null && !TextUtils.isEmpty(cameraInfo.getTp())){
                                for(int i = 0; i < afterSaleInfoList.size(); i++){
                                    // Breaks on the first entry whose tp matches, so at most one
                                    // setAfterSale call is made even if duplicates exist.
                                    if(afterSaleInfoList.get(i).getTp().equals(cameraInfo.getTp())){
                                        BaseJSONObject afterSaleInfos = new BaseJSONObject();
                                        CloudInfoBean.AfterSaleInfoDTO listBean = afterSaleInfoList.get(i).getAfterSaleInfo();
                                        if(listBean != null){
                                            afterSaleInfos.put("email", listBean.getEmail());
                                            afterSaleInfos.put("phone", listBean.getPhone());
                                            FenrofenUser.getInstance().setAfterSale(afterSaleInfos.toString(), 0, new ISetDeviceParamsCallback() {
                                                @Override
                                                public void onSuccess() {

                                                }
                                                @Override
                                                public void onFailed(int errorCode, String msg) {
                                                }
                                            });
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // Preview starts right after these fire-and-forget device settings,
                        // without waiting for their replies.
                        startPreview();
                        break;
                    case MSG_LOGIN_PRTP_FAILED:
                        Logger.i(TAG,"MSG_LOGIN_PRTP_FAILED");
                        view.videoViewStatus(1);
                        view.playFailed();
                        break;
                    case MSG_PREVIEW_PRTP_SUCCESS:
                        Logger.i(TAG,"MSG_PREVIEW_PRTP_SUCCESS");
                        // The view gets status 3 on preview or resolution success and status 1 on
                        // every failure path in this switch.
                        view.videoViewStatus(3);
                        view.playSuccess();
                        break;
                    case MSG_PREVIEW_PRTP_FAILED:
                        Logger.i(TAG,"MSG_PREVIEW_PRTP_FAILED");
                        view.videoViewStatus(1);
                        view.playFailed();
                        break;
                    case MSG_PREVIEW_CHANGE_RESOLUTION_SUCCESS:
                        Logger.i(TAG,"MSG_PREVIEW_CHANGE_RESOLUTION_SUCCESS");
                        view.videoViewStatus(3);
                        view.changeResolutionSuccess();
                        break;
                    case MSG_PREVIEW_CHANGE_RESOLUTION_FAILED:
                        Logger.i(TAG,"MSG_PREVIEW_CHANGE_RESOLUTION_FAILED");
                        view.videoViewStatus(1);
                        view.changeResolutionFailed();
                        break;
                    case MSG_START_RECORD_SUCCESS:
                        view.showRecordView(true);
                        break;
                    case MSG_START_RECORD_FAILED:
                        view.showRecordView(false);
                        break;
                    case MSG_START_RECORD_STOP_SUCCESS:
                        view.showRecordView(false);
                        break;
                    case MSG_START_RECORD_STOP_FAILED:
                        view.showRecordView(false);
                        break;
                    case MSG_SNAPSHOT_SUCCESS:
                        view.snapShotSuccess(path,1);
                        break;
                    case MSG_SNAPSHOT_FAILED:
                        // The cast and equals rely on startScreenshot posting this code only with
                        // a non-null String.
                        String failedMsg = ((String) msg.obj);
                        if(failedMsg.equals("storage permission denied")){
                            view.showToast(context.getString(R.string.toast_no_storage_permission));
                        }else {
                            view.showToast(context.getString(R.string.totsa_snapshot_fail));
                        }
                        break;
                    case MSG_LOGOUT_PRTP_SUCCESS:
                        Logger.i(TAG,"MSG_LOGOUT_PRTP_SUCCESS");
                        break;
                    case MSG_LOGOUT_PRTP_FAILED:
                        break;
                    case MSG_RECORD_SAVE_SUCCESS:
                        // stopRecordVideo sets arg1 to 0, and codes posted with sendEmptyMessage
                        // also carry the default 0.
                        int status = (int) msg.arg1;
                        view.showPlayRecordView(status,true,false);
                        try {
                            File f = new File(mRecordPath);
                            if(f.exists()) {
                                // 录制时长不足2秒或文件为空则删除
                                if (((System.currentTimeMillis() - recordTime) < 2000) || (f.length() == 0)) {
                                    f.delete();
                                    CommonUtils.showToast(context.getString(R.string.device_record_fail));
                                    view.showRecordView(false);
                                    // Returning here skips publishing the file, so a too-short
                                    // or empty recording is never reported as saved.
                                    return false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The saved MP4 is reported with type 2, while screenshots use type 1.
                        view.showRecordView(false);
                        view.snapShotSuccess(mRecordPath,2);
                        break;
                    case MSG_RECORD_SAVE_FAILED:
                        int saveFailStatus = (int) msg.arg1;
                        view.showPlayRecordView(saveFailStatus,true,false);
                        // On failure any partial file at the recording path is removed before the
                        // toast.
                        File f = new File(mRecordPath);
                        if (f.exists()) {
                            f.delete();
                        }
                        view.showToast(context.getString(R.string.device_record_fail));
                        view.showRecordView(false);
                        break;
                    case MSG_RECORD_VIDEO_START:
                        view.showRecordView(true);
                        break;
                    case MSG_RECORD_FAILED:
                        view.showRecordView(false);
                        File file = new File(mRecordPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        String failMsg = (String) msg.obj;
                        // A payload of "-1" from the record listener is shown as a
                        // storage-permission toast, and any other value gets the generic
                        // start-failed toast.
                        if (failMsg != null && failMsg.equals("-1")) {
                            view.showToast(context.getString(R.string.toast_no_storage_permission));
                        } else {
                            view.showToast(context.getString(R.string.toast_start_record_fail));
                        }
                        break;
                    case MSG_TALK_SUCCESS:
                        isRecording = true;
                        view.setVoiceTalkView(true, true);
                        view.showDoubleTalkView(true, "00:00:00");
                        mVoiceTalkTime = 0;
                        // Any running timer is shut down first, so a repeated talk success never
                        // leaves two tick sources.
                        if (talkCountTimer != null) {
                            talkCountTimer.shutdownNow();
                            talkCountTimer = null;
                        }
                        talkCountTimer = Executors.newSingleThreadScheduledExecutor();
                        // With initial delay 0, the first tick arrives at once, so "00:00:00" is
                        // replaced by "00:00:01" almost immediately. After that it advances once a
                        // second.
                        talkCountTimer.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(MESSAGE_TALK_TICK);
                            }
                        }, 0, 1, TimeUnit.SECONDS);
                        break;
                    case MSG_TALK_FAILED:
                        break;
                    case MSG_SET_VOLUME:
                        // Volume samples arrive here, but the view is not updated with them.
                        int volume = (int) msg.obj;
                        break;
                    case MSG_NO_FIND_MIC:
                        view.showToast(context.getString(R.string.alert_unauthorized_microPhone));
                        break;
                    case MESSAGE_TALK_TICK:
                        dealTimeTick();
                        break;
                    case MSG_TALK_CLOSE:
                        isRecording = false;
                        // Only a successful stopVoiceTalk clears isRecording; stopTalk has already
                        // hidden the talk timer view.
                        view.setVoiceTalkView(true, false);
                        break;
                }
                return false;
            }
        });
        // When the view is an Activity or other Context, it serves as the context until initData
        // replaces it.
        if (view instanceof Context) {
            context = (Context) view;
        }
        this.view = view;
    }

    @Override
    public void initData(Context mContext, Bundle bundle){
        this.context = mContext;
        this.bundle = bundle;
        // Without a "cameraInfo" entry, this returns before deviceController, the adapter and the
        // sound preferences are created.
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        if(cameraInfo == null){
            return;
        }
        deviceController = new PrtpDeviceController();
        // The same controller is registered with FenrofenUser, because startLogin later reads it back
        // from there to query capabilities.
        FenrofenUser.getInstance().setPrtpDeviceController(deviceController);
        // The adapter takes the fragment manager from HuntingPlayActivity's static instance, so
        // that activity must already exist.
        playModeAdapter = new HuntingPlayModeAdapter(HuntingPlayActivity.getInstance().getSupportFragmentManager(), this, mContext.getResources().getStringArray(R.array.hunt_play_mode_cloud_list),cameraInfo);
        // The sound-enabled flag is stored per camera serial number in a private preferences file
        // and defaults to false for a new camera.
        soundPreferences = mContext.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
        isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
    }
    protected SharedPreferences soundPreferences;
    protected boolean isEnableSound;

    public boolean isEnableSound() {
        return isEnableSound;
    }

    public void setEnableSound(boolean enableSound) {
        Logger.d("sound----", "1");
        isEnableSound = enableSound;
        // apply() writes asynchronously, while the in-memory flag changes at once; this needs
        // initData to have opened soundPreferences.
        soundPreferences.edit().putBoolean(cameraInfo.getSnNum(), enableSound).apply();
    }

    public boolean isConnected() {
        return deviceController.isConnected();
    }

    @Override
    public void startScan() {

    }

    @Override
    public void stopScan() {
        // The stop result is ignored.
        deviceController.stopScan(20000, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    public void startConnect() {
        // Connects with a fixed JSON descriptor rather than fields from cameraInfo. Both outcomes
        // go through the handler, where success continues to bind or login.
        deviceController.startConnect("{\"ip\":\"192.168.0.1\",\"port\":10000,\"model\":\"test\"}", new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                Logger.i(TAG + " startConnect:", msg);
                handler.sendEmptyMessage(MSG_CONNECT_PRTP_SUCCESS);
            }

            @Override
            public void onFailed(String msg) {
                Logger.i(TAG + " startConnect failed:", msg);
                handler.sendEmptyMessage(MSG_CONNECT_PRTP_FAILED);
            }
        });
    }

    @Override
    public void stopConnect() {
        deviceController.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    public void startBind() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        // With no logged-in user, nothing is sent and no message is posted, so the session stops
        // here.
        if(userInfo != null){
            Logger.i(TAG,"deviceController.bindDevice");
            deviceController.bindDevice(String.valueOf(userInfo.getUserID()), cameraInfo.getRelayLicenseID(), new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i(TAG + " bindDevice:", msg);
                    // The reply is JSON whose "token" field is stored under the same key that the
                    // connect step and startLogin read.
                    if(!TextUtils.isEmpty(msg)){
                        BaseJSONObject obj = null;
                        try {
                            obj = new BaseJSONObject(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String licenseID = obj.optString("token");
                        if(!TextUtils.isEmpty(licenseID)){
                            MMKVUtil.setData(FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getDeviceID() + MMKVUtil.MMKV_TOKEN_HUNTING,licenseID);
                            Logger.i(TAG + " 设置了licenseID:", licenseID);
                        }
                    }
                    // Success is posted even when the reply has no token, so login then runs with
                    // whatever token is already stored.
                    handler.sendEmptyMessage(MSG_BIND_PRTP_SUCCESS);
                }
                @Override
                public void onFailed(String msg) {
                    Logger.i(TAG + " bindDevice: onFailed", msg);
                    handler.sendEmptyMessage(MSG_BIND_PRTP_FAILED);
                }
            });
        }else{
            Logger.i(TAG,"user空");
        }
    }

    @Override
    public void stopBind() {
        deviceController.unBindDevice(String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()), "", new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    public void startLogin() {
        // Reads the token that startBind saved, or an earlier saved one.
        String licenseID = MMKVUtil.getData(FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getDeviceID() + MMKVUtil.MMKV_TOKEN_HUNTING);
        deviceController.loginDevice(String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()), licenseID, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                Logger.i(TAG + " loginDevice:", msg);

                // The capability query reads the controller back from the shared user singleton,
                // which initData registered as this presenter's deviceController.
                FenrofenUser.getInstance().getPrtpDeviceController().getCapabilityImpl(new IGetCapabilityCallback() {
                    @Override
                    public void onSuccess(CameraInfo info) {

                        // The reply replaces cameraInfo, but first it copies over the local-only
                        // fields: Wi-Fi name, vtk, type ID, serial, name and MAC. This keeps them
                        // across the replacement.
                        if(cameraInfo != null && info != null){
                            info.setWifiName(cameraInfo.getWifiName());
                            info.setVtk(cameraInfo.getVtk());
                            info.setDevTypeID(cameraInfo.getDevTypeID());
                            info.setSnNum(cameraInfo.getSnNum());
                            info.setDeviceName(cameraInfo.getDeviceName());
                            info.setMac(cameraInfo.getMac());
                            setCameraInfo(info);
                            Logger.i(TAG,"重新设置presenter camerainfo的值：" + GsonUtil.toJson(cameraInfo));
                        }
                    }
                    @Override
                    public void onFailed(int errorCode, String msg) {
                    }
                });
                // Posted without waiting for the capability reply, so the login-success branch may
                // still read the earlier cameraInfo.
                handler.sendEmptyMessage(MSG_LOGIN_PRTP_SUCCESS);
            }
            @Override
            public void onFailed(String msg) {
                Logger.i(TAG + " loginDevice failed:", msg);
                handler.sendEmptyMessage(MSG_LOGIN_PRTP_FAILED);
            }
        });
    }

    @Override
    public void stopLogin() {
        deviceController.logoutDevice(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                handler.sendEmptyMessage(MSG_LOGOUT_PRTP_SUCCESS);
            }
            @Override
            public void onFailed(String msg) {
                handler.sendEmptyMessage(MSG_LOGOUT_PRTP_FAILED);
            }
        });
    }

    @Override
    public void startPreview() {
        // The SDK renders into the view's video surface, using the video ID the view reports.
        deviceController.startPreview(view.getVideoView(), view.getCurVideoId(), new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                // The stored sound setting is applied to the voice control before the success
                // message updates the rest of the view.
                view.setVoiceView(0,isEnableSound);
                handler.sendEmptyMessage(MSG_PREVIEW_PRTP_SUCCESS);
            }
            @Override
            public void onFailed(String msg) {
                handler.sendEmptyMessage(MSG_PREVIEW_PRTP_FAILED);
            }
        });
    }

    @Override
    public void setPreviewVideoCloseCallback(CameraPlayerVideoStopListener listener) {
        deviceController.setPreviewVideoCloseCallback(listener);
    }

    @Override
    public void stoptPreview() {
        deviceController.stopPreview(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    public void changeVideoResolution(int definition) {
        // Re-renders into the same video surface at the new definition, and the outcome updates
        // status through the handler.
        deviceController.changeVideoResolution(view.getVideoView(), definition, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                handler.sendEmptyMessage(MSG_PREVIEW_CHANGE_RESOLUTION_SUCCESS);
            }
            @Override
            public void onFailed(String msg) {
                handler.sendEmptyMessage(MSG_PREVIEW_CHANGE_RESOLUTION_FAILED);
            }
        });
    }

    @Override
    public void snapShot(CameraInfo cameraInfo) {
        // One file per camera serial in the image cache, so each snapshot overwrites the last. The
        // result goes out on the bus instead of through the handler.
        String filePath = getPreviewSnapshotPath(cameraInfo.getSnNum());
        Logger.i("finishEndImage", "start");
        deviceController.snapShot(filePath, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                RxBus.getInstance().post(new RxEvent.RefreshScreenshot(cameraInfo, true));
                Logger.i("finishEndImage", "successMsg");
            }
            @Override
            public void onFailed(String msg) {
                RxBus.getInstance().post(new RxEvent.RefreshScreenshot(cameraInfo, false));
                Logger.i("finishEndImage", "onFailed");
            }
        });
    }

    String getPreviewSnapshotPath(String sn) {
        // The cache directory is created if absent before the path is returned.
        String previewSnapshotPath = FileUtil.getInstance().getCacheImagePath();
        isExist(previewSnapshotPath);
        return previewSnapshotPath + sn + ".jpg";
    }

    @Override
    public void setMute(boolean isMute) {
        deviceController.setMute(isMute,0);
    }

    private void dealTimeTick() {
        // Example: at 3725 s, hour = 1, minute = (3725 % 3600) / 60 = 2 and second = 3725 - 3600 -
        // 120 = 5, giving "01:02:05".
        mVoiceTalkTime += 1;
        int hour = mVoiceTalkTime / 3600;
        int minute = (mVoiceTalkTime % 3600) / 60;
        int second = mVoiceTalkTime - (hour * 3600) - (minute * 60);
        String mHour = "" + hour;
        // Each part is zero-padded to two digits. Hours of 100 or more are shown in full.
        if (hour < 10) {
            mHour = "0" + hour;
        }
        String mMinute = "" + minute;
        if (minute < 10) {
            mMinute = "0" + minute;
        }
        String mSecond = "" + second;
        if (second < 10) {
            mSecond = "0" + second;
        }
        view.freshDoubleTalkView(mHour + ":" + mMinute + ":" + mSecond);
    }


    /*------------------------------------------- 音视频 -------------------------------------------*/
    protected void isExist(String path) {
        // mkdirs creates missing parent folders too, and an existing folder is left as is.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    protected String getDateTime(long createTime) {
        // Any negative time, such as the -1 used by the callers, means "now".
        if (createTime < 0) {
            createTime = System.currentTimeMillis();
        }
        // A 14-digit timestamp, year first, so file names sort in time order; a fixed locale keeps
        // the digits the same on every device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        return simpleDateFormat.format(new Date(createTime));
    }

    String getPreviewSnapshotPath2(String sn) {
        String previewSnapshotPath = FileUtil.getInstance().getCacheImagePath();
        // Unlike getPreviewSnapshotPath, each camera gets its own folder and each shot a
        // millisecond-named file, so older shots are kept.
        isExist(previewSnapshotPath + sn + "/");
        return previewSnapshotPath + sn + "/" + System.currentTimeMillis() + ".jpg";
    }

    @Override
    public void homeItemScreenShot() {
        String originalPath = getPreviewSnapshotPath2(cameraInfo.getSnNum());
        // The device writes to a .tmp name, and the file is renamed to its final .jpg name only
        // after success, so readers never see a half-written image.
        final String tmpPath = originalPath + ".tmp";
        Logger.i(TAG,"tmpPath:" + tmpPath);

        deviceController.snapShot(tmpPath, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                new File(tmpPath).renameTo(new File(originalPath));
                RxBus.getInstance().post(new RxEvent.RefreshScreenshot(cameraInfo, true));
                Logger.i(TAG,"tmpPath:" + msg);
            }

            @Override
            public void onFailed(String msg) {
                // On failure the .tmp name is only logged, and no refresh event is posted.
                Logger.i(TAG,"tmpPath:" + msg);
            }
        });
    }

    @Override
    public void startScreenshot() {
        String filePath = FileUtil.getInstance().getScreenshotsVideosPath();
        this.isExist(filePath + "/" + getCameraInfo().getDeviceID());
        // Screenshots go into a per-device folder as "pp_<timestamp>.jpg". The path is kept in the
        // field for the success handler.
        path = filePath + "/" + getCameraInfo().getDeviceID() + "/pp_" + getDateTime(-1) + ".jpg";
        deviceController.snapShot(path, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                Message message = Message.obtain();
                message.what = MSG_SNAPSHOT_SUCCESS;
                message.obj = msg;
                handler.sendMessage(message);

            }
            @Override
            public void onFailed(String msg) {
                // Failures with a null message are dropped, because the handler branch calls
                // equals on the payload.
                if (handler!=null && msg!=null) {
                    Message message = Message.obtain();
                    message.what = MSG_SNAPSHOT_FAILED;
                    message.obj = msg;
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void startRecordVideo() {
        if (view == null) {
            return;
        }
        // The start time is taken before the SDK call, so the two-second check measures from the
        // request.
        recordTime = System.currentTimeMillis();
        String filePath = FileUtil.getInstance().getScreenshotsVideosPath();
        this.isExist(filePath + "/" +getCameraInfo().getDeviceID() );
        // Same folder and naming scheme as screenshots, but with .mp4. The field is read again by
        // the save and failure handlers to check or delete the file.
        mRecordPath = filePath + "/" + getCameraInfo().getDeviceID() + "/pp_" + getDateTime(-1) + ".mp4";
        if(deviceController!=null) {
            deviceController.startRecordMp4(mRecordPath, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String message) {
                    if (!isFinished && handler != null) {
                        handler.sendEmptyMessage(MSG_RECORD_VIDEO_START);
                    }
                    // This view update is made directly in the listener and is not routed through
                    // the handler like the message above.
                    view.showPlayRecordView(0,true,true);
                }
                @Override
                public void onFailed(String message) {
                    if (!isFinished && handler != null) {
                        Message msg = Message.obtain();
                        msg.what = MSG_RECORD_FAILED;
                        msg.obj = message;
                        handler.sendMessage(msg);
                    }
                    view.showPlayRecordView(0,true,false);
                }
            }, new FenrofenDeviceRecordMp4Listener() {
                @Override
                public void RecordMp4Interrupt(int status) {
                    if (!isFinished && handler != null) {
                        // An interrupt with a non-zero status is treated as a completed save, and
                        // status 0 as a failed one. Both cases go through the same handlers as
                        // stopRecordVideo.
                        if(status != 0){
                            handler.sendEmptyMessage(MSG_RECORD_SAVE_SUCCESS);
                        }else{
                            handler.sendEmptyMessage(MSG_RECORD_SAVE_FAILED);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void stopRecordVideo() {
        if(deviceController!=null) {
            deviceController.stopRecordMp4(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String message) {
                    // A successful stop goes through the save-success branch, which still deletes
                    // recordings under two seconds or empty.
                    Message msg = Message.obtain();
                    msg.what = MSG_RECORD_SAVE_SUCCESS;
                    msg.arg1 = 0;
                    handler.sendMessage(msg);
                }
                @Override
                public void onFailed(String message) {
                    Message msg = Message.obtain();
                    // arg1 is left at its default 0, so the view gets status 0 here too.
                    msg.what = MSG_RECORD_SAVE_FAILED;
                    handler.sendMessage(msg);
                }
            });
        }
    }

    @Override
    public void startTalk() {
        if(deviceController != null){
            // The first listener reports talk start; the second streams microphone volume and
            // reports microphone errors, which become the no-mic toast.
            deviceController.startVoiceTalk(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String successMsg) {
                    if (handler != null && !isFinished) {
                        handler.sendEmptyMessage(MSG_TALK_SUCCESS);
                        Logger.i(TAG,"startVoiceTalk PPSuccessHandler");
                    }
                }
                @Override
                public void onFailed(String error) {
                    if (handler != null && !isFinished) {
                        handler.sendEmptyMessage(MSG_TALK_FAILED);
                        Logger.i(TAG,"startVoiceTalk PPFailureError");
                    }
                }
            }, new CameraPlayerRecordVolumeListener(){
                @Override
                public void onCameraPlayerRecordvolume(int volume) {
                    if (isFinished) {
                        return;
                    }
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.what = MSG_SET_VOLUME;
                        msg.obj = volume;
                        handler.sendMessage(msg);
                    }
                }
                @Override
                public void error(String s) {
                    if (isFinished) {
                        return;
                    }
                    if (handler != null) {
                        handler.sendEmptyMessage(MSG_NO_FIND_MIC);
                    }
                }
            });
        }
    }

    @Override
    public void stopTalk() {
        // The timer is stopped and the view cleared before the SDK call, so the UI stops counting
        // even if stopVoiceTalk fails.
        if (talkCountTimer != null) {
            talkCountTimer.shutdownNow();
            talkCountTimer = null;
        }
        mVoiceTalkTime = 0;
        view.showDoubleTalkView(false, "");
        if(deviceController != null){
            deviceController.stopVoiceTalk(new CameraPlayerListener(){
                @Override
                public void PPSuccessHandler(String successMsg) {
                    Logger.i(TAG,"stopVoiceTalk PPSuccessHandler");
                    // Only success posts MSG_TALK_CLOSE; on failure isRecording stays true.
                    handler.sendEmptyMessage(MSG_TALK_CLOSE);
                }
                @Override
                public void PPFailureError(String error) {
                    Logger.i(TAG,"stopVoiceTalk PPFailureError");
                }
            });
        }
    }

    public void setVideoInfoCallback(IStringResultCallback videoInfoCallback) {
        // The callback receives stream-info strings on the main looper, or "" when a query fails.
        this.videoInfoCallback = videoInfoCallback;
    }

    public void enableGetVideoInfo(boolean enable) {
        // Returning on an unchanged value keeps a second enable from starting a second polling
        // loop.
        if (enableVideoInfo == enable) {
            return;
        }
        enableVideoInfo = enable;
        if (!enableVideoInfo) {
            // Removing all callbacks cancels the pending repost, which ends the polling loop.
            if (testHandler != null) {
                testHandler.removeCallbacksAndMessages(null);
            }
            return;
        }
        if (testHandler == null) {
            // The handler and listener are created once and reused on later enables, and the
            // listener moves SDK results onto the main looper.
            testHandler = new Handler(Looper.getMainLooper());
            videoInfoInfoListener = new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String successMsg) {
                    testHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoInfoCallback != null) {
                                videoInfoCallback.onSuccess(successMsg);
                            }
                        }
                    });
                }

                @Override
                public void PPFailureError(String error) {
                    testHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (videoInfoCallback != null) {
                                // Failures are delivered through onSuccess with "", so callers
                                // treat an empty string as "no info".
                                videoInfoCallback.onSuccess("");
                            }
                        }
                    });
                }
            };
        }
        // The runnable reposts itself every 2000 ms until video info is disabled.
        testHandler.post(new Runnable() {
            @Override
            public void run() {
                if (enableVideoInfo && deviceController != null) {
                    // A negative return means the query was not issued, so "" is reported at once
                    // instead of waiting for the listener.
                    int res = deviceController.getStreamInfo(videoInfoInfoListener);
                    if (res < 0 && videoInfoCallback != null) {
                        videoInfoCallback.onSuccess("");
                    }
                }
                testHandler.postDelayed(this, 2000);
            }
        });
    }

}
