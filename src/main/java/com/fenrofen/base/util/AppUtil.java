/*
 * Static helpers that need no instance: text checks, unit and number conversion, system queries,
 * and sharing of files through other apps. The only state is two static fields shared by the whole
 * process: lastClickTime, which isFastClick reads and overwrites on every call, and guideFinished,
 * which stays false until onGuideFinished is called. Both are lost when the process ends. Both
 * share helpers turn files into content URIs through FileProvider under the authority "<package
 * name>.fileprovider", so the files must lie under paths that provider is configured for.
 */
package com.fenrofen.base.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.location.LocationManagerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Small app helpers: string checks, units, services, network, sharing of files.
 */
public class AppUtil {
    private static final long FAST_CLICK_INTERVAL = 500L;
    /**
     * Starts at 0, so the first isFastClick call is measured against boot time and counts as not
     * fast.
     */
    private static long lastClickTime;
    /** Set once the first-start guide has been gone through. */
    private static boolean guideFinished;

    /** True for null, empty or blank text. */
    public static boolean isNull(String text) {
        // Trimming makes whitespace-only text such as "  " count as null too.
        return text == null || text.trim().isEmpty();
    }

    /** As isNull, and also for the text "null" that a missing JSON value gives. */
    public static boolean isNull2(String text) {
        // isNull runs first, so trim here never sees null; " NULL " gives true.
        return isNull(text) || "null".equalsIgnoreCase(text.trim());
    }

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.625 is 7.875, plus
        // 0.5 is 8.375, cast to 8 rather than 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The number in text, or 0 when it is none. */
    public static int toInt(String text) {
        if (isNull(text)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42; "4.5" or "3000000000" (above int
            // range) throws and falls back to 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Compares the full class name, so className must be fully qualified; entries without
            // a component are skipped.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** True when called again within half a second of the last call. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        // The time is stored even when the call is fast, so taps at 1000, 1400 and 1800 ms make
        // the second and third both fast.
        lastClickTime = now;
        return fast;
    }

    public static void onGuideFinished() {
        guideFinished = true;
    }

    /** True while the first-start guide has not been gone through: device guides are not offered. */
    public static boolean isDeviceNotSet() {
        // guideFinished is static only, so after a process restart this is true again until
        // onGuideFinished runs.
        return !guideFinished;
    }

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        // A missing package manager or label yields "" instead of null.
        CharSequence label = pm == null ? null : pm.getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /** 1 when the phone shows the 24-hour clock, else 0. */
    public static int getTimeSettingMode(Context context) {
        return DateFormat.is24HourFormat(context) ? 1 : 0;
    }

    /** Keeps the screen on and lets the layout resize with the keyboard. */
    public static void initWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static boolean isToday(long timeMillis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        // Year and day-of-year are compared in the default time zone, so 23:59 and 00:01 the next
        // day are different days.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the connected Wi-Fi's name can be read: from Android Q on, that needs the fine
     * location permission and location turned on.
     */
    public static boolean canGetWifiInfo(Context context) {
        // Both the permission and location being on are required, whatever the Android version.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static void shareImage(Activity activity, File file) {
        share(activity, file, "image/*");
    }

    public static void shareImages(Activity activity, List<File> files) {
        if (activity == null || files == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Null and missing files are skipped silently, so the share may carry fewer files than
            // given.
            if (file != null && file.exists()) {
                uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            }
        }
        // With no file left, no chooser opens at all.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // The read grant lets the receiving app open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareVideo(Activity activity, File file) {
        share(activity, file, "video/*");
    }

    private static void share(Activity activity, File file, String type) {
        // A null activity, a null file or a file that does not exist ends the share with nothing
        // shown.
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
