/*
 * Drives the step where the phone, joined to a device's own hotspot, sends the home Wi-Fi name and
 * password to the device, then rejoins that Wi-Fi and opens the next setup screen. initData stores
 * the credentials, turns Wi-Fi on and fetches a device token into preferences. clickNext or
 * setApConnect checks that the current SSID carries the hotspot prefix and posts setApRunnable on
 * the handler. That runnable sends the credentials and retries on failure; success (message 0)
 * starts PPSAPModel, which rejoins the home network in the background and launches the next
 * activity, while exhausted retries (message 1) show a failure. A voice prompt plays through a
 * SoundPool, toggled and persisted by the sound icon.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.ApConnectContract;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.WifiConnectHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;

import javax.inject.Inject;

/**
 * Function :连接设备AP热点输入密码
 */

public class ApConnectPresenter implements ApConnectContract.Presenter {

    private Context context;
    private WifiConnectHelper wifiHelper;
    private String mSsid;
    private String mPwd;
    /**
     * Public so callers can set it; forwarded as "addSnNum" to the next activity.
     */
    public String toAddSnNum;

    private final String TAG = getClass().getSimpleName();
    private final ApConnectContract.View view;
    private PPSAPModel apModelTask;
    private boolean isPlay = true;
    public Handler mEventHandle;
    private SoundPool soundPool;
    private int streamID;
    private int soundID;
    private int soundResId;
    private Runnable setApRunnable;
    private FenrofenDeviceController deviceController;
    /**
     * SSID prefix that marks a device hotspot; the constructor swaps it when SOURCEAPP is "3".
     */
    private String wifiPrefix = "STRN_";

    /**
     * Retries left after a failed setAp, reset to 2 on each final outcome; starting from 2 gives
     * up to three attempts, one second apart.
     */
    private int retryNumber = 2;
    private int mDeviceTypeID;
    private boolean isSecret = false;
    /**
     * Fixed at "8" here, so the prefix switch in the constructor is not taken; returned by
     * getSourceApp.
     */
    private String SOURCEAPP = "8";

    @Inject
    public ApConnectPresenter(ApConnectContract.View view) {
        if (SOURCEAPP.equals("3")) {
            wifiPrefix = "GOCLEVER-";
        }
        // Built with the constructing thread's looper; setAp callbacks post here, so task start
        // and view updates run on that thread.
        mEventHandle = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: //设置AP成功
                        retryNumber = 2;
                        // Cancels any earlier rejoin task before starting a fresh one, so only one
                        // runs at a time.
                        if (apModelTask != null) {
                            apModelTask.cancel(true);
                        }
                        apModelTask = null;
                        apModelTask = new PPSAPModel();
                        apModelTask.execute();
                        break;
                    case 1:
                        retryNumber = 2;
                        ApConnectPresenter.this.view.showConnectFailed();
                        break;
                }
                return false;
            }
        });

        setApRunnable = new Runnable() {
            @Override
            public void run() {
                if (deviceController == null) {
                    deviceController = new FenrofenDeviceController();
                }
                // Refreshes the controller with the token saved by getToken; if that fetch has not
                // finished, whatever token the preferences already hold is sent.
                deviceController.updateToken(Preference.getPreference().getToken());
                Logger.i(TAG, "APConnect--setApRunnable--setAp--start");
                deviceController.setAp(mSsid, mPwd, isSecret, new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.i(TAG, "APConnect--setApRunnable--setAp--success: " + data);
                        if (mEventHandle != null) {
                            mEventHandle.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onFailed(String data) {
                        Logger.i(TAG, "APConnect--setApRunnable--setAp--failed: " + data);
                        // The handler is nulled by releaseHandler, after which results are dropped
                        // and no retry is scheduled.
                        if (mEventHandle == null) {
                            return;
                        }

                        // Trace from 2: fail gives 1 and a retry, fail gives 0 and a retry, the
                        // next fail sends message 1.
                        if (retryNumber <= 0) {
                            mEventHandle.sendEmptyMessage(1);
                        } else {
                            retryNumber--;
                            mEventHandle.postDelayed(setApRunnable, 1000);
                        }
                    }
                });
            }
        };
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        if (bundle != null) {
            mSsid = bundle.getString("wifi_name");
            mPwd = bundle.getString("wifi_pwd");
            // Defaults to 2 when the key is missing; passed on unchanged to the next screen.
            mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
        }
        wifiHelper = new WifiConnectHelper(context);
        // Turns Wi-Fi on before any SSID check or rejoin depends on it.
        wifiHelper.openWifi();
        getToken();
    }

    /**
     * @Description 获取设备的操作token
     * @Param []
     * @Return
     */
    private void getToken() {
        // The token is stored for setApRunnable to use; on error nothing is stored.
        FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
            @Override
            public void onSuccess(String Token, int expiredTimestamp, int leavingMinutes) {
                Preference.getPreference().setToken(Token);
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    public void setSecret(boolean secret) {
        isSecret = secret;
    }

    @Override
    public void initSoundPlay() {
        // The resource id must be set before initSoundPool loads it.
        soundResId = getSoundResId();
        isPlay = Preference.getPreference().isPlay();
        if (soundPool == null) {
            initSoundPool();
        }
    }

    @Override
    public void initSoundIcon() {
        isPlay = Preference.getPreference().isPlay();
        view.switchSoundIcon(isPlay);
    }

    @Override
    public void clickSoundIcon() {
        // Turning off stops the current stream; turning on rebuilds a released pool, whose load
        // listener then plays, or replays the already loaded sound.
        if (isPlay) {
            Preference.getPreference().setPlay(false);
            isPlay = false;
            view.switchSoundIcon(false);
            if (soundPool != null) {
                soundPool.stop(streamID);
            }
        } else {
            Preference.getPreference().setPlay(true);
            isPlay = true;
            view.switchSoundIcon(true);
            if (soundPool == null) {
                initSoundPool();
            } else {
                streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1f);
            }
        }
    }

    @Override
    public void clickNext() {
        Logger.i(TAG, "APConnect--clickNext--调用");
        // Without connection info the user is sent to Wi-Fi settings.
        WifiInfo wifiInfo = wifiHelper.getWifiManager().getConnectionInfo();
        if (wifiInfo == null) {
            view.goWifiSetting();
            return;
        }
        String wifiSsiD = wifiInfo.getSSID();
        // getSSID wraps the name in double quotes, so the first and last characters are dropped;
        // e.g. quoted STRN_1A becomes STRN_1A.
        wifiSsiD = wifiSsiD.substring(1, wifiSsiD.length() - 1);
        if (wifiSsiD.startsWith(wifiPrefix)) {//判断是不是设备的热点
            view.showLoadView();
            Logger.i(TAG, "APConnect--clickNext--setAp--start");
            mEventHandle.post(setApRunnable);
        } else {
            view.goWifiSetting();
        }
    }

    @Override
    public void releasePool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void releaseHandler() {
        if (mEventHandle != null) {
            // Removes a pending retry runnable and any queued result messages, so no task starts
            // after the screen leaves.
            mEventHandle.removeCallbacksAndMessages(null);
        }
        mEventHandle = null;
    }

    @Override
    public void setApConnect() {
        Logger.i(TAG, "APConnect--setApConnect--调用");
        if (NetUtil.isConnected(context)) {
            WifiInfo wifiInfo = wifiHelper.getWifiManager().getConnectionInfo();
            if (wifiInfo != null) {
                String sid = wifiInfo.getSSID();
                // Unlike clickNext, strips quotes only when the SSID has at least two characters,
                // and does nothing when offline or without connection info.
                if (!TextUtils.isEmpty(sid) && sid.length() > 1) {
                    sid = sid.substring(1, sid.length() - 1);
                }
                Logger.i(TAG, "APConnect--setApConnect--sid: " + sid);
                if (sid.startsWith(wifiPrefix)) {  //判断是不是设备的热点
                    view.showLoadView();
                    Logger.i(TAG, "APConnect--setApConnect--setAp--start");
                    mEventHandle.post(setApRunnable);
                } else {
                    Logger.i(TAG, "APConnect--setApConnect--setAp--未连接STRN的wifi");
                    view.resetConnect();
                }
            }
        }
    }

    @Override
    public String getSourceApp() {
        return SOURCEAPP;
    }

    /**
     * @Description 连接device成功，然后连接wifi
     */
    public class PPSAPModel extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... param) {
            Logger.i(TAG, "APConnect--PPSAPModel--连回原来wifi--start");
            // Adds the home network with security type 3, then polls every 2 seconds up to 10
            // times (about 20 seconds) until online on the quoted SSID; null is returned either
            // way, so onPostExecute proceeds whether or not the rejoin worked.
            wifiHelper.addNetwork(wifiHelper.CreateWifiInfo(mSsid, mPwd, 3));
            for (int i = 0; i < 10; i++) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    Logger.e(getClass().getName(), e.getMessage());
                    // An interrupt, such as from cancel(true), ends the wait early.
                    return null;
                }
                WifiInfo wifiInfo = wifiHelper.getWifiManager().getConnectionInfo();
                String mWifiSsid = "\"" + mSsid + "\"";
                boolean mWifiConnected = NetUtil.isConnected(context);
                if (mWifiConnected && wifiInfo != null) {
                    if (wifiInfo.getSSID().equals(mWifiSsid)) {
                        break;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Skips navigation if the screen closed during the wait.
            if (view.isViewClose()) {
                return;
            }
            view.showConnectSuccess();
            // The next screen gets the credentials, wifi_mode 0, smartConfig false and
            // DistributionType 2, with request code 35 for its result.
            Intent intent = new Intent(context, SmartWiFiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("wifi_name", mSsid);
            bundle.putString("wifi_pwd", mPwd);
            bundle.putInt("wifi_mode", 0);
            bundle.putBoolean("smartConfig", false);
            bundle.putInt("deviceTypeID", mDeviceTypeID);
            bundle.putInt("DistributionType", 2);
            bundle.putString("addSnNum", toAddSnNum);
            intent.putExtras(bundle);
            view.startActivityForResult(intent, 35);
        }
    }

    private int getSoundResId() {
        return R.raw.voice_0007_select_hotspot;
    }

    /**
     * 播放语音
     */
    public void initSoundPool() {
        // From Lollipop on, a builder with STREAM_MUSIC attributes is used; older versions use the
        // legacy constructor on STREAM_SYSTEM; both allow one stream at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             *第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用0作为默认值。
             */
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        /**
         * 第一个参数：Context context
         * 第二个参数：int resId
         * 第三个参数：int priority 声音的优先级*/
        soundID = soundPool.load(context, soundResId, 1);
        //如果音频允许播放，直接播放
        if (isPlay) {
            /*
             * 第一个参数：int soundID
             * 第二个参数：float leftVolume为左侧音量值（范围= 0.0到1.0）
             * 第三个参数：float rightVolume为右的音量值（范围= 0.0到1.0）
             * 第四个参数：int priority 流的优先级，值越大优先级高，影响当前播放音频
             * 第五个参数：int loop 音频重复播放次数，0为值播放一次，-1为无限循环，其他值为播放loop+1次
             * 第六个参数：float rate 音频播放速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率，2.0为两倍速率)
             * */
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                // Loading is asynchronous, so playback waits for this callback; the listener is
                // set only when playback is enabled at build time.
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId,
                                           int status) {
                    streamID = soundPool.play(soundID, 1f, 1f, 0, 0, 1f);
                }
            });
        }
    }
}
