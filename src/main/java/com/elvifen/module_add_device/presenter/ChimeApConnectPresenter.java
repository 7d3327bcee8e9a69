/*
 * Runs the step where the phone, already joined to the chime's own hotspot, tells the chime which
 * network to use and then moves on to SmartWiFiActivity. initData reads the target Wi-Fi name,
 * password, device type and expected hotspot name from the bundle, turns Wi-Fi on and starts a
 * token fetch. setApConnect or clickNext then check the connected SSID against that hotspot name
 * and run setApRunnable, which calls the SDK's setAp. Results arrive as message 0 or 1 on
 * mEventHandle. A SoundPool plays a voice prompt that the sound icon toggles and saves in
 * Preference.
 */
package com.elvifen.module_add_device.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.ApConnectContract;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.WifiConnectHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;

/**
 * 连接Chime热点
 */
public class ChimeApConnectPresenter implements ApConnectContract.Presenter {

    private final ApConnectContract.View view;
    private Context context;
    private int soundResId;
    private int soundID;
    private int streamID;
    private SoundPool soundPool;
    private WifiConnectHelper wifiHelper;
    private String mSsid;
    private String mPwd;
    private int mDeviceTypeID;
    /**
     * Starts true, but initSoundPlay and initSoundIcon overwrite it with the saved Preference
     * value before it is used.
     */
    private boolean isPlay = true;
    /**
     * Failure budget shared by token retries in setApConnect and setAp retries in setApRunnable.
     * Starting at 2, the first two failures each decrement it and reschedule. A third failure,
     * counted across both paths, finds 0 and sends message 1. The handler resets it to 2 on either
     * outcome.
     */
    private int retryNumber = 2;
    private final String TAG = getClass().getSimpleName();

    private FenrofenDeviceController deviceController;

    /**
     * This fixed name and password are what setApRunnable hands to setAp. mSsid and mPwd are not
     * sent here; they are only forwarded to SmartWiFiActivity.
     */
    private final static String CHIME_DEFAULT_WIFI_NAME = "null#relay";
    private final static String CHIME_DEFAULT_WIFI_PWD = "null";

    /**
     * Read from bundle key DEVICE_SNNUM. The connected SSID, with its quotes stripped, must equal
     * it before setAp is attempted.
     */
    private String chimeWifiName;
    /**
     * Set true only when a token fetch succeeds and false when one fails. When true, setApConnect
     * skips fetching and goes straight to setAp.
     */
    private boolean isGetchimeToken;


    public ChimeApConnectPresenter(ApConnectContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        // Must be set before initSoundPlay, because initSoundPool loads the prompt through this
        // context.
        this.context = context;
        if (bundle != null) {
            mSsid = bundle.getString("wifi_name");
            mPwd = bundle.getString("wifi_pwd");
            // Falls back to 2 when the key is absent. The value is passed to getToken and
            // forwarded to the next screen.
            mDeviceTypeID = bundle.getInt("deviceTypeID", 2);
        }
        wifiHelper = new WifiConnectHelper(context);
        wifiHelper.openWifi();
        if (bundle != null) {
            chimeWifiName = bundle.getString("DEVICE_SNNUM");
        }
        // Fetches the token as soon as the page opens. With no callback, the only effect is the
        // isGetchimeToken flag that setApConnect checks later.
        getChimeToken();
    }

    @Override
    public void initSoundPlay() {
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
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            }
        }
    }

    @Override
    public void clickNext() {
        Logger.i(TAG, "APConnect--clickNext--调用");
        WifiInfo info = wifiHelper.getWifiManager().getConnectionInfo();
        if (info != null) {
            Logger.i(TAG, "APConnect--clickNext--info不为空");
            // getSSID wraps a decodable name in double quotes, so dropping the first and last
            // character turns "\"ABC\"" into ABC for comparison. setAp uses the same trimming.
            String sid = info.getSSID();
            String strrealSid = sid.substring(1, sid.length() - 1);
            if (strrealSid.equals(chimeWifiName)) {
                view.showLoadView();
                Logger.i(TAG, "APConnect--clickNext--setAp--start");
                mEventHandle.postDelayed(setApRunnable, 1000);
            } else {
                // Any SSID other than the chime hotspot sends the user to the Wi-Fi settings
                // screen instead of attempting setAp.
                view.goWifiSetting();
            }
        } else {
            view.goWifiSetting();
        }
    }

    private void getChimeToken() {
        getChimeToken(null);
    }

    /**
     * On success the token is saved to Preference, where setApRunnable reads it back before each
     * call. The flag is set before the callback runs, so a later setApConnect skips the fetch.
     */
    private void getChimeToken(ChimeTokenCallback callback) {
        FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
            @Override
            public void onSuccess(String token, int time, int ability) {
                Preference.getPreference().setToken(token);
                FenrofenDeviceController fenrofenDeviceController = new FenrofenDeviceController();
                fenrofenDeviceController.updateToken(token);
                isGetchimeToken = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                isGetchimeToken = false;
                if (callback != null) {
                    callback.onFailed();
                }
            }
        }, mDeviceTypeID);

    }

    private void setAp() {
        // Returns quietly once releaseHandler has cleared the handler, so late token callbacks do
        // nothing.
        if (mEventHandle == null) return;
        WifiInfo info = wifiHelper.getWifiManager().getConnectionInfo();

        // With no connection info nothing happens: no loader is shown and no reset is requested.
        if (info != null) {
            String sid = info.getSSID();
            String strrealSid = sid.substring(1, sid.length() - 1);
            Logger.i(TAG, "APConnect--setApConnect--sid: " + strrealSid);
            if (strrealSid.equals(chimeWifiName)) {
                view.showLoadView();
                Logger.i(TAG, "APConnect--setApConnect--setAp--start");
                mEventHandle.post(setApRunnable);
            } else {
                Logger.i(TAG, "APConnect--setApConnect--setAp--未连接STRN的wifi");
                // Here a mismatched hotspot asks the view to reset the connection, whereas
                // clickNext opens Wi-Fi settings.
                view.resetConnect();
            }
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
        // Dropping the handler is what stops the retries: every async callback checks for null
        // before posting. Runnables and messages already queued on the handler are removed first.
        if (mEventHandle != null) {
            mEventHandle.removeCallbacksAndMessages(null);
        }
        mEventHandle = null;
    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * presenter. SDK callbacks that send message 0 (success) or 1 (failure) therefore have their
     * outcome handled on that thread.
     */
    public Handler mEventHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    retryNumber = 2;
                    // The retry budget is reset before this check, so it is restored even when the
                    // view has already closed.
                    if (view.isViewClose()) return false;
                    view.showConnectSuccess();
                    Intent intent = new Intent(context, SmartWiFiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("wifi_name", mSsid);
                    bundle.putString("wifi_pwd", mPwd);
                    // The target network chosen earlier and the device type travel to
                    // SmartWiFiActivity. The mode, smartConfig and DistributionType entries are
                    // fixed values for this path.
                    bundle.putInt("wifi_mode", 0);//配网模式
                    bundle.putBoolean("smartConfig", false);//配网模式
                    bundle.putInt("deviceTypeID", mDeviceTypeID);
                    bundle.putInt("DistributionType", 2);
                    intent.putExtras(bundle);
                    view.startActivityForResult(intent, 35);
                    break;
                case 1:
                    retryNumber = 2;
                    view.showConnectFailed();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void setApConnect() {
        Logger.i(TAG, "APConnect--setApConnect--调用");
        // Without a token, one is fetched first. Success continues into setAp, while failure
        // re-runs this whole method after one second as long as retryNumber allows.
        if (isGetchimeToken) {
            setAp();
        } else {
            getChimeToken(new ChimeTokenCallback() {
                @Override
                public void onSuccess() {
                    setAp();
                }

                @Override
                public void onFailed() {
                    // Stops the retry chain once releaseHandler has run.
                    if (mEventHandle == null) return;
                    if (retryNumber <= 0) {
                        mEventHandle.sendEmptyMessage(1);
                    } else {
                        retryNumber--;
                        mEventHandle.postDelayed(() -> setApConnect(), 1000);
                    }
                }
            });
        }
    }

    private String SOURCEAPP = "8"; //数据来源

    @Override
    public String getSourceApp() {
        return SOURCEAPP;
    }

    private Runnable setApRunnable = new Runnable() {


        @Override
        public void run() {
            // The controller is created once and reused across retries. Its token is refreshed
            // from Preference on every run so that a token fetched after creation is picked up.
            if (deviceController == null) {
                deviceController = new FenrofenDeviceController();
            }
            deviceController.updateToken(Preference.getPreference().getToken());
            Logger.i(TAG, "APConnect--setApRunnable--setAp--start");
            deviceController.setAp(CHIME_DEFAULT_WIFI_NAME,
                    CHIME_DEFAULT_WIFI_PWD, new FenrofenDeviceListener() {


                        @Override
                        public void onSuccess(String s) {
                            if (mEventHandle != null) {
                                mEventHandle.sendEmptyMessage(0);
                            }
                        }

                        @Override
                        public void onFailed(String s) {
                            Logger.i(TAG, "APConnect--setApRunnable--setAp--failed: " + s);
                            if (mEventHandle == null) return;
                            // Example: with retryNumber at 2, two failures reschedule this
                            // runnable at one-second intervals and leave it at 0, so a third
                            // failure sends message 1.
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


    private int getSoundResId() {
        return R.raw.voice_0007_select_hotspot;
    }

    @SuppressLint("ObsoleteSdkInt")
    public void initSoundPool() {
        // From Lollipop on, the pool is built with a single stream and music-type audio
        // attributes. Older releases use the legacy constructor with one stream on STREAM_SYSTEM.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder sp = new SoundPool.Builder();
            sp.setMaxStreams(1);
            AudioAttributes.Builder attrBuild = new AudioAttributes.Builder();
            attrBuild.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            sp.setAudioAttributes(attrBuild.build());
            soundPool = sp.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        // Loading is asynchronous, so playback starts only in the load-complete listener. That
        // listener is attached only if isPlay is true at this moment, and it does not check isPlay
        // again when it fires.
        soundID = soundPool.load(context, soundResId, 1);
        if (isPlay) {
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                streamID = soundPool.play(soundID, 1, 1, 0, 0, 1);
            });
        }
    }

    /**
     * Lets setApConnect continue or retry once the asynchronous token fetch reports back.
     */
    public interface ChimeTokenCallback {
        void onSuccess();

        void onFailed();
    }


}
