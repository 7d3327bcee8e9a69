package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.ICanBindDeviceCallback;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.callback.ICloudGetShortVideoCallback;
import com.fenrofen.sdk.callback.ICloudHaveVideoDaysCallback;
import com.fenrofen.sdk.callback.ICloudServicePackageCallback;
import com.fenrofen.sdk.callback.ICloudShortVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallbackNew;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.IValidateCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.CloudPlaybackUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与用户相关的各种接口
 */
public class UserRequestManager {
    String TAG = "UserRequestManager";

    /**
     * 获取该用户下所有设备的云服务使用情况
     *
     * @param deviceId
     * @param callback
     * @param tag
     */
    void getAllDeviceCloudStorageInfoNew(String deviceId, IAllDeviceServiceCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        // The device filter is only sent when an id is given. An empty or null id sends no
        // deviceID parameter.
        if (!TextUtils.isEmpty(deviceId)) {
            requestParams.put("deviceID", deviceId);
        }
        // The header is built from the same path as the URL. Keep the two in step when the
        // endpoint changes.
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v4/app/cloud/device/all/info")
                .headers(SdkUtils.getOKHttpHeader("/v4/app/cloud/device/all/info"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->getAllDeviceCloudStorageInfoNew: ", result.getResult());
                    // 1001 is the only code treated as success. Any other code goes to onError
                    // with the server message.
                    if (result.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getDeviceCloudServiceInfo(result.getJsonResult()));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取该用户下所有设备的服务使用情况
     *
     * @param callback
     * @param tag
     */
    void getAllDeviceServiceInfo(IAllDeviceServiceCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/user/service/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/user/service/get"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->getAllDeviceServiceInfo: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getDeviceCloudServiceInfo(result.getJsonResult()));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取用户下的所有可绑定的服务（AI或者云服务）
     *
     * @param callback
     * @param tag
     */
    void getCanBindDevice(ICanBindDeviceCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/cloud/device/bind/info/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/cloud/device/bind/info/get"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->getCanBindDevice: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getCanBindDevice(result.getJsonResult()));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 服务绑定设备
     *
     * @param orderNum
     * @param deviceIdList
     * @param callback
     * @param tag
     */
    void serviceBindDevice(String orderNum, List<String> deviceIdList, IStringResultCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("orderNum", orderNum);
        BaseJSONArray jsonArray = new BaseJSONArray();
        // A null or empty list is still sent, as the string "[]".
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String s : deviceIdList) {
                jsonArray.put(s);
            }
        }
        // The list goes out as JSON array text in one parameter, not as repeated parameters.
        requestParams.put("deviceIdList", jsonArray.toString());
        Logger.i(TAG, "--->serviceBindDevice: orderNum: " + orderNum + "; deviceIdList: " + jsonArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/cloud/device/binding")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/cloud/device/binding"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->serviceBindDevice: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        // The raw response text is passed to the caller unparsed.
                        callback.onSuccess(result.getResult());
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取当前设备AI服务信息
     *
     * @param callback
     * @param tag
     */
    void getAllDeviceAiInfoNew(String deviceId, IAllDeviceServiceCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            requestParams.put("deviceID", deviceId);
        }
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/ai/order/status")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/ai/order/status"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->getAllDeviceAiInfoNew: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        // This uses the same parser as the cloud storage query, so both return the
                        // same shape.
                        callback.onSuccess(JsonUtil.getDeviceCloudServiceInfo(result.getJsonResult()));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 服务绑定设备
     *
     * @param callback
     * @param tag
     */
    void deviceBindOrder(String orderNum, List<String> deviceIdList, int orderType, IResultCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("orderNum", orderNum);
        BaseJSONArray jsonArray = new BaseJSONArray();
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String s : deviceIdList) {
                jsonArray.put(s);
            }
        }
        requestParams.put("deviceIdList", jsonArray.toString());
        String url;
        // An orderType of 0 selects the v3 order endpoint. Any other value, negative ones
        // included, selects the "/ai/" endpoint.
        if (orderType == 0) {
            url = "/v3/app/order/bind/devices";
        } else {
            url = "/v2/app/ai/order/bind/devices";
        }
        OkGo.<String>get(FenrofenSmartSdk.apiServer + url)
                .headers(SdkUtils.getOKHttpHeader(url))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->deviceBindOrder: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        // Success carries no data; the caller only learns that the binding went
                        // through.
                        callback.onSuccess();
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取订单可绑定的设备列表
     *
     * @param callback
     * @param tag
     */
    void getCanBindOrder(String orderNum, int orderType, ICloudDeviceIdListCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        // orderNum is left out entirely when it is empty.
        if (!TextUtils.isEmpty(orderNum)) {
            requestParams.put("orderNum", orderNum);
        }
        String url;
        // The same orderType rule as deviceBindOrder applies: 0 picks the v3 path and anything
        // else picks the "/ai/" path.
        if (orderType == 0) {
            url = "/v3/app/order/bind/devices/list";
        } else {
            url = "/v2/app/ai/order/bind/devices/list";
        }
        OkGo.<String>get(FenrofenSmartSdk.apiServer + url)
                .headers(SdkUtils.getOKHttpHeader(url))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->getCanBindOrder: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        BaseJSONArray jsonArray = result.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("deviceList");
                        ArrayList<CameraInfo> cameraInfoList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject deviceJO = jsonArray.optJSONObject(i);
                            CameraInfo cameraInfo = new CameraInfo();
                            // deviceId is read as a number and turned back into text, so a missing
                            // or non-numeric value becomes "0".
                            cameraInfo.setDeviceID(String.valueOf(deviceJO.optLong("deviceId")));
                            cameraInfo.setDeviceName(deviceJO.optString("deviceName"));
                            cameraInfo.setDeviceIcon(deviceJO.optString("deviceIcon"));
                            cameraInfoList.add(cameraInfo);
                        }
                        callback.onSuccess(cameraInfoList);
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取用户所有可绑定服务的设备
     *
     * @param callback
     * @param tag
     */
    void getCanBindDeviceList(ICloudDeviceIdListCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/order/bind/devices/list")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/order/bind/devices/list"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->getCanBindDeviceList: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        BaseJSONArray jsonArray = result.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("deviceList");
                        ArrayList<CameraInfo> cameraInfoList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject deviceJO = jsonArray.optJSONObject(i);
                            CameraInfo cameraInfo = new CameraInfo();
                            cameraInfo.setDeviceID(String.valueOf(deviceJO.optLong("deviceId")));
                            cameraInfo.setDeviceName(deviceJO.optString("deviceName"));
                            cameraInfo.setDeviceIcon(deviceJO.optString("deviceIcon"));
                            // Unlike getCanBindOrder, this list also fills each camera's
                            // capability from the "capability" string.
                            JsonUtil.getCameraCapability(cameraInfo, deviceJO.optString("capability"));
                            cameraInfoList.add(cameraInfo);
                        }
                        callback.onSuccess(cameraInfoList);
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取用户所拥有的所有云的套餐列表
     *
     * @param callback
     * @param tag
     */
    void getCloudServerPackageList(ICloudServicePackageCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/cloud/package/info")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/package/info"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->getCloudServerPackageList: ", result.getResult());
                    if (result.getResultCode() == 1001) {
                        // Only the "result" object is passed to the parser, not the whole
                        // response.
                        callback.onSuccess(JsonUtil.getCloudServicePackageList(result.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 向邮箱/手机号发送验证码
     *
     * @param userAccount（邮箱/手机号）
     * @param countryCode
     * @param callback
     */
    public void postValidateCodeNew(String userAccount, String countryCode, String phoneCode, IValidateCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(6);
        requestParams.put("userAccount", userAccount);
        requestParams.put("countryCode", countryCode);
        requestParams.put("phoneCode", phoneCode);
        long currentTimeMillis = System.currentTimeMillis();
        // The nonce and the timestamp are put into the params and passed again to
        // getSignatureParams3. Both must be the same values. The time is read once so the two
        // copies match.
        String signatureNonce = SdkUtils.createRandom(true, 8);
        requestParams.put("signatureNonce", signatureNonce);
        requestParams.put("timestamp", String.valueOf(currentTimeMillis));
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/email/verification/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/email/verification/get"))
                .params(requestParams.getSignatureParams3(signatureNonce, String.valueOf(currentTimeMillis)))
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    // Codes 1001 and 1004 both report the remaining time through onSuccess. Every
                    // other code goes to onError.
                    if (result.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getTimeLeft(result.getJsonResult()));
                    } else if (result.getResultCode() == 1004) {
                        callback.onSuccess(JsonUtil.getTimeLeft(result.getJsonResult()));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 根据日期获取有报警信息的时间点列表
     *
     * @param deviceID
     * @param year_month
     * @param callback
     */
    void getDeviceAlarmMessageTimeForDate2(String deviceID, String year_month, int channel, IDeviceAlarmMessageTimeCallbackNew callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceID);
        requestParams.put("alertDate", year_month);
        // The channel is only sent when it is positive. 0 or a negative value leaves it out.
        if (channel > 0) {
            requestParams.put("channel", String.valueOf(channel));
        }
        Logger.i("tag", "--->getAlarmEvent2:" + deviceID + "--" + year_month);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/event/point/list")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/event/point/list"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i("tag", "--->getAlarmEvent2:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        // historyEventEnable defaults to 0 when the response lacks it.
                        callback.onSuccess(JsonUtil.getAlarmEventList(result.getJsonResult()), result.getJsonResult().optLong("historyEventEnable", 0));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取设备月份下有视频的天数
     *
     * @param deviceid
     * @param year
     * @param month
     * @param tag
     * @param callback
     */
    void getCloudHaveShortVideoDaysInMonth(String deviceid, int year, int month, Object tag, ICloudHaveVideoDaysCallback callback) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceid);
        // The year is not padded and the month is padded to two digits, so month 3 becomes "03"
        // after the year. The day query below pads the year to four digits instead.
        requestParams.put("month", String.format(Locale.CHINA, "%d%02d", year, month));
        Logger.i("tag", "--->getCloudHaveShortVideoDaysInMonth--deviceID: " + deviceid + "; month: " + String.format(Locale.CHINA, "%d/%02d", year, month));
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/cloud/video/oss/day")
                .params(requestParams.getSignatureParams())
                .headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/video/oss/day"))
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i("tag", "--->getCloudHaveShortVideoDaysInMonth: " + result.getJsonResult().optString("resultCode"));
                    // Success here is tested on the resultCode field read as a string, not through
                    // getResultCode(). The else branch still reports getResultCode().
                    if (result.getJsonResult().optString("resultCode").equals("1001")) {
                        String days = CloudPlaybackUtil.getFromBASE64(result.getJsonResult().optBaseJSONObject("result").optString("days"));
                        ArrayList<Integer> listDays = new ArrayList<>();
                        // 每个字节内的位顺序是反的，按此表映射到实际的日期下标
                        int[] dayIndex = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8, 23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
                        // A null or empty decoded string still ends in onSuccess, with an empty
                        // day list.
                        if (days != null && days.length() > 0) {
                            for (int i = 0; i < days.length(); i++) {
                                // Only characters equal to "1" count, and only the first 32
                                // positions are used; a character that is not a digit makes
                                // parseInt throw. Each position is turned into the value stored at
                                // that position in the table, so a "1" at position 0 adds 7 and a
                                // "1" at position 9 adds 14.
                                if (Integer.parseInt(days.substring(i, i + 1)) == 1 && i < dayIndex.length) {
                                    listDays.add(dayIndex[i]);
                                }
                            }
                        }
                        // The label returned to the caller uses "/" between year and month, unlike
                        // the request value, which has no separator.
                        callback.onSuccess(String.format(Locale.CHINA, "%d/%02d", year, month), listDays);
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取设备在这一天有视频的时间片段
     *
     * @param deviceid
     * @param tag
     * @param callback
     */
    void getCloudShortVideoTimeRecordInDay(String deviceid, int year, int month, int day, Object tag, ICloudShortVideoTimeRecordCallback callback) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceid);
        // The year is padded to four digits and the month and day to two, giving eight digits.
        requestParams.put("day", String.format(Locale.CHINA, "%04d%02d%02d", year, month, day));
        Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay--deviceID: " + deviceid + "; day: " + String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/cloud/video/oss/min")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/video/oss/min"))
                .params(requestParams.getSignatureParams())
                .id(2)
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: " + result.getResult());
                    if (result.getResultCode() == 1001) {
                        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                        // Each successful response gets its own one-thread pool, so parsing runs
                        // inside GetShortVideoCloudDataTask. The callback is handed to the task
                        // and is not called here on success.
                        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L,
                                TimeUnit.MILLISECONDS, queue);
                        // The day label uses "/" separators, while the request value built above
                        // has none.
                        GetShortVideoCloudDataTask dataTask = new GetShortVideoCloudDataTask(String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day), result.getJsonResult(),
                                callback);
                        dataTask.executeOnExecutor(threadPoolExecutor);
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取设备的视频片段下载链接
     *
     * @param deviceid
     * @param recordPostion
     * @param year
     * @param month
     * @param day
     * @param tag
     * @param callback
     */
    void getCloudShortVideo(String deviceid, int recordPostion, int year, int month, int day, Object tag, ICloudGetShortVideoCallback callback) {
        // recordPostion must be a valid position in the list held by CloudPlaybackUtil. A bad
        // position fails here, before any request is sent.
        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) CloudPlaybackUtil.getShortVideoTimeRecord().get(recordPostion);
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceid);
        // The index sent to the server holds start hour and minute but no seconds. The strings
        // passed to onSuccess below also carry the seconds.
        requestParams.put("index", String.format(Locale.CHINA, "%04d%02d%02d%02d%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute));
        Logger.i("tag", "--->getCloudShortVideo--deviceID: " + deviceid + "; index: " + recordPostion + "; time: " + year + month + day + " " + videoTimeRecord.StartHour + ":" + videoTimeRecord.StartMinute);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/cloud/video/oss/info")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/video/oss/info"))
                .params(requestParams.getSignatureParams())
                .id(3)
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i("tag", "--->getCloudShortVideo: " + result.getResult());
                    if (result.getResultCode() == 1001) {
                        BaseJSONArray jsonArray = result.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("vedioInfo");
                        ArrayList<VideoInfo> videoInfoList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject videoJO = jsonArray.optJSONObject(i);
                            String url = videoJO.optString("url");
                            int duration = videoJO.optInt("duration");
                            // A missing duration becomes 0 and a missing url becomes an empty
                            // string.
                            videoInfoList.add(new VideoInfo(url, duration));
                        }
                        callback.onSuccess(videoInfoList,
                                String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond),
                                String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, videoTimeRecord.EndHour, videoTimeRecord.EndMinute, videoTimeRecord.EndSecond));
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    void getReceptacleInfo(String deviceID, IStringResultCallback callback) {
        // Only keys "827" and "828" are requested. The "827" value is rewritten in place as a real
        // JSON array before being returned.
        FenrofenIotManager.getInstance().getDeviceConfig(deviceID, Arrays.asList("827", "828"), false, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(result);
                    // Every backslash is removed so the escaped array text under "827" parses as
                    // JSON. Backslashes inside string values are removed as well.
                    String data = jsonObject.optString("827").replace("\\", "");
                    BaseJSONArray array = new BaseJSONArray(data);
                    jsonObject.putOpt("827", array);
                    result = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    /**
     * 提醒客服
     *
     * @param deviceId
     */
    public void remindCustomer(Object tag, String deviceId, IBaseModelCallback<String> callback) {
        RequestParams requestParams = new RequestParams(5);
        // The device id is sent under the name "topic".
        requestParams.put("topic", deviceId);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/remind")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/remind"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->remindCustomer: " + result.getResultCode() + "--" + result.getResult());
                    // On success the caller always gets the literal "success". Errors go to
                    // onFailed, not onError.
                    if (result.getResultCode() == 1001) {
                        callback.onSuccess("success");
                    } else {
                        callback.onFailed(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * 查询4g设备的流量信息
     *
     * @param deviceId
     * @param callback
     * @param tag
     */
    void get4GDeviceFlow(String imei, String deviceId, IStringResultCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        // The device id wins when present, and the imei is sent as uuid only when the device id is
        // empty.
        if (!TextUtils.isEmpty(deviceId)) {
            requestParams.put("deviceID", deviceId);
        } else {
            requestParams.put("uuid", imei);
        }
        Logger.i(TAG, "--->get4GDeviceFlow: url--" + FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/package"))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((result, errorCode) -> {
                    Logger.i(TAG, "--->get4GDeviceFlow: " + result.getResultCode() + "--" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        // Only the "result" object is returned, as a JSON string.
                        callback.onSuccess(result.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

}
