package app.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.camera.camera2.internal.o000OO_2;

public abstract class BundleUtil {
    
    public static Object getParcelableCompat(Bundle bundle, String str) {
        if (Build.VERSION.SDK_INT >= 34) {
            return o000OO_2.OooO0Oo(bundle, str);
        }
        Parcelable t = bundle.getParcelable(str);
        Class<ActivityResult> cls = ActivityResult.class;
        if (cls.isInstance(t)) {
            return t;
        }
        return null;
    }
}
