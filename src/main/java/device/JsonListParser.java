/*
 * Converts server JSON into SDK beans: capability strings applied onto a CameraInfo, 4G traffic
 * and package data, alarm message lists, baby profiles with growth records, baby vital-sign
 * readings, and small numeric list helpers. Each method creates a fresh bean or list, copies
 * fields through opt lookups with defaults, and returns it, and the class keeps no state between
 * calls. applyCameraCapability reads the capability field and hands it to handleCapability, which
 * may try the parse twice. parseBabyInfoList calls parseBabyInfo for each element, and
 * parseTraffic4gInfo delegates each package object to the imported parsePackageInfo.
 */
package device;

import com.fenrofen.sdk.bean.CameraInfo;
import app.device.FileLogger;
import app.device.Base64Codec;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import java.util.ArrayList;
import app.json.SafeJsonObject;
import app.json.JsonObjectWrapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
// The capability parser; it reports a JSONException wrapped in a RuntimeException.
import static app.device.DeviceJsonParser.parseCapabilities;
import android.text.TextUtils;
import com.fenrofen.sdk.VideoInfo;
import com.fenrofen.sdk.bean.AiMultiLocationInfo;
import com.fenrofen.sdk.bean.AiMultiVideoInfo;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.BabyGrowthRecord;
import com.fenrofen.sdk.bean.BabyInfo;
import com.fenrofen.sdk.bean.BabyVitalSignsData;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.LockMessageBean;
import java.math.BigDecimal;
import app.json.SafeJsonArray;
import static app.device.JsonListParser.formatDayFirstTime;
import static app.device.JsonListParser.formatTimestamp;
import static app.device.JsonListParser.parsePackageInfo;

/**
 * Static helpers that turn server JSON into SDK beans. Missing fields become zero, empty string or
 * an empty list rather than failing the whole parse.
 */
// Parses device capability strings and 4G traffic information.
public abstract class JsonListParser {

    /**
     * Logs the device name and raw capability text, then lets parseCapabilities fill cameraInfo.
     * If that throws and the text mentions "caps", the string is rewritten and parsed once more.
     * Failures in either attempt are only printed, so the caller gets no signal that parsing
     * failed.
     */
    public static void handleCapability(CameraInfo cameraInfo, String capability) {
        FileLogger.logInfo("capability----", "sn=" + cameraInfo.getDeviceName() + "capability=" + capability);
        try { parseCapabilities(cameraInfo,capability);} catch (RuntimeException e) {e.printStackTrace();
            // Retry with the quoted "caps" value unwrapped into a JSON object
            if (capability.contains("caps")){
                // Turns a quoted caps value into an inline object. Example: {"caps":"{"x":1}"}
                // first becomes {"caps":{"x":1}"} when the opening quote after caps: is dropped,
                // then {"caps":{"x":1}} when "} becomes }. The second replace acts on every "} in
                // the string, not just the last one.
                capability = capability.replace("\"caps\":\"", "\"caps\":")
                        .replace("\"}", "}");
                // The rewritten text is logged before the retry so the second attempt's input can
                // be compared with the first.
                try { FileLogger.logInfo("capability----2", capability);
                    parseCapabilities(cameraInfo, capability);} catch (RuntimeException ex) {ex.printStackTrace();}
            }
        } }

    /**
     * Every setter runs only when its key is present, so a missing field keeps whatever value the
     * Traffic4gInfo constructor gave it instead of being set to an empty string.
     */
    public static Traffic4gInfo parseTraffic4gInfo(SafeJsonObject dataObj) {
        Traffic4gInfo traffic4gInfo = new Traffic4gInfo();
        if (dataObj.has("simID")) {
            traffic4gInfo.setSimID(dataObj.optString("simID"));
        }
        if (dataObj.has("supplier")) {
            traffic4gInfo.setSupplier(dataObj.optString("supplier"));
        }
        if (dataObj.has("redirectUri")) {
            traffic4gInfo.setRedirectUri(dataObj.optString("redirectUri"));
        }

        if (dataObj.has("subscriberQuota")) {
            // The subscriberQuota object becomes the current package through the same
            // parsePackageInfo helper used for the pending list below.
            JSONObject quotaObj = dataObj.optSafeJSONObject("subscriberQuota");
            Traffic4gInfo.PackageInfo currentPkg = parsePackageInfo(quotaObj);
            traffic4gInfo.setCurrentPackageInfo(currentPkg);
        }
        if (dataObj.has("preActivePackageList")) {
        JSONArray listObj = dataObj.optSafeJSONArray("preActivePackageList");
        // An empty preActivePackageList leaves the pre-package list unset. A list whose elements
        // are all non-objects still sets an empty list, because elements are filtered only inside
        // the loop.
        if (listObj.length() > 0) {
            ArrayList<Traffic4gInfo.PackageInfo> packageInfos = new ArrayList<>();
            for (int i = 0; i < listObj.length(); i++) {
                JSONObject packageObj = listObj.optJSONObject(i);
                // optJSONObject yields null for elements that are not objects, and those elements
                // are skipped without affecting the others.
                if (packageObj != null) {
                    packageInfos.add(parsePackageInfo(packageObj));
                }
            }
            traffic4gInfo.setPrePackageInfoList(packageInfos);
        }}
        return traffic4gInfo;
    }

    /**
     * Builds one DeviceAlarmMessage per element of recordData, in array order, and tags each one
     * with the caller's deviceVId. The list is raw-typed, but it only ever receives
     * DeviceAlarmMessage instances.
     */
    public static ArrayList parseAlarmMessages(SafeJsonArray recordData, String deviceVId) {
        ArrayList tempList = new ArrayList();
        for (int i = 0; i < recordData.length(); i++) {
            SafeJsonObject recordItem = recordData.getJSONObject(i);
            DeviceAlarmMessage deviceAlarmMessage = new DeviceAlarmMessage();
            deviceAlarmMessage.setDeviceID(recordItem.optLong("deviceID", 0L));
            String jsonImgUrlsString = recordItem.optString("imgUrl", "");
            // The comma-separated imgUrl is split into individual URLs, and the unsplit string is
            // also kept. Because Java's split returns the whole input when no comma is found, a
            // missing imgUrl still adds one element, the default value itself.
            deviceAlarmMessage.addUrl(jsonImgUrlsString.split(","));
            deviceAlarmMessage.setImgUrl(jsonImgUrlsString);
            // A non-zero imageAlertType wins. Otherwise eventType is used, so imageAlertType 0
            // with eventType 5 stores 5.
            if (recordItem.optInt("imageAlertType", 0) != 0) {
                deviceAlarmMessage.setImageAlertType(recordItem.optInt("imageAlertType", 0));
            } else {
                deviceAlarmMessage.setImageAlertType(recordItem.optInt("eventType", 0));
            }
            deviceAlarmMessage.setDeviceUuid(deviceVId);
            deviceAlarmMessage.setMsgTypeID(recordItem.optInt("msgTypeID", 0));
            deviceAlarmMessage.setUserID(recordItem.optLong("userID", 0L));
            deviceAlarmMessage.setUserIDS(recordItem.optLong("userIDS", 0L));
            // Device local time is preferred for both creation-date forms. Only when it is missing
            // or empty are the two formats built from eventTime instead.
            if (!recordItem.optString("devLocalTime", "").equals("")) {
                deviceAlarmMessage.setCreateDate(formatTimestamp(recordItem.optString("devLocalTime", "")));
                deviceAlarmMessage.setCreateDateReverse(formatDayFirstTime(recordItem.optString("devLocalTime", "")));
            } else {
                deviceAlarmMessage.setCreateDate(formatTimestamp(recordItem.optString("eventTime", "")));
                deviceAlarmMessage.setCreateDateReverse(formatDayFirstTime(recordItem.optString("eventTime", "")));
            }
            deviceAlarmMessage.setAiDescription(recordItem.optString("description", ""));
            // Any non-zero isRead maps to "Y", and 0 or a missing value maps to "N".
            deviceAlarmMessage.setIsRead(recordItem.optInt("isRead", 0) == 0 ? "N" : "Y");
            deviceAlarmMessage.setMsgID(recordItem.optLong("msgID", 0L));
            // The delete flag always starts at 0 for parsed messages, whatever the server sent.
            deviceAlarmMessage.setDelMsgFlag(0);
            deviceAlarmMessage.setTumbnailPic(recordItem.optString("tumbnailPic", ""));
            deviceAlarmMessage.setDecibel(recordItem.optString("decibel", ""));
            deviceAlarmMessage.setFaceName(recordItem.optString("faceName", ""));
            deviceAlarmMessage.setRelayLicenseID(recordItem.optString("relayLicenseID", ""));
            deviceAlarmMessage.setCallbackUser(recordItem.optString("callbackUser"));
            // channel arrives as a string. "2" becomes 2, while an empty or non-numeric value
            // throws NumberFormatException, which is ignored so the channel stays at the bean's
            // default.
            String str = recordItem.optString("channel");
            try {
                deviceAlarmMessage.setChannel(Integer.parseInt(str));
            } catch (NumberFormatException e) {
            }
            deviceAlarmMessage.setAiInfo(recordItem.optString("aiInfo", ""));
            deviceAlarmMessage.setMessageType(recordItem.optInt("messageType", 0));
            // content holds the lock event details. errid, type and mode fall back to optInt's
            // default of 0, while nickname and alias are stored only when non-empty so the bean's
            // defaults are not overwritten with blanks.
            if (recordItem.has("content")) {
                LockMessageBean contentBean = new LockMessageBean();
                JSONObject jsonData = recordItem.optSafeJSONObject("content");
                contentBean.setErrid(jsonData.optInt("errid"));
                contentBean.setType(jsonData.optInt("type"));
                contentBean.setMode(jsonData.optInt("mode"));
                String nickname = jsonData.optString("nickname");
                if (!TextUtils.isEmpty(nickname)) {
                    contentBean.setNickname(nickname);
                }
                String mqttAlias = jsonData.optString("alias");
                if (!TextUtils.isEmpty(mqttAlias)) {
                    contentBean.setAlias(mqttAlias);
                }
                String nickname2 = jsonData.optString("name");
                if (!TextUtils.isEmpty(nickname2)) {
                    // Unlike nickname and alias, the name field is passed through
                    // Base64Codec.decodeOrSelf before it is stored.
                    contentBean.setName(Base64Codec.decodeOrSelf(nickname2));
                }
                deviceAlarmMessage.setContent(contentBean);
            }
            // cloudImgType defaults to -1 rather than 0, so an absent value is distinguishable
            // from type 0.
            deviceAlarmMessage.setCloudImgType(recordItem.optInt("cloudImgType", -1));
            deviceAlarmMessage.setImageUrl(recordItem.optString("imageUrl", ""));
            deviceAlarmMessage.setEventTime(recordItem.optString("eventTime", ""));
            // Audio clips take precedence; fall back to video clips when there are none
            JSONArray videoUrl1 = recordItem.optJSONArray("audioUrl");
            // The duration follows whichever array is chosen: audioDuration goes with audio clips
            // and videoDuration with video clips. For example, an empty audioUrl with two videoUrl
            // entries yields two VideoInfo items and the videoDuration value.
            int videoDuration = 0;
            if (videoUrl1 == null || videoUrl1.length() == 0) {
                videoUrl1 = recordItem.optJSONArray("videoUrl");
                videoDuration = recordItem.optInt("videoDuration", 0);
            } else {
                videoDuration = recordItem.optInt("audioDuration", 0);
            }
            deviceAlarmMessage.setAiPasswordStatus(recordItem.optInt("aiPasswordStatus", 0));
            ArrayList<VideoInfo> videoUrlList = new ArrayList<>();
            if (videoUrl1 != null && videoUrl1.length() > 0) {
                for (int m1 = 0; m1 < videoUrl1.length(); m1++) {
                    // Each entry supplies a URL and its own clip duration. An element that is not
                    // an object throws JSONException, which is printed and skips only that entry.
                    try {
                        String videoUrl = videoUrl1.getJSONObject(m1).optString("url");
                        int duration = videoUrl1.getJSONObject(m1).optInt("duration");
                        VideoInfo obj = new VideoInfo(videoUrl, duration);
                        videoUrlList.add(obj);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            deviceAlarmMessage.setVideoUrl(videoUrlList);
            deviceAlarmMessage.setVideoDuration(videoDuration);
            // The event type is copied from msgTypeID, so both fields carry the same number.
            deviceAlarmMessage.setEventType(recordItem.optInt("msgTypeID", 0));
            deviceAlarmMessage.setCloudType(recordItem.optInt("cloudType", 0));
            // Entries in aiVideoInfo.result that carry cameraID are multi-camera groups with their
            // own nested result of detections. All other entries are single detections. Both kinds
            // append name_event pairs to one summary string.
            if (recordItem.has("aiVideoInfo")) {
                SafeJsonObject aiVideoInfo = recordItem.optSafeJSONObject("aiVideoInfo");
                ArrayList<AiVideoInfo> aiVideoInfos = new ArrayList<>();
                ArrayList<String> normalAiInfoList = new ArrayList<>();
                ArrayList<AiMultiVideoInfo> multiInfoList = new ArrayList<>();
                StringBuilder splicingResult = new StringBuilder();
                StringBuilder customNameResult = new StringBuilder();
                SafeJsonArray result = aiVideoInfo.optSafeJSONArray("result");
                boolean isMultiCamera = false;
                // isMultiCamera becomes true as soon as one entry has cameraID, and that flag
                // controls whether the multi-camera list is stored at all.
                if (result.length() > 0) {
                    for (int j10 = 0; j10 < result.length(); j10++) {
                        SafeJsonObject info = result.getJSONObject(j10);
                        if (info.has("cameraID")) {
                            isMultiCamera = true;
                            AiMultiVideoInfo aiMultiVideoInfo = new AiMultiVideoInfo();
                            String cameraId = info.optString("cameraID");
                            aiMultiVideoInfo.setCameraID(cameraId);
                            SafeJsonArray multiCameraInfo = info.optSafeJSONArray("result");
                            ArrayList<AiMultiLocationInfo> rctInfo = new ArrayList();
                            if (multiCameraInfo.length() > 0) {
                                for (int k10 = 0; k10 < multiCameraInfo.length(); k10++) {
                                    AiMultiLocationInfo multiLocationInfo = new AiMultiLocationInfo();
                                    SafeJsonObject cameraInfo = multiCameraInfo.getJSONObject(k10);
                                    String name = cameraInfo.optString("name");
                                    multiLocationInfo.setName(name);
                                    String event = cameraInfo.optString("event");
                                    multiLocationInfo.setEvent(event);
                                    JSONObject location = cameraInfo.optSafeJSONObject("location");
                                    AiMultiLocationInfo.LocationDTO locationDTO = new AiMultiLocationInfo.LocationDTO();
                                    // Location values of multi-camera detections are kept as
                                    // strings, unlike single detections, whose box edges are read
                                    // as ints.
                                    String height = location.optString("height");
                                    locationDTO.setHeight(height);
                                    String width = location.optString("width");
                                    locationDTO.setWidth(width);
                                    String left = location.optString("left");
                                    locationDTO.setLeft(left);
                                    String top = location.optString("top");
                                    locationDTO.setTop(top);
                                    String score = location.optString("score");
                                    locationDTO.setScore(score);
                                    multiLocationInfo.setLocation(locationDTO);
                                    rctInfo.add(multiLocationInfo);
                                    // Example: one group whose detections are person/enter then
                                    // cat/exit produces "person_enter,cat_exit".
                                    splicingResult.append(multiLocationInfo.getName());
                                    splicingResult.append("_");
                                    splicingResult.append(multiLocationInfo.getEvent());
                                    // Inside a multi-camera entry, a comma is added unless this
                                    // is the last detection of the last outer entry.
                                    if (!(j10 == result.length() - 1 && k10 == multiCameraInfo.length() - 1)) {
                                        splicingResult.append(",");
                                    }
                                }
                                // The nested result is attached only when it has detections, but
                                // the group itself is added to multiInfoList either way.
                                aiMultiVideoInfo.setResult(rctInfo);
                            }
                            multiInfoList.add(aiMultiVideoInfo);
                        } else {
                            AiVideoInfo aiVideoInfo1 = new AiVideoInfo();
                            aiVideoInfo1.name = info.optString("name");
                            aiVideoInfo1.event = info.optString("event");
                            aiVideoInfo1.isAiCustomerTag = info.optBoolean("isAiCustomerTag", false);
                            JSONObject location = info.optSafeJSONObject("location");
                            // Score, frame and pts come from the location object, together with
                            // the bounding box fields below.
                            aiVideoInfo1.score = location.optDouble("score");
                            aiVideoInfo1.frame = location.optString("frame");
                            aiVideoInfo1.pts = location.optString("pts");
                            int left2 = location.optInt("left");
                            int top2 = location.optInt("top");
                            int width2 = location.optInt("width");
                            int height2 = location.optInt("height");
                            aiVideoInfo1.left = left2;
                            aiVideoInfo1.top = top2;
                            aiVideoInfo1.width = width2;
                            aiVideoInfo1.height = height2;
                            aiVideoInfos.add(aiVideoInfo1);
                            splicingResult.append(aiVideoInfo1.name);
                            splicingResult.append("_");
                            splicingResult.append(aiVideoInfo1.event);
                            // For plain detections the separator depends only on the position in
                            // the outer result. Two plain entries a/x and b/y give "a_x,b_y".
                            if (j10 != result.length() - 1) {
                                splicingResult.append(",");
                            }
                            // Detections flagged isAiCustomerTag also go into the custom tag list
                            // and the custom name string. Their comma is likewise decided by the
                            // index in result, not by the position among tagged entries.
                            if (aiVideoInfo1.isAiCustomerTag) {
                                normalAiInfoList.add(aiVideoInfo1.name);
                                customNameResult.append(aiVideoInfo1.name);
                                if (j10 != result.length() - 1) {
                                    customNameResult.append(",");
                                }
                            }
                        }
                    }
                }
                // Both strings and the custom tag list are always set once aiVideoInfo exists,
                // even when result is empty and they are blank.
                deviceAlarmMessage.setAiVideoInfo(splicingResult.toString());
                deviceAlarmMessage.setCustomAiInfo(customNameResult.toString());
                deviceAlarmMessage.setCustomAiTagList(normalAiInfoList);
                // The plain detection list is always stored, while the multi-camera list is stored
                // only when a cameraID entry was seen.
                if (isMultiCamera) {
                    deviceAlarmMessage.setAiMultiVideoInfoList(multiInfoList);
                }
                deviceAlarmMessage.setAiVideoInfoList(aiVideoInfos);
            } else {
                // Without aiVideoInfo, an empty list is set explicitly rather than leaving the
                // field untouched.
                deviceAlarmMessage.setAiVideoInfoList(new ArrayList<>());
            }
            // storageType and defaultImage default to the string "0", not to an empty string.
            deviceAlarmMessage.setStorageType(recordItem.optString("storageType", "0"));
            deviceAlarmMessage.setDefaultImage(recordItem.optString("defaultImage", "0"));
            deviceAlarmMessage.setSnNum(recordItem.optString("snNum", ""));
            deviceAlarmMessage.setPetFoodOutCnt(recordItem.optInt("petFoodOutCnt", 0));
            deviceAlarmMessage.setScore(recordItem.optDouble("score", 0.0d));
            String msgAiType = recordItem.optString("msgAiType");
            // msgAiType is parsed from a string. Any exception leaves the field at the bean's
            // default rather than failing the message.
            try {
                deviceAlarmMessage.setMsgAiType(Integer.parseInt(msgAiType));
            } catch (Exception e3) {
            }
            deviceAlarmMessage.setAlarmExtraData(recordItem.optString("alarmExtraData"));
            tempList.add(deviceAlarmMessage);
        }
        return tempList;
    }

    /**
     * Copies the profile fields with defaults. The birthday field is itself a JSON string that is
     * parsed separately. The growth records come from an array, and each record keeps its id,
     * weight, height and time as strings.
     */
    public static BabyInfo parseBabyInfo(SafeJsonObject jsonObject) {
        BabyInfo babyInfo = new BabyInfo();
        babyInfo.setId(jsonObject.optString("id", ""));
        babyInfo.setNickName(jsonObject.optString("nickName", ""));
        babyInfo.setGender(jsonObject.optInt("gender", 0));
        babyInfo.setAvatar(jsonObject.optString("avatar", ""));
        try {
            // If the birthday text cannot be parsed, the exception is printed and year, month and
            // day stay unset, while the rest of the profile is still filled.
            SafeJsonObject birthday = new SafeJsonObject(jsonObject.optString("birthday"), 0);
            // Year is stored as text and month and day as ints, so a missing year becomes "0".
            babyInfo.setYear(String.valueOf(birthday.optInt("year", 0)));
            babyInfo.setMonth(birthday.optInt("month", 0));
            babyInfo.setDay(birthday.optInt("day", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SafeJsonArray r_growthRecords = jsonObject.optSafeJSONArray("growthRecords");
        ArrayList<BabyGrowthRecord> growthRecords = new ArrayList<>();
        // Records keep array order, and each missing field becomes an empty string.
        for (int i = 0; i < r_growthRecords.length(); i++) {
            JSONObject jsonObject1 = r_growthRecords.getJSONObject(i);
            BabyGrowthRecord babyGrowthRecords = new BabyGrowthRecord();
            babyGrowthRecords.setId(jsonObject1.optString("id", ""));
            babyGrowthRecords.setWeight(jsonObject1.optString("weight", ""));
            babyGrowthRecords.setHeight(jsonObject1.optString("height", ""));
            babyGrowthRecords.setTime(jsonObject1.optString("time", ""));
            growthRecords.add(babyGrowthRecords);
        }
        babyInfo.setGrowthRecords(growthRecords);
        return babyInfo;
    }

    /**
     * Parses the raw data string and copies the vital-sign counters and the two arrays of
     * readings. A JSONException is printed and the bean is returned with only the fields set
     * before the failure, or none if the string itself could not be parsed.
     */
    public static BabyVitalSignsData parseBabyVitalSigns(String data) {
        BabyVitalSignsData convert = new BabyVitalSignsData();
        try {
            SafeJsonObject convertData = new SafeJsonObject(data, 0);
            convert.setSt(convertData.optInt("st"));
            convert.setDst(convertData.optInt("dst"));
            convert.setBh(convertData.optInt("bh"));
            SafeJsonArray bhwArr = convertData.optSafeJSONArray("bhw");
            ArrayList<Double> bhwArrlist = new ArrayList<>();
            for (int i = 0; i < bhwArr.length(); i++) {
                // Each element is turned into text and then into a Double, so both 12 and "12"
                // become 12.0. A non-numeric element throws NumberFormatException, which the
                // JSONException handler does not catch, so it propagates to the caller.
                bhwArrlist.add(Double.valueOf(bhwArr.get(i).toString()));
            }
            convert.setBhw(bhwArrlist);
            convert.setHtb(convertData.optInt("htb"));
            SafeJsonArray htbwArr = convertData.optSafeJSONArray("htbw");
            ArrayList<Double> htbwArrList = new ArrayList<>();
            for (int i2 = 0; i2 < htbwArr.length(); i2++) {
                htbwArrList.add(Double.valueOf(htbwArr.get(i2).toString()));
            }
            convert.setHtbw(htbwArrList);
            convert.setBsd(convertData.optInt("bsd"));
            convert.setBmdd(convertData.optInt("bmdd"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convert;
    }

    /**
     * Applies parseBabyInfo to each element in order. The raw list contains only BabyInfo objects.
     */
    public static ArrayList parseBabyInfoList(SafeJsonArray jsonArray) {
        ArrayList<BabyInfo> babyInfoList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            babyInfoList.add(parseBabyInfo(jsonArray.getJSONObject(i)));
        }
        return babyInfoList;
    }

    /**
     * A missing key falls back to "0" and returns BigDecimal.ZERO. Other text keeps its exact
     * scale, so "0.00" yields 0.00 with scale 2. Non-numeric text makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public static BigDecimal optBigDecimal(String key, SafeJsonObject jsonObject) {
        String value = jsonObject.optString(key, "0");
        if (value.equals("0")) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value);
    }

    /**
     * Boxes each element as an Integer in array order. An empty array returns an empty list,
     * because the length check and the loop bound both stop at zero.
     */
    public static ArrayList parseIntList(SafeJsonArray jsonArray) {
        ArrayList arrayList = new ArrayList();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(Integer.valueOf(jsonArray.getInt(i)));
            }
        }
        return arrayList;
    }

    /**
     * When the wrapper has no capability key, cameraInfo is left untouched. Otherwise the string
     * goes through handleCapability with its fallback retry.
     */
    public static void applyCameraCapability(CameraInfo cameraInfo, JsonObjectWrapper jsonObject) {
        if (jsonObject.has("capability")) {
            String capability = jsonObject.optString("capability");
            handleCapability(cameraInfo, capability);
        }
    }

}
