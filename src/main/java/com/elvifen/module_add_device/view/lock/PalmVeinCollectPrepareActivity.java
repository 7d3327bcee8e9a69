/*
 * Prepares a palm-vein enrollment. runAfterLoad shows the hand and orientation picture chosen from
 * the extras, installs a PalmVeinPrepareCallback as the netStatus listener of the shared
 * NetConfigImpl from TaggedHolder, and initialises BLE. requestBluetoothPermissions asks for the
 * Bluetooth permissions for the running API level. permissionGranted either opens the permission
 * bottom sheet or calls sendCollectCommand, which arms a countdown, shows a connecting dialog and
 * queries device state. setPalmVein stops that countdown and sends the id, encoded alias and mode
 * as a JSON command, while onDestroy detaches the callback, resets the net config, stops the timer
 * and disposes the event subscription.
 */
package com.elvifen.module_add_device.view.lock;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ble.BleSessionManager;
import app.dialog2.DismissableDialog;
import app.device.FileLogger;
import app.device.Base64Codec;
import app.callback11.DeviceManager;
import app.EmptyStateR;
import app.EventBus;
import permissions.GrantChecker;
import app.json.SafeJsonObject;
import app.device.wrapper.NetConfigBase;
import app.device.wrapper.NetConfigImpl;
import app.device.wrapper.TaggedHolder;
import app.zaldavo.ActionReceiver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.EmptyDismissListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import io.reactivex.Observable;

@Route(path = "/module_add_device/lock/PalmVeinCollectPrepareActivity")
public class PalmVeinCollectPrepareActivity extends BaseActivity {
    public boolean permissionChecked = true;

    public boolean pending;

    public TextView bluetoothHint;

    public TextView allowButton;

    public TextView allowButtonTwo;

    public TextView locationServiceHint;
    public String alias;
    /**
     * 手掌
     */
    public int hand;
    /**
     * 方向
     */
    public int orientation2;
    public CameraInfo cameraInfo;

    public Bundle arguments;
    public int deviceId;
    /**
     * Assigned in runAfterLoad, which onCreate always calls; setPalmVein uses it without a null
     * check, so it relies on that having run.
     */
    public NetConfigImpl bleManager;
    /**
     * Kept so onDestroy can clear netStatus only while it still points at this instance, leaving a
     * listener installed elsewhere in place.
     */
    public PalmVeinPrepareCallback callback;
    public DeviceParams deviceParams;
    /**
     * Unregistered in onDestroy only when not null.
     */
    public ActionReceiver networkReceiver;
    /**
     * At most one timer is live: each place that starts or stops it cancels the old one and nulls
     * the field first.
     */
    public CollectCountDownTimer countDownTimer;
    public EventSubscriber presenter;
    /**
     * 权限弹框
     */
    public DismissableDialog permissionDialog;

    /**
     * Static, taking the activity explicitly. The countdown is cancelled before the command is
     * built. Example with id 7: the sent string is
     * {"5055":{"id":7,"alias":<Base64Codec.encodeString of the alias>,"mode":1}}, and the reply
     * goes to a SetResultCallback with mode 5.
     */
    public static void setPalmVein(PalmVeinCollectPrepareActivity activity) {
        CountDownTimer countDownTimer = activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        SafeJsonObject palmJson = new SafeJsonObject();
        palmJson.put("id", activity.deviceId);
        palmJson.put("alias", Base64Codec.encodeString(activity.alias));
        palmJson.put("mode", 1);
        SafeJsonObject json = new SafeJsonObject();
        json.put("5055", palmJson);
        String jsonString = json.toString();
        androidx.core.provider.OooO0o_2.OooOoOO("setPalmVein jsonString = ", jsonString, activity.className);
        NetConfigBase bleManager = activity.bleManager;
        SetResultCallback responseCallback = new SetResultCallback(activity, 5);
        bleManager.configStore.sendStringCommand(jsonString, responseCallback);
    }

    @Override
    public final void runAfterLoad() {
        // This starting value is replaced in every branch below. Example: hand 1 with orientation
        // 2 gives icon_right_palm_vein_left_step.
        int palmImgRes = R.drawable.icon_left_palm_vein_up_step;
        if (hand == 0) {
            switch (orientation2) {
                case 1:
                    palmImgRes = R.drawable.icon_left_palm_vein_down_step;
                    break;
                case 2:
                    palmImgRes = R.drawable.icon_left_palm_vein_left_step;
                    break;
                case 3:
                    palmImgRes = R.drawable.icon_left_palm_vein_right_step;
                    break;
                default:
                    palmImgRes = R.drawable.icon_left_palm_vein_up_step;
                    break;
            }
        } else {
            switch (orientation2) {
                case 1:
                    palmImgRes = R.drawable.icon_right_palm_vein_down_step;
                    break;
                case 2:
                    palmImgRes = R.drawable.icon_right_palm_vein_left_step;
                    break;
                case 3:
                    palmImgRes = R.drawable.icon_right_palm_vein_right_step;
                    break;
                default:
                    palmImgRes = R.drawable.icon_right_palm_vein_up_step;
                    break;
            }
        }
        ((ImageView) findViewById(R.id.icon_lock)).setImageResource(palmImgRes);

        // Takes the shared pending future from TaggedHolder and makes callback its netStatus
        // listener, replacing whatever was set before.
        bleManager = TaggedHolder.obtain().getPendingFuture();
        callback = new PalmVeinPrepareCallback(this, 1);
        bleManager.netStatus = callback;
        // The next button gets an ActivityClickListener with mode 5.
        findViewById(R.id.tv_next).setOnClickListener(new ActivityClickListener(this, 5));

        // BLE is initialised with the application, not the activity.
        BleSessionManager.initBle(getApplication());
    }

    /**
     * Refreshes the permission sheet first. API 31 and above need BLUETOOTH_CONNECT and
     * BLUETOOTH_SCAN at runtime, while older levels ask for BLUETOOTH; the result goes to a
     * PalmVeinPrepareCallback with mode 2.
     */
    public final void requestBluetoothPermissions() {
        refreshPermissionStatus();
        String[] permissions = Build.VERSION.SDK_INT >= 31
                ? new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}
                : new String[]{"android.permission.BLUETOOTH"};
        subscribeAfterPermission(new PalmVeinPrepareCallback(this, 2), permissions);
    }

    /**
     * Only mode 1 restarts the countdown and shows the connecting dialog; any other mode just
     * queries device state again. Both paths use a PalmVeinPrepareCallback with mode 0, the same
     * one onCreate uses.
     */
    public final void sendCollectCommand(int mode) {
        if (mode == 1) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            (countDownTimer = new CollectCountDownTimer(this, 1)).start();
            showLoadingDialog(getString(R.string.add_connecting_ble), false);
        }
        DeviceManager.getInstance().queryDeviceState(new PalmVeinPrepareCallback(this, 0));
    }

    /**
     * Any non-zero location_mode means a mode other than off. A missing setting is logged and
     * counted as disabled.
     */
    public final boolean isLocationEnabled() {
        try {
            return Settings.Secure.getInt(getContentResolver(), "location_mode") != 0;
        } catch (Settings.SettingNotFoundException e) {
            FileLogger.logError(getClass().getName(), e.getMessage());
            return false;
        }
    }

    public final void showPermissionDialog() {
        // The sheet's views are built once and cached in fields, so later calls and
        // refreshPermissionStatus reuse them.
        if (permissionDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_permissons, null);
            permissionDialog = new DismissableDialog(this, view, true);
            ImageView closeButton = view.findViewById(R.id.iv_x);
            locationServiceHint = view.findViewById(R.id.tv_permisssons_status_1);
            bluetoothHint = view.findViewById(R.id.tv_permisssons_status_2);
            allowButton = view.findViewById(R.id.tv_permisssons_status_allow);
            allowButtonTwo = view.findViewById(R.id.tv_permisssons_status_allow2);
            // Both allowed labels get a √ sign after the allowed text.
            allowButton.setText(getString(R.string.com_permissons_allow) + "\u221a");
            allowButtonTwo.setText(getString(R.string.com_permissons_allow) + "\u221a");
            // Each clickable area gets an AlarmPage bound to this activity with its own mode: 0
            // for the backdrop, 1 for the close icon, 2 for the location hint and 3 for the
            // Bluetooth hint.
            view.findViewById(R.id.v_tran).setOnClickListener(new AlarmPage(this, 0));
            closeButton.setOnClickListener(new AlarmPage(this, 1));
            locationServiceHint.setOnClickListener(new AlarmPage(this, 2));
            bluetoothHint.setOnClickListener(new AlarmPage(this, 3));
            permissionDialog.setOnDismissListener(new EmptyDismissListener());
        }
        // The refresh runs before the visibility check, so the rows are current whenever the sheet
        // is shown.
        refreshPermissionStatus();
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        permissionDialog.show();
    }

    /**
     * 刷新权限弹框中的状态，蓝牙和定位都就绪后关闭弹框
     */
    public final void refreshPermissionStatus() {
        // Does nothing until showPermissionDialog has built the sheet. Location counts as not
        // ready only when coarse location is granted but location services are off. Example:
        // Bluetooth on, permission granted, location_mode 0: the location hint shows and the sheet
        // stays open.
        if (permissionDialog != null) {
            boolean bluetoothReady;
            // When Bluetooth is on, the allowed mark replaces the Bluetooth hint; when it is off,
            // the hint shows instead.
            if (BleSessionManager.isBluetoothEnabled()) {
                allowButtonTwo.setVisibility(View.VISIBLE);
                bluetoothHint.setVisibility(View.GONE);
                bluetoothReady = true;
            } else {
                allowButtonTwo.setVisibility(View.GONE);
                bluetoothHint.setVisibility(View.VISIBLE);
                bluetoothReady = false;
            }
            boolean allReady = false;
            if (GrantChecker.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION") && !isLocationEnabled()) {
                allowButton.setVisibility(View.GONE);
                locationServiceHint.setVisibility(View.VISIBLE);
            } else {
                allowButton.setVisibility(View.VISIBLE);
                locationServiceHint.setVisibility(View.GONE);
                // allReady becomes true only here, and only when Bluetooth was also on.
                allReady = bluetoothReady;
            }
            if (allReady && permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_palm_vein_collect_prepare);
        setWhiteToolbar();
        setTitle2(getString(R.string.device_add_palmvein));
        arguments = getIntent().getExtras();
        // Without extras no device state query or event subscription happens, but runAfterLoad
        // still runs.
        if (arguments != null) {
            deviceId = arguments.getInt("id");
            alias = arguments.getString("alias");
            hand = arguments.getInt("hand", 0);
            orientation2 = arguments.getInt("orientation", 0);
            cameraInfo = (CameraInfo) arguments.getSerializable("cameraInfo");
            // Copies the DeviceManager singleton's deviceParams as they are when the screen is
            // created.
            deviceParams = DeviceManager.getInstance().deviceParams;
            // Device state is queried right away with the same mode-0 callback that
            // sendCollectCommand uses.
            DeviceManager.getInstance().queryDeviceState(new PalmVeinPrepareCallback(this, 0));
            Observable eventStream = EventBus.getDefault().subject.ofType(EmptyStateR.class)
                    .observeOn(Schedulers.mainThread());
            // EmptyStateR events go to an ActivityFinishConsumer with mode 5, delivered on the
            // main thread.
            ActivityFinishConsumer finishConsumer = new ActivityFinishConsumer(this, 5);
            EventSubscriber subscriber = new EventSubscriber(finishConsumer,
                    Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            eventStream.subscribe(subscriber);
            presenter = subscriber;
        }
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        // Order matters: the callback is detached before resetNetConfig, the receiver and timer
        // are released, and the subscription is disposed after super.onDestroy.
        NetConfigBase bleManager = this.bleManager;
        if (bleManager != null) {
            // An identity comparison, so only this screen's own callback is removed.
            if (bleManager.netStatus == callback) {
                bleManager.netStatus = null;
            }
            bleManager.resetNetConfig();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        DeviceUtils.dispose(presenter);
    }

    public final void permissionGranted() {
        // Blocks only when coarse location is granted and location services are off; the sheet is
        // shown and no command is sent. In every other case sendCollectCommand(1) starts the
        // countdown and the state query.
        if (GrantChecker.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION") && !isLocationEnabled()) {
            if (!isLocationEnabled()) {
                showPermissionDialog();
            }
            return;
        }
        sendCollectCommand(1);
    }
}
