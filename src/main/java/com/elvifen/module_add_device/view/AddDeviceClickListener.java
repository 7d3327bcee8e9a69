/*
 * Sends a click on one of several add-device screens to that screen's next step. The host activity
 * and caseIndex are fixed at construction, and onClick casts the activity to the screen type that
 * the index implies before starting the next activity or dialog. Cases 0 to 4 each forward to one
 * follow-up screen. Case 5 picks among four flows from the selected type and the screen's
 * Bluetooth device. Any other index shows the cancel-connect dialog of the WiFi screen. If the
 * index and the activity type don't match, the click fails with a ClassCastException.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.HashMap;

import app.core.BleDeviceParser;

import app.core.DistributionTypeResolver;

public final class AddDeviceClickListener implements View.OnClickListener {
  /**
   * Chooses the branch in onClick. It must match the runtime type of activity, because each branch
   * casts without checking.
   */
  public final int caseIndex;
  public final BaseActivity activity;

  public AddDeviceClickListener(BaseActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int caseIndex = this.caseIndex;
    BaseActivity activity = this.activity;
    switch (caseIndex) {
      case 0:
        AddSeriesTypeActivity seriesActivity = (AddSeriesTypeActivity) activity;
        HashMap typeMap = AddSeriesTypeActivity.typeRank;
        // Uses the screen's own extras when there are any and an empty Bundle otherwise, so
        // ScanHelpActivity never gets a null bundle.
        Bundle bundle = seriesActivity.getIntent().getExtras() != null ? seriesActivity.getIntent().getExtras() : new Bundle();
        seriesActivity.startActivityWithBundle(ScanHelpActivity.class, bundle);
        return;
      case 1:
        AddSeriesTypeByServerActivity bytypeActivity = (AddSeriesTypeByServerActivity) activity;
        int i2 = AddSeriesTypeByServerActivity.DEFAULT_RESULT_CODE;
        bytypeActivity.getClass();
        Intent intent = new Intent();
        intent.setClass(bytypeActivity, InputSnActivity.class);
        Bundle bundle2 = new Bundle();
        // Serial-number entry starts with a fixed camera series: series id 1 named by the
        // com_camera string, device type 2 and distribution type 1.
        SeriesTypeInfo seriesTypeInfo = new SeriesTypeInfo();
        seriesTypeInfo.setSeriesId(1);
        seriesTypeInfo.setSeriesName(bytypeActivity.getString(R.string.com_camera));
        bundle2.putSerializable("seriesTypeID", seriesTypeInfo);
        bundle2.putInt("deviceTypeID", 2);
        bundle2.putInt("DistributionType", 1);
        intent.putExtras(bundle2);
        bytypeActivity.startActivity(intent);
        return;
      case 2:
        ApConnectActivity connectActivity = (ApConnectActivity) activity;
        int i3 = ApConnectActivity.DEFAULT_FLAG;
        connectActivity.getClass();
        connectActivity.startActivity(new Intent(connectActivity, AddDeviceBaseActivity.class));
        return;
      case 3:
        ChimeApConnectActivity chimeActivity = (ChimeApConnectActivity) activity;
        int i4 = ChimeApConnectActivity.REQUEST_WIFI_SETTINGS;
        chimeActivity.getClass();
        chimeActivity.startActivity(new Intent(chimeActivity, AddDeviceBaseActivity.class));
        return;
      case 4:
        ConnectDeviceActivity connectDeviceActivity = (ConnectDeviceActivity) activity;
        int i5 = ConnectDeviceActivity.DEFAULT_TYPE;
        connectDeviceActivity.getClass();
        Intent intent2 = new Intent(connectDeviceActivity, ScanAddDesActivity.class);
        // Passes the connect screen's stored extras unchanged to the scan description screen.
        intent2.putExtras(connectDeviceActivity.extras);
        connectDeviceActivity.startActivity(intent2);
        return;
      case 5:
        SelectAddToBaseActivity baseActivity = (SelectAddToBaseActivity) activity;
        Integer num = baseActivity.selectedType;
        // A selected type of 2 skips all Bluetooth handling and opens the power-on screen with the
        // pending bundle; a null selection takes the Bluetooth path.
        if (num == null || num.intValue() != 2) {
          // When the parsed Bluetooth device type is 16, the Bluetooth search screen opens with a
          // scan-code status built from the serial number.
          if (BleDeviceParser.parseDeviceType(baseActivity.bleDevice) == 16) {
            Bundle bundle3 = new Bundle();
            FenrofenBleDevice fenrofenBleDevice = baseActivity.bleDevice;
            String str;
            // A missing device or missing serial becomes an empty string, so the status object
            // never holds a null serial.
            if (fenrofenBleDevice == null || (str = fenrofenBleDevice.getSn()) == null) {
              str = "";
            }
            // Only the serial, the -1 and the type 16 carry values here; every other text field is
            // empty.
            GetScanCodeDeviceStatus getScanCodeDeviceStatus = new GetScanCodeDeviceStatus(str, "", "", "", "", "", -1, 16, "");
            bundle3.putInt("deviceTypeID", 16);
            bundle3.putInt("SCAN_CODE", 1);
            bundle3.putInt("DistributionType", 6);
            bundle3.putSerializable("SCAN_DEVICE_STATUS", getScanCodeDeviceStatus);
            baseActivity.startActivityWithBundle(BleSearchDeviceActivity.class, bundle3);
          } else {
            FenrofenBleDevice fenrofenBleDevice2 = baseActivity.bleDevice;
            // A mode other than 1, or a null device, leads to the WiFi list screen, and mode 1
            // leads to the router WiFi screen. Both pass distribution type 6 and the device under
            // "data".
            if (fenrofenBleDevice2 == null || fenrofenBleDevice2.getBtWifiMode() != 1) {
              Bundle bundle4 = new Bundle();
              // The raw device type decides the device-type extras, which go into bundle4 before
              // the device and distribution type are added.
              DistributionTypeResolver.putDeviceTypeExtras(BleDeviceParser.parseRawType(baseActivity.bleDevice), bundle4);
              bundle4.putParcelable("data", baseActivity.bleDevice);
              bundle4.putInt("DistributionType", 6);
              baseActivity.startActivityWithBundle(AddDeviceGetWifiListActivity.class, bundle4);
            } else {
              Bundle extras = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(6, "DistributionType");
              extras.putParcelable("data", baseActivity.bleDevice);
              baseActivity.startActivityWithBundle(RouterWiFiActivity.class, extras);
            }
          }
        } else {
          baseActivity.startActivityWithBundle(PowerOnActivity.class, baseActivity.pendingBundle);
        }
        return;
      default:
        SmartWiFiActivity wiFiActivity = (SmartWiFiActivity) activity;
        int i6 = SmartWiFiActivity.DEFAULT_STATE;
        // Every index not handled above is treated as the WiFi screen, so any unexpected index
        // ends up here.
        wiFiActivity.showCancelConnectDialog();
    }
  }
}
