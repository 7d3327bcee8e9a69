package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.MqttInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.preferences.UserPreferences;
import com.fenrofen.sdk.user.UserModel;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.DesUtils;
import com.fenrofen.base.util.HmacshaUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.Md5;
import app.device.SdkUtils;
import io.reactivex.disposables.Disposable;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import org.json.JSONException;
import android.util.Base64;
import com.fenrofen.sdk.callback.IValidateCallback;
import java.nio.charset.StandardCharsets;
import com.fenrofen.sdk.callback.IRegisterCallback;
import com.fenrofen.sdk.callback.IResetPasswordCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import android.util.Log;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFriend;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IAvatarCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.callback.IGetFriendCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.fenrofen.sdk.callback.IQueryDeviceListForFriendCallback;
import com.fenrofen.sdk.callback.IShareForDevCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.mqtt.AWSMqttService;
import com.fenrofen.sdk.utils.SdkCacheUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.callback.ICreateQRCodeCallback;
import com.fenrofen.sdk.callback.IDealSystemCallback;
import com.fenrofen.sdk.callback.IDeviceMessageStatusCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.callback.INVRStatusCallback;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
import com.fenrofen.sdk.callback.ISystemMessageCallback;
import com.fenrofen.sdk.http.HttpRequestCallback;
import com.fenrofen.sdk.http.ResponseData;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dormelin.utils.FenrofenQRUtil;
import org.json.JSONArray;
import org.json.JSONObject;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.ShareFriendInfo;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
import com.fenrofen.sdk.callback.IGetVoiceMailListCallback;
import com.fenrofen.sdk.callback.IPushStatusCallback;
import com.fenrofen.sdk.callback.IQueryFriendListForDeviceCallback;
import com.fenrofen.sdk.callback.IUploadAudioCallback;
import com.fenrofen.sdk.callback.IUploadVoiceMailCallback;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ICloudAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.ICloudGetVideoCallback;
import com.fenrofen.sdk.callback.ICloudHaveVideoDaysCallback;
import com.fenrofen.sdk.callback.ICloudVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallback;
import com.fenrofen.sdk.callback.IDownloadFileCallback;
import com.fenrofen.sdk.http.callback.FileCallback;
import com.fenrofen.sdk.utils.CloudPlaybackUtil;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Response;
import com.fenrofen.sdk.bean.VisitorMessage;
import com.fenrofen.sdk.callback.IBindDeviceCallback;
import com.fenrofen.sdk.callback.ICheckDeviceOnlineCallback;
import com.fenrofen.sdk.callback.IGetBindDeviceList;
import com.fenrofen.sdk.callback.IGetMusicListCallback;
import com.fenrofen.sdk.callback.IRemoveBindDeviceCallback;
import com.fenrofen.sdk.callback.IVisitorMessageCallback;
import com.fenrofen.sdk.callback.ICheckAppVersionCallback;
import com.fenrofen.sdk.callback.ICloudServiceCallback;
import com.fenrofen.sdk.http.request.PutRequest;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IGetDeviceStatusCallback;
import com.fenrofen.sdk.callback.IOnlineHelpCallback;
import com.fenrofen.sdk.callback.IOrderInfoCallback;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IPropertyCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.callback.INVRSearchCallback;
import com.fenrofen.sdk.bean.AiModel;
import com.fenrofen.sdk.callback.INVRAddCallback;
import com.fenrofen.sdk.callback.ISearchUserCallback;
import com.fenrofen.sdk.callback.IShareDeviceListCallback;
import com.fenrofen.sdk.callback.IShareMessageCallback;
import com.fenrofen.sdk.callback.IShareUserListCallback;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.cloudconfig.GsonUtil;
import java.util.Map;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.callback.IGetFaceListCallback;
import com.fenrofen.sdk.callback.IUploadFaceInfoCallback;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.TopicCanBean;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.ProductData;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.ResetSceneData;
import com.fenrofen.sdk.bean.ScenarioTable;
import com.fenrofen.sdk.bean.SceneData;
import com.fenrofen.sdk.callback.CheckVerification;
import com.fenrofen.sdk.callback.IAdvertGet;
import com.fenrofen.sdk.callback.IAdvertMark;
import com.fenrofen.sdk.callback.IBatchIotInfoCallback;
import com.fenrofen.sdk.callback.IFamilyListCallback;
import com.fenrofen.sdk.callback.IProduct2Callback;
import com.fenrofen.sdk.callback.IProductCallback;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.fenrofen.sdk.callback.IFamilyMemberListCallback;
import com.fenrofen.sdk.callback.IShareFamilyDeviceListCallback;
import java.util.concurrent.atomic.AtomicInteger;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.bean.DeviceJingleMsg;
import com.fenrofen.sdk.bean.DevicePermission;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.bean.FamilyMemberToAdd;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin;
import com.fenrofen.sdk.bean.ShareUserInfo;
import java.text.SimpleDateFormat;
import java.util.Collections;
import com.fenrofen.sdk.bean.AppConfigInfo;
import com.fenrofen.sdk.bean.IoTDeviceBindingInfo;
import com.fenrofen.sdk.bean.ThirdLoginStatus;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;
import com.fenrofen.sdk.callback.IThitdLoginStatusCallback;
import java.util.Arrays;
import com.fenrofen.sdk.bean.ServicePackageInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import com.fenrofen.sdk.callback.ICloudPackageCallback;
import com.fenrofen.sdk.callback.IServicePackageCallback;
import com.fenrofen.sdk.callback.ICanBindDeviceCallback;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.callback.ICloudGetShortVideoCallback;
import com.fenrofen.sdk.callback.ICloudServicePackageCallback;
import com.fenrofen.sdk.callback.ICloudShortVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.IDeviceAlarmMessageTimeCallbackNew;
import com.fenrofen.sdk.bean.AlexaInfo;
import com.fenrofen.sdk.bean.NewDeviceBindingInfo;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import android.os.AsyncTask;
import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fenrofen.sdk.bean.TimeInfo;
import com.fenrofen.sdk.bean.VideoTimeRecordsWithEvents;
import com.fenrofen.sdk.bean.WifiBean;
import com.fenrofen.sdk.callback.IDeviceSavedWifiListCallback;
import com.fenrofen.sdk.callback.IDeviceScanWifiListCallback;
import com.fenrofen.sdk.callback.IDeviceWifiConnectStateCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.StringCompressUtils;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Wraps the account HTTP calls. When no API server is configured, each flow first asks the
 * redirect service for the regional server. The results are written into static fields on
 * FenrofenSmartSdk, so later requests depend on the order in which these calls complete.
 */
/**
 * Sends the account, friend, sharing and device requests to FenrofenSmartSdk.apiServer. Each request
 * carries the caller's tag, and every handler treats result code 1001 as success.
 */
/**
 * Wraps the account and device server endpoints. Each request method sends one asynchronous
 * request and reports through its callback. Only result code 1001 counts as success; every other
 * code goes to onError with the server's message.
 */
/**
 * Every method here sends one request to a path under FenrofenSmartSdk.apiServer and reports back
 * through its callback: a result code of 1001 goes to onSuccess, and any other code goes to
 * onError with that code and the server message.
 */
/**
 * Sends the SDK's user-level HTTP requests to FenrofenSmartSdk.apiServer and reports through the
 * given callbacks. A response counts as success only when its result code is 1001; every other
 * code goes to onError with the server's code and message. Each request carries the caller's tag
 * so cancelRequest can drop it.
 */
/**
 * Each setter here dispatches on type. 2 writes the device shadow through UpdateShadowTask, 3 goes
 * through FenrofenIotManager, and every other value, including 0 and negatives, posts to
 * /fenrofen/app/iot/model/set. All three paths carry the same numeric property keys, so a key change
 * has to be made in every branch and in every other setter that writes that key. callback must not
 * be null on the type 2 and HTTP paths, since both call it without a check.
 */
/**
 * Each setter writes one numbered property to a device by one of three routes, chosen by type.
 * Type 2 goes through UpdateShadowTask, type 3 through FenrofenIotManager.setDeviceConfig, and every
 * other value, including 0, 1 and negatives, through an HTTP POST. Values are forwarded without
 * range checks, and results reach the caller only through callback, since the methods return
 * nothing.
 */
/**
 * Sends each device command over one of three transports picked by region. A region of 2 writes
 * the device shadow and 3 goes through FenrofenIotManager or FenrofenIotController. Any other value
 * posts to the HTTP model/set endpoint for the sn. Each method sends the same property key on
 * every path, so a changed key must change in all three branches.
 */
/**
 * Every setter in this class sends one or more numeric-named keys to a device along one of three
 * paths chosen by type. Type 2 wraps them as {"state":{"desired":{...}}} for UpdateShadowTask,
 * addressed by deviceId. Type 3 hands the flat key map to FenrofenIotManager, addressed by snNum. Any
 * other type posts the flat map to the iot model endpoint, also addressed by snNum. deviceId is
 * read only on the type 2 path; snNum is read only on the other two.
 */
/**
	 * Every method below sends one keyed value to a device and picks the route from deviceType. A
	 * value of 2 writes the device shadow, 3 goes through FenrofenIotManager, and any other value,
	 * including 0 and negatives, posts to the server. Within one method, the numeric key is
	 * written the same way in all three branches, so changing a key means changing every branch.
	 */
/**
 * Each setter writes one numbered property to a device by one of three paths chosen by
 * accountType. Type 2 updates the device shadow, type 3 goes through FenrofenIotManager, and any
 * other value, including 0 and negative ones, posts to the model/set HTTP endpoint. The property
 * number is the same in all three paths of one method, so a change to it must be made in all three
 * places. Every branch calls the callback, so callers must pass a non-null one.
 */
/**
 * Wraps the cloud sharing and activation requests and a group of device config writes. Every HTTP
 * call here reports success only when the server result code is 1001; any other code goes to
 * onError with the server's code and message.
 */
/**
 * Sends the account's HTTP requests for sharing, chime relays and IoT properties. The batch IoT
 * reads and writes are split across AWS shadows, an HTTP batch endpoint and FenrofenIotManager.
 * Results only ever reach the caller's callback.
 */
/**
 * Issues the user-level HTTP calls for faces, storage tokens, account settings, alert messages and
 * announcements, and hands each response to the caller's callback. In every response handler, only
 * result code 1001 reaches the success path. Any other code goes to the error path with the
 * server's code and message.
 */
/**
 * Groups family, room, member and IoT requests. Each method puts its arguments into RequestParams,
 * sends a signed GET to FenrofenSmartSdk.apiServer plus a path, and attaches the caller's object as
 * the request tag. Result code 1001 is the only code treated as success. Any other code goes to
 * onError with the response's code and message. The header is built from the same path string as
 * the URL, so a path change has to be made in both places.
 */
/**
 * Client for the home sharing, messages, alarm, 4G, app update, cloud token and AI requests. Every
 * method follows the same pattern. It signs the parameters, sends a GET to FenrofenSmartSdk.apiServer
 * plus the path, and treats result code 1001 as success. Any other code goes to the callback's
 * failure method with the server's code and message.
 */
/**
 * Sends the account's event, package and order requests to FenrofenSmartSdk.apiServer and routes each
 * reply to the caller's callback. 1001 is the only result code any handler treats as success;
 * every other code goes to onFailed or onError with the server's message.
 */
/**
 * 与用户相关的各种接口
 */
/**
 * Wraps the cloud requests for 4G traffic packages, Alexa linking, customer adverts, explore marks
 * and phone verification. Each method sends one asynchronous request and reports through the given
 * callback. Every request treats result code 1001 as success; any other code goes to the error
 * path with the server's code.
 */
/**
 * 服务器请求api管理类，基于OkGo
 */
/**
 * Wraps the app's REST and device-config requests. A REST reply counts as success only when its
 * result code is 1001. Any other code goes to onError with the server's code and message. Device
 * settings are read and written through FenrofenIotManager by numeric key.
 */
public class UserRequestManager {
    private static UserRequestManager mUserRequestManager;
    String TAG = "UserRequestManager";
    public static boolean useArentiServer;
    public static String apiUrl = "https://apis.velrizo360.com";
    static String apiUrlRetry = "https://apis.velrizo360.com";

    private static final String DB_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String JINGLE_DEVICE_TIME_FORMAT = "yyyyMMddHHmmss";
    private UserModel mUserModel;
    private Disposable getNvrChannelListDisposable, getNvrChannelListDisposable_1, getFamilyDeviceListDisposable;
    private Disposable getCamerasDisposable;
    private Disposable setCamerasDisposable;
    public UserRequestManager() {
        if (FenrofenSmartSdk.getContext() != null){
            mUserModel = new UserModel(FenrofenSmartSdk.getContext(), new UserPreferences(FenrofenSmartSdk.getContext()));
            mUserModel.getUser();
        }
    }

    public static UserRequestManager getInstance() {
        if (mUserRequestManager == null) {
            synchronized (UserRequestManager.class) {
                if (mUserRequestManager == null) {
                    mUserRequestManager = new UserRequestManager();
                }
            }
        }
        return mUserRequestManager;
    }

    /**
     * 获取保存的用户信息
     *
     * @return 用户信息
     */
    public UserInfo getUserInfo() {
        if (mUserModel!=null){
            return mUserModel.getUser();
        }
        return new UserInfo();
    }

    public MqttInfo getMqttInfo() {
        if (mUserModel!=null){
            return mUserModel.getMqtt();
        }
        return null;
    }

    public MqttIotInfo getMqttIotInfo() {
        if (mUserModel!=null){
            return mUserModel.getMqttIot();
        }
        return null;
    }

    /**
     * 删除用户信息
     */
    boolean removeUser() {
        if (mUserModel!=null){
            return mUserModel.removeUser();
        }
        return false;
    }

    /**
     * 是否登录
     *
     * @return 是否登录
     */
    public boolean isLogin() {
        if (mUserModel!=null){
            return mUserModel.isLogin();
        }
        return true;
    }

    /**
     * 判断请求国内还是海外服务器
     */
    void adaptServerType(String countryCode) {
        if (!TextUtils.isEmpty(FenrofenSmartSdk.partnerId) && (FenrofenSmartSdk.partnerId.equals("39") || FenrofenSmartSdk.partnerId.equals("69"))) {
            return;
        }
        if (!"http://develop.fenrofen.com.cn".equals(apiUrl) && !"https://pre-apis.fenrofen.com.cn".equals(apiUrl)) {
            if ("CN".equals(countryCode)) {
                apiUrl = "https://apis.fenrofen.com.cn";
                apiUrlRetry = "https://apis.fenrofen.com.cn";
            } else {
                apiUrl = "https://apis.velrizo360.com";
                apiUrlRetry = "https://apis.velrizo360.com";
            }
        }
    }

    void loginOld(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        String callServerUrl = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, userAccount);
        if (callServerUrl != null && !callServerUrl.isEmpty()) {
            FenrofenSmartSdk.apiServer = callServerUrl;
            postLoginOld(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
            return;
        }
        RequestParams params = new RequestParams();
        long currTimestamp = System.currentTimeMillis();
        String nonce = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(currTimestamp));
        String sign;
        String api;
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            api = "/ppstrongs/redirect";
            String server = "apis.fenrofen.com.cn";
            sign = "GET|" + api + "|" + currTimestamp + "|" + server;
            String signEncode = Md5.getInstance().md5_32(sign);
            params.put("sign", signEncode);
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            api = "/ppstrongs/app/sdk/redirect";
            sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(this.getClass().getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
        }

        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        GetRequest getRequest = OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api));
        getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    String getApiServer = resultJson.optString("apiServer");
                    String currentCountryCode = resultJson.optString("countryCode");
                    if (resultJson.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                    }
                    FenrofenSmartSdk.apiServer = getApiServer;
                    FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                    postLoginOld(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                } else {
                    loginCallback.onError(result.getResultCode(), result.getResult());
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    private void postLoginOld(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        String api = "/ppstrongs/app/user/login.action";
        try {
            params.put("password", DesUtils.encode(accountPassword));
        } catch (Exception e) {
            return;
        }
        params.put("equipmentNo", " ");
        PostRequest postRequest = OkGo.post(FenrofenSmartSdk.apiServer + api);
        postRequest.params(params.getParams()).headers(SdkUtils.getOKHttpHeader(api)).tag(tag).execute(new StringCallback((result, call) -> {
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                BaseJSONObject resultJson = result.getJsonResult();
                UserInfo userInfo = JsonUtil.getUserInfo(resultJson);
                userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                MqttInfo mqttInfo = new MqttInfo();
                if (resultJson.has("mqtt")) {
                    BaseJSONObject mqttJson = resultJson.optBaseJSONObject("mqtt");
                    mqttInfo = JsonUtil.getMqttInfo(mqttJson);
                }
                mUserModel.saveUser(userInfo);
                mUserModel.saveUserMqtt(mqttInfo);
                userInfo.setUserAccount(userAccount);
                loginCallback.onSuccess(userInfo);
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    /**
     * 登录
     */
    void login(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        String callServerUrl = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, userAccount);
        if (callServerUrl != null && !callServerUrl.isEmpty()) {
            FenrofenSmartSdk.apiServer = callServerUrl;
            postLogin(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
            return;
        }
        RequestParams params = new RequestParams();
        long currTimestamp = System.currentTimeMillis();
        String nonce = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(currTimestamp));
        String sign;
        String api;
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            api = "/ppstrongs/redirect";
            String server = "apis.fenrofen.com.cn";
            sign = "GET|" + api + "|" + currTimestamp + "|" + server;
            String signEncode = Md5.getInstance().md5_32(sign);
            params.put("sign", signEncode);
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            api = "/ppstrongs/app/sdk/redirect";
            sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(this.getClass().getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
        }

        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        Logger.i("tag", "--->login-redirect: "+apiUrl + api);
        GetRequest getRequest = OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api));
        getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
            Logger.i("tag", "--->login-redirect: "+result.getResult());
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    String getApiServer = resultJson.optString("apiServer");
                    String getLogServer = resultJson.optString("pointUrl");
                    String getLogServerNew = resultJson.optString("pointUrlNew");
                    String getAudioServer = resultJson.optString("audioUrl");
                    String currentCountryCode = resultJson.optString("countryCode");
                    if (resultJson.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                    }
                    FenrofenSmartSdk.apiServer = getApiServer;
                    FenrofenSmartSdk.logServer = getLogServer;
                    if (!TextUtils.isEmpty(getLogServerNew)) {
                        FenrofenSmartSdk.logServerNew = getLogServerNew;
                    }
                    FenrofenSmartSdk.audioServer = getAudioServer;
                    FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                    postLogin(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                } else {
                    loginCallback.onError(result.getResultCode(), result.getResult());
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    private void postLogin(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        String api = "/ppstrongs/app/user/login2";
        try {
            params.put("password", DesUtils.encode(accountPassword));
        } catch (Exception e) {
            return;
        }
        params.put("equipmentNo", " ");
        Logger.i("tag", "--->login: "+FenrofenSmartSdk.apiServer + api);
        PostRequest postRequest = OkGo.post(FenrofenSmartSdk.apiServer + api);
        postRequest.params(params.getParams()).headers(SdkUtils.getOKHttpHeader(api)).tag(tag).execute(new StringCallback((result, call) -> {
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    Logger.i("tag", "--->login: "+result.getResult());
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(resultJson);
                    userInfo.setLoginTime(result.getJsonResult().optString("t","0"));
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    MqttInfo mqttInfo = new MqttInfo();
                    if (resultJson.has("mqtt")) {
                        BaseJSONObject mqttJson = resultJson.optBaseJSONObject("mqtt");
                        mqttInfo = JsonUtil.getMqttInfo(mqttJson);
                    }
                    Logger.i("tag", "--->store:"+mUserModel.saveUser(userInfo));
                    mUserModel.saveUserMqtt(mqttInfo);
                    userInfo.setUserAccount(userAccount);
                    loginCallback.onSuccess(userInfo);
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

    /**
     * 登录
     */
    void login2(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        String configApiServer = FenrofenSdk.getInstance().getConfigApiServer();
        if (TextUtils.isEmpty(configApiServer)) {
            RequestParams params = new RequestParams();
            long currTimestamp = System.currentTimeMillis();
            String nonce = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(currTimestamp));
            String sign;
            String api;
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                api = "/ppstrongs/redirect";
                String server = "apis.fenrofen.com.cn";
                sign = "GET|" + api + "|" + currTimestamp + "|" + server;
                String signEncode = Md5.getInstance().md5_32(sign);
                params.put("sign", signEncode);
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                api = "/ppstrongs/app/sdk/redirect";
                sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(this.getClass().getName(), e.getMessage());
                    sign = "";
                }
                params.put("sign", sign);
            }

            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i("tag", "--->login2-redirect: "+apiUrl + api);
            GetRequest getRequest = OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api));
            getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
                Logger.i("tag", "--->login2-redirect: "+result.getResult());
                int checkCode = result.getResultCode();
                if (checkCode == 1001) {
                    if (result.getJsonResult().has("result")) {
                        BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                        String getApiServer = resultJson.optString("apiServer");
                        String getLogServer = resultJson.optString("pointUrl");
                        String getLogConfig = resultJson.optString("logConfig");
                        String getAudioServer = resultJson.optString("audioUrl");
                        String currentCountryCode = resultJson.optString("countryCode");
                        int getSupportClient = resultJson.optInt("supportClient");
                        int getPushPriority = resultJson.optInt("pushPriority");
                        if (resultJson.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                        }
                        String getLogServerNew = resultJson.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(getLogServerNew)) {
                            FenrofenSmartSdk.logServerNew = getLogServerNew;
                        }
                        FenrofenSmartSdk.apiServer = getApiServer;
                        FenrofenSmartSdk.logServer = getLogServer;
                        FenrofenSmartSdk.logConfig = getLogConfig;
                        FenrofenSmartSdk.audioServer = getAudioServer;
                        FenrofenSmartSdk.supportClient = getSupportClient;
                        FenrofenSmartSdk.pushPriority = getPushPriority;
                        FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                        postLogin2(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                    } else {
                        login2Retry(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                    }
                } else {
                    login2Retry(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postLogin2(countryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
        }
    }

    private void login2Retry(String countryCode, String phoneCode, String userAccount, String accountPassword, ILoginCallback loginCallback, Object tag) {
        RequestParams params = new RequestParams();
        long currTimestamp = System.currentTimeMillis();
        String nonce = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(currTimestamp));
        String sign;
        String api;
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            api = "/ppstrongs/redirect";
            String server = "apis.fenrofen.com.cn";
            sign = "GET|" + api + "|" + currTimestamp + "|" + server;
            String signEncode = Md5.getInstance().md5_32(sign);
            params.put("sign", signEncode);
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            api = "/ppstrongs/app/sdk/redirect";
            sign = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(currTimestamp), nonce);
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(sign, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(this.getClass().getName(), e.getMessage());
                sign = "";
            }
            params.put("sign", sign);
        }

        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonce);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        Logger.i("tag", "--->login2-redirect: "+apiUrlRetry + api);
        GetRequest getRequest = OkGo.get(apiUrlRetry + api).headers(SdkUtils.getOKHttpHeader(api));
        getRequest.params(params.getParams()).tag(tag).execute(new StringCallback((result, call) -> {
            Logger.i("tag", "--->login2-redirect: "+result.getResult());
            int checkCode = result.getResultCode();
            if (checkCode == 1001) {
                if (result.getJsonResult().has("result")) {
                    BaseJSONObject resultJson = result.getJsonResult().optBaseJSONObject("result");
                    String getApiServer = resultJson.optString("apiServer");
                    String getLogServer = resultJson.optString("pointUrl");
                    String getLogConfig = resultJson.optString("logConfig");
                    String getAudioServer = resultJson.optString("audioUrl");
                    String currentCountryCode = resultJson.optString("countryCode");
                    int getSupportClient = resultJson.optInt("supportClient");
                    int getPushPriority = resultJson.optInt("pushPriority");
                    if (resultJson.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = resultJson.optString("partnerId", "1");
                    }
                    String getLogServerNew = resultJson.optString("pointUrlNew");
                    if (!TextUtils.isEmpty(getLogServerNew)) {
                        FenrofenSmartSdk.logServerNew = getLogServerNew;
                    }
                    FenrofenSmartSdk.apiServer = getApiServer;
                    FenrofenSmartSdk.logServer = getLogServer;
                    FenrofenSmartSdk.logConfig = getLogConfig;
                    FenrofenSmartSdk.audioServer = getAudioServer;
                    FenrofenSmartSdk.supportClient = getSupportClient;
                    FenrofenSmartSdk.pushPriority = getPushPriority;
                    FenrofenSmartSdk.addUserServerUrl(currentCountryCode, userAccount, getApiServer);
                    postLogin2(currentCountryCode, phoneCode, userAccount, accountPassword, loginCallback, tag);
                } else {
                    loginCallback.onError(result.getResultCode(), result.getResult());
                }
            } else {
                loginCallback.onError(result.getResultCode(), result.getResult());
            }
        }));
    }

        private void postLogin2(String strountryCode, String phoneCode, final String userAccount, String userPsd, final ILoginCallback listener, Object tag) {
            RequestParams params = new RequestParams();
            params.put("userAccount", userAccount);
            params.put("phoneCode", phoneCode);
            params.put("countryCode", strountryCode);
            try {
                String pwd = DesUtils.encode(userPsd);
                params.put("password", pwd);
            } catch (Exception exception) {
                return;
            }
            params.put("iotType", "3");
            params.put("equipmentNo", " ");
            Logger.i("tag", "--->login2: " + FenrofenSmartSdk.apiServer + "/fenrofen/app/login");
            PostRequest<String> postRequest = OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/login");
            postRequest.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/fenrofen/app/login")).tag(tag).execute(new StringCallback((data , requestCode)->{
                Logger.i("tag", "--->login2: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject j = data.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(j);
                        userInfo.setLoginTime(data.getJsonResult().optString("t", "0"));
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setLogServer(FenrofenSmartSdk.logServer);
                        userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        if (j.has("pfApi")) {
                            BaseJSONObject pfApi = j.optBaseJSONObject("pfApi");
                            if (pfApi.has("openapi")) {
                                BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                                if (openapi.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                    userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                                }
                            }
                            if (pfApi.has("platform")) {
                                BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                                if (platform.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                    userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                                }
                                if (platform.has("signature")) {
                                    FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                    userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                                }
                            }
                        }
                        MqttIotInfo mqttIotInfo = new MqttIotInfo();
                        if (j.has("iot")) {
                            mqttIotInfo = JsonUtil.getMqttIotInfo(j.optBaseJSONObject("iot"));
                        }
                        SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                        this.mUserModel.saveUser(userInfo);
                        this.mUserModel.saveUserMqttIot(mqttIotInfo);
                        userInfo.setUserAccount(userAccount);
                        listener.onSuccess(userInfo);
                        return;
                    }
                    return;
                }
                listener.onError(data.getResultCode(), data.getResult());
            }));
        }

        void login3(final String countryCode, final String phoneCode, final String userAccount, final int sourceApp, final ILoginCallback listener, final Object tag) {
            RequestParams p = new RequestParams(6);
            p.put("sourceApp", String.valueOf(sourceApp));
            p.put("countryCode", countryCode);
            p.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            Logger.i("tag", "--->login3-redirect: " + apiUrl + "/v2/third/sdk/redirect");
            GetRequest<String> request = OkGo.get(apiUrl + "/v2/third/sdk/redirect");
            request.headers(SdkUtils.getOKHttpHeader("/v2/third/sdk/redirect"));
            request.params(p.getSignatureParams2()).tag(tag).execute(new StringCallback((data , requestCode)->{
                Logger.i("tag", "--->login3-redirect: " + data.getResult());
                boolean isSucc = data.getResultCode() == 1001;
                if (isSucc) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject result = data.getJsonResult().optBaseJSONObject("result");
                        String apiServer = result.optString("apiServer");
                        String logServer = result.optString("pointUrl");
                        String logConfig = result.optString("logConfig");
                        String audioServer = result.optString("audioUrl");
                        String resultCountryCode = result.optString("countryCode");
                        int supportClient = result.optInt("supportClient");
                        int pushPriority = result.optInt("pushPriority");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }
                        String pointUrlNew = result.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(pointUrlNew)) {
                            FenrofenSmartSdk.logServerNew = pointUrlNew;
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.logServer = logServer;
                        FenrofenSmartSdk.logConfig = logConfig;
                        FenrofenSmartSdk.audioServer = audioServer;
                        FenrofenSmartSdk.supportClient = supportClient;
                        FenrofenSmartSdk.pushPriority = pushPriority;
                        if (result.has("pfApi")) {
                            BaseJSONObject pfApi = result.optBaseJSONObject("pfApi");
                            if (pfApi.has("openapi")) {
                                BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                                if (openapi.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                }
                            }
                            if (pfApi.has("platform")) {
                                BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                                if (platform.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                }
                                if (platform.has("signature")) {
                                    FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                }
                            }
                        }
                        FenrofenSmartSdk.addUserServerUrl(resultCountryCode, userAccount, apiServer);
                        postLogin3(resultCountryCode, phoneCode, userAccount, sourceApp, listener, tag);
                    }
                } else {
                    listener.onError(data.getResultCode(), data.getResult());
                }
            }));
        }

        private void postLogin3(String countryCode, String phoneCode, final String userAccount, int sourceApp, final ILoginCallback listener, Object tag) {
            RequestParams params = new RequestParams(6);
            params.put("userAccount", userAccount);
            params.put("sourceApp", String.valueOf(sourceApp));
            params.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
            params.put("phoneType", "a");
            params.put("phoneCode", phoneCode);
            params.put("countryCode", countryCode);
            params.put("iotType", "3");
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            Logger.i("tag", "--->login3: " + FenrofenSmartSdk.apiServer + "/v2/third/sdk/login");
            PostRequest<String> postRequest = OkGo.post(FenrofenSmartSdk.apiServer + "/v2/third/sdk/login");
            postRequest.params(params.getSignatureParams2()).headers(SdkUtils.getOKHttpHeader("/v2/third/sdk/login")).tag(tag).execute(new StringCallback((data , requestCode)->{
                Logger.i("tag", "--->login3: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject j = data.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(j);
                        userInfo.setLoginTime(data.getJsonResult().optString("t", "0"));
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setLogServer(FenrofenSmartSdk.logServer);
                        userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                        userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                        userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                        MqttIotInfo mqttIotInfo = new MqttIotInfo();
                        if (j.has("iot")) {
                            mqttIotInfo = JsonUtil.getMqttIotInfo(j.optBaseJSONObject("iot"));
                        }
                        SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                        this.mUserModel.saveUser(userInfo);
                        this.mUserModel.saveUserMqttIot(mqttIotInfo);
                        userInfo.setUserAccount(userAccount);
                        listener.onSuccess(userInfo);
                        FenrofenIotManager.getInstance().init();
                        FenrofenIotController.getInstance().loginFenrofenIot(false);
                        return;
                    }
                    return;
                }
                listener.onError(data.getResultCode(), data.getResult());
            }));
        }

        void loginWithExternalData(String serverData, String loginData, ILoginCallback listener) {
            try {
                BaseJSONObject jsonObject = new BaseJSONObject(serverData);
                BaseJSONObject result = jsonObject.optBaseJSONObject("result");
                if (result.has("partnerId")) {
                    FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                }
                FenrofenSmartSdk.apiServer = result.optString("apiServer");
                FenrofenSmartSdk.logServer = result.optString("pointUrl");
                FenrofenSmartSdk.logConfig = result.optString("logConfig");
                FenrofenSmartSdk.audioServer = result.optString("audioUrl");
                FenrofenSmartSdk.supportClient = result.optInt("supportClient");
                FenrofenSmartSdk.pushPriority = result.optInt("pushPriority");
                if (result.has("pfApi")) {
                    BaseJSONObject pfApi = result.optBaseJSONObject("pfApi");
                    if (pfApi.has("openapi")) {
                        BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                        if (openapi.has("domain")) {
                            FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                        }
                    }
                    if (pfApi.has("platform")) {
                        BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                        if (platform.has("domain")) {
                            FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                        }
                        if (platform.has("signature")) {
                            FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                        }
                    }
                }
                jsonObject = new BaseJSONObject(loginData);
                BaseJSONObject j = jsonObject.optBaseJSONObject("result");
                UserInfo userInfo = JsonUtil.getUserInfoExternal(jsonObject.optBaseJSONObject("result"));
                userInfo.setLoginTime(jsonObject.optString("t", "0"));
                userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                userInfo.setLogServer(FenrofenSmartSdk.logServer);
                userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                MqttIotInfo mqttIotInfo = new MqttIotInfo();
                if (j.has("iot")) {
                    mqttIotInfo = JsonUtil.getMqttIotInfo(j.optBaseJSONObject("iot"));
                }
                SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                this.mUserModel.saveUser(userInfo);
                this.mUserModel.saveUserMqttIot(mqttIotInfo);
                listener.onSuccess(userInfo);
                getIotInfoV2(new IResultCallback() {
                    public void onError(int code, String message) {
                    }

                    public void onSuccess() {
                    }
                }, 0, this);
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError(0, "Parameter error");
            }
        }

    void redirect(final String countryCode, final String phoneCode, final String userAccount, final IRedirectCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        long t = System.currentTimeMillis();
        String nonre = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(t));
        String url = "/ppstrongs/redirect";
        if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
            params.put("partnerId", FenrofenSmartSdk.partnerId);
            params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", new Object[]{"GET", url, String.valueOf(t), "api.vendor.example"})));
        } else {
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            url = "/ppstrongs/app/sdk/redirect";
            String strs = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", new Object[]{"/ppstrongs/app/sdk/redirect", FenrofenSmartSdk.mAppKey, String.valueOf(t), nonre});
            String sign = "";
            try {
                sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(strs, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            params.put("sign", sign);
        }
        params.put("userAccount", String.valueOf(userAccount));
        params.put("nonce", nonre);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        adaptServerType(countryCode);
        Logger.i("tag", "--->redirect: " + apiUrl + url);
        GetRequest<String> request = OkGo.get(apiUrl + url);
        request.headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((data, requestCode)->{
            Logger.i("tag", "--->redirect: " + data.getResult());
            boolean isSucc = data.getResultCode() == 1001;
            if (isSucc) {
                if (data.getJsonResult().has("result")) {
                    BaseJSONObject result = data.getJsonResult().optBaseJSONObject("result");
                    String apiServer = result.optString("apiServer");
                    String logServer = result.optString("pointUrl");
                    String logConfig = result.optString("logConfig");
                    String audioServer = result.optString("audioUrl");
                    String resultCountryCode = result.optString("countryCode");
                    int supportClient = result.optInt("supportClient");
                    int pushPriority = result.optInt("pushPriority");
                    if (result.has("partnerId")) {
                        FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                    }
                    String pointUrlNew = result.optString("pointUrlNew");
                    if (!TextUtils.isEmpty(pointUrlNew)) {
                        FenrofenSmartSdk.logServerNew = pointUrlNew;
                    }
                    FenrofenSmartSdk.apiServer = apiServer;
                    FenrofenSmartSdk.logServer = logServer;
                    FenrofenSmartSdk.logConfig = logConfig;
                    FenrofenSmartSdk.audioServer = audioServer;
                    FenrofenSmartSdk.supportClient = supportClient;
                    FenrofenSmartSdk.pushPriority = pushPriority;
                    FenrofenSmartSdk.devVersionCache = result.optInt("devVersionCache", 7200);
                    FenrofenSmartSdk.addUserServerUrl(resultCountryCode, userAccount, apiServer);
                    Logger.i("tag", "重定向到apiServer:" + FenrofenSmartSdk.apiServer);
                    listener.onSuccess();
                    getIotInfoV2(new IResultCallback() {
                        public void onError(int code, String message) {
                        }

                        public void onSuccess() {
                        }
                    }, 0, this);
                } else {
                    redirectRetry(countryCode, phoneCode, userAccount, listener, tag);
                }
            } else {
                redirectRetry(countryCode, phoneCode, userAccount, listener, tag);
            }
        }));
    }

        private void redirectRetry(String countryCode, String phoneCode, String userAccount, IRedirectCallback listener, Object tag) {
            RequestParams params = new RequestParams();
            long t = System.currentTimeMillis();
            String nonre = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(t));
            String url = "/ppstrongs/redirect";
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", new Object[]{"GET", url, String.valueOf(t), "api.vendor.example"})));
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                url = "/ppstrongs/app/sdk/redirect";
                String strs = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", new Object[]{"/ppstrongs/app/sdk/redirect", FenrofenSmartSdk.mAppKey, String.valueOf(t), nonre});
                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(strs, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonre);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i("tag", "--->redirect2: " + apiUrl + url);
            GetRequest<String> request = OkGo.get(apiUrlRetry + url);
            request.headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((data, requestCode) -> {
                Logger.i("tag", "--->redirect2: " + data.getResult());
                boolean isSucc = data.getResultCode() == 1001;
                if (isSucc) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject result = data.getJsonResult().optBaseJSONObject("result");
                        String apiServer = result.optString("apiServer");
                        String logServer = result.optString("pointUrl");
                        String logConfig = result.optString("logConfig");
                        String audioServer = result.optString("audioUrl");
                        String resultCountryCode = result.optString("countryCode");
                        int supportClient = result.optInt("supportClient");
                        int pushPriority = result.optInt("pushPriority");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }
                        String pointUrlNew = result.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(pointUrlNew)) {
                            FenrofenSmartSdk.logServerNew = pointUrlNew;
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.logServer = logServer;
                        FenrofenSmartSdk.logConfig = logConfig;
                        FenrofenSmartSdk.audioServer = audioServer;
                        FenrofenSmartSdk.supportClient = supportClient;
                        FenrofenSmartSdk.pushPriority = pushPriority;
                        FenrofenSmartSdk.addUserServerUrl(resultCountryCode, userAccount, apiServer);
                        Logger.i("tag", "尝试第二个域名 重定向到apiServer:" + FenrofenSmartSdk.apiServer);
                        listener.onSuccess();
                        getIotInfoV2(new IResultCallback() {
                            public void onError(int code, String message) {
                            }

                            public void onSuccess() {
                            }
                        }, 0, this);
                        return;
                    }
                    listener.onError(data.getResultCode(), data.getResult());
                    getIotInfoV2(new IResultCallback() {
                        public void onError(int code, String message) {
                        }

                        public void onSuccess() {
                        }
                    }, 0, this);
                    return;
                }
                listener.onError(data.getResultCode(), data.getResult());
                getIotInfoV2(new IResultCallback() {
                    public void onError(int code, String message) {
                    }

                    public void onSuccess() {
                    }
                }, 0, this);
            }));
        }

    /**
     * Third-party login. Either resolves the API server through the redirect service or takes it
     * from config, then posts the login to that server.
     */
    void loginWithThird(String thirdUserId, String thirdToken, String thirdUserName, String thirdImageUrl, String loginType, String countryCode, String phoneCode, Object tag, ILoginCallback callback) {

        // Without a configured API server, ask the redirect service for the regional one first
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            long t = System.currentTimeMillis();
            String nonce = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(t));
            int initType = FenrofenSmartSdk.getInstance().getInitType();
            String url;
            if (initType == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                // Type-1 redirect signature: MD5 over "GET|path|t|fixed host", using the same
                // millisecond t that is sent as the "t" parameter. For example, t=1700000000000
                // signs "GET|/ppstrongs/redirect|1700000000000|" followed by that host. The nonce
                // is sent, but it is not part of this signature.
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", "GET", "/ppstrongs/redirect", String.valueOf(t), "api.camera-sign.example")));
                url = "/ppstrongs/redirect";
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                String api = "/ppstrongs/app/sdk/redirect";
                String sign;
                try {
                    // The HMAC-SHA1 input must use the same t and nonce that go out as the "t" and
                    // "nonce" parameters. If either is regenerated between signing and sending,
                    // the signature no longer matches the request.
                    String s = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(t), nonce);
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(s, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    e.printStackTrace();
                    sign = "";
                }
                params.put("sign", sign);
                url = api;
            }
            params.put("userAccount", thirdUserId);
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            // This runs before apiUrl is concatenated below, so any change it makes to apiUrl
            // applies to this redirect request.
            adaptServerType(countryCode);
            Logger.i("tag", "--->loginWithThird-redirect: " + apiUrl + url);
            ((GetRequest) ((GetRequest) OkGo.get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url))).params(params.getParams()).tag(tag)).execute(new StringCallback((var, headers) -> {
                Logger.i("tag", "--->loginWithThird-redirect: " + var.getResult());
                if (var.getResultCode() == 1001) {
                    if (var.getJsonResult().has("result")) {
                        BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");
                        String apiServer = result.optString("apiServer");
                        String logServer = result.optString("pointUrl");
                        String logConfig = result.optString("logConfig");
                        String audioServer = result.optString("audioUrl");
                        String country = result.optString("countryCode");
                        if (result.has("partnerId")) {
                            // partnerId is replaced only when the response carries the key. If the
                            // key exists but holds no usable value, it falls back to "1".
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }
                        String logServerNew = result.optString("pointUrlNew");
                        // Only the new log server keeps its previous value when the response omits
                        // it. The other servers are overwritten even with empty strings.
                        if (!TextUtils.isEmpty(logServerNew)) {
                            FenrofenSmartSdk.logServerNew = logServerNew;
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.logServer = logServer;
                        FenrofenSmartSdk.logConfig = logConfig;
                        FenrofenSmartSdk.audioServer = audioServer;
                        // The mapping is stored under the country returned by the server, which
                        // may differ from the countryCode the caller passed in.
                        FenrofenSmartSdk.addUserServerUrl(country, thirdUserId, apiServer);
                        postloginWithThird(thirdUserId, thirdToken, thirdUserName,
                                thirdImageUrl, loginType, countryCode, phoneCode, tag, callback);
                    } else {
                        callback.onError(var.getResultCode(), var.getResult());
                    }
                } else {
                    callback.onError(var.getResultCode(), var.getResult());
                }
            }));
        } else {
            // A configured server skips the redirect entirely. audioServer and partnerId keep
            // whatever values they already had.
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postloginWithThird(thirdUserId, thirdToken, thirdUserName,
                    thirdImageUrl, loginType, countryCode, phoneCode, tag, callback);
        }
    }

    /**
     * Posts the third-party login to whichever apiServer is current. The redirect step must have
     * set that server before this runs.
     */
    private void postloginWithThird(String thirdUserId, String thirdToken, String thirdUserName, String thirdImageUrl, String loginType, String countryCode, String phoneCode, Object tag, ILoginCallback callback) {
        RequestParams params = new RequestParams();
        params.put("thirdUserId", thirdUserId);
        params.put("thirdToken", thirdToken);
        params.put("thirdUserName", thirdUserName);
        params.put("thirdImageUrl", thirdImageUrl);
        params.put("loginType", loginType);
        params.put("userAccount", thirdUserId);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("iotType", "3");
        params.put("equipmentNo", " ");
        String url = "/app/user/third/login";

        Logger.i("tag", "--->loginWithThird: " + FenrofenSmartSdk.apiServer + url);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + url).params(params.getParams())).headers(SdkUtils.getOKHttpHeader(url)).tag(tag)).execute(new StringCallback((var, headers) -> {
            Logger.i("tag", "--->loginWithThird: " + var.getResult());
            if (var.getResultCode() == 1001) {
                if (var.getJsonResult().has("result")) {

                    BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(result);
                    // Login time comes from the top-level "t" of the response, not from "result",
                    // and defaults to "0".
                    userInfo.setLoginTime(var.getJsonResult().optString("t", "0"));
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);


                    // The same pfApi parsing appears in getIotInfo and getIotInfoV2. This copy
                    // also records the values on the UserInfo.
                    if (result.has("pfApi")) {
                        BaseJSONObject pfApi = result.optBaseJSONObject("pfApi");
                        if (pfApi.has("openapi")) {
                            BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                            if (openapi.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                            }
                        }

                        if (pfApi.has("platform")) {
                            BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                            if (platform.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                            }
                            if (platform.has("signature")) {
                                FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                            }
                        }

                    }
                    // An empty MqttIotInfo stands in when "iot" is absent, so the certificate
                    // download and saveUserMqttIot still run.
                    MqttIotInfo mqttIotInfo = new MqttIotInfo();
                    if (result.has("iot")) {
                        mqttIotInfo = JsonUtil.getMqttIotInfo(result.optBaseJSONObject("iot"));
                    }

                    SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                    mUserModel.saveUser(userInfo);
                    mUserModel.saveUserMqttIot(mqttIotInfo);

                    // The account id is set only after saveUser has run, just before the object is
                    // handed to the caller.
                    userInfo.setUserAccount(thirdUserId);
                    callback.onSuccess(userInfo);
                }
            } else {
                callback.onError(var.getResultCode(), var.getResult());
            }
        }));
    }


    /**
     * Fetches the platform endpoints, then starts the IoT manager and logs in to it. Requires
     * apiServer to be set already.
     */
    void getIotInfo(IResultCallback callback, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        Logger.i(TAG, "--->getIotInfo: " + FenrofenSmartSdk.apiServer);
        String url = "/v1/app/config/pf/init";
        ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + url).headers(SdkUtils.getOKHttpHeader(url))).params(requestParams.getSignatureParams()).tag(tag)).execute(new StringCallback(((var, headers) -> {
            Logger.i("tag", "--->getIotInfo: " + var.getResult());
            if (var.getResultCode() == 1001) {
                if (var.getJsonResult().has("result")) {
                    BaseJSONObject base = var.getJsonResult().optBaseJSONObject("result");
                    if (base.has("pfApi")) {
                        BaseJSONObject pfApi = base.optBaseJSONObject("pfApi");
                        if (pfApi.has("openapi")) {
                            BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                            if (openapi.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                            }
                        }

                        if (pfApi.has("platform")) {
                            BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                            if (platform.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                            }
                            if (platform.has("signature")) {
                                FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                            }
                        }
                    }
                    // The platform statics are all assigned before the caller is told of success
                    // and before IoT init and login run. If the response lacks "result", neither
                    // callback is called.
                    callback.onSuccess();
                    FenrofenIotManager.getInstance().init();
                    FenrofenIotController.getInstance().loginFenrofenIot(true);
                }
            } else {
                // The callback gets the server's code but always the fixed text "error", not the
                // server message.
                callback.onError(var.getResultCode(), "error");
            }
        })));
    }


    /**
     * A masterKey of 1 is sent as the "refresh" parameter.
     */
    void getIotInfoV2(IResultCallback callback, int masterKey, Object tag) {
        RequestParams requestParams = new RequestParams(5);
        if (masterKey == 1) {
            requestParams.put("refresh", String.valueOf(masterKey));
        }
        Logger.i(TAG, "--->getIotInfoV2: " + FenrofenSmartSdk.apiServer);
        String url = "/v2/app/config/pf/init";
        ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + url).headers(SdkUtils.getOKHttpHeader(url)))
                .params(requestParams.getSignatureParams()).tag(tag))
                .execute(new StringCallback(((var, headers) -> {
                    Logger.i("tag", "--->getIotInfoV2: " + var.getResult());
                    if (var.getResultCode() == 1001) {
                        if (var.getJsonResult().has("result")) {
                            BaseJSONObject base = var.getJsonResult().optBaseJSONObject("result");
                            if (base.has("pfApi")) {
                                BaseJSONObject pfApi = base.optBaseJSONObject("pfApi");
                                if (pfApi.has("openapi")) {
                                    BaseJSONObject openapi = pfApi.optBaseJSONObject("openapi");
                                    if (openapi.has("domain")) {
                                        FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                    }
                                }
                                if (pfApi.has("platform")) {
                                    BaseJSONObject platform = pfApi.optBaseJSONObject("platform");
                                    if (platform.has("domain")) {
                                        FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                    }
                                    if (platform.has("signature")) {
                                        FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");

                                        // expireTime is read only when a signature is present,
                                        // because it feeds only the key used to decode that
                                        // signature.
                                        String expireTime = platform.optString("expireTime");
                                        Logger.i("getIotInfoV2", "expireTime=" + expireTime);
                                        String keyTemp;
                                        // Without a logged-in user, keyTemp stays empty and the
                                        // token is still decoded with the resulting key.
                                        if (FenrofenUser.getInstance().getUserInfo() != null) {
                                            keyTemp = String.format("%s%s%s%s", FenrofenUser.getInstance().getUserInfo().getUserID(), FenrofenSmartSdk.partnerId, "a", expireTime);
                                        } else {
                                            Logger.i("getIotInfoV2", "UserInfo is null");
                                            keyTemp = "";
                                        }
                                        // Decode the access id and key from the platform signature
                                        try {
                                            // The key is the user id, partnerId, a literal "a" and
                                            // expireTime joined with no separator, then
                                            // Base64-encoded without '=' padding. For example,
                                            // user 42, partner 7 and expireTime 1700 give
                                            // "427a1700": 8 bytes, which become 11 characters.
                                            // NO_WRAP is not set, so Android's encoder also
                                            // appends a line break, and that break is part of the
                                            // key.
                                            String key = Base64.encodeToString(keyTemp.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);

                                            String s = decodeDeviceToken(key, FenrofenSmartSdk.fenrofenPlatSignature, false);

                                            // Only the text before the first '-' is treated as
                                            // Base64 JSON holding accessid and accesskey. If there
                                            // is no '-', the whole decoded token is used.
                                            byte[] decode = Base64.decode(s.split("-")[0].getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING);
                                            String s1 = new String(decode, StandardCharsets.UTF_8);

                                            BaseJSONObject jsonObject = new BaseJSONObject(s1);
                                            FenrofenSmartSdk.fenrofenPlatAccessId = jsonObject.optString("accessid");
                                            FenrofenSmartSdk.fenrofenPlatAccessKey = jsonObject.optString("accesskey");
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // onSuccess fires whether or not the access id and key were decoded.
                            // Callers cannot tell the two cases apart from this callback.
                            callback.onSuccess();


                            FenrofenIotManager.getInstance().init();
                            FenrofenIotController.getInstance().loginFenrofenIot(true);
                        }
                    } else {
                        callback.onError(var.getResultCode(), "error");
                    }
                })));
    }


    /**
     * Same redirect flow as loginWithThird, but only apiServer and partnerId are taken from the
     * response. tag must be non-null, because its class name is used as the log tag.
     */
    void getValidateCode(String countryCode, String phoneCode, String userAccount, IValidateCallback callback, Object tag) {
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            String nonce = SdkUtils.createRandom(true, 8);
            long t = System.currentTimeMillis();
            params.put("t", String.valueOf(t));
            String url;
            int initType = FenrofenSmartSdk.getInstance().getInitType();
            if (initType == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", "GET", "/ppstrongs/redirect", String.valueOf(t), "api.camera-sign.example")));
                url = "/ppstrongs/redirect";
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                String api = "/ppstrongs/app/sdk/redirect";
                String sign = "";
                try {
                    String s = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(t), nonce);
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(s, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(this.getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
                url = api;
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + apiUrl + url);
            ((GetRequest) ((GetRequest) OkGo.get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url))).params(params.getParams()).tag(tag)).execute(new StringCallback((var, headers) -> {
                Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + var.getResult());
                if (var.getResultCode() == 1001) {
                    if (var.getJsonResult().has("result")) {
                        BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");

                        String apiServer = result.optString("apiServer");
                        String country = result.optString("countryCode");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }

                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.addUserServerUrl(country, userAccount, apiServer);
                        // The server-returned country, not the caller's countryCode, is passed on
                        // to the code request.
                        postValidateCode(country, phoneCode, userAccount, callback, tag);
                    } else {
                        callback.onError(var.getResultCode(), var.getResult());
                    }
                } else {
                    callback.onError(var.getResultCode(), var.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postValidateCode(countryCode, phoneCode, userAccount, callback, tag);
        }
    }

    /**
     * Same as getValidateCode, except it ends in postValidateCodeNew, whose argument order puts
     * userAccount first.
     */
    void getValidateCodeNew(String countryCode, String phoneCode, String userAccount, IValidateCallback callback, Object tag) {
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            String nonce = SdkUtils.createRandom(true, 8);
            long t = System.currentTimeMillis();
            params.put("t", String.valueOf(t));
            String url;
            int initType = FenrofenSmartSdk.getInstance().getInitType();
            if (initType == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                params.put("sign", Md5.getInstance().md5_32(String.format("%s|%s|%s|%s", "GET", "/ppstrongs/redirect", String.valueOf(t), "api.camera-sign.example")));
                url = "/ppstrongs/redirect";
            } else {
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                String api = "/ppstrongs/app/sdk/redirect";
                String sign = "";
                try {
                    String s = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", api, FenrofenSmartSdk.mAppKey, String.valueOf(t), nonce);
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(s, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(this.getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
                url = api;
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + apiUrl + url);
            ((GetRequest) ((GetRequest) OkGo.get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url))).params(params.getParams()).tag(tag)).execute(new StringCallback((var, headers) -> {
                Logger.i(tag.getClass().getSimpleName(), "--->getValidateCode--redirect:" + var.getResult());
                if (var.getResultCode() == 1001) {
                    if (var.getJsonResult().has("result")) {
                        BaseJSONObject result = var.getJsonResult().optBaseJSONObject("result");

                        String apiServer = result.optString("apiServer");
                        String country = result.optString("countryCode");
                        if (result.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = result.optString("partnerId", "1");
                        }

                        FenrofenSmartSdk.apiServer = apiServer;
                        FenrofenSmartSdk.addUserServerUrl(country, userAccount, apiServer);
                        postValidateCodeNew(userAccount, country, phoneCode, callback, tag);
                    } else {
                        callback.onError(var.getResultCode(), var.getResult());
                    }
                } else {
                    callback.onError(var.getResultCode(), var.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            postValidateCodeNew(userAccount, countryCode, phoneCode, callback, tag);
        }
    }

    private void postValidateCode(String countryCode, String phoneCode, String userAccount, IValidateCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        Logger.i(TAG, "--->postValidateCode:" + params.getParams().toString());
        String url = "/ppstrongs/getEmailVerifaction.action";
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + url).params(params.getParams())).headers(SdkUtils.getOKHttpHeader(url)).tag(tag)).execute(new StringCallback((var, headers) -> {
            Logger.i(TAG, "--->postValidateCode:" + var.getResult());
            if (var.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else if (var.getResultCode() == 1004) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else {
                callback.onError(var.getResultCode(), var.getErrorMessage());
            }
        }));
    }

    /**
     * Skips the redirect and posts to the current apiServer, which must already be set. The 1001
     * and 1004 codes are treated as in postValidateCode.
     */
    void getValidateCode(String userAccount, IValidateCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        String url = "/ppstrongs/getEmailVerifaction.action";
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + url).params(params.getParams())).headers(SdkUtils.getOKHttpHeader(url)).tag(tag)).execute(new StringCallback((var, headers) -> {
            if (var.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else if (var.getResultCode() == 1004) {
                callback.onSuccess(JsonUtil.getTimeLeft(var.getJsonResult()));
            } else {
                callback.onError(var.getResultCode(), var.getErrorMessage());
            }
        }));
    }

    /**
     * 注册
     *
     * @param userAccount      用户名：手机直接输入不用加区号；邮箱要输入完整的
     * @param password         用户密码：发送前进行DES加密
     * @param nickName         昵称
     * @param verificationCode 验证码：当前面获取验证码接口成功后手机号或者邮箱会收到验证码
     * @param callback         注册回调
     */
    void registerAccount(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        //先重定向获取应用IP地址，登录成功后获得的用户服务端IP地址
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            long time = System.currentTimeMillis();
            String rand = SdkUtils.createRandom(true, 8);
            String url = "/ppstrongs/redirect";
            params.put("t", String.valueOf(time));
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                Md5 md = Md5.getInstance();
                String content = String.format("%s|%s|%s|%s", "GET", url, String.valueOf(time), "apis.vendor.example");
                String sign = md.md5_32(content);
                params.put("sign", sign);
            } else {
                params.put("partnerKey", FenrofenSmartSdk.mAppKey + "");
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                url = "/ppstrongs/app/sdk/redirect";
                String content = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", url, FenrofenSmartSdk.mAppKey, String.valueOf(time), rand);
                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(content, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", rand);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);

            adaptServerType(countryCode);
            OkGo.<String>get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((response, tag1) -> {
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        String mApiServer = jo.optString("apiServer");
                        String mLogServer = jo.optString("pointUrl");
                        String mAudioServer = jo.optString("audioUrl");
                        String cc = jo.optString("countryCode");
                        if (jo.has("partnerId"))
                            FenrofenSmartSdk.partnerId = jo.optString("partnerId", "1");
                        String newUrl = jo.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(newUrl))
                            FenrofenSmartSdk.logServerNew = newUrl;
                        FenrofenSmartSdk.apiServer = mApiServer;
                        FenrofenSmartSdk.logServer = mLogServer;
                        FenrofenSmartSdk.audioServer = mAudioServer;
                        FenrofenSmartSdk.addUserServerUrl(cc, userAccount, mApiServer);
                        register(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
                    } else {
                        callback.onError(response.getResultCode(), response.getResult());
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            register(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
        }
    }

    private void register(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        String url = "/ppstrongs/app/user/register2";
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("nickName", nickName);
        params.put("verificationCode", verificationCode);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        try {
            params.put("password", DesUtils.encode(password));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
            if (response.getResultCode() == 1001) {
                if (response.getJsonResult().has("result")) {
                    BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(jo);
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    MqttInfo mqttInfo = new MqttInfo();
                    if (jo.has("mqtt")) {
                        mqttInfo = JsonUtil.getMqttInfo(jo.optBaseJSONObject("mqtt"));
                    }
                    mUserModel.saveUser(userInfo);
                    mUserModel.saveUserMqtt(mqttInfo);
                    callback.onSuccess(userInfo);
                }
            } else {
                callback.onError(response.getResultCode(), response.getResult());
            }
        }));
    }


    void registerAccount2(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        if (TextUtils.isEmpty(FenrofenSdk.getInstance().getConfigApiServer())) {
            RequestParams params = new RequestParams();
            long time = System.currentTimeMillis();
            String rand = SdkUtils.createRandom(true, 8);
            String url = "/ppstrongs/redirect";
            params.put("t", String.valueOf(time));
            if (FenrofenSmartSdk.getInstance().getInitType() == 1) {
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                Md5 md = Md5.getInstance();
                String content = String.format("%s|%s|%s|%s", "GET", url, String.valueOf(time), "apis.vendor.example");
                String sign = md.md5_32(content);
                params.put("sign", sign);
            } else {
                params.put("partnerKey", FenrofenSmartSdk.mAppKey + "");
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                url = "/ppstrongs/app/sdk/redirect";
                String content = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s", url, FenrofenSmartSdk.mAppKey, String.valueOf(time), rand);
                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(content, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", rand);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);

            adaptServerType(countryCode);
            Logger.i("tag", "--->register2-redirect: " + apiUrl + url);
            OkGo.<String>get(apiUrl + url).headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((response, tag1) -> {
                Logger.i("tag", "--->register2-redirect: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        String srvUrl = jo.optString("apiServer");
                        String ptUrl = jo.optString("pointUrl");
                        String audioUrl = jo.optString("audioUrl");
                        String cc = jo.optString("countryCode");
                        if (jo.has("partnerId"))
                            FenrofenSmartSdk.partnerId = jo.optString("partnerId", "1");
                        String newUrl = jo.optString("pointUrlNew");
                        if (!TextUtils.isEmpty(newUrl))
                            FenrofenSmartSdk.logServerNew = newUrl;
                        FenrofenSmartSdk.apiServer = srvUrl;
                        FenrofenSmartSdk.logServer = ptUrl;
                        FenrofenSmartSdk.audioServer = audioUrl;
                        FenrofenSmartSdk.addUserServerUrl(cc, userAccount, srvUrl);
                        register2(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
                    } else {
                        callback.onError(response.getResultCode(), response.getResult());
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getResult());
                }
            }));
        } else {
            FenrofenSmartSdk.apiServer = FenrofenSdk.getInstance().getConfigApiServer();
            FenrofenSmartSdk.logServer = FenrofenSdk.getInstance().getConfigLogServer();
            register2(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
        }
    }

    private void register2(final String countryCode, final String phoneCode, final String userAccount, final String password, final String nickName, final String verificationCode, final IRegisterCallback callback, final Object tag) {
        String url = "/fenrofen/app/register";
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("nickName", nickName);
        params.put("verificationCode", verificationCode);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("iotType", "3");
        try {
            params.put("password", DesUtils.encode(password));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        Logger.i("tag", "--->register2: " + FenrofenSmartSdk.apiServer + url);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
            Logger.i("tag", "--->register2: " + response.getResult());
            if (response.getResultCode() == 1001) {
                if (response.getJsonResult().has("result")) {
                    BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                    UserInfo userInfo = JsonUtil.getUserInfo(jo);
                    userInfo.setLoginTime(response.getJsonResult().optString("t", "0"));
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setLogServer(FenrofenSmartSdk.logServer);
                    userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    if (jo.has("pfApi")) {
                        BaseJSONObject pfapi = jo.optBaseJSONObject("pfApi");
                        if (pfapi.has("openapi")) {
                            BaseJSONObject openapi = pfapi.optBaseJSONObject("openapi");
                            if (openapi.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                            }
                        }
                        if (pfapi.has("platform")) {
                            BaseJSONObject platform = pfapi.optBaseJSONObject("platform");
                            if (platform.has("domain")) {
                                FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                            }
                            if (platform.has("signature")) {
                                FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                            }
                        }
                    }
                    MqttIotInfo mqttInfo = new MqttIotInfo();
                    if (jo.has("iot")) {
                        mqttInfo = JsonUtil.getMqttIotInfo(jo.optBaseJSONObject("iot"));
                    }
                    SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttInfo.getCrtUrls());
                    mUserModel.saveUser(userInfo);
                    mUserModel.saveUserMqttIot(mqttInfo);
                    callback.onSuccess(userInfo);
                }
            } else {
                callback.onError(response.getResultCode(), response.getResult());
            }
        }));
    }

    /**
     * 重置用户密码
     *
     * @param userAccount      用户名：同登录接口
     * @param password         用户新密码：发送前使用DES加密
     * @param verificationCode 验证码：获取验证码时发送到用户
     * @param callback         重置回调
     */
    void resetAccountPassword(String countryCode, String phoneCode, final String userAccount, String verificationCode, String password, final IResetPasswordCallback callback, Object tag) {
        String url = "/ppstrongs/updatePassword2";
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("verificationCode", verificationCode);
        try {
            params.put("password", DesUtils.encode(password));
            OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(jo);
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        MqttInfo mqttInfo = new MqttInfo();
                        if (jo.has("mqtt")) {
                            mqttInfo = JsonUtil.getMqttInfo(jo.optBaseJSONObject("mqtt"));
                        }
                        if (userInfo.getUserToken() != null && !userInfo.getUserToken().isEmpty()) {
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqtt(mqttInfo);
                            callback.onSuccess(userInfo);
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onSuccess(null);
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
            callback.onError(-1, e.getMessage());
        }
    }

    void resetAccountPassword2(String countryCode, String phoneCode, final String userAccount, String verificationCode, String password, final IResetPasswordCallback callback, Object tag) {
        String url = "/v1/app/passwd/update";
        RequestParams params = new RequestParams(5);
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("verificationCode", verificationCode);
        Logger.i(TAG, "--->resetAccountPassword2:" + params.getParams().toString());
        try {
            params.put("password", DesUtils.encode(password));
            OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getSignatureParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
                Logger.i(TAG, "--->resetAccountPassword2:" + response.getResult());
                if (response.getResultCode() == 1001) {
                    if (response.getJsonResult().has("result")) {
                        BaseJSONObject jo = response.getJsonResult().optBaseJSONObject("result");
                        UserInfo userInfo = JsonUtil.getUserInfo(jo);
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        if (jo.has("pfApi")) {
                            BaseJSONObject pfapi = jo.optBaseJSONObject("pfApi");
                            if (pfapi.has("openapi")) {
                                BaseJSONObject openapi = pfapi.optBaseJSONObject("openapi");
                                if (openapi.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatOpenApiServer = openapi.optString("domain");
                                    userInfo.setFenrofenPlatOpenApiServer(FenrofenSmartSdk.fenrofenPlatOpenApiServer);
                                }
                            }
                            if (pfapi.has("platform")) {
                                BaseJSONObject platform = pfapi.optBaseJSONObject("platform");
                                if (platform.has("domain")) {
                                    FenrofenSmartSdk.fenrofenPlatDomain = platform.optString("domain");
                                    userInfo.setFenrofenPlatDomain(FenrofenSmartSdk.fenrofenPlatDomain);
                                }
                                if (platform.has("signature")) {
                                    FenrofenSmartSdk.fenrofenPlatSignature = platform.optString("signature");
                                    userInfo.setFenrofenPlatSignature(FenrofenSmartSdk.fenrofenPlatSignature);
                                }
                            }
                        }
                        MqttIotInfo mqttInfo = new MqttIotInfo();
                        if (jo.has("iot")) {
                            mqttInfo = JsonUtil.getMqttIotInfo(jo.optBaseJSONObject("iot"));
                        }
                        SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttInfo.getCrtUrls());
                        if (userInfo.getUserToken() != null && !userInfo.getUserToken().isEmpty()) {
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqttIot(mqttInfo);
                            callback.onSuccess(userInfo);
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onSuccess(null);
                    }
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
            callback.onError(-1, e.getMessage());
        }
    }

    @Deprecated
    void resetAccountPasswordOld(String countryCode, String phoneCode, final String userAccount, String verificationCode, String password, final IResetPasswordCallback callback, Object tag) {
        String url = "/ppstrongs/updatePassword";
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        params.put("verificationCode", verificationCode);
        try {
            params.put("password", DesUtils.encode(password));
            OkGo.<String>post(FenrofenSmartSdk.apiServer + url).params(params.getParams()).headers(SdkUtils.getOKHttpHeader(url)).tag(tag).execute(new StringCallback((response, tag1) -> {
                if (response.getResultCode() != 1001) {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                } else if (response.getJsonResult() != null) {
                    BaseJSONObject jo = response.getJsonResult();
                    UserInfo userInfo = JsonUtil.getUserInfo(jo);
                    userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                    userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                    MqttInfo mqttInfo = new MqttInfo();
                    if (jo.has("mqtt")) {
                        mqttInfo = JsonUtil.getMqttInfo(jo.optBaseJSONObject("mqtt"));
                    }
                    if (userInfo.getUserToken() != null && !userInfo.getUserToken().isEmpty()) {
                        mUserModel.saveUser(userInfo);
                        mUserModel.saveUserMqtt(mqttInfo);
                        callback.onSuccess(userInfo);
                    } else {
                        callback.onSuccess(null);
                    }
                }
            }));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
            callback.onError(-1, e.getMessage());
        }
    }


    void deleteAccount(Object tag, IStringResultCallback callback) {
        String url = "/pps/user/recycle/mark";
        RequestParams params = new RequestParams();
        OkGo.<String>post(FenrofenSmartSdk.apiServer + url).headers(SdkUtils.getOKHttpHeader(url)).params(params.getParams()).tag(tag).execute(new StringCallback((response, tag1) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getMessageHas:" + response.getResult());
            if (response.getResultCode() == 1001) {
                callback.onSuccess(response.getResult());
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

	/**
	 * 获取设备列表
	 *
	 */
void getDeviceList(Object tag, final IDevListCallback callback) {
		Logger.i(TAG, "--->getDeviceList,apiServer:" + FenrofenSmartSdk.apiServer);
		final RequestParams requestParams = new RequestParams();
		requestParams.put("deviceTypeID", "2");
		Logger.i("tag", "--->getDeviceList--start");

		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDevice.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDevice.action"))
				.params(requestParams.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					Logger.i("/ppstrongs/getDevice.action", "--->getDeviceList:", response.getResult());
					if (response.getResultCode() == 1001) {
						FenrofenDevice fenrofenDevice = JsonUtil.getFenrofenDevice(response.getJsonResult());
						// Stored on FenrofenUser before any IoT query, so the singleton already holds
						// the new list while getCamerasIots is still running.
						FenrofenUser.getInstance().setFenrofenDevice(fenrofenDevice);
						List<CameraInfo> list = fenrofenDevice.getAllList();
						List<CameraIotsInfo> iotsInfos = new ArrayList<>();
						List<String> names = new ArrayList<>();
						// This one list instance is handed to every CameraIotsInfo built below, so
						// changing it through one entry changes it for all.
						names.add("118");
						for (CameraInfo camera : list) {
							// Only IoT cameras that are not low-power, not shared from a friend
							// and not chimes are queried. A list with none of them skips the IoT
							// request.
							if (camera.isIot() && !camera.isLowPowerDevice() && !camera.isAsFriend() && !camera.isChime()) {
								final CameraIotsInfo iotsInfo = new CameraIotsInfo();
								iotsInfo.setIotType(camera.getIotType());
								iotsInfo.setThingName(camera.getAwsThingName());
								iotsInfo.setSn(camera.getSnNum());
								iotsInfo.setDpGetParas(names);
								iotsInfos.add(iotsInfo);
							}
							// A camera naming a relay license ID is attached under the chime whose
							// serial matches it. Only the first matching chime gets it, a camera
							// with no match is left unattached, and the camera stays in the main
							// list either way.
							if (!TextUtils.isEmpty(camera.getRelayLicenseID())){
								List<CameraInfo> chimes = fenrofenDevice.getChimes();
								for (CameraInfo sub : chimes) {
									if (sub.getSnNum().equals(camera.getRelayLicenseID())){
										sub.addChimeSub(camera);
										break;
									}
								}
							}
						}
						// The list is delivered only after the IoT query finishes, but the query's
						// outcome does not matter. Both onSuccess and onError of getCamerasIots
						// hand back the same device list, so an IoT failure never fails the list
						// request.
						if (iotsInfos.size() == 0) {
							callback.onSuccess(fenrofenDevice);
						} else {
							getCamerasIots(iotsInfos, tag, new IStringResultCallback() {
								@Override
								public void onSuccess(String result) {
									callback.onSuccess(fenrofenDevice);
								}

								@Override
								public void onError(int code, String msg) {
									callback.onSuccess(fenrofenDevice);
								}
							});
						}
					} else {
						Logger.i("tag","--->getDeviceList failed ,code:" + response.getResultCode() + " ;message:" + response.getErrorMessage());
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}


	/**
	 * 从两个请求中获取摄像头列表数据
	 *
	 */
void getDeviceList_1(Object tag, final IDevListCallback callback) {
		Observable.zip(requestMyDevice(tag), createIoTDeviceListRequest(tag),
						new BiFunction<RequestResult, RequestResult, RequestResult>() {
							@Override
							public RequestResult apply(RequestResult request, RequestResult request2) throws Exception {
								RequestResult result = new RequestResult();
								// zip emits only after both requests have produced a result, and
								// the combined result is a success only when both are.
								if (request.isSuccess() && request2.isSuccess()) {
									FenrofenDevice fenrofenDevice = request.getFenrofenDevice();
									// Runs before the subscriber below reads the NVR cache size.
									JsonUtil.hasNvr(fenrofenDevice);
									fenrofenDevice.setNewIoTDeviceList(request2.getDeviceList());
									result.setSuccess(true);
									result.setFenrofenDevice(fenrofenDevice);
								} else {
									result.setSuccess(false);
									Logger.i("tag", "getDeviceList_1 error ------ old:"+request2.getResultCode()+"_IoT:"
											+request.getResultCode());
									int errorCode;
									String message;
									// If the device request succeeded (1001), the failure came
									// from the IoT request, so its code and message are reported.
									// Otherwise the device request's error is reported, even when
									// both failed.
									if (request.getResultCode() == 1001) {
										errorCode = request2.getResultCode();
										message = request2.getErrorMsg();
									} else {
										errorCode = request.getResultCode();
										message = request.getErrorMsg();
									}
									result.setResultCode(errorCode);
									result.setErrorMsg(message);

								}
								return result;
							}
						}).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
				.subscribe(new Consumer<RequestResult>() {
					@Override
					public void accept(RequestResult requestResult) throws Exception {
						if (requestResult.isSuccess()) {
							// When NVRs are cached, the callback is handed to getNvrChannelList_1
							// and is not invoked here.
							if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
								getNvrChannelList_1(requestResult.getFenrofenDevice(), callback);
							}else {
								callback.onSuccess(requestResult.getFenrofenDevice());
							}

						} else {
							callback.onError(requestResult.getResultCode(),requestResult.getErrorMsg());
						}
					}
				});
	}

	/**
	 * 注销登陆
	 *
	 */
void logout(final ILogoutCallback callback, Object tag) {
		Logger.i( "tag", "--->logout: " +FenrofenSmartSdk.apiServer + "/v1/app/user/logout");
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v1/app/user/logout")
				.headers(SdkUtils.getOKHttpHeader("/v1/app/user/logout"))
				.params(new RequestParams(5).getSignatureParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					// onSuccess fires before the keystore and MQTT state are cleared, so code run
					// inside the callback still sees them.
					if (response.getResultCode() == 1001) {
						Logger.i("tag", "--->logout: "+response.getResult());
						callback.onSuccess(response.getResultCode());
						AWSMqttService.deleteAWSKeystore();
						FenrofenIotController.isConnected = false;
						FenrofenIotManager.getInstance().clearMqttIotInfo();
					}else if (response.getResultCode() == 1023) {
						callback.onSuccess(response.getResultCode());
						AWSMqttService.deleteAWSKeystore();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}


	/**
	 * 修改昵称
	 *
	 * @param nickName 新昵称
	 */
void renameNickname(final String nickName, final IResultCallback callback, Object tag) {
		// The server receives the URL-encoded name, while the local user keeps the raw one. Every
		// Java platform supports UTF-8, so the fallback to the raw name is not expected to run.
		String nickName1 = "";
		try {
			nickName1 = URLEncoder.encode(nickName, "utf-8");
		} catch (UnsupportedEncodingException e) {
			nickName1 = nickName;
			e.printStackTrace();
		}
		final RequestParams params = new RequestParams(5);
		params.put("nickName", nickName1);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v1/app/nick/name/update")
				.headers(SdkUtils.getOKHttpHeader("/v1/app/nick/name/update"))
				.params(params.getSignatureParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						getUserInfo().setNickName(nickName);
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 修改头像
	 *
	 * @param imagePath 头像文件路径
	 */
void uploadUserAvatar(String imagePath, final IAvatarCallback callback, Object tag) {
		// Wraps the path in a one-element list and posts to the same endpoint as the list overload
		// below.
		File file = new File(imagePath);
		List<File> fileList = new ArrayList<File>();
		fileList.add(file);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/updateImgUrl.action")
				.tag(tag)
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/updateImgUrl.action"))
				.addFileParams("image", fileList)
				.params(new RequestParams().getParams())
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						// The returned image URL replaces the stored one, and the user is saved
						// before the callback runs.
						String imgUrl = response.getJsonResult().optString("imageUrl");
						getUserInfo().setImageUrl(imgUrl);
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess(imgUrl);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}


	/**
	 * Every file in the list is sent under the single "image" field.
	 */
	void uploadUserAvatar(List<File> files, final IAvatarCallback callback, Object tag) {
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/updateImgUrl.action")
				.tag(tag)
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/updateImgUrl.action"))
				.addFileParams("image", files)
				.params(new RequestParams().getParams())
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						String imgUrl = response.getJsonResult().optString("imageUrl");
						getUserInfo().setImageUrl(imgUrl);
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess(imgUrl);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 获取Friend列表
	 *
	 */
void getFriendList(final IGetFriendCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/initFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/initFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						List<FenrofenFriend> friendsInfo = JsonUtil.getFriendsInfos(response.getJsonResult().optBaseJSONArray("result"));
						mUserModel.saveUser(getUserInfo());
						callback.onSuccess(friendsInfo);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 添加Friend
	 *
	 * @param account Friend 账号
	 */
void addFriend(final String account, final IResultCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		params.put("accountNumFriend", account);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/insertFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/insertFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 删除Friend
	 *
	 * @param userIDS Friend 账号Id
	 */
void deleteFriend(String userIDS, final IResultCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		params.put( "userIDSAll", userIDS);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/deleteMoreFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/deleteMoreFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	void queryDeviceListForFriend(int userId, String friendId, final IQueryDeviceListForFriendCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		// String.valueOf on a String returns that string, or the text "null" when it is null.
		params.put("userIDS", String.valueOf(friendId));
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/initDetailFriend.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/initDetailFriend.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess(JsonUtil.getFriendDetailInfos(response.getJsonResult().optBaseJSONArray("result")));
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 修改Friend备注
	 *
	 * @param userId Friend ID
	 * @param remark Friend 昵称
	 */
void renameFriendMark(String userId, String remark, final IResultCallback callback, Object tag) {
		final RequestParams params = new RequestParams();
		params.put("userIDS", String.valueOf(userId));
		params.put("friendRemark", remark);
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/updateFriendMark.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/updateFriendMark.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					if (response.getResultCode() == 1001) {
						callback.onSuccess();
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * 添加分享用户
	 *
	 * @param userIds  userID,多个UID之间用英文逗号隔开（例如，123,456,789）
	 * @param deviceId deviceID一个
	 * @param uuid     	uuid
	 */
// 直接分享
void addShareUserForDev(int deviceType, String userIds, String uuid, final String deviceId, final IShareForDevCallback callback, Object tag) {
		// Type 1 goes to the NVR endpoint, which sends nvrID and ignores uuid. Every other type
		// goes to the device endpoint with the UUID.
		if (deviceType == 1) {//NVR
			final RequestParams params = new RequestParams();
			params.put("userIDS", userIds);
			params.put("nvrID", deviceId);
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/putShareNvr.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/putShareNvr.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS",""),
									response.getJsonResult().optString("nvrID",""));
						} else {
							callback.onError(response.getResultCode(),response.getErrorMessage());
						}
					}));
		} else {
			final RequestParams params = new RequestParams();
			params.put("deviceUUID", uuid);
			params.put("userIDS", String.valueOf(userIds));
			params.put("deviceID", String.valueOf(deviceId));
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/shareFriendDevice.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/shareFriendDevice.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						Log.i("tag","----分享："+ response.getResult());
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS",""),
									response.getJsonResult().optString("deviceID",""));
						} else {
							callback.onError(response.getResultCode(),response.getErrorMessage());
						}
					}));
		}
	}

	// 取消分享
	void removeShareUserForDev(int deviceType, String userIds, String uuid, final String deviceId, final IShareForDevCallback callback, Object tag) {
		// Same split as adding a share: type 1 uses the NVR endpoint and ignores uuid.
		if (deviceType == 1) {//NVR
			final RequestParams params = new RequestParams();
			params.put("userIDS", userIds);
			params.put("nvrID", deviceId);
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/deleteShareNvr.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/deleteShareNvr.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS",""),
									response.getJsonResult().optString("deviceID",""));
						} else {
							callback.onError(response.getResultCode(),response.getErrorMessage());
						}
					}));
		} else {
			final RequestParams params = new RequestParams();
			params.put("deviceUUID", uuid);
			params.put("userIDS", String.valueOf(userIds));
			params.put("deviceID", String.valueOf(deviceId));
			OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/cancelFriendDevice.action")
					.headers(SdkUtils.getOKHttpHeader("/ppstrongs/cancelFriendDevice.action"))
					.params(params.getParams())
					.tag(tag)
					.execute(new StringCallback((response, tag1) -> {
						if (response.getResultCode() == 1001) {
							callback.onSuccess(response.getJsonResult().optString("userIDS", ""),
									response.getJsonResult().optString("deviceID", ""));
						} else {
							callback.onError(response.getResultCode(), response.getErrorMessage());
						}
					}));
		}
	}

	/**
	 * Builds a JSON array of {snNum, tp}, one per camera, and as a side effect indexes each camera
	 * in map by serial; a later duplicate serial replaces the earlier entry. Returns null and
	 * leaves map untouched when the list is null or empty or map is null.
	 */
	private String selectCameraRefresh(List<CameraInfo> listCamera , HashMap<String, CameraInfo> map){
		if (listCamera == null || listCamera.size() == 0 || map == null) {
			return null;
		}
		BaseJSONArray array = new BaseJSONArray();
		if (listCamera != null && listCamera.size() > 0) {
			for (int i = 0; i < listCamera.size(); i++) {
				BaseJSONObject object = new BaseJSONObject();
				CameraInfo camera = listCamera.get(i);
				object.put("snNum", camera.getSnNum());
				object.put("tp", camera.getTp());
				array.put(object);
				map.put(camera.getSnNum(), camera);
			}
		}
		return array.toString();
	}

	void checkDeviceStatus(List<CameraInfo> oldCamears, int deviceTypeID, final IDeviceStatusCallback callback, Object tag) {
		RequestParams params = new RequestParams();
		HashMap<String, CameraInfo> map = new HashMap<>();
		params.put("deviceTypeID", String.valueOf(deviceTypeID));
		// With an empty or null old list, deviceList is null and map stays empty, so every
		// returned camera is passed through unmerged.
		params.put("deviceList", selectCameraRefresh(oldCamears,map));
		// Calls selectCameraRefresh a second time; it puts the same entries into map again, so the
		// map used below is unchanged.
		Logger.i(TAG, "--->checkDeviceStatus--deviceTypeID: " + deviceTypeID + "; deviceList" + selectCameraRefresh(oldCamears,map));
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDeviceStatus.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDeviceStatus.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					Logger.i(TAG, "--->checkDeviceStatus: "+ response.getResult());
					if (response.getResultCode() == 1001) {
						ArrayList<CameraInfo> tempList = JsonUtil.getCameraInfos(response.getJsonResult().optBaseJSONArray("result"));
						ArrayList<CameraInfo> cameraList = new ArrayList<>();
						for (int i = 0; i < tempList.size(); i++) {
							CameraInfo camera = tempList.get(i);
							/**
							 1.sn是否在旧的设备列表中
							 2.如果在，把旧的数据的部分信息赋值给新的数据
							 3.如果不在，直接用取回来的数据
							 */
							CameraInfo cameraInfo = map.get(camera.getSnNum());
							// Returned cameras absent from the old list are kept as the server
							// sent them. Matched ones take their local fields from the old entry,
							// and take tp from it only when the server's tp is null or empty.
							if (cameraInfo != null) {
								String deviceUUID = map.get(camera.getSnNum()).getDeviceUUID();
								if (deviceUUID == null){
									continue;//旧数据没有deviceUUID时跳过该设备
								}
								camera.setDeviceUUID(deviceUUID);
								//如果tp为null或空字符串，给赋值
								if (camera.getTp() == null || camera.getTp().isEmpty()){
									camera.setTp(cameraInfo.getTp());
								}
								camera.setCapability(cameraInfo.getCapability());
								camera.setDeviceName(cameraInfo.getDeviceName());
								camera.setMac(cameraInfo.getMac());
								camera.setIp(cameraInfo.getIp());
								camera.setProduceAuth(cameraInfo.getProduceAuth());
								camera.setWireDevice(cameraInfo.isWireDevice());
								camera.setWireConfigIp(cameraInfo.getWireConfigIp());
								camera.setCommMode(cameraInfo.getCommMode());
							}
							cameraList.add(camera);
						}
						callback.onSuccess(cameraList);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

	/**
	 * @param cameraInfo      待添加的设备信息
	 * @param deviceTypeID    设备类型
	 */
void addDevice(final CameraInfo cameraInfo, int deviceTypeID, final IAddDeviceCallback callback, Object tag) {
		TimeZone tz = TimeZone.getDefault();
		int offset = tz.getRawOffset();
		String timeZone = tz.getID();
		int totalSeconds = offset / 1000;
		// Formats the raw offset, which leaves out daylight saving, as hours and unpadded minutes.
		// For +5:30 that is 19800 s, 19800/3600 = 5 and 1800/60 = 30, giving "UTC5:30". For -3:30
		// it is -12600 s, giving "UTC-3:30", and +8:00 gives "UTC8:0". The fixed locale keeps the
		// digits ASCII whatever the device locale is.
		String diff = String.format(Locale.CHINA,"UTC%d:%d", totalSeconds / 3600, Math.abs((totalSeconds % 3600) / 60));
		RequestParams params = new RequestParams();
		params.put("deviceUUID", cameraInfo.getDeviceUUID());
		params.put("deviceTypeID", String.valueOf(deviceTypeID));
		params.put("snNum", cameraInfo.getSnNum());
		params.put("capability", cameraInfo.getCapability());
		params.put("deviceName", cameraInfo.getDeviceName());
		params.put("deviceVersionID", "TL_0");
		params.put("deviceVersion", cameraInfo.getDeviceVersionID());
		params.put("hostKey", cameraInfo.getHostKey());
		params.put("mac", cameraInfo.getMac());
		params.put("produceAuth", cameraInfo.getProduceAuth());
		params.put("timeZone", diff); //时区
		params.put("region", timeZone); //时区
		// Checked after the other params are filled but before any request. A null or empty tp
		// ends the call with code -1 and nothing is sent.
		if (cameraInfo.getTp() == null || cameraInfo.getTp().isEmpty()){
			callback.onError(-1,"tp is null");
			return;
		}else {
			params.put("tp",cameraInfo.getTp());
		}
		OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/addDeviceByUserID.action")
				.headers(SdkUtils.getOKHttpHeader("/ppstrongs/addDeviceByUserID.action"))
				.params(params.getParams())
				.tag(tag)
				.execute(new StringCallback((response, tag1) -> {
					Logger.i(TAG, "--->addDevice: "+ response.getResult());
					// 1059 is reported through onSuccess like 1001. The code is passed along so
					// the caller can tell the two apart, and deviceID falls back to "" when the
					// response lacks it.
					if (response.getResultCode() == 1001 || response.getResultCode() == 1059) {
						String snNum = cameraInfo.getSnNum();
						String deviceID = response.getJsonResult().optString("deviceID", "");
						callback.onSuccess(response.getResultCode(),snNum,deviceID);
					} else {
						callback.onError(response.getResultCode(),response.getErrorMessage());
					}
				}));
	}

    void add4GDevice(String uuid, IAddDeviceCallback callback, Object tag) {
        TimeZone tz = TimeZone.getDefault();
        // getRawOffset excludes daylight saving, so the zone sent does not change with summer
        // time.
        int offset = tz.getRawOffset();
        String region = tz.getID();
        int seconds = offset / 1000;
        // Hours come from the raw offset in seconds and may be negative. For UTC+8 the offset is
        // 28800000 ms, giving "UTC8:0"; for UTC-5 it gives "UTC-5:0". A fixed locale keeps the
        // digits independent of the device's default locale.
        String timezoneStr = String.format(Locale.CHINA, "UTC%d:%d",
                seconds / 3600, Math.abs(seconds / 60 % 60));
        RequestParams params = new RequestParams(5);
        params.put("uuid", uuid);
        params.put("region", region);
        params.put("timeZone", timezoneStr);
        Logger.i(TAG, "--->add4GDevice: url--" + FenrofenSmartSdk.apiServer + "/v2/app/device/4g/add");
        // v1/v2 paths send signed params with a path-based header, while /ppstrongs paths send
        // plain params.
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/device/4g/add")
                .headers(SdkUtils.getOKHttpHeader("/v2/app/device/4g/add"))
                .params(params.getSignatureParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i(TAG, "--->add4GDevice: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                // A missing licenseId is reported as an empty string.
                String licenseId = jsonObject.optBaseJSONObject("result").optString("licenseId", "");
                Logger.i(TAG, "--->add4GDevice: 1----"+licenseId);
                callback.onSuccess(data.getResultCode(), licenseId, "");
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void add4GDeviceNew(String uuid, IStringResultCallback callback, Object tag) {
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        String region = tz.getID();
        int seconds = offset / 1000;
        String timezoneStr = String.format(Locale.CHINA, "UTC%d:%d",
                seconds / 3600, Math.abs(seconds / 60 % 60));
        RequestParams params = new RequestParams(5);
        params.put("uuid", uuid);
        params.put("region", region);
        params.put("timeZone", timezoneStr);
        Logger.i(TAG, "--->add4GDeviceNew: url--" + FenrofenSmartSdk.apiServer + "/v2/app/device/4g/add");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/device/4g/add")
                .headers(SdkUtils.getOKHttpHeader("/v2/app/device/4g/add"))
                .params(params.getSignatureParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i(TAG, "--->add4GDeviceNew: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                // Hands the whole result object back as JSON text, unparsed.
                callback.onSuccess(jsonObject.optBaseJSONObject("result").toString());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getDeviceStatus(String uuid, IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("uuid", uuid);
        Logger.i(TAG, "--->getDeviceStatus: url--" + FenrofenSmartSdk.apiServer + "/v1/app/iot/device/status/get");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/iot/device/status/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/iot/device/status/get"))
                .params(params.getSignatureParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i(TAG, "--->getDeviceStatus: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                callback.onSuccess(jsonObject.optBaseJSONObject("result").toString());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getICCIDStatus(String iccid, String licenseId, IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("iccid", iccid);
        // The server key is licenseID, spelled differently from the parameter name.
        params.put("licenseID", licenseId);
        Logger.i(TAG, "--->getICCIDStatus: url--" + FenrofenSmartSdk.apiServer + "/v1/app/4g/iccid/status/get");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/4g/iccid/status/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/iccid/status/get"))
                .params(params.getSignatureParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i(TAG, "--->getICCIDStatus: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                callback.onSuccess(jsonObject.optBaseJSONObject("result").toString());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }


    void requestDeviceShare(BaseDeviceInfo info, IRequestDeviceShareCallback callback, Object tag) {
        RequestParams paramsS = new RequestParams();
        paramsS.put("snNum", info.getSnNum());
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/friendshareDeviceBySN.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/friendshareDeviceBySN.action"))
                .params(paramsS.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                // Reports the snNum echoed in the response, not the one sent.
                callback.onSuccess(jsonObject.optString("snNum"));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getToken(int type, IGetTokenCallback callback, Object tag) {
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        String region = tz.getID();
        int seconds = offset / 1000;
        String timezoneStr = String.format(Locale.CHINA, "UTC%d:%d",
                seconds / 3600, Math.abs(seconds / 60 % 60));
        RequestParams params = new RequestParams(2);
        params.put("region", region);
        // This endpoint expects the key timezone, while the device endpoints use timeZone; keep
        // each spelling as written.
        params.put("timezone", timezoneStr);
        params.put("userID", String.valueOf(getUserInfo().getUserID()));
        params.put("type", String.valueOf(type));
        Logger.i("tag","getToken apiServer:"+FenrofenSmartSdk.apiServer);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/ppstrongs/getToken")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .id(6)
                .params(params.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i(TAG, "--->getToken: " + data.getResultCode());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                // This endpoint has no smart_switch field, so 0 is passed in its place.
                callback.onSuccess(jsonObject.optString("token", ""), JsonUtil.getTimeExpire(jsonObject),0);
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getToken2(IGetTokenCallback callback, Object tag) {
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        String region = tz.getID();
        int seconds = offset / 1000;
        String timezoneStr = String.format(Locale.CHINA, "UTC%d:%d",
                seconds / 3600, Math.abs(seconds / 60 % 60));
        RequestParams params = new RequestParams(2);
        params.put("region", region);
        params.put("timezone", timezoneStr);
        params.put("userID", String.valueOf(getUserInfo().getUserID()));
        Logger.i("tag","getToken apiServer:"+FenrofenSmartSdk.apiServer);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/app/token/get")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .id(6)
                .params(params.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i(TAG, "--->getToken2: " + data.getResultCode());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                // smart_switch defaults to 0 when absent.
                callback.onSuccess(jsonObject.optString("token", ""), JsonUtil.getTimeExpire(jsonObject),jsonObject.optInt("smart_switch",0));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void addDeviceServerSendToken(String sn, IStringResultCallback callback, Object tag) {
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        String region = tz.getID();
        int seconds = offset / 1000;
        String timezoneStr = String.format(Locale.CHINA, "UTC%d:%d",
                seconds / 3600, Math.abs(seconds / 60 % 60));
        RequestParams params = new RequestParams(5);
        params.put("sn", sn);
        params.put("region", region);
        params.put("timeZone", timezoneStr);
        // putStatus is always "1" for this call.
        params.put("putStatus", "1");
        Logger.i(TAG, "--->addDeviceServerSendToken: url--" + FenrofenSmartSdk.apiServer + "/v1/app/token/get");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/token/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/token/get"))
                .params(params.getSignatureParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i(TAG, "--->addDeviceServerSendToken: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The response body is ignored; success is reported with an empty string.
                callback.onSuccess("");
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void createQRCode(String sn, String password, String deviceType, ICreateQRCodeCallback callback, boolean bApMode) {
        String qrCodeInfo = "";
        if (TextUtils.isEmpty(sn)) {
            // With no sn only the g and t fields are encoded. With an sn, s, p and t are sent,
            // plus b:"1" in AP mode. For example, sn ABC, password pw, type cam in AP mode gives
            // s:"ABC",p:"pw",t:"cam",b:"1".
            qrCodeInfo = String.format("g:\"G\",t:\"%s\"", deviceType);
        } else {
            String qrStr = "s:\"%s\",p:\"%s\",t:\"%s\"";
            if (bApMode) {
                qrStr += ",b:\"%s\"";
                // The literal 1 fills the fourth %s, so b is always "1" when present.
                qrCodeInfo = String.format(qrStr, sn, password, deviceType, 1);
            } else {
                qrCodeInfo = String.format(qrStr, sn, password, deviceType);
            }
        }
        Logger.i(TAG, "--->createQRCode: " + sn);
        // QR images are always 284x284 pixels across these methods.
        callback.onSuccess(CodeUtils.createImage(qrCodeInfo, 284, 284, null));
    }

    void createSecretQRCode(String sn, String p2pKey, String password, ICreateQRCodeCallback callback, boolean bApMode) {
        String qrCodeInfo = "";
        if (TextUtils.isEmpty(sn)) {
            // An empty or null sn returns without calling the callback, so callers get neither
            // onSuccess nor onError.
            return;
        }
        if (bApMode) {
            // The payload is four newline-separated lines: sn, p2pKey, password, then "1" for AP
            // mode or "0" otherwise.
            qrCodeInfo = sn + "\n" + p2pKey + "\n" + password + "\n1";
        } else {
            qrCodeInfo = sn + "\n" + p2pKey + "\n" + password + "\n0";
        }
        byte[] encode_str = FenrofenQRUtil.encryptQR(qrCodeInfo);
        String strQrAPMode = qrCodeInfo;
        try {
            // 原始字节数据编码，
            strQrAPMode = new String(encode_str, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        qrCodeInfo = strQrAPMode;
        Logger.i(TAG, "--->createQRCode: " + qrCodeInfo);
        callback.onSuccess(CodeUtils.createSecretImage(qrCodeInfo, 284, 284, null));
    }

    /**
     * Same as createSecretQRCode but without the sn check. A null sn, key or password is
     * concatenated as the text "null".
     */
    void createSecretCanNullQRCode(String sn, String p2pKey, String password, ICreateQRCodeCallback callback, boolean bApMode) {
        String qrCodeInfo = "";
        if (bApMode) {
            qrCodeInfo = sn + "\n" + p2pKey + "\n" + password + "\n1";
        } else {
            qrCodeInfo = sn + "\n" + p2pKey + "\n" + password + "\n0";
        }
        byte[] encode_str = FenrofenQRUtil.encryptQR(qrCodeInfo);
        String strQrAPMode = qrCodeInfo;
        try {
            // 原始字节数据编码，
            strQrAPMode = new String(encode_str, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        qrCodeInfo = strQrAPMode;
        Logger.i(TAG, "--->createQRCode: " + qrCodeInfo);
        callback.onSuccess(CodeUtils.createSecretImage(qrCodeInfo, 284, 284, null));
    }


    /**
     * Encrypts the caller's string as given, with no fields added, and renders it at 284x284.
     */
    void createSecretAPNQRCode(String qrcode, ICreateQRCodeCallback callback) {
        String qrCodeInfo = qrcode;
        Logger.i(TAG, "--->createQRCode: 1"+qrCodeInfo);
        byte[] encode_str = FenrofenQRUtil.encryptQR(qrCodeInfo);
        String strQrAPMode = "";
        try {
            // 原始字节数据编码，
            strQrAPMode = new String(encode_str, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        qrCodeInfo = strQrAPMode;
        Logger.i(TAG, "--->createQRCode: " + qrCodeInfo);
        callback.onSuccess(CodeUtils.createSecretImage(qrCodeInfo, 284, 284, null));
    }


    void createNvrTokenQRCode(String token, ICreateQRCodeCallback callback) {
        Logger.i(TAG, "--->createNvrTokenQRCode");
        // The token is passed through BaseUtils.getDecodeString before encoding; the raw token is
        // never put in the image.
        callback.onSuccess(CodeUtils.createImage(BaseUtils.getDecodeString(token), 284, 284, null));
    }


    void createNvrKeyQRCode(String sn, String password,
                            String nvrKey, ICreateQRCodeCallback callback) {
        String qrCodeInfo = "";
        String qrStr = "s:\"%s\",p:\"%s\",t:\"%s\",k:\"%s\"";
        // The type is always "nvr", and the k field carries the NVR key.
        String type = "nvr";
        qrCodeInfo = String.format(qrStr, sn, password, type, nvrKey);
        Logger.i(TAG, "--->createNvrKeyQRCode: " + sn);
        callback.onSuccess(CodeUtils.createImage(qrCodeInfo, 284, 284, null));
    }

    void checkNvrStatus(List<NVRInfo> nvrLists, INVRStatusCallback callback, Object tag) {
        BaseJSONArray jsonArray = new BaseJSONArray();
        // A null or empty list still sends a request, with nvrNumList set to "[]".
        if (nvrLists != null && nvrLists.size() > 0) {
            for (int i = 0; i < nvrLists.size(); i++) {
                BaseJSONObject item = new BaseJSONObject();
                NVRInfo info = nvrLists.get(i);
                // Each entry carries only sn and tp.
                item.put("sn", info.getSnNum());
                item.put("tp", info.getTp());
                jsonArray.put(item);
            }
        }
        RequestParams params = new RequestParams();
        params.put("nvrNumList", jsonArray.toString());
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/getNvrListStatus.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/getNvrListStatus.action"))
                .params(params.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonResult = data.getJsonResult();
                BaseJSONArray jsonArrayStatus = jsonResult.optBaseJSONArray("result");
                callback.onSuccess(JsonUtil.getNvrLists(jsonArrayStatus));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void addNvrDevice(NVRInfo nvrInfo, IAddDeviceCallback callback, Object tag) {
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        String region = tz.getID();
        int seconds = offset / 1000;
        String timezoneStr = String.format(Locale.CHINA, "UTC%d:%d",
                seconds / 3600, Math.abs(seconds / 60 % 60));
        RequestParams params = new RequestParams();
        params.put("nvrUUID", nvrInfo.getDeviceUUID());
        params.put("nvrNum", nvrInfo.getSnNum());
        params.put("nvrKey", nvrInfo.getHostKey());
        params.put("timeZone", timezoneStr);
        params.put("region", region);
        params.put("tp", nvrInfo.getTp());
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/putNVR.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/putNVR.action"))
                .params(params.getParams())
                .tag(tag).execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int id) {
                if (data.getResultCode() == 1001) {
                    BaseJSONObject jsonResult = data.getJsonResult();
                    String nvrNum = jsonResult.optString("nvrNum");
                    // Unlike add4GDevice, the third argument here is null rather than "".
                    callback.onSuccess(data.getResultCode(), nvrNum, null);
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }
        }));
    }

    void getAlarmMessageStatusForDev(IDeviceMessageStatusCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        // No body parameters are sent; only the device array of the response is read.
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/selectFriendMessageAndDeviceByUserID.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/selectFriendMessageAndDeviceByUserID.action"))
                .params(params.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i("--->getAlarmMessageStatusForDev", data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("device");
                callback.onSuccess(JsonUtil.getPPSDeviceMsgInfos(jsonArray));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void deleteDevicesAlarmMessage(List<Long> msgIds, IResultCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        // A null list leaves out msgAllDel entirely, while an empty list sends an empty
        // deviceMsgMoreDel array.
        if (msgIds != null) {
            JSONObject json = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < msgIds.size(); i++) {
                jsonArray.put(msgIds.get(i));
            }
            try {
                json.put("deviceMsgMoreDel", jsonArray);
                // systemMsgFlag false marks these ids as device alarm messages.
                json.put("systemMsgFlag", false);
            } catch (JSONException e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            params.put("msgAllDel", json.toString());
        }
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/deleteMoreMessage.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/deleteMoreMessage.action"))
                .params(params.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            if (data.getResultCode() == 1001) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getSystemMessage(ISystemMessageCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/selectSystemMessageByUserID.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/selectSystemMessageByUserID.action"))
                .params(params.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            Logger.i("tag", "--->getSystemMessage:" + data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject jsonObject = data.getJsonResult();
                // Only the friendAndShareDeviceMsg array of the response is read.
                BaseJSONArray jsonArray = jsonObject.optBaseJSONArray("friendAndShareDeviceMsg");
                callback.onSuccess(JsonUtil.getMessageFriendInfos(jsonArray));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void deleteSystemMessage(List<String> ids, IResultCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        JSONArray idsArray = new JSONArray();
        // ids must not be null, and every entry must parse as a decimal long. Otherwise an
        // exception is thrown here, before any request is sent.
        for (int i = 0; i < ids.size(); i++) {
            idsArray.put(Long.valueOf(ids.get(i)));
        }
        params.put("alertMsgAndDeviceMsgID", idsArray.toString());
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/deleteDeviceMsgByMsgID.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/deleteDeviceMsgByMsgID.action"))
                .params(params.getParams())
                .tag(tag).execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int id) {
                if (data.getResultCode() == 1001) {
                    callback.onSuccess();
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }
        }));
    }

    void dealFriend(long msgID, long otherID, boolean bDeal, IDealSystemCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("msgID", String.valueOf(msgID));
        params.put("userIDS", String.valueOf(otherID));
        if (bDeal) {
            // The server takes Y to accept and N to refuse.
            params.put("dealFlag", "Y");
        } else {
            params.put("dealFlag", "N");
        }
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/dealFriendShip.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/dealFriendShip.action"))
                .params(params.getParams())
                .tag(tag).execute(new StringCallback((data, id) -> {
            if (data.getResultCode() == 1001) {
                // Returns the msgID echoed by the server, or 0 if it is absent.
                callback.onSuccess(data.getJsonResult().optLong("msgID", 0));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * @param msgID      消息id
     * @param userIds    分享者ID
     * @param deviceId   设备ID
     * @param isAgree
     * @param callback
     */
    void dealShareDevice(final long msgID, final long userIds, final long deviceId, final boolean isAgree, final IDealSystemCallback callback, Object obj) {

        String api = "/ppstrongs/dealShareFriend.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("msgID", String.valueOf(msgID));
        mParams.put("userIDS", String.valueOf(userIds));
        mParams.put("deviceID", String.valueOf(deviceId));
        // The accept or decline choice travels as "Y" or "N".
        if (isAgree) {
            mParams.put("dealShareFriendFlag", "Y");
        } else {
            mParams.put("dealShareFriendFlag", "N");
        }

        // The signing header is computed from the bare api path, not the full url. If the endpoint
        // changes, api has to change, because that one value feeds both the URL and the header.
        PostRequest mPostRequest = (PostRequest) ((PostRequest) OkGo.post(url)
                .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                .tag(obj);

        HttpRequestCallback mCallback = new HttpRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int id) {
                if (responseData.getResultCode() == 1001) {
                    // On success the caller gets the msgID returned by the server, or 0 when the
                    // response has none.
                    callback.onSuccess(responseData.getJsonResult().optLong("msgID", 0));
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        };
        mPostRequest.execute(new StringCallback(mCallback));
    }

    /**
     * 请求告警消息列表
     *
     * @param deviceUUID
     */
    void getAlarmMessagesForDev(final long deviceUUID, final IDeviceAlarmMessagesCallback callback, Object obj) {
        String api = "/ppstrongs/selectMessageByDeviceUUID.action";
        final String url = FenrofenSmartSdk.apiServer + api;

        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", String.valueOf(deviceUUID));

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);

        HttpRequestCallback mCallback = new HttpRequestCallback() {
            @Override
            public void callback(ResponseData responseData, int id) {
                Logger.i("tag","--->getAlarmMessagesForDev:"+responseData.getResult());
                if (responseData.getResultCode() == 1001) {
                    // The device record is built from the same response as the alarm list, so one
                    // call yields both. Defaults fill every field the server leaves out, for
                    // example devTypeID 2, protocolVersion 1 and hostKey "admin".
                    CameraInfo mCameraInfo = new CameraInfo();
                    mCameraInfo.setIotType(responseData.getJsonResult().optInt("iotType", -1));
                    mCameraInfo.setCloudType(responseData.getJsonResult().optInt("cloudType", -1));
                    mCameraInfo.setAwsThingName(responseData.getJsonResult().optString("awsThingName", ""));
                    mCameraInfo.setAwsCloudCompat(responseData.getJsonResult().optInt("awsCloudCompat", -1));

                    // Keys are case-sensitive. "cloudStatus" here is read as a string into the
                    // binding flag, while the lowercase "cloudstatus" further down is read as an
                    // int. These are two separate response fields, so neither key should be
                    // renamed to match the other.
                    mCameraInfo.setBindingTy(responseData.getJsonResult().optString("cloudStatus", "N"));
                    mCameraInfo.setHostKey(responseData.getJsonResult().optString("hostKey", "admin"));
                    mCameraInfo.setNvrPort(responseData.getJsonResult().optInt("nvrPort", -1));
                    mCameraInfo.setDeviceUUID(responseData.getJsonResult().optString("uuid", ""));
                    mCameraInfo.setNvrUUID(responseData.getJsonResult().optString("nvrUUID", ""));
                    mCameraInfo.setNvrKey(responseData.getJsonResult().optString("nvrKey", ""));
                    mCameraInfo.setAsFriend(responseData.getJsonResult().optBoolean("asFriend", false));
                    mCameraInfo.setSnNum(responseData.getJsonResult().optString("snNum", ""));//sn
                    mCameraInfo.setDeviceIcon(responseData.getJsonResult().optString("deviceTypeName", ""));//deviceTypeName
                    mCameraInfo.setDevTypeID(responseData.getJsonResult().optInt("devTypeID", 2));
                    mCameraInfo.setUpdatePersion(responseData.getJsonResult().optString("updatePersion", "N"));
                    mCameraInfo.setRelayLicenseID(responseData.getJsonResult().optString("relayLicenseID", ""));

                    mCameraInfo.setProtocolVersion(responseData.getJsonResult().optInt("protocolVersion", 1));
                    mCameraInfo.setCloudStatus(responseData.getJsonResult().optInt("cloudstatus", 0));
                    mCameraInfo.setHostKey1(responseData.getJsonResult().optString("hostKey1", ""));
                    // The device ID comes from the argument, not the response, so it always
                    // matches the ID that was queried.
                    mCameraInfo.setDeviceID(String.valueOf(deviceUUID)); //设备ID
                    mCameraInfo.setDeviceVersionID(responseData.getJsonResult().optString("deviceVersionID", ""));
                    mCameraInfo.setInitstring(responseData.getJsonResult().optString("p2pInit", "")); //p2pInit
                    mCameraInfo.setDeviceP2P(responseData.getJsonResult().optString("deviceP2P", "")); //deviceP2P
                    // The comparison is exact and case-sensitive. Only "ppcs" selects factory 9.
                    // Every other value, including the empty default when deviceP2P is absent,
                    // selects 3.
                    if(mCameraInfo.getDeviceP2P().equals("ppcs")){
                        mCameraInfo.setFactory(9);
                    }else{
                        mCameraInfo.setFactory(3);
                    }
                    mCameraInfo.setUserID(Long.valueOf(responseData.getJsonResult().optString("userID", "")));
                    mCameraInfo.setUserAccount(responseData.getJsonResult().optString("userAccount", ""));
                    mCameraInfo.setRegion(responseData.getJsonResult().optString("region", ""));
                    mCameraInfo.setTp(responseData.getJsonResult().optString("tp", ""));
                    mCameraInfo.setAlarmImgOSSState(responseData.getJsonResult().optInt("state", 0));
                    // Only an alarmMsgState of exactly 1 marks frequent alarms. A 0, any other
                    // value, or a missing field gives false.
                    mCameraInfo.setFrequentAlarm(responseData.getJsonResult().optInt("alarmMsgState", 0)==1);

                    //设备功能下发
                    JsonUtil.getCameraCapability(mCameraInfo,responseData.getJsonResult());

                    // The alarm entries are parsed together with the response's own uuid (empty if
                    // absent), not with the numeric deviceUUID argument.
                    ArrayList<DeviceAlarmMessage> alarmMessageInfos = JsonUtil.getAlarmMessageInfos(
                            responseData.getJsonResult().optBaseJSONArray("alertMsg"),
                            responseData.getJsonResult().optString("uuid",""));
                    int deviceStatus = responseData.getJsonResult().optInt("deviceStatus", 0);
                    callback.onSuccess(alarmMessageInfos,mCameraInfo);
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        };
        mPostRequest.execute(new StringCallback(mCallback));
    }

    /**
     * 标记设备告警消息为已读
     *
     * @param deviceUUID
     * @param callback
     */
    void markDevicesAlarmMessage(long deviceUUID, final IResultCallback callback, Object obj) {

        String api = "/ppstrongs/markAlarmMsg.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", String.valueOf(deviceUUID));

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);

        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {

                if (responseData.getResultCode() == 1001) {
                    callback.onSuccess();
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 远程唤醒接口
     */
    void remoteWakeUp(String deviceId, final IResultCallback callback, Object obj) {
        String api = "/ppstrongs/remoteWake.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        // String.valueOf on a String argument resolves to valueOf(Object), so a null deviceId is
        // sent as the text "null" rather than left out.
        mParams.put("deviceID", String.valueOf(deviceId));
        Logger.i(TAG, "--->remoteWakeUp--deviceId: " + deviceId + "--" + url);
        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);

        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {

                if (responseData.getResultCode() == 1001) {
                    callback.onSuccess();
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 设备固件版本查询接口-新接口
     *
     */
    void checkNewFirmwareForDev(String devVersion,String licenseID,
                                String tp, final ICheckNewFirmwareForDevCallback callback, Object obj) {
        String api = "/v3/app/device/upgrade/version/get";
        String url = FenrofenSmartSdk.apiServer + api;

        RequestParams mParams = new RequestParams(5);
        mParams.put("licenseID", licenseID);//licenseID
        mParams.put("tp", tp);
        mParams.put("versionID", devVersion);
        Logger.i(TAG, "--->getDeviceVersion: " +licenseID+"--"+tp+"---" +devVersion);
        GetRequest mPostRequest =
                (GetRequest) ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getSignatureParams())
                        .tag(obj);
        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {
                Logger.i(TAG, "--->getDeviceVersion: " +responseData.getResultCode()+"--"+responseData.getResult());
                if (responseData.getResultCode() == 1001) {
                    // The new endpoint nests every upgrade field inside a "result" object, unlike
                    // the old endpoint, which reads them from the top level.
                    BaseJSONObject json = responseData.getJsonResult().optBaseJSONObject("result");
                    String upgradeMode = json.optString("isForceUpdate", "N");
                    int mUpgradeStatus = json.optInt("isUpgrade", 0);
                    String newVersion = json.optString("versionID", "");
                    String upgradeDescription = json.optString("desc", "");
                    String upgradeUrl = json.optString("url", "");
                    String appProtocolVer = json.optString("appProtocolVer", "");

                    // A missing 4G upgrade address or version is reported as an empty string, not
                    // null.
                    String type4GUrl = json.optString("fourGModeUrl", "");//4G 升级地址
                    String type4GVersion = json.optString("fourGModeVersion", "");//4G 升级版本

                    DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
                    // Only the exact string "Y" forces the upgrade. "N", lowercase "y" or a
                    // missing field all give false.
                    deviceUpgradeInfo.setForceUpgrade("Y".equals(upgradeMode));
                    deviceUpgradeInfo.setUpgradeStatus(mUpgradeStatus);
                    deviceUpgradeInfo.setNewVersion(newVersion);
                    deviceUpgradeInfo.setUpgradeDescription(upgradeDescription);
                    deviceUpgradeInfo.setUpgradeUrl(upgradeUrl);
                    deviceUpgradeInfo.setAppProtocolVer(appProtocolVer);
                    deviceUpgradeInfo.setFourGModeUrl(type4GUrl);
                    deviceUpgradeInfo.setFourGModeVersion(type4GVersion);

                    callback.onSuccess(deviceUpgradeInfo);
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 设备固件版本查询接口
     *
     */
    void checkNewFirmwareForDevOld(String devVersion,String licenseID, String tp, final ICheckNewFirmwareForDevCallback callback, Object obj) {
        String api = "/ppstrongs/selectDeviceVersion.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("devVersion", devVersion);
        mParams.put("licenseID", licenseID);
        mParams.put("tp", tp);

        Logger.i("tag","--->checkNewFirmwareForDevOld:"+mParams.getParams().toString());
        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);
        mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(final ResponseData responseData, final int id) {
                Logger.i("tag","--->checkNewFirmwareForDevOld:"+responseData.getResultCode()+"--"+responseData.getResult());
                if (responseData.getResultCode() == 1001) {
                    // The legacy response uses different field names: updatePersion for the force
                    // flag, devVersionID, versionDesc and devUrl. They are read from the top
                    // level, and appProtocolVer and the 4G fields are never set on this path.
                    String upgradeMode = responseData.getJsonResult().optString("updatePersion", "N");
                    int mUpgradeStatus = responseData.getJsonResult().optInt("isUpgrade", 0);
                    String newVersion = responseData.getJsonResult().optString("devVersionID", "");
                    String upgradeDescription = responseData.getJsonResult().optString("versionDesc", "");
                    String upgradeUrl = responseData.getJsonResult().optString("devUrl", "");
                    DeviceUpgradeInfo deviceUpgradeInfo = new DeviceUpgradeInfo();
                    deviceUpgradeInfo.setForceUpgrade("Y".equals(upgradeMode));
                    deviceUpgradeInfo.setUpgradeStatus(mUpgradeStatus);
                    deviceUpgradeInfo.setNewVersion(newVersion);
                    deviceUpgradeInfo.setUpgradeDescription(upgradeDescription);
                    deviceUpgradeInfo.setUpgradeUrl(upgradeUrl);

                    callback.onSuccess(deviceUpgradeInfo);
                } else {
                    callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                }
            }
        }));
    }

    /**
     * 删除设备或删除NVR
     */
    void deleteDevice(String deviceID, int type, final IResultCallback callback, Object obj) {

        String api = null;
        RequestParams mParams = new RequestParams();
        // Only type 1 takes the NVR path. Every other value, including 0 and negatives, deletes a
        // plain device. api is assigned inside each branch because the header must be computed
        // from the path actually called.
        if (type == 1) { //nvr

            api = "/ppstrongs/deleteNVR.action";
            mParams.put("nvrID", String.valueOf(deviceID));
            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .id(1).tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(final ResponseData responseData, final int id) {
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));


        } else {  //device
            api = "/ppstrongs/deleteDeviceByUUIDAndUserID.action";
            mParams.put("deviceID", String.valueOf(deviceID));

            Logger.i("tag","--->deleteDevice:"+deviceID);

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .id(1).tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(final ResponseData responseData, final int id) {
                    Logger.i("tag","--->deleteDevice:"+responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));
        }
    }

    /**
     * 修改设备或修改NVR名称
     *
     * @param devID:设备id
     * @param type:设备类型
     * @param name
     */
    void renameDevice(String devID, int type, String name, final IResultCallback callback, Object obj) {
        String api = null;
        RequestParams mParams = new RequestParams();
        // Only type 1 renames an NVR. On the device path the same type value is forwarded as
        // deviceTypeID, so that branch never sends 1.
        if (type == 1) { //nvr
            api = "/ppstrongs/postNVRName.action";
            mParams.put("nvrName", name);
            mParams.put("nvrID", devID);

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .tag(obj);
            mPostRequest.execute(new StringCallback(
                    (responseData, id) -> {
                        if (responseData.getResultCode() == 1001) {
                            callback.onSuccess();
                        } else {
                            callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                        }
                    }));
        } else {//device
            api = "/ppstrongs/updateDeviceNameByDeviceID.action";
            mParams.put("deviceName", name);
            mParams.put("deviceID", String.valueOf(devID));
            // The numeric type goes to the server as text.
            mParams.put("deviceTypeID", String.valueOf(type));

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {

                @Override
                public void callback(final ResponseData responseData, final int id) {
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));
        }
    }

    /**
     * 关闭设备告警推送
     */
    void closeDeviceAlarmPush(String devId, int closePush, final IPushStatusCallback callback, Object obj) {
        String api = "/ppstrongs/pushCtrl.action";
        String url = FenrofenSmartSdk.apiServer + api;
        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", devId);
        // closePush is forwarded as its decimal text, unchanged.
        mParams.put("closePush", String.valueOf(closePush));

        Logger.i("tag","--->closeDeviceAlarmPush--start:"+FenrofenSmartSdk.apiServer+"/v1/app/home/room/remove; deviceId-"+devId+"; status-"+closePush);

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .tag(obj);
        mPostRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i("tag","--->closeDeviceAlarmPush"+responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        // The status passed to onSuccess is the closePush value echoed by the
                        // server, or 0 if the field is absent. It is not the value that was
                        // requested.
                        callback.onSuccess(responseData.getJsonResult().optInt("closePush", 0));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }



    /**
     * 解绑NVR
     *
     * @param nvrId
     * @param deviceIDs
     */
    void unbindDevice(int nvrId, List<String> deviceIDs, final IResultCallback callback, Object obj) {
        String api = "/ppstrongs/postUnbindingNVR.action";
        RequestParams mParams = new RequestParams();

        // The IDs are joined with "-", so ["12", "34", "56"] is sent as "12-34-56" and ["12"] as
        // "12". A null or empty list sends an empty deviceIDList rather than leaving the field
        // out.
        String deviceIdList = "";
        if (deviceIDs != null && deviceIDs.size() > 0) {
            boolean isFirst = true;
            for (int i = 0; i < deviceIDs.size(); i++) {
                if (isFirst) {
                    deviceIdList += deviceIDs.get(i);
                    isFirst = false;
                } else {
                    deviceIdList = deviceIdList + "-" + deviceIDs.get(i);
                }
            }
        }
        // The NVR ID is sent as its decimal text, next to the joined device list.
        mParams.put("deviceIDList", deviceIdList);
        mParams.put("nvrID", String.valueOf(nvrId));

        PostRequest mPostRequest =
                (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                        .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                        .id(1).tag(obj);
        mPostRequest.execute(new StringCallback((responseData, id) -> {
            if (responseData.getResultCode() == 1001) {
                callback.onSuccess();
            } else {
                callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
            }
        }));
    }

    /**
     * 根据设备ID-查询设备分享列表
     *
     * @param type
     * @param id
     */
    void queryFriendListForDevice(int type, String id, final IQueryFriendListForDeviceCallback callback, Object obj) {
        RequestParams mParams = new RequestParams();
        String api = "";
        // Only type 1 queries an NVR's share list. Any other type treats id as a device ID.
        if (type == 1) {
            api = "/ppstrongs/getNvrShareList.action";
            mParams.put("nvrID", id);

            PostRequest mPostRequest = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                    .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                    .tag(obj);

            mPostRequest.execute(new StringCallback(new HttpRequestCallback() {
                @Override
                public void callback(final ResponseData responseData, final int id) {

                    if (responseData.getResultCode() == 1001) {
                        // NVR share lists come under "nvrShareList" and are parsed with
                        // getNvrFriendInfos. Device share lists come under "deviceShare" and use
                        // getShareFriendInfos, so the key and the parser must change together.
                        ArrayList<ShareFriendInfo> shareFriendInfos = JsonUtil.getNvrFriendInfos(responseData.getJsonResult().optBaseJSONArray("nvrShareList"));
                        callback.onSuccess(shareFriendInfos);
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }
            }));
        } else {

            api = "/ppstrongs/getDeviceShareInfo.action";
            mParams.put("deviceID", id);

            PostRequest mPostRequest =
                    (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + api)
                            .headers(SdkUtils.getOKHttpHeader(api))).params(mParams.getParams())
                            .id(0).tag(obj)
                            .tag(obj);
            mPostRequest.execute(new StringCallback(
                    (responseData, requestId) -> {
                        if (responseData.getResultCode() == 1001) {
                            ArrayList<ShareFriendInfo> shareFriendInfos = JsonUtil.getShareFriendInfos(responseData.getJsonResult().optBaseJSONArray("deviceShare"));
                            callback.onSuccess(shareFriendInfos);
                        } else {
                            callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                        }
                    }));
        }
    }


    /**
     * 获取留言列表
     */
    void getVoiceMailList(String deviceID, Object obj, final IGetVoiceMailListCallback callback) {

        RequestParams mParams = new RequestParams(2);
        mParams.put("deviceID", deviceID); //设备ID
        String api = "/pps/device/bell/voice/list";
        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->getLeaveMessageList: " + url);
        // These voice-mail calls sign their headers with getOKHttpHeaderParams and the user token
        // rather than with getOKHttpHeader(api), so they do not depend on the path string.
        PostRequest mRequest = (PostRequest) ((PostRequest) OkGo.post(url).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(mParams.getParams())
                .tag(obj);
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->getLeaveMessageList: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getVoiceMailList(responseData.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * Lists the voice mails of one device and returns the raw result as a JSON string through an
     * IStringResultCallback.
     */
    void getVoicePetMailList(String deviceID, Object obj, IStringResultCallback callback) {

        RequestParams mParams = new RequestParams(5);
        mParams.put("deviceID", deviceID); //设备ID
        String api = "/v2/app/voice/mail/list";
        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->getVoicePetMailList: " + url+"---"+deviceID);
        // The signed parameters go in the query string of this GET.
        GetRequest mRequest = (GetRequest) ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(mParams.getSignatureParams())
                .tag(obj);
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->getVoicePetMailList: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                       // The "result" object is passed back unparsed, as its JSON text, and the
                       // caller decodes it.
                       callback.onSuccess(responseData.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 上传录制的语音文件
     *
     * @param deviceID
     * @param voiceDate
     * @param files
     * @param callback
     * @param obj
     */
    void uploadAudioWord(String deviceID, String voiceDate, List<File> files, IUploadAudioCallback callback, Object obj) {
        String api = "/ppstrongs/postDoorBellVoice.action";

        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", deviceID);
        mParams.put("voiceDate", voiceDate);

        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->uploadAudioWord: " + url);
        // The audio files go in a multipart body under the form field "bellVoice", alongside
        // deviceID and voiceDate. The list is attached as given.
        PostRequest mRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url)
                .id(1)
                .tag(obj))
                .headers(SdkUtils.getOKHttpHeader(api)))
                .addFileParams("bellVoice", files))
                .params(mParams.getParams());
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->uploadAudioWord: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        // Success delivers only the uploaded file's voiceUrl from the response.
                        callback.onSuccess(responseData.getJsonResult().getString("voiceUrl"));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 上传留言的语音文件-新接口
     *
     * @param deviceID
     * @param voiceDate
     * @param files
     * @param callback
     * @param obj
     */
    void uploadVoiceMail(String deviceID, String voiceDate, List<File> files,
                                    IUploadVoiceMailCallback callback, Object obj) {
        String api = "/pps/device/bell/voice/put";

        RequestParams mParams = new RequestParams();
        mParams.put("deviceID", deviceID);
        mParams.put("voiceDate", voiceDate);

        String url = FenrofenSmartSdk.apiServer + api;
        Logger.i(TAG, "--->uploadVoiceMail: " + url);
        // This uses the same "bellVoice" form field as uploadAudioWord, but a different path. The
        // response's "result" object is parsed into a voice mail instead of a URL being returned.
        PostRequest mRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(url)
                .id(1)
                .tag(obj))
                .headers(SdkUtils.getOKHttpHeader(api)))
                .addFileParams("bellVoice", files))
                .params(mParams.getParams());
        mRequest.execute(new StringCallback(
                (responseData, id) -> {
                    Logger.i(TAG, "--->uploadVoiceMail: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getVoiceMail(responseData.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    // -----------------------发送语音信箱消息-----------------------------------
    void uploadPetVoiceMail(String deviceId, String fileName, List<File> fileList, IStringResultCallback callback, Object tag) {
        String path = "/v2/app/voice/mail/put";

        // This request is built with RequestParams(5) and sent through getSignatureParams, unlike
        // the plain getParams used by most calls here. Keep the constructor and the getter paired
        // the same way when editing.
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceId);
        // fileName travels as its own field beside the files in voiceMailFile. Nothing here
        // derives it from fileList.
        requestParams.put("voiceMailData", fileName);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->uploadPetVoiceMail: " + url);
        OkGo.<String>post(url)
                .id(1)
                .tag(tag)
                .headers(SdkUtils.getOKHttpHeader(path))
                .addFileParams("voiceMailFile", fileList)
                .params(requestParams.getSignatureParams())
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->uploadPetVoiceMail: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // On success the caller receives only the "result" object, serialized as a
                        // JSON string, not the whole response.
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------删除门铃录音消息-----------------------------------
    void deleteAudioWord(String deviceId, IResultCallback callback, Object tag) {
        String path = "/ppstrongs/delDoorBellVoice.action";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->deleteAudioWord: " + url);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .tag(tag)
                .id(0)
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->deleteAudioWord: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------删除门铃消息-----------------------------------
    void deleteVoiceMail(String deviceId, String msgId, IResultCallback callback, Object tag) {
        String path = "/pps/device/bell/voice/remove";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("voiceId", msgId);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->deleteVoiceMail: " + url);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .tag(tag)
                .id(0)
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->deleteVoiceMail: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------删除宠物信箱-----------------------------------
    void deletePetVoiceMail(String hubid, String petVoiceId, IResultCallback callback, Object tag) {
        String path = "/v2/app/voice/mail/remove";

        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", hubid);
        requestParams.put("voiceMaiID", petVoiceId);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i(TAG, "--->deletePetVoiceMail: " + url);
        // This delete goes out as GET with signed params, while the other deletes here use POST
        // with plain params.
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i(TAG, "--->deletePetVoiceMail: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取本地报警消息的时间点-----------------------------------
    void getDeviceAlarmMessageTimeForDate(String deviceId, String dayTime, int channel, IDeviceAlarmMessageTimeCallback callback, Object tag) {
        // Same endpoint as getCloudAlarmMessageTimeForDate. This variant sends the optional
        // channel and no sid.
        String path = "/ppstrongs/getAlertDatePoint.action";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("alertDate", dayTime);
        // A channel of 0 or less leaves the parameter out entirely rather than sending "0".
        if (channel > 0) {
            requestParams.put("channel", String.valueOf(channel));
        }

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getAlarmEvent:" + deviceId + "--" + dayTime);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .tag(tag)
                .execute(new StringCallback((data, id) -> {

                    Logger.i("tag", "--->getAlarmEvent:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        ArrayList<VideoTimeRecord> aLongs = JsonUtil.getAlarmEventList(data.getJsonResult());
                        callback.onSuccess(aLongs);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取云有视频的天数-----------------------------------
    void getCloudHaveVideoDaysInMonth(int cloudType, String deviceId, int year, int month, String deviceBusiness, Object tag, ICloudHaveVideoDaysCallback callback) {
        // Type 1 queries only the Ali endpoint, 2 only the AWS endpoint, and 3 both. Any other
        // value sends nothing and never calls the callback.
        if (cloudType == 1) {
            getCloudHaveVideoDaysInMonthAli(1, null, deviceId, year, month, deviceBusiness, tag, callback);
        } else if (cloudType == 2) {
            getCloudHaveVideoDaysInMonthAWS(2, null, deviceId, year, month, deviceBusiness, tag, callback);
        } else if (cloudType == 3) {
            // 先查AWS，再合并阿里的结果
            getCloudHaveVideoDaysInMonthAWS(3, null, deviceId, year, month, deviceBusiness, tag, callback);
        }
    }

    /**
     * dayList carries days already found by an earlier query. They are appended after the days
     * decoded here, with no de-duplication, so a day present in both sources appears twice in the
     * list.
     */
    void getCloudHaveVideoDaysInMonthAli(int cloudType, ArrayList<Integer> dayList, String deviceId, int year, int month, String deviceBusiness, Object tag, ICloudHaveVideoDaysCallback callback) {
        String path = "/ppstrongs/cloudstorage/video/day";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        // Month is sent as year and two-digit month, so 2023 and 5 give "2023/05".
        requestParams.put("month", String.format(Locale.CHINA, "%d/%02d", year, month));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAli--deviceID: " + deviceId + "; month: " + String.format(Locale.CHINA, "%d/%02d", year, month));
        OkGo.<String>post(url)
                .params(requestParams.getParams())
                .headers(SdkUtils.getOKHttpHeader(path))
                .tag(tag)
                .execute(new StringCallback((data, id) -> {

                    Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAli: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        String responseMonth = data.getJsonResult().optString("month", "");

                        String v = data.getJsonResult().optBaseJSONObject("vedioDays").optString("v");
                        // The decoded string holds one character per bit. Each character must be a
                        // single decimal digit, because Integer.parseInt throws on anything else.
                        // Only a character equal to 1 marks a day.
                        String src = CloudPlaybackUtil.getFromBASE64(v);
                        ArrayList<Integer> alis = new ArrayList<>();
                        // 每个字节内按位倒序排列的日期
                        int p[] = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8,
                                23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
                        if (src != null && src.length() > 0) {
                            for (int i = 0; i < src.length(); i++) {
                                String onechar = src.substring(i, i + 1);
                                if (Integer.parseInt(onechar) == 1) {
                                    // Bits are stored highest-first within each group of eight, so
                                    // p maps a character's position to a day: a '1' at position 0
                                    // gives 7, at 7 gives 0, at 8 gives 15 and at 31 gives 24.
                                    // Characters past position 31 are ignored.
                                    if (i < 32) alis.add(p[i]);
                                }
                            }
                        }
                        if (dayList != null) alis.addAll(dayList);
                        // For type 3 this month string comes from the Ali response, which is the
                        // second of the two calls.
                        callback.onSuccess(responseMonth, alis);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudHaveVideoDaysInMonthAWS(int cloudType, ArrayList<Integer> dayList, String deviceId, int year, int month, String deviceBusiness, Object tag, ICloudHaveVideoDaysCallback callback) {
        String path = "/pps/v2/cloudstorage/video/day";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("month", String.format(Locale.CHINA, "%d/%02d", year, month));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAWS--deviceID: " + deviceId + "; month: " + String.format(Locale.CHINA, "%d/%02d", year, month));
        OkGo.<String>post(url)
                .params(requestParams.getParams())
                .headers(SdkUtils.getOKHttpHeader(path))
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudHaveVideoDaysInMonthAWS: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        String responseMonth = data.getJsonResult().optString("month", "");

                        String v = data.getJsonResult().optBaseJSONObject("vedioDays").optString("v");
                        String src = CloudPlaybackUtil.getFromBASE64(v);
                        ArrayList<Integer> alis = new ArrayList<>();
                        // 每个字节内按位倒序排列的日期
                        int p[] = {7, 6, 5, 4, 3, 2, 1, 0, 15, 14, 13, 12, 11, 10, 9, 8,
                                23, 22, 21, 20, 19, 18, 17, 16, 31, 30, 29, 28, 27, 26, 25, 24};
                        if (src != null && src.length() > 0) {
                            for (int i = 0; i < src.length(); i++) {
                                String onechar = src.substring(i, i + 1);
                                if (Integer.parseInt(onechar) == 1) {
                                    if (i < 32) alis.add(p[i]);
                                }
                            }
                        }

                        // For type 3 the AWS days are not reported here. They are handed to the
                        // Ali query, so the callback fires only once, after Ali answers. An Ali
                        // error then goes to onError and the AWS days are dropped.
                        if (cloudType == 3) {
                            getCloudHaveVideoDaysInMonthAli(3, alis, deviceId, year, month, deviceBusiness, tag, callback);
                        } else {
                            if (dayList != null) alis.addAll(dayList);
                            callback.onSuccess(responseMonth, alis);
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取云视频播放的时间记录-----------------------------------
    void getCloudVideoTimeRecordInDay(int cloudType, String deviceId, int year, int month, int day, String deviceBusiness, Object tag, ICloudVideoTimeRecordCallback callback) {

        // Same dispatch as the day lookup: 1 is Ali, 2 is AWS, and 3 is AWS first with a possible
        // follow-up. Other values do nothing and never answer.
        if (cloudType == 1) {
            getCloudVideoTimeRecordInDayAli(1, null, deviceId, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 2) {
            getCloudVideoTimeRecordInDayAWS(2, null, deviceId, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 3) {
            getCloudVideoTimeRecordInDayAWS(3, null, deviceId, year, month, day, deviceBusiness, tag, callback);
        }
    }

    void getCloudVideoTimeRecordInDayAli(int cloudType, ArrayList<VideoTimeRecord> dayList, String deviceId, int year, int month, int day, String deviceBusiness, Object tag, ICloudVideoTimeRecordCallback callback) {

        String path = "/ppstrongs/cloudstorage/video/min";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        // The day is zero-padded, so 2023, 5, 7 give "2023/05/07".
        requestParams.put("day", String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoTimeRecordInDayAli--deviceID: " + deviceId + "; day: " + String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(2)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoTimeRecordInDayAli: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
                        // One thread runs the one task; the pool is shut down once the task is handed
                        // in, so the thread ends after it.
                        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue);
                        new GetVideoCloudDataTask(data.getJsonResult(), new GetVideoCloudDataTask.OnVideoCloudListener() {
                            @Override
                            public void onSuccess(String yearMonthDay, ArrayList<VideoTimeRecord> list) {
                                if (dayList != null) list.addAll(dayList);
                                callback.onSuccess(yearMonthDay, list);
                            }

                            @Override
                            public void onError(String error) {
                                // Any parsing failure surfaces as code 0 with a null message,
                                // whatever the error string said.
                                callback.onError(0, null);
                            }
                        }).executeOnExecutor(executor);
                        executor.shutdown();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudVideoTimeRecordInDayAWS(int cloudType, ArrayList<VideoTimeRecord> dayList, String deviceId, int year, int month, int day, String deviceBusiness, Object tag, ICloudVideoTimeRecordCallback callback) {

        String path = "/pps/v2/cloudstorage/video/min";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("day", String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoTimeRecordInDayAWS--deviceID: " + deviceId + "; day: " + String.format(Locale.CHINA, "%04d/%02d/%02d", year, month, day));
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(2)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoTimeRecordInDayAWS: " + data.getResult());
                    if (data.getResultCode() == 1001) {

                        LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
                        // One thread runs the one task; the pool is shut down once the task is handed
                        // in, so the thread ends after it.
                        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, taskQueue);
                        new GetVideoCloudDataTask(data.getJsonResult(), new GetVideoCloudDataTask.OnVideoCloudListener() {
                            @Override
                            public void onSuccess(String yearMonthDay, ArrayList<VideoTimeRecord> list) {
                                // Type 3 reports here only when AWS returned at least one record.
                                // A null or empty list leads to a further query instead of an
                                // empty success.
                                if (cloudType == 3) { //无录像文件时继续查找
                                    if (list == null || list.size() == 0) {
                                        getCloudVideoTimeRecordInDayAWS(2, dayList, deviceId, year, month, day, deviceBusiness, tag, callback);
                                    } else {
                                        // dayList is null when the chain starts from
                                        // getCloudVideoTimeRecordInDay, so nothing is merged
                                        // unless earlier records were passed in.
                                        if (dayList != null) list.addAll(dayList);
                                        callback.onSuccess(yearMonthDay, list);
                                    }
                                } else {
                                    if (dayList != null) list.addAll(dayList);
                                    callback.onSuccess(yearMonthDay, list);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // Parsing failures reach the caller as code 0 and a null message;
                                // the listener's error text is not passed on.
                                callback.onError(0, null);
                            }
                        }).executeOnExecutor(executor);
                        executor.shutdown();

                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // ------------------取消请求--------------
    void cancelRequest(Object tag) {
        // Every follow-up request in a type 3 chain reuses the caller's tag, so one cancel covers
        // whichever step is in flight.
        OkGo.getInstance().cancelTag(tag);
    }

    // -----------------------根据时间记录获取云视频资源-----------------------------------
    void getCloudVideo(int cloudType, String deviceId, int index, int year, int month, int day, String deviceBusiness, Object tag, ICloudGetVideoCallback callback) {
        // Same 1/2/3 dispatch. For 3, the Ali endpoint is asked only when AWS returns no video
        // info.
        if (cloudType == 1) {
            getCloudVideoAli(1, deviceId, index, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 2) {
            getCloudVideoAWS(2, deviceId, index, year, month, day, deviceBusiness, tag, callback);
        } else if (cloudType == 3) {
            getCloudVideoAWS(3, deviceId, index, year, month, day, deviceBusiness, tag, callback);
        }
    }

    void getCloudVideoAli(int cloudType, String deviceId, int index, int year, int month, int day, String deviceBusiness, Object tag, ICloudGetVideoCallback callback) {
        // index selects the entry in CloudPlaybackUtil's shared record list whose start and end
        // times bound this request. It must be a valid position in that list, and the same index
        // is also sent to the server.
        VideoTimeRecord record = CloudPlaybackUtil.getVideoTimeRecord().get(index);

        String path = "/ppstrongs/cloudstorage/video/list";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("index", String.valueOf(index));
        requestParams.put("sid", deviceBusiness);
        // Both times combine the requested date with the record's clock fields. For example, 2023,
        // 5, 7 with 9:05:03 becomes "2023/05/07/09/05/03".
        requestParams.put("endTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.EndHour, record.EndMinute, record.EndSecond));
        requestParams.put("startTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.StartHour, record.StartMinute, record.StartSecond));

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoAli--deviceID: " + deviceId + "; index: " + index + "; time: " + year + month + day);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(3)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoAli: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optString("vedioInfo"), data.getJsonResult().getString("startTime")
                                , data.getJsonResult().optString("endTime"));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudVideoAWS(int cloudType, String deviceId, int index, int year, int month, int day, String deviceBusiness, Object tag, ICloudGetVideoCallback callback) {
        VideoTimeRecord record = CloudPlaybackUtil.getVideoTimeRecord().get(index);
        String path = "/pps/v2/cloudstorage/video/detail";
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("index", String.valueOf(index));
        requestParams.put("sid", deviceBusiness);
        requestParams.put("endTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.EndHour, record.EndMinute, record.EndSecond));
        requestParams.put("startTime", String.format(Locale.CHINA, "%04d/%02d/%02d/%02d/%02d/%02d", year, month, day, record.StartHour, record.StartMinute, record.StartSecond));

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudVideoAWS--deviceID: " + deviceId + "; index: " + index + "; time: " + year + month + day);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(3)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudVideoAWS: " + data.getResult());
                    if (data.getResultCode() == 1001) {

                        String videoInfo = data.getJsonResult().optString("vedioInfo");
                        String StartTime = data.getJsonResult().getString("startTime");
                        String endTime = data.getJsonResult().optString("endTime");
                        // Under type 3 an empty vedioInfo falls back to the Ali endpoint with the
                        // same record. Under type 2 the empty value is passed to onSuccess
                        // unchanged, so callers must handle it.
                        if (videoInfo == null || TextUtils.isEmpty(videoInfo)) {
                            if (cloudType == 3) {
                                getCloudVideoAli(3, deviceId, index, year, month, day, deviceBusiness, tag, callback);
                            } else {
                                callback.onSuccess(videoInfo, StartTime, endTime);
                            }
                        } else {
                            callback.onSuccess(videoInfo, StartTime, endTime);
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------获取云端数据报警消息的时间点-----------------------------------
    void getCloudAlarmMessageTimeForDate(String deviceId, String dayTime, String deviceBusiness, ICloudAlarmMessageTimeCallback callback, Object tag) {
        // Same endpoint as the device alarm lookup. It differs only by sending sid instead of
        // channel.
        String path = "/ppstrongs/getAlertDatePoint.action";

        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceID", deviceId);
        requestParams.put("alertDate", dayTime);
        requestParams.put("sid", deviceBusiness);

        String url = FenrofenSmartSdk.apiServer + path;
        Logger.i("tag", "--->getCloudAlarmMessageTimeForDate--deviceID: " + deviceId + "; dayTime: " + dayTime);
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(requestParams.getParams())
                .id(4)
                .tag(tag)
                .execute(new StringCallback((data, id) -> {
                    Logger.i("tag", "--->getCloudAlarmMessageTimeForDate: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        ArrayList<VideoTimeRecord> aLongs = JsonUtil.getAlarmEventList(data.getJsonResult());
                        callback.onSuccess(aLongs);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    // -----------------------下载文件-----------------------------------
    void downloadFile(String url, String path, String fileName, IDownloadFileCallback callback, Object tag) {

        // No other query parameters are added, so anything the server needs must already be in
        // url.
        RequestParams params = new RequestParams(5);
        OkGo.<File>get(url)
                .tag(tag)
                .params(params.getSignatureParams())
                .execute(new FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(File file, Call call, Response response, int id) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        // The super call keeps FileCallback's own progress handling before the
                        // caller is notified.
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        callback.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        super.onError(call, response, e, id);
                        // With no HTTP response at all the caller gets code 0 and an empty
                        // message. Otherwise it gets the HTTP status code and reason phrase, not a
                        // server result code like 1001.
                        if (response == null) {
                            callback.onError(0, "");
                        } else {
                            callback.onError(response.code(), response.message());
                        }
                    }
                });
    }

    /**
     * 下载签名文件
     */
    void downloadSignatureFile(String downloadUrl, String targetDir, String targetFileName, final IDownloadFileCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        GetRequest request = OkGo.get(downloadUrl);
        request.tag(tag).params(params.getSignatureParams())
                .execute(new FileCallback(targetDir, targetFileName) {

                    @Override
                    public void onSuccess(File file, Call call, Response response, int id) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        callback.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        super.onError(call, response, e, id);
                        if (response == null) {
                            callback.onError(0, "");
                            return;
                        }
                        callback.onError(response.code(), response.message());
                    }
                });
    }

    void getBindDeviceList(String nvrDeviceID, final IGetBindDeviceList listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("nvrID", nvrDeviceID);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/getNVRDeviceList.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getNVRDeviceList.action")).params(params.getParams())
                .id(0).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(JsonUtil.getNvrCameraInfos(responseData.getJsonResult().optBaseJSONArray("bindingDevList")),
                                JsonUtil.getNvrCameraInfos(responseData.getJsonResult().optBaseJSONArray("unbindingDevList")));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 绑定设备
     */
    void bindDevice(String nvrDeviceID, String deviceIDList, final IBindDeviceCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("nvrID", nvrDeviceID);
        params.put("deviceID", deviceIDList);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/postUnbindingNVR.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/postUnbindingNVR.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getJsonResult().optString("deviceID", ""));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 解绑设备
     */
    void unBindDevice(String nvrDeviceID, List<String> deviceIDList, final IRemoveBindDeviceCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        String listDevice = "";
        if (deviceIDList != null) {
            boolean isFirst = true;
            for (int i = 0; i < deviceIDList.size(); i++) {
                if (isFirst) {
                    listDevice += deviceIDList.get(i);
                    isFirst = false;
                } else {
                    listDevice += "-" + deviceIDList.get(i);
                }
            }
        }
        params.put("deviceIDList", listDevice);
        params.put("nvrID", nvrDeviceID);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/postUnbindingNVR.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/postUnbindingNVR.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getJsonResult().optString("deviceIDList").split("-"));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取音乐列表
     */
    void getMusicList(final IGetMusicListCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/musicPlayList");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/musicPlayList"))
                .id(0).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    Logger.i(TAG, "--->getMusicList: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(JsonUtil.getSongList(responseData.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 异步接口，检测设备是否在线
     */
    void checkDeviceOnline(String deviceID, final ICheckDeviceOnlineCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDeviceOnLine.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDeviceOnLine.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getJsonResult().optString("deviceID", ""),
                                responseData.getJsonResult().optInt("status", 0) == 0 ? false : true);
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    void loginWithUid(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        String url = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, uid);
        if (url != null && !url.isEmpty()) {
            FenrofenSmartSdk.apiServer = url;
            postLoginWithUid(countryCode, phoneCode, uid, listener, tag);
        } else {
            RequestParams params = new RequestParams();
            long accessTime = System.currentTimeMillis();
            String randomToken = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(accessTime));
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("userAccount", String.valueOf(uid));
            params.put("nonce", randomToken);
            params.put("countryCode", countryCode);
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            params.put("phoneCode", phoneCode);
            String urlStr = "/ppstrongs/app/sdk/redirect";
            String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                    urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
            String signature = "";
            try {
                signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            params.put("sign", signature);
            adaptServerType(countryCode);
            Logger.i("tag", "--->loginWithUid-redirect: " + apiUrl + "/ppstrongs/app/sdk/redirect");
            GetRequest request = OkGo.get(apiUrl + "/ppstrongs/app/sdk/redirect");
            request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/sdk/redirect")).params(params.getParams())
                    .id(1).tag(tag).execute(
                    new StringCallback((responseData, id) -> {
                        Logger.i("tag", "--->loginWithUid-redirect: " + responseData.getResult());
                        if (responseData.getResultCode() == 1001) {
                            if (responseData.getJsonResult().has("result")) {
                                BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                                String apiServer = jsonObject.optString("apiServer");
                                String country = jsonObject.optString("countryCode");
                                if (jsonObject.has("partnerId"))
                                    FenrofenSmartSdk.partnerId = jsonObject.optString("partnerId", "1");
                                FenrofenSmartSdk.apiServer = apiServer;
                                FenrofenSmartSdk.addUserServerUrl(country, uid, apiServer);
                                postLoginWithUid(country, phoneCode, uid, listener, tag);

                            } else {
                                listener.onError(responseData.getResultCode(), responseData.getResult());
                            }
                        } else {
                            listener.onError(responseData.getResultCode(), responseData.getResult());
                        }
                    }));
        }
    }

    void postLoginWithUid(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        long accessTime = System.currentTimeMillis();
        String randomToken = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(accessTime));
        params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
        params.put("nonce", randomToken);
        String urlStr = "/ppstrongs/login3.action";
        String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
        String signature = "";
        try {
            signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        params.put("sign", signature);
        params.put("countryCode", countryCode);
        params.put("userAccount", uid);
        params.put("phoneCode", phoneCode);
        Logger.i("tag", "--->loginWithUid: " + FenrofenSmartSdk.apiServer + "/ppstrongs/login3.action");
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/login3.action");
        request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/login3.action")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    Logger.i("tag", "--->loginWithUid: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        if (responseData.getJsonResult().has("result")) {
                            BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                            UserInfo userInfo = JsonUtil.getUserInfo(jsonObject);
                            userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                            userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                            MqttInfo mqttInfo = new MqttInfo();
                            if (jsonObject.has("mqtt"))
                                mqttInfo = JsonUtil.getMqttInfo(jsonObject.optBaseJSONObject("mqtt"));
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqtt(mqttInfo);
                            listener.onSuccess(userInfo);
                        }
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    void loginWithUid2(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        String url = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, uid);
        if (url != null && !url.isEmpty()) {
            FenrofenSmartSdk.apiServer = url;
            postLoginWithUid2(countryCode, phoneCode, uid, listener, tag);
        } else {
            RequestParams params = new RequestParams();
            long accessTime = System.currentTimeMillis();
            String randomToken = SdkUtils.createRandom(true, 8);
            params.put("t", String.valueOf(accessTime));
            params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
            params.put("userAccount", String.valueOf(uid));
            params.put("nonce", randomToken);
            params.put("countryCode", countryCode);
            params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
            params.put("phoneCode", phoneCode);
            String urlStr = "/ppstrongs/app/sdk/redirect";
            String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                    urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
            String signature = "";
            try {
                signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
            } catch (Exception e) {
                Logger.e(getClass().getName(), e.getMessage());
            }
            params.put("sign", signature);
            adaptServerType(countryCode);
            Logger.i("tag", "--->loginWithUid2-redirect: " + apiUrl + "/ppstrongs/app/sdk/redirect");
            GetRequest request = OkGo.get(apiUrl + "/ppstrongs/app/sdk/redirect");
            request.headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/sdk/redirect")).params(params.getParams())
                    .id(1).tag(tag).execute(
                    new StringCallback((responseData, id) -> {
                        Logger.i("tag", "--->loginWithUid2-redirect: " + responseData.getResult());
                        if (responseData.getResultCode() == 1001) {
                            if (responseData.getJsonResult().has("result")) {
                                BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                                String apiServer = jsonObject.optString("apiServer");
                                String logServer = jsonObject.optString("pointUrl");
                                String audioServer = jsonObject.optString("audioUrl");
                                String country = jsonObject.optString("countryCode");
                                if (jsonObject.has("partnerId"))
                                    FenrofenSmartSdk.partnerId = jsonObject.optString("partnerId", "1");
                                //add new logServer
                                String logServerNew = jsonObject.optString("pointUrlNew");
                                if (!TextUtils.isEmpty(logServerNew))
                                    FenrofenSmartSdk.logServerNew = logServerNew;
                                FenrofenSmartSdk.apiServer = apiServer;
                                FenrofenSmartSdk.logServer = logServer;
                                FenrofenSmartSdk.audioServer = audioServer;
                                FenrofenSmartSdk.addUserServerUrl(country, uid, apiServer);
                                postLoginWithUid2(country, phoneCode, uid, listener, tag);

                            } else {
                                listener.onError(responseData.getResultCode(), responseData.getResult());
                            }
                        } else {
                            listener.onError(responseData.getResultCode(), responseData.getResult());
                        }
                    }));
        }
    }

    private void postLoginWithUid2(final String countryCode, final String phoneCode, final String uid, final ILoginCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        long accessTime = System.currentTimeMillis();
        String randomToken = SdkUtils.createRandom(true, 8);
        params.put("t", String.valueOf(accessTime));
        params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
        params.put("nonce", randomToken);
        String urlStr = "/ppstrongs/login3.action";
        String signedStr = String.format("api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s",
                urlStr, FenrofenSmartSdk.mAppKey, String.valueOf(accessTime), randomToken);
        String signature = "";
        try {
            signature = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(signedStr, FenrofenSmartSdk.mAppSecret));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }

        params.put("iotType", "3");
        params.put("sign", signature);
        params.put("countryCode", countryCode);
        params.put("userAccount", uid);
        params.put("phoneCode", phoneCode);
        Logger.i("tag", "--->loginWithUid2: " + FenrofenSmartSdk.apiServer + "/fenrofen/app/login/sdk");
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/login/sdk");
        request.headers(SdkUtils.getOKHttpHeader("/fenrofen/app/login/sdk")).params(params.getParams())
                .id(1).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    Logger.i("tag", "--->loginWithUid2: " + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        if (responseData.getJsonResult().has("result")) {
                            BaseJSONObject jsonObject = responseData.getJsonResult().optBaseJSONObject("result");
                            UserInfo userInfo = JsonUtil.getUserInfo(jsonObject);
                            userInfo.setLoginTime(responseData.getJsonResult().optString("t", "0"));
                            userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                            userInfo.setLogServer(FenrofenSmartSdk.logServer);
                            userInfo.setAudioServer(FenrofenSmartSdk.audioServer);
                            userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                            MqttIotInfo mqttIotInfo = new MqttIotInfo();
                            if (jsonObject.has("iot")) {
                                BaseJSONObject mqttJsonObj = jsonObject.optBaseJSONObject("iot");
                                mqttIotInfo = JsonUtil.getMqttIotInfo(mqttJsonObj);
                            }
                            //下载证书
                            SdkUtils.downloadCrt(FenrofenSdk.getInstance().getContext(), mqttIotInfo.getCrtUrls());
                            mUserModel.saveUser(userInfo);
                            mUserModel.saveUserMqttIot(mqttIotInfo);
                            userInfo.setUserAccount(uid);
                            listener.onSuccess(userInfo);
                        }
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 挂断铃声
     */
    void postHangUpBell(String deviceId, final IResultCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/doorbell/close");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/doorbell/close")).tag(tag)
                .execute(new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 发送门铃心跳
     */
    public void postSendBellHeartBeat(String deviceId, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/doorbell/keepalive");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/doorbell/keepalive")).tag(tag)
                .execute(new StringCallback((responseData, id) -> {
                    Logger.i(TAG, "--->sendBellHeartBeat:" + responseData.getResult());
                }));
    }

    /**
     * 接门铃
     */
    void postAnswerBell(String deviceId, String msgId, final IStringResultCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("msgID", msgId);
        PostRequest request = OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/doorbell/callback");
        request.params(params.getParams()).headers(SdkUtils.getOKHttpHeader("/ppstrongs/doorbell/callback")).tag(tag)
                .execute(new StringCallback((responseData, id) -> {
                    Logger.i("tag", "--->postAnswerBell：" + responseData.getResult());
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getResult());
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取设备影子
     */
    public void getDeviceShadow(String productKey, String deviceName, final IStringResultCallback listener, Object tag) {
        MqttInfo mqttInfo = getMqttInfo();
        GetRequest request = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/iothub/device/shadow/%s/%s", productKey, deviceName));
        request.headers(SdkUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret()))
                .id(6).tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess(responseData.getResult());
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取门铃访客消息
     */
    void requestVisitorMessage(String deviceId, int page, final IVisitorMessageCallback listener, Object tag) {
        GetRequest request = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/list/%s/%s", deviceId, page));
        request.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .id(0).tag(tag).execute(
                new StringCallback(new HttpRequestCallback() {
                    @Override
                    public void callback(ResponseData bundle, int id) {
                        Logger.i(TAG, "--->getVisitorMessages: " + bundle.getResult());
                        if (bundle.getResultCode() == 1001) {
                            ArrayList<VisitorMessage> messageList = JsonUtil.getMessages(bundle.getJsonResult());
                            listener.onSuccess(messageList);
                        } else {
                            listener.onError(bundle.getResultCode(), bundle.getErrorMessage());
                        }
                    }
                }));
    }

    /**
     * 删除门铃访客消息
     */
    public void deleteVisitorMessage(String msgId, final IResultCallback listener, Object tag) {
        GetRequest request = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/remove/%s", msgId));
        request.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .tag(tag).execute(
                new StringCallback((responseData, id) -> {
                    if (responseData.getResultCode() == 1001) {
                        listener.onSuccess();
                    } else {
                        listener.onError(responseData.getResultCode(), responseData.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取语音Oss token
     */
    void getOssToken(String deviceID, final IStringResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/cloud/app/voice/token/get?deviceID=%s", deviceID));
        RequestParams params = new RequestParams(2);
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken()))
                .tag(tag)
                .execute(new StringCallback((data, requestId) -> {
                    if (1001 == data.getResultCode()) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * 获取告警图片Oss下载token
     */
    void getOssImageToken(String deviceID, final IStringResultCallback callback, Object tag) {
        if (getUserInfo()==null){
            callback.onError(104,"UserInfo is null");
            return;
        }
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/cloud/app/alert-img/oss-down-token?deviceID=%s", deviceID));
        RequestParams params = new RequestParams(2);
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken()))
                .tag(tag)
                .execute(new StringCallback((data, requestId) -> {
                    Logger.i("tag", "--->getOssImageToken:" + data.getResultCode());
                    if (1001 == data.getResultCode()) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * 获取头像上传oss
     */
    void getAvatarOssImageToken(final IStringResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cloud/sts/user");
        getRequest.headers(SdkUtils.getOKHttpHeader("/v2/app/cloud/sts/user")).params(new RequestParams().getParams()).tag(tag).execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->getAvatarOssImageToken:" + data.getResultCode());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 获取对讲的Token用于上传数据到oss
     */
    void getIntercomOssToken(String deviceID, final IStringResultCallback callback, Object tag) {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        //URL连接格式
        String url = "/pps/oss/token/voice-intercom?deviceID=%s&userID=%s&userToken=%s&phoneType=%s";
        //添加参数
        url = String.format(url, deviceID, userInfo.getUserID(), userInfo.getUserToken(), "a");
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + url);
        RequestParams params = new RequestParams(2);
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->getIntercomOssToken:" + data.getResultCode());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 上传推送Token(老接口）
     */
    void postPushTokenOld(int type, String pushToken, final IResultCallback callback, Object tag) {
        if (getUserInfo() == null) {
            callback.onError(-1, "user info is null");
            return;
        }
        PutRequest putRequest = OkGo.put(FenrofenSmartSdk.apiServer + String.format("/push/token/%s/%s/%s", String.valueOf(type), getUserInfo().getUserID(), pushToken));
        RequestParams params = new RequestParams(2);
        putRequest.headers(SdkUtils.getOKHttpHeaderParams(params.getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }


    /**
     * 上传推送Token(新接口）
     */
    void postPushToken(int type, String pushToken, final IResultCallback callback, Object tag) {
        if (getUserInfo() == null) {
            callback.onError(-1, "user info is null");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        params.put("pushToken", pushToken);
        Logger.i("tag", "--->postPushToken:" + FenrofenSmartSdk.apiServer + "/push/token/put");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/push/token/put")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->postPushToken:" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }


    void removePushToken(int type, final IResultCallback callback, Object tag) {
        if (getUserInfo() == null) {
            callback.onError(-1, "user info is null");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        Logger.i("tag", "--->removePushToken:" + FenrofenSmartSdk.apiServer + "/push/token/remove");
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/push/token/remove")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i("tag", "--->removePushToken:" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 意见反馈
     */
    void uploadFeedback(String sn, String contactInfo, String type, String content, String lightStatus, String mark, List<File> files, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("sn", sn);
        params.put("content", content);
        params.put("contactInfo", contactInfo);
        params.put("lightStatus", lightStatus);
        params.put("mark", mark);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/feedBack.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/feedBack.action"))
                .addFileParams("files", files)
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 问题反馈
     */
    void uploadProblemFeedback(String licenseId, String feedbackType, String text, int problemType, String files, String deviceName, String contactDetails, String buildDefault, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("licenseId", licenseId);
        params.put("tp", feedbackType);
        params.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext()));
        params.put("text", text);
        params.put("files", files);
        params.put("problemType", problemType + "");
        if (!TextUtils.isEmpty(deviceName))
            params.put("deviceName", deviceName);
        if (!TextUtils.isEmpty(contactDetails))
            params.put("contactDetails", contactDetails);
        params.put("buildDefault", buildDefault);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/build")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/build"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i(TAG, "--->uploadProblemFeedback: " + data.getResultCode() + "---" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void uploadOtherProblemFeedback(String topic, String text, String files, String contactDetails, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("topic", topic);
        params.put("files", files);
        if (!TextUtils.isEmpty(contactDetails))
            params.put("contactDetails", contactDetails);
        params.put("text", text);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/topic-send")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/topic-send"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i(TAG, "--->uploadOtherProblemFeedback: " + data.getResultCode() + "---" + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 设置推送声音
     */
    void setPushSound(int soundFlag, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("soundFlag", String.valueOf(soundFlag));
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/v1/app/sound/flag/update")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/sound/flag/update"))
                .params(params.getSignatureParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                String result = data.getJsonResult().optString("soundFlag");
                UserInfo userInfo = getUserInfo();
                userInfo.setSoundFlag(result);
                saveUser(userInfo);
                callback.onSuccess(result);
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getAddDeviceVideoUrl(Object tag, final IStringResultCallback callback) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + "/fenrofen/distribute/network");
        getRequest.tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void migrateData(String userId, String countryCode, Object tag, final IStringResultCallback callback) {
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/migrate").params("userID", userId).params("countryCode", countryCode))
                .headers(SdkUtils.getOKHttpHeader("/migrate"))
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getWeChartToken(String urlStr, Object tag, final IStringResultCallback callback) {
        GetRequest getRequest = OkGo.get(urlStr);
        getRequest.tag(tag).execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int requestId) {
                Logger.i(TAG, "--->getWeChartToken:" + data.getResultCode());
                callback.onSuccess(data.getResult());
            }
        }));
    }

    void getWeChartUserInfo(String urlStr, Object tag, final IStringResultCallback callback) {
        GetRequest getRequest = OkGo.get(urlStr);
        getRequest.tag(tag).execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int requestId) {
                Logger.i(TAG, "--->getWeChartUserInfo:" + data.getResult());
                callback.onSuccess(data.getResult());
            }
        }));
    }

    /**
     * 检查App的最新版本
     */
    void checkAppVersion(String lngType, Object tag, final ICheckAppVersionCallback callback) {
        RequestParams params = new RequestParams();
        params.put("lngType", lngType);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/versionLatest.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/versionLatest.action"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            Logger.i(TAG, "--->checkAppVersion: " + data.getResult());
            if (1001 == data.getResultCode()) {
                callback.onSuccess(JsonUtil.getVersionInfo(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 批量删除呼叫记录
     */
    public void deleteAllVisitorMsg(String ids, final IResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/remove/batch/%s",ids));
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 通过iot接口设置设备属性
     * POST /iothub/device/shadow/desired/{productKey}/{deviceName}
     */
    public void setDeviceShadowDesired(String productKey, String deviceName, BaseJSONObject desiredData, final IStringResultCallback callback, Object tag) {
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/iothub/device/shadow/desired/%s/%s", productKey, deviceName))
                .headers(SdkUtils.getIothubHeads(getMqttInfo().getProductKey(), getMqttInfo().getDeviceName(), getMqttInfo().getIotSecret()))
                .upJson(desiredData)
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 消息状态更新
     */
    public void updateMsgStatus(String msgId, IResultCallback callback, Object tag) {
        GetRequest getRequest = OkGo.get(FenrofenSmartSdk.apiServer + String.format("/doorbell/voice/msg/status/update/%s",msgId));
        getRequest.headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).tag(tag).execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    public void registerAccountOld(String countryCode, String phoneCode, String userAccount, String password, final String nickName, final String verificationCode, final IRegisterCallback callback, Object tag) {
        String url = FenrofenSmartSdk.getInstance().getServerUrl(countryCode, userAccount);
        // 没有该账号缓存的服务器地址时，先请求重定向获取服务器地址
        if (url == null || url.isEmpty()){
            RequestParams params = new RequestParams();
            long ts = System.currentTimeMillis();
            final String nonce= SdkUtils.createRandom(true, 8);
            String b = String.valueOf(ts);
            params.put("t", b);
            String signStr;
            String api;
            if(FenrofenSmartSdk.getInstance().getInitType()==1){
                api = "/ppstrongs/redirect";
                params.put("partnerId", FenrofenSmartSdk.partnerId);
                signStr = "GET|/ppstrongs/redirect|%s|apis.vendor-cn.example";
                String url_sign = String.format(signStr,b);
                String sign = Md5.getInstance().md5_32(url_sign);
                params.put("sign", sign);
            }else {
                api = "/ppstrongs/app/sdk/redirect";
                params.put("partnerKey", String.valueOf(FenrofenSmartSdk.mAppKey));
                params.put("partnerSecret", FenrofenSmartSdk.mAppSecret);
                signStr = "api=%s|X-Ca-Key=%s|X-Ca-Timestamp=%s|X-Ca-Nonce=%s";
                String strTemp = String.format(signStr, api, FenrofenSmartSdk.mAppKey, b, nonce);

                String sign = "";
                try {
                    sign = BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(strTemp, FenrofenSmartSdk.mAppSecret));
                } catch (Exception e) {
                    Logger.e(getClass().getName(), e.getMessage());
                }
                params.put("sign", sign);
            }
            params.put("userAccount", String.valueOf(userAccount));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);
            adaptServerType(countryCode);
            GetRequest getRequest = (GetRequest) OkGo.get(apiUrl + api).headers(SdkUtils.getOKHttpHeader(api)).params(params.getParams()).tag(tag);
            getRequest.execute(new StringCallback((data, requestId) -> {
                if (1001 == data.getResultCode()) {
                    if (data.getJsonResult().has("result")) {
                        BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("result");
                        String apiServer = jsonObject.optString("apiServer");
                        String countryCodeStr = jsonObject.optString("countryCode");
                        if (jsonObject.has("partnerId")) {
                            FenrofenSmartSdk.partnerId = jsonObject.optString("partnerId", "1");
                        }
                        FenrofenSmartSdk.apiServer = apiServer;
                        //保存账号及请求的server
                        FenrofenSmartSdk.addUserServerUrl(countryCodeStr, userAccount, apiServer);
                        register(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
                    } else {
                        callback.onError(data.getResultCode(), data.getResult());
                    }
                } else {
                    callback.onError(data.getResultCode(), data.getResult());
                }
            }));
        }else {
            FenrofenSmartSdk.apiServer = url;
            registerOld(countryCode, phoneCode, userAccount, password, nickName, verificationCode, callback, tag);
        }
    }

    void registerOld(String countryCode, String phoneCode, String userAccount, String password, final String nickName, final String verificationCode, final IRegisterCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("userAccount", userAccount);
        params.put("nickName", nickName);
        params.put("verificationCode", verificationCode);
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        try {
            params.put("password", DesUtils.encode(password));
        } catch (Exception e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/app/user/register2").params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/user/register2"))
                .tag(tag);
        postRequest
                .execute(new StringCallback((data, requestId) -> {
                    if (1001 == data.getResultCode()) {
                        BaseJSONObject jsonObject = data.getJsonResult();
                        UserInfo userInfo = JsonUtil.getUserInfo(jsonObject);
                        userInfo.setApiServer(FenrofenSmartSdk.apiServer);
                        userInfo.setPartnerId(FenrofenSmartSdk.partnerId);
                        MqttInfo mqtt = new MqttInfo();
                        if (jsonObject.has("mqtt")) {
                            mqtt = JsonUtil.getMqttInfo(jsonObject.optBaseJSONObject("mqtt"));
                        }
                        mUserModel.saveUser(userInfo);
                        mUserModel.saveUserMqtt(mqtt);
                        callback.onSuccess(userInfo);
                    } else {
                        callback.onError(data.getResultCode(), data.getResult());
                    }
                }));
    }
    /**
     * 缓存用户信息
     */
    public void saveUser(UserInfo userInfo) {
        mUserModel.saveUser(userInfo);
    }

    /**
     * 保存MqttIotInfo数据
     */
    public void saveMqttIotInfo(MqttIotInfo mqttIotInfo) {
        mUserModel.saveUserMqttIot(mqttIotInfo);
    }

    /**
     * 获取云服务信息
     */
    public void getCloudServiceInfo(String deviceID, final ICloudServiceCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/selectCloudInfoNew.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/selectCloudInfoNew.action"))
                .params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess(JsonUtil.getCloudServiceInfo(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 申请免费试用云存储
     */
    public void freeTrialCloudService(String deviceID, final IResultCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/cloudStorageTrials.action")
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/cloudStorageTrials.action"))
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 主动取消试用
     * /v1/app/cloud/trial/cancel
     */
    public void cancelTrialCloudService(String deviceID, final IResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        PostRequest postRequest = (PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/v1/app/cloud/trial/cancel")
                .params(params.getSignatureParams())
                .headers(SdkUtils.getOKHttpHeader("/v1/app/cloud/trial/cancel"))
                .tag(tag);
        postRequest.execute(new StringCallback((data, requestId) -> {
            if (1001 == data.getResultCode()) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 影子任务结果回调
     */
    interface ShadowTaskResultCallback {
        /**
         * Shadow tasks report plain strings. Each caller adapts them to its own callback type, and
         * every onError is mapped to code -1.
         */
        void onError(String error);

        void onSuccess(String result);
    }

    /**
     * 查询最新的套餐信息
     */
    public void getOrderInfo(String devSN, IOrderInfoCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", devSN);

        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/getOrderListInfos.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/getOrderListInfos.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->getOrderInfo: ", response.getResult());
            // 1001 is the only result code this class treats as success. Any other code is passed
            // to onError together with the server's error message.
            if (response.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getOrderInfos(response.getJsonResult()));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 查询最新的AI套餐信息
     */
    public void getAiOrderInfo(String devSN, IOrderInfoCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        // A null or empty devSN leaves deviceID out of the request entirely rather than sending an
        // empty value. This call builds its parameters with getSignatureParams, while the other
        // calls use getParams.
        if (!TextUtils.isEmpty(devSN)){
            params.put("deviceID", devSN);
        }

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/ai/order/list")
                .headers(SdkUtils.getOKHttpHeader("/v2/app/ai/order/list"))
                .params(params.getSignatureParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->getAiOrderInfo: ", response.getResult());
            if (response.getResultCode() == 1001) {
                // Parsed with the same JsonUtil.getOrderInfos as getOrderInfo, but fetched by GET
                // from the AI order list path.
                callback.onSuccess(JsonUtil.getOrderInfos(response.getJsonResult()));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 生成订单信息
     */
    public void postPayOrder(String devSN, String payMoney, String serverTime, String mealType, String storageTime,
                             String storageType, String payType, String paymentMethodNonce, IPayCallback payCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", devSN);
        params.put("payMoney", payMoney);
        params.put("serverTime", serverTime);
        params.put("mealType", mealType);
        params.put("storageTime", storageTime);
        params.put("storageType", storageType);
        params.put("payType", payType);

        params.put("paymentMethodNonce", paymentMethodNonce);
        params.put("callback", "11");

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/ppstrongs/createPayOrderNew.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/createPayOrderNew.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            // The server result is parsed with JsonUtil.getOrderInfo, singular, unlike the list
            // calls above.
            if (response.getResultCode() == 1001) {
                payCallback.onSuccess(JsonUtil.getOrderInfo(response.getJsonResult()));
            } else {
                payCallback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取paypal的Token
     */
    public void getPayPalToken(IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams();

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/ppstrongs/getPaypalClientToken.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/getPaypalClientToken.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            if (response.getResultCode() == 1001) {
                BaseJSONObject data = response.getJsonResult();
                // The token is read from the accessToken field of the JSON result.
                if (data != null) {
                    callback.onSuccess(data.optString("accessToken"));
                }
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取iot的Token
     *
     * @param tag      标记
     * @param callback 回调
     */
    void getIotToken(Object tag, IStringResultCallback callback) {
        // Without user info nothing is sent and the callback is never invoked. check1023 reports
        // code 104 instead.
        if (getUserInfo() == null) {
            return;
        }
        RequestParams params = new RequestParams(2);

        // The header is built from a separate RequestParams(2) plus the user token, not from
        // params, so keys added to params never reach the header. Every token-based call below
        // follows the same pattern.
        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/token")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i("tag", "--->getIotToken:" + response.getResult());
            if (response.getResultCode() == 1001) {
                // The whole response text is passed on, not a field taken from it.
                callback.onSuccess(response.getResult());
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取线上帮助地址
     *
     * @param sns      设备sn
     * @param tag      标记
     * @param callback 回调
     */
    void getOnlineHelpUrl(String sns, Object tag, IStringResultCallback callback) {
        RequestParams params = new RequestParams(2);
        params.put("sns", sns);

        Logger.i("tag", "--->getOnlineHelpUrl:" + FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2");
        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i("tag", "--->getOnlineHelpUrl:" + response.getResult());
            if (response.getResultCode() == 1001) {
                // The url is read from the nested result object. A missing url key gives "" rather
                // than null.
                BaseJSONObject result = response.getJsonResult().optBaseJSONObject("result");
                callback.onSuccess(result.optString("url", ""));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    void getOnlineHelpUrl(String sns, Object tag, IOnlineHelpCallback callback) {
        RequestParams params = new RequestParams(2);
        params.put("sns", sns);

        Logger.i("tag", "--->getOnlineHelpUrl:" + FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2");
        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/fenrofen/service/customer/v2")
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i("tag", "--->getOnlineHelpUrl:" + response.getResult());
            if (response.getResultCode() == 1001) {
                BaseJSONObject result = response.getJsonResult().optBaseJSONObject("result");
                // Same request as the overload above. This one also passes the type field, which
                // defaults to "" when absent.
                callback.onSuccess(result.optString("url", ""), result.optString("type", ""));
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 上传统计日志
     */
    void uploadStat(String logServer, List<File> files, Object tag, IStringResultCallback callBack) {
        // A non-empty logServer overrides FenrofenSmartSdk.logServer, and null or empty falls back to
        // it. "/log/putAppLog" is appended either way, so a trailing slash on either value gives a
        // double slash in the URL.
        String url = FenrofenSmartSdk.logServer;
        if (!TextUtils.isEmpty(logServer)) {
            url = logServer;
        }

        RequestParams params = new RequestParams();
        // equipmentNo is always sent, and always as an empty string.
        params.put("equipmentNo", "");
        Logger.i(TAG, "--->uploadStat: " + params.getParams().toString());

        PostRequest<String> request = OkGo.<String>post(url + "/log/putAppLog")
                .addFileParams("logFile", files)
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/log/putAppLog"))
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->uploadStat: " + response.getResult());
            if (response.getResultCode() == 1001) {
                callBack.onSuccess(response.getResult());
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 记录围栏对应的WiFi信息
     *
     * @param devSN    设备序列号
     * @param wifiName wifi名字
     * @param tag      标签
     * @param callBack 回调
     */
    void bindGeofenceWifi(String devSN, String wifiName, Object tag, IStringResultCallback callBack) {
        BaseJSONObject wifiDesc = new BaseJSONObject();
        wifiDesc.put("ssid", wifiName);
        wifiDesc.put("bssid", wifiName);

        // ssid and bssid both carry wifiName. The JSON text is turned into bytes with the platform
        // default charset and passed through BaseUtils.encode before being sent as wifidesc.
        String base64Wifi = BaseUtils.encode(wifiDesc.toString().getBytes());

        RequestParams params = new RequestParams();
        params.put("deviceID", devSN);
        params.put("wifidesc", base64Wifi);
        Logger.i(TAG, "--->bindGeofenceWifi: " + params.getParams().toString());

        // Unlike the other calls, this request sets id 0 and tags itself with this rather than
        // with the tag argument.
        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/app/wifi/info")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/app/wifi/info"))
                .params(params.getParams())
                .id(0)
                .tag(this);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->bindGeofenceWifi: " + response.getResult());
            if (response.getResultCode() == 1001) {
                callBack.onSuccess(response.getResult());
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 设置围栏模式
     *
     * @param deviceId 设备id
     * @param mode     模式
     * @param tag      标签
     * @param callBack 回调
     */
    void setGeofence(String deviceId, String mode, Object tag, IStringResultCallback callBack) {
        RequestParams params = new RequestParams();
        // The single deviceId is sent under the key deviceList.
        params.put("deviceList", deviceId);
        params.put("mode", mode);
        Logger.i(TAG, "--->setGeofence: " + params.getParams().toString());

        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/sleepMode.action")
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/sleepMode.action"))
                .params(params.getParams())
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->setGeofence: " + response.getResult());
            if (response.getResultCode() == 1001) {
                callBack.onSuccess(response.getResult());
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 登录涂鸦SDK
     *
     * @param tag      标签
     * @param callBack 回调
     */
    void loginTuYa(Object tag, IStringResultCallback callBack) {
        RequestParams params = new RequestParams();

        PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + "/ppstrongs/tyLogin.action")
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeader("/ppstrongs/tyLogin.action"))
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->loginTuYa: " + response.getResult());
            if (response.getResultCode() == 1001) {
                // Only the sid field of the JSON result is passed on.
                callBack.onSuccess(response.getJsonResult().optString("sid"));
            } else {
                callBack.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * app check出错时，需要调用当前接口
     *
     * @param callback 回调
     * @param tag      标签
     */
    void check1023(IStringResultCallback callback, Object tag) {
        // Fails at once with code 104, because the header below needs the user token.
        if (getUserInfo() == null) {
            callback.onError(104, "UserInfo is null");
            return;
        }

        RequestParams params = new RequestParams();

        Logger.i(TAG, "--->check1023--start: " + FenrofenSmartSdk.apiServer + "/fenrofen/app/1023");

        GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/1023")
                .params(params.getParams())
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                .tag(tag);

        request.execute(new StringCallback((response, call) -> {
            Logger.i(TAG, "--->check1023: " + response.getResult());
            if (response.getResultCode() == 1001) {
                // The whole response text is passed on as the success value.
                callback.onSuccess(response.getResult());
            } else {
                callback.onError(response.getResultCode(), response.getErrorMessage());
            }
        }));
    }

    /**
     * 获取云功能相关属性
     *
     * @param source   设备来源
     * @param deviceId 设备id
     * @param sn       设备sn
     * @param tag      标签
     */
    void getIotProperty(int source, String deviceId, String sn, Object tag, IPropertyCallback callback) {
        // Source 2 reads the device shadow by deviceId, while every other source asks the server
        // by sn.
        if (source == 2) {
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    try {
                        // Only the state.reported section of the shadow is parsed. A string that
                        // is not valid JSON throws JSONException, which goes to the callback as
                        // code -1 with the exception message.
                        BaseJSONObject result = new BaseJSONObject(iotRes).optBaseJSONObject("state")
                                .optBaseJSONObject("reported");

                        callback.onSuccess(JsonUtil.getPropertyInfo(result));
                    } catch (JSONException e) {
                        callback.onError(-1, e.getMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //获取设备影子
            new GetShadowTask(deviceId, null, taskResultCallback).execute();
        } else {
            RequestParams params = new RequestParams(2);
            params.put("sn", sn);

            GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/get")
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->getIotProperty: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(JsonUtil.getPropertyInfo(response.getJsonResult().optBaseJSONObject("result")));
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 获取设备IOT配置信息
     *
     * @param source   设备来源
     * @param deviceId 设备id
     * @param sn       设备sn
     * @param tag      标签
     * @param callback 回调
     */
    void getIotProperty(int source, String deviceId, String sn, Object tag, IGetDeviceParamsCallback callback) {
        // Source 2 reads the device shadow by deviceId, source 3 goes through FenrofenIotManager by
        // sn, and any other source uses the HTTP model endpoint by sn. Each path needs a different
        // identifier filled in.
        if (source == 2) {
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    try {
                        // Same shadow parsing as the IPropertyCallback overload, but the reported
                        // section is turned into device params, and failures go to onFailed with
                        // code -1.
                        BaseJSONObject result = new BaseJSONObject(iotRes).optBaseJSONObject("state")
                                .optBaseJSONObject("reported");

                        callback.onSuccess(JsonUtil.getDeviceParamsIot(result));
                    } catch (JSONException e) {
                        callback.onFailed(-1, e.getMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    callback.onFailed(-1, error);
                }
            };
            //获取设备影子
            new GetShadowTask(deviceId, null, taskResultCallback).execute();
        } else if (source == 3) { //美耐昌设备
            // This branch takes the camera from FenrofenUser rather than from the arguments, so it
            // describes whichever camera is currently set there. getFenrofenIotProperty is the
            // variant that takes the CameraInfo explicitly.
            CameraInfo info = FenrofenUser.getInstance().getCameraInfo();
            if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                // A channel id above 0 queries that single NVR channel, and 0 or below queries the
                // NVR or base itself. Devices that are neither NVR nor base pass true instead of
                // false.
                if (info.getNvrChannelId() > 0) {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, info.getNvrChannelId(), callback);
                } else {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, callback);
                }
            } else {
                FenrofenIotManager.getInstance().getDeviceAllConfig(sn, true, callback);
            }
        } else {
            RequestParams params = new RequestParams(2);
            params.put("sn", sn);

            GetRequest<String> request = OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/get")
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i(TAG, "--->getDeviceParams--IOT: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(JsonUtil.getDeviceParamsIot(response.getJsonResult().optBaseJSONObject("result")));
                } else {
                    callback.onFailed(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 获取 美耐昌设备IOT配置信息
     */
    void getFenrofenIotProperty(CameraInfo info, int source, String deviceId, String sn, Object tag,
                             IGetDeviceParamsCallback callback) {
        // Only source 3 does anything here. For any other source the method returns without
        // calling the callback.
        if (source == 3) { //美耐昌设备
            if (FenrofenDeviceUtil.isNvrOrBase(info)) {
                if (info.getNvrChannelId() > 0) {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, info.getNvrChannelId(), callback);
                } else {
                    FenrofenIotManager.getInstance().getDeviceAllConfig(sn, false, callback);
                }
            } else {
                FenrofenIotManager.getInstance().getDeviceAllConfig(sn, true, callback);
            }
        }
    }

    /**
     * 获取NVR通道信息
     */
    void getNvrChannelIotProperty(int nvrChannelId, String nvrSnNum, IGetDeviceParamsCallback callback) {
        // Always queries one channel of the NVR identified by nvrSnNum, with the flag false as for
        // NVR or base devices.
        FenrofenIotManager.getInstance().getDeviceAllConfig(nvrSnNum, false, nvrChannelId, callback);
    }

    /**
     * 美耐昌设备获取设备状态
     */
    void getDeviceStatusGet(String snNum, IGetDeviceStatusCallback callback) {
        // This is a direct pass-through. Nothing is sent over HTTP from this class.
        FenrofenIotManager.getInstance().getDeviceStatusGet(snNum, callback);
    }

    /**
     * enable 是否开启云图像上传
     * 0: 关闭,
     * 1: 开启
     */
    void setCloudUploadEnable(int source, String devSN, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (source == 2) {
            BaseJSONObject param = new BaseJSONObject();
            // All three branches write enable under the same property key "53", so they must be
            // kept in step if the key changes.
            param.put("53", enable);

            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", param);

            BaseJSONObject state = new BaseJSONObject();
            // The document is built inside out, so the shadow task receives
            // {"state":{"desired":{"53":1}}} when enable is 1. The value only lands in the desired
            // section if the nesting stays state, then desired, then the key.
            state.put("state", desired);
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    // The shadow task's result string is passed on unchanged as the success value.
                    callback.onSuccess(iotRes);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //更新设备影子
            new UpdateShadowTask(devSN, state, taskResultCallback).execute();
        } else if (source == 3) {//美耐昌设备
            BaseJSONObject params = new BaseJSONObject();
            params.put("53", enable);

            // Source 3 calls FenrofenIotManager.setDeviceConfig directly here. setLedEnable and
            // setAntiJamming route source 3 through setFenrofenIotParams instead.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, params, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject param = new BaseJSONObject();
            param.put("53", enable);

            // The property object is sent as one parameter with an empty name, and the sn goes
            // into the query string through String.format. For sn "A1" the URL ends in
            // "/fenrofen/app/iot/model/set?sn=A1".
            params.put("", param.toString());

            Logger.i("tag", "--->setCloudUploadEnable: " + param.toString());
            PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->setCloudUploadEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 指示灯
     *
     * @param source   设备来源
     * @param devId    设备id
     * @param sn       设备sn
     * @param enable   是否开启
     * @param tag      标签
     * @param callback 回调
     */
    void setLedEnable(int source, String devId, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (source == 2) {
            BaseJSONObject param = new BaseJSONObject();
            // All three branches write enable under the same property key "103", so they must be
            // kept in step if the key changes.
            param.put("103", enable);

            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", param);

            BaseJSONObject state = new BaseJSONObject();
            state.put("state", desired);
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    callback.onSuccess(iotRes);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //更新设备影子
            new UpdateShadowTask(devId, state, taskResultCallback).execute();
        } else if (source == 3) {//美耐昌设备
            BaseJSONObject params = new BaseJSONObject();
            params.put("103", enable);

            setFenrofenIotParams(sn, params, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject param = new BaseJSONObject();
            param.put("103", enable);

            params.put("", param.toString());

            Logger.i("tag", "--->setLedEnable: " + param.toString());
            PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->setLedEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 抗干扰
     */
    void setAntiJamming(int source, String devId, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (source == 2) {
            BaseJSONObject param = new BaseJSONObject();
            // All three branches write enable under the same property key "223", so they must be
            // kept in step if the key changes.
            param.put("223", enable);

            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", param);

            BaseJSONObject state = new BaseJSONObject();
            state.put("state", desired);
            ShadowTaskResultCallback taskResultCallback = new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String iotRes) {
                    callback.onSuccess(iotRes);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            };
            //更新设备影子
            new UpdateShadowTask(devId, state, taskResultCallback).execute();
        } else if (source == 3) {//美耐昌设备
            BaseJSONObject params = new BaseJSONObject();
            params.put("223", enable);

            setFenrofenIotParams(sn, params, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject param = new BaseJSONObject();
            param.put("223", enable);

            params.put("", param.toString());

            Logger.i("tag", "--->setAntiJamming: " + param.toString());
            PostRequest<String> request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);

            request.execute(new StringCallback((response, call) -> {
                Logger.i("tag", "--->setAntiJamming: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Writes key 191 with the value of switchOn.
     */
    void setWatermarkSwitch(final int type, String deviceId, final String sn,
                            final int switchOn,
                            Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("191", switchOn);

            final BaseJSONObject stateJson = new BaseJSONObject();
            // Shadow updates nest the values under state.desired. The type 3 and HTTP paths send
            // the flat object instead. For switchOn = 1 the shadow body is
            // {"state":{"desired":{"191":1}}}, while the other paths send {"191":1}.
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    // The shadow callback has no code, so every shadow failure reaches the caller
                    // as -1.
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("191", switchOn);
            // Goes through setFenrofenIotParams, so the NVR channel rules there apply, based on the
            // current camera.
            setFenrofenIotParams(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("191", switchOn);
            // The whole JSON object is sent as one string parameter, not as separate fields. The
            // headers are built from a fresh RequestParams(2) that holds no payload, together with
            // the user token.
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setWatermarkSwitch: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setWatermarkSwitch: " + responseBase.getResult());
                        // 1001 is the only code treated as success. Any other code is passed to
                        // the caller along with the server's error message.
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }


    }

    /**
     * Writes key 830 with the fixed value 1, so this method can send no other value. The type 3
     * path uses setFenrofenIotParams.
     */
    void removeIpcFromNvr(final int type, String deviceId, String sn, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("830", 1);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    // As with the other shadow writes, a failure here reaches the caller with code
                    // -1.
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("830", 1);
            setFenrofenIotParams(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("830", 1);
            // Same single-string body and 1001 success rule as the other HTTP paths.
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->removeIpcFromNvr: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->removeIpcFromNvr: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * No type dispatch: this always uses the channel overload of setDeviceConfig, with channelId
     * passed as given. That includes zero or negative ids, which setFenrofenIotParams would route to
     * the (false, 0) overload instead.
     */
    void setNvrChannelLED(String sn, int switchOn, int channelId, final IStringResultCallback callback) {
        BaseJSONObject object = new BaseJSONObject();
        object.put("103", switchOn);
        FenrofenIotManager.getInstance().setDeviceConfig(sn, object, channelId, callback);
    }

    /**
     * Writes key 203 with the value of enabel.
     */
    void setUpdate(final int type, String deviceId, final String sn, final int enabel, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("203", enabel);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("203", enabel);

            // Calls the plain setDeviceConfig directly, so the NVR channel routing in
            // setFenrofenIotParams does not apply on this path.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("203", enabel);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setUpdate: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setUpdate: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }


    }

    /**
     * Passes a null CameraInfo, so routing is always decided by FenrofenUser's current camera.
     */
    void setFenrofenIotParams(String deviceSn, BaseJSONObject obj, IStringResultCallback callback) {
        setFenrofenIotParams(null, deviceSn, obj, callback);
    }

    /**
     * Chooses which setDeviceConfig overload a payload goes to. A null cameraInfo falls back to
     * FenrofenUser's current camera, so a caller acting on some other device has to pass that
     * device's CameraInfo here.
     */
    void setFenrofenIotParams(CameraInfo cameraInfo, String deviceSn, BaseJSONObject obj, IStringResultCallback callback) {
        if (cameraInfo == null) {
            cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        }
        // cameraInfo is dereferenced below only when this is true.
        boolean isNvr = FenrofenDeviceUtil.isNvrOrBase(cameraInfo);
        if (isNvr) {
            // Only a positive channel id selects a channel. Zero or a negative id takes the
            // (false, 0) overload instead, and devices that are neither NVR nor base always take
            // the plain overload.
            if (cameraInfo.getNvrChannelId() > 0) {
                FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, obj, cameraInfo.getNvrChannelId(), callback);
            } else {
                FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, obj, false, 0, callback);
            }
        } else {
            FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, obj, callback);
        }
    }

    /**
     * Writes key 102 with the value of enabel. The type 3 path uses setFenrofenIotParams and so
     * follows its NVR channel rules.
     */
    void setRotateEnable(final int type, String deviceId, String sn, final int enabel,
                         Object tag,
                         final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("102", enabel);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject obj = new BaseJSONObject();
            obj.put("102", enabel);
            setFenrofenIotParams(sn, obj, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("102", enabel);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setRotateEnable: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setRotateEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }


    }

    /**
     * Writes keys 106 and 107 in one request, so both change together. setMotionDetEnable and
     * setMotionDetSensitivity write the same keys one at a time, and all three must stay in step
     * if a key changes. For enable = 1 and sensitivity = 2 the HTTP body is {"106":1,"107":2}.
     */
    void setMotionDetection(final int type, String deviceId, final String sn, final int enable, final int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenReported.put("107", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenReported.put("107", sensitivity);

            // Uses setFenrofenIotParams, unlike the single-key motion setters, which call
            // setDeviceConfig directly.
            setFenrofenIotParams(sn, fenrofenReported, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenReported.put("107", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setMotionDetection: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setMotionDetection: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 106. The type 3 path calls the plain setDeviceConfig with no NVR channel
     * routing.
     */
    void setMotionDetEnable(final int type, String deviceId, String sn, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("106", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("106", enable);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setMotionDetEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 107. The type 3 path calls the plain setDeviceConfig with no NVR channel
     * routing.
     */
    void setMotionDetSensitivity(final int type, String deviceId, String sn, int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("107", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("107", sensitivity);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("107", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setMotionDetSensitivity: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Writes keys 109 and 110 in one request. setSoundDetEnable and setSoundDetSensitivity write
     * the same keys one at a time. For enable = 0 and sensitivity = 3 the HTTP body is
     * {"109":0,"110":3}.
     */
    void setSoundDetection(final int type, String deviceId, final String sn, final int enable, final int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);
            fenrofenReported.put("110", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject obj = new BaseJSONObject();
            obj.put("109", enable);
            obj.put("110", sensitivity);

            // Calls the plain setDeviceConfig directly, so the current camera's NVR channel is not
            // consulted.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, obj, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);
            fenrofenReported.put("110", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setSoundDetection: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSoundDetection: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 109. The type 3 path calls the plain setDeviceConfig.
     */
    void setSoundDetEnable(final int type, String deviceId, String sn, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("109", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("109", enable);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSoundDetEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Sends only key 110. The type 3 path calls the plain setDeviceConfig.
     */
    void setSoundDetSensitivity(final int type, String deviceId, String sn, int sensitivity, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("110", sensitivity);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("110", sensitivity);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("110", sensitivity);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setSoundDetSensitivity: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSoundDetSensitivity: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    /**
     * Writes key 140 with the value of enable. The type 3 path calls the plain setDeviceConfig
     * with no NVR channel routing.
     */
    void setSdRecordVideoEnable(final int type, String deviceId, String sn, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            final BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("140", enable);

            final BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", fenrofenReported);

            final BaseJSONObject sendJson = new BaseJSONObject();
            sendJson.put("state", stateJson);

            new UpdateShadowTask(deviceId, sendJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String msg) {
                    callback.onSuccess(msg);
                }

                @Override
                public void onError(String msg) {
                    // The shadow failure has no code of its own, so the caller sees -1 here as
                    // well.
                    callback.onError(-1, msg);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("140", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(sn, object, callback);
        } else {
            RequestParams fenrofenP2pPostRequestParams = new RequestParams(2);
            BaseJSONObject fenrofenReported = new BaseJSONObject();
            fenrofenReported.put("140", enable);
            fenrofenP2pPostRequestParams.put("", fenrofenReported.toString());
            Logger.i("tag", "--->setSdRecordVideoEnable: " + fenrofenReported.toString());
            ((PostRequest) ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(fenrofenP2pPostRequestParams.getParams()).tag(tag))
                    .execute(new StringCallback((responseBase, t) -> {
                        Logger.i("tag", "--->setSdRecordVideoEnable: " + responseBase.getResult());
                        if (responseBase.getResultCode() == 1001) {
                            // Only 1001 counts as success. Every other code is forwarded with the
                            // server's message.
                            callback.onSuccess(responseBase.getResult());
                        } else {
                            callback.onError(responseBase.getResultCode(), responseBase.getErrorMessage());
                        }
                    }));
        }

    }

    // type 2 updates the device shadow, type 3 goes through FenrofenIotManager, anything else posts to the server
    void setPlaybackRecordVideo(int type, String dcbeiId, String serialNumber, int value, int value1, Object tag, final IStringResultCallback callback) {
        // One write carries both key "104" and key "105". value goes in raw and value1 goes
        // through JsonUtil.sdRecordDurationToIot, the same way setSdRecordType and
        // setSdRecordDuration write these keys one at a time.
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            json.put("105", JsonUtil.sdRecordDurationToIot(value1));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            // dcbeiId is used only in this branch. serialNumber is used only by the other two.
            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    // The shadow path has no numeric error code, so -1 stands for every shadow
                    // failure. Callers cannot tell shadow failures apart by code.
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            json.put("105", JsonUtil.sdRecordDurationToIot(value1));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            json.put("105", JsonUtil.sdRecordDurationToIot(value1));
            // The whole JSON object goes into the request as one serialized string value, not as
            // one field per key.
            params.put("", json.toString());
            Logger.i("tag", "--->setPlaybackRecordVideo: " + json.toString());
            // tag is attached only to this HTTP request. The shadow and FenrofenIotManager branches
            // ignore it.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setPlaybackRecordVideo: " + response.getResult());
                        // Only result code 1001 counts as success. Any other code goes to onError
                        // with the server's own code and message.
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "104", with value passed unconverted. setSdRecordDuration, by contrast,
     * converts its input.
     */
    void setSdRecordType(int type, String dcbeiId, String serialNumber, int value, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("104", value);
            params.put("", json.toString());
            Logger.i("tag", "--->setSdRecordType: " + json.toString());
            // The headers are built from a fresh RequestParams(2), separate from params, which
            // carries the body.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setSdRecordType: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * val goes through JsonUtil.sdRecordDurationToIot in all three branches, so callers pass the
     * unconverted value. Key "104" is not sent.
     */
    void setSdRecordDuration(int type, String dcbeiId, String serialNumber, int val, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("105", JsonUtil.sdRecordDurationToIot(val));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("105", JsonUtil.sdRecordDurationToIot(val));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("105", JsonUtil.sdRecordDurationToIot(val));
            params.put("", json.toString());
            Logger.i("tag", "--->setSdRecordDuration: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setSdRecordDuration: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    void setDayNightMode(int type, String dcbeiId, String serialNumber, int mode, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("113", mode);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            // The shadow body nests the keys under state and then desired. For example, mode 1
            // produces {"state":{"desired":{"113":1}}}.
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("113", mode);
            // Unlike the other setters, this type 3 branch goes through setFenrofenIotParams rather
            // than calling FenrofenIotManager.getInstance().setDeviceConfig directly.
            setFenrofenIotParams(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("113", mode);
            params.put("", json.toString());
            Logger.i("tag", "--->setDayNightMode: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setDayNightMode: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "209"; mode is passed through unchanged in every branch.
     */
    void setFullColorMode(int type, String dcbeiId, String serialNumber, int mode, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("209", mode);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("209", mode);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("209", mode);
            params.put("", json.toString());
            Logger.i("tag", "--->setFullColorMode: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setFullColorMode: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "124"; enable is passed through unchanged in every branch.
     */
    void setH265Enable(int type, String dcbeiId, String serialNumber, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("124", enable);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("124", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("124", enable);
            params.put("", json.toString());
            Logger.i("tag", "--->setH265Enable: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setH265Enable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Only type 3 is handled. For any other type nothing is sent and callback is never called, so
     * a caller waiting on it gets no answer. dcbeiId and tag are not used here.
     */
    void setVidePwd(int type, String dcbeiId, String sn, String pwd, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            // pwd must not be null, because getBytes is called on it directly. The bytes come from
            // the platform default charset before BaseUtils.encode. Key "216" is set to 1 in the
            // same write, so the encoded value and that flag reach the device together.
            json.put("217", BaseUtils.encode(pwd.getBytes()));
            json.put("216", 1);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }


    /**
     * This writes only key "216", as 0, and key "217" is not sent. As in setVidePwd, only type 3
     * does anything; other types return without calling callback.
     */
    void setVidePwdSwitch(int type, String dcbeiId, String sn, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("216", 0);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }

    /**
     * Only type 3 is handled. Other types send nothing and never call callback.
     */
    void switchWifi(int type, String dcbeiId, String sn, String ssid, String pw, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            BaseJSONObject json1 = new BaseJSONObject();
            json1.put("name", ssid);
            json1.put("passwd", pw);
            // The inner object is turned into text with toString before it goes under "260". The
            // device therefore receives a JSON string holding name and passwd, not a nested
            // object.
            json.put("260", json1.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }

    /**
     * Only type 3 is handled. Other types send nothing and never call callback.
     */
    void setBaseSound(int type, String dcbeiId, String sn, int sound, Object tag, final IStringResultCallback callback) {
        if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("262", sound);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        }
    }

    /**
     * Keys "121" and "122" travel in one write. pwd passes through BaseUtils.getEncodedString in
     * every branch, so the text given by the caller never goes into the payload as is.
     */
    void setOnvif(int type, String dcbeiId, String serialNumber, int enable, String pwd, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            json.put("122", BaseUtils.getEncodedString(pwd));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            json.put("122", BaseUtils.getEncodedString(pwd));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            json.put("122", BaseUtils.getEncodedString(pwd));
            params.put("", json.toString());
            // the payload carries the password, so it is not logged
            Logger.i("tag", "--->setOnvif");
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        // Only the outgoing payload is kept out of the log; the server response is
                        // still logged.
                        Logger.i("tag", "--->setOnvif: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "121"; key "122" is not sent. setOnvif changes both in a single write.
     */
    void setOnvifEnable(int type, String dcbeiId, String serialNumber, int enable, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("121", enable);
            params.put("", json.toString());
            Logger.i("tag", "--->setOnvifEnable: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setOnvifEnable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes only key "122", encoded through BaseUtils.getEncodedString in all three branches, and
     * leaves key "121" out.
     */
    void setOnvifPwd(int type, String dcbeiId, String serialNumber, String pwd, Object tag, final IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("122", BaseUtils.getEncodedString(pwd));
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("desired", json);
            BaseJSONObject payloadJson = new BaseJSONObject();
            payloadJson.put("state", stateJson);

            new UpdateShadowTask(dcbeiId, payloadJson, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("122", BaseUtils.getEncodedString(pwd));
            FenrofenIotManager.getInstance().setDeviceConfig(serialNumber, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("122", BaseUtils.getEncodedString(pwd));
            params.put("", json.toString());
            // the payload carries the password, so it is not logged
            Logger.i("tag", "--->setOnvifPwd");
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", serialNumber))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        // Only the outgoing payload is kept out of the log; the server response is
                        // still logged.
                        Logger.i("tag", "--->setOnvifPwd: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * The parameter shadow plays the role dcbeiId has in the other setters: it is used only for
     * the shadow update, while sn serves the other two branches.
     */
    void setHumanTrackEnable(int type, String shadow, String sn, int value, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject payload = new BaseJSONObject();
            payload.put("112", value);
            BaseJSONObject state = new BaseJSONObject();
            state.put("desired", payload);
            BaseJSONObject payload1 = new BaseJSONObject();
            payload1.put("state", state);
            // The payload is nested the same way as in the other setters, under state and then
            // desired, with key "112" inside.
            new UserRequestManager.UpdateShadowTask(shadow, payload1, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject payload = new BaseJSONObject();
            payload.put("112", value);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, payload, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("112", value);
            params.put("", json.toString());
            Logger.i("tag", "--->setHumanTrackEnable: " + json.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setHumanTrackEnable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * The parameter shadow is used only for the shadow update, and sn serves the other two
     * branches. Key "108" carries enable unchanged.
     */
    void setHumanDetEnable(int type, String shadow, String sn, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("108", enable);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("desired", jsonObject);
            BaseJSONObject payloadJsonObject = new BaseJSONObject();
            payloadJsonObject.put("state", stateJsonObject);
            // Failures here also reach the caller with code -1, because the shadow callback
            // carries only a string.
            new UserRequestManager.UpdateShadowTask(shadow, payloadJsonObject, new UserRequestManager.ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject json = new BaseJSONObject();
            json.put("108", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, json, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json = new BaseJSONObject();
            json.put("108", enable);
            params.put("", json.toString());
            Logger.i("tag", "--->setHumanDetEnable: " + json.toString());
            // As in every HTTP branch, success needs result code 1001, and the request carries tag
            // for the caller.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((response, tag1) -> {
                        Logger.i("tag", "--->setHumanDetEnable: " + response.getResult());
                        if (response.getResultCode() == 1001) {
                            callback.onSuccess(response.getResult());
                        } else {
                            callback.onError(response.getResultCode(), response.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Writes key "174" with enable. productId is read only when type is 2, deviceId only on the
     * other two routes, and tag only on the HTTP route. callback is invoked without a null check
     * on every route, so it must be non-null.
     */
    void setHumanDetDay(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("174", enable);

            // The shadow route nests the setting twice, so enable 1 is sent as
            // {"state":{"desired":{"174":1}}}. The other two routes send the flat {"174":1}, so
            // this wrapping belongs to the type 2 branch only.
            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            // The anonymous callback only adapts the shadow result to the caller's interface; the
            // success string is passed through unchanged.
            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    // -1 takes the place of a code because ShadowTaskResultCallback.onError has
                    // none, so callers cannot tell shadow failures apart by code.
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }  else if(type==3){

            // Type 3 sends the flat map with no state/desired wrapper, keyed by deviceId rather
            // than productId.
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("174", enable);

            // The caller's callback is handed over directly, so success and error codes on this
            // route come from setDeviceConfig, not from the 1001 check on the HTTP route.
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);

        }else {
            // params holds a single entry under the empty key whose value is the serialized
            // settings, for example {"174":1} when enable is 1.
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("174", enable);
            params.put("", settings.toString());

            // Headers are built from a fresh RequestParams(2), not from params, so the settings
            // entry is not passed to the header builder. The user token is read at the moment the
            // request is built. deviceId goes into the sn query parameter through String.format,
            // so a null deviceId becomes the text null.
            Logger.i("tag", "--->setHumanDetDay: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setHumanDetDay: "+data.getResult());
                // Only result code 1001 counts as success; any other code is passed to onError
                // together with the server's message.
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "173" with enable.
     */
    void setHumanDetNight(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("173", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("173", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("173", enable);

            params.put("", settings.toString());
            Logger.i("tag", "--->setHumanDetNight: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setHumanDetNight: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "117" with enable.
     */
    void setHumanFrameEnable(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("117", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("117", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);

        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("117", enable);
            params.put("", settings.toString());
            Logger.i("tag", "--->setHumanFrameEnable: "+settings.toString());

            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setHumanFrameEnable: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "111" with enable.
     */
    void setCryDetEnable(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("111", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("111", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("111", enable);
            params.put("", settings.toString());

            Logger.i("tag", "--->setCryDetEnable: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setCryDetEnable: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "195" with enable.
     */
    void setAbnormalNoiseInspection(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("195", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("195", enable);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("195", enable);
            params.put("", settings.toString());

            Logger.i("tag", "--->setAbnormalNoiseInspection: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setAbnormalNoiseInspection: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }

    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "201" with workMode. The mode
     * value is sent as given, with no check against any set of allowed modes.
     */
    void setWorkMode(int type, String productId, String deviceId, int workMode, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("201", workMode);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    // As on the other shadow branches, the code is always -1 here, whatever the
                    // cause of the failure.
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("201", workMode);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("201", workMode);
            params.put("", settings.toString());

            Logger.i("tag", "--->setWorkMode: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setWorkMode: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "202" with antiFlickerMode, sent
     * as given.
     */
    void setAntiflicker(int type, String productId, String deviceId, int antiFlickerMode, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("202", antiFlickerMode);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){

            BaseJSONObject settings = new BaseJSONObject();

            settings.put("202", antiFlickerMode);

            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }

        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("202", antiFlickerMode);
            params.put("", settings.toString());

            Logger.i("tag", "--->setAntiflicker: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setAntiflicker: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "207" with microphoneState.
     */
    void setMicroPhone(int type, String productId, String deviceId, int microphoneState, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("207", microphoneState);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("207", microphoneState);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("207", microphoneState);
            params.put("", settings.toString());

            Logger.i("tag", "--->setMicroPhone: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setMicroPhone: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }

    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "208" with speakerState.
     */
    void setSpeaker(int type, String productId, String deviceId, int speakerState, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("208", speakerState);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("208", speakerState);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("208", speakerState);
            params.put("", settings.toString());

            Logger.i("tag", "--->setSpeaker: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setMicroPhone: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "211" with enable.
     */
    void setRae(int type, String productId, String deviceId, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("211", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("211", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("211", enable);
            params.put("", settings.toString());

            Logger.i("tag", "--->setSpeaker: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setMicroPhone: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes and rules as setHumanDetDay, writing key "118" with sleepMode.
     */
    void setSleepMode(int type, String productId, String deviceId, int sleepMode, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("118", sleepMode);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();
        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            settings.put("118", sleepMode);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }

        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("118", sleepMode);
            params.put("", settings.toString());

            Logger.i("tag", "--->setSleepMode: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setSleepMode: "+data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Same three routes as setHumanDetDay, but key "119" takes a String rather than an int. json
     * is stored as given and is not parsed or checked here, so malformed text is sent unchanged on
     * every route.
     */
    void setSleepTimeList(int type, String productId, String deviceId, String json, Object tag, IStringResultCallback callback) {

        if (type == 2) {
            BaseJSONObject settings = new BaseJSONObject();

            // On the shadow route the string sits inside the desired map as
            // {"state":{"desired":{"119":json}}}, the same nesting the int setters use.
            settings.put("119", json);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", settings);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            new UpdateShadowTask(productId, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMsg) {
                    callback.onError(-1, errorMsg);
                }
            }).execute();

        }else if(type==3){
            BaseJSONObject settings = new BaseJSONObject();
            // As on the other type 3 branches, callback goes straight to setDeviceConfig, and no
            // state/desired wrapper is added.
            settings.put("119", json);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId,settings,callback);
        }
        else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject settings = new BaseJSONObject();

            settings.put("119", json);
            // The serialized settings, with json held as a string value, become the single
            // empty-key entry of the POST body.
            params.put("", settings.toString());
            Logger.i("tag", "--->setSleepTimeList: "+settings.toString());
            ((PostRequest) OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", deviceId))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, id) -> {
                Logger.i("tag", "--->setSleepTimeList: "+data.getResult());
                // Only result code 1001 counts as success, as on the other HTTP routes; id from
                // the response is not used.
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /** Set alarm plan list. Device shadow mode: key=125 */
    void setAlarmPlanList(int region, String cameraId, String sn, String jsonValue, Object tag,
                          final IStringResultCallback callback) {
        // 2: device shadow, 3: IoT device config, otherwise HTTP model set
        if (region == 2) {
            // Shadow updates nest the property as state.desired.{key: value}, and the value stays
            // a string rather than parsed JSON. For key 125 and value "[]" the document is
            // {"state":{"desired":{"125":"[]"}}}.
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("125", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            // The shadow is addressed by cameraId, not sn. Shadow errors carry only a message, so
            // they reach the caller with code -1.
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("125", jsonValue);
            // The IoT path hands the caller's callback straight on, so its result codes come from
            // FenrofenIotManager, not from this class.
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        // Headers are built from a fresh RequestParams(2) plus the user token. The body held in
        // requestParams does not feed into them.
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("125", jsonValue);
        // The whole property object goes in as one JSON string parameter.
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setAlarmPlanList: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setAlarmPlanList: "+data.getResult());
            // Only result code 1001 counts as success. Any other code goes to onError with the
            // server's code and message.
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Set bell phone. Device shadow mode: key=212 */
    void setBellPhone(int region, String cameraId, String sn, String jsonValue, Object tag,
                      final IStringResultCallback callback) {
        // Same three-way routing and payload shape as setAlarmPlanList, with key 212.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("212", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("212", jsonValue);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("212", jsonValue);
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setBellPhone: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setBellPhone: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Set chime plan list. Device shadow mode: key=137 */
    void setChimePlanList(int region, String cameraId, String sn, String jsonValue, Object tag,
                          final IStringResultCallback callback) {
        // Same three-way routing and payload shape as setAlarmPlanList, with key 137.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("137", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("137", jsonValue);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("137", jsonValue);
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setChimePlanList: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setChimePlanList: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Set lighting plan list. Device shadow mode: key=186 */
    void setLightingPlanList(int region, String cameraId, String sn, String jsonValue, Object tag,
                             final IStringResultCallback callback) {
        // Same three-way routing and payload shape as setAlarmPlanList, with key 186.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("186", jsonValue);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            baseJSONObject.put("186", jsonValue);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("186", jsonValue);
        requestParams.put("", baseJSONObject.toString());
        Logger.i("tag", "--->setLightingPlanList: "+baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->setLightingPlanList: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Format SD card. Device shadow mode: key=806, key=1000 */
    void formatSdcard(int region, String cameraId, final String sn, Object tag, final IStringResultCallback callback) {
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            // msgId is the current time in milliseconds, so two calls in the same millisecond
            // share one id.
            String msgId = String.valueOf(System.currentTimeMillis());
            jsonObject.put("806", msgId);
            // Key 1000 tags the command as "<msgId>-806-<userID>". With msgId 1234 and user ID 42
            // it reads "1234-806-42".
            jsonObject.put("1000", msgId+"-806"+"-"+getUserInfo().getUserID());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            // A device that needs waking is connected first. The format is sent from both
            // onSuccess and onFailed, so it goes out even when the connect fails, and the caller
            // hears back from the controller either way.
            if (FenrofenIotManager.getInstance().needWake(sn)) {
                FenrofenUser.getInstance().getController().startConnect(new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String event) {
                        FenrofenIotController.getInstance().formatSdcard(sn, callback);
                    }

                    @Override
                    public void onFailed(String error) {
                        FenrofenIotController.getInstance().formatSdcard(sn, callback);
                    }
                });
            } else {
                FenrofenIotController.getInstance().formatSdcard(sn, callback);
            }
            return;
        }

        // The HTTP body has no key 1000 entry and no user ID.
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("806", baseJSONObject.toString());
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->SDCardFormat--IOT: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Goes straight to the IoT controller with a card index. There is no region routing and no
     * wake step first.
     */
    void formatSdcard(String sn, int cardIndex, IStringResultCallback callback) {
        FenrofenIotController.getInstance().formatSdcard(sn, callback, cardIndex);
    }

    /** Upgrade device. Device shadow mode: key=803 */
    void upgradeFirmware(int region, String cameraId, String sn, String otaUpgradeInfo,
                          Object tag, final IStringResultCallback callback) {
        // otaUpgradeInfo is sent as given under key 803 on the shadow and HTTP paths.
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("803", otaUpgradeInfo);
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            // Device type and channel come from FenrofenUser's current camera, not from sn, so both
            // must describe the same device for the channel to be right.
            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
            // NVR and base devices skip the wake check and upgrade at once.
            if (FenrofenDeviceUtil.isNvrOrBase(cameraInfo)) {
                // A channel id of 0 or below means no channel, and the sn-only upgrade is used.
                if (cameraInfo.getNvrChannelId() > 0) {
                    FenrofenIotController.getInstance().upgradeFirmware(sn, cameraInfo.getNvrChannelId(), otaUpgradeInfo, callback);
                } else {
                    FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
                }
            } else if (FenrofenIotManager.getInstance().needWake(sn)) {
                FenrofenUser.getInstance().getController().startConnect(new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String event) {
                        FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
                    }

                    @Override
                    public void onFailed(String error) {
                        FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
                    }
                });
            } else {
                FenrofenIotController.getInstance().upgradeFirmware(sn, otaUpgradeInfo, callback);
            }
            return;
        }

        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("803", otaUpgradeInfo);
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->upgradeDevice--IOT:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Refresh property. Device shadow mode: key=809 */
    void refreshProperty(int region, String cameraId, String sn, List<String> cmds,
                          Object tag, final IStringResultCallback callback) {
        // cmds must not be null. An empty list yields an array that holds only msgId.
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        for (int i = 0; i < cmds.size(); i++) {
            baseJSONArray.put(cmds.get(i));
        }
        String msgId = String.valueOf(System.currentTimeMillis());
        // msgId goes last in the array, after the cmds. cmds ["114","115"] with msgId 1234 give
        // ["114","115","1234"]. The HTTP body sends this same array, without a key 1000 entry.
        baseJSONArray.put(msgId);
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("809", baseJSONArray.toString());
            jsonObject.put("1000", msgId+"-809"+"-"+getUserInfo().getUserID());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
            if (FenrofenDeviceUtil.isNvrOrBaseChannel(cameraInfo)) {
                // The IoT path gets cmds as passed, without msgId.
                FenrofenIotManager.getInstance().getDeviceConfig(sn, cmds, false, cameraInfo.getNvrChannelId(), callback);
            } else {
                FenrofenIotManager.getInstance().getDeviceConfig(sn, cmds, false, callback);
            }
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        baseJSONObject.put("809", baseJSONArray.toString());
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->refreshProperty:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Get SD card info. Device shadow mode: key=809 with SD card cmds */
    void getSDCardInfo(int region, String cameraId, String sn, Object tag, final IStringResultCallback callback) {
        // Properties 114, 115 and 116 are requested on all three paths.
        if (region == 2) {
            String msgId = String.valueOf(System.currentTimeMillis());
            BaseJSONArray baseJSONArray = new BaseJSONArray();
            baseJSONArray.put("114");
            baseJSONArray.put("115");
            baseJSONArray.put("116");
            // Only the shadow array ends with msgId. The HTTP array below holds just the three
            // property keys.
            baseJSONArray.put(msgId);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("809", baseJSONArray.toString());
            jsonObject.put("1000", msgId+"-809"+"-"+getUserInfo().getUserID());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("114");
            arrayList.add("115");
            arrayList.add("116");
            FenrofenIotManager.getInstance().getDeviceConfig(sn, arrayList, false, callback);
            return;
        }
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        baseJSONArray.put("114");
        baseJSONArray.put("115");
        baseJSONArray.put("116");
        BaseJSONObject baseJSONObject2 = new BaseJSONObject();
        baseJSONObject2.put("809", baseJSONArray.toString());
        RequestParams requestParams = new RequestParams(2);
        requestParams.put("", baseJSONObject2.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getSDCardInfo--IOT: "+data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Start PTZ. Device shadow mode: key=841 (ptz2) or 807, value holds ps, ts, zs and t */
    void startPTZ(int region, String cameraId, String sn, int x, int y, int z,
                   Object tag, final IStringResultCallback callback) {
        // A null cameraInfo always selects key 807, and setFenrofenIotParams receives that null
        // camera.
        startPTZ(null, region, cameraId, sn, x, y, z, tag, callback);
    }

    /**
     * The speeds go out unchanged as ps, ts and zs, with no range check here.
     */
    void startPTZ(CameraInfo cameraInfo, int region, String cameraId, String sn, int panSpeed, int tiltSpeed, int zoomSpeed,
                   Object tag, final IStringResultCallback callback) {
        String ptzKey="";
        // Only a camera with ptz2 above 0 gets key 841. A null cameraInfo or ptz2 of 0 falls back
        // to 807.
        if (cameraInfo != null && cameraInfo.getPtz2()>0){
            ptzKey = "841";
        }else {
            ptzKey ="807";
        }
        if (region == 2) {
            BaseJSONObject ptz = new BaseJSONObject();
            ptz.put("ps", panSpeed);
            ptz.put("ts", tiltSpeed);
            ptz.put("zs", zoomSpeed);
            // Only the shadow payload carries t. A fresh millisecond stamp makes two writes with
            // the same speeds still differ in value.
            ptz.put("t", System.currentTimeMillis());
            BaseJSONObject jsonObject = new BaseJSONObject();
            // Speeds 1, 0, 0 on a camera without ptz2 put key 807 under state.desired, holding a
            // string object with ps 1, ts 0, zs 0 and t.
            jsonObject.put(ptzKey, ptz.toString());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            BaseJSONObject baseJSONObject2 = new BaseJSONObject();
            baseJSONObject2.put("ps", panSpeed);
            baseJSONObject2.put("ts", tiltSpeed);
            baseJSONObject2.put("zs", zoomSpeed);
            baseJSONObject.put(ptzKey, baseJSONObject2.toString());
            // cameraInfo is passed on as received here, so it may be null.
            setFenrofenIotParams(cameraInfo, sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        BaseJSONObject baseJSONObject2 = new BaseJSONObject();
        baseJSONObject2.put("ps", panSpeed);
        baseJSONObject2.put("ts", tiltSpeed);
        baseJSONObject2.put("zs", zoomSpeed);
        baseJSONObject.put(ptzKey, baseJSONObject2.toString());
        requestParams.put("", baseJSONObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->startPTZ:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /** Stop PTZ. Device shadow mode: key=842 (ptz2) or 808, value holds t */
    void stopPTZ(int region, String cameraId, String sn, Object tag, final IStringResultCallback callback) {
        // A null cameraInfo always selects key 808.
        stopPTZ(null, region, cameraId, sn, tag, callback);
    }

    void stopPTZ(CameraInfo cameraInfo, int region, String cameraId, String sn,
                  Object tag, final IStringResultCallback callback) {
        String ptzKey="";
        // Stop keys pair with the start keys: 842 goes with 841 and 808 goes with 807. The pairing
        // must match the one startPTZ picks for the same camera.
        if (cameraInfo != null && cameraInfo.getPtz2()>0){
            ptzKey = "842";
        }else {
            ptzKey ="808";
        }
        if (region == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            BaseJSONObject ptz = new BaseJSONObject();
            // The shadow stop carries only a timestamp, no speeds.
            ptz.put("t", System.currentTimeMillis());
            jsonObject.put(ptzKey, ptz.toString());
            BaseJSONObject jsonObject1 = new BaseJSONObject();
            jsonObject1.put("desired", jsonObject);
            BaseJSONObject jsonObject2 = new BaseJSONObject();
            jsonObject2.put("state", jsonObject1);
            UpdateShadowTask task = new UpdateShadowTask(cameraId, jsonObject2, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String jsonString) {
                    callback.onSuccess(jsonString);
                }
                @Override
                public void onError(String error) {
                    callback.onError(-1, error);
                }
            });
            task.execute();
            return;
        }
        if (region == 3) {
            BaseJSONObject baseJSONObject = new BaseJSONObject();
            // The IoT stop sends the key with an empty object, as a string, for its value.
            baseJSONObject.put(ptzKey, new BaseJSONObject().toString());
            setFenrofenIotParams(cameraInfo, sn, baseJSONObject, callback);
            return;
        }
        RequestParams requestParams = new RequestParams(2);
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put(ptzKey, jsonObject.toString());
        requestParams.put("", jsonObject.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())))
                .params(requestParams.getParams()).tag(tag))
                .execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->stopPTZ:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    // type 2 updates the device shadow, type 3 goes through FenrofenIotManager, any other type posts to the server
    void startPatrol(int type, String deviceId, String snNum, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            BaseJSONObject request = new BaseJSONObject();
            // Sent as the JSON text of {"t":<current millis>}, so the value under 822 is a string
            // rather than a nested object.
            request.put("t", System.currentTimeMillis());
            reportedJsonObject.put("822", request.toString());
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", reportedJsonObject);
            stateJsonObject.put("state", desiredJsonObject);

            // callback is invoked without a null check on every path, so it must be non-null or
            // the completion step throws.
            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    // The shadow task gives no numeric code, so -1 is the only code a caller sees
                    // from type 2 failures.
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            // Type 3 sends 822 as the string "{}" and carries no timestamp, unlike type 2.
            data.put("822", new BaseJSONObject().toString());

            // The caller's callback is passed straight through, so success and error codes on this
            // path come from FenrofenIotManager, not from the 1001 check below.
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            // Body parameters are kept in their own RequestParams. The headers are built from a
            // separate new RequestParams(2), so anything put here does not feed into the header
            // computation.
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("822", reportedJsonObject.toString());

            // The whole key map goes out as one JSON string under a parameter with an empty name,
            // e.g. "{\"825\":1}". The server reads the keys from that string.
            params.put("", reportedJsonObject.toString());

            // snNum is inserted into the query unencoded. A null snNum becomes the text "sn=null"
            // through String.format.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data1, requestId) -> {
                Logger.i("tag", "--->startPatrol:" + data1.getResult());
                // Only result code 1001 counts as success. Every other code is passed to onError
                // with the server's own code and message.
                if (data1.getResultCode() == 1001) {
                    callback.onSuccess(data1.getResult());
                } else {
                    callback.onError(data1.getResultCode(), data1.getErrorMessage());
                }
            }));
        }
    }

    /**
     * timing is stored under key 196 exactly as given, with no parsing or validation, on all three
     * paths.
     */
    void setTimedPatrol(int type, String deviceId, String snNum, String timing, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            BaseJSONObject request = new BaseJSONObject();
            request.put("t", System.currentTimeMillis());
            // Only 196 goes into desired. The request object built above is not part of the
            // payload.
            reportedJsonObject.put("196", timing);
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", reportedJsonObject);
            stateJsonObject.put("state", desiredJsonObject);

            // Resulting payload: {"state":{"desired":{"196":timing}}}.
            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("196", timing);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("196", timing);

            params.put("", reportedJsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i("tag", "--->setTimedPatrol:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * enable is written under 825 as given, with no range check; the device or server decides
     * which values are valid.
     */
    void setAllAlarms(int type, String deviceId, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            // Shadow payload example: enable = 1 gives {"state":{"desired":{"825":1}}}.
            data.put("825", enable);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("825", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("825", enable);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setAllAlarms: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetection: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * isFeed is written under 845 as given, with no range check, on all three paths.
     */
    void setValviVia(int type, String deviceId, String snNum, int isFeed, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("845", isFeed);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("845", isFeed);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("845", isFeed);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setAllAlarms: snNum-" + snNum + ",enable-" + isFeed);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetection: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Sends 150 and 151 in one update, so enable and sensitivity change together. setPirDetEnable
     * and setPirDetSensitivity write the same keys one at a time.
     */
    void setPirDetection(int type, String deviceId, String snNum, int enable, int sensitivity, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);
            // Both keys sit in the same desired object, e.g. enable 1 and sensitivity 3 give
            // {"150":1,"151":3}.
            data.put("151", sensitivity);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);
            data.put("151", sensitivity);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("150", enable);
            // Key order in the body follows insertion only as far as BaseJSONObject keeps it; the
            // server reads both keys by name.
            reportedJsonObject.put("151", sensitivity);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setPirDetection: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetection: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * roiInfo must be non-null. Its first getter is called before any request is built, so a null
     * throws before anything is sent.
     */
    void setAlarmArea(int type, String deviceId, String snNum, RoiInfo roiInfo, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            // The region is serialized to a JSON string before being stored under 177. The device
            // receives text such as "{\"enable\":1,\"width\":W,\"height\":H,\"bitmap\":B}", not a
            // nested object.
            BaseJSONObject data16 = new BaseJSONObject();
            data16.put("enable", roiInfo.getEnable());
            data16.put("width", roiInfo.getWidth());
            data16.put("height", roiInfo.getHeight());
            // bitmap is passed through exactly as getBitmap returns it. Its format has to match
            // width and height on the device side; nothing here checks that.
            data16.put("bitmap", roiInfo.getBitmap());
            BaseJSONObject data = new BaseJSONObject();
            data.put("177", data16.toString());

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            BaseJSONObject alarmArea = new BaseJSONObject();
            alarmArea.put("enable", roiInfo.getEnable());
            alarmArea.put("width", roiInfo.getWidth());
            alarmArea.put("height", roiInfo.getHeight());
            alarmArea.put("bitmap", roiInfo.getBitmap());
            // Same string-encoded shape as the shadow path, so all three paths send 177
            // identically.
            data.put("177", alarmArea.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();
            BaseJSONObject roi = new BaseJSONObject();

            roi.put("enable", roiInfo.getEnable());
            roi.put("width", roiInfo.getWidth());
            roi.put("height", roiInfo.getHeight());
            roi.put("bitmap", roiInfo.getBitmap());
            // Kept as a string here as well. Changing it to a nested object on one path only would
            // make the paths disagree.
            reportedJsonObject.put("177", roi.toString());

            params.put("", reportedJsonObject.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i("tag", "--->setAlarmArea:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * freq is written under 178 as given, with no range check.
     */
    void setAlarmFrequency(int type, String deviceId, String snNum, int freq, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("178", freq);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("178", freq);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);

            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("178", freq);

            params.put("", reportedJsonObject.toString());
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i("tag", "--->setAlarmFrequency:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Writes only 150 and leaves 151 untouched, unlike setPirDetection, which writes both.
     */
    void setPirDetEnable(int type, String deviceId, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("150", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("150", enable);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setPirDetEnable: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Writes only 151 and leaves 150 untouched.
     */
    void setPirDetSensitivity(int type, String deviceId, String snNum, int sensitivity, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("151", sensitivity);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("151", sensitivity);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("151", sensitivity);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setPirDetSensitivity: snNum-" + snNum + ",sensitivity-" + sensitivity);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setPirDetSensitivity: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Sensitivity goes under its own key 224, separate from the 151 used by the PIR sensitivity
     * setter.
     */
    void setHumanDetectionSensitivity(int type, String deviceId, String snNum, int sensitivity, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("224", sensitivity);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("224", sensitivity);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("224", sensitivity);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setHumanDetSensitivity: snNum-" + snNum + ",sensitivity-" + sensitivity);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setHumanDetSensitivity: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * volume is written under 152 as given, with no clamping, so out-of-range values reach the
     * device unchanged.
     */
    void setSpeakVolume(int type, String deviceId, String snNum, int volume, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("152", volume);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("152", volume);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("152", volume);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setSpeakVolume: snNum-" + snNum + ",volume-" + volume);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setSpeakVolume: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * enable is written under 161 as given, on all three paths.
     */
    void setMechanicalChimeEnable(int type, String deviceId, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (type == 2) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("161", enable);

            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("desired", data);
            BaseJSONObject stateJsonObject = new BaseJSONObject();
            stateJsonObject.put("state", desiredJsonObject);

            new UpdateShadowTask(deviceId, stateJsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String result) {
                    callback.onError(-1, result);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("161", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, data, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject reportedJsonObject = new BaseJSONObject();

            reportedJsonObject.put("161", enable);

            params.put("", reportedJsonObject.toString());
            Logger.i(TAG, "--->setMechanicalChimeEnable: snNum-" + snNum + ",enable-" + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag).execute(new StringCallback((data, requestId) -> {
                Logger.i(TAG, "--->setMechanicalChimeEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 无线铃铛声音开启/关闭
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param status      开关状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setWirelessChimeEnable(int deviceType, String uuid, String snNum, int status, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // A shadow update nests the value as state, then desired, then the key. For example,
            // status 1 gives {"state":{"desired":{"157":1}}}. The uuid is used only on this route;
            // snNum is used only on the IoT and server routes. callback is called with no null
            // check on every route, so it must not be null.
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("157", status);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_switch);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            // execute() only starts the task; the callback fires later, so this method returns
            // before the shadow update finishes.
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    // ShadowTaskResultCallback gives only a message, so every shadow failure
                    // reaches the caller with code -1, whatever went wrong.
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("157", status);
            // The caller's callback is passed straight on, so on this route success and error
            // codes come from FenrofenIotManager, not from the 1001 check in the server branch.
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_switch, callback);
        } else {
            // params holds only the payload. The RequestParams(2) used for the headers is a
            // separate object, so adding fields to params does not change the headers.
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("157", status);
            params.put("", json_switch.toString());
            Logger.i(TAG, "--->setWirelessChimeEnable: snNum-" + snNum + ",enable-" + status);
            // The whole JSON payload travels as one form parameter, and the serial number goes
            // into the query string. The headers are built from a separate new RequestParams(2),
            // not from params, so the payload never reaches getOKHttpHeaderParams. The user token
            // is read from getUserInfo() on every call, so a changed token applies from the next
            // request on.
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            // The request runs asynchronously. The method returns before any response, and the
            // result arrives only through callback.
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setWirelessChimeEnable: " + data.getResult());
                // Only result code 1001 counts as success here. Any other code is handed to
                // onError together with the server's message, and the HTTP statusCode passed to
                // the lambda is never checked.
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 无线铃铛声音大小配置
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param volume      音量大小
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setWirelessChimeVolume(int deviceType, String uuid, String snNum, int volume, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // This is the same shadow nesting as the chime switch, but under key 158. For example,
            // volume 5 gives {"state":{"desired":{"158":5}}}. volume is passed through unchecked
            // on all three routes, so any range limit is left to the receiver.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("158", volume);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("158", volume);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("158", volume);
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->setWirelessChimeVolume: snNum-" + snNum + ",volume-" + volume);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setWirelessChimeVolume: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 选择铃声
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param songId      铃声id
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setWirelessChimeSelectSong(int deviceType, String uuid, String snNum, String songId, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // songId is a String, so key 160 holds a JSON string, not a number, on every route.
            // For example, "3" is sent as "160":"3", not "160":3.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("160", songId);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("160", songId);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("160", songId);
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->setWirelessChimeSelectSong: snNum-" + snNum + ",song-" + songId);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setWirelessChimeSelectSong: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 绑定无线铃铛
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void bindWirelessChime(int deviceType, String uuid, String snNum, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // Binding takes no value from the caller; only key 811 is written. As with every
            // method here, which key is sent depends solely on the method called, never on
            // deviceType.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("811", json_mode.toString());
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("811", "");
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("811", json_mode.toString());
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->bindWirelessChime: snNum-" + snNum);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->bindWirelessChime: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 解绑无线铃铛
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void unbindWirelessChime(int deviceType, String uuid, String snNum, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // Unbinding follows the same layout as bindWirelessChime, with key 812 in place of
            // 811. The two methods differ only in that key, so a change to one route usually has
            // to be mirrored in the other method.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("812", json_mode.toString());
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("812", "");
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("812", json_mode.toString());
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->unbindWirelessChime: snNum-" + snNum);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->unbindWirelessChime: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 解锁电池
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void unlockBattery(int deviceType, String uuid, String snNum, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // Unlocking always sends 1 under key 813 and takes no value from the caller. All three
            // routes use that fixed value.
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("813", 1);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_mode);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("813", 1);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_mode, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_mode = new BaseJSONObject();
            json_mode.put("813", 1);
            params.put("", json_mode.toString());
            Logger.i(TAG, "--->unlockBattery: snNum-" + snNum);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->unlockBattery: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 音乐音量配置
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param volume      音量大小
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setMusicVolume(int deviceType, String uuid, String snNum, int volume, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // This is the same shadow nesting, under key 179. For example, volume 30 gives
            // {"state":{"desired":{"179":30}}}. The volume is not range-checked here.
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("179", volume);
            BaseJSONObject value02 = new BaseJSONObject();
            value02.put("desired", value01);
            BaseJSONObject value03 = new BaseJSONObject();
            value03.put("state", value02);
            new UpdateShadowTask(uuid, value03, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("179", volume);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, value01, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("179", volume);
            params.put("", value01.toString());
            Logger.i(TAG, "--->setMusicVolume--IOT: snNum: " + snNum + "; volume: " + volume);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setMusicVolume: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 音乐播放控制
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param id          音乐id
     * @param cmd         播放控制命令
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void playMusicControl(int deviceType, String uuid, String snNum,String id,String cmd, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {

            // id and cmd are wrapped in their own object first. Either may be null or empty;
            // nothing here checks them.
            BaseJSONObject aliPush = new BaseJSONObject();
            aliPush.put("id", id);
            aliPush.put("cmd", cmd);

            BaseJSONObject value01 = new BaseJSONObject();
            // The inner object is turned into text before it is stored, so key 821 carries a JSON
            // string, not a nested object. For example, id "7" and cmd "play" give "821" as the
            // text of {"id":"7","cmd":"play"}, with its quotes escaped. The IoT and server
            // branches build the value the same way, so all three routes send identical text under
            // 821.
            value01.put("821", aliPush.toString());

            BaseJSONObject value02 = new BaseJSONObject();
            value02.put("desired", value01);
            BaseJSONObject value03 = new BaseJSONObject();
            value03.put("state", value02);
            new UpdateShadowTask(uuid, value03, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject value01 = new BaseJSONObject();
            BaseJSONObject aliPush = new BaseJSONObject();
            aliPush.put("id", id);
            aliPush.put("cmd", cmd);
            value01.put("821", aliPush.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, value01, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject value01 = new BaseJSONObject();
            BaseJSONObject aliPush = new BaseJSONObject();
            aliPush.put("id", id);
            aliPush.put("cmd", cmd);
            value01.put("821", aliPush.toString());
            params.put("", value01.toString());
            // The log line prints the inner id/cmd object, not the serial number.
            Logger.i(TAG, "--->playMusicControl--IOT: " + aliPush.toString());
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->playMusicControl: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 音乐播放模式配置
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param type        播放模式
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setMusicPlayMode(int deviceType, String uuid, String snNum, int type, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The play mode goes out under key 162 as a plain int. Any mode value is sent
            // unchecked.
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("162", type);
            BaseJSONObject value02 = new BaseJSONObject();
            value02.put("desired", value01);
            BaseJSONObject value03 = new BaseJSONObject();
            value03.put("state", value02);
            new UpdateShadowTask(uuid, value03, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("162", type);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, value01, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject value01 = new BaseJSONObject();
            value01.put("162", type);
            params.put("", value01.toString());
            Logger.i(TAG, "--->setMusicPlayMode--IOT: snNum: " + snNum + "; mode: " + type);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setMusicPlayMode: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 打开/关闭 灯
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param status      灯的状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setFlightLightStatus(int deviceType, String uuid, String snNum, int status, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The light state goes out under key 167 as the int given. For example, status 0 gives
            // {"state":{"desired":{"167":0}}} on the shadow route and {"167":0} on the other two
            // routes.
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("167", status);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_switch);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("167", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_switch, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_switch = new BaseJSONObject();
            json_switch.put("167", status);
            params.put("", json_switch.toString());
            Logger.i(TAG, "--->setFlightLightStatus--IOT: snNum: " + snNum + "; status: " + status);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setFlightLightStatus: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 使能/禁止警告器（夜航灯）
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param enable      使能状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setFlightSirenEnable(int deviceType, String uuid, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The siren enable flag goes out under key 823. The IoT and server routes send the
            // same one-key object without the state and desired wrapping, which only the shadow
            // route adds.
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("823", enable);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_enable);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("823", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_enable, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("823", enable);
            params.put("", json_enable.toString());
            Logger.i(TAG, "--->setFlightSirenEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setFlightSirenEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * 开/关PIR检测（夜航灯）
     *
     * @param deviceType  2-通过设备影子下发;3-通过IoT下发;其他-通过服务器接口下发
     * @param uuid        设备uuid
     * @param snNum       设备serialNumber
     * @param enable      开关状态
     * @param tag         任务tag
     * @param callback    结果回调
     */
    void setFlightPirEnable(int deviceType, String uuid, String snNum, int enable, Object tag, IStringResultCallback callback) {
        if (deviceType == 2) {
            // The PIR enable flag goes out under key 180. Like every other method here, it reports
            // success on the shadow route with the shadow task's string, on the IoT route with
            // whatever FenrofenIotManager returns, and on the server route with data.getResult().
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("180", enable);
            BaseJSONObject json_desired = new BaseJSONObject();
            json_desired.put("desired", json_enable);
            BaseJSONObject json_state = new BaseJSONObject();
            json_state.put("state", json_desired);
            new UpdateShadowTask(uuid, json_state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String s) {
                    callback.onSuccess(s);
                }

                @Override
                public void onError(String s) {
                    callback.onError(-1, s);
                }
            }).execute();
        } else if (deviceType == 3) {
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("180", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, json_enable, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject json_enable = new BaseJSONObject();
            json_enable.put("180", enable);
            params.put("", json_enable.toString());
            Logger.i(TAG, "--->setFlightPirEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            request.execute(new StringCallback((data, statusCode) -> {
                Logger.i(TAG, "--->setFlightPirEnable: " + data.getResult());
                if (data.getResultCode() == 1001) {
                    callback.onSuccess(data.getResult());
                } else {
                    callback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Writes property 185 with the given duration. For duration 30: type 2 sends
     * {"state":{"desired":{"185":30}}}, type 3 sends {"185":30} keyed by snNum, and the HTTP path
     * posts "{"185":30}" for sn=snNum. Of the identifiers, only type 2 uses deviceId and only type
     * 3 and HTTP use snNum.
     */
    void setFlightManualLightingDuration(int accountType,String deviceId,String snNum,int duration,Object tag,IStringResultCallback callback){
        // The property goes under "desired" inside "state", so the nesting order built here is
        // state, then desired, then property. Swapping the wrappers changes the document sent.
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("185",duration);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            // The shadow callback reports errors as a bare string, so every shadow failure reaches
            // the caller with code -1. Callers cannot tell shadow errors apart by code.
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("185",duration);

            // Type 3 hands the flat property object and the caller's callback straight to
            // FenrofenIotManager. Success and error codes here come from that manager, not from this
            // class.
            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            // The payload travels as one form field whose key is the empty string and whose value
            // is the serialized JSON text, not as separate fields.
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("185",duration);
            params.put("",modelJsonObject.toString());
            Logger.i(TAG,"--->setFlightManualLightingDuration--IOT: snNum: "+snNum+ "; duration: "+duration);
            // snNum is inserted into the query with %s without encoding; a null snNum becomes the
            // text "null". The headers are built from a new, empty RequestParams(2), so the
            // payload fields never take part in the header parameters. The tag is attached so the
            // caller can identify this request by it.
            PostRequest request=OkGo.<String>post(FenrofenSmartSdk.apiServer+String.format("/fenrofen/app/iot/model/set?sn=%s",snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            // The second lambda argument is not looked at; success is decided only by the result
            // code in the response body.
            request.execute(new StringCallback((response , responseCode)->{
                Logger.i(TAG,"--->setFlightManualLightingDuration: "+response.getResult());
                // Only result code 1001 counts as success; any other code is passed on unchanged
                // with the server's error message.
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());
                }
            }));
        }

    }

    /**
     * Writes property 187 with the enable value. It uses the same three paths as
     * setFlightManualLightingDuration.
     */
    void setFlightLinkSirenEnable(int accountType,String deviceId,String snNum,int enable,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("187",enable);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("187",enable);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("187", enable);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightLinkSirenEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightLinkSirenEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 171 with the duration. It uses the same three paths and the same HTTP
     * success rule of code 1001.
     */
    void setFlightPirDuration(int accountType,String deviceId,String snNum,int duration,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("171",duration);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("171",duration);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("171", duration);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightPirDuration--IOT: snNum: " + snNum + "; duration: " + duration);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightPirDuration: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 169, whose value is a JSON object serialized to a string rather than a
     * nested object. For enable 1, start "08:00" and end "18:00", the property value is the text
     * of {"enable":1,"from":"08:00","to":"18:00"}. Start and end are passed through as given, with
     * no check of format or order.
     */
    void setFlightSchedule(int accountType,String deviceId,String snNum,int enable,String start,String end,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject scheduleJson = new BaseJSONObject();
            scheduleJson.put("enable",enable);
            scheduleJson.put("from",start);
            scheduleJson.put("to",end);
            BaseJSONObject reportedJson = new BaseJSONObject();
            // toString() keeps the schedule as a string inside the desired block. Putting the
            // object itself would change the shape the device receives.
            reportedJson.put("169",scheduleJson.toString());
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);

            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            BaseJSONObject modelJsonObject = new BaseJSONObject();
            modelJsonObject.put("enable",enable);
            modelJsonObject.put("from",start);
            modelJsonObject.put("to",end);

            // This is a string here too, matching the shadow path, so both paths deliver the same
            // value.
            configJson.put("169", modelJsonObject.toString());

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("enable",enable);
            jsonObject.put("from",start);
            jsonObject.put("to",end);

            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            // The schedule is serialized twice: once as the value of 169, and again when the whole
            // object becomes the form field. The receiver gets a string inside a string.
            modelJsonObject.put("169", jsonObject.toString());
            params.put("", modelJsonObject.toString());
            Logger.i(TAG, "--->setFlightSchedule--IOT: snNum: " + snNum + "; scheduleJson: " + jsonObject.toString());
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightSchedule: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 168 with the brightness. Nothing here limits its range; it is sent as given.
     */
    void setFlightBrightness(int accountType,String deviceId,String snNum,int brightness,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("168",brightness);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("168",brightness);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("168", brightness);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightBrightness--IOT: snNum: " + snNum + "; brightness: " + brightness);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightBrightness: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 182 with the enable value by the same three paths.
     */
    void setFlightSoundLightAlarmEnable(int accountType,String deviceId,String snNum,int enable,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("182",enable);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("182",enable);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("182", enable);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightSoundLightAlarmEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightSoundLightAlarmEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 183 with the alarm type by the same three paths.
     */
    void setFlightSoundLightAlarmType(int accountType,String deviceId,String snNum,int alarmType,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("183",alarmType);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("183",alarmType);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("183", alarmType);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setFlightSoundLightAlarmType--IOT: snNum: " + snNum + "; alarmType: " + alarmType);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setFlightSoundLightAlarmType: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 170 with the status by the same three paths.
     */
    void setDoublePirStatus(int accountType,String deviceId,String snNum,int status,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("170",status);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("170",status);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("170", status);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setDoublePirStatus--IOT: snNum: " + snNum + "; status: " + status);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setDoublePirStatus: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 194 with the enable value by the same three paths.
     */
    void setRelayEnable(int accountType,String deviceId,String snNum,int enable,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("194",enable);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("194",enable);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();

            modelJsonObject.put("194", enable);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setRelayEnable--IOT: snNum: " + snNum + "; enable: " + enable);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setRelayEnable: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 824 with the status by the same three paths.
     */
    void setRelayStatus(int accountType,String deviceId,String snNum,int status,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("824",status);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("824",status);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject modelJsonObject = new BaseJSONObject();
            modelJsonObject.put("824",status);
            params.put("", modelJsonObject.toString());

            Logger.i(TAG, "--->setRelayStatus--IOT: snNum: " + snNum + "; status: " + status);
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setRelayStatus: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 163 with the delay. The HTTP branch logs the whole payload rather than the
     * separate fields.
     */
    void setBellSleepDelay(int accountType,String deviceId,String snNum,int delay,Object tag,IStringResultCallback callback){
        if(accountType==2){
            BaseJSONObject reportedJson = new BaseJSONObject();

            reportedJson.put("163",delay);
            BaseJSONObject shadowJson = new BaseJSONObject();
            shadowJson.put("desired",reportedJson);
            BaseJSONObject stateJson = new BaseJSONObject();
            stateJson.put("state",shadowJson);
            new UpdateShadowTask(deviceId, stateJson, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onError(String response) {
                    callback.onError(-1,response);
                }
            }).execute();
        }else if(accountType==3){
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("163",delay);

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(snNum,configJson,callback);
        }else {
            RequestParams params = new RequestParams(2);
            // This object holds only the property, the same flat shape the other HTTP branches
            // send.
            BaseJSONObject stateJsonObject = new BaseJSONObject();

            stateJsonObject.put("163", delay);
            params.put("", stateJsonObject.toString());
            Logger.i(TAG, "--->setBellSleepDelay--IOT: " + stateJsonObject.toString());
            PostRequest request = OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum)).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag);
            request.execute(new StringCallback((response, responseCode) -> {
                Logger.i(TAG, "--->setBellSleepDelay: " + response.getResult());
                if (response.getResultCode() == 1001) {
                    callback.onSuccess(response.getResult());
                } else {
                    callback.onError(response.getResultCode(), response.getErrorMessage());

                }
            }));
        }
    }

    /**
     * Writes property 831 as the serialized text of {"enable":enable}. It acts only for type 3;
     * any other account type returns without calling the callback, so callers waiting on it get no
     * answer.
     */
    public void setNvrConnectable(int accountType,String deviceId,int enable, IStringResultCallback callback) {
        if (accountType == 3) {
            BaseJSONObject configJson = new BaseJSONObject();
            BaseJSONObject nvrJson = new BaseJSONObject();
            nvrJson.put("enable",enable);
            configJson.put("831",nvrJson.toString());

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            // deviceId is what goes to setDeviceConfig here, where the setFlight methods pass
            // snNum.
            iot.setDeviceConfig(deviceId,configJson,callback);
        }
    }

    /**
     * Writes property 843 as the serialized text of {"url":voiceUrl}. It acts only for type 3, and
     * other types never reach the callback. The URL is passed on without any check.
     */
    public void setVoiceSetting(int accountType,String deviceId,String voiceUrl, IStringResultCallback callback) {
        if (accountType == 3) {
            BaseJSONObject configJson = new BaseJSONObject();
            BaseJSONObject nvrJson = new BaseJSONObject();
            nvrJson.put("url",voiceUrl);
            configJson.put("843",nvrJson.toString());

            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(deviceId,configJson,callback);
        }
    }

    /**
     * Writes property 832 with the fixed value 1. It acts only for type 3; for any other type the
     * callback is never called.
     */
    public void nvrStartSearchDevice(int accountType,String deviceId, IStringResultCallback callback) {
        if (accountType == 3) {
            BaseJSONObject configJson = new BaseJSONObject();
            configJson.put("832",1);
            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.setDeviceConfig(deviceId,configJson,callback);
        }
    }

    /**
     * Reads property 1019 for type 3 and passes the raw reply to JsonUtil.getNvrSearchInfo, which
     * reports to the caller's INVRSearchCallback. For any other type nothing is requested and the
     * callback is never called.
     */
    public void nvrGetSearchResult(int accountType,String deviceId, INVRSearchCallback callback) {
        if (accountType == 3) {
            ArrayList<String> identifyList = new ArrayList<>();
            // Only this one identifier is requested, so the reply holds just this property.
            identifyList.add("1019");
            FenrofenIotManager iot = FenrofenIotManager.getInstance();
            iot.getDeviceConfig(deviceId,identifyList,false,new IStringResultCallback() {
                @Override
                public void onSuccess(String response) {
                    // This callback is handed on to the parser, and it, not this method, decides
                    // how the caller is told the result.
                    JsonUtil.getNvrSearchInfo(response,callback);
                }

                @Override
                public void onError(int code, String response) {
                    // Read errors keep the code and message from FenrofenIotManager instead of being
                    // mapped to -1.
                    callback.onError(code,response);
                }
            });
        }
    }

    /**
     * Sends the NVR add request as device config key "833". Only classification 3 is handled; for
     * any other value nothing is sent and the callback is never called.
     */
    public void nvrAddDevice(int classification, String deviceId, String uid, String userName, String pwd, INVRAddCallback callback) {
        if (classification == 3) {
            BaseJSONObject newConfig = new BaseJSONObject();
            BaseJSONObject ipBean = new BaseJSONObject();
            // The uid is sent as the "ip" field.
            ipBean.put("ip", uid);
            // Credentials go in only when a user name is given. With a user name, pwd is sent even
            // if it is empty or null. With an empty user name, the password is dropped too.
            if (!TextUtils.isEmpty(userName)) {
                ipBean.put("user", userName);
                ipBean.put("passwd", pwd);
            }
            // The inner object goes in as its JSON text, not as a nested object, unlike the "141"
            // writes below. For example, {"833":"{\"ip\":\"...\"}"}.
            newConfig.put("833", ipBean.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, newConfig, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    // The raw config reply is turned into the NVR add info before it reaches the
                    // caller.
                    callback.onSuccess(JsonUtil.getNvrAddInfo(result));
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    callback.onError(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Builds the same payload as nvrAddDevice but under key "836", and parses the reply the same
     * way. The same classification 3 rule applies: otherwise nothing is sent and the callback is
     * never called.
     */
    public void nvrGetAddResult(int classification, String deviceId, String uid, String username, String pwd, INVRAddCallback callback) {
        if (classification == 3) {
            BaseJSONObject config = new BaseJSONObject();
            BaseJSONObject ipBean = new BaseJSONObject();
            ipBean.put("ip", uid);
            if (!TextUtils.isEmpty(username)) {
                ipBean.put("user", username);
                ipBean.put("passwd", pwd);
            }
            // This is also stored as a JSON string rather than a nested object, to match key
            // "833".
            config.put("836", ipBean.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(JsonUtil.getNvrAddInfo(result));
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    callback.onError(errorCode, errorMsg);
                }
            });
        }
    }

    /**
     * Writes only the "enable" field of key "141", as a nested object: {"141":{"enable":1}}. Only
     * classification 3 sends anything.
     */
    public void setSmartDetectionEnable(int classification, String deviceId, int enable, IStringResultCallback callback) {
        if (classification == 3) {
            BaseJSONObject config = new BaseJSONObject();
            BaseJSONObject bean = new BaseJSONObject();
            bean.put("enable", enable);
            config.put("141", bean);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(int errorCode, String result) {
                    callback.onError(errorCode, result);
                }
            });
        }
    }

    /**
     * Toggles one AI model inside key "141". A model whose string type is "person" and enable 1
     * gives {"141":{"type":{"person":1}}}. Only classification 3 sends anything. A null model
     * throws before any request is made.
     */
    public void setSmartDetectionModelEnable(int classification, String deviceId, AiModel model, int enable, IStringResultCallback callback) {
        if (classification == 3) {
            BaseJSONObject config = new BaseJSONObject();
            BaseJSONObject bean = new BaseJSONObject();
            BaseJSONObject bean1 = new BaseJSONObject();
            // The field name comes from the model, so the device sees only this one model's flag
            // in this write.
            bean1.put(model.getStringType(), enable);
            bean.put("type", bean1);
            config.put("141", bean);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(int errorCode, String result) {
                    callback.onError(errorCode, result);
                }
            });
        }
    }

    /**
     * Sends the caller's object unchanged as the whole "141" value. The caller must build the
     * nested structure that the other "141" methods build for themselves.
     */
    public void setSmartDetection(int classification, String deviceId, BaseJSONObject detectionConfig, IStringResultCallback callback) {
        if (classification == 3) {
            BaseJSONObject config = new BaseJSONObject();
            config.put("141", detectionConfig);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(int errorCode, String result) {
                    callback.onError(errorCode, result);
                }
            });
        }
    }

    /**
     * Key "142" takes a bare number, not an object: {"142":1}. Only classification 3 sends
     * anything.
     */
    public void setSmartDetectionFrameEnable(int classification, String deviceId, int enable, IStringResultCallback callback) {
        if (classification == 3) {
            BaseJSONObject config = new BaseJSONObject();
            config.put("142", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(int errorCode, String result) {
                    callback.onError(errorCode, result);
                }
            });
        }
    }

    /**
     * Key "143" takes the value as a bare number, for example {"143":5}. No range check is done
     * here.
     */
    public void setSmartDetectionSensitivity(int classification, String deviceId, int value, IStringResultCallback callback) {
        if (classification == 3) {
            BaseJSONObject config = new BaseJSONObject();
            config.put("143", value);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(int errorCode, String result) {
                    callback.onError(errorCode, result);
                }
            });
        }
    }

    /**
     * Key "144" takes a JSON array, so time must be JSON array text such as "[...]". Only
     * classification 3 sends anything.
     */
    public void setDeploymentTime(int classification, String deviceId, String time, IStringResultCallback callback) {
        if (classification == 3) {
            BaseJSONObject config = new BaseJSONObject();
            BaseJSONArray jsonArray = new BaseJSONArray();
            try {
                // Bad array text ends in a RuntimeException thrown to the caller right away. No
                // request is sent and the callback is not called in that case.
                jsonArray = new BaseJSONArray(time);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            config.put("144", jsonArray);
            FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(int errorCode, String result) {
                    callback.onError(errorCode, result);
                }
            });
        }
    }

    /**
     * Sends an activation code for a device as a GET with request id 4. The tag lets pending
     * requests be matched by tag.
     */
    void requestActive(String code, String deviceId, IResultCallback requestCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("actCode", code);
        params.put("deviceID", deviceId);
        // Logs the device ID only. The code itself stays out of the log.
        Logger.i(TAG, "--->requestActive: deviceID: " + deviceId);
        ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/pps/cloud/code/deal")
                .params(params.getParams()))
                .headers(SdkUtils.getOKHttpHeader("/pps/cloud/code/deal"))
                .id(4)
                .tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(TAG, "--->requestActive: " + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Asks the server to play the given voice entry on a device. The tag must be non-null because
     * the reply is logged under its class name.
     */
    void sendVoiceMail(String deviceId, String targetId, Object tag, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("voiceId", targetId);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/device/bell/voice/play")
                .params(params.getParams()))
                .headers(SdkUtils.getOKHttpHeader("/pps/device/bell/voice/play"))
                .tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->sendVoiceMail:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    public void getShareDeviceList(Object tag, IShareDeviceListCallback requestCallback) {
        // No form fields are added. The server decides whose shared devices to return from the
        // request headers.
        RequestParams params = new RequestParams();
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/device/user")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/device/user")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getShareDeviceList:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        // On success, only the "result" array of the reply is parsed into device
                        // infos.
                        requestCallback.onSuccess(JsonUtil.getShareDeviceInfos(result.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Like getShareDeviceList, this posts no fields and parses the "result" array, here into
     * accept/message infos.
     */
    public void getShareAcceptList(Object tag, IShareMessageCallback requestCallback) {
        RequestParams params = new RequestParams();
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/accept/list")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/accept/list")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getShareAcceptList:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess(JsonUtil.getShareAcceptInfos(result.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Lists the contacts for one device. The reply "result" array is parsed with the same contact
     * parser that getShareList uses.
     */
    public void getShareContactList(Object tag, String deviceId, IShareUserListCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/contact/list")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/contact/list")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getShareContactList:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess(JsonUtil.getShareContactInfos(result.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Lists the accounts a device is shared with. The reply has the same contact-info shape as
     * getShareContactList.
     */
    public void getShareList(Object tag, String deviceId, IShareUserListCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/list")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/list")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getShareList:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess(JsonUtil.getShareContactInfos(result.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * shareAccountArray goes out as one form field exactly as given, so the caller must serialize
     * the accounts first.
     */
    public void deleteHistoricalContact(Object tag, String shareAccountArray, String deviceId, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("shareAccountArray", shareAccountArray);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/contact/cancel")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/contact/cancel")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->deleteHistoricalContact:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Matches the overload above, except phoneCode is sent only when it is non-empty. A null or
     * empty phoneCode makes this the same request as the shorter overload.
     */
    public void deleteHistoricalContact(Object tag, String shareAccountArray, String deviceId, String phoneCode, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("shareAccountArray", shareAccountArray);
        if (!TextUtils.isEmpty(phoneCode)) {
            params.put("phoneCode", phoneCode);
        }
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/contact/cancel")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/contact/cancel")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->deleteHistoricalContact:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Stops sharing a device with one account.
     */
    public void cancelShare(Object tag, String account, String deviceId, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("shareAccount", account);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/cancel")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/cancel")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->cancelShare:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * phoneCode is added only when it is non-empty. Otherwise the request matches the shorter
     * cancelShare.
     */
    public void cancelShare(Object tag, String account, String deviceId, String phoneCode, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("shareAccount", account);
        if (!TextUtils.isEmpty(phoneCode)) {
            params.put("phoneCode", phoneCode);
        }
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/cancel")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/cancel")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->cancelShare:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Looks up one account for sharing. The reply "result" is a single object, not an array.
     */
    public void searchShareContactInfo(Object tag, String account, String deviceId, ISearchUserCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("shareAccount", account);
        params.put("deviceID", deviceId);
        // This log runs before the request, so a null tag throws here, synchronously, before
        // anything is sent.
        Logger.i(tag.getClass().getSimpleName(), "--->searchShareContactInfo: deviceID: " + deviceId + "; account: " + account);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/user")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/user"))).params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->searchShareContactInfo:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess(JsonUtil.getShareContactInfo(result.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * phoneCode is added only when it is non-empty. Otherwise the request matches the shorter
     * searchShareContactInfo.
     */
    public void searchShareContactInfo(Object tag, String account, String deviceId, String phoneCode, ISearchUserCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("shareAccount", account);
        params.put("deviceID", deviceId);
        if (!TextUtils.isEmpty(phoneCode)) {
            params.put("phoneCode", phoneCode);
        }
        Logger.i(tag.getClass().getSimpleName(), "--->searchShareContactInfo: deviceID: " + deviceId + "; account: " + account);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/user")
                .headers(SdkUtils.getOKHttpHeader("/pps/share/user"))).params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->searchShareContactInfo:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess(JsonUtil.getShareContactInfo(result.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends no shareAccessSign, so the permission is left to the server.
     */
    public void shareDevice(Object tag, String account, String deviceId, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("shareAccount", account);
        params.put("deviceID", deviceId);
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/auth").headers(SdkUtils.getOKHttpHeader("/pps/share/auth")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->shareDevice:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * The permission int goes out as decimal text. For example, 2 is sent as "2".
     */
    public void shareDevice(Object tag, String account, String deviceId, int permission, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("shareAccount", account);
        params.put("deviceID", deviceId);
        params.put("shareAccessSign", String.valueOf(permission));
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/auth").headers(SdkUtils.getOKHttpHeader("/pps/share/auth")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->shareDevice:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Unlike the other phoneCode overloads, phoneCode is always sent here, even when empty. The
     * permission is fixed at "0", so use the int overload to set another one.
     */
    public void shareDevice(Object tag, String account, String deviceId, String phoneCode, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("shareAccount", account);
        params.put("deviceID", deviceId);
        params.put("phoneCode", phoneCode);
        params.put("shareAccessSign", "0");
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/auth").headers(SdkUtils.getOKHttpHeader("/pps/share/auth")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->shareDevice:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Both userId and permission are sent as decimal text. For example, userId 123456789012L is
     * sent as "123456789012".
     */
    public void updateSharePermission(Object tag, long userId, String deviceId, int permission, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("shareUserID", String.valueOf(userId));
        params.put("deviceID", deviceId);
        params.put("shareAccessSign", String.valueOf(permission));
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/access/sign/update").headers(SdkUtils.getOKHttpHeader("/pps/share/access/sign/update")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->updateSharePermission:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Packs all message IDs into one JSON array text field. For example, ["11","12"]. An empty
     * list still sends "[]", and a null list throws before any request.
     */
    void deleteShareAccept(Object tag, List<String> msgIds, IResultCallback requestCallback) {
        BaseJSONArray jsonArray = new BaseJSONArray();
        // Order is kept, so the server receives the IDs in list order.
        for (int i = 0; i < msgIds.size(); i++) {
            jsonArray.put(msgIds.get(i));
        }
        RequestParams params = new RequestParams();
        params.put("msgIDArray", jsonArray.toString());
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/accept/remove").headers(SdkUtils.getOKHttpHeader("/pps/share/accept/remove")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->deleteShareAccept:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Answers one share message. The flag is sent as decimal text, and its meaning is left to the
     * server.
     */
    public void dealShareMessage(Object tag, String msgId, int flag, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("msgID", msgId);
        params.put("dealFlag", String.valueOf(flag));
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/message/deal").headers(SdkUtils.getOKHttpHeader("/pps/share/message/deal")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->dealShareMessage:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Converts the long ID to decimal text and delegates. For example, 42L is sent as "42", so
     * both ID forms produce the same request.
     */
    public void dealShareMessage(Object tag, long msgId, int flag, IResultCallback requestCallback) {
        dealShareMessage(tag, String.valueOf(msgId), flag, requestCallback);
    }

    /**
     * Same request as the three-argument form, plus shareAccessSign with the permission as decimal
     * text.
     */
    public void dealShareMessage(Object tag, String msgId, int flag, int permission, IResultCallback requestCallback) {
        RequestParams params = new RequestParams();
        params.put("msgID", msgId);
        params.put("dealFlag", String.valueOf(flag));
        params.put("shareAccessSign", String.valueOf(permission));
        ((PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/pps/share/message/deal").headers(SdkUtils.getOKHttpHeader("/pps/share/message/deal")))
                .params(params.getParams()).tag(tag))
                .execute(new StringCallback((result, id) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->dealShareMessage:" + result.getResult());
                    if (result.getResultCode() == 1001) {
                        requestCallback.onSuccess();
                    } else {
                        requestCallback.onError(result.getResultCode(), result.getErrorMessage());
                    }
                }));
    }

    /**
     * Converts the long ID to decimal text and delegates to the permission-carrying String form.
     */
    public void dealShareMessage(Object tag, long msgId, int flag, int permission, IResultCallback requestCallback) {
        dealShareMessage(tag, String.valueOf(msgId), flag, permission, requestCallback);
    }


    void dealSharePassive(final Object tag, BaseDeviceInfo info, final IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", info.getDeviceID());
        params.put("shareAccount", info.getUserAccount());
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/share/passive").headers(SdkUtils.getOKHttpHeader("/pps/share/passive")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    // tag.getClass() throws on a null tag, so every request here that logs this
                    // way needs a non-null tag or no callback is ever reached.
                    Logger.i(tag.getClass().getSimpleName(), "--->dealSharePassive:" + data.getResult());
                    // 1001 is the only result code treated as success in these requests. Any other
                    // code goes to the error callback with the server's message.
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void getMessageHas(final Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/message/has").headers(SdkUtils.getOKHttpHeader("/pps/message/has")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getMessageHas:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getChimeAdditableSubDevices(final Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/pps/relay/device/list/can").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/list/can")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeAdditableSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void getChimeAddedSubDevices(final Object tag, String chime, final IBaseModelCallback<List<CameraInfo>> callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", chime);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/pps/relay/device/list").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/list")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeAddedSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // The "result" array is turned into CameraInfo objects before the callback
                        // sees it.
                        callback.onSuccess(JsonUtil.getCameraInfos(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void bindChimeSubDevices(final Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/device/binding/app").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/binding/app")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->bindChimeSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void unbindChimeSubDevices(final Object tag, String chime, String deviceID, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", chime);
        params.put("deviceID", deviceID);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/device/unbinding").headers(SdkUtils.getOKHttpHeader("/pps/relay/device/unbinding")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->unbindChimeSubDevices:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void getChimeRings(final Object tag, String sn, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", sn);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/ring/list").headers(SdkUtils.getOKHttpHeader("/pps/relay/ring/list")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeRings:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getChimeStatus(Object tag, String deviceChime, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", deviceChime);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/device/online").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/iot/device/online")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->API_CHIME_STATUS:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void removeChime(final Object tag, String deviceChime, final IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("relayDeviceID", deviceChime);
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/pps/relay/remove").headers(SdkUtils.getOKHttpHeader("/pps/relay/remove")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->getChimeRings:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    void addChimePro(final Object tag, String token, String deviceVersion, String protocolVersion, String deviceType, String licenseID, String sn, String mac, String capability, final IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        BaseJSONObject request = new BaseJSONObject();
        request.put("token", token);
        request.put("deviceVersion", deviceVersion);
        request.put("protocolVersion", protocolVersion);
        request.put("deviceType", deviceType);
        request.put("licenseID", licenseID);
        request.put("sn", sn);
        request.put("mac", mac);
        request.put("capability", capability);
        // All fields go in as one serialized JSON string rather than as separate form parameters.
        params.put("", request.toString());

        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v12/devices/relay/binding").headers(SdkUtils.getOKHttpHeader("/v12/devices/relay/binding")).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->addChime:" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * type picks the transport. 2 writes the AWS shadow of iotThingName, 3 goes through
     * FenrofenIotManager by sn, and any other value posts to the HTTP model endpoint by sn.
     * iotThingName is read only for type 2.
     */
    void setIotProperty(int type, String iotThingName,String sn, String key, Object value, final Object tag, IStringResultCallback callback) {
        if (type == 2) { // AWS
            // Builds the shadow update document {"state":{"desired":{key:value}}}.
            BaseJSONObject dps = new BaseJSONObject();
            dps.put(key, value);
            BaseJSONObject desired = new BaseJSONObject();
            desired.put("desired", dps);
            BaseJSONObject state = new BaseJSONObject();
            state.put("state", desired);
            new UpdateShadowTask(iotThingName, state, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            }).execute();
        } else if (type == 3) { // Fenrofen
            // The Fenrofen path takes the bare {key:value} map, with no state or desired wrapping.
            BaseJSONObject state2 = new BaseJSONObject();
            state2.put(key, value);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, state2, callback);
        }else{
            RequestParams paramsUserInfo = new RequestParams(2);
            RequestParams params = new RequestParams(2);
            BaseJSONObject baseJSONObject1 = new BaseJSONObject();
            baseJSONObject1.put(key, value);
            params.put("", baseJSONObject1.toString());
            // sn goes into the query string, while the {key:value} JSON is the body.
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn)).headers(SdkUtils.getOKHttpHeaderParams(paramsUserInfo.getParams(), getUserInfo().getUserToken())).params(params.getParams()).tag(tag)
                    .execute(new StringCallback((data, exception) -> {
                        Logger.i("tag", "--->setIotProperty:" + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            Logger.i("tag", "--->errormessage:" + data.getErrorMessage());
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Deletion here is only a shadow update that writes 0 to the "1" key of the desired state. No
     * HTTP call is made.
     */
    void deleteDeviceAWS(String awsIdentifier, IStringResultCallback callback) {
        BaseJSONObject dps = new BaseJSONObject();
        dps.put("1", 0);
        BaseJSONObject desired = new BaseJSONObject();
        desired.put("desired", dps);
        BaseJSONObject state = new BaseJSONObject();
        state.put("state", desired);
        new UpdateShadowTask(awsIdentifier, state, new ShadowTaskResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorMessage) {
                callback.onError(-1, errorMessage);
            }
        }).execute();
    }


    /**
     * 获取Chime token
     *
     * @param type  true 为类型2，false 为类型1
     * @param tag   请求对象
     */
    void getChimeToken(final IGetTokenCallback callback, boolean type, final Object tag) {
        // The raw offset ignores daylight saving, so the standard offset is sent even while
        // daylight time is in force.
        final TimeZone default_ = TimeZone.getDefault();
        final int rawOffset = default_.getRawOffset();
        final String tz = default_.getID();
        // This value is in seconds despite its name, since rawOffset is in milliseconds.
        final int totalMins = rawOffset / 1000;
        final int hour = totalMins / 3600;
        // Example: a +5:30 zone gives 19800 s, hour 5 and minute 30, so "UTC5:30". For -3:30, hour
        // is -3 and abs keeps minute at 30, so "UTC-3:30". Whole-hour zones print a single 0, as
        // in "UTC8:0".
        final int minute = Math.abs(totalMins / 60 % 60);
        // A fixed locale keeps the digits ASCII whatever the device locale is.
        final String timezone = String.format(Locale.CHINA, "UTC%d:%d", hour, minute);
        RequestParams paramsUserInfo = new RequestParams(2);
        RequestParams params = new RequestParams(2);
        params.put("region", tz);
        params.put("timezone", timezone);
        // true asks for token type "2", false for type "1".
        params.put("type", type ? "2" : "1");
        params.put("userID", String.valueOf(getUserInfo().getUserID()));
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/app/token-relay/get").headers(SdkUtils.getOKHttpHeaderParams(paramsUserInfo.getParams(), getUserInfo().getUserToken())).id(6).params(params.getParams()).tag(tag)
                .execute(new StringCallback((data, exception) -> {
                    Logger.i(TAG, "--->getToken2: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // A missing token arrives as "" and a missing smart_switch as 0, so
                        // onSuccess still runs on a sparse response.
                        callback.onSuccess(data.getJsonResult().optString("token", ""),
                                JsonUtil.getTimeExpire(data.getJsonResult()),
                                data.getJsonResult().optInt("smart_switch", 0));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * Writes properties for many cameras at once. Iot type 3 goes to Fenrofen, 2 to AWS shadows, and
     * every other value, 1 included, to the HTTP batch endpoint. getCamerasIots splits differently
     * and sends unknown types to Fenrofen.
     */
    void setCamerasIots(List<CameraIotsInfo> cameraIotsInfoList, final Object tag, final IStringResultCallback callback) {
        List<CameraIotsInfo> cameraIotsInfoListAWS = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListAli = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListFenrofen = new ArrayList<>();
        for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoList) {
            if (cameraIotsInfo.getIotType() == 3) {
                cameraIotsInfoListFenrofen.add(cameraIotsInfo);
            } else if (cameraIotsInfo.getIotType() == 2) {
                cameraIotsInfoListAWS.add(cameraIotsInfo);
            } else {
                cameraIotsInfoListAli.add(cameraIotsInfo);
            }
        }
        // A new call disposes the previous batch, so the earlier caller's callback never fires if
        // that batch was still pending.
        if (setCamerasDisposable != null && !setCamerasDisposable.isDisposed()) {
            setCamerasDisposable.dispose();
        }
        // zip pairs the first value of each source. Each source emits one value when its group is
        // done, or right away when the group is empty. The callback fires once all three have
        // answered, and reports success only if all three are true. The sources are subscribed on
        // an io thread, and the callback always runs on the main thread.
        setCamerasDisposable = Observable.zip(setAWSIotCameraObservable(cameraIotsInfoListAWS), setAliIotCameraObservable(cameraIotsInfoListAli, tag), setFenrofenIotCameraObservable(cameraIotsInfoListFenrofen),
                (s1, s2, s3) -> s1 && s2 && s3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        callback.onSuccess("");
                    } else {
                        // No per-device detail is kept: any failure reports -1 with an empty
                        // message.
                        callback.onError(-1, "");
                    }
                });
    }

    /**
     * All cameras of this group go in one request: a JSON map of sn to the properties to set. A
     * later camera with the same sn replaces an earlier one.
     */
    private Observable<Boolean> setAliIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAli, final Object tag) {
        return Observable.create(observableEmitter -> {
            // An empty group emits true at once so zip is not left waiting.
            if (cameraIotsInfoListAli.size() > 0) {
                RequestParams params = new RequestParams(0);
                Map<String, Map<String, Object>> cameraIotsMapAli = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAli) {
                    cameraIotsMapAli.put(cameraIotsInfo.getSn(), cameraIotsInfo.getDpSetParas());
                }
                params.put("", GsonUtil.toJson(cameraIotsMapAli));
                Logger.i(TAG, "--->setCamerasIots--Ali: " + GsonUtil.toJson(cameraIotsMapAli));
                OkGo.<String>post(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/set/batch").headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).params(params.getParams()).tag(tag)
                        .execute(new StringCallback((data, exception) -> {
                            Logger.i(TAG, "--->setCamerasIots--Ali: " + data.getResult());
                            if (data.getResultCode() == 1001) {
                                observableEmitter.onNext(true);
                            } else {
                                observableEmitter.onNext(false);
                            }
                        }));
            } else {
                observableEmitter.onNext(true);
            }
        });
    }

    private Observable<Boolean> setFenrofenIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListFenrofen) {
        // These counters are created when the Observable is built, not per subscription. It is
        // subscribed once, through zip.
        final int[] countDown = {cameraIotsInfoListFenrofen.size()};
        final boolean[] resultStatus = {true};
        return Observable.create(observableEmitter -> {
            if (cameraIotsInfoListFenrofen.size() > 0) {
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListFenrofen) {
                    Object temperType = null;
                    // Only the value of the last key iterated survives, and it is sent under
                    // "120". With an empty map, temperType stays null.
                    for (String key : cameraIotsInfo.getDpSetParas().keySet()) {
                        temperType = cameraIotsInfo.getDpSetParas().get(key);
                    }
                    BaseJSONObject state = new BaseJSONObject();
                    state.put("120", temperType);
                    Logger.i(TAG, "--->setCamerasIots--Fenrofen: " + state.toString());
                    FenrofenIotManager.getInstance().setDeviceConfig(cameraIotsInfo.getSn(), state, new IStringResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            resultStatus[0] = true;
                            // The group emits only when the last device callback has arrived, so
                            // one slow device holds back the whole batch.
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            resultStatus[0] = false;
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }
                    });
                }
            } else {
                observableEmitter.onNext(true);
            }
        });
    }

    private Observable<Boolean> setAWSIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAWS) {
        return Observable.create(observableEmitter -> {
            // Here the counters live inside create(), so each subscription starts fresh.
            final int[] countDown = {cameraIotsInfoListAWS.size()};
            final boolean[] resultStatus = {true};
            if (cameraIotsInfoListAWS.size() > 0) {
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAWS) {
                    // Each camera gets its own shadow update, with all its properties in one
                    // desired block.
                    BaseJSONObject paras = new BaseJSONObject();
                    for (String key : cameraIotsInfo.getDpSetParas().keySet()) {
                        paras.put(key, cameraIotsInfo.getDpSetParas().get(key));
                    }
                    BaseJSONObject desired = new BaseJSONObject();
                    desired.put("desired", paras);
                    BaseJSONObject state = new BaseJSONObject();
                    state.put("state", desired);
                    Logger.i(TAG, "--->setCamerasIots--AWS: " + desired.toString());
                    new UpdateShadowTask(cameraIotsInfo.getThingName(), state, new ShadowTaskResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            countDown[0]--;
                            resultStatus[0] = true;
                            // The group's value is emitted once, when the countdown reaches zero.
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            countDown[0]--;
                            resultStatus[0] = false;
                            if (countDown[0] == 0) {
                                observableEmitter.onNext(resultStatus[0]);
                            }
                        }
                    }).execute();
                }
            } else {
                observableEmitter.onNext(true);
            }
        });
    }


    /**
     * Reads properties for many cameras and merges them into one JSON answer. Iot type 2 goes to
     * AWS shadows, 1 to the HTTP batch endpoint, and every other value to Fenrofen.
     */
    void getCamerasIots(List<CameraIotsInfo> cameraIotsInfoList, final Object tag, final IStringResultCallback callback) {
        List<CameraIotsInfo> cameraIotsInfoListAWS = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListAli = new ArrayList<>();
        List<CameraIotsInfo> cameraIotsInfoListFenrofen = new ArrayList<>();
        for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoList) {
            if (cameraIotsInfo.getIotType() == 2) {
                cameraIotsInfoListAWS.add(cameraIotsInfo);
            } else if (cameraIotsInfo.getIotType() == 1) {
                cameraIotsInfoListAli.add(cameraIotsInfo);
            } else {
                cameraIotsInfoListFenrofen.add(cameraIotsInfo);
            }
        }
        if (getCamerasDisposable != null && !getCamerasDisposable.isDisposed()) {
            getCamerasDisposable.dispose();
        }
        getCamerasDisposable = Observable.zip(getAWSIotCameraObservable(cameraIotsInfoListAWS), getAliIotCameraObservable(cameraIotsInfoListAli, tag),getFenrofenIotCameraObservable(cameraIotsInfoListFenrofen),
                (requestResult1, requestResult2,requestResult3) -> {
                    RequestResult requestResult = new RequestResult();
                    // The combined call succeeds if any one group succeeds, and an empty group
                    // reports success. The three groups' error messages are joined with commas.
                    requestResult.setSuccess(requestResult1.isSuccess() || requestResult2.isSuccess() || requestResult3.isSuccess());
                    requestResult.setErrorMsg(requestResult1.getErrorMsg() + "," + requestResult2.getErrorMsg() + "," + requestResult3.getErrorMsg());
                    String resultJSON1 = requestResult1.getResult();
                    String resultJSON2 = requestResult2.getResult();
                    String resultJSON3 = requestResult3.getResult();
                    // The merged map is keyed by thing name for AWS and by sn for the other
                    // groups. Groups are merged in the order AWS, HTTP, Fenrofen, so a later group
                    // overwrites an equal key.
                    Map<String, Map<String, Object>> result1127 = new HashMap<>();
                    if (!resultJSON1.equals("")) {
                        result1127.putAll(GsonUtil.fromJson(resultJSON1, Map.class));
                    }
                    if (!resultJSON2.equals("")) {
                        BaseJSONObject baseJSONObject = null;
                        try {
                            // The HTTP group's result is the raw response body, and its "result"
                            // field holds the per-device map.
                            baseJSONObject = new BaseJSONObject(resultJSON2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Map<String, Map<String, Object>> result11273 = GsonUtil.fromJson(baseJSONObject.getString("result"), Map.class);
                        result1127.putAll(result11273);
                    }
                    if (!resultJSON3.equals("")) {
                        Map<String, Map<String, Object>> result11273 = GsonUtil.fromJson(resultJSON3, Map.class);
                        result1127.putAll(result11273);
                    }
                    BaseJSONObject baseJSONObject = new BaseJSONObject();
                    // The merged map is stored as a JSON string under "result", not as a nested
                    // object, so callers must parse it a second time.
                    baseJSONObject.put("result", GsonUtil.toJson(result1127));
                    requestResult.setResult(baseJSONObject.toString());
                    return requestResult;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        callback.onSuccess(result.getResult());
                    } else {
                        callback.onError(-1, result.getErrorMsg());
                    }
                });
    }

    private Observable<RequestResult> getAliIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAli, final Object tag) {
        return Observable.create(observableEmitter -> {
            final RequestResult requestResult = new RequestResult();
            if (cameraIotsInfoListAli.size() > 0) {
                RequestParams params = new RequestParams();
                Map<String, Object> cameraIotsMapAli = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAli) {
                    cameraIotsMapAli.put(cameraIotsInfo.getSn(), cameraIotsInfo.getDpSetParas());
                    cameraIotsMapAli.put(cameraIotsInfo.getSn(), cameraIotsInfo.toGetParasString());
                }
                String result = GsonUtil.toJson(cameraIotsMapAli);
                Logger.i(TAG, "--->getCamerasIots-Ali: " + result);
                // The map of sn to requested properties is sent as JSON in the snIdentifier query
                // parameter.
                OkGo.<String>get(FenrofenSmartSdk.apiServer + "/fenrofen/app/iot/model/get/batch?snIdentifier=" + result).headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken())).params(params.getParams()).tag(tag)
                        .execute(new StringCallback((data, exception) -> {
                            Logger.i(TAG, "--->getCamerasIots-Ali: " + data.getResult());
                            // The result code is kept for both outcomes.
                            requestResult.setResultCode(data.getResultCode());
                            if (data.getResultCode() == 1001) {
                                requestResult.setSuccess(true);
                                requestResult.setResult(data.getResult());
                            } else {
                                requestResult.setSuccess(false);
                                requestResult.setErrorMsg(data.getErrorMessage());
                            }
                            observableEmitter.onNext(requestResult);
                        }));
            } else {
                requestResult.setSuccess(true);
                // An empty group counts as success with code 1001 and no result set.
                requestResult.setResultCode(1001);
                observableEmitter.onNext(requestResult);
            }
        });
    }

    private Observable<RequestResult> getAWSIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListAWS) {
        return Observable.create(observableEmitter -> {
            final int[] countDown = {cameraIotsInfoListAWS.size()};
            // Starts false, so the group succeeds if at least one shadow read succeeds. Devices
            // that fail are simply missing from the map.
            final boolean[] resultStatus = {false};
            RequestResult requestResult = new RequestResult();
            if (cameraIotsInfoListAWS.size() > 0) {
                HashMap<String, Map<String, Object>> result = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListAWS) {
                    // Each device callback adds its metadata keyed by thing name and counts down.
                    // The last callback to arrive emits the group's result.
                    new GetShadowTask(cameraIotsInfo.getThingName(), null, new ShadowTaskResultCallback() {
                        @Override
                        public void onSuccess(String shadow) {
                            Map<String, Object> metadata = JsonUtil.getAWSMetadata(shadow);
                            result.put(cameraIotsInfo.getThingName(), metadata);
                            countDown[0]--;
                            resultStatus[0] = true;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }
                    }).execute();
                }
            } else {
                requestResult.setSuccess(true);
                requestResult.setResultCode(1001);
                observableEmitter.onNext(requestResult);
            }
        });
    }

    private Observable<RequestResult> getFenrofenIotCameraObservable(List<CameraIotsInfo> cameraIotsInfoListFenrofen) {
        return Observable.create(observableEmitter -> {
            final int[] countDown = {cameraIotsInfoListFenrofen.size()};
            final boolean[] resultStatus = {false};
            RequestResult requestResult = new RequestResult();
            if (cameraIotsInfoListFenrofen.size() > 0) {
                HashMap<String, Map<String, Object>> result = new HashMap<>();
                for (CameraIotsInfo cameraIotsInfo : cameraIotsInfoListFenrofen) {
                    List<String> strings = new ArrayList<>();
                    // Only property "118" is requested for every device in this group.
                    strings.add("118");
                    Logger.i(TAG, "--->getCamerasIots--Fenrofen: " + strings.toString());
                    FenrofenIotManager.getInstance().getDeviceConfig(cameraIotsInfo.getSn(), strings, true, new IStringResultCallback() {
                        @Override
                        public void onSuccess(String ret) {
                            try {
                                BaseJSONObject state = new BaseJSONObject(ret);
                                // A missing "state" throws and is caught below. The device is then
                                // left out and does not mark the group successful.
                                BaseJSONObject reported = state.getBaseJSONObject("state").optBaseJSONObject("reported");
                                Map<String, Object> metadata = JsonUtil.getAWSMetadataFenrofen(reported);
                                result.put(cameraIotsInfo.getSn(), metadata);
                                resultStatus[0] = true;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The countdown runs outside the try, so a device whose reply cannot
                            // be parsed still counts and the group still emits.
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {
                            countDown[0]--;
                            if (countDown[0] == 0) {
                                requestResult.setSuccess(resultStatus[0]);
                                requestResult.setResult(GsonUtil.toJson(result));
                                observableEmitter.onNext(requestResult);
                            }
                        }
                    });
                }
            } else {
                requestResult.setSuccess(true);
                requestResult.setResultCode(1001);
                observableEmitter.onNext(requestResult);
            }
        });
    }

    /**
     * Saves a face for a device. On success it passes the aliyunFaceId from the result object, or
     * an empty string if that field is absent.
     */
    public void postFaceInfo(Object tag, String deviceID, String faceName, String fileName, IUploadFaceInfoCallback resultCallback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("faceName", faceName);
        params.put("fileName", fileName);

        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/save").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/save")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            // tag must be non-null. Its class name is the log tag, so a null tag throws inside the
            // response handler and no callback is reached.
            Logger.i(tag.getClass().getSimpleName(), "--->postFaceInfo:" + data.getResult());
            if (data.getResultCode() == 1001) {
                BaseJSONObject object = data.getJsonResult().optBaseJSONObject("result");
                resultCallback.onSuccess(object.optString("aliyunFaceId",""));
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Unlike the other face calls, this also sends userID, userToken and phoneType as query
     * parameters, alongside the headers built for the path.
     */
    public void getFaceList(Object tag,String deviceID,IGetFaceListCallback resultCallback){
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("userID", ""+getUserInfo().getUserID());
        params.put("userToken", getUserInfo().getUserToken());
        params.put("phoneType", FenrofenUser.getInstance().getPhoneType());

        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/get").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/get")))
                .params(params.getParams())
                .tag(tag);
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i(tag.getClass().getSimpleName(),"--->getFaceList:"+data.getResult());
            if (data.getResultCode() == 1001) {
                // The face entries sit under result.data, not at the top level of the response.
                BaseJSONArray dataArray = data.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("data");
                resultCallback.onSuccess(JsonUtil.getFaceList(dataArray));
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * deviceID must be non-null because isEmpty() is called on it. An empty deviceID leaves the
     * parameter out rather than sending an empty value.
     */
    public void getFaceOssToken(Object tag, String deviceID, IStringResultCallback stringResultCallback) {
        RequestParams params = new RequestParams();
        if (!deviceID.isEmpty()) {
            params.put("deviceID", deviceID);
        }
        params.put("userID", "" + getUserInfo().getUserID());
        params.put("userToken", getUserInfo().getUserToken());
        params.put("phoneType", FenrofenUser.getInstance().getPhoneType());
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/sts_token").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/sts_token")))
                .params(params.getParams())
                .tag(tag);
        getRequest.execute(new StringCallback((data, code) -> {
            if (data.getResultCode() == 1001) {
                // The whole raw response string is passed on, not just the result object, so the
                // caller parses the token fields itself.
                stringResultCallback.onSuccess(data.getResult());
            } else {
                stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    public void faceRecognition(Object tag,String deviceID,String fileName,IStringResultCallback stringResultCallback){
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("fileName", fileName);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/recognition").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/recognition")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            Logger.i(tag.getClass().getSimpleName(),"--->faceRecognition:"+data.getResult());
            if(data.getResultCode()==1001){
                stringResultCallback.onSuccess(data.getResult());
            }else {
                stringResultCallback.onError(data.getResultCode(),data.getErrorMessage());
            }
        }));
    }

    /**
     * Deletes several faces in one request. The IDs travel as one JSON array string in the
     * faceList parameter, so an empty list sends "[]".
     */
    public void removeFace(Object tag, String deviceID, List<String> faceIDList,IResultCallback resultCallback){
        BaseJSONArray array = new BaseJSONArray();
        for (int i = 0; i < faceIDList.size(); i++) {
          array.put(faceIDList.get(i));
        }

        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("faceList", array.toString());

        PostRequest postRequest = (PostRequest) ((PostRequest)OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/remove")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/remove"))).params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data,code)->{
            Logger.i(tag.getClass().getSimpleName(),"--->removeFace:"+data.getResult());
            if(data.getResultCode()==1001){
                resultCallback.onSuccess();
            }else {
                resultCallback.onError(data.getResultCode(),data.getErrorMessage());
            }
        }));
    }

    public void updateFaceName(Object tag,String deviceID,String faceID,String faceName,IResultCallback resultCallback){
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("faceID", faceID);
        params.put("faceName", faceName);

        PostRequest postRequest = (PostRequest) ((PostRequest)OkGo.post(FenrofenSmartSdk.apiServer + "/fenrofen/app/face/aliyun/name/update")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/aliyun/name/update"))).params(params.getParams())
                .tag(tag);
        postRequest.execute(new StringCallback((data,code)->{
            Logger.i(tag.getClass().getSimpleName(),"--->updateFaceName:"+data.getResult());
            if(data.getResultCode()==1001){
                resultCallback.onSuccess();
            }else {
                resultCallback.onError(data.getResultCode(),data.getErrorMessage());
            }
        }));
    }

    /**
     * param must be a String[], or the cast throws ClassCastException. The array is turned into a
     * JSON array string and stored under key as a string, not as a nested array. For example, key
     * "k" with {"a","b"} gives {"k":"[\"a\",\"b\"]"}. cloudType picks the route: 2 updates the
     * shadow of thingName, 3 goes through FenrofenIotManager with s, and any other value posts to the
     * model endpoint with s as sn.
     */
    void setIotPropertyFace(int cloudType, String thingName, String s, String key, Object param, Object tag, IStringResultCallback stringResultCallback) {
        String[] param1 = (String[]) param;
        BaseJSONArray array = new BaseJSONArray();
        for (int i = 0; i < param1.length; i++) {
            array.put(param1[i]);
        }
        if (cloudType == 2) {
            BaseJSONObject object = new BaseJSONObject();
            // With cloudType 2 the body wraps that value as {"state":{"desired":{key: value}}}.
            // Only the desired state is written.
            object.put(key, array.toString());
            BaseJSONObject object1 = new BaseJSONObject();
            object1.put("desired", object);
            BaseJSONObject object2 = new BaseJSONObject();
            object2.put("state", object1);

            UpdateShadowTask task = new UpdateShadowTask(thingName,object2,new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    stringResultCallback.onSuccess(result);
                }

                @Override
                public void onError(String errorMessage) {
                    // The shadow task reports no numeric code, so failures on this path always use
                    // -1.
                    stringResultCallback.onError(-1,errorMessage);
                }
            });
            task.execute();
        } else if (cloudType == 3) {
            BaseJSONObject object = new BaseJSONObject();
            object.put(key, array.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(s, object, stringResultCallback);
        } else {
            BaseJSONObject object = new BaseJSONObject();
            object.put(key, array.toString());
            // The body is one entry under an empty key whose value is the serialized object.
            RequestParams params = new RequestParams(2);
            params.put("", object.toString());

            // s goes into the query string through String.format exactly as given. The signature
            // headers are built from a new RequestParams(2) and the user token, not from the body
            // params.
            PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", s))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))).params(params.getParams()).tag(tag);
            postRequest.execute(new StringCallback((data, code) -> {
                Logger.i("tag", "--->setIotProperty:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    stringResultCallback.onSuccess(data.getResult());
                } else {
                    Logger.i("tag", "--->errormessage:" + data.getErrorMessage());
                    stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }));
        }
    }

    /**
     * Requests a storage token with no parameters of its own, so the headers alone identify the
     * user. The raw response string is passed on.
     */
    void getS3Token(IStringResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/s3/sts_token").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/s3/sts_token")).tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getS3Token: " + data.getResultCode());
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess(data.getResult());
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Same as getS3Token, but the token is scoped to deviceID.
     */
    void getS3DeviceToken(IStringResultCallback resultCallback, String deviceID, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/app/s3/sts_token_device").headers(SdkUtils.getOKHttpHeader("/fenrofen/app/s3/sts_token_device")).tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getS3DeviceToken: " + data.getResultCode());
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess(data.getResult());
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * cloudType is sent as its decimal string in appCloudCode. Parameters go out in signed form
     * via getSignatureParams, as they do for the other /v1 and /v3 calls here.
     */
    void getConfigurations(int cloudType, IStringResultCallback stringResultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("appCloudCode", String.valueOf(cloudType));
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/get").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/get")).tag(tag))
                .params(params.getSignatureParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getConfigurations: " + data.getResult());
            if (data.getResultCode() == 1001) {
                stringResultCallback.onSuccess(data.getResult());
            } else {
                stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * postTimeFormat, postCallRing and postTimeZone all post to the same endpoint. They differ
     * only in the name field (timeType, pushRingSwitch, timeZone), and each value is sent as a
     * string.
     */
    void postTimeFormat(String value, IResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("name", "timeType");
        params.put("value", value);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/set").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/set")))
                .params(params.getSignatureParams()).tag(tag);
        postRequest.execute(new StringCallback((HttpRequestCallback) (data, code) -> {
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess();
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void postCallRing(int ring, IResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("name", "pushRingSwitch");
        // The int is sent as its decimal text, e.g. 1 becomes "1".
        params.put("value", ring + "");
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/set").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/set")))
                .params(params.getSignatureParams()).tag(tag);
        postRequest.execute(new StringCallback((HttpRequestCallback) (data, code) -> {
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess();
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void postTimeZone(String timeZone, IResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("name", "timeZone");
        params.put("value", timeZone);
        Logger.i("tag", "--->postTimeZone:" + timeZone);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/v1/app/user/ability/set").headers(SdkUtils.getOKHttpHeader("/v1/app/user/ability/set")))
                .params(params.getSignatureParams()).tag(tag);
        postRequest.execute(new StringCallback(new HttpRequestCallback() {

            @Override
            public void callback(ResponseData data, int code) {
                Logger.i("tag", "--->postTimeZone:" + data.getResult());
                if (data.getResultCode() == 1001) {
                    resultCallback.onSuccess();
                } else {
                    resultCallback.onError(data.getResultCode(), data.getErrorMessage());
                }
            }
        }));
    }

    /**
     * This call goes to logServerNew, not apiServer.
     */
    void setAddResult(String params, IStringResultCallback callback, Object tag) {
        // With no log server configured, the method returns before any request is made, and
        // neither callback method is called.
        if (TextUtils.isEmpty(FenrofenSmartSdk.logServerNew)) {
            Logger.i(TAG, "--->setAddResult: url--isNull");
            return;
        }
        RequestParams params1 = new RequestParams(5);
        params1.put("params", params);
        Logger.i(TAG, "--->setAddResult: url--" + FenrofenSmartSdk.logServerNew + "/v3/app/add/logs");
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.logServerNew + "/v3/app/add/logs").headers(SdkUtils.getOKHttpHeader("/v3/app/add/logs")))
                .params(params1.getSignatureParams()).tag(tag);
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i(TAG, "--->setAddResult: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }


    void getDeviceFirmwareVersion(String devices, IStringResultCallback resultCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", devices);

        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/ppstrongs/device/version").headers(SdkUtils.getOKHttpHeader("/ppstrongs/device/version")).tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getDeviceFirmwareVersion:" + data.getResult());
            if (data.getResultCode() == 1001) {
                resultCallback.onSuccess(data.getResult());
            } else {
                resultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * deviceID is sent as decimal text. A channel of 0 or less leaves the channel parameter out.
     * On success, the device details from the response are mapped into a CameraInfo along with the
     * parsed alert list.
     */
    void getAlertMsg(long deviceID, int channel, String date, IDeviceAlarmMessagesCallback messagesCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));
        if (channel > 0) {
          params.put("channel", String.valueOf(channel));
        }

        params.put("day", date);
        Logger.i("tag", "--->getAlertMsg--deviceID:" + deviceID + "; channel: " + channel + "; day: " + date);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/pps/msg/alert/list").headers(SdkUtils.getOKHttpHeader("/pps/msg/alert/list")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getAlertMsg:", data.getResult());
            if (data.getResultCode() == 1001) {
                CameraInfo cameraInfo = new CameraInfo();
                cameraInfo.setRegion(data.getJsonResult().optString("region", ""));
                cameraInfo.setTimeZone(data.getJsonResult().optString("timeZone"));
                cameraInfo.setIotType(data.getJsonResult().optInt("iotType", -1));
                cameraInfo.setCloudType(data.getJsonResult().optInt("cloudType", -1));
                cameraInfo.setAwsThingName(data.getJsonResult().optString("awsThingName", ""));
                cameraInfo.setAwsCloudCompat(data.getJsonResult().optInt("awsCloudCompat", -1));
                cameraInfo.setBindingTy(data.getJsonResult().optString("cloudStatus", "N"));
                cameraInfo.setHostKey(data.getJsonResult().optString("hostKey", "admin"));
                cameraInfo.setNvrPort(data.getJsonResult().optInt("nvrPort", -1));
                cameraInfo.setDeviceUUID(data.getJsonResult().optString("uuid", ""));
                cameraInfo.setNvrUUID(data.getJsonResult().optString("nvrUUID", ""));
                cameraInfo.setNvrKey(data.getJsonResult().optString("nvrKey", ""));
                cameraInfo.setAsFriend(data.getJsonResult().optBoolean("asFriend", false));
                cameraInfo.setSnNum(data.getJsonResult().optString("snNum", ""));
                cameraInfo.setDeviceIcon(data.getJsonResult().optString("deviceTypeName", ""));
                // Absent fields fall back to fixed defaults, e.g. devTypeID 2, protocolVersion 1,
                // hostKey "admin", and "N" for cloudStatus and updatePersion.
                cameraInfo.setDevTypeID(data.getJsonResult().optInt("devTypeID", 2));
                cameraInfo.setUpdatePersion(data.getJsonResult().optString("updatePersion", "N"));
                cameraInfo.setRelayLicenseID(data.getJsonResult().optString("relayLicenseID", ""));
                cameraInfo.setProtocolVersion(data.getJsonResult().optInt("protocolVersion", 1));
                // Both cloudStatus and cloudstatus are read. cloudStatus goes to setBindingTy as a
                // string, and lowercase cloudstatus goes to setCloudStatus as an int.
                cameraInfo.setCloudStatus(data.getJsonResult().optInt("cloudstatus", 0));
                cameraInfo.setHostKey1(data.getJsonResult().optString("hostKey1", ""));
                // The device ID is taken from the argument, not from the response.
                cameraInfo.setDeviceID(String.valueOf(deviceID));
                cameraInfo.setDeviceVersionID(data.getJsonResult().optString("deviceVersionID", ""));
                cameraInfo.setInitstring(data.getJsonResult().optString("p2pInit", ""));
                cameraInfo.setDeviceP2P(data.getJsonResult().optString("deviceP2P", ""));
                // Only a deviceP2P of exactly "ppcs" gives 9. Any other value, including the empty
                // default for a missing field, gives 3.
                cameraInfo.setFactory(cameraInfo.getDeviceP2P().equals("ppcs") ? 9 : 3);
                // Long.valueOf throws NumberFormatException on the empty default. A success
                // response without a numeric userID therefore throws here and reaches neither
                // callback method.
                cameraInfo.setUserID(Long.valueOf(data.getJsonResult().optString("userID", "")));
                cameraInfo.setUserAccount(data.getJsonResult().optString("userAccount", ""));
                cameraInfo.setRegion(data.getJsonResult().optString("region", ""));
                cameraInfo.setTp(data.getJsonResult().optString("tp", ""));
                cameraInfo.setAlarmImgOSSState(data.getJsonResult().optInt("state", 0));
                // Only an alarmMsgState of exactly 1 counts as frequent alarm. A missing field
                // counts as 0.
                cameraInfo.setFrequentAlarm(data.getJsonResult().optInt("alarmMsgState", 0) == 1);
                cameraInfo.setDeviceName(data.getJsonResult().optString("deviceName", ""));
                JsonUtil.getCameraCapability(cameraInfo, data.getJsonResult());
                // Alert entries come from alertMsg and are parsed together with the device uuid.
                ArrayList<DeviceAlarmMessage> deviceAlarmMessageInfos = JsonUtil.getAlarmMessageInfos(
                        data.getJsonResult().optBaseJSONArray("alertMsg"),
                        data.getJsonResult().optString("uuid", "")
                );
                int deviceStatus = data.getJsonResult().optInt("deviceStatus", 0);

                messagesCallback.onSuccess(deviceAlarmMessageInfos, cameraInfo);
            } else {
                messagesCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Maps the result object of the response into an Announcement with Gson. Failures go to
     * onFailed rather than onError.
     */
    void getCurrentAnnouncement(IBaseModelCallback<Announcement> baseModelCallback, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/fenrofen/app/announcement/current")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/announcement/current"))
                .tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            if (data.getResultCode() == 1001) {
                BaseJSONObject object = data.getJsonResult().optBaseJSONObject("result");
                Announcement announcement = GsonUtil.fromJson(object.toString(), Announcement.class);
                baseModelCallback.onSuccess(announcement);
            } else {
                baseModelCallback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }
    /**
     * Sends tp as a query parameter. The raw response string goes to the caller unparsed.
     */
    void getFileNameFromTp(String tpString, IStringResultCallback stringResultCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("tp", tpString);
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo
                .get(FenrofenSmartSdk.apiServer + "/fenrofen/service/install_guide")
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/service/install_guide"))
                .tag(tag))
                .params(params.getParams());
        getRequest.execute(new StringCallback((data, code) -> {
            if (data.getResultCode() == 1001) {
                stringResultCallback.onSuccess(data.getResult());
            } else {
                stringResultCallback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Asks only which entries exist for the device, not for the messages themselves. The same
     * channel rule as getAlertMsg applies: 0 or less leaves channel out.
     */
    void getAlertMsgHas(long deviceID, int channel, IBaseModelCallback<List<String>> messagesCallback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));

        if (channel > 0) {
          params.put("channel", String.valueOf(channel));
        }

        Logger.i("tag", "--->getAlertMsgHas--deviceID:" + deviceID + "; channel: " + channel);

        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo
                .post(FenrofenSmartSdk.apiServer + "/pps/msg/alert/list/has").headers(SdkUtils.getOKHttpHeader("/pps/msg/alert/list/has")))
                .params(params.getParams()).tag(tag);
        postRequest.execute(new StringCallback((data, code) -> {
            Logger.i("tag", "--->getAlertMsgHas:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The entries are read from result.msgHas as strings, in server order.
                JSONArray msgDate = data.getJsonResult().optBaseJSONObject("result").getJSONArray("msgHas");
                List<String> msgList = new ArrayList<>();
                // If reading any element throws, the exception is only printed. Neither onSuccess
                // nor onFailed is called, so the caller gets no answer.
                try {
                    for (int i = 0; i < msgDate.length(); i++) {
                        msgList.add(msgDate.getString(i));
                    }

                    messagesCallback.onSuccess(msgList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                messagesCallback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));


    }
    void setAppIotJson(String str, IStringResultCallback callback) {
        Logger.i("tag", "--->setAppIotJson:" + str);
        // The body is sent as raw JSON through upJson. No signature headers or tag are set on this
        // request.
        PostRequest postRequest = (PostRequest) OkGo.post("https://pre-apis.cloud-service.example/api/app/cloud/config/set").upJson(str);
        postRequest.execute(new StringCallback(new HttpRequestCallback() {
            @Override
            public void callback(ResponseData data, int code) {
                Logger.i("tag", "--->setAppIotJson:" + data.getResult());
            }
        }));

    }

    /**
     * The header is built from the same path literal as the URL, so both must change together. No
     * query parameters are sent.
     */
    public void getCloudSourceOssToken(Object tag,final IStringResultCallback callback) {
        RequestParams params=new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/face/sts_token";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/face/sts_token"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    // Only result code 1001 counts as success. Any other code goes to onError with
                    // the server's code and message unchanged.
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }

    /**
     * Writes status under key "166" over the transport picked by transferType. 2 updates the
     * device shadow by cameraId, 3 goes through FenrofenIotManager by snNum, and any other value
     * posts to the HTTP model endpoint by snNum. All paths report through the same callback.
     */
    void setRemoveProtectAlert(int transferType, String cameraId,String snNum, int status, Object tag,final IStringResultCallback callback){
        if (transferType == 2) {
            // Shadow updates need the envelope {"state":{"desired":{...}}}. With status 1 this
            // sends {"state":{"desired":{"166":1}}}. Only this branch uses cameraId.
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("166", status);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            // Nothing is returned here; the outcome reaches the caller only through callback.
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    // Shadow failures have no server code, so the caller sees -1 with the message.
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("166", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("166",status);
            RequestParams params = new RequestParams(2);
            // The whole JSON text is stored under an empty parameter name. The body carries one
            // unnamed value, not one field per key.
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setRemoveProtectAlertEnable: "+paramJSON.toString());
            // snNum is put into the query string as given, with no URL encoding, so it must
            // already be URL-safe.
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            // The header is built from a fresh RequestParams(2), not from params, so the JSON body
            // held in params never reaches getOKHttpHeaderParams. Only the user token is added to
            // it.
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->setRemoveProtectAlertEnable: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Sends the reboot request over the transport picked by transferType: 2 updates the shadow by
     * cameraId, 3 goes through FenrofenIotManager by snNum, and any other value posts over HTTP by
     * snNum.
     */
    void setDevicesReboot(int transferType, String cameraId,String snNum, Object tag,final IStringResultCallback callback){
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            // The value is the string "1", not a number. All three branches use the same string
            // form.
            desiredJsonObject.put("800", "1");
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("800", "1");

            // The NVR and channel check reads the camera held by FenrofenUser, not the device named
            // by snNum. The channel chosen is therefore only right when that camera is the one
            // being rebooted.
            CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
            if(FenrofenDeviceUtil.isNvrOrBase(cameraInfo)) {
                // A channel id above zero targets that channel. Zero or below falls back to the
                // device-wide call, the same call a plain camera gets.
                if (cameraInfo.getNvrChannelId() > 0) {
                    FenrofenIotManager.getInstance().setDeviceConfig(snNum, desiredJsonObject, cameraInfo.getNvrChannelId(), callback);
                }else {
                    FenrofenIotManager.getInstance().setDeviceConfig(snNum, desiredJsonObject, callback);
                }
            } else {
                FenrofenIotManager.getInstance().setDeviceConfig(snNum, desiredJsonObject, callback);
            }
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("800","1");
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setDevicesReboot: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->setDevicesReboot: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
        
    }

    

    /**
     * Looks up the customer-service entry for device sn and app id. The "result" object of the
     * reply is mapped to CustomerInfo.
     */
    public void getCustomerServiceInfo(Object tag, String sn, String appId, final IBaseModelCallback<CustomerInfo> callback) {
        // The header path must match the URL path, as in the other GET calls here.
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/choose";
        RequestParams requestParams = new RequestParams();
        requestParams.put("licenseId", sn);
        requestParams.put("tp", appId);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/choose"))
                .params(requestParams.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i("tag","--->getCustomerServiceInfo: "+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONObject("result").toString(),CustomerInfo.class));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Sends workOrderNo as a GET query parameter. On success the raw server result is passed on.
     */
    public void setCustomerJudge(Object tag, String orderID,final IStringResultCallback callback) {
        
        RequestParams params=new RequestParams();
        params.put("workOrderNo",orderID);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/work-order/judge";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/work-order/judge"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i("tag","--->setCustomerJudge: "+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }

    /**
     * The "result" array is parsed as List<CustomerMessage>. The TypeToken is needed because Gson
     * cannot see the element type of a generic list at runtime.
     */
    public void getCustomerMsgList(Object tag, final IBaseModelCallback<List<CustomerMessage>> callback) {
        RequestParams params=new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/work-order/list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/work-order/list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getCustomerMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONArray("result").toString(),new TypeToken<List<CustomerMessage>>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Parses the reply in the same way as getCustomerMsgList but uses the v2list endpoint. Both
     * must stay in step if CustomerMessage changes.
     */
    public void getNewCustomerMsgList(Object tag, final IBaseModelCallback<List<CustomerMessage>> callback) {
        RequestParams params=new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/work-order/v2list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/work-order/v2list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getNewCustomerMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONArray("result").toString(),new TypeToken<List<CustomerMessage>>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Fetches one page of topics with a fixed page size of 20. currentPage is passed through as
     * given, so the caller owns page numbering.
     */
    public void getTopicMsgList(Object tag, String status,String page, final IBaseModelCallback<List<TopicMsgListBean>> callback) {
        RequestParams params=new RequestParams();
        // userID comes from the logged-in user in FenrofenUser rather than from a parameter, and is
        // sent as a string.
        params.put("userID",String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("status",status);
        params.put("currentPage",page);
        params.put("pageSize","20");
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/work-topic-list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/work-topic-list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getTopicMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONArray("result").toString(),new TypeToken<List<TopicMsgListBean>>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Queries leave/judge for the logged-in user with sn and tp. The "result" object becomes
     * TopicCanBean.
     */
    public void getJudge(Object tag, String sn,String tp, final IBaseModelCallback<TopicCanBean> callback) {
        RequestParams params=new RequestParams();
        params.put("userID",String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("licenseId",sn);
        params.put("tp",tp);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/judge";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/judge"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getJudge: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONObject("result").toString(),new TypeToken<TopicCanBean>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * Fetches one page of a topic's detail, 20 entries per page. Unlike the topic list, "result"
     * is read as a single object (TopicDetailBean), not an array.
     */
    public void getTopicDetailMsgList(Object tag, String topic,String page, final IBaseModelCallback<TopicDetailBean> callback) {
        RequestParams params=new RequestParams();
        params.put("topic",topic);
        params.put("currentPage",page);
        params.put("pageSize","20");
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/detail-topic-list";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/detail-topic-list"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->getTopicDetailMsgList: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(GsonUtil.fromJson(data.getJsonResult().optBaseJSONObject("result").toString(),new TypeToken<TopicDetailBean>() {}));
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }
    /**
     * On success the caller receives the literal "success", not the server body.
     */
    public void setTopicFinish(Object tag, String topic, final IBaseModelCallback<String> callback) {
        RequestParams params=new RequestParams();
        params.put("topic",topic);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/leave/finish";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/leave/finish"))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback((data, position) -> {
                    Logger.i(TAG,"--->setTopicFinish: "+data.getResultCode()+"--"+data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess("success");
                    } else {
                        callback.onFailed(data.getResultCode() ,data.getErrorMessage());
                    }
                }));
    }

    /**
     * Cancels every request on the shared OkGo instance, including requests started elsewhere
     * under other tags, not only those from this manager.
     */
    public void cancelAllRequest() {
        OkGo.getInstance().cancelAll();
    }

    /**
     * 指示灯开关
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void switchRgbLight(int transferType, String cameraId,String snNum, int status, Object tag,final IStringResultCallback callback){
        // status goes under "197" in all three branches, so a key change must be made in each one.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("197", status);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("197", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("197",status);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->switchRgbLight: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->switchRgbLight: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 定时指示灯开关
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setRgbLightTiming(int transferType, String cameraId,String snNum, int status, String startTime, String endTime, Object tag,final IStringResultCallback callback){
        // status becomes the schedule's "enable" field. startTime and endTime are sent unchecked,
        // in whatever format the caller supplies.
        if (transferType == 2) {
            // The schedule is turned into a string before it goes under key "199", so the device
            // receives nested JSON text rather than an object. With status 1, "08:00" and "20:00",
            // the entry is "199": "{\"enable\":1,\"from\":\"08:00\",\"to\":\"20:00\"}". All three
            // branches must keep this string form.
            BaseJSONObject scheduleJson=new BaseJSONObject();
            scheduleJson.put("enable", status);
            scheduleJson.put("from", startTime);
            scheduleJson.put("to", endTime);
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("199", scheduleJson.toString());
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            BaseJSONObject scheduleJson=new BaseJSONObject();
            scheduleJson.put("enable", status);
            scheduleJson.put("from", startTime);
            scheduleJson.put("to", endTime);
            desiredJsonObject.put("199", scheduleJson.toString());
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject scheduleJson=new BaseJSONObject();
            scheduleJson.put("enable", status);
            scheduleJson.put("from", startTime);
            scheduleJson.put("to", endTime);
            RequestParams params = new RequestParams(2);
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("199",scheduleJson.toString());
            params.put("", paramJSON.toString());
            // This log line includes the serial number and the full schedule.
            Logger.i(TAG,"--->setRgbLightTiming--IOT: snNum: "+snNum+"; scheduleJson: "+scheduleJson.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i(TAG,"--->setRgbLightTiming: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 设置指示灯模式
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setRgbLightMode(int transferType, String cameraId,String snNum, int mode, String status, Object tag,final IStringResultCallback callback){
        // Writes mode under key "200" on every transport.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("200", mode);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("200", mode);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("200",mode);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->switchRgbLightMode: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->switchRgbLightMode: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 设置指示灯颜色
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setRgbLightColor(int transferType, String cameraId,String snNum, String color, Object tag,final IStringResultCallback callback){
        // The color string is sent under "198" exactly as given, with no format check.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("198", color);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("198", color);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("198",color);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setRgbLightColor: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->switchRgbLightMode: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * Homekit开关
     * @param transferType 传输类型 2.设备影子传输 3.物联网传输 其他值为Http传输
     * @param cameraId 设备ID
     * @param snNum 设备序列号
     */
    void setHomekitEnable(int transferType, String cameraId,String snNum, int status, Object tag,final IStringResultCallback callback){
        // status goes under "206" on every transport; keep the three branches in step.
        if (transferType == 2) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("206", status);
            BaseJSONObject controlDesiredJsonObject = new BaseJSONObject();
            controlDesiredJsonObject.put("desired", desiredJsonObject);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("state", controlDesiredJsonObject);
            new UpdateShadowTask(cameraId, jsonObject, new ShadowTaskResultCallback() {
     
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(result);
                }
 
                @Override
                public void onError(String msg) {
                    callback.onError(-1,msg);
                }
            }).execute();
        } else if (transferType == 3) {
            BaseJSONObject desiredJsonObject = new BaseJSONObject();
            desiredJsonObject.put("206", status);
            FenrofenIotManager.getInstance().setDeviceConfig(snNum,desiredJsonObject,callback);
        } else{
            BaseJSONObject paramJSON = new BaseJSONObject();
            paramJSON.put("206",status);
            RequestParams params = new RequestParams(2);
            params.put("", paramJSON.toString());
            Logger.i("tag","--->setHomekitEnable: "+paramJSON.toString());
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s",snNum);
            OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, position) -> {
                        Logger.i("tag","--->setHomekitEnable: "+data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode() ,data.getErrorMessage());
                        }
                    }));
        }
    }


    /**
     * onSuccess needs both a non-null body and code 1001. Any other outcome goes to onError with
     * the response's own code and message.
     */
    void getAuditCheck(String sourceApp, String checkVersion, String channel,
                       final CheckVerification listener, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("sourceApp", sourceApp);
        params.put("checkVersion", checkVersion);
        params.put("channel", channel);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/audit/check")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/audit/check")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getAuditCheck:" + resultData.getResult());
            if (null != resultData.getResult()) {
                BaseJSONObject jsonObject = resultData.getJsonResult().optBaseJSONObject("result");
                // An absent checkResult becomes "", so onSuccess can receive an empty string.
                String checkResult = jsonObject.optString("checkResult", "");

                if (resultData.getResultCode() == 1001) {
                    listener.onSuccess(checkResult);
                } else {
                    listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
                }
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));

    }


    void getProductList(final IProductCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/arenti/product/list")
                .headers(SdkUtils.getOKHttpHeader("/arenti/product/list")))
                .params(params.getParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getProductList:" + resultData.getResult());
            // The whole body is parsed before the code is checked, so parsing happens even on
            // failure. onSuccess gets the full body, not the "result" object.
            ProductData data = GsonUtil.fromJson(resultData.getResult(), ProductData.class);
            if (resultData.getResultCode() == 1001) {
                listener.onSuccess(data);
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void getProductList2(final IProduct2Callback listener, Object tag) {
        RequestParams params = new RequestParams();
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/arenti/v2/product/list")
                .headers(SdkUtils.getOKHttpHeader("/arenti/v2/product/list")))
                .params(params.getParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getProductList:" + resultData.getResult());
            // Parses the whole body, like getProductList, even though it fills ProductKinds. The
            // log label also reads getProductList.
            ProductKinds data = GsonUtil.fromJson(resultData.getResult(), ProductKinds.class);
            if (resultData.getResultCode() == 1001) {
                listener.onSuccess(data);
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }


    void getMainAddProductList(final IProduct2Callback listener, Object tag) {
        RequestParams params = new RequestParams(5);
        Logger.i("tag", "--->getMainAddProductList: start");
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v3/app/product/list/get")
                .headers(SdkUtils.getOKHttpHeader("/v3/app/product/list/get")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            Logger.i(tag.getClass().getSimpleName(), "--->getMainAddProductList:" + resultData.getResult());
            if (resultData.getResultCode() == 1001) {
                // Only the "result" object is parsed here, unlike getProductList2, which parses
                // the whole body into the same type.
                listener.onSuccess(GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONObject("result").toString(), ProductKinds.class));
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void getAdvertGet(final IAdvertGet listener, Object tag) {
        RequestParams params = new RequestParams(5);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/advert/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/advert/get")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                BaseJSONObject jsonObject = resultData.getJsonResult().optBaseJSONObject("result");
                // The advert is built from the "result" object only.
                listener.onSuccess(JsonUtil.getAdert(jsonObject));
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void getAdvertMark(String advertId, String interestLevel, final IAdvertMark listener, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("advertId", advertId);
        params.put("interestLevel", interestLevel);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/advert/mark")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/advert/mark")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                // onSuccess receives the raw response body, not a parsed value.
                listener.onSuccess(resultData.getResult());
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }


    void checkVerification(String userAccount, String sourceApp, String phoneCode,
                           String verificationCode,
                           final CheckVerification listener, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("userAccount", userAccount);
        params.put("sourceApp", sourceApp);
        params.put("phoneCode", phoneCode);
        params.put("verificationCode", verificationCode);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/verification/check")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/verification/check")))
                .params(params.getSignatureParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                // onSuccess receives the raw response body, so the caller has to read the outcome
                // from it.
                listener.onSuccess(resultData.getResult());
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * Scene requests use plain params rather than signature params, and failures go to onFailed.
     */
    void getSceneDatas(String deviceID, final IBaseModelCallback<SceneData> listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/scenario/list")
                .headers(SdkUtils.getOKHttpHeader("/scenario/list")).tag(tag))
                .params(params.getParams());
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                SceneData data = GsonUtil.fromJson(resultData.getResult(), SceneData.class);
                listener.onSuccess(data);
            } else {
                listener.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * Same shape as getSceneDatas. The parsed whole body goes to onSuccess only on 1001.
     */
    void resetSceneDatas(String deviceID, String sceneID, final IBaseModelCallback<ResetSceneData> listener, Object tag) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("sceneID", sceneID);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/scenario/reset")
                .headers(SdkUtils.getOKHttpHeader("/scenario/reset")).tag(tag))
                .params(params.getParams());
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                ResetSceneData data = GsonUtil.fromJson(resultData.getResult(), ResetSceneData.class);
                listener.onSuccess(data);
            } else {
                listener.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    void updateSceneDatas(String deviceID, ScenarioTable scenarioData,
                          final IStringResultCallback listener, Object tag) {
        RequestParams params = new RequestParams();
        // The single scenario is wrapped in a list, so scenarioData is sent as a JSON array of one
        // element, [{...}].
        List<ScenarioTable> scenarioLists = new ArrayList<>();
        scenarioLists.add(scenarioData);
        params.put("deviceID", deviceID);
        params.put("scenarioData", GsonUtil.toJson(scenarioLists));
        // customizeType "update" selects the update action on the shared customize endpoint.
        params.put("customizeType", "update");
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/scenario/customize")
                .headers(SdkUtils.getOKHttpHeader("/scenario/customize")).tag(tag))
                .params(params.getParams());
        get.execute(new StringCallback((resultData, errorCode) -> {
            if (resultData.getResultCode() == 1001) {
                listener.onSuccess(resultData.getResult());
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * 设置预览账号
     *
     * @param type     设备类型
     * @param deviceId 设备Id
     * @param snNum    设备序列号
     * @param account  账号
     */
    void setPreviewUserAccount(int type, String deviceId, String snNum, String account,
                               Object tag, IStringResultCallback listener) {
        // Type 2 writes a device shadow, type 3 sets IoT config by serial, and any other type
        // posts to the model/set endpoint. All three paths send the account encoded by
        // BaseUtils.getEncodedString under the same key.
        if (type == 2) {
            BaseJSONObject stateBody = new BaseJSONObject();
            stateBody.put("193", BaseUtils.getEncodedString(account));

            BaseJSONObject desiredBody = new BaseJSONObject();
            desiredBody.put("desired", stateBody);

            // The shadow body nests as {"state":{"desired":{"193": encoded account}}}.
            BaseJSONObject reportBody = new BaseJSONObject();
            reportBody.put("state", desiredBody);

            new UpdateShadowTask(deviceId, reportBody, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(String result) {
                    listener.onSuccess(result);
                }

                @Override
                public void onError(String message) {
                    // The shadow callback carries no code, so -1 is sent as the error code.
                    listener.onError(-1, message);
                }
            }).execute();
        } else if (type == 3) {
            BaseJSONObject stateBody = new BaseJSONObject();
            stateBody.put("193", BaseUtils.getEncodedString(account));
            FenrofenIotManager.getInstance().setDeviceConfig(snNum, stateBody, listener);
        } else {
            // The serial goes into the query string exactly as given.
            String url = FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", snNum);
            RequestParams params = new RequestParams(2);
            BaseJSONObject object = new BaseJSONObject();
            object.put("193", BaseUtils.getEncodedString(account));
            params.put("", object.toString());
            Logger.i(TAG, "--->setPreviewUserAccount--IOT: snNum: " + snNum + "; account: " + account);
            // Headers are built from a new, empty parameter set plus the user token, not from the
            // params sent in the request.
            PostRequest stringPostRequest = (PostRequest) ((PostRequest) OkGo.<String>post(url)
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(),
                            getUserInfo().getUserToken())))
                    .params(params.getParams())
                    .tag(tag);
            stringPostRequest.execute(new StringCallback((resultData, errorCode) -> {
                Logger.i(TAG, "--->setPreviewUserAccount: " + resultData.getResult());
                if (resultData.getResultCode() == 1001) {
                    listener.onSuccess(resultData.getResult());
                } else {
                    listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
                }
            }));

        }

    }

    /**
     * Times are sent as the strings given, and deviceId is sent under the key "deviceID".
     */
    public void getBatteryWifi(Object tag, String startTime, String endTime,
                               String deviceId, final IBaseModelCallback<TopicCanBean> listener) {
        RequestParams params = new RequestParams();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("deviceID", deviceId);
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/battery/wifi/list")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/home/battery/wifi/list")))
                .params(params.getParams())
                .tag(tag);
        get.execute(new StringCallback((resultData, position) -> {
            Logger.i(TAG, "--->getBatteryWifi: " + resultData.getResultCode() + "--" + resultData.getResult());
            if (resultData.getResultCode() == 1001) {
                // Only the "result" object is parsed into TopicCanBean.
                TopicCanBean topicCanBean = GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONObject("result").toString(), new TypeToken<TopicCanBean>() {
                });
                listener.onSuccess(topicCanBean);
            } else {
                listener.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * @param familyId 家庭id
     * @param listener 返回家庭列表
     * @param tag      设备请求的标签
     */
    public void getFamilyList(String familyId, final IFamilyListCallback listener, Object tag) {
        // The home-list request is tagged with this manager, while the caller's tag goes to the
        // device requests that follow. On success the listener is called only after the whole
        // device chain finishes.
        RequestParams params = new RequestParams(5);
        Logger.i("tag", "--->getFamilyList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/list");
        GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/list")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/home/list")))
                .params(params.getSignatureParams())
                .tag(this);
        get.execute(new StringCallback((resultData, position) -> {
            Logger.i("tag", "--->getFamilyList:" + resultData.getResult());
            if (resultData.getResultCode() == 1001) {
                List<FenrofenFamily> familyList = JsonUtil.getFamilyList(resultData.getResult());
                // Success does not call the listener here. Results reach it through
                // getFamilyDeviceList.
                getFamilyDeviceList(familyList, familyId, listener, tag);
            } else {
                listener.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

    /**
     * @param familyId 家庭id，为空时请求所有有设备的他人家
     * @param families 家庭列表
     * @param listener 返回家的数据，包括设备信息
     *                 同时设置缓存数据
     */
    private void getFamilyDeviceList(List<FenrofenFamily> families, String familyId,
                                     final IFamilyListCallback listener, Object tag) {
        // A new call disposes the previous combined request, so the newest call wins. The older
        // call's listener is never called back.
        if (null != getFamilyDeviceListDisposable && !getFamilyDeviceListDisposable.isDisposed()) {
            getFamilyDeviceListDisposable.dispose();
        }
        // With a familyId, shareIds holds at most that one id, and only if the family is not
        // owned. The first match ends the search, and an owned or unknown id leaves the list
        // empty. Without a familyId, it holds every non-owned family that has at least one room
        // with at least one device.
        List<String> shareIds = new ArrayList<>();
        if (!TextUtils.isEmpty(familyId)) {
            for (FenrofenFamily family : families) {
                if (familyId.equals(family.getFamilyId())) {
                    if (!family.isOwner()) {
                        shareIds.add(familyId);
                    }
                    break;
                }
            }
        } else {
            for (FenrofenFamily family : families) {
                // 不是自己家
                if (!family.isOwner()) {
                    // 是否有设备
                    boolean hasDevice = false;
                    List<FenrofenRoom> roomList = family.getRoomList();
                    if (roomList.size() > 0) {
                        for (FenrofenRoom room : roomList) {
                            if (room.getDevicePartInfoList().size() > 0) {
                                hasDevice = true;
                                break;
                            }
                        }
                    }
                    if (hasDevice) {
                        shareIds.add(family.getFamilyId());
                    }
                }
            }
        }

        // Zip pairs the first emission of each of the three requests and runs the combiner only
        // after all three have emitted. Each source emits once, from its HTTP callback, so a
        // source that never emits holds back the whole result and the listener is never called.
        getFamilyDeviceListDisposable = Observable.zip(requestMyDevice(tag),
                createIoTDeviceListRequest(tag),
                requestFamilyDevice(shareIds, tag),
                (requestResult, requestResult2, requestResult3) -> {

                    // Device lists are read only when all three succeeded, so a failed request's
                    // unset list is never touched.
                    if (requestResult.isSuccess() && requestResult2.isSuccess() && requestResult3.isSuccess()) {
                        List<CameraInfo> deviceList = new ArrayList<>();
                        deviceList.addAll(requestResult.getDeviceList());// 添加我的设备
                        deviceList.addAll(requestResult2.getDeviceList());// 添加IoT我的设备

                        // Only my own devices and IoT devices are cached, because the cache is set
                        // before shared-family devices are appended on the next step. Moving this
                        // below the addAll would put other families' devices into the cache.
                        SdkCacheUtil.getInstance().setMyDevices(deviceList);

                        // The full list, including devices from other families, is what gets
                        // subscribed and matched to families.
                        deviceList.addAll(requestResult3.getDeviceList());

                        subscribeDevice(deviceList);
                        // matchDevice spreads the combined device list into the families, and the
                        // matched list replaces the family list on the carrier result.
                        List<FenrofenFamily> fenrofenFamilies = JsonUtil.matchDevice(families, deviceList);
                        requestResult.setFamilyList(fenrofenFamilies);
                        requestResult.setSuccess(true);
                    } else {
                        // Error precedence: if my-device fails, its own code is kept. Otherwise
                        // the IoT request's failure is reported before the shared-family one.
                        // requestResult is reused as the carrier for the final state.
                        if (requestResult.isSuccess()) {
                            if (!requestResult2.isSuccess()) {
                                requestResult.setResultCode(requestResult2.getResultCode());
                                requestResult.setErrorMsg(requestResult2.getErrorMsg());
                            } else {
                                requestResult.setResultCode(requestResult3.getResultCode());
                                requestResult.setErrorMsg(requestResult3.getErrorMsg());
                            }
                        }
                        requestResult.setSuccess(false);
                    }
                    return requestResult;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(requestResult -> {
                    // observeOn puts this block on the Android main thread, so listener callbacks
                    // run there and getNvrChannelList starts there.
                    if (requestResult.isSuccess()) {
                        // Channel matching runs only when the NVR cache is non-empty. Otherwise
                        // the families go straight to the listener.
                        if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
                            getNvrChannelList(requestResult.getFamilyList(), listener);
                        } else {
                            listener.onSuccess(requestResult.getFamilyList());
                        }
                    } else {
                        listener.onError(requestResult.getResultCode(), requestResult.getErrorMsg());
                    }
                });
    }

    private void getNvrChannelList(List<FenrofenFamily> familyList,
                                   final IFamilyListCallback listener) {
        if (null != getNvrChannelListDisposable && !getNvrChannelListDisposable.isDisposed()) {
            getNvrChannelListDisposable.dispose();
        }
        // The listener always receives the same familyList, whether the batch query succeeds or
        // fails. A failure only means NVR channels are left unmatched, and the error code is
        // dropped.
        getNvrChannelListDisposable = Observable.create(new ObservableOnSubscribe<List<FenrofenFamily>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FenrofenFamily>> emitter) throws Exception {
                List<String> snNumList = new ArrayList<>();
                // The serial list comes from the NVR cache at subscribe time, not from familyList.
                if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
                    for (CameraInfo nvrInfo : SdkCacheUtil.getInstance().getNvrList()) {
                        snNumList.add(nvrInfo.getSnNum());
                    }
                }
                List<String> modules = new ArrayList<>();
                // Same module ids as getNvrChannelList_1. Keep the two lists identical so both
                // paths match channels the same way.
                modules.add("213");
                modules.add("1015");
                modules.add("67");
                getNvrIotInfoBatch(snNumList, modules, new IBatchIotInfoCallback() {
                    @Override
                    public void onSuccess(List<DeviceParams> deviceParamsList) {
                        JsonUtil.matchNvrChannel(deviceParamsList);
                        emitter.onNext(familyList);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        emitter.onNext(familyList);
                    }
                }, this);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fenrofenFamilies -> {
            listener.onSuccess(fenrofenFamilies);
        });
    }

    /**
     * Same flow as getNvrChannelList for a single device. The device is passed to onSuccess even
     * when the batch query fails.
     */
    private void getNvrChannelList_1(FenrofenDevice fenrofenDevice,
                                     final IDevListCallback listener) {
        // Disposing the previous run means only the latest call reaches its listener.
        if (null != getNvrChannelListDisposable_1 && !getNvrChannelListDisposable_1.isDisposed()) {
            getNvrChannelListDisposable_1.dispose();
        }
        getNvrChannelListDisposable_1 = Observable.create(new ObservableOnSubscribe<FenrofenDevice>() {
            @Override
            public void subscribe(ObservableEmitter<FenrofenDevice> emitter) throws Exception {
                List<String> snNumList = new ArrayList<>();
                if (SdkCacheUtil.getInstance().getNvrList().size() > 0) {
                    for (CameraInfo nvrInfo : SdkCacheUtil.getInstance().getNvrList()) {
                        snNumList.add(nvrInfo.getSnNum());
                    }
                }
                List<String> modules = new ArrayList<>();
                modules.add("213");
                modules.add("1015");
                modules.add("67");
                getNvrIotInfoBatch(snNumList, modules, new IBatchIotInfoCallback() {
                    @Override
                    public void onSuccess(List<DeviceParams> deviceParamsList) {
                        JsonUtil.matchNvrChannel(deviceParamsList);
                        emitter.onNext(fenrofenDevice);
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        emitter.onNext(fenrofenDevice);
                    }
                }, this);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fenrofenDevice1 -> {
            listener.onSuccess(fenrofenDevice1);
        });
    }

    /**
     * 订阅 iotType 为 3 的设备
     *
     * @param devices 设备列表
     */
    private void subscribeDevice(List<CameraInfo> devices) {
        // A null or empty list does nothing. Only devices with iotType 3 are subscribed, and no
        // call is made when none match.
        if (null != devices && devices.size() > 0) {
            List<String> iotSnList = new ArrayList<>();
            for (CameraInfo device : devices) {
                if (device.getIotType() == 3) {
                    iotSnList.add(device.getSnNum());
                }
            }
            if (iotSnList.size() > 0) {
                FenrofenIotController.getInstance().subscribeDevice(iotSnList);
            }
        }
    }

    /**
     * Emits one RequestResult per subscription and sets resultCode in every case. The raw body and
     * parsed families are present only on 1001.
     */
    private Observable<RequestResult> requestFamily() {
        return Observable.create(new ObservableOnSubscribe<RequestResult>() {
            @Override
            public void subscribe(ObservableEmitter<RequestResult> emitter) throws Exception {
                final RequestResult requestResult = new RequestResult();

                RequestParams params = new RequestParams(5);
                Logger.i("tag", "--->getFamilyList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/list");

                GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/list")
                        .headers(SdkUtils.getOKHttpHeader("/v1/app/home/list")))
                        .params(params.getSignatureParams())
                        .tag(this);
                get.execute(new StringCallback((resultData, position) ->
                {
                    Logger.i("tag", "--->getFamilyList:" + resultData.getResult());
                    requestResult.setResultCode(resultData.getResultCode());
                    if (resultData.getResultCode() == 1001) {
                        requestResult.setSuccess(true);
                        requestResult.setResult(resultData.getResult());
                        List<FenrofenFamily> familyList = JsonUtil.getFamilyList(resultData.getResult());
                        requestResult.setFamilyList(familyList);
                    } else {
                        requestResult.setSuccess(false);
                    }
                    emitter.onNext(requestResult);
                }));
            }
        });
    }


    /**
     * Emits exactly once, from the HTTP callback, and never completes. On failure only the code is
     * set and the device list stays unset.
     */
    private Observable<RequestResult> requestMyDevice(Object tag) {
        return Observable.create(new ObservableOnSubscribe<RequestResult>() {
            @Override
            public void subscribe(ObservableEmitter<RequestResult> emitter) throws Exception {
                final RequestResult requestResult = new RequestResult();
                RequestParams params = new RequestParams(5);
                Logger.i("tag", "--->getMyDevices:" + FenrofenSmartSdk.apiServer + "/v1/app/home/device/list");
                GetRequest get = (GetRequest) ((GetRequest) OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/device/list")
                        .headers(SdkUtils.getOKHttpHeader("/v1/app/home/device/list")))
                        .params(params.getSignatureParams())
                        .tag(tag);
                get.execute(new StringCallback((resultData, position) -> {
                    Logger.i("tag", "--->getMyDevices:" + resultData.getResult());
                    // The code is copied before the success check, so the error branch in
                    // getFamilyDeviceList can report it.
                    requestResult.setResultCode(resultData.getResultCode());
                    if (resultData.getResultCode() == 1001) {
                        requestResult.setSuccess(true);
                        List<CameraInfo> deviceList = JsonUtil.getCameraInfos(resultData.getResult());
                        requestResult.setDeviceList(deviceList);
                    } else {
                        requestResult.setSuccess(false);
                    }
                    emitter.onNext(requestResult);
                }));

            }
        });
    }

    /**
     * Fetches the shared-family device lists for every given family id in parallel and emits one
     * merged RequestResult after all requests have answered. Success is always set to true. A
     * family whose request returns a code other than 1001 only contributes no devices. A null or
     * empty familyIdList emits an empty list at once without sending any request.
     */
    private Observable<RequestResult> requestFamilyDevice(List<String> familyIdList, Object object) {

        return Observable.create(new ObservableOnSubscribe<RequestResult>() {
            @Override
            public void subscribe(final ObservableEmitter<RequestResult> emitter) throws Exception {
                RequestResult requestResult = new RequestResult();
                List<CameraInfo> deviceList = new ArrayList<>();

                // Counts the per-family requests still outstanding. The merged result is emitted
                // only by the response that brings the count to zero, so every branch of the
                // callback must decrement exactly once.
                final AtomicInteger familyNumber = new AtomicInteger(0);
                if (familyIdList != null && familyIdList.size() > 0) {
                    // Set to the full count before the first request goes out, so an early
                    // response cannot reach zero while later requests are still being sent.
                    familyNumber.set(familyIdList.size());
                    for (String fenrofenFamilyId : familyIdList) {
                        RequestParams params = new RequestParams(5);
                        params.put("homeID", fenrofenFamilyId);
                        Logger.i("tag", "--->getJoinFamilyDeviceList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list; familyId-" + fenrofenFamilyId);
                        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list").headers(SdkUtils.getOKHttpHeader("/v1/app/home/join/device/list")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
                            Logger.i(TAG, "--->getJoinFamilyDeviceList: " + data.getResult());
                            if (data.getResultCode() == 1001) {
                                familyNumber.getAndDecrement();
                                deviceList.addAll(FenrofenDeviceUtil.ParsingDevice(JsonUtil.getFenrofenDevice(data.getJsonResult())));
                                // Checked after this family's devices are added, so the emitted
                                // list includes them.
                                if (familyNumber.get() == 0) {
                                    requestResult.setSuccess(true);
                                    requestResult.setDeviceList(deviceList);
                                    emitter.onNext(requestResult);
                                }
                            } else {
                                // A failed family still counts down, so one failure does not hold
                                // back the merged result. Its devices are simply absent from the
                                // list.
                                familyNumber.getAndDecrement();
                                if (familyNumber.get() == 0) {
                                    requestResult.setSuccess(true);
                                    requestResult.setDeviceList(deviceList);
                                    emitter.onNext(requestResult);
                                }
                            }
                        }));
                    }
                } else {
                    // With no family ids there is nothing to wait for, so an empty successful
                    // result is emitted immediately.
                    requestResult.setSuccess(true);
                    requestResult.setDeviceList(deviceList);
                    emitter.onNext(requestResult);
                }
            }
        });
    }

    /**
     * 获取分享给我的家庭中的设备
     * PrivateMethod
     *
     * @param fenrofenFamilyId
     * @param object
     * @param callback
     */
    void getJoinFamilyDeviceList(String fenrofenFamilyId, Object object, IShareFamilyDeviceListCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", fenrofenFamilyId);
        Logger.i("tag", "--->getJoinFamilyDeviceList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list; familyId-" + fenrofenFamilyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/join/device/list").headers(SdkUtils.getOKHttpHeader("/v1/app/home/join/device/list")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i(TAG, "--->getJoinFamilyDeviceList: " + data.getResult());
            if (data.getResultCode() == 1001) {
                List<CameraInfo> deviceList = FenrofenDeviceUtil.ParsingDevice(JsonUtil.getFenrofenDevice(data.getJsonResult()));
                // Runs subscribeDevice on the parsed list before handing it to the caller, and
                // only on result code 1001. On any other code the caller gets onError and nothing
                // is subscribed.
                subscribeDevice(deviceList);
                callback.onSuccess(deviceList);
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************Family*******************************************************************/

    /**
     * 创建家庭
     *
     * @param familyName     家庭名字
     * @param familyLocation 家庭地址
     * @param list           房间名字列表，若传null，则创建默认房间"default"
     * @param callback
     * @param object
     */
    public void createFamily(String familyName, String familyLocation, List<FenrofenRoom> list, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeName", familyName);
        // A null location is sent as an empty string rather than omitted. updateFamily follows the
        // same rule.
        params.put("homePosition", familyLocation == null ? "" : familyLocation);
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        // A null or empty room list creates a single room named "default". Otherwise each room's
        // name is sent in list order, duplicates included.
        if (list != null && list.size() > 0) {
            for (FenrofenRoom fenrofenRoom : list) {
                baseJSONArray.put(fenrofenRoom.getRoomName());
            }
        } else {

            baseJSONArray.put("default");
        }
        // Room names travel as one JSON array string in a single parameter. For example, rooms "A"
        // and "B" give ["A","B"].
        params.put("roomNameList", baseJSONArray.toString());
        Logger.i("tag", "--->createFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/add; familyName-" + familyName + "; familyLocation-" + familyLocation + "; roomNameList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/add").headers(SdkUtils.getOKHttpHeader("/v1/app/home/add")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->createFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // On success the caller receives the raw result string, not a parsed family
                // object.
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 更新家庭信息
     *
     * @param familyId       家庭id
     * @param familyName     家庭名字
     * @param familyLocation 家庭地址
     * @param callback
     * @param object
     */
    public void updateFamily(String familyId, String familyName, String familyLocation, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("homeName", familyName);
        params.put("homePosition", familyLocation == null ? "" : familyLocation);
        Logger.i("tag", "--->updateFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/update; familyId-" + familyId + "; familyName-" + familyName + "; familyLocation-" + familyLocation);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/update").headers(SdkUtils.getOKHttpHeader("/v1/app/home/update")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->updateFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 删除家庭
     *
     * @param familyId 要删除的家庭的id
     * @param callback
     * @param object
     */
    public void deleteFamily(String familyId, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        Logger.i("tag", "--->deleteFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/remove; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->deleteFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 获取成员列表
     *
     * @param familyId
     * @param callback
     * @param object
     */
    public void getFamilyMemberList(String familyId, IFamilyMemberListCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        Logger.i("tag", "--->getFamilyMemberList--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/list; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/list").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/list")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->getFamilyMemberList:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The member list is parsed from the raw result string, not from the JSON result
                // that the other parsers in this class use.
                callback.onSuccess(JsonUtil.getFamilyMemberList(data.getResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * userID为是用户的唯一标识符
     * memberID是成员的唯一标识符
     *
     * @param familyId
     * @param memberName
     * @param userId
     * @param memberId
     * @param callback
     * @param object
     */
    public void updateFamilyMemberNickname(String familyId, String memberName, String userId, String memberId, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("memberName", memberName);
        params.put("userID", userId);
        params.put("memberID", memberId);
        Logger.i("tag", "--->updateFamilyMemberNickname--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/list; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/name/update").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/name/update")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->updateFamilyMemberNickname:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************For Room*******************************************************************/

    /**
     * 添加房间
     *
     * @param familyId
     * @param roomName
     * @param callback
     * @param object
     */
    public void addRoom(String familyId, String roomName, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomName", roomName);
        Logger.i("tag", "--->addRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/add; familyId-" + familyId + "; roomName-" + roomName);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/add").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/add")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->addRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The caller receives only the room id extracted from the response, not the raw
                // body.
                callback.onSuccess(JsonUtil.getRoomId(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 删除房间
     *
     * @param familyId
     * @param roomIds
     * @param callback
     * @param object
     */
    public void deleteRoom(String familyId, List<String> roomIds, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        // Room ids are serialized with Gson into one JSON array parameter. The same serialization
        // is repeated for the log line.
        params.put("roomIDList", GsonUtil.toJson(roomIds));
        Logger.i("tag", "--->deleteRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/remove; familyId-" + familyId + "; roomIDList-" + GsonUtil.toJson(roomIds));
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->deleteRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 修改房间名字
     *
     * @param familyId
     * @param roomId
     * @param roomName
     * @param callback
     * @param object
     */
    public void updateRoom(String familyId, String roomId, String roomName, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomID", roomId);
        params.put("roomName", roomName);
        Logger.i("tag", "--->updateRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/update; familyId-" + familyId + "; roomId-" + roomId + "; roomName-" + roomName);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/update").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/update")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->updateRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * 注意：添加一个设备也只能用list数组的方式传递过去，而不是String数组
     *
     * @param familyId
     * @param roomId
     * @param deviceIdList
     * @param callback
     * @param object
     */
    public void addDeviceToRoom(String familyId, String roomId, List<CameraInfo> deviceIdList, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomID", roomId);
        List<String> idList = new ArrayList<>();
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        // Device ids are deduplicated in first-occurrence order. For example, devices with ids X,
        // Y, X send ["X","Y"]. A null or empty list still sends the parameter, as an empty array.
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (CameraInfo deviceInfo : deviceIdList) {
                if (!idList.contains(deviceInfo.getDeviceID())) {
                    idList.add(deviceInfo.getDeviceID());
                    baseJSONArray.put(deviceInfo.getDeviceID());
                }
            }
        }
        params.put("deviceIDList", baseJSONArray.toString());
        Logger.i("tag", "--->addDeviceToRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/distribution; familyId-" + familyId + "; roomId-" + roomId + "; deviceIDList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/distribution").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/device/distribution")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->addDeviceToRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * remove device from family room
     *
     * @param familyId
     * @param roomId
     * @param deviceIdList
     * @param callback
     * @param object
     */
    public void removeDeviceFromRoom(String familyId, String roomId, List<CameraInfo> deviceIdList, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        params.put("roomID", roomId);
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        // Ids are sent exactly as given, duplicates included, unlike addDeviceToRoom. A null or
        // empty list sends an empty array.
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (CameraInfo deviceInfo : deviceIdList) {
                baseJSONArray.put(deviceInfo.getDeviceID());
            }
        }
        params.put("deviceIDList", baseJSONArray.toString());
        Logger.i("tag", "--->removeDeviceFromRoom--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/remove; familyId-" + familyId + "; roomId-" + roomId + "; deviceIDList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/room/device/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/room/device/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->removeDeviceFromRoom:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************For Family Member*******************************************************************/

    /**
     * the user of login
     * removes the member of userID.
     *
     * @param familyId family ID
     * @param userId   user ID
     * @param callback call back
     * @param object   HTTP tag
     */
    public void removeMemberFromFamily(String familyId, String userId, IStringResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        // The userId argument is sent under the "memberID" key. No "userID" parameter is sent by
        // this method.
        params.put("memberID", userId);
        Logger.i("tag", "--->removeMemberFromFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/remove; familyId-" + familyId + "; memberId-" + userId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/remove").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/remove")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->removeMemberFromFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * revoke member invitation
     *
     * @param familyId family ID
     * @param msgId    message ID
     * @param object   HTTP tag
     * @param callback call back
     */
    void revokeMemberInvitation(String familyId, String msgId, Object object, IResultCallback callback) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("homeID", familyId);
        requestParams.put("msgID", msgId);
        Logger.i("tag", "--->revokeMemberInvitation--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/invite/revoke; familyId-" + familyId + "; msgId-" + msgId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/invite/revoke")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/home/invite/revoke"))
                .tag(object)
                .params(requestParams.getSignatureParams())
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->revokeMemberInvitation: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Success carries no payload. The response body is only logged.
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * user leaving family
     *
     * @param familyId family ID
     * @param callback call back
     * @param object   HTTP tag
     */
    public void leaveFamily(String familyId, IResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        params.put("homeID", familyId);
        Logger.i("tag", "--->leaveFamily--start:" + FenrofenSmartSdk.apiServer + "/v1/app/home/member/leave; familyId-" + familyId);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/home/member/leave").headers(SdkUtils.getOKHttpHeader("/v1/app/home/member/leave")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->leaveFamily:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // Success carries no payload, so the caller cannot read anything from the leave
                // response.
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /*****************************************************For Iot*******************************************************************/

    public void getIotInfoBatch(List<String> deviceIdList, List<String> ModelList, IBatchIotInfoCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        //这个model可以不填，就直接传空即可
        String strModels = "";
        // Models are joined with commas and no trailing comma. For example, ["m1","m2"] gives
        // "m1,m2", and a single model gives just that model. A null or empty list leaves the value
        // as the empty string.
        if (ModelList != null && ModelList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < ModelList.size(); i++) {
                if (i == ModelList.size() - 1) {
                    stringBuilder.append(ModelList.get(i));
                } else {
                    stringBuilder.append(ModelList.get(i));
                    stringBuilder.append(",");
                }
            }
            strModels = stringBuilder.toString();
        }
        // Every serial number maps to the same model string, so all listed devices are queried for
        // the same models. A null or empty list adds no keys.
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String serialNumber : deviceIdList) {
                baseJSONObject.put(serialNumber, strModels);
            }
        }
        // The whole map goes in one parameter. For example, serials S1 and S2 with models m1 and
        // m2 give keys S1 and S2, each mapped to "m1,m2".
        params.put("snIdentifier", baseJSONObject.toString());
        Logger.i("tag", "--->getIotInfoBatch--start:" + FenrofenSmartSdk.apiServer + "/v2/app/iot/model/get/batch; snIdentifier-" + baseJSONObject.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/iot/model/get/batch").headers(SdkUtils.getOKHttpHeader("/v2/app/iot/model/get/batch")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->getIotInfoBatch:" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The batch result is parsed from the JSON result into the list type the callback
                // expects.
                callback.onSuccess(JsonUtil.getIotInfoListBatch(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Builds the same snIdentifier map as getIotInfoBatch, with the same joining and null
     * handling, but sends it to the NVR batch path. The response is parsed with the same batch
     * parser.
     */
    public void getNvrIotInfoBatch(List<String> deviceIdList, List<String> modelList, IBatchIotInfoCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        BaseJSONObject baseJSONObject = new BaseJSONObject();
        //这个model可以不填，就直接传空即可
        String strModels = "";
        if (modelList != null && modelList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < modelList.size(); i++) {
                if (i == modelList.size() - 1) {
                    stringBuilder.append(modelList.get(i));
                } else {
                    stringBuilder.append(modelList.get(i));
                    stringBuilder.append(",");
                }
            }
            strModels = stringBuilder.toString();
        }
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String serialNumber : deviceIdList) {
                baseJSONObject.put(serialNumber, strModels);
            }
        }
        params.put("snIdentifier", baseJSONObject.toString());
        Logger.i("tag", "--->getNvrIotInfoBatch--start:" + FenrofenSmartSdk.apiServer + "/v1/app/nvr/iot/model/get/batch; snIdentifier-" + baseJSONObject.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/nvr/iot/model/get/batch").headers(SdkUtils.getOKHttpHeader("/v1/app/nvr/iot/model/get/batch")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->getNvrIotInfoBatch:", data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess(JsonUtil.getIotInfoListBatch(data.getJsonResult()));
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    /**
     * Deletes all given devices in one request. Ids are sent in list order as a JSON array string,
     * duplicates included, and a null or empty list sends an empty array. Success carries no
     * payload.
     */
    public void deleteDeviceBatch(List<String> deviceIdList, IResultCallback callback, Object object) {
        RequestParams params = new RequestParams(5);
        BaseJSONArray baseJSONArray = new BaseJSONArray();
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String deviceID : deviceIdList) {
                baseJSONArray.put(deviceID);
            }
        }
        params.put("deviceIDList", baseJSONArray.toString());
        Logger.i("tag", "--->deleteDeviceBatch--start:" + FenrofenSmartSdk.apiServer + "/v2/app/device/delete/batch; deviceIDList-" + baseJSONArray.toString());
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v2/app/device/delete/batch").headers(SdkUtils.getOKHttpHeader("/v2/app/device/delete/batch")).params(params.getSignatureParams()).tag(object).execute(new StringCallback((data, call) -> {
            Logger.i("tag", "--->deleteDeviceBatch:" + data.getResult());
            if (data.getResultCode() == 1001) {
                callback.onSuccess();
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    // 消息模块
    void getHomeShareMessages(final Object tag, final IBaseModelCallback<List<FamilyShareMsg>> callback) {
        String urlPath = "/v1/app/home/message/list";
        RequestParams request = new RequestParams(5);
        // The header is built from the bare path while the request goes to apiServer plus that
        // path. Keep both built from the same urlPath.
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getHomeShareMessages: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The messages are read from the top-level "result" array.
                        callback.onSuccess(GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONArray("result").toString(), new TypeToken<List<FamilyShareMsg>>(){}));
                    }else {
                        // IBaseModelCallback reports failure through onFailed, while the
                        // IResultCallback methods below use onError.
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    void deleteHomeShareMessage(final Object tag, List<String> msgIdList, final IResultCallback callback) {
        String urlPath = "/v1/app/home/message/remove";//删除信息
        RequestParams request = new RequestParams(5);
        // The IDs travel as one JSON text parameter. For example, ids a and b are sent as
        // ["a","b"].
        request.put("msgIDList", new Gson().toJson(msgIdList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->deleteHomeShareMessage: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess();
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());

                    }
                }));
    }


    void dealHomeShareMessage(final Object tag, List<String> msgIdList, int dealFlag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/message/deal";//家庭信息处理
        RequestParams request = new RequestParams(5);
        // Same JSON-array encoding as deleteHomeShareMessage.
        request.put("msgIDList", new Gson().toJson(msgIdList));
        // dealFlag is sent as its decimal string. The value is passed through unchecked.
        request.put("dealFlag", String.valueOf(dealFlag));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->dealHomeShareMessage--start:" + requestUrl + "; msgIDList-"+new Gson().toJson(msgIdList)+"; dealFlag-"+dealFlag);
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->dealHomeShareMessage: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess();
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 家庭邀请
    void getHomeInvitedContactList(final Object tag, String homeId, final IShareUserListCallback callback) {
        String urlPath = "/v1/app/home/member/user/history";//邀请过的联系人
        RequestParams request = new RequestParams(5);
        request.put("homeID", homeId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    // tag is dereferenced for the log name inside the callback, so it must not be
                    // null for this request.
                    Logger.i(tag.getClass().getSimpleName(), "--->getHomeInvitedContactList:" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The member list is nested two levels deep, at result.historyMemberInfo,
                        // unlike the top-level "result" array in getHomeShareMessages.
                        callback.onSuccess(GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("historyMemberInfo").toString(), new TypeToken<ArrayList<ShareUserInfo>>() {}));
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    void searchContactForAddHomeMember(final Object tag, String account, String homeId, final IBaseModelCallback<FamilyMemberToAdd> callback) {
        String urlPath = "/v1/app/home/member/user/search";//搜索联系人
        RequestParams request = new RequestParams(5);
        request.put("memberAccount", account);
        request.put("homeID", homeId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->searchContactForAddHomeMember--start:" + requestUrl + "; account-"+account+"; FamilyId-"+homeId);
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->searchContactForAddHomeMember:" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The whole JSON result goes to JsonUtil for conversion into the member to
                        // add.
                        callback.onSuccess(JsonUtil.getFamilyMemberToAdd(resultData.getJsonResult()));
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    //搜索加入
    void searchContactForJoinHome(final Object tag, String account, final IBaseModelCallback<FenrofenFamilyToJoin> callback) {
        // Uses the same path as searchContactForAddHomeMember. This variant sends no homeID and
        // parses the reply as a family to join, not as a member to add.
        String urlPath = "/v1/app/home/member/user/search";//搜索家庭
        RequestParams request = new RequestParams(5);
        request.put("memberAccount", account);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->searchContactForJoinHome--start:" + requestUrl + "; account-"+account);
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(tag.getClass().getSimpleName(), "--->searchContactForJoinHome:" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(JsonUtil.getFamilyToJoin(resultData.getJsonResult()));
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 设备授权
   void modifyMemberDevicePermission(String homeId, String memberId, List<DevicePermission> deviceAuthorityList, final Object tag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/permission/device/update";//设备权限修改
        RequestParams request = new RequestParams(5);
        request.put("homeID", homeId);
        request.put("memberID", memberId);
        // The permission list is left out of the request entirely when it is null or empty, rather
        // than sent as an empty array.
        if (deviceAuthorityList != null && !deviceAuthorityList.isEmpty()) {
            request.put("deviceAuthorityList", GsonUtil.toJson(deviceAuthorityList));
        }
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        // The log still serializes the list even when it was not sent.
        Logger.i("tag", "--->modifyMemberDevicePermission--start:" + requestUrl + "; familyId-"+homeId+"; memberId-"+memberId+"; deviceAuthorityList-"+GsonUtil.toJson(deviceAuthorityList));
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
               .execute(new StringCallback((resultData, data) -> {
            Logger.i(TAG, "--->modifyMemberDevicePermission: --" + resultData.getResult());
            if (resultData.getResultCode() == 1001){
                callback.onSuccess();
            }else {
                callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }

   void addMemberToFamily(String homeId, String memberId, List<DevicePermission> deviceAuthorityList, final Object tag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/member/add";//家庭成员添加
        RequestParams request = new RequestParams(5);
        request.put("homeID",homeId);
        request.put("memberID",memberId);
        // Same rule as modifyMemberDevicePermission: no deviceAuthorityList parameter is sent for
        // a null or empty list.
        if (deviceAuthorityList != null && !deviceAuthorityList.isEmpty())
            request.put("deviceAuthorityList", GsonUtil.toJson(deviceAuthorityList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->addHomeMember--start:" + requestUrl + "; familyId-"+homeId+"; memberId-"+memberId+"; deviceAuthorityList-"+GsonUtil.toJson(deviceAuthorityList));
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
               .execute(new StringCallback((resultData, data) -> {
            Logger.i(TAG, "--->addHomeMember: --" + resultData.getResult());
            if (resultData.getResultCode() == 1001){
                callback.onSuccess();
            }else {
                callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
            }
        }));
    }


    //家庭加入
    void joinFamily(List<String> homeIdList, final Object tag, final IResultCallback callback) {
        String urlPath = "/v1/app/home/join";
        RequestParams request = new RequestParams(5);
        // All home IDs go in one request as a single JSON array string.
        request.put("homeIDList", GsonUtil.toJson(homeIdList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        Logger.i("tag", "--->joinFamily--start:" + requestUrl + "; homeIDList-"+GsonUtil.toJson(homeIdList));
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->joinFamily: " + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess();
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    //消息报警模块
    void getAllDeviceAlarmListWithNewestMsg(final Object tag, final IBaseModelCallback<List<DevicesWithNewestMsg>> callback) {
        String urlPath = "/v2/app/msg/alert/latest/list";//所有设备的最新一条报警信息
        RequestParams request = new RequestParams(5);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getAllDeviceAlarmListWithNewestMsg: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // The array is read from the top-level "device" key, not from "result".
                        callback.onSuccess((ArrayList<DevicesWithNewestMsg>) GsonUtil.fromJson(resultData.getJsonResult().optBaseJSONArray("device").toString(), new TypeToken<ArrayList<DevicesWithNewestMsg>>() {}));
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void getPromotion(List<String> tpList, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v1/app/promotion/list";//获取促销活动
        RequestParams request = new RequestParams(5);
        // The list is sent as one JSON array string.
        request.put("tpList", GsonUtil.toJson(tpList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getPromotion: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // Only the "result" field is returned, as a string.
                        callback.onSuccess(resultData.getJsonResult().optString("result"));
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 4g流量模块
    void get4GStatus(List<String> deviceIdList, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v3/app/4g/flow/pay/status";//查询多个设备4G流量状态
        RequestParams request = new RequestParams(5);
        BaseJSONArray array = new BaseJSONArray();
        if (deviceIdList != null && deviceIdList.size() > 0) {
            for (String deviceId : deviceIdList) {
                array.put(deviceId);
            }
        }
        // The IDs are sent as Gson JSON text of deviceIdList itself.
        request.put("deviceIdList", GsonUtil.toJson(deviceIdList));
        Logger.i(TAG, "--->get4GStatus: " + GsonUtil.toJson(deviceIdList));
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->get4GStatus: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // Returns only the "result" field, as a string.
                        callback.onSuccess(resultData.getJsonResult().optString("result"));
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    // 检查App是否有更新
    void checkAppVersion1(final Object tag, final IBaseModelCallback<AppUpdateVersion1> callback) {
        String urlPath = "/v2/app/upgrade/version/get";
        RequestParams request = new RequestParams(5);
        // The channel value comes from FenrofenUser at call time, so it must be set before this
        // request runs.
        request.put("channel", FenrofenUser.getInstance().getAppStoreChannel());
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->checkAppVersion1: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        BaseJSONObject object = resultData.getJsonResult();
                        // onSuccess receives null when the response carries no JSON object.
                        // Otherwise it receives the "result" field converted through Gson.
                        callback.onSuccess(object!= null? GsonUtil.fromJson(object.optString("result"), new TypeToken<AppUpdateVersion1>() {}):null);
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // 用户token获取
    void getUserOssToken(final Object tag, final IStringResultCallback callback){
        String urlPath = "/v2/app/cloud/sts/user";
        String url = FenrofenSmartSdk.apiServer + urlPath;
        // This request is built with 4, where every other request in this class uses 5.
        RequestParams request = new RequestParams(4);
        ((GetRequest)((GetRequest) OkGo.get(url)
                .headers(SdkUtils.getOKHttpHeader(urlPath))
                .tag(tag))
                .params(request.getSignatureParams()))
                .execute(new StringCallback((resultData, response) -> {
                    Logger.i("tag", "--->getS3Token: " + resultData.getResult());
                    if (resultData.getResultCode() == 1001) {
                        // Passes the whole response body, not just its "result" field, so the
                        // caller parses the full reply itself.
                        callback.onSuccess(resultData.getResult());
                    } else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }


    // 设备历史消息
    void getDeviceAllDayMsgList(Object tag, String deviceId, String queryDate, IBaseModelCallback<List<DeviceJingleMsg>> callback) {
        String urlPath = "/v1/app/history/message/list/get";//获取历史消息
        RequestParams request = new RequestParams(5);
        request.put("deviceID", deviceId);
        request.put("day", queryDate);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getDeviceAllDayMsgList: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        try {
                            List<DeviceJingleMsg> msgList = null;
                            // The raw response text is parsed again here with fastjson rather than
                            // taken from getJsonResult(). The list comes from
                            // result.historyMessages, and a missing object at either level leaves
                            // msgList null.
                            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(resultData.getResult());
                            if (obj != null) {
                                com.alibaba.fastjson.JSONObject inner = obj.getJSONObject("result");
                                if (inner != null) {
                                    msgList = com.alibaba.fastjson.JSONArray.parseArray(inner.getString("historyMessages"), DeviceJingleMsg.class);
                                }
                            }
                            // An absent list is reported as an empty list, never null, so callers
                            // can iterate the result without a null check.
                            if (msgList == null) {
                                msgList = Collections.emptyList();
                            } else if (!msgList.isEmpty()) {
                                // SimpleDateFormat is not thread-safe, so both formats are created
                                // inside each callback rather than shared.
                                SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                                SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                for (DeviceJingleMsg msg : msgList) {
                                    try{
                                        // Rewrites each devLocalTime from yyyyMMddHHmmss to
                                        // yyyy-MM-dd HH:mm:ss. A null or unparsable value throws
                                        // and is caught, which leaves that message's field as it
                                        // was while the rest are still converted.
                                        msg.devLocalTime = sf1.format(sf.parse(msg.devLocalTime));
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            callback.onSuccess(msgList);
                        }catch (Exception e) {
                            e.printStackTrace();
                            // A failure while parsing the response is reported with code 0 and the
                            // exception message. Such a failure never reaches onSuccess.
                            callback.onFailed(0, e.getMessage());
                        }
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }



    // 设备最新消息
    void getDeviceNewestMsg(final Object tag, String deviceId, final IBaseModelCallback<DeviceJingleMsg> callback){
        String urlPath = "/v1/app/latest/history/message/get";
        RequestParams request = new RequestParams(5);
        request.put("deviceID", deviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getDeviceNewestMsg: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        BaseJSONObject jsonObject = resultData.getJsonResult();
                        DeviceJingleMsg msg = null;
                        if (jsonObject != null) {
                            msg = JSON.parseObject(jsonObject.optString("result"), DeviceJingleMsg.class);
                        }
                        if (msg != null) {
                            SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            try{
                                // Same conversion as in getDeviceAllDayMsgList. On a parse failure
                                // the original string is kept.
                                msg.devLocalTime = sf1.format(sf.parse(msg.devLocalTime));
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // msg is null when the response has no result object, so onSuccess can
                        // receive null here.
                        callback.onSuccess(msg);
                    }else {
                        callback.onFailed(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    // AI报警
    void updateAiProjects(String projects, String mDeviceId, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v1/app/ai/alarm/projects/update";//修改AI项目配置
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        request.put("projects", projects);
        Logger.i(TAG, "--->updateAiProjects: " + projects + "--" + mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->updateAiProjects: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        // Hands back the full response text, as the other AI requests below do,
                        // unlike getPromotion and get4GStatus, which return only the "result"
                        // field.
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void updateAiTotalSwitch(String enable, String mDeviceId, final Object tag, final IStringResultCallback callback){
        String urlPath = "/v1/app/ai/alarm/switch/update";//打开或者关闭AI总开关
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        // enable is forwarded exactly as the caller gives it, without conversion.
        request.put("enable", enable);
        Logger.i(TAG, "--->updateAiTotalSwitch: " + enable + "--" + mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->updateAiTotalSwitch: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void getAiProjects(String mDeviceId, final Object tag, final IStringResultCallback callback){
        String urlPath = "/v1/app/ai/alarm/projects/get";//获取AI项目配置
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getAiProjects: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

    void getAiInfo(String mDeviceId, final Object tag, final IStringResultCallback callback) {
        String urlPath = "/v1/app/ai/info/get";//获取AI信息
        RequestParams request = new RequestParams(5);
        request.put("deviceID", mDeviceId);
        String requestUrl = FenrofenSmartSdk.apiServer + urlPath;
        ((GetRequest)((GetRequest) OkGo.get(requestUrl)
                .headers(SdkUtils.getOKHttpHeader(urlPath)))
                .params(request.getSignatureParams())
                .tag(tag))
                .execute(new StringCallback((resultData, data) -> {
                    Logger.i(TAG, "--->getAiInfo: " + resultData.getResultCode() + "--" + resultData.getResult());
                    if (resultData.getResultCode() == 1001){
                        callback.onSuccess(resultData.getResult());
                    }else {
                        callback.onError(resultData.getResultCode(), resultData.getErrorMessage());
                    }
                }));
    }

  void getAiTrial(final String deviceId, Object tag, final IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/ai/trial")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/ai/trial")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getAiTrial: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());

          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));


  }
  void getTimeZoneList(final String version, Object tag, final IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("version", version);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/time/zone/get")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/time/zone/get")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getTimeZoneList: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());

          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));


  }
  void feedbackAlarmImage(String deviceId,
                          String msgId,
                          String type,
                          String description,
                          Object tag, final IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("msgID", msgId);
    params.put("type", type);
    params.put("description", description);
    Logger.i(TAG,"--->feedbackAlarmImage--deviceID: "+deviceId+"; msgID: "+msgId+"; type: "+type+"; description: "+description);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/ai/alarm/feedback")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/ai/alarm/feedback")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->feedbackAlarmImage: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));

  }
  void setJingleVolume(String deviceId,int volume,IStringResultCallback callback){
    BaseJSONObject dpJson = new BaseJSONObject();
    dpJson.put("829",volume);
    FenrofenIotManager.getInstance().setDeviceConfig(deviceId,dpJson,callback);
  }
  void setJinglePlanEnable(String deviceId,boolean enable,IStringResultCallback callback){
    BaseJSONObject dpJson = new BaseJSONObject();
    dpJson.put("828",enable?1:0);
    FenrofenIotManager.getInstance().setDeviceConfig(deviceId,dpJson,callback);
  }
  void setJinglePlan(String deviceId,Object param,IStringResultCallback callback){
    BaseJSONObject dpJson = new BaseJSONObject();
    dpJson.put("827",param);
    FenrofenIotManager.getInstance().setDeviceConfig(deviceId,dpJson,callback);
  }

  void getJinglePlan(String deviceId,IStringResultCallback callback){
    FenrofenIotManager.getInstance().getDeviceConfig(deviceId, Collections.singletonList("827"), false, new IStringResultCallback() {
      @Override
      public void onSuccess(String result) {
        try {
          BaseJSONObject baseJSONObject = new BaseJSONObject(result);
          String string827 = baseJSONObject.optString("827");
          string827 = string827.replace("\\","");
          result = string827;
        } catch (JSONException e) {
          e.printStackTrace();
        }
        callback.onSuccess(result);

      }

      @Override
      public void onError(int resultCode, String errorMsg) {
        callback.onError(resultCode,errorMsg);
      }
    });
  }
  void getJingleInfo(String deviceId,IStringResultCallback callback){
    FenrofenIotManager.getInstance().getDeviceConfig(deviceId, Arrays.asList("827","828"), false, new IStringResultCallback() {
      @Override
      public void onSuccess(String result) {
        try {
          BaseJSONObject baseJSONObject = new BaseJSONObject(result);
          String string827 = baseJSONObject.optString("827");
          string827 = string827.replace("\\","");
          baseJSONObject.putOpt("827",new BaseJSONArray(string827));
          result = baseJSONObject.toString();
        } catch (JSONException e) {
        }
        callback.onSuccess(result);

      }

      @Override
      public void onError(int resultCode, String errorMsg) {
        callback.onError(resultCode,errorMsg);
      }
    });
  }
  void jingleUnbind(Object tag, String deviceId, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/jingle/device/unbind")
        .headers(SdkUtils.getOKHttpHeader("/v1/jingle/device/unbind")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->jingle4Unbind: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void IoTDeviceBindDevice(Object tag,String deviceId,String bindDeviceId,IStringResultCallback callback){
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("bindDeviceID", bindDeviceId);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/iot/device/bind")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/iot/device/bind")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->IoTDeviceBindDevice: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void getIoTDeviceBindingInfo(Object tag,String deviceId,IBaseModelCallback<IoTDeviceBindingInfo> callback){
    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/iot/device/bind/info/get")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/iot/device/bind/info/get")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getIoTDeviceBindingInfo: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            BaseJSONObject jsonResult = result.getJsonResult();
            IoTDeviceBindingInfo info = null;
            if(jsonResult!=null){
              info = GsonUtil.fromJson(jsonResult.optString("result"),IoTDeviceBindingInfo.class);
            }
            callback.onSuccess(info);
          } else {
            callback.onFailed(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  Observable<RequestResult> createIoTDeviceListRequest(Object tag) {

    return Observable.create(new ObservableOnSubscribe<RequestResult>() {
      @Override
      public void subscribe(final ObservableEmitter<RequestResult> emitter) throws Exception {
        final RequestResult requestResult = new RequestResult();
        if(FenrofenSmartSdk.partnerId.equals("39")){
          requestResult.setSuccess(true);
          requestResult.setDeviceList(new ArrayList<>());
          emitter.onNext(requestResult);
          return;
        }
        getIoTDeviceList(tag, new IBaseModelCallback<List<NewIoTDeviceInfo>>() {
          @Override
          public void onSuccess(final List<NewIoTDeviceInfo> deviceInfos) {
            requestResult.setSuccess(true);
            requestResult.setDeviceList(new ArrayList<>(deviceInfos));
            emitter.onNext(requestResult);
          }

          @Override
          public void onFailed(final int resultCode, final String errorMsg) {
            requestResult.setSuccess(false);
            requestResult.setErrorMsg(errorMsg);
            requestResult.setResultCode(resultCode);
            emitter.onNext(requestResult);
          }
        });
      }
    });
  }
  void getIoTDeviceList(Object tag,final IBaseModelCallback<List<NewIoTDeviceInfo>> callback){
    callback.onSuccess(Collections.emptyList());
  }

  void deleteCloudVideoByDay(Object tag, String deviceId,String day, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("day", day);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cloud/manage/remove-video/day")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/cloud/manage/remove-video/day")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->deleteCloudVideoByDay: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void deleteCloudVideo(Object tag, String deviceId,String startTime,String endTime, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);
    params.put("deviceID", deviceId);
    params.put("startTime", startTime);
    params.put("endTime", endTime);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cloud/manage/remove-video/part")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/cloud/manage/remove-video/part")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->deleteCloudVideo: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void getAccountMoveStatus(Object tag, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/user/migration/status/get")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/user/migration/status/get")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getAccountMoveStatus: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void setAccountMove(Object tag, IStringResultCallback callback) {

    RequestParams params = new RequestParams(5);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v1/app/user/migration")
        .headers(SdkUtils.getOKHttpHeader("/v1/app/user/migration")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->setAccountMove: " + result.getResultCode() + "--" + result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void checkThirdLoginEmailStatus(String userID, Object tag, IThitdLoginStatusCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("userID",userID);
    Logger.i("tag","--->checkThirdLoginEmailStatus: userID--"+userID);

    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email/state")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email/state")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->checkThirdLoginEmailStatus: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            ThirdLoginStatus thirdLoginStatus = GsonUtil.fromJson(result.getJsonResult().optBaseJSONObject("result").toString(), ThirdLoginStatus.class);
            callback.onSuccess(thirdLoginStatus);
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void bindThirdLoginEmail(String emailAccount, String verificationCode,String pwd, Object tag,
                           IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("emailAccount",emailAccount);
    params.put("verificationCode",verificationCode);
    try {
      params.put("password", DesUtils.encode(pwd));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.i("tag","--->bindThirdLoginEmail: emailAccount--"+emailAccount);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->bindThirdLoginEmail: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void checkThirdLoginEmailPwd(String emailAccount, String pwd, Object tag,
                               IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("emailAccount",emailAccount);
    try {
      params.put("password", DesUtils.encode(pwd));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.i("tag","--->checkThirdLoginEmailPwd: emailAccount--"+emailAccount);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email/password/check")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email/password/check")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->checkThirdLoginEmailPwd: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void checkThirdLoginEmailCode(String emailAccount, String verificationCode,Object tag,
                                IStringResultCallback callback) {
    RequestParams params = new RequestParams(5);
    params.put("emailAccount",emailAccount);
    params.put("verificationCode",verificationCode);
    Logger.i("tag","--->checkThirdLoginEmailCode: emailAccount--"+emailAccount+"; code--"+verificationCode);
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/third/login/bind/email/verification-code/check")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/third/login/bind/email/verification-code/check")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->checkThirdLoginEmailCode: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            callback.onSuccess(result.getResult());
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }


  void getAppConfig(Object tag, int oldCloudVersion,final IBaseModelCallback<AppConfigInfo> callback){
    RequestParams params = new RequestParams(5);
    params.put("oldCloudVersion",String.valueOf(oldCloudVersion));
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v2/app/cfg")
        .headers(SdkUtils.getOKHttpHeader("/v2/app/cfg")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i(TAG, "--->getAppConfig: " + result.getResultCode() + "--" +
              result.getResult());
          if (result.getResultCode() == 1001) {
            BaseJSONObject jsonResult = result.getJsonResult();
            AppConfigInfo appConfigInfo = null;
            if(jsonResult!=null){
              appConfigInfo = GsonUtil.fromJson(jsonResult.optString("result"),AppConfigInfo.class);
            }
            callback.onSuccess(appConfigInfo);
          } else {
            callback.onFailed(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

  void getAlertMsgWithVideo(long deviceID, String day, String index, int direction, int eventTypeVal, int[] aiType, IDeviceAlarmMessagesCallback callback, Object tag) {
    RequestParams params = new RequestParams(5);
    params.put("deviceID", String.valueOf(deviceID));
    params.put("day", day);
    params.put("index", String.valueOf(index));
    params.put("direction", String.valueOf(direction));
    if (eventTypeVal > 0) {
      params.put("eventType", String.valueOf(eventTypeVal));
    }
    if (aiType != null && aiType.length > 0) {
      Logger.i("getAlertMsgWithVideo aiType:", GsonUtil.toJson(aiType));
      params.put("aiType", GsonUtil.toJson(aiType));
    }
    ((GetRequest) ((GetRequest) OkGo.get(FenrofenSmartSdk.apiServer + "/v3/app/event/list")
        .headers(SdkUtils.getOKHttpHeader("/v3/app/event/list")))
        .params(params.getSignatureParams())
        .tag(tag))
        .execute(new StringCallback((result, error) -> {
          Logger.i("tag", "--->getAlertMsg:", result.getResult());

          if (result.getResultCode() == 1001) {
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setRegion(result.getJsonResult()
                .optString("region", ""));
            cameraInfo.setTimeZone(result.getJsonResult().optString("timeZone"));
            cameraInfo.setIotType(result.getJsonResult().optInt("iotType", -1));
            cameraInfo.setCloudType(result.getJsonResult().optInt("cloudType", -1));
            cameraInfo.setAwsThingName(result.getJsonResult().optString("awsThingName", ""));
            cameraInfo.setAwsCloudCompat(result.getJsonResult().optInt("awsCloudCompat", -1));
            cameraInfo.setBindingTy(result.getJsonResult().optString("cloudStatus", "N"));
            cameraInfo.setHostKey(result.getJsonResult().optString("hostKey", "admin"));
            cameraInfo.setNvrPort(result.getJsonResult().optInt("nvrPort", -1));
            cameraInfo.setDeviceUUID(result.getJsonResult().optString("uuid", ""));
            cameraInfo.setNvrUUID(result.getJsonResult().optString("nvrUUID", ""));
            cameraInfo.setNvrKey(result.getJsonResult().optString("nvrKey", ""));
            cameraInfo.setAsFriend(result.getJsonResult().optBoolean("asFriend", false));
            cameraInfo.setSnNum(result.getJsonResult().optString("snNum", ""));
            cameraInfo.setDeviceIcon(result.getJsonResult().optString("deviceTypeName", ""));
            cameraInfo.setDevTypeID(result.getJsonResult().optInt("devTypeID", 2));
            cameraInfo.setUpdatePersion(result.getJsonResult().optString("updatePersion", "N"));
            cameraInfo.setRelayLicenseID(result.getJsonResult().optString("relayLicenseID", ""));
            cameraInfo.setProtocolVersion(result.getJsonResult().optInt("protocolVersion", 1));
            cameraInfo.setCloudStatus(result.getJsonResult().optInt("cloudstatus", 0));
            cameraInfo.setHostKey1(result.getJsonResult().optString("hostKey1", ""));
            cameraInfo.setDeviceID(String.valueOf(deviceID));
            cameraInfo.setDeviceVersionID(result.getJsonResult().optString("deviceVersionID", ""));
            cameraInfo.setInitstring(result.getJsonResult().optString("p2pInit", ""));
            cameraInfo.setDeviceP2P(result.getJsonResult().optString("deviceP2P", ""));
            cameraInfo.setFactory(cameraInfo.getDeviceP2P().equals("ppcs") ? 9 : 3);
            cameraInfo.setUserID(Long.valueOf(result.getJsonResult().optString("userID", "")));
            cameraInfo.setUserAccount(result.getJsonResult().optString("userAccount", ""));
            cameraInfo.setTp(result.getJsonResult().optString("tp", ""));
            cameraInfo.setAlarmImgOSSState(result.getJsonResult().optInt("state", 0));
            cameraInfo.setFrequentAlarm(result.getJsonResult().optInt("alarmMsgState", 0) == 1);
            cameraInfo.setDeviceName(result.getJsonResult().optString("deviceName", ""));
            cameraInfo.setHistoryEventEnable(result.getJsonResult().optLong("historyEventEnable", 0));
            cameraInfo.setCloudEndTime(result.getJsonResult().optLong("cloudEndTime",0));
            JsonUtil.getCameraCapability(cameraInfo, result.getJsonResult());
            ArrayList<DeviceAlarmMessage> deviceAlarmMessages = JsonUtil.getAlarmMessageInfos(result.getJsonResult().optBaseJSONArray("alertMsg"), result.getJsonResult().optString("uuid", ""));
            result.getJsonResult().optInt("deviceStatus", 0);
            callback.onSuccess(deviceAlarmMessages, cameraInfo);
          } else {
            callback.onError(result.getResultCode(), result.getErrorMessage());
          }
        }));
  }

    /**
     * Same path as getAlertMsgNew, but sent as a GET with getSignatureParams, and the device list
     * is read from result.device rather than from the top level. The two response shapes are not
     * interchangeable.
     */
    void getAllDeviceAlarmListWithNewestMsgNew(Object tag, final IBaseModelCallback<List<DevicesWithNewestMsg>> callback) {
        RequestParams p = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/new/get";

        // The header is built from the same path string as the URL, so a path change must be made
        // in both places.
        GetRequest<String> request = (GetRequest<String>) OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v3/app/event/new/get")).tag(tag);
        request.params(p.getSignatureParams());
        request.execute(new StringCallback((data, call) -> {
            Logger.i(TAG, "--->getAllDeviceAlarmListWithNewestMsgNew: " + data.getResultCode() + "--" + data.getResult());
            if (data.getResultCode() == 1001) {
                // The parsed list is cast to ArrayList, matching the TypeToken passed in.
                callback.onSuccess((ArrayList<DevicesWithNewestMsg>) GsonUtil.fromJson(
                        data.getJsonResult().optBaseJSONObject("result").optBaseJSONArray("device").toString(),
                        new TypeToken<ArrayList<DevicesWithNewestMsg>>() {
                        }));
            } else {
                callback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getAlertListRed(String deviceId, String month, final IBaseModelCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        p.put("month", month);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/list/warn";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/list/warn")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    // A null result fails even when the code is 1001, so onSuccess never receives
                    // a response without a result. Success hands back the whole response object,
                    // not a parsed list.
                    if (data.getResult() != null) {
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailed(data.getResultCode(), data.getErrorMessage());
                        }
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }

                }));
    }

    void getAlertRed(final IStringResultCallback callback, Object tag) {
        RequestParams p = new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/warn";

        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v3/app/event/warn")).params(p.getParams()).tag(tag);

        request.execute(new StringCallback((data, call) -> {
            if (data.getResultCode() == 1001) {
                // Passes the raw result text through unparsed.
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void getAlertMsgNew(final IBaseModelCallback<List<DevicesWithNewestMsg>> callback, Object tag) {
        RequestParams p = new RequestParams();
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/new/get";

        // Posts with plain getParams instead of getSignatureParams, and reads "device" straight
        // from the JSON result.
        PostRequest<String> request = (PostRequest<String>) OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v3/app/event/new/get")).params(p.getParams()).tag(tag);
        request.execute(new StringCallback((data, call) -> {
            if (data.getResultCode() == 1001) {
                callback.onSuccess((ArrayList<DevicesWithNewestMsg>) GsonUtil.fromJson(
                        data.getJsonResult().optBaseJSONArray("device").toString(),
                        new TypeToken<ArrayList<DevicesWithNewestMsg>>() {
                        }));
            } else {
                callback.onFailed(data.getResultCode(), data.getErrorMessage());
            }
        }));
    }

    void delAlertEventByIndex(String deviceId, List<String> idxs, final IResultCallback callback, Object tag) {
        // Each index is added as a string, and the whole list travels as one JSON array text in
        // indexList. An empty list sends "[]"; a null list throws before any request is made.
        BaseJSONArray jsonArray = new BaseJSONArray();
        for (int i = 0; i < idxs.size(); i++) {
            jsonArray.put(idxs.get(i));
        }
        RequestParams p = new RequestParams(5);
        p.put("indexList", jsonArray.toString());
        p.put("deviceID", deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/index";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/index")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void delAlertEventByDevice(String deviceId, final IResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/device";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/device")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * beginTime is sent under the field name startTime.
     */
    void delAlertEventByPart(String deviceId, String beginTime, String endTime, final IResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        p.put("startTime", beginTime);
        p.put("endTime", endTime);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/part";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/part")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void delAlertEventByDay(String deviceId, String day, final IResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceId);
        p.put("day", day);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/event/delete/day";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/event/delete/day")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloudStoragePackageInfo(String payType, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        // A null or empty payType is left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(payType))
            p.put("payType", payType);
        Logger.i(TAG, "--->getCloudStoragePackageInfo--payType: ", payType);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/cloud/package/info";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/package/info")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getCloudStoragePackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getCloud1PackageInfo(int serverType, String deviceId, final ICloudPackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        // The serverType argument travels under the payType field name.
        p.put("payType", String.valueOf(serverType));
        p.put("deviceID", deviceId);
        Logger.i(TAG, "--->getCloud1SubscribePackageInfo--serverType: ", serverType + "; deviceID: " + deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/cloudv1/package/select";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/cloudv1/package/select")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getCloud1SubscribePackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getCloud1ServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getServerPackageInfo(int serverType, int payType, String countryCode, String versionFlag, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("payType", String.valueOf(payType));
        p.put("countryCode", countryCode);
        // versionFlag is sent only when non-empty, while countryCode is always put.
        if (!TextUtils.isEmpty(versionFlag))
            p.put("versionFlag", versionFlag);
        String apiUrl;
        // Only 0 selects the v4 cloud package endpoint; any other serverType asks for AI packages.
        if (serverType == 0) {
            apiUrl = "/v4/app/cloud/package/info";
        } else {
            apiUrl = "/v3/app/ai/order/package/info";
        }
        Logger.i(TAG, "--->getServerPackageInfo--serverType: ", serverType + "; payType: " + payType + "; countryCode: " + countryCode);
        // The header uses apiUrl too, so it always matches whichever endpoint was chosen above.
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getServerPackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // This parser overload also receives the requested countryCode, unlike the
                        // other package handlers in this class.
                        ServicePackageInfo servicePackageInfo = JsonUtil.getServicePackageInfo(data.getJsonResult(), countryCode);
                        callback.onSuccess(servicePackageInfo);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAllServerPackageInfo(int packageType, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("packageType", packageType + "");
        // versionFlag is fixed to "v3" for this query and cannot be set by the caller.
        p.put("versionFlag", "v3");
        Logger.i(TAG, "--->getAllServerPackageInfo--packageType: " + packageType);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/package/info/get";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v1/app/package/info/get")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAllServerPackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void createPaymentOrder(int serverType, String payMoney, int payType, int serverTime, String packageId, List<String> deviceId, String currencySymbol, final IStringResultCallback callback, Object tag) {
        // Delegates with an empty uuid, which only reaches the request when serverType is 2 and no
        // device is given.
        createPaymentOrder(serverType, payMoney, payType, serverTime, packageId, deviceId, currencySymbol, "", callback, tag);
    }

    /**
     * serverType picks one of three request shapes. 2 sends one device or the uuid with a fixed
     * quantity of 1 and no duration or currency. 0 and every other value send money, duration,
     * package, devices and currency. The same serverType also picks the endpoint below, so the two
     * switches must stay in step.
     */
    public void createPaymentOrder(int serverType, String payMoney, int payType, int serverTime, String packageId, List<String> deviceId, String currencySymbol, String uuid, final IStringResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        if (serverType == 2) {
            // Only the first device is sent in this flow. When the list is null or empty, the uuid
            // goes instead, which is "" when called through the shorter overload.
            if (deviceId != null && deviceId.size() > 0)
                p.put("deviceID", deviceId.get(0));
            else
                p.put("uuid", uuid);
            p.put("packageId", packageId);
            p.put("payMoney", payMoney);
            p.put("payType", String.valueOf(payType));
            p.put("quantity", "1");
        } else {
            p.put("payMoney", payMoney);
            p.put("payType", String.valueOf(payType));
            p.put("serverTime", String.valueOf(serverTime));
            p.put("packageId", packageId);
            // A null list sends no device field. A list of exactly one goes as deviceID. Any other
            // size, including an empty list, goes as a JSON array string in deviceIdList, so an
            // empty list sends "[]".
            if (deviceId != null) {
                if (deviceId.size() == 1) {
                    p.put("deviceID", deviceId.get(0));
                } else {
                    BaseJSONArray jsonArray = new BaseJSONArray();
                    for (int i = 0; i < deviceId.size(); i++) {
                        jsonArray.put(deviceId.get(i));
                    }
                    p.put("deviceIdList", jsonArray.toString());
                }
            }
            // "US$" is rewritten to "$" before it is put and before the log line, so both show
            // "$". Other symbols pass through unchanged.
            if ("US$".equals(currencySymbol))
                currencySymbol = "$";
            p.put("currencySymbol", currencySymbol);
        }
        String apiUrl;
        if (serverType == 2) {
            apiUrl = "/v2/app/4g/traffic/package/order/create";
        } else if (serverType == 0) {
            apiUrl = "/v3/app/order/create/paypal";
        } else {
            apiUrl = "/v2/app/paypal/ai/order/buy";
        }
        Logger.i(TAG, "--->createPaymentOrder--serverType: ", serverType + "; payMoney: " + payMoney + "; payType: " + payType + "; serverTime: " + serverTime + "; packageId: " + packageId + "; deviceIdList: " + deviceId + "; currencySymbol: " + currencySymbol);
        String url = FenrofenSmartSdk.apiServer + apiUrl;

        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->createPaymentOrder: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Starts as "" so the callback gets an empty string, not null, when the
                        // JSON result or its approveUrl key is missing.
                        String approveUrl = "";
                        if (data.getJsonResult() != null)
                            approveUrl = data.getJsonResult().optString("approveUrl", "");
                        // onSuccess is called even when approveUrl is empty, so callers must check
                        // for "" themselves.
                        callback.onSuccess(approveUrl);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void capturePaymentOrder(int serverType, String orderId, int payType, final IStringResultCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("orderId", orderId);
        p.put("payType", String.valueOf(payType));
        String apiUrl = "";
        // serverType 0, 1 and 2 map to the cloud, AI and 4G capture endpoints. The order id and
        // payType are sent the same way to all three.
        if (serverType == 0) {
            apiUrl = "/v3/app/order/paypal/capture";
        } else if (serverType == 1) {
            apiUrl = "/v2/app/paypal/ai/order/capture";
        } else if (serverType == 2) {
            apiUrl = "/v2/app/4g/traffic/order/capture";
        }
        Logger.i(TAG, "--->capturePaymentOrder--serverType: ", serverType + "; orderId: " + orderId + "; payType: " + payType);
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->capturePaymentOrder: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Only the order number extracted from the JSON result reaches the
                        // callback.
                        callback.onSuccess(JsonUtil.getOrderNum(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void switchingPackage(int serverType, String packageId, int payType, String countryCode, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("packageId", packageId);
        p.put("payType", String.valueOf(payType));
        // countryCode is optional here, unlike getServerPackageInfo where it is always put.
        if (!TextUtils.isEmpty(countryCode))
            p.put("countryCode", countryCode);
        String apiUrl;
        // versionFlag "v3" is added only on the cloud path (serverType 0); the AI path sends none.
        if (serverType == 0) {
            p.put("versionFlag", "v3");
            apiUrl = "/v4/app/cloud/package/info/get";
        } else {
            apiUrl = "/v3/app/ai/order/package/info/get";
        }
        Logger.i(TAG, "--->switchingPackage--serverType: ", serverType + "; packageId: " + packageId + "; payType: " + payType + "; countryCode: " + countryCode);
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->switchingPackage: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAiPackageInfo(String payType, final IServicePackageCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        // As with the cloud package query, a null or empty payType is omitted.
        if (!TextUtils.isEmpty(payType))
            p.put("payType", payType);
        Logger.i(TAG, "--->getAiPackageInfo--payType: ", payType);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/ai/order/package/info";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v2/app/ai/order/package/info")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAiPackageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getServicePackageInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public void createOrder(int maxBindDeviceNum, List<String> id, int payType, String packageId, String payMoney, int serverTime, String productId, String orderId, String purchaseToken, String paymentMethodNonce, int servicePackageType, String currencySymbol, String currencyCode, final IPayCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        String ids = "";
        if (id != null && id.size() > 0) {
            // maxBindDeviceNum decides the field shape, not the list size. A value of 1 sends only
            // the first id as deviceID and drops the rest. Any other value sends every id as a
            // JSON array in deviceIdList, even a single one. With a null or empty list, neither
            // field is sent and ids stays "" for the log.
            if (maxBindDeviceNum == 1) {
                ids = id.get(0);
                p.put("deviceID", ids);
            } else {
                BaseJSONArray jsonIds = new BaseJSONArray();
                for (int i = 0; i < id.size(); i++) {
                    jsonIds.put(id.get(i));
                }
                ids = jsonIds.toString();
                p.put("deviceIdList", ids);
            }
        }
        // Normalised before the emptiness check and the log, so both see the final value. A null
        // or empty symbol is left out of the request.
        if ("US$".equals(currencySymbol))
            currencySymbol = "$";
        if (!TextUtils.isEmpty(currencySymbol))
            p.put("currencySymbol", currencySymbol);
        p.put("payType", String.valueOf(payType));
        p.put("packageId", packageId);
        p.put("payMoney", payMoney);
        p.put("serverTime", String.valueOf(serverTime));
        // Extra fields depend on payType. 2 adds only the nonce, and 3 adds the four
        // store-purchase fields. Every other value adds none of them, even when they are passed
        // in.
        if (payType == 2) {
            p.put("paymentMethodNonce", paymentMethodNonce);
        } else if (payType == 3) {
            p.put("productId", productId);
            p.put("orderId", orderId);
            p.put("purchaseToken", purchaseToken);
            p.put("currencyCode", currencyCode);
        }
        String apiUrl;
        // Only servicePackageType 1 routes to the AI purchase endpoint; every other value uses the
        // general order endpoint.
        if (servicePackageType == 1) {
            apiUrl = "/v2/app/ai/order/buy";
        } else {
            apiUrl = "/v3/app/order/create";
        }
        Logger.i(TAG, "--->createOrder--id: ", ids + "; payType: " + payType + "; packageId: " + packageId + "; payMoney: " + payMoney + "; serverTime: " + serverTime + "; productId: " + productId + "; orderId: " + orderId + "; purchaseToken: " + purchaseToken + "; paymentMethodNonce: " + paymentMethodNonce + "; servicePackageType: " + servicePackageType + "; maxBindDeviceNum: " + maxBindDeviceNum + "; currencySymbol: " + currencySymbol);
        String url = FenrofenSmartSdk.apiServer + apiUrl;
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader(apiUrl)).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->createOrder: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Unlike the other handlers, this one hands the parser the nested "result"
                        // object rather than the whole JSON result.
                        callback.onSuccess(JsonUtil.getOrderInfo(data.getJsonResult().optBaseJSONObject("result")));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Every argument is put unconditionally, unlike the other order builders. Success hands back
     * the raw result string rather than a parsed model.
     */
    public void createWebOrder(String deviceID, String payMoney, String serverTime, String mealType, String storageTime, String storageType, String payType, String paymentMethodNonce, String bindDeviceNum, String limitStorage, String videoDuration, final IBaseModelCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        p.put("deviceID", deviceID);
        p.put("payMoney", payMoney);
        p.put("serverTime", serverTime);
        p.put("mealType", mealType);
        p.put("storageTime", storageTime);
        p.put("storageType", storageType);
        p.put("payType", payType);
        p.put("paymentMethodNonce", paymentMethodNonce);
        p.put("bindDeviceNum", bindDeviceNum);
        p.put("limitStorage", limitStorage);
        p.put("videoDuration", videoDuration);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/order/web/create";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/order/web/create")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAllDeviceCloudStorageInfo(final IAllDeviceServiceCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v3/app/cloud/device/all/info";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v3/app/cloud/device/all/info")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAllDeviceCloudStorageInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getDeviceCloudServiceInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getAllDeviceAiInfo(final IAllDeviceServiceCallback callback, Object tag) {
        RequestParams p = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/ai/order/status";
        ((GetRequest) OkGo.get(url).headers(SdkUtils.getOKHttpHeader("/v2/app/ai/order/status")).params(p.getSignatureParams()).tag(tag))
                .execute(new StringCallback((data, call) -> {
                    Logger.i(TAG, "--->getAllDeviceAiInfo: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Uses the same parser as the cloud storage query, so both endpoints are
                        // read into the same service info shape.
                        callback.onSuccess(JsonUtil.getDeviceCloudServiceInfo(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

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

    /**
     * Looks up 4G traffic packages on the v2 endpoint. The device is identified by deviceID when
     * deviceId is non-empty (neither null nor ""). Only otherwise is uuid sent, so the request
     * never carries both.
     */
    void get4GDeviceFlowV2(final String uuid, final String deviceId, final String payType,
                           final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("payType", payType);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/4g/traffic/package";
        Logger.i(TAG, "--->get4GDeviceFlowV2: " + "url--" + url);
        // The header is built from the same path that is appended to apiServer. The two literals
        // must change together here and in every other method.
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v2/app/4g/traffic/package"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->get4GDeviceFlowV2: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        // Success hands back only the "result" object as a string, not the whole
                        // response.
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Same lookup as get4GDeviceFlowV2, but on the v1 package-info path, keyed by packageType
     * instead of payType. It also adds versionFlag "v3" to select the newer data.
     */
    void get4GDeviceFlowV3(final String uuid, final String deviceId, final String packageType,
                           final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageType", packageType);
        params.put("versionFlag", "v3");
        String url = FenrofenSmartSdk.apiServer + "/v1/app/package/info/get";
        Logger.i(TAG, "--->get4GDeviceFlowV3: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/package/info/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->get4GDeviceFlowV3: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Queries the traffic state of one device. Unlike the package lookups, success passes the
     * whole raw response rather than its "result" object.
     */
    void getTrafficNumber(final String uuid, final String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/query";
        Logger.i(TAG, "--->getTrafficNumber: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/query"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficNumber: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * The only traffic call without the uuid fallback: deviceID is always sent, even when empty.
     */
    void getTrafficReminder(String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/buy/reminder";
        Logger.i(TAG, "--->getTrafficReminder: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/buy/reminder"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficReminder: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends 1 when isShutDown is true and 0 otherwise, through the same device-config path as
     * setUploadVideoEnable.
     */
    void switchReceptacle(String deviceId, boolean isShutDown, IStringResultCallback callback) {
        BaseJSONObject config = new BaseJSONObject();
        // 837: receptacle switch
        config.put("837", isShutDown ? 1 : 0);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, callback);
    }

    /**
     * Requests the trial traffic package. Success returns the raw response, the same as
     * getTrafficNumber.
     */
    void getTrafficTrial(String uuid, String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package/trial";
        Logger.i(TAG, "--->getTrafficTrial: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/package/trial"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficTrial: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Lists traffic orders. On 1001 the "result" object is passed on only when the response
     * contains that key.
     */
    void getTrafficOrderList(final String uuid, final String deviceId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package/order/list";
        Logger.i(TAG, "--->getTrafficOrderList: " + "url--" + url);
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/package/order/list"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getTrafficOrderList: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Creates a traffic order from a payment nonce with a GET request. Quantity is always "1".
     * Success passes the raw response string.
     */
    public void postTrafficPayOrder(String deviceId, final String uuid, String packageId, String payMoney, String payType, String nonce, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageId", packageId);
        params.put("payMoney", payMoney);
        params.put("payType", payType);
        params.put("paymentMethodNonce", nonce);
        params.put("quantity", "1");
        String url = FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/package/order/create";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/package/order/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Creates a v2 order that carries a currency symbol but no payment token, sent as GET. Success
     * returns only the "result" object.
     */
    public void postTrafficPayOrderV2(String deviceId, final String uuid, String packageId, String payMoney, String currencySymbol, String payType, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageId", packageId);
        params.put("payMoney", payMoney);
        params.put("payType", payType);
        params.put("quantity", "1");
        params.put("currencySymbol", currencySymbol);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/4g/traffic/package/order/create";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v2/app/4g/traffic/package/order/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        Logger.i(TAG, "--->postTrafficPayOrderV2: " + data.getResultCode() + "--" + data.getResult());
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        // The server's result code is always passed through unchanged; only the
                        // message can be replaced.
                        String errorMessage = data.getErrorMessage();
                        int code1 = data.getResultCode();
                        // For users whose country code is "CN", codes 1219 and 1217/1218 get fixed
                        // Chinese texts instead of the server message. Any other code or country
                        // keeps the server message.
                        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
                            if (code1 == 1219) {
                                errorMessage = "单次购买过多";
                            } else if (code1 == 1218 || code1 == 1217) {
                                errorMessage = "有未用完的订单";
                            }
                        }
                        callback.onError(data.getResultCode(), errorMessage);
                    }
                }));
    }

    /**
     * Overload for store purchases. It sends currencyCode, purchaseToken and orderId, and unlike
     * the shorter overload it uses POST on the same v2 path. Its error mapping is identical, so
     * change the two together.
     */
    public void postTrafficPayOrderV2(String deviceId, final String uuid, String packageId, String payMoney, String payType, String currencyCode, String purchaseToken, String orderId, String currencySymbol, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("packageId", packageId);
        params.put("payMoney", payMoney);
        params.put("payType", payType);
        params.put("quantity", "1");
        params.put("currencyCode", currencyCode);
        params.put("purchaseToken", purchaseToken);
        params.put("orderId", orderId);
        params.put("currencySymbol", currencySymbol);
        String url = FenrofenSmartSdk.apiServer + "/v2/app/4g/traffic/package/order/create";
        // POST here, while the other overload hits the same URL with GET.
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v2/app/4g/traffic/package/order/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        Logger.i(TAG, "--->postTrafficPayOrderV2: " + data.getResultCode() + "--" + data.getResult());
                        callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                    } else {
                        String errorMessage = data.getErrorMessage();
                        int code1 = data.getResultCode();
                        if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("CN")) {
                            if (code1 == 1219) {
                                errorMessage = "单次购买过多";
                            } else if (code1 == 1218 || code1 == 1217) {
                                errorMessage = "有未用完的订单";
                            }
                        }
                        callback.onError(data.getResultCode(), errorMessage);
                    }
                }));
    }

    /**
     * Fetches the Alexa link info with no extra parameters beyond the signed defaults.
     */
    void getAlexaInfo(Object tag, IBaseModelCallback<AlexaInfo> callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/api/thirdDevice/apptoapp/getAlexaUrl";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/api/thirdDevice/apptoapp/getAlexaUrl"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getAlexaInfo: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonResult = data.getJsonResult();
                        // When the body has no JSON, success is still reported but with null, so
                        // callers must accept a null AlexaInfo.
                        if (jsonResult != null) {
                            // The "result" field is read as a string and parsed by Gson into
                            // AlexaInfo.
                            callback.onSuccess(GsonUtil.fromJson(jsonResult.optString("result"), AlexaInfo.class));
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Links the Alexa skill with the authorization code. A 1001 response alone is not enough: the
     * skill status inside "result" decides success.
     */
    public void linkAlexa(Object tag, String authCode, IResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("awsAuthorizationCode", authCode);
        String url = FenrofenSmartSdk.apiServer + "/api/thirdDevice/apptoapp/enableAlexaSkill";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/api/thirdDevice/apptoapp/enableAlexaSkill"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->linkAlexa: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonResult = data.getJsonResult();
                        if (jsonResult != null) {
                            BaseJSONObject result = jsonResult.optBaseJSONObject("result");
                            String status = result.optString("status");
                            String error = result.optString("error");
                            // TextUtils.equals is null-safe, so a missing status simply counts as
                            // not enabled.
                            if (TextUtils.equals(status, "ENABLED")) {
                                callback.onSuccess();
                            } else {
                                // A 1001 response whose status is not "ENABLED" is reported as
                                // error 1002 with the server's "error" text. Callers therefore see
                                // 1002 even though the request itself succeeded.
                                callback.onError(1002, error);
                            }
                        } else {
                            // A 1001 response without a JSON body is passed on with the original
                            // result code.
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Fetches the customer advert for the signed-in user. userID is read from the current user
     * info at call time, so a user must be logged in.
     */
    void getCustomerAdvert(String type, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("sourceApp", String.valueOf(type));
        params.put("lngType", SdkUtils.getLangType(FenrofenSdk.getInstance().getContext())); // 语言标识
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/advert/info";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/advert/info"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvert: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            // Forwarded only when the response contains "result", as in the other
                            // advert calls.
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Disables the Alexa skill. Any 1001 response counts as success without inspecting the body.
     */
    public void unlinkAlexa(Object tag, IResultCallback callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/api/thirdDevice/apptoapp/disableAlexaSkill";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/api/thirdDevice/apptoapp/disableAlexaSkill"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->unlinkAlexa: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess();
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * Asks for the advert transfer by advertId; only advertId goes into the request.
     */
    void getCustomerAdvertTransfer(String type, String advertId, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("advertId", advertId);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/advert/transfer";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/advert/transfer"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvertTransfer: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Requests advert chat data with only the signed default parameters.
     */
    void getCustomerAdvertChat(Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/advert/chat";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/advert/chat"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvertChat: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Requests a phone verification code. Success reports the time left that JsonUtil.getTimeLeft
     * reads from the whole response.
     */
    void checkVerificationByToken(String phoneNum, IValidateCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("phoneNum", phoneNum);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/phone/verification/get";
        OkGo.<String>get(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/phone/verification/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getTimeLeft(data.getJsonResult()));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends "no interest" feedback for a message and work order on behalf of the current user.
     * Success returns the raw response.
     */
    void getCustomerAdvertNoInterest(String msgId, String workOrderNo, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("userID", String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID()));
        params.put("msgId", msgId);
        params.put("workOrderNo", workOrderNo);
        String url = FenrofenSmartSdk.apiServer + "/fenrofen/app/customer/message/feedback";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/fenrofen/app/customer/message/feedback"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getCustomerAdvertNoInterest: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Checks whether new explore content exists. The "result" object is forwarded only when
     * present.
     */
    void getNewSearchHas(Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/new/explore/has";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/new/explore/has"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getNewSearchHas: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        if (data.getJsonResult().has("result")) {
                            callback.onSuccess(data.getJsonResult().optBaseJSONObject("result").toString());
                        }
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Marks an explore item by exploreID. Only failures reach the callback here.
     */
    void getNewSearchMark(String exploreId, Object tag, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("exploreID", exploreId);
        String url = FenrofenSmartSdk.apiServer + "/v1/app/explore/mark";
        OkGo.<String>post(url)
                .headers(SdkUtils.getOKHttpHeader("/v1/app/explore/mark"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, code) -> {
                    Logger.i(TAG, "--->getNewSearchMark: " + data.getResultCode() + "---" + data.getResult());
                    if (data.getResultCode() != 1001) {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Sends 1 to enable and 0 to disable through the device-config path rather than a direct HTTP
     * call.
     */
    void setUploadVideoEnable(String deviceId, boolean enable, IStringResultCallback callback) {
        BaseJSONObject config = new BaseJSONObject();
        // 235: video upload switch
        config.put("235", enable ? 1 : 0);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceId, config, callback);
    }

    /**
     *
     * @param mode  2：通过影子服务设置;3: iot设备;其他：通过服务器接口设置
     * @param cid  设备id
     * @param sn  iot sn
     * @param songID  歌曲id
     * @param callback 设置结果，code，result
     */
    void setSoundLightSelectSong(final int mode, final String cid, final String sn, final int songID, Object tag, final IStringResultCallback callback) {

        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("231", songID);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("231", songID);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("231", songID);
            params.put("", jsonObject.toString());


            Logger.i(TAG, "--->setSoundLightSelectSong: snNum-" + sn + ",songId-" + songID);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i(TAG, "--->setSoundLightSelectSong: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }


    void setSoundLightAlarmPlanList(final int mode, final String cid, final String sn, final String plansArray, Object tag, final IStringResultCallback callback) {

        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("230", plansArray);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("230", plansArray);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("230", plansArray);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setSoundLightAlarmPlanList: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setSoundLightAlarmPlanList: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }



    void setPolygonRoi(final int mode, final String cid, final String sn, final String jStr, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("232", jStr);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("232", jStr);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("232", jStr);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setPolygonRoi: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setPolygonRoi: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }


    void setPolygonPrivacy(final int mode, final String cid, final String sn, final String jStr, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {

            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("233", jStr);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("233", jStr);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("233", jStr);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setPolygonPrivacy: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setPolygonPrivacy: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }





    public void authorizedLogin(String encryptCode, Object tag, IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("encryptCode", encryptCode);

        Logger.i("tag", "--->authorizedLogin: " + apiUrl + "/v1/app/QRCode/login");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/QRCode/login")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/QRCode/login"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->authorizedLogin: ", data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }




    /**
     * 获取4G流量码
     *
     * @param deviceId     设备id，为空时使用uuid
     * @param actCode       代表操作
     */
    void getTrafficCode(String uuid, String deviceId, String actCode, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceID", deviceId);
        } else {
            params.put("uuid", uuid);
        }
        params.put("actCode", actCode);
        Logger.i(TAG, "--->getTrafficCode: url--" + FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/order/code/create");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/4g/traffic/order/code/create")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/4g/traffic/order/code/create"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getTrafficCode: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }



    void setFeedSoundEnable(final int mode, final String cid, final String sn, final int enable, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("236", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("236", enable);
            setFenrofenIotParams(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("236", enable);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setFeedSoundEnable: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setFeedSoundEnable: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    void setFeedPlanList(final int mode, final String cid, final String sn, final String plansArray, Object tag, final IStringResultCallback callback) {

        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("237", plansArray);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("237", plansArray);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {

            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("237", plansArray);
            params.put("", jsonObject.toString());
            Logger.i("tag", "--->setFeedPlanList: " + jsonObject.toString());

            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i("tag", "--->setFeedPlanList: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    void startFeedCall(final int mode, final String cid, final String sn, final int enable, Object tag, final IStringResultCallback callback) {
        if (mode == 2) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("844", enable);

            BaseJSONObject desiredObject = new BaseJSONObject();
            desiredObject.put("desired", jsonObject);

            BaseJSONObject stateObject = new BaseJSONObject();
            stateObject.put("state", desiredObject);

            UpdateShadowTask updateShadowTask = new UpdateShadowTask(cid, stateObject, new ShadowTaskResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    callback.onSuccess(result);
                }

                @Override
                public void onError(final String errorMessage) {
                    callback.onError(-1, errorMessage);
                }
            });
            updateShadowTask.execute();
        } else if (mode == 3) {
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("844", enable);
            FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
        } else {
            RequestParams params = new RequestParams(2);
            BaseJSONObject jsonObject = new BaseJSONObject();
            jsonObject.put("844", enable);
            params.put("", jsonObject.toString());


            Logger.i(TAG, "--->startFeedCall--IOT: snNum: " + sn + "; enable: " + enable);
            OkGo.<String>post(FenrofenSmartSdk.apiServer + String.format("/fenrofen/app/iot/model/set?sn=%s", sn))
                    .headers(SdkUtils.getOKHttpHeaderParams(new RequestParams(2).getParams(), getUserInfo().getUserToken()))
                    .params(params.getParams())
                    .tag(tag)
                    .execute(new StringCallback((data, reqCode) -> {
                        Logger.i(TAG, "--->startFeedCall: " + data.getResult());
                        if (data.getResultCode() == 1001) {
                            callback.onSuccess(data.getResult());
                        } else {
                            callback.onError(data.getResultCode(), data.getErrorMessage());
                        }
                    }));
        }
    }

    /**
     * 获取新版设备绑定信息
     *
     * @param deviceID string 设备ID
     */
    void getNewDeviceBindingInfo(Object tag, String deviceID, final IBaseModelCallback<NewDeviceBindingInfo> callback) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/bind/device/info/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/bind/device/info/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getNewDeviceBindingInfo: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonObj_result = data.getJsonResult();
                        NewDeviceBindingInfo info = null;
                        if (jsonObj_result != null) {
                            info = GsonUtil.fromJson(jsonObj_result.optString("result"), NewDeviceBindingInfo.class);
                        }
                        callback.onSuccess(info);
                    } else {
                        callback.onFailed(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    public String decodeDeviceToken(String userToken, String token, boolean decodeBase64) {
        if (TextUtils.isEmpty(userToken) || userToken.length() < 16 || TextUtils.isEmpty(token)) {
            Logger.e("decodeDeviceToken", "data is null");
            return null;
        }
        byte[] data = Base64.decode(token, Base64.NO_PADDING);
        // key and IV are both the first 16 characters of the user token
        String key = userToken.substring(0, 16);
        try {
            IvParameterSpec iv = new IvParameterSpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] decodeResult = cipher.doFinal(data);
            if (decodeBase64) {
                decodeResult = Base64.decode(decodeResult, Base64.NO_PADDING);
            }
            String resultString = new String(decodeResult, StandardCharsets.UTF_8);
            Logger.i("decodeDeviceToken", "decoded, length " + resultString.length());
            return resultString;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e("decodeDeviceToken", e.getMessage());
        }
        return null;
    }

    private String checkDeviceToken(String deviceToken, String token, long t) {
        if (TextUtils.isEmpty(deviceToken) || TextUtils.isEmpty(token)) {
            return null;
        }
        String[] result = deviceToken.split("\\.");
        if (result.length != 3) {
            return null;
        }
        if (TextUtils.equals(token, result[2]) && TextUtils.equals(String.valueOf(t), result[1])) {
            return result[0];
        }
        return null;
    }

    void getDeviceToken(Object tag, String sn, final IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("sn", sn);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/bluetooth/token/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/bluetooth/token/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getDeviceToken: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        String deviceToken = null;
                        if (data.getJsonResult() != null && data.getJsonResult().has("result")) {
                            BaseJSONObject resultObj = data.getJsonResult().optBaseJSONObject("result");
                            String token = resultObj.optString("token");
                            String t = resultObj.optString("t");
                            String userToken = FenrofenUser.getInstance().getUserInfo().getUserToken();
                            long userId = FenrofenUser.getInstance().getUserInfo().getUserID();
                            deviceToken = decodeDeviceToken(userToken, token, true);
                            deviceToken = checkDeviceToken(deviceToken, t, userId);
                            Logger.i("getDeviceToken", deviceToken == null ? "null" : "token received");
                        }
                        callback.onSuccess(deviceToken);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void setRemoteAwake(String deviceID, int awakeValue, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("238", awakeValue);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceID, jsonObject, callback);
    }


    void setChangeLanguage(Object tag, String language, IStringResultCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("lngType", language);

        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/user/language/update")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/user/language/update"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i("tag", "--->setPolygonRoi: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * 设置自动进入配网状态
     *
     * @param sn
     * @param callback 为空时使用空回调
     */
    void startJingleAutoAddDeviceMode(String sn, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("846", 1);
        if (callback == null) {
            callback = new IStringResultCallback() {
                @Override
                public void onError(int errorCode, String error) {

                }

                @Override
                public void onSuccess(String result) {

                }
            };
        }

        FenrofenIotManager.getInstance().setDeviceConfig(sn, jsonObject, callback);
    }


    /**
     * 获取设备能力集合
     *
     * @param deviceId 设备唯一标识
     * @param keyId    设备能力key
     */
    void getDeviceAbility(String deviceId, String keyId, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        params.put("key", keyId);
        Logger.i(TAG, "--->getDeviceAbility: " + FenrofenSmartSdk.apiServer + "/v1/app/device/ability/get");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/device/ability/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/device/ability/get"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->getDeviceAbility: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optString("result"));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }


    /**
     * 修改单个设备个性能力
     *
     * @param deviceId 设备唯一标识
     * @param key      类型：string；含义：key： 设备能力key
     * @param value    类型：string；含义：value：设备能力key对应的value值
     */
    void setDeviceAbility(String deviceId, String key, String value, final IStringResultCallback callback, Object tag) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        params.put("key", key);
        params.put("value", value);
        Logger.i(TAG, "--->setDeviceAbility: " + FenrofenSmartSdk.apiServer + "/v1/app/device/ability/set");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/device/ability/set")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/device/ability/set"))
                .params(params.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, reqCode) -> {
                    Logger.i(TAG, "--->setDeviceAbility: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(data.getJsonResult().optString("result"));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    void getDeviceTypeIconByDeviceId(Object tag,String  sn, IStringResultCallback callback){
        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("sn", sn);
        Logger.i(TAG,"--->getDeviceTypeInfoBySn: "+FenrofenSmartSdk.apiServer+"/v1/app/device/type/name/get");
        OkGo.<String>get(FenrofenSmartSdk.apiServer+"/v1/app/device/type/name/get")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/device/type/name/get"))
                .params(jsonParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i(TAG,"--->getDeviceTypeInfoBySn: "+data.getResult());
                    if (data.getResultCode() == 1001) {
                        // has("result") only checks that the key is present. A 1001 reply without
                        // it calls onSuccess(null), not onError.
                        callback.onSuccess(data.getJsonResult() != null && data.getJsonResult().has("result")?data.getJsonResult().optBaseJSONObject("result").optString("deviceTypeName"):null);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Builds a CameraInfo from the reply's "result" object and passes it with the alarm messages
     * from "alertMsg". Missing fields fall back to the defaults given inline, for example
     * devTypeID 2, protocolVersion 1 and hostKey "admin".
     */
    void getAlertMsgByEventTime(Object tag, String deviceId, String eventTime, IDeviceAlarmMessagesCallback callback) {

        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("deviceID", deviceId);
        jsonParams.put("eventTime", eventTime);
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/event/video/list")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/event/video/list"))
                .params(jsonParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i("tag", "--->getAlertMsgByEventTime:", data.getResult());
                    if (data.getResultCode() == 1001) {
                        BaseJSONObject jsonObject = data.getJsonResult().optBaseJSONObject("result");
                        CameraInfo cameraInfo = new CameraInfo();
                        cameraInfo.setRegion(jsonObject.optString("region", ""));
                        cameraInfo.setTimeZone(jsonObject.optString("timeZone"));
                        cameraInfo.setIotType(jsonObject.optInt("iotType", -1));
                        cameraInfo.setCloudType(jsonObject.optInt("cloudType", -1));
                        cameraInfo.setAwsThingName(jsonObject.optString("awsThingName", ""));
                        cameraInfo.setAwsCloudCompat(jsonObject.optInt("awsCloudCompat", -1));
                        // Keys are case-sensitive. "cloudStatus" (a string, default "N") fills
                        // bindingTy, while "cloudstatus" (an int, default 0) fills cloudStatus
                        // further down. The two reads must stay separate.
                        cameraInfo.setBindingTy(jsonObject.optString("cloudStatus", "N"));
                        cameraInfo.setHostKey(jsonObject.optString("hostKey", "admin"));
                        cameraInfo.setNvrPort(jsonObject.optInt("nvrPort", -1));
                        cameraInfo.setDeviceUUID(jsonObject.optString("uuid", ""));
                        cameraInfo.setNvrUUID(jsonObject.optString("nvrUUID", ""));
                        cameraInfo.setNvrKey(jsonObject.optString("nvrKey", ""));
                        cameraInfo.setAsFriend(jsonObject.optBoolean("asFriend", false));
                        cameraInfo.setSnNum(jsonObject.optString("snNum", ""));
                        cameraInfo.setDeviceIcon(jsonObject.optString("deviceTypeName", ""));
                        cameraInfo.setDevTypeID(jsonObject.optInt("devTypeID", 2));
                        cameraInfo.setUpdatePersion(jsonObject.optString("updatePersion", "N"));
                        cameraInfo.setRelayLicenseID(jsonObject.optString("relayLicenseID", ""));
                        cameraInfo.setProtocolVersion(jsonObject.optInt("protocolVersion", 1));
                        cameraInfo.setCloudStatus(jsonObject.optInt("cloudstatus", 0));
                        cameraInfo.setHostKey1(jsonObject.optString("hostKey1", ""));
                        // The device ID comes from the caller's argument, not from the reply.
                        cameraInfo.setDeviceID(deviceId + "");
                        cameraInfo.setDeviceVersionID(jsonObject.optString("deviceVersionID", ""));
                        cameraInfo.setInitstring(jsonObject.optString("p2pInit", ""));
                        cameraInfo.setDeviceP2P(jsonObject.optString("deviceP2P", ""));
                        // P2P factory: 9 for "ppcs", 3 otherwise
                        cameraInfo.setFactory(cameraInfo.getDeviceP2P().equals("ppcs") ? 9 : 3);
                        cameraInfo.setUserID(Long.valueOf(jsonObject.optString("userID", "")));//用户ID
                        cameraInfo.setUserAccount(jsonObject.optString("userAccount", ""));
                        cameraInfo.setTp(jsonObject.optString("tp", ""));//登录凭证
                        cameraInfo.setAlarmImgOSSState(jsonObject.optInt("state", 0));//告警信息图片是否存储到OSS的状态
                        // Only alarmMsgState 1 counts as frequent. Any other value, including a
                        // missing key (default 0), gives false.
                        cameraInfo.setFrequentAlarm(jsonObject.optInt("alarmMsgState", 0) == 1);
                        cameraInfo.setDeviceName(jsonObject.optString("deviceName", ""));//ipc  名字
                        cameraInfo.setHistoryEventEnable(jsonObject.optLong("historyEventEnable", 0));  //历史事件开始时间
                        cameraInfo.setCloudEndTime(jsonObject.optLong("cloudEndTime", 0));
                        JsonUtil.getCameraCapability(cameraInfo, jsonObject);
                        // The alarm messages are parsed with the same "uuid" (default "") that was
                        // stored on cameraInfo above.
                        callback.onSuccess(JsonUtil.getAlarmMessageInfos(jsonObject.optBaseJSONArray("alertMsg"), jsonObject.optString("uuid", "")), cameraInfo);
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));


    }

    /**
     * The stored user is marked with email auth flag 1 and saved before the callback fires.
     */
    void changeEmailVerificationStatus(String verificationCode, Object tag, IStringResultCallback callback) {
        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("verificationCode", verificationCode);
        Logger.i("tag", "--->changeEmailVerificationStatus");
        OkGo.<String>get(FenrofenSmartSdk.apiServer + "/v1/app/email/auth/flag/update")
                .headers(SdkUtils.getOKHttpHeader("/v1/app/email/auth/flag/update"))
                .params(jsonParams.getSignatureParams())
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->changeEmailVerificationStatus: " + data.getResultCode() + "--" + data.getResult());
                    if (data.getResultCode() == 1001) {
                        UserInfo userInfo = getUserInfo();
                        userInfo.setEmailAuthFlag(1);
                        mUserModel.saveUser(userInfo);
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));

    }


    /**
     * A null callback is replaced by a no-op, so setDeviceConfig always receives a non-null
     * callback and the result is dropped.
     */
    void setPtzCalibration(String deviceSn, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        // 847: PTZ calibration
        jsonObject.put("847", 1);
        IStringResultCallback mCallback = callback;
        if (callback == null) {
            mCallback = new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            };
        }
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, mCallback);
    }

    /**
     * checkFlag is always "1", and the request carries id 0.
     */
    void getMusicListNew(IGetMusicListCallback callback, Object tag) {
        RequestParams jsonParams = new RequestParams(5);
        jsonParams.put("checkFlag", "1");
        OkGo.<String>post(FenrofenSmartSdk.apiServer + "/v1/app/music/list/get")
                .params(jsonParams.getSignatureParams())
                .headers(SdkUtils.getOKHttpHeader("/v1/app/music/list/get"))
                .id(0)
                .tag(tag)
                .execute(new StringCallback((data, response) -> {
                    Logger.i(TAG, "--->getMusicListNew: " + data.getResult());
                    if (data.getResultCode() == 1001) {
                        callback.onSuccess(JsonUtil.getSongList(data.getJsonResult().optBaseJSONArray("result")));
                    } else {
                        callback.onError(data.getResultCode(), data.getErrorMessage());
                    }
                }));
    }

    /**
     * Reads config key "804". The raw result string is handed whole to JsonUtil for parsing.
     */
    void getDeviceScanWifiList(String deviceSn, IDeviceScanWifiListCallback callback) {
        FenrofenIotManager.getInstance().getDeviceConfig(deviceSn, Collections.singletonList("804"), false, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(JsonUtil.getDeviceScanWifiList(result));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    void getDeviceSavedWifiList(String deviceSn, IDeviceSavedWifiListCallback callback) {
        FenrofenIotManager.getInstance().getDeviceConfig(deviceSn, Collections.singletonList("246"), false, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Parsing and the success callback both happen inside JsonUtil; this method only
                // forwards errors itself.
                JsonUtil.getDeviceSavedWifiList(result, callback);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    void getWifiConnectState(String deviceSn, IDeviceWifiConnectStateCallback callback) {
        FenrofenIotManager.getInstance().getDeviceConfig(deviceSn, Collections.singletonList("1030"), false, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                JsonUtil.getWifiConnectState(result, callback);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }


    /**
     * A null currentWifi sends "w":{}, and a null or empty savedWifiList sends "c":[]. Null
     * entries in the list are dropped. Key "246" is the same key that getDeviceSavedWifiList
     * reads.
     */
    void switchDeviceWifi(String deviceSn, WifiBean currentWifi, List<WifiBean> savedWifiList, ISetDeviceParamsCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        BaseJSONObject tempObject = new BaseJSONObject();
        BaseJSONObject tempObject2 = new BaseJSONObject();
        BaseJSONArray tempArray = new BaseJSONArray();
        // "s": ssid, "p": password
        if (currentWifi != null) {
            tempObject2.put("s", currentWifi.getSsid());
            tempObject2.put("p", currentWifi.getPwd());
        }

        if (savedWifiList != null && savedWifiList.size() > 0) {
            for (WifiBean objectContent : savedWifiList) {
                if (objectContent != null) {
                    BaseJSONObject jsonObject2 = new BaseJSONObject();
                    jsonObject2.put("s", objectContent.getSsid());
                    jsonObject2.put("p", objectContent.getPwd());
                    tempArray.put(jsonObject2);
                }
            }
        }
        // "w": wifi to switch to, "c": saved wifi list
        tempObject.put("w", tempObject2);
        tempObject.put("c", tempArray);
        // The device expects the value under "246" as a JSON string, not a nested object. For
        // example,
        // {"246":"{\"w\":{\"s\":\"home\",\"p\":\"pw\"},\"c\":[{\"s\":\"home\",\"p\":\"pw\"}]}"}.
        jsonObject.put("246", tempObject.toString());
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // The config layer's onError is reported as onFailed, with the same code and
                // message.
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * The int is written to key "241" unchanged, with no range check.
     */
    void setTemHumidityAlarm(String deviceSn, int i, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("241", i);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    /**
     * Minimum temperature uses key "243" and maximum uses "242", so the keys do not follow
     * min-before-max order. No range check is done here.
     */
    void setTemperatureMin(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("243", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    void setTemperatureMax(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("242", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    /**
     * Minimum humidity is "245" and maximum is "244", the same reversed pairing as temperature.
     */
    void setHumidityMin(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("245", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    void setHumidityMax(String deviceSn, int value, IStringResultCallback callback) {
        BaseJSONObject jsonObject = new BaseJSONObject();
        jsonObject.put("244", value);
        FenrofenIotManager.getInstance().setDeviceConfig(deviceSn, jsonObject, callback);
    }

    /**
     * Decodes one day of cloud recording minutes on a background thread. AsyncTask then delivers
     * the day and the list to the callback on the main thread. The Integer result is ignored.
     */
    private class GetVideoCloudDataTask extends AsyncTask<Void, Void, Integer> {

        ArrayList<VideoTimeRecord> mList;
        String yearMonthDay;
        private BaseJSONObject jsonObject;
        private OnVideoCloudListener mCallback;

        /** Gets the day and its records once they are decoded. */
        public interface OnVideoCloudListener {
            void onSuccess(String yearMonthDay, ArrayList<VideoTimeRecord> list);

            void onError(String error);
        }

        public GetVideoCloudDataTask(BaseJSONObject object, OnVideoCloudListener callback) {
            this.jsonObject = object;
            this.mCallback = callback;
            Logger.i("tag", "--->getCloudVideoTimeRecordInDay: GetVideoCloudDataTask 创建");
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Logger.i("tag", "--->getCloudVideoTimeRecordInDay: GetVideoCloudDataTask 开始处理数据");
            TimeInfo cloudEndTime = CloudPlaybackUtil.getFirstTime(jsonObject);
            TimeInfo timeInfo = CloudPlaybackUtil.getCurrentDay(jsonObject);
            yearMonthDay = jsonObject.optString("day");
            BaseJSONObject object = jsonObject.optBaseJSONObject("vedioMins");
            String vedioMin = object.optString("v", "");
            // An empty or missing "v" gives an empty list. Otherwise "v" is base64-decoded and
            // expanded into records using the first time and the current day from the same reply.
            if(vedioMin.isEmpty()){
                mList =new ArrayList<>();
            }else {
                String midString = CloudPlaybackUtil.getFromBASE64(vedioMin);
                mList = CloudPlaybackUtil.getVideoMin(midString, cloudEndTime, timeInfo);
            }
            Logger.i("tag", "--->getCloudVideoTimeRecordInDay: GetVideoCloudDataTask 数据处理完成");
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {

            mCallback.onSuccess(yearMonthDay, mList);
        }
    }

    /**
     * Decodes the short-video form: the reply's "result" supplies historyEventEnable and
     * cloudEndTime (default 0), todayStorageType (default "0") and gzip-compressed "minutes".
     */
    private class GetShortVideoCloudDataTask extends AsyncTask<Void, Void, Integer> {
        long historyEventEnable;
        long cloudEndTime;
        String todayStorageType;
        ArrayList<VideoTimeRecord> mList = new ArrayList<>();
        ArrayList<VideoTimeRecord> eventList = new ArrayList<>();
        String yearMonthDay;


        private BaseJSONObject jsonObject;
        private ICloudShortVideoTimeRecordCallback mCallback;

        public GetShortVideoCloudDataTask(String yearMonthDay, BaseJSONObject object, ICloudShortVideoTimeRecordCallback callback) {
            this.yearMonthDay = yearMonthDay;
            this.jsonObject = object;
            this.mCallback = callback;
            Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 创建");
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 开始处理数据");
            BaseJSONObject jsonObject2 = jsonObject.optBaseJSONObject("result");
            historyEventEnable = jsonObject2.optLong("historyEventEnable", 0);
            cloudEndTime = jsonObject2.optLong("cloudEndTime", 0);
            todayStorageType = jsonObject2.optString("todayStorageType", "0");
            String monityData = jsonObject2.optString("minutes");
            // Empty minutes still produce a success callback, with both lists empty.
            if (monityData.isEmpty()) {
                mList = new ArrayList<>();
                eventList = new ArrayList<>();
            } else {
                try {
                    // "minutes" is gzip-compressed
                    String resultStr = StringCompressUtils.gunzip(monityData);
                    Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask resultStr=" + resultStr);
                    VideoTimeRecordsWithEvents shortVideoMin = CloudPlaybackUtil.getShortVideoMin(resultStr);
                    mList = shortVideoMin.videoTimeRecordList;
                    eventList = shortVideoMin.alarmEventList;
                    Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask eventList size="+eventList.size());

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Logger.i("tag", "--->getCloudShortVideoTimeRecordInDay: GetShortVideoCloudDataTask 数据处理完成");
            return 0;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            mCallback.onSuccess(historyEventEnable, cloudEndTime, todayStorageType, yearMonthDay, mList, eventList);
        }
    }


    /**
     * Fetches an AWS IoT thing shadow off the main thread and reports the result to an optional
     * callback. Every callback call is null-checked.
     */
    class GetShadowTask extends AsyncTask<Void, Void, String> {
        private String thingName;
        private BaseJSONObject payload;
        private ShadowTaskResultCallback shadowTaskResultCallback;
        private boolean status = false;

        public GetShadowTask(String thing, BaseJSONObject payLoad, ShadowTaskResultCallback shadowTaskResultCallback) {
            this.thingName = thing;
            this.payload = payLoad;
            this.shadowTaskResultCallback = shadowTaskResultCallback;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                AWSMqttService awsMqttService = MqttMangerUtils.getInstance().getAWSConnection();
                // With no AWS connection the task fails at once with a fixed message instead of
                // calling the service.
                if (awsMqttService == null) {
                    status = false;
                    return "AWSMqttService is null";
                }
                GetThingShadowRequest getThingShadowRequest = new GetThingShadowRequest();
                getThingShadowRequest.withThingName(thingName);
                GetThingShadowResult result = awsMqttService.getAwsIotDataClient().getThingShadow(getThingShadowRequest);
                // Copies only the remaining bytes of the payload buffer. new String(bytes) decodes
                // them with the platform default charset.
                byte[] bytes = new byte[result.getPayload().remaining()];
                result.getPayload().get(bytes);
                String resultString = new String(bytes);
                status = true;
                Log.i("tag", "getThingShadow " + thingName + ":" + resultString);
                return resultString;
            } catch (Exception e) {
                Log.e("tag", "getThingShadow " + thingName, e);
                status = false;
                // getMessage() can be null, and onError receives that value as-is.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // The status flag separates a JSON body from an exception message or the fixed
            // no-connection text; only a body is parsed, because parsing those messages as JSON
            // would throw here on the main thread.
            if (status) {
                // A "code" field in the response marks an error
                JsonObject jsonObject1 = (JsonObject) new JsonParser().parse(result);
                if (jsonObject1.has("code")) {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onError(result);
                    }
                } else {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onSuccess(result);
                    }
                }
            } else {
                if (shadowTaskResultCallback != null) {
                    shadowTaskResultCallback.onError(result);
                }
            }
        }
    }




    /**
     * Writes the payload to the thing shadow as UTF-8 bytes and reports the reply body the same
     * way GetShadowTask does.
     */
    class UpdateShadowTask extends AsyncTask<Void, Void, String> {
        private String thingName;
        private BaseJSONObject payload;
        private boolean status = false;
        private ShadowTaskResultCallback shadowTaskResultCallback;

        public UpdateShadowTask(String thing, BaseJSONObject payLoad, ShadowTaskResultCallback shadowTaskResultCallback) {
            this.thingName = thing;
            this.payload = payLoad;
            this.shadowTaskResultCallback = shadowTaskResultCallback;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Wait until the AWS connection and its data client are available
                while (true) {
                    if (MqttMangerUtils.getInstance().getAWSConnection() != null && MqttMangerUtils.getInstance().getAWSConnection().getAwsIotDataClient() != null) {
                        break;
                    }
                }
                UpdateThingShadowRequest updateThingShadowRequest = new UpdateThingShadowRequest();
                updateThingShadowRequest.withThingName(thingName);
                try {
                    updateThingShadowRequest.withPayload(ByteBuffer.wrap(payload.toString().getBytes("utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The connection is looked up again here, not kept from the wait loop above.
                UpdateThingShadowResult result = MqttMangerUtils.getInstance().getAWSConnection().getAwsIotDataClient().updateThingShadow(updateThingShadowRequest);
                // The reply bytes are decoded with the platform default charset, while the request
                // was encoded explicitly as UTF-8.
                byte[] bytes = new byte[result.getPayload().remaining()];
                result.getPayload().get(bytes);
                String resultString = new String(bytes);
                status = true;
                Log.i("tag", "updateThingShadow " + thingName + " " + payload.toString() + ", " + resultString);
                return resultString;
            } catch (Exception e) {
                Log.e("tag", "updateShadowTask", e);
                status = false;
                return e.getMessage();
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // As in GetShadowTask, only a body returned by the service is parsed; failure text
            // goes straight to onError.
            if (status) {
                JsonObject jsonObject1 = (JsonObject) new JsonParser().parse(result);
                if (jsonObject1.has("code")) {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onError(result);
                    }
                } else {
                    if (shadowTaskResultCallback != null) {
                        shadowTaskResultCallback.onSuccess(result);
                    }
                }
            } else {
                if (shadowTaskResultCallback != null) {
                    shadowTaskResultCallback.onError(result);
                }
            }
        }
    }

}
