package helper;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.base.util.AppUtil;

import app.device.CameraInfoUtils;

/**
 * The install guide rows of the settings screens (GeneralSettingActivity, CameraSettingActivity):
 * which guide a device opens and whether that guide has pages for it.
 */
public final class DeviceCapabilityUtils {

    private DeviceCapabilityUtils() {
    }

    /**
     * Whether a pet device (pet above 1) opens the picture guide rather than the single-page one:
     * the picture guide's pet pages are the laser page for devices with the laser (las).
     */
    public static boolean usesPicGuide(CameraInfo info) {
        return CameraInfoUtils.hasLas(info);
    }

    /**
     * Whether the install guide row leads to a guide with pages. The single-page guide
     * (GuideRightPlaceActivity) has one for every device; the picture guide
     * (GuideRightPlacePicActivity), opened from settings without "can_add_to_base", closes at once
     * for types 1, 102 and 9 and the NVR types, so the row is not offered for them there.
     */
    public static boolean supportsInstallGuide(CameraInfo info) {
        if (info == null) {
            return false;
        }
        boolean picGuide = !AppUtil.isDeviceNotSet() && (info.getPet() <= 1 || usesPicGuide(info));
        if (!picGuide || info.getDevTypeID() == 20) {
            return true;
        }
        int typeId = info.getDevTypeID();
        return !(typeId == 1 || typeId == 102 || CameraInfoUtils.isNvrDeviceType(typeId) || typeId == 9);
    }
}
