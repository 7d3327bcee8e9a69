package com.dormelin.weeye.play;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.CalendarDialog;
import com.fenrofen.base.view.CalendarView;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IIntegerPropertyCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceRecordMp4Listener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.test.TestCaseManager;
import com.dormelin.weeye.utils.DeviceFactoryGet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import org.json.JSONException;

public class PlayVideoControlMode extends PlayVideoMode implements CalendarDialog.CalendarDayInterface {
    private final String TAG = getClass().getSimpleName();
    private boolean isFirstConnect;//是否第一次设置监听
    private CalendarDialog mCalendarDialog;
    private boolean isFinished;

    private String mRecordPath;
    private long recordTime;
    private boolean isSleep;
    private boolean enableAutoReconnect;//是否支持自动重连
    private boolean isAlreadyPlayback;//是否已经回放了
    private FenrofenDeviceVideoStopListener mPreviewStopListener;

    private boolean alreadyGetParams;//是否已经获取了事件和循环录制等配置

    private int reconnectionTime;

    private SingleVideoPlayPresenter presenter;

    private Handler mEventHandler;

    private HashMap<String, ArrayList<Integer>> mVideoDays;

    private FenrofenDeviceController deviceController;

    /*
     * 根据是是否有密码分类连接设备
     */
    private void connectDeviceHasPwd(DeviceParams params, CameraInfo cameraInfo, long startTime, int position, boolean isTost) {
        // A value of 1 means the device video has a password. The flag is saved per serial number
        // before connecting. When no local password is stored, 4352 is sent for this position
        // instead of connecting.
        if (params.getIsVideoSetPwd() == 1) {
            //有设置密码
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 1);
            if (!AppUtil.isNull2(MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum()))) {
                if (isTost) {
                    connectDeviceConnect(cameraInfo, startTime, position, true);
                } else {
                    connectDeviceConnect(cameraInfo, startTime, position);
                }
            } else {
                Message message = Message.obtain();
                message.what = 4352;
                message.arg1 = position;
                mEventHandler.sendMessage(message);
            }
        } else {
            MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD_IS_SET + cameraInfo.getSnNum(), 0);
            if (isTost) {
                connectDeviceConnect(cameraInfo, startTime, position, true);
            } else {
                connectDeviceConnect(cameraInfo, startTime, position);
            }
        }
    }

    private void recordConnect(CameraInfo cameraInfo) {
        String wifiState = "x";
        // The Wi-Fi state is looked up only for IoT type 3. Every other type logs the placeholder
        // "x". If the device is not in the status map, the value is the text "null".
        if (cameraInfo.getIotType() == 3) {
            Integer state = FenrofenIotController.getInstance().queryDeviceStatus().get(SdkUtils.formatSn(cameraInfo.getSnNum()));
            wifiState = String.valueOf(state);
        }
        EventRecorder.recordActionBeforeConnectDevice(cameraInfo.getSnNum(), wifiState);
    }

    private void connectDeviceConnect(CameraInfo cameraInfo, long startTime, int position) {
        connectDeviceConnect(cameraInfo, startTime, position, false);
    }

    private void connectDeviceConnect(CameraInfo cameraInfo, long startTime, int position, boolean isToast) {
        connectDeviceConnect(cameraInfo, startTime, position, isToast, null);
    }

    public void connectDeviceConnect(final CameraInfo cameraInfo, final long startTime, final int position, final boolean isToast, final FenrofenDeviceListener deviceListener) {
        // When there is no controller, the caller's listener, if one was given, gets an immediate
        // failure and no connect attempt is logged.
        if (deviceController == null) {
            if (deviceListener != null) deviceListener.onFailed("deviceController null!");
            return;
        }
        recordConnect(cameraInfo);
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                Logger.i(TAG, "deviceController-打洞成功:" + result);
                // Callbacks can arrive after the handler or controller has been released. In that
                // case the reply is ignored, and the caller's listener is not told either.
                if (mEventHandler == null || deviceController == null) return;
                if (deviceListener != null) deviceListener.onSuccess(result);
                long endTime = System.currentTimeMillis();
                // Elapsed seconds are recorded with two decimals, for example 1534 ms gives
                // "1.53".
                String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), time, "1001");
                // Message 4097 is sent only if this connect still belongs to the position the view
                // is showing. A slow reply for a page the user has left is logged but otherwise
                // dropped.
                if (mEventHandler != null && getViewCallback() != null && getViewCallback().getCurrentPosition() == position) {
                    mEventHandler.sendEmptyMessage(4097);
                }
                // Restores the single retry allowance and clears the reconnecting state, so a
                // later drop can try to reconnect again.
                reconnectionTime = 1;
                setReconnecting(false);
                
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"打洞","成功",System.currentTimeMillis());
            }

            @Override
            public void onFailed(String error) {
                Logger.i(TAG, "deviceController-断开连接:" + error);
                if (mEventHandler == null || deviceController == null) return;
                if (deviceListener != null) deviceListener.onFailed(error);
                long endTime = System.currentTimeMillis();
                String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                EventRecorder.recordActionConnectDevice(cameraInfo.getSnNum(), DeviceFactoryGet.getDeviceFactory(cameraInfo), deviceController.getP2pMode(), time, error);
                isAlreadyPlayback = false;
                // Failures for a page that is no longer current stop here, after the failure has
                // been logged and the playback flag cleared, so the error never reaches the wrong
                // view.
                if (getViewCallback() == null || getViewCallback().getCurrentPosition() != position)
                    return;
                try {
                    BaseJSONObject json = new BaseJSONObject(error);
                    int code = json.optInt("code", 0);
                    // A -18 code clears the stored video password for this serial number and sends
                    // 4352 for this position, the same message that is sent when no password is
                    // stored. The toast is shown only when the caller asked for it.
                    if (code == -18) {
                        if (isToast)
                            ToastUtils.getInstance().showToast(mContext.getString(R.string.device_setting_video_encryption_wrong_pwd), 1);
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cameraInfo.getSnNum(), "");
                        Message message = Message.obtain();
                        message.what = 4352;
                        message.arg1 = position;
                        mEventHandler.sendMessage(message);
                    } else {
                        String hostKey = getControlCallback().getCameraInfo().getHostKey1();
                        // Only a -2 failure while a second host key is present counts as a key
                        // change. Any other code, or a null second key, goes straight to the
                        // reconnect logic.
                        boolean isChannnge = hostKey != null && code == -2;
                        if (isChannnge) {
                            // If the second key already equals the current key, nothing would
                            // change by switching, so this is handled as an ordinary reconnect.
                            // Otherwise the key is replaced and message 153 is sent directly,
                            // without using up a reconnect attempt.
                            if (getControlCallback().getCameraInfo().getHostKey().equals(hostKey)) {
                                reConnection2(cameraInfo, code);
                            } else {
                                getControlCallback().getCameraInfo().setHostKey(hostKey);
                                mEventHandler.sendEmptyMessage(153);
                            }
                        } else {
                            reConnection2(cameraInfo, code);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(TAG, e.getMessage());
                }
                TestCaseManager.getInstance().addLog(cameraInfo.getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"打洞","失败",System.currentTimeMillis());
            }
        });
    }

    private void reConnection2(CameraInfo cameraInfo, int code) {
        if (!enableAutoReconnect) {
            Logger.i(TAG, "deviceController reconnect not enable!");
            return;
        }
        // Reconnecting is skipped when the view is in the background, when the current position is
        // 2, or when no attempts remain. In each of these cases the failure goes to the handler as
        // 4098 with the code in arg1.
        if (getViewCallback().isBackground() || getViewCallback().getCurrentPosition() == 2 || reconnectionTime <= 0) {
            setReconnecting(false);
            Message msg = Message.obtain();
            msg.what = 4098;
            msg.arg1 = code;
            mEventHandler.sendMessage(msg);
        } else {
            // On the first connection, codes -15 and -2 are reported at once and do not use up an
            // attempt.
            if (isFirstConnect && (code == -15 || code == -2)) {//第一次设置连接发生隧道错误，直接弹出错误
                setReconnecting(false);
                Message msg = Message.obtain();
                msg.what = 4098;
                msg.arg1 = code;
                mEventHandler.sendMessage(msg);
            } else {
                Logger.i(TAG, "deviceController-重连中");
                // Each retry uses up one attempt. A successful connect or preview sets the count
                // back to 1, so once the counter is at 1 there is at most one automatic retry
                // before the next success.
                reconnectionTime--;
                setReconnecting(true);
                mEventHandler.sendEmptyMessage(153);
            }
        }
    }

    @Override
    public void startPreview3(PPSGLSurfaceView surfaceView, final int position) {
        final long startTime = System.currentTimeMillis();
        if (deviceController == null) return;
        deviceController.startPreview(surfaceView, position,
                new FenrofenDeviceListener() {

                    @Override
                    public void onSuccess(String result) {
                        Logger.i(TAG, "deviceController-预览成功:" + result);
                        // An empty success result is treated like no reply: nothing is logged and
                        // no message is sent.
                        if (mEventHandler == null || result.length() == 0) return;
                        reconnectionTime = 1;
                        long endTime = System.currentTimeMillis();
                        String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                        String snNum = cameraInfo != null ? cameraInfo.getSnNum() : null;
                        EventRecorder.recordActionPreviewDevice(snNum, position, time, "1001");
                        mEventHandler.sendEmptyMessage(4099);
                        PreferenceUtils.getInstance().addPreviewCount();
                        if (deviceController != null)
                            FenrofenUser.getInstance().setPreviewUserAccount(deviceController.getCameraInfo(), new ISetDeviceParamsCallback() {
                                @Override
                                public void onFailed(int i, String s) {

                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                        TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"预览","成功",System.currentTimeMillis());
                    }

                    @Override
                    public void onFailed(String error) {
                        Logger.i(TAG, "deviceController-预览失败:" + error);
                        if (mEventHandler == null) return;
                        long endTime = System.currentTimeMillis();
                        String time = new DecimalFormat("0.00").format((endTime - startTime) / 1000.0f);
                        CameraInfo cameraInfo = getControlCallback().getCameraInfo();
                        String snNum = cameraInfo != null ? cameraInfo.getSnNum() : null;
                        EventRecorder.recordActionPreviewDevice(snNum, position, time, error);
                        try {
                            BaseJSONObject json = new BaseJSONObject(error);
                            // A -10 code is handled as a preview that started: 4099 is sent, then
                            // 4130 one second later. It returns early, so the test-case failure
                            // entry is not added.
                            if (json.has("code") && json.optInt("code") == -10) {
                                mEventHandler.sendEmptyMessage(4099);
                                mEventHandler.sendEmptyMessageDelayed(4130, 1000);
                                return;
                            }
                            mEventHandler.sendEmptyMessage(4100);
                        } catch (JSONException e) {
                            // An error text that is not JSON is treated the same as any other
                            // preview failure.
                            mEventHandler.sendEmptyMessage(4100);
                        }
                        TestCaseManager.getInstance().addLog(presenter.getCameraInfo().getDeviceID(),presenter.testCaseType,presenter.caseCreateTime,"预览","失败",System.currentTimeMillis());
                    }
                }, mPreviewStopListener);

        // For NVR or base-station channels, property 1020 is read next to the preview. Any
        // positive value marks the device as asleep and sends 4128 with arg1 8.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo())) {
            FenrofenUser.getInstance().refreshSingleProperty("1020", new IIntegerPropertyCallback() {
                @Override
                public void onSuccess(int i) {
                    if (i > 0) {
                        presenter.isPlaySuccess = false;
                        Message message = Message.obtain();
                        isSleep = true;
                        message.what = 4128;
                        message.arg1 = 8;
                        mEventHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    private CalendarView.OnItemClickListener onItemClickListener;

    @Override
    public void showCalendar() {
        // The current month and the two months beside it are searched only when no days are cached
        // for them. A January or December wraps into the previous or next year.
        ArrayList<Integer> list = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth());
        if (getControlCallback().getMonth() == 1) {
            //跨年
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear() - 1, 12);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear() - 1, 12);
        } else {
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth() - 1);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth() - 1);

        }
        if (getControlCallback().getMonth() == 12) {
            //跨年
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear() + 1, 1);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear() + 1, 1);
        } else {
            ArrayList<Integer> o = getDaysOfMonth(getControlCallback().getYear(), getControlCallback().getMonth() + 1);
            if (o == null || o.size() == 0)
                searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth() + 1);
        }
        if (list == null || list.size() == 0)
            searchVideoByMonth(getControlCallback().getYear(), getControlCallback().getMonth());
        try {
            if (mCalendarDialog != null) mCalendarDialog.dismiss();
            mCalendarDialog = new CalendarDialog(mContext, this, onItemClickListener, getControlCallback().getCameraInfo().getDevTypeID() == 3);
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int height = mContext.getResources().getDisplayMetrics().heightPixels;
            // In landscape, the shorter screen side sets both the width and the height, in the
            // ratio 540:465. For a 1080-pixel short side the layout is 1080 by 930. Portrait uses
            // the full width and scales the screen height instead.
            if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                // Size the dialog by the shorter screen side
                if (width >= height) {
                    mCalendarDialog.getWindow().setLayout(height, height * 465 / 540);
                } else {
                    mCalendarDialog.getWindow().setLayout(width, width * 465 / 540);
                }
            } else {
                mCalendarDialog.getWindow().setLayout(width, height * 465 / 540);
            }
            mCalendarDialog.setCanceledOnTouchOutside(true);
            mCalendarDialog.initCustomDialog(getControlCallback().getYear(), getControlCallback().getMonth(), getControlCallback().getDay());
            // The height set above is then replaced by wrap-content, so only the width from
            // setLayout stays in effect.
            WindowManager.LayoutParams params = mCalendarDialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mCalendarDialog.getWindow().setAttributes(params);
            mCalendarDialog.getWindow().setWindowAnimations(R.style.mystyle);
            mCalendarDialog.show();
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public ArrayList<Integer> getDaysOfMonth(int year, int month) {
        // Days are keyed as year and month padded to "yyyyMM", for example 2024, 3 gives "202403".
        // The result is null for a month that has never been loaded.
        return mVideoDays.get(String.format(Locale.CHINA, "%04d%02d", year, month));
    }

    public void getDeviceParams() {
        // The flag is set before the request is sent, so it stays true even if the request fails.
        alreadyGetParams = true;
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // Results that arrive after finishing, or after the handler has been released, are
                // dropped.
                if (isFinished || mEventHandler == null) return;
                mEventHandler.sendEmptyMessage(4208);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isFinished || mEventHandler == null) return;
                mEventHandler.sendEmptyMessage(4209);
            }
        });
    }

    @Override
    public void startRecordVideo(final int type) {
        if (getViewCallback() == null) return;
        recordTime = System.currentTimeMillis();
        mRecordPath = getVideoPath(getControlCallback().getCameraInfo().getDeviceID());
        // For NVR or base-station channels, the channel id is appended to the device id so that
        // each channel records to its own path.
        if (FenrofenDeviceUtil.isNvrOrBaseChannel(getControlCallback().getCameraInfo()))
            mRecordPath = getVideoPath(getControlCallback().getCameraInfo().getDeviceID() + getControlCallback().getCameraInfo().getNvrChannelId());
        if (deviceController != null)
            deviceController.startRecordMP4(mRecordPath, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String s) {
                    if (!isFinished && mEventHandler != null) {
                        mEventHandler.sendEmptyMessage(4112);
                    }
                    // The record view is updated even after finishing, because the handler check
                    // guards only the message.
                    getViewCallback().showPlayRecordView(type, true, true);
                }

                @Override
                public void onFailed(String s) {
                    if (!isFinished && mEventHandler != null) {
                        Message message = Message.obtain();
                        message.what = 4105;
                        message.obj = s;
                        mEventHandler.sendMessage(message);
                    }
                    getViewCallback().showPlayRecordView(type, true, false);
                }
            }, new FenrofenDeviceRecordMp4Listener() {
                @Override
                public void RecordMp4Interrupt(int type) {
                    if (isFinished || mEventHandler == null) return;
                    // A non-zero interrupt type sends 4103; zero sends 4104. These are the same
                    // messages used for a stop that succeeds or fails.
                    if (type != 0) mEventHandler.sendEmptyMessage(4103);
                    else mEventHandler.sendEmptyMessage(4104);
                }
            });
    }

    @Override
    public void stopRecordVideo() {
        if (deviceController == null) return;
        deviceController.stopRecordMP4(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String s) {
                Message message = Message.obtain();
                message.what = 4103;
                // arg1 carries the controller's current type, so the handler knows which view the
                // stop belongs to.
                message.arg1 = getControlCallback().getType();
                mEventHandler.sendMessage(message);
            }

            @Override
            public void onFailed(String s) {
                Message message = Message.obtain();
                message.what = 4104;
                message.arg1 = getControlCallback().getType();
                mEventHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void seekVideo(boolean isChange, int hour, int minute, int second) {
        if (getControlCallback() == null) {
            return;
        }
        if (!isChange) {
            getControlCallback().setHour(hour);
            getControlCallback().setMinute(minute);
            getControlCallback().setSecond(second);
        }
        // When isChange is true the date comes from the mChange fields and the controller's stored
        // time is left untouched; otherwise the passed hour, minute and second are stored first,
        // so the date is built from them. Both forms are 14 digits, for example 2023, 5, 7, 9, 3,
        // 1 gives "20230507090301".
        String date = isChange ?
                String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", mChangeYear,
                mChangeMonth, mChangeDay, mChangeHour, mChangeHour, mChangeSecond) :
                String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", getControlCallback().getYear(),
                        getControlCallback().getMonth(), getControlCallback().getDay(), getControlCallback().getHour(),
                        getControlCallback().getMinute(), getControlCallback().getSecond());
        // Any recording that is still running is stopped before seeking, and the record view is
        // reset, so the recording does not continue across the jump in time.
        if (getViewCallback().isRecording(1)) {
            stopRecordVideo();
        }
        getViewCallback().showPlayRecordView(1, true, false);
        getViewCallback().showRecordView(false);
        postSeekData(date);
    }
}
