/*
 * Runs the reset and find step of adding a device, showing guide images and sending the user on to
 * the next setup screen. onCreate builds an AddDeviceNavigator, initializes it from saved state or
 * the launch extras, sets up BLE and requests Bluetooth permissions, with AddDeviceCallback
 * handling the grant. onBeforeLoad copies the device type, which runAfterLoad and the Next click
 * use to pick the hunting variant (type 16). As a ScanCodeView, the page opens each next screen
 * through an open method with its own request code, and onActivityResult passes any OK result back
 * and closes. The sound choice and the Wi-Fi receiver follow the lifecycle.
 */
package com.elvifen.module_add_device.view;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import app.devicesetup.adapter.ImagePagerAdapter;
import app.cache2.EventReporter;
import app.ble.BleSessionManager;
import app.AppSession;
import app.util.ConfigUtils;
import app.base.callback.ScanCodeView;
import app.base.callback.SoundStateListener;
import app.adddevice.AddDeviceNavigator;
import app.util.CommonUtils2;

/**
 * 配对、查找设备页
 */
public class ResetDevHuntActivity extends BaseActivity implements ScanCodeView {

    public static final int INITIAL_FLAG = 0;

    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.iv_play_sound)
    ImageView iv_play_sound;

    @BindView(R.id.tv_des_title)
    TextView tv_des_title;

    @BindView(R.id.tv_des)
    TextView tv_des;

    public AddDeviceNavigator presenter;

    /**
     * Copied from the presenter in onBeforeLoad, which must run before runAfterLoad; the value 16
     * selects the hunting layout and the Bluetooth check on Next.
     */
    public int deviceType;

    @Override
    public final void onBeforeLoad() {
        deviceType = presenter.deviceTypeId;
    }

    @Override
    public final void openDeviceOperation(Bundle bundle) {
        startActivityDelayed(DeviceOperationActivity.class, bundle, 57);
    }

    @Override
    public final void runAfterLoad() {
        List<String> mList = new ArrayList<>();

        if (deviceType != 16) {
            setTitle2(getString(R.string.add_camera));
            mList.add("res://" + ResetDevHuntActivity.this.getPackageName() + "/2131623958");
            indicator.setVisibility(View.GONE);
        } else {
            setTitle2(getString(R.string.device_hunting_camera_add));
            tv_des_title.setText("打开手机蓝牙");
            tv_des.setText("");
            mList.add("res://" + ResetDevHuntActivity.this.getPackageName() + "/2131624555");
            indicator.setVisibility(View.GONE);
            cb_confirm.setVisibility(View.GONE);
            // Only the hunting variant shows the submit icon and help link, wired to
            // ResetDevHuntClickListener tags 0 and 1, and hides the confirm checkbox.
            ivSubmit.setVisibility(View.VISIBLE);
            ivSubmit.setImageResource(R.drawable.ic_hunting);
            tv_help.setVisibility(View.VISIBLE);
            ivSubmit.setOnClickListener(new ResetDevHuntClickListener(this, 0));
            tv_help.setOnClickListener(new ResetDevHuntClickListener(this, 1));
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(this, mList, 0);
        viewPager.setAdapter(adapter);
        // The indicator is attached only when there is more than one page to step through.
        if (mList.size() > 1) {
            indicator.setViewPager(viewPager);
        }

        viewPager.addOnPageChangeListener(new GuideStepListener(this, 1));

        cb_confirm.setOnCheckedChangeListener(new CheckedNextToggleListener(this, 2));
    }


    @OnClick
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Next acts only for type 16: with Bluetooth off it opens the system enable dialog
                // without waiting for a result, otherwise it shows a toast; other types do nothing
                // here.
                if (deviceType == 16) {
                    if (!BleSessionManager.isBluetoothEnabled()) {
                        startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    } else {
                        showToastMessage("跳转");
                    }
                }

                break;
            case R.id.iv_play_sound:
                // Flips the sound choice and keeps it in the app session; this screen assigns no
                // sound of its own, so no sample is loaded here.
                if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
                    presenter.playOnLoad = !presenter.playOnLoad;
                    AppSession.getInstance().setPlayEnabled(presenter.playOnLoad);
                    setSoundIcon(presenter.playOnLoad);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The icon shows the current sound choice; onResume and the sound toggle both call it.
     */
    @Override
    public final void setSoundIcon(boolean playEnabled) {
        if (playEnabled) {
            iv_play_sound.setImageResource(R.mipmap.sound_img_on);
        } else {
            iv_play_sound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void showToastMessage(String tips) {
        // Any message also closes a pending loading view.
        super.showToastMessage(tips);
        dismissLoading();
    }

    @Override
    public final void openSmartWifi(Bundle bundle) {
        // Each navigation uses startActivityDelayed with its own request code (57, 35, 60, 93, 61,
        // 94), and onActivityResult handles all codes the same way.
        startActivityDelayed(SmartWiFiActivity.class, bundle, 35);
    }

    @Override
    public final void openRouterWifi(Bundle bundle) {
        startActivityDelayed(RouterWiFiActivity.class, bundle, 60);
    }

    @Override
    public final void openDeviceConnect(Bundle bundle) {
        startActivityDelayed(ConnectDeviceActivity.class, bundle, 93);
    }

    @Override
    public final void openConfigWifi(Bundle bundle) {
        startActivityDelayed(ConfigWifiActivity.class, bundle, 61);
    }

    @Override
    public final void openNoSenseApConnect(Bundle bundle) {

    }

    @Override
    public final void openBleSearch(Bundle bundle) {
        startActivityDelayed(BleSearchDeviceActivity.class, bundle, 94);
    }

    @Override
    public final void scheduleDelayedSetup(Bundle bundle) {
        // Opens this reset step again with the changed bundle; the result comes back with 35.
        startActivityDelayed(ResetDevHuntActivity.class, bundle, 35);
    }

    @Override
    public final void showNotResetDialog() {
        // A single-button message dialog; the DialogDismissClickListener (tag 15) handles the
        // button.
        CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.com_devcie_not_reset_tip), getString(R.string.com_ok), new DialogDismissClickListener(15), null, null, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getInt returns 0 when "back_home" is missing, so only an explicit 3 returns early,
        // leaving the page open and setting no result.
        if (data != null && data.getExtras() != null) {
            int toMain = data.getExtras().getInt("back_home");
            if (toMain == 3) {
                return;
            }
        }
        // Case 61 and the default act the same: RESULT_OK is passed up with data, which may be
        // null here, and the page closes.
        switch (requestCode) {
            case 61:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_dev_hunt);
        setWhiteToolbar();

        presenter = new AddDeviceNavigator(ResetDevHuntActivity.this);
        Bundle extras = getIntent().getExtras();
        // onSaveInstanceState stores all launch extras, so both sources give init the same values.
        presenter.init(ResetDevHuntActivity.this, savedInstanceState == null ? extras : savedInstanceState);

        BleSessionManager.initBle(getApplication());
        String[] permission2;
        // From API 31, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions; older
        // versions need BLUETOOTH and fine location for scans. AddDeviceCallback (tag 7) runs once
        // the request is answered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            permission2 = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        } else {

            permission2 = new String[]{Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        this.subscribeAfterPermission(new AddDeviceCallback(this, 7), permission2);

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The SoundPool is released only when voice prompts are on, and the field is cleared so
        // later code sees no pool and it is not released twice.
        if (ConfigUtils.getAddDeviceVoicePrompt(ResetDevHuntActivity.this) == 1) {
            //退出停止播放语音
            SoundPool pool = presenter.soundPool;
            if (pool != null) {
                pool.release();
                presenter.soundPool = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ConfigUtils.getAddDeviceVoicePrompt(ResetDevHuntActivity.this) == 1) {
            // The choice is read back from AppSession, where the sound toggle stores it, so it
            // carries across pages; presenter.view must implement SoundStateListener for the cast.
            presenter.playOnLoad = AppSession.getInstance().playEnabled;
            ((SoundStateListener) presenter.view).setSoundIcon(presenter.playOnLoad);
        }
        // Registered on resume and unregistered in onStop.
        presenter.wifiConnector.registerWifiReceiver();

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The launch extras are saved whole, so a recreated page reads the same values in onCreate.
        outState.putAll(getIntent().getExtras());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The event is sent every time the page becomes visible.
        EventReporter.submitEvent(EventReporter.EVENT_020301);
    }

    @Override
    public final void onStop() {
        super.onStop();
        presenter.wifiConnector.unregisterWifiReceiver();
    }

}
