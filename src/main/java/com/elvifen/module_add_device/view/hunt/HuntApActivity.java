/*
 * Guides the phone onto a camera's Wi-Fi hotspot. Once the connected SSID equals the hotspot name
 * passed in, it records the camera and opens its screen. onCreate first checks location permission
 * (fine and coarse on Android 10+, coarse below) and stops with a dialog if it is missing.
 * Otherwise initData reads the BLE device, hotspot name, password and token extras, turns Wi-Fi on
 * and registers receivers, then either warns that location services are off or runs
 * navigateIfWifiMatches. onRestart reruns that check, so coming back to this screen can finish the
 * flow. When the voice prompt option is 1, a SoundPool plays a hint and is released in onPause,
 * and onDestroy restores the saved audio settings.
 */
package com.elvifen.module_add_device.view.hunt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.weeye.view.fragment.DialogDismissListener;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.CommonHelper;

import app.ui.hunt.HuntApDialogClickListener;

import app.core.GsonUtil;

import app.settings3.PermissionRequest;

import app.AppSession;
import app.BooleanHolderA;
import app.EventBus;

import app.util.AppUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.WifiConnector;

import app.callback11.DeviceManager;

import app.json.SafeJsonArray;

import app.network.NetworkChangeReceiver;

import app.device.DeviceJsonParser;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.text2.MiscUtils;
import permissions.GrantChecker;
import com.vc.audio.AudioSettingManager;

public class HuntApActivity extends BaseActivity {
    //connect mobile wifi to hotspot , the voice prompt

    public WifiManager wifiManager;
    /**
     * Read from the choose_ble_dev_info extra; its serial becomes the cached camera's device id,
     * serial number and name, and its MAC the camera's MAC.
     */
    public FenrofenBleDevice bleDevice;
    /**
     * Hotspot SSID compared against the connected network with its quotes removed, and also
     * appended to the title text in initView.
     */
    public String wifiName;
    public String wifiPassword;
    /**
     * Created only after the permission and extras checks pass, so null means setup stopped early;
     * onRestart and onDestroy test it for that reason.
     */
    public WifiConnector wifiHelper;
    /**
     * Listens for connectivity changes from initData on, and is unregistered in onDestroy only if
     * it was created.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * Built once and reused each time the location-services warning is needed.
     */
    public MessageDialog alertDialog;


    //voice prompt
    public String token;
    public SoundPool soundPool;
    public ImageView soundImage;
    public int soundId;
    public int voiceResId;
    /**
     * Copied from the session's playEnabled flag; only when true does the pool get a load-complete
     * listener, and onResume mirrors it in the speaker icon.
     */
    public boolean soundEnabled;
    /**
     * Created before the audio mode is switched to in-call with speakerphone, then used in
     * onDestroy to restore the audio configuration.
     */
    private AudioSettingManager savedAudio;

    public int pendingState;

    /**
     * Confirm action of the location-services warning dialog; the listener on the next line is its
     * cancel action.
     */
    public final ChimeDialogClickListener dialogListener = new ChimeDialogClickListener(this,2);
    public final DialogDismissListener dialogCallback2 = new DialogDismissListener(21);

    /**
     * Adds the camera to the per-user JSON list stored under the user id plus HUNTING_KEY. It
     * skips the camera when a stored entry has the same serial number, and posts
     * BooleanHolderA(false) after every write. Example: stored [A,B] plus new C saves [A,B,C] and
     * posts once; calling again with C saves nothing.
     */
    public static void cacheCameraInfo(CameraInfo cameraInfo){
        List<CameraInfo> cameraInfoList = new ArrayList<CameraInfo>();
        // Both names refer to the same list, so entries parsed into cameraInfoList are seen
        // through cameraInfoList2.
        List<CameraInfo> cameraInfoList2 = cameraInfoList;
        StringBuilder keyBuilder = new StringBuilder();
        CommonHelper.appendUserId(keyBuilder);
        String storedJson = PreferenceStore.defaultStore.decodeString(keyBuilder.append(PreferenceStore.HUNTING_KEY).toString());
        if (storedJson != null) {
            //添加已存储的数据
            try {
                // A parse failure is only printed and leaves the list empty, so the code then
                // takes the branch that overwrites the stored value with a one-element list.
                SafeJsonArray jSONArray = new SafeJsonArray(storedJson, 0);
                List<CameraInfo> list22 = app.device.JsonListParser.parseCameraInfoList2(jSONArray);
                if (list22.size() > 0) {
                    cameraInfoList.addAll(list22);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cameraInfoList2.size() > 0) {
                boolean exists = false;
                for (int i = 0; i < cameraInfoList2.size(); i++) {
                    // Serial numbers are compared with equals on the new camera's value, so it
                    // must not be null; the loop keeps scanning after a match without changing the
                    // result.
                    if (cameraInfo.getSnNum().equals(cameraInfoList2.get(i).getSnNum())) {
                        exists = true;
                    }
                }
                if (!exists) {
                    cameraInfoList2.add(cameraInfo);
                    StringBuilder saveKeyBuilder = new StringBuilder();
                    CommonHelper.appendUserId(saveKeyBuilder);
                    PreferenceStore.putString(saveKeyBuilder.append(PreferenceStore.HUNTING_KEY).toString(), GsonUtil.toJson(cameraInfoList2));
                    EventBus.getInstance().post(new BooleanHolderA(false));
                    FileLogger.logWarn("PrtpDeviceController", "没有    存起来");
                } else {
                    FileLogger.logWarn("PrtpDeviceController", "有就不存了");
                }
            }
            else{
                // Stored JSON existed but yielded no cameras, so the list is rewritten with just
                // this camera.
                cameraInfoList2.add(cameraInfo);
                StringBuilder saveKeyBuilder = new StringBuilder();
                CommonHelper.appendUserId(saveKeyBuilder);
                PreferenceStore.putString(saveKeyBuilder.append(PreferenceStore.HUNTING_KEY).toString(), GsonUtil.toJson(cameraInfoList2));
                EventBus.getInstance().post(new BooleanHolderA(false));
                FileLogger.logWarn("PrtpDeviceController", "RxBus" + GsonUtil.toJson(cameraInfoList2));
            }
        } else {
            // No stored value yet; here the key is the current user's getUserID from DeviceManager
            // followed by HUNTING_KEY.
            cameraInfoList2.add(cameraInfo);
            PreferenceStore.putString(DeviceManager.getInstance().getCurrentUser().getUserID() + PreferenceStore.HUNTING_KEY, GsonUtil.toJson(cameraInfoList2));
            EventBus.getInstance().post(new BooleanHolderA(false));
            FileLogger.logWarn("PrtpDeviceController", "RxBus" + GsonUtil.toJson(cameraInfoList2));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_ap);
        // Returning here skips initData and initView, so no field is set and no receiver is
        // registered; the null checks in onRestart and onDestroy cover that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10+ (API 29+)
            if (!GrantChecker.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !GrantChecker.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                CommonUtils2.showSimpleDialog(this, getString(R.string.com_need_location_permission), new HuntApDialogClickListener(this, 0), false);
                return;
            }
        } else { // Android 9及以下版本
            if (!GrantChecker.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                CommonUtils2.showSimpleDialog(this, getString(R.string.com_need_location_permission), new HuntApDialogClickListener(this, 0), false);
                return;
            }
        }
        initData();
        initView();
    }

    @Override
    public final void initData() {
        if (getIntent().getExtras() != null) {
            // getString with a default returns the default for a missing key, so wifiName and
            // wifiPassword are null only when there are no extras at all, which the check below
            // turns into finish().
            bleDevice = (FenrofenBleDevice) getIntent().getExtras().getSerializable("choose_ble_dev_info");
            wifiName = getIntent().getExtras().getString("WIFINAME", "");
            wifiPassword = getIntent().getExtras().getString("WIFIPWD", "");
            token = getIntent().getExtras().getString("token", "");
        }
        // Missing extras end the screen here before any setup runs.
        if (bleDevice == null || wifiName == null || wifiPassword == null) {
            finish();
            return;
        }
        // Wi-Fi is switched on and its receiver registered first, and wifiManager is taken from
        // the helper so navigateIfWifiMatches can read the current connection.
        wifiHelper = new WifiConnector(this);
        wifiHelper.openWifi();
        wifiManager = wifiHelper.wifiManager;
        wifiHelper.registerWifiReceiver();
        networkReceiver = new NetworkChangeReceiver(new PermissionRequest(13));
        IntentFilter filter = MiscUtils.intentFilterForAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        if (AppUtils.createGuestLoginHelper(this).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //判断是否支持获取位置信息，如果不支持，提示用户开启位置服务
            // an unreadable location setting is treated like location turned off
            boolean locationOff = true;
            try {
                // Any mode other than LOCATION_MODE_OFF lets the flow go on to the SSID check.
                locationOff = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE) == Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                FileLogger.logError(this.getClass().getName(), e.getMessage());
            }
            if (locationOff) {
                if (alertDialog == null) {
                    alertDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), getString(R.string.device_location_warning), getString(R.string.com_ok), dialogListener, getString(R.string.com_cancel), dialogCallback2, false);
                }
                alertDialog.show();
                // Returning skips the SSID check; what happens next is left to the dialog's two
                // listeners.
                return;
            }
        }
        navigateIfWifiMatches();

    }

    @Override
    public final void initView() {
        soundImage = findViewById(R.id.iv_play_sound);
        setTitle2(getString(R.string.device_hunting_camera_add));
        ((TextView) findViewById(R.id.tv_power_on_title)).setText(getString(R.string.device_add_wifi_connect_tip) + " " + wifiName);
        findViewById(R.id.layout_next).setOnClickListener(new ClickActionListener(this, 27));
        // Option value 1 loads the hotspot-selection voice clip; any other value hides the speaker
        // icon.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            voiceResId = R.raw.voice_0007_select_hotspot;
            soundEnabled = AppSession.getInstance().playEnabled;
            // onPause releases the pool and nulls it, and only initView builds it, so after a
            // pause it stays null for the rest of this screen's life.
            if (soundPool == null) {
                initSoundPool();
            }
        } else {
            soundImage.setVisibility(View.GONE);
        }
        soundImage.setOnClickListener(new androidx.appcompat.app.OooO0OO_2(this, 29));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            // The shared flag is reread on every resume, so the icon follows changes made while
            // this screen was in the background.
            soundEnabled = AppSession.getInstance().playEnabled;
            updateSoundImage(soundEnabled);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // wifiHelper is null when onCreate or initData stopped early, and calling the check then
        // would hit a null wifiManager.
        if (wifiHelper != null) {
            navigateIfWifiMatches();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        }
    }

    /**
     * Does nothing unless Wi-Fi is connected. On OPPO or VIVO ROMs an empty BSSID shows the
     * alert_push_location dialog instead. Otherwise the connected SSID is compared with wifiName;
     * on a match a CameraInfo is built from the BLE device and token, cached, passed to the hunt
     * device route, and this screen finishes.
     */
    public final void navigateIfWifiMatches() {


        ConnectivityManager connectManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo.isConnected()) {
            WifiInfo wifiInfo = wifiHelper.wifiManager.getConnectionInfo();
            if (wifiInfo.getBSSID() != null && wifiInfo.getBSSID().length() == 0 && (CommonUtils3.isRom("OPPO") || CommonUtils3.isRom("VIVO"))) {
                CommonUtils2.showSimpleDialog(this, getString(R.string.alert_push_location), new HuntApDialogClickListener(this, 2), false);
                return;
            }
            String ssid = wifiManager.getConnectionInfo().getSSID();
            // getSSID wraps UTF-8 names in double quotes, so the first and last characters are
            // cut: "Cam_01" with quotes becomes Cam_01.
            String substring = ssid.substring(1, ssid.length() - 1);
            FileLogger.logWarn("hhmble", substring);
            FileLogger.logWarn("hhmble", wifiName);
            if (wifiName.equals(substring)) {
                CameraInfo cameraInfo = new CameraInfo();
                cameraInfo.setWifiName(wifiName);//设置cameraInfo的WIFI名称为连接的WIFI名称
                cameraInfo.setVtk(4);
                cameraInfo.setDevTypeID(16);
                cameraInfo.setDeviceID(bleDevice.getSn());
                cameraInfo.setSnNum(bleDevice.getSn());
                cameraInfo.setDeviceName(bleDevice.getSn());
                cameraInfo.setMac(bleDevice.getMac());
                cameraInfo.setRelayLicenseID(token);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", cameraInfo);

                FileLogger.logWarn("PrtpDeviceController", "缓存到首页列表" + GsonUtil.toJson(cameraInfo) );
                //将添加的cameraInfo存储在userID_HUNTING_KEY下的List中
                cacheCameraInfo(cameraInfo);

                // Caching runs first, so the stored list already holds this camera when the next
                // screen opens.
                CommonUtils3.navigateWithBundle(bundle, "/app/device/hunt/activity");
                finish();

                FileLogger.logWarn("PrtpCameraPlayer", "预览喽 CameraInfo:" + GsonUtil.toJson(cameraInfo));
            }
        }
    }


    // soundPool 语音播放
    public final void initSoundPool() {
        // Called only from initView when the voice prompt is on and no pool exists yet.
        soundPool = CommonHelper.buildSoundPool(3,CommonHelper.createSoundPoolBuilder(1));
        soundId = soundPool.load(HuntApActivity.this, voiceResId, 1);
        // With sound disabled, the clip still loads but no load-complete listener is attached.
        if (soundEnabled) {
            soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(HuntApActivity.this,14));
        }
        AudioManager audioManager = null;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            // Created once, before the first audio mode change, so onDestroy has it for the
            // restore.
            if (savedAudio == null) {
                savedAudio = new AudioSettingManager(this);
            }
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // Speakerphone is forced on only when it is currently off.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void updateSoundImage(boolean enabled){
        // soundImage is null when onResume runs after onCreate returned at the permission check.
        if (soundImage == null) return;
        if (enabled) {
            soundImage.setImageResource(R.mipmap.sound_img_on);
        } else {
            soundImage.setImageResource(R.mipmap.sound_img_off);
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each teardown step is guarded because onCreate may have returned before the helper or
        // receiver was made.
        if (wifiHelper != null) {
            wifiHelper.unregisterWifiReceiver();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (savedAudio != null) {
            try {
                // A failure while restoring audio is only printed, and the manager is dropped
                // either way.
                savedAudio.resumeAudioConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
            savedAudio = null;
        }
    }

    /**
     * Opens this app's system details page, built from its package name, where permissions can be
     * granted.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    public static final int DEFAULT_VALUE = 0;
}
