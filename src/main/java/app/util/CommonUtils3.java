/*
 * Static helpers shared across screens: route-based navigation through ARouter (plain, with flags
 * or a Bundle, for a result, or resolved to an Intent or service object), ROM detection by reading
 * system properties through a getprop subprocess, time and duration formatting, string checks, a
 * click debouncer, and Glide image loading. Most image loaders first call isViewAlive or
 * isImageViewAlive, so no request starts for a view whose Activity is finishing or destroyed. Two
 * static fields hold state shared by all callers: lastClickTime for the debouncer, and romName,
 * which caches the detected ROM label after the first isRom call.
 */
package app.util;

import app.text2.MiscUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.camera2.internal.o00O0O_2;
import androidx.constraintlayout.widget.o00oO0o_2;
import androidx.core.provider.OooO0o_2;

import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.nvr.INvrService;
import com.dormelin.weeye.view.activity.setting.DrawableTargetCallback;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrofen.base.util.GlideHelper;

import app.encoding.StringFormatter;
import com.alibaba.android.arouter.core.LogisticsCenter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Abstract and holding only static members, so it is used without instances.
 */
public abstract class CommonUtils3 {
    /**
     * Millisecond time of the last checkClickInterval call. It starts at 0, so the first check
     * reports no fast click.
     */
    public static long lastClickTime;
    /**
     * Null until the first isRom call, after which it holds the detected label for the rest of the
     * process.
     */
    public static String romName;


    /**
     * 界面跳转
     */
    public static void navigateWithFlags(final int flags, String path) {
        ARouter.getInstance();
        // Navigates with no explicit context, passing the callback built with a null activity and
        // -1 request code, the same arguments the other plain navigation helpers use.
        Postcard postcard = ARouter.getInstance().build(path).withFlags(flags);
        o00oO0o_2 callback = new o00oO0o_2(null, -1, 11);
        postcard.navigation(null, callback);
    }

    /**
     * Resolves routeName to its destination class without navigating, so the caller can start the
     * Intent itself. Returns null when resolution throws or yields no destination.
     */
    public static Intent buildIntent(FenrofenApplication fenrofenApplication, String routeName, int flags, Bundle bundle) {

        Class<?> destClass = null;
        try {
            ARouter.getInstance();
            Postcard postcard = ARouter.getInstance().build(routeName);
            // completion fills in the postcard's destination from the route table; without it
            // getDestination would not be set.
            LogisticsCenter.completion(postcard);
            destClass = postcard.getDestination();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (destClass == null) {
            return null;
        }
        Intent intent = new Intent(fenrofenApplication, destClass);

        // -1 selects the default FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
        // Activity from a non-Activity context such as the application. Any other value replaces
        // all flags through setFlags, so passing 0 leaves none.
        if (flags != -1) {
            intent.setFlags(flags);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static RequestOptions createPlaceholderOptions(int placeholderResId, int errorResId) {
        // The casts are needed because placeholder and error return the generic base options type.
        return (RequestOptions) ((RequestOptions) new RequestOptions().placeholder(placeholderResId)).error(errorResId);
    }

    public static INvrService getNvrService() {
        ARouter.getInstance();
        // Fixed service route; if navigation returns an object of another type, the cast throws
        // ClassCastException.
        Object navigation = ARouter.getInstance().build("/device/nvr/service/get").navigation();
        return (INvrService) navigation;
    }

    public static Object navigateToObject(String routeName) {
        Object navigation;
        if (routeName.equals("/app/app/activity/take")) {
            ARouter.getInstance();
            navigation = ARouter.getInstance().build(routeName).navigation();
        } else {
            ARouter.getInstance();
            navigation = ARouter.getInstance().build(routeName).navigation();
        }
        return navigation;
    }

    /**
     * Runs getprop as a subprocess and returns only the first line of its output, or null on
     * IOException. Callers should treat null and empty alike, as isRom does through
     * TextUtils.isEmpty.
     */
    public static String getSystemProperty(String name) {
        String line = null;
        BufferedReader input = null;

        try {
            Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("Rom", "Unable to read prop " + name, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * The first call probes properties in a fixed order, and the first non-empty one picks the
     * label. Otherwise a marker in Build.DISPLAY is checked, and finally the uppercased
     * Build.MANUFACTURER is used, so target must be uppercase to match. Later calls only compare
     * against the cache.
     */
    public static boolean isRom(String target) {
        if (romName != null) {
            return romName.equals(target);
        }
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
            romName = "MIUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO";
        } else if (!TextUtils.isEmpty(getSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN";
        } else if (Build.DISPLAY.toUpperCase().contains("FLYME")) {
            romName = "FLYME";
        } else {
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return romName.equals(target);
    }


    /**
     * 格式化播放时间
     */
    public static String formatDuration(int indexTime) {
        // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h; after the modulo steps, 5 s and 2
        // min remain.
        int iSecond = indexTime / 1000;
        int iMin = iSecond / 60;
        int iHour = iMin / 60;

        iSecond = iSecond % 60;
        iMin = iMin % 60;

        String hourString;
        String minString;
        String secondString;

        // Hours are not reduced modulo 24, so 100 hours stay 100. Values under 10 take the call
        // with the "0" argument.
        if (iHour < 10) {
            hourString = MiscUtils.concatIntToString(iHour, "0");
        } else {
            hourString = MiscUtils.concatIntToString(iHour, "");
        }

        if (iSecond < 10) {
            secondString = o00O0O_2.OooO0OO(iSecond, "0", "");
        } else {
            secondString = OooO00o_2.OooO0oo(iSecond, "");
        }

        if (iMin < 10) {
            minString = o00O0O_2.OooO0OO(iMin, "0", "");
        } else {
            minString = OooO00o_2.OooO0oo(iMin, "");
        }
        // Joins the three parts with ":" in hour, minute, second order.
        return OooO0o_2.OooOOO0(hourString, ":", minString, ":", secondString);
    }


    public static String getCurrentTimeString() {
        Date date = new Date();
        // Month-day and 24-hour hour:minute pattern, with a fixed locale independent of the device
        // setting.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return sdf.format(date);
    }

    public static void navigateWithFlagsAndBundle(final int flags, String path, Bundle toOtherBundle) {
        ARouter.getInstance();
        Postcard postcard = ARouter.getInstance().build(path).withFlags(flags).with(toOtherBundle);
        o00oO0o_2 callback = new o00oO0o_2(null, -1, 11);
        postcard.navigation(null, callback);
    }


    public static void navigateWithBundle(Bundle bundle, String path) {
        ARouter.getInstance();
        Postcard postcard = ARouter.getInstance().build(path).with(bundle);
        o00oO0o_2 callback = new o00oO0o_2(null, -1, 11);
        postcard.navigation(null, callback);
    }

    //界面跳转
    public static void navigate(String path) {
        ARouter.getInstance();
        Postcard postcard = ARouter.getInstance().build(path);
        postcard.navigation();
    }

    public static void navigateForResult(String router, Bundle bundle, Activity activity, int requestCode) {
        ARouter.getInstance();
        Postcard postcard = ARouter.getInstance().build(router).with(bundle);
        o00oO0o_2 callback = new o00oO0o_2(activity, requestCode, 11);
        postcard.navigation(activity, requestCode, callback);
    }

    public static void navigateToLogin() {
        ARouter.getInstance();
        Postcard postcard = ARouter.getInstance().build("/app/login/activity");
        o00oO0o_2 callback = new o00oO0o_2(null, -1, 11);
        postcard.navigation(null, callback);
    }

    public static boolean isViewAlive(View view) {
        if (view == null) return false;
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return false;
        }
        return true;
    }

    public static boolean isImageViewAlive(ImageView imageView) {
        if (imageView == null) return false;
        Context context = imageView.getContext();
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) return false;
        }
        return true;
    }

    /**
     * Example with interval 500: a call at 1400 after one at 1000 gives 400 <= 500, so true.
     * lastClickTime updates even on a fast click, so steady rapid taps keep reporting true.
     */
    public synchronized static boolean checkClickInterval(int interval) {
        long currentTime = System.currentTimeMillis();
        boolean isFastClick = currentTime - lastClickTime <= interval;
        lastClickTime = currentTime;
        return isFastClick;
    }

    public synchronized static boolean isFastClick() {
        // Both methods lock the class monitor, and the nested call re-enters it.
        return checkClickInterval(500); // Default 500ms interval
    }

    public static String formatTime(long time) {
        // 24-hour hour:minute; the actual formatting of the long is done by
        // StringFormatter.formatDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return StringFormatter.formatDate(time, simpleDateFormat);
    }

    public static boolean isInvalidString(String str) {
        // The literal text "null" and whitespace-only strings count as invalid. " null " is still
        // valid, because the equality test is applied without trimming.
        return str == null || str.isEmpty() || str.trim().isEmpty() || "null".equals(str);
    }
    public static boolean isValidString(String str) {
        return !isInvalidString(str);
    }

    public static String formatDate(Context context, long time) {
        Date date = new Date(time);
        // The pattern comes from a string resource, so it can differ per locale.
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.com_format_time));
        return sdf.format(date);
    }

    public static void loadDeviceCover(ImageView imageView, String deviceId) {
        if (!isImageViewAlive(imageView)) return;
        // Loads the prefixed id rather than a URL; loadCircleIpc repeats the liveness check.
        String url = "device-sn:" + deviceId;
        loadCircleIpc(imageView, url);
    }

    public static void loadAliUserHead(ImageView view, String user_id) {
        if (!isImageViewAlive(view)) return;
        // The same avatar drawable serves as both placeholder and error image.
        RequestOptions imageOptions = GlideHelper.getRequestOptions(2, R.drawable.personalhead, R.drawable.personalhead, true);
        // Loads the prefixed string, whereas loadPersonalHead loads user_id as given.
        String str = "redirect-ali-user:" + user_id;
        Glide.with(view).load(str).apply(imageOptions).into(view);
    }

    public static void loadPersonalHead(ImageView view, String user_id) {
        if (!isImageViewAlive(view)) return;
        RequestOptions imageOptions = GlideHelper.getRequestOptions(2, R.drawable.personalhead, R.drawable.personalhead, true);
        Glide.with(view).load(user_id).apply(imageOptions).into(view);
    }

    public static void loadDefaultIpc(ImageView view, String url) {
        if (!isImageViewAlive(view)) return;
        // Differs from loadCircleIpc only in the final boolean passed to GlideHelper.
        RequestOptions imageOptions = GlideHelper.getRequestOptions(0, R.drawable.ic_default_ipc, R.drawable.ic_default_ipc, false);
        Glide.with(view).load(url).apply(imageOptions).into(view);
    }

    public static void loadCircleIpc(ImageView view, String url) {
        if (!isImageViewAlive(view)) return;
        RequestOptions imageOptions = GlideHelper.getRequestOptions(0, R.drawable.ic_default_ipc, R.drawable.ic_default_ipc, true);
        Glide.with(view).load(url).apply(imageOptions).into(view);
    }

    public static void loadResourceImage(ImageView view, int id) {
        // No liveness check, so the caller must make sure the host Activity is not destroyed,
        // since Glide rejects loads for destroyed Activities.
        Glide.with(view).load(id).into(view);
    }

    public static void loadImageWithDefault(ImageView view, String url) {
        // No liveness check; the default device image is used as both placeholder and error image.
        Glide.with(view).load(url).apply(createPlaceholderOptions(R.drawable.ic_default_ipc, R.drawable.ic_default_ipc)).into(view);
    }

    public static void setTopDrawable(int drawableResId, TextView textView) {
        if (!isViewAlive(textView)) return;
        Drawable drawable = textView.getContext().getResources().getDrawable(drawableResId);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size. Only the top slot is filled, and the other three are cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    public static void loadImageWithRadius(ImageView view, String url, int errorResId) {
        // Sets only an error image, with no placeholder and no liveness check.
        Glide.with(view).load(url).apply((RequestOptions) new RequestOptions().error(errorResId)).into(view);
    }

    public static void loadImageIfAlive(Context context, String url, ImageView view) {
        // A non-null context must be an Activity, because it is cast before isDestroyed is called.
        if (!isViewAlive(view) || context == null || ((Activity) context).isDestroyed()) return;
        Glide.with(view.getContext()).load(url).into(view);
    }

    public static void loadCircleResource(ImageView view, final int resId) {
        if (!isViewAlive(view)) return;

        Glide.with(view.getContext())
                .asDrawable()
                .load(resId)
                .into(view);
    }

    public static void loadResourceNoOptions(ImageView view, int id) {
        if (!isViewAlive(view)) return;
        Glide.with(view.getContext()).load(id).into(view);
    }

    public static void loadImageSimple(ImageView view, String url) {
        if (!isViewAlive(view)) return;
        // Empty options, so Glide applies no placeholder or error image.
        RequestOptions imageOptions = new RequestOptions();
        Glide.with(view.getContext()).load(url).apply(imageOptions).into(view);
    }

    public static void loadDrawableToTextView(int drawableResId, TextView textView) {
        if (!isViewAlive(textView)) return;
        Glide.with(textView.getContext())
                .load(drawableResId)
                .into((Target) new DrawableTargetCallback(textView, 2));
    }

    public static void loadTextViewImageWithCallback(TextView textView, int imageResId, int backgroundResId) {
        if (!isViewAlive(textView)) return;
        Glide.with(textView.getContext())
                .load(imageResId)
                .into((Target) new CompoundDrawableTarget(backgroundResId, textView));
    }

    public static void loadImageWithRound(ImageView view, String url, int errorResId) {
        if (!isViewAlive(view)) return;
        RequestOptions imageOptions = new RequestOptions();
        // Only an error fallback is set; no placeholder is shown while loading.
        imageOptions = (RequestOptions) imageOptions.error(errorResId);
        Glide.with(view.getContext()).load(url).apply(imageOptions).into(view);
    }
}
