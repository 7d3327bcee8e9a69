/*
 * Routes Handler messages to the add-device pages. Each callback is bound to one activity and one
 * integer kind. Every message goes down the branch for that kind, where message.what picks the
 * action. Most branches first drop messages for a finishing or destroyed page. They then read and
 * change the page's own fields (countdown seconds, retry counters, timers, dialogs and views) and
 * call its methods to move the flow on. Several branches post their tick to the page's Handler
 * again, so a one-second countdown keeps running until its counter leaves its range, and every
 * path returns false.
 */
package com.elvifen.module_add_device.view;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.google.firebase.messaging.o00Ooo_2;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.ConnectFailToServerBean;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.sdk.bean.DeviceData;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.TypeNameValue;

import java.util.ArrayList;
import java.util.List;

import app.devicesetup.adapter.DeviceGroupAdapter;
import app.devicesetup.adapter.ProductAdapter;
import app.adddevice.SmartWiFiPresenter;
import app.callback11.FenrofenIotManager;
import app.callback11.PlaybackCallbacks;
import app.core.ScanCodeUtil;
import app.core.ScreenSize;
import app.dispatch4.ActionDispatcher;
import listener.LicenseResultCallback;
import app.settings3.PermissionRequest;
import app.device.PreferenceStore;
import app.device.Logger2;
import task.DayRecordTask;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.WifiConnector;

/**
 * Handler callback shared by the add-device screens.
 * {@link #hostActivity} tells which screen {@link #pageKind} is and how its messages are handled.
 */
public final class ActivityMessageHandler implements Handler.Callback {

    /**
     * Picks the branch of handleMessage. It must match the class pageKind really has, because each
     * branch casts pageKind to one activity type and a mismatch throws ClassCastException on the
     * first message. Values other than 0 through 12 and 14 fall to the default branch.
     */
    public final int hostActivity;
    /**
     * The page whose fields the branches read and change. It is held as a plain final reference,
     * so the page stays reachable for as long as this callback is reachable.
     */
    public final BaseActivity pageKind;

    /**
     * Takes the page first and the kind second; kind is stored in hostActivity and the page in
     * pageKind.
     */
    public ActivityMessageHandler(BaseActivity activity, int kind) {
        this.hostActivity = kind;
        this.pageKind = activity;
    }

    /**
     * When a Handler.Callback returns false, the Handler goes on to run its own handleMessage.
     * Every branch here returns false, so none of them consumes the message and that second step
     * always runs too.
     */
    @Override
    public final boolean handleMessage(Message message) {
        // The outer switch uses the kind fixed at construction. Inside a branch, message.what
        // chooses the action, and any code a branch doesn't list is ignored.
        switch (hostActivity) {
            case 11: {
                ScanCodeResultShowActivity activity = (ScanCodeResultShowActivity) pageKind;
                // Messages that arrive after the page starts finishing are dropped, so ticks
                // already posted can't touch the views of a closing page.
                if (activity.isFinishingOrDestroyed()) return false;
                switch (message.what) {
                    // Countdown tick. At zero the loading view closes, the timer is cancelled and
                    // the AP step starts. Before zero, the network state decides whether to keep
                    // waiting or move on now.
                    case 4112:
                        if (activity.countdownSeconds <= 0) {
                            activity.dismissLoading();
                            activity.countdownTimer.cancel();
                            ScanCodeResultShowActivity.startApDistribution(activity);
                            return false;
                        } else {
                            // The Context comes from the apManager's OoooOOO field, and
                            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. If the
                            // manager is null, the check is skipped and the countdown ends early.
                            ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) activity.apManager.OoooOOO)
                                    .getSystemService("connectivity");
                            if (connectivityManager != null) {
                                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                                // The tick is skipped only when the active network reports
                                // connected or its state is CONNECTING. Every other state ends
                                // the countdown early and moves on.
                                if (networkInfo != null && (networkInfo.isConnected() || networkInfo.getState() == NetworkInfo.State.CONNECTING)) {
                                    return false;
                                }
                            }
                            Logger2.logWarn("tag", "--->ap---12----不在连接状态");
                            // The counter is forced to zero before the AP step, so any tick still
                            // queued takes the zero branch instead of reading the network again.
                            activity.countdownTimer.cancel();
                            activity.countdownSeconds = 0;
                            activity.dismissLoading();
                            ScanCodeResultShowActivity.startApDistribution(activity);
                            return false;
                        }
                    // 4097, 4098 and 4100 only close the loading view. 4099 also starts the AP
                    // step when its message carries a non-empty String.
                    case 4097:
                        activity.dismissLoading();
                        return false;
                    case 4098:
                    case 4100:
                        activity.dismissLoading();
                        return false;
                    case 4099:
                        activity.dismissLoading();
                        // message.obj must be a String or null. A null or empty value does nothing
                        // beyond closing the loading view.
                        String string = (String) message.obj;
                        if (!TextUtils.isEmpty(string)) {
                            ScanCodeResultShowActivity.startApDistribution(activity);
                            return false;
                        }
                        return false;
                    // Closes loading and stops the timer only when lastStatus is zero or below and
                    // bleEnabled is set. Otherwise the message is ignored.
                    case 4113:
                        if (activity.lastStatus <= 0 && activity.bleEnabled) {
                            activity.dismissLoading();
                            activity.timer.cancel();
                            return false;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            case 10: {
                // Reset-device page. Its countdown, connect, dialog and "-1" handling follow the
                // same pattern as the no-sense AP page, but the helper's argument here is a fixed
                // string.
                ResetDeviceActivity activity = (ResetDeviceActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                switch (message.what) {
                    // At zero, the AP check runs before the timer is cancelled. Before zero, a
                    // true result from the wifiManager's OoooOoO check on the fixed string ends
                    // the wait at once; false waits for the next tick.
                    case 4112:
                        if (activity.countdownSeconds <= 0) {
                            activity.dismissLoading();
                            ResetDeviceActivity.checkApConnectedState(activity);
                            activity.countdownTimer.cancel();
                            return false;
                        } else {
                            o00Ooo_2 helper = activity.wifiManager;
                            if (helper.OoooOoO("STRN_XXXXXXXXX")) {
                                activity.countdownSeconds = 0;
                                activity.dismissLoading();
                                ResetDeviceActivity.checkApConnectedState(activity);
                                activity.countdownTimer.cancel();
                                return false;
                            }
                            return false;
                        }
                    case 4097:
                        activity.dismissLoading();
                        o00Ooo_2 helper = activity.wifiManager;
                        // Passes the fixed string to the wifiManager's OooooO0 together with an
                        // AddDeviceCallback of kind 8 bound to this page. The outcome comes back
                        // through that callback, not through this handler's return value.
                        helper.OooooO0("STRN_XXXXXXXXX", new AddDeviceCallback(activity, 8));
                        return false;
                    case 4098:
                        activity.dismissLoading();
                        return false;
                    case 4099: {
                        activity.dismissLoading();
                        String string = (String) message.obj;
                        // A visible connect-AP dialog is dismissed first, whether or not the obj
                        // string is empty.
                        Dialog alertDialog = activity.connectApDialog;
                        if (alertDialog != null && alertDialog.isShowing()) {
                            activity.connectApDialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(string)) {
                            ResetDeviceActivity.checkApConnectedState(activity);
                            return false;
                        }
                        return false;
                    }
                    case 4100: {
                        activity.dismissLoading();
                        String string = (String) message.obj;
                        // Only the exact string "-1" opens the no-AP dialog. Any other value, null
                        // or empty, only closes the loading view.
                        if (!TextUtils.isEmpty(string) && string.equals("-1")) {
                            activity.showNoApConnectDialog();
                            return false;
                        }
                        return false;
                    }
                    default:
                        return false;
                }
            }
            case 9: {
                NoSenseApConnectActivity activity = (NoSenseApConnectActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                switch (message.what) {
                    case 4112:
                        // For this page, the helper's OoooOoO check is given o00Ooo_2.OooOoO0 of
                        // the page's scanDeviceStatus. A true result ends the wait early, just as
                        // a zero counter does, and the timer is cancelled after the AP check.
                        if (activity.countdownSeconds <= 0) {
                            activity.dismissLoading();
                            NoSenseApConnectActivity.checkApConnected(activity);
                            activity.timer.cancel();
                            return false;
                        } else {
                            o00Ooo_2 helper = activity.apHelper;
                            GetScanCodeDeviceStatus status = activity.scanDeviceStatus;
                            if (helper.OoooOoO(o00Ooo_2.OooOoO0(status))) {
                                activity.countdownSeconds = 0;
                                activity.dismissLoading();
                                NoSenseApConnectActivity.checkApConnected(activity);
                                activity.timer.cancel();
                                return false;
                            }
                            return false;
                        }
                    case 4097:
                        activity.dismissLoading();
                        // 4097 closes the loading view and starts the page's connecting step.
                        activity.startConnecting();
                        return false;
                    case 4098:
                        activity.dismissLoading();
                        return false;
                    case 4099: {
                        // Loading isn't closed on this path. Only the alert dialog is dismissed
                        // before the non-empty check.
                        String string = (String) message.obj;
                        Dialog alertDialog = activity.alertDialog;
                        if (alertDialog != null && alertDialog.isShowing()) {
                            activity.alertDialog.dismiss();
                        }
                        if (!TextUtils.isEmpty(string)) {
                            NoSenseApConnectActivity.checkApConnected(activity);
                            return false;
                        }
                        return false;
                    }
                    case 4100: {
                        activity.dismissLoading();
                        String string = (String) message.obj;
                        // Only "-1" shows the connect-failed view; any other value just leaves the
                        // loading view closed.
                        if (!TextUtils.isEmpty(string) && string.equals("-1")) {
                            activity.showConnectFailed();
                            return false;
                        }
                        return false;
                    }
                    default:
                        return false;
                }
            }
            case 8: {
                NewApWifiListActivity activity = (NewApWifiListActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                switch (message.what) {
                    // A one-shot timeout. The first 4352 that finds timeoutSeconds positive zeroes
                    // it and refreshes the list; any later 4352 finds zero and does nothing.
                    case 4352:
                        if (activity.timeoutSeconds <= 0) return false;
                        activity.timeoutSeconds = 0;
                        activity.dismissLoading();
                        activity.refreshWifiList();
                        return false;
                    case 4099:
                        // 4099 always zeroes the timeout, so any later 4100 refreshes the list
                        // instead of asking for it again.
                        activity.dismissLoading();
                        activity.timeoutSeconds = 0;
                        activity.refreshWifiList();
                        return false;
                    case 4100:
                        // Once the timeout is used up, 4100 just refreshes with what the page
                        // already has.
                        if (activity.timeoutSeconds <= 0) {
                            activity.dismissLoading();
                            activity.refreshWifiList();
                            return false;
                        } else {
                            // While time remains, the list is asked for again through
                            // netConfigHelper's OooOoo with a WifiListCallback2 of kind 0.
                            activity.netConfigHelper.OooOoo(new WifiListCallback2(activity, 0));
                            return false;
                        }
                    // 4101 and 4102 are two retry paths with separate budgets. 4101 spends
                    // maxRetries through the helper's OoooOoo, and 4102 spends retryCount through
                    // Ooooo00. A path whose budget is empty waits silently until the other is
                    // empty too; then the no-device dialog opens and both budgets go back to 2.
                    // From 2 and 2: two 4101s send, a third does nothing, two 4102s send, and the
                    // third 4102 shows the dialog.
                    case 4101:
                        // While pendingFlag is set, the message is ignored and no budget is spent.
                        if (activity.pendingFlag) return false;
                        if (activity.maxRetries <= 0) {
                            if (activity.retryCount <= 0) {
                                activity.dismissLoading();
                                activity.maxRetries = 2;
                                activity.retryCount = 2;
                                activity.showNoDeviceDialog();
                            }
                            return false;
                        } else {
                            activity.maxRetries--;
                            // The helper is created on demand for this page, so a retry works even
                            // if nothing has built it yet.
                            if (activity.netConfigHelper == null) {
                                activity.netConfigHelper = new o00Ooo_2(activity);
                            }
                            String ssid = activity.selectedSsid;
                            String password = activity.getPassword();
                            // The SSID and password are read once and passed both to the send and
                            // to its PlaybackCallbacks of kind 5, so the callback gets the same
                            // values that were sent.
                            activity.netConfigHelper.OoooOoo(ssid, password, new PlaybackCallbacks(activity, ssid, password, 5));
                            return false;
                        }
                    case 4102:
                        if (activity.pendingFlag) return false;
                        if (activity.retryCount <= 0) {
                            if (activity.maxRetries <= 0) {
                                activity.dismissLoading();
                                activity.maxRetries = 2;
                                activity.retryCount = 2;
                                activity.showNoDeviceDialog();
                            }
                            return false;
                        } else {
                            activity.retryCount--;
                            if (activity.netConfigHelper == null) {
                                activity.netConfigHelper = new o00Ooo_2(activity);
                            }
                            String ssid = activity.selectedSsid;
                            String password = activity.getPassword();
                            activity.netConfigHelper.Ooooo00(ssid, password, new DayRecordTask(activity, ssid, password, 4));
                            return false;
                        }
                    case 4103:
                        activity.dismissLoading();
                        // View constants: 8 is GONE and 0 is VISIBLE. The list gives way to the
                        // empty-state container, which shows the reset-failed text and a retry
                        // button.
                        activity.wifiListContainer.setVisibility(8);
                        activity.noWifiContainer.setVisibility(0);
                        activity.failMessage.setText(activity.getString(R.string.com_add_fail_to_reset));
                        activity.addButton.setText(activity.getString(R.string.ty_add_device_again));
                        // The button's click goes to a MultiActionClickListener of kind 5, which
                        // is given this handler rather than the page.
                        activity.addButton.setOnClickListener(new MultiActionClickListener(this, 5));
                        return false;
                    case 4104: {
                        activity.dismissLoading();
                        // 4104 shows the same failure as a message dialog. Confirm goes to a
                        // DialogActionClickListener of kind 6 on this handler, cancel goes to a
                        // DismissDialogListener of kind 13, and false is passed as the last
                        // argument.
                        CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips),
                                activity.getString(R.string.com_add_fail_to_reset),
                                activity.getString(R.string.ty_add_device_again),
                                new DialogActionClickListener(this, 6), activity.getString(R.string.com_cancel),
                                new DismissDialogListener(13), false);
                        return false;
                    }
                    default:
                        return false;
                }
            }
            case 7: {
                ConnectDeviceActivity activity = (ConnectDeviceActivity) pageKind;
                // Only 1011 is acted on. The first time the device list is hidden, it replaces the
                // search layout, and every 1011 refreshes the adapter so new entries appear.
                if (message.what != 1011) return false;
                if (activity.deviceList.getVisibility() == 8) {
                    activity.searchLayout.setVisibility(8);
                    activity.deviceList.setVisibility(0);
                }
                activity.deviceAdapter.notifyDataSetChanged();
                return false;
            }
            case 6: {
                BleSearchDeviceActivity activity = (BleSearchDeviceActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                int what = message.what;
                // 10001 reveals the other-type hint and 300 is the scan's one-second tick; other
                // codes are ignored.
                if (what == 10001) {
                    activity.anotherTypeText.setVisibility(0);
                    return false;
                }
                if (what != 300) return false;
                // The counter is decremented before formatting, so the text shows the time left
                // after this tick. Example: 125 becomes 124, giving minutes 2 and seconds 4, both
                // under 10, so the four-argument form gets "0" and ":0".
                activity.scanDuration--;
                TextView textView = activity.timeText;
                int minutes = activity.scanDuration / 60;
                int seconds = activity.scanDuration % 60;
                // Four cases, by whether minutes and seconds each have one digit. A one-digit
                // minute picks the form with the extra "0" argument, and a one-digit second picks
                // the ":0" separator.
                textView.setText(minutes < 10
                        ? seconds < 10 ? OooO0o_2.OooO0oo(minutes, "0", seconds, ":0")
                        : OooO0o_2.OooO0oo(minutes, "0", seconds, ":")
                        : seconds < 10 ? OooO0o_2.OooO0oO(minutes, seconds, ":0")
                        : OooO0o_2.OooO0oO(minutes, seconds, ":"));
                // The tick is posted again only while the counter is in 1..130, so a counter above
                // 131 before a tick ends the wait on that tick. Once the counter is out of range,
                // a background page just stops ticking and a foreground page opens a failure page.
                if (activity.scanDuration <= 130 && activity.scanDuration > 0) {
                    activity.uiHandler.sendEmptyMessageDelayed(300, 1000L);
                    return false;
                } else if (!activity.isForeground) {
                    return false;
                } else {
                    // The scan-code mode decides which failure page opens. Both get
                    // DEV_ADD_ERROR_MSG set to "90003" in the page's extras and request code 0x23.
                    if (activity.scanCodeMode) {
                        activity.intentExtras.putString("DEV_ADD_ERROR_MSG", "90003");
                        activity.startActivityForResultWithBundle(ScanSearchDeviceFailedActivity.class, activity.intentExtras, 0x23);
                        return false;
                    }
                    activity.intentExtras.putString("DEV_ADD_ERROR_MSG", "90003");
                    activity.startActivityForResultWithBundle(SearchDeviceFailedActivity.class, activity.intentExtras, 0x23);
                    return false;
                }
            }
            case 5: {
                AddWiredActivity activity = (AddWiredActivity) pageKind;
                // 1011 swaps in the two loading images and then opens the search page with the
                // page's cameraInfo; other codes are ignored.
                if (message.what != 1011) return false;
                CommonUtils3.loadResourceNoOptions(activity.littleCloudImg, R.drawable.ic_add_wired_device_loading_little_cloud);
                CommonUtils3.loadResourceNoOptions(activity.littleInitImg, R.drawable.ic_add_wired_device_loading_little_init);
                activity.openSearchPage(activity.cameraInfo);
                return false;
            }
            case 4: {
                AddSeriesTypeByServerActivity activity = (AddSeriesTypeByServerActivity) pageKind;
                if (message.what != 200) return false;
                // 200 copies the loaded product kinds and OSS path into static ScreenSize fields,
                // so they outlive this page, before this page's adapters are updated.
                ScreenSize.listSetting = activity.productKinds.getProductKind();
                ScreenSize.stringSetting = activity.productKinds.getOssPath();
                ProductAdapter productAdapter = activity.productAdapter;
                // The product adapter's items field is replaced and the adapter is told to redraw.
                productAdapter.items = activity.productKinds.getProductKind();
                productAdapter.notifyDataSetChanged();
                // The group adapter is pointed at the first kind only when the list is non-empty.
                // With an empty list it keeps its previous group and isn't redrawn.
                if (activity.productKinds.getProductKind().size() > 0) {
                    TypeNameValue first = (TypeNameValue) activity.productKinds.getProductKind().get(0);
                    // result unused; reads the type of the first device of the first kind
                    ((Devices) ((DeviceData) ((TypeNameValue) activity.productKinds.getProductKind().get(0))
                            .getDetail().get(0)).getDevices().get(0)).getDeviceType();
                    DeviceGroupAdapter kindAdapter = activity.kindAdapter;
                    if (first != null) {
                        kindAdapter.group = first;
                    }
                    kindAdapter.notifyDataSetChanged();
                }
                List<TypeNameValue> kinds = activity.productKinds.getProductKind();
                // The same list goes to a DeferredUiTask of kind 1 that runs on a fresh thread
                // rather than the Handler's thread.
                new Thread(new DeferredUiTask(activity, kinds, 1)).start();
                return false;
            }
            case 3: {
                AddSeriesTypeActivity activity = (AddSeriesTypeActivity) pageKind;
                if (message.what != 200) return false;
                ScreenSize.listSetting = activity.productKinds.getProductKind();
                ScreenSize.stringSetting = activity.productKinds.getOssPath();
                // Same as the server-kind page, except that a null kind list stops here after the
                // static fields are set, leaving both adapters untouched.
                if (activity.productKinds.getProductKind() == null) return false;
                ProductAdapter productAdapter = activity.productAdapter;
                productAdapter.items = activity.productKinds.getProductKind();
                productAdapter.notifyDataSetChanged();
                if (activity.productKinds.getProductKind().size() > 0) {
                    TypeNameValue first = (TypeNameValue) activity.productKinds.getProductKind().get(0);
                    // result unused; reads the type of the first device of the first kind
                    ((Devices) ((DeviceData) ((TypeNameValue) activity.productKinds.getProductKind().get(0))
                            .getDetail().get(0)).getDevices().get(0)).getDeviceType();
                    DeviceGroupAdapter groupAdapter = activity.groupAdapter;
                    if (first != null) {
                        groupAdapter.group = first;
                    }
                    groupAdapter.notifyDataSetChanged();
                }
                List<TypeNameValue> kinds = activity.productKinds.getProductKind();
                // Here the DeferredUiTask has kind 0, against kind 1 on the server-kind page.
                new Thread(new DeferredUiTask(activity, kinds, 0)).start();
                return false;
            }
            case 2: {
                AddDeviceGetWifiListActivity activity = (AddDeviceGetWifiListActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                // Same timeout and two-budget retry scheme as the AP Wi-Fi list page.
                // scanTimeoutSeconds is the timeout, and connectMode and currentPage are the
                // budgets, both reset to 2 when the device-not-found view opens.
                switch (message.what) {
                    case 4352:
                        if (activity.scanTimeoutSeconds <= 0) return false;
                        activity.scanTimeoutSeconds = 0;
                        activity.dismissLoading();
                        activity.showWifiScanResult();
                        return false;
                    case 4099:
                        activity.dismissLoading();
                        activity.scanTimeoutSeconds = 0;
                        activity.showWifiScanResult();
                        return false;
                    case 4100:
                        if (activity.scanTimeoutSeconds <= 0) {
                            activity.dismissLoading();
                            activity.showWifiScanResult();
                            return false;
                        } else {
                            // While time remains, the list is asked for again through
                            // deviceNetConfigNet's OooOoo with a WifiListCallback.
                            activity.deviceNetConfigNet.OooOoo(new WifiListCallback(activity));
                            return false;
                        }
                    case 4101:
                        // Once isScanDeviceSuccess is set, retry messages are ignored and no
                        // budget is spent.
                        if (activity.isScanDeviceSuccess) return false;
                        if (activity.connectMode <= 0) {
                            if (activity.currentPage <= 0) {
                                activity.dismissLoading();
                                activity.connectMode = 2;
                                activity.currentPage = 2;
                                activity.showDeviceNotFound();
                            }
                            return false;
                        }
                        // 4101 spends connectMode and submits the Wi-Fi config. The 4102 path
                        // below spends currentPage and sends the config through the page's other
                        // method.
                        activity.connectMode--;
                        activity.submitWifiConfig();
                        return false;
                    case 4102:
                        if (activity.isScanDeviceSuccess) return false;
                        if (activity.currentPage <= 0) {
                            if (activity.connectMode <= 0) {
                                activity.dismissLoading();
                                activity.connectMode = 2;
                                activity.currentPage = 2;
                                activity.showDeviceNotFound();
                            }
                            return false;
                        }
                        activity.currentPage--;
                        activity.sendWifiConfig();
                        return false;
                    case 4103:
                        activity.dismissLoading();
                        // Both 4103 and 4104 show the reset-failed view. 4104 also raises the
                        // retry dialog on top of it, and its listeners have kind 2.
                        AddDeviceGetWifiListActivity.showResetFailed(activity);
                        return false;
                    case 4104: {
                        activity.dismissLoading();
                        AddDeviceGetWifiListActivity.showResetFailed(activity);
                        CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips),
                                activity.getString(R.string.com_add_fail_to_reset),
                                activity.getString(R.string.ty_add_device_again),
                                new DialogActionClickListener(this, 2), activity.getString(R.string.com_cancel),
                                new DismissDialogListener(2), false);
                        return false;
                    }
                    default:
                        return false;
                }
            }
            case 1: {
                VideoPlayerActivity activity = (VideoPlayerActivity) pageKind;
                // Only isFinishing is checked here, not the wider finishing-or-destroyed test the
                // other pages use.
                if (activity.isFinishing()) return false;
                int what = message.what;
                // 1000 updates the time label and seek bar while playing, and 1001 hides the
                // control layout. Neither one posts itself again, so whoever sends them decides
                // how often they run.
                if (what == 1000) {
                    if (!activity.isPlaying) return false;
                    int position = activity.videoView.getCurrentPosition();
                    activity.tv_current_time.setText(CommonUtils3.formatDuration(position));
                    // progress runs from 0 to 10000
                    activity.seekBar.setProgress((int) ((long) position * 10000 / activity.videoView.getDuration()));
                    return false;
                }
                if (what != 1001) return false;
                activity.layout_control.setVisibility(8);
                return false;
            }
            case 0: {
                // Failure page after a scan-code add. Its messages drive a Wi-Fi reconnect, the
                // failure text, stored fail-cause reports, the upload retry prompt and the move to
                // the AP step.
                ScanSearchDeviceFailedActivity activity = (ScanSearchDeviceFailedActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                switch (message.what) {
                    case 4103: {
                        Logger2.logWarn("tag", "--->ap---13----");
                        // Only distribution type 2 tries to reconnect Wi-Fi, with a missing
                        // DistributionType read as 0. It also needs the helper's OoooOOo() method
                        // to return true.
                        if (activity.bundle.getInt("DistributionType", 0) == 2) {
                            if (activity.netConfigHelper == null) {
                                activity.netConfigHelper = new o00Ooo_2(activity);
                            }
                            if (activity.netConfigHelper.OoooOOo()) {
                                Logger2.logWarn("tag", "--->ap---14----");
                                o00Ooo_2 helper = activity.netConfigHelper;
                                String wifiName = activity.bundle.getString("wifi_name");
                                String wifiPwd = activity.bundle.getString("wifi_pwd");
                                PermissionRequest permissionRequest = new PermissionRequest(activity, 3);
                                // The helper's field OoooOOo is a separate member from the method
                                // of the same name, and it holds the connector. If none is set, no
                                // reconnect is tried.
                                WifiConnector wifiConnector = (WifiConnector) helper.OoooOOo;
                                if (wifiConnector != null) {
                                    // From API level 29, the bundle's name and password aren't
                                    // used; the helper's Ooooo0o gets a hotspot alert string and
                                    // the permission request instead. Earlier levels connect
                                    // directly with connectWifi, passing 3 and an ActionDispatcher
                                    // of kind 10.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        helper.Ooooo0o(((Context) helper.OoooOOO).getString(R.string.com_hostpot_alert),
                                                permissionRequest);
                                        Logger2.logWarn("tag", "--->ap---7----");
                                    } else {
                                        wifiConnector.connectWifi(wifiName, wifiPwd, 3,
                                                new ActionDispatcher(10, helper, permissionRequest, false));
                                    }
                                }
                            }
                        }
                        // The failure view is shown and both AP panels are hidden, whatever the
                        // distribution type.
                        activity.contentLayout.setVisibility(0);
                        activity.ll_to_ap.setVisibility(8);
                        activity.ll_to_ap_search.setVisibility(8);
                        String errorCode = (String) message.obj;
                        // The error code in message.obj is turned into readable text. If there is
                        // none, the title and description keep their current text.
                        String failReason = CommonUtils2.getConnectErrorMessage(activity, errorCode);
                        if (!TextUtils.isEmpty(failReason)) {
                            activity.tv_fail_des.setText(failReason);
                            activity.tv_fail_des.setTextColor(activity.getResources().getColor(R.color.color_line_red));
                            activity.tv_fail_title.setText(activity.getString(R.string.msg_cloudvideo_fail_reason)
                                    .replace(":", ""));
                        }
                        GetScanCodeDeviceStatus status = activity.deviceStatus;
                        // The failure cause is stored and then reported only when a device serial
                        // number is known. Without it the page stays on the failure view.
                        if (status != null && !TextUtils.isEmpty(status.getSn())) {
                            // The record is stored as JSON under ADD_DEVICE_TO_SERVER_FAIL_CAUSE
                            // before the report is triggered. It holds the serial, the code, the
                            // reason, the current time in milliseconds and the inverted
                            // distribution type.
                            PreferenceStore.putString("ADD_DEVICE_TO_SERVER_FAIL_CAUSE",
                                    CommonUtils.toJsonOrNull(new ConnectFailToServerBean(activity.deviceStatus.getSn(),
                                            errorCode, failReason, System.currentTimeMillis(),
                                            ScanCodeUtil.invertStatusCode(activity.distributionType))));
                            ScanSearchDeviceFailedActivity.reportStoredFailCause();
                            return false;
                        }
                        return false;
                    }
                    case 4113:
                        // While retries remain, the stored fail cause is reported only when the
                        // helper check returns false. The counter is zeroed so later ticks take
                        // the final branch.
                        if (activity.apCountdownSeconds > 0) {
                            Logger2.logWarn("tag", "--->ap---16----");
                            if (!activity.netConfigHelper.OoooOOo()) {
                                activity.apTimer.cancel();
                                activity.apCountdownSeconds = 0;
                                activity.dismissLoading();
                                ScanSearchDeviceFailedActivity.reportStoredFailCause();
                            }
                            return false;
                        }
                        // With no retries left, the stored fail cause is always reported.
                        Logger2.logWarn("tag", "--->ap---17----");
                        activity.apTimer.cancel();
                        activity.dismissLoading();
                        ScanSearchDeviceFailedActivity.reportStoredFailCause();
                        return false;
                    case 4114:
                        // The upload-failure prompt opens only while uploadProgress is below 4;
                        // from 4 on, the message is ignored. Confirm goes to
                        // ScanSearchFailedCallback of kind 1 and cancel to CallbackDispatcher of
                        // kind 3.
                        if (activity.uploadProgress < 4) {
                            DialogUtils.showTwoButtonConfirmDialog(activity,
                                    activity.getString(R.string.com_upload_failure),
                                    activity.getString(R.string.com_upload_again),
                                    activity.getString(R.string.com_comfirm),
                                    activity.getString(R.string.com_cancel),
                                    new ScanSearchFailedCallback(activity, 1), new CallbackDispatcher(3));
                            return false;
                        }
                        return false;
                    case 4104:
                        // 4104 swaps the searching panel for the go-to-AP panel.
                        activity.ll_to_ap_search.setVisibility(8);
                        activity.ll_to_ap.setVisibility(0);
                        return false;
                    case 4099:
                        // 4099 shows the searching panel and starts its spinner animation, then
                        // starts the AP connect when obj is a non-empty String.
                        activity.dismissLoading();
                        activity.ll_to_ap_search.setVisibility(0);
                        activity.ll_to_ap.setVisibility(8);
                        activity.loadingDialogImg.startAnimation(activity.rotateAnimation);
                        String string = (String) message.obj;
                        if (!TextUtils.isEmpty(string)) {
                            ScanSearchDeviceFailedActivity.startApConnect(activity);
                            return false;
                        }
                        return false;
                    case 4100:
                        // 4100 hides the content, shows the go-to-AP panel and asks the user, by
                        // toast, to search for the AP again.
                        activity.dismissLoading();
                        activity.contentLayout.setVisibility(8);
                        activity.ll_to_ap.setVisibility(0);
                        activity.showToastMessage(activity.getString(R.string.com_add_device_search_ap_again));
                        return false;
                    case 4112:
                        // Countdown for the AP step. While seconds remain, a true OoooOoO check on
                        // o00Ooo_2.OooOoO0 of the device status ends it early; at zero it ends
                        // anyway. Both endings cancel the timer and start the AP connect.
                        if (activity.countdownSeconds > 0) {
                            o00Ooo_2 helper = activity.netConfigHelper;
                            GetScanCodeDeviceStatus scanStatus = activity.deviceStatus;
                            if (helper.OoooOoO(o00Ooo_2.OooOoO0(scanStatus))) {
                                activity.countdownSeconds = 0;
                                activity.countdownTimer.cancel();
                                activity.dismissLoading();
                                ScanSearchDeviceFailedActivity.startApConnect(activity);
                                return false;
                            }
                            return false;
                        }
                        activity.countdownTimer.cancel();
                        activity.dismissLoading();
                        ScanSearchDeviceFailedActivity.startApConnect(activity);
                        return false;
                    default:
                        return false;
                }
            }
            case 14: {
                // The wired and 4G add page's timer (AddWiredActivity.timeoutHandler): 300 is the
                // one-second tick of its 130-second wait; 200 (the bind's 20-second mark), 600 (the
                // 4G add answered with the serial) and 400 (a failed bind or add, sent after its
                // back-off) look the device up in the account's list, where a match opens the
                // search page (WiredDeviceCallback kind 1), and look again every 3 seconds while
                // the wait lasts.
                AddWiredActivity activity = (AddWiredActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                int what = message.what;
                // Same format and bounds as the Bluetooth search tick, but here the failure page
                // opens without a foreground check.
                if (what == 300) {
                    activity.timeoutSeconds--;
                    int minutes = activity.timeoutSeconds / 60;
                    int seconds = activity.timeoutSeconds % 60;
                    activity.timeText.setText(minutes < 10
                            ? seconds < 10 ? OooO0o_2.OooO0oo(minutes, "0", seconds, ":0")
                            : OooO0o_2.OooO0oo(minutes, "0", seconds, ":")
                            : seconds < 10 ? OooO0o_2.OooO0oO(minutes, seconds, ":0")
                            : OooO0o_2.OooO0oO(minutes, seconds, ":"));
                    if (activity.timeoutSeconds <= 130 && activity.timeoutSeconds > 0) {
                        activity.timeoutHandler.sendEmptyMessageDelayed(300, 1000L);
                    } else {
                        // As the Bluetooth search page ends its wait: the failure page, code 90003.
                        activity.extras.putString("DEV_ADD_ERROR_MSG", "90003");
                        activity.startActivityForResultWithBundle(SearchDeviceFailedActivity.class, activity.extras, 0x23);
                    }
                    return false;
                }
                if (what == 200 || what == 400 || what == 600) {
                    activity.requestNetworkCheck();
                    // Polling for a code stops once timeoutSeconds reaches zero. Each code posts
                    // only itself again, so 200, 400 and 600 can run separate three-second chains
                    // at the same time.
                    if (activity.timeoutSeconds > 0) {
                        activity.timeoutHandler.sendEmptyMessageDelayed(what, 3000L);
                    }
                }
                return false;
            }
            case 12: {
                SearchDeviceFailedActivity activity = (SearchDeviceFailedActivity) pageKind;
                // All three conditions must hold: the page is alive, the message is 4114 and
                // uploadProgress is below 4. Anything else is ignored.
                if (!activity.isFinishingOrDestroyed() && message.what == 4114 && activity.uploadProgress < 4) {
                    DialogUtils.showTwoButtonConfirmDialog(activity,
                            activity.getString(R.string.com_upload_failure),
                            activity.getString(R.string.com_upload_again),
                            activity.getString(R.string.com_comfirm),
                            activity.getString(R.string.com_cancel),
                            new SearchDeviceFailedDialogListener(activity, 0), new CallbackDispatcher(5));
                }
                return false;
            }
            default: {
                // Any other kind, including 13, lands here and expects a SmartWiFiActivity.
                SmartWiFiActivity activity = (SmartWiFiActivity) pageKind;
                if (activity.isFinishingOrDestroyed()) return false;
                SmartWiFiPresenter presenter = activity.addDeviceController;
                // A finished presenter blocks every message, ticks included, so the countdown
                // stops as soon as the flow is done.
                if (presenter.finished) return false;
                int what = message.what;
                if (what == 300) {
                    // roundProgress counts seconds down like the other ticks. It is formatted the
                    // same way and posted again through mHandler while it is in 1..130.
                    activity.roundProgress--;
                    TextView countdownText = activity.tvTime;
                    int minutes = activity.roundProgress / 60;
                    int seconds = activity.roundProgress % 60;
                    countdownText.setText(minutes < 10
                            ? seconds < 10 ? OooO0o_2.OooO0oo(minutes, "0", seconds, ":0")
                            : OooO0o_2.OooO0oo(minutes, "0", seconds, ":")
                            : seconds < 10 ? OooO0o_2.OooO0oO(minutes, seconds, ":0")
                            : OooO0o_2.OooO0oO(minutes, seconds, ":"));
                    if (activity.roundProgress <= 130 && activity.roundProgress > 0) {
                        activity.mHandler.sendEmptyMessageDelayed(300, 1000L);
                    } else {
                        // When the wait ends, timedOut is always set on the presenter. The failure
                        // page, which gets the presenter's args, opens only for a live page whose
                        // presenter has a positive stepCount.
                        activity.addDeviceController.timedOut = true;
                        if (!activity.isFinishingOrDestroyed() && !activity.isFinishing() && !activity.isDestroyed()) {
                            SmartWiFiPresenter current = activity.addDeviceController;
                            if (current.stepCount > 0) {
                                activity.toSearchDeviceFailedActivity(current.args);
                            }
                        }
                    }
                    return false;
                }
                switch (what) {
                    case 4097:
                        // 4097 subscribes to status for the scanned license ID. A
                        // LicenseResultCallback of kind 11 is set as the device-status listener,
                        // then a one-item list holding the ID is added; an empty or missing ID
                        // skips both steps.
                        if (!TextUtils.isEmpty(presenter.scanCodeStatus.getLicenseID())) {
                            String licenseID = activity.addDeviceController.scanCodeStatus.getLicenseID();
                            FenrofenIotManager.getInstance().setDeviceStatusListener(new LicenseResultCallback(11, activity, licenseID));
                            ArrayList<String> list = new ArrayList<>();
                            list.add(licenseID);
                            FenrofenIotManager.getInstance().addSubscriptions(list);
                        }
                        return false;
                    case 4098:
                        // 4098 stops the search, and 4099 tells the page that the search has
                        // finished.
                        activity.stopSearch();
                        return false;
                    case 4099:
                        activity.onSearchFinished();
                        return false;
                    default:
                        return false;
                }
            }
        }
    }
}
