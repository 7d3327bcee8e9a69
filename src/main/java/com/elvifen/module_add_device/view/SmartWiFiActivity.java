/*
 * Drives the screen shown while a device joins the network during device adding, with a
 * SmartWiFiPresenter (held in addDeviceController) doing the work and calling back into the view
 * methods here. onCreate builds and initialises the presenter, registers a local receiver for the
 * "fenrofen.camera.p2pallready" broadcast and, unless distributionType2 is 6, creates a
 * ConnectHelper from the stored WiFi name, password and mode. runAfterLoad picks the tip texts,
 * starts the handler ticks and writes a pending "ADD_DEVICE_TO_SERVER_LOADING" marker; the exits
 * to the guide, the failure screen or the next step clear it again. Sound state is shared with
 * AppSession, and finish and onDestroy tear down the presenter's handler, BLE scan, receiver and
 * tasks.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.ConnectFailToServerBean;

import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;

import api.config.ApiConfig;
import app.adddevice.DelayedCheckTask;
import app.adddevice.PresenterCallback;
import app.adddevice.SmartWiFiPresenter;
import app.base.callback.AddDeviceView;
import app.base.callback.SoundStateListener;
import app.cache2.EventReporter;
import app.ble.BleSessionManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.EmptyStateJ;
import app.EventBus;
import app.AppSession;
import app.devicecontrol.ConnectHelper;
import app.core.ScanCodeUtil;
import app.device.FileLogger;
import app.device.PreferenceStore;
import http.HttpRequest;
import app.fenrofen.http.StringResponseHandler;
import ui.overlay.DelegatingHandler;
import app.dispatch.ActionDispatcher;
import com.fenrofen.sdk.http.RequestParams;
import schedulers.Schedulers;
import io.reactivex.Observable;
import tools.DeviceUtils;
import helpers.ObjectHelper;
import subscribers.EventSubscriber;
import provider.SchedulerProvider;
import app.callback11.DeviceManager;
import app.callback11.FenrofenIotManager;
import app.callback11.ResponseDispatcher;
import app.callback11.UserRequestManager;
import app.callback11.AppConfig2;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.wifi.P2PReadyReceiver;

/**
 * WiFi
 */
public class SmartWiFiActivity extends BaseActivity implements AddDeviceView {
    // Set by SmartWiFiActivity_MembersInjector.
    public com.elvifen.module_add_device.presenter.SmartWiFiPresenter presenter;
    /**
     * Assigned 0 in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Created in onCreate before any other step runs; most methods here read or write its fields
     * directly instead of calling presenter methods.
     */
    public SmartWiFiPresenter addDeviceController;
    public Bundle bundle;

    /**
     * Receives STATUS_MSG_INIT and the two device-init status codes; release() clears its queue
     * and sets it to null.
     */
    public Handler mHandler = new Handler(new ActivityMessageHandler(this,13));

    /**
     * Found with findViewById in runAfterLoad rather than bound, so they stay null until that
     * method has run.
     */
    public ImageView ivLittleCloud, ivLoading, ivLoadingMiddle, ivLittleSearch, ivLittleInit;
    public TextView tvTime, tvMsg1, tvMsg2, tvMsg3;

    @BindView(R.id.iv_play_sound)
    ImageView ivPlaySound;

    @BindView(R.id.tv_device_register)
    TextView tvDeviceRegister;

    @BindView(R.id.divider1)
    View v_1;
    @BindView(R.id.divider2)
    View v_2;

    /**
     * Full scale of the countdown: setRoundProgress divides by 130, onNewIntent resets it to 130,
     * and onResume restarts BLE auto-connect when it is 0.
     */
    public int roundProgress = 130;
    /**
     * Posted with a 1000 ms delay from runAfterLoad and onNewIntent; onNewIntent removes any
     * pending copy first, so a new intent does not queue two.
     */
    private static final int STATUS_MSG_INIT = 300;

    /**
     * Kept so onDestroy can dispose the EmptyStateJ subscription made in runAfterLoad.
     */
    public EventSubscriber subscriptionInstance;

    /**
     * 狀態變量
     */
    public boolean isDeviceReady = false;

    /**
     * Same value as the literal 35 in toSearchDeviceFailedActivity, so onActivityResult treats
     * both child screens alike.
     */
    private static final int ADD_SMART_WIFI_REQUEST_CODE = 35;

    /**
     * Toggles the voice prompt, but only when the voice-prompt setting is 1; the hidden button
     * cannot reach here otherwise.
     */
    @OnClick(R.id.iv_play_sound)
    public void onSoundClick(View view) {
        if (ConfigUtils.getAddDeviceVoicePrompt(this) != 1) {
            return;
        }
        SmartWiFiPresenter controller = addDeviceController;
        // activity3 is cast to SoundStateListener, so the presenter's activity must implement it;
        // setSoundIcon below is that method.
        BaseActivity activity = controller.activity3;
        if (controller.soundEnabled) {
            AppSession.getInstance().setPlayEnabled(false);
            controller.soundEnabled = false;
            ((SoundStateListener) activity).setSoundIcon(false);
            // Stopping uses the streamId saved by the last play call; a released pool (null after
            // onPause) is simply skipped.
            SoundPool pool = controller.soundPool;
            if (pool != null) {
                pool.stop(controller.streamId);
            }
        } else {
            AppSession.getInstance().setPlayEnabled(true);
            controller.soundEnabled = true;
            ((SoundStateListener) activity).setSoundIcon(true);
            SoundPool pool = controller.soundPool;
            // After onPause releases the pool it is null, so turning sound on reloads it instead
            // of playing; that play happens in loadSound, not here.
            if (pool == null) {
                controller.loadSound();
                return;
            }
            controller.streamId = pool.play(controller.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_wifi);
        setWhiteToolbar();

        // The presenter must exist before init, runAfterLoad and every callback, since all of them
        // dereference addDeviceController.
        addDeviceController = new SmartWiFiPresenter(this);
        bundle = getIntent().getExtras();
        // On recreation the saved state, which onSaveInstanceState fills with the WiFi and type
        // values, replaces the intent extras.
        addDeviceController.init(this, savedInstanceState == null ? bundle : savedInstanceState);

        SmartWiFiPresenter controller = addDeviceController;
        controller.p2PReadyBroadcastReceiver = new P2PReadyReceiver();
        IntentFilter filter = new IntentFilter("fenrofen.camera.p2pallready");
        controller.eventListener = LocalBroadcastManager.getInstance(controller.activity3);
        // Registered through LocalBroadcastManager, so only in-process broadcasts arrive;
        // onDestroy unregisters it through the same eventListener.
        controller.eventListener.registerReceiver(controller.p2PReadyBroadcastReceiver, filter);
        P2PReadyReceiver receiver = controller.p2PReadyBroadcastReceiver;
        receiver.listener = new DelegatingHandler(controller, 23);
        receiver.deviceSource = new ActionDispatcher(controller, 20);
        // Distribution type 6 gets no ConnectHelper, which is why finish checks router for null
        // before stopping it.
        if (controller.distributionType2 != 6) {
            new Random().nextInt(10);
            controller.router = new ConnectHelper(controller.wifiName, controller.wifiPwd, controller.wifiMode,
                    new PresenterCallback(controller, 2));
        }

        // Runs after init so the deviceTypeId, scan-code and doorbell fields it reads are already
        // set.
        runAfterLoad();

        // Sound starts in the state stored in AppSession; the pool is loaded only if onPause has
        // not left one.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            addDeviceController.soundResId = R.raw.voice_0005_connecting;
            addDeviceController.soundEnabled = AppSession.getInstance().playEnabled;
            if (addDeviceController.soundPool == null) {
                addDeviceController.loadSound();
            }
        } else {
            ivPlaySound.setVisibility(View.GONE);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_connect_network));
        ivLittleSearch = (ImageView) findViewById(R.id.iv_little_search);
        ivLittleCloud = (ImageView) findViewById(R.id.iv_little_cloud);
        ivLittleInit = (ImageView) findViewById(R.id.iv_little_init);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        tvTime = (TextView) findViewById(R.id.tv_time);

        tvMsg1 = (TextView) findViewById(R.id.tv_msg1);
        tvMsg2 = (TextView) findViewById(R.id.tv_msg2);
        tvMsg3 = (TextView) findViewById(R.id.tv_msg3);
        ivLoadingMiddle = (ImageView) findViewById(R.id.iv_loading_middle);
        // The region-test layout uses lighter text, centres the first tip with 30 dp side margins
        // and greys both dividers; stopSearch later recolours the first divider.
        if (ConfigUtils.isRegionTest()) {
            tvMsg1.setTextColor(getResources().getColor(R.color.font_light_2));
            tvMsg2.setTextColor(getResources().getColor(R.color.font_light_2));
            tvMsg3.setTextColor(getResources().getColor(R.color.font_light_2));

            //TextView默認居左,改為居中顯示
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) tvMsg1.getLayoutParams();
            llp.gravity = Gravity.CENTER_HORIZONTAL;
            llp.leftMargin = CommonUtils.dpToPx(this, 30);
            llp.rightMargin = CommonUtils.dpToPx(this, 30);
            tvMsg1.setLayoutParams(llp);

            v_1.setBackgroundColor(getResources().getColor(R.color.font_gray));
            v_2.setBackgroundColor(getResources().getColor(R.color.font_gray));
        }
        CommonUtils3.loadCircleResource(ivLoading, R.drawable.add_device_loading);

        // Order matters: a special device type wins over type 104 or 11, and the region-test tip
        // applies only to other types. For example, type 104 shows the two blue-light tips without
        // bullets and leaves the third line blank.
        if (ApiConfig.isSpecialDeviceType(addDeviceController.deviceTypeId)) {
            tvMsg1.setText("• " + getResources().getString(R.string.device_sure_blue_light));
            tvMsg2.setText("• " + getResources().getString(R.string.com_add_4g_device_tip3));
            tvMsg3.setText("");
        } else if (addDeviceController.deviceTypeId == 104) {
            tvMsg1.setText(getResources().getString(R.string.device_sure_blue_light));
            tvMsg2.setText(getResources().getString(R.string.device_sure_light_click_power));
            tvMsg3.setText("");
        } else if (addDeviceController.deviceTypeId == 11) {
            tvMsg1.setText("• " + getResources().getString(R.string.add_power_on_nvr_des_title));
            tvMsg2.setText("");
            tvMsg3.setText("");
        } else if (ConfigUtils.isRegionTest()) {
            tvMsg1.setText(getResources().getString(R.string.add_search_smart_tips));
            tvMsg2.setText("");
            tvMsg3.setText("");
        } else {
            tvMsg1.setText(getResources().getString(R.string.com_add_device_tip1));
            tvMsg2.setText(getResources().getString(R.string.com_add_device_tip2));
            tvMsg3.setText(getResources().getString(R.string.com_add_device_tip3));
        }
        if(addDeviceController.isDoorbell) tvDeviceRegister.setText(getString(R.string.add_register_to_nvr));
        // ivBack comes from BaseActivity; its listener replaces the default back action with
        // AddDeviceClickListener.
        ivBack.setOnClickListener(new AddDeviceClickListener(this,6));
        addDeviceController.refreshData();
        mHandler.sendEmptyMessageDelayed(STATUS_MSG_INIT, 1000);
        // "-1" stays as the serial in the pending marker when scan-code mode is off.
        String sn = "-1";
        if (addDeviceController.scanCodeEnabled) {
            // Scan-code mode without a scanned status cannot go on; the return also skips the
            // event subscription and the marker write.
            if (addDeviceController.scanCodeStatus == null) {
                finish();
                return;
            }
            sn = addDeviceController.scanCodeStatus.getSn();
            // Only distribution type 8 checks the scanned status here: status 1 marks the device
            // ready, posts STATUS_DEVICE_INIT_FINISH and asks the server for a token; any other
            // status greys the search icon and posts STATUS_DEVICE_INIT_FAILED.
            if (addDeviceController.distributionType2 == 8) {
                if (addDeviceController.scanCodeStatus.getStatus() == 1) {//1初始化完毕
                    isDeviceReady = true;
                    mHandler.sendEmptyMessage(STATUS_DEVICE_INIT_FINISH);
                    requestDeviceToken(addDeviceController.scanCodeStatus.getSn());
                } else {
                    CommonUtils3.loadResourceNoOptions(ivLittleSearch, R.drawable.ic_add_wired_device_loading_little_search_gray);
                    mHandler.sendEmptyMessage(STATUS_DEVICE_INIT_FAILED);//未初始化
                }
            }
        }

        // EmptyStateJ events are taken on the background scheduler and delivered on the main
        // thread, so the callback may touch views.
        Observable observable = EventBus.getInstance().bus.ofType(EmptyStateJ.class)
                .subscribeOn(SchedulerProvider.background).observeOn(Schedulers.mainThread());
        ActivityCallbackDispatcher callback = new ActivityCallbackDispatcher(this, 13);
        EventSubscriber subscriber = new EventSubscriber(callback, ObjectHelper.onErrorMissing, ObjectHelper.emptyAction);
        observable.subscribe(subscriber);
        subscriptionInstance = subscriber;

        // Stores a pending record (serial, code "300", current time, inverted distribution type)
        // as JSON; navigateToGuide, toSearchDeviceFailedActivity and goToNextStep reset it to an
        // empty string.
        ConnectFailToServerBean bean = new ConnectFailToServerBean(sn, "300", "添加过，结果不确定", System.currentTimeMillis(), ScanCodeUtil.invertStatusCode(addDeviceController.distributionType2));
        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_LOADING", CommonUtils.toJsonOrNull(bean));
    }

    /**
     * 返回拦截监听
     */
    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returning true consumes the back press, so leaving goes only through the confirm dialog.
        showCancelConnectDialog();
        return true;
    }

    /**
     * OK goes to DialogSettingsClickListener for this activity; Cancel only dismisses the dialog.
     */
    public final void showCancelConnectDialog() {
        String msg = getString(R.string.alert_cancel_connect);
        CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),msg,getString(R.string.com_ok), new DialogSettingsClickListener(this,4),getString(R.string.com_cancel), new DialogDismissClickListener(20),true);
    }



    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        // A new intent re-runs init and refreshData with its extras, resets the countdown to 130
        // and restarts the 1000 ms tick.
        mHandler.removeMessages(STATUS_MSG_INIT);
        addDeviceController.init(this, extras);
        addDeviceController.refreshData();
        roundProgress = 130;
        mHandler.sendEmptyMessageDelayed(STATUS_MSG_INIT, 1000);

    }

    @Override
    public final void onSearchFinished() {
        // Presenter callbacks can arrive after the activity is closing, so image loads are skipped
        // then.
        if (this.isFinishingOrDestroyed() || this.isFinishing() || this.isDestroyed()) {
            return;
        }
        CommonUtils3.loadResourceNoOptions(ivLittleInit, R.drawable.ic_add_wired_device_loading_little_init);
    }

    @Override
    public final void stopSearch() {
        // Same lifecycle guard as onSearchFinished. The divider colour only changes in the
        // region-test layout.
        if (this.isFinishingOrDestroyed() || this.isFinishing() || this.isDestroyed()) {
            return;
        }
        CommonUtils3.loadResourceNoOptions(ivLittleCloud, R.drawable.ic_add_wired_device_loading_little_cloud);
        CommonUtils3.loadResourceNoOptions(ivLoadingMiddle, R.drawable.add_wired_device_loading_cloud);
        if (ConfigUtils.isRegionTest()) {
            v_1.setBackgroundColor(getResources().getColor(R.color.color_main));
        }
    }

    @Override
    public final void onDeviceFound() {
        // In scan-code mode the search icon lights up only once runAfterLoad has seen status 1;
        // otherwise any found device lights it.
        if (addDeviceController.scanCodeEnabled) {
            if (isDeviceReady) {
                CommonUtils3.loadResourceNoOptions(ivLittleSearch, R.drawable.ic_add_wired_device_loading_little_search);
            }
        } else {
            CommonUtils3.loadResourceNoOptions(ivLittleSearch, R.drawable.ic_add_wired_device_loading_little_search);
        }
    }




    @Override
    public final void onResume() {
        super.onResume();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            SmartWiFiPresenter controller = addDeviceController;
            // Reloads the shared play flag, which may have changed on another screen, and updates
            // the icon to match.
            boolean enabled = controller.soundEnabled = AppSession.getInstance().playEnabled;
            ((SoundStateListener) controller.activity3).setSoundIcon(enabled);
        }
        // BLE auto-connect restarts when the countdown reached 0 or when bleAutoConnectStarted is
        // set, which release() sets to true.
        if (roundProgress == 0 || addDeviceController.bleAutoConnectStarted) {
            addDeviceController.startBleAutoConnect();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            SoundPool pool = addDeviceController.soundPool;
            if (pool != null) {
                // The pool is released on each pause when prompts are on; onSoundClick or a later
                // onCreate reload it.
                pool.release();
                addDeviceController.soundPool = null;
            }
        }
        // The presenter's Rx subscriptions are cleared on each pause.
        addDeviceController.commandHandler.clear();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SmartWiFiPresenter controller = addDeviceController;
        // These keys come back through init in onCreate when the activity is recreated.
        outState.putString("wifi_name", controller.wifiName);
        outState.putString("wifi_pwd", controller.wifiPwd);
        outState.putInt("wifi_mode", controller.wifiMode);
        outState.putBoolean("smartConfig", controller.smartConfig);
        outState.putInt("deviceTypeID", controller.deviceTypeId2);
        outState.putInt("bellTypeID", controller.bellTypeId);
    }

    @Override
    public final void release() {
        if (null != addDeviceController) {
            // The flag is set before the handler goes away, so a later onResume on the same
            // presenter restarts BLE auto-connect.
            addDeviceController.bleAutoConnectStarted = true;
        }
        if (null != mHandler) {
            // Removing every message stops pending STATUS_MSG_INIT ticks; mHandler is then null,
            // so a second release skips this block.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Status codes sent to mHandler from runAfterLoad for scanned devices of distribution type 8.
     */
    private static final int STATUS_DEVICE_INIT_FINISH = 4099;
    private static final int STATUS_DEVICE_INIT_FAILED = 4097;




    @Override
    public final void setSoundIcon(boolean enable) {
        if (enable) {
            ivPlaySound.setImageResource(R.mipmap.sound_img_on);
        } else {
            ivPlaySound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void setRoundProgress(int progress) {
        // The progress is scaled from 0..130 to a percentage before being passed with the tag and
        // className; for example 65 becomes 65 * 100 / 130 = 50 and 130 becomes 100.
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(progress * 100 / 130, "setRoundProgress: ", className);
    }

    @Override
    public final void finish() {
        // super.finish runs first and teardown follows; showCountryMismatch and showBindFailed
        // reach this twice, and release skips the handler on the second pass because the first
        // nulled it.
        super.finish();
        release();
        SmartWiFiPresenter controller = addDeviceController;
        Handler handler = controller.uiHandler;
        if (handler != null) {
            // The pending timeout check is removed by reference and cleared before the handler's
            // remaining callbacks are dropped.
            DelayedCheckTask checkTask = controller.delayedTimeoutTask;
            if (checkTask != null) {
                handler.removeCallbacks(checkTask);
                controller.delayedTimeoutTask = null;
            }
            controller.uiHandler.removeCallbacksAndMessages(null);
        }
        DeviceBleHelper.getInstance().getScanner().setAutoConnect(false);
        DeviceBleHelper.getInstance().getScanner().clearScan();
        // finished is set after BLE auto-connect is turned off and the scan is cleared, and before
        // the camera queue is emptied and connectTask is cancelled.
        controller.finished = true;
        ConnectHelper connectHelper = controller.router;
        if (connectHelper != null) {
            connectHelper.stopPlayback();
        }
        LinkedBlockingQueue queue = controller.pendingCameras;
        if (queue != null) {
            queue.clear();
        }
        try {
            // Cancelling with true may interrupt a running task; any exception is logged under the
            // presenter's class name instead of aborting finish.
            AsyncTask task = controller.connectTask;
            if (task != null) {
                task.cancel(true);
            }
        } catch (Exception e) {
            FileLogger.logError(SmartWiFiPresenter.class.getName(), e.getMessage());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reports EVENT_020701 each time the screen becomes visible, including returns from other
        // screens.
        EventReporter.submitEvent(EventReporter.EVENT_020701);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes the EmptyStateJ subscription made in runAfterLoad, unless it is already
        // disposed.
        if (subscriptionInstance != null && !subscriptionInstance.isDisposed()) {
            DeviceUtils.dispose(subscriptionInstance);
        }
        if (DeviceBleHelper.getInstance().getScanner() != null) {
            // Drops queued BLE devices and the device listener so scan results no longer reach
            // this screen.
            BleSessionManager manager = DeviceBleHelper.getInstance().getScanner().connectManager;
            manager.pendingDevices.clear();
            manager.deviceListener = null;
            DeviceBleHelper.getInstance().getScanner().clearScan();
        }
        if (FenrofenIotManager.getInstance() != null){
            FenrofenIotManager.getInstance().setDeviceStatusListener(null);
        }
        //取消接收P2P就绪的广播
        if (addDeviceController.p2PReadyBroadcastReceiver != null)
            addDeviceController.eventListener.unregisterReceiver(addDeviceController.p2PReadyBroadcastReceiver);
    }

    @Override
    public final void navigateToGuide(Bundle extras) {
        // Success clears the pending marker before routing to the guide screen with the
        // "isSetRoom" extra, then reports RESULT_OK.
        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_LOADING", "");
        extras.putString("isSetRoom", "isSetRoom");
        CommonUtils3.navigateWithBundle(extras, "/app/device/guide/right/activity");
        setResult(RESULT_OK);
        finish();
    }


    public final void requestDeviceToken(String deviceSN) {
        // Without a network the token request is not sent; only a toast is shown.
        if (!CommonUtils.isNetworkConnected(this)) {
            showToastMessage(getString(R.string.toast_network_error));
            return;
        }
        DeviceManager mUserDeviceManager = DeviceManager.getInstance();
        String devPassword = addDeviceController.hasPwd;
        ActivityCallbackDispatcher2 callback = new ActivityCallbackDispatcher2(this, 6);
        UserRequestManager dispatcher = UserRequestManager.getInstance();
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        String region = timeZone.getID();
        // The raw offset is in milliseconds and leaves out daylight saving. For -12600000 ms:
        // -12600 s, -12600 / 3600 = -3, and -12600 / 60 = -210, -210 % 60 = -30, abs gives 30, so
        // the text is "UTC-3:30"; for 28800000 ms it is "UTC8:0".
        int offsetSeconds = rawOffset / 1000;
        String timeZoneText = String.format(Locale.CHINA, "UTC%d:%d", offsetSeconds / 3600, Math.abs(offsetSeconds / 60 % 60));
        RequestParams params = new RequestParams(5);
        params.put("sn", deviceSN);
        params.put("region", region);
        params.put("timeZone", timeZoneText);
        params.put("putStatus", "1");
        // devPassword is sent only when the presenter's hasPwd is non-empty.
        if (!TextUtils.isEmpty(devPassword)) {
            params.put("devPassword", devPassword);
        }
        StringBuilder logBuilder = androidx.core.provider.OooO0o_2.OooOOo(new StringBuilder("--->addDeviceServerSendToken: url--"),
                AppConfig2.userId, "/v1/app/token/get", "UserRequestManager");
        // The URL is built from AppConfig2.userId and the "/v1/app/token/get" path, with the
        // builder from the line above as the third argument.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/token/get", logBuilder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v1/app/token/get", request, params));
        request.tag = mUserDeviceManager;
        // The response goes through ResponseDispatcher with code 28 to ActivityCallbackDispatcher2
        // for this activity; the request is tagged with the DeviceManager instance.
        request.execute(new StringResponseHandler(new ResponseDispatcher(dispatcher, callback, 28)));
    }

    @Override
    public final void toSearchDeviceFailedActivity(Bundle bundle) {
        // Failure also clears the pending marker. The plain failure screen is used for
        // base-capable devices and for non-scan flows; scan-code flows get the scan failure screen
        // with SCAN_SET_CODE 2.
        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_LOADING", "");
        FileLogger.logWarn("aaaa---",addDeviceController.deviceTypeId2+"");
        if (addDeviceController.canAddToBase || addDeviceController.canAddToBase5) {
            // Request code 35 lets onActivityResult forward an OK result from the failure screen.
            startActivityForResultWithBundle(SearchDeviceFailedActivity.class, bundle, 35);
        } else {
            if (addDeviceController.scanCodeEnabled) {
                bundle.putInt("SCAN_SET_CODE", 2);
                startActivityForResultWithBundle(ScanSearchDeviceFailedActivity.class, bundle, 35);
            } else {
                startActivityForResultWithBundle(SearchDeviceFailedActivity.class, bundle, 35);
            }
        }
        finish();
    }

    @Override
    public final void goToNextStep(Bundle extras) {
        PreferenceStore.putString("ADD_DEVICE_TO_SERVER_LOADING", "");

        // cameraInfo goes into the bundle taken from the starting intent, not into extras; type 8
        // hands that bundle to the room screen, while other types start SearchDeviceActivity with
        // extras for a result.
        bundle.putSerializable("cameraInfo", addDeviceController.cameraInfo);
        if (addDeviceController.distributionType2 == 8) {
            startActivityWithBundle(AddDeviceSetRoomActivity.class, bundle);
        } else {
            Intent intent = new Intent(this, SearchDeviceActivity.class);
            intent.putExtras(extras);
            startActivityForResult(intent, ADD_SMART_WIFI_REQUEST_CODE);
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from a child screen is passed up with its data and this screen closes, so
        // the adding flow closes step by step.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void openApnSettings(Bundle extras, boolean apnInfoList) {
        // With an APN list the selection screen opens; otherwise ApnInfoActivity gets "isapnInfo"
        // set to true.
        if (apnInfoList) {
            startActivityWithBundle(ApnInfoSelectActivity.class, extras);
        } else {
            extras.putBoolean("isapnInfo", true);
            startActivityWithBundle(ApnInfoActivity.class, extras);
        }
    }

    // 错误处理
    @Override
    public final void showCountryMismatch() {
        // Skipped while closing, so a late presenter callback does not open a second failure
        // screen.
        if (this.isFinishingOrDestroyed() || this.isFinishing() || this.isDestroyed()) {
            return;
        }
        // 90001 marks a region mismatch and 90002 a device already bound. Both go to the same
        // failure screen through the presenter's args.
        addDeviceController.args.putString("DEV_ADD_ERROR_MSG", "90001");
        toSearchDeviceFailedActivity(addDeviceController.args);
        finish();
    }

    // 错误处理
    @Override
    public final void showBindFailed() {
        if (this.isFinishingOrDestroyed() || this.isFinishing() || this.isDestroyed()) {
            return;
        }
        // Error code 90002 goes through the same failure path as the mismatch above.
        addDeviceController.args.putString("DEV_ADD_ERROR_MSG", "90002");
        toSearchDeviceFailedActivity(addDeviceController.args);
        finish();
    }
}
