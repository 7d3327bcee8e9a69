/*
 * The activity collects the SSID and password that a device should join, checks them, and passes
 * them to the next step of device setup. onCreate builds a RouterWiFiPresenter, fills it from the
 * launch extras (or from saved state), and wires the form through runAfterLoad. Each resume that
 * finds location permission calls onBeforeLoad, which rebuilds the Wi-Fi scanner, the network
 * receiver and the connect thread. The presenter holds the shared state, and its activity field
 * points back here, so most flows run from the activity to the presenter and back. The stop,
 * pause, destroy and finish callbacks release the thread, the sound pool, the BLE scans and the
 * receivers.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.receiver.ExitAppReceiver;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.fragment.DialogDismissListener;
import com.elvifen.module_add_device.view.chime.ChimeMessageHandler;
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;

import java.util.ArrayList;
import java.util.List;

import app.adddevice.DialogClickHandler;
import app.adddevice.RouterWiFiPresenter;
import app.adddevice.WifiConnectRunnable;
import app.cache2.EventReporter;
import com.fenrofen.base.common.RxBus;
import app.ble.BleSessionManager;
import app.pay.wechat.ActionCallback;
import app.devicesetup.adapter.CommonHelper;
import app.devicesetup.adapter.WifiListAdapter;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.FenrofenIotManager;
import app.dialog2.DismissableDialog;
import tools.DeviceUtils;
import functions.ObjectHelper;
import ui.overlay.DelegatingHandler;
import app.json.SafeJsonObject;
import app.network.NetworkChangeReceiver;
import app.zaldavo.ActionReceiver;
import bitmappool.ReleaseCallback;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import app.callback11.AppManager;
import app.AppSession;
import app.EmptyStateR;
import app.ui.dialog.BluetoothDeviceSheet;
import io.reactivex.Observable;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.CommonUtils2;
import app.util.AppUtils;
import app.util.WifiConnector;
import wifi.WifiPasswordStore;
import permissions.GrantChecker;

/**
 * Registers the screen under this path so that callers can open it by path instead of by class
 * reference.
 */
@Route(path = "/module_add_device/add/router/wifi")
public class RouterWiFiActivity extends BaseActivity {
    @BindView(R.id.iv_submit_litter)
    public ImageView iv_submit_litter;
    /**
     * onResume reads this flag, clears it, and then calls requestBluetoothPermissions, so each
     * time the flag is set the request runs once.
     */
    public boolean pendingBluetoothRequest;

    @BindView(R.id.iv_only_support_4g)
    public ImageView iv_only_support_4g;

    /**
     * Reassigned every time onChangeWiFiClick inflates a new Wi-Fi list dialog.
     */
    public RecyclerView wifiListView;
    public WifiListAdapter wifiAdapter;

    /**
     * A new instance is created on every accepted click of the change-Wi-Fi control; the previous
     * one is not reused.
     */
    public DismissableDialog changeWifiDialog;

    /**
     * Cancelled and set to null in onDestroy.
     */
    public BluetoothDeviceSheet bluetoothSheet;

    /**
     * updateBluetoothViews does nothing while this is null, and it dismisses this dialog once both
     * Bluetooth and location count as on.
     */
    public DismissableDialog bluetoothDialog;

    /**
     * Unregistered from this activity in onDestroy when non-null.
     */
    public ActionReceiver bluetoothReceiver;

    public static final int MODE_NONE = 0;

    /**
     * Created in onCreate; every lifecycle method below dereferences it without a null check, so
     * they all rely on onCreate having run first.
     */
    public RouterWiFiPresenter presenter;

    /**
     * Bottom dialog shown when Wi-Fi is off; onBeforeLoad builds it the first time it is needed
     * and reuses it after that.
     */
    public DismissableDialog permissionDialog;

    /**
     * Location warning dialog; showLocationWarningDialog builds it lazily once and shows the same
     * instance on later calls.
     */
    public MessageDialog messageDialog;

    /**
     * Backs the list view in the layout; runAfterLoad creates it over an empty list.
     */
    public MyArrayAdapter wifiArrayAdapter;

    /**
     * RxBus subscription made in onCreate and disposed in onDestroy.
     */
    public EventSubscriber subscriber;

    /**
     * Extras of the launch intent; onSaveInstanceState copies three of their keys into the saved
     * state.
     */
    public Bundle intentExtras;

    @BindView(R.id.layout_pwd)
    public TextInputLayout layout_pwd;

    @BindView(R.id.pwd_et)
    public EditText pwd_et;

    @BindView(R.id.tv_check_pwd)
    public TextView tv_check_pwd;

    @BindView(R.id.tv_pwd_chk)
    public ImageView tv_pwd_chk;

    @BindView(R.id.tv_top_title)
    public TextView tv_top_title;

    @BindView(R.id.tv_alert)
    public TextView tv_alert;

    /**
     * Positive-button listener of the location warning dialog; the integer selects which action
     * the shared listener class runs.
     */
    public final RouterWiFiDialogClickListener locationOkListener = new RouterWiFiDialogClickListener(this, 0);

    /**
     * Negative-button listener of the location warning dialog, selected by code 17.
     */
    public final DialogDismissClickListener locationCancelListener = new DialogDismissClickListener(17);

    /**
     * This view and the next three are toggled by updateBluetoothViews to show the current
     * location and Bluetooth state.
     */
    public TextView locationOffView;

    public TextView locationOnView;

    public TextView bluetoothOffView;

    public TextView bluetoothOnView;

    @BindView(R.id.tv_submit_litter)
    public TextView tv_submit_litter;
    public boolean scanOnResume = true;

    /**
     * Limits the first-Bluetooth block in onBeforeLoad to the first call in this activity's
     * lifetime, even though onBeforeLoad runs on every resume that has permission.
     */
    public boolean firstLoad = true;

    public List wifiList = new ArrayList<>();

    public TextView permissionStatusView;

    @BindView(R.id.wifi_name_et)
    public EditText wifi_name_et;

    /**
     * Set when the location warning or the permission guide is shown; afterwards onResume stops
     * showing its location-permission dialog and showPermissionDialog does nothing.
     */
    public boolean permissionDialogShown;

    /**
     * The router label; onCreate gives it a click listener with code 4.
     */
    public TextView routerTextView;

    /**
     * Watches the password field; runAfterLoad attaches it.
     */
    public final SetupTextWatcher pwdWatcher = new SetupTextWatcher(this, 3);


    /**
     * Colours each row white by default and the first row yellow. A row whose name equals the text
     * in the SSID field turns red, and because red is applied last it overrides yellow on row 0.
     */
    public class MyArrayAdapter<T> extends ArrayAdapter {
        public MyArrayAdapter(Context context, int id, List<T> objects) {
            super(context, id, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textview = (TextView) super.getView(position, convertView, parent);
            textview.setTextColor(Color.WHITE);
            if (position == 0)
                textview.setTextColor(Color.YELLOW);
            // Highlight the entry that matches the current Wi-Fi name
            String wifi = textview.getText().toString();
            // Takes the text between the first space and the first "【", so the row "1
            // HomeNet【-50】" yields "HomeNet". Rows must contain a space before the name and a "【"
            // after it.
            String profile_name = wifi.substring(wifi.indexOf(" ") + 1, wifi.indexOf("【"));
            if (profile_name.equals(wifi_name_et.getText().toString()))
                textview.setTextColor(Color.RED);
            return textview;
        }
    }


    /**
     * Stops at the warning dialog only when coarse location is granted but location services are
     * off. Without the permission, or with location on, the method goes on to
     * presenter.refreshWifiState.
     */
    public final void checkLocationPermission() {
        if (AppUtils.createGuestLoginHelper(this).hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) && !presenter.isLocationEnabled()) {
            RouterWiFiPresenter routerPresenter = presenter;
            if (!routerPresenter.isLocationEnabled()) {
                routerPresenter.activity.showLocationWarningDialog();
            }
            return;
        }
        presenter.refreshWifiState();
    }

    /**
     * The flag is set before the dialog is shown, so a following onResume does not also raise its
     * own location-permission dialog.
     */
    public final void showLocationWarningDialog() {
        permissionDialogShown = true;
        if (messageDialog == null) {
            String title = getString(R.string.alert_tips);
            String message = getString(R.string.device_location_warning);
            String ok = getString(R.string.com_ok);
            String cancel = getString(R.string.com_cancel);
            messageDialog = CommonUtils2.createMessageDialog(this, title, message, ok, locationOkListener, cancel, locationCancelListener, false);
        }
        messageDialog.show();
    }

    // The location dialog's cancel: it only closes the dialog, as locationCancelListener (17) does.
    public final void handleDialogCancel() {
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
    }

    /**
     * Opens this app's page in the system app-details settings, identified by a "package:" URI
     * built from getPackageName.
     */
    public final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Ignores rapid repeated taps. Each accepted tap inflates a fresh Wi-Fi list dialog and asks
     * the presenter to enable Wi-Fi. The backdrop, refresh and change controls share one listener
     * class, and codes 0, 1 and 2 select the action.
     */
    @OnClick
    public void onChangeWiFiClick() {
        if (CommonUtils3.isFastClick()) {
            return;
        }
        View contentView = LayoutInflater.from(RouterWiFiActivity.this).inflate(R.layout.pop_select_wifi_list, null);
        changeWifiDialog = new DismissableDialog(RouterWiFiActivity.this, contentView, true);
        TextView tv_refresh = (TextView) contentView.findViewById(R.id.tv_refresh);
        ImageView tv_change = (ImageView) contentView.findViewById(R.id.tv_change);
        View v_tran = contentView.findViewById(R.id.v_tran);
        wifiListView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        RelativeLayout rl_no_device = (RelativeLayout) contentView.findViewById(R.id.rl_no_device);
        androidx.core.provider.OooO0o_2.OooOoO0(wifiListView);
        presenter.enableWifi();
        v_tran.setOnClickListener(new PlaybackPanelClickListener(this, 0));
        tv_refresh.setOnClickListener(new PlaybackPanelClickListener(this, 1));
        tv_change.setOnClickListener(new PlaybackPanelClickListener(this, 2));
        changeWifiDialog.show();

    }


    /**
     * Used by onActivityResult to fill the SSID chosen from the Wi-Fi picker.
     */
    public final void setWifiName(String ssid) {
        wifi_name_et.setText(ssid);
    }

    /**
     * Fills the password field, for example with the saved password that onActivityResult looks up
     * for the chosen SSID.
     */
    public final void setWifiPassword(String password) {
        pwd_et.setText(password);
    }


    /**
     * Returns the live field text; btnNextClick and the presenter read the credentials through
     * this method and getWifiName.
     */
    public final String getWifiPassword() {
        return pwd_et.getText().toString();
    }


    public final void updateBluetoothViews() {
        if (bluetoothDialog == null) return;

        // With Bluetooth on, the on view is shown and the off view and the ivSubmit icon are
        // hidden; with Bluetooth off, the reverse applies.
        boolean isBtOn = BleSessionManager.isBluetoothEnabled();
        if (isBtOn) {
            bluetoothOnView.setVisibility(View.VISIBLE);
            bluetoothOffView.setVisibility(View.GONE);
            ivSubmit.setVisibility(View.GONE);
        } else {
            bluetoothOnView.setVisibility(View.GONE);
            bluetoothOffView.setVisibility(View.VISIBLE);
            ivSubmit.setVisibility(View.VISIBLE);
        }
        // Location counts as off only when the permission is granted but the location mode is off or unreadable
        boolean isLocOff = false;
        if (AppUtils.createGuestLoginHelper(this).hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                int mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                isLocOff = mode == Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                // The exception is logged before the code falls back to treating location as off.
                FileLogger.logError(getClass().getName(), e.getMessage());
                isLocOff = true;
            }
        }
        if (isLocOff) {
            locationOnView.setVisibility(View.GONE);
            locationOffView.setVisibility(View.VISIBLE);
        } else {
            locationOnView.setVisibility(View.VISIBLE);
            locationOffView.setVisibility(View.GONE);
        }

        // Without location permission isLocOff stays false, so location counts as on here. The
        // dialog then closes as soon as Bluetooth is on.
        if (!isLocOff && isBtOn && bluetoothDialog != null && bluetoothDialog.isShowing()) {
            bluetoothDialog.dismiss();
        }
    }

    /**
     * Refreshes the status views first, then requests permissions. Android 12 (S) and later need
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN; earlier versions need only BLUETOOTH. The result goes
     * to the callback with code 1.
     */
    public final void requestBluetoothPermissions() {
        updateBluetoothViews();

        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            permissions = new String[]{
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.BLUETOOTH_SCAN
            };
        } else {

            permissions = new String[]{
                    android.Manifest.permission.BLUETOOTH
            };
        }

        subscribeAfterPermission(new PermissionResultCallback(this, 1), permissions);

    }


    @OnClick
    public void btnNextClick(View view) {
        RouterWiFiPresenter context = this.presenter;
        final RouterWiFiActivity activity = context.activity;
        // Location services being off blocks every path, including switch-Wi-Fi mode, and shows
        // the warning dialog instead.
        if (!context.isLocationEnabled()) {
            activity.showLocationWarningDialog();
            return;
        }
        String ssid = String.valueOf(activity.getWifiName());
        String pass = String.valueOf(activity.getWifiPassword());
        // Only a masked literal is passed in place of the password, so the real value never
        // reaches this call.
        androidx.core.provider.OooO0o_2.OooOoo0("addDevice-RouterWiFi-ssid: ", ssid, "; pwd: ", "******", context.pendingSsid);
        // An empty password is stopped with a tip dialog only while presenter.paused is false,
        // which onCreate sets initially.
        if (!context.paused && TextUtils.isEmpty(pass)) {
            Context context2 = context.hostContext;
            String title = context2.getString(R.string.alert_tips);
            String message = context.hostContext.getString(R.string.com_camera_enter_wifi);
            String string = context.hostContext.getString(R.string.alert_know);
            CommonUtils2.showConfirmDialog(context2, title, message, string, new androidx.preference.OooO_2(context, 2), null, null).show();
            return;
        }
        // Both limits count bytes in the default charset (UTF-8 on Android), not characters. An
        // SSID of 11 CJK characters is 33 bytes and is rejected, while 32 ASCII characters pass.
        if (ssid.getBytes().length > 32) {
            Context context2 = context.hostContext;
            String title = context2.getString(R.string.com_alert_warn_wifi_length_title);
            String message = context.hostContext.getString(R.string.com_alert_warn_wifi_length_tip);
            String string = context.hostContext.getString(R.string.alert_know);
            CommonUtils2.showConfirmDialog(context2, title, message, string, new DismissDialogListener(20), null, null).show();
            return;
        }
        // 63 bytes is the upper bound of a WPA passphrase.
        if (pass.getBytes().length > 63) {
            Context context2 = context.hostContext;
            String title = context2.getString(R.string.com_alert_warn_pwd_length_title);
            String message = context.hostContext.getString(R.string.com_alert_warn_pwd_length_tip);
            String string = context.hostContext.getString(R.string.alert_know);
            CommonUtils2.showConfirmDialog(context2, title, message, string, new DismissDialogListener(21), null, null).show();
            return;
        }
        // timedOut holds the "isSwitchWifi" extra. In that mode the new credentials go to an
        // already-added cloud device, and the method returns before retryCount and the final event
        // report.
        if (context.timedOut) {
            activity.setLoadingVisible(true);
            DeviceManager deviceManager = DeviceManager.getInstance();
            ActionCallback callback = new ActionCallback(context, 20);
            if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
                FenrofenIotManager.getInstance();
                int iotType = deviceManager.cameraInfo.getIotType();
                deviceManager.cameraInfo.getAwsThingName();
                String snNum = deviceManager.cameraInfo.getSnNum();
                DeviceTokenCallback tokenCallback = new DeviceTokenCallback(callback, 9);
                // Only IoT type 3 builds a payload: the name and password are serialised to a JSON
                // string and stored under key "260". For any other type nothing is sent from here.
                if (iotType == 3) {
                    SafeJsonObject params = new SafeJsonObject();
                    SafeJsonObject wifiParams = new SafeJsonObject();
                    wifiParams.put("name", ssid);
                    wifiParams.put("passwd", pass);
                    params.put("260", wifiParams.toString());
                    IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, tokenCallback, params);
                }
            }
            return;
        }
        // Counts every click that passes validation outside switch-Wi-Fi mode.
        context.retryCount++;
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOo0o(new StringBuilder("--->scan--RounterWifiActivity---"), "tag", context.connectState);
        // connectState comes from the "DistributionType" extra, which defaults to 2. Cases 0 and 6
        // require a 2.4 GHz match for the SSID. Cases 1, 2 and default start a scan and consult
        // needsWifiPrompt. Case 4 serves the chime flow. Each confirmation passes its own
        // DialogClickHandler code (3, 0, 4, 2, 1).
        switch (context.connectState) {
            case 0: {
                // Receives the credentials before the empty-SSID check, so it also sees an empty
                // SSID.
                context.onWifiCommand(activity.getWifiName(), activity.getWifiPassword());
                String ssid2 = String.valueOf(activity.getWifiName());
                String pass2 = String.valueOf(activity.getWifiPassword());
                if (ssid2.isEmpty()) {
                    activity.showToastMessage(context.hostContext.getString(R.string.toast_ssid_null));
                } else if (!context.hasSsid24GHz(ssid2)) {
                    // The SSID has no 2.4 GHz match, so the user is told to connect to a suitable
                    // network instead of seeing the confirmation.
                    activity.showConnectWifiDialog();
                } else {
                    String msg = context.hostContext.getString(R.string.add_reconfirm_wifi_pwd_title) + "\n" + context.hostContext.getString(R.string.add_reconfirm_wifi) + ssid2 + "\n" + context.hostContext.getString(R.string.add_reconfirm_pwd) + pass2;
                    Context context2 = context.hostContext;
                    CommonUtils2.createMessageDialog(context2, context2.getString(R.string.alert_tips), msg, context.hostContext.getString(R.string.com_ok), new DialogClickHandler(context, ssid2, pass2, 3), context.hostContext.getString(R.string.com_cancel), new DialogDismissListener(20), false);
                }
                break;
            }
            case 1: {
                // If the scanner is null, the prompt check is skipped and the confirmation is
                // built directly. If needsWifiPrompt returns true, this branch itself shows
                // nothing.
                WifiConnector wifiScanner = context.wifiScanner;
                if (wifiScanner != null) {
                    wifiScanner.startScan();
                }
                String ssid3 = String.valueOf(activity.getWifiName());
                String pass3 = String.valueOf(activity.getWifiPassword());
                if (ssid3.isEmpty()) {
                    activity.showToastMessage(context.hostContext.getResources().getString(R.string.toast_ssid_null));
                } else if (context.wifiScanner == null || !context.needsWifiPrompt(ssid3)) {
                    String msg = context.hostContext.getString(R.string.add_reconfirm_wifi_pwd_title) + "\n" + context.hostContext.getString(R.string.add_reconfirm_wifi) + ssid3 + "\n" + context.hostContext.getString(R.string.add_reconfirm_pwd) + pass3;
                    Context context2 = context.hostContext;
                    CommonUtils2.createMessageDialog(context2, context2.getString(R.string.alert_tips), msg, context.hostContext.getString(R.string.com_ok), new DialogClickHandler(context, ssid3, pass3, 0), context.hostContext.getString(R.string.com_cancel), new DialogDismissListener(17), false);
                }
                break;
            }
            case 2: {
                WifiConnector wifiScanner = context.wifiScanner;
                if (wifiScanner != null) {
                    wifiScanner.startScan();
                }
                String ssid4 = String.valueOf(activity.getWifiName());
                String pass4 = String.valueOf(activity.getWifiPassword());
                if (ssid4.isEmpty()) {
                    activity.showToastMessage(context.hostContext.getString(R.string.toast_ssid_null));
                } else if (context.wifiScanner == null || !context.needsWifiPrompt(ssid4)) {
                    String msg = context.hostContext.getString(R.string.add_reconfirm_wifi_pwd_title) + "\n" + context.hostContext.getString(R.string.add_reconfirm_wifi) + ssid4 + "\n" + context.hostContext.getString(R.string.add_reconfirm_pwd) + pass4;
                    Context context2 = context.hostContext;
                    CommonUtils2.createMessageDialog(context2, context2.getString(R.string.alert_tips), msg, context.hostContext.getString(R.string.com_ok), new DialogClickHandler(context, ssid4, pass4, 4), context.hostContext.getString(R.string.com_cancel), new DialogDismissListener(16), false);
                }
                break;
            }
            case 4: {
                // scanning holds the "CHIME_FLAG_WIFI_INFO" extra. When it is set, the credentials
                // go into the shared extras under the CHIME_ keys and ResetDeviceActivity starts
                // without a confirmation dialog.
                if (context.scanning) {
                    context.extras.putString("CHIME_WIFI_NAME", activity.getWifiName());
                    context.extras.putString("CHIME_WIFI_PWD", activity.getWifiPassword());
                    activity.startActivityDelayed(ResetDeviceActivity.class, context.extras, 60);
                } else {
                    String ssid5 = activity.getWifiName();
                    String pass5 = activity.getWifiPassword();
                    String msg = context.hostContext.getString(R.string.add_reconfirm_wifi_pwd_title) + "\n" + context.hostContext.getString(R.string.add_reconfirm_wifi) + ssid5 + "\n" + context.hostContext.getString(R.string.add_reconfirm_pwd) + pass5;
                    Context context2 = context.hostContext;
                    CommonUtils2.createMessageDialog(context2, context2.getString(R.string.alert_tips), msg, context.hostContext.getString(R.string.com_ok), new DialogClickHandler(context, ssid5, pass5, 2), context.hostContext.getString(R.string.com_cancel), new DialogDismissListener(19), false);
                }
                break;
            }
            case 6: {
                context.onWifiCommand(activity.getWifiName(), activity.getWifiPassword());
                String ssid6 = String.valueOf(activity.getWifiName());
                String pass6 = String.valueOf(activity.getWifiPassword());
                if (ssid6.isEmpty()) {
                    activity.showToastMessage(context.hostContext.getString(R.string.toast_ssid_null));
                } else if (!context.hasSsid24GHz(ssid6)) {
                    activity.showConnectWifiDialog();
                } else {
                    String msg = context.hostContext.getString(R.string.add_reconfirm_wifi_pwd_title) + "\n" + context.hostContext.getString(R.string.add_reconfirm_wifi) + ssid6 + "\n" + context.hostContext.getString(R.string.add_reconfirm_pwd) + pass6;
                    Context context2 = context.hostContext;
                    CommonUtils2.createMessageDialog(context2, context2.getString(R.string.alert_tips), msg, context.hostContext.getString(R.string.com_ok), new DialogClickHandler(context, ssid6, pass6, 1), context.hostContext.getString(R.string.com_cancel), new DialogDismissListener(18), false);
                }
                break;
            }
            // Covers connectState 3, 5 and any other unlisted value, including the default 2. A
            // launch without "DistributionType" therefore lands here and, once the prompt check
            // passes, goes straight to LightDistributionActivity.
            default: {
                // As in cases 1 and 2, the scanner may be absent when location permission is missing.
                if (context.wifiScanner != null) {
                    context.wifiScanner.startScan();
                }
                String ssid7 = activity.getWifiName();
                String pass7 = activity.getWifiPassword();
                if (ssid7 != null && !ssid7.isEmpty()) {
                    if (context.wifiScanner == null || !context.needsWifiPrompt(ssid7)) {
                        context.onWifiCommand(ssid7, pass7);
                        // The credentials, the security type, the device type and the distribution
                        // type are written into the same extras bundle the activity was launched
                        // with, and that bundle is then handed to the next screen.
                        context.extras.putString("wifi_name", ssid7);
                        context.extras.putString("wifi_pwd", pass7);
                        context.extras.putInt("wifi_mode", context.securityType);
                        context.extras.putInt("deviceTypeID", context.pendingCount);
                        context.extras.putInt("DistributionType", context.connectState);
                        activity.startActivityDelayed(LightDistributionActivity.class, context.extras, 66);
                    }
                } else {
                    activity.showToastMessage(context.hostContext.getString(R.string.toast_ssid_null));
                }
                break;
            }
        }
        // Reported for every click that reaches this point, including ones that only showed a
        // toast; the password is again masked.
        String wifi_name = activity.getWifiName();
        androidx.core.provider.OooO0o_2.OooOooO(EventReporter.EVENT_020402, "ssid", wifi_name, "password", "******");
    }


    public final String getWifiName() {
        return wifi_name_et.getText().toString();
    }

    /**
     * A single-button notice closed by the shared dismiss listener with code 18.
     */
    public final void showConnectWifiDialog() {
        CommonUtils2.showSimpleDialog(this, getResources().getString(R.string.add_connect_wifi_des), new DismissDialogListener(18), true);
    }

    /**
     * Android 10 (Q) and later need both fine and coarse location; earlier versions check only
     * coarse. When permission is granted, every resume rebuilds the scanners and receivers through
     * onBeforeLoad.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean missingPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            missingPermission = !GrantChecker.isGranted(this, android.Manifest.permission.ACCESS_FINE_LOCATION) || !GrantChecker.isGranted(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            missingPermission = !GrantChecker.isGranted(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (missingPermission) {
            // The dialog is skipped when any permission or location dialog has already been shown
            // in this activity.
            if (!permissionDialogShown) {
                String message = getString(R.string.com_need_location_permission);
                CommonUtils2.showSimpleDialog(this, message, new LocationPermissionClickListener(this, 2), false);
            }
        } else {
            onBeforeLoad();
            findViewById(R.id.tv_change_wifi).setVisibility(View.VISIBLE);
            presenter.refreshWifiState();
        }
        // The flag is cleared before the request, so a second resume does not repeat it.
        if (pendingBluetoothRequest) {
            pendingBluetoothRequest = false;
            requestBluetoothPermissions();
        }
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Reports the page-view event every time the screen becomes visible, not only on creation.
        EventReporter.submitEvent(EventReporter.EVENT_020401);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The presenter is flagged and its connect thread is interrupted. An interrupt only
        // signals the thread, so the thread's own code must react to it.
        presenter.connecting = true;
        Thread thread = presenter.connectThread;
        if (thread != null && thread.isAlive()) {
            presenter.connectThread.interrupt();
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        if (intentExtras != null) {
            boolean mode = intentExtras.getBoolean("ApMode", false);
            int deviceTypeID = intentExtras.getInt("deviceTypeID", 2);
            int distributionType = intentExtras.getInt("DistributionType", 2);
            savedInstanceState.putBoolean("ApMode", mode);
            savedInstanceState.putInt("deviceTypeID", deviceTypeID);
            savedInstanceState.putInt("DistributionType", distributionType);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The sound pool exists only when the voice prompt setting is 1. connectAttempts is passed
        // to stop as the stream ID. The field is then set to null so that later code sees the pool
        // as gone.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            SoundPool pool = presenter.soundPool;
            if (pool != null) {
                pool.stop(presenter.connectAttempts);
                presenter.soundPool.release();
                presenter.soundPool = null;
            }
        }
        // BLE scanning is cleared here on pause and again in onDestroy.
        if (DeviceBleHelper.getInstance().getScanner() != null) {
            DeviceBleHelper.getInstance().getScanner().clearScan();
        }
    }


    @Override
    public final void showPermissionDialog() {
        if (!permissionDialogShown) {
            permissionDialogShown = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.alert_tips));
            builder.setMessage(getString(R.string.alert_guide_grant_permissions));
            builder.setNegativeButton(getString(R.string.com_cancel), new DialogDismissClickListener(18));
            builder.setPositiveButton(getString(R.string.com_ok), new ActivityDialogListener(this, 1));
            builder.setCancelable(false);
            builder.show();
        }
    }

    @OnClick
    public void onPwdChk() {
        // The tag must already hold a Boolean; runAfterLoad sets it through
        // setPasswordVisible(true) before any click can arrive.
        setPasswordVisible(!((Boolean) tv_pwd_chk.getTag()));
    }

    public final void setPasswordVisible(boolean visible) {
        // The tag records the current state for the next toggle. After each input-type change the
        // cursor is moved to the end of the text.
        tv_pwd_chk.setTag(visible);
        if (!visible) {
            tv_pwd_chk.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_sercert);
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            Editable etable = pwd_et.getText();
            Selection.setSelection(etable, etable.length());

        } else {
            pwd_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            Editable etable = pwd_et.getText();
            Selection.setSelection(etable, etable.length());
            tv_pwd_chk.setImageResource(R.drawable.ic_add_device_set_wifi_pwd_see);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Only the back icon is handled; it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both presenter receivers are unregistered from hostContext, the same context that
        // registered them.
        ExitAppReceiver stateReceiver = presenter.wifiStateReceiver;
        if (stateReceiver != null) {
            presenter.hostContext.unregisterReceiver(stateReceiver);
        }
        NetworkChangeReceiver networkReceiver = presenter.deviceConfig;
        if (networkReceiver != null) {
            presenter.hostContext.unregisterReceiver(networkReceiver);
        }
        if (bluetoothSheet != null) {
            bluetoothSheet.cancel();
            bluetoothSheet = null;
        }
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
        }
        if (DeviceBleHelper.getInstance().getScanner() != null) {
            DeviceBleHelper.getInstance().getScanner().clearScan();
        }
        if (subscriber != null) {
            // Ends the RxBus subscription made in onCreate, so events no longer reach this
            // destroyed activity.
            DeviceUtils.dispose(subscriber);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // The scanner's Wi-Fi receiver is released when the screen finishes. onBeforeLoad also
        // releases the previous scanner before it creates a new one.
        WifiConnector wifiScanner = presenter.wifiScanner;
        if (wifiScanner != null) {
            wifiScanner.unregisterWifiReceiver();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_list_new);
        setWhiteToolbar();
        RouterWiFiPresenter routerPresenter = new RouterWiFiPresenter();
        // The class's simple name is stored here and later passed along with the SSID in
        // btnNextClick's logging call.
        routerPresenter.pendingSsid = RouterWiFiPresenter.class.getSimpleName();
        routerPresenter.securityType = 0;
        routerPresenter.connecting = false;
        routerPresenter.retryCount = 0;
        routerPresenter.paused = false;
        // uiHandler runs on the creating thread's looper. workHandler sends its messages to
        // ChimeMessageHandler with code 5.
        routerPresenter.uiHandler = new Handler(Looper.myLooper());
        routerPresenter.pollCount = 0;
        routerPresenter.scanCount = 0;
        routerPresenter.bssidChecked = false;
        routerPresenter.toastPrefix = "";
        routerPresenter.disabled = false;
        routerPresenter.timedOut = false;
        routerPresenter.workHandler = new Handler(new ChimeMessageHandler(routerPresenter, 5));
        routerPresenter.activity = this;
        presenter = routerPresenter;
        routerTextView = ((TextView) findViewById(R.id.tv_router));
        intentExtras = getIntent().getExtras();
        // The launch intent takes precedence over saved state, since it keeps all extras when the
        // activity is recreated.
        Bundle companion = intentExtras != null ? intentExtras : savedInstanceState;
        presenter.hostContext = this;
        presenter.extras = companion;
        if (companion != null) {
            companion.getBoolean("ApMode", false);
            presenter.pendingCount = companion.getInt("deviceTypeID", 2);
            presenter.connectState = companion.getInt("DistributionType", 2);
            presenter.deviceSsid = companion.getString("DEVICE_SNNUM");
            presenter.scanning = companion.getBoolean("CHIME_FLAG_WIFI_INFO", false);
            presenter.timedOut = companion.getBoolean("isSwitchWifi", false);
        }
        // A launch without extras uses the 2.4G default. A device limited to 5G sets disabled,
        // and that switches the screen to 5G wording and turns off the voice prompt.
        String deviceSupport = companion != null ? companion.getString("DEVICE_SUPPORT_2_5HZ", "2.4G") : "2.4G";
        if (deviceSupport.equals("5G")) {
            presenter.disabled = true;
        }

        // Supplies the saved password for an SSID; onActivityResult uses it when the user picks a
        // network.
        presenter.wifiCallback = new WifiPasswordStore(presenter.hostContext);
        presenter.registerWifiReceiver();
        // Requests a token relay for the device type read above, with a release callback selected
        // by code 24.
        DeviceManager.getInstance().getTokenRelay(new ReleaseCallback(24), presenter.pendingCount);
        runAfterLoad();
        // The voice prompt needs the setting to be 1 and a device that is not 5G-only. The pool is
        // built only if none exists, and the load-complete listener is attached only when
        // AppSession playback is enabled.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {

            if (!presenter.disabled) {
                presenter.soundRes = R.raw.voice_0003_select_wireless_network;
                presenter.locationRequired = AppSession.getInstance().playEnabled;
                if (presenter.soundPool == null) {
                    presenter.soundPool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
                    presenter.alertSoundId = presenter.soundPool.load(presenter.hostContext, presenter.soundRes, 1);
                    if (presenter.locationRequired) {
                        presenter.soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(presenter, 11));
                    }
                }
            }
        }
        routerTextView.setOnClickListener(new PlaybackPanelClickListener(this, 4));
        // EmptyStateR events from RxBus are delivered on the main thread and passed to the
        // dispatcher with code 7.
        Observable result = RxBus.getInstance().toObservable(EmptyStateR.class)
                .observeOn(Schedulers.mainThread());
        EventSubscriber eventSubscriber = new EventSubscriber(
                new ActivityCallbackDispatcher(this, 7),
                ObjectHelper.defaultTimeout, ObjectHelper.defaultInterval);
        result.subscribe(eventSubscriber);
        subscriber = eventSubscriber;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 9 with RESULT_OK (-1) and an intent fills in the picked network unless
        // bssidChecked is set. Request 32 re-runs the location check. Any other request that
        // returns RESULT_OK passes the result up and closes this screen.
        if (requestCode == 9) {
            if (resultCode == -1 && intent != null) {
                ScanResult scanResult = (ScanResult) intent.getExtras().getParcelable("ScanResult");
                RouterWiFiPresenter routerPresenter = presenter;
                RouterWiFiActivity activity = routerPresenter.activity;
                FileLogger.logDebug("wifiReceiver", "\u5237\u65b01");
                if (scanResult != null && !routerPresenter.bssidChecked) {
                    String ssid = scanResult.SSID;
                    String savedPassword = routerPresenter.wifiCallback.getPassword(ssid);
                    // Nothing changes when the picked SSID already fills the field, and a name
                    // resolving to "unknown ssid" is ignored.
                    if (!activity.getWifiName().equals(ssid)) {
                        FileLogger.logDebug("ssid---", ssid);
                        String name = routerPresenter.resolveSsid(ssid);
                        if (!"unknown ssid".equalsIgnoreCase(name.trim())) {
                            activity.setWifiName(name);
                            // If the field holds "A" and the user picks "B" with saved password
                            // "x", the fields become B and x. With no saved password the field is
                            // cleared, so A's password is not kept for B.
                            if (savedPassword != null && !savedPassword.isEmpty()) {
                                activity.setWifiPassword(savedPassword);
                                return;
                            }
                            activity.setWifiPassword("");
                        }
                    }
                }
            }
        } else if (requestCode == 32) {
            checkLocationPermission();
        } else if (resultCode == -1) {
            setResult(-1, intent);
            finish();
        }
    }

    /**
     * Sets up Wi-Fi monitoring and prompts to enable Wi-Fi or Bluetooth when needed.
     */
    @Override
    public final void onBeforeLoad() {
        // Scanning, receivers and the work thread are set up here each time location permission is
        // present on resume. Each call creates new instances and releases the previous ones.
        if (presenter.wifiScanner != null) {
            // The previous scanner and network receiver are released first, so repeated resumes do
            // not leave receivers registered twice.
            presenter.wifiScanner.unregisterWifiReceiver();
        }
        if (presenter.deviceConfig != null) {
            presenter.hostContext.unregisterReceiver(presenter.deviceConfig);
        }
        // The new scanner turns Wi-Fi on, hands over its WifiManager to the presenter, and
        // registers its own receiver.
        presenter.wifiScanner = new WifiConnector(presenter.hostContext);
        presenter.wifiScanner.openWifi();
        WifiConnector wifiScanner = presenter.wifiScanner;
        presenter.wifiManager2 = wifiScanner.wifiManager;
        wifiScanner.registerWifiReceiver();
        // Listens for connectivity and supplicant state changes, and hands them to the presenter
        // through a delegating handler with code 19.
        presenter.deviceConfig = new NetworkChangeReceiver(new DelegatingHandler(presenter, 19));
        IntentFilter intent2 = new IntentFilter();
        intent2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intent2.addAction("android.net.wifi.supplicant.STATE_CHANGE");
        presenter.hostContext.registerReceiver(presenter.deviceConfig, intent2);
        presenter.wifiScanner.startScan();
        // A new connect thread object is created on every call; onStop interrupts whichever one is
        // current.
        presenter.connectThread = new Thread(new WifiConnectRunnable(presenter, 1));
        checkLocationPermission();

        WifiManager wifiManager = presenter.wifiManager2;

        // Wi-Fi is off: ask the user to turn it on
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            // Built once, then reused; the backdrop, close icon and status text get listener codes
            // 11, 12 and 13.
            if (permissionDialog == null) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_permissons_wifi, null);
                this.permissionDialog = new DismissableDialog(this, contentView, true);
                ImageView iv_x = (ImageView) contentView.findViewById(R.id.iv_x);
                permissionStatusView = (TextView) contentView.findViewById(R.id.tv_permisssons_status_1);
                TextView permissionStatus2 = (TextView) contentView.findViewById(R.id.tv_permisssons_status_allow);
                permissionStatus2.setText(getString(R.string.com_permissons_allow) + "√");
                contentView.findViewById(R.id.v_tran).setOnClickListener(new PlaybackPanelClickListener(this, 11));
                iv_x.setOnClickListener(new PlaybackPanelClickListener(this, 12));
                permissionStatusView.setOnClickListener(new PlaybackPanelClickListener(this, 13));
            }
            // Calls show only when the dialog is not already showing.
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog.show();
            }
        }

        if (firstLoad) {
            firstLoad = false;
            // A missing IS_BT_FIRST entry counts as 1, meaning the first time. The icon is then
            // sized to 80 by 80 pixels, BLE is initialised, and Bluetooth permissions are
            // requested.
            boolean isFirstBt = PreferenceStore.defaultStore.getInt("IS_BT_FIRST", 1) == 1;
            if (isFirstBt) {
                ivSubmit.setVisibility(View.VISIBLE);
                int size = 80;
                ViewGroup.LayoutParams params = ivSubmit.getLayoutParams();
                params.width = size;
                params.height = size;
                ivSubmit.setLayoutParams(params);
                ivSubmit.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BleSessionManager.initBle(getApplication());
                requestBluetoothPermissions();
            }

        }
    }

    @Override
    public final void runAfterLoad() {
        // In switch-Wi-Fi mode the title becomes "WIFI" plus the connect string and the button
        // reads as settings; otherwise the normal setup title is used.
        if (presenter.timedOut) {
            setTitle2("WIFI" + getString(R.string.com_connect));
            ((TextView) findViewById(R.id.btn_connect)).setText(getString(R.string.com_setting));
        } else {
            setTitle2(getString(R.string.add_wifi_setup));
        }
        presenter.refreshWifiState();

        pwd_et.addTextChangedListener(pwdWatcher);
        pwd_et.setOnFocusChangeListener(new RouterPwdFocusListener(RouterWiFiActivity.this));

        // The orange tip is added to the hint only if the password field already has text when
        // this runs.
        if (!TextUtils.isEmpty(pwd_et.getText())) {
            String tip = getString(R.string.device_setting_wifi_password) + "<font color=#EF830E>" + "(" + getString(R.string.com_add_pwd_tip) + ")" + "</font>";
            layout_pwd.setHint(Html.fromHtml(tip));

        } else {
            layout_pwd.setHint(getString(R.string.device_setting_wifi_password));
        }

        // The password starts visible, and this call also sets the Boolean tag that onPwdChk
        // needs.
        setPasswordVisible(true);

        ListView listView = findViewById(R.id.listview);
        this.wifiArrayAdapter = new MyArrayAdapter<>(RouterWiFiActivity.this, R.layout.item_wifi, new ArrayList<>());
        listView.setAdapter(wifiArrayAdapter);
        // The check-password control starts hidden, but its click listener (code 10) is attached
        // anyway.
        tv_check_pwd.setVisibility(View.GONE);
        tv_check_pwd.setOnClickListener(new PlaybackPanelClickListener(this, 10));
        // For a 5G-only device the title switches to the 5G wording, the alert is hidden, and the
        // 5G router icon is shown.
        if (presenter.disabled) {
            tv_top_title.setText(getString(R.string.com_add_device_select_wifi_5g));
            tv_alert.setVisibility(View.GONE);
            iv_only_support_4g.setImageResource(R.drawable.ic_router_wifi_5g);
        }

    }


}
