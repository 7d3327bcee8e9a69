/*
 * Base for chime screens that list sub-devices, with a helper that turns CameraInfo entries into
 * the SubDevice records that the ring-type and SD-record callbacks later update.
 */
package app.chime;

import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

import app.dispatch6.CameraSettingBase;

public abstract class ChimeSubDeviceBase extends CameraSettingBase {
    /**
     * Returns a new list in input order, and an empty input gives an empty list; each element must
     * be a CameraInfo or the cast fails.
     */
    public static ArrayList toSubDevices(List list) {
        ArrayList subDevices = new ArrayList<>();
        for (CameraInfo cameraInfo : (List<CameraInfo>) list) {
            ChimeSubDeviceResult.SubDevice subDevice = new ChimeSubDeviceResult.SubDevice();
            subDevice.setDeviceTypeName(cameraInfo.getDeviceIcon());
            subDevice.setSnNum(cameraInfo.getSnNum());
            subDevice.setRng(cameraInfo.getRng());
            // The device ID must be a numeric string, so "1024" becomes 1024L; anything else
            // throws NumberFormatException.
            subDevice.setDeviceID(Long.parseLong(cameraInfo.getDeviceID()));
            subDevice.setDeviceName(cameraInfo.getDeviceName());
            subDevice.setLowPowerDevice(cameraInfo.isLowPowerDevice());
            subDevices.add(subDevice);
        }
        return subDevices;
    }
}
