/*
 * Reacts to actions on one camera's home-screen cards and related prompts, working through the
 * HomeDeviceFragment and CameraInfo fixed at construction. A tap on a baby-card row does one of
 * three things: it toggles a detection setting through DeviceManager, opens a settings screen, or,
 * for card type 6, sends the new value by one of three transport paths chosen by the camera's
 * iotType. The help-choice handler opens SeeHelpActivity with the camera's identity. subscribe
 * works out a local firmware version and asks DeviceManager about it. The permission callbacks
 * either warn that Bluetooth permission is missing, or enable Bluetooth and connect to the camera
 * over BLE, handing the connection to an AiSummaryListCallback that keeps a reference back to this
 * object.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResultDispatcher;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.HomeCardBabyBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.activity.setting.NightLightSettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.adddevice.BackgroundJobTask;
import app.zaldavo.ActionReceiver;
import app.ble.BleSessionManager;
import app.callback11.AppConfig2;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.MultiCallbackAdapter;
import app.callback11.ResponseHandler3;
import app.callback11.UserRequestManager;
import app.core.GsonUtil;
import app.devicesetup.adapter.CommonHelper;
import app.device.CloudTracker;
import app.device.Logger2;
import app.encoding.StringFormatter;
import permission.PermissionCallback;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import io.reactivex.ObservableOnSubscribe;
import http.HttpRequest2;
import app.text2.MiscUtils;
import app.ui.adapter.OnIndexClickListener;
import io.reactivex.ObservableEmitter;
import app.util.ChoiceDialogListener;
import app.util.CommonUtils2;
import app.util.StorageManager;

/**
 * Implements four callback interfaces so that one instance per camera can serve as a dialog choice
 * listener, row click listener, Observable source and permission callback.
 */
public final class DeviceCardActionListener implements ChoiceDialogListener, OnIndexClickListener, ObservableOnSubscribe, PermissionCallback {

    /**
     * Camera that every action in this class acts on; it is final, so a different camera needs a
     * new listener instance.
     */
    public final CameraInfo cameraInfo;
    public final HomeDeviceFragment homeFragment;

    public DeviceCardActionListener(HomeDeviceFragment fragment, CameraInfo cameraInfo) {
        this.homeFragment = fragment;
        this.cameraInfo = cameraInfo;
    }

    /**
     * The new value is the inverse of the row's isOpened state, sent as 1 or 0; for example, an
     * opened row of type 2 calls setCryDetEnable(0).
     */
    @Override
    public void onIndexClick(int index) {
        HomeDeviceFragment fragment = this.homeFragment;
        List list = fragment.babyCardAdapter.items;
        // An index at or beyond the current list size is ignored without any feedback.
        if (list.size() > index) {
            HomeCardBabyBean cardBean = (HomeCardBabyBean) list.get(index);
            int featID = cardBean.getType();
            boolean newValue = !cardBean.isOpened();
            int boolVal = newValue ? 1 : 0;

            CameraInfo cameraInfo = this.cameraInfo;
            if (featID == 0) {
                // Each toggle shows loading before the request; DeviceParamUpdateCallback gets the
                // viewModel, camera, sent value and a per-feature code: 2, 3, 4, 5 and 6 for card
                // types 0, 1, 2, 5 and 6.
                fragment.showLoading();
                DeviceHomeViewModel viewModel = fragment.viewModel;
                // getClass() throws NullPointerException if the fragment has no viewModel, before
                // any request is sent.
                viewModel.getClass();
                DeviceManager.getInstance().setDownDetEnable(boolVal, new DeviceParamUpdateCallback(viewModel, cameraInfo, boolVal, 2));
            } else if (featID == 1) {
                fragment.showLoading();
                DeviceHomeViewModel viewModel2 = fragment.viewModel;
                viewModel2.getClass();
                DeviceManager.getInstance().setCoverDetectEnable(boolVal, new DeviceParamUpdateCallback(viewModel2, cameraInfo, boolVal, 3));
            } else if (featID == 2) {
                fragment.showLoading();
                DeviceHomeViewModel viewModel3 = fragment.viewModel;
                viewModel3.getClass();
                DeviceManager.getInstance().setCryDetEnable(boolVal, new DeviceParamUpdateCallback(viewModel3, cameraInfo, boolVal, 4));

            } else if (featID == 3) {

                // The intent carries no extras, so the camera and its controller reach
                // NightLightSettingActivity only through this state set on the DeviceManager
                // singleton.
                DeviceManager.getInstance().cameraInfo = cameraInfo;
                FenrofenDeviceController deviceController = new FenrofenDeviceController(cameraInfo);
                DeviceManager.getInstance().setDeviceController(deviceController);
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), NightLightSettingActivity.class);
                fragment.startActivity(intent);
            } else if (featID == 4) {

                // Type 4 shows no loading and leaves all work to the fragment.
                fragment.openMotionSettings(cameraInfo);
            } else if (featID == 5) {
                fragment.showLoading();
                DeviceHomeViewModel viewModel5 = fragment.viewModel;
                viewModel5.getClass();
                DeviceManager.getInstance().setHumanTrackEnable(boolVal, new DeviceParamUpdateCallback(viewModel5, cameraInfo, boolVal, 5));
            } else if (featID == 6) {
                DeviceHomeViewModel viewModel6 = fragment.viewModel;
                viewModel6.getClass();
                DeviceManager deviceManager = DeviceManager.getInstance();
                DeviceParamUpdateCallback callback = new DeviceParamUpdateCallback(viewModel6, cameraInfo, boolVal, 6);
                // Card type 6 goes through this card's camera; if that camera is not valid,
                // nothing is sent and no loading indicator is shown.
                if (DeviceManager.canUseCameraFeature(cameraInfo)) {
                    fragment.showLoading();
                    UserRequestManager userRequestManager = UserRequestManager.getInstance();
                    int iotType = cameraInfo.getIotType();
                    cameraInfo.getAwsThingName();
                    String snNum = cameraInfo.getSnNum();
                    // All three transport paths below report through this dispatcher, which wraps
                    // DeviceManager, the sent value and the DeviceParamUpdateCallback.
                    ResultDispatcher dispatcher = new ResultDispatcher(deviceManager, boolVal, callback, 7);
                    userRequestManager.getClass();

                    // iotType picks the path: 2 runs a BackgroundJobTask, 3 hands the config to
                    // IotCloudManager, and any other value posts an HTTP request; the first two
                    // return early.
                    if (iotType == 2) {
                        SafeJsonObject state = OooOo00.OooOOO0("desired", StringFormatter.mapOf(boolVal, "109"));
                        new SafeJsonObject().put("state", state);
                        BackgroundJobTask awsTask = new BackgroundJobTask(new MultiCallbackAdapter(dispatcher, 12));
                        awsTask.execute(new Void[0]);
                        return;
                    }
                    if (iotType == 3) {
                        SafeJsonObject awsParams = StringFormatter.mapOf(boolVal, "109");
                        IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, dispatcher, awsParams);
                        return;
                    }

                    // The form params carry user credentials only when CommonHelper.checkFlag() is
                    // true, and always carry app, version and language fields.
                    HashMap params = new HashMap<>();
                    UserInfo userInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) {
                        params.put("phoneCode", CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode"));
                    }
                    CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(params, "phoneType", "a", "appVer",
                            "appVerCode").application, params, "lngType", "t");
                    // sourceApp is added to params, and the value goes in as the JSON text
                    // {"109": value}, the same key as on the iotType 2 and 3 paths above.
                    String signValue = StringFormatter.putAndCreate(params, "sourceApp", AppConfig2.deviceType, "109", boolVal).toString();
                    if (signValue != null) {
                        params.put("", signValue);
                    }

                    // The serial number fills %1$s and the value built from AppConfig2.userId and
                    // the request manager fills the countryCode %2$s; iotType is fixed at 4 in the
                    // query.
                    Object[] urlArgs = new Object[2];
                    urlArgs[0] = snNum;
                    StringBuilder cloudUrlBuilder = new StringBuilder();
                    urlArgs[1] = OooOo00.OooO(cloudUrlBuilder, AppConfig2.userId, userRequestManager);
                    String cloudUrl = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                            urlArgs, cloudUrlBuilder);
                    HttpRequest2 httpRequest = new HttpRequest2(cloudUrl);

                    // Headers are built by the same steps as params but in a separate map, from a
                    // second getUserInfo call.
                    HashMap headers = new HashMap<>();
                    UserInfo headerUserInfo = CommonHelper.getUserInfo();
                    if (CommonHelper.checkFlag()) {
                        headers.put("phoneCode", CommonHelper.fillUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
                    }
                    CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer",
                            "appVerCode").application, headers, "lngType", "t");
                    OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers, "\u8bf7\u6c42\u53c2\u6570:");
                    OooOo00.OooOo0(userRequestManager, headers, httpRequest, params, "\u8bf7\u6c42\u53c2\u6570:");
                    httpRequest.setParams(params);
                    // The response is read as a string and routed through ResponseHandler3 to the
                    // same dispatcher used by the other two paths.
                    httpRequest.requestOwner = deviceManager;
                    httpRequest.send(new StringResponseHandler(new ResponseHandler3(dispatcher, 25)));
                }
            }
        }
    }

    /**
     * The chosen strings are ignored; this always opens SeeHelpActivity for this camera with
     * buildDefault set to "N", and dismisses the dialog only after the activity is started.
     */
    @Override
    public void onChoice(DialogInterface dialog, String... strings) {
        HomeDeviceFragment fragment = this.homeFragment;
        Intent intent = new Intent(fragment.getContext(), SeeHelpActivity.class);
        Bundle bundle = new Bundle();
        CameraInfo cameraInfo = this.cameraInfo;
        bundle.putString("device_sn", cameraInfo.getSnNum());
        bundle.putString("device_tp", cameraInfo.getTp());
        bundle.putString("deviceId", cameraInfo.getDeviceID());
        bundle.putString("device_name", cameraInfo.getDeviceName());
        bundle.putInt("device_type_id", cameraInfo.getDevTypeID());
        bundle.putString("buildDefault", "N");
        intent.putExtras(bundle);
        fragment.getActivity().startActivity(intent);
        dialog.dismiss();
    }

    /**
     * The local version starts as the cached CACHE_FIRMWARE_VERSION_<sn> entry and is replaced by
     * one taken from the first .bin file's name in this serial number's firmware directory, if one
     * exists.
     */
    @Override
    public void subscribe(ObservableEmitter callback) {
        StringBuilder localStorageDir = new StringBuilder().append(StorageManager.getInstance().getFirmwareDir()).append("/");
        CameraInfo cameraInfo = this.cameraInfo;
        String localDir = StringFormatter.appendSerialNumber(cameraInfo, localStorageDir);
        File root = new File(localDir);

        String cacheKey = StringFormatter.appendSerialNumber(cameraInfo, new StringBuilder("CACHE_FIRMWARE_VERSION_"));
        String versionLocal = CloudTracker.defaultStore.decodeString(cacheKey);
        if (root.exists()) {
            ArrayList files = StorageManager.listFilePaths(StorageManager.getInstance().getFirmwareDir() + "/" + cameraInfo.getSnNum());
            if (files != null) {
                Iterator iter = files.iterator();
                // the version is taken from the name of the first .bin file found
                while (iter.hasNext()) {
                    String file = (String) iter.next();
                    if (file.endsWith(".bin")) {
                        // Only a path containing a slash updates the version; a .bin path without
                        // one still ends the search but keeps the cached value.
                        int indexOfStartingSlash = file.lastIndexOf("/");
                        if (indexOfStartingSlash >= 0) {
                            indexOfStartingSlash++;
                            versionLocal = MiscUtils.substringTrimmed(4, indexOfStartingSlash, file);
                        }
                        break;
                    }
                }
            }
        }

        Logger2.logWarn("dealHuntingUpdate", "versionLocal=" + versionLocal);
        // With no version known, a default-constructed DeviceUpgradeInfo is emitted and no request
        // is made; otherwise ActionCallback (code 9) gets DeviceManager's reply together with this
        // listener and the emitter.
        if (TextUtils.isEmpty(versionLocal)) {
            callback.onNext(new DeviceUpgradeInfo());
            return;
        }
        DeviceManager.getInstance().getDeviceVersion(versionLocal, cameraInfo.getSnNum(), "", new ActionCallback(9, this, callback));
    }

    /**
     * Both dialog buttons only dismiss, through DismissDialogListener with codes 11 and 12; no
     * retry is offered.
     */
    @Override
    public void onPermissionDenied() {
        HomeDeviceFragment fragment = this.homeFragment;
        CommonUtils2.createMessageDialog(fragment.getContext(), fragment.getString(R.string.alert_tips), fragment.getString(R.string.tip_no_ble_permission), fragment.getString(R.string.com_ok), new DismissDialogListener(11), fragment.getString(R.string.com_cancel), new DismissDialogListener(12), false);
    }

    /**
     * With Bluetooth off, this registers a STATE_CHANGED receiver once, keeping it in
     * fragment.networkReceiver so repeated calls skip registration, asks the user to enable
     * Bluetooth, and returns without connecting.
     */
    @Override
    public void onPermissionGranted() {
        HomeDeviceFragment fragment = this.homeFragment;
        // A detached fragment has no Activity for the receiver registration and intents below, so
        // nothing is done.
        if (fragment.getActivity() == null) {
            return;
        }
        if (!BleSessionManager.isBluetoothEnabled()) {
            if (fragment.networkReceiver == null) {
                fragment.networkReceiver = new ActionReceiver(fragment, 22);
                IntentFilter filter = MiscUtils.intentFilterForAction("android.bluetooth.adapter.action.STATE_CHANGED");
                if (fragment.getActivity() != null) {
                    fragment.getActivity().registerReceiver(fragment.networkReceiver, filter);
                }
            }
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            intent.putExtra("android.intent.extra.PACKAGE_NAME", fragment.getActivity().getPackageName());
            fragment.startActivity(intent);

            return;
        }
        Logger2.logWarn("checkBlePermission", "connect ble");
        fragment.getContext().getString(R.string.toast_wait);
        fragment.showLoading();
        CameraInfo cameraInfo = this.cameraInfo;
        FenrofenBleDevice bleDevice = new FenrofenBleDevice(cameraInfo.getDeviceName(), cameraInfo.getMac(), cameraInfo.getSnNum(), -1, null);
        // The callback is stored on the fragment as connectionListener before connect is called,
        // so the fragment keeps a reference to the callback of the current connection.
        AiSummaryListCallback callback = new AiSummaryListCallback(this, 18);
        fragment.connectionListener = callback;
        com.elvifen.module_add_device.utils.DeviceBleHelper.getInstance().getScanner().connect(bleDevice, callback);
        Logger2.logWarn("PrtpDeviceController:", GsonUtil.toJson(bleDevice));
    }
}
