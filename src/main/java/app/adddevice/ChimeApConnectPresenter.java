/*
 * Connects a chime through its access point. startApConnect either checks the current SSID at once
 * or first requests a token for the device type in requestCode. checkSsidAndConnect then either
 * posts setupRunnable or shows the next state. Unlike ApConnectPresenter, the SSID must equal
 * targetSsid exactly rather than start with a prefix.
 */
package app.adddevice;

import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;

import com.elvifen.module_add_device.view.ChimeApConnectActivity;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback16.CallbackAdapter;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;
import app.text2.MiscUtils;
import app.util.WifiConnector;

public final class ChimeApConnectPresenter {
    public final ChimeApConnectActivity activity;
    public boolean autoRetry;
    public WifiConnector wifiManagerHolder;
    public int requestCode;
    public String expectedSsid;
    public String pendingSsid;
    public int soundResId;
    public String targetSsid;
    public int soundQueueId;
    public boolean soundEnabled = true;
    public ChimeApConnectActivity connectActivity;
    public int maxRetries = 2;
    public FenrofenDeviceController helper;
    public int soundStreamId;
    /**
     * The handler is created on the constructing thread's Looper, and its messages go to
     * ChimeMessageHandler with code 4.
     */
    public Handler handler = new Handler(new ChimeMessageHandler(this, 4));
    public final TaskDispatcher setupRunnable = new TaskDispatcher(this, 0);
    public SoundPool soundPool;
    public final String tag = ChimeApConnectPresenter.class.getSimpleName();

    public ChimeApConnectPresenter(ChimeApConnectActivity chimeApConnectActivity) {
        this.activity = chimeApConnectActivity;
    }

    /**
     * connectActivity and soundResId must be set before this runs; when soundEnabled is false, no
     * load-complete listener is registered.
     */
    public final void loadSound() {
        this.soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        this.soundStreamId = this.soundPool.load(this.connectActivity, this.soundResId, 1);
        if (this.soundEnabled) {
            this.soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this, 2));
        }
    }

    /**
     * When connection info is null, nothing happens and no state is shown. Otherwise, a match
     * posts setupRunnable to handler and any other SSID shows the next state.
     */
    public final void checkSsidAndConnect() {
        WifiInfo connectionInfo = this.wifiManagerHolder.wifiManager.getConnectionInfo();
        if (connectionInfo != null) {
            String substringTrimmed = MiscUtils.substringTrimmed(1, 1, connectionInfo.getSSID());
            CommonHelper.logPrefixed("APConnect--setApConnect--sid: ", substringTrimmed, this.tag);
            if (substringTrimmed.equals(this.targetSsid)) {
                this.activity.showLoadingState();
                FileLogger.logWarn(this.tag, "APConnect--setApConnect--setAp--start");
                this.handler.post(this.setupRunnable);
                return;
            }
            FileLogger.logWarn(this.tag, "APConnect--setApConnect--setAp--未连接STRN的wifi");
            this.activity.showNextState();
        }
    }

    public final void startApConnect() {
        FileLogger.logWarn(this.tag, "APConnect--setApConnect--调用");
        // With autoRetry set, the local SSID check runs right away; otherwise a token is requested
        // for the device type in requestCode.
        if (this.autoRetry) {
            checkSsidAndConnect();
            return;
        }
        // The CallbackAdapter is wrapped in a dispatcher with code 24 and passed, together with
        // requestCode, to the token request on the DeviceManager singleton.
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 21);
        DeviceManager.getInstance().getTokenRelay(new app.handler2.TaskDispatcher(24, this, callbackAdapter), this.requestCode);
    }
}
