package app.callback11;

import android.text.TextUtils;
import androidx.core.provider.OooO0o_2;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.request.RequestParams;

import app.devicesetup.adapter.CommonHelper;
import app.core.GsonUtil;

import app.camera.dispatch.CallbackDispatcher;

import app.callback6.CallbackRouter;
import app.fenrofen.http.StringResponseHandler;

import app.network.HttpRequest;
import app.network.HttpRequestBase;
import app.network.HttpRequest2;

import app.json.SafeJsonArray;
import app.device.SdkUtils;
import app.device.FileLogger;
import app.mqtt.MqttMessageHandler;

import app.callback.device.DeviceListCallback;
import app.callback.device.DeviceStateCallback;
import app.callback.device.ResultCallback;
import app.callback.device.CodeMessageCallback;
import app.callback.device.DeviceUpgradeCallback;
import app.callback.device.CompleteCallback;
import app.callback.device.VersionCallback;
import app.callback.device.ThirdLoginCallback;

import org.json.JSONArray;

/**
 * 设备管理器（单例）
 */
public final class DeviceManager {
    public DeviceController deviceController2;
    public static DeviceManager instance;
    /**
     * fetchDeviceState and releaseListeners read this field, so it must be assigned before either
     * is called.
     */
    public CameraInfo cameraInfo;
    public boolean pending = false;
    public DeviceParams deviceParams;
    public CameraController deviceHelper;

    public final String tag = DeviceManager.class.getSimpleName();

    /**
     * 检查设备状态 - 批量检查多个设备的状态
     * @param deviceInfos 设备信息列表
     * @param netType 设备类型ID
     * @param deviceListCallback 回调接口
     */
    public final void checkDeviceStatus(ArrayList<CameraInfo> deviceInfos, int netType, DeviceListCallback deviceListCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        HashMap map = new HashMap<>();
        UserInfo userInfo = UserRequestManager.getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            map.put("phoneCode", CommonHelper.fillUserParams(userInfo, map, "userToken", "userID", "countryCode"));
        }
        CommonHelper.putTimestampAndId((FenrofenApplication) CommonHelper.fillCommonParams(map, "phoneType", "a", "appVer", "appVerCode").context, map, "lngType", "t");
        map.put("sourceApp", AppConfig.deviceType);
        // The same hashMap instance goes to buildDeviceJsonArray and to CallbackRouter. Replacing
        // either reference separates what the response handler receives from what the builder was
        // given.
        HashMap hashMap = new HashMap<>();
        String valueOf = String.valueOf(netType);
        if (valueOf != null) {
            map.put("deviceTypeID", valueOf);
        }
        // deviceList is added only when the builder returns non-null. Otherwise the request goes
        // out without that key.
        String buildDeviceJsonArray = UserRequestManager.buildDeviceJsonArray(deviceInfos, hashMap);
        if (buildDeviceJsonArray != null) {
            map.put("deviceList", buildDeviceJsonArray);
        }
        FileLogger.logWarn("UserRequestManager", "--->checkDeviceStatus--deviceTypeID: " + netType + "; deviceList" + UserRequestManager.buildDeviceJsonArray(deviceInfos, hashMap));
        String sb = new StringBuilder().append(AppConfig.userId).append("/ppstrongs/getDeviceStatus.action").toString();
        HttpRequestBase httpRequestBase = new HttpRequest2(sb);
        // The path given to the signed headers must match the path appended to the URL above, or
        // the headers describe a different endpoint.
        httpRequestBase.setSignedHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/getDeviceStatus.action"));
        // 日志中不输出用户令牌
        HashMap logMap = new HashMap<>(map);
        // Removing the token from the copy only. map, which setParams sends below, still carries
        // userToken.
        logMap.remove("userToken");
        FileLogger.logWarn("请求参数:", GsonUtil.toJson(logMap));
        httpRequestBase.setParams(map);
        httpRequestBase.caller = this;
        httpRequestBase.send(new StringResponseHandler(new CallbackRouter(userRequestManager, hashMap, deviceListCallback, 25)));
    }

    /**
     * 检查套餐活动
     *
     * @param serverType  服务类型（0/1/2）
     * @param payType     支付方式
     * @param payMoney    支付金额
     * @param packageId   套餐ID
     * @param deviceIdList  设备ID列表
     * @param currencySymbol 支付币别（如 "US$"）
     * @param activityId    活动ID
     * @param callback     回调函数
     */
    public final void checkActivity(int serverType, int payType, String payMoney, String packageId,                              ArrayList<String> deviceIdList, String currencySymbol, String activityId, ResultCallback callback) {

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0(userRequestManager, 5);
        String sign = "";
        // serverTime is sent for every serverType except 2 (4G traffic).
        if (serverType != 2) {
            params.put("serverTime", "1");
        }
        params.put("payType", String.valueOf(payType));
        params.put("payMoney", payMoney);
        params.put("packageId", packageId);
        // deviceID and deviceIdList are mutually exclusive. An empty list sends deviceID "", one
        // ID sends it as deviceID, and two or more send deviceIdList as a JSON array string such
        // as ["a","b"]. A null list throws.
        if (deviceIdList.isEmpty()) {
            params.put("deviceID", "");
        } else if (deviceIdList.size() == 1) {
            params.put("deviceID", deviceIdList.get(0));
        } else {
            org.json.JSONArray idArray = new SafeJsonArray();
            for (int i = 0; i < deviceIdList.size(); i++) {
                idArray.put(deviceIdList.get(i));
            }
            params.put("deviceIdList", idArray.toString());
        }
        String symbol = currencySymbol;
        // Only the exact string "US$" is rewritten to "$". Every other symbol, including null, is
        // passed on unchanged.
        if ("US$".equals(symbol)) {
            symbol = "$";
        }
        params.put("currencySymbol", symbol);
        params.put("activityId", activityId);
        // serverType values outside 0..2 leave sign empty, so the URL becomes AppConfig.userId
        // alone and the empty path is also handed to the params call.
        if (serverType == 0) {
            sign = "/v4/cloud/order/activity/check";
        } else if (serverType == 1) {
            sign = "/v3/ai/order/activity/check";
        } else if (serverType == 2) {
            sign = "/v3/app/4g/traffic/activity/check";
        }
        StringBuilder urlBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->activityCheck--serverType: ", serverType + "; " + "payType" + ": " + payType + "; " + "payMoney" + ": " + payMoney + "; " + "serverTime" + ": 1; "  + "packageId" + ": " + packageId + "; " + "deviceIdList" + ": " + deviceIdList + "; " + "currencySymbol" + ": " + symbol + "; " + "activityId" + ": " + activityId);
        String url = urlBuilder.append(AppConfig.userId).append(sign).toString();
        HttpRequest httpRequest = new HttpRequest(url);
        // The path passed here must be the same one appended to the URL above.
        httpRequest.setParams(OooO0o_2.OooOo00(sign, httpRequest, params));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 25)));
    }

    /**
     * 添加设备
     */
    public final void addDevice(CameraInfo cameraInfo, int netType, CodeMessageCallback messageCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        Object[] objArr = new Object[2];
        TimeZone timeZone = TimeZone.getDefault();
        int rawOffset = timeZone.getRawOffset();
        // region carries the zone ID itself, for example "Asia/Shanghai", so the server receives
        // the zone name alongside the numeric offset string.
        String timeZoneId = timeZone.getID();
        // getRawOffset() is in milliseconds and excludes daylight saving, so /1000/3600 gives
        // whole hours, truncated toward zero. For example, 28,800,000 ms gives 8 and UTC+5:30
        // (19,800,000 ms) gives 5.
        objArr[0] = Integer.valueOf(rawOffset / 1000 / 3600);
        objArr[1] = Integer.valueOf(rawOffset % 60);
        // Locale.CHINA pins %d to ASCII digits whatever the device locale is. A negative offset
        // prints as, for example, "UTC-3:...".
        String timeZoneStr = String.format(Locale.CHINA, "UTC%d:%d", objArr);
        RequestParams requestParams = new RequestParams(1, false);
        requestParams.put("deviceUUID", cameraInfo.getDeviceUUID());
        requestParams.put("deviceTypeID", String.valueOf(netType));
        requestParams.put("snNum", cameraInfo.getSnNum());
        requestParams.put("capability", cameraInfo.getCapability());
        requestParams.put("deviceName", cameraInfo.getDeviceName());
        // deviceVersionID is always the literal "TL_0". The camera's own getDeviceVersionID()
        // value is sent under deviceVersion.
        requestParams.put("deviceVersionID", "TL_0");
        requestParams.put("deviceVersion", cameraInfo.getDeviceVersionID());
        requestParams.put("hostKey", cameraInfo.getHostKey());
        requestParams.put("mac", cameraInfo.getMac());
        requestParams.put("produceAuth", cameraInfo.getProduceAuth());
        requestParams.put("timeZone", timeZoneStr);
        requestParams.put("region", timeZoneId);
        if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()) {
            messageCallback.onError(-1, "tp is null");
        } else {
            requestParams.put("tp", cameraInfo.getTp());
        }
        String url = AppConfig.userId + "/ppstrongs/addDeviceByUserID.action";
        HttpRequestBase httpRequestBase = new HttpRequest2(url);
        // The signed-header path must stay identical to the one in url above.
        httpRequestBase.setSignedHeaders(SdkUtils.buildSignedHeaders("/ppstrongs/addDeviceByUserID.action"));
        httpRequestBase.setParams(requestParams.build());
        httpRequestBase.caller = this;
        // The router receives the same cameraInfo whose fields were sent, so the response can be
        // matched to that camera.
        StringResponseHandler responseHandler = new StringResponseHandler(new CallbackRouter(userRequestManager, cameraInfo, messageCallback, 27));
        httpRequestBase.send(responseHandler);
    }

    /**
     * 分配设备到房间
     */
    public final void addDevicesToRoom(String familyId, String roomId, List<CameraInfo> devices, ResultCallback callback) {
        RequestParams requestParams = SettingsHelper.createWithPairs("homeID", familyId, 5, "roomID", roomId);
        ArrayList<String> distributionList = new ArrayList<>();
        org.json.JSONArray distributionArray = new SafeJsonArray();
        // A null or empty list still sends deviceIDList as "[]". Duplicate IDs are dropped and
        // first-seen order is kept, so a, b, a becomes ["a","b"].
        if (devices != null && devices.size() > 0) {
            for (CameraInfo cameraInfo : devices) {
                // ArrayList.contains is a linear scan, so deduplication is quadratic in the list
                // size.
                if (!distributionList.contains(cameraInfo.getDeviceID())) {
                    distributionList.add(cameraInfo.getDeviceID());
                    distributionArray.put(cameraInfo.getDeviceID());
                }
            }
        }

        requestParams.put("deviceIDList", distributionArray.toString());

        StringBuilder urlBuilder = new StringBuilder();

        StringBuilder sb = new StringBuilder();
        sb.append("--->addDeviceToRoom--start:");
        sb.append(AppConfig.userId).append("/v1/app/home/room/device/distribution");
        sb.append("; familyId-").append(familyId);
        sb.append("; roomId-").append(roomId);
        sb.append("; deviceIDList-").append(distributionArray.toString());
        // The endpoint path is written out separately for the log, the URL and the params call.
        // All three copies must change together.
        FileLogger.logWarn("tag", sb.toString());
        urlBuilder.append(AppConfig.userId);
        urlBuilder.append("/v1/app/home/room/device/distribution");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/room/device/distribution", httpRequest, requestParams));
        httpRequest.caller = this;
        StringResponseHandler responseHandler = new StringResponseHandler(new ApiResponseHandler(25, callback));
        httpRequest.send(responseHandler);
    }

    /**
     * 添加房间
     */
    public final void addRoom(String familyId, String roomName, ResultCallback callback) {
        RequestParams requestParams = SettingsHelper.createWithPairs("homeID", familyId, 5, "roomName", roomName);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--->addRoom--start:");
        stringBuilder.append(AppConfig.userId);
        stringBuilder.append("/v1/app/home/room/add");
        stringBuilder.append("; familyId-").append(familyId);
        stringBuilder.append("; roomName-").append(roomName);
        // As in addDevicesToRoom, the path literal appears in the log, the URL and the params
        // call, and the copies must be kept in sync.
        FileLogger.logWarn("tag", stringBuilder.toString());

        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append(AppConfig.userId);
        urlBuilder.append("/v1/app/home/room/add");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/home/room/add", httpRequest, requestParams));
        httpRequest.caller = this;
        StringResponseHandler responseHandler = new StringResponseHandler(new ApiResponseHandler(5, callback));
        httpRequest.send(responseHandler);
    }

    /**
     * 获取设备状态
     */
    public final void fetchDeviceState(DeviceStateCallback callback) {
        // When this branch applies, the request goes through UserRequestManager with the camera's
        // iotType and snNum, and the controller path below is never reached.
        if (canUseCameraFeature(cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            int iotType = cameraInfo.getIotType();
            userRequestManager.bindWirelessChime(iotType, cameraInfo.getSnNum(), this, new IndexedCallback(1, callback));
            return;
        }
        // The field is read once into a local, so the null check and the later calls see the same
        // controller even if deviceController2 is reassigned meanwhile.
        DeviceController deviceController = deviceController2;
        if (deviceController != null) {
            CallbackDispatcher dispatcher = new CallbackDispatcher(callback, 18);
            // A ready controller runs the dispatcher at once. Otherwise the dispatcher is deferred
            // until connectThen's listener, which holds both the controller and the dispatcher,
            // fires.
            if (deviceController.isReady()) {
                deviceController.execute(dispatcher);
                return;
            } else {
                deviceController.connectThen(new MultiResultListener(2, deviceController, dispatcher));
                return;
            }
        }
        // Reached only when the camera branch does not apply and no controller is set. The caller
        // gets error 101 and no request is sent.
        callback.onError2(101, "FenrofenDeviceController is null");
    }

    /**
     * 取消分享
     * 调用 /v1/app/share/cancel 接口，指定 deviceID 和受分享人账号
     *
     * @param toAccount    被分享人账号
     * @param deviceId      设备ID
     * @param callback 完成/错误回调，用于处理请求结果或异常
     */
    public final void cancelShare(String toAccount, String deviceId, CompleteCallback callback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        // toLowerCase() without a Locale follows the device default locale. A null toAccount
        // throws here, before any request is built.
        String lowerCaseAccount = toAccount.toLowerCase();
        RequestParams requestParams = OooO0o_2.OooOo0O(userRequestManager, 5, "deviceID", deviceId);
        // A single clock read feeds both localTime and encryptParam. Reading the clock twice could
        // send a timestamp that differs from the one used for encryption.
        long currentTime = System.currentTimeMillis();

        requestParams.put("localTime", String.valueOf(currentTime));
        requestParams.put("shareAccount", SdkUtils.encryptParam(currentTime, lowerCaseAccount, "/v1/app/share/cancel"));

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig.userId);
        urlBuilder.append("/v1/app/share/cancel");
        HttpRequest2 httpRequest = new HttpRequest2(urlBuilder.toString());
        httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/share/cancel", httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ShareRequestCallback(6, this, callback)));
    }

    /**
     * 支付
     * <p>
     * 完成(Capture) PayPal 订单
     *
     * @param type          请求类型（0→V4、1→V3、2→V3/4G）
     * @param orderId       订单号
     * @param payType       支付方式
     * @param activityId    活动编号
     * @param callback      回调函数
     */
    public final void capturePayment(int type, String orderId, int payType, String activityId, ResultCallback callback) {

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "orderId", orderId);

        params.put("payType", String.valueOf(payType));

        // saleId 与 activityId 二选一：传谁写谁；都空则不写
        String saleId = "";
        // A non-empty activityId always takes priority, and saleId is only considered when
        // activityId is null or empty.
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activityId", activityId);
        } else if (!TextUtils.isEmpty(saleId)) {
            params.put("saleId", saleId);
        }
        String capturePath = "";
        // Any type other than 0, 1 or 2 leaves capturePath empty, with the same effect on the URL
        // and params as in checkActivity.
        if (type == 0) {
            capturePath = "/v4/app/order/paypal/capture";
        } else if (type == 1) {
            capturePath = "/v3/app/paypal/ai/order/capture";
        } else if (type == 2) {
            capturePath = "/v3/app/4g/traffic/order/capture";
        }
        StringBuilder urlBuilder = SettingsHelper.logAndNewBuilder(
                4,
                "UserRequestManager",
                "--->capturePaymentOrder--serverType: ",
                type + "; " +
                        "orderId" + ": " + orderId + "; " +
                        "payType" + ": " + payType + "; " +
                        "saleId" + ": " + saleId + "; " +
                        "activityId" + ": " + activityId
        );

        urlBuilder.append(AppConfig.userId);
        urlBuilder.append(capturePath);
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00(capturePath, httpRequest, params));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, callback, 12)));
    }


    /**
     * 获取设备版本信息
     */
    public final void getDeviceVersion(String versionID, String licenseID, String tp, DeviceUpgradeCallback callback){
        UserRequestManager userRequestManager = UserRequestManager.getInstance();

        RequestParams requestParams = OooO0o_2.OooOo0O(userRequestManager, 5, "licenseID", licenseID);
        requestParams.put("tp", tp);
        requestParams.put("versionID", versionID);
        FileLogger.logWarn("UserRequestManager", "--->getDeviceVersion: "+licenseID+"--"+tp+"---"+versionID);

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig.userId);
        urlBuilder.append("/v3/app/device/upgrade/version/get");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/device/upgrade/version/get", httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new RequestResponseHandler(26, userRequestManager, callback)));
    }

    /**
     * 查询三方登录是否绑定邮箱
     *
     * @param thirdUserId 用户ID
     * @param userCallback 回调接口，用于处理查询结果或错误信息
     */

    public final void checkThirdLoginEmail(String thirdUserId, ThirdLoginCallback userCallback) {

        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams params = OooO0o_2.OooOo0O(userRequestManager, 5, "userID", thirdUserId);
        params.put("encryStatus", "1");

        FileLogger.logWarn("tag", "--->checkThirdLoginEmailStatus: userID--" + thirdUserId);

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(AppConfig.userId);
        urlBuilder.append("/v2/app/third/login/bind/email/state");
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        HashMap paramMap = OooO0o_2.OooOo00("/v2/app/third/login/bind/email/state", httpRequest, params);
        httpRequest.setParams(paramMap);
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new RequestResponseHandler(21, userRequestManager, userCallback)));
    }


    /**设备告警推送控制
     * @param deviceID      设备ID
     * @param closePush     是否关闭推送
     * @param customePush   自定义推送，为空则不传
     * @param userCallback  回调
     */
    public final void closeAlarmPush(String deviceID, int closePush, String customePush, VersionCallback userCallback) {
        UserRequestManager.getInstance();
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceID);
        requestParams.put("closePush", String.valueOf(closePush));
        // TextUtils.isEmpty treats null and "" alike, so customePush is omitted in both cases.
        if (!TextUtils.isEmpty(customePush)) {
            requestParams.put("customePush", customePush);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--->closeDeviceAlarmPush--start:");
        stringBuilder.append(AppConfig.userId);
        stringBuilder.append("/v1/app/home/room/remove");
        stringBuilder.append("; deviceId-").append(deviceID);
        stringBuilder.append("; status-").append(closePush);
        FileLogger.logWarn("tag", stringBuilder.toString());

        StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append(AppConfig.userId);
        urlBuilder.append("/v1/app/push/ctrl");
        HttpRequest2 httpRequest = new HttpRequest2(urlBuilder.toString());
        httpRequest.setParams(CommonHelper.sendAndGetMap("/v1/app/push/ctrl", httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ErrorCallbackWrapper(userCallback, 1)));
    }

    //移除设备监听事件
    public final void releaseListeners() {
        // Listeners are cleared only when the camera feature applies. The cast throws
        // ClassCastException if AppManager's source is not an MqttMessageHandler.
        if (canUseCameraFeature(cameraInfo)) {
            ((MqttMessageHandler) AppManager.getInstance().source).refreshInfoListener = null;
            ((MqttMessageHandler) AppManager.getInstance().source).sdCardListener = null;
        }
    }

    /**
     *关闭订单
     * @param payType：支付枚举
     * @param serverType：请求枚举
     * @param orderID 订单号
     */
    public final void closeOrder(int payType, int serverType, String orderID, ResultCallback userCallback) {
        UserRequestManager userRequestManager = UserRequestManager.getInstance();
        RequestParams requestParams = OooO0o_2.OooOo0(userRequestManager, 5);
        requestParams.put("payType", String.valueOf(payType));
        requestParams.put("orderId", orderID);
        String str = "";
        // serverType outside 0..2 leaves str empty, so the order is posted to AppConfig.userId
        // with no path.
        if (serverType == 0) {
            str = "/v3/app/order/wechat/close";
        } else if (serverType == 1) {
            str = "/v2/app/ai/order/wechat/close";
        } else if (serverType == 2) {
            str = "/v2/app/4g/order/wechat/close";
        }
        StringBuilder urlBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->closeOrder--payType: ", payType + "; " + "serverType" + ": " + serverType + "; " + "orderId" + ": " + orderID);
        urlBuilder.append(AppConfig.userId);
        urlBuilder.append(str);
        HttpRequest httpRequest = new HttpRequest(urlBuilder.toString());
        httpRequest.setParams(OooO0o_2.OooOo00(str, httpRequest, requestParams));
        httpRequest.caller = this;
        httpRequest.send(new StringResponseHandler(new ApiResponseHandler3(userRequestManager, userCallback, 7)));
    }

}
