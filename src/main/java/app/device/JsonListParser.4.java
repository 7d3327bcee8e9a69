package app.device;

import android.text.TextUtils;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudPriceInfo;
import com.fenrofen.sdk.bean.DeviceAiType;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DevicePartInfo;
import com.fenrofen.sdk.bean.FamilyMember;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.bean.Hunting4gInfo;
import com.fenrofen.sdk.bean.LockSetConfigBean;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.NvrNeutralDisk;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.GsonUtil;

import app.callback.device.LockConfigListener;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// JSON parsing methods that build cloud, family, device and lock beans.
public abstract class JsonListParser {

    public static CloudPriceInfo parseCloudPriceInfo(SafeJsonObject jsonObject) {
        CloudPriceInfo info = new CloudPriceInfo();

        info.setThirtyY(optBigDecimal("thirtyY", jsonObject));
        info.setSevenY(optBigDecimal("sevenY", jsonObject));
        info.setSevenM(optBigDecimal("sevenM", jsonObject));
        info.setThirtyM(optBigDecimal("thirtyM", jsonObject));
        info.setThreeM(optBigDecimal("threeM", jsonObject));
        info.setThreeY(optBigDecimal("threeY", jsonObject));


        info.setThreeS(optBigDecimal("threeS", jsonObject));
        info.setSevenS(optBigDecimal("sevenS", jsonObject));
        info.setThirtyS(optBigDecimal("thirtyS", jsonObject));

        // Both status fields default to 0 when the server omits them.
        info.setTrialCloud(jsonObject.optInt("trialCloud", 0));
        info.setCloudStatus(jsonObject.optInt("cloudStatus", 0));

        return info;
    }



    /**
     * An empty or null input returns an empty list. On malformed JSON the error is only printed
     * and the entries read so far are returned, so the result is never null.
     */
    public static ArrayList<String> parseStringList2(String strList) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(strList)) {
            return list;
        }

        try {
            SafeJsonArray jsonArray = new SafeJsonArray(strList, 0);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Object form of the AI capabilities. Every missing key becomes -1, so callers can tell "not
     * reported" apart from an explicit 0. Unlike the array form, this form never sets baby smile.
     */
    public static void fillDeviceAiTypeFromJson(DeviceParams deviceParams, SafeJsonObject jsonObject) {
        DeviceAiType deviceAiType = new DeviceAiType();
        deviceAiType.setPersonEnable(jsonObject.optInt("person", -1));
        deviceAiType.setPetEnable(jsonObject.optInt("pet", -1));
        deviceAiType.setCarEnable(jsonObject.optInt("car", -1));
        deviceAiType.setPackageEnable(jsonObject.optInt("package", -1));
        deviceAiType.setFireEnable(jsonObject.optInt("fire", -1));
        deviceAiType.setCryEnable(jsonObject.optInt("cry", -1));
        deviceAiType.setBarkEnable(jsonObject.optInt("bark", -1));
        deviceAiType.setWildlifeEnable(jsonObject.optInt("wildlife", -1));
        deviceAiType.setBirdsEnable(jsonObject.optInt("birds", -1));
        deviceAiType.setShotEnable(jsonObject.optInt("shot", -1));
        deviceAiType.setGlassBrokenEnable(jsonObject.optInt("glassbroken", -1));
        deviceAiType.setBabyCoverFaceEnable(jsonObject.optInt("baby_cover_face", -1));
        deviceAiType.setBabyLieDownEnable(jsonObject.optInt("baby_lie_down", -1));
        deviceAiType.setBabyVomitEnable(jsonObject.optInt("babyvomit", -1));
        deviceAiType.setBabyIdentifyEnable(jsonObject.optInt("baby", -1));
        deviceAiType.setFallEnable(jsonObject.optInt("fall", -1));
        deviceAiType.setSportsEnable(jsonObject.optInt("sports", -1));
        deviceParams.setDeviceAiType(deviceAiType);
    }

    /**
     * Array form of the AI capabilities: each flag comes from whether a numeric type code is
     * present in aiArray. The code-to-flag mapping is not sequential (pet is 3, car is 2, fire is
     * 19, sports is 99), so check it against the server codes before reordering.
     */
    public static void fillDeviceAiTypeFromArray(DeviceParams deviceParams, JSONArray aiArray) {
        DeviceAiType deviceAiType = new DeviceAiType();
        deviceAiType.setPersonEnable(jsonArrayContainsFlag(aiArray, 1));
        deviceAiType.setPetEnable(jsonArrayContainsFlag(aiArray, 3));
        deviceAiType.setCarEnable(jsonArrayContainsFlag(aiArray, 2));
        deviceAiType.setPackageEnable(jsonArrayContainsFlag(aiArray, 4));
        deviceAiType.setFireEnable(jsonArrayContainsFlag(aiArray, 19));
        deviceAiType.setCryEnable(jsonArrayContainsFlag(aiArray, 5));
        deviceAiType.setBarkEnable(jsonArrayContainsFlag(aiArray, 6));

        // Wildlife is enabled when any of the wildlife-related types is present
        if (aiArray != null) {
            // Wildlife is the only type fed by several codes: any of 7 or 13 to 18 sets it to 1,
            // otherwise 0. For example, [1, 14] gives person and wildlife but not pet. When
            // aiArray is null this step is skipped, so wildlife keeps whatever the new
            // DeviceAiType starts with.
            deviceAiType.setWildlifeEnable((jsonArrayContainsInt(7, aiArray.toString())
                    || jsonArrayContainsInt(13, aiArray.toString())
                    || jsonArrayContainsInt(14, aiArray.toString())
                    || jsonArrayContainsInt(15, aiArray.toString())
                    || jsonArrayContainsInt(16, aiArray.toString())
                    || jsonArrayContainsInt(17, aiArray.toString())
                    || jsonArrayContainsInt(18, aiArray.toString())) ? 1 : 0);
        }

        deviceAiType.setBirdsEnable(jsonArrayContainsFlag(aiArray, 8));
        deviceAiType.setShotEnable(jsonArrayContainsFlag(aiArray, 9));
        deviceAiType.setGlassBrokenEnable(jsonArrayContainsFlag(aiArray, 10));
        deviceAiType.setBabyCoverFaceEnable(jsonArrayContainsFlag(aiArray, 11));
        deviceAiType.setBabyLieDownEnable(jsonArrayContainsFlag(aiArray, 12));
        deviceAiType.setFallEnable(jsonArrayContainsFlag(aiArray, 20));
        deviceAiType.setBabySmileEnable(jsonArrayContainsFlag(aiArray, 21));
        deviceAiType.setBabyIdentifyEnable(jsonArrayContainsFlag(aiArray, 22));
        deviceAiType.setSportsEnable(jsonArrayContainsFlag(aiArray, 99));
        deviceParams.setDeviceAiType(deviceAiType);
    }



    public static FenrofenFamily parseFamily(SafeJsonObject jsonObject) {
        FenrofenFamily family = new FenrofenFamily();
        family.setFamilyId(jsonObject.optString("homeID", ""));
        family.setFamilyName(jsonObject.optString("homeName", ""));
        // The literal text "null" is normalised to an empty name, so a JSON null never shows up in
        // the UI as the word "null".
        if ("null".equals(family.getFamilyName())) {
            family.setFamilyName("");
        }
        family.setOwner(jsonObject.optBoolean("owner", false));
        family.setLocation(jsonObject.optString("position", ""));
        // The same "null" normalisation is applied to the location.
        if ("null".equals(family.getLocation())) {
            family.setLocation("");
        }
        // Only isDefault == 1 marks the default family. A missing key or any other value means not
        // default.
        family.setDefault(jsonObject.optInt("isDefault", 0) == 1);
        SafeJsonArray roomListJsonArray = jsonObject.optSafeJSONArray("rooms");
        ArrayList<FenrofenRoom> roomList = new ArrayList<>();
        if (roomListJsonArray.length() > 0) {
            for (int i = 0; i < roomListJsonArray.length(); i++) {
                SafeJsonObject o = roomListJsonArray.getJSONObject(i);
                FenrofenRoom room = new FenrofenRoom();
                room.setRoomId(o.optString("roomID", ""));
                room.setRoomName(o.optString("roomName", ""));
                if ("null".equals(room.getRoomName())) {
                    room.setRoomName("");
                }
                // A room with no roomTarget defaults to 1.
                room.setRoomTarget(o.optInt("roomTarget", 1));
                ArrayList<String> deviceIdList = new ArrayList<>();
                ArrayList<DevicePartInfo> deviceInfoList = new ArrayList<>();
                HashMap<String,Integer> deviceMap = new HashMap<>();
                HashMap<String,Integer> deviceMap3 = new HashMap<>();
                HashMap<String,String> deviceMap4 = new HashMap<>();
                SafeJsonArray deviceListJsonArray = o.optSafeJSONArray("devices");
                if (deviceListJsonArray.length() > 0) {
                    for (int j = 0; j < deviceListJsonArray.length(); j++) {
                        SafeJsonObject oo = deviceListJsonArray.getJSONObject(j);
                        DevicePartInfo devicePartInfo = new DevicePartInfo();
                        String deviceId = oo.optString("deviceID");
                        devicePartInfo.setDeviceId(deviceId);
                        HashMap<String,Integer> part = new HashMap<>();
                        HashMap<String,Integer> part3 = new HashMap<>();
                        HashMap<String,String> part4 = new HashMap<>();
                        // Device permissions come in two shapes. A "userControl" object holds
                        // per-user entries keyed by its own keys, and these are stored on the
                        // DevicePartInfo. Otherwise the flat fields are stored in the room-level
                        // maps keyed by deviceId, and the DevicePartInfo maps stay empty.
                        if (oo.has("userControl")) {
                            SafeJsonObject userControl = oo.optSafeJSONObject("userControl");
                            for (Iterator<String> it = userControl.keys(); it.hasNext(); ) {
                                String key = it.next();
                                JSONObject permission = userControl.optSafeJSONObject(key);
                                part.put(key, permission.optInt("permission"));
                                part3.put(key, permission.optInt("closePush"));
                                part4.put(key, permission.optString("shareCustomerAccess"));
                            }
                        }
                        else {
                            // Missing fields become 0 or "" here. If the same deviceId appears
                            // twice in a room, the later entry replaces the earlier one in these
                            // maps, while deviceIdList keeps both.
                            deviceMap.put(deviceId, oo.optInt("permission"));
                            deviceMap3.put(deviceId, oo.optInt("closePush"));
                            deviceMap4.put(deviceId, oo.optString("shareCustomerAccess"));
                        }
                        devicePartInfo.setPermissionMap(part);
                        devicePartInfo.setClosePushMap(part3);
                        devicePartInfo.setShareCustomerAccessMap(part4);
                        deviceIdList.add(deviceId);
                        deviceInfoList.add(devicePartInfo);
                    }
                }
                room.setRoomDeviceIdList(deviceIdList);
                room.setDevicePartInfoList(deviceInfoList);
                room.setDevicePermissionMap(deviceMap);
                room.setDeviceclosePushMap(deviceMap3);
                room.setDeviceShareCustomerAccessMap(deviceMap4);
                roomList.add(room);
            }
        }
        family.setRoomList(roomList);
        family.setUserName(jsonObject.optString("userName", ""));
        return family;
    }



    public static ArrayList<NvrNeutralDisk> parseNvrDisks(String jsonStr) {
        ArrayList<NvrNeutralDisk> disks = new ArrayList<>();
        // Malformed jsonStr or a missing "disks" array gives an empty list, never null.
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(jsonStr, 0);
            JSONArray jsonArray =  jsonObject.optSafeJSONArray("disks");
            if (jsonArray.length() > 0) {
                for(int i = 0; i < jsonArray.length(); i++) {
                    NvrNeutralDisk disk = new NvrNeutralDisk();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // getInt and getString throw when a field is missing or of the wrong type.
                    // That ends the loop, but the disks added before the bad entry are still
                    // returned.
                    disk.setName(jsonObject1.getInt("name"));
                    disk.setState(jsonObject1.getInt("state"));
                    disk.setTotal(jsonObject1.getString("total"));
                    disk.setFree(jsonObject1.getString("free"));
                    disk.setUsed(jsonObject1.getString("used"));
                    disks.add(disk);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return disks;
    }

    public static FamilyMember parseFamilyMember(SafeJsonObject jsonObject) {
        FamilyMember member = new FamilyMember();
        member.setUserId(jsonObject.optString("userID", ""));
        member.setUserAccount(jsonObject.optString("userAccount", ""));
        if (!TextUtils.isEmpty(member.getUserAccount())) {
            // serverTime falls back to "0". A present but non-numeric value makes Long.parseLong
            // throw NumberFormatException, which is not caught here. The account is only decrypted
            // when it is non-empty.
            String time =  jsonObject.optString("serverTime", "0");
            String userAccount =  member.getUserAccount();
            userAccount = SdkUtils.decryptParam(Long.parseLong(time), userAccount, "/v1/app/home/member/list");
            member.setUserAccount(userAccount);
        }

        member.setNickName(jsonObject.optString("nickName", ""));
        member.setImageUrl(jsonObject.optString("imageUrl", ""));
        member.setIsMaster(jsonObject.optInt("isMaster", 0));
        // joinStatus defaults to 1 when the key is absent, while isMaster defaults to 0.
        member.setJoinStatus(jsonObject.optInt("joinStatus", 1));
        member.setMsgId(jsonObject.optString("msgID", ""));
        return member;
    }


    /**
     * One CameraInfo is produced per array entry, in array order.
     */
    public static ArrayList<CameraInfo> parseCameraInfoList2(SafeJsonArray jsonArray) {
        ArrayList<CameraInfo> cameraInfoList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            SafeJsonObject jsonObject = jsonArray.getJSONObject(i);
            cameraInfoList.add(parseCameraInfo(jsonObject));
        }
        return cameraInfoList;
    }


    /**
     * The "msgid" int and the "msgID" string are distinct keys that feed different fields. Missing
     * numbers read as 0 and missing strings as "".
     */
    public static FamilyMqttMsg parseFamilyMqttMsg(SafeJsonObject jsonObject) {
        FamilyMqttMsg familyMqttMsg = new FamilyMqttMsg();
        familyMqttMsg.setMsgId(jsonObject.optInt("msgid"));
        familyMqttMsg.setIotSignId(jsonObject.optInt("iotSignID"));
        familyMqttMsg.setPfCompatId(jsonObject.optString("pfCompatID"));
        familyMqttMsg.setT(jsonObject.optLong("t"));
        familyMqttMsg.setUserCountryCode(jsonObject.optString("userCountryCode"));
        familyMqttMsg.setUserIotType(jsonObject.optInt("userIotType"));
        familyMqttMsg.setUserSourceApp(jsonObject.optInt("userSourceApp"));
        familyMqttMsg.setUserName(jsonObject.optString("userName"));

        familyMqttMsg.setFamilyId(jsonObject.optString("homeID"));
        familyMqttMsg.setFamilyName(jsonObject.optString("homeName"));
        familyMqttMsg.setFamilyMsgId(jsonObject.optString("msgID"));

        ArrayList<String> familyMsgIdList = new ArrayList<>();
        ArrayList<String> homeNameList = new ArrayList<>();
        String msgIDList = jsonObject.optString("msgIDList");
        String homeNameLStr = jsonObject.optString("homeNameList");

        SafeJsonArray msgIdJsonArray = null;
        SafeJsonArray homeNameJsonArray = null;
        try {
            // Both arrays are built in one try block. If msgIDList fails to parse, homeNameList is
            // never attempted and both lists end up empty. If only homeNameList fails, the message
            // ids are still kept.
            msgIdJsonArray = new SafeJsonArray(msgIDList, 0);
            homeNameJsonArray = new SafeJsonArray(homeNameLStr, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (msgIdJsonArray != null && msgIdJsonArray.length() > 0) {
            for (int i = 0; i < msgIdJsonArray.length(); i++) {
                String msgIdStr = msgIdJsonArray.getString(i);
                familyMsgIdList.add(msgIdStr);
            }
        }

        if (homeNameJsonArray != null && homeNameJsonArray.length() > 0) {
            for (int i = 0; i < homeNameJsonArray.length(); i++) {
                String homeNameStr = homeNameJsonArray.getString(i);
                homeNameList.add(homeNameStr);
            }
        }

        familyMqttMsg.setFamilyMsgIdList(familyMsgIdList);
        familyMqttMsg.setHomeNameList(homeNameList);
        // This must run after both lists are set, because it is given no arguments and builds from
        // the bean's current state.
        familyMqttMsg.setItemList();

        return familyMqttMsg;
    }




    /**
     * Each entry maps start_time and stop_time to a start and end, with "" when a field is absent.
     */
    public static ArrayList<SleepTimeInfo> parseSleepTimeInfoList(SafeJsonArray jsonArray) {
        ArrayList<SleepTimeInfo> sleepTimeInfoList = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            SleepTimeInfo sleepTimeInfo = new SleepTimeInfo();
            sleepTimeInfo.setStartTime(jsonObject.optString("start_time", ""));
            sleepTimeInfo.setEndTime(jsonObject.optString("stop_time", ""));
            sleepTimeInfoList.add(sleepTimeInfo);
        }
        return sleepTimeInfoList;
    }



    public static Hunting4gInfo parseHunting4gInfo(SafeJsonObject jsonObject) {

        Hunting4gInfo hunting4gInfo = new Hunting4gInfo();

        // A null object or one without "result" yields an empty Hunting4gInfo rather than null.
        // Each section below is likewise filled only when its key exists.
        if (jsonObject == null ||  !jsonObject.has("result")) {
            return hunting4gInfo;
        }
        SafeJsonObject result =  jsonObject.optSafeJSONObject("result");

        if (result.has("flowRes")) {
            Traffic4gInfo traffic4gInfo =  parseTraffic4gInfo(result.optSafeJSONObject("flowRes"));
            hunting4gInfo.setTraffic4gInfo(traffic4gInfo);
        }

        if(result.has("aiRes")) {
            String aiRes = result.optString("aiRes");
            // aiRes is read as a string and handed to Gson with a type token, so it must hold JSON
            // text of the bean's shape.
            AiAnalyzeProjectBean bean = (AiAnalyzeProjectBean) GsonUtil.fromJsonWithType(aiRes, new AiAnalyzeProjectToken());
            hunting4gInfo.setAiAnalyzeProjectBean(bean);
        }


        if(result.has("valueAddedCaps")) {
            JSONObject valueAddedCaps = result.optSafeJSONObject("valueAddedCaps");
            if (valueAddedCaps.has("valueAddedList")) {
                String valueAddedList = valueAddedCaps.optString("valueAddedList");
                List addValueInfoList = (List) GsonUtil.fromJsonWithType(valueAddedList, new AddValueListToken());
                // A null parse result leaves the add-value list untouched instead of clearing it.
                if (addValueInfoList != null) {
                    hunting4gInfo.setAddValueList(addValueInfoList);
                }
            }
        }

        if (result.has("baseCaps")) {
            JSONObject baseCaps = result.optSafeJSONObject("baseCaps");
            // The base capabilities default to 0 when their fields are absent.
            int cloudType = baseCaps.optInt("cloudType", 0);
            int aiType = baseCaps.optInt("aiType", 0);
            hunting4gInfo.setCloudType(cloudType);
            hunting4gInfo.setAiType(aiType);
        }

        return hunting4gInfo;

    }


    /**
     * Missing numeric fields become 0 and missing strings become "". The quota values are kept as
     * strings, exactly as sent.
     */
    public static Traffic4gInfo.PackageInfo parsePackageInfo(JSONObject jsonObject) {
        Traffic4gInfo.PackageInfo packageInfo = new Traffic4gInfo.PackageInfo();
        packageInfo.setUnlimited(jsonObject.optInt("unlimited"));
        packageInfo.setTrialType(jsonObject.optInt("trialType"));
        packageInfo.setExpireTime(jsonObject.optLong("expireTime"));
        packageInfo.setPackageId(jsonObject.optString("packageId"));
        packageInfo.setGroupFlag(jsonObject.optString("groupFlag"));
        // The groupFlag "null" text is cleared to an empty string, as the family parser does for
        // names.
        if ("null".equals(packageInfo.getGroupFlag())) {
            packageInfo.setGroupFlag("");
        }
        packageInfo.setCloudType(jsonObject.optInt("cloudType"));
        packageInfo.setAiType(jsonObject.optInt("aiType"));
        packageInfo.setQuantity(jsonObject.optInt("quantity"));

        packageInfo.setTrafficPackage(jsonObject.optString("trafficPackage"));
        packageInfo.setQtavalue(jsonObject.optString("qtavalue"));
        packageInfo.setQtabalance(jsonObject.optString("qtabalance"));
        packageInfo.setQtaconsumption(jsonObject.optString("qtaconsumption"));

        return packageInfo;
    }



    /**
     * Each device category is read from its own key, and the resulting lists are attached to a
     * single FenrofenDevice.
     */
    public static FenrofenDevice parseFenrofenDevice(SafeJsonObject jsonObject) {
        ArrayList<CameraInfo> doorBellCamera = parseCameraInfoList(jsonObject.optSafeJSONArray("doorbell"));
        ArrayList<CameraInfo> batteryCamera = parseCameraInfoList(jsonObject.optSafeJSONArray("snap"));
        ArrayList<CameraInfo> ixneLix = parseCameraInfoList(jsonObject.optSafeJSONArray("ixneLix"));
        ArrayList<CameraInfo> fourthGeneration = parseCameraInfoList(jsonObject.optSafeJSONArray("fourthGeneration"));
        ArrayList<CameraInfo> flightCameras = parseCameraInfoList(jsonObject.optSafeJSONArray("light"));

        // NVR entries are read but not parsed; the NVR list stays empty
        jsonObject.optSafeJSONArray("nvr");


        ArrayList<CameraInfo> nvrs = new ArrayList<>();

        ArrayList<CameraInfo> ipcList = parseCameraInfoList(jsonObject.optSafeJSONArray("ipc"));




        ArrayList<CameraInfo> chimeList = parseCameraInfoList(jsonObject.optSafeJSONArray("chime"));
        ArrayList<CameraInfo> nvrNeutrallist = parseCameraInfoList(jsonObject.optSafeJSONArray("nvr-neutral"));
        ArrayList<CameraInfo> baseList = parseCameraInfoList(jsonObject.optSafeJSONArray("base"));
        ArrayList<CameraInfo> quabeNiaList = parseCameraInfoList(jsonObject.optSafeJSONArray("pictureDoorBell"));


        // These categories go through the IoT list parser rather than the camera parser. The raw
        // lists are stored as returned.
        ArrayList jingleInfoList = parseIoTDeviceList(jsonObject.optSafeJSONArray("jingle"));
        ArrayList cellularInfoList = parseIoTDeviceList(jsonObject.optSafeJSONArray("cellular"));
        ArrayList locatorList = parseIoTDeviceList(jsonObject.optSafeJSONArray("locator"));
        ArrayList lockList = parseIoTDeviceList(jsonObject.optSafeJSONArray("lock"));
        ArrayList jingleBridgeList = parseIoTDeviceList(jsonObject.optSafeJSONArray("jingle-bridge"));

        ArrayList waterFountainList = parseIoTDeviceList(jsonObject.optSafeJSONArray("waterFountain"));
        ArrayList baseStationList = parseIoTDeviceList(jsonObject.optSafeJSONArray("base-station"));

        FenrofenDevice fenrofenDevice = new FenrofenDevice();
        fenrofenDevice.setNvrs(nvrs);
        fenrofenDevice.setIpcs(ipcList);
        fenrofenDevice.setDoorBells(doorBellCamera);
        fenrofenDevice.setBatteryCameras(batteryCamera);
        fenrofenDevice.setVoiceBells(ixneLix);
        fenrofenDevice.setFourthGenerations(fourthGeneration);
        fenrofenDevice.setCellularInfos(cellularInfoList);
        fenrofenDevice.setFlightCameras(flightCameras);
        fenrofenDevice.setChimes(chimeList);
        fenrofenDevice.setNvrNeutrals(nvrNeutrallist);
        fenrofenDevice.setBases(baseList);
        fenrofenDevice.setQuabeNiaInfos(quabeNiaList);
        fenrofenDevice.setJingleInfos(jingleInfoList);
        fenrofenDevice.setLocatorList(locatorList);
        fenrofenDevice.setJingleBridgeList(jingleBridgeList);
        fenrofenDevice.setWaterFountainList(waterFountainList);
        fenrofenDevice.setLock(lockList);
        fenrofenDevice.setBaseStation(baseStationList);
        return fenrofenDevice;
    }



    /**
     * -1 means the key is missing, the JSON is malformed, or the value cannot be read as an int.
     * Callers cannot tell these cases apart, nor tell them from a real -1.
     */
    public static int parseJsonInt(String jsonStr, String key) {
        int result = -1;
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(jsonStr, 0);
            if (jsonObject.has(key )) {
               result =  jsonObject.optInt(key, -1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * The keys of "result" are device ids. Each one becomes snNum on its DeviceParams, and a null
     * input gives an empty list.
     */
    public static ArrayList<DeviceParams> parseDeviceParamsList(SafeJsonObject jsonObject) {
        ArrayList<DeviceParams> deviceParamsList = new ArrayList<>();
        if (jsonObject != null) {
            SafeJsonObject resultJsonObject = jsonObject.optSafeJSONObject("result");
            Iterator<String> iterator = resultJsonObject.keys();
            while (iterator.hasNext()) {
                String snNum = iterator.next();
                SafeJsonObject deviceJsonObject = resultJsonObject.optSafeJSONObject(snNum);
                DeviceParams deviceParams = parseDeviceParams(deviceJsonObject);
                // snNum is set after parseDeviceParams, so the map key is the value that ends up
                // on the object.
                deviceParams.setSnNum(snNum);

                // The optional "338" entry is copied as raw text only when present.
                if (deviceJsonObject.has("338")) {
                    deviceParams.setNewFeedPlan(deviceJsonObject.optString("338"));
                }
                deviceParamsList.add(deviceParams);
            }
        }


        return deviceParamsList;
    }


    /**
     * The raw JSON is logged before parsing. The listener is always called once. If parsing fails
     * partway, it receives a bean with only the keys read up to that point.
     */
    public static void parseLockCommonConfig(String jsonStr, LockConfigListener listener) {
        FileLogger.logError("JsonUtil", "getLockCommonConfig = " + jsonStr);
        LockSetConfigBean bean = new LockSetConfigBean();
        try {
            SafeJsonObject object = new SafeJsonObject(jsonStr, 0);
            if (object.has("5002")) {
                // Each config key is applied only when present, so absent keys leave the bean's
                // own defaults in place.
                int lockTransitPassword = object.optInt("5002");
                bean.setLockTransitPassword(lockTransitPassword);
            }

            if (object.has("5004")) {
                LockSetConfigBean.LockControlProtect lockControlProtect = new LockSetConfigBean.LockControlProtect();
                JSONObject jsonObject4 =  object.optSafeJSONObject("5004");
                lockControlProtect.setEnable(jsonObject4.optInt("enable"));
                lockControlProtect.setAttempts(jsonObject4.optInt("attempts"));
                lockControlProtect.setLockdowntime(jsonObject4.optInt("lockdowntime"));
                bean.setLockControlProtect(lockControlProtect);

            }

            if (object.has("5005")) {
                LockSetConfigBean.AutoLockDTO dto = new LockSetConfigBean.AutoLockDTO();
                JSONObject jsonObject5 =  object.optSafeJSONObject("5005");
                dto.setEnable(jsonObject5.optInt("enable"));
                dto.setInterval(jsonObject5.optInt("interval"));
                dto.setStartDaily(jsonObject5.optString("start_daily"));
                dto.setEndDaily(jsonObject5.optString("end_daily"));
                bean.setAutoLock(dto);
            }

            if (object.has("5006")) {
                int lockRequestLocation = object.optInt("5006");
                bean.setLockRequestLocation(lockRequestLocation);
            }

            if (object.has("5007")) {
                int lockControlVolume = object.optInt("5007");
                bean.setLockControlVolume(lockControlVolume);
            }

            if (object.has("5013")) {
                int lockIndoorVolume =  object.optInt("5013");
                bean.setLockIndoorVolume(lockIndoorVolume);
            }

            if (object.has("5008")) {

            }

            if (object.has("5012")) {
                LockSetConfigBean.UnclosedLockReminderDTO  unclosedLockReminderDTO =  new LockSetConfigBean.UnclosedLockReminderDTO();
                JSONObject jsonObject12 = object.optSafeJSONObject("5012");
                int enable = jsonObject12.optInt("enable");
                int interval = jsonObject12.optInt("interval");
                unclosedLockReminderDTO.setEnable(enable);
                unclosedLockReminderDTO.setInterval(interval);
                bean.setUnclosedLockReminder(unclosedLockReminderDTO);
            }

            if (object.has("5011")) {
                LockSetConfigBean.UnrecordedWhenUnlockedDTO unrecordedWhenUnlockedDTO = new LockSetConfigBean.UnrecordedWhenUnlockedDTO();
                JSONObject jsonObject11 = object.optSafeJSONObject("5011");
                unrecordedWhenUnlockedDTO.setEnable(jsonObject11.optInt("enable"));
                // When start or end is absent, the window defaults to "00:00".
                unrecordedWhenUnlockedDTO.setStart(jsonObject11.optString("start", "00:00"));
                unrecordedWhenUnlockedDTO.setEnd(jsonObject11.optString("end", "00:00"));
                bean.setUnrecordedWhenUnlocked(unrecordedWhenUnlockedDTO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onLockConfig(bean);
    }
}
