/*
 * One shared instance reads the ANDROID_ID through the SDK's context on every call and never hands
 * back null.
 */
package util;

import android.content.Context;
import android.provider.Settings;

import com.dormelin.DeviceSdkContext;

/** The phone's id as the play-status reports name it: the app's ANDROID_ID. */
public final class DeviceIdUtils {

    private static final DeviceIdUtils INSTANCE = new DeviceIdUtils();

    private DeviceIdUtils() {
    }

    public static DeviceIdUtils getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        Context context = DeviceSdkContext.getInstance().getContext();
        // With no context set yet, the lookup is skipped, and the result below becomes an empty
        // string.
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
