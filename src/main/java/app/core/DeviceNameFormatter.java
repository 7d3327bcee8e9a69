package app.core;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;

import java.util.Locale;

public abstract class DeviceNameFormatter {
    /**
     * Fills the device name into the localized default-name template.
     */
    public static String formatDefaultName(String str) {
        String string = FenrofenApplication.instance.getResources().getString(R.string.device_home_default_name_android);
        try {
            return String.format(Locale.getDefault(), string, str);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }
}
