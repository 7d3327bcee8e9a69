/*
 * Routes a scanned BLE device to the Android screen that continues adding it. startAddDevice
 * parses the device's types and picks exactly one target activity. It fills a Bundle with routing
 * keys, usually the device itself and a GetScanCodeDeviceStatus built from its serial number, and
 * starts that activity from the given context. The checks run in a fixed order, so a device
 * meeting several conditions goes to the earliest matching branch.
 */
package app.encoding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvifen.module_add_device.view.AddCameraWiredSelectTypeActivity;
import com.elvifen.module_add_device.view.AddDeviceGetWifiListActivity;
import com.elvifen.module_add_device.view.BleSearchDeviceActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.SelectAddToBaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import api.config.ApiConfig;
import app.core.BleDeviceParser;
import app.core.DistributionTypeResolver;

import app.util.CommonUtils2;

public abstract class DeviceOpener {
    public static void startAddDevice(FenrofenBleDevice bleDevice, Context context) {
        // type is compared only in the 27/19 branch. The later branches call parseRawType again
        // for their extras.
        int type = BleDeviceParser.parseRawType(bleDevice);
        // The base-station screen is used only when the device has the extended flag and
        // CommonUtils2.hasBaseStation() is true. Otherwise the device type decides.
        if (!BleDeviceParser.hasExtendedFlag(bleDevice) || !CommonUtils2.hasBaseStation()) {
            // Device type 16 is tested before isSpecialDeviceType and the raw-type test, so a
            // type-16 device never reaches them. Unlike the later branches, this bundle carries no
            // "data" parcelable.
            if (BleDeviceParser.parseDeviceType(bleDevice) == 16) {
                Bundle bundle = new Bundle();
                // The eighth status argument depends on the branch. It is 16 here, 7 for special
                // types, and 2 for raw types 27 and 19. In the last two branches it is the parsed
                // device type.
                GetScanCodeDeviceStatus getScanCodeDeviceStatus = new GetScanCodeDeviceStatus(bleDevice.getSn(), "", "", "", "", "", -1, 16, "");
                bundle.putInt("deviceTypeID", 16);
                bundle.putInt("SCAN_CODE", 1);
                bundle.putInt("DistributionType", 6);
                bundle.putSerializable("SCAN_DEVICE_STATUS", getScanCodeDeviceStatus);
                Intent intent = new Intent();
                intent.setClass(context, BleSearchDeviceActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if (ApiConfig.isSpecialDeviceType(BleDeviceParser.parseDeviceType(bleDevice))) {
                // DistributionType is put again as 6 below, so that key holds 6 whatever the
                // returned bundle contained. deviceTypeID is forced to 7 regardless of the parsed
                // type.
                Bundle bundle2 = OooO00o_2.OooO0oO(6, "DistributionType");
                GetScanCodeDeviceStatus getScanCodeDeviceStatus2 = new GetScanCodeDeviceStatus(bleDevice.getSn(), "", "", "", "", "", -1, 7, "");
                bundle2.putInt("deviceTypeID", 7);
                bundle2.putInt("SCAN_CODE", 1);
                bundle2.putInt("DistributionType", 6);
                bundle2.putBoolean("isapnInfo", false);
                bundle2.putParcelable("data", bleDevice);
                bundle2.putSerializable("SCAN_DEVICE_STATUS", getScanCodeDeviceStatus2);
                Intent intent2 = new Intent();
                intent2.setClass(context, BleSearchDeviceActivity.class);
                intent2.putExtras(bundle2);
                context.startActivity(intent2);
            } else if (type == 27 || type == 19) {
                Bundle bundle3 = new Bundle();
                DistributionTypeResolver.putDeviceTypeExtras(BleDeviceParser.parseRawType(bleDevice), bundle3);
                bundle3.putSerializable("SCAN_DEVICE_STATUS", new GetScanCodeDeviceStatus(bleDevice.getSn(), "", "", "", "", "", -1, 2, ""));
                bundle3.putParcelable("data", bleDevice);
                bundle3.putInt("DistributionType", 6);
                Intent intent3 = new Intent();
                intent3.setClass(context, AddCameraWiredSelectTypeActivity.class);
                intent3.putExtras(bundle3);
                context.startActivity(intent3);
            } else if (bleDevice.getBtWifiMode() != 1) {
                Bundle bundle4 = new Bundle();
                DistributionTypeResolver.putDeviceTypeExtras(BleDeviceParser.parseRawType(bleDevice), bundle4);
                bundle4.putParcelable("data", bleDevice);
                bundle4.putInt("DistributionType", 6);
                bundle4.putSerializable("SCAN_DEVICE_STATUS", new GetScanCodeDeviceStatus(bleDevice.getSn(), "", "", "", "", "", -1, BleDeviceParser.parseDeviceType(bleDevice), ""));
                Intent intent4 = new Intent();
                intent4.setClass(context, AddDeviceGetWifiListActivity.class);
                intent4.putExtras(bundle4);
                context.startActivity(intent4);
            } else {
                // Reached when getBtWifiMode() equals 1. No per-type extras are added here.
                Bundle bundle5 = new Bundle();
                bundle5.putInt("DistributionType", 6);
                bundle5.putParcelable("data", bleDevice);
                bundle5.putSerializable("SCAN_DEVICE_STATUS", new GetScanCodeDeviceStatus(bleDevice.getSn(), "", "", "", "", "", -1, BleDeviceParser.parseDeviceType(bleDevice), ""));
                Intent intent5 = new Intent();
                intent5.setClass(context, RouterWiFiActivity.class);
                intent5.putExtras(bundle5);
                context.startActivity(intent5);
            }
        } else {
            // The base-station branch omits DistributionType and SCAN_DEVICE_STATUS. It sends only
            // the device and baseType 1.
            Bundle bundle6 = new Bundle();
            bundle6.putParcelable("data", bleDevice);
            bundle6.putInt("baseType", 1);
            Intent intent6 = new Intent();
            intent6.setClass(context, SelectAddToBaseActivity.class);
            intent6.putExtras(bundle6);
            context.startActivity(intent6);
        }
    }
}
