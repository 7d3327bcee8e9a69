// Stand-in for XXPermissions' permission table and checks: the names of the permissions that are
// requested at run time (StorageManager collects these String constants by reflection and refuses
// any other name in debug builds), the process-wide debug flag and default interceptor, the
// manifest check of one permission, and the API-level tests.
package permissions;

import android.os.Build;

import java.util.List;

import app.heartbeat.DismissListener;

/**
 * Each constant holds the full android.permission name that matches its identifier. That means any
 * of them can be passed wherever a manifest permission string is expected, and the reflection scan
 * finds them as public static String fields.
 */
public final class PermissionConfig {
    public static final String ACCEPT_HANDOVER = "android.permission.ACCEPT_HANDOVER";
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION";
    public static final String ACTIVITY_RECOGNITION = "android.permission.ACTIVITY_RECOGNITION";
    public static final String ANSWER_PHONE_CALLS = "android.permission.ANSWER_PHONE_CALLS";
    public static final String BIND_NOTIFICATION_LISTENER_SERVICE = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";
    public static final String BIND_VPN_SERVICE = "android.permission.BIND_VPN_SERVICE";
    public static final String BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE";
    public static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    public static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";
    public static final String BODY_SENSORS = "android.permission.BODY_SENSORS";
    public static final String BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String NEARBY_WIFI_DEVICES = "android.permission.NEARBY_WIFI_DEVICES";
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    public static final String PICTURE_IN_PICTURE = "android.permission.PICTURE_IN_PICTURE";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    public static final String SCHEDULE_EXACT_ALARM = "android.permission.SCHEDULE_EXACT_ALARM";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String WRITE_CONTACTS = "android.permission.WRITE_CONTACTS";
    public static final String GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    public static final String READ_CALENDAR = "android.permission.READ_CALENDAR";
    public static final String WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String READ_CALL_LOG = "android.permission.READ_CALL_LOG";
    public static final String WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG";
    public static final String ADD_VOICEMAIL = "android.permission.ADD_VOICEMAIL";
    public static final String USE_SIP = "android.permission.USE_SIP";
    public static final String SEND_SMS = "android.permission.SEND_SMS";
    public static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    public static final String READ_SMS = "android.permission.READ_SMS";
    public static final String RECEIVE_WAP_PUSH = "android.permission.RECEIVE_WAP_PUSH";
    public static final String RECEIVE_MMS = "android.permission.RECEIVE_MMS";
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";
    public static final String ACCESS_NOTIFICATION_POLICY = "android.permission.ACCESS_NOTIFICATION_POLICY";
    public static final String PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS";

    /** Read from the application's FLAG_DEBUGGABLE on first use. */
    public static Boolean debugMode;
    /** The interceptor handed to every request, made once. */
    public static DismissListener defaultListener;

    /**
     * Every member is static, so the class is never instantiated.
     */
    private PermissionConfig() {
    }

    /**
     * Throws unless the manifest registers the permission, and registers it for every API level up
     * to maxSdkVersion (Integer.MAX_VALUE: all of them).
     */
    public static void checkManifestPermission(int maxSdkVersion, String permission, List<PermissionEntry> registered) {
        // A linear search that stops at the first match. If the manifest lists the same permission
        // twice, the first registered entry alone decides the maxSdkVersion check.
        PermissionEntry found = null;
        for (PermissionEntry entry : registered) {
            // Whether two names match is decided by PermissionUtils.equalsPermission, not by
            // String.equals here.
            if (PermissionUtils.equalsPermission(entry.name, permission)) {
                found = entry;
                break;
            }
        }
        // No matching entry, which includes an empty registered list, ends in an
        // IllegalStateException. Its message quotes the exact uses-permission line to add.
        if (found == null) {
            throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"" + permission + "\" />");
        }
        // The entry must cover at least the required level. An entry at 28 checked against 29
        // fails (28 < 29), and the message asks for a maxSdkVersion of at least 29. An entry at 32
        // checked against Integer.MAX_VALUE fails too, and that message asks for the attribute to
        // be deleted. An equal value passes.
        if (found.maxSdkVersion < maxSdkVersion) {
            throw new IllegalArgumentException("The AndroidManifest.xml file <uses-permission android:name=\"" + permission
                    + "\" android:maxSdkVersion=\"" + found.maxSdkVersion + "\" /> does not meet the requirements, "
                    + (maxSdkVersion != Integer.MAX_VALUE ? "the minimum requirement for maxSdkVersion is " + maxSdkVersion
                    : "please delete the android:maxSdkVersion=\"" + found.maxSdkVersion + "\" attribute"));
        }
    }

    /**
     * Each check is true on its API level and every later one: 26 is Android 8, 29 is Android 10,
     * 30 is Android 11 and 33 is Android 13.
     */
    public static boolean isAndroid8() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isAndroid11() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * API level 33 is the level that introduced the POST_NOTIFICATIONS and READ_MEDIA_* names
     * listed above.
     */
    public static boolean isAndroid13() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
