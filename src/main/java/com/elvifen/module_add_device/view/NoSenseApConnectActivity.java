/*
 * Guides the user through joining the device's hotspot during setup, then checks the connection
 * and either moves on to the Wi‑Fi list page or shows a failure dialog. onCreate builds an
 * ApConnectPresenter that holds the bundle, distribution type, state helper and sound pool shared
 * with this activity, and continues to permissionGranted only once location permission is held.
 * Tapping next calls the presenter's connect. startConnecting shows a spinner and posts message
 * 4099 or opens system Wi‑Fi settings. Returning from settings schedules a repeating timer task,
 * and checkApConnected chooses the next page or the failure UI.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.view.widget.MessageDialog;

import app.cache2.EventReporter;
import common.ActivityStateHelper;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.base.callback.SoundStateListener;
import app.AppSession;
import presenter.ApConnectPresenter;
import app.core.ScanCodeUtil;
import app.devicesetup.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

public class NoSenseApConnectActivity extends BaseActivity implements SoundStateListener {
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_des_title)
    TextView tv_des_title;
    @BindView(R.id.iv_play_sound)
    ImageView iv_play_sound;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.loadingDialogImg)
    ProgressBar loadingDialogImg;
    @BindView(R.id.loading_failed_img)
    ImageView loadingFailedImg;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * The presenter's view, bundle, stateHelper and sound fields are set and read from this
     * activity, so both sides work on the same instance.
     */
    public ApConnectPresenter connectController;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the last failure dialog. showConnectFailed returns early while it is showing, so
     * repeated checks don't stack dialogs.
     */
    public MessageDialog alertDialog;

    /**
     * 扫码解析的设备信息
     */
    public GetScanCodeDeviceStatus scanDeviceStatus;

    /**
     * Created in onActivityResult for request 0 if not yet set. checkApConnected does nothing
     * while it is null.
     */
    public com.google.firebase.messaging.o00Ooo_2 apHelper;

    /**
     * Prepended to the scanned SN in buildSnLabel; for example, SN "123" becomes "STRN_123".
     */
    public final String snPrefix = "STRN_";

    public Timer timer;

    /**
     * Reset to 5 in onActivityResult each time the user returns from Wi‑Fi settings, before the
     * timer task is scheduled.
     */
    public int countdownSeconds = 5;

    /**
     * Chooses the failure dialog in showConnectFailed. A value above 0 gives the retry dialog with
     * the SN; 0 or below gives the reset notice.
     */
    public int level = 2;
    /**
     * Rotates 0 to 360 degrees around the view's own centre (pivot 0.5, 0.5 relative to self). It
     * is started on the progress bar in startConnecting.
     */
    public final RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Messages go to ActivityMessageHandler with id 9. startConnecting posts what 4099 carrying
     * either the SSID or an empty string.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 9));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_sense_ap_connect);
        setWhiteToolbar();
        connectController = new ApConnectPresenter(this);
        // When restoring, the saved state replaces the intent extras, so the presenter reads the
        // same keys either way. If both are null, the type and scan lookup are skipped.
        Bundle bundle = savedInstanceState == null ? this.getIntent().getExtras() : savedInstanceState;
        connectController.view = this;
        connectController.bundle = bundle;
        if (bundle != null) {
            bundle.getInt("deviceTypeID", 2);
            connectController.distributionType = bundle.getInt("DistributionType");
            // The scanned status is resolved only for a code-scan entry (SCAN_CODE == 1) with
            // distribution type 2, using the stored UUID or an empty string.
            if (bundle.getInt("SCAN_CODE", 0) == 1 && connectController.distributionType == 2) {
                ScanCodeUtil.resolveDeviceStatus(-1, bundle.getString("SCAN_CODE_UUID", ""));
            }
        }

        ActivityStateHelper stateHelper = new ActivityStateHelper(this);
        connectController.stateHelper = stateHelper;
        // The state helper starts before the permission check, so onResume and onStop can resume
        // and stop it even when onCreate returns early.
        stateHelper.start();
        // From Android 10 (Q) both fine and coarse location must be granted; on older versions
        // coarse alone is enough. If one is missing, a non-cancellable dialog is shown and
        // permissionGranted is not called, so the views are not filled yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!tokenReceiver.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    || !tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                CommonUtils2.showSimpleDialog(this, getString(R.string.com_need_location_permission), new DialogActionClickListener(this, 7), false);
                return;
            }
        } else {
            if (!tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                CommonUtils2.showSimpleDialog(this, getString(R.string.com_need_location_permission), new DialogActionClickListener(this, 7), false);
                return;
            }
        }
        permissionGranted();
    }

    /**
     * runAfterLoad onCreate 中调用
     */
    public final void permissionGranted() {
        onBeforeLoad();
        runAfterLoad();
        // With voice prompts on, the hotspot-selection clip is chosen and a sound pool is created
        // only if none exists. With them off, the speaker icon is hidden.
        if(ConfigUtils.getAddDeviceVoicePrompt(this) == 1){
            connectController.voiceResId = R.raw.voice_0007_select_hotspot;
            connectController.soundEnabled = AppSession.getInstance().playEnabled;
            if ((SoundPool) connectController.soundPool == null) {
                connectController.initSoundPool();
            }
        }else{
            iv_play_sound.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBeforeLoad() {
    }

    @Override
    public final void runAfterLoad() {
        //连接页
        setTitle2(getString(R.string.add_configuration_ap_title));
        tv_des_title.setText(getString(R.string.add_ap_wifi_select_des1));
        // A missing SCAN_DEVICE_STATUS entry yields null, which buildSnLabel turns into the fixed
        // fallback label.
        scanDeviceStatus = (GetScanCodeDeviceStatus) ((Bundle)connectController.bundle).getSerializable("SCAN_DEVICE_STATUS");
        String sn = buildSnLabel(scanDeviceStatus);
        // Builds two bullet lines as HTML. The first ends with the SN label in red brackets, such
        // as "• … [STRN_123]", followed by a line break and the second instruction.
        StringBuilder actionBuilder =
                new StringBuilder()
                        .append("\u2022 ")
                        .append(getString(R.string.add_ap_wifi_select_des2))
                        .append("<font color=#F92E2E >[")
                        .append(sn)
                        .append("]</font>")
                        .append("<br>")
                        .append("\u2022 ")
                        .append(getString(R.string.add_ap_wifi_select_des3));
        tv_des.setText(Html.fromHtml(actionBuilder.toString()));

        ArrayList<String> list1 = new ArrayList<>();
        String uri = "res://" + getPackageName() + "/" + R.mipmap.img_guide_connect_ap;
        list1.add(uri);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, list1, 0);
        viewPager.setAdapter(pagerAdapter);

        tv_next.setText(getString(R.string.com_connect));

    }


    @Override
    public final void showToastMessage(String error) {
        // Any toast also hides the loading indicator, so an error reported during connect clears
        // the busy state.
        super.showToastMessage(error);
        dismissLoading();
    }


    @Override
    public final void showPermissionDialog() {
        // The dialog cannot be dismissed by back or outside taps. Cancel and OK go to
        // ApConnectDialogListener2 with ids 1 and 2.
        AlertDialog.Builder builder = new AlertDialog.Builder(NoSenseApConnectActivity.this);
        builder.setTitle(NoSenseApConnectActivity.this.getString(R.string.alert_tips));
        builder.setMessage(NoSenseApConnectActivity.this.getString(R.string.alert_guide_grant_permissions));
        builder.setNegativeButton(NoSenseApConnectActivity.this.getString(R.string.com_cancel), new ApConnectDialogListener2(this, 1));
        builder.setPositiveButton(NoSenseApConnectActivity.this.getString(R.string.com_ok), new ApConnectDialogListener2(this, 2));
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventReporter.submitEvent(EventReporter.EVENT_020901);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(ConfigUtils.getAddDeviceVoicePrompt(this) == 1){
            // The global play setting is copied into the presenter on every resume and the icon is
            // updated, so a change made elsewhere shows here.
            boolean enabled = connectController.soundEnabled = AppSession.getInstance().playEnabled;
            ((NoSenseApConnectActivity) connectController.activity).setSoundIcon(enabled);
        }
        ((ActivityStateHelper) connectController.stateHelper).resume();
    }

    /**
     * SoundStateListener
     * @param playEnabled
     */
    @Override
    public final void setSoundIcon(boolean playEnabled) {
        if (playEnabled) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }


    // 点击事件
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_next) {
            connectController.connect();

        } else if (id == R.id.iv_play_sound) {
            if(ConfigUtils.getAddDeviceVoicePrompt(this) == 1){
                NoSenseApConnectActivity activity = (NoSenseApConnectActivity) connectController.activity;
                // Turning sound on saves the setting and updates the icon. If the pool exists it
                // plays soundId and keeps the stream id; if the pool was released on pause, it is
                // re-created instead and nothing plays yet. Turning sound off stops the stored
                // stream.
                if (!connectController.soundEnabled) {
                    AppSession.getInstance().setPlayEnabled(true);
                    connectController.soundEnabled = true;
                    activity.setSoundIcon(true);
                    SoundPool pool = (SoundPool) connectController.soundPool;
                    if (pool == null) {
                        connectController.initSoundPool();
                        return;
                    }
                    connectController.streamId = pool.play(connectController.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    return;
                }
                AppSession.getInstance().setPlayEnabled(false);
                connectController.soundEnabled = false;
                activity.setSoundIcon(false);
                SoundPool pool = (SoundPool) connectController.soundPool;
                if (pool != null) {
                    pool.stop(connectController.streamId);
                }
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 根据扫码状态构建 SN 标签
     * @param status 扫码状态
     * @return SN 标签字符串
     */
    public final String buildSnLabel(GetScanCodeDeviceStatus status) {
        // A null status or an empty SN gives the fixed label "STRN_XXXXXXXXX"; otherwise the
        // result is snPrefix plus the SN.
        if (status != null && !TextUtils.isEmpty(status.getSn())) {
            return snPrefix + status.getSn();
        }
        return "STRN_XXXXXXXXX";
    }

    public final void startConnecting() {
        int mainColor = getResources().getColor(R.color.red);
        rotateAnimation.setBackgroundColor(mainColor);
        loadingDialogImg.setVisibility(View.VISIBLE);
        loadingDialogImg.startAnimation(rotateAnimation);
        loadingFailedImg.setVisibility(View.GONE);
        tv_next.setVisibility(View.GONE);
        tv_tip.setVisibility(View.VISIBLE);
        tv_tip.setText(getString(R.string.com_connect_ap_ing_tip));

        // The target SSID is derived from scanDeviceStatus by apHelper's static method.
        String connectSsid = com.google.firebase.messaging.o00Ooo_2.OooOoO0(scanDeviceStatus);
        // If apHelper's check passes, message 4099 carries that SSID. Otherwise system Wi‑Fi
        // settings open with request code 0, which is what starts the timer in onActivityResult,
        // and the message carries an empty string.
        if (apHelper.OoooOOo()) {
            Message message = Message.obtain();
            message.what = 4099;
            message.obj = connectSsid;
            handler.sendMessage(message);
        } else {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            ((Activity) apHelper.OoooOOO).startActivityForResult(intent, 0);
            Message message = Message.obtain();
            message.what = 4099;
            message.obj = "";
            handler.sendMessage(message);
        }
    }

    public final void showConnectFailed() {
        // While the previous failure dialog is still showing, the views and dialog are left as
        // they are.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        loadingDialogImg.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.VISIBLE);
        tv_next.setVisibility(View.GONE);
        tv_tip.setVisibility(View.VISIBLE);
        tv_tip.setText(getString(R.string.toast_connect_fail));
        String snLabel;
        // A level above 0 shows the fail text plus the red SN label, with Retry (listener 3) and
        // Cancel (listener 0). Otherwise only a reset notice with OK (listener 4) is shown.
        // Neither dialog can be cancelled.
        if (level > 0) {
            snLabel = buildSnLabel(scanDeviceStatus);

            Spanned htmlText = Html.fromHtml("<font color=#5D6275 >" + getString(R.string.toast_connect_ap_connect_fail) + "</font><br><font color=#F92E2E >[" + snLabel + "]</font>");
            alertDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                    htmlText, getString(R.string.alert_retry), new ApConnectDialogListener2(this, 3), getString(R.string.com_cancel), new ApConnectDialogListener2(this, 0), false);
        } else {
            alertDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.toast_connect_ap_fail_reset),
                    getString(R.string.com_ok), new ApConnectDialogListener2(this, 4), null, null, false);

        }
    }

    public static void checkApConnected(NoSenseApConnectActivity activity){
        if(activity.apHelper == null) {
            return;
        }
        // On success, the presenter's bundle is forwarded to the Wi‑Fi list page through
        // startActivityDelayed with 35, and this page finishes. Otherwise the failure UI is shown.
        boolean connected = activity.apHelper.OoooOoO(com.google.firebase.messaging.o00Ooo_2.OooOoO0(activity.scanDeviceStatus));
        if(connected) {
            activity.startActivityDelayed(AddDeviceGetWifiListActivity.class, (Bundle)activity.connectController.bundle, 35);
            activity.finish();
        } else {
            activity.showConnectFailed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result whose extras carry back_home 3 is ignored entirely, even for request 0, so no
        // timer starts.
        if (data != null && data.getExtras() != null && data.getExtras().getInt("back_home") == 3) {
            return;
        }
        switch (requestCode) {
            // Back from Wi-Fi settings: starts a timer that fires every 1000 ms after a 1000 ms
            // delay, with countdownSeconds reset to 5 for each attempt.
            case 0:
                this.timer = new Timer();
                if (apHelper == null) {
                    this.apHelper = new com.google.firebase.messaging.o00Ooo_2(this);
                }
                this.countdownSeconds = 5;
                int period = 1000;
                timer.schedule(new DeferredActionTask(this, 0), period, period);
                return;
            case 61:
                // For request 61, and for any other request code that is not 0, RESULT_OK (-1)
                // passes the data up and closes this page; other results are ignored.
                if (resultCode == -1) {
                    setResult(-1, data);
                    finish();
                }
                return;
        }
        if (resultCode == -1) {
            setResult(-1, data);
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(ConfigUtils.getAddDeviceVoicePrompt(this) == 1){
            // The pool is released on pause and its reference cleared. Turning sound on with the
            // speaker tap later re-creates it.
            SoundPool pool = (SoundPool) connectController.soundPool;
            if (pool != null) {
                pool.release();
                connectController.soundPool = null;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((ActivityStateHelper) connectController.stateHelper).stop();
    }

}
