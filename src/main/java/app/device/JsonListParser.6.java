package app.device;

import android.text.TextUtils;
import com.fenrofen.sdk.bean.CloudPackageInfo;
import com.fenrofen.sdk.bean.NvrAddInfo;
import com.fenrofen.sdk.bean.PatrolBean;
import com.fenrofen.sdk.bean.PetCase;
import com.fenrofen.sdk.bean.PetInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;
import com.fenrofen.sdk.bean.PetTodayFeedPlanData;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.bean.SingleTimeInfo;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import util.KeyComparator;

import app.core.GsonUtil;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonListParser {

    // 解析巡航bean列表
    public static ArrayList parsePatrolBeans(SafeJsonArray jsonArray) {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            PatrolBean patrolBean = new PatrolBean();
            patrolBean.setEnable(object.optInt("enable", 0));
            patrolBean.setT(object.optString("t", ""));
            list.add(patrolBean);
        }
        return list;
    }

    // 解析宠物信息列表
    public static ArrayList parsePetInfoList(SafeJsonArray array) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            PetInfo info = new PetInfo();
            info.setId(object.optString("id", ""));
            info.setNickName(object.optString("nickName", ""));
            info.setGender(object.optInt("gender", 0));
            info.setAvatar(object.optString("avatar", ""));
            info.setBreedName(object.optString("breedName", ""));
            info.setBreedType(object.optInt("breedType", 0));
            info.setWeight(object.optString("weight", ""));
            info.setUnit(object.optString("unit", ""));
            // optSafeJSONObject is used so a missing "weightRange" or "age" still yields an object
            // whose opt calls fall back to the defaults.
            JSONObject ws = object.optSafeJSONObject("weightRange");
            info.setMin(ws.optString("min", ""));
            info.setMax(ws.optString("max", ""));
            info.setWeightRange_unit(ws.optString("unit", ""));
            JSONObject age = object.optSafeJSONObject("age");
            info.setYear(age.optInt("year", 0));
            info.setMonth(age.optInt("month", 0));
            info.setDay(age.optInt("day", 0));
            info.setIsNeutered(object.optInt("isNeutered", 0));

            SafeJsonArray cases = object.optSafeJSONArray("cases");
            ArrayList petCases = new ArrayList();
            for (int j = 0; j < cases.length(); j++) {
                PetCase petCase = new PetCase();
                JSONObject c = cases.getJSONObject(j);
                petCase.setId(c.optString("id", ""));
                // content is taken only when it is a JSON string; any other type leaves the case
                // content unset rather than storing its text form.
                Object content = c.opt("content");
                if (content instanceof String) {
                    petCase.setContent(c.optString("content", ""));
                }
                petCase.setDateTime(c.optLong("dateTime", 0));
                petCase.setUrl(c.optString("url", ""));
                petCases.add(petCase);
            }
            info.setCases(petCases);

            arrayList.add(info);
        }
        return arrayList;
    }

    // 构建Json
    public static SafeJsonArray buildFeedPlanJson(List<PetNewFeedPlanInfo> plans) {
        SafeJsonArray jsonArray = new SafeJsonArray();
        for (PetNewFeedPlanInfo info : plans) {
            SafeJsonObject obj = new SafeJsonObject();
            obj.put("t", info.getTime());
            obj.put("c", info.getCount());
            obj.put("m", info.getMsg_enable());
            jsonArray.put(obj);
        }
        return jsonArray;
    }


    /**
     * Serializes each plan list to {"e": enable, "r": [repeat], "l": [slots]}, deflates the JSON
     * text and Base64-encodes the result; returns an empty string if any step throws.
     */
    public static String compressFeedPlans(List<PetNewFeedPlanList> lists) {
        String out = "";
        try {
            SafeJsonArray jsonArray = new SafeJsonArray();
            for (int i = 0; i < lists.size(); i ++) {
                PetNewFeedPlanList list = lists.get(i);
                SafeJsonObject object = new SafeJsonObject();
                object.put("e", list.getEnable());
                // "r" is written as a one-element array holding the single repeat day, while
                // decompressFeedPlans reads it as an array and so also accepts several days per
                // object.
                JSONArray repeat = new SafeJsonArray();
                repeat.put(list.getRepeat());
                object.put("r", repeat);
                object.put("l", buildFeedPlanJson(list.getList()));
                jsonArray.put(object);
            }

            // getBytes uses the platform default charset, and decompressFeedPlans rebuilds the
            // string with new String, which uses the same default, so the two must run with
            // matching defaults.
            byte[] input = jsonArray.toString().getBytes();
            // 创建一个Deflater
            Deflater deflater = new Deflater();
            deflater.setInput(input);
            deflater.finish();

            // 压缩数据
            ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length);
            byte[] buffer = new byte[1024];
            // deflate fills at most 1024 bytes per call, so loop until finished() reports all
            // input consumed and flushed.
            while (!deflater.finished()) {
                int compressedDataLength = deflater.deflate(buffer);
                baos.write(buffer, 0, compressedDataLength);
            }
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte[] res = baos.toByteArray();
            out = Base64Coder.encode(res);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }

    public static ArrayList decompressFeedPlans(String code) {
        ArrayList lists = new ArrayList();
        // Pre-fills one default plan per day index 0..6 so the result always has seven entries,
        // even when decoding fails or the string is empty; parsed entries later replace slots by
        // their day value.
        for (int i = 0; i <= 6; i ++) {
            PetNewFeedPlanList list = new PetNewFeedPlanList();
            list.setRepeat(i);
            lists.add(list);
        }
        try {
            byte[] compressedData  = Base64Coder.decode(code);
            // 创建一个Inflater
            Inflater inflater = new Inflater();
            inflater.setInput(compressedData );
            // 解压数据
            ByteArrayOutputStream baos = new ByteArrayOutputStream(compressedData .length);
            byte[] buffer = new byte[1024];
            // An inflate error stops the loop but is swallowed here, so parsing continues on
            // whatever bytes were produced before the error.
            try {
                while (!inflater.finished()) {
                    int decompressedDataLength = inflater.inflate(buffer);
                    baos.write(buffer, 0, decompressedDataLength);
                }
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte[] decompressedBytes  = baos.toByteArray();
            String jsonStr = new String(decompressedBytes);
            // The decompressed text is parsed as a JSON array of plan objects, each with "e", "r"
            // and "l" keys, mirroring what compressFeedPlans writes.
            SafeJsonArray jsonArray = new SafeJsonArray(jsonStr, 0);
            for (int i = 0; i < jsonArray.length(); i ++) {
                SafeJsonObject object = jsonArray.getJSONObject(i);
                SafeJsonArray array = object.optSafeJSONArray("r");
                for (int j = 0; j < array.length(); j ++) {
                    int day = array.getInt(j);
                    // The day value from "r" is used directly as a list index, so it must be 0..6;
                    // any other value throws, and the outer catch then returns the lists filled so
                    // far.
                    lists.set(day, parseValviViaPlan(day, object));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }


    public static ArrayList parseTodayFeedPlans(SafeJsonArray timeArray) {
        ArrayList plans = new ArrayList();
        for (int i = 0; i < timeArray.length(); i++) {
            JSONObject object = timeArray.getJSONObject(i);
            PetTodayFeedPlanData data = new PetTodayFeedPlanData();
            data.setTime(object.optString("t", ""));
            data.setCount(object.optInt("c", 0));
            data.setMsg_enable(object.optInt("m", 0));
            data.setEnable(object.optInt("e", 0));
            plans.add(data);
        }
        return plans;
    }

    // 解析整数数组
    public static ArrayList parseIntegerList(SafeJsonArray array) {
        ArrayList ints = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object obj = array.get(i);
            // Each element is converted through toString, so both numeric and numeric-string
            // entries are accepted; a non-numeric entry throws NumberFormatException.
            ints.add(Integer.valueOf(obj.toString()));
        }
        // Sorted before returning, so callers receive the repeat days in the comparator's order
        // rather than the order they arrived in.
        Collections.sort(ints, new KeyComparator(18));
        return ints;
    }
    // 复制一份ServiceDevice实例
    public static ServiceDevice copyServiceDevice(ServiceDevice serviceDevice) {
        ServiceDevice device = new ServiceDevice();
        device.setDeviceId(serviceDevice.getDeviceId());
        device.setDeviceName(serviceDevice.getDeviceName());
        device.setDeviceIcon(serviceDevice.getDeviceIcon());
        device.setEvt(serviceDevice.getEvt());
        device.setAi(serviceDevice.getAi());
        device.setBindStatus(serviceDevice.getBindStatus());
        device.setUnbindStatus(serviceDevice.getUnbindStatus());
        device.setBindAiStatus(serviceDevice.getBindAiStatus());
        return device;
    }


    public static ServicePackageBean parseServicePackage(JSONObject o, CloudPackageInfo info, HashMap statusHashMap, String clientId, String clientId2) {
        ServicePackageBean bean = new ServicePackageBean();
        if (o != null) {

            String currencyCode = o.optString("currencyCode");
            bean.setId(o.optString("id"));
            bean.setStorageTime(o.optInt("storageTime"));
            bean.setMealType(o.optString("mealType"));
            bean.setStorageType(o.optInt("storageType"));
            bean.setPayType(o.optInt("payType"));
            String money = o.optString("money", "0.00");
            // optString returns the literal text "null" for a JSON null, and new BigDecimal would
            // throw on it or on an empty string, so both map to "0.00".
            if ("null".equals(money) || "".equals(money)) {
                money = "0.00";
            }
            bean.setMoney(new BigDecimal(money));
            bean.setBindDeviceNum(o.optInt("bindDeviceNum"));
            bean.setCurrencyCode(o.optString("currencyCode"));
            bean.setCurrencySymbol(o.optString("currencySymbol"));
            // For USD the symbol from the server is replaced with "US$".
            if ("USD".equals(bean.getCurrencyCode())) {
                bean.setCurrencySymbol("US$");
            }
            bean.setPackageAiType(o.optString("packageAiType"));

            String groupFlag = o.optString("groupFlag");
            bean.setGroupFlag(groupFlag);
            String discountMoney = o.optString("discountMoney", "0.00");
            if ("null".equals(discountMoney) || "".equals(discountMoney)) {
                discountMoney = "0.00";
            }
            bean.setDiscountMoney(new BigDecimal(discountMoney));
            bean.setProductId(o.optString("productId"));
            bean.setDiscountProductId(o.optString("discountProductIdNew"));
            bean.setUseState(o.optInt("useState"));
            // Any non-empty groupFlag other than the text "null" marks the package as a
            // subscription.
            if (!TextUtils.isEmpty(groupFlag) && !"null".equals(groupFlag)) {
                bean.setSubscribe(true);
            }
            // The subscription state is copied only when the map holds an entry for this
            // groupFlag; otherwise subState keeps its default.
            if (!TextUtils.isEmpty(groupFlag) && statusHashMap.size() > 0 && statusHashMap.get(groupFlag) != null) {
                bean.setSubState((Integer) statusHashMap.get(groupFlag));
            }

            bean.setDiscountSale(info.getDiscountSale());
            String moneyThreshold = o.optString("moneyThreshold");
            bean.setMoneyThreshold(moneyThreshold);
            // Packages whose moneyThreshold is "small" use the second client id; all others use
            // the first.
            if ("small".equals(bean.getMoneyThreshold())) {
                bean.setClientId(clientId2);
            } else {
                bean.setClientId(clientId);
            }
            bean.setOriginalPackageId(o.optString("originalPackageId"));
            bean.setDiscount(o.optString("discount"));
            bean.setStartTime(o.optLong("startTime"));
            bean.setEndTime(o.optLong("endTime"));

            bean.setLevel(o.optString("level", ""));
            bean.setAiCapabilityConfig(o.optString("aiCapabilityConfig", ""));
            // aiCapabilityList is set only when present and Gson returns a non-null list, so a
            // parse failure leaves the bean's existing value.
            if (o.has("aiCapabilityList")) {
                List beans = (List) GsonUtil.fromJsonWithType(o.optString("aiCapabilityList"), new AiCapabilityListType());
                if (beans != null) {
                    bean.setAiCapabilityList(beans);
                }
            }
            bean.setHintType(o.optString("hintType", ""));
            bean.setPackageName(o.optString("packageName", ""));
            bean.setFlashOffer(o.optInt("flashOffer", 0));
            bean.setBelongType(o.optString("belongType", ""));
        }

        return bean;
    }


    public static ServicePackageInfo parseServicePackageInfo(int packageType, SafeJsonObject data) {
        ServicePackageInfo servicePackageInfo = new ServicePackageInfo();
        // Everything is read from data.result; without it an empty ServicePackageInfo is returned.
        if (data != null && data.has("result") ) {
            SafeJsonObject result = data.optSafeJSONObject("result");
            String clientId = "";
            String clientId2 = "";
            if (result.has("clientIDSettings")) {
                JSONObject temp = result.optSafeJSONObject("clientIDSettings");
                clientId = temp.optString("clientId");
                clientId2 = temp.optString("clientId2");
            }
            if (result.has("simID")) {
                result.optString("simID");
            }
            if (result.has("maxMonthQuantity")) {
                result.optInt("maxMonthQuantity");
            }
            if (result.has("notSupportPayType")) {
                JSONArray arr = result.optSafeJSONArray("notSupportPayType");
                ArrayList notSupportPayList = new ArrayList();
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        notSupportPayList.add(arr.optInt(i));
                    }
                }
                servicePackageInfo.setNotSupportPayList(notSupportPayList);
            }
            if (result.has("payProcess")) {
                servicePackageInfo.setPayProcess(result.optString("payProcess"));
            }
            // Collects the tab ids from both notSupportTabList and deviceNotSupportTabList,
            // duplicates included.
            ArrayList<Integer> mergeNotSupportTabList = new ArrayList<>();
            if (result.has("notSupportTabList")) {
                ArrayList notSupportTabList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("notSupportTabList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        notSupportTabList.add(arr.optInt(i));
                        mergeNotSupportTabList.add(arr.optInt(i));
                    }
                }
                servicePackageInfo.setNotSupportTabList(notSupportTabList);
            }

            if (result.has("deviceNotSupportTabList")) {
                ArrayList notSupportTabList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("deviceNotSupportTabList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        notSupportTabList.add(arr.optInt(i));
                        mergeNotSupportTabList.add(arr.optInt(i));
                    }
                }
                // When both keys are present, the device list overwrites the value set from
                // notSupportTabList, so only the merged list keeps both.
                servicePackageInfo.setNotSupportTabList(notSupportTabList);
            }
            servicePackageInfo.setMergeNotSupportTabList(mergeNotSupportTabList);

            if (result.has("tabSortList")) {
                ArrayList tabSortList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("tabSortList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        tabSortList.add(arr.optString(i));
                    }
                }
                servicePackageInfo.setTabSortList(tabSortList);
            }
            if (result.has("payTypeSortList")) {
                ArrayList payTypeSortList = new ArrayList();
                JSONArray arr = result.optSafeJSONArray("payTypeSortList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        payTypeSortList.add(arr.optInt(i));
                    }
                }
                servicePackageInfo.setPayTypeSortList(payTypeSortList);
            }


            if (result.has("packageList")) {
                servicePackageInfo.setDiscountSale(result.optBoolean("discountSale"));
                servicePackageInfo.setDeviceExists(result.optBoolean("deviceExists"));
                servicePackageInfo.setDiscountExpirationDate(result.optLong("discountExpirationDate"));
                JSONArray subArray = result.optSafeJSONArray("subscriptionStatus");
                // Maps groupFlag to subscription status; entries with an empty groupFlag are
                // skipped and a repeated groupFlag keeps the last status.
                HashMap statusHashMap = new HashMap();

                if (subArray.length() > 0 ) {
                    for (int i = 0; i < subArray.length(); i++) {
                        JSONObject sub = subArray.optJSONObject(i);
                        if (sub != null) {
                            String groupFlag = sub.optString("groupFlag");
                            Integer status = sub.optInt("status");
                            if (!TextUtils.isEmpty(groupFlag)) {
                                statusHashMap.put(groupFlag, status);
                            }
                        }

                    }
                }


                    ArrayList packageList = new ArrayList();
                    JSONArray arr = result.optSafeJSONArray("packageList");
                    if (arr.length() > 0) {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.optJSONObject(i);
                            if (o != null) {
                                ServicePackageBean bean = parseServicePackageBean(o, servicePackageInfo, clientId, clientId2);
                                // For the main package list, packageType is set only on packages
                                // matched in subscriptionStatus, unlike the discount and trial
                                // lists, which always set it.
                                if (!TextUtils.isEmpty(bean.getGroupFlag()) && statusHashMap.size() > 0 && statusHashMap.get(bean.getGroupFlag()) != null) {
                                    bean.setSubState((Integer) statusHashMap.get(bean.getGroupFlag()));
                                    bean.setPackageType(packageType);
                                }
                                packageList.add(bean);
                            }
                        }
                    }
                    servicePackageInfo.setPackageList(packageList);

            }
            // 折扣
            if (result.has("discountPackageList")) {
                ArrayList arrayList = new ArrayList();
                SafeJsonArray arr = result.optSafeJSONArray("discountPackageList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.optJSONObject(i);
                        if (o != null) {
                            ServicePackageBean bean = parseServicePackageBean(o, servicePackageInfo, clientId, clientId2);
                            // Marks entries from discountPackageList so they can be told apart
                            // from ones in the main packageList.
                            bean.setDiscountSaleNew(true);
                            bean.setPackageType(packageType);
                            arrayList.add(bean);
                        }
                    }
                }
                servicePackageInfo.setDiscountsPackageList(arrayList);
            }

            // 试用套餐列表
            if (result.has("trialPackageList")) {
                ArrayList arrayList = new ArrayList();
                SafeJsonArray arr = result.optSafeJSONArray("trialPackageList");
                if (arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject o = arr.optJSONObject(i);
                        if (o != null) {
                            ServicePackageBean bean = parseServicePackageBean(o, servicePackageInfo, clientId, clientId2);
                            bean.setPackageType(packageType);
                            arrayList.add(bean);
                        }
                    }
                }
                servicePackageInfo.setTrialPackageList(arrayList);
            }
        }
        return servicePackageInfo;
    }



    // 解析分享账户数据
    public static ShareUserInfo parseShareUserInfo(String psk, SafeJsonObject object) {
        ShareUserInfo userInfo = new ShareUserInfo();
        userInfo.setUserAccount(object.optString("shareAccount", ""));
        if (!TextUtils.isEmpty(psk) && !TextUtils.isEmpty(userInfo.getUserAccount())) {
            // serverTime defaults to "0" and goes into Long.parseLong, so a non-numeric value
            // throws NumberFormatException out of this method.
            String serverTime = object.optString("serverTime", "0");
            String account = userInfo.getUserAccount();
            // The account is decrypted only when both psk and the account are non-empty; otherwise
            // the raw shareAccount is kept.
            userInfo.setUserAccount(SdkUtils.decryptParam(Long.parseLong(serverTime), account, psk));
        }
        userInfo.setUserIcon(object.optString("shareImageUrl", ""));
        userInfo.setUserName(object.optString("shareName", ""));
        userInfo.setShareStatus(object.optString("state", ""));
        userInfo.setShareAccessSign(object.optInt("shareAccessSign", 0));
        userInfo.setShareUserID(object.optLong("shareUserID", 0));
        userInfo.setShareCustomerAccess(object.optString("shareCustomerAccess", ""));
        return userInfo;
    }

    // 解析设备nvr的ip和type组合数据
    public static NvrAddInfo parseNvrAddInfo(String data) {
        JSONObject jsonObject = null;
        NvrAddInfo info = null;
        try {
            // Returns null when data is not valid JSON, since info is created only after parsing
            // succeeds.
            jsonObject = new SafeJsonObject(data, 0);
            info = new NvrAddInfo();
            info.setSn(jsonObject.optString("sn"));
            info.setIp(jsonObject.optString("ip"));
            info.setType(jsonObject.optInt("type"));
            info.setId(info.getIp() + info.getType());
            info.setAddStatus(jsonObject.optInt("add_status"));
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

    // 解析SingleTime列表，次数取自mode字段
    public static ArrayList parseSingleTimeList(SafeJsonArray array) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            SingleTimeInfo info = new SingleTimeInfo();
            info.setEnable(object.optBoolean("enable", false));
            info.setTime(object.optString("time", ""));
            // In this format the count comes from the "mode" field, while parseSingleTimeCountList
            // reads "count".
            info.setCount(object.optInt("mode", 0));
            int time = object.optInt("once", 0);
            // Only once == 1 marks a one-shot entry; any other value is treated as repeating and
            // its repeat days are parsed.
            if (time == 1) {
                info.setSingle(true);
            } else {
                info.setSingle(false);
                info.setRepeat(JsonListParser.parseIntegerList(object.optSafeJSONArray("repeat")));
            }
            info.setMsg_enable(object.optBoolean("msg_enable", false));
            info.setAuto(object.optBoolean("auto", false));
            arrayList.add(info);
        }
        return arrayList;
    }

    // 解析SingleTime列表
    public static ArrayList parseSingleTimeCountList(SafeJsonArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            SingleTimeInfo info = new SingleTimeInfo();
            info.setEnable(object.optBoolean("enable", false));
            info.setTime(object.optString("time", ""));
            info.setCount(object.optInt("count", 0));
            int time = object.optInt("once", 0);
            if (time == 1) {
                info.setSingle(true);
            } else {
                info.setSingle(false);
                info.setRepeat(JsonListParser.parseIntegerList(object.optSafeJSONArray("repeat")));
            }
            info.setMsg_enable(object.optBoolean("msg_enable", false));
            list.add(info);
        }
        return list;
    }

    // 解析定时睡眠列表
    public static ArrayList parseSleepTimeList(SafeJsonArray array) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            SafeJsonObject object = array.getJSONObject(i);
            SleepTimeInfo info = new SleepTimeInfo();
            info.setEnable(object.optBoolean("enable", false));
            info.setStartTime(object.optString("start_time", ""));
            info.setEndTime(object.optString("stop_time", ""));
            // Repeat days are always parsed here; a missing "repeat" key gives an empty list.
            info.setRepeat(JsonListParser.parseIntegerList(object.optSafeJSONArray("repeat")));
            arrayList.add(info);
        }
        return arrayList;
    }
}
