/*
 * Guides the user through joining the device's own hotspot, whose name is the DEVICE_SNNUM extra.
 * onCreate binds views, builds a ChimeApConnectPresenter, copies the extras into it, turns Wi-Fi
 * on, requests a token relay and prepares the voice prompt. The next button checks the current
 * network: on a match it shows loading and runs the presenter's setup runnable a second later;
 * otherwise it opens the system Wi-Fi settings, and returning from there calls startApConnect. The
 * sound toggle is stored in AppSession.playEnabled and mirrored in the presenter's autoRetry.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;

import app.AppSession;

import app.adddevice.ChimeApConnectPresenter;

import contract.ApConnectView;

import app.cache2.EventReporter;

import app.callback11.DeviceManager;

import app.device.FileLogger;

import app.handler2.TaskDispatcher;

import app.text2.MiscUtils;

import app.util.CommonUtils3;

import app.util.WifiConnector;

public class ChimeApConnectActivity extends BaseActivity implements ApConnectView {
    /**
     * Matches the literal request code 0 used to open Wi-Fi settings and handled in
     * onActivityResult.
     */
    public static final int REQUEST_WIFI_SETTINGS = 0;
    public ChimeApConnectPresenter presenter;
    @BindView(R.id.iv_play_sound)
    ImageView ivPlaySound;
    @BindView(R.id.loading_dialog_img)
    ProgressBar loadingDialogImg;
    @BindView(R.id.sdv_sketch)
    public ImageView sdvSketch;
    public MessageDialog loadingDialog4;

    @BindView(R.id.loading_failed_img)
    ImageView loadingFailedImg;

    @BindView(R.id.loading_ok_img)
    ImageView loadingOkImg;

    @BindView(R.id.tv_des)
    public TextView tvDes;

    @BindView(R.id.pps_next)
    TextView ppsNext;

    /**
     * Pivot type 1 is relative to the view, so with 0.5 and 0.5 the loading image turns a full
     * circle around its own center.
     */
    public final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);

    public final ChimeApDialogClickListener wifiSettingListener = new ChimeApDialogClickListener(this, 0);

    public final ChimeApDialogClickListener playSoundListener = new ChimeApDialogClickListener(this, 1);

    public final AddDeviceClickListener retryTask = new AddDeviceClickListener(this, 3);

    @Override
    public final void finish() {
        super.finish();
        presenter.handler = null;
    }

    /**
     * getConnectionInfo can return null, which sends the user to Wi-Fi settings. Android reports
     * SSIDs wrapped in double quotes, so the raw name goes through MiscUtils.substringTrimmed
     * before it is compared with targetSsid.
     */
    @OnClick(R.id.pps_next)
    public void goWifiSettingActivity() {
        ChimeApConnectPresenter chimeApConnectPresenter = presenter;
        ChimeApConnectActivity chimeApConnectActivity = chimeApConnectPresenter.activity;
        String str = chimeApConnectPresenter.tag;
        FileLogger.logWarn(str, "APConnect--clickNext--调用");



        WifiInfo currentWifiInfo = chimeApConnectPresenter.wifiManagerHolder.wifiManager.getConnectionInfo();
        if (currentWifiInfo != null) {
            FileLogger.logWarn(str, "APConnect--clickNext--info不为空");
            String ssid = currentWifiInfo.getSSID();
            if (MiscUtils.substringTrimmed(1, 1, ssid).equals(chimeApConnectPresenter.targetSsid)) {
                chimeApConnectActivity.showLoadingState();
                FileLogger.logWarn(str, "APConnect--clickNext--setAp--start");
                // The loading state is shown first, then setupRunnable runs after 1000 ms on the
                // presenter's handler.
                chimeApConnectPresenter.handler.postDelayed(chimeApConnectPresenter.setupRunnable, 1000L);
                return;
            }
        }

        // Reached when there is no connection info or the name differs; the result comes back as
        // request 0 in onActivityResult.
        chimeApConnectActivity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
    }


    @Override
    public final void setSoundIcon(boolean state) {
        if (state) {
            ivPlaySound.setImageResource(R.mipmap.sound_img_on);
        } else {
            ivPlaySound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void runAfterLoad() {


        setTitle2(getString(R.string.add_configuration_ap_title));

        String oldText = tvDes.getText().toString();
        // Replaces the STRN_XXXXXX placeholder in the description with the serial, so the extras
        // and that key must be present.
        String newText = oldText.replace("STRN_XXXXXX", getIntent().getExtras().getString("DEVICE_SNNUM"));
        tvDes.setText(newText);
        CommonUtils3.loadResourceNoOptions(sdvSketch, R.mipmap.add_connect_wifi_ap);
    }


    /**
     * Each state method hides the other indicators, so only one of loading, success or next shows
     * at a time.
     */
    public final void showSuccessState() {
        loadingDialogImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        loadingOkImg.setVisibility(View.VISIBLE);
    }

    public final void showNextState() {
        loadingDialogImg.setVisibility(View.GONE);
        loadingOkImg.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.VISIBLE);
    }

    public final void showLoadingState() {
        loadingDialogImg.setVisibility( View.VISIBLE);
        loadingDialogImg.startAnimation(rotateAnimation);
        loadingOkImg.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 0:
                // Runs whatever result code settings returned, so backing out of the settings
                // screen also restarts the connection attempt.
                presenter.startApConnect();
                return;
            case 35:
                // For request 35, only RESULT_OK (-1) passes the returned intent back and closes
                // this screen; other results are ignored.
                if (i2 == -1) {
                    setResult(-1, intent);
                    finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_connect);
        ButterKnife.bind(this);
        presenter = new ChimeApConnectPresenter(this);
        runAfterLoad();
        ChimeApConnectPresenter chimeApConnectPresenter = presenter;

        BaseBundle extras = getIntent().getExtras();
        chimeApConnectPresenter.connectActivity = this;
        if (extras != null) {
            // These fields keep their defaults when there are no extras, but targetSsid below
            // still reads the extras, so this screen needs them.
            chimeApConnectPresenter.pendingSsid = extras.getString("wifi_name");
            chimeApConnectPresenter.expectedSsid = extras.getString("wifi_pwd");
            chimeApConnectPresenter.requestCode = extras.getInt("deviceTypeID", 2);
        }
        chimeApConnectPresenter.wifiManagerHolder = new WifiConnector(this);
        chimeApConnectPresenter.wifiManagerHolder.openWifi();
        chimeApConnectPresenter.targetSsid = extras.getString("DEVICE_SNNUM");

        // The token request uses the device type in requestCode and reports back through a
        // TaskDispatcher that holds the presenter.
        DeviceManager.getInstance().getTokenRelay(new TaskDispatcher(24, chimeApConnectPresenter, null), chimeApConnectPresenter.requestCode);

        // The prompt resource and flag are set first; loadSound runs only when no SoundPool exists
        // yet.
        chimeApConnectPresenter.soundResId = R.raw.voice_0007_select_hotspot;
        chimeApConnectPresenter.autoRetry = AppSession.getInstance().playEnabled;
        if (chimeApConnectPresenter.soundPool == null) {
            chimeApConnectPresenter.loadSound();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        ChimeApConnectPresenter chimeApConnectPresenter = presenter;

        // The pool is released and nulled on every pause, and onResume does not reload it.
        // playSound therefore calls loadSound the next time sound is turned on.
        SoundPool soundPool = chimeApConnectPresenter.soundPool;
        if (soundPool != null) {

            soundPool.release();
            chimeApConnectPresenter.soundPool = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ChimeApConnectPresenter chimeApConnectPresenter = presenter;
        // Re-reads the stored setting so a change made on another screen shows in both the flag
        // and the icon.
        boolean playEnabled = AppSession.getInstance().playEnabled;
        chimeApConnectPresenter.autoRetry = playEnabled;
        chimeApConnectPresenter.activity.setSoundIcon(playEnabled);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventReporter.submitEvent(EventReporter.EVENT_020901);
    }

    /**
     * Turning the prompt off stores false, shows the off icon and stops the stream in
     * soundQueueId. Turning it on stores true and then either reloads the pool or plays
     * soundStreamId. Playback is at full volume on both channels, priority 0, no loop and normal
     * rate, and the returned stream id is kept for a later stop.
     */
    @OnClick(R.id.iv_play_sound)
    public void playSound() {
        ChimeApConnectPresenter chimeApConnectPresenter = presenter;
        ChimeApConnectActivity chimeApConnectActivity = chimeApConnectPresenter.activity;
        boolean z = chimeApConnectPresenter.autoRetry;
        if (z) {
            AppSession.getInstance().setPlayEnabled(false);
            chimeApConnectPresenter.autoRetry = false;
            chimeApConnectActivity.setSoundIcon(false);
            SoundPool soundPool = chimeApConnectPresenter.soundPool;
            if (soundPool != null) {
                soundPool.stop(chimeApConnectPresenter.soundQueueId);
                return;
            }
            return;
        }
        AppSession.getInstance().setPlayEnabled(true);
        chimeApConnectPresenter.autoRetry = true;
        chimeApConnectActivity.setSoundIcon(true);
        SoundPool soundPool = chimeApConnectPresenter.soundPool;
        if (soundPool == null) {
            chimeApConnectPresenter.loadSound();
        } else {
            chimeApConnectPresenter.soundQueueId = soundPool.play(chimeApConnectPresenter.soundStreamId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }
}
