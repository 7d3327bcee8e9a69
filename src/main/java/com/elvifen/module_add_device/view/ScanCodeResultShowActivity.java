/*
 * Shows the result of scanning a device code and decides the next step of adding that device.
 * runAfterLoad binds the views and then calls onBeforeLoad. onBeforeLoad reads the intent extras
 * and, from SCAN_SET_CODE, shows one of three layouts: ready to add (0), already added (1), or
 * failed, which is also reported to the server. In mode 0 it resolves a connection type, starts
 * the location and Bluetooth checks, and may match the device against the product list. The extras
 * bundle is changed along the way and handed to whichever screen handleScanResult or
 * startApDistribution opens.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.lock.LockAddGuideActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.ConnectFailToServerBean;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.sdk.bean.DeviceData;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.TypeNameValue;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.Iterator;
import java.util.Timer;

import app.core.DistributionTypeResolver;
import app.core.ScanCodeUtil;
import app.core.ScreenSize;

import app.callback11.DeviceManager;

import api.config.ApiConfig;

import app.zaldavo.ActionReceiver;

import app.device.FileLogger;
import app.device.PreferenceStore;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.text2.MiscUtils;
import app.ble.BleSessionManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import permissions.GrantChecker;

public class ScanCodeResultShowActivity extends BaseActivity {
  public static final int DEFAULT_MODE = 0;
  /**
   * Intent extras. Flags such as IGNORE_SIM, DistributionType, has_pwd and the matched product's
   * flags are added to this bundle, and it is passed unchanged to every following screen.
   */
  public Bundle extras;
  public boolean bleEnabled;
  public com.google.firebase.messaging.o00Ooo_2 apManager;
  /**
   * Set only in mode 0 from resolveDeviceStatus. checkLocationAndScan acts on 2 by fetching an API
   * token and on 6 by scanning BLE, and does nothing for any other value.
   */
  public int connectType;
  public String scanCodeUuid;
  public LinearLayout tipLayout;
  public LinearLayout bottomLayout;
  public TextView messageText;
  public TextView snText;
  public Timer timer;
  public int deviceTypeId;
  public ImageView sketchImage;
  public com.fenrofen.base.view.widget.MessageDialog locationDialog;
  public TextView typeText;
  public Timer countdownTimer;
  public ProductKinds productKinds;
  public GetScanCodeDeviceStatus deviceStatus;
  /**
   * SCAN_SET_CODE from the intent: 0 shows the add layout, 1 the already-added layout, and any
   * other value the failure layout.
   */
  public int scanSetCode;
  public ActionReceiver bluetoothReceiver;
  public Devices device;
  public LinearLayout statusLayout;
  /**
   * One-shot flag consumed by onResume, which clears it before requesting Bluetooth permissions so
   * the request runs once per setting.
   */
  public boolean pendingPermissionCheck;
  public TextView feedbackText;
  public TextView setupText;
  /**
   * Set by updateDeviceModel once a product is chosen, so onBeforeLoad does not overwrite the
   * label that updateDeviceModel wrote.
   */
  public boolean deviceMatched;
  public FenrofenBleDevice bleDevice;
  public int lastStatus;
  public final Handler handler;
  public int baseType;
  public final DialogDismissClickListener dialogConfig;
  /**
   * Reset to 5 each time onActivityResult starts a countdown timer.
   */
  public int countdownSeconds;
  public final LocationDialogClickListener dialogListener;

  public ScanCodeResultShowActivity() {
    // Final helpers are built here because the final fields cannot be assigned later.
    this.handler = new Handler(new ActivityMessageHandler(this, 11));
    countdownSeconds = 5;
    dialogListener = new LocationDialogClickListener(this, 0);
    dialogConfig = new DialogDismissClickListener(19);
  }

  public static void handleScanResult(
      ScanCodeResultShowActivity activity,
      String str) {
    int i;
    // The password flag is stored before any branch, so every screen opened below receives it.
    activity.extras.putString("has_pwd", str);
    // Device type 11 in mode 2 skips distribution-type resolution and goes straight to
    // ConnectDeviceActivity.
    if (activity.deviceTypeId == 11 && activity.scanSetCode == 2) {
      activity.startActivityWithBundle(ConnectDeviceActivity.class, activity.extras);
    } else if (activity.extras.getInt("SCAN_CODE", 0) == 1 && activity.deviceTypeId != 16) {
      int i2 = activity.scanSetCode;
      // Mode 0 resolves from the scanned UUID alone (-1 as input), mode 2 resolves from the
      // DistributionType already in the extras (default 1), and any other mode uses 1 directly.
      // For example, mode 2 with no DistributionType extra passes 1 and the UUID to
      // resolveDeviceStatus.
      if (i2 == 0) {
        i = ScanCodeUtil.resolveDeviceStatus(-1, activity.scanCodeUuid);
      } else if (i2 != 2) {
        i = 1;
      } else {
        i = ScanCodeUtil.resolveDeviceStatus(activity.extras.getInt("DistributionType", 1), activity.scanCodeUuid);
      }
      activity.extras.putInt("DistributionType", i);
      // This branch returns before finish(), so this screen stays under SelectAddToBaseActivity.
      if (activity.baseType > 0 && CommonUtils2.isChinaUser()) {
        activity.startActivityWithBundle(SelectAddToBaseActivity.class, activity.extras);
        return;
      } else if (DistributionTypeResolver.hasCapability(activity.scanCodeUuid)) {
        activity.startActivityWithBundle(AddCameraWiredSelectTypeActivity.class, activity.extras);
      } else {
        // Type 6 with Bluetooth on and a found BLE device passes that device on as "data";
        // BT-WiFi mode 1 picks a WiFi screen by device type, any other mode goes to the WiFi
        // list.
        if (i == 6 && activity.bleEnabled && activity.bleDevice != null) {
          if (activity.bleDevice.getBtWifiMode() == 1) {
            if (ApiConfig.isSpecialDeviceType(activity.deviceTypeId)) {
              activity.extras.putParcelable("data", activity.bleDevice);
              activity.startActivityWithBundle(SmartWiFiActivity.class, activity.extras);
            } else {
              activity.extras.putParcelable("data", activity.bleDevice);
              activity.startActivityWithBundle(RouterWiFiActivity.class, activity.extras);
            }
          } else {
            activity.extras.putParcelable("data", activity.bleDevice);
            activity.startActivityWithBundle(AddDeviceGetWifiListActivity.class, activity.extras);
          }
        } else if (activity.deviceStatus.getStatus() == 1 && i == 8) {
          activity.startActivityWithBundle(SmartWiFiActivity.class, activity.extras);
        } else if (activity.deviceTypeId == 20) {
          activity.startActivityWithBundle(LockAddGuideActivity.class, activity.extras);
        } else {
          activity.startActivityWithBundle(PowerOnActivity.class, activity.extras);
        }
      }
    }
    // Every route except the base-selection one ends here, so this screen closes after handing
    // off.
    activity.finish();
  }

  public static void startApDistribution(ScanCodeResultShowActivity activity) {
    // The manager is created lazily because onActivityResult or checkLocationAndScan may already
    // have made one.
    if (activity.apManager == null) {
      activity.apManager = new com.google.firebase.messaging.o00Ooo_2(activity);
    }
    if (activity.apManager.OoooOOo())
    {
      FileLogger.logWarn("tag", "--->ap---10----");
      // Distribution type 2 is forced before opening the AP WiFi list with request code 35.
      // onActivityResult treats a RESULT_OK on 35 as the end of adding and finishes.
      activity.extras.putInt("DistributionType", 2);
      activity.startActivityDelayed(NewApWifiListActivity.class, activity.extras, 35);
    }
  }

  @Override
  public final boolean dispatchKeyEvent(
      KeyEvent keyEvent) {
    // Key code 4 is the back key. In mode 2 it is swallowed, so the user can leave only through
    // the left-hand link set up in onBeforeLoad.
    if (keyEvent.getKeyCode() == 4 && this.scanSetCode == 2) {
      return true;
    }
    return super.dispatchKeyEvent(keyEvent);
  }

  @Override
  public final void onBeforeLoad() {
    boolean z;
    // The intent must carry extras and a SCAN_DEVICE_STATUS, because both are dereferenced below
    // before any null test.
    Bundle extras = getIntent().getExtras();
    this.extras = extras;
    this.scanCodeUuid = extras.getString("SCAN_CODE_UUID", "");
    String string = this.extras.getString("SCAN_CODE_RESULT", "");
    this.scanSetCode = this.extras.getInt("SCAN_SET_CODE", 0);
    this.deviceStatus = (GetScanCodeDeviceStatus) this.extras.getSerializable("SCAN_DEVICE_STATUS");
    int resolveDeviceType = DistributionTypeResolver.resolveDeviceType(string);
    Bundle bundle = this.extras;
    // putBandSupport writes into the same bundle, using the device type derived from the raw scan
    // result.
    DistributionTypeResolver.putBandSupport(resolveDeviceType, string, bundle);
    this.extras = bundle;
    this.baseType = bundle.getInt("baseType", 0);
    this.deviceTypeId = this.extras.getInt("deviceTypeID", 2);
    if (!TextUtils.isEmpty(this.deviceStatus.getDeviceTypeName())) {
      CommonUtils3.loadImageWithRound(this.sketchImage, this.deviceStatus.getDeviceTypeName(), R.drawable.ic_default_ipc);
    }
    GetScanCodeDeviceStatus getScanCodeDeviceStatus = this.deviceStatus;
    // A factory SIM flag of exactly "1" sets IGNORE_SIM for later screens; an empty or null flag
    // leaves the extras untouched.
    if (getScanCodeDeviceStatus != null && !CommonUtils.isEmptyOrNullString(getScanCodeDeviceStatus.getUseFactorySimCard()) && this.deviceStatus.getUseFactorySimCard().equals("1")) {
      this.extras.putBoolean("IGNORE_SIM", true);
    }
    int i = this.scanSetCode;
    if (i == 0) {
      this.statusLayout.setVisibility(8);
      this.tipLayout.setVisibility(8);
      this.bottomLayout.setVisibility(0);
      this.feedbackText.setVisibility(8);
      this.setupText.setText(getString(R.string.add_into_config));
      // Connection type 2 needs location access before the AP flow, so the permission check starts
      // right away. Other types do not trigger it here.
      int resolveDeviceStatus = ScanCodeUtil.resolveDeviceStatus(-1, this.scanCodeUuid);
      this.connectType = resolveDeviceStatus;
      if (resolveDeviceStatus == 2) {
        checkLocationPermission();
      }
      if (ConfigUtils.isRegionTest()) {
        // Reuse the cached product list if it was stored within the last day
        if (System.currentTimeMillis() - PreferenceStore.getLong("ADD_DEVICE_TO_SERVER_ALL_DATA_TIME") < 86400000 && !TextUtils.isEmpty(PreferenceStore.defaultStore.decodeString("ADD_DEVICE_TO_SERVER_ALL_DATA", ""))) {
          this.productKinds = CommonUtils.fromJsonSafe(ProductKinds.class, PreferenceStore.defaultStore.decodeString("ADD_DEVICE_TO_SERVER_ALL_DATA", ""));
          updateDeviceModel();
        } else {
          setLoadingVisible(true);
          DeviceManager.getInstance().getMainAddProductList(new ScanResultCallback(this, 1));
        }
      }
    } else if (i != 1) {
      GetScanCodeDeviceStatus getScanCodeDeviceStatus2 = this.deviceStatus;
      if (getScanCodeDeviceStatus2 == null || TextUtils.isEmpty(getScanCodeDeviceStatus2.getSn())) {
        z = false;
      } else {
        z = true;
      }
      // The failure report carries the serial number, or "" when the status has none, code "2000",
      // the current time, the device type (default 2) and the inverted status code 8. It is sent
      // before the failure layout is shown.
      ConnectFailToServerBean connectFailToServerBean = new ConnectFailToServerBean(z ? this.deviceStatus.getSn() : "", "2000", "\u914d\u7f51\u7b49\u5f85\u8d85\u65f6", System.currentTimeMillis(), this.extras.getInt("deviceTypeID", 2), ScanCodeUtil.invertStatusCode(8));
      DeviceManager.getInstance().setAddResult(CommonUtils.toJsonOrNull(connectFailToServerBean), new DeviceSettingCallback(1));
      this.statusLayout.setVisibility(0);
      this.tipLayout.setVisibility(8);
      this.bottomLayout.setVisibility(0);
      this.feedbackText.setVisibility(0);
      // Device type 11 gets a retry label; every other type is offered a different way to add.
      if (this.extras.getInt("deviceTypeID", 2) == 11)
      {
        this.setupText.setText(getString(R.string.alert_retry));
      } else
      {
        this.setupText.setText(getString(R.string.add_fail_change_other));
      }
      // The back icon is hidden and replaced by a text link back to the main page, which pairs
      // with the back key being blocked in mode 2.
      this.tvLeftSet.setVisibility(0);
      this.ivBack.setVisibility(8);
      this.tvLeftSet.setText(getString(R.string.add_back_main_page));
      if (ApiConfig.isSpecialDeviceType(this.extras.getInt("deviceTypeID", 2))) {
        this.feedbackText.setText(getString(R.string.com_help));
      } else
      {
        this.feedbackText.setText(getString(R.string.device_help_offline_feedback));
      }
      this.tvLeftSet.setOnClickListener(new ItemClickHandler(0));
    } else {
      this.statusLayout.setVisibility(8);
      this.tipLayout.setVisibility(0);
      this.bottomLayout.setVisibility(8);
      if (this.deviceStatus.getStatus() == 8) {
        String string2 = getString(R.string.device_already_be_add);
        Object[] objArr = new Object[1];
        // The owner's account, or the nickname when the account is empty, is HTML-encoded so its
        // text cannot be read as markup, then wrapped in a colored font tag and placed into the
        // already-added message.
        objArr[0] = "<font color='" + getResources().getColor(R.color.color_main) + "'>\u200e" + TextUtils.htmlEncode(TextUtils.isEmpty(this.deviceStatus.getUserAccount()) ? this.deviceStatus.getNickName() : this.deviceStatus.getUserAccount()) + "</font>";
        this.messageText.setText(Html.fromHtml(String.format(string2, objArr)));
      }
    }
    // When the cached list has already matched a product, its type label is kept. Otherwise a
    // generic name derived from the scan result is shown.
    if (!this.deviceMatched) {
      this.typeText.setText(DistributionTypeResolver.getDeviceTypeName(this, resolveDeviceType));
    }
    this.snText.setText("S/N: " + this.deviceStatus.getSn());
    this.feedbackText.setOnClickListener(new ScanCodeResultClickListener(this, 0));
    this.setupText.setOnClickListener(new ScanCodeResultClickListener(this, 1));
  }

  @Override
  public final void runAfterLoad() {
    setTitle2(getString(R.string.com_connect_camera));
    this.sketchImage = (ImageView) findViewById(R.id.sdv_sketch);
    this.snText = (TextView) findViewById(R.id.tv_sn);
    this.statusLayout = (LinearLayout) findViewById(R.id.ll_status);
    this.messageText = (TextView) findViewById(R.id.tv_msg);
    this.tipLayout = (LinearLayout) findViewById(R.id.ll_tip);
    this.bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
    this.feedbackText = (TextView) findViewById(R.id.tv_feedback);
    this.setupText = (TextView) findViewById(R.id.tv_set);
    TextView textView1 = (TextView) findViewById(R.id.tv_status);
    this.typeText = (TextView) findViewById(R.id.tv_type);
    // onBeforeLoad runs only after every view is bound, because it sets visibility and text on
    // them.
    onBeforeLoad();
  }

  @Override
  public final void showPermissionDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(getString(R.string.alert_tips));
    builder.setMessage(getString(R.string.alert_guide_grant_permissions));
    builder.setNegativeButton(getString(R.string.com_cancel), new LocationDialogClickListener(this, 1));
    builder.setPositiveButton(getString(R.string.com_ok), new LocationDialogClickListener(this, 2));
    // The dialog cannot be dismissed by back or an outside touch, so one of the two listener
    // actions always runs.
    builder.setCancelable(false);
    builder.show();
  }

  public final void requestBluetoothPermissions() {
    String[] permissions;
    // API 31 and later use the dedicated Bluetooth scan and connect permissions. Earlier versions
    // need BLUETOOTH plus fine location to scan.
    if (Build.VERSION.SDK_INT >= 31) {
      permissions = new String[] {"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
    } else {
      permissions = new String[] {"android.permission.BLUETOOTH", "android.permission.ACCESS_FINE_LOCATION"};
    }
    subscribeAfterPermission(new ScanResultCallback(this, 0), permissions);
  }

  public final void updateDeviceModel() {
    Devices devices;
    // productKinds must be non-null here. Its OSS path is also stored in a static field for use
    // elsewhere.
    ScreenSize.stringSetting = this.productKinds.getOssPath();
    Iterator<TypeNameValue> it = this.productKinds.getProductKind().iterator();
    Devices devices2 = null;
    Devices devices3 = null;
    // Prefer a full-model match, then the first model match, then the first listed device
    while (it.hasNext()) {
      for (DeviceData deviceData : it.next().getDetail()) {
        for (int i=0; i<deviceData.getDevices().size(); i++)
        {
          devices = deviceData.getDevices().get(i);
          if (!TextUtils.isEmpty(devices.getFullModel()) && !TextUtils.isEmpty(this.deviceStatus.getFullModel()) && devices.getFullModel().equals(this.deviceStatus.getFullModel())) {
            devices3 = devices;
          } else if (devices2 == null && !TextUtils.isEmpty(devices.getModel()) && !TextUtils.isEmpty(this.deviceStatus.getModel()) && devices.getModel().equals(this.deviceStatus.getModel())) {
            devices2 = devices;
          }
        }
      }
    }
    if (devices3 != null) {
      this.device = devices3;
    } else if (devices2 != null) {
      this.device = devices2;
    }
    // Falls back to the first device of the first detail of the first kind. An existing device
    // from an earlier call is kept when nothing matches.
    if (this.device == null && this.productKinds != null && this.productKinds.getProductKind() != null && this.productKinds.getProductKind().size() > 0 && this.productKinds.getProductKind().get(0).getDetail() != null && this.productKinds.getProductKind().get(0).getDetail().size() > 0 && this.productKinds.getProductKind().get(0).getDetail().get(0).getDevices() != null && this.productKinds.getProductKind().get(0).getDetail().get(0).getDevices().size() > 0) {
      this.device = this.productKinds.getProductKind().get(0).getDetail().get(0).getDevices().get(0);
    }
    if (this.device != null)
    {
      // The matched product's flags go into the extras, and its JSON is saved so later add-device
      // screens can read the current device.
      this.extras = DistributionTypeResolver.putDeviceFlags(this.device, this.extras);
      PreferenceStore.putString("ADD_DEVICE_TO_SERVER_CURRENT_DEVICE", CommonUtils.toJsonOrNull(this.device));
      this.deviceMatched = true;
      // The picture URL is the OSS path joined with the device's relative URL; the default camera
      // icon is used if loading fails.
      CommonUtils3.loadImageWithRound(this.sketchImage, this.productKinds.getOssPath() + this.device.getDeviceUrl(), R.drawable.ic_default_ipc);
      TextView typeText = this.typeText;
      // The label comes from the scanned status's device type, not the matched product. IDs 1 and
      // 11 show "NVR", and unknown IDs fall back to the plug-in camera label.
      switch (this.deviceStatus.getDevTypeID()) {
        case 1:
        case 11:
          typeText.setText("NVR");
          break;
        case 2:
          typeText.setText(getString(R.string.device_power_plug_camera));
          break;
        case 3:
        case 10:
          typeText.setText(getString(R.string.device_baby_camera));
          break;
        case 4:
          typeText.setText(getString(R.string.com_smart_video_doorbell));
          break;
        case 5:
          typeText.setText(getString(R.string.com_battery_camera));
          break;
        case 6:
          typeText.setText(getString(R.string.device_voice_doorbell));
          break;
        case 7:
          typeText.setText(getString(R.string.add_4g));
          break;
        case 8:
          typeText.setText(getString(R.string.com_flight_camera));
          break;
        case 9:
          typeText.setText(getString(R.string.com_chime_pro));
          break;
        case 12:
        case 13:
          typeText.setText(getString(R.string.com_chime));
          break;
        case 14:
          typeText.setText(getString(R.string.device_type_1_i_receptacle));
          break;
        case 15:
          typeText.setText(getString(R.string.device_photo_bell));
          break;
        default:
          typeText.setText(getString(R.string.device_power_plug_camera));
          break;
      }
    }
  }

  public final void checkLocationPermission() {
    boolean openLocationSetting;
    // From API 29 both fine and coarse location must be granted; earlier versions need only
    // coarse.
    if (Build.VERSION.SDK_INT >= 29) {
      openLocationSetting = GrantChecker.isGranted(this, "android.permission.ACCESS_FINE_LOCATION") && GrantChecker.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION");
    } else {
      openLocationSetting = GrantChecker.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION");
    }
    if (!openLocationSetting) {
      CommonUtils2.showSimpleDialog(this, getString(R.string.com_need_location_permission), new DialogActionClickListener(this, 8), false);
    } else {
      checkLocationAndScan();
    }
  }

  public final boolean isLocationEnabled() {
    boolean z = false;
    try {
      // A location_mode of 0 means location is off. A missing setting is logged and treated as
      // off.
      if (Settings.Secure.getInt(getContentResolver(), "location_mode") != 0) {
        z = true;
      }
    } catch (Settings.SettingNotFoundException e) {
      FileLogger.logError(getClass().getName(), e.getMessage());
    }
    return z;
  }

  public final void checkLocationAndScan() {
    int i = this.connectType;
    if (i == 2) {
      // The AP flow always starts with a new manager and shows loading while the API token is
      // fetched.
      this.apManager = new com.google.firebase.messaging.o00Ooo_2(this);
      setLoadingVisible(true);
      DeviceManager.getInstance().getApiToken(new ScanResultCallback(this, 3));
    } else if (i == 6) {
      // With coarse location granted but location services off, a warning dialog is shown and
      // scanning waits. The dialog is built once and reused on later calls.
      if (AppUtils.createGuestLoginHelper(this).hasPermission("android.permission.ACCESS_COARSE_LOCATION") && !isLocationEnabled()) {
        boolean isLocationEnabled = isLocationEnabled();
        if (!isLocationEnabled) {
          if (this.locationDialog == null) {
            String string = getString(R.string.alert_tips);
            this.locationDialog = CommonUtils2.createMessageDialog(this, string, getString(R.string.device_location_warning), getString(R.string.com_ok), this.dialogListener, getString(R.string.com_cancel), this.dialogConfig, false);
          }
          this.locationDialog.show();
          return;
        } else {
          return;
        }
      }
      if (BleSessionManager.isBluetoothEnabled()) {
        setLoadingVisible(true);
        // The BLE scan stops after 5000 ms, and results are handled by DeviceScanDispatcher.
        DeviceBleHelper.getInstance().getBleScanner().setScanTimeout(5000);
        DeviceBleHelper.getInstance().getBleScanner().startScan(new DeviceScanDispatcher(this, 6));
        return;
      }
      // The Bluetooth state receiver is registered at most once, before the system enable request,
      // so the change of adapter state can be observed.
      if (this.bluetoothReceiver == null) {
        this.bluetoothReceiver = new ActionReceiver(this, 9);
        registerReceiver(this.bluetoothReceiver, MiscUtils.intentFilterForAction("android.bluetooth.adapter.action.STATE_CHANGED"));
      }
      Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
      intent.putExtra("android.intent.extra.PACKAGE_NAME", getPackageName());
      startActivity(intent);
    }
  }

  @Override
  public final void onActivityResult(int i, int i2, Intent intent) {
    super.onActivityResult(i, i2, intent);
    // Request code 35, from startApDistribution, passes RESULT_OK (-1) and its data back to the
    // caller and finishes. Other non-zero codes are ignored.
    if (i != 0) {
      if (i == 35 && i2 == -1) {
        setResult(-1, intent);
        finish();
      }
      return;
    }
    setLoadingVisible(true);
    // Request code 0 starts a fresh countdown: the count resets to 5 and the task runs every 1000
    // ms after a 1000 ms delay.
    this.countdownTimer = new Timer();
    if (this.apManager == null) {
      this.apManager = new com.google.firebase.messaging.o00Ooo_2(this);
    }
    this.countdownSeconds = 5;
    Timer timer = this.countdownTimer;
    DeferredActionTask deferredActionTask = new DeferredActionTask(this, 2);
    timer.schedule(deferredActionTask, 1000L, 1000L);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The layout must be set before runAfterLoad, because it looks up every view by ID.
    setContentView(R.layout.activity_scan_code_result_show);
    ConfigUtils.setDefaultStatusBar(this);
    runAfterLoad();
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (this.pendingPermissionCheck) {
      this.pendingPermissionCheck = false;
      requestBluetoothPermissions();
    }
  }
}
