/*
 * Reads an ActivityResult stored in a Bundle under str, or null if the entry is missing or of
 * another type; API 34 and later use the typed getParcelable overload.
 */
package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

public abstract class BundleUtil {
    
    public static Object getParcelableCompat(Bundle bundle, String str) {
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(str, ActivityResult.class);
        }
        Parcelable t = bundle.getParcelable(str);
        Class<ActivityResult> cls = ActivityResult.class;
        // isInstance is false for null, so a missing key also yields null.
        if (cls.isInstance(t)) {
            return t;
        }
        return null;
    }
}
