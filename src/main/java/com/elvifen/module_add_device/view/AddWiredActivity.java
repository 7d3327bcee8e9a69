/*
 * Shows a waiting screen while a wired or 4G camera is added, then forwards the collected extras
 * to the next add-device screen. onCreate sets the layout and calls runAfterLoad, which binds the
 * views, prepares the optional voice prompt and only then calls onBeforeLoad, because onBeforeLoad
 * writes into the tip text views. onBeforeLoad reads the intent extras, posts the first timeout
 * message and branches on the distribution type: type 5 listens for P2P-ready broadcasts and bus
 * events and requests a token relay, type 3 posts a 4G add request. Results come back through
 * WiredDeviceCallback instances that hold this activity plus an integer, and openSearchPage closes
 * this screen once a CameraInfo is available.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api.config.ApiConfig;
import app.callback11.DeviceManager2;
import app.callback11.UserRequestManager;
import app.callback11.RequestResponseHandler;
import app.AppSession;
import app.DistributionHolder;
import app.EventBus;
import app.devicesetup.adapter.CommonHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.disposables.CompositeDisposable;
import helpers.ObjectHelper;
import http.HttpRequest;
import app.device.FileLogger;
import subscribers.EventSubscriber;
import com.fenrofen.sdk.http.RequestParams;
import app.fenrofen.http.StringResponseHandler;
import provider.SchedulerProvider;
import schedulers.Schedulers;
import io.reactivex.Observable;
import app.util5.BatteryTask;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.wifi.P2PReadyReceiver;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AddWiredActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public final CompositeDisposable disposables;
    public int distributionType;
    public int deviceTypeIdExtra;
    public P2PReadyReceiver p2pReceiver;
    public LocalBroadcastManager broadcastHelper;
    public List items;
    public int timeoutSeconds = 130;
    public TextView msg3Text;
    public TextView msg2Text;
    public TextView msg1Text;
    public ImageView loadingImg;
    public ImageView littleCloudImg;
    public ImageView littleInitImg;
    public ImageView playSoundImg;
    public TextView timeText;
    public Bundle extras;
    public int soundId;
    public int connectingSoundRes;
    public boolean soundEnabled = true;
    public SoundPool soundPool;
    public String commPassword = "";
    public String cameraIp = "";
    public String resetStatus = "";
    public String snNum;
    public boolean hasConnected = false;
    public final Handler timeoutHandler;
    public final Handler uiHandler;
    public int deviceTypeId;
    public CameraInfo cameraInfo;

    public AddWiredActivity() {
        disposables = new CompositeDisposable();
        items = new ArrayList();
        // Both handlers wrap the same callback class around this activity and differ only in the
        // integer passed with it (14 here, 5 below).
        timeoutHandler = new Handler(new com.elvifen.module_add_device.view.ActivityMessageHandler(com.elvifen.module_add_device.view.AddWiredActivity.this, 14));
        uiHandler = new Handler(new com.elvifen.module_add_device.view.ActivityMessageHandler(com.elvifen.module_add_device.view.AddWiredActivity.this, 5));
    }

    @Override
    public final void onBeforeLoad() {
        // Kept as a field because openSearchPage later adds keys to this same Bundle and forwards
        // it whole to the next screen.
        extras = getIntent().getExtras();
        // Falls back to 2 when the caller supplied no device type.
        deviceTypeIdExtra = extras.getInt("deviceTypeID", 2);
        distributionType = extras.getInt("DistributionType");
        commPassword = extras.getString("commPassword", "");
        cameraIp = extras.getString("CameraInfoConfigIp", "");
        resetStatus = extras.getString("ADD_DEVICE_RESET_STATUS", "");
        snNum = extras.getString("snNum", "");
        // First message for timeoutHandler, with what = 300, delivered after 1000 ms; any repeat
        // is up to the handler callback built in the constructor.
        timeoutHandler.sendEmptyMessageDelayed(300, 1000L);

        // Wired path: listen for the local "fenrofen.camera.p2pallready" broadcast and for
        // DistributionHolder events on the bus. Both are torn down in onDestroy, which checks the
        // same type.
        if (distributionType == 5) {
            p2pReceiver = new P2PReadyReceiver();
            IntentFilter filter = new IntentFilter("fenrofen.camera.p2pallready");
            broadcastHelper = LocalBroadcastManager.getInstance(this);
            broadcastHelper.registerReceiver(p2pReceiver, filter);
            p2pReceiver.listener = new BatteryTask(3);

            // Only DistributionHolder events pass the filter; they are subscribed on the
            // background scheduler and delivered on the main thread, so the dispatcher may touch
            // views.
            Observable task = EventBus.getInstance().bus.ofType(DistributionHolder.class)
                    .subscribeOn(SchedulerProvider.background)
                    .observeOn(Schedulers.mainThread());
            com.elvifen.module_add_device.view.ActivityCallbackDispatcher dispatcher = new com.elvifen.module_add_device.view.ActivityCallbackDispatcher(this, 1);
            EventSubscriber scanRequest = new EventSubscriber(dispatcher, ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
            task.subscribe(scanRequest);
            // Kept in disposables so that disposables.clear() in onDestroy cancels the subscription.
            disposables.add(scanRequest);

            // Wired devices get the general tips, each prefixed with a bullet; the 4G branch below
            // uses its own strings.
            msg1Text.setText("• " + getResources().getString(R.string.com_add_device_tip1));
            msg2Text.setText("• " + getResources().getString(R.string.com_add_device_tip2));
            msg3Text.setText("• " + getResources().getString(R.string.com_add_device_tip3));
            // The device type is read again from extras with the same default as
            // deviceTypeIdExtra, and the reply goes to WiredDeviceCallback with 0.
            DeviceManager2.getInstance().getTokenRelay(
                    new com.elvifen.module_add_device.view.WiredDeviceCallback(AddWiredActivity.this, 0), extras.getInt("deviceTypeID", 2));
        } else if (distributionType == 3) {
            msg1Text.setText("• " + getResources().getString(R.string.com_add_4g_device_tip1));
            msg2Text.setText("• " + getResources().getString(R.string.com_add_4g_device_tip2));
            msg3Text.setText("• " + getResources().getString(R.string.com_add_4g_device_tip3));

            // Offline, only a toast is shown and no request is sent; nothing here retries, while
            // the timeout message posted above still runs.
            if (!CommonUtils.isNetworkConnected(this)) {
                showToastMessage(getString(R.string.toast_network_error));
            } else {
                // Register the 4G device by its serial number together with the local time zone
                DeviceManager2 deviceManager = DeviceManager2.getInstance();
                String sn = snNum;
                com.elvifen.module_add_device.view.WiredDeviceCallback callback = new com.elvifen.module_add_device.view.WiredDeviceCallback(AddWiredActivity.this, 3);
                UserRequestManager moduleContext = UserRequestManager.getInstance();
                // The raw offset ignores daylight saving. For UTC+8 it is 28800000 ms: 28800000 /
                // 1000 / 3600 = 8, and 28800000 / 1000 / 60 % 60 = 0, so tzHuman is "UTC8:0".
                int offsetMs = TimeZone.getDefault().getRawOffset();
                String tzLabel = TimeZone.getDefault().getID();
                // Hours use integer division, which truncates toward zero, and minutes use the
                // absolute offset: for UTC-5:30 the raw offset is -19800000, giving -5 and 30, so
                // "UTC-5:30". Minutes are not zero-padded, so UTC+9 gives "UTC9:0". Locale.CHINA
                // fixes the digit format whatever the device locale.
                String tzHuman = String.format(Locale.CHINA, "UTC%d:%d",
                        offsetMs / 1000 / 3600, Math.abs(offsetMs) / 1000 / 60 % 60);
                RequestParams params = new RequestParams(5);
                // The serial number from the extras is sent as the uuid and the time zone ID, such
                // as "Asia/Shanghai", as the region.
                params.put("uuid", sn);
                params.put("region", tzLabel);
                String path = "/v2/app/device/4g/add";
                StringBuilder logBuilder = androidx.core.provider.OooO0o_2.OooOOo(
                        androidx.core.provider.OooO0o_2.OooOOoo(params, "timeZone", tzHuman, "--->add4GDevice: url--"),
                        ApiConfig.userId, path, "UserRequestManager");
                String url = MiscUtils.appendTwo(ApiConfig.userId, path, logBuilder);
                HttpRequest httpRequest = new HttpRequest(url);
                httpRequest.setParams(androidx.core.provider.OooO0o_2.OooOo00(path, httpRequest, params));
                httpRequest.tag = deviceManager;
                // The body is handled as a string and passed to RequestResponseHandler with 27,
                // which is given the request manager and WiredDeviceCallback with 3.
                httpRequest.execute(new StringResponseHandler(
                        new RequestResponseHandler(27, moduleContext, callback)));
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        setWhiteToolbar();
        setTitle2(getString(R.string.device_home_title));

        loadingImg = findViewById(R.id.iv_loading);
        ImageView loadingMiddleImg = findViewById(R.id.iv_loading_middle);
        timeText = findViewById(R.id.tv_time);
        msg1Text = findViewById(R.id.tv_msg1);
        msg2Text = findViewById(R.id.tv_msg2);
        msg3Text = findViewById(R.id.tv_msg3);
        ImageView littleSearchImg = findViewById(R.id.iv_little_search);
        littleCloudImg = findViewById(R.id.iv_little_cloud);
        littleInitImg = findViewById(R.id.iv_little_init);
        playSoundImg = findViewById(R.id.iv_play_sound);
        // Starts the loading image before any request is made, so the screen looks busy at once.
        CommonUtils3.loadResourceNoOptions(loadingImg, R.drawable.add_device_loading);

        playSoundImg.setOnClickListener(new com.elvifen.module_add_device.view.MultiActionClickListener(this, DEFAULT_FLAG));
        // A setting value of 1 enables the voice prompt; any other value hides the sound button
        // and no SoundPool is built.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            connectingSoundRes = R.raw.voice_0005_connecting;
            // The mute state comes from the app session, so a choice made on an earlier screen
            // carries over.
            soundEnabled = AppSession.getInstance().playEnabled;
            // The null check stops a second pool from being built if this method runs again.
            if (soundPool == null) {
                loadSound();
            }
        } else {
            playSoundImg.setVisibility(View.GONE);
        }
        // Must stay after the findViewById calls above, because onBeforeLoad sets text on msg1Text
        // to msg3Text.
        onBeforeLoad();
    }

    /**
     * Called once a camera is known; does nothing if the activity is already finishing or
     * destroyed.
     */
    public final void openSearchPage(CameraInfo cameraInfo) {
        if (!isFinishingOrDestroyed()) {
            // Wired and 4G devices need no Wi-Fi credentials, so empty values and mode 0 are
            // written for the next screen.
            extras.putString("wifi_name", "");
            extras.putString("wifi_pwd", "");
            extras.putInt("wifi_mode", DEFAULT_FLAG);
            extras.putInt("deviceTypeID", cameraInfo.getDevTypeID());
            extras.putInt("DistributionType", distributionType);
            extras.putBoolean("FLAG_CHIME", false);
            extras.putBoolean("smartConfig", true);
            extras.putBoolean("hasConnected", false);
            extras.putSerializable("cameraInfo", cameraInfo);
            Intent intent;
            // Either branch opens SearchDeviceActivity; a non-empty scan result is also logged and
            // written back under the same key.
            if (!TextUtils.isEmpty(extras.getString("SCAN_CODE_RESULT", ""))) {
                FileLogger.logInfo("Camera4GUuid-----1-----", extras.getString("SCAN_CODE_RESULT", ""));
                extras.putString("SCAN_CODE_RESULT", extras.getString("SCAN_CODE_RESULT", ""));
                intent = new Intent(AddWiredActivity.this, SearchDeviceActivity.class);
            } else {
                intent = new Intent(AddWiredActivity.this, SearchDeviceActivity.class);
            }
            // Devices added by scanning a code (SCAN_CODE 1) skip the search screen and go
            // straight to choosing a room.
            if (extras.getInt("SCAN_CODE") == 1) {
                intent = new Intent(AddWiredActivity.this, AddDeviceSetRoomActivity.class);
            }
            intent.putExtras(extras);
            // The child is started with request code 93, after which this activity sets RESULT_OK
            // for its own caller and finishes at once.
            startActivityForResult(intent, 93);
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Asks for device info only when a network is present; offline the call does nothing and
     * reports nothing.
     */
    public final void requestNetworkCheck() {
        if (CommonUtils.isNetworkConnected(this)) {
            DeviceManager2.getInstance().fetchDeviceInfo(new com.elvifen.module_add_device.view.WiredDeviceCallback(this, 1));
        }
    }

    public final void loadSound() {
        // Built with the value 3 and a builder created with 1 by CommonHelper.
        soundPool = CommonHelper.buildSoundPool(3,
                CommonHelper.createSoundPoolBuilder(1));
        // load is asynchronous; soundId is the sample ID that later play calls need.
        soundId = soundPool.load(this,
                connectingSoundRes, 1);
        // The completion listener is attached only when sound is on, so a muted screen loads the
        // sample without it.
        if (soundEnabled) {
            soundPool.setOnLoadCompleteListener(new com.elvifen.module_add_device.view.SoundLoadListener(this, DEFAULT_FLAG));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful child step closes this screen too and passes the child's data up to the
        // caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wired);
        runAfterLoad();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Only the wired path registered anything. broadcastHelper is set in the same place as
        // p2pReceiver, so the null check covers both.
        if (distributionType == 5) {
            if (p2pReceiver != null) {
                broadcastHelper.unregisterReceiver(p2pReceiver);
            }
            disposables.clear();
        }
        // Released for every distribution type, since runAfterLoad may build a pool on either
        // path.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

}
