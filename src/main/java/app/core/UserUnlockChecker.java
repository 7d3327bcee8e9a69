package app.core;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockChecker {
    public static boolean isUserUnlocked2(Context context) {
        // Reports whether the current user's storage is unlocked; the UserManager system service
        // must be available.
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
