package app.util;

import app.text2.MiscUtils;

import com.fenrofen.base.view.widget.CustomLoadingDialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.os.Environment;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.o00Oo00_2;
import androidx.camera.camera2.internal.o00O0O_2;
import androidx.core.provider.OooO0o_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AlarmImageResult;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.base.entity.app_bean.HomeScene;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.push.MyFirebaseMessagingService;
import com.fenrofen.base.route_name.route_interface.ZaldaVoActivitynterface;
import com.fenrofen.base.view.VerifyEditText;
import com.fenrofen.base.view.widget.CustomDialogBuilder;
import com.fenrofen.base.view.widget.DialogBuilder;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.scene.view.activity.SceneDialogClickListener2;
import com.fenrofen.sdk.bean.AiMultiLocationInfo;
import com.fenrofen.sdk.bean.AiMultiVideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.OrderStatus;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.fragment.DialogDismissListener;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import app.ui.click.ClickDispatchListener;

import com.alibaba.fastjson.JSON;

import app.devicesetup.adapter.CommonHelper;

import app.compare.KeyComparator;

import app.encoding.StringFormatter;

import app.core.DisplayUtils;
import app.core.GsonUtil;
import app.core.ScreenSize;

import app.playback.ui.ClickDispatcher;

import app.AppSession;

import app.dialog2.BabyInstallGuideDialog;
import app.dialog2.DismissableDialog;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.DeviceJsonParser;
import app.device.JsonListParser;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.device.DeviceState;



import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static members, so it is never instantiated; every helper is
 * called through the class name and keeps no per-call state apart from the public static fields
 * below.
 */
public abstract class CommonUtils2 {
    /**
     * Process-wide public statics: any class can assign them, and every caller in the process sees
     * the same value.
     */
    public static long lastCheckTime;
    public static boolean isInitialized;
    public static boolean isCheckingFirmware;
    /**
     * Starts at "0"; getPlaybackStreamId and getCurrentStreamId each declare a local with the same
     * name, which shadows this field, so editing those locals never changes it.
     */
    public static String defaultStreamId = "0";
    public static int savedMultiType = -1;
    public static int deviceCount;
    public static int streamIndex;
    public static int retryCount;
    public static int pageCount;

    /**
     * Looks up deviceID in the non-core info cached for the current parent user id, using id 0
     * when no user is signed in. Each bean's numeric id is turned into text before the comparison,
     * so deviceID must be the plain decimal form: "1024" matches id 1024, "01024" does not.
     * Returns false when the cached JSON parses to null, the device list is empty, or no entry
     * both matches and has the free-flow flag.
     */
    public static boolean isFreeFlowDevice(String deviceID) {
        long parentId = 0;
        if (CommonHelper.getUserInfo() != null) {
            parentId = CommonHelper.getUserId();
        }
        // The instance returned by getCacheInstance is ignored; the static accessor on the next
        // line reads the value, and the same call pattern is used before every SettingsStore
        // access in this class.
        SettingsStore.getCacheInstance();
        String nonCoreInfoJson = SettingsStore.getNonCoreInfo(parentId);
        NonCoreInfo info = (NonCoreInfo) GsonUtil.fromJson(NonCoreInfo.class, nonCoreInfoJson);
        if (info != null && !info.getDeviceList().isEmpty()) {
            for (NonCoreInfo.NonCoreBean noneCoreBean : info.getDeviceList()) {
                String devId = String.valueOf(noneCoreBean.getDeviceID());
                if (devId.equals(deviceID) && noneCoreBean.isFreeFlow()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stamps info with the current time in milliseconds before serializing it, so
     * getCachedFirmwareInfo can later judge its age. The JSON is stored under
     * CACHE_FIRMWARE_VERSION_ plus sn, giving one entry per serial number. The caller's object is
     * changed by the stamp, and a null info throws at setCacheTime.
     */
    public static void cacheFirmwareInfo(String sn, DeviceUpgradeInfo info) {
        long now = System.currentTimeMillis();
        FileLogger.logWarn("firmwareVersionCache", "save sn=" + sn + " currentTime=" + now);
        info.setCacheTime(now);
        String json = CommonUtils.toJsonOrNull(info);
        PreferenceStore.putString("CACHE_FIRMWARE_VERSION_" + sn, json);
    }

    /**
     * Maps the first configured locale to the language code the app uses. A fixed chain of
     * languages is checked first by prefix. Other languages are matched against a string array
     * chosen by region flag, and the first array entry that the language starts with is returned.
     * With no match the result is en when the array lists it, otherwise the raw language code,
     * e.g. a locale of language xx falls back to en only if en is in the chosen array.
     */
    public static String getAppLanguageCode(Context context) {
        android.content.res.Configuration config = context.getResources().getConfiguration();
        Locale s_locale = config.getLocales().get(0);
        String s_language = s_locale.getLanguage();
        String s_country = s_locale.getCountry();
        Log.i("tag", "local--Language: " + s_language + "; country: " + s_country);
        String[] languagesOrig;
        if (s_language.startsWith("zh")) {
            return "zh";
        }
        if (s_language.startsWith("pt")) {
            // Portuguese splits on country only here: Brazil gives the literal pt-, every other
            // country gives pt.
            if (s_country.equals("BR")) {
                return "pt-";
            }
            return "pt";
        }
        // in is the older ISO 639 code for Indonesian that Locale may report; it is returned as id
        // so callers get the current code.
        if (s_language.startsWith("in")) {
            return "id";
        }
        if (s_language.startsWith("cs")) {
            return "cs";
        }
        if (s_language.startsWith("fi")) {
            return "fi";
        }
        if (s_language.startsWith("sv")) {
            return "sv";
        }
        if (s_language.startsWith("vi")) {
            return "vi";
        }
        if (s_language.startsWith("hu")) {
            return "hu";
        }
        if (s_language.startsWith("ar")) {
            return "ar";
        }
        if (s_language.startsWith("nb")) {
            return "nb";
        }
        if (s_language.startsWith("th")) {
            return "th";
        }
        if (s_language.startsWith("da")) {
            return "da";
        }
        if (s_language.startsWith("el")) {
            return "el";
        }
        if (s_language.startsWith("tr")) {
            return "tr";
        }
        // The region flags are checked in this order and the first true one picks the array, so
        // the same locale can resolve differently depending on which region flag is set.
        if (ConfigUtils.isRegionTest()) {
            languagesOrig = context.getResources().getStringArray(R.array.language_value_key_a);
        } else if (ConfigUtils.isSouthAsiaRegion()) {
            languagesOrig = context.getResources().getStringArray(R.array.language_value_key_m);
        } else {
            languagesOrig = context.getResources().getStringArray(R.array.language_value_key);
        }
        // isEnContained only notes en among entries scanned before a match; a match returns
        // straight away, so the flag matters only after the whole array was scanned without one.
        boolean isEnContained = false;
        for (String lang : languagesOrig) {
            if (lang.equals("en")) {
                isEnContained = true;
            }
            if (s_language.startsWith(lang)) {
                return lang;
            }
        }
        if (isEnContained) {
            return "en";
        }
        return s_language;
    }

    /**
     * Reads the pipe-separated ids stored under device_unselected_type_multi plus uid and clears
     * the multi-select flag on every device in overlayDeviceList whose id is listed, including
     * repeated devices. It only ever sets false, so unlisted devices keep their flag. E.g., stored
     * A|C with devices A, B, C leaves only B untouched.
     */
    public static void clearUnselectedCheck(String uid, ArrayList<CameraInfo> overlayDeviceList) {
        SettingsStore.getCacheInstance();
        String itemsOrder = SettingsStore.getStringValue("device_unselected_type_multi" + uid);
        if (!TextUtils.isEmpty(itemsOrder) && !itemsOrder.equals("")) {
            // split takes a regular expression, so the pipe is escaped; an unescaped pipe is an
            // empty alternation and would split between every character.
            String[] orderArr = itemsOrder.split("\\|");
            List<String> finalOrderArr = new ArrayList<>(Arrays.asList(orderArr));
            Iterator<String> iterator = finalOrderArr.iterator();
            while (iterator.hasNext()) {
                String order = iterator.next();
                for (int i = 0; i < overlayDeviceList.size(); i++) {
                    if (order.equals(overlayDeviceList.get(i).getDeviceID())) {
                        overlayDeviceList.get(i).setMultiSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Same stored id list as clearUnselectedCheck, but each listed id removes the first matching
     * device from overlayDeviceList in place and then stops. A stored list A|A with devices A, A,
     * B therefore removes both A entries, one per stored id, while stored A alone removes only the
     * first.
     */
    public static void removeUnselectedDevices(String uid, ArrayList<CameraInfo> overlayDeviceList) {
        SettingsStore.getCacheInstance();
        String itemsOrder = SettingsStore.getStringValue("device_unselected_type_multi".concat(uid));
        if (!TextUtils.isEmpty(itemsOrder) && !itemsOrder.equals("")) {
            String[] orderArr = itemsOrder.split("\\|");
            List<String> finalOrderArr = new ArrayList<>(Arrays.asList(orderArr));
            Iterator<String> iterator = finalOrderArr.iterator();
            while (iterator.hasNext()) {
                String order = iterator.next();
                int i = 0;
                while (i < overlayDeviceList.size()) {
                    if (order.equals(overlayDeviceList.get(i).getDeviceID())) {
                        overlayDeviceList.remove(i);
                        break;
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Returns the playback stream id stored for the camera under getCameraKey plus
     * extend_playback, falling back to getDefaultPlaybackStreamId when nothing is stored. A null
     * cameraInfo returns 0 before p is touched, but a null p throws. Stored or default text that
     * is not an integer makes Integer.parseInt fail, and that NumberFormatException is rethrown
     * wrapped in RuntimeException, so a bad value reaches the caller instead of falling back.
     */
    public static int getPlaybackStreamId(SharedPreferences p, CameraInfo cameraInfo) {
        int streamId = 0;
        if (cameraInfo == null) {
            FileLogger.logWarn("TAG", "playback-videoId = getCurrentPlaybackStreamId---null0");
            return streamId;
        }
        String defaultStreamId = getDefaultPlaybackStreamId(cameraInfo);
        String videoId = p.getString(getCameraKey(cameraInfo) + "extend_playback", defaultStreamId);
        try {
            streamId = Integer.parseInt(videoId);
        } catch (NumberFormatException e) {
            throw new RuntimeException(e);
        }
        OooO00o_2.OooOOOo(streamId, "playback-videoId = getCurrentPlaybackStreamId", "TAG");
        return streamId;
    }

    /**
     * Builds the per-camera preference prefix: the serial number for a plain device, or the serial
     * number with the NVR channel id appended directly for a channel, e.g. SN1 with channel 3
     * gives SN13. A null info gives the empty prefix.
     */
    public static String getCameraKey(CameraInfo info) {
        if (info == null) {
            return "";
        }
        String key = info.getSnNum();
        if (info.getNvrChannelId() > 0) {
            key = info.getSnNum() + info.getNvrChannelId();
        }
        return key;
    }

    /**
     * Picks the lowest playback stream listed in the pbr JSON: key "0" gives 100, "1" gives 101
     * and so on to "4" giving 104, so the result is 100 plus the smallest key present among 0 to
     * 4. Without pbr it returns the text form of CameraInfoUtils.getSnNumber instead. If pbr has
     * none of those keys, or building the JSON object throws, the result stays "0".
     */
    public static String getDefaultPlaybackStreamId(CameraInfo cameraInfo) {
        String videoId = "0";
        if (!CameraInfoUtils.hasPbr(cameraInfo)) {
            return "" + CameraInfoUtils.getSnNumber(cameraInfo);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new SafeJsonObject(cameraInfo.getPbr(), 0);
            if (jsonObject.has("0")) {
                videoId = "100";
            } else if (jsonObject.has("1")) {
                videoId = "101";
            } else if (jsonObject.has("2")) {
                videoId = "102";
            } else if (jsonObject.has("3")) {
                videoId = "103";
            } else if (jsonObject.has("4")) {
                videoId = "104";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLogger.logWarn("CommonUtils", "playback-videoId = getDefaultPlaybackStreamId" + videoId);
        return videoId;
    }

    /**
     * Mirror of getDefaultPlaybackStreamId that checks keys from "4" downward, so it returns 100
     * plus the largest key present, e.g. pbr with keys 1 and 3 gives "103" here and "101" there.
     */
    public static String getHighestPlaybackStreamId(CameraInfo cameraInfo) {
        String videoId = "0";
        if (!CameraInfoUtils.hasPbr(cameraInfo)) {
            return "" + CameraInfoUtils.getSnNumber(cameraInfo);
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new SafeJsonObject(cameraInfo.getPbr(), 0);
            if (jsonObject.has("4")) {
                videoId = "104";
            } else if (jsonObject.has("3")) {
                videoId = "103";
            } else if (jsonObject.has("2")) {
                videoId = "102";
            } else if (jsonObject.has("1")) {
                videoId = "101";
            } else if (jsonObject.has("0")) {
                videoId = "100";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FileLogger.logWarn("CommonUtils", "playback-videoId = getHighestPlaybackStreamId" + videoId);
        return videoId;
    }

    /**
     * Compares width / 16 with height / 9 in integer arithmetic on the size from
     * getStreamResolution and returns true when they differ. 1920x1080 gives 120 and 120, so
     * false; 1080x1920 gives 67 and 213, so true; 1280x960 gives 80 and 106, so also true. Missing
     * bps2 or an unmatched key returns false, while a non-numeric size throws
     * NumberFormatException out of parseResolution.
     */
    public static boolean isPortraitResolution(CameraInfo info, int videoId, int rawValue) {
        ArrayList<Integer> resolution = getStreamResolution(info, videoId, rawValue);
        if (resolution == null || resolution.size() != 2) {
            return false;
        }
        return resolution.get(0) / 16 != resolution.get(1) / 9;
    }

    /**
     * Returns the live-view stream id saved under getCameraKey plus extend, defaulting to
     * getDefaultStreamId when nothing is saved. A null p or cameraInfo returns 0.
     */
    public static int getCurrentStreamId(SharedPreferences p, CameraInfo cameraInfo) {
        int streamId = 0;
        if (p == null || cameraInfo == null) {
            FileLogger.logWarn("TAG", "deviceController-videoId = getCurrentStreamId---null0");
            return streamId;
        }
        String defaultStreamId = getDefaultStreamId(cameraInfo);
        String videoId = p.getString(getCameraKey(cameraInfo) + "extend", defaultStreamId);
        // The stored words HD and SD are turned into 0 and 1 before parsing; any other non-numeric
        // value is rethrown as RuntimeException.
        if (videoId.equals("HD")) {
            videoId = "0";
        } else if (videoId.equals("SD")) {
            videoId = "1";
        }
        try {
            streamId = Integer.parseInt(videoId);
        } catch (NumberFormatException e) {
            throw new RuntimeException(e);
        }
        OooO00o_2.OooOOOo(streamId, "deviceController-videoId = getCurrentStreamId", "TAG");
        return streamId;
    }

    /**
     * Chooses the live-view stream to open first. A devTypeID of 16 returns "0" at once.
     * Otherwise, unless vst is 1, which keeps "1", the first source present decides: the bps2
     * JSON, then a positive bps bit mask, then the bps2 map of the msc entry from getMscBps2.
     * After that, a camera for which CameraInfoUtils.isAdbEnabled holds is switched to 105
     * whatever was chosen, so the devTypeID 16 path is the only one that skips this override.
     */
    public static String getDefaultStreamId(CameraInfo cameraInfo) {
        if (cameraInfo.getDevTypeID() == 16) {
            return "0";
        }
        String videoId = "1";
        if (cameraInfo.getVst() != 1) {
            if (!TextUtils.isEmpty(cameraInfo.getBps2())) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new SafeJsonObject(cameraInfo.getBps2(), 0);
                    // The lowest key present among 0 to 3 wins: key 0 gives 100, otherwise keys 1,
                    // 2 and 3 give 101 to 103. With none of them, or a JSON error, the id stays
                    // "1".
                    if (!jsonObject.has("0")) {
                        if (jsonObject.has("1")) {
                            videoId = "101";
                        } else if (jsonObject.has("2")) {
                            videoId = "102";
                        } else if (jsonObject.has("3")) {
                            videoId = "103";
                        }
                    } else {
                        videoId = "100";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (cameraInfo.getBps() > 0) {
                // toBinaryString puts the least significant bit last, so charAt(len - k) is bit k
                // - 1, and each len check keeps short strings in range. Bits are tried in the
                // order 1, 2, 3, 0, 4, 5, 8, 6, 7, 9, and the first set bit's number becomes the
                // id. E.g., bps 5 is 101: bit 1 is clear and bit 2 is set, giving "2". bps 1 gives
                // "0", and a mask with only bits above 9 set falls through to "1".
                int bps = cameraInfo.getBps();
                String binaryStr = toBinaryString(bps);
                int len = binaryStr.length();
                if ((len >= 2) && binaryStr.charAt(len - 2) == '1') {
                    videoId = "1";
                } else if ((len >= 3) && binaryStr.charAt(len - 3) == '1') {
                    videoId = "2";
                } else if ((len >= 4) && binaryStr.charAt(len - 4) == '1') {
                    videoId = "3";
                } else if ((len >= 1) && binaryStr.charAt(len - 1) == '1') {
                    videoId = "0";
                } else if ((len >= 5) && binaryStr.charAt(len - 5) == '1') {
                    videoId = "4";
                } else if ((len >= 6) && binaryStr.charAt(len - 6) == '1') {
                    videoId = "5";
                } else if ((len >= 9) && binaryStr.charAt(len - 9) == '1') {
                    videoId = "8";
                } else if ((len >= 7) && binaryStr.charAt(len - 7) == '1') {
                    videoId = "6";
                } else if ((len >= 8) && binaryStr.charAt(len - 8) == '1') {
                    videoId = "7";
                } else if ((len >= 10) && binaryStr.charAt(len - 10) == '1') {
                    videoId = "9";
                } else {
                    videoId = "1";
                }
            } else if (!TextUtils.isEmpty(cameraInfo.getMsc())) {
                // Same key priority as the bps2 branch, applied to the bps2 map of the msc entry
                // with the lowest v_id; a null map leaves "1".
                JSONObject bps2 = getMscBps2(cameraInfo);
                if (bps2 != null) {
                    if (!bps2.has("0")) {
                        if (bps2.has("1")) {
                            videoId = "101";
                        } else if (bps2.has("2")) {
                            videoId = "102";
                        } else if (bps2.has("3")) {
                            videoId = "103";
                        }
                    } else {
                        videoId = "100";
                    }
                }
            }
        }
        FileLogger.logWarn("CommonUtils", "deviceController-videoId = getDefaultStreamId" + videoId);
        if (CameraInfoUtils.isAdbEnabled(cameraInfo)) {
            videoId = String.valueOf(105);
            CommonHelper.sendConcat("deviceController-videoId = getDefaultStreamId----support", videoId, "CommonUtils");
        }
        return videoId;
    }

    /**
     * Binary text of n through BigInteger with no leading zeros, e.g. 6 gives 110 and 0 gives 0. A
     * negative n gives a minus sign before the magnitude, so -6 gives -110, unlike the two's
     * complement text Integer.toBinaryString produces.
     */
    public static String toBinaryString(int n) {
        return new BigInteger(String.valueOf(n)).toString(2);
    }

    /**
     * Parses msc as a JSON array of stream entries, finds the entry with the smallest v_id and
     * returns its bps2 object. Only a strictly smaller v_id replaces the current pick, so ties
     * keep the earliest entry: v_id values 3, 1, 1 choose index 1. Any JSONException, such as a
     * missing v_id or bps2, makes it return null, so callers have to handle null.
     */
    public static JSONObject getMscBps2(CameraInfo cameraInfo) {
        SafeJsonArray safeJsonArray = null;
        JSONObject bps2Object = null;
        try {
            safeJsonArray = new SafeJsonArray(cameraInfo.getMsc(), 0);
            int defaultVId = -1;
            int defaultPos = 0;
            for (int i = 0; i < safeJsonArray.length(); i++) {
                JSONObject mscObject = safeJsonArray.getJSONObject(i);
                int vId = mscObject.getInt("v_id");
                if (i == 0) {
                    defaultVId = vId;
                } else if (vId < defaultVId) {
                    defaultVId = vId;
                    defaultPos = i;
                }
            }
            bps2Object = safeJsonArray.getJSONObject(defaultPos).getJSONObject("bps2");
        } catch (JSONException e) {
        }
        return bps2Object;
    }

    /**
     * Calls the static methods log(String) and then recordEvent(String) on
     * MyFirebaseMessagingService through reflection, so content is logged before tag is recorded.
     * The class is first touched inside the try, so a missing class, a missing method or an
     * exception thrown inside either call ends up in FileLogger instead of reaching the caller.
     */
    public static void logCrashlyticsEvent(String tag, String content) {
        try {
            String soundFlag = MyFirebaseMessagingService.mSoundFlag;
            MyFirebaseMessagingService.class.getMethod("log", String.class).invoke(null, content);
            MyFirebaseMessagingService.class.getMethod("recordEvent", String.class).invoke(null, tag);
        } catch (NoClassDefFoundError | Exception e) {
            FileLogger.logError("FirebaseCrashlytics", e.getMessage());
        }
    }

    /**
     * Builds the playback quality list from the camera's pbr JSON with the bps2 name and id
     * arrays. skipAutoStream is true, so the auto entry 105 is never added on this path. A null
     * camera gives an empty list.
     */
    public static ArrayList getVideoTypeList(FragmentActivity activity, CameraInfo cameraInfo) {
        ArrayList<VideoTypeInfo> videoTypes = new ArrayList<>();
        if (cameraInfo == null) {
            return videoTypes;
        }
        String[] nameStrArray = activity.getResources().getStringArray(R.array.device_video_type_name_bps2);
        String[] idStrArray = activity.getResources().getStringArray(R.array.device_video_stream_id_bps2);
        String bps2 = cameraInfo.getPbr();
        return buildVideoTypesFromJson(activity, nameStrArray, idStrArray, bps2, cameraInfo, true);
    }

    /**
     * Formats a remaining time in milliseconds with the largest unit that is at least one, where a
     * month is 30 days (2592000000 ms is 30 × 86400000). E.g., 45 days (3888000000 ms) gives 1
     * with the singular month string, 36 hours gives 1 day, and 59 seconds reaches no unit and
     * gives the empty string. Zero or negative input also gives the empty string. Counts are
     * truncated, and the int casts wrap once the minute count passes Integer.MAX_VALUE, which is
     * about 4000 years.
     */
    public static String formatRemainingTime(Context context, long quotaEndTime) {
        String quotaStatus = "";
        int quotaExpMonth = (int) (quotaEndTime / 2592000000L);
        int quotaExpDay = (int) (quotaEndTime / 86400000L);
        int quotaExpHour = (int) (quotaEndTime / 3600000L);
        int quotaExpMinutes = (int) (quotaEndTime / 60000L);
        if (quotaEndTime <= 0) {
            return quotaStatus;
        }
        if (quotaExpMonth > 0) {
            if (quotaExpMonth > 1) {
                quotaStatus = String.format(context.getString(R.string.cloud_service_months), quotaExpMonth);
            } else {
                quotaStatus = String.format(context.getString(R.string.cloud_service_month), quotaExpMonth);
            }
        } else if (quotaExpDay > 0) {
            if (quotaExpDay > 1) {
                quotaStatus = String.format(context.getString(R.string.cloud_service_days), quotaExpDay);
            } else {
                quotaStatus = String.format(context.getString(R.string.cloud_service_day), quotaExpDay);
            }
        } else if (quotaExpHour > 0) {
            if (quotaExpHour > 1) {
                quotaStatus = String.format(context.getString(R.string.cloud_service_hours), quotaExpHour);
            } else {
                quotaStatus = String.format(context.getString(R.string.cloud_service_hour), quotaExpHour);
            }
        } else if (quotaExpMinutes > 0) {
            if (quotaExpMinutes > 1) {
                quotaStatus = String.format(context.getString(R.string.cloud_service_minutes), quotaExpMinutes);
            } else {
                quotaStatus = String.format(context.getString(R.string.cloud_service_minute), quotaExpMinutes);
            }
        }
        return quotaStatus;
    }

    /**
     * Walks names by index and keeps entry i only when the parsed bps2Json has the key i as text,
     * pairing names[i] with ids[i], so ids must be at least as long as names. An entry whose id is
     * 102 is renamed from its own resolution: 4,500,000 pixels or more uses the 5MP string,
     * otherwise a side of 2000 or more uses the QHD string. E.g., 2592x1944 is 5,038,848 pixels,
     * so 5MP; 2560x1440 is 3,686,400 pixels but 2560 is at least 2000, so QHD. Empty arrays or
     * invalid JSON give an empty list.
     */
    public static ArrayList buildVideoTypesFromJson(Context context, String[] names, String[] ids, String bps2Json, CameraInfo cameraInfo, boolean skipAutoStream) {
        ArrayList<VideoTypeInfo> videoTypes = new ArrayList<>();
        try {
            if (names.length > 0 && ids.length > 0) {
                JSONObject bps2Object = new SafeJsonObject(bps2Json, 0);
                for (int i = 0; i < names.length; i++) {
                    if (bps2Object.has(String.valueOf(i))) {
                        VideoTypeInfo info = new VideoTypeInfo();
                        info.setStreamId(ids[i]);
                        info.setVideoTypeName(names[i]);
                        String streamId = ids[i];
                        if ("102".equals(streamId)) {
                            try {
                                // parseResolution with id 102 and raw value 0 reads key "2" of the
                                // same JSON; any failure there, including a non-numeric size, is
                                // caught and the default name is kept.
                                ArrayList<Integer> resolution = parseResolution(102, 0, bps2Json);
                                if (resolution != null && resolution.size() == 2) {
                                    int cameraSize = resolution.get(0) * resolution.get(1);
                                    if (cameraSize >= 4500000) {
                                        info.setVideoTypeName(context.getString(R.string.device_preview_5mp));
                                    } else if (resolution.get(0) >= 2000 || resolution.get(1) >= 2000) {
                                        info.setVideoTypeName(context.getString(R.string.device_preview_qhd));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        videoTypes.add(info);
                    }
                }
                // The auto entry is appended after all listed streams and only when skipAutoStream
                // is false and CameraInfoUtils.isAdbEnabled holds; its id 105 is the same value
                // getDefaultStreamId returns for such cameras.
                if (!skipAutoStream && CameraInfoUtils.isAdbEnabled(cameraInfo)) {
                    VideoTypeInfo info = new VideoTypeInfo();
                    info.setStreamId(String.valueOf(105));
                    info.setVideoTypeName(context.getString(R.string.device_play_auto));
                    videoTypes.add(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoTypes;
    }

    /**
     * Returns the live-view quality choices. vst 1 gives a single HD entry with id 0. Otherwise
     * the first source present wins: the bps2 JSON, then the msc entry's bps2 map (both through
     * buildVideoTypesFromJson, which may append auto 105), then a bps of 0 or -1 giving the first
     * two default entries, and finally the bps bit mask. A null camera gives an empty list.
     */
    public static ArrayList getVideoTypes(Context context, CameraInfo cameraInfo) {
        ArrayList<VideoTypeInfo> videoTypes = new ArrayList<>();
        if (cameraInfo == null) {
            return videoTypes;
        }
        if (cameraInfo.getVst() == 1) {
            VideoTypeInfo info = new VideoTypeInfo();
            info.setStreamId("0");
            info.setVideoTypeName(context.getString(R.string.device_preview_hd));
            videoTypes.add(info);
        } else {
            if (!TextUtils.isEmpty(cameraInfo.getBps2())) {
                String[] nameStrArray = context.getResources().getStringArray(R.array.device_video_type_name_bps2);
                String[] idStrArray = context.getResources().getStringArray(R.array.device_video_stream_id_bps2);
                String bps2 = cameraInfo.getBps2();
                videoTypes = buildVideoTypesFromJson(context, nameStrArray, idStrArray, bps2, cameraInfo, false);
            } else if (!TextUtils.isEmpty(cameraInfo.getMsc()) && getMscBps2(cameraInfo) != null) {
                String[] nameStrArray = context.getResources().getStringArray(R.array.device_video_type_name_bps2);
                String[] idStrArray = context.getResources().getStringArray(R.array.device_video_stream_id_bps2);
                String mscBps2 = getMscBps2(cameraInfo).toString();
                videoTypes = buildVideoTypesFromJson(context, nameStrArray, idStrArray, mscBps2, cameraInfo, false);
            } else if (cameraInfo.getBps() == 0 || cameraInfo.getBps() == -1) {
                String[] nameStrArray = context.getResources().getStringArray(R.array.device_video_type);
                String[] idStrArray = context.getResources().getStringArray(R.array.device_video_stream_type);
                ArrayList lists = buildVideoTypes(nameStrArray, idStrArray);
                videoTypes.add((VideoTypeInfo) lists.get(0));
                videoTypes.add((VideoTypeInfo) lists.get(1));
            } else {
                int bps = cameraInfo.getBps();
                String[] idStrArray = context.getResources().getStringArray(R.array.device_video_stream_type_cap);
                ArrayList lists = null;
                int cameraVer = cameraInfo.getVer();
                // A ver of 23 or more selects a different name array; both name arrays are paired
                // by index with the same device_video_stream_type_cap ids.
                if (cameraVer >= 23) {
                    String[] nameStrArray = context.getResources().getStringArray(R.array.device_video_type_name);
                    lists = buildVideoTypes(nameStrArray, idStrArray);
                } else {
                    String[] nameStrArray = context.getResources().getStringArray(R.array.device_video_type_cap);
                    lists = buildVideoTypes(nameStrArray, idStrArray);
                }
                String binaryStr = toBinaryString(bps);
                int len = binaryStr.length();
                // Bit k of bps, for k of 1 or more, maps to lists entry k - 1, scanning from bit 1
                // upward; bit 0 is never read because the loop starts one character before the
                // end. E.g., bps 6 is 110, so bits 1 and 2 add entries 0 and 1, while bps 1 adds
                // nothing and leads to the fallback below. The name array must have at least as
                // many entries as the number of the highest set bit.
                for (int i = binaryStr.length() - 2; i >= 0; i--) {
                    int position = len - i - 2;
                    if (position >= 0) {
                        String tempBinaryStr = String.valueOf(binaryStr.charAt(i));
                        if (tempBinaryStr.equals("1")) {
                            videoTypes.add((VideoTypeInfo) lists.get(position));
                        }
                    }
                }
                // When no usable bit was set, the same two defaults as the bps 0 or -1 case are
                // added, so this branch does not return an empty list.
                if (videoTypes.size() == 0) {
                    String[] nameStrArray = context.getResources().getStringArray(R.array.device_video_type);
                    String[] idStrArray2 = context.getResources().getStringArray(R.array.device_video_stream_type);
                    lists = buildVideoTypes(nameStrArray, idStrArray2);
                    videoTypes.add((VideoTypeInfo) lists.get(0));
                    videoTypes.add((VideoTypeInfo) lists.get(1));
                }
            }
        }
        return videoTypes;
    }

    /**
     * Returns [width, height] for a live stream from the camera's bps2 JSON through
     * parseResolution, or null when the camera or its bps2 is missing.
     */
    public static ArrayList getStreamResolution(CameraInfo cameraInfo, int videoId, int rawValue) {
        if (cameraInfo == null || TextUtils.isEmpty(cameraInfo.getBps2())) {
            return null;
        }
        String bps2 = cameraInfo.getBps2();
        return parseResolution(videoId, rawValue, bps2);
    }

    /**
     * Picks a bps2 key and parses its value as width x height, ignoring anything after @. With
     * rawValue 0 the key comes from videoId: 105 takes the smallest numeric key of 1 or more (0 if
     * none), ids from 100 up take videoId - 100, and smaller ids take "1". With any other rawValue
     * the key is 1 if present, else 2, else 3, else 1. E.g., videoId 102 with {"2":"2560x1440@15"}
     * reads key 2 and returns [2560, 1440]. A missing key or value, a value without x, or invalid
     * JSON gives null; a non-numeric size throws NumberFormatException.
     */
    public static ArrayList parseResolution(int videoId, int rawValue, String bps2Value) {
        ArrayList<Integer> resolutionList = new ArrayList<>();
        JSONObject bps2Object = null;
        try {
            bps2Object = new SafeJsonObject(bps2Value, 0);
            String resolutionPosition = "";
            if (rawValue == 0) {
                if (videoId == 105) {
                    // For 105 the text is parsed again with fastjson only to list its keys;
                    // non-numeric keys are skipped and sorting lets the loop below take the
                    // smallest key of at least 1, e.g. keys 0, 2 and 3 give 2.
                    Set<String> keySet = JSON.parseObject(bps2Value).keySet();
                    List<Integer> keyArray = new ArrayList<>();
                    for (String key : keySet) {
                        try {
                            keyArray.add(Integer.parseInt(key));
                        } catch (NumberFormatException e) {
                        }
                    }
                    Collections.sort(keyArray);
                    int resolutionPositionNum = 0;
                    for (int i = 0; i < keyArray.size(); i++) {
                        if (keyArray.get(i) >= 1) {
                            resolutionPositionNum = keyArray.get(i);
                            break;
                        }
                    }
                    resolutionPosition = String.valueOf(resolutionPositionNum);
                } else if (videoId >= 100) {
                    resolutionPosition = String.valueOf(videoId - 100);
                } else {
                    resolutionPosition = "1";
                }
            } else {
                if (!bps2Object.has("1")) {
                    if (bps2Object.has("2")) {
                        resolutionPosition = "2";
                    } else if (bps2Object.has("3")) {
                        resolutionPosition = "3";
                    } else {
                        resolutionPosition = "1";
                    }
                } else {
                    resolutionPosition = "1";
                }
            }
            FileLogger.logWarn("tag", "--->videoId: " + resolutionPosition);
            if (bps2Object.has(resolutionPosition)) {
                String resolutionValue = bps2Object.optString(resolutionPosition);
                if (!TextUtils.isEmpty(resolutionValue)) {
                    String[] resolutionStr = resolutionValue.split("x");
                    if (resolutionStr.length >= 2) {
                        int x = Integer.parseInt(resolutionStr[0]);
                        String[] rateStr = resolutionStr[1].split("@");
                        int y = Integer.parseInt(rateStr[0]);
                        resolutionList.add(x);
                        resolutionList.add(y);
                        return resolutionList;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the screen passes the ratio test below and the camera's default live stream
     * is at least as tall as it is wide. Any failure while reading that stream's size, including
     * getStreamResolution returning null, is caught and returns false.
     */
    public static boolean isAdaptPreview(CameraInfo cameraInfo) {
        OooO00o_2.OooOo0o(new StringBuilder("isAdaptPreview--w:").append(ScreenSize.intSettingA).append(" h:"), "tag", ScreenSize.intSettingB);
        if (cameraInfo == null) {
            return false;
        }
        // Integer ratio in tenths of intSettingB to intSettingA, logged above as h and w; at most
        // 19 means intSettingB is less than twice intSettingA. 1920 over 1080 gives 17 and passes,
        // 2340 over 1080 gives 21 and fails. A zero intSettingA throws ArithmeticException here,
        // outside the try.
        boolean isSmallRatio = (ScreenSize.intSettingB * 10 / ScreenSize.intSettingA) <= 19;
        boolean isPortrait = false;
        try {
            String videoId = getDefaultStreamId(cameraInfo);
            ArrayList<Integer> list = getStreamResolution(cameraInfo, Integer.parseInt(videoId), 0);
            if (list.get(1) >= list.get(0)) {
                isPortrait = true;
            } else {
                isPortrait = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isSmallRatio && isPortrait;
    }

    /**
     * Splits seconds into whole hours and the minutes past the hour, dropping leftover seconds;
     * hours are not capped at 24, so 90000 seconds gives hour 25 and minute 0. Values under 10 go
     * through MiscUtils.concatIntToString with "0", e.g. 3725 seconds gives hour 1 and minute 2,
     * both taking that path, and MiscUtils.concat3 joins them around a colon.
     */
    public static String formatHourMinute(int totalSeconds) {
        int hour = totalSeconds / 3600;
        int minute = (totalSeconds % 3600) / 60;
        String strHour = hour > 9 ? String.valueOf(hour) : MiscUtils.concatIntToString(hour, "0");
        String strMinuter = minute > 9 ? String.valueOf(minute) : MiscUtils.concatIntToString(minute, "0");
        String time = MiscUtils.concat3(strHour, ":", strMinuter);
        return time;
    }

    /**
     * Splits seconds into hours, minutes past the hour and seconds, e.g. 3725 gives 1, 2 and 5,
     * and 125 gives 0, 2 and 5. Minutes and seconds under 10 go through
     * MiscUtils.concatIntToString with "0", and OooO00o_2.OooOO0 receives the hour text, both
     * parts and the colon. A negative input yields negative parts.
     */
    public static String formatSeconds(int seconds) {
        int minute = seconds / 60;
        int hour = minute / 60;
        minute %= 60;
        int second = seconds % 60;
        String time = "";
        // The hour part appears only when it is at least 1; the minutes are those past the hour.
        if (hour > 0) {
            if (hour < 10) {
                time = o00O0O_2.OooO0OO(hour, "0", ":");
            } else {
                time = OooO00o_2.OooO0oo(hour, ":");
            }
        }
        String strMinuter = minute < 10 ? MiscUtils.concatIntToString(minute, "0") : String.valueOf(minute);
        String strSecond = second < 10 ? MiscUtils.concatIntToString(second, "0") : String.valueOf(second);
        return OooO00o_2.OooOO0(time, strMinuter, ":", strSecond);
    }

    /**
     * Reads the first two colon-separated fields as hours and minutes and ignores any seconds
     * field, so "01:30" gives 5400 and "01:30:45" also gives 5400. Text without a colon throws
     * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
     */
    public static int parseTimeToSeconds(String time) {
        String[] strs = time.split(":");
        int hour = Integer.parseInt(strs[0]);
        int minute = Integer.parseInt(strs[1]);
        return minute * 60 + hour * 3600;
    }

    /**
     * Joins device ids with | in list order, e.g. A|B|C, the format sortDevices and
     * sortMultiDevices split again, so ids must not contain |. An empty list produces an empty
     * string. The text and the key device_order_type_ plus uid are passed to OooO00o_2.OooOOo
     * together with SettingsStore.preferences.
     */
    public static void saveDeviceOrder(String uid, List<CameraInfo> originList) {
        StringBuilder orderBuilder = new StringBuilder();
        for (int i = 0; i < originList.size(); i++) {
            String deviceID = originList.get(i).getDeviceID();
            if (i != 0) {
                orderBuilder.append("|");
            }
            orderBuilder.append(deviceID);
        }
        SettingsStore.getCacheInstance();
        OooO00o_2.OooOOo(SettingsStore.preferences, "device_order_type_" + uid, orderBuilder.toString());
    }

    /**
     * Room counterpart of saveDeviceOrder: room ids joined by | under room_order_family_ plus uid,
     * which sortRooms reads back.
     */
    public static void saveRoomOrder(String uid, List<FenrofenRoom> originList) {
        StringBuilder orderBuilder = new StringBuilder();
        for (int i = 0; i < originList.size(); i++) {
            String roomId = originList.get(i).getRoomId();
            if (i != 0) {
                orderBuilder.append("|");
            }
            orderBuilder.append(roomId);
        }
        SettingsStore.getCacheInstance();
        OooO00o_2.OooOOo(SettingsStore.preferences, "room_order_family_" + uid, orderBuilder.toString());
    }

    /**
     * Stores the automatic scenes' ids as a JSON string array under auto_scene_sort_list in the
     * given order; the key carries no user id, so all users share it. sortScenesBySaved takes JSON
     * of this form back. A scene whose scene bean is null throws.
     */
    public static void saveAutoSceneSort(List<HomeScene> autoArray) {
        ArrayList<String> sceneIds = new ArrayList<>();
        for (int i = 0; i < autoArray.size(); i++) {
            sceneIds.add(i, autoArray.get(i).getSceneBean().getId());
        }
        SettingsStore.getCacheInstance();
        String json = GsonUtil.toJson(sceneIds);
        OooO00o_2.OooOOo(SettingsStore.preferences, "auto_scene_sort_list", json);
    }

    /**
     * Maps a device-connection error code, as text, to a localized message; several codes share
     * one message, e.g. 1000 to 1003 all give msg1 and 2020 and 2050 give msg6. Unknown codes give
     * the empty string, and a null code throws NullPointerException because a switch on a String
     * dereferences it.
     */
    public static String getConnectErrorMessage(Context context, String errorCode) {
        switch (errorCode) {
            case "1000":
            case "1001":
            case "1002":
            case "1003":
                return context.getString(R.string.connect_device_error_code_msg1);

            case "2000":
                return context.getString(R.string.connect_device_error_code_msg2);

            case "2001":
                return context.getString(R.string.connect_device_error_code_msg3);

            case "2010":
                return context.getString(R.string.connect_device_error_code_msg4);

            case "2011":
                return context.getString(R.string.connect_device_error_code_msg5);

            case "2020":
            case "2050":
                return context.getString(R.string.connect_device_error_code_msg6);

            case "2021":
            case "404":
                return context.getString(R.string.connect_device_error_code_msg7);

            case "2022":
            case "2023":
                return context.getString(R.string.connect_device_error_code_msg8);

            case "2024":
                return context.getString(R.string.connect_device_error_code_msg9);

            case "90003":
                return context.getString(R.string.alert_null_search);

            case "90002":
                return context.getString(R.string.device_already_be_bind2);

            case "90001":
                return context.getString(R.string.device_no_areas);

            case "3001":
                return context.getString(R.string.connect_device_error_code_3001);

            case "3002":
                return context.getString(R.string.connect_device_error_code_3002);

            case "3003":
                return context.getString(R.string.connect_device_error_code_3003);

            case "3004":
                return context.getString(R.string.connect_device_error_code_3004);

            case "3005":
                return context.getString(R.string.connect_device_error_code_3005);

            case "3006":
                return context.getString(R.string.connect_device_error_code_3006);

            case "3007":
                return context.getString(R.string.connect_device_error_code_3007);

            case "3008":
                return context.getString(R.string.connect_device_error_code_3008);

            case "3009":
                return context.getString(R.string.connect_device_error_code_3009);

            case "3010":
                return context.getString(R.string.connect_device_error_code_3010);
        }
        return "";
    }

    /**
     * Maps device-transfer error codes to messages; any code not listed, including success values,
     * falls back to the network error text, so only failure codes should be passed.
     */
    public static String getTransferErrorMessage(int code, Context context) {
        switch (code) {
            case 1002:
                return context.getString(R.string.device_transfer_fail);
            case 1018:
                return context.getString(R.string.toast_account_no_exist);
            case 1207:
                return context.getString(R.string.device_transfer_error_1207);
            case 1059:
                return context.getString(R.string.device_transfer_error_1059);
            case 3001:
                return context.getString(R.string.device_transfer_error_3001);
            case 3002:
                return context.getString(R.string.device_transfer_error_3002);
            case 3003:
                return context.getString(R.string.device_transfer_error_3003);
            case 3004:
                return context.getString(R.string.device_transfer_error_3004);
            case 3005:
                return context.getString(R.string.device_receive_fail);
            case 3007:
                return context.getString(R.string.device_transfer_error_3007);
            case 3008:
                return context.getString(R.string.device_transfer_error_3008);
            case 3009:
                return context.getString(R.string.device_transfer_error_3009);
        }
        return context.getString(R.string.toast_network_error);
    }

    /**
     * Maps server result codes to messages, returning null only when context is null. 0 gives the
     * network error text, codes not listed give the generic failure text, and 1050 and 1065 share
     * the cancel-share message.
     */
    public static String getErrorMessage(int code, Context context) {
        if (context == null) {
            return null;
        }
        switch (code) {
            case 0:
                return context.getString(R.string.toast_network_error);
            case 1002:
                return context.getString(R.string.toast_server_error);
            case 1003:
                return context.getString(R.string.toast_param_null);
            case 1004:
                return context.getString(R.string.toast_code_send);
            case 1005:
                return context.getString(R.string.toast_server_system_error);
            case 1006:
                return context.getString(R.string.toast_server_data_error);
            case 1007:
                return context.getString(R.string.toast_data_not_exist);
            case 1008:
                return context.getString(R.string.toast_code_error);
            case 1009:
                return context.getString(R.string.user_code_over_time);
            case 1010:
                return context.getString(R.string.toast_already_friend);
            case 1011:
                return context.getString(R.string.toast_friend_wait_deal);
            case 1012:
                return context.getString(R.string.toast_deal_success);
            case 1013:
                return context.getString(R.string.toast_device_had_add);
            case 1014:
                return context.getString(R.string.toast_has_msg);
            case 1015:
                return context.getString(R.string.toast_null_msg);
            case 1016:
                return context.getString(R.string.add_shared);
            case 1017:
                return context.getString(R.string.toast_account_password_error);
            case 1018:
                return context.getString(R.string.toast_account_no_exist);
            case 1019:
                return context.getString(R.string.toast_already_register);
            case 1020:
                return context.getString(R.string.toast_password_right);
            case 1021:
                return context.getString(R.string.toast_device_had_share);
            case 1022:
                return context.getString(R.string.toast_cannot_add_yourself);
            case 1023:
                return context.getString(R.string.toast_login_expire);
            case 1024:
                return context.getString(R.string.toast_send_request_to_you);
            case 1025:
                return context.getString(R.string.toast_order_amount_abnormal);
            case 1026:
                return context.getString(R.string.toast_order_over_time);
            case 1027:
                return context.getString(R.string.toast_order_data_error);
            case 1028:
                return context.getString(R.string.toast_not_pay);
            case 1029:
                return context.getString(R.string.toast_cant_try_again);
            case 1030:
                return context.getString(R.string.toast_cant_recognized);
            case 1031:
                return context.getString(R.string.toast_null_email);
            case 1032:
                return context.getString(R.string.toast_nvr_max);
            case 1033:
                return context.getString(R.string.toast_no_permission);
            case 1035:
                return context.getString(R.string.toast_device_offline);
            case 1036:
                return context.getString(R.string.toast_device_online);
            case 1037:
                return context.getString(R.string.toast_qrcode_over_time);
            case 1039:
                return context.getString(R.string.toast_operation_fast);
            case 1040:
                return context.getString(R.string.toast_not_your_friend);
            case 1048:
                return context.getString(R.string.toast_null_account_0);
            case 1050:
                return context.getString(R.string.toast_cancel_share);
            case 1051:
                return context.getString(R.string.toast_order_had_pay);
            case 1052:
                return context.getString(R.string.toast_pay_fail);
            case 1057:
                return context.getString(R.string.toast_device_not_certified);
            case 1065:
                return context.getString(R.string.toast_cancel_share);
            case 1066:
                return context.getString(R.string.toast_setting_failed_online);
            case 1067:
                return context.getString(R.string.device_cloud_activation_use);
            case 1068:
                return context.getString(R.string.device_cloud_activation_error);
            case 1069:
                return context.getString(R.string.toast_share_to_yourself);
            case 1099:
                return context.getString(R.string.toast_facebook_login_1099);
            case 1107:
                return context.getString(R.string.toast_member_is_owner);
            case 1114:
                return context.getString(R.string.toast_family_name_exists);
            case 1224:
                return context.getString(R.string.toast_input_account_lock);
            case 1226:
                return context.getString(R.string.error_server_processing);
            case 4012:
                return context.getString(R.string.device_not_support_this_activation_code);
        }

        return context.getString(R.string.toast_fail);
    }

    /**
     * ColorStateList returns the color of the first state set the view's state matches, so order
     * matters. Pressed and enabled gives pressColor; enabled and focused gives focusColor; enabled
     * gives normalColor; a disabled but focused view gives focusColor; a disabled view in a
     * focused window gives disableColor; the empty set matches everything else and gives
     * normalColor. Moving the empty set earlier would hide every entry after it.
     */
    public static ColorStateList buildButtonColorStates(int normalColor, int pressColor, int focusColor, int disableColor){
        int[] colors =  new int[]{pressColor, focusColor, normalColor,
                focusColor,disableColor,normalColor};

        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3]=new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};

        ColorStateList colorList = new ColorStateList(states,colors);
        return colorList;

    }

    /**
     * Picks a color scheme by theme number 0 to 5; any other number uses white as the normal color
     * and the baby-monitor color for pressed and focused. The two colors read first are forced to
     * full alpha while the other resource colors keep theirs. In every scheme the pressed and
     * focused colors are the same.
     */
    public static ColorStateList getThemeColorState(int theme, Context context){
        int mainColor = context.getResources().getColor(R.color.color_main);
        int colorMotherOrPreSafe = context.getResources().getColor(R.color.color_baby_monitor_main);
        mainColor = Color.argb(0xff,Color.red(mainColor),Color.green(mainColor),Color.blue(mainColor));
        colorMotherOrPreSafe = Color.argb(0xff,Color.red(colorMotherOrPreSafe),Color.green(colorMotherOrPreSafe),Color.blue(colorMotherOrPreSafe));
        int iOSCheckedColor = context.getResources().getColor(R.color.btm_txt_checked);
        int defaultDarkColor = context.getResources().getColor(R.color.font_new_dark);
        int light_40 = context.getResources().getColor(R.color.font_new_dark_alpha_40);

        if(theme==0){
            return buildButtonColorStates(0xff333333,mainColor,mainColor,0xff9a9a9a);
        }else if(theme==1){
            return buildButtonColorStates(0xffffffff,mainColor,mainColor,0xff9a9a9a);
        }else if(theme==2){
            return buildButtonColorStates(0xff333333,colorMotherOrPreSafe,colorMotherOrPreSafe,0xff9a9a9a);
        }else if(theme==3){
            return buildButtonColorStates(0xff333333,mainColor,mainColor,0xff333333);
        }else if(theme==4){
            return buildButtonColorStates(defaultDarkColor,iOSCheckedColor,iOSCheckedColor,light_40);
        }else if(theme==5){
            return buildButtonColorStates(0xb3020927,mainColor,mainColor,0x66020927);
        }

        return buildButtonColorStates(0xffffffff,colorMotherOrPreSafe,colorMotherOrPreSafe,0xff9a9a9a);

    }

    /**
     * Stores value under the current user id followed by need_bind_to_service, e.g. user 42 gives
     * 42need_bind_to_service. The guard checks CommonHelper.getUserInfo but the id comes from
     * DeviceManager.getCurrentUser, so both must describe the signed-in user. apply updates the
     * in-memory preferences at once and writes the file in the background.
     */
    public static void setNeedBindToService(long value) {
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo == null) {
            return;
        }
        SettingsStore.getCacheInstance();
        DeviceManager.getInstance();
        long uId = DeviceManager.getCurrentUser().getUserID();
        SettingsStore.preferences.edit().putLong(uId + "need_bind_to_service", value).apply();
    }

    /**
     * Text counterpart of setNeedBindToService, stored under the user id followed by
     * service_bind_info; nothing is saved when no user is signed in.
     */
    public static void saveServiceBindInfo(String value) {
        if (CommonHelper.getUserInfo() == null) {
            return;
        }
        SettingsStore.getCacheInstance();
        DeviceManager.getInstance();
        long uId = DeviceManager.getCurrentUser().getUserID();
        SharedPreferences preferences = SettingsStore.preferences;
        preferences.edit().putString(uId + "service_bind_info", value).apply();
    }

    /**
     * Plays pattern on the system vibrator with the given repeat index, where -1 plays it once as
     * Vibrator.vibrate defines. Any failure, such as a missing vibrator service giving null, is
     * swallowed.
     */
    public static void vibratePattern(Context context, long[] pattern, int repeat) {
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(4).build();
            vibrator.vibrate(pattern, repeat, audioAttributes);
        } catch (Exception e){ }
    }

    /**
     * Inflates the screen-connect layout into a DismissableDialog, wires tv_start to a
     * ClickDispatcher built from the dialog and 2, shows the dialog and returns it. An exception
     * while inflating or showing gives null, so callers must check.
     */
    public static DismissableDialog showScreenConnectStatus(Context context) {
        try {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_screen_connect_status, null);
            final DismissableDialog dialog = new DismissableDialog(context, dialogView, false);
            TextView start = dialogView.findViewById(R.id.tv_start);
            ClickDispatcher clickDispatcher = new ClickDispatcher(dialog, 2);
            start.setOnClickListener(clickDispatcher);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the four-image install guide for deviceId unless it was marked as shown, either
     * through the JVM system property IS_SHOW_BABY_INSTALL_GUIDE_ plus deviceId, which lasts only
     * until the process ends, or through the stored PreferenceStore flag under the same key.
     * Neither mark is set here. The guide starts at step 0 with the context and device id, and
     * failures while building or showing it are ignored.
     */
    public static void showBabyInstallGuide(Context context, String deviceId) {
        if ("true".equals(System.getProperty("IS_SHOW_BABY_INSTALL_GUIDE_" + deviceId, "false")) || PreferenceStore.getBoolean("IS_SHOW_BABY_INSTALL_GUIDE_" + deviceId)) {
            return;
        }
        try {
            final BabyInstallGuideDialog dialog = new BabyInstallGuideDialog(context, R.style.DialogBottom);
            dialog.imageIds = new int[]
                    {R.drawable.ic_baby_face_guide_1, R.drawable.ic_baby_face_guide_2, R.drawable.ic_baby_face_guide_3, R.drawable.ic_baby_face_guide_4};
            dialog.step = 0;
            dialog.context = context;
            dialog.text = deviceId;
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the low-power notice with tv_start wired to a ClickDispatchListener built from 7, the
     * dialog and the context; nothing is returned and failures are swallowed.
     */
    public static void showPetFoodLowPower(Context context) {
        try {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pet_food_low_power, null);
            final Dialog dialog = new DismissableDialog(context, dialogView, false);
            TextView start = dialogView.findViewById(R.id.tv_start);
            ClickDispatchListener clickDispatchListener = new ClickDispatchListener(7, dialog, context);
            start.setOnClickListener(clickDispatchListener);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Builds, shows and returns a MessageDialog. A null button text leaves that button's text and
     * listener unset on the builder. isCancelable controls both the back key and touches outside.
     * Any exception gives null.
     */
    public static MessageDialog createMessageDialog(Context context, String title, CharSequence message, String positiveButton,
                                                    DialogInterface.OnClickListener onClickListener, String negativeButton, DialogInterface.OnClickListener onCancelClickListener, boolean isCancelable) {
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(context);
            builder.title = title;
            builder.message = message;
            if (positiveButton != null) {
                builder.positiveText = positiveButton;
                builder.positiveListener = onClickListener;
            }
            if (negativeButton != null) {
                builder.negativeText = negativeButton;
                builder.negativeListener = onCancelClickListener;
            }
            MessageDialog messageDialog = builder.build();
            messageDialog.setCancelable(isCancelable);
            messageDialog.setCanceledOnTouchOutside(isCancelable);
            messageDialog.show();

            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Manual-scene counterpart of saveAutoSceneSort, stored under manual_scene_sort_list.
     */
    public static void saveManualSceneSort(List<HomeScene> manualArray) {
        ArrayList<String> sceneIds = new ArrayList<>();
        for (int i = 0; i < manualArray.size(); i++) {
            sceneIds.add(i, manualArray.get(i).getSceneBean().getId());
        }
        SettingsStore.getCacheInstance();
        OooO00o_2.OooOOo(SettingsStore.preferences, "manual_scene_sort_list", GsonUtil.toJson(sceneIds));
    }

    /**
     * Reorders tempSceneArray in place to follow the saved JSON id list and returns it. Saved ids
     * with no matching scene are dropped, and an empty id anywhere returns the list unchanged
     * before any reordering. Matched scenes are swapped into slots 0, 1 and so on in saved order,
     * then the unmatched tail is rotated to the front. E.g., scenes A, B, C with saved [C, A]: the
     * swaps give C, A, B, and moving the one unmatched scene gives B, C, A. Unlike sortDevices,
     * nothing is saved back.
     */
    public static List sortScenesBySaved(String json, ArrayList<HomeScene> tempSceneArray) {
        if (TextUtils.isEmpty(json)) {
            return tempSceneArray;
        }
        ArrayList<String> sceneOrderArr = (ArrayList<String>) GsonUtil.fromJsonWithType(json, new StringListTypeToken());
        List<String> finalOrderArr = new ArrayList<>();
        for (int i = 0; i < sceneOrderArr.size(); i++) {
            String order = sceneOrderArr.get(i);
            if (TextUtils.isEmpty(order)) {
                return tempSceneArray;
            }
            for (int j = 0; j < tempSceneArray.size(); j++) {
                if (order.equals(tempSceneArray.get(j).getSceneBean().getId())) {
                    finalOrderArr.add(order);
                    break;
                }
            }
        }
        if (finalOrderArr.size() == 0) {
            return tempSceneArray;
        }
        // Each kept id is swapped into slot i in turn, so after the loop slots 0 to k - 1 hold the
        // matched scenes in saved order; the i != j check skips a swap with itself.
        for (int i = 0; i < finalOrderArr.size(); i++) {
            int j = 0;
            while (j < tempSceneArray.size()) {
                if (finalOrderArr.get(i).equals(tempSceneArray.get(j).getSceneBean().getId())) {
                    if (i != j) {
                        Collections.swap(tempSceneArray, j, i);
                    }
                    break;
                }
                j++;
            }
        }
        // addCount is how many scenes the saved list does not name; each pass takes the last scene
        // and inserts it at index 0, so after addCount passes the block behind the saved scenes
        // sits at the front.
        if (tempSceneArray.size() > finalOrderArr.size()) {
            int addCount = tempSceneArray.size() - finalOrderArr.size();
            for (int i = 0; i < addCount; i++) {
                HomeScene indexDevice2 = (HomeScene) tempSceneArray.remove(tempSceneArray.size() - 1);
                tempSceneArray.add(0, indexDevice2);
            }
        }
        return tempSceneArray;
    }


    /**
     * Returns the firmware info cached for sn while it is younger than AppConfig2.sessionTimeout
     * seconds, else null. E.g., with a timeout of 600 and an entry stamped at time T, it is
     * returned until T + 600000 ms. An empty or missing entry also gives null, and an expired
     * entry stays in the store.
     */
    public static DeviceUpgradeInfo getCachedFirmwareInfo(String sn) {
        String key = o00O0O_2.OooO0Oo("CACHE_FIRMWARE_VERSION_", sn);
        String firmwareJson = PreferenceStore.defaultStore.decodeString(key);
        if (!TextUtils.isEmpty(firmwareJson)) {
            DeviceUpgradeInfo firmware = (DeviceUpgradeInfo) CommonUtils.fromJsonSafe(DeviceUpgradeInfo.class, firmwareJson);
            long now = System.currentTimeMillis();
            FileLogger.logWarn("firmwareVersionCache", "get cache=" + firmware.getCacheTime() + " " + AppConfig2.sessionTimeout + " " + now);
            // sessionTimeout is multiplied by 1000 to compare in milliseconds; the entry counts as
            // fresh while its stamp plus the timeout is still ahead of now.
            if (AppConfig2.sessionTimeout * 1000L + firmware.getCacheTime() > now) {
                FileLogger.logWarn("firmwareVersionCache", "use cache");
                return firmware;
            }
        }
        return null;
    }

    /**
     * Looks in the firmware directory for a folder named sn and takes the first path ending in
     * .bin as the update file. The version is cut by MiscUtils.substringTrimmed from the part of
     * that path after its last slash. The returned info points its upgrade URL at the local .bin
     * path and takes its description from CACHE_HUNT_UPDATE_DES_ plus sn. Any missing folder,
     * listing, .bin file or slash gives null.
     */
    public static DeviceUpgradeInfo getLocalFirmwareUpdate(String sn) {
        File storageFile = new File(StorageManager.getInstance().getFirmwareDir() + "/" + sn);
        if (!storageFile.exists()) {
            return null;
        }
        ArrayList<String> list = StorageManager.listFilePaths(StorageManager.getInstance().getFirmwareDir() + "/" + sn);
        if (list == null) {
            return null;
        }
        String firmware = null;
        for (String path : list) {
            if (path.endsWith(".bin")) {
                firmware = path;
                break;
            }
        }
        if (firmware == null) {
            return null;
        }
        String newVersion = null;
        int index = firmware.lastIndexOf("/");
        if (index < 0) {
            return null;
        }
        newVersion = MiscUtils.substringTrimmed(4, index + 1, firmware);
        String path = StorageManager.getInstance().getFirmwareDir() + "/" + sn  + "/" + newVersion + ".temp";
        File tempFile = new File(path);
        String key = o00O0O_2.OooO0Oo("CACHE_FIRMWARE_VERSION_", sn);
        MMKV storeInstance = PreferenceStore.defaultStore;
        String currentVersion = storeInstance.decodeString(key);
        OooO0o_2.OooOoo0("cur=:", currentVersion, " firmware=", newVersion, "getHuntNewVersion");
        // All three must hold: the <version>.temp file beside the .bin, a non-empty stored string
        // under the CACHE_FIRMWARE_VERSION_ key for sn, and that string differing from the file's
        // version.
        if (tempFile.exists() && !TextUtils.isEmpty(currentVersion) && !currentVersion.equals(newVersion)) {
            DeviceUpgradeInfo upgradeInfo = new DeviceUpgradeInfo();
            String des = storeInstance.decodeString("CACHE_HUNT_UPDATE_DES_" + sn);
            upgradeInfo.setUpgradeDescription(des);
            upgradeInfo.setNewVersion(newVersion);
            upgradeInfo.setUpgradeUrl(firmware);
            return upgradeInfo;
        }
        return null;
    }


    /**
     * Deletes the cached firmware entry for sn, so getCachedFirmwareInfo returns null until
     * cacheFirmwareInfo stores a new one.
     */
    public static void removeFirmwareCache(String sn) {
        FileLogger.logWarn("firmwareVersionCache", "remove sn=" + sn);
        PreferenceStore.removeKey("CACHE_FIRMWARE_VERSION_" + sn);
    }

    /**
     * Devices for which CameraInfoUtils.hasLasOrPet holds get named pet sounds for positions 0 to
     * 2; every other position or device gets the generic audio label, a space and the one-based
     * number, e.g. position 3 gives the label followed by 4.
     */
    public static String getAudioName(Context context, CameraInfo info, int position) {
        if (CameraInfoUtils.hasLasOrPet(info)) {
            switch (position) {
                case 0:
                    return context.getString(R.string.device_pet_kitten_call);
                case 1:
                    return context.getString(R.string.device_pet_female_cat_call);
                case 2:
                    return context.getString(R.string.device_pet_kibble_call);
                default:
                    return context.getString(R.string.com_audio) + " " + (position + 1);
            }
        }
        return context.getString(R.string.com_audio) + " " + (position + 1);
    }

    /**
     * Builds the alarm-frequency choices from the afq mask, only when ver is 22 or more and afq is
     * positive; otherwise the list is empty. Bit k from 0 to 5 adds names[k] with values[k] in bit
     * order, e.g. afq 5 (bits 0 and 2) gives entries 0 and 2. Both resource arrays need at least
     * six entries, and a null cameraInfo throws.
     */
    public static ArrayList<SettingItemInfo> getAlarmFrequencyOptions(Context context, CameraInfo cameraInfo) {
        ArrayList<SettingItemInfo> result = new ArrayList<>();
        String[] alarmFrequencyNames = context.getResources().getStringArray(R.array.alarm_frequency_name);
        int[] alarmFrequencyValues = context.getResources().getIntArray(R.array.alarm_frequency_value);
        ArrayList<String> viewData = new ArrayList<>();
        ArrayList<Integer> allData = new ArrayList<>();
        if (cameraInfo.getVer() >= 22 && cameraInfo.getAfq() > 0) {
            if (1 == (cameraInfo.getAfq() & 0x01)) {
                viewData.add(alarmFrequencyNames[0]);
                allData.add(alarmFrequencyValues[0]);
            }
            if (2 == (cameraInfo.getAfq() & 0x02)) {
                viewData.add(alarmFrequencyNames[1]);
                allData.add(alarmFrequencyValues[1]);
            }
            if (4 == (cameraInfo.getAfq() & 0x04)) {
                viewData.add(alarmFrequencyNames[2]);
                allData.add(alarmFrequencyValues[2]);
            }
            if (8 == (cameraInfo.getAfq() & 0x08)) {
                viewData.add(alarmFrequencyNames[3]);
                allData.add(alarmFrequencyValues[3]);
            }
            if (16 == (cameraInfo.getAfq() & 0x10)) {
                viewData.add(alarmFrequencyNames[4]);
                allData.add(alarmFrequencyValues[4]);
            }
            if (32 == (cameraInfo.getAfq() & 0x20)) {
                viewData.add(alarmFrequencyNames[5]);
                allData.add(alarmFrequencyValues[5]);
            }
            for (int i = 0; i < viewData.size(); i++) {
                SettingItemInfo item = new SettingItemInfo();
                item.setName(viewData.get(i));
                item.setValue(allData.get(i));
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns the name of the first supported option whose value equals value, or the empty string
     * when the camera supports none or none match; the option list is rebuilt from resources on
     * every call.
     */
    public static String getAlarmFrequencyName(Context context, CameraInfo cameraInfo, int value) {
        ArrayList<SettingItemInfo> options = getAlarmFrequencyOptions(context, cameraInfo);
        String result = "";
        int optionsSize = options.size();
        if (optionsSize > 0) {
            for (SettingItemInfo item :options) {
                if (value == item.getValue()) {
                    result = item.getName();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Builds low-power event choices from the esd mask in a fixed display order: bits 0x40, 0x10,
     * 0x01, 0x20, 0x02, 0x04 and 0x08 map to entries 0 to 6. E.g., esd 0x41 gives entries 0 and 2
     * in that order. A zero or negative esd gives the three defaults, entries 3, 4 and 5. Both
     * arrays need at least seven entries.
     */
    public static ArrayList<SettingItemInfo> getLowPowerEventOptions(Context context, CameraInfo cameraInfo) {
        ArrayList<SettingItemInfo> result = new ArrayList<>();
        String[] lowPowerEventNames = context.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] lowPowerEventValues = context.getResources().getIntArray(R.array.event_item_low_power_value);
        ArrayList<String> viewData = new ArrayList<>();
        ArrayList<Integer> allData = new ArrayList<>();
        if (cameraInfo.getEsd() > 0) {
            if (64 == (cameraInfo.getEsd() & 0x40)) {
                viewData.add(lowPowerEventNames[0]);
                allData.add(lowPowerEventValues[0]);
            }
            if (16 == (cameraInfo.getEsd() & 0x10)) {
                viewData.add(lowPowerEventNames[1]);
                allData.add(lowPowerEventValues[1]);
            }
            if (1 == (cameraInfo.getEsd() & 0x01)) {
                viewData.add(lowPowerEventNames[2]);
                allData.add(lowPowerEventValues[2]);
            }
            if (32 == (cameraInfo.getEsd() & 0x20)) {
                viewData.add(lowPowerEventNames[3]);
                allData.add(lowPowerEventValues[3]);
            }
            if (2 == (cameraInfo.getEsd() & 0x02)) {
                viewData.add(lowPowerEventNames[4]);
                allData.add(lowPowerEventValues[4]);
            }
            if (4 == (cameraInfo.getEsd() & 0x04)) {
                viewData.add(lowPowerEventNames[5]);
                allData.add(lowPowerEventValues[5]);
            }
            if (8 == (cameraInfo.getEsd() & 0x08)) {
                viewData.add(lowPowerEventNames[6]);
                allData.add(lowPowerEventValues[6]);
            }
        } else {
            viewData.add(lowPowerEventNames[3]);
            allData.add(lowPowerEventValues[3]);
            viewData.add(lowPowerEventNames[4]);
            allData.add(lowPowerEventValues[4]);
            viewData.add(lowPowerEventNames[5]);
            allData.add(lowPowerEventValues[5]);
        }
        for (int i = 0; i < viewData.size(); i++) {
            SettingItemInfo item = new SettingItemInfo();
            item.setName(viewData.get(i));
            item.setValue(allData.get(i));
            result.add(item);
        }
        return result;
    }

    /**
     * Same lookup as getAlarmFrequencyName over the low-power options; since an esd of zero still
     * yields the three defaults, a name can be found for a camera that reports no mask.
     */
    public static String getLowPowerEventName(Context context, CameraInfo cameraInfo, int value) {
        ArrayList<SettingItemInfo> options = getLowPowerEventOptions(context, cameraInfo);
        String result = "";
        int optionsSize = options.size();
        if (optionsSize > 0) {
            for (SettingItemInfo item :options) {
                if (value == item.getValue()) {
                    result = item.getName();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the eleven fixed scene choices, ids 1 to 11 in that order, each checked when its id
     * appears in the device's stored JSON integer list. Null deviceParams uses an empty JSON
     * array, and a null parse result counts as no selection, so every item is unchecked. Names
     * come from the application instance's resources, so they follow the app locale at call time.
     */
    public static ArrayList<BaseItemInfo> getSceneItems(DeviceParams deviceParams) {
        String sceneValue = "[]";
        if (deviceParams != null) {
            sceneValue = deviceParams.getDeviceSceneValue();
        }
        ArrayList<BaseItemInfo> items = new ArrayList<BaseItemInfo>();
        List<Integer> sceneIndex = (List<Integer>) GsonUtil.fromJsonWithType(sceneValue, new IntegerListTypeToken());
        if (sceneIndex == null) {
            sceneIndex = new ArrayList<>();
        }
        items.clear();
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_kitchen_security), 1, sceneIndex.contains(1)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_living_room_security), 2, sceneIndex.contains(2)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_bedroom_security), 3, sceneIndex.contains(3)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_caring_elderly), 4, sceneIndex.contains(4)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_pet_care), 5, sceneIndex.contains(5)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_child_care), 6, sceneIndex.contains(6)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_entrance_security), 7, sceneIndex.contains(7)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_courtyard_security), 8, sceneIndex.contains(8)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_garage_security), 9, sceneIndex.contains(9)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_farm_security), 10, sceneIndex.contains(10)));
        items.add(new BaseItemInfo(FenrofenApplication.instance.getString(R.string.com_store_security), 11, sceneIndex.contains(11)));
        return items;
    }

    /**
     * Keeps only the checked items from getSceneItems, in their id order 1 to 11.
     */
    public static ArrayList<BaseItemInfo> getCheckedSceneItems(DeviceParams deviceParams) {
        ArrayList<BaseItemInfo> allItems = getSceneItems(deviceParams);
        ArrayList<BaseItemInfo> result = new ArrayList<>();
        if (!allItems.isEmpty()) {
            for (BaseItemInfo item :allItems) {
                if (item.isCheck()) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Shows a dialog from the alarm layout with title, message and both button texts, then wires
     * the buttons: cancel through a DialogButtonListener built with cancelClick and 2, confirm
     * with confirmClick and 3. isCancel controls both the back key and touches outside, and the
     * shown dialog is returned.
     */
    public static Dialog createAlarmDialog(Context context, String title, String content, String confirmText, DialogInterface.OnClickListener confirmClick,
                                            String cancelText, DialogInterface.OnClickListener cancelClick, boolean isCancel) {
        final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View contentViews = LayoutInflater.from(context).inflate(R.layout.dialog_alarm, null);
        TextView titleTv = (TextView)contentViews.findViewById(R.id.title);
        TextView contentTv = (TextView)contentViews.findViewById(R.id.message);
        TextView cancelTv = (TextView)contentViews.findViewById(R.id.negativeButton);
        TextView sureTv = (TextView)contentViews.findViewById(R.id.positiveButton);
        titleTv.setText(title);
        contentTv.setText(content);
        cancelTv.setText(cancelText);
        sureTv.setText(confirmText);
        dialog.setContentView(contentViews);
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        dialog.show();
        DialogButtonListener cancelListener = new DialogButtonListener(cancelClick, dialog, 2);
        cancelTv.setOnClickListener(cancelListener);
        DialogButtonListener confirmLister = new DialogButtonListener(confirmClick, dialog, 3);
        sureTv.setOnClickListener(confirmLister);
        return dialog;
    }

    /**
     * With the South Asia region flag set, this hands off to showDeleteCheckDialog, which asks for
     * a typed code; otherwise it shows the delete-device layout with the target phrase colored.
     * The window is centered and made full width after show. Confirm runs through a
     * DialogListenerClickListener with the caller's listener and 0, cancel through a
     * DialogButtonClickListener with 3.
     */
    public static void showDeleteDeviceConfirm(Context context, DialogInterface.OnClickListener confirmClickListener) {
        if (ConfigUtils.isSouthAsiaRegion()) {
            showDeleteCheckDialog(context, confirmClickListener);
            return;
        }
        Dialog alertDialog = new Dialog(context, R.style.custom_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_device_delete, null);
        TextView contentTv = (TextView)contentView.findViewById(R.id.tv_ai_search_des);
        TextView confirmTv = (TextView)contentView.findViewById(R.id.tv_confirm);
        TextView cancelTv = (TextView)contentView.findViewById(R.id.tv_cancel);

        String deleteTarget = context.getString(R.string.com_delete_target_devices);
        String content = String.format(context.getString(R.string.com_delete_confirm_message), deleteTarget);
        // startP is -1 when the formatted message does not contain deleteTarget, e.g. when a
        // translation rewords it; the span is then skipped and the message is shown uncolored.
        int startP = content.indexOf(deleteTarget);
        int endP = deleteTarget.length() + startP;
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        if (startP >= 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5E51"));
            style.setSpan(colorSpan, startP, endP, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentTv.setText(style);
        alertDialog.setContentView(contentView);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(lp);
        DialogListenerClickListener confirmListener = new DialogListenerClickListener(confirmClickListener, alertDialog, 0);
        confirmTv.setOnClickListener(confirmListener);
        DialogButtonClickListener cancelListener = new DialogButtonClickListener(alertDialog, 3);
        cancelTv.setOnClickListener(cancelListener);
    }

    /**
     * Same dialog as showDeleteDeviceConfirm without setting the description, so the layout's own
     * text is shown; its listeners are built with 1 and 4 instead of 0 and 3.
     */
    public static void showDeleteDeviceDialog(Context context, DialogInterface.OnClickListener confirmClickListener) {
        if (ConfigUtils.isSouthAsiaRegion()) {
            showDeleteCheckDialog(context, confirmClickListener);
            return;
        }
        Dialog alertDialog = new Dialog(context, R.style.custom_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_device_delete, null);
        TextView confirmTv = (TextView)contentView.findViewById(R.id.tv_confirm);
        TextView cancelTv = (TextView)contentView.findViewById(R.id.tv_cancel);
        alertDialog.setContentView(contentView);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(lp);
        DialogListenerClickListener confirmListener = new DialogListenerClickListener(confirmClickListener, alertDialog, 1);
        confirmTv.setOnClickListener(confirmListener);
        DialogButtonClickListener cancelListener = new DialogButtonClickListener(alertDialog, 4);
        cancelTv.setOnClickListener(cancelListener);
    }

    /**
     * Non-cancelable dialog with a close image and one text button. The close image runs
     * confirmClickListener through a DialogButtonListener with 0, and the text button runs
     * cancelClickListener with 1.
     */
    public static void showCharmAlert(Context context, String title, String msg, DialogInterface.OnClickListener confirmClickListener,
                                      String confirmTitle, DialogInterface.OnClickListener cancelClickListener) {
        final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View contentViews = LayoutInflater.from(context).inflate(R.layout.dialog_charm_alert, null);
        TextView titleTv = (TextView)contentViews.findViewById(R.id.tv_title);
        TextView contentTv = (TextView)contentViews.findViewById(R.id.tv_content);
        ImageView cancelTv = (ImageView) contentViews.findViewById(R.id.btn_delete);
        TextView sureTv = (TextView)contentViews.findViewById(R.id.btn_pair);
        titleTv.setText(title);
        contentTv.setText(msg);
        sureTv.setText(confirmTitle);
        dialog.setContentView(contentViews);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        DialogButtonListener cancelListener = new DialogButtonListener(confirmClickListener, dialog, 0);
        cancelTv.setOnClickListener(cancelListener);
        DialogButtonListener confirmLister = new DialogButtonListener(cancelClickListener, dialog, 1);
        sureTv.setOnClickListener(confirmLister);
    }

    /**
     * Shows a non-cancelable delete confirmation displaying a fresh random four-digit code on each
     * call; each digit is 0 to 9, so leading zeros occur, e.g. 0472. The code, the input field,
     * the caller's listener and the dialog go to SceneDialogClickListener2 on the confirm button,
     * while cancel uses a DialogButtonClickListener with 0. The window is centered at full width,
     * and the dialog is returned.
     */
    public static Dialog showDeleteCheckDialog(Context context, DialogInterface.OnClickListener confirmClickListener) {
        Dialog alertDialog = new Dialog(context, R.style.custom_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_device_delete_check, null);
        TextView confirmTv = (TextView)contentView.findViewById(R.id.tv_confirm);
        TextView cancelTv = (TextView)contentView.findViewById(R.id.tv_cancel);
        TextView descTv = (TextView)contentView.findViewById(R.id.tv_des);
        VerifyEditText verifyEt = (VerifyEditText) contentView.findViewById(R.id.et_code);
        String verifyCode = "";
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            int num = random.nextInt(10);
            stringBuilder.append(num);
        }
        verifyCode = stringBuilder.toString();
        // The full-width colon U+FF1A ends the prompt; the span starts right after the prompt's
        // length, so only the digits are colored.
        String verifyTip = context.getString(R.string.device_verification_code_action) + "\n" + context.getString(R.string.user_code) + "\uff1a";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // init hint text
        spannableStringBuilder.append(verifyTip);
        int startIndex = spannableStringBuilder.length();
        spannableStringBuilder.append(verifyCode);
        int endIndex = spannableStringBuilder.length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FEA403")),
                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descTv.setText(spannableStringBuilder);

        alertDialog.setContentView(contentView);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(lp);
        SceneDialogClickListener2 confirmListener = new SceneDialogClickListener2(verifyCode, verifyEt, confirmClickListener, alertDialog, 2);
        confirmTv.setOnClickListener(confirmListener);
        DialogButtonClickListener cancelListener = new DialogButtonClickListener(alertDialog, 0);
        cancelTv.setOnClickListener(cancelListener);
        return alertDialog;
    }

    /**
     * Pairs names and ids by index into one VideoTypeInfo per name; ids must be at least as long
     * as names or ArrayIndexOutOfBoundsException is thrown.
     */
    public static ArrayList<VideoTypeInfo> buildVideoTypes(String[] nameStrArray, String[] idStrArray) {
        ArrayList<VideoTypeInfo> infos = new ArrayList<VideoTypeInfo>();
        for (int i = 0; i < nameStrArray.length; i++) {
            VideoTypeInfo info = new VideoTypeInfo();
            info.setStreamId(String.valueOf(idStrArray[i]));
            info.setVideoTypeName(nameStrArray[i]);
            infos.add(info);
        }
        return infos;
    }

    /**
     * Shows a CustomDialogBuilder dialog where content becomes the title and space the message;
     * leftText maps to the positive button and rightText to the negative. Nothing is returned, and
     * any failure is swallowed.
     */
    public static void showTwoButtonDialog(Context context, String content, String space, String leftText,
                                           DialogInterface.OnClickListener leftClickListener, String rightText, DialogInterface.OnClickListener rightClickListener,
                                           boolean isCancelable) {
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(context);
            builder.title = content;
            builder.message = space;
            if (leftText != null) {
                builder.positiveText = leftText;
                builder.positiveListener = leftClickListener;
            }
            if (rightText != null) {
                builder.negativeText = rightText;
                builder.negativeListener = rightClickListener;
            }
            Dialog messageDialog = builder.build();
            messageDialog.setCancelable(isCancelable);
            messageDialog.setCanceledOnTouchOutside(isCancelable);
            messageDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Non-cancelable dialog with title, message and up to two buttons; an empty option2 hides the
     * whole negative-button layout. onClickListener1 goes on the positive button with 5 and
     * onClickListener2 on the negative button with 4, and the dialog is returned after show.
     */
    public static Dialog showUpdateBackTip(BaseActivity context, String messageTxt, String content, String option1,
                                           DialogInterface.OnClickListener onClickListener1, String option2, DialogInterface.OnClickListener onClickListener2) {
        final Dialog dialog = new Dialog(context, R.style.PPSDialog);
        View contentViews = LayoutInflater.from(context).inflate(R.layout.dialog_update_back_tip, null);
        TextView titleTv = (TextView)contentViews.findViewById(R.id.title);
        TextView contentTv = (TextView)contentViews.findViewById(R.id.message);
        TextView negativeButton = (TextView)contentViews.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView)contentViews.findViewById(R.id.positiveButton);
        titleTv.setText(messageTxt);
        contentTv.setText(content);
        if(TextUtils.isEmpty(option2)) {
            contentViews.findViewById(R.id.negativeButton_layout).setVisibility(View.GONE);
        }

        negativeButton.setText(option2);
        positiveButton.setText(option1);
        dialog.setContentView(contentViews);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        DialogButtonListener cancelListener = new DialogButtonListener(onClickListener2, dialog, 4);
        negativeButton.setOnClickListener(cancelListener);
        DialogButtonListener confirmLister = new DialogButtonListener(onClickListener1, dialog, 5);
        positiveButton.setOnClickListener(confirmLister);
        return dialog;
    }

    /**
     * One-button tips dialog through createMessageDialog; the negative button stays unset because
     * its text is null, and the result may be null.
     */
    public static MessageDialog showSimpleDialog(Context context, String content, DialogInterface.OnClickListener clickListener,
                                             boolean isCancelable) {
        return createMessageDialog(context, context.getString(R.string.alert_tips), content, context.getString(R.string.com_ok), clickListener,
                null, null, isCancelable);
    }

    /**
     * Asks the input method to show the keyboard for editText; InputMethodManager expects the view
     * to be the focused one.
     */
    public static void showKeyboard(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService("input_method"))
                .showSoftInput(editText, 2);
    }

    /**
     * Hides the keyboard only when an input method is active and the activity has a focused view,
     * whose window token names the window; otherwise nothing happens.
     */
    public static void hideKeyboardFromActivity(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            View currentFocusedView = activity.getCurrentFocus();
            if (currentFocusedView != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Hides the keyboard through view's window token without checking whether an input method is
     * active.
     */
    public static void hideKeyboardFromView(Context ctx, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Like createMessageDialog but also passes alignment to the builder's messageGravity;
     * cancelable sets both back-key and outside-touch behavior, and any failure gives null.
     */
    public static MessageDialog showFullDialog(Context context, String title, CharSequence content, String buttonOk, DialogInterface.OnClickListener okListener
            , String buttonExit, DialogInterface.OnClickListener cancelListener, boolean cancelable, int alignment) {
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(context);
            builder.title = title;
            builder.message = content;
            if (buttonOk != null) {
                builder.positiveText = buttonOk;
                builder.positiveListener = okListener;
            }
            if (buttonExit != null) {
                builder.negativeText = buttonExit;
                builder.negativeListener = cancelListener;
            }
            builder.messageGravity = alignment;
            MessageDialog messageDialog = builder.build();
            messageDialog.setCancelable(cancelable);
            messageDialog.setCanceledOnTouchOutside(cancelable);
            messageDialog.show();
            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Non-cancelable one-button tips dialog; unlike showSimpleDialog it returns nothing.
     */
    public static void showMessage(Context context, CharSequence content, DialogInterface.OnClickListener clickListener) {
        createMessageDialog(context, context.getString(R.string.alert_tips), content, context.getString(R.string.com_ok), clickListener,
                null, null, false);
    }

    /**
     * Cancelable two-button alert for styled text through showFullDialog: OK runs clickListener,
     * cancel uses a DialogDismissListener built with 28, and the message alignment is 3.
     */
    public static void showSpannedAlert(Context context, Spanned content, DialogInterface.OnClickListener clickListener) {
        showFullDialog(context, context.getString(R.string.alert_tips), content, context.getString(R.string.com_ok), clickListener,
                FenrofenApplication.instance.getString(R.string.com_cancel), new DialogDismissListener(28), true, 3);
    }

    /**
     * Resolves messageID against the application instance and passes the text on with
     * isShowOnScreen false.
     */
    public static void showToastRes(int messageID) {
        showToast(FenrofenApplication.instance.getString(messageID), false);
    }

    /**
     * Hands the message to ToastLogUploader with 1 when isShowOnScreen is true and 0 otherwise.
     */
    public static void showToast(String message, boolean isShowOnScreen) {
        ToastLogUploader.getInstance().sendToastMessage(isShowOnScreen ? 1 : 0, message);
    }

    /**
     * Shows a centered loading dialog 280 dp wide; the WRAP_CONTENT width assigned first is
     * overwritten by the dp value. The cancelable argument is not used, nothing is returned, and
     * failures are swallowed.
     */
    public static void showProgressDialog(Context context, String msg, boolean cancelable) {
        try {
            CustomLoadingDialog.Builder dialogBuilder = new CustomLoadingDialog.Builder(context);
            dialogBuilder.setMessage(msg);
            Dialog progressDialog = dialogBuilder.create();
            // The dialog is made non-cancelable whatever the cancelable argument says.
            progressDialog.setCancelable(false);
            progressDialog.show();
            WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = DisplayUtils.dpToPxTypedValue(context, 280.0F);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            progressDialog.getWindow().setAttributes(params);
        } catch (Exception e) {

        }
    }

    /**
     * Same as showTwoButtonDialog, but returns the shown MessageDialog, or null when building or
     * showing throws.
     */
    public static MessageDialog showCustomTwoButton(Context context, String content, String space, String leftText,
                                                    DialogInterface.OnClickListener leftClickListener, String rightText, DialogInterface.OnClickListener rightClickListener,
                                                    boolean cancelable) {
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(context);
            builder.title = content;
            builder.message = space;
            if (leftText != null) {
                builder.positiveText = leftText;
                builder.positiveListener = leftClickListener;
            }
            if (rightText != null) {
                builder.negativeText = rightText;
                builder.negativeListener = rightClickListener;
            }
            MessageDialog messageDialog = builder.build();
            messageDialog.setCancelable(cancelable);
            messageDialog.setCanceledOnTouchOutside(cancelable);
            messageDialog.show();
            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds and shows a cancelable dialog with an extra tip line: confirmText becomes the tip
     * text and contentListener receives taps on it. Returns null on failure.
     */
    public static MessageDialog createCustomDialog(Context context, String title, String content, String buttonOk, String confirmText,
                                                   DialogInterface.OnClickListener okListener, String buttonExit, DialogInterface.OnClickListener cancelListener,
                                                   View.OnClickListener contentListener) {
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(context);
            builder.title = title;
            builder.tipText = confirmText;
            builder.message = content;
            if (buttonOk != null) {
                builder.positiveText = buttonOk;
                builder.positiveListener = okListener;
            }
            if (buttonExit != null) {
                builder.negativeText = buttonExit;
                builder.negativeListener = cancelListener;
            }
            builder.tipClickListener = contentListener;
            MessageDialog messageDialog = builder.build();
            messageDialog.setCancelable(true);
            messageDialog.setCanceledOnTouchOutside(true);
            messageDialog.show();
            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows a MessageDialog built with the PPSDialog style and 8 and holding fragment_dialog; msg
     * replaces the layout's text only when non-empty. cancelable decides back-key and
     * outside-touch behavior, overriding the false set first. Failure prints the stack trace and
     * returns null.
     */
    public static MessageDialog showLoadingDialog(Context context, String msg, boolean cancelable) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MessageDialog dialog = new MessageDialog(context, R.style.PPSDialog,8);
            dialog.setCanceledOnTouchOutside(false);
            View layout = inflater.inflate(R.layout.fragment_dialog, null);
            dialog.setContentView(layout);
            TextView buttonCancel = (TextView) layout.findViewById(R.id.tv_content_msg);
            if (!TextUtils.isEmpty(msg)) {
                buttonCancel.setText(msg);
            }
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes a plain file, or for a directory every entry inside it depth-first, stopping at the
     * first failed deletion with false. A directory whose contents all went returns true while the
     * directory itself remains. A null file gives false.
     */
    public static boolean deleteRecursively(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int n = 0; n < children.length; n++) {
                if (!deleteRecursively(new File(file, children[n]))) {
                    return false;
                }
            }
            return true;
        }
        return file.delete();
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex digits, padding each byte below 0x10
     * with a leading 0 so 0x0a becomes 0a. Null or empty input returns the empty string. A missing
     * MD5 or UTF-8 implementation is rethrown as RuntimeException.
     */
    public static String md5Hex(String message) {
        if (message == null || "".equals(message)) return "";
        try {
            java.security.MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] md5 = md.digest(message.getBytes("UTF-8"));
            int length = md5.length;
            StringBuilder builder = new StringBuilder(length * 2);
            for (int i = 0; i < length; i++) {
                int val = md5[i] & 0xFF;
                if (val < 0x10)
                    builder.append("0");
                builder.append(Integer.toHexString(val));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(
                    "NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException(
                    "UnsupportedEncodingException", e2);
        }
    }

    /**
     * Adds the internal cache size and, when external storage is mounted, the external cache size,
     * then formats the total with formatFileSize; a null external cache directory adds 0 because
     * getFolderSize catches and logs the failure.
     */
    public static String getCacheSizeText(BaseActivity context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatFileSize(cacheSize);
    }

    /**
     * Formats bytes in binary units with Locale.CHINA, which gives a dot as decimal separator. GB
     * always shows one decimal; MB and KB show one decimal up to 100 and none above. E.g., 1536
     * gives 1.5 KB, 157286400 gives 150 MB, and 512 gives 512 B.
     */
    public static String formatFileSize(long fileS) {
        if (fileS >= 1073741824L) {
            return String.format(Locale.CHINA, "%.1f GB", (float) fileS / 1073741824L);
        }
        if (fileS >= 1048576L) {
            float size = (float) fileS / 1048576L;
            return String.format(Locale.CHINA, size > 100.0F ? "%.0f MB" : "%.1f MB", size);
        }
        if (fileS >= 1024L) {
            float size = (float) fileS / 1024L;
            return String.format(Locale.CHINA, size > 100.0F ? "%.0f KB" : "%.1f KB", size);
        }
        return String.format(Locale.CHINA, "%d B", fileS);
    }

    /**
     * Sums file lengths under file recursively. Any exception, such as listFiles returning null
     * for a missing path or a plain file, is logged and the sum gathered so far is returned. A
     * failure inside a subfolder therefore loses only that subfolder's remainder, since the
     * caller's loop carries on.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            FileLogger.logError("CommonUtils", e.getMessage());
        }
        return size;
    }

    /**
     * Fills ret, a format string, with a purchase-count text and a plan-type text. packageType 4
     * gives no type text, 3 gives cloud plus AI, 2 gives the 4G data package with optional cloud
     * (event or continuous) and AI parts joined by +, 1 gives AI, and any other value gives cloud
     * event or continuous with optional AI. With isHtml ret receives the two texts as separate
     * arguments; otherwise one joined argument, with a space between the parts except for zh, ja
     * and ko.
     */
    public static String formatServiceTitle(Context context, String ret, ServicePackageBean packageBean, boolean isHtml) {
        String countText = getMealPurchaseText(context, packageBean.getServerTime(), packageBean.getMealType());
        String typeText = "";
        int packageType = packageBean.getPackageType();
        int storageType = packageBean.getStorageType();
        int aiType = packageBean.getAiType();
        int cloudType = packageBean.getCloudType();
        if (packageType == 4) {
            typeText = "";
        } else if (packageType == 3) {
            typeText = context.getString(R.string.device_setting_cloud) + "+AI";
        } else if (packageType == 2) {
            typeText = context.getString(R.string.com_4g_data_package);
            if (cloudType == 1) {
                if (storageType == 0) {
                    typeText = StringFormatter.appendResString(context, R.string.cloud_storage_event, MiscUtils.newBuilderPair(typeText, "+"));
                } else {
                    typeText = StringFormatter.appendResString(context, R.string.cloud_storage_continuous, MiscUtils.newBuilderPair(typeText, "+"));
                }
            }
            if (aiType == 1) {
                typeText = StringFormatter.appendResString(context, R.string.ai_plan_high_grade, MiscUtils.newBuilderPair(typeText, "+"));
            }
        } else if (packageType == 1) {
            typeText = context.getString(R.string.ai_plan_high_grade);
        } else {
            if (storageType == 0) {
                typeText = context.getString(R.string.cloud_storage_event);
            } else {
                typeText = context.getString(R.string.cloud_storage_continuous);
            }
            if (aiType == 1) {
                typeText = StringFormatter.appendResString(context, R.string.ai_plan_high_grade, MiscUtils.newBuilderPair(typeText, "+"));
            }
        }
        String language = getAppLanguageCode(context);
        String space = "";
        if (!"zh".equals(language) && !"ja".equals(language) && !"ko".equals(language)) {
            space = " ";
        }
        if (isHtml) {
            ret = String.format(Locale.CHINA, ret, countText, typeText);
        } else {
            ret = String.format(Locale.CHINA, ret, MiscUtils.concat3(countText, space, typeText));
        }
        return ret;
    }

    /**
     * Turns a meal type and count into purchase text. Y and S give one-year and one-season text
     * whatever the count. M gives n months above one and one month otherwise. W gives 7 × n days
     * with n raised to at least 1, so 0 weeks shows 7 days and 2 weeks 14 days. D uses the plural
     * above one and otherwise the singular with the raw count. Unknown types give the empty
     * string.
     */
    public static String getMealPurchaseText(Context context, int serverTime, String mealType) {
        String ret = "";
        if ("Y".equals(mealType)) {
            ret = context.getString(R.string.service_buy_one_year);
        } else if ("S".equals(mealType)) {
            ret = context.getString(R.string.service_buy_one_season);
        } else if ("M".equals(mealType)) {
            if (serverTime > 1) {
                ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_months), serverTime);
            } else {
                ret = context.getString(R.string.service_buy_one_month);
            }
        } else if ("W".equals(mealType)) {
            if (serverTime <= 0) {
                serverTime = 1;
            }
            ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_days), serverTime * 7);
        } else if ("D".equals(mealType)) {
            if (serverTime > 1) {
                ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_days), serverTime);
            } else {
                ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_day), serverTime);
            }
        }
        return ret;
    }

    /**
     * Describes a package's billing period, choosing subscription wording when the package is a
     * subscription; for Y and X isForever also selects the subscription wording. X drops the first
     * character of the half-year unit string, and W uses fixed English words. A Y package with a
     * meal quantity of 100 or more is described as lifetime, which is checked after the other
     * branches and overrides them.
     */
    public static String getMealDescription(BaseActivity activity, ServicePackageBean servicePackage, boolean isForever) {
        String ret = "";
        if (servicePackage == null) {
            return ret;
        }
        if ("Y".equals(servicePackage.getMealType())) {
            if (!servicePackage.isSubscribe() && !isForever) {
                ret = activity.getString(R.string.service_buy_one_year);
            } else {
                ret = activity.getString(R.string.service_pay_annually_subscription);
            }
        } else if ("X".equals(servicePackage.getMealType())) {
            if (!servicePackage.isSubscribe() && !isForever) {
                ret = activity.getString(R.string.device_cloud_half_year_unit).substring(1);
            } else {
                ret = activity.getString(R.string.service_pay_half_year_subscription);
            }

        } else if ("M".equals(servicePackage.getMealType())) {
            if (servicePackage.isSubscribe()) {
                ret = activity.getString(R.string.apple_pay_monthly_subscription);
            } else {
                ret = activity.getString(R.string.service_buy_one_month);
            }
        } else if ("S".equals(servicePackage.getMealType())) {
            if (servicePackage.isSubscribe()) {
                ret = activity.getString(R.string.service_pay_quarterly_subscription);
            } else {
                ret = activity.getString(R.string.service_buy_one_season);
            }
        } else if ("W".equals(servicePackage.getMealType())) {
            if (servicePackage.isSubscribe()) {
                ret = "Weekly";
            } else {
                ret = "One Week";
            }
        }

        if ("Y".equals(servicePackage.getMealType()) && servicePackage
                .getMealQuantity() >= 100) {
            return activity.getString(R.string.service_lifetime);
        }
        return ret;
    }

    /**
     * Duration text for Y, S and M meal types, singular or plural by count; S always uses the
     * season string combined with the count through StringFormatter.appendResString. Other types
     * give the empty string.
     */
    public static String getMealDuration(Context context, int serverTime, String mealType) {
        String ret = null;
        if ("Y".equals(mealType)) {
            if (serverTime > 1) {
                ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_years), serverTime);
            } else {
                ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_year), serverTime);
            }
        } else if ("S".equals(mealType)) {
            ret = StringFormatter.appendResString(context, R.string.cloud_service_season, new StringBuilder().append(serverTime));
        } else if ("M".equals(mealType)) {
            if (serverTime > 1) {
                ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_months), serverTime);
            } else {
                ret = String.format(Locale.CHINA, context.getString(R.string.cloud_service_month), serverTime);
            }
        } else {
            ret = "";
        }
        return ret;
    }

    /**
     * Parses serverTime as a decimal, rounds to the nearest int with halves going up, and
     * multiplies by 7 for W, e.g. "2.6" with W gives 21. Unparsable text gives 0, while a null
     * serverTime throws NullPointerException, which the NumberFormatException handler does not
     * catch.
     */
    public static int parseMealQuantity(String mealType, String serverTime) {
        double serverCount = 0;
        try {
            serverCount = Double.parseDouble(serverTime);
        } catch (NumberFormatException e) {

        }
        int ret = (int)Math.round(serverCount);
        if ("W".equals(mealType)) {
            ret *= 7;
        }
        return ret;
    }

    /**
     * Builds the free-trial length from the free meal type and the rounded quantity, then appends
     * the free label. W and S are shown in days and months by multiplying by 7 and 3, e.g. S with
     * 2 gives 6 months; D, M and Y pick singular or plural. An unknown type still yields the free
     * label alone, and an unparsable quantity counts as 0 for the known types.
     */
    public static String getFreeQuotaText(BaseActivity activity, ServicePackageBean servicePackage) {
        if (servicePackage == null) {
            return "";
        }
        String quotaExpText = "";
        int quotaExp = 0;
        try {
            quotaExp = (int)Math.round(Double.parseDouble(servicePackage.getFreeMealQuantity()));
        } catch (NumberFormatException e) {

        }
        if ("D".equals(servicePackage.getFreeMealType())) {
            quotaExpText = quotaExp > 1 ? String.format(activity.getString(R.string.cloud_service_days), quotaExp) : String.format(activity.getString(R.string.cloud_service_day), quotaExp);
        } else if ("W".equals(servicePackage.getFreeMealType())) {
            quotaExpText = String.format(activity.getString(R.string.cloud_service_days), quotaExp * 7);
        } else if ("M".equals(servicePackage.getFreeMealType())) {
            quotaExpText = quotaExp > 1 ? String.format(activity.getString(R.string.cloud_service_months), quotaExp) : String.format(activity.getString(R.string.cloud_service_month), quotaExp);
        } else if ("S".equals(servicePackage.getFreeMealType())) {
            quotaExpText = String.format(activity.getString(R.string.cloud_service_months), quotaExp * 3);
        } else if ("Y".equals(servicePackage.getFreeMealType())) {
            quotaExpText = quotaExp > 1 ? String.format(activity.getString(R.string.cloud_service_years), quotaExp) : String.format(activity.getString(R.string.cloud_service_year), quotaExp);
        }
        quotaExpText = MiscUtils.newBuilderOf(quotaExpText).append(activity.getString(R.string.com_free)).toString();
        return quotaExpText;
    }

    /**
     * Like getFreeQuotaText without the free label, keeping weeks, seasons and half years as their
     * own units. An unparsable quantity counts as 1, and a decimal such as "1.5" is unparsable
     * here. For D, M, S and Y a quantity of 0 or less gives the empty string, while W ignores the
     * range and X ignores the quantity entirely.
     */
    public static String getFreeMealText(Context context, ServicePackageBean servicePackage) {
        if (servicePackage == null) {
            return "";
        }
        String quotaExpText = "";
        int quotaExp = 1;
        try {
            quotaExp = Integer.parseInt(servicePackage.getFreeMealQuantity());
        } catch (NumberFormatException e) {

        }
        String type = servicePackage.getFreeMealType();
        if ("D".equals(type)) {
            if (quotaExp > 1) {
                quotaExpText = String.format(context.getString(R.string.cloud_service_days), quotaExp);
            } else if (quotaExp == 1) {
                quotaExpText = String.format(context.getString(R.string.cloud_service_day), quotaExp);
            }
        } else if ("W".equals(type)) {
            quotaExpText = StringFormatter.appendResString(context, R.string.cloud_service_week_unit, new StringBuilder().append(quotaExp));
        } else if ("M".equals(type)) {
            if (quotaExp > 1) {
                quotaExpText = String.format(Locale.CHINA, context.getString(R.string.cloud_service_months), quotaExp);
            } else if (quotaExp == 1) {
                quotaExpText = String.format(Locale.CHINA, context.getString(R.string.cloud_service_month), quotaExp);
            }
        } else if ("S".equals(type)) {
            if (quotaExp > 1) {
                quotaExpText = StringFormatter.appendResString(context, R.string.cloud_service_season, new StringBuilder().append(quotaExp));
            } else if (quotaExp == 1) {
                quotaExpText = context.getString(R.string.service_buy_one_season);
            }
        } else if ("X".equals(type)) {
            quotaExpText = context.getString(R.string.service_buy_half_year);
        } else if ("Y".equals(type)) {
            if (quotaExp > 1) {
                quotaExpText = String.format(Locale.CHINA, context.getString(R.string.cloud_service_years), quotaExp);
            } else if (quotaExp == 1) {
                quotaExpText = String.format(Locale.CHINA, context.getString(R.string.cloud_service_year), quotaExp);
            }
        }
        return quotaExpText;
    }

    /**
     * Joins the day count and the event or continuous label; for languages other than zh, ja and
     * ko a CRLF line break separates them, otherwise they are joined directly. storageType 0
     * selects the event label and any other value, negative included, the continuous one.
     */
    public static String getCloudDescription(Context context, int day, int storageType) {
        String cloudType2 = String.format(context.getString(R.string.cloud_service_days), day);
        String cloudType = "";
        if (storageType == 0) {
            cloudType = context.getString(R.string.my_service_cloud_event);
        } else {
            cloudType = context.getString(R.string.my_service_cloud_continuous);
        }
        String padding = "";
        String language = getAppLanguageCode(context);
        if (!"zh".equals(language) && !"ja".equals(language) && !"ko".equals(language)) {
            padding = "\r\n";
        }
        return MiscUtils.concat3(cloudType2, padding, cloudType);
    }

    /**
     * Combines the storage label (continuous for 1, event for 0, empty otherwise) with the cloud
     * string through StringFormatter.appendResString, then adds +AI when aiType is 1.
     */
    public static String getStorageDescription(Context context, ServicePackageBean servicePackage) {
        if (servicePackage == null) {
            return "";
        }
        int storageType2 = servicePackage.getStorageType();
        String cloudType = null;
        if (storageType2 == 1) {
            cloudType = context.getString(R.string.my_service_cloud_continuous);
        } else if (storageType2 == 0) {
            cloudType = context.getString(R.string.my_service_cloud_event);
        } else {
            cloudType = "";
        }
        StringBuilder storageTypeText = new StringBuilder();
        storageTypeText.append(StringFormatter.appendResString(context, R.string.device_setting_cloud, MiscUtils.newBuilderOf(cloudType)));
        storageTypeText.append(servicePackage.getAiType() == 1 ? "+AI" : "");
        return storageTypeText.toString();
    }

    /**
     * Builds a one-line summary: the storage days when positive, the storage label, +AI vision or
     * +basic AI when aiType is 1, and finally getMealDescription with isForever false. The padding
     * handed to OooO0o_2.OooOoo is a space except for zh, ja and ko. Unlike getStorageDescription,
     * any storageType other than 1 counts as event.
     */
    public static String getCloudServiceSummary(BaseActivity activity, ServicePackageBean servicePackage) {
        if (servicePackage == null) {
            return "";
        }
        String cloudText = "";
        int day = servicePackage.getStorageTime();
        if (day > 0) {
            cloudText = String.format(activity.getString(R.string.cloud_service_days), day);
        }
        String cloudType = "";
        String aiText = "";
        if (servicePackage.getStorageType() == 1) {
            cloudType = activity.getString(R.string.my_service_cloud_continuous);
        } else {
            cloudType = activity.getString(R.string.my_service_cloud_event);
        }
        if (servicePackage.getAiType() == 1) {
            if ("ai_vision".equals(servicePackage.getBelongType())) {
                aiText = "+" + activity.getString(R.string.com_ai_vision);
            } else {
                aiText = "+" + activity.getString(R.string.com_basic_ai);
            }
        }
        StringBuilder sb = MiscUtils.newBuilderOf(cloudText);
        String padding = " ";
        String language = getAppLanguageCode(activity);
        if ("zh".equals(language) || "ja".equals(language) || "ko".equals(language)) {
            padding = "";
        }
        OooO0o_2.OooOoo(sb, padding, cloudType, aiText, " ");
        sb.append(getMealDescription(activity, servicePackage, false));
        return sb.toString();
    }

    /**
     * Removes info's device from the cached device list and clears its per-device entries. The
     * list is read under the key built by CommonHelper.appendUserId but written under
     * DeviceManager's current user id, so both must give the same id. The extra entry is set to
     * the empty string and the firmware, update-dialog and update-description keys for its serial
     * number are deleted. A missing list or a JSON error while parsing it leaves everything
     * untouched.
     */
    public static void removeDeviceCache(CameraInfo info) {
        if (info == null) {
            return;
        }
        StringBuilder keyBuilder = new StringBuilder();
        CommonHelper.appendUserId(keyBuilder);
        String key = keyBuilder.append(PreferenceStore.DEVICE_LIST_KEY).toString();
        String devicesJson = PreferenceStore.defaultStore.decodeString(key);
        if (devicesJson == null) {
            return;
        }
        try {
            ArrayList<CameraInfo> devices = JsonListParser.parseCameraInfoList2(new SafeJsonArray(devicesJson, 0));
            Iterator<CameraInfo> iterator = devices.iterator();
            // iterator.remove drops every entry with a matching id during the scan without
            // skipping the next item.
            while (iterator.hasNext()) {
                if (iterator.next().getDeviceID().equals(info.getDeviceID())) {
                    iterator.remove();
                }
            }
            DeviceManager.getInstance();
            PreferenceStore.putString(DeviceManager.getCurrentUser().getUserID() + PreferenceStore.DEVICE_LIST_KEY, GsonUtil.toJson(devices));
            DeviceManager.getInstance();
            PreferenceStore.putString(DeviceManager.getCurrentUser().getUserID() + info.getDeviceID() + PreferenceStore.DEVICE_EXTRA_KEY, "");
            PreferenceStore.removeKey("CACHE_FIRMWARE_VERSION_" + info.getSnNum());
            PreferenceStore.removeKey("CACHE_HUNT_UPDATE_DIALOG_IS_SHOW_" + info.getSnNum());
            PreferenceStore.removeKey("CACHE_HUNT_UPDATE_DES_" + info.getSnNum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // True when the text is valid Base64 that decodes to printable ASCII only.
    public static boolean isPrintableBase64(String text) {
        // The pattern requires one or more four-character groups, the last possibly ending in = or
        // ==, so the empty string and any length not divisible by four fail before decoding.
        if (text.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$")) {
            try {
                char[] chars = new String(Base64.decode(text.getBytes(), 0), StandardCharsets.UTF_8).toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    char c = chars[i];
                    // Each decoded character is cast to byte before the 32 to 126 range test; a
                    // decoding failure is caught and returns false.
                    if ((byte) c < 32 || (byte) c > 126) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Clears user state in this order: the session preferences, setNonCoreCache called with the
     * current user id (0 when none) and 0, every MMKV key listed comma-separated under
     * LOGIN_OUT_CLEAR_KEY, the user-prefixed deviceValueStatus value, the AppUtils key-value
     * store, and the auto-login preferences. It then finishes the screen reached through ARouter
     * and empties AppConfig2.token. If the auto-login preferences cannot be obtained, it returns
     * before the finish call and the token reset.
     */
    public static void clearUserData() {
        SharedPreferences sessionPrefs = AppSession.getInstance().sessionPrefs;
        if (sessionPrefs != null) {
            SharedPreferences.Editor editor = sessionPrefs.edit();
            editor.clear();
            editor.apply();
        }
        SettingsStore.getCacheInstance();
        DeviceManager.getInstance();
        UserInfo userInfo = DeviceManager.getCurrentUser();
        SettingsStore.setNonCoreCache(userInfo != null ? userInfo.getUserID() : 0L, 0L);
        String keysKey = PreferenceStore.LOGIN_OUT_CLEAR_KEY;
        MMKV store = PreferenceStore.defaultStore;
        String keys = store.decodeString(keysKey);
        if (!TextUtils.isEmpty(keys)) {
            // split turns the stored comma-separated list into the key array that
            // removeValuesForKeys deletes in one call; an empty stored list skips this step.
            store.removeValuesForKeys(keys.split(","));
        }
        // 0 and the user-prefixed deviceValueStatus key go to PreferenceStore.putLong; with no
        // signed-in user getUserKey returns the empty string.
        PreferenceStore.putLong(0L, getUserKey("deviceValueStatus"));
        // clearAll runs while holding the lock on AppUtils.class, so it cannot interleave with any
        // other block that synchronizes on that class object.
        synchronized (AppUtils.class) {
            AppUtils.getKvStore().clearAll();
        }
        AppSession session = AppSession.getInstance();
        if (session.autoLoginPrefs == null) {
            // The auto-login preferences are opened on demand when the session has not opened them
            // yet, so they get cleared in either case.
            session.autoLoginPrefs = FenrofenApplication.instance.getSharedPreferences("pps_autoLgion", 0);
        }
        SharedPreferences autoLoginPrefs = session.autoLoginPrefs;
        if (autoLoginPrefs == null) {
            return;
        }
        SharedPreferences.Editor editor = autoLoginPrefs.edit();
        editor.clear();
        editor.apply();
        ((ZaldaVoActivitynterface) ARouter.getInstance().build("/app/bell/activity/finish").navigation()).finish();
        AppConfig2.token = "";
    }

    /**
     * Serializes a non-empty list as JSON array text through SafeJsonArray.put; a null or empty
     * list gives the empty string, not [].
     */
    public static String toJsonArrayString(List list) {
        if (list != null && !list.isEmpty()) {
            JSONArray array = new SafeJsonArray();
            for (int i = 0; i < list.size(); i++) {
                array.put(list.get(i));
            }
            return array.toString();
        }
        return "";
    }

    /**
     * Reorders the sub-devices of one relay in place to follow the saved order, then saves the
     * result. The key combines the first device's relay license id with uid, so every item is
     * expected to share that relay. Lists with fewer than two items, or no saved order, return
     * unchanged without saving.
     */
    public static void sortSubDeviceList(String uid, ArrayList<CameraInfo> deviceList) {
        if (deviceList == null || deviceList.size() < 2) {
            return;
        }
        SettingsStore.getCacheInstance();
        String key = "base_subdevice_list_order_type_multi" + deviceList.get(0).getRelayLicenseID() + uid;
        String itemsOrder = SettingsStore.preferences.getString(key, "");
        if (TextUtils.isEmpty(itemsOrder)) {
            return;
        }
        List<String> finalOrderArr = new ArrayList<>(Arrays.asList(itemsOrder.split("\\|")));
        Iterator<String> iterator = finalOrderArr.iterator();
        // Drops saved ids that match no device, so finalOrderArr names only devices present;
        // continue outer keeps an id as soon as one match is found.
        outer:
        while (iterator.hasNext()) {
            String order = iterator.next();
            for (int i = 0; i < deviceList.size(); i++) {
                if (order.equals(deviceList.get(i).getDeviceID())) {
                    continue outer;
                }
            }
            iterator.remove();
        }
        if (finalOrderArr.size() == 0) {
            return;
        }
        // Each kept id is swapped into slot i in turn, so after the loop the first k slots hold
        // the matched devices in saved order.
        for (int i = 0; i < finalOrderArr.size(); i++) {
            for (int j = 0; j < deviceList.size(); j++) {
                if (finalOrderArr.get(i).equals(deviceList.get(j).getDeviceID())) {
                    if (i != j && i < deviceList.size()) {
                        Collections.swap(deviceList, j, i);
                    }
                    break;
                }
            }
        }
        // Devices missing from the saved order now sit after slot k; moving the last item to index
        // 0 that many times brings them all to the front. E.g., devices D1, D2, D3 with saved
        // D3|D9|D1: D9 is dropped, the swaps give D3, D1, D2, and the rotation gives D2, D3, D1,
        // which is then saved.
        if (deviceList.size() > finalOrderArr.size()) {
            int addCount = deviceList.size() - finalOrderArr.size();
            for (int i = 0; i < addCount; i++) {
                deviceList.add(0, deviceList.remove(deviceList.size() - 1));
            }
        }
        // The result is written back, so the next call starts from this order and devices added
        // later again go in front of it.
        saveSubDeviceOrder(uid, deviceList);
    }

    /**
     * Scans the shared DeviceState.INSTANCE.items list in order and returns the first camera with
     * exactly this id, or null; an item with a null id throws.
     */
    public static CameraInfo getCameraById(String deviceID) {
        for (CameraInfo info : (ArrayList<CameraInfo>) DeviceState.INSTANCE.items) {
            if (info.getDeviceID().equals(deviceID)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Channel version of sortSubDeviceList: items are matched by device id, a dash and the NVR
     * channel id, e.g. DEV-2, the saved order is read under channel_order_type_multi plus the
     * first item's device id plus uid, and saveChannelOrder writes the result back.
     */
    public static void sortChannelList(String uid, ArrayList<CameraInfo> channelList) {
        if (channelList == null || channelList.size() < 2) {
            return;
        }
        SettingsStore.getCacheInstance();
        String key = "channel_order_type_multi" + channelList.get(0).getDeviceID() + uid;
        String itemsOrder = SettingsStore.preferences.getString(key, "");
        if (TextUtils.isEmpty(itemsOrder)) {
            return;
        }
        List<String> finalOrderArr = new ArrayList<>(Arrays.asList(itemsOrder.split("\\|")));
        Iterator<String> iterator = finalOrderArr.iterator();
        outer:
        while (iterator.hasNext()) {
            String order = iterator.next();
            for (int i = 0; i < channelList.size(); i++) {
                if (order.equals(channelList.get(i).getDeviceID() + "-" + channelList.get(i).getNvrChannelId())) {
                    continue outer;
                }
            }
            iterator.remove();
        }
        if (finalOrderArr.size() == 0) {
            return;
        }
        for (int i = 0; i < finalOrderArr.size(); i++) {
            for (int j = 0; j < channelList.size(); j++) {
                if (finalOrderArr.get(i).equals(channelList.get(j).getDeviceID() + "-" + channelList.get(j).getNvrChannelId())) {
                    if (i != j && i < channelList.size()) {
                        Collections.swap(channelList, j, i);
                    }
                    break;
                }
            }
        }
        if (channelList.size() > finalOrderArr.size()) {
            int addCount = channelList.size() - finalOrderArr.size();
            for (int i = 0; i < addCount; i++) {
                channelList.add(0, channelList.remove(channelList.size() - 1));
            }
        }
        saveChannelOrder(uid, channelList);
    }

    /**
     * Returns the signed-in user's country code, or the default locale's country when there is no
     * user or the code is empty; that fallback can itself be empty.
     */
    public static String getCountryCode() {
        String countryCode;
        if (CommonHelper.getUserInfo() != null) {
            DeviceManager.getInstance();
            countryCode = DeviceManager.getCurrentUser().getCountryCode();
        } else {
            countryCode = "";
        }
        return TextUtils.isEmpty(countryCode) ? Locale.getDefault().getCountry() : countryCode;
    }

    /**
     * Main device-list version of the saved-order sort described at sortSubDeviceList, using
     * device_order_type_ plus uid and saving through saveDeviceOrder.
     */
    public static void sortDevices(String uid, List<CameraInfo> deviceList) {
        if (deviceList == null || deviceList.size() < 2) {
            return;
        }
        SettingsStore.getCacheInstance();
        String key = "device_order_type_" + uid;
        String itemsOrder = SettingsStore.preferences.getString(key, "");
        if (TextUtils.isEmpty(itemsOrder) || itemsOrder.equals("")) {
            return;
        }
        List<String> finalOrderArr = new ArrayList<>(Arrays.asList(itemsOrder.split("\\|")));
        Iterator<String> iterator = finalOrderArr.iterator();
        outer:
        while (iterator.hasNext()) {
            String order = iterator.next();
            for (int i = 0; i < deviceList.size(); i++) {
                if (order.equals(deviceList.get(i).getDeviceID())) {
                    continue outer;
                }
            }
            iterator.remove();
        }
        if (finalOrderArr.size() == 0) {
            return;
        }
        for (int i = 0; i < finalOrderArr.size(); i++) {
            for (int j = 0; j < deviceList.size(); j++) {
                if (finalOrderArr.get(i).equals(deviceList.get(j).getDeviceID())) {
                    if (i != j && i < deviceList.size()) {
                        Collections.swap(deviceList, j, i);
                    }
                    break;
                }
            }
        }
        if (deviceList.size() > finalOrderArr.size()) {
            int addCount = deviceList.size() - finalOrderArr.size();
            for (int i = 0; i < addCount; i++) {
                deviceList.add(0, deviceList.remove(deviceList.size() - 1));
            }
        }
        saveDeviceOrder(uid, deviceList);
    }

    /**
     * Returns 0 only for a devTypeID of 3 when there is no user or the user's country is not US,
     * BS, BZ or PW; every other device, type 3 in those four countries, and a null info return 1.
     */
    public static int getDefaultUnitType(CameraInfo info) {
        if (info != null && info.getDevTypeID() == 3) {
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (userInfo == null || !"US".equals(userInfo.getCountryCode()) && !"BS".equals(userInfo.getCountryCode())
                    && !"BZ".equals(userInfo.getCountryCode()) && !"PW".equals(userInfo.getCountryCode())) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Multi-view version of the saved-order sort. It reads both the multi order and the single
     * device order and always saves the result under the multi key, so after one successful call
     * the multi order takes over.
     */
    public static void sortMultiDevices(String uid, ArrayList<CameraInfo> deviceList) {
        if (deviceList == null || deviceList.size() < 2) {
            return;
        }
        SettingsStore.getCacheInstance();
        String multiKey = "device_order_type_multi" + uid;
        String multiOrder = SettingsStore.preferences.getString(multiKey, "");
        SettingsStore.getCacheInstance();
        String singleKey = "device_order_type_" + uid;
        String singleOrder = SettingsStore.preferences.getString(singleKey, "");
        if (TextUtils.isEmpty(singleOrder) && TextUtils.isEmpty(multiOrder)) {
            return;
        }
        // The single order is used only when it exists and the multi order is empty, e.g. single
        // A|B with multi empty uses A|B, while a multi C|A wins even when single is also set.
        String itemsOrder = !TextUtils.isEmpty(singleOrder) && TextUtils.isEmpty(multiOrder) ? singleOrder : multiOrder;
        List<String> finalOrderArr = new ArrayList<>(Arrays.asList(itemsOrder.split("\\|")));
        Iterator<String> iterator = finalOrderArr.iterator();
        outer:
        while (iterator.hasNext()) {
            String order = iterator.next();
            for (int i = 0; i < deviceList.size(); i++) {
                if (order.equals(deviceList.get(i).getDeviceID())) {
                    continue outer;
                }
            }
            iterator.remove();
        }
        if (finalOrderArr.size() == 0) {
            return;
        }
        for (int i = 0; i < finalOrderArr.size(); i++) {
            for (int j = 0; j < deviceList.size(); j++) {
                if (finalOrderArr.get(i).equals(deviceList.get(j).getDeviceID())) {
                    if (i != j && i < deviceList.size()) {
                        Collections.swap(deviceList, j, i);
                    }
                    break;
                }
            }
        }
        if (deviceList.size() > finalOrderArr.size()) {
            int addCount = deviceList.size() - finalOrderArr.size();
            for (int i = 0; i < addCount; i++) {
                deviceList.add(0, deviceList.remove(deviceList.size() - 1));
            }
        }
        saveMultiDeviceOrder(uid, deviceList);
    }

    /**
     * Builds a non-cancelable one-button dialog without showing it, so the caller must call show.
     * getString does not return null, so the positive button is always set. Returns null on
     * failure.
     */
    public static MessageDialog createOkDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        String okText = context.getString(R.string.com_ok);
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(context);
            builder.title = title;
            builder.message = message;
            if (okText != null) {
                builder.positiveText = okText;
                builder.positiveListener = listener;
            }
            MessageDialog messageDialog = builder.build();
            messageDialog.setCancelable(false);
            messageDialog.setCanceledOnTouchOutside(false);
            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds but does not show a cancelable two-button dialog; a null button text leaves that
     * button unset on the builder. Returns null on failure.
     */
    public static MessageDialog createTwoButtonDialog(Context context, String title, String message, String positiveButton,
                                                      DialogInterface.OnClickListener onClickListener, String negativeButton, DialogInterface.OnClickListener onCancelClickListener) {
        try {
            CustomDialogBuilder builder = new CustomDialogBuilder(context);
            builder.title = title;
            builder.message = message;
            if (positiveButton != null) {
                builder.positiveText = positiveButton;
                builder.positiveListener = onClickListener;
            }
            if (negativeButton != null) {
                builder.negativeText = negativeButton;
                builder.negativeListener = onCancelClickListener;
            }
            MessageDialog messageDialog = builder.build();
            messageDialog.setCancelable(true);
            messageDialog.setCanceledOnTouchOutside(true);
            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the current user's cached device list and returns the name of the first device whose
     * serial number equals sn; no match, no cache or any parse error gives the empty string.
     */
    public static String getDeviceNameBySn(String sn) {
        StringBuilder keyBuilder = new StringBuilder();
        CommonHelper.appendUserId(keyBuilder);
        String key = keyBuilder.append(PreferenceStore.DEVICE_LIST_KEY).toString();
        String devicesJson = PreferenceStore.defaultStore.decodeString(key);
        if (devicesJson != null) {
            try {
                ArrayList<CameraInfo> devices = JsonListParser.parseCameraInfoList2(new SafeJsonArray(devicesJson, 0));
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getSnNum().equals(sn)) {
                        return devices.get(i).getDeviceName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Sorts the map's entries with a KeyComparator built from 6 and returns the first entry's key
     * and value as a two-element array. Keys and values must be Integer or the casts throw
     * ClassCastException, and an empty map throws IndexOutOfBoundsException.
     */
    public static int[] getFirstSortedEntry(Map map) {
        int[] result = new int[2];
        ArrayList entries = new ArrayList(map.entrySet());
        Collections.sort(entries, new KeyComparator(6));
        result[0] = (Integer) ((Map.Entry) entries.get(0)).getKey();
        result[1] = (Integer) ((Map.Entry) entries.get(0)).getValue();
        return result;
    }

    /**
     * Flattens every detection box of every AI video entry into one list, entry by entry and box
     * by box. Sizes and positions are parsed from text, so a non-numeric value throws
     * NumberFormatException; an entry with a null or empty result adds nothing.
     */
    public static ArrayList getAiVideoInfos(DeviceAlarmMessage message) {
        ArrayList<AiVideoInfo> result = new ArrayList<>();
        List<AiMultiVideoInfo> videoInfos = message.getAiMultiVideoInfoList();
        if (videoInfos != null && !videoInfos.isEmpty()) {
            for (int i = 0; i < videoInfos.size(); i++) {
                List<AiMultiLocationInfo> locations = videoInfos.get(i).getResult();
                if (locations != null && !locations.isEmpty()) {
                    for (int j = 0; j < locations.size(); j++) {
                        AiMultiLocationInfo location = locations.get(j);
                        AiVideoInfo item = new AiVideoInfo();
                        item.name = location.getName();
                        item.event = location.getEvent();
                        item.height = Integer.parseInt(location.getLocation().getHeight());
                        item.width = Integer.parseInt(location.getLocation().getWidth());
                        item.top = Integer.parseInt(location.getLocation().getTop());
                        item.left = Integer.parseInt(location.getLocation().getLeft());
                        item.score = Double.parseDouble(location.getLocation().getScore());
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    /**
     * For an NVR channel, returns the alias stored under device id, dash and channel id, or when
     * none is stored the channel label, the channel number, two spaces and the device name. A
     * plain device, with channel 0 or less, returns its own name. Null context or info gives the
     * empty string. SettingsStore.init runs with the context before the preferences are read.
     */
    public static String getDeviceDisplayName(Context context, CameraInfo info) {
        String name = "";
        if (context != null && info != null) {
            if (info.getNvrChannelId() <= 0) {
                return info.getDeviceName();
            }
            String key = info.getDeviceID() + "-" + info.getNvrChannelId();
            SettingsStore.getCacheInstance();
            SettingsStore.init(context);
            name = SettingsStore.preferences.getString(key, "");
            if (TextUtils.isEmpty(name)) {
                return context.getString(R.string.com_channel) + info.getNvrChannelId() + "  " + info.getDeviceName();
            }
        }
        return name;
    }

    /**
     * Message-list counterpart of getDeviceDisplayName; the channel arrives as text, an unparsable
     * channel counts as 0 and so returns the plain device name, and the alias key and fallback use
     * the channel text as given.
     */
    public static String getMessageDeviceName(Context context, DevicesWithNewestMsg msg) {
        String name = "";
        if (context != null && msg != null) {
            int channel = 0;
            try {
                channel = Integer.parseInt(msg.channel);
            } catch (NumberFormatException e) {
            }
            if (channel <= 0) {
                return msg.deviceName;
            }
            String key = msg.deviceID + "-" + msg.channel;
            SettingsStore.getCacheInstance();
            SettingsStore.init(context);
            name = SettingsStore.preferences.getString(key, "");
            if (TextUtils.isEmpty(name)) {
                name = context.getString(R.string.com_channel) + msg.channel + "  " + msg.deviceName;
            }
        }
        return name;
    }

    /**
     * Same naming rule as getDeviceDisplayName for a DeviceMessageStatus, whose channel is already
     * an int.
     */
    public static String getStatusDeviceName(FragmentActivity activity, DeviceMessageStatus status) {
        String name = "";
        if (activity != null && status != null) {
            if (status.getChannel() <= 0) {
                return status.getDeviceName();
            }
            String key = status.getDeviceID() + "-" + status.getChannel();
            SettingsStore.getCacheInstance();
            SettingsStore.init(activity);
            name = SettingsStore.preferences.getString(key, "");
            if (TextUtils.isEmpty(name)) {
                return activity.getString(R.string.com_channel) + status.getChannel() + "  " + status.getDeviceName();
            }
        }
        return name;
    }

    /**
     * Finds the first order with status 1 and the given packageType and returns 0 when its pay
     * status is 1, otherwise its time. Returns -1 when the list is null, empty or has no such
     * order; later matching orders are not considered.
     */
    public static long getOrderTime(int packageType, List list) {
        if (list != null && !list.isEmpty()) {
            for (OrderStatus status : (List<OrderStatus>) list) {
                if (status.getStatus() == 1 && status.getPackageType() == packageType) {
                    if (status.getPayStatus() == 1) {
                        return 0L;
                    }
                    return status.getTime();
                }
            }
        }
        return -1L;
    }

    /**
     * Room version of the saved-order sort, keyed by room_order_family_ plus uid and saved back
     * through saveRoomOrder; its swap step has no i < size check, unlike the device sorts.
     */
    public static void sortRooms(String uid, List<FenrofenRoom> roomList) {
        if (roomList == null || roomList.size() < 2) {
            return;
        }
        SettingsStore.getCacheInstance();
        String key = "room_order_family_" + uid;
        String itemsOrder = SettingsStore.preferences.getString(key, "");
        if (TextUtils.isEmpty(itemsOrder) || itemsOrder.equals("")) {
            return;
        }
        List<String> finalOrderArr = new ArrayList<>(Arrays.asList(itemsOrder.split("\\|")));
        Iterator<String> iterator = finalOrderArr.iterator();
        outer:
        while (iterator.hasNext()) {
            String order = iterator.next();
            for (int i = 0; i < roomList.size(); i++) {
                if (order.equals(roomList.get(i).getRoomId())) {
                    continue outer;
                }
            }
            iterator.remove();
        }
        if (finalOrderArr.size() == 0) {
            return;
        }
        for (int i = 0; i < finalOrderArr.size(); i++) {
            for (int j = 0; j < roomList.size(); j++) {
                if (finalOrderArr.get(i).equals(roomList.get(j).getRoomId())) {
                    if (i != j) {
                        Collections.swap(roomList, j, i);
                    }
                    break;
                }
            }
        }
        if (roomList.size() > finalOrderArr.size()) {
            int addCount = roomList.size() - finalOrderArr.size();
            for (int i = 0; i < addCount; i++) {
                roomList.add(0, roomList.remove(roomList.size() - 1));
            }
        }
        saveRoomOrder(uid, roomList);
    }

    /**
     * True when streamId, as text, equals the stream id of the first entry getVideoTypes builds
     * for this camera; the list is rebuilt from resources on every call.
     */
    public static boolean isDefaultVideoType(int streamId, BaseActivity activity, CameraInfo info) {
        ArrayList videoTypes = getVideoTypes(activity, info);
        if (videoTypes.size() > 0) {
            VideoTypeInfo first = (VideoTypeInfo) videoTypes.get(0);
            if (first != null && String.valueOf(streamId).equals(first.getStreamId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a user is signed in and their country code is exactly CN.
     */
    public static boolean isChinaUser() {
        UserInfo userInfo = CommonHelper.getUserInfo();
        return userInfo != null && "CN".equals(userInfo.getCountryCode());
    }

    /**
     * Scans running services for the PreviewService class name; on newer Android releases
     * getRunningServices reports only the caller's own services.
     */
    public static boolean isPreviewServiceRunning(Context context) {
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService("activity"))
                .getRunningServices(Integer.MAX_VALUE)) {
            if ("com.dormelin.weeye.service.PreviewService".equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the South Asia region flag is set and DeviceManager reports no logged-in user.
     */
    public static boolean isSouthAsiaGuest() {
        if (ConfigUtils.isSouthAsiaRegion()) {
            DeviceManager.getInstance();
            if (!DeviceManager.isLoggedIn()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the view's on-screen top into the scroll view's content coordinates and tests for
     * any overlap with the visible window. E.g., scroll view top at 100, view top at 400 and
     * scrollY 200 give offset 300 and viewTop 500; a 50-pixel view spans 500 to 550, which lies
     * between 200 and 200 plus the scroll view's height when that height is 350 or more, so true.
     */
    public static boolean isViewVisibleInScroll(View view, NestedScrollView scrollView) {
        Rect viewRect = new Rect();
        view.getGlobalVisibleRect(viewRect);
        Rect scrollRect = new Rect();
        scrollView.getGlobalVisibleRect(scrollRect);
        int offset = viewRect.top - scrollRect.top;
        int viewTop = scrollView.getScrollY() + offset;
        int viewBottom = view.getHeight() + viewTop;
        int scrollY = scrollView.getScrollY();
        int visibleBottom = scrollView.getHeight() + scrollY;
        return viewBottom > scrollY && viewTop < visibleBottom;
    }

    /**
     * Pipe-joined device ids under device_order_type_multi plus uid, read back by
     * sortMultiDevices.
     */
    public static void saveMultiDeviceOrder(String uid, List<CameraInfo> originList) {
        StringBuilder orderBuilder = new StringBuilder();
        for (int i = 0; i < originList.size(); i++) {
            String deviceID = originList.get(i).getDeviceID();
            if (i != 0) {
                orderBuilder.append("|");
            }
            orderBuilder.append(deviceID);
        }
        SettingsStore.getCacheInstance();
        OooO00o_2.OooOOo(SettingsStore.preferences, "device_order_type_multi" + uid, orderBuilder.toString());
    }

    /**
     * Pipe-joined ids under a key that combines the first device's relay license id with uid; a
     * null or empty list saves nothing.
     */
    public static void saveSubDeviceOrder(String uid, List<CameraInfo> originList) {
        if (originList != null && !originList.isEmpty()) {
            StringBuilder orderBuilder = new StringBuilder();
            for (int i = 0; i < originList.size(); i++) {
                String deviceID = originList.get(i).getDeviceID();
                if (i != 0) {
                    orderBuilder.append("|");
                }
                orderBuilder.append(deviceID);
            }
            SettingsStore.getCacheInstance();
            String key = "base_subdevice_list_order_type_multi" + originList.get(0).getRelayLicenseID() + uid;
            OooO00o_2.OooOOo(SettingsStore.preferences, key, orderBuilder.toString());
        }
    }

    /**
     * Saves entries as device id, dash and channel id joined by |, the same form sortChannelList
     * matches, under a key built from the first item's device id and uid; a null or empty list
     * saves nothing.
     */
    public static void saveChannelOrder(String uid, List<CameraInfo> originList) {
        if (originList != null && !originList.isEmpty()) {
            StringBuilder orderBuilder = new StringBuilder();
            for (int i = 0; i < originList.size(); i++) {
                String channelKey = originList.get(i).getDeviceID() + "-" + originList.get(i).getNvrChannelId();
                if (i != 0) {
                    orderBuilder.append("|");
                }
                orderBuilder.append(channelKey);
            }
            SettingsStore.getCacheInstance();
            String key = "channel_order_type_multi" + originList.get(0).getDeviceID() + uid;
            OooO00o_2.OooOOo(SettingsStore.preferences, key, orderBuilder.toString());
        }
    }

    /**
     * Picks one of ten level images from 10 - (total - remaining) × (10 / total), where 10 / total
     * is integer division. E.g., total 5 and remaining 3 give 10 - 2 × 2 = 6, so level 6; total 4
     * and remaining 1 give 10 - 3 × 2 = 4. A total above 10 makes the step 0 and always shows
     * level 10, any result outside 2 to 10 shows level 1, and a total of 0 throws
     * ArithmeticException.
     */
    public static void setPowerLevelImage(ImageView view, int total, int remaining) {
        int resId;
        switch (10 - (total - remaining) * (10 / total)) {
            case 2:
                resId = R.drawable.img_plv_2;
                break;
            case 3:
                resId = R.drawable.img_plv_3;
                break;
            case 4:
                resId = R.drawable.img_plv_4;
                break;
            case 5:
                resId = R.drawable.img_plv_5;
                break;
            case 6:
                resId = R.drawable.img_plv_6;
                break;
            case 7:
                resId = R.drawable.img_plv_7;
                break;
            case 8:
                resId = R.drawable.img_plv_8;
                break;
            case 9:
                resId = R.drawable.img_plv_9;
                break;
            case 10:
                resId = R.drawable.img_plv_10;
                break;
            default:
                resId = R.drawable.img_plv_1;
                break;
        }
        view.setImageResource(resId);
    }

    /**
     * Renames the first cached device whose serial number equals sn and rewrites the whole list
     * under DeviceManager's current user id; no match, no cache or any failure leaves the cache as
     * it was.
     */
    public static void updateDeviceNameBySn(String sn, String deviceName) {
        StringBuilder keyBuilder = new StringBuilder();
        CommonHelper.appendUserId(keyBuilder);
        String key = keyBuilder.append(PreferenceStore.DEVICE_LIST_KEY).toString();
        String devicesJson = PreferenceStore.defaultStore.decodeString(key);
        if (devicesJson != null) {
            try {
                ArrayList<CameraInfo> devices = JsonListParser.parseCameraInfoList2(new SafeJsonArray(devicesJson, 0));
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getSnNum().equals(sn)) {
                        devices.get(i).setDeviceName(deviceName);
                        DeviceManager.getInstance();
                        PreferenceStore.putString(DeviceManager.getCurrentUser().getUserID() + PreferenceStore.DEVICE_LIST_KEY, GsonUtil.toJson(devices));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the default locale's language against a fixed list; only Chinese is matched by prefix
     * and the others exactly, with Indonesian checked as in, the same code getAppLanguageCode maps
     * to id.
     */
    public static boolean isSupportedLanguage() {
        String language = Locale.getDefault().getLanguage();
        return language.equals("en") || language.equals("de") || language.equals("es") || language.equals("fr")
                || language.equals("it") || language.equals("ja") || language.equals("ko") || language.equals("nl")
                || language.equals("pl") || language.equals("pt") || language.startsWith("zh") || language.equals("ru")
                || language.equals("in") || language.equals("vi") || language.equals("fi") || language.equals("sv")
                || language.equals("ar") || language.equals("hu") || language.equals("cs") || language.equals("uk")
                || language.equals("el") || language.equals("da") || language.equals("th") || language.equals("nb");
    }

    /**
     * Builds and shows a cancelable list dialog through DialogBuilder; items defaults to an empty
     * list, a null message leaves the builder's message untouched, and a null button text leaves
     * that button unset. Returns null on failure.
     */
    public static SpeechVolumeDialog showListDialog(Context context, String title, String message, List items, String positiveButton,
                                                   DialogInterface.OnClickListener onClickListener, String negativeButton, DialogInterface.OnClickListener onCancelClickListener) {
        try {
            DialogBuilder builder = new DialogBuilder();
            builder.items = new ArrayList<>();
            builder.context = context;
            builder.title = title;
            if (message != null) {
                builder.message = message;
            }
            if (items != null) {
                builder.items = items;
            }
            if (positiveButton != null) {
                builder.positiveText = positiveButton;
                builder.positiveListener = onClickListener;
            }
            if (negativeButton != null) {
                builder.negativeText = negativeButton;
                builder.negativeListener = onCancelClickListener;
            }
            SpeechVolumeDialog listDialog = builder.create();
            listDialog.setCancelable(true);
            listDialog.setCanceledOnTouchOutside(true);
            listDialog.show();
            return listDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills an o00Oo00_2 built with 3 from the arguments, leaving a button unset when its text is
     * null, takes the MessageDialog from OooO0OO and shows it as cancelable. Returns null on
     * failure.
     */
    public static MessageDialog showConfirmDialog(Context context, String title, String message, String positiveButton,
                                                  DialogInterface.OnClickListener onClickListener, String negativeButton, DialogInterface.OnClickListener onCancelClickListener) {
        try {
            o00Oo00_2 builder = new o00Oo00_2(3);
            builder.OoooOOO = context;
            builder.OoooOOo = title;
            builder.OoooOo0 = message;
            if (positiveButton != null) {
                builder.OoooOoO = positiveButton;
                builder.Ooooo00 = onClickListener;
            }
            if (negativeButton != null) {
                builder.OoooOoo = negativeButton;
                builder.Ooooo0o = onCancelClickListener;
            }
            MessageDialog messageDialog = builder.OooO0OO();
            messageDialog.setCancelable(true);
            messageDialog.setCanceledOnTouchOutside(true);
            messageDialog.show();
            return messageDialog;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The confirm dialog above, with cancelable deciding whether back and a touch outside close it.
     */
    public static MessageDialog showConfirmDialog(Context context, String title, String message, String positiveButton,
                                                  DialogInterface.OnClickListener onClickListener, String negativeButton,
                                                  DialogInterface.OnClickListener onCancelClickListener, boolean cancelable) {
        MessageDialog messageDialog = showConfirmDialog(context, title, message, positiveButton, onClickListener, negativeButton, onCancelClickListener);
        // cancelable is applied after the dialog is already showing, replacing the true set by the
        // other overload; a null dialog from a failed build is passed through unchanged.
        if (messageDialog != null) {
            messageDialog.setCancelable(cancelable);
            messageDialog.setCanceledOnTouchOutside(cancelable);
        }
        return messageDialog;
    }

    /**
     * True when any order has status 1, the same status getOrderTime looks for, regardless of
     * package type or pay status.
     */
    public static boolean hasActiveOrder(List list) {
        if (list != null && !list.isEmpty()) {
            for (OrderStatus status : (List<OrderStatus>) list) {
                if (status.getStatus() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads a raw resource as UTF-8 text, adding a newline after every line including the last, so
     * a non-empty result ends with a newline and CRLF endings come out as LF. Read errors are
     * logged and give the empty string, while an unknown resId throws Resources.NotFoundException
     * from openRawResource.
     */
    public static String readRawText(int resId, Context context) {
        InputStream stream = context.getResources().openRawResource(resId);
        if (stream != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "utf-8"));
                StringBuilder builder = new StringBuilder();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    builder.append(line + "\n");
                }
                stream.close();
                return builder.toString();
            } catch (UnsupportedEncodingException e) {
                FileLogger.logError("CommonUtils", e.getMessage());
                return "";
            } catch (IOException e) {
                FileLogger.logError("CommonUtils", e.getMessage());
                return "";
            }
        }
        return "";
    }

    /**
     * Reads one string from the app's manifest meta-data; an unknown package name gives the empty
     * string, while metaData being null, which happens when the app declares none, throws
     * NullPointerException.
     */
    public static String getMetaData(Context context, String key) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    // Seconds elapsed since the given "yyyy-MM-dd HH:mm:ss" time, or -1 when it cannot be parsed.
    public static long secondsSince(String time) {
        // Now is formatted and parsed back so both times lose their milliseconds and the
        // difference is whole seconds, e.g. a time 90 seconds ago gives 90 and a future time gives
        // a negative count. Both sides use the device's default time zone.
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long start = format.parse(time).getTime();
            return (format.parse(format.format(new Date())).getTime() - start) / 1000L;
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Returns this app's versionName, or null when the package cannot be found; versionName itself
     * may also be null.
     */
    public static String getVersionName(ContextWrapper wrapper) {
        try {
            return wrapper.getPackageManager().getPackageInfo(wrapper.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            FileLogger.logError("CommonUtils", e.getMessage());
            return null;
        }
    }

    /**
     * Reads the user-scoped label config JSON and uses the config under key 8, or the one under
     * default when key 8 is absent. Each listed label type present in that config is counted,
     * keeping the last match's label. Any parse or lookup failure is caught and returns the label
     * gathered so far, which is the empty string unless a match happened before the failure. E.g.,
     * types A and B both present lead to the config's default.
     */
    public static String getUserLabel() {
        String label = "";
        String key = getUserKey("user_label_config");
        String configJson = PreferenceStore.defaultStore.decodeString(key);
        try {
            SafeJsonObject result = new SafeJsonObject(configJson, 0).getObject("result");
            SafeJsonArray labelTypes = result.getArray("labelTypeList");
            SafeJsonObject labelConfig = result.getObject("labelConfig");
            SafeJsonObject config;
            if (labelConfig.has("8")) {
                config = labelConfig.getObject("8");
            } else {
                config = labelConfig.getObject("default");
            }
            int matchCount = 0;
            if (labelTypes.length() > 0) {
                for (int i = 0; i < labelTypes.length(); i++) {
                    String type = labelTypes.get(i).toString();
                    if (config.has(type)) {
                        matchCount++;
                        label = config.get(type).toString();
                    }
                }
            }
            // A single matching label type wins, otherwise the default label applies
            if (matchCount != 1) {
                return config.get("default").toString();
            }
        } catch (Exception e) {
        }
        return label;
    }

    /**
     * Returns the current UTC offset in whole hours, daylight saving included, by moving a
     * calendar set to now back by that offset and measuring the gap. E.g., at UTC+8 without
     * daylight saving the shift is -8, the calendar moves back 8 hours and 8 ms, and the gap
     * divided by 3600000 gives 8; at UTC-5 it moves forward and gives -5. Offsets are truncated
     * toward zero, so UTC+5:30 gives 5.
     */
    public static int getTimeZoneOffsetHours() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        int zoneHours = calendar.get(Calendar.ZONE_OFFSET) / 3600000;
        int shift = -(calendar.get(Calendar.DST_OFFSET) / 3600000 + zoneHours);
        calendar.add(Calendar.MILLISECOND, shift);
        calendar.add(Calendar.HOUR, shift);
        long timeInMillis = calendar.getTimeInMillis();
        return Long.valueOf((date.getTime() - timeInMillis) / 3600000L).intValue();
    }

    /**
     * Strips one pair of surrounding double quotes through MiscUtils.substringTrimmed, e.g. quoted
     * abc becomes abc; a lone quote character, or text quoted on one side only, comes back
     * unchanged.
     */
    public static String trimQuotes(String text) {
        return text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"") ? MiscUtils.substringTrimmed(1, 1, text) : text;
    }

    // Reads a WAV file and returns its duration in milliseconds from the byte rate and data size fields.
    public static long getWavDurationMs(String path) {
        byte[] bytes;
        try {
            File file = new File(path);
            FileInputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            outputStream.close();
            bytes = outputStream.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bytes = null;
        } catch (IOException e) {
            e.printStackTrace();
            bytes = null;
        }
        // A canonical WAV header is 44 bytes, with the little-endian byte rate at offset 28 and
        // the data size at offset 40, each read as four bytes. Duration is size × 1000 / rate,
        // e.g. 88200 data bytes at 44100 bytes per second gives 2000 ms. Files of 44 bytes or
        // fewer, or unreadable ones, give 0, and a zero byte rate throws ArithmeticException.
        if (bytes != null && bytes.length > 44) {
            ByteBuffer byteRateBuffer = ByteBuffer.wrap(bytes, 28, 31);
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            long byteRate = byteRateBuffer.order(order).getInt();
            return ByteBuffer.wrap(bytes, 40, 43).order(order).getInt() * 1000L / byteRate;
        }
        return 0L;
    }

    /**
     * Chooses which of an alarm's two images to show and the AI boxes drawn on it. An index is
     * read from each URL that does not start with http; an http URL counts as -1. With no first
     * URL, no second URL or no AI video entries, the first URL is returned with its index and no
     * boxes. Otherwise the boxes belong to the smallest camera id when the first image's index is
     * the smaller one and to the largest when it is the larger one.
     */
    public static AlarmImageResult parseAlarmImage(DeviceAlarmMessage message) {
        AlarmImageResult result = new AlarmImageResult();
        String imageUrl1 = message.getImageUrl1();
        String firstUrl = message.getImageUrl1();
        String secondUrl = message.getImageUrl2();
        FileLogger.logWarn("tag", "--->imageUrl11: " + firstUrl);
        FileLogger.logWarn("tag", "--->imageUrl22: " + secondUrl);
        int secondIndex = -1;
        if (TextUtils.isEmpty(firstUrl)) {
            result.imageIndex = -1;
            result.imageUrl = imageUrl1;
            result.aiVideoInfos = new ArrayList<>();
            return result;
        }
        int firstIndex;
        if (!firstUrl.startsWith("http")) {
            // The index is the digit just before the path's 4-character extension.
            firstIndex = StringFormatter.parseTrailingInt(4, firstUrl.length() - 5, firstUrl);
        } else {
            firstIndex = -1;
        }
        if (TextUtils.isEmpty(secondUrl)) {
            result.imageIndex = firstIndex;
            result.imageUrl = imageUrl1;
            result.aiVideoInfos = new ArrayList<>();
            return result;
        }
        if (!secondUrl.startsWith("http")) {
            secondIndex = StringFormatter.parseTrailingInt(4, secondUrl.length() - 5, secondUrl);
        }
        // E.g., first index 1 and second 0 give min 0 and max 1; the first equals max, so the
        // target becomes the largest camera id. Equal indexes take the min branch.
        int min = Math.min(firstIndex, secondIndex);
        int max = Math.max(firstIndex, secondIndex);
        ArrayList<Integer> cameraIds = new ArrayList<>();
        List<AiMultiVideoInfo> videoInfos = message.getAiMultiVideoInfoList();
        if (videoInfos != null && !videoInfos.isEmpty()) {
            for (int i = 0; i < videoInfos.size(); i++) {
                // Camera ids are parsed from text; a non-numeric id throws NumberFormatException.
                cameraIds.add(Integer.parseInt(videoInfos.get(i).getCameraID()));
            }
            int maxCameraId = Collections.max(cameraIds);
            int minCameraId = Collections.min(cameraIds);
            ArrayList<AiVideoInfo> matchedInfos = new ArrayList<>();
            ArrayList<AiVideoInfo> otherInfos = new ArrayList<>();
            int targetCameraId = minCameraId;
            // Each entry's boxes go to matchedInfos when its camera is the target and to
            // otherInfos otherwise; box sizes are parsed from text, and a non-numeric value
            // throws.
            for (int i = 0; i < videoInfos.size(); i++) {
                AiMultiVideoInfo videoInfo = videoInfos.get(i);
                int cameraId = Integer.parseInt(videoInfo.getCameraID());
                if (firstIndex == min) {
                    targetCameraId = minCameraId;
                } else if (firstIndex == max) {
                    targetCameraId = maxCameraId;
                }
                if (cameraId == targetCameraId) {
                    List<AiMultiLocationInfo> locations = videoInfo.getResult();
                    if (locations != null && !locations.isEmpty()) {
                        for (int j = 0; j < locations.size(); j++) {
                            AiMultiLocationInfo location = locations.get(j);
                            AiVideoInfo item = new AiVideoInfo();
                            item.name = location.getName();
                            item.event = location.getEvent();
                            item.height = Integer.parseInt(location.getLocation().getHeight());
                            item.width = Integer.parseInt(location.getLocation().getWidth());
                            item.top = Integer.parseInt(location.getLocation().getTop());
                            item.left = Integer.parseInt(location.getLocation().getLeft());
                            item.score = Double.parseDouble(location.getLocation().getScore());
                            matchedInfos.add(item);
                        }
                    }
                } else {
                    List<AiMultiLocationInfo> locations = videoInfo.getResult();
                    if (locations != null && !locations.isEmpty()) {
                        for (int j = 0; j < locations.size(); j++) {
                            AiMultiLocationInfo location = locations.get(j);
                            AiVideoInfo item = new AiVideoInfo();
                            item.name = location.getName();
                            item.event = location.getEvent();
                            item.height = Integer.parseInt(location.getLocation().getHeight());
                            item.width = Integer.parseInt(location.getLocation().getWidth());
                            item.top = Integer.parseInt(location.getLocation().getTop());
                            item.left = Integer.parseInt(location.getLocation().getLeft());
                            item.score = Double.parseDouble(location.getLocation().getScore());
                            otherInfos.add(item);
                        }
                    }
                }
            }
            if (!videoInfos.isEmpty()) {
                List<AiMultiLocationInfo> firstResult = videoInfos.get(0).getResult();
                // A message with a single video entry has no second result.
                List<AiMultiLocationInfo> secondResult = videoInfos.size() > 1 ? videoInfos.get(1).getResult() : null;
                // When only one camera reported detections, show that camera's image and boxes
                if (firstResult == null || secondResult == null) {
                    // Switching to secondUrl and otherInfos treats the non-target camera as the
                    // one behind the second image; when both results are present, or both null, no
                    // switch happens.
                    if (firstResult != null) {
                        int cameraId = Integer.parseInt(videoInfos.get(0).getCameraID());
                        if (cameraId != targetCameraId) {
                            firstUrl = secondUrl;
                            matchedInfos = otherInfos;
                        }
                    } else if (secondResult != null) {
                        int cameraId = Integer.parseInt(videoInfos.get(1).getCameraID());
                        if (cameraId != targetCameraId) {
                            firstUrl = secondUrl;
                            matchedInfos = otherInfos;
                        }
                    }
                }
            }
            // The index is recomputed from the URL finally chosen, so it follows a switch to the
            // second image; for an http URL imageIndex is not assigned on this path.
            if (!TextUtils.isEmpty(firstUrl) && !firstUrl.startsWith("http")) {
                result.imageIndex = StringFormatter.parseTrailingInt(4, firstUrl.length() - 5, firstUrl);
            }
            result.imageUrl = firstUrl;
            result.aiVideoInfos = matchedInfos;
            return result;
        }
        result.imageIndex = firstIndex;
        result.imageUrl = imageUrl1;
        result.aiVideoInfos = new ArrayList<>();
        return result;
    }

    /**
     * Prefixes suffix with the signed-in user's id, e.g. id 42 and user_label_config give
     * 42user_label_config. With no user it returns the empty string rather than the bare suffix,
     * so every caller without a user gets the same empty key.
     */
    public static String getUserKey(String suffix) {
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (userInfo != null) {
            return userInfo.getUserID() + suffix;
        }
        return "";
    }

    /** The key of suffix for the signed-in user, as getUserKey builds it. */
    public static String prefixWithUserId(String suffix) {
        return getUserKey(suffix);
    }

    /**
     * True when any shared device is a master with a positive sba and passes
     * CameraInfoUtils.isBaseStationDevice; the matches are collected only to test whether there
     * are any.
     */
    public static boolean hasBaseStation() {
        ArrayList<CameraInfo> stations = new ArrayList<>();
        for (CameraInfo info : (ArrayList<CameraInfo>) DeviceState.INSTANCE.items) {
            if (info.isMaster() && info.getSba() > 0 && CameraInfoUtils.isBaseStationDevice(info)) {
                stations.add(info);
            }
        }
        return !stations.isEmpty();
    }

    /**
     * Whether the play screen skips the non-standard SIM card tip: its shown-count is kept under the
     * user-prefixed device id (prefixWithUserId + "NonStandardCardTip"), so with no user it is skipped.
     */
    public static boolean shouldSkipCardTip() {
        return CommonHelper.getUserInfo() == null;
    }
}
