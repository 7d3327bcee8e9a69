/*
 * Routes Android Handler messages for many unrelated screens, presenters and custom views through
 * one Handler.Callback. The kind value fixed at construction picks a branch, and that branch casts
 * target to the type it expects. Each branch reads message.what, and sometimes message.obj, then
 * updates the target's fields and views, starts HTTP or device-status requests, posts EventBus
 * events, or re-sends delayed messages to drive countdowns, polling loops and scroll animations.
 * Several branches pass this same instance into callback objects (ActionDispatcher,
 * DeviceStatusCallback, TaskDispatcher, LongPressRunnable, DeferredActionTask) together with a
 * number, so later work can come back through the same callback.
 */
package com.elvifen.module_add_device.view.chime;


import app.dispatch.ActionDispatcher;


import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.impl.o000OOo0_2;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.ChimeApConnectActivity;
import com.elvifen.module_add_device.view.ChimeApDialogClickListener;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.elvifen.module_add_device.view.SearchDeviceFailedActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.elvifen.module_add_device.view.hunt.HuntBleSearchActivity;
import com.elvifen.module_add_device.view.hunt.HuntDevLinkActivity;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.KeyValue;
import com.fenrofen.base.view.ScaleView;
import com.fenrofen.base.view.wheelview.WheelView;
import com.fenrofen.base.view.wheelview.WheelViewNew;
import com.fenrofen.base.view.widget.CustomDialogBuilder;
import com.fenrofen.base.view.widget.LongPressRunnable;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.device.hunting.view.HuntImageSetupActivity;
import com.fenrofen.device.hunting.view.HuntPirSetActivity;
import com.fenrofen.device.hunting.view.HuntPlayBackActivity;
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity;
import com.fenrofen.device.hunting.view.HuntSdCardActivity;
import com.fenrofen.device.hunting.view.HuntSleepTimeAddActivity;
import com.fenrofen.device.hunting.view.HuntSystemSetActivity;
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity;
import com.fenrofen.device.hunting.view.HuntVersionActivity;
import com.fenrofen.device.hunting.view.MonitorTimeActivity;
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity;
import com.fenrofen.device.hunting.view.RecordMgrActivity;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PrtpCameraPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import app.devicecontrol.ConnectHelper;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.AddNvrSession;
import app.adddevice.ApConnectPresenter;
import app.adddevice.BackgroundJobTask;
import app.adddevice.ChimeApConnectPresenter;
import app.adddevice.RouterWiFiPresenter;

import app.messaging.RequestTask;

import app.core.GsonUtil;
import app.core.VideoProcessor;

import app.EventBus;
import app.IntPairHolderB;

import app.device.CameraSearcher;
import app.device.DeviceJsonParser;
import app.device.FileLogger;
import app.device.SdkUtils;

import app.device.upgrade.CallbackDispatcher;

import app.guide.Calendar2Dialog;
import app.guide.CalendarDialog;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.WifiConnector;

import app.dialog2.DismissableDialog;


import app.ble.BleConnector;

import app.callback11.AppConfig2;
import app.callback11.CameraController;
import app.callback11.DeviceManager2;
import app.callback11.ResponseHandler3;
import app.callback11.UserRequestManager;


import app.player.ClientSettings;

import app.customer.FragmentHolder;



import app.json.JsonArrayWrapper;
import app.json.SafeJsonArray;
import app.device.JsonListParser;
import app.json.JsonObjectWrapper;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest2;
import http.HttpRequestBase;



import com.dormelin.weeye.view.adapter.SleepTimeAdapter;
import com.fenrofen.device.hunting.adapter.HuntHomeTimeAdapter;


import app.text2.MiscUtils;
import app.pay.wechat.ActionCallback;
import app.adddevice.SearchDevicePresenter;
import app.adddevice.SmartWiFiPresenter;
import app.playback.ui.BaseLoadingActivity;
import java.util.Iterator;
import status.DeviceStatusCallback;
import app.base.callback.AddDeviceView;
import app.handler2.TaskDispatcher;
import com.fenrofen.base.base.activity.BaseActivity;

import org.json.JSONArray;

/**
 * One callback type serves many owners: kind selects the branch inside handleMessage, and target
 * must be exactly the object type that branch casts to, otherwise the first cast throws
 * ClassCastException.
 */
public final class ChimeMessageHandler implements Handler.Callback {
    /**
     * Branch selector, set once in the constructor; values with no case label here (for example 1,
     * 10, 11 or anything above 28) fall into the default branch, which treats target as a
     * RecordMgrActivity.
     */
    public final int kind;
    /**
     * Owner whose state the chosen branch reads and changes; for kinds 17, 18, 19 and 20 it is a
     * holder object, and the branch pulls the real activity out of one of its fields.
     */
    public final Object target;

    /**
     * The arguments come in the opposite order to the fields: the owner object first, then the
     * kind number.
     */
    public ChimeMessageHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = this.kind;
        // result starts true and is read only by the default branch, where it becomes the
        // audio-recording switch state; every branch returns false, so the owning Handler still
        // runs its own handleMessage after this callback.
        boolean result = true;
        switch (i) {
            // Scan-code screen: 1001 dismisses the loading indicator, opens the traffic route for
            // a result with request code 40 using the activity's extras, and then finishes this
            // screen; 1002 shows a tip dialog; any other what does nothing.
            case 0: {
                ChimeScanCodeActivity chimeScanCodeActivity = (ChimeScanCodeActivity) this.target;
                int what = message.what;
                if (what == 1001) {
                    chimeScanCodeActivity.dismissLoading();
                    // The result-based launch is started before finish() so the route receives
                    // this activity as its caller.
                    CommonUtils3.navigateForResult("/app/traffic/activity", chimeScanCodeActivity.extras, chimeScanCodeActivity, 40);
                    chimeScanCodeActivity.finish();
                } else if (what == 1002) {
                    // The go-home tip layout is inflated without a parent and wrapped in a
                    // DismissableDialog; the go-home text then gets a click listener bound to that
                    // dialog.
                    View inflate = LayoutInflater.from(chimeScanCodeActivity).inflate(R.layout.dialog_go_home_tip, null);
                    DismissableDialog dismissableDialog = new DismissableDialog(chimeScanCodeActivity, inflate, false);
                    ((TextView) inflate.findViewById(R.id.tv_go_home)).setOnClickListener(new androidx.appcompat.app.OooO0OO_2(dismissableDialog, 5));
                    dismissableDialog.show();
                }
                return false;
            }
            // NVR session: what 100 carries a found device and triggers a server status query for
            // it; what 101 stops the local device search and clears the scanning flag.
            case 2: {
                AddNvrSession addNvrSession = (AddNvrSession) this.target;
                int what = message.what;
                if (what == 100) {
                    // Missing network only shows a toast; execution continues and the request
                    // below is still built and sent.
                    if (!CommonUtils.isNetworkConnected(addNvrSession.activity)) {
                        addNvrSession.activity.showToastMessage(addNvrSession.activity.getString(R.string.toast_network_error));
                    }
                    // message.obj must be a CameraInfo for this code; any other type throws
                    // ClassCastException here.
                    BaseDeviceInfo cameraInfo = (CameraInfo) message.obj;
                    // The list is created lazily on the first found device and reused afterwards.
                    if (addNvrSession.nvrList == null) {
                        addNvrSession.nvrList = new ArrayList<>();
                    }
                    // Only serial number, type, name and UUID are copied into a new NVRInfo; other
                    // fields of the found device are not carried over.
                    NVRInfo nVRInfo = new NVRInfo();
                    nVRInfo.setSnNum(cameraInfo.getSnNum());
                    nVRInfo.setTp(cameraInfo.getTp());
                    nVRInfo.setDeviceName(cameraInfo.getDeviceName());
                    nVRInfo.setDeviceUUID(cameraInfo.getDeviceUUID());
                    // Clearing first keeps the list at exactly one entry, the most recent device,
                    // so each query covers a single NVR.
                    addNvrSession.nvrList.clear();
                    addNvrSession.nvrList.add(nVRInfo);
                    DeviceManager2 deviceManager2 = DeviceManager2.getInstance();
                    ArrayList nvrList = addNvrSession.nvrList;
                    // The response path is ResponseHandler3 with code 20 wrapping an
                    // ActionDispatcher with code 21 that holds this callback, so the server reply
                    // is delivered back through these objects.
                    ActionDispatcher actionDispatcher = new ActionDispatcher(this, 21);
                    JSONArray nvrArray = new JsonArrayWrapper();
                    // Each list entry becomes a JSON object with "sn" and "tp" keys; with the
                    // single entry added above, the array has one element.
                    if (nvrList != null && nvrList.size() > 0) {
                        for (int index = 0; index < nvrList.size(); index++) {
                            JsonObjectWrapper item = new JsonObjectWrapper();
                            BaseDeviceInfo deviceInfo = (BaseDeviceInfo) nvrList.get(index);
                            item.put("sn", deviceInfo.getSnNum());
                            item.put("tp", deviceInfo.getTp());
                            nvrArray.put(item);
                        }
                    }
                    HashMap params = new HashMap<>();
                    UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
                    // User token, ID and country code go into the map only for a logged-in user,
                    // and the value putUserParams returns is stored under phoneCode.
                    if (CommonHelper.isLoggedIn()) {
                        params.put("phoneCode", CommonHelper.putUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                    }
                    // App type, version and language parameters are added whether or not a user is
                    // logged in.
                    CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer", "appVerCode").application,
                            params, "lngType", "t");
                    params.put("sourceApp", AppConfig2.deviceType);
                    String nvrJson = nvrArray.toString();
                    if (nvrJson != null) {
                        // The serialized array is sent as one string parameter named nvrNumList
                        // rather than as a nested structure.
                        params.put("nvrNumList", nvrJson);
                    }
                    StringBuilder builder = new StringBuilder();
                    // The URL is built by MiscUtils.appendTwo from AppConfig2.userId and the
                    // endpoint path, and the same path is passed again below to produce the
                    // request headers.
                    String url = MiscUtils.appendTwo(AppConfig2.userId, "/ppstrongs/getNvrListStatus.action", builder);
                    HttpRequestBase request = new HttpRequest2(url);
                    request.setHeaders(SdkUtils.createHeaders("/ppstrongs/getNvrListStatus.action"));
                    FileLogger.logWarn("请求参数:", GsonUtil.toJson(params));
                    request.setParams(params);
                    // The request is tagged with the DeviceManager2 singleton.
                    request.tag = deviceManager2;
                    // The reply arrives as a string and is handed through StringResponseHandler to
                    // the ResponseHandler3 chain built above.
                    request.execute(new StringResponseHandler(new ResponseHandler3(actionDispatcher, 20)));
                } else if (what == 101) {
                    // 101 stops searching: the CameraSearcher held in the selected device's
                    // session is looked up, and nothing is stopped when the session is null.
                    ConnectHelper connectHelper = addNvrSession.selectedDevice;
                    CameraSearcher cameraSearcher = (CameraSearcher) connectHelper.session;
                    if (cameraSearcher != null) {
                        // The static wifi-stop call is made only when a player exists; the player
                        // is then read again to stop the IPC search and monitoring.
                        if ((CameraPlayer) cameraSearcher.player != null) {
                            CameraPlayer.setDeviceWifiStop();
                        }
                        CameraPlayer cameraPlayer = (CameraPlayer) ((CameraSearcher) connectHelper.session).player;
                        cameraPlayer.stopsearchIPC2();
                        cameraPlayer.stopmonitor();
                    }
                    // The flag is cleared even when no session existed, so the session no longer
                    // reports a scan in progress.
                    addNvrSession.scanning = false;
                }
                return false;
            }
            // AP-connect presenter: 0 restarts the background job, 1 shows the retry state and a
            // not-found alert; both reset maxRetries to 2.
            case 3: {
                ApConnectPresenter apConnectPresenter = (ApConnectPresenter) this.target;
                int what = message.what;
                if (what == 0) {
                    apConnectPresenter.maxRetries = 2;
                    // Any job still running is cancelled with interruption allowed before a new
                    // one is created, so at most one job is tracked in the timer field.
                    AsyncTask runningTask = apConnectPresenter.timer;
                    if (runningTask != null) {
                        runningTask.cancel(true);
                    }
                    apConnectPresenter.timer = null;
                    BackgroundJobTask backgroundJobTask = new BackgroundJobTask(apConnectPresenter, 0);
                    apConnectPresenter.timer = backgroundJobTask;
                    // The new BackgroundJobTask is stored in the field before execute(), so a
                    // later message can find and cancel it.
                    backgroundJobTask.execute(new Void[0]);
                } else if (what == 1) {
                    apConnectPresenter.maxRetries = 2;
                    ApConnectActivity apConnectActivity = apConnectPresenter.activity;
                    apConnectActivity.showRetryState();
                    Dialog soundDialog = apConnectActivity.soundDialog;
                    // The not-found alert is built once with cancel and try-again buttons and
                    // cached in soundDialog; later failures reuse and re-show the same dialog.
                    if (soundDialog == null) {
                        apConnectActivity.soundDialog = apConnectActivity.buildAlertDialog(apConnectActivity, apConnectActivity.getString(R.string.alert_device_not_found), apConnectActivity.getString(R.string.alert_null_search), apConnectActivity.getString(R.string.com_cancel), apConnectActivity.okListener, apConnectActivity.getString(R.string.add_try_again), apConnectActivity.cancelListener);
                        apConnectActivity.soundDialog.show();
                    } else {
                        soundDialog.show();
                    }
                }
                return false;
            }
            // Chime AP-connect presenter: 0 means the device was reached and moves on to Wi-Fi
            // setup, 1 means it was not found and shows an alert.
            case 4: {
                ChimeApConnectPresenter chimeApConnectPresenter = (ChimeApConnectPresenter) this.target;
                ChimeApConnectActivity chimeApConnectActivity = chimeApConnectPresenter.activity;
                int what = message.what;
                if (what == 0) {
                    chimeApConnectPresenter.maxRetries = 2;
                    // The success state and the activity launch are skipped when the activity is
                    // finishing or destroyed, so nothing is started from a screen that is going
                    // away.
                    if (!chimeApConnectActivity.isFinishingOrDestroyed()) {
                        chimeApConnectActivity.showSuccessState();
                        Intent intent = new Intent(chimeApConnectPresenter.connectActivity, SmartWiFiActivity.class);
                        Bundle bundle = new Bundle();
                        // The bundle carries the SSID under wifi_name and the expectedSsid value
                        // under wifi_pwd, with wifi_mode 0, smartConfig false, the presenter's
                        // requestCode as deviceTypeID and DistributionType 2.
                        bundle.putString("wifi_name", chimeApConnectPresenter.pendingSsid);
                        bundle.putString("wifi_pwd", chimeApConnectPresenter.expectedSsid);
                        bundle.putInt("wifi_mode", 0);
                        bundle.putBoolean("smartConfig", false);
                        bundle.putInt("deviceTypeID", chimeApConnectPresenter.requestCode);
                        bundle.putInt("DistributionType", 2);
                        intent.putExtras(bundle);
                        // The Wi-Fi setup screen is launched for a result with request code 35, so
                        // its outcome comes back to this activity.
                        chimeApConnectActivity.startActivityForResult(intent, 35);
                    }
                } else if (what == 1) {
                    // Failure path: the retry counter is reset, the activity switches to its next
                    // state, and the not-found dialog is built once then cached in loadingDialog4.
                    chimeApConnectPresenter.maxRetries = 2;
                    chimeApConnectActivity.showNextState();
                    Dialog existingDialog = chimeApConnectActivity.loadingDialog4;
                    if (existingDialog == null) {
                        String string = chimeApConnectActivity.getString(R.string.alert_device_not_found);
                        String string2 = chimeApConnectActivity.getString(R.string.alert_null_search);
                        String string3 = chimeApConnectActivity.getString(R.string.com_cancel);
                        ChimeApDialogClickListener chimeApDialogClickListener = chimeApConnectActivity.wifiSettingListener;
                        String string4 = chimeApConnectActivity.getString(R.string.add_try_again);
                        ChimeApDialogClickListener chimeApDialogClickListener2 = chimeApConnectActivity.playSoundListener;
                        MessageDialog messageDialog = null;
                        try {
                            CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(chimeApConnectActivity);
                            customDialogBuilder.title = string;
                            customDialogBuilder.message = string2;
                            // A button is added only when its label is non-null; the negative
                            // button uses the Wi-Fi settings listener and the positive try-again
                            // button uses the play-sound listener.
                            if (string3 != null) {
                                customDialogBuilder.negativeText = string3;
                                customDialogBuilder.negativeListener = chimeApDialogClickListener;
                            }
                            if (string4 != null) {
                                customDialogBuilder.positiveText = string4;
                                customDialogBuilder.positiveListener = chimeApDialogClickListener2;
                            }
                            // The extra tip line gets retryTask as its click listener, giving the
                            // dialog a third action besides its two buttons.
                            customDialogBuilder.tipText = chimeApConnectActivity.getString(R.string.alert_found_tips);
                            customDialogBuilder.tipClickListener = chimeApConnectActivity.retryTask;
                            MessageDialog createdDialog = customDialogBuilder.build();
                            // Back presses and outside touches cannot close the dialog, so the
                            // user has to pick one of its actions.
                            createdDialog.setCancelable(false);
                            createdDialog.setCanceledOnTouchOutside(false);
                            messageDialog = createdDialog;
                        } catch (Exception unused) {
                        }
                        // The dialog is cached before it is shown, so the next failure takes the
                        // else branch and re-shows this same instance.
                        chimeApConnectActivity.loadingDialog4 = messageDialog;
                        messageDialog.show();
                    } else {
                        existingDialog.show();
                    }
                }
                return false;
            }
            // Router Wi-Fi presenter: 200 resets the checking state, and 300 is a once-per-second
            // poll that waits until the phone joins the network named in toastPrefix.
            case 5: {
                RouterWiFiPresenter routerWiFiPresenter = (RouterWiFiPresenter) this.target;
                int what = message.what;
                if (what == 200) {
                    // Setting bssidChecked to false makes any pending 300 poll stop on its next
                    // run, and toastPrefix is reset to an empty string.
                    routerWiFiPresenter.bssidChecked = false;
                    routerWiFiPresenter.toastPrefix = "";
                } else if (what == 300) {
                    // Polling continues only while bssidChecked is true; when it is false, the 300
                    // message ends the loop without re-sending.
                    if (routerWiFiPresenter.bssidChecked) {
                        WifiConnector wifiConnector = routerWiFiPresenter.wifiScanner;
                        if (wifiConnector != null) {
                            String str = routerWiFiPresenter.toastPrefix;
                            // Android's getSSID wraps UTF-8 network names in double quotes, so the
                            // quotes are stripped before comparing; for example "\"Home\"" becomes
                            // "Home".
                            if (wifiConnector.wifiInfo.getSSID().replace("\"", "").equals(str)) {
                                // On a match the work is posted to the UI handler, and the early
                                // return stops the poll from being scheduled again.
                                routerWiFiPresenter.uiHandler.post(new LongPressRunnable(this, 15));
                                return false;
                            }
                        }
                        // With no match, or with no scanner yet, the same check is queued on the
                        // work handler to run again after 1000 ms.
                        routerWiFiPresenter.workHandler.sendEmptyMessageDelayed(300, 1000L);
                    }
                    return false;
                }
                return false;
            }
            // Device-search presenter: every message is ignored once the hosting activity is
            // finishing or destroyed.
            case 6: {
                SearchDevicePresenter searchDevicePresenter = (SearchDevicePresenter) this.target;
                ArrayList pendingDevices = searchDevicePresenter.pendingSns;
                BaseLoadingActivity baseLoadingActivity = searchDevicePresenter.context;
                if (!baseLoadingActivity.isFinishingOrDestroyed()) {
                    int what = message.what;
                    if (what == 100) {
                        // A missing network only shows a toast; the found device is still
                        // processed below.
                        if (!CommonUtils.isNetworkConnected(searchDevicePresenter.activity)) {
                            baseLoadingActivity.showToastMessage(searchDevicePresenter.activity.getString(R.string.toast_network_error));
                        }
                        BaseDeviceInfo cameraInfo2 = (CameraInfo) message.obj;
                        // A device whose serial number is already in foundSnNums is dropped; this
                        // branch only reads that list and never adds to it.
                        Iterator it = searchDevicePresenter.foundSnNums.iterator();
                        while (it.hasNext()) {
                            BaseDeviceInfo searched = (CameraInfo) it.next();
                            if (cameraInfo2.getSnNum().equals(searched.getSnNum())) {
                                return false;
                            }
                        }
                        BaseDeviceInfo cameraInfo3 = new CameraInfo();
                        // The license ID is used as the serial number when it is non-null and
                        // non-empty; for example an empty licenseId means getSnNum() is used
                        // instead.
                        if (cameraInfo2.getLicenseId() != null && cameraInfo2.getLicenseId().length() > 0) {
                            cameraInfo3.setSnNum(cameraInfo2.getLicenseId());
                        } else {
                            cameraInfo3.setSnNum(cameraInfo2.getSnNum());
                        }
                        cameraInfo3.setTp(cameraInfo2.getTp());
                        cameraInfo3.setDeviceName(cameraInfo2.getDeviceName());
                        cameraInfo3.setDeviceUUID(cameraInfo2.getDeviceUUID());
                        cameraInfo3.setCapability(cameraInfo2.getCapability());
                        // The pending list is cleared so it holds only the latest device before
                        // its status is checked with the presenter's device type.
                        pendingDevices.clear();
                        pendingDevices.add(cameraInfo3);
                        // The DeviceStatusCallback is built with this callback and code 26, so the
                        // status result is routed back through these objects.
                        DeviceManager2.getInstance().checkDeviceStatus(pendingDevices, searchDevicePresenter.deviceTypeId, new DeviceStatusCallback(this, 26));
                        return false;
                    }
                    // 101 runs the same stop sequence as kind 2, but on the presenter's apiClient
                    // session, and has no scanning flag to clear.
                    if (what == 101) {
                        ConnectHelper connectHelper2 = searchDevicePresenter.apiClient;
                        CameraSearcher cameraSearcher2 = (CameraSearcher) connectHelper2.session;
                        if (cameraSearcher2 != null) {
                            if ((CameraPlayer) cameraSearcher2.player != null) {
                                CameraPlayer.setDeviceWifiStop();
                            }
                            CameraPlayer cameraPlayer2 = (CameraPlayer) ((CameraSearcher) connectHelper2.session).player;
                            cameraPlayer2.stopsearchIPC2();
                            cameraPlayer2.stopmonitor();
                        }
                    }
                }
                return false;
            }
            // Smart Wi-Fi presenter: baseActivity must also implement AddDeviceView because of the
            // cast, and all messages are ignored once it is finishing or destroyed.
            case 7: {
                SmartWiFiPresenter smartWiFiPresenter = (SmartWiFiPresenter) this.target;
                BaseActivity baseActivity = smartWiFiPresenter.baseActivity;
                if (!baseActivity.isFinishingOrDestroyed() && !((AddDeviceView) baseActivity).isDestroyed()) {
                    int what = message.what;
                    if (what == 256) {
                        if (!CommonUtils.isNetworkConnected(smartWiFiPresenter.activity3)) {
                            baseActivity.showToastMessage(smartWiFiPresenter.activity3.getString(R.string.toast_network_error));
                        }
                        CameraInfo cameraInfo4 = (CameraInfo) message.obj;
                        // When deviceTypeId2 equals 1, a found camera is not sent for a status
                        // check at all in this branch.
                        if (smartWiFiPresenter.deviceTypeId2 != 1) {
                            if (smartWiFiPresenter.cameraList == null) {
                                smartWiFiPresenter.cameraList = new ArrayList<>();
                            }
                            smartWiFiPresenter.cameraList.clear();
                            smartWiFiPresenter.cameraList.add(cameraInfo4);
                            // The status check covers a one-entry list, and the TaskDispatcher
                            // with code 25 carries both this callback and the found camera so the
                            // result can be matched to it.
                            DeviceManager2.getInstance().checkDeviceStatus(smartWiFiPresenter.cameraList, smartWiFiPresenter.deviceTypeId2, new TaskDispatcher(25, this, cameraInfo4));
                        }
                    } else if (what == 257) {
                        // 257 means the search timer has run out: bleAutoConnectStarted is set to
                        // true in every case, but the result page opens only when no camera has
                        // been recorded.
                        FileLogger.logWarn("=====SmartWiFiPresenter", "addDevice--搜索计时器走结束了:判断失败 ");
                        smartWiFiPresenter.bleAutoConnectStarted = true;
                        // The activity's liveness is checked again together with cameraInfo ==
                        // null, so a device found just before the timeout prevents navigation to
                        // the result page.
                        if (!baseActivity.isFinishingOrDestroyed() && !((AddDeviceView) baseActivity).isDestroyed() && smartWiFiPresenter.cameraInfo == null) {
                            smartWiFiPresenter.navigateToResult();
                        }
                    } else if (what == 258) {
                        // 258 and 259 do the same thing: both refresh the status of
                        // cameraInfoExtra through an ActionCallback with code 21 bound to the
                        // presenter.
                        FileLogger.logWarn("=====SmartWiFiPresenter", "刷新数据2");
                        DeviceManager2.getInstance().refreshDeviceStatus(smartWiFiPresenter.cameraInfoExtra, new ActionCallback(smartWiFiPresenter, 21));
                    } else if (what == 259) {
                        FileLogger.logWarn("=====SmartWiFiPresenter", "刷新数据2");
                        DeviceManager2.getInstance().refreshDeviceStatus(smartWiFiPresenter.cameraInfoExtra, new ActionCallback(smartWiFiPresenter, 21));
                    }
                }
                return false;
            }
            // BLE search countdown: each 300 message counts down one second, redraws the time and
            // either schedules the next tick or ends the search.
            case 8: {
                HuntBleSearchActivity huntBleSearchActivity = (HuntBleSearchActivity) this.target;
                if (message.what == 300) {
                    // The decrement happens before the display, so the first tick shows one second
                    // less than the starting value.
                    huntBleSearchActivity.scanTimeoutSeconds--;
                    TextView textView = huntBleSearchActivity.timeText;
                    int remaining = huntBleSearchActivity.scanTimeoutSeconds;
                    int minutes = remaining / 60;
                    int seconds = remaining % 60;
                    // One of four formatting calls is chosen depending on whether minutes and
                    // seconds are below 10; for example 124 seconds gives minutes 2 and seconds 4,
                    // which selects the call taking "0" and ":0".
                    textView.setText(minutes < 10 ? seconds < 10 ? androidx.core.provider.OooO0o_2.OooO0oo(minutes, "0", seconds, ":0") : androidx.core.provider.OooO0o_2.OooO0oo(minutes, "0", seconds, ":") : seconds < 10 ? androidx.core.provider.OooO0o_2.OooO0oO(minutes, seconds, ":0") : androidx.core.provider.OooO0o_2.OooO0oO(minutes, seconds, ":"));
                    int left = huntBleSearchActivity.scanTimeoutSeconds;
                    // The countdown stops at 0 or below, and also when the value is above 130; for
                    // example a value of 1 becomes 0 after the decrement and ends the search.
                    if (left > 130 || left <= 0) {
                        // If any device was found, the loading animation only stops and the user
                        // stays on the list; otherwise the scan is cancelled and the failure page
                        // opens.
                        if (huntBleSearchActivity.foundDevices.size() > 0) {
                            huntBleSearchActivity.setLoadingAnimation(false);
                        } else {
                            huntBleSearchActivity.setLoadingAnimation(false);
                            BleConnector.cancelScan();
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("deviceTypeID", 16);
                            bundle2.putInt("DistributionType", 1);
                            // The failure page receives deviceTypeID 16 and DistributionType 1.
                            huntBleSearchActivity.startPage(SearchDeviceFailedActivity.class, bundle2);
                        }
                    } else {
                        // Any value from 1 to 130 queues the next tick after 1000 ms on the
                        // activity's timeoutHandler.
                        huntBleSearchActivity.timeoutHandler.sendEmptyMessageDelayed(300, 1000L);
                    }
                }
                return false;
            }
            case 9: {
                HuntDevLinkActivity huntDevLinkActivity = (HuntDevLinkActivity) this.target;
                // Device-link countdown that works the same way as kind 8, except that reaching
                // the end always opens the failure page, because there is no found-device list to
                // check.
                if (message.what == 300) {
                    huntDevLinkActivity.countdownSeconds--;
                    TextView textView2 = huntDevLinkActivity.tvTime;
                    int remaining = huntDevLinkActivity.countdownSeconds;
                    int minutes = remaining / 60;
                    int seconds = remaining % 60;
                    textView2.setText(minutes < 10 ? seconds < 10 ? androidx.core.provider.OooO0o_2.OooO0oo(minutes, "0", seconds, ":0") : androidx.core.provider.OooO0o_2.OooO0oo(minutes, "0", seconds, ":") : seconds < 10 ? androidx.core.provider.OooO0o_2.OooO0oO(minutes, seconds, ":0") : androidx.core.provider.OooO0o_2.OooO0oO(minutes, seconds, ":"));
                    int left = huntDevLinkActivity.countdownSeconds;
                    if (left > 130 || left <= 0) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("deviceTypeID", 16);
                        bundle3.putInt("DistributionType", 1);
                        huntDevLinkActivity.startPage(SearchDeviceFailedActivity.class, bundle3);
                    } else {
                        // Ticks are re-queued on the activity's own handler, one second apart,
                        // while the remaining time stays between 1 and 130.
                        huntDevLinkActivity.handler.sendEmptyMessageDelayed(300, 1000L);
                    }
                }
                return false;
            }
            case 12:
                // Calendar dialog: 101 asks the data source for the selected year and month and
                // then invalidates the calendar view, so it redraws after the data call.
                if (message.what == 101) {
                    CalendarDialog calendarDialog = (CalendarDialog) this.target;
                    View view = calendarDialog.calendarView;
                    calendarDialog.dataSource.getMonthData(calendarDialog.selectedYear, calendarDialog.selectedMonth);
                    view.invalidate();
                }
                return false;
            case 13:
                // Second calendar dialog type, with the same 101 reload-then-invalidate sequence
                // as kind 12.
                if (message.what == 101) {
                    Calendar2Dialog calendar2Dialog = (Calendar2Dialog) this.target;
                    View view2 = calendar2Dialog.calendarView;
                    calendar2Dialog.dataSource.getMonthData(calendar2Dialog.selectedYear, calendar2Dialog.selectedMonth);
                    view2.invalidate();
                }
                return false;
            // Scale view stepping: 1 moves nowIndex up by indexStep and 2 moves it down, each
            // followed by clampAndRefresh; for example index 10 with step 5 becomes 15 or 5.
            case 14: {
                ScaleView scaleView = (ScaleView) this.target;
                int step = scaleView.indexStep;
                Handler handler = scaleView.handler;
                int what = message.what;
                if (what == 1) {
                    scaleView.nowIndex += step;
                    scaleView.clampAndRefresh();
                } else if (what != 2) {
                    if (what == 3) {
                        // 3 removes every pending 1 and 2 message from the view's handler, which
                        // ends a repeated stepping sequence.
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                    }
                    return false;
                } else {
                    scaleView.nowIndex -= step;
                    scaleView.clampAndRefresh();
                }
                return false;
            }
            // WheelView scroll animation: each message advances the Scroller by one frame and
            // scrolls the wheel by how far it moved since the last frame.
            case 15: {
                WheelView wheelView = (WheelView) this.target;
                // computeScrollOffset must run before getCurrY, otherwise the position read would
                // be the one from the previous frame.
                wheelView.scroller.computeScrollOffset();
                int currY = wheelView.scroller.getCurrY();
                // The offset is previous minus current; for example lastScrollY 100 and currY 80
                // give delta 20, and a delta of 0 skips the scroll call.
                int delta = wheelView.lastScrollY - currY;
                wheelView.lastScrollY = currY;
                if (delta != 0) {
                    WheelView.doScroll(wheelView, delta);
                }
                // When the remaining distance to the final position is below minDelta, the
                // Scroller is force-finished so the animation does not creep toward the target.
                if (Math.abs(currY - wheelView.scroller.getFinalY()) < wheelView.minDelta) {
                    currY = wheelView.scroller.getFinalY();
                    wheelView.scroller.forceFinished(true);
                }
                // While still scrolling, the same what is sent again at once, which makes the loop
                // run frame by frame; once finished, what 0 calls finishScrolling and any other
                // value calls justify.
                if (!wheelView.scroller.isFinished()) {
                    wheelView.animationHandler.sendEmptyMessage(message.what);
                } else if (message.what == 0) {
                    wheelView.finishScrolling();
                } else {
                    wheelView.justify();
                }
                return false;
            }
            case 16: {
                // Same frame-by-frame scroll loop as kind 15, applied to WheelViewNew and its own
                // scroller, lastScrollY and minDelta.
                WheelViewNew wheelViewNew = (WheelViewNew) this.target;
                wheelViewNew.scroller.computeScrollOffset();
                int currY2 = wheelViewNew.scroller.getCurrY();
                int delta = wheelViewNew.lastScrollY - currY2;
                wheelViewNew.lastScrollY = currY2;
                if (delta != 0) {
                    WheelViewNew.doScroll(wheelViewNew, delta);
                }
                if (Math.abs(currY2 - wheelViewNew.scroller.getFinalY()) < wheelViewNew.minDelta) {
                    currY2 = wheelViewNew.scroller.getFinalY();
                    wheelViewNew.scroller.forceFinished(true);
                }
                if (!wheelViewNew.scroller.isFinished()) {
                    wheelViewNew.animationHandler.sendEmptyMessage(message.what);
                } else if (message.what == 0) {
                    wheelViewNew.finishScrolling();
                } else {
                    wheelViewNew.justify();
                }
                return false;
            }
            case 17: {
                // SD-card screen: the activity is taken from the FragmentHolder target; the codes
                // come in success and failure pairs for the info query (2001, 2002) and for
                // formatting (2003, 2004).
                HuntSdCardActivity huntSdCardActivity = (HuntSdCardActivity) ((FragmentHolder) this.target).activity;
                switch (message.what) {
                    case 2001:
                        huntSdCardActivity.onSdInfoResult(true);
                        return false;
                    case 2002:
                        huntSdCardActivity.onSdInfoResult(false);
                        return false;
                    case 2003:
                        huntSdCardActivity.onFormatResult(true);
                        return false;
                    case 2004:
                        huntSdCardActivity.onFormatResult(false);
                        return false;
                    case 2005:
                        // message.obj must be an Integer progress value for 2005; 2006 passes -1
                        // to the same method instead.
                        huntSdCardActivity.updateFormatProgress((Integer) message.obj);
                        return false;
                    case 2006:
                        huntSdCardActivity.updateFormatProgress(-1);
                        return false;
                    case 2007:
                        // Format timeout: 0 and 8 are View.VISIBLE and View.GONE, so the format
                        // button comes back, the progress view is hidden and a timeout toast is
                        // shown.
                        huntSdCardActivity.btn_format.setVisibility(0);
                        huntSdCardActivity.update_progress.setVisibility(8);
                        huntSdCardActivity.showToastMessage(huntSdCardActivity.getString(R.string.device_format_timeout));
                        return false;
                    default:
                        return false;
                }
            }
            case 18: {
                // The target is an o000OOo0_2 whose OooO0o field holds the sleep-time add screen;
                // success codes also call OooO0oO on that object.
                o000OOo0_2 taskRequestBuilder = (o000OOo0_2) this.target;
                HuntSleepTimeAddActivity huntSleepTimeAddActivity = (HuntSleepTimeAddActivity) taskRequestBuilder.OooO0o;
                switch (message.what) {
                    // Success codes 1007, 1009 and 1011 call OooO0oO, dismiss loading and close
                    // the screen; 1007 also reads the size of the model's OooO0o0 list.
                    case 1007:
                        taskRequestBuilder.OooO0oO();
                        huntSleepTimeAddActivity.dismissLoading();
                        ((ArrayList) huntSleepTimeAddActivity.model.OooO0o0).size();
                        huntSleepTimeAddActivity.finish();
                        return false;
                    // Failure codes 1008, 1010 and 1012 dismiss loading and show the
                    // setting-failed toast without closing the screen.
                    case 1008:
                        huntSleepTimeAddActivity.dismissLoading();
                        huntSleepTimeAddActivity.showToast(R.string.toast_setting_fail);
                        return false;
                    case 1009:
                    case 1011:
                        taskRequestBuilder.OooO0oO();
                        huntSleepTimeAddActivity.dismissLoading();
                        huntSleepTimeAddActivity.finish();
                        return false;
                    case 1010:
                    case 1012:
                        huntSleepTimeAddActivity.dismissLoading();
                        huntSleepTimeAddActivity.showToast(R.string.toast_setting_fail);
                        huntSleepTimeAddActivity.showToast(R.string.toast_setting_fail);
                        return false;
                    default:
                        return false;
                }
            }
            case 19: {
                // The monitoring-period screen is the RequestTask's extra, and the message is
                // ignored once that screen is finishing or destroyed.
                MonitoringPeriodActivity monitoringPeriodActivity = (MonitoringPeriodActivity) ((RequestTask) this.target).extra;
                if (!monitoringPeriodActivity.isFinishingOrDestroyed()) {
                    int what = message.what;
                    if (what == 2001) {
                        // On 2001 the device parameters are fetched again through a
                        // CallbackDispatcher with code 10 bound to the activity, and success is
                        // reported at once without waiting for that fetch.
                        DeviceManager2.getInstance().cameraController.getDeviceParams(new CallbackDispatcher(monitoringPeriodActivity, 10));
                        monitoringPeriodActivity.onSettingResult(true);
                    } else if (what == 2002) {
                        monitoringPeriodActivity.onSettingResult(false);
                    }
                }
                return false;
            }
            case 20: {
                // Version screen: the activity comes from the ClientSettings holder; codes 1003,
                // 1005, 1008 and 1009 unbox message.obj, so for them obj must be a non-null
                // Integer.
                HuntVersionActivity huntVersionActivity = (HuntVersionActivity) ((ClientSettings) this.target).activity;
                switch (message.what) {
                    case 1001:
                        huntVersionActivity.onUpgradeInfoResult(true);
                        return false;
                    case 1002:
                        huntVersionActivity.onUpgradeInfoResult(false);
                        return false;
                    case 1003:
                        // 1003 carries the upgrade reply status: loading is dismissed first, and
                        // nothing more happens while the activity has no device parameters.
                        int intValue = ((Integer) message.obj).intValue();
                        huntVersionActivity.dismissLoading();
                        if (((DeviceParams) huntVersionActivity.state.deviceParams) == null) {
                            return false;
                        }
                        // Status 1 marks the update dialog visible, 0 shows a failure toast and
                        // hides it, 2 shows the low-power toast, and any other value does nothing.
                        if (intValue == 1) {
                            huntVersionActivity.updateDialogVisible = true;
                            return false;
                        } else if (intValue == 0) {
                            huntVersionActivity.showToast((int) R.string.toast_update_device_fail);
                            huntVersionActivity.updateDialogVisible = false;
                            return false;
                        } else {
                            if (intValue == 2) {
                                huntVersionActivity.showToast((int) R.string.toast_low_power_update);
                            }
                            return false;
                        }
                    case 1004:
                        // 1004 and 1006 both post IntPairHolderB(6, 0); 1011 posts (5, 0); 1008
                        // and 1009 post (1, value) and (2, value) with the Integer from obj.
                        EventBus.getDefault().post(new IntPairHolderB(6, 0));
                        return false;
                    case 1005:
                        ((Integer) message.obj).intValue();
                        return false;
                    case 1006:
                        EventBus.getDefault().post(new IntPairHolderB(6, 0));
                        return false;
                    case 1007:
                    default:
                        return false;
                    case 1008:
                        int intValue3 = ((Integer) message.obj).intValue();
                        EventBus.getDefault().post(new IntPairHolderB(1, intValue3));
                        return false;
                    case 1009:
                        int intValue4 = ((Integer) message.obj).intValue();
                        EventBus.getDefault().post(new IntPairHolderB(2, intValue4));
                        return false;
                    case 1010:
                        // 1010 marks the update dialog visible with no reply status to check.
                        huntVersionActivity.updateDialogVisible = true;
                        return false;
                    case 1011:
                        EventBus.getDefault().post(new IntPairHolderB(5, 0));
                        return false;
                    case 2001:
                        huntVersionActivity.onDeviceParamsResult(true);
                        return false;
                    case 2002:
                        huntVersionActivity.onDeviceParamsResult(false);
                        return false;
                    case 3002:
                        // 3002 and 3003 both start the upgrade download, and 4001 and 4002 report
                        // whether setting auto-update succeeded.
                        huntVersionActivity.startUpgradeDownload();
                        return false;
                    case 3003:
                        huntVersionActivity.startUpgradeDownload();
                        return false;
                    case 4001:
                        huntVersionActivity.onAutoUpdateSet(true);
                        return false;
                    case 4002:
                        huntVersionActivity.onAutoUpdateSet(false);
                        return false;
                }
            }
            case 21: {
                // Image setup screen: 100 copies the device's picture-reversal flag into its
                // switch and marks the matching infrared LED option.
                HuntImageSetupActivity huntImageSetupActivity = (HuntImageSetupActivity) this.target;
                if (message.what == 100) {
                    boolean isPictureReversalSwitch = huntImageSetupActivity.deviceParams.isPictureReversalSwitch();
                    huntImageSetupActivity.pictureReverseSwitch.setEnabled(true);
                    huntImageSetupActivity.pictureReverseSwitch.setChecked(isPictureReversalSwitch);
                    int infraredLight = huntImageSetupActivity.deviceParams.getInfraredLight();
                    // Every option is unchecked, and each one whose value equals infraredLight is
                    // checked; the last match becomes selectedIrLed, and with no match the
                    // previous selection stays.
                    for (int index = 0; index < huntImageSetupActivity.irLedList.size(); index++) {
                        ((KeyValue) huntImageSetupActivity.irLedList.get(index)).setCheck(false);
                        if (((KeyValue) huntImageSetupActivity.irLedList.get(index)).getValue() == infraredLight) {
                            ((KeyValue) huntImageSetupActivity.irLedList.get(index)).setCheck(true);
                            huntImageSetupActivity.selectedIrLed = (KeyValue) huntImageSetupActivity.irLedList.get(index);
                        }
                    }
                    // The label shows the key of whatever option selectedIrLed holds after the
                    // loop.
                    huntImageSetupActivity.irLedText.setText(huntImageSetupActivity.selectedIrLed.getKey());
                }
                return false;
            }
            case 22: {
                // PIR screen: 100 splits the device's two-digit setting into one selection for the
                // front list and one for the side list.
                HuntPirSetActivity huntPirSetActivity = (HuntPirSetActivity) this.target;
                ArrayList sideList = huntPirSetActivity.sideList;
                ArrayList frontList = huntPirSetActivity.frontList;
                if (message.what == 100) {
                    int huntingDoublePir = huntPirSetActivity.deviceParams.getHuntingDoublePir();
                    // The ones digit is the side value and the tens digit the front value; for
                    // example 23 gives selectedIndex 3 and currentIndex 2.
                    huntPirSetActivity.selectedIndex = huntingDoublePir % 10;
                    huntPirSetActivity.currentIndex = (huntingDoublePir / 10) % 10;
                    // Each list is unchecked, the entry whose value matches is checked and stored,
                    // and the adapter is then given the updated list.
                    for (int index = 0; index < frontList.size(); index++) {
                        ((KeyValue) frontList.get(index)).setCheck(false);
                        if (((KeyValue) frontList.get(index)).getValue() == huntPirSetActivity.currentIndex) {
                            ((KeyValue) frontList.get(index)).setCheck(true);
                            huntPirSetActivity.frontValue = (KeyValue) frontList.get(index);
                        }
                    }
                    huntPirSetActivity.frontAdapter.setNewData((List) frontList);
                    for (int index = 0; index < sideList.size(); index++) {
                        ((KeyValue) sideList.get(index)).setCheck(false);
                        if (((KeyValue) sideList.get(index)).getValue() == huntPirSetActivity.selectedIndex) {
                            ((KeyValue) sideList.get(index)).setCheck(true);
                            huntPirSetActivity.sideValue = (KeyValue) sideList.get(index);
                        }
                    }
                    huntPirSetActivity.sideAdapter.setNewData((List) sideList);
                }
                return false;
            }
            case 23: {
                // Playback screen: 100 prepares the controls and starts a 500 ms poll, 200 is one
                // poll step that moves the progress bar, and 300 marks playback as ended.
                HuntPlayBackActivity huntPlayBackActivity = (HuntPlayBackActivity) this.target;
                int what = message.what;
                if (what == 100) {
                    huntPlayBackActivity.progressBar.setEnabled(true);
                    huntPlayBackActivity.playBtn.setEnabled(true);
                    // lastTime is cast to int for the bar maximum and the duration label, so the
                    // bar's units match the player's getCurrentTime values.
                    huntPlayBackActivity.progressBar.setMax((int) huntPlayBackActivity.lastTime);
                    huntPlayBackActivity.durationText.setText(VideoProcessor.formatDuration((int) huntPlayBackActivity.lastTime));
                    // Tag "1" means playing; tag "2", set by 300, makes later 200 polls stop
                    // moving the bar.
                    huntPlayBackActivity.playBtn.setTag("1");
                    FileLogger.logWarn("HuntPlayBackActivity", "执行:");
                    // An earlier Timer is cancelled first so only one polling schedule runs; the
                    // new DeferredActionTask, built with this callback and code 25, starts at once
                    // and repeats every 500 ms.
                    Timer timer = huntPlayBackActivity.delayTask;
                    if (timer != null) {
                        timer.cancel();
                        huntPlayBackActivity.delayTask = null;
                    }
                    huntPlayBackActivity.delayTask = new Timer();
                    huntPlayBackActivity.delayTask.schedule(new DeferredActionTask(this, 25), 0L, 500L);
                } else if (what == 200) {
                    CameraController cameraController = DeviceManager2.getInstance().cameraController;
                    PrtpCameraPlayer prtpCameraPlayer = cameraController.cameraPlayer;
                    int currentTime;
                    // With no player, -1 is used, which fails the currentTime >= 0 check so
                    // nothing is updated.
                    if (prtpCameraPlayer == null) {
                        FileLogger.logWarn(cameraController.tag, "--->getThumbnailSync--CameraPlayer is null");
                        currentTime = -1;
                    } else {
                        currentTime = prtpCameraPlayer.getCurrentTime();
                    }
                    FileLogger.logWarn("HuntPlayBackActivity", "currentTime:" + currentTime + "    curPlaybackDuration:" + huntPlayBackActivity.lastTime);
                    // playState records any non-negative time while not ended, but the bar and
                    // label move only when it is at most lastTime; for example 12 with lastTime 10
                    // updates playState only.
                    if (currentTime >= 0 && !huntPlayBackActivity.playBtn.getTag().equals("2")) {
                        huntPlayBackActivity.playState = currentTime;
                        if (currentTime <= huntPlayBackActivity.lastTime) {
                            huntPlayBackActivity.progressBar.setProgress(currentTime);
                            huntPlayBackActivity.elapseText.setText(VideoProcessor.formatDuration(huntPlayBackActivity.playState));
                        }
                    }
                } else if (what == 300) {
                    // End of playback: progress and elapsed text jump to the full length, the
                    // button shows the play icon and the tag becomes "2".
                    huntPlayBackActivity.playState = (int) huntPlayBackActivity.lastTime;
                    huntPlayBackActivity.progressBar.setProgress((int) huntPlayBackActivity.lastTime);
                    huntPlayBackActivity.elapseText.setText(VideoProcessor.formatDuration(huntPlayBackActivity.playState));
                    huntPlayBackActivity.playBtn.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    huntPlayBackActivity.playBtn.setTag("2");
                }
                return false;
            }
            case 24: {
                // Power-on settings screen: 100 fills both switches silently and the volume, then
                // queues the show or hide codes on the activity's handler.
                HuntPowerOnSetActivity huntPowerOnSetActivity = (HuntPowerOnSetActivity) this.target;
                int what = message.what;
                if (what == 100) {
                    boolean isPowerUpPasswordEnable = huntPowerOnSetActivity.mParam.isPowerUpPasswordEnable();
                    // The switches are set through setSwitchStateSilentlyCompat rather than
                    // setChecked directly.
                    huntPowerOnSetActivity.setSwitchStateSilentlyCompat(huntPowerOnSetActivity.powerOnPwdSwitch, isPowerUpPasswordEnable);
                    if (isPowerUpPasswordEnable) {
                        // 111 and 112 make the password and voice layouts visible (0), and 222 and
                        // 223 hide them (8); the change happens when those queued messages are
                        // handled.
                        huntPowerOnSetActivity.handler.sendEmptyMessage(111);
                    } else {
                        huntPowerOnSetActivity.handler.sendEmptyMessage(222);
                    }
                    boolean isPowerOnVoiceEnable = huntPowerOnSetActivity.mParam.isPowerOnVoiceEnable();
                    huntPowerOnSetActivity.setSwitchStateSilentlyCompat(huntPowerOnSetActivity.powerOnVoiceSwitch, isPowerOnVoiceEnable);
                    if (isPowerOnVoiceEnable) {
                        huntPowerOnSetActivity.handler.sendEmptyMessage(112);
                    } else {
                        huntPowerOnSetActivity.handler.sendEmptyMessage(223);
                    }
                    // The same volume value sets both the text label and the seek bar position.
                    int powerOnVolume = huntPowerOnSetActivity.mParam.getPowerOnVolume();
                    huntPowerOnSetActivity.volumeText.setText(String.valueOf(powerOnVolume));
                    huntPowerOnSetActivity.volumeSeekBar.setProgress(powerOnVolume);
                } else if (what == 111) {
                    huntPowerOnSetActivity.pwdSetLayout.setVisibility(0);
                } else if (what == 112) {
                    huntPowerOnSetActivity.powerOnVoiceLayout.setVisibility(0);
                } else if (what == 222) {
                    huntPowerOnSetActivity.pwdSetLayout.setVisibility(8);
                } else if (what != 223) {
                    return false;
                } else {
                    huntPowerOnSetActivity.powerOnVoiceLayout.setVisibility(8);
                }
                return false;
            }
            case 25: {
                // System settings screen: 100 checks each language option whose value equals the
                // device language and unchecks all the others.
                HuntSystemSetActivity huntSystemSetActivity = (HuntSystemSetActivity) this.target;
                if (message.what == 100) {
                    int language = huntSystemSetActivity.deviceParams.getLanguage();
                    for (int index = 0; index < huntSystemSetActivity.languageList.size(); index++) {
                        ((KeyValue) huntSystemSetActivity.languageList.get(index)).setCheck(false);
                        if (((KeyValue) huntSystemSetActivity.languageList.get(index)).getValue() == language) {
                            ((KeyValue) huntSystemSetActivity.languageList.get(index)).setCheck(true);
                        }
                    }
                }
                return false;
            }
            case 26: {
                // Time-lapse screen: 100 shows the switch state and the interval as hours, minutes
                // and seconds.
                HuntTimeLapseActivity huntTimeLapseActivity = (HuntTimeLapseActivity) this.target;
                if (message.what == 100) {
                    int timingShot = huntTimeLapseActivity.deviceParams.getTimingShot();
                    FileLogger.logWarn("HuntTimeLapseActivity", "" + timingShot);
                    boolean isTimingShotSwitch = huntTimeLapseActivity.deviceParams.isTimingShotSwitch();
                    huntTimeLapseActivity.timeLapseSwitch.setEnabled(true);
                    huntTimeLapseActivity.timeLapseSwitch.setChecked(isTimingShotSwitch);
                    TextView textView3 = huntTimeLapseActivity.timeLapseText;
                    // The interval is split into parts; for example 3725 seconds gives hours 1,
                    // minutes 2 and seconds 5.
                    int hours = timingShot / 3600;
                    int minutes = (timingShot % 3600) / 60;
                    // Seconds are what remains after removing whole hours and minutes, so the
                    // result matches timingShot % 60.
                    int seconds = (timingShot - (hours * 3600)) - (minutes * 60);
                    // Values above 9 are written directly, and values of 9 or less go through
                    // concatIntToString with "0" before the three parts are joined with ":".
                    textView3.setText(androidx.core.provider.OooO0o_2.OooOOO0(hours > 9 ? String.valueOf(hours) : MiscUtils.concatIntToString(hours, "0"), ":", minutes > 9 ? String.valueOf(minutes) : MiscUtils.concatIntToString(minutes, "0"), ":", seconds > 9 ? String.valueOf(seconds) : MiscUtils.concatIntToString(seconds, "0")));
                }
                return false;
            }
            case 27: {
                // Monitor-time screen: 100 sets the motion switch silently and parses the monitor
                // time JSON into a period list.
                MonitorTimeActivity monitorTimeActivity = (MonitorTimeActivity) this.target;
                if (message.what == 100) {
                    boolean isMonitorTimeSwitch = monitorTimeActivity.deviceParams.isMonitorTimeSwitch();
                    monitorTimeActivity.motionSwitch.setEnabled(true);
                    monitorTimeActivity.setSwitchStateSilentlyCompat(monitorTimeActivity.motionSwitch, isMonitorTimeSwitch);
                    String monitorTime = monitorTimeActivity.deviceParams.getMonitorTime();
                    try {
                        monitorTimeActivity.periodList = JsonListParser.parseSleepTimeInfoList(new SafeJsonArray(monitorTime, 0));
                        // The six time labels are filled only when exactly three periods are
                        // present; any other count leaves them unchanged.
                        if (monitorTimeActivity.periodList.size() == 3) {
                            // Each start or end value goes through Integer.valueOf before
                            // formatHourMinute builds the label text.
                            monitorTimeActivity.startTime1Text.setText(CommonUtils2.formatHourMinute(Integer.valueOf(((SleepTimeInfo) monitorTimeActivity.periodList.get(0)).getStartTime()).intValue()));
                            monitorTimeActivity.startTime2Text.setText(CommonUtils2.formatHourMinute(Integer.valueOf(((SleepTimeInfo) monitorTimeActivity.periodList.get(1)).getStartTime()).intValue()));
                            monitorTimeActivity.startTime3Text.setText(CommonUtils2.formatHourMinute(Integer.valueOf(((SleepTimeInfo) monitorTimeActivity.periodList.get(2)).getStartTime()).intValue()));
                            monitorTimeActivity.endTime1Text.setText(CommonUtils2.formatHourMinute(Integer.valueOf(((SleepTimeInfo) monitorTimeActivity.periodList.get(0)).getEndTime()).intValue()));
                            monitorTimeActivity.endTime2Text.setText(CommonUtils2.formatHourMinute(Integer.valueOf(((SleepTimeInfo) monitorTimeActivity.periodList.get(1)).getEndTime()).intValue()));
                            monitorTimeActivity.endTime3Text.setText(CommonUtils2.formatHourMinute(Integer.valueOf(((SleepTimeInfo) monitorTimeActivity.periodList.get(2)).getEndTime()).intValue()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
            case 28: {
                // Monitoring-period screen: 100 sets the switch silently, parses the periods and
                // shows them in the list together with a matching bottom bar.
                MonitoringPeriodActivity monitoringPeriodActivity2 = (MonitoringPeriodActivity) this.target;
                if (message.what == 100) {
                    boolean isMonitorTimeSwitch2 = monitoringPeriodActivity2.deviceParams.isMonitorTimeSwitch();
                    monitoringPeriodActivity2.switchMotion.setEnabled(true);
                    monitoringPeriodActivity2.setSwitchStateSilentlyCompat(monitoringPeriodActivity2.switchMotion, isMonitorTimeSwitch2);
                    String monitorTime2 = monitoringPeriodActivity2.deviceParams.getMonitorTime();
                    try {
                        // If parsing throws, timeList keeps its previous value and the steps below
                        // use that.
                        monitoringPeriodActivity2.timeList = JsonListParser.parseSleepTimeInfoList(new SafeJsonArray(monitorTime2, 0));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The periods are copied into a new list, which becomes both the presenter's
                    // source and the adapter's data.
                    ArrayList periods = new ArrayList<>();
                    ArrayList parsedPeriods = monitoringPeriodActivity2.timeList;
                    if (parsedPeriods != null && parsedPeriods.size() > 0) {
                        for (int index = 0; index < monitoringPeriodActivity2.timeList.size(); index++) {
                            periods.add((SleepTimeInfo) monitoringPeriodActivity2.timeList.get(index));
                        }
                    }
                    monitoringPeriodActivity2.timePresenter.source = periods;
                    HuntHomeTimeAdapter periodAdapter = monitoringPeriodActivity2.adapter;
                    periodAdapter.setSleepTimeInfos(periods);
                    periodAdapter.notifyDataSetChanged();
                    // No periods: submit is hidden and the empty view, bottom bar and add button
                    // are shown.
                    if (((ArrayList) monitoringPeriodActivity2.timePresenter.source) == null || ((ArrayList) monitoringPeriodActivity2.timePresenter.source).size() <= 0) {
                        monitoringPeriodActivity2.ivSubmit.setVisibility(8);
                        monitoringPeriodActivity2.emptyView.setVisibility(0);
                        monitoringPeriodActivity2.layoutBottomView.setVisibility(0);
                        monitoringPeriodActivity2.btnAdd.setVisibility(0);
                        monitoringPeriodActivity2.btnDelete.setVisibility(8);
                    } else if (((ArrayList) monitoringPeriodActivity2.timePresenter.source).size() < monitoringPeriodActivity2.timePresenter.maxCount) {
                        monitoringPeriodActivity2.ivSubmit.setVisibility(0);
                        monitoringPeriodActivity2.emptyView.setVisibility(8);
                        monitoringPeriodActivity2.layoutBottomView.setVisibility(0);
                        monitoringPeriodActivity2.btnAdd.setVisibility(0);
                        monitoringPeriodActivity2.btnDelete.setVisibility(8);
                    } else {
                        monitoringPeriodActivity2.ivSubmit.setVisibility(0);
                        monitoringPeriodActivity2.emptyView.setVisibility(8);
                        monitoringPeriodActivity2.layoutBottomView.setVisibility(8);
                        monitoringPeriodActivity2.btnAdd.setVisibility(8);
                        monitoringPeriodActivity2.btnDelete.setVisibility(8);
                    }
                }
                return false;
            }
            default: {
                // Record settings screen, also reached by any kind without its own case: 100 logs
                // the parameters as JSON and fills resolution, audio switch and clip length.
                RecordMgrActivity recordMgrActivity = (RecordMgrActivity) this.target;
                if (message.what == 100) {
                    FileLogger.logWarn("PrtpDeviceController", GsonUtil.toJson(recordMgrActivity.deviceParams));
                    int recordResolution = recordMgrActivity.deviceParams.getRecordResolution();
                    // Resolution options are unchecked, each match is checked, and the last match
                    // becomes selectedPx, whose key the label shows.
                    for (int index = 0; index < recordMgrActivity.recordOptions.size(); index++) {
                        ((KeyValue) recordMgrActivity.recordOptions.get(index)).setCheck(false);
                        if (((KeyValue) recordMgrActivity.recordOptions.get(index)).getValue() == recordResolution) {
                            ((KeyValue) recordMgrActivity.recordOptions.get(index)).setCheck(true);
                            recordMgrActivity.selectedPx = (KeyValue) recordMgrActivity.recordOptions.get(index);
                        }
                    }
                    recordMgrActivity.tvRecordPx.setText(recordMgrActivity.selectedPx.getKey());
                    // The audio switch is on only when rec_audio_en equals 1; any other value
                    // turns result to false.
                    if (recordMgrActivity.deviceParams.getRec_audio_en() != 1) {
                        result = false;
                    }
                    recordMgrActivity.setSwitchStateSilently(recordMgrActivity.switchRecord, result);
                    int huntingRecordDuration = recordMgrActivity.deviceParams.getHuntingRecordDuration();
                    TextView textView4 = recordMgrActivity.tvRecordSize;
                    // Only minutes within the hour and seconds are shown, so hours are dropped;
                    // for example 125 gives 2 and 5, and 3725 also gives 2 and 5.
                    int minutes = (huntingRecordDuration % 3600) / 60;
                    int seconds = huntingRecordDuration % 60;
                    textView4.setText((minutes > 9 ? String.valueOf(minutes) : MiscUtils.concatIntToString(minutes, "0")) + ":" + (seconds > 9 ? String.valueOf(seconds) : MiscUtils.concatIntToString(seconds, "0")));
                }
                return false;
            }
        }
    }
}
