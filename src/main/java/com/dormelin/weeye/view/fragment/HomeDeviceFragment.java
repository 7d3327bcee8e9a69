/*
 * Runs the home device list screen. It shows each camera either in a simplified all-devices
 * adapter or in a room adapter, chosen by viewModel.simplifyMode when the view is created, and
 * fills them from LiveData on a view model shared with the host activity. Taps go through the
 * adapter listener and helpers into openCamera, openPreview, the card dialogs and the add-device
 * screens. The Wi-Fi path for a camera runs in a fixed order: checkLocationPermission, then
 * checkWifiAndConnect, then requestBluetoothPermission when the phone is not on the camera's
 * network. fromWifiSettings, pendingType and pendingCamera carry that flow across a trip to the
 * system settings and back through onResume.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.common.RxBus;

import io.reactivex.Observable;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity;
import com.elvifen.module_add_device.view.ScanAndBleAddDeviceActivity;
import com.elvifen.module_add_device.view.ScanHelpActivity;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyBean;
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.AlarmFrequentlyBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.OperationPointInfo;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.ppsplayer.fenrofenIot;
import com.dormelin.weeye.view.DisallowHorizontalInterceptRecyclerView;
import com.dormelin.weeye.view.EventTransparentSmartRefreshLayout;
import com.dormelin.weeye.view.NoHorizontalScrollLayoutManager;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.GsonUtil;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.text2.MiscUtils;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.DialogUtils;
import app.util.OperationPointHelper;
import app.util.SettingsStore;
import app.util.WifiConnector;

import app.devicesetup.adapter.Logging;
import app.dialog2.BottomDialog;
import app.ble.BleSessionManager;
import app.ble.NetConfigManager;
import app.callback11.AppConfig2;
import app.callback11.CameraController;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.MainThreadResultRelay;
import app.callback11.FenrofenIotManager;
import app.callback11.UserRequestManager;
import app.zaldavo.ActionReceiver;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.AppSession;
import app.CameraRef;
import app.cache4.CleanupCallback;
import androidx.core.content.ContextCompat;
import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import permission.RxPermissionRequester;

/**
 * Fields are public because the helper objects built here with this fragment and an integer, such
 * as HomeDeviceObserver, HomeDeviceCallback and HomeDeviceClickListener, receive the fragment
 * itself and use its state.
 */
public class HomeDeviceFragment extends Fragment {
    /** The first-list selection ran (set once by HomeDeviceObserver). */
    public boolean needsRefresh;
    /** The list shows all devices; the selected tab position; the list has loaded once. */
    public boolean isAllMode;
    public int selectedPosition;
    public boolean hasLoaded;


    /**
     * Both bus subscriptions are created in onViewCreated and disposed in onDestroyView, so each
     * view instance holds exactly one of each.
     */
    public EventSubscriber alarmFrequentlyObserver;
    public EventSubscriber refreshEventObserver;
    /** The joined hunting-device update started by HomeDeviceObserver; a new one replaces it. */
    public io.reactivex.disposables.Disposable adSubscription;
    /**
     * Taken from DeviceBleHelper in onViewCreated; onStart and onPause reset it, and onPause uses
     * it to decide whether to release the shared connect listener.
     */
    public BleSessionManager bleScanner;
    /**
     * Created at the end of onViewCreated, so checkLocationPermission and
     * requestBluetoothPermission can only run after the view exists.
     */
    public RxPermissionRequester permissionHelper;
    /**
     * Created lazily by the first checkWifiAndConnect call that gets past the location-service
     * check, with its Wi-Fi receiver registered once; onDestroy unregisters it.
     */
    public WifiConnector wifiHelper;
    public WifiManager wifiManager;
    /**
     * Compared by identity in onPause with the shared scanner's deviceHolder, to tell whether the
     * listener held there is this fragment's.
     */
    public AiSummaryListCallback connectionListener;
    /**
     * True only after checkWifiAndConnect finds the phone's current SSID equal to the camera's
     * Wi-Fi name; while false, a Bluetooth permission request follows.
     */
    public boolean wifiConnected;
    /**
     * Remembered with pendingCamera so onResume can rerun checkLocationPermission for the same
     * action after the user returns from the settings screen.
     */
    public int pendingType;
    /**
     * Set by openAppSettings and cleared at the end of the camera branch of checkWifiAndConnect,
     * so that exactly one return from settings skips the Bluetooth request.
     */
    public boolean fromWifiSettings;
    /**
     * Unregistered from the activity in onDestroy whenever it is non-null.
     */
    public ActionReceiver networkReceiver;

    /**
     * 位置信息弹窗
     */
    public MessageDialog locationDialog;
    public com.dormelin.weeye.view.adapter.DeviceGridAdapter deviceGridAdapter;
    /**
     * Must be set before openPreview runs, which reads it without a null check; openCamera sets it
     * in its type 0 branch.
     */
    public CameraInfo currentCamera;
    /**
     * At most one loading dialog exists: showLoading only builds one when this is null, and
     * dismissLoading clears it.
     */
    public MessageDialog loadingDialog;//命令loading
    /**
     * Dismissed in onStop when showing, so the popup does not outlive the visible page.
     */
    public com.dormelin.weeye.view.pop.HomeDeviceListPopup popupWindow;
    public BottomDialog secondaryDialog;
    public RecyclerView secondaryRecyclerView;
    /**
     * Last camera handed to showBabyCardDialog; the dialog itself is reused across cameras.
     */
    public CameraInfo babyCamera;
    public RecyclerView babyRecyclerView;
    public com.dormelin.weeye.view.adapter.BabyCardAdapter babyCardAdapter;
    /**
     * Disposed in onDestroy if set.
     */
    public io.reactivex.disposables.Disposable delayedTask;
    public BottomDialog babyDialog;
    public CameraInfo selectedCamera;
    public TextView noSearchText;
    /**
     * Scoped to the activity in onCreateView, so it outlives this fragment and is the same
     * instance for any other fragment of that activity that asks for it.
     */
    public DeviceHomeViewModel viewModel;
    /**
     * Used as the layout parent when inflating the baby card dialog, so its layout params resolve
     * without attaching the view.
     */
    public ViewGroup containerView;
    public DisallowHorizontalInterceptRecyclerView deviceRecyclerView;

    //所有设备的适配器
    public com.dormelin.weeye.view.adapter.HomeSimplifyAdapter allDevicesAdapter;
    public com.dormelin.weeye.view.adapter.HomeDeviceAdapter roomDevicesAdapter;

    //没有搜索到的布局
    public View noSearchLayout;
    public TextView scanQrcodeText;
    public TextView tipsText;
    public TextView addDeviceText;
    public AlarmFrequentlyBean alarmFrequentlyBean; // 高频设备播放告警
    public EventTransparentSmartRefreshLayout refreshLayout;
    public View emptyLayout;
    public ImageView emptyImage;
    public TextView fastGuideText;
    /**
     * Starts as an empty CameraInfo rather than null, and is replaced when checkWifiAndConnect
     * reaches the connect step.
     */
    public CameraInfo pendingCamera = new CameraInfo();
    /**
     * The first onResume only clears this flag and returns before reloading devices from
     * AppSession; later resumes do the reload.
     */
    public boolean firstResume = true;
    public List allCameras = new ArrayList<>();
    public Map deviceMap = new HashMap<>();
    /**
     * Searched by HomeUtil.getDeviceParams in showBabyCardDialog; if nothing matches the camera,
     * the dialog is not shown.
     */
    public List deviceParamsList = new ArrayList<>();
    /**
     * Read from the "is_all" and "position" arguments in onViewCreated; isAllDevices picks which
     * view model list is observed, and the position is only logged.
     */
    public boolean isAllDevices = false;
    public int devicePosition = -1;
    /**
     * Cleared in onViewCreated when the fragment shows room devices.
     */
    public boolean firstLoad = true;
    public int pendingPosition = -1;
    public boolean pendingRefresh = false;
    /**
     * The listener objects below are created once per fragment and reused for every dialog,
     * message and adapter callback, so identity checks and reuse stay stable.
     */
    public final HomeDeviceLocationDialogListener dialogListenerFinal = new HomeDeviceLocationDialogListener(this, 0);
    public final DialogDismissListener settingsListenerFinal = new DialogDismissListener(29);
    /**
     * Its pending messages are removed in onDestroy.
     */
    public final Handler handlerFinal = new Handler(new MessageHandlerCallback(this, 4));
    /**
     * Installed on both adapters and also passed to LockInfoCallback by openPreview, so lock
     * screens opened from either list go through the same path.
     */
    public final ActionCallback adapterListenerFinal = new ActionCallback(this);
    // The home cards being edited in the card dialog; deviceAdapter shows them.
    public final ArrayList tempList = new ArrayList<>();
    public com.dormelin.weeye.view.adapter.HomeCardAdapter deviceAdapter;
    /**
     * Given to BabyCardAdapter when it is first built; showBabyCardDialog later sets adapter.items
     * to a fresh list, so this list only backs the first binding.
     */
    public final ArrayList babyItemsFinal = new ArrayList<>();
    public boolean cardsRequested = false;

    /**
     * Logs the instance identity so recreated fragments can be told apart in the file log.
     */
    public HomeDeviceFragment() {
        // Required empty public constructor
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        FileLogger.logWarn("tag","HomeDeviceFragment--new: " + this);
    }

    /**
     * Returns true only when the offline dialog was shown, so a caller can stop the normal open
     * action. It returns false when the room adapter or its cameraMap is missing or empty, or when
     * the camera's status is anything but 2. For example, cameraMap {"A1": 2} with a camera whose
     * serial normalizes to "A1" shows the dialog and returns true.
     */
    public static boolean checkOfflineDialog(HomeDeviceFragment fragment, CameraInfo cameraInfo) {
        if (fragment.roomDevicesAdapter == null) {
            return false;
        }
        if (fragment.roomDevicesAdapter.cameraMap == null
                || fragment.roomDevicesAdapter.cameraMap.size() <= 0) {
            return false;
        }
        // The map value may be null for a serial missing from cameraMap; the non-empty check
        // above only guards an empty map, not a missing key.
        Integer status = (Integer) fragment.roomDevicesAdapter.
                cameraMap.get(SdkUtils.normalizeSerial(cameraInfo.getSnNum()));
        // The null check comes first because auto-unboxing a missing status to compare with 2
        // would throw.
        if (status != null && status == 2) {
            // The help button's callback is bound to this camera; the dialog can be dismissed with
            // back.
            DialogUtils.showLayoutDialog(fragment.getContext(), "",
                    fragment.getString(R.string.toast_device_offline),
                    "", fragment.getString(R.string.com_help),
                    new HomeDeviceCameraCallback(fragment,cameraInfo),
                    null,  null,
                    new CleanupCallback(9),
                    R.layout.dialog_util_confirm_5_4).setCancelable(true);
            return true;
        }
        return false;
    }

    /**
     * Type 0 stores the camera and opens the preview. Type 1 opens pair playback with type 0 when
     * the camera has an MSC value, otherwise the single video page with type 1. Any other type
     * opens pair playback with type 1 or, after storing the camera in DeviceManager, the single
     * video page with the given type, and returns. Only types 0 and 1 therefore reach the wake-up
     * step after the switch. For example, type 5 with an empty MSC opens the single video page
     * with type 5 and never wakes the device.
     */
    public static void openCamera(HomeDeviceFragment fragment, CameraInfo cameraInfo, int type) {
        switch (type) {
            case 0:
                fragment.currentCamera = cameraInfo;
                fragment.openPreview();
                break;
            case 1:
                // A non-empty MSC value routes to the pair pages instead of the single video page,
                // in every branch of this switch.
                if (!TextUtils.isEmpty(cameraInfo.getMsc())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    bundle.putInt("type", 0);
                    CommonUtils3.navigateForResult("/app/device/pair/PairVideoPlayBackActivity", bundle, fragment.getActivity(), 10);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    bundle.putInt("type", type);
                    CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, fragment.getActivity(), 10);
                }
                break;
            default:
                if (!TextUtils.isEmpty(cameraInfo.getMsc())) {

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", cameraInfo);
                    bundle.putInt("type", 1);
                    CommonUtils3.navigateForResult("/app/device/pair/PairVideoPlayBackActivity", bundle, fragment.getActivity(), 10);
                    return;
                }
                DeviceManager.getInstance().cameraInfo = cameraInfo;
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", cameraInfo);
                bundle.putInt("type", type);
                CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, fragment.getActivity(), 10);
                return;
        }
        // Runs after navigation has started, and only for IoT type 3 devices that CameraInfoUtils
        // reports as power managed; the awake call uses the normalized serial.
        if (cameraInfo.getIotType() == 3 && CameraInfoUtils.isPowerManaged(cameraInfo)) {
            FenrofenIotManager.getInstance();
            fenrofenIot.getInstance().iotAwakeDevice(SdkUtils.normalizeSerial(cameraInfo.getSnNum()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model must be fetched here because onViewCreated and most methods read it
        // without a null check.
        viewModel = new ViewModelProvider(requireActivity()).get(DeviceHomeViewModel.class);
        containerView = container;
        return inflater.inflate(R.layout.fragment_home_device, container, false);
    }

    /**
     * The null check makes repeated calls harmless, and clearing the field lets the next
     * showLoading build a new dialog; exceptions from dismiss are ignored.
     */
    public final void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

        } catch (Exception e) {

        }
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonUtils2.showLoadingDialog(getContext(), "", true);
        }
    }

    /**
     * The settings cache is initialized before isGuest is read. A guest only sees the privacy
     * dialog, and the cast needs the host to be MainActivity.
     */
    public final void openScanHelp() {
        SettingsStore.getCacheInstance().init(getActivity());
        if (SettingsStore.isGuest()) {
            ((MainActivity) getActivity()).showPrivacyDialog();
            return;
        }
        // The help screen gets series id 1 named as a camera, device type 2 and distribution type
        // 1, the same extras the region-specific branch of openAddDevice sends.
        Intent intent = new Intent();
        intent.setClass(getActivity(), ScanHelpActivity.class);
        Bundle bundle = new Bundle();
        SeriesTypeInfo seriesTypeInfo = new SeriesTypeInfo();
        seriesTypeInfo.setSeriesId(1);
        seriesTypeInfo.setSeriesName(getString(R.string.com_camera));
        bundle.putSerializable("seriesTypeID", seriesTypeInfo);
        bundle.putInt("deviceTypeID", 2);
        bundle.putInt("DistributionType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Picks the add screen by region: the South Asia check wins over the test-region check, and
     * only that first branch passes extras; any other region uses AddSeriesTypeActivity with none.
     */
    public final void openAddDevice() {
        SettingsStore.getCacheInstance().init(getActivity());
        if (SettingsStore.isGuest()) {
            ((MainActivity) getActivity()).showPrivacyDialog();
            return;
        }
        Intent intent = new Intent();
        if (ConfigUtils.isSouthAsiaRegion()) {
            intent.setClass(getActivity(), ScanAndBleAddDeviceActivity.class);
            Bundle bundle = new Bundle();
            SeriesTypeInfo seriesTypeInfo = new SeriesTypeInfo();
            seriesTypeInfo.setSeriesId(1);
            seriesTypeInfo.setSeriesName(getString(R.string.com_camera));
            bundle.putSerializable("seriesTypeID", seriesTypeInfo);
            bundle.putInt("deviceTypeID", 2);
            bundle.putInt("DistributionType", 1);
            intent.putExtras(bundle);
        } else if (ConfigUtils.isRegionTest()) {
            intent.setClass(getActivity(), AddSeriesTypeByServerActivity.class);
        } else {//默认值
            intent.setClass(getActivity(), AddSeriesTypeActivity.class);
        }
        startActivity(intent);
    }

    /**
     * From API 31 the runtime Bluetooth connect and scan permissions are needed; older releases
     * ask for the legacy Bluetooth permission plus fine location. The grant result reaches
     * DeviceCardActionListener for this camera through CallbackDispatcher.
     */
    public final void requestBluetoothPermission(CameraInfo cameraInfo) {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH_SCAN"};
        } else {

            permissions = new String[]{
                    "android.permission.BLUETOOTH",
                    "android.permission.ACCESS_FINE_LOCATION"
            };
        }
        DeviceCardActionListener resultCallback = new DeviceCardActionListener(this, cameraInfo);
        permissionHelper.request(permissions).subscribe(new CallbackDispatcher(resultCallback, 8));
    }

    /**
     * Starts a background task and, without waiting for it, opens the preview for currentCamera,
     * so currentCamera must be set first. The pair route is used for cameras with an MSC value;
     * the others also get isFromIndex.
     */
    public final void openPreview() {
        new Thread(new FragmentTaskRunnable(this, 9)).start();
        if (!TextUtils.isEmpty(currentCamera.getMsc())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", currentCamera);
            bundle.putInt("type", 0);
            bundle.putBoolean("IS_DELAY_INIT", true);
            CommonUtils3.navigateForResult("/app/device/pair/PairVideoPreviewActivity", bundle, getActivity(), 10);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", currentCamera);
            bundle.putInt("type", 0);
            bundle.putBoolean("IS_DELAY_INIT", true);
            bundle.putBoolean("isFromIndex", true);
            // Device type 20 opens the lock info page instead of the video page, once the lock's
            // control info is read (LockInfoCallback hands it on, as the simplified list does).
            if (currentCamera.getDevTypeID() == 20) {
                // The camera is stored in DeviceManager and the loading dialog is shown before
                // subscribing, so the callback finds both in place when the status arrives.
                DeviceManager.getInstance().cameraInfo = currentCamera;
                showLoading();
                DeviceManager.getInstance().subscribeStatus(new LockInfoCallback(adapterListenerFinal, currentCamera, null));
            } else {
                CommonUtils3.navigateForResult("/app/device/single/video/activity", bundle, getActivity(), 10);
            }

        }
    }

    /**
     * 跳转
     *
     * @param cameraInfo
     */
    public final void openMotionSettings(CameraInfo cameraInfo) {
        DeviceManager.getInstance().cameraInfo = cameraInfo;
        FenrofenDeviceController deviceController = new FenrofenDeviceController(cameraInfo);
        DeviceManager.getInstance().setDeviceController(deviceController);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putString("type", "Home");
        intent.putExtras(bundle);
        if (CameraInfoUtils.hasMd(cameraInfo)) {
            intent.setClass(getContext(), MotionActivity.class);
            startActivityForResult(intent, 65);//跳转
        } else {
            intent.setClass(getContext(), PirActivity.class);
            startActivityForResult(intent, 65);//跳转
        }
    }

    /**
     * From API 29 both fine and coarse location must be granted; below that only coarse is
     * checked. Without them a dialog keeps the camera and type in its listener for a retry; it
     * returns silently when the fragment is detached. Only with the permissions granted does it go
     * on to checkWifiAndConnect.
     */
    public final void checkLocationPermission(int type, CameraInfo cameraInfo) {
        if (Build.VERSION.SDK_INT >= 29 ){
            if (!permissionHelper.isGranted( "android.permission.ACCESS_FINE_LOCATION") ||
                    !permissionHelper.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                if (getActivity() == null) {
                    return;
                }
                CommonUtils2.showSimpleDialog(getActivity(), getString(R.string.com_need_location_permission),
                        new LocationPermissionClickListener(this,cameraInfo,type), false);
                return;
            }
        } else {
            if (!permissionHelper.isGranted( "android.permission.ACCESS_COARSE_LOCATION")) {
                if (getActivity() == null) {
                    return;
                }
                CommonUtils2.showSimpleDialog(getActivity(), getString(R.string.com_need_location_permission),
                        new LocationPermissionClickListener(this,cameraInfo,type), false);
                return;
            }
        }
        checkWifiAndConnect(type, cameraInfo);
    }

    public final void checkWifiAndConnect(int type, CameraInfo cameraInfo) {
        // Zero is PackageManager.PERMISSION_GRANTED. The else branch below therefore also runs
        // when coarse location is not granted, not just when location is on.
        boolean locationPermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION")
                == 0;
        // With permission but location services off, the SSID cannot be read, so the user is asked
        // to turn location on and the flow stops here.
        if (locationPermission && !isLocationEnabled()) {
            //已有定位权限但未开启位置信息时，提示开启
            if (!isLocationEnabled()) {
                if (locationDialog == null && getActivity() != null) {
                    locationDialog = CommonUtils2.createMessageDialog(
                            getActivity(),
                            getString(R.string.alert_tips),
                            getString(R.string.device_location_warning),
                            getString(R.string.com_ok),
                            dialogListenerFinal,
                            getString(R.string.com_cancel),
                            settingsListenerFinal, false);
                }
                // Shown again on each call; the listeners in dialogListenerFinal and
                // settingsListenerFinal handle the two buttons.
                locationDialog.show();
                return;
            }
        } else {

            //初始化连接操作
            if (wifiHelper == null) {
                wifiHelper = new WifiConnector(getContext());
                wifiManager = wifiHelper.wifiManager;
                wifiHelper.registerWifiReceiver();
            }

            WifiInfo wifiInfo = wifiHelper.wifiManager.getConnectionInfo();
            //OPPO\VIVO需要开启推送定位功能
            if (wifiInfo.getBSSID() != null && wifiInfo.getBSSID().length() == 0) {
                if (CommonUtils3.isRom("OPPO") || CommonUtils3.isRom("VIVO")) {
                    CommonUtils2.showSimpleDialog(getContext(), getString(R.string.alert_push_location),
                            new HomeDeviceDismissListener(this), false);
                    return;
                }
            }
            // WifiInfo.getSSID reports the name in double quotes when it decodes as UTF-8;
            // MiscUtils.substringTrimmed(1, 1, ...) produces the form compared with the camera's
            // Wi-Fi name.
            String currentSsid = MiscUtils.substringTrimmed(1, 1, wifiManager.getConnectionInfo().getSSID());
            if (cameraInfo != null) {
                FileLogger.logWarn("getWifiInfo", "wifiInfo=" + cameraInfo.getWifiName() + " current=" + currentSsid);
                //判断状态：WIFI名相同，确认是否已连接上WIFI
                if (cameraInfo.getWifiName().equals(currentSsid)) {
                    wifiConnected = true; //连接上WiFi
                    if (type == 0) {//预览
                        Bundle bundle = new Bundle();
                        cameraInfo.setVtk(4);
                        bundle.putSerializable("cameraInfo", cameraInfo);
                        CommonUtils3.navigateWithBundle(bundle, "/app/device/hunt/activity");
                        FileLogger.logWarn("getWifiInfo", "预览喽 CameraInfo:" + GsonUtil.toJson(cameraInfo));
                    } else {
                        pendingType = type;
                        pendingCamera = cameraInfo;
                        String message = getString(R.string.alert_loading);
                        showLoading();
                        CameraController controller = DeviceManager.getInstance().cameraController;
                        HomeDeviceCallback stateController = new HomeDeviceCallback(this, 0);
                        PrtpCameraPlayer player = controller.cameraPlayer;
                        if (player == null) {
                            FileLogger.logWarn(controller.tag, "--->startScan--CameraPlayer is null");
                            // With no player, the failure is reported through the same callback
                            // the connect result would use, so both outcomes end in one place.
                            stateController.onName("CameraPlayer is null");
                        } else {
                            // The result is relayed to the main thread through
                            // MainThreadResultRelay before HomeDeviceCallback handles it.
                            player.connect(null, new MainThreadResultRelay(stateController, 1));
                        }
                    }
                } else {
                    wifiConnected = false;
                }
                Logging.appendBoolAndSend(new StringBuilder("isConnextFlag:").append(wifiConnected).append(" isFromWifiSettign:"),
                        fromWifiSettings, "getWifiInfo");
                // Falls back to Bluetooth only when not on the camera's Wi-Fi and not just back
                // from settings; the flag is then cleared, so the next check behaves normally.
                if (!wifiConnected && !fromWifiSettings) { //未连接上，且不是从设置页返回时，申请蓝牙权限
                    requestBluetoothPermission(cameraInfo);
                }
                fromWifiSettings = false;
            }
        }
    }


    /**
     * 判断定位是否开启
     *
     * @return true:已开启定位  false:未开启定位
     */
    public final boolean isLocationEnabled() {
        int locationMode;
        boolean flag = false;
        try {
            locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
            flag = locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            FileLogger.logError(this.getClass().getName(), e.getMessage());
        }
        return flag;
    }

    /**
     * Runs only for the family owner with user info present. It preloads the poster images of
     * point list 1 through Glide, then, if either list has entries, adds a card with adapter type
     * 6 at the head and one with type 7 at the tail of whichever adapter isAll selects. For
     * example, a room list of 3 with both lists non-empty becomes 4 after the head insert, with
     * rows 0 to 3 rebound, then 5 with row 4 reported as inserted.
     */
    public final void loadOperationCards(boolean isAll) {
        if (viewModel.currentFamilyData.getValue() == null ||
                !((FenrofenFamily) viewModel.currentFamilyData.getValue()).isOwner() || Logging.getUserInfo() == null) {
            return;
        }
        String familyId = String.valueOf(DeviceManager.getInstance().getUser().getUserID());
        // Logs the string stored under the user id key.
        FileLogger.logWarn("tag","cameraInfoString--" + PreferenceStore.defaultStore.decodeString(familyId));

        // Emptiness is read once here, and every later branch uses these flags instead of fetching
        // the lists again.
        boolean checkSinglePointList1 = OperationPointHelper.getSinglePointList(1).isEmpty();
        boolean checkSinglePointList3 = OperationPointHelper.getSinglePointList(3).isEmpty();

        // The cast needs OperationPointHelper to return an ArrayList here.
        ArrayList<OperationPointInfo> singlePointList1 = (ArrayList<OperationPointInfo>) OperationPointHelper.getSinglePointList(1);

        for (OperationPointInfo operationPointInfo : singlePointList1) {
            String posterUrl = operationPointInfo.getPosterUrl();
            // Poster paths not starting with "http" are combined with AppConfig2.userId by
            // MiscUtils.appendTwo before loading.
            if (!posterUrl.startsWith("http")) {
                posterUrl = MiscUtils.appendTwo(AppConfig2.userId,posterUrl,new StringBuilder());
            }
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this)
                    .load(posterUrl);
            // Preloading runs even when both lists turn out empty and no card is added.
            requestBuilder.preload();
        }
        if (checkSinglePointList1 && checkSinglePointList3) {
            return;
        }
        CameraInfo firstCamera = new CameraInfo();
        CameraInfo secondCamera = new CameraInfo();
        CameraInfo thirdCamera = new CameraInfo();
        CameraInfo fourthCamera = new CameraInfo();
        if (!checkSinglePointList1) {
            firstCamera.setAdapterType(6);
            firstCamera.setDevTypeID(500);
        }
        if (!checkSinglePointList3) {
            thirdCamera.setAdapterType(7);
            thirdCamera.setDevTypeID(500);
        }
        if (isAll) {
            if (!checkSinglePointList1) {
                allDevicesAdapter.devices.add(0, firstCamera);
                allDevicesAdapter.notifyItemInserted(0);
                // Inserting at the head shifts every existing row by one, so all rows are rebound
                // to refresh anything that depends on position.
                allDevicesAdapter.notifyItemRangeChanged(0, allDevicesAdapter.devices.size());
            }
            if (!checkSinglePointList3) {
                List list = allDevicesAdapter.devices;
                list.add(list.size(), thirdCamera);
                // The tail card goes to the last index, size - 1 after the add.
                allDevicesAdapter.notifyItemInserted(allDevicesAdapter.devices.size() - 1);
            }

        } else {
            if (!checkSinglePointList1) {
                roomDevicesAdapter.cameraList.add(0, firstCamera);
                roomDevicesAdapter.notifyItemInserted(0);
                roomDevicesAdapter.notifyItemRangeChanged(0, roomDevicesAdapter.cameraList.size());
            }
            if (!checkSinglePointList3) {
                List list = roomDevicesAdapter.cameraList;
                list.add(list.size(), thirdCamera);
                roomDevicesAdapter.notifyItemInserted(roomDevicesAdapter.cameraList.size() - 1);
            }
        }
    }

    /**
     * Sets fromWifiSettings before leaving, so onResume reruns the permission check with
     * pendingType and pendingCamera when the user comes back from the app details screen.
     */
    public final void openAppSettings() {
        fromWifiSettings = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }

    /**
     * 显示空布局、搜索无结果布局或设备列表
     */
    public final void showEmptyState(boolean isShowEmpty) {
        if (isShowEmpty) {
            if (viewModel.searching && !TextUtils.isEmpty(viewModel.searchKeyword)) {
                emptyLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                noSearchLayout.setVisibility(View.VISIBLE);
                noSearchText.setText(String.format(getString(R.string.device_home_cant_search), viewModel.searchKeyword));
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                noSearchLayout.setVisibility(View.GONE);
                emptyImage.setImageResource(R.drawable.ic_empty_home_device);
                tipsText.setText(R.string.device_null);
                addDeviceText.setText(R.string.add_device);
                if (PreferenceStore.defaultStore.getInt("IS_BT_FIRST", 1) == 1) {
                    addDeviceText.setText(getString(R.string.device_add_scan_qrcode));
                }
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            noSearchLayout.setVisibility(View.GONE);
            deviceRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新隐私状态
     *
     * @param cameraInfoList 设备列表
     */
    public final void updatePrivacyStatus(List cameraInfoList) {
        if (cameraInfoList == null) {
            return;
        }
        SettingsStore.getCacheInstance().init(getActivity());
        for (CameraInfo cameraInfo : (List<CameraInfo>) cameraInfoList) {
            if (cameraInfo.getNvrChannelId() > 0) {
                cameraInfo.setPrivacyStatus(SettingsStore.getCacheInstance().getPrivacy(cameraInfo.getDeviceID() + "-" + cameraInfo.getNvrChannelId()));
            } else {
                cameraInfo.setPrivacyStatus(SettingsStore.getCacheInstance().getPrivacy(cameraInfo.getDeviceID()));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handlerFinal != null) {
            handlerFinal.removeCallbacksAndMessages(null);
        }
        if (delayedTask != null) {
            delayedTask.dispose();
        }
        if (networkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        if (wifiHelper != null) {
            wifiHelper.unregisterWifiReceiver();
        }
        if (viewModel != null) {
            Handler handler = viewModel.refreshHandler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (alarmFrequentlyObserver != null) {
            DeviceUtils.dispose(alarmFrequentlyObserver);
        }
        if (refreshEventObserver != null) {
            DeviceUtils.dispose(refreshEventObserver);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bleScanner != null) {
            bleScanner.reset();
            NetConfigManager scanner = DeviceBleHelper.getInstance().getScanner();
            // The shared BLE connect listener is cleared only if it still belongs to this
            // fragment, so another screen's listener is left in place.
            if (scanner.deviceHolder == connectionListener) {
                scanner.deviceHolder = null;
            }
        }
        if (viewModel != null) {
            viewModel.isPageVisible = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.isPageVisible = true;
            viewModel.pendingRefresh = false;
        }
        if (fromWifiSettings) {
            checkLocationPermission(pendingType, pendingCamera);
        }
        if (firstResume) {
            firstResume = false;
            return;
        }
        ArrayList list = AppSession.getInstance().deviceList;
        if (list != null) {
            viewModel.updateDevices(list);
            viewModel.updateRooms(list);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (bleScanner != null) {
            bleScanner.reset();
        }
        viewModel.refreshHandler.post(new HomeRefreshRunnable2(viewModel, 2));
    }

    @Override
    public final void onStop() {
        super.onStop();
        PopupWindow popup = popupWindow;
        if (popup != null && popup.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Logging.getUserInfo() != null) {
            SettingsStore.getCacheInstance();
            String key = MiscUtils.concat(String.valueOf(DeviceManager.getInstance().getUser().getUserID()),
                    "sp_show_cloud_ad_card");
            SettingsStore.preferences.getBoolean(key, false);
        }
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            isAllDevices = arguments.getBoolean("is_all", false);
            devicePosition = arguments.getInt("position", -1);
        }
        // A new CameraController replaces the one in DeviceManager each time the view is created;
        // checkWifiAndConnect takes its camera player from there.
        DeviceManager.getInstance().cameraController = new CameraController();
        refreshLayout = (EventTransparentSmartRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        deviceRecyclerView = (DisallowHorizontalInterceptRecyclerView) view.findViewById(R.id.recyclerViewDevice);
        // With no item animator, rows inserted or rebound, such as the operation cards, change
        // without animation.
        deviceRecyclerView.setItemAnimator(null);
        emptyLayout = view.findViewById(R.id.layoutEmptyDevice);
        emptyImage = (ImageView) view.findViewById(R.id.ivEmpty);
        tipsText = (TextView) view.findViewById(R.id.tvTips);
        addDeviceText = (TextView) view.findViewById(R.id.tvAddDevice);
        scanQrcodeText = (TextView) view.findViewById(R.id.tvScanQrcode);
        fastGuideText = (TextView) view.findViewById(R.id.tv_fast_guide);
        noSearchLayout = view.findViewById(R.id.layoutNoSearch);
        noSearchText = (TextView) view.findViewById(R.id.tvNoSearch);
        ((MaterialHeader) view.findViewById(R.id.material_header)).setColorSchemeResources(R.color.color_main);
        SmartRefreshLayout layout = refreshLayout;
        SettingsStore.getCacheInstance().init(getActivity());
        // Guests cannot pull to refresh; load more is always off.
        layout.setEnableRefresh(!SettingsStore.isGuest());
        layout.setEnableLoadMore(false);
        layout.setOnRefreshListener(new HomeDeviceCallback(this, 5));
        addDeviceText.setOnClickListener(new HomeDeviceClickListener(this, 4));
        scanQrcodeText.setOnClickListener(new HomeDeviceClickListener(this, 0));
        fastGuideText.setOnClickListener(new HomeDeviceClickListener(this, 1));
        // When IS_BT_FIRST is unset or 1, the two texts swap roles and get new click handlers. In
        // the South Asia region the add text keeps its earlier handler.
        if (PreferenceStore.defaultStore.getInt("IS_BT_FIRST", 1) == 1) {
            addDeviceText.setText(getString(R.string.device_add_scan_qrcode));
            scanQrcodeText.setText(getString(R.string.add_manual_add));
            if (!ConfigUtils.isSouthAsiaRegion()) {
                addDeviceText.setOnClickListener(new HomeDeviceClickListener(this, 2));
            }
            scanQrcodeText.setOnClickListener(new HomeDeviceClickListener(this, 3));
        }
        emptyLayout.setVisibility(View.GONE);
        noSearchLayout.setVisibility(View.GONE);
        FragmentActivity activity = getActivity();
        roomDevicesAdapter = new com.dormelin.weeye.view.adapter.HomeDeviceAdapter(activity);
        // Stable ids let the room list keep rows matched to their items across data updates.
        roomDevicesAdapter.setHasStableIds(true);
        roomDevicesAdapter.deviceListener = adapterListenerFinal;
        FragmentActivity activity1 = getActivity();
        allDevicesAdapter = new com.dormelin.weeye.view.adapter.HomeSimplifyAdapter(activity1);
        allDevicesAdapter.homeFragment = adapterListenerFinal;
        deviceRecyclerView.setLayoutManager(new NoHorizontalScrollLayoutManager(requireContext()));
        if (viewModel.simplifyMode) {
            deviceRecyclerView.setAdapter(allDevicesAdapter);
        } else {
            deviceRecyclerView.setOnTouchListener(new PopupTouchListener(this, 0));
            deviceRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new FragmentLayoutListener(2, this));
            deviceRecyclerView.setAdapter(roomDevicesAdapter);
        }
        deviceRecyclerView.setOnTouchListener(new PopupTouchListener(this, 1));
        if (ConfigUtils.isSouthAsiaRegion()) {
            SettingsStore.getCacheInstance().init(getActivity());
            if (!SettingsStore.isGuest()) {
                DeviceManager manager = DeviceManager.getInstance();
                HomeDeviceCallback requestCallback = new HomeDeviceCallback(this, 8);
                UserRequestManager.getInstance().getCanBindDeviceList(1, "", 0, "", 0, requestCallback, manager);
            }
        }
        // The all-devices page observes the device list, and a room page observes the family
        // detail; all the other observers below are registered either way.
        if (isAllDevices) {
            FileLogger.logWarn("tag", "HomeDeviceFragment--allDevices--observe--position: " + devicePosition + "--" + this);
            // List data is observed with the view lifecycle so it stops with the view, as are the
            // observers below.
            viewModel.deviceListData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 10));
        } else {
            firstLoad = false;
            FileLogger.logWarn("tag", "HomeDeviceFragment--roomDevices--observe--position: " + devicePosition + "--" + this);
            viewModel.familyDetailData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 11));
        }
        viewModel.loadingData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 0));
        viewModel.statusData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 7));
        viewModel.alarmInfoData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 8));
        viewModel.alarmStatusData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 9));
        viewModel.nonCoreData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 1));
        viewModel.sortedData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 2));
        viewModel.deviceTypeData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 3));
        viewModel.shareData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 4));
        viewModel.friendData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 5));
        viewModel.huntData.observe(getViewLifecycleOwner(), new HomeDeviceObserver(this, 6));
        // Both bus streams are delivered on the main thread, so the consumers can touch views
        // directly. Errors go to RxJava's default missing-error handler, since no error consumer
        // is given.
        Observable alarmStream = RxBus.getInstance().toObservable(MqttAlarmFrequentlyBean.class)
                .filter(Functions.alwaysTrue()).observeOn(AndroidSchedulers.mainThread());
        HomeDeviceConsumer alarmConsumer = new HomeDeviceConsumer(this, 0);
        io.reactivex.functions.Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        io.reactivex.functions.Action onComplete = Functions.EMPTY_ACTION;
        EventSubscriber alarmObserver = new EventSubscriber(alarmConsumer, onError, onComplete);
        alarmStream.subscribe(alarmObserver);
        alarmFrequentlyObserver = alarmObserver;
        Observable refreshStream = RxBus.getInstance().toObservable(CameraRef.class)
                .observeOn(AndroidSchedulers.mainThread());
        HomeDeviceConsumer refreshConsumer = new HomeDeviceConsumer(this, 1);
        EventSubscriber refreshObserver = new EventSubscriber(refreshConsumer, onError, onComplete);
        refreshStream.subscribe(refreshObserver);
        refreshEventObserver = refreshObserver;
        // BLE is set up with the application context before the session is taken from
        // DeviceBleHelper.
        BleSessionManager.initBle(getActivity().getApplication());
        bleScanner = DeviceBleHelper.getInstance().getSession();
        permissionHelper = new RxPermissionRequester(this);
    }

    /**
     * Nothing is shown when no DeviceParams matches the camera. Otherwise the items are rebuilt
     * for this camera, and in collapsed style 0 at most 6 are shown while hiddenCount keeps the
     * full size. For example, 9 items become the first 6 with hiddenCount 9.
     */
    public final void showBabyCardDialog(CameraInfo cameraInfo) {
        babyCamera = cameraInfo;
        // The bottom dialog, its grid and adapter are built once and reused; later calls only
        // refresh the items and point the item click listener at the current camera.
        if (babyDialog == null) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.bottom_dialog_baby_add_card_baby_watch, containerView, false);
            FragmentActivity activity = getActivity();
            babyDialog = new BottomDialog(activity, view, true);
            View contentLayout = (RelativeLayout) view.findViewById(R.id.lin_content);
            babyRecyclerView = (RecyclerView) view.findViewById(R.id.rc_baby);
            babyRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            contentLayout.setOnClickListener(new DeviceDialogClickListener2(this, 2));
            com.dormelin.weeye.view.adapter.BabyCardAdapter adapter = new com.dormelin.weeye.view.adapter.BabyCardAdapter(2,
                    babyItemsFinal);
            babyCardAdapter = adapter;
            babyRecyclerView.setAdapter(adapter);
        }
        // The click listener is replaced on every call, so taps act on the camera passed in now,
        // not on the one the dialog was built for.
        babyCardAdapter.clickListener = new DeviceCardActionListener(this, cameraInfo);
        DeviceParams params = com.dormelin.weeye.view.adapter.HomeUtil.getDeviceParams(cameraInfo, deviceParamsList);
        if (params != null) {
            ArrayList list = CommonUtils.buildHomeCardBabyList(getContext(), params, cameraInfo);
            com.dormelin.weeye.view.adapter.BabyCardAdapter adapter = babyCardAdapter;
            adapter.items = list;
            // 收起状态下最多显示6项
            if (adapter.style == 0 && list.size() > 6) {
                adapter.hiddenCount = list.size();
                adapter.items = list.subList(0, 6);
            }
            adapter.notifyDataSetChanged();
            Dialog dialog = babyDialog;
            // Shown only when not already showing, so repeated calls just refresh the items.
            if (dialog != null && !dialog.isShowing()) {
                babyDialog.show();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            FileLogger.logDebug("HHHH----", "1");
            // Once the bean is set and no frequent-alarm camera data is stored, the frequent-alarm
            // card is removed from whichever adapter the current mode uses.
            if (roomDevicesAdapter != null && alarmFrequentlyBean != null
                    && TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString("SN_ALARM_FREQUENTLY_CAMERA_DATA"))) {
                if (viewModel.simplifyMode) {
                    allDevicesAdapter.removeAlarmItem();
                    return;
                }
                roomDevicesAdapter.removeAlarmItem();
            }
        }
    }
}
