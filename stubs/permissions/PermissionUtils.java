// Stand-in for XXPermissions' PermissionUtils: the helpers its request checks use -- list
// building, permission-name comparison, finding the activity behind a context and reading the
// app's own manifest.
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import manifest.ManifestInfo;
import manifestapp.ApplicationEntry;
import org.xmlpull.v1.XmlPullParser;

public final class PermissionUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PermissionUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static boolean equalsPermission(String permission1, String permission2) {
        return permission1 != null && permission1.equals(permission2);
    }

    public static boolean containsPermission(Collection<String> permissions, String permission) {
        if (permissions == null) {
            return false;
        }
        for (String item : permissions) {
            if (equalsPermission(item, permission)) {
                return true;
            }
        }
        return false;
    }

    /** The activity that the context is, or wraps; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The app's AndroidManifest.xml, read from its apk; null when it can't be read. */
    public static ManifestInfo parseManifest(Context context) {
        String ns = "http://schemas.android.com/apk/res/android";
        try {
            AssetManager assets = context.getAssets();
            Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            int cookie = (Integer) addAssetPath.invoke(assets, context.getApplicationInfo().sourceDir);
            if (cookie == 0) {
                return null;
            }
            ManifestInfo info = new ManifestInfo();
            try (XmlResourceParser parser = assets.openXmlResourceParser(cookie, "AndroidManifest.xml")) {
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    // Only these four node kinds and attributes are read. XXPermissions' manifest
                    // parser also reads further nodes, such as uses-sdk, and names of application,
                    // activity and service.
                    switch (parser.getName()) {
                        case "uses-permission":
                            PermissionEntry permission = new PermissionEntry();
                            permission.name = parser.getAttributeValue(ns, "name");
                            permission.maxSdkVersion = parser.getAttributeIntValue(ns, "maxSdkVersion", Integer.MAX_VALUE);
                            permission.usesPermissionFlags = parser.getAttributeIntValue(ns, "usesPermissionFlags", 0);
                            info.permissions.add(permission);
                            break;
                        case "application":
                            info.application = new ApplicationEntry();
                            info.application.requestLegacyExternalStorage =
                                    parser.getAttributeBooleanValue(ns, "requestLegacyExternalStorage", false);
                            break;
                        case "activity":
                            ActivityEntry activity = new ActivityEntry();
                            activity.supportsPictureInPicture =
                                    parser.getAttributeBooleanValue(ns, "supportsPictureInPicture", false);
                            info.activities.add(activity);
                            break;
                        case "service":
                            ServiceEntry service = new ServiceEntry();
                            service.permission = parser.getAttributeValue(ns, "permission");
                            info.services.add(service);
                            break;
                        default:
                            break;
                    }
                }
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
