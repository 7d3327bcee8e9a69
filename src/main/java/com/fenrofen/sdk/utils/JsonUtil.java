/*
 * Converts the JSON replies of the server and of devices into the SDK's bean objects, by three
 * routes. Most object and list readers wrap their org.json input with safe() and hand it to
 * JsonListParser. Beans whose fields match the reply keys are bound by the shared Gson instance
 * through parse() and parseList(). A few replies, such as the family-to-join search and a hunting
 * camera's local params, are read key by key in this class. Null or malformed input mostly yields
 * an empty bean, an empty list or null, although getCameraInfo and getPatrolTimingInfos pass
 * JSONException on to the caller. Apart from the Gson instance the class keeps no state of its
 * own, but matchNvrChannel and hasNvr work on the SdkCacheUtil singleton.
 */
package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.CloudPackageInfo;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.FaceInfo;
import com.fenrofen.sdk.bean.FamilyMember;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FenrofenFriend;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.IotPropertyInfo;
import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.ShareDeviceInfo;
import com.fenrofen.sdk.bean.ShareFriendInfo;
import com.fenrofen.sdk.bean.ShareMessage;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.bean.SystemMessage;
import com.fenrofen.sdk.bean.VersionInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.bean.VisitorMessage;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.bean.WifiBean;
import com.fenrofen.sdk.callback.IDeviceSavedWifiListCallback;
import com.fenrofen.sdk.callback.IDeviceWifiConnectStateCallback;
import com.fenrofen.sdk.callback.INVRSearchCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.NvrAddInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.PatrolBean;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.bean.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import android.text.TextUtils;

import app.device.JsonListParser;
import app.device.SdkUtils;
import app.json.JsonObjectWrapper;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

/**
 * Turns the server's and the devices' JSON into the SDK's beans. The parsing is the app's
 * (JsonListParser); this side takes the SDK's JSON types.
 */
public final class JsonUtil {
    /**
     * All members are static, and the private constructor keeps the class from being instantiated.
     */
    private JsonUtil() {
    }

    /**
     * Re-parses the object's text into the SafeJsonObject that JsonListParser takes. A null input
     * gives an empty object, and so does text that fails to re-parse. Either way the parser
     * methods below get a non-null object, and no JSONException escapes from this step.
     */
    private static SafeJsonObject safe(JSONObject json) {
        try {
            return json != null ? new SafeJsonObject(json.toString()) : new SafeJsonObject();
        } catch (JSONException e) {
            return new SafeJsonObject();
        }
    }

    /**
     * The array twin of the method above: a null input or text that fails to re-parse gives an
     * empty SafeJsonArray instead of an exception.
     */
    private static SafeJsonArray safe(JSONArray json) {
        try {
            return json != null ? new SafeJsonArray(json.toString()) : new SafeJsonArray();
        } catch (JSONException e) {
            return new SafeJsonArray();
        }
    }

    /**
     * A null reply reaches the parser as an empty object through safe(), so the result depends on
     * how JsonListParser treats missing keys, not on a null check here.
     */
    public static UserInfo getUserInfo(JSONObject json) {
        return JsonListParser.parseUserInfo(safe(json));
    }

    public static MqttIotInfo getMqttIotInfo(JSONObject json) {
        return JsonListParser.parseIotInfo(safe(json));
    }

    public static OrderInfo getOrderInfo(JSONObject json) {
        return JsonListParser.parseOrderInfo(safe(json));
    }

    /**
     * The whole reply object is passed, not just its list, so JsonListParser decides where in the
     * reply the orders sit.
     */
    public static ArrayList<OrderInfo> getOrderInfos(JSONObject json) {
        return JsonListParser.parseOrderList(safe(json));
    }

    public static FenrofenDevice getFenrofenDevice(JSONObject json) {
        return JsonListParser.parseFenrofenDevice(safe(json));
    }

    /** The params that a device of the SDK's own IoT service reports. */
    public static DeviceParams getDeviceParamsIot(JSONObject json) {
        return JsonListParser.parseDeviceParams(safe(json));
    }

    /** The cameras of a reply: a JSON array, or an object with the array under "result". */
    public static ArrayList<CameraInfo> getCameraInfos(String data) {
        try {
            // A null input becomes empty text, which fails the JSONObject parse and so yields an
            // empty list. Whitespace is trimmed so that text such as " [ ... ]" is still
            // recognized as an array.
            String text = data != null ? data.trim() : "";
            // An object without a "result" array makes optJSONArray return null. The JSONArray
            // overload then passes that null to safe(), which turns it into an empty array, so the
            // result is an empty list rather than null.
            return getCameraInfos(text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("result"));
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /**
     * getNvrCameraInfos and getHuntCameraINfo use the same parser call, so all three give the same
     * list for the same array.
     */
    public static ArrayList<CameraInfo> getCameraInfos(JSONArray json) {
        return JsonListParser.parseCameraInfoList2(safe(json));
    }

    public static NvrAddInfo getNvrAddInfo(String data) {
        // The raw string goes straight to the parser without safe(), so null or malformed text is
        // handled however JsonListParser handles it, not by the fallbacks in this class.
        return JsonListParser.parseNvrAddInfo(data);
    }

    public static ArrayList<SleepTimeInfo> getSleepTimeInfos(JSONArray json) {
        return JsonListParser.parseSleepTimeInfoList(safe(json));
    }

    /** Seconds until a verification code can be asked for again (300 when the reply names none). */
    public static int getTimeLeft(JSONObject json) {
        return JsonListParser.parseDurationSeconds(safe(json));
    }

    /** Seconds that a device token stays valid (18000 when the reply names none). */
    public static int getTimeExpire(JSONObject json) {
        // This reader does not go through JsonListParser. A null reply, a missing "expire" key or
        // a value that is neither a number nor numeric text all give 18000. A reply with "expire":
        // 600 gives 600.
        return json != null ? json.optInt("expire", 18000) : 18000;
    }

    /** The code under which a device takes an SD recording length in seconds. */
    public static int sdRecordDurationToIot(int seconds) {
        return JsonListParser.mapIntervalToIndex(seconds);
    }

    /** A device as the server describes it (see JsonListParser.fillCameraInfo). */
    public static CameraInfo getCameraInfo(JSONObject json) throws JSONException {
        // Unlike most readers in this class, a null json throws NullPointerException at
        // toString(), and a JSONException from re-parsing goes to the caller.
        // MangerCameraScanUtils.onFound catches the JSONException and drops that search result.
        return JsonListParser.parseCameraInfo(new JsonObjectWrapper(json.toString(), 0));
    }

    /** The patrol times of a camera: each entry's time "t" and its "enable" flag. */
    public static ArrayList<PatrolBean> getPatrolTimingInfos(String patrolTimeList) throws JSONException {
        // Malformed text throws JSONException to the caller instead of yielding an empty list,
        // because no safe() fallback wraps this parse.
        return JsonListParser.parsePatrolBeans(new SafeJsonArray(patrolTimeList));
    }

    /** The params of each device in a batch reply, keyed there by serial. */
    public static ArrayList<DeviceParams> getIotInfoListBatch(JSONObject json) {
        return JsonListParser.parseDeviceParamsList(safe(json));
    }

    /** The reply's "result" object, empty when the reply has none. */
    private static JSONObject result(JSONObject json) {
        // optJSONObject returns null both when "result" is absent and when it is not an object.
        // Either case gives a fresh empty JSONObject, so callers can chain optString without their
        // own null checks.
        JSONObject result = json != null ? json.optJSONObject("result") : null;
        return result != null ? result : new JSONObject();
    }

    /** The id of the room just added ("" without a reply). */
    public static String getRoomId(JSONObject json) {
        // With a reply that has no "roomID", optString returns its default, the empty string, just
        // as a null reply does.
        return json != null ? result(json).optString("roomID") : "";
    }

    /**
     * The user found for joining their families, with those families. The account comes
     * encrypted with the server time and is decrypted here.
     */
    public static FenrofenFamilyToJoin getFamilyToJoin(JSONObject json) {
        // The bean is created before the null check, so a null reply still returns a non-null
        // object whose fields are left unset and whose family list is never assigned.
        FenrofenFamilyToJoin toJoin = new FenrofenFamilyToJoin();
        if (json == null) {
            return toJoin;
        }
        JSONObject result = result(json);
        toJoin.setUserId(result.optString("userID", ""));
        toJoin.setUserAccount(result.optString("userAccount", ""));
        // Decryption runs only for a non-empty account, so an absent account stays "" and no
        // server time is read.
        if (!TextUtils.isEmpty(toJoin.getUserAccount())) {
            // serverTime must be decimal text that Long.parseLong accepts, or
            // NumberFormatException leaves this method. A missing serverTime is read as 0.
            String serverTime = result.optString("serverTime", "0");
            // The server time and the member-search endpoint path are passed to
            // SdkUtils.decryptParam together with the cipher text, and the decrypted account
            // replaces the encrypted one on the bean.
            toJoin.setUserAccount(SdkUtils.decryptParam(Long.parseLong(serverTime), toJoin.getUserAccount(), "/v1/app/home/member/user/search"));
        }
        toJoin.setUserName(result.optString("userName", ""));
        toJoin.setImageUrl(result.optString("imageUrl", ""));
        ArrayList<FenrofenFamily> families = new ArrayList<>();
        // A missing or non-array "homes" value leaves the family list empty but non-null.
        JSONArray homes = result.optJSONArray("homes");
        if (homes != null) {
            for (int i = 0; i < homes.length(); i++) {
                JSONObject home = homes.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array. For example, [{...}, 5, {...}] yields two families.
                if (home == null) {
                    continue;
                }
                FenrofenFamily family = new FenrofenFamily();
                family.setFamilyId(home.optString("homeID", ""));
                family.setFamilyName(home.optString("homeName", ""));
                // A home whose entry lacks "joinStatus" is stored with -1 rather than 0, so it
                // stays distinct from any status the server sends.
                family.setJoinStatus(home.optInt("joinStatus", -1));
                families.add(family);
            }
        }
        toJoin.setFamilyList(families);
        return toJoin;
    }

    /** The number of the order in the reply's result ("" when there is none). */
    public static String getOrderNum(JSONObject json) {
        // optJSONObject is called twice in this method, and this guard ensures the second call on
        // the next line finds the object.
        if (json == null || json.optJSONObject("result") == null) {
            return "";
        }
        return json.optJSONObject("result").optString("orderNum", "");
    }

    /** Fills the AI fields of an alarm message from its stored AI info text. */
    public static void initAiInfo(String aiInfo, DeviceAlarmMessage message) {
        JsonListParser.fillAlarmAiInfo(aiInfo, message);
    }

    /** Fills the camera with the capabilities that a hunting camera reports (see parseCapability). */
    public static void getCameraCapabilityPrtp(CameraInfo cameraInfo, String data) {
        JsonListParser.parseCapability(cameraInfo, data);
    }

    /**
     * The params that a hunting camera reports over its local connection, by data point; a point
     * that is absent leaves its field at the default. Null when the reply is not JSON.
     */
    public static DeviceParams getDeviceParamsPrtp(String data) {
        try {
            // A fresh DeviceParams is filled one data point at a time. Only the keys tested with
            // has() are optional; 276 and 277 are read unconditionally further down.
            DeviceParams params = new DeviceParams();
            SafeJsonObject json = new SafeJsonObject(data, 0);
            if (json.has("114")) {
                params.setSdStatus(json.optInt("114"));
            }
            if (json.has("1004")) {
                params.setSdFormatProgress(json.optInt("1004"));
            }
            if (json.has("115")) {
                // The SD capacity and the remaining capacity (key 116) are stored as the text the
                // device sends, with no conversion to numbers.
                params.setSdCapacity(json.optString("115"));
            }
            if (json.has("116")) {
                params.setSdRemainingCapacity(json.optString("116"));
            }
            // Power type defaults to -1 when present but not an int.
            if (json.has("153")) {
                params.setPowerType(json.optInt("153", -1));
            }
            if (json.has("154")) {
                params.setBatteryPercent(json.optInt("154"));
            }
            if (json.has("156")) {
                params.setChargeStatus(json.optInt("156"));
            }
            if (json.has("1008")) {
                // The temperature is read as a double and narrowed to float, so very precise
                // readings lose digits.
                params.setTemperature((float) json.optDouble("1008"));
            }
            if (json.has("246")) {
                params.setShotType(json.optInt("246"));
            }
            if (json.has("247")) {
                params.setShotResolution(json.optInt("247"));
            }
            if (json.has("248")) {
                params.setShotNum(json.optInt("248"));
            }
            if (json.has("228")) {
                params.setFrameRate(json.optInt("228"));
            }
            if (json.has("250")) {
                params.setHuntingRecordDuration(json.optInt("250"));
            }
            if (json.has("249")) {
                params.setRecordResolution(json.optInt("249"));
            }
            if (json.has("211")) {
                params.setRec_audio_en(json.optInt("211"));
            }
            if (json.has("162")) {
                params.setOsdStyle(json.optInt("162"));
            }
            // Flags here are stored as ints on the wire; any nonzero value means on.
            if (json.has("190")) {
                params.setOsdEnable(json.optInt("190") != 0);
            }
            if (json.has("238")) {
                params.setInfraredLight(json.optInt("238"));
            }
            if (json.has("239")) {
                params.setTimingShot(json.optInt("239"));
            }
            if (json.has("240")) {
                params.setMonitorTimeSwitch(json.optInt("240") != 0);
            }
            if (json.has("241")) {
                params.setMonitorTime(json.optString("241"));
            }
            if (json.has("253")) {
                params.setHuntingDoublePir(json.optInt("253"));
            }
            if (json.has("242")) {
                params.setPirTriggerInterval(json.optInt("242"));
            }
            if (json.has("243")) {
                // The Wi-Fi account and password arrive as a single string under key 243 and are
                // stored unsplit.
                params.setWifiAccountAndPassword(json.optString("243"));
            }
            if (json.has("141")) {
                // The AI smart-detect setting is kept as text, as received.
                params.setAiSmartDetect(json.optString("141"));
            }
            if (json.has("244")) {
                params.setKeyVoiceSwitch(json.optInt("244") != 0);
            }
            if (json.has("245")) {
                params.setBleSwitch(json.optInt("245") != 0);
            }
            if (json.has("802")) {
                params.setSyncTime(json.optString("802"));
            }
            if (json.has("251")) {
                params.setRestoreFactory(json.optInt("251") != 0);
            }
            if (json.has("252")) {
                params.setTimingShotSwitch(json.optInt("252") != 0);
            }
            if (json.has("102")) {
                params.setPictureReversalSwitch(json.optInt("102") != 0);
            }
            if (json.has("54")) {
                params.setTimeZone(json.optString("54"));
            }
            // Key 162 is read twice: once as osdStyle and again as the time format.
            if (json.has("162")) {
                // Because both reads see the same value, a device reporting "162": 1 ends up with
                // osdStyle 1 and timeFormatEnable 1.
                params.setTimeFormatEnable(json.optInt("162", 0));
            }
            if (json.has("272")) {
                params.setAovRecordDelay(json.optInt("272", 0));
            }
            if (json.has("273")) {
                params.setAovComplementaryDistance(json.optInt("273", 0));
            }
            if (json.has("274")) {
                params.setAovNightMode(json.optInt("274", 0));
            }
            // Music time and cycle are always set, falling back to 0 when their keys are absent.
            params.setMusicTime(json.optInt("276", 0));
            params.setMusicCyclical(json.optInt("277", 0));
            if (json.has("254")) {
                params.setPowerUpPasswordEnable(json.optInt("254") != 0);
            }
            if (json.has("255")) {
                params.setPowerUpPassword(json.optString("255"));
            }
            if (json.has("256")) {
                params.setLanguage(json.optInt("256"));
            }
            // Key 238 also feeds infraredLight above.
            if (json.has("238")) {
                // A device reporting "238": 2 therefore gets infraredLight 2 and ledEnable 2.
                params.setLedEnable(json.optInt("238"));
            }
            if (json.has("335")) {
                params.setBlueLed(json.optInt("335"));
            }
            if (json.has("257")) {
                params.setTurnOffWifiDuration(json.optInt("257"));
            }
            if (json.has("207")) {
                params.setMicrophone(json.optInt("207"));
            }
            // One value sets both the sound switch and the speaker level.
            if (json.has("258")) {
                int optInt = json.optInt("258");
                // For "258": 5 the sound switch reads on and the speaker level is 5. For "258": 0
                // the switch is off and the speaker level is 0.
                params.setSoundSwitch(optInt != 0);
                params.setSpeaker(optInt);
            }
            if (json.has("259")) {
                params.setSoundSwitchData(json.optInt("259"));
            }
            if (json.has("53")) {
                params.setFirmwareVersion(json.optString("53"));
            }
            // Key 69 holds nested JSON with photo and video quality; bad nested JSON fails the
            // whole parse.
            if (json.has("69")) {
                // The value of key 69 is taken as text and parsed a second time as its own JSON
                // object, which is where the photo and video qualities are read.
                String optString = json.optString("69");
                SafeJsonObject qualityJson = new SafeJsonObject(optString, 0);
                params.setImageQuantity(qualityJson.optInt("photo"));
                params.setVideoQuantity(qualityJson.optInt("video"));
            }
            if (json.has("56")) {
                params.setMac(json.optString("56", ""));
            }
            if (json.has("66")) {
                params.setTp(json.optString("66", ""));
            }
            // Key 70 is nested JSON with email and phone, each empty when missing.
            if (json.has("70")) {
                // Key 70 is parsed the same way as key 69. A missing email or phone inside it is
                // stored as "" rather than left unset.
                SafeJsonObject contactJson = new SafeJsonObject(json.optString("70"), 0);
                params.setEmail(contactJson.optString("email", ""));
                params.setPhone(contactJson.optString("phone", ""));
            }
            if (json.has("72")) {
                params.setDeviceName(json.optString("72", ""));
            }
            if (json.has("128")) {
                params.setOTAUpgradeStatus(json.optInt("128", 0));
            }
            if (json.has("284")) {
                params.setPowerOnVoiceEnable(json.optInt("284") != 0);
            }
            if (json.has("285")) {
                params.setPowerOnVolume(json.optInt("285"));
            }

            // Keys not listed above are ignored, so a new data point needs its own has() test and
            // setter here.
            return params;
        } catch (JSONException e) {
            // Callers get null, never a partly filled bean, when the outer parse or either nested
            // parse fails.
            return null;
        }
    }
    // ---- Gson parsing: the beans' fields are named as the server's JSON keys ----

    private static final Gson GSON = new Gson();

    /**
     * Serializes the org.json value back to text and lets Gson bind it to the class. A null input,
     * or text that Gson cannot bind as that type (JsonSyntaxException), gives null, so callers of
     * the Gson-based readers must expect a null bean.
     */
    private static <T> T parse(Object json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json.toString(), type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * A null input, text that is empty, or text that Gson rejects all give a new empty ArrayList,
     * never null. TypeToken.getParameterized builds the type ArrayList<type> at run time, which
     * the erased T cannot supply. Without it Gson would fill the list with maps instead of beans.
     */
    private static <T> ArrayList<T> parseList(Object json, Class<T> type) {
        ArrayList<T> list = null;
        if (json != null && !TextUtils.isEmpty(json.toString())) {
            try {
                list = GSON.fromJson(json.toString(), TypeToken.getParameterized(ArrayList.class, type).getType());
            } catch (JsonSyntaxException e) {
                list = null;
            }
        }
        return list != null ? list : new ArrayList<>();
    }

    public static MqttInfo getMqttInfo(JSONObject json) {
        return parse(json, MqttInfo.class);
    }

    public static void getCameraCapability(CameraInfo cameraInfo, JSONObject json) {
        // String.valueOf turns a null JSONObject into the text "null", and the parser receives
        // that text instead of a null reference.
        JsonListParser.parseCapability(cameraInfo, String.valueOf(json));
    }

    public static void getCameraCapability(CameraInfo cameraInfo, String data) {
        JsonListParser.parseCapability(cameraInfo, data);
    }

    public static AllDeviceServiceInfo getDeviceCloudServiceInfo(JSONObject json) {
        return parse(json, AllDeviceServiceInfo.class);
    }

    public static ServicePackageInfo getServicePackageInfo(JSONObject json) {
        return parse(json, ServicePackageInfo.class);
    }

    /** The package info; the server has already priced it for the country asked. */
    public static ServicePackageInfo getServicePackageInfo(JSONObject json, String countryCode) {
        return getServicePackageInfo(json);
    }

    /** The alarm messages of one device (uuid): each message parsed, with its AI info filled in. */
    public static ArrayList<DeviceAlarmMessage> getAlarmMessageInfos(JSONArray json, String uuid) {
        // Gson binds the whole array first, and the loop then reads the raw array at the same
        // index. The pairing holds because a successful bind gives one bean per entry, while a
        // failed bind gives an empty list, in which case the loop never runs.
        ArrayList<DeviceAlarmMessage> messages = parseList(json, DeviceAlarmMessage.class);
        for (int i = 0; i < messages.size() && json != null; i++) {
            JSONObject item = json.optJSONObject(i);
            // The "aiInfo" text is passed through initAiInfo to fill the AI fields separately.
            // Messages without the key keep only what Gson bound.
            if (item != null && item.has("aiInfo")) {
                initAiInfo(item.optString("aiInfo"), messages.get(i));
            }
        }
        return messages;
    }

    /** The day's alarm events (its "result" list), as time records. */
    public static ArrayList<VideoTimeRecord> getAlarmEventList(JSONObject json) {
        // A null reply or a reply without a "result" array gives an empty list, through parseList.
        return parseList(json != null ? json.optJSONArray("result") : null, VideoTimeRecord.class);
    }

    public static ArrayList<FenrofenMusic> getSongList(JSONArray json) {
        return JsonListParser.parseMusicList(safe(json));
    }

    public static ArrayList<ShareUserInfo> getShareContactInfos(JSONArray json) {
        return parseList(json, ShareUserInfo.class);
    }

    public static ShareUserInfo getShareContactInfo(JSONObject json) {
        return parse(json, ShareUserInfo.class);
    }

    public static IotPropertyInfo getPropertyInfo(JSONObject json) {
        return parse(json, IotPropertyInfo.class);
    }

    public static ArrayList<CameraInfo> getNvrCameraInfos(JSONArray json) {
        return JsonListParser.parseCameraInfoList2(safe(json));
    }

    public static List<CameraInfo> getHuntCameraINfo(JSONArray json) {
        return JsonListParser.parseCameraInfoList2(safe(json));
    }

    /**
     * Each "result" entry is re-serialized into a SafeJsonObject for JsonListParser.parseFamily.
     */
    public static List<FenrofenFamily> getFamilyList(String data) {
        List<FenrofenFamily> families = new ArrayList<>();
        try {
            SafeJsonObject json = new SafeJsonObject(data, 0);
            JSONArray array = json.optJSONArray("result");
            // A missing "result" array stops the loop at once, leaving the list empty.
            for (int i = 0; array != null && i < array.length(); i++) {
                // getJSONObject throws for an entry that is not an object. The catch then returns
                // the families parsed so far, so for [{...}, "x", {...}] only the first family
                // comes back.
                families.add(JsonListParser.parseFamily(new SafeJsonObject(array.getJSONObject(i).toString(), 0)));
            }
        } catch (JSONException e) {
            return families;
        }
        return families;
    }

    /** Puts each device into the family whose id it carries; returns the families. */
    public static List<FenrofenFamily> matchDevice(List<FenrofenFamily> families, List<CameraInfo> devices) {
        // A null family list gives a new empty list. When families are given, devices must not be
        // null, or the inner loop throws.
        if (families == null) {
            return new ArrayList<>();
        }
        for (FenrofenFamily family : families) {
            // Every family's device list is replaced, so a family with no matching device ends up
            // with an empty list and its earlier list is dropped.
            List<CameraInfo> familyDevices = new ArrayList<>();
            for (CameraInfo device : devices) {
                // TextUtils.equals treats two nulls as equal, so a device without a family id
                // joins every family that also has none. A device can also land in several
                // families that share an id.
                if (TextUtils.equals(family.getFamilyId(), device.getFamilyId())) {
                    familyDevices.add(device);
                }
            }
            family.setFamilyDeviceList(familyDevices);
        }
        return families;
    }

    /** Gives each cached NVR the channel count that its params (matched by serial number) report. */
    public static void matchNvrChannel(List<DeviceParams> paramsList) {
        if (paramsList == null) {
            return;
        }
        // For each params entry the whole cached NVR list is scanned. With duplicate serial
        // numbers in paramsList, the last matching entry sets the channel count.
        for (DeviceParams params : paramsList) {
            for (CameraInfo nvr : SdkCacheUtil.getInstance().getNvrList()) {
                // Null params entries, and entries without nvrNeutralParams, leave the cached NVRs
                // unchanged.
                if (params != null && TextUtils.equals(params.getSnNum(), nvr.getSnNum()) && params.nvrNeutralParams != null) {
                    nvr.setNvrMaxChannelNum(params.nvrNeutralParams.getMaxChannelNumber());
                }
            }
        }
    }

    /** Keeps the account's devices in the SDK cache, where the NVRs among them are looked up. */
    public static void hasNvr(FenrofenDevice device) {
        if (device != null) {
            // The cache receives the device's full list from getAllList. A null device leaves the
            // cache as it was.
            SdkCacheUtil.getInstance().setMyDevices(device.getAllList());
        }
    }

    public static void getWifiConnectState(String data, IDeviceWifiConnectStateCallback callback) {
        try {
            // The callback gets either onSuccess, with a list that is empty when "wifiState" is
            // absent, or onError with -1 when the text is not a JSON object. The callback must not
            // be null.
            callback.onSuccess(parseList(new SafeJsonObject(data, 0).optJSONArray("wifiState"), WifiBean.class));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    public static List<WifiBean> getDeviceScanWifiList(String data) {
        try {
            // Unlike the callback readers, this reader returns an empty list both when "wifiList"
            // is missing and when the text is not JSON.
            return parseList(new SafeJsonObject(data, 0).optJSONArray("wifiList"), WifiBean.class);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public static void getDeviceSavedWifiList(String data, IDeviceSavedWifiListCallback callback) {
        try {
            SafeJsonObject json = new SafeJsonObject(data, 0);
            // When "currentWifi" is absent, it reaches the callback as null through parse(), while
            // the saved list is at worst empty.
            callback.onSuccess(parse(json.optJSONObject("currentWifi"), WifiBean.class),
                    parseList(json.optJSONArray("savedWifiList"), WifiBean.class));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    public static void getNvrSearchInfo(String data, INVRSearchCallback callback) {
        try {
            SafeJsonObject json = new SafeJsonObject(data, 0);
            // A missing "search" flag reads as false, and a missing "list" array as an empty list.
            // Only text that does not parse reaches onError.
            callback.onSuccess(json.optBoolean("search"), parseList(json.optJSONArray("list"), NvrAddInfo.class));
        } catch (JSONException e) {
            callback.onError(-1, e.getMessage());
        }
    }

    public static ArrayList<VoiceMailInfo> getVoiceMailList(JSONObject json) {
        // The voice mails sit under "voiceMails" rather than "result", and a reply without them
        // gives an empty list.
        return parseList(json != null ? json.optJSONArray("voiceMails") : null, VoiceMailInfo.class);
    }

    public static VoiceMailInfo getVoiceMail(JSONObject json) {
        return parse(json, VoiceMailInfo.class);
    }

    public static VersionInfo getVersionInfo(JSONObject json) {
        return parse(json, VersionInfo.class);
    }

    public static UserInfo getUserInfoExternal(JSONObject json) {
        // Parsed exactly as getUserInfo parses, through the same JsonListParser call.
        return JsonListParser.parseUserInfo(safe(json));
    }

    public static ArrayList<ShareFriendInfo> getShareFriendInfos(JSONArray json) {
        return parseList(json, ShareFriendInfo.class);
    }

    public static ArrayList<ShareFriendInfo> getNvrFriendInfos(JSONArray json) {
        return parseList(json, ShareFriendInfo.class);
    }

    public static ArrayList<ShareDeviceInfo> getShareDeviceInfos(JSONArray json) {
        return parseList(json, ShareDeviceInfo.class);
    }

    public static ArrayList<ShareDeviceInfo> getFriendDetailInfos(JSONArray json) {
        return parseList(json, ShareDeviceInfo.class);
    }

    public static ArrayList<ShareMessage> getShareAcceptInfos(JSONArray json) {
        return parseList(json, ShareMessage.class);
    }

    public static ArrayList<DeviceMessageStatus> getPPSDeviceMsgInfos(JSONArray json) {
        return parseList(json, DeviceMessageStatus.class);
    }

    public static ArrayList<NVRInfo> getNvrLists(JSONArray json) {
        return parseList(json, NVRInfo.class);
    }

    public static ArrayList<VisitorMessage> getMessages(JSONObject json) {
        return parseList(json != null ? json.optJSONArray("result") : null, VisitorMessage.class);
    }

    public static ArrayList<SystemMessage> getMessageFriendInfos(JSONArray json) {
        return parseList(json, SystemMessage.class);
    }

    public static List<FenrofenFriend> getFriendsInfos(JSONArray json) {
        return parseList(json, FenrofenFriend.class);
    }

    public static FamilyMemberToAdd getFamilyMemberToAdd(JSONObject json) {
        // Only the "result" object is bound, and a reply without one gives null through parse().
        return parse(json != null ? json.optJSONObject("result") : null, FamilyMemberToAdd.class);
    }

    public static List<FamilyMember> getFamilyMemberList(String data) {
        try {
            // Text that is not JSON gives an empty list, the same as a reply without a "result"
            // array.
            return parseList(new SafeJsonObject(data, 0).optJSONArray("result"), FamilyMember.class);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    public static ArrayList<FaceInfo> getFaceList(JSONArray json) {
        return parseList(json, FaceInfo.class);
    }

    public static ArrayList<CloudPackageInfo> getCloudServicePackageList(JSONObject json) {
        // The packages are read from "packageList". The next readers take "result" instead, so
        // each reply's key must match its method.
        return parseList(json != null ? json.optJSONArray("packageList") : null, CloudPackageInfo.class);
    }

    public static CloudServiceInfo getCloudServiceInfo(JSONObject json) {
        return parse(json != null ? json.optJSONObject("result") : null, CloudServiceInfo.class);
    }

    public static ArrayList<CloudPackageInfo> getCloud1ServicePackageInfo(JSONObject json) {
        return parseList(json != null ? json.optJSONArray("result") : null, CloudPackageInfo.class);
    }

    public static List<ServiceDevice> getCanBindDevice(JSONObject json) {
        return parseList(json != null ? json.optJSONArray("result") : null, ServiceDevice.class);
    }

    public static Announcement getAdert(JSONObject json) {
        return parse(json != null ? json.optJSONObject("result") : null, Announcement.class);
    }

    /** The "metadata" of a device shadow document, as a map. */
    public static Map<String, Object> getAWSMetadata(String shadow) {
        try {
            // The shadow text is parsed, and its "metadata" object is bound to a map. Text that is
            // not JSON, or a shadow without metadata, gives an empty HashMap.
            return getAWSMetadataFenrofen(new SafeJsonObject(shadow, 0).optJSONObject("metadata"));
        } catch (JSONException e) {
            return new java.util.HashMap<>();
        }
    }

    /**
     * Gson binds the raw Map class to a map type of its own choosing, with JSON numbers as Double
     * and nested objects as maps. The assignment to Map<String, Object> is the unchecked
     * conversion that this annotation silences. A null or unbindable input gives an empty HashMap
     * instead of null.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getAWSMetadataFenrofen(JSONObject json) {
        Map<String, Object> map = parse(json, Map.class);
        return map != null ? map : new java.util.HashMap<>();
    }
}
