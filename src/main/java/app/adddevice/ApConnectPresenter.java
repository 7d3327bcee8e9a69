/*
 * Drives connecting a device through its access point. It reads the phone's current Wi-Fi SSID;
 * when that SSID starts with STRN_, it shows the connecting state and posts setupRunnable to
 * handler. Other outcomes either start a background thread or show the retry state.
 * wifiManagerHolder, connectActivity and soundResId are assigned from outside, and each must be
 * set before clickNext, setApConnect or loadSound uses it.
 */
package app.adddevice;

import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;
import com.fenrofen.base.view.widget.LongPressRunnable;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;
import app.tasks.ProgressRunnable;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.WifiConnector;

public final class ApConnectPresenter {
    public final ApConnectActivity activity;
    public int loadCount;
    public WifiConnector wifiManagerHolder;
    public String pendingSsid;
    public int soundResId;
    public String targetSsid;
    public String expectedPrefix = "STRN_";
    public FenrofenDeviceController helper;
    public String lastSsid;
    /** The serial number of the device that a successful distribution event reported. */
    public String sn;
    public ApConnectActivity connectActivity;
    public Bundle extras;
    public BackgroundJobTask timer;
    public SoundPool soundPool;
    public int soundStreamId;
    public boolean soundEnabled = true;
    public int retryCount = 0;
    public int maxRetries = 2;
    public final String strnPrefix = "STRN_";
    public final String tag = ApConnectPresenter.class.getSimpleName();
    public final ProgressRunnable setupRunnable = new ProgressRunnable(this, 29);
    /**
     * The handler is bound to the Looper of the constructing thread and passes its messages to
     * ChimeMessageHandler with code 3; setupRunnable is posted here so the setup step runs on that
     * thread.
     */
    public Handler handler = new Handler(new ChimeMessageHandler(this, 3));

    public ApConnectPresenter(ApConnectActivity apConnectActivity) {
        this.activity = apConnectActivity;
    }

    /**
     * Unlike setApConnect, this does not check that Wi-Fi is connected, and it shows the
     * connecting state on every path. Null connection info, or an SSID without the STRN_ prefix,
     * starts the background thread instead of showing the retry state.
     */
    public final void clickNext() {
        FileLogger.logWarn(this.tag, "APConnect--clickNext--调用");
        WifiInfo connectionInfo = this.wifiManagerHolder.wifiManager.getConnectionInfo();
        if (connectionInfo != null) {
            FileLogger.logWarn(this.tag, "APConnect--clickNext--info不为空");
            // The SSID goes through MiscUtils.substringTrimmed(1, 1, ...) here without the length
            // guard that setApConnect applies.
            if (MiscUtils.substringTrimmed(1, 1, connectionInfo.getSSID()).startsWith(this.strnPrefix)) {
                this.activity.showConnecting();
                FileLogger.logWarn(this.tag, "APConnect--clickNext--setAp--start");
                this.handler.post(this.setupRunnable);
                return;
            }
        }
        this.activity.showConnecting();
        new Thread(new LongPressRunnable(this, 13)).start();
    }

    /**
     * connectActivity is the load context, so it must be set first. The load-complete listener is
     * attached only while soundEnabled is true, and soundStreamId keeps the id returned by load.
     */
    public final void loadSound() {
        this.soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundStreamId = this.soundPool.load(this.connectActivity, this.soundResId, 1);
        if (this.soundEnabled) {
            this.soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 1));
        }
    }

    public final void setApConnect() {
        FileLogger.logWarn(this.tag, "APConnect--setApConnect--调用");
        if (CommonUtils.isWifiConnected(this.connectActivity)) {
            WifiInfo connectionInfo = this.wifiManagerHolder.wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                String ssid = connectionInfo.getSSID();
                // An empty or one-character SSID skips trimming and is compared against STRN_ as
                // it is.
                if (!TextUtils.isEmpty(ssid) && ssid.length() > 1) {
                    ssid = MiscUtils.substringTrimmed(1, 1, ssid);
                }
                CommonHelper.logPrefixed("APConnect--setApConnect--sid: ", ssid, this.tag);
                if (ssid.startsWith(this.strnPrefix)) {
                    this.activity.showConnecting();
                    FileLogger.logWarn(this.tag, "APConnect--setApConnect--setAp--start");
                    this.handler.post(this.setupRunnable);
                    return;
                }
                FileLogger.logWarn(this.tag, "APConnect--setApConnect--setAp--未连接STRN的wifi");
                // Being on Wi-Fi but not on an STRN_ network shows the re-link and manual-connect
                // state; being off Wi-Fi or lacking connection info does nothing.
                this.activity.showRetryState();
            }
        }
    }
}
