/*
 * Static helpers for an Android camera app: network and Wi-Fi checks, sharing files through a
 * FileProvider, opening system settings and app stores, formatting dates and durations, lenient
 * parsing of strings, numbers and JSON, building card and time-slot lists from DeviceParams, and
 * choosing discounts. The discount helpers share one per-user SharedPreferences entry, keyed by
 * the current user ID joined with "Cloud_Discounts_info". cacheDiscountsJson writes that entry,
 * and the other discount helpers read it back and pick among its entries, most of them through
 * isDiscountValid. No helper keeps state of its own; values come from arguments, the clock, system
 * services or that stored entry.
 */
package app.util;

import app.text2.MiscUtils;

import androidx.core.app.NotificationManagerCompat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.camera2.internal.o00O0O_2;
import androidx.core.content.FileProvider;
import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.HomeCardBabyBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DiscountsInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.setting.TimeZoneListTypeToken;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import app.encoding.StringFormatter;

import app.core.GsonUtil;

import com.google.gson.reflect.TypeToken;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.json.SafeJsonArray;

import app.device.CameraInfoUtils;
import app.device.JsonListParser;
import app.device.FileLogger;

import app.cloud.devices.CloudPayBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract with only static members, so it is used without being instantiated.
 */
public abstract class CommonUtils {

    /**
     * Needs both a non-null active network and a report that it is connected with state CONNECTED.
     * A missing ConnectivityManager or no active network gives false. The service is fetched from
     * the application context.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * Turns a fraction kept as a string into the percent taken off. For "0.8": 0.8 × 100 = 80.0,
     * 100 − 80.0 = 20.0, stripTrailingZeros gives 2E+1, and toPlainString prints "20", so the
     * result is "20%". Unparseable or null input is caught and gives an empty string, and ratios
     * above 1 give negative percentages.
     */
    public static String formatPercentOff(String discountRatioStr) {
        try {
            BigDecimal discountRatio = new BigDecimal(discountRatioStr);
            BigDecimal hundred = new BigDecimal(100);
            BigDecimal percentValue = discountRatio.multiply(hundred); // 转换为百分比
            BigDecimal reversePercent = hundred.subtract(percentValue); // 100 - X

            // 使用BigDecimal直接去除末尾的0
            BigDecimal cleanValue = reversePercent.signum() == 0
                    ? new BigDecimal(BigInteger.ZERO, 0)
                    : reversePercent.stripTrailingZeros();

            // A zero difference was replaced above by a plain zero of scale 0, so a ratio of
            // exactly 1 prints "0%".
            StringBuilder out = new StringBuilder();
            out.append(cleanValue.toPlainString());
            out.append("%");
            return out.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Renders the view at its current laid-out size, then copies it into a second bitmap through a
     * rounded-rectangle mask with a fixed 30-pixel corner radius, in pixels rather than dp. The
     * view must already be laid out, because a width or height of zero makes Bitmap.createBitmap
     * throw.
     */
    public static Bitmap captureRoundedViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();

        Bitmap rawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rawBitmap);
        view.draw(canvas);

        Bitmap output = Bitmap.createBitmap(rawBitmap.getWidth(), rawBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasRounded = new Canvas(output);
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        Rect rec = new Rect(0, 0, rawBitmap.getWidth(), rawBitmap.getHeight());
        RectF rectF = new RectF(rec);
        float cornerRadius = 30f;
        // Clears the canvas to fully transparent, so the corners outside the rounded shape stay
        // transparent in the result.
        canvasRounded.drawARGB(0, 0, 0, 0);
        canvasRounded.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // SRC_IN keeps the source pixels only where the rounded rectangle already drew opaque
        // pixels, which cuts the corners off the captured view. The mode has to be set after the
        // mask is drawn and before the view bitmap is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvasRounded.drawBitmap(rawBitmap, rec, rec, paint);

        return output;
    }

    /**
     * Reads the discount list that cacheDiscountsJson stored for the current user. Returns null
     * when no user is signed in or the stored JSON is empty. Otherwise it returns whatever
     * GsonUtil.fromJsonWithType yields for DiscountsTypeToken. ensureInit runs before preferences
     * is touched.
     */
    public static List getCachedDiscounts() {
        UserInfo currentUser = CommonHelper.getUserInfo();
        String json = "";
        if (currentUser != null) {
            String userId = String.valueOf(currentUser.getUserID());
            PreferenceUtil.ensureInit();
            String userKey = MiscUtils.concat(userId, "Cloud_Discounts_info");
            json = PreferenceUtil.preferences.getString(userKey, "");
        }
        if (!android.text.TextUtils.isEmpty(json)) {
            return (List) GsonUtil.fromJsonWithType(json, new DiscountsTypeToken());
        }
        return null;
    }

    /**
     * Picks, among entries that pass isDiscountValid and lack bit 8 in operationSite, the one with
     * the lowest priority number. The test is <= against a starting ceiling of 1000, so ties go to
     * the later entry and a priority above 1000 is never picked. For priorities [5, 3, 3], all
     * valid, index 2 wins. Returns null when there is no user, no cache, an empty list or no
     * qualifying entry.
     */
    public static DiscountsInfo getActiveDiscount() {
        UserInfo currentUser = CommonHelper.getUserInfo();
        String json = "";
        if (currentUser != null) {
            String userId = String.valueOf(currentUser.getUserID());
            PreferenceUtil.ensureInit();
            String userKey = MiscUtils.concat(userId, "Cloud_Discounts_info");
            json = PreferenceUtil.preferences.getString(userKey, "");
        }
        if (!android.text.TextUtils.isEmpty(json)) {
            List discountsList = (List) GsonUtil.fromJsonWithType(json, new DiscountsTypeToken());
            if (discountsList == null || discountsList.isEmpty()) {
                return null;
            } else if (!discountsList.isEmpty()) {
                int priority = 1000;
                int index = -1;
                for (int i = 0; i < discountsList.size(); i++) {
                    DiscountsInfo info = (DiscountsInfo) discountsList.get(i);
                    if (isDiscountValid(info) && info.getPriority() <= priority) {
                        int operationSite = info.getOperationSite();
                        // An operationSite of 12 has bit 8 set and is skipped, while 4 or 0 is
                        // kept.
                        boolean isInvalid = (operationSite != 0 && (8 == (operationSite & 8)));
                        if (!isInvalid) {
                            priority = info.getPriority();
                            index = i;
                        }
                    }
                }
                if (index != -1) {
                    return (DiscountsInfo) discountsList.get(index);
                }
            }
        }
        return null;
    }

    /**
     * Returns the festival type of the first cached entry, whether or not that entry is valid.
     * Returns -1 when nothing is cached.
     */
    public static int getFirstDiscountFestivalType() {
        List discountsList = getCachedDiscounts();
        if (discountsList == null || discountsList.isEmpty()) return -1;
        Iterator it = discountsList.iterator();
        if (it.hasNext()) {
            return ((DiscountsInfo) it.next()).getFestivalType();
        }
        return -1;
    }

    /**
     * Maps a picker position to seconds: 0→5, 1→10, 2→20, 3→30, 4→60, 5→300, 6→600 and 7→3600. Any
     * other index, negative ones included, gives 0.
     */
    public static int indexToIntervalSeconds(int index) {
        if (index == 0) return 5;
        if (index == 1) return 10;
        if (index == 2) return 20;
        if (index == 3) return 30;
        if (index == 4) return 60;
        if (index == 5) return 300;
        if (index == 6) return 600;
        if (index == 7) return 3600;
        return 0;
    }

    /**
     * The authority is the package name plus ".fileprovider", so a FileProvider must be declared
     * with exactly that authority and a path covering the file, or getUriForFile fails. The
     * chooser title is empty.
     */
    public static void shareVideo(Context context, File file) {
        Uri imageContentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.STREAM", imageContentUri);
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    public static void shareImage(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        FileLogger.logWarn("ShareUtil", "shareImage-Path: " + file.getPath());
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setDataAndType(uri, "image/*");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
        // the content URI.
        shareIntent.addFlags(1);
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * The list is iterated as File objects, and an element of another type fails the cast. Each
     * file becomes a content URI, and all of them go out in one SEND_MULTIPLE intent.
     */
    public static void shareMultipleImages(androidx.fragment.app.FragmentActivity activity, ArrayList imagePaths) {
        ArrayList imageUris = new ArrayList();
        Iterator it = imagePaths.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            FileLogger.logWarn("wwk", "sendMoreImage-Path: " + file.getPath());
            // Each pass replaces the process-wide VM policy with one built without any detections,
            // and that policy stays in effect after the call returns.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Uri imageContentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            imageUris.add(imageContentUri);
        }
        Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", imageUris);
        shareIntent.setType("image/*");
        activity.startActivity(Intent.createChooser(shareIntent, ""));
    }

    public static void shareMultipleFiles(Context context, ArrayList filePaths) {
        ArrayList fileUris = new ArrayList();
        Iterator it = filePaths.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            fileUris.add(fileUri);
        }
        Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris);
        shareIntent.setType("*/*");
        shareIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
        context.startActivity(Intent.createChooser(shareIntent, ""));
    }

    /**
     * 获取当天0点的时间戳（秒）
     */
    public static long getTodayStartEpochSeconds() {
        // Today's date is formatted and then re-parsed with a midnight time, both in the default
        // time zone, so the result is local midnight. If parsing fails, parseDateTimeMillis
        // returns 0 and this returns 0 as well.
        long todayStartMs = parseDateTimeMillis(formatDateOnly(System.currentTimeMillis()) + " 00:00:00");
        return todayStartMs / 1000L;
    }

    /**
     * Treats null, "" and the word null wrapped in double quotes as empty. A bare null word and
     * whitespace-only text do not count as empty here.
     */
    public static boolean isNullOrEmptyValue(String str) {
        return str == null || "".equals(str) || "\"null\"".equals(str);
    }

    /**
     * Whitespace-only text counts as blank, unlike in isNullOrEmptyValue.
     */
    public static boolean isBlank(String pathId) {
        return pathId == null || pathId.trim().length() == 0 || pathId.equals("");
    }

    /**
     * Adds the bare word "null" to the blank cases. It is matched without trimming, so " null"
     * with a leading space is not treated as empty.
     */
    public static boolean isEmptyOrNullString(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str) || str.equals("");
    }

    /**
     * Also treats exactly "[]" and "[ ]" as empty arrays; other spacing such as "[  ]" is not
     * matched.
     */
    public static boolean isEmptyJsonValue(String jsonString) {
        return jsonString == null || jsonString.trim().length() == 0 || "null".equals(jsonString) || jsonString.equals("") || jsonString.equals("[]") || jsonString.equals("[ ]");
    }

    /**
     * Resolves an Intent limited to the package. Returns true when at least one activity of that
     * package matches, and false when the package has none or is not installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(new Intent().setPackage(packageName), 32);
        return resolveInfos != null && resolveInfos.size() >= 1;
    }

    /**
     * isInteger parses once as a check and this line parses again. Null, blank, decimal and
     * whitespace-padded text, and values beyond int range, all give defaultVal.
     */
    public static int parseIntOrDefault(String str, int defaultVal) {
        if (isInteger(str)) {
            return Integer.parseInt(str);
        }
        return defaultVal;
    }

    /**
     * Same as parseIntOrDefault with a default of -1, so a genuine "-1" gives the same result as a
     * bad string.
     */
    public static int parseIntOrMinusOne(String str) {
        if (isInteger(str)) {
            return Integer.parseInt(str);
        }
        return -1;
    }

    /**
     * Any exception from parseInt, including the one for null input, counts as not an integer.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a new Gson on each call. Empty input, as judged by isNullOrEmptyValue, and any parse
     * exception both give null, so a caller gets the same null for bad JSON and for no JSON.
     */
    public static Object fromJson(Class clazz, String json) {
        if (isNullOrEmptyValue(json)) {
            return null;
        }
        Gson gson = new GsonBuilder().create();
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The TypeToken form keeps generic element types, such as a List of a bean class, which the
     * Class overload cannot express.
     */
    public static Object fromJson(String json, TypeToken typeToken) {
        if (!isNullOrEmptyValue(json)) {
            Gson gson = new GsonBuilder().create();
            try {
                return gson.fromJson(json, typeToken.getType());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /** fromJson(Class, String) under the name its other callers use; null for empty or bad JSON. */
    public static <T> T fromJsonSafe(Class<T> clazz, String json) {
        return (T) fromJson(clazz, json);
    }

    /** fromJson(String, TypeToken) under the name its other callers use. */
    public static Object fromJsonTyped(String json, TypeToken typeToken) {
        return fromJson(json, typeToken);
    }

    /**
     * Same as the TypeToken overload, except that on failure it logs the input and the token's raw
     * type name before returning null.
     */
    public static Object fromJsonLogged(String json, TimeZoneListTypeToken typeToken) {
        if (isNullOrEmptyValue(json)) {
            return null;
        }
        Gson gson = new GsonBuilder().create();
        try {
            return gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            Log.e("GsonUtil", MiscUtils.newBuilderPair(json, " 无法转换为 ").append(typeToken.getRawType().getName())
                    .append(" 对象!").toString(), e);
            return null;
        }
    }

    /**
     * Returns Gson's serialisation of obj. It returns null when obj is null or the output is
     * exactly "{}", as for an object whose fields are all null. If serialisation throws,
     * collections, iterators, enumerations and arrays give "[]", which is returned; other objects
     * give "{}" and so null.
     */
    public static String toJsonOrNull(Object obj) {
        String str;
        if (obj != null) {
            GsonBuilder builder = new GsonBuilder();
            isNullOrEmptyValue("yyyy-MM-dd HH:mm:ss");
            Gson gson = builder.create();
            try {
                str = gson.toJson(obj);
            } catch (Exception e) {
                Log.e("GsonUtil", "目标对象 " + obj.getClass().getName() + " 转换 JSON 字符串时，发生异常！");
                if (obj instanceof Collection || obj instanceof Iterator || obj instanceof Enumeration || obj.getClass().isArray()) {
                    str = "[]";
                } else {
                    str = "{}";
                }
            }
        } else {
            str = "{}";
        }
        return "{}".equals(str) ? null : str;
    }

    /**
     * Object counterpart of isEmptyJsonValue: exactly "{}" or "{ }" also counts as empty.
     */
    public static boolean isEmptyJsonObject(String jsonString) {
        return jsonString == null || jsonString.trim().length() == 0 || "null".equals(jsonString) || jsonString.equals("") || jsonString.equals("{}") || jsonString.equals("{ }");
    }

    /**
     * The first string must be non-empty by isEmptyOrNullString. Plain equals then decides, so a
     * null second string gives false.
     */
    public static boolean isEqualStringValue(String jsonObject1, String jsonObject2) {
        if (isEmptyOrNullString(jsonObject1) || isEmptyOrNullString(jsonObject1)) {
            return false;
        }
        return jsonObject1.equals(jsonObject2);
    }

    /**
     * Builds one card for each recognised code in cameraInfo's stc JSON array, keeping the array's
     * order. Codes "1" to "7" give the lying-down, face-covering, cry, night-light, motion,
     * people-tracking and noise cards with indexes 0 to 6, and other codes are skipped. Each
     * card's on state is its DeviceParams flag being 1. Null deviceParams falls back to a new
     * DeviceParams, and an unparseable stc is rethrown as a RuntimeException.
     */
    public static ArrayList buildHomeCardBabyList(Context context, DeviceParams deviceParams, CameraInfo cameraInfo) {
        ArrayList list = new ArrayList();
        SafeJsonArray jsonArray = null;
        try {
            jsonArray = new SafeJsonArray(cameraInfo.getStc(), 0);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        DeviceParams params = deviceParams == null ? new DeviceParams() : deviceParams;
        boolean isPirOn = params.getPirDetEnable() == 1;
        // The motion card reads motionDetEnable when CameraInfoUtils.hasMd is true for the camera,
        // and otherwise reuses the PIR flag.
        boolean isPicOn = CameraInfoUtils.hasMd(cameraInfo) ? params.getMotionDetEnable() == 1 : isPirOn;
        for (int i = 0; i < jsonArray.length(); i++) {
            String value = i < jsonArray.length() ? jsonArray.get(i).toString() : "0";
            if (value.equals("1")) {
                list.add(new HomeCardBabyBean(R.drawable.ic_home_card_baby_sleep, R.drawable.ic_home_card_baby_sleep_n, 0, params.getDownDetEnable() == 1, context.getString(R.string.device_baby_lying_down_detection)));
            } else if (value.equals("2")) {
                list.add(new HomeCardBabyBean(R.drawable.ic_home_card_baby_no, R.drawable.ic_home_card_baby_no_n, 1, params.getCoverDetEnable() == 1, context.getString(R.string.device_baby_face_covering_detection)));
            } else if (value.equals("3")) {
                list.add(new HomeCardBabyBean(R.drawable.ic_home_card_baby_cry, R.drawable.ic_home_card_baby_cry_n, 2, params.getCryDetEnable() == 1, context.getString(R.string.device_setting_cry_detection)));
            } else if (value.equals("4")) {
                int lightStatus = params.getRgbLightStatus();
                // A status of -1 falls back to rgbLightSwitch; any other status counts as on only
                // when it is 1.
                boolean on = lightStatus == -1 ? params.getRgbLightSwitch() == 1 : lightStatus == 1;
                list.add(new HomeCardBabyBean(R.drawable.ic_home_card_baby_light, R.drawable.ic_home_card_baby_light_n, 3, on, context.getString(R.string.device_setting_night_light_setting)));
            } else if (value.equals("5")) {
                list.add(new HomeCardBabyBean(R.drawable.ic_home_card_baby_pir, R.drawable.ic_home_card_baby_pir_n, 4, isPicOn, context.getString(R.string.device_setting_motion_detection)));
            } else if (value.equals("6")) {
                list.add(new HomeCardBabyBean(R.drawable.ic_home_card_baby_track, R.drawable.ic_home_card_baby_track_n, 5, params.getHumanTrackEnable() == 1, context.getString(R.string.device_setting_people_track)));
            } else if (value.equals("7")) {
                list.add(new HomeCardBabyBean(R.drawable.ic_home_card_baby_noise, R.drawable.ic_home_card_baby_noise_n, 6, params.getSoundDetEnable() == 1, context.getString(R.string.device_setting_noise_detection)));
            }
        }
        return list;
    }

    /**
     * Reads the application's label resource. Any failure is caught and gives null, including a
     * labelRes of 0 when the label is a literal string rather than a resource. The method is
     * synchronized on the class.
     */
    public static synchronized String getAppLabel(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 10 dp at
     * density 2.75 is 27.5 + 0.5, which gives 28 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Turns a fraction into tenths followed by the Chinese discount character. "0.85" × 10 = 8.50,
     * stripped to 8.5, gives "8.5折", and "0.8" gives "8折". Bad or null input gives "".
     */
    public static String formatDiscountRatio(String discountRatioStr) {
        try {
            BigDecimal discountRatio = new BigDecimal(discountRatioStr);
            BigDecimal ten = new BigDecimal(10);
            BigDecimal scaledValue = discountRatio.multiply(ten);

            BigDecimal cleanValue = scaledValue.signum() == 0
                    ? new BigDecimal(java.math.BigInteger.ZERO, 0)
                    : scaledValue.stripTrailingZeros();

            StringBuilder out = new StringBuilder();
            out.append(cleanValue.toPlainString());
            out.append("折");
            return out.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Gets WifiManager from the activity's own context rather than from the application context.
     */
    public static WifiInfo getWifiConnectionInfo(BaseActivity baseActivity){
        WifiManager wifiManager = (WifiManager) baseActivity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo;
    }

    /**
     * Checks only the active network's type, not its connected state as isNetworkConnected does.
     * The ConnectivityManager is used without a null check.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * With at least an hour, shows hours and minutes and drops the seconds; under an hour, shows
     * minutes only; under a minute, shows the raw seconds. 3725 gives 1 hour and 2 minutes, and 45
     * gives 45 seconds. Each number is followed directly by its unit string resource.
     */
    public static String formatDurationText(int totalSeconds, Context context) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;

        if (hours > 0) {
            return hours + context.getResources().getString(R.string.com_hour) + minutes + context.getResources().getString(R.string.com_minute);
        } else if (minutes > 0) {
            return minutes + context.getResources().getString(R.string.com_minute);
        } else {
            return totalSeconds + context.getResources().getString(R.string.com_second);
        }
    }

    /**
     * Splits milliseconds into clock parts. 3,723,000 ms is 3723 s, so hours are 1, minutes are
     * (3,723,000 − 3,600,000) / 60,000 = 2, and seconds are 3. Hours are not capped at 24.
     * Negative input gives "00:00".
     */
    public static String formatMillisToClock(long milliseconds) {
        if (milliseconds < 0) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        int hours = (int) (totalSeconds / 60 / 60);
        int minutes = (int) ((milliseconds - hours * 3600 * 1000) / 1000 / 60);
        int seconds = (int) (totalSeconds % 60);

        // For values below 10, "0" is passed as the second argument to concatIntToString; for
        // larger values "" is passed.
        String hoursStr = (hours < 10)
                ? MiscUtils.concatIntToString(hours, "0")
                : MiscUtils.concatIntToString(hours, "");

        String minutesStr = (minutes < 10)
                ? MiscUtils.concatIntToString(minutes, "0")
                : MiscUtils.concatIntToString(minutes, "");

        String secondsStr = (seconds < 10)
                ? MiscUtils.concatIntToString(seconds, "0")
                : MiscUtils.concatIntToString(seconds, "");

        // The hour field appears only when hours are non-zero; otherwise only the minute and
        // second fields are joined.
        if (hours > 0) {
            return OooO0o_2.OooOOO0(hoursStr, ":", minutesStr, ":", secondsStr);
        }

        return MiscUtils.concat3(minutesStr, ":", secondsStr);
    }

    /**
     * Wraps at one day first: 90,061 s mod 86,400 is 3,661, which gives 1 hour, 1 minute and 1
     * second. The seconds part uses the unwrapped input, which leaves the same remainder mod 60.
     */
    public static String formatSecondsToClock(int seconds) {
        if (seconds < 0) {
            return "00:00";
        }
        int timeOfSeconds = seconds % 86400;
        int hours = (int) timeOfSeconds / 3600;
        int minutes = (int) (timeOfSeconds - hours * 3600) / 60;
        int secondsInMinute = (int) seconds % 60;

        String hoursStr = (hours < 10)
                ? MiscUtils.concatIntToString(hours, "0")
                : MiscUtils.concatIntToString(hours, "");

        String minutesStr = (minutes < 10)
                ? MiscUtils.concatIntToString(minutes, "0")
                : MiscUtils.concatIntToString(minutes, "");

        String secondsStr = (secondsInMinute < 10)
                ? MiscUtils.concatIntToString(secondsInMinute, "0")
                : MiscUtils.concatIntToString(secondsInMinute, "");

        // Output takes one of three shapes: five parts when hours are present, minutes and seconds
        // for a minute or more, and "00:" passed with the seconds field for anything shorter.
        if (hours > 0) {
            return OooO0o_2.OooOOO0(hoursStr, ":", minutesStr, ":", secondsStr);
        } else if (minutes > 0) {
            return MiscUtils.concat3(minutesStr, ":", secondsStr);
        } else {
            return o00O0O_2.OooO0Oo("00:", secondsStr);
        }
    }

    /**
     * Examines only the first entry whose package type matches and whose functionType is 0, and
     * returns isDiscountValid for it, so a later valid entry of the same type is not reached. It
     * reads the same preference key as getCachedDiscounts.
     */
    public static boolean hasValidDiscountForPackage(int serviceType) {
        UserInfo currentUser = CommonHelper.getUserInfo();
        if (currentUser == null) {
            return false;
        }
        PreferenceUtil.ensureInit();
        String userKey = MiscUtils.concat(String.valueOf(currentUser.getUserID()), "Cloud_Discounts_info");
        String json = PreferenceUtil.preferences.getString(userKey, "");
        if (android.text.TextUtils.isEmpty(json)) {
            return false;
        }
        List<DiscountsInfo> list = (List<DiscountsInfo>) GsonUtil.fromJsonWithType(json, new DiscountsTypeToken());
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (DiscountsInfo info : list) {
            if (info != null && info.getPackageType() == serviceType && info.getFunctionType() == 0) {
                return isDiscountValid(info);
            }
        }
        return false;
    }

    /**
     * Stores the raw JSON under the current user's key, which getCachedDiscounts reads. With no
     * signed-in user, nothing is stored.
     */
    public static void cacheDiscountsJson(String json) {
        UserInfo currentUser = CommonHelper.getUserInfo();
        if (currentUser != null) {
            String userId = String.valueOf(currentUser.getUserID());
            PreferenceUtil.ensureInit();
            String userKey = MiscUtils.concat(userId, "Cloud_Discounts_info");
            OooO00o_2.OooOOo(PreferenceUtil.preferences, userKey, json);
        }
    }

    /**
     * For the language code "zh", shows tenths through formatDiscountRatio; other languages fill
     * com_discount with the percent off. Locale.CHINA only affects how String.format renders the
     * argument.
     */
    public static String formatDiscountText(CloudPayBaseActivity activity, String discountRatio) {
        String locale = CommonUtils2.getAppLanguageCode(activity);
        return "zh".equals(locale) ?
                formatDiscountRatio(discountRatio) :
                String.format(Locale.CHINA, activity.getString(R.string.com_discount), CommonUtils.formatPercentOff(discountRatio));
    }

    /**
     * Formats the active discount's start and end as month.day joined by "-". Returns "" when
     * getActiveDiscount finds no discount.
     */
    public static String getDiscountDateRange() {
        String dateRange = "";
        DiscountsInfo discountInfo = getActiveDiscount();
        if (discountInfo != null) {
            dateRange = formatDateWithPattern("MM.dd", discountInfo.getStartTime()) + "-" + formatDateWithPattern("MM.dd", discountInfo.getEndTime());
        }
        return dateRange;
    }

    /**
     * The pattern has no separator, so a time of 09:05 gives "0905", in the default time zone. A
     * null Long throws on unboxing.
     */
    public static String formatTimeHHmm(Long timeMillis) {
        Date date = new Date(timeMillis.longValue());
        java.text.DateFormat simpleDateFormat = new java.text.SimpleDateFormat("HHmm");
        return simpleDateFormat.format(date);
    }

    /**
     * Gives false when PowerManager is unavailable.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // 获取当前应用的包名
            String packageName = context.getPackageName();
            // 检查应用是否在不优化电池列表中
            return pm.isIgnoringBatteryOptimizations(packageName);
        }
        return false;
    }

    /**
     * Any exception from starting the system request screen is printed and ignored, so the caller
     * gets no signal that it failed.
     */
    public static void requestIgnoreBatteryOptimization(Context context) {
        try {
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 检查当前应用是否有通知权限
    public static boolean areNotificationsEnabled(Context context) {
        try {
            NotificationManagerCompat result = NotificationManagerCompat.from(context);
            return result.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the check throws, notifications are assumed to be enabled.
        return true;
    }


    /**
     * Empty, blank and "null" input give 0.0 without parsing. Other unparseable text is caught and
     * also gives 0.0.
     */
    public static double parseDoubleOrZero(String str) {
        if (isEmptyOrNullString(str)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }


    /**
     * Counts whole seconds to the target and rounds any partial day up. A target 25 hours ahead is
     * one day plus a 3,600 s remainder, so the result is 2. A target now or in the past gives 0.
     */
    public static int daysUntil(long targetTimeMillis) {
        try {
            long now = System.currentTimeMillis() / 1000;
            long seconds = targetTimeMillis / 1000 - now;
            if (seconds <= 0) {
                return 0;
            }
            int days = (int) (seconds / 86400L);
            int remainingHours = (int) (seconds % 86400L);
            if (remainingHours > 0) {
                days++;
            }
            return days;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Collects the enabled plans from parseValviViaPlans that apply today. Repeating plans qualify
     * when their repeat list contains today, whatever their time; single plans qualify when their
     * time is still ahead. Null params gives an empty list.
     */
    public static ArrayList getActiveTimeSlots(DeviceParams params) {
        if (params == null) return new ArrayList();

        // Both sides of the time comparison go through parseTimeToSeconds, which strips colons.
        // "08:30" becomes 830, so within one format a later time compares larger.
        int currentTime = parseTimeToSeconds(CommonUtils3.formatTime(System.currentTimeMillis()));
        ArrayList activeTimeList = new ArrayList();

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int day;
        int weekDay;

        for (Object item : parseValviViaPlans(params)) {
            SingleTimeInfo info = (SingleTimeInfo) item;
            if (!info.isEnable()) continue;

            if (!info.isSingle()) {
                // 检查是否在今天重复
                for (day = 0; day < info.getRepeat().size(); day++) {
                    weekDay = (Integer) info.getRepeat().get(day);
                    // Repeat days run from 1 for Monday to 7 for Sunday. Calendar numbers Sunday
                    // as 1 and Monday as 2, so 7 matches Sunday and any other day d matches d + 1;
                    // for example, 3 matches Calendar's 4, Wednesday.
                    if ((weekDay == 7 && today == 1) || weekDay + 1 == today) {
                        activeTimeList.add(info);
                        break;
                    }
                }
            } else {
                // 检查是否是未来的时间
                if (parseTimeToSeconds(info.getTime()) > currentTime) {
                    activeTimeList.add(info);
                }
            }
        }

        return activeTimeList;
    }

    /**
     * birthMonth is 1-based, because 1 is added to Calendar's 0-based month. Days borrow from
     * months as in subtraction: on day 5 with a birth day of 20 and a previous month of 29 days,
     * days become 5 − 20 + 29 = 14 and one month is taken away. A negative month count then
     * borrows 12 months from the years. Equal year, month and day give com_birth.
     */
    public static String formatAgeFromBirthday(Context context, Calendar calendar, int birthYear, int birthMonth, int birthDay) {
        int yearDiff = calendar.get(Calendar.YEAR) - birthYear;
        int monthDiff = calendar.get(Calendar.MONTH) + 1 - birthMonth;
        int dayDiff = calendar.get(Calendar.DAY_OF_MONTH) - birthDay;

        if (yearDiff == 0 && monthDiff == 0 && dayDiff == 0) {
            return context.getString(R.string.com_birth);
        }

        String yearStr = "";
        String monthStr = "";
        String dayStr = "";

        if (dayDiff < 0) {
            Calendar tempCal = (Calendar) calendar.clone();
            tempCal.add(Calendar.MONTH, -1);
            int maxDay = tempCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayDiff += maxDay;
            monthDiff--;
            yearStr = String.format(Locale.CHINA, context.getString(R.string.cloud_service_days), dayDiff);
        }

        if (dayDiff > 0) {
            yearStr = String.format(Locale.CHINA, context.getString(R.string.cloud_service_days), dayDiff);
        }

        if (monthDiff < 0) {
            monthDiff += 12;
            yearDiff--;
        }

        if (monthDiff > 0) {
            monthStr = String.format(Locale.CHINA, context.getString(R.string.cloud_service_month), monthDiff);
        }

        if (yearDiff > 0) {
            dayStr = String.format(Locale.CHINA, context.getString(R.string.com_age), yearDiff);
        }

        // Passes the year text first, then the month text, then the day text; any part whose count
        // is zero is an empty string.
        return MiscUtils.concat3(dayStr, monthStr, yearStr);
    }

    /**
     * True only when the active discount has activity type 3, passes isDiscountValid, has usedFlag
     * 0, and CommonUtils3.isInvalidString returns true for its code.
     */
    public static boolean hasUnusedActivityDiscount() {
        DiscountsInfo discountsInfo = getActiveDiscount();

        if (discountsInfo == null ||
                discountsInfo.getActivityType() != 3 ||
                !isDiscountValid(discountsInfo) ||
                discountsInfo.getUsedFlag() != 0) {
            return false;
        }

        return CommonUtils3.isInvalidString(discountsInfo.getCode());
    }

    /**
     * Converts a period unit and count into days, matching the unit case-insensitively: s ×90, x
     * ×180, y ×365, w ×7, d ×1 and any other unit ×30. "y" with "2" gives 730. An empty unit gives
     * 30 whatever the count. A missing or non-integer count counts as 1, while a negative integer
     * passes through.
     */
    public static int calculateDurationDays(String unit, String value) {
        if (isEmptyOrNullString(unit)) {
            return 30;
        }

        int count = 1;
        if (!isEmptyOrNullString(value) && isInteger(value)) {
            count = parseIntOrMinusOne(value);
        }

        if (unit.equalsIgnoreCase("s")) {
            return count * 90;
        } else if (unit.equalsIgnoreCase("x")) {
            return count * 180;
        } else if (unit.equalsIgnoreCase("y")) {
            return count * 365;
        } else if (unit.equalsIgnoreCase("w")) {
            return count * 7;
        } else if (unit.equalsIgnoreCase("d")) {
            return count;
        }

        return count * 30;
    }

    /**
     * Needs evt of at least 1, CameraInfoUtils.isCloudExpired to be true, and
     * hasUnusedActivityDiscount; evaluation stops at the first false condition.
     */
    public static boolean isCloudDiscountEligible(CameraInfo info) {
        return info != null &&
                info.getEvt() >= 1 &&
                CameraInfoUtils.isCloudExpired(info) &&
                hasUnusedActivityDiscount();
    }

    /**
     * The URL starts with AppConfig2.userId as it is, followed by a fixed page path. env carries
     * AppConfig2.serverUrl URL-encoded, or the literal "env" when that is empty, and server
     * carries AppConfig2.userId URL-encoded. sessionId, toId and the user's image URL are appended
     * as given, and sourceApp is fixed at "8". DeviceManager's current user must be non-null. If
     * encoding throws, the earlier value is kept.
     */
    public static String buildCustomerServiceUrl(Context ctx, String sessionId, String toId, boolean isMqtt) {
        String language = CommonUtils2.getAppLanguageCode(ctx);
        String encodedUserId = "";

        try {
            encodedUserId = URLEncoder.encode(AppConfig2.userId, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String serverUrl = "env";
        if (!android.text.TextUtils.isEmpty(AppConfig2.serverUrl)) {
            try {
                serverUrl = URLEncoder.encode(AppConfig2.serverUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig2.userId)
                .append("/html/app/cs/dist2/index.html?env=")
                .append(serverUrl)
                .append("&server=")
                .append(encodedUserId)
                .append("&local=")
                .append(language)
                .append("&sessionId=")
                .append(sessionId)
                .append("&clientId=")
                .append(DeviceManager.getInstance().getCurrentUser().getUserID())
                .append("&toId=")
                .append(toId)
                .append("&avatar=")
                .append(DeviceManager.getInstance().getCurrentUser().getImageUrl())
                .append("&useMqtt=")
                .append(isMqtt)
                .append("&sourceApp=")
                .append("8");

        return urlBuilder.toString();
    }

    /**
     * Parses the device's plan-list JSON through JsonListParser into entries that
     * getActiveTimeSlots reads as SingleTimeInfo. Null params, an empty list or any parsing
     * exception give an empty list, never null.
     */
    public static ArrayList parseValviViaPlans(DeviceParams deviceParams) {
        ArrayList feedPlans = new ArrayList();
        if (deviceParams == null || TextUtils.isEmpty(deviceParams.getValviViaPlanList())) {
            return feedPlans;
        }
        try {
            SafeJsonArray safeJsonArray = new SafeJsonArray(deviceParams.getValviViaPlanList(), 0);
            return JsonListParser.parseSingleTimeCountList(safeJsonArray);
        } catch (Exception e) {
            e.printStackTrace();
            return feedPlans;
        }
    }

    /**
     * Uses isEmptyOrNullString, so blank text and "null" also become "--".
     */
    public static String emptyToDash(String value) {
        return isEmptyOrNullString(value) ? "--" : value;
    }

    /**
     * Flattens every object in the array into one map of string values, and a key in a later
     * object replaces the same key from an earlier one. Any exception while reading returns null
     * rather than a partial map.
     */
    public static HashMap jsonArrayToMap(SafeJsonArray array) {
        HashMap map = new HashMap();
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = jsonObject.optString(key);
                    map.put(key, value);
                }
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes colons and reads the remaining digits as one integer: "12:30:45" gives 123045 and
     * "08:30" gives 830. Empty, null or non-numeric text gives 0.
     */
    public static int parseTimeToSeconds(String str) {
        if (!TextUtils.isEmpty(str)) {
            return parseIntOrDefault(str.replace(":", ""), 0);
        }
        return 0;
    }

    /**
     * Removes middle-dot and bullet characters anywhere in the text, first together with one
     * following space and then on their own. A null description throws.
     */
    public static String stripBullets(String description) {
        return description.replace("· ", "").replace("• ", "").replace("·", "").replace("•", "");
    }

    /**
     * Splits the total into days, hours, minutes and seconds, leaves out parts that are zero, and
     * uses the singular resource when a part is exactly 1. 90,061 gives 1 day, 1 hour, 1 minute
     * and 1 second. Zero gives "", and a negative total gives "0".
     */
    public static String formatServiceDuration(int totalSeconds, Context context) {
        if (totalSeconds < 0) {
            return "0";
        }

        int seconds = totalSeconds;
        int days = seconds / 86400;
        seconds -= days * 86400;
        int hours = seconds / 3600;
        seconds -= hours * 3600;
        int minutes = seconds / 60;
        int remainingSeconds = totalSeconds % 60;

        String result = "";
        if (days == 1) {
            result = String.format(Locale.CHINA,
                    context.getString(R.string.cloud_service_day), days);
        } else if (days > 1) {
            result = String.format(Locale.CHINA,
                    context.getString(R.string.cloud_service_days), days);
        }

        // Each unit is added by appending its number to the running text and passing that builder,
        // with the unit's resource, to StringFormatter.appendResString.
        if (hours == 1) {
            result = StringFormatter.appendResString(context,
                    R.string.com_hour, new StringBuilder().append(result).append(hours));
        } else if (hours > 1) {
            result = StringFormatter.appendResString(context,
                    R.string.com_hours, new StringBuilder().append(result).append(hours));
        }

        if (minutes == 1) {
            result = StringFormatter.appendResString(context,
                    R.string.com_minute, new StringBuilder().append(result).append(minutes));
        } else if (minutes > 1) {
            result = StringFormatter.appendResString(context,
                    R.string.com_minutes, new StringBuilder().append(result).append(minutes));
        }

        if (remainingSeconds == 1) {
            result = StringFormatter.appendResString(context,
                    R.string.com_second, new StringBuilder().append(result).append(remainingSeconds));
        } else if (remainingSeconds > 1) {
            result = StringFormatter.appendResString(context,
                    R.string.com_seconds, new StringBuilder().append(result).append(remainingSeconds));
        }

        return result;
    }

    /**
     * Returns the id of the discount for the product type with functionType 0 that passes
     * isDiscountValid and has the lowest priority number. The comparison is strict, so the
     * earliest of equal priorities is kept, and -1 marks that nothing has been chosen yet. isValid
     * false or no match gives "".
     */
    public static String getDiscountId(int productType, boolean isValid) {
        String discountId = "";
        if (!isValid) {
            return "";
        }
        List discountsList = getCachedDiscounts();
        if (discountsList != null && !discountsList.isEmpty()) {
            int lowestPriority = -1; // 使用-1作为初始值，确保能找到第一个符合条件的折扣
            for (Object obj : discountsList) {
                DiscountsInfo info = (DiscountsInfo) obj;
                if (productType == info.getPackageType()
                        && info.getFunctionType() == 0
                        && CommonUtils.isDiscountValid(info)
                        && (lowestPriority == -1 || info.getPriority() < lowestPriority)) {
                    discountId = info.getId();
                    lowestPriority = info.getPriority();
                }
            }
        }
        return discountId;
    }

    /**
     * Creates a new SimpleDateFormat on each call, because instances are not thread-safe, and uses
     * the default locale and time zone. formatEpochMillisWithPattern and formatEpochMillisCustom
     * do the same.
     */
    public static String formatEpochMillis(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * Takes a boxed Long, so a null value throws on unboxing.
     */
    public static String formatDateWithPattern(String pattern, Long timeMillis) {
        Date date = new Date(timeMillis.longValue());
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    public static String formatEpochMillisWithPattern(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * Produces "yyyy-MM-dd" in the default time zone; getTodayStartEpochSeconds depends on this
     * exact pattern to rebuild midnight.
     */
    public static String formatDateOnly(long timeMillis) {
        Date date = new Date(timeMillis);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Uses the same pattern that parseDateTimeMillis parses, so the two round-trip to the second.
     */
    public static String formatDateTimeFull(long timeMillis) {
        Date date = new Date(timeMillis);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    public static long parseDateMillis(String dateStr) {
        // A date that fails to parse gives 0 here rather than an exception.
        return parseDateTimeOrZero(dateStr, "yyyy-MM-dd");
    }

    /**
     * Parses in the default time zone. A ParseException is printed and gives 0, so 0 can mean
     * failure as well as the epoch itself.
     */
    public static long parseDateTimeMillis(String dateTimeStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0L;
    }

    public static long parseTimeMillis(String timeStr, String pattern) {
        // A time that fails to parse gives 0 here rather than an exception.
        return parseDateTimeOrZero(timeStr, pattern);
    }

    /**
     * Shared by parseDateMillis and parseTimeMillis. A time-only pattern such as "HH:mm" gives
     * that time on the epoch's first day in the default time zone, so the result shifts with the
     * zone offset.
     */
    public static long parseDateTimeOrZero(String dateStr, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0L;
    }

    public static String formatEpochMillisCustom(long timeMillis, String pattern) {
        Date date = new Date(timeMillis);
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }

    /**
     * Needs a cached discount for the package type, as chosen by findDiscountByPackageType, with
     * an app protocol version of at most 33. The time window checked is the package's own start
     * and end, not the discount's, and both bounds are exclusive.
     */
    public static boolean isServicePackageValid(ServicePackageBean servicePackage, int packageType) {
        if (servicePackage != null) {
            DiscountsInfo discount = CommonUtils.findDiscountByPackageType(packageType);
            return discount != null &&
                    33 >= discount.getAppProtocolVersion() &&
                    System.currentTimeMillis() < servicePackage.getEndTime() &&
                    System.currentTimeMillis() > servicePackage.getStartTime();
        }
        return false;
    }

    /**
     * A discount is valid when its protocol version is at most 33, now is strictly between its
     * start and end, and one of three holds: activity type 2, one specific code literal, or a
     * usedFlag other than 1. So a used discount of activity type 2 stays valid. Null gives false.
     */
    public static boolean isDiscountValid(DiscountsInfo discount) {
        return discount != null && 33 >= discount.getAppProtocolVersion() &&
                System.currentTimeMillis() < discount.getEndTime() && System.currentTimeMillis() > discount.getStartTime() &&
                (discount.getActivityType() == 2 || "halloweenctdgb".equals(discount.getCode()) || discount.getUsedFlag() != 1);
    }

    /**
     * Unlike getDiscountId, does not filter with isDiscountValid. Returns the matching entry with
     * the smallest priority number, the earliest one on ties, or null.
     */
    public static DiscountsInfo findDiscountByPackageType(int productType) {
        DiscountsInfo currentDiscount = null;
        List discountsList = getCachedDiscounts();

        if (discountsList != null && !discountsList.isEmpty()) {
            for (int i = 0; i < discountsList.size(); i++) {
                DiscountsInfo info = (DiscountsInfo) discountsList.get(i);

                // 检查产品类型和功能类型
                if (info.getPackageType() == productType && info.getFunctionType() == 0) {
                    // 选择优先级更高的折扣
                    if (currentDiscount == null || info.getPriority() < currentDiscount.getPriority()) {
                        currentDiscount = info;
                    }
                }
            }
        }

        return currentDiscount;
    }

    /**
     * A null view gives false. The view's position is read at call time, so it reflects the
     * current layout and scroll.
     */
    public static final boolean isPointInView(View view, MotionEvent event) {
        if (view != null) {
            int[] location = {0, 0};
            view.getLocationOnScreen(location);

            int left = location[0];
            int top = location[1];
            int bottom = view.getHeight() + top;
            int right = view.getWidth() + left;

            // The bounds are exclusive, so a touch exactly on the edge counts as outside. Raw
            // screen coordinates are compared with screen coordinates.
            if (event.getRawX() > left && event.getRawX() < right &&
                    event.getRawY() > top && event.getRawY() < bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * On API 26 and later, the package goes in Settings.EXTRA_APP_PACKAGE; earlier versions use
     * the "app_package" and "app_uid" extras with the same action. NEW_TASK lets a non-activity
     * context start the screen. If starting fails, it falls back to the app details screen, and a
     * second failure is ignored.
     */
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Chooses a store app by channel name. Each named channel uses its own store only if that
     * store is installed, and any other channel uses the default store package with a web details
     * link. A null channel makes the string switch throw a NullPointerException.
     */
    public static void openAppMarket(Context context, String appPackageName, String appStoreChannel) {
        Intent intent;

        FileLogger.logWarn("tag", "AppUpdateUtil--appPackageName: " + appPackageName);
        FileLogger.logWarn("tag", "AppUpdateUtil--appStoreChannel: " + appStoreChannel);

        String marketPackage = "";
        String marketActivity = ""; // 为空时只按包名打开应用市场
        String websiteUrl = null;

        switch (appStoreChannel) {
            case "tencent":
                if (isAppInstalled(context, "com.tencent.android.qqdownloader")) {
                    marketPackage = "com.tencent.android.qqdownloader";
                    marketActivity = "com.tencent.pangu.link.LinkProxyActivity";
                }
                break;
            case "xiaomi":
                if (isAppInstalled(context, "com.xiaomi.market")) {
                    marketPackage = "com.xiaomi.market";
                    marketActivity = "com.xiaomi.market.ui.AppDetailActivity";
                }
                break;
            case "huawei":
                if (isAppInstalled(context, "com.huawei.appmarket")) {
                    marketPackage = "com.huawei.appmarket";
                    marketActivity = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";
                }
                break;
            case "vivo":
                if (isAppInstalled(context, "com.bbk.appstore")) {
                    marketPackage = "com.bbk.appstore";
                    marketActivity = "com.bbk.appstore.ui.AppStoreTabActivity";
                }
                break;
            case "oppo":
                if (isAppInstalled(context, "com.oppo.market")) {
                    marketPackage = "com.oppo.market";
                    marketActivity = "a.a.a.aoz";
                }
                break;
            default:
                if (isAppInstalled(context, "com.android.vending")) {
                    marketPackage = "com.android.vending";
                    marketActivity = "";
                    websiteUrl = "https://play.google.com/store/apps/details?id=";
                }
                break;
        }

        // An empty marketPackage means the chosen store is not installed, so nothing is launched.
        if (TextUtils.isEmpty(marketPackage)) {
            return;
        }

        intent = new Intent(Intent.ACTION_VIEW);
        // Only the default branch sets a web link; the named channels use the market details
        // scheme with the package name.
        if (websiteUrl != null) {
            intent.setData(Uri.parse(websiteUrl + appPackageName));
        } else {
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileLogger.logWarn("tag", "AppUpdateUtil--marketInfo not null: ");

        // With an activity name, the intent targets that exact component; without one, it is
        // limited to the store package and the system picks the activity.
        if (TextUtils.isEmpty(marketActivity)) {
            intent.setPackage(marketPackage);
        } else {
            intent.setClassName(marketPackage, marketActivity);
        }
        // Starting only after a successful resolve keeps a missing component from throwing
        // ActivityNotFoundException.
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES).size() > 0) {
            FileLogger.logWarn("tag", "AppUpdateUtil--market exist");
            context.startActivity(intent);
        } else {
            FileLogger.logWarn("tag", "AppUpdateUtil--market does not exist");
        }
    }

    /**
     * Looks at no more than 30 running services and compares the full class name exactly,
     * returning true on the first match.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List runningServices = activityManager.getRunningServices(30);

        if (runningServices.size() > 0) {
            for (int i = 0; i < runningServices.size(); i++) {
                if (((ActivityManager.RunningServiceInfo) runningServices.get(i)).service.getClassName().equals(className)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Compares the calendar date of timeMs with today's in the default time zone. A value of 0 is
     * treated as no time and gives false.
     */
    public static boolean isSameDay(long timeMs) {
        if (0 == timeMs) return false;

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(timeMs);
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);

        Calendar currentTime = Calendar.getInstance();
        int cYear = currentTime.get(Calendar.YEAR);
        int cMonth = currentTime.get(Calendar.MONTH);
        int cDay = currentTime.get(Calendar.DAY_OF_MONTH);

        return year == cYear && month == cMonth && day == cDay;
    }

    public static String formatRelativeDate(Context context, long timeMillis) {
        Calendar todayCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(new Date(timeMillis));

        int yearDiff = todayCalendar.get(Calendar.YEAR) - dateCalendar.get(Calendar.YEAR);
        int dayDiff = todayCalendar.get(Calendar.DAY_OF_YEAR) - dateCalendar.get(Calendar.DAY_OF_YEAR);
        int totalDaysDiff = dayDiff;

        // When the years differ, the lengths of the years are added from the date's year up to the
        // current one. For example, Dec 31 to Jan 1 gives 1 - 365 + 365 = 1 day. A date in a
        // later year counts as in the future.
        if (yearDiff < 0) {
            totalDaysDiff = -1;
        } else if (yearDiff != 0) {
            while (true) {
                totalDaysDiff += dateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);
                dateCalendar.add(Calendar.YEAR, 1);
                if (dateCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR)) {
                    break;
                }
            }
        }

        // Under one day, which includes today and future times, shows HH:mm. 1 and 2 give the
        // yesterday and day-before-yesterday strings, 3 to 6 give the short weekday name, and a
        // week or more uses the pattern from com_format_time.
        if (totalDaysDiff < 1) {
            return StringFormatter.formatDate(timeMillis, new SimpleDateFormat("HH:mm", Locale.getDefault()));
        } else if (totalDaysDiff == 1) {
            return context.getString(R.string.com_customer_yesterday);
        } else if (totalDaysDiff == 2) {
            return context.getString(R.string.com_customer_the_day_before_yesterday);
        } else if (totalDaysDiff < 7) {
            return StringFormatter.formatDate(timeMillis, new SimpleDateFormat("EEE", Locale.getDefault()));
        } else {
            return StringFormatter.formatDate(timeMillis,
                    new SimpleDateFormat(context.getString(R.string.com_format_time), Locale.getDefault()));
        }
    }

    /**
     * Strips bullets the same way as stripBullets, then passes "* " and the cleaned text to
     * o00O0O_2.OooO0Oo.
     */
    public static String formatBulletedText(String description) {
        String cleanedDescription = description.replace("· ", "")
                .replace("• ", "")
                .replace("·", "")
                .replace("•", "");

        return o00O0O_2.OooO0Oo("* ", cleanedDescription);
    }

}
