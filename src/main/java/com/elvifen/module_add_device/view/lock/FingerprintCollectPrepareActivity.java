/*
 * Prepares a lock for fingerprint enrollment. When extras are present, onCreate reads the user id,
 * alias and CameraInfo, and finishes unless DeviceManager also holds a camera; otherwise it
 * queries device state and subscribes to EmptyStateR events. runAfterLoad then attaches a
 * connection callback to the pending NetConfigImpl and wires the next button. permissionGranted
 * either shows the bottom permission dialog while location mode is off or calls startBleScan(1),
 * which arms a countdown and a loading dialog before querying device state. setFingerprint cancels
 * that countdown and sends the enrollment command through the client's configStore, and onDestroy
 * undoes the callback, receiver, timer and subscription.
 */
package com.elvifen.module_add_device.view.lock;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.fragment.EmptyDismissListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.ble.BleSessionManager;
import app.EmptyStateR;
import app.EventBus;
import app.callback11.DeviceManager;
import app.dialog2.DismissableDialog;
import io.reactivex.internal.functions.Functions;
import app.util.AppUtils;
import app.json.SafeJsonObject;
import app.device.wrapper.NetConfigImpl;
import app.device.wrapper.TaggedHolder;
import subscribers.EventSubscriber;
import app.zaldavo.ActionReceiver;
import schedulers.Schedulers;
import io.reactivex.Observable;
import app.device.Base64Codec;
import app.device.FileLogger;

@Route(path = "/module_add_device/lock/FingerprintCollectPrepareActivity")
public class FingerprintCollectPrepareActivity extends BaseActivity {

    public int userId;
    public String alias;
    public Bundle extras;
    /**
     * Set only in runAfterLoad once both CameraInfo checks pass; setFingerprint dereferences it,
     * so it needs runAfterLoad to have got that far.
     */
    public NetConfigImpl deviceClient;
    public DeviceParams deviceParams;
    public CameraInfo cameraInfo;
    public DismissableDialog permissionDialog;
    public TextView statusOne;
    public TextView statusTwo;
    public TextView allowFirst;
    public TextView allowSecond;
    public EventSubscriber observer;
    public ActionReceiver bluetoothReceiver;
    public boolean firstLaunch = true;
    public static final int MODE_NONE = 0;
    /**
     * Kept so onDestroy can tell whether deviceClient.netStatus still points at this activity's
     * callback.
     */
    public ActivityCallback connectCallback;
    public boolean enabled;
    /**
     * At most one countdown is held here: startBleScan cancels any previous one before creating
     * another, and setFingerprint and onDestroy cancel and clear it.
     */
    public CollectCountDownTimer countDownTimer;

    @Override
    public final void runAfterLoad() {
        // Both the extra and DeviceManager's current CameraInfo must exist; these guards keep the
        // client untouched when onCreate has already finished the screen or had no extras.
        if (this.cameraInfo != null) {
            if (DeviceManager.getInstance().cameraInfo== null) {
                return;
            }
            this.deviceClient = TaggedHolder.obtain().getPendingFuture();
            this.connectCallback = new ActivityCallback(this, 1);
            // Routes the client's network status to this activity; onDestroy removes it only if it
            // is still this callback.
            this.deviceClient.netStatus = this.connectCallback;
            findViewById(R.id.tv_next).setOnClickListener(new ActivityClickListener(this, 1));
            BleSessionManager.initBle(this.getApplication());
        }
    }

    /**
     * Passing 1 restarts the countdown and shows the connecting dialog before the state query; any
     * other value only runs the query, with i handed on to Check1023Callback.
     */
    public final void startBleScan(int i) {
        if (i == 1) {
            CollectCountDownTimer collectCountDownTimer = this.countDownTimer;
            if (collectCountDownTimer != null) {
                collectCountDownTimer.cancel();
                this.countDownTimer = null;
            }
            this.countDownTimer = new CollectCountDownTimer(this, 0);
            this.countDownTimer.start();
            this.showLoadingDialog(this.getString(R.string.add_connecting_ble), false);
        }
        DeviceManager.getInstance().queryDeviceState(new Check1023Callback(this, i, 0));
    }

    /**
     * Cancels the countdown, then builds and sends the command; for userId 3 the text sent is
     * {"5052":{"id":3,"alias":<Base64Codec output>,"mode":1}}.
     */
    public static void setFingerprint(FingerprintCollectPrepareActivity activity) {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        SafeJsonObject currentJObj = new SafeJsonObject();
        currentJObj.put("id", activity.userId);
        currentJObj.put("alias", Base64Codec.encodeString(activity.alias));
        currentJObj.put("mode", 1);
        SafeJsonObject jObj = new SafeJsonObject();
        jObj.put("5052", currentJObj);
        String jsonString = jObj.toString();
        android.util.Log.d(activity.className, "setFingerprint jsonString = " + jsonString);
        activity.deviceClient.configStore.sendStringCommand(jsonString, new SetResultCallback(activity, 2));
    }

    /**
     * True only when LOCATION_MODE reads as anything but LOCATION_MODE_OFF; a missing setting is
     * logged through FileLogger and counts as disabled.
     */
    public final boolean isLocationEnabled() {
        boolean bval = false;
        int mode=0;
        try {
            mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (mode != Settings.Secure.LOCATION_MODE_OFF) {
                bval = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            FileLogger.logError(getClass().getName(), e.getMessage());
        }
        return bval;
    }

    public final void requestBluetoothPermission() {
        // Syncs the dialog rows, if the dialog exists, with the current Bluetooth and location
        // state before asking.
        refreshPermissionDialog();
        String permissions[];
        // From API 31 (VERSION_CODES.S) Bluetooth access needs the runtime permissions
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN; older releases use BLUETOOTH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        } else {
            permissions = new String[]{Manifest.permission.BLUETOOTH};
        }
        this.subscribeAfterPermission(new ActivityCallback(this, 2), permissions);
    }

    public final void permissionGranted() {
        // Only a granted coarse-location permission with location mode off leads to the dialog;
        // every other case, including an ungranted permission, runs startBleScan(1).
        if (AppUtils.createGuestLoginHelper(this).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && !this.isLocationEnabled()) {
            if (!this.isLocationEnabled()) {
                this.showPermissionDialog3();
            }
        } else {
            this.startBleScan(1);
        }
    }

    public final void showPermissionDialog3() {
        // Built once and reused; AlarmPage indexes 0 to 3 separate the backdrop, close icon and
        // the two status rows.
        if (this.permissionDialog == null) {
            View onCreate = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_permissons, (ViewGroup)null);
            this.permissionDialog = new DismissableDialog(this, onCreate,true);
            ImageView imageView = (ImageView)onCreate.findViewById(R.id.iv_x);
            this.statusOne = (TextView)onCreate.findViewById(R.id.tv_permisssons_status_1);
            this.statusTwo = (TextView)onCreate.findViewById(R.id.tv_permisssons_status_2);
            this.allowFirst = (TextView)onCreate.findViewById(R.id.tv_permisssons_status_allow);
            this.allowSecond = (TextView)onCreate.findViewById(R.id.tv_permisssons_status_allow2);
            this.allowFirst.setText(this.getString(R.string.com_permissons_allow) + "√");
            this.allowSecond.setText(this.getString(R.string.com_permissons_allow) + "√");
            onCreate.findViewById(R.id.v_tran).setOnClickListener(new AlarmPage(this, 0));
            imageView.setOnClickListener(new AlarmPage(this, 1));
            this.statusOne.setOnClickListener(new AlarmPage(this, 2));
            this.statusTwo.setOnClickListener(new AlarmPage(this, 3));
            this.permissionDialog.setOnDismissListener(new EmptyDismissListener());
        }
        this.refreshPermissionDialog();
        if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
            return;
        }
        this.permissionDialog.show();
    }

    /**
     * Each row shows either its allow label or its clickable prompt: row two follows
     * BleSessionManager.isBluetoothEnabled(), row one switches to the prompt only when coarse
     * location is granted but location mode is off.
     */
    public final void refreshPermissionDialog() {
        boolean enabled = true;
        if (this.permissionDialog != null) {
            boolean isBluetoothEnabled = BleSessionManager.isBluetoothEnabled();
            byte b;
            // b starts at 1 only with Bluetooth on and the location check can clear it, so
            // Bluetooth on with location off ends at 0.
            if (isBluetoothEnabled) {
                b = 1;
            } else {
                b = 0;
            }
            if (isBluetoothEnabled) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                this.allowSecond.setVisibility(0);
                this.statusTwo.setVisibility(8);
            } else {
                this.allowSecond.setVisibility(8);
                this.statusTwo.setVisibility(0);
            }
            if (!AppUtils.createGuestLoginHelper(this).hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) || this.isLocationEnabled()) {
                this.allowFirst.setVisibility(0);
                this.statusOne.setVisibility(8);
            } else {
                b = 0;
                this.allowFirst.setVisibility(8);
                this.statusOne.setVisibility(0);
            }
            // Only close the dialog once both bluetooth and location are ready
            enabled = b == 0 ? false : true;
            if (enabled && this.permissionDialog != null && this.permissionDialog.isShowing()) {
                this.permissionDialog.dismiss();
            }
        }
    }

    @Override // com.fenrofen.base.base.activity.BaseActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_fingerprint_collect_prepare);
        this.setWhiteToolbar();
        this.setTitle2(this.getString(R.string.add_fingerprint));
        this.extras = this.getIntent().getExtras();
        if (this.extras != null) {
            this.userId = this.extras.getInt("id");
            this.alias = this.extras.getString("alias");
            this.cameraInfo = (CameraInfo)this.extras.getSerializable("cameraInfo");
            if (this.cameraInfo != null && DeviceManager.getInstance().cameraInfo != null) {
                this.deviceParams = DeviceManager.getInstance().deviceParams;
                DeviceManager.getInstance().queryDeviceState(new ActivityCallback(this, 0));
                // EmptyStateR events from the shared EventBus go to ActivityFinishConsumer on the
                // io scheduler; the subscriber is kept so onDestroy can dispose it.
                Observable stream = EventBus.getInstance().subject.ofType(EmptyStateR.class).subscribeOn(Schedulers.io());
                EventSubscriber subscriber = new EventSubscriber(new ActivityFinishConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                stream.subscribe(subscriber);
                this.observer = subscriber;
            } else {
                this.finish();
            }
        }
        this.runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        if (this.deviceClient != null) {
            // Leaves a callback installed by anyone else in place, then resets the client's
            // network configuration.
            if (this.deviceClient.netStatus == this.connectCallback) {
                this.deviceClient.netStatus = null;
            }
            this.deviceClient.resetNetConfig();
        }
        // unregisterReceiver throws for a receiver that was never registered.
        if (this.bluetoothReceiver != null) {
            this.unregisterReceiver(this.bluetoothReceiver);
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroy();
        if (this.observer != null) {
            this.observer.dispose();
        }
    }
}
