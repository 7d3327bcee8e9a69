/*
 * Static helpers for a Jzvd video player: finding the hosting Activity from a Context, reading
 * Wi-Fi state, saving playback position, formatting times and setting orientation. scanForActivity
 * is the shared step that getWindowFrom and setOrientation depend on.
 */
package app.encoding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Window;

import cn.jzvd.Jzvd;

import java.util.Formatter;
import java.util.Locale;

public abstract class VideoPlayerUtils {
    public static int counter = 0;

    public static Window getWindowFrom(Context context) {
        Activity localActivity1;
        // Both branches assign the same call, so the result is just scanForActivity(context); a
        // context with no Activity behind it yields null, and getWindow() then throws
        // NullPointerException.
        if (scanForActivity(context) != null) {
            localActivity1 = scanForActivity(context);
        } else {
            localActivity1 = scanForActivity(context);
        }
        return localActivity1.getWindow();
    }

    public static boolean isWifiConnected(Context localContext) {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name. With no active network the
        // result is false, and any non-Wi-Fi type, such as mobile, also gives false.
        ConnectivityManager cm = (ConnectivityManager)localContext.getSystemService("connectivity");
        NetworkInfo ni = cm.getActiveNetworkInfo();
        boolean bl = false;
        boolean bl2 = bl;
        if (ni != null) {
            int n = ni.getType();

            bl2 = bl;
            if (n == ConnectivityManager.TYPE_WIFI) {
                bl2 = true;
            }
        }
        return bl2;
    }

    public static void saveProgress(Context localContext, Object url, long progress) {
        String prefKey;
        long l;

        // Nothing is saved unless Jzvd.SAVE_PROGRESS is set.
        if (!Jzvd.SAVE_PROGRESS) {
            return;
        }
        Log.i("JZVD", "saveProgress: " + progress);
        // Positions under 5 seconds are stored as 0: 4200 ms saves 0, while 12000 ms saves 12000.
        if (progress < 5000L) {
            progress = 0L;
        }
        l = progress;
        SharedPreferences spPref = localContext.getSharedPreferences("JZVD_PROGRESS", 0);
        SharedPreferences.Editor spEdit = spPref.edit();
        // The key is "newVersion:" plus url.toString(), so url must be non-null, and apply()
        // writes to the private JZVD_PROGRESS file asynchronously.
        prefKey = "newVersion:" + url.toString();
        spEdit.putLong(prefKey, l).apply();
    }

    public static Activity scanForActivity(Context context) {
        Activity localActivity = null;
        Context localContext = localActivity;
        if (context == null) {
            localContext = localActivity;
        }
        else {
            if (!(context instanceof Activity)) {
                localContext = context;
            }
            else {
                localContext = context;
            }
            // Unwraps ContextWrapper base contexts recursively until an Activity appears; a null
            // context, or one that is neither an Activity nor a wrapper, ends in null.
            if (!(localContext instanceof Activity)) {
                if ((localContext instanceof ContextWrapper)) {
                    localActivity = scanForActivity(((ContextWrapper)localContext).getBaseContext());
                }
            }
            else {
                localActivity = (Activity)localContext;
            }
            localContext = localActivity;
        }

        return (Activity) localContext;
    }

    public static String stringForTime(long timeMs) {
        String obj;
        int seconds;
        int minutes;
        // Non-positive times and times of 24 hours or more show as 00:00. Example: 3725000 ms is
        // 3725 s, which gives 1 h, 2 min and 5 s, so "1:02:05"; 65000 ms gives "01:05".
        if (timeMs > 0L && timeMs < 86400000L) {
            long totalSeconds = timeMs / 1000L;
            seconds = (int)(totalSeconds % 60L);
            minutes = (int)(totalSeconds / 60L % 60L);
            int hours = (int)(totalSeconds / 3600L);
            StringBuilder stringBuilder = new StringBuilder();
            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
            if (hours > 0) {
                obj = formatter.format("%d:%02d:%02d", new Object[]{hours, minutes, seconds}).toString();
            } else {
                obj = formatter.format("%02d:%02d", new Object[]{minutes, seconds}).toString();
            }
        } else {
            obj = "00:00";
        }

        return obj;
    }

    public static void setOrientation(int orientation, Context context) {
        Activity localActivity;
        // This is the same lookup as getWindowFrom. The orientation goes straight to
        // setRequestedOrientation, and a context without an Activity throws NullPointerException.
        if (scanForActivity(context) != null) {
            localActivity = scanForActivity(context);
        } else {
            localActivity = scanForActivity(context);
        }
        localActivity.setRequestedOrientation(orientation);
    }
}
