// Stand-in for XXPermissions' PermissionUtils: the helpers its request checks use -- list
// building, permission-name comparison and finding the activity behind a context.
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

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
}
