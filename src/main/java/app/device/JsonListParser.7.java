package app.device;

import android.text.TextUtils;
import com.fenrofen.sdk.bean.AiInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.NvrNeutralChannel;
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.UserInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import app.callback11.AppConfig2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListParser {

    // Merges only when every current package is active; otherwise the offered list is returned as is.
    public static List mergeServicePackages(ArrayList arrayList, ArrayList arrayList2) {
        // Both lists must be non-empty to merge; if either is empty the offered list (second
        // argument) comes back unchanged.
        if (arrayList.size() > 0 && arrayList2.size() > 0) {
            for (ServicePackageBean servicePackageBean : (ArrayList<ServicePackageBean>) arrayList) {
                // A package counts as active only strictly between its start and end times; a null
                // entry or any expired or not-yet-started one makes the whole method return the
                // offered list untouched.
                if (servicePackageBean != null && System.currentTimeMillis() < servicePackageBean.getEndTime()
                        && System.currentTimeMillis() > servicePackageBean.getStartTime()) {
                    continue;
                }
                return arrayList2;
            }
            ArrayList arrayList3 = new ArrayList();
            // Insertion cursor: matched current packages are inserted at the front in match order,
            // while unmatched offered packages are appended after them.
            int i = -1;
            for (ServicePackageBean servicePackageBean : (ArrayList<ServicePackageBean>) arrayList2) {
                boolean z = false;
                for (ServicePackageBean servicePackageBean2 : (ArrayList<ServicePackageBean>) arrayList) {
                    // Pay type 3 is matched to current packages by product id; every other pay
                    // type matches a current package whose original package id equals the offered
                    // id.
                    if (servicePackageBean.getPayType() == 3) {
                        if (!servicePackageBean2.getProductId().equals(servicePackageBean.getProductId())) {
                            continue;
                        }
                        i++;
                        arrayList3.add(i, servicePackageBean2);
                    } else {
                        if (!servicePackageBean2.getOriginalPackageId().equals(servicePackageBean.getId())) {
                            continue;
                        }
                        i++;
                        arrayList3.add(i, servicePackageBean2);
                    }
                    z = true;
                }
                // An offered package with no matching current package is kept as is; a matched one
                // is replaced by every current package that matched it, so one offer can yield
                // several entries.
                if (!z) {
                    arrayList3.add(servicePackageBean);
                }
            }
            return arrayList3;
        }
        return arrayList2;
    }

    /**
     * Returns false for an empty array and for unparsable input; optInt turns non-numeric elements
     * into 0, so searching for 0 also matches such elements.
     */
    public static boolean jsonArrayContainsInt(int i, String str) {
        boolean z = false;
        try {
            SafeJsonArray safeJsonArray = new SafeJsonArray(str, 0);
            if (safeJsonArray.length() <= 0) {
                return false;
            }
            for (int i2 = 0; i2 < safeJsonArray.length(); i2++) {
                if (i == safeJsonArray.optInt(i2)) {
                    z = true;
                }
            }
            return z;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns 1 or 0 rather than a boolean; a null array gives 0.
     */
    public static int jsonArrayContainsFlag(JSONArray jSONArray, int i) {
        if (jSONArray == null) {
            return 0;
        }
        return !jsonArrayContainsInt(i, jSONArray.toString()) ? 0 : 1;
    }

    /**
     * Attaches params to each camera in the shared device state by serial number; a camera with no
     * matching params gets null and its channel list is left as it was.
     */
    public static void bindNvrChannels(ArrayList arrayList) {
        if (arrayList.size() > 0) {
            HashMap hashMap = new HashMap();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                DeviceParams deviceParams = (DeviceParams) it.next();
                // With duplicate serial numbers the last params entry wins.
                hashMap.put(deviceParams.getSnNum(), deviceParams);
            }
            DeviceState deviceStateVar = DeviceState.INSTANCE;
            if (deviceStateVar.items.size() > 0) {
                Iterator it2 = deviceStateVar.items.iterator();
                while (it2.hasNext()) {
                    CameraInfo cameraInfo = (CameraInfo) it2.next();
                    cameraInfo.setDeviceParams((DeviceParams) hashMap.get(cameraInfo.getSnNum()));
                    DeviceParams deviceParams2 = cameraInfo.getDeviceParams();
                    if (deviceParams2 != null) {
                        // Device type 23 is fixed at 4 channels regardless of the reported
                        // maximum.
                        cameraInfo.setNvrMaxChannelNum(CameraInfoUtils.isDeviceType23(cameraInfo) ? 4 : deviceParams2.nvrNeutralParams.getMaxChannelNumber());
                        ArrayList arrayList2 = new ArrayList();
                        List<NvrNeutralChannel> channels = deviceParams2.nvrNeutralParams.getChannels();
                        List<String> caps = deviceParams2.nvrNeutralParams.getCaps();
                        HashMap hashMap2 = new HashMap();
                        if (caps != null && caps.size() > 0) {
                            for (String str : caps) {
                                try {
                                    // Capability strings are keyed by their "channel" field, so
                                    // each channel id string finds its own capability; unparsable
                                    // entries are skipped, and a later entry for the same channel
                                    // replaces an earlier one.
                                    hashMap2.put(new SafeJsonObject(str, 0).optString("channel", ""), str);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Channels is read without a null check, so the params must always carry a
                        // channel list.
                        if (channels.size() > 0) {
                            for (NvrNeutralChannel nvrNeutralChannel : channels) {
                                try {
                                    // Each channel becomes a clone of the parent camera with its
                                    // own channel id, name, state and type; a clone that fails is
                                    // left out.
                                    CameraInfo cameraInfo2 = (CameraInfo) cameraInfo.clone();
                                    cameraInfo2.setNvrChannelId(nvrNeutralChannel.getId());
                                    cameraInfo2.setNvrChannelName(nvrNeutralChannel.getId() + "");
                                    cameraInfo2.setNvrChannelStatus(nvrNeutralChannel.getState());
                                    cameraInfo2.setNvrChannelType(nvrNeutralChannel.getType());
                                    String str2 = (String) hashMap2.get(nvrNeutralChannel.getId() + "");
                                    if (str2 != null && !TextUtils.isEmpty(str2) && !"null".equals(str2)) {
                                        handleCapability(cameraInfo2, str2);
                                    }
                                    // These five values are copied from the parent after the
                                    // capability is applied, so the parent's values override
                                    // whatever handleCapability set for them.
                                    cameraInfo2.setDpc(cameraInfo.getDpc());
                                    cameraInfo2.setGal(cameraInfo.getGal());
                                    cameraInfo2.setIdt(cameraInfo.getIdt());
                                    cameraInfo2.setIdt2(cameraInfo.getIdt2());
                                    cameraInfo2.setNct(cameraInfo.getNct());
                                    arrayList2.add(cameraInfo2);
                                } catch (CloneNotSupportedException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                        // An empty result keeps any earlier channel list rather than clearing it.
                        if (arrayList2.size() > 0) {
                            cameraInfo.setNvrChannelList(arrayList2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Missing fields fall back to empty strings, -1 download percent and not playing.
     */
    public static ArrayList parseMusicList(SafeJsonArray safeJsonArray) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < safeJsonArray.length(); i++) {
            safeJsonArray.getJSONObject(i);
            JSONObject jSONObject = safeJsonArray.getJSONObject(i);
            FenrofenMusic fenrofenMusic = new FenrofenMusic();
            fenrofenMusic.setMusicID(jSONObject.optString("musicID", ""));
            fenrofenMusic.setDownloadPercent(jSONObject.optInt("download_percent", -1));
            fenrofenMusic.setMusicName(jSONObject.optString("musicName", ""));
            fenrofenMusic.setPlaying(jSONObject.optBoolean("is_playing", false));
            fenrofenMusic.setMusicFormat(jSONObject.optString("musicFormat", ""));
            fenrofenMusic.setMusicUrl(jSONObject.optString("musicUrl", ""));
            arrayList.add(fenrofenMusic);
        }
        return arrayList;
    }

    /**
     * Expects at least 14 digits as yyyyMMddHHmmss; for example "20240131235959" gives "31-01-2024
     * 23:59:59". Shorter non-empty input throws StringIndexOutOfBoundsException.
     */
    public static String formatDayFirstTime(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(6, 8));
        sb.append("-");
        sb.append(str.substring(4, 6));
        sb.append("-");
        sb.append(str.substring(0, 4));
        sb.append(" ");
        sb.append(str.substring(8, 10));
        sb.append(":");
        sb.append(str.substring(10, 12));
        sb.append(":");
        sb.append(str.substring(12, 14));
        return sb.toString();
    }

    /**
     * Same 14-digit input as formatDayFirstTime but year first: "20240131235959" gives "2024-01-31
     * 23:59:59".
     */
    public static String formatTimestamp(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(0, 4));
        sb.append("-");
        sb.append(str.substring(4, 6));
        sb.append("-");
        sb.append(str.substring(6, 8));
        sb.append(" ");
        sb.append(str.substring(8, 10));
        sb.append(":");
        sb.append(str.substring(10, 12));
        sb.append(":");
        sb.append(str.substring(12, 14));
        return sb.toString();
    }

    /**
     * Defaults when fields are absent: sound flag "0", ring duration "40", email auth flag -1,
     * server time "0".
     */
    public static UserInfo parseUserInfo(SafeJsonObject safeJsonObject) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserID(safeJsonObject.optLong("userID", 0));
        userInfo.setNickName(safeJsonObject.optString("nickName", ""));
        userInfo.setImageUrl(safeJsonObject.optString("imageUrl", ""));
        userInfo.setUserToken(safeJsonObject.optString("userToken", ""));
        userInfo.setUserAccount(safeJsonObject.optString("userAccount", ""));
        userInfo.setJpushAlias(safeJsonObject.optString("jpushAlias", ""));
        userInfo.setSoundFlag(safeJsonObject.optString("soundFlag", "0"));
        userInfo.setClientID(safeJsonObject.optString("clientID", ""));
        userInfo.setCountryCode(safeJsonObject.optString("countryCode", ""));
        userInfo.setPhoneCode(safeJsonObject.optString("phoneCode", ""));
        userInfo.setLoginType(safeJsonObject.optInt("loginType", 0));
        userInfo.setRingDuration(safeJsonObject.optString("ringDuration", "40"));
        userInfo.setEmailAuthFlag(safeJsonObject.optInt("emailAuthFlag", -1));
        userInfo.setServerTime(safeJsonObject.optString("serverTime", "0"));
        AppConfig2.getInstance();
        // The lower-case "clientId" field is read only for special devices, in addition to
        // "clientID".
        if (AppConfig2.isSpecialDevice()) {
            userInfo.setClientId(safeJsonObject.optString("clientId", ""));
        }
        return userInfo;
    }

    /**
     * Always sets both AI lists, even when the input is empty or invalid; then both are empty. A
     * parse error partway through keeps the entries already parsed.
     */
    public static void fillAlarmAiInfo(String str, DeviceAlarmMessage deviceAlarmMessage) {
        String[] imgUrls;
        String str2;
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(str)) {
            try {
                SafeJsonArray safeJsonArray = new SafeJsonArray(str, 0);
                if (safeJsonArray.length() > 0) {
                    for (int i = 0; i < safeJsonArray.length(); i++) {
                        SafeJsonObject safeJSONObject = safeJsonArray.getJSONObject(i);
                        AiInfo aiInfo = new AiInfo();
                        aiInfo.imgUrl = safeJSONObject.optString("imgUrl");
                        SafeJsonArray optSafeJSONArray = safeJSONObject.optSafeJSONArray("result");
                        if (optSafeJSONArray.length() > 0) {
                            for (int i2 = 0; i2 < optSafeJSONArray.length(); i2++) {
                                SafeJsonObject safeJSONObject2 = optSafeJSONArray.getJSONObject(i2);
                                AiInfo.RectInfo rectInfo = new AiInfo.RectInfo();
                                rectInfo.name = safeJSONObject2.optString("name");
                                JSONObject optSafeJSONObject = safeJSONObject2.optSafeJSONObject("location");
                                rectInfo.score = optSafeJSONObject.optDouble("score");
                                int optInt = optSafeJSONObject.optInt("left");
                                int optInt2 = optSafeJSONObject.optInt("top");
                                int optInt3 = optSafeJSONObject.optInt("width");
                                int optInt4 = optSafeJSONObject.optInt("height");
                                rectInfo.left = optInt;
                                rectInfo.top = optInt2;
                                // The location gives left, top, width and height; right and bottom
                                // are derived, e.g. left 10 and width 50 give right 60.
                                rectInfo.right = optInt + optInt3;
                                rectInfo.bottom = optInt2 + optInt4;
                                aiInfo.rectInfoList.add(rectInfo);
                            }
                        }
                        arrayList.add(aiInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        deviceAlarmMessage.setAiInfoList(arrayList);
        if (deviceAlarmMessage.getImgUrl() != null && (imgUrls = deviceAlarmMessage.getImgUrl().split(",")) != null && imgUrls.length > 0) {
            // Only the first of the comma-separated image URLs is used to choose which AI results
            // count.
            str2 = imgUrls[0];
        } else {
            str2 = "";
        }
        ArrayList arrayList2 = new ArrayList();
        if (arrayList.size() > 0 && !TextUtils.isEmpty(str2)) {
            HashSet hashSet = new HashSet();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AiInfo aiInfo2 = (AiInfo) it.next();
                // Matching is by substring, so an entry with an empty imgUrl matches any image.
                if (aiInfo2 != null && str2.contains(aiInfo2.imgUrl)) {
                    List<AiInfo.RectInfo> rectInfoList = aiInfo2.rectInfoList;
                    if (rectInfoList != null && rectInfoList.size() > 0) {
                        for (AiInfo.RectInfo rectInfo2 : rectInfoList) {
                            if (!TextUtils.isEmpty(rectInfo2.name)) {
                                hashSet.add(rectInfo2.name);
                            }
                        }
                    }
                }
            }
            // The set removes duplicate names, so each detected type appears once, in no fixed
            // order.
            if (hashSet.size() > 0) {
                arrayList2.addAll(hashSet);
            }
        }
        FileLogger.logWarn("tag", "--->getAlertMsg: getAiInfoTypeList-" + arrayList2.size());
        deviceAlarmMessage.setAiInfoTypeList(arrayList2);
    }

    /**
     * Maps an interval value to a list index; unknown values fall back to index 3, the same as 20.
     */
    public static int mapIntervalToIndex(int i) {
        switch (i) {
            case 7:
                return 7;
            case 10:
                return 5;
            case 20:
                return 3;
            case 30:
                return 6;
            case 40:
                return 4;
            case 60:
                return 0;
            case 120:
                return 1;
            case 180:
                return 2;
            default:
                return 3;
        }
    }

    /**
     * "eTime" takes priority over "leastTime"; when neither is present, or the present one is not
     * numeric, the result is 300.
     */
    public static int parseDurationSeconds(SafeJsonObject safeJsonObject) {
        if (safeJsonObject.has("eTime")) {
            return safeJsonObject.optInt("eTime", 300);
        }
        if (safeJsonObject.has("leastTime")) {
            return safeJsonObject.optInt("leastTime", 300);
        }
        return 300;
    }

    /**
     * Each plan entry reads time "t", count "c" and message flag "m". If the "l" array fails to
     * parse, an empty plan is returned with no list, no enable flag and no repeat set.
     */
    public static PetNewFeedPlanList parseValviViaPlan(int i, SafeJsonObject safeJsonObject) {
        PetNewFeedPlanList petNewFeedPlanList = new PetNewFeedPlanList();
        try {
            ArrayList arrayList = new ArrayList();
            SafeJsonArray safeJsonArray = new SafeJsonArray(safeJsonObject.optString("l"), 0);
            for (int i2 = 0; i2 < safeJsonArray.length(); i2++) {
                PetNewFeedPlanInfo petNewFeedPlanInfo = new PetNewFeedPlanInfo();
                JSONObject jSONObject = safeJsonArray.getJSONObject(i2);
                petNewFeedPlanInfo.setTime(jSONObject.optString("t", ""));
                petNewFeedPlanInfo.setCount(jSONObject.optInt("c", 0));
                petNewFeedPlanInfo.setMsg_enable(jSONObject.optInt("m", 0));
                arrayList.add(petNewFeedPlanInfo);
            }
            petNewFeedPlanList.setEnable(safeJsonObject.optInt("e", 0));
            petNewFeedPlanList.setRepeat(i);
            petNewFeedPlanList.setList(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return petNewFeedPlanList;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
