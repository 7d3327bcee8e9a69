package holder;

import android.content.Context;

/**
 * Holds the application context that the signed-in user's cache reads and writes its preferences
 * through (UserRequestManager sets it when it creates the cache).
 */
public final class CountFunc {
    public Context context;
}
