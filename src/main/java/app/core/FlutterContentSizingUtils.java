package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

/**
 * Reads the content-sizing flag from the app manifest metadata.
 */
public abstract class FlutterContentSizingUtils {
    public static boolean isContentSizingEnabled(Context context) {
        Context applicationContext = context.getApplicationContext();

        BaseBundle bundle = null;
        try {
            bundle = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("ContentSizingFlag", "Could not get metadata", e);
        }
        if (bundle != null) {
            return bundle.getBoolean("io.flutter.embedding.android.EnableContentSizing", false);
        }
        // A missing package or missing metadata counts as disabled.
        return false;
    }

}
