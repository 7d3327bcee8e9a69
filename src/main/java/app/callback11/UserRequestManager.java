/*
 * Builds and sends the app's account, cloud-video, purchase and device-setting requests, and keeps
 * a lazily filled cache of user, redirect and IoT data. Most methods fill a RequestParams or
 * HashMap, derive the URL from AppConfig2.deviceName (a few from AppConfig2.userId or a redirect
 * host), set the caller's object as the request tag and enqueue a StringResponseHandler wrapping a
 * callback adapter with a numeric kind. Device commands branch on deviceType: 2 runs a
 * BackgroundJobTask, 3 goes through IotCloudManager or the IoT manager, and any other value posts
 * to /vendor/app/iot/model/set. Login and registration may first send a signed redirect request to
 * the host chosen by switchHost.
 */
package app.callback11;

import app.text2.MiscUtils;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import app.callback17.ModeStateUpdater;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.camera.camera2.internal.o000O00O_2;
import androidx.camera.camera2.internal.o00O0O_2;
import androidx.core.provider.OooO0o_2;

import com.elvifen.module_add_device.view.MultiCallback;
import com.facebook.imagepipeline.producers.o0OoOo0;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.FenrofenIotInfo;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.RedirectInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.utils.Mrmr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import holder.CountFunc;

import com.fenrofen.sdk.http.RequestParams;

import app.devicesetup.adapter.CommonHelper;

import app.adddevice.BackgroundJobTask;

import app.device.name.CallbackDispatcher;

import app.messaging.RequestTask;

import app.core.TripleDesCipher;
import app.core.GsonUtil;
import app.core.HmacUtil;

import callbacks.CallbackRouter;

import app.fenrofen.http.StringResponseHandler;

import api.config.ApiConfig;

import http.HttpRequest;
import http.HttpRequestBase;
import http.HttpRequest2;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.device.Base64Codec;
import app.device.VideoPlaylistUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import com.fenrofen.sdk.utils.Md5;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.ObservableOnSubscribe;

import schedulers.Schedulers;

import helpers.ObjectHelper;

import io.reactivex.Observable;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import app.callback.device.CompleteCallback;
import app.callback.device.CountCallback;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.ItemListCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.OrderCallback;
import app.callback.device.RecordListCallback;
import app.callback.device.ServicePackageCallback;
import app.callback.device.NvrAddCallback;
import app.callback.device.StringListCallback;
import app.callback.device.StringListResultCallback;
import app.callback.device.TextCallback;
import app.callback.device.TripleStringCallback;

import app.handler.CallbackHandler;

import app.device.wrapper.TaggedHolder;

import iot.IotSetTask;

import app.encoding.StringFormatter;

import app.params.RequestParamHelper;

import org.json.JSONArray;

/**
 * Used as a process-wide singleton through getInstance; the instance fields hold the user cache
 * and the Rx subscriptions, while the host fields are static and shared by every caller.
 */
public final class UserRequestManager {
    /**
     * Assigned by getInstance only after the manager is fully configured, and read without the
     * lock on the fast path, so it is written once and afterwards only read.
     */
    public static UserRequestManager sInstance;
    public static final String TAG = "UserRequestManager";
    /**
     * Host used by the redirect requests that build their URL through MiscUtils.appendTwo; it
     * starts equal to defaultHost through the chained assignment below and is rewritten only by
     * switchHost.
     */
    public static String currentHost;
    /**
     * The chained assignment sets currentHost and defaultHost to the same base URL when the class
     * loads; redirectAndLogin and redirectRequest use defaultHost when serverIndex is -1, so the
     * two must stay in step, which switchHost keeps by copying currentHost into it.
     */
    public static String defaultHost = UserRequestManager.currentHost = ApiConfig.velrizoBaseUrl;
    /**
     * Stays null when AppConfig2.app was null at the first getInstance call, and because the
     * instance is kept, it then stays null for the process: the cache getters return null,
     * clearUserCache does nothing and getUserInfo hands out a fresh UserInfo. Its Ooooo00 field
     * carries the CountFunc whose context reaches PreferenceStore, and OoooOoO, OoooOoo and
     * OoooOo0 hold the parsed redirect, IoT and MQTT objects.
     */
    public o000O00O_2 userCache;
    public EventSubscriber userSubscription;
    /**
     * Subscriber of the most recent subscribeCameraIots stream; that method disposes a live one
     * before replacing it, so an earlier merge cannot reach its callback once a newer one has
     * started.
     */
    public EventSubscriber iotSubscription;
    /** The running family device list stream; the next family list request disposes it first. */
    public Disposable familyDisposable;
    public EventSubscriber deviceSubscription;
    public EventSubscriber cameraSubscription;
    public EventSubscriber nvrSubscription;

    /**
     * Runs before each redirect request to pick the host for the account's region. It changes
     * nothing when deviceType is 39 or 69 or when ApiConfig.baseUrl is not the production URL, so
     * in those setups both hosts keep their previous values.
     */
    public static void switchHost(String countryCode) {
        // An empty deviceType counts as neither special value and lets the switch go ahead.
        if ((TextUtils.isEmpty(AppConfig2.deviceType) || (!AppConfig2.deviceType.equals("39") && !AppConfig2.deviceType.equals("69")))) {
            if (ApiConfig.productionBaseUrl.equals(ApiConfig.baseUrl)) {
                // A country code equal to the compared literal selects apiBaseUrl; any other
                // value, null included, selects the base URL the fields started with, because
                // equals is called on the literal side and cannot throw.
                if ("".equals(countryCode)) {
                    currentHost = ApiConfig.apiBaseUrl;
                } else {
                    currentHost = ApiConfig.velrizoBaseUrl;
                }

                // Copied so that serverIndex -1 in redirectAndLogin and redirectRequest resolves
                // to the host just chosen.
                defaultHost = currentHost;
            }
        }
    }

    /**
     * Decrypts privateKey with a key and IV both taken from the first 16 characters of content and
     * returns the UTF-8 text, or null. Null comes back for missing or empty content or key, for
     * content shorter than 16 characters, and for any failure inside the try block, which is
     * logged through FileLogger.
     */
    public static String decodeDeviceToken(String content, String privateKey, boolean isUrl) {
        if (TextUtils.isEmpty(content) || content.length() < 16 || TextUtils.isEmpty(privateKey)) {
            FileLogger.logError("decodeDeviceToken", "data is null");
            return null;
        }
        // privateKey carries the ciphertext, not key material. It is decoded before the try block,
        // so Base64 input that android.util.Base64 rejects throws IllegalArgumentException out of
        // this method instead of producing null.
        byte[] toArray = Base64.decode(privateKey, Base64.NO_PADDING);
        // Only these 16 characters of content matter; anything after them is ignored.
        String str = content.substring(0, 16);
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(str.getBytes(StandardCharsets.UTF_8));
            // The same UTF-8 bytes feed both the key spec and the IV spec, so changing the
            // 16-character prefix changes both at once.
            SecretKeySpec secretKeySpec = new SecretKeySpec(str.getBytes(StandardCharsets.UTF_8), Mrmr.s(3));
            Cipher instance = Cipher.getInstance(Mrmr.s(4));
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, secretKeySpec, ivParameterSpec);
            byte[] doFinal = instance.doFinal(toArray);
            // When isUrl is true the decrypted bytes are themselves Base64 text and are decoded
            // once more; this second decode sits inside the try block, so a bad payload here
            // yields null rather than an exception.
            if (isUrl) {
                doFinal = Base64.decode(doFinal, Base64.NO_PADDING);
            }

            String contentStr = new String(doFinal, StandardCharsets.UTF_8);
            FileLogger.logWarn("decodeDeviceToken", "token decoded");

            return contentStr;
        } catch (Exception e) {
            e.printStackTrace();
            FileLogger.logError("decodeDeviceToken", e.getMessage());
        }

        return null;
    }

    /**
     * Asks the server whether one device has alert messages. A channelNo of zero or below leaves
     * the channel out, so the query covers the device as a whole. The reply reaches callback
     * through RequestResponseHandler2 kind 7.
     */
    public static void requestAlertMessages(long deviceID, int channelNo, ObjectCallback callback, DeviceManager2 requestTask) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID + "");
        if (channelNo > 0)
            params.put("channel", channelNo + "");

        FileLogger.logWarn("tag", "--->getAlertMsgHas--" + "deviceID:" + deviceID + "; channel: " + channelNo);
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/v1/app/msg/alert/list/has", builder);
        HttpRequest2 request = new HttpRequest2(url);

        // CommonHelper.sendAndGetMap receives the path and the request before any parameters are
        // attached, and the map it returns is what gets posted.
        Map<String, String> postParams = CommonHelper.sendAndGetMap("/v1/app/msg/alert/list/has", request, params);
        request.setParams(postParams);

        // The tag ties the request to requestTask, as in the other request builders of this class.
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new RequestResponseHandler2(callback, 7)));
    }

    /**
     * Requests the days of a month that have cloud video, on the /v1 cloud path. arrayList is not
     * read here; it travels with callback into CallbackRouter kind 26.
     */
    public static void requestCloudVideoDaysAli(ArrayList arrayList, String deviceID, int year, int month, DeviceManager2 requestTask, StringListCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        // Locale.CHINA fixes the formatting locale, so numbers are written with ASCII digits
        // whatever the device locale is, keeping the month string the same on every phone.
        Locale locale = Locale.CHINA;
        params.put("month", String.format(locale, "", year, month));
        params.put("", null);

        FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("--->getCloudHaveVideoDaysInMonthAli--deviceID: ", deviceID, "; month: ")
                .append(String.format(locale, "", year, month)).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/v1/app/cloud/video/day", builder);
        HttpRequestBase request = new HttpRequest2(url);

        // Unlike the alert request, the parameters go out as params.toMap() and the headers come
        // from SdkUtils.getHeaders for this path, instead of passing through
        // CommonHelper.sendAndGetMap.
        request.setParams(params.toMap());
        request.setHeaders(SdkUtils.getHeaders("/v1/app/cloud/video/day"));
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new CallbackRouter(26, arrayList, callback)));
    }

    /**
     * Fetches the cloud video list of one half-hour slot. index picks the VideoTimeRecord from
     * VideoPlaylistUtils.halfHourRecords, whose start and end hour, minute and second are combined
     * with year, month and day into startTime and endTime, so the shared list must already hold
     * that slot when this is called.
     */
    public static void requestCloudVideoAli(String deviceID, int index, int year, int month, int day, DeviceManager2 requestTask, TripleStringCallback callback) {
        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) VideoPlaylistUtils.halfHourRecords.get(index);
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceID);
        params.put("", null);
        Locale locale = Locale.CHINA;
        params.put("endTime", String.format(locale, "", year, month, day, videoTimeRecord.EndHour, videoTimeRecord.EndMinute, videoTimeRecord.EndSecond));
        params.put("startTime", String.format(locale, "", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond));
        FileLogger.logWarn("tag", OooO0o_2.OooOOOo("--->getCloudVideoAli--deviceID: ", deviceID, index, "; index: ", "; time: ")
                .append(year).append(month).append(day).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/v1/app/cloud/video/list", builder);
        HttpRequest2 request = new HttpRequest2(url);

        Map<String, String> postParams = CommonHelper.sendAndGetMap("/v1/app/cloud/video/list", request, params);
        request.setParams(postParams);

        // Three retries are set for this list query; the day queries use two and the month queries
        // none.
        request.retryCount = 3;
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ResponseHandler3(callback, 11)));
    }

    /**
     * Sends the customer's choice for licenseId; deviceType is added only when includeDeviceType
     * is true. OooO0o_2.OooOo00 takes the path, the request and params and returns the map that is
     * posted, the same step many requests here use. The reply goes through RequestResponseHandler2
     * kind 6.
     */
    public static void requestCustomerChoose(DeviceManager2 requestTask, String licenseId, String content, boolean includeDeviceType, ObjectCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("licenseId", licenseId);
        params.put("", content);

        if (includeDeviceType)
            params.put("deviceType", "");

        StringBuilder builder = new StringBuilder();
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/v1/app/customer/choose", builder);
        HttpRequest request = new HttpRequest(actualUrl);

        Map<String, String> postParams = OooO0o_2.OooOo00("/v1/app/customer/choose", request, params);
        request.setParams(postParams);
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new RequestResponseHandler2(callback, 6)));
    }

    /**
     * Double-checked lazy creation: the unlocked check keeps later calls cheap, and the second
     * check under the class lock stops two threads from each building an instance.
     */
    public static UserRequestManager getInstance() {
        if (sInstance == null) {
            synchronized (UserRequestManager.class) {
                if (sInstance == null) {
                    UserRequestManager manager = new UserRequestManager();

                    FenrofenApplication application = AppConfig2.app;
                    // Without an application object no cache is built, and since the singleton is
                    // kept, a first call made before AppConfig2.app is set leaves userCache null
                    // for good.
                    if (application != null) {
                        CountFunc countFunc = new CountFunc();
                        // The CountFunc carries the application context; the cache getters and
                        // clearUserCache cast cache.Ooooo00 back to CountFunc to reach it, so this
                        // field must keep holding a CountFunc.
                        countFunc.context = application;

                        o000O00O_2 cache = new o000O00O_2(12);
                        cache.Ooooo00 = countFunc;
                        // OooOo is the same call getUserInfo makes to obtain the UserInfo; here it
                        // runs both before and after the cache is stored in userCache.
                        cache.OooOo();
                        cache.OooOo00();
                        manager.userCache = cache;
                        cache.OooOo();
                    }
                    sInstance = manager;
                }
            }
        }

        return sInstance;
    }

    /**
     * Asks for IoT model info of several NVRs at once. Every serial in arrayList maps to the same
     * comma-joined string built from arrayList2, and the whole object is sent as snIdentifier:
     * arrayList ["N1","N2"] with arrayList2 ["a","b"] gives {"N1":"a,b","N2":"a,b"}. The reply
     * goes through IotInfoCallback kind 1.
     */
    public static void requestIotInfoBatch(ArrayList arrayList, ArrayList arrayList2, ItemListCallback callback, ObservableOnSubscribe requestTask) {
        RequestParams params = new RequestParams(5);
        SafeJsonObject jSONObject = new SafeJsonObject();

        String str;
        if (arrayList2.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arrayList2.size(); i++) {
                // The comma is written after every item except the last, so no trailing separator
                // appears: ["a"] gives "a" and ["a","b","c"] gives "a,b,c".
                if (i == arrayList2.size() - 1) {
                    sb.append((String) arrayList2.get(i));
                } else {
                    sb.append((String) arrayList2.get(i));
                    sb.append(",");
                }
            }

            str = sb.toString();
        } else {
            str = "";
        }

        if (arrayList.size() > 0) {
            for (String nvrsn : (ArrayList<String>) arrayList) {
                jSONObject.put(nvrsn, str);
            }
        }

        params.put("snIdentifier", jSONObject.toString());
        FileLogger.logWarn("tag", "--->getNvrIotInfoBatch--" + "start:" + (AppConfig2.deviceName + "/v1/app/nvr/iot/model/get/batch") + "; snIdentifier" + ("-" + jSONObject.toString()));
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/v1/app/nvr/iot/model/get/batch", builder);
        HttpRequest request = new HttpRequest(url);
        Map<String, String> postParams = OooO0o_2.OooOo00("/v1/app/nvr/iot/model/get/batch", request, params);
        request.setParams(postParams);
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new IotInfoCallback(callback, 1)));
    }

    /**
     * Returns -1 when deviceId is null or the app is not on the production base URL; otherwise 1
     * when the id differs from the compared literal and 0 when it equals it.
     */
    public static int checkDeviceValue(String deviceId) {
        if (deviceId != null && ApiConfig.productionBaseUrl.equals(ApiConfig.baseUrl)) {
            return !"".equals(deviceId) ? 1 : 0;
        }

        return -1;
    }

    /**
     * Sets a streaming URL and optional credentials, for deviceType 3 only; any other type returns
     * without touching the callback. The content object goes as a string under key 833 through
     * setDeviceConfigOfCurrent with ResponseHandler2 kind 11, and user and passwd are added
     * together only when user is non-empty, so a password without a user is dropped.
     */
    public static void setStreamingAccount(int deviceType, int streamType, String deviceId, String url, String user, String password, NvrAddCallback callback) {
        if (deviceType == 3) {
            SafeJsonObject command = new SafeJsonObject();
            SafeJsonObject content = new SafeJsonObject();
            if (streamType == 3) {
                content.put("", url);
            } else {
                content.put("", url);
            }
            if (!TextUtils.isEmpty(user)) {
                content.put("user", user);
                content.put("passwd", password);
            }
            command.put("833", content.toString());
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceId, new ResponseHandler2(callback, 11), command);
        }
    }

    /**
     * Sends a command and its payload under key 821, for deviceType 3 only; other types do
     * nothing. It uses setDeviceConfigChecked with the given CameraInfo, the same route
     * sendDeviceCommand takes for non-NVR devices; playMusicControl writes the same key.
     */
    public static void sendIotCommand(CameraInfo cameraInfo, int deviceType, String deviceId, String xmlContent, String modelTypeStr, TextCallback requestTask) {
        if (deviceType == 3) {
            SafeJsonObject xmlObj = new SafeJsonObject();
            SafeJsonObject modelTypeObj = new SafeJsonObject();
            modelTypeObj.put("", xmlContent);
            modelTypeObj.put("cmd", modelTypeStr);
            xmlObj.put("821", modelTypeObj.toString());

            IotCloudManager.getInstance().setDeviceConfigChecked(cameraInfo, deviceId, requestTask, xmlObj);
        }

    }

    /**
     * 申请验证码
     */
    public static void requestVerificationCode(String address, String countryCode, String phoneCode, String imageCode, CountCallback callback, Object requestTask) {
        RequestParams params = new RequestParams(6);
        long timestamp = System.currentTimeMillis();
        params.put("userAccount", SdkUtils.encryptField(timestamp, address, "/v1/app/email/verification/get"));
        params.put("localTime", String.valueOf(timestamp));

        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);

        // Two clock readings are taken: timestamp encrypts userAccount and is sent as localTime,
        // while timestamp2 and the nonce are both sent and passed to toSignedMap, so the signed
        // values and the sent timestamp and signatureNonce come from the same variables.
        long timestamp2 = System.currentTimeMillis();
        String uuid = SdkUtils.newNonce();
        params.put("signatureNonce", uuid);
        params.put("timestamp", String.valueOf(timestamp2));

        // imageCode, when given, is encrypted with the first timestamp and the same path as
        // userAccount, and localTime is written again with that same value.
        if (!TextUtils.isEmpty(imageCode)) {
            params.put("localTime", String.valueOf(timestamp));
            params.put("imageVerifyCode", SdkUtils.encryptField(timestamp, imageCode, "/v1/app/email/verification/get"));
            FileLogger.logWarn("tag", "--->postValidateCodeNew:" + imageCode);
        }
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->postValidateCodeNew:"), AppConfig2.userId,
                "/v1/app/email/verification/get", "tag");
        // The base for this request is AppConfig2.userId; the reply goes through
        // ResponseDispatcher kind 5.
        String actualUrl = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/email/verification/get", builder);
        HttpRequestBase request = new HttpRequest(actualUrl);
        request.setHeaders(SdkUtils.getHeaders("/v1/app/email/verification/get"));
        request.setParams(params.toSignedMap(uuid, String.valueOf(timestamp2)));
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ResponseDispatcher(callback, 5)));
    }

    /**
     * Returns a JSON array string with snNum and one more field per CameraInfo, and fills
     * deviceMap with each device keyed by snNum. A null or empty list returns null and leaves
     * deviceMap untouched; with items, deviceMap must not be null and each item must be a
     * CameraInfo. Two devices sharing an snNum both appear in the array, but the map keeps only
     * the later one because HashMap.put replaces.
     */
    public static String buildDeviceJsonArray(List deviceList, HashMap deviceMap) {
        if (deviceList == null || deviceList.size() == 0) {
            return null;
        }

        JSONArray deviceArray = new SafeJsonArray();
        if (deviceList.size() > 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                SafeJsonObject deviceJson = new SafeJsonObject();
                CameraInfo device = (CameraInfo) deviceList.get(i);

                deviceJson.put("snNum", device.getSnNum());
                deviceJson.put("", device.getTp());
                deviceArray.put(deviceJson);

                deviceMap.put(device.getSnNum(), device);
            }
        }

        return deviceArray.toString();
    }

    /**
     * Routes a prepared command object to a device. A null device falls back to the current camera
     * in DeviceManager2. NVR channels use setDeviceConfig with the channel id when it is positive
     * and 0 otherwise; other devices use setDeviceConfigChecked. Callers pass the device id as
     * commandId, and it is forwarded unchanged.
     */
    public static void sendDeviceCommand(CameraInfo device, String commandId, TextCallback callback, SafeJsonObject command) {
        if (device == null) {
            device = DeviceManager2.getInstance().cameraInfo;
        }

        if (CameraInfoUtils.isNvrChannel(device)) {
            if (device.getNvrChannelId() > 0) {
                IotCloudManager.getInstance().setDeviceConfig(device, commandId, command, false, device.getNvrChannelId(), 0, callback);
            } else {
                IotCloudManager.getInstance().setDeviceConfig(device, commandId, command, false, 0, 0, callback);
            }
        } else {
            IotCloudManager.getInstance().setDeviceConfigChecked(device, commandId, callback, command);
        }
    }

    /**
     * Sends content for deviceType 3 only: settingType 0 writes it under key 299 and any other
     * value under 141. Unlike most commands here, content is stored as an object rather than as
     * its string form. The reply goes through FailRelay kind 1.
     */
    public static void sendSettingByType(int settingType, int deviceType, String deviceId, SafeJsonObject content, TextCallback callback) {
        if (deviceType == 3) {
            SafeJsonObject command = new SafeJsonObject();
            if (settingType == 0) {
                command.put("299", content);
            } else {
                command.put("141", content);
            }
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceId, new FailRelay(1, callback), command);
        }
    }

    /**
     * Queries purchasable service packages. uuid, when present, replaces deviceIdList;
     * activityIds, when present, replaces saleCouponId and saleId; packageType 2 also sends
     * supportMoreCurrency=1. bindDeviceNum is only logged. Example: packageType 2, uuid "u1" and
     * activityIds "7" send packageType=2, uuid=u1, activityIds=7 and supportMoreCurrency=1 beside
     * the fixed fields, with no deviceIdList, saleId or saleCouponId. The reply goes to
     * MultiCallback with this manager and packageType.
     */
    public final void requestPackageInfo(int packageType, String deviceIdList, int bindDeviceNum, int display, String uuid,
                                         String saleId, String saleCouponId, String activityIds,
                                         ServicePackageCallback callback, DeviceManager2 deviceManager2) {
        RequestParams requestParams = new RequestParams(5);

        requestParams.put("packageType", "" + packageType);
        if (TextUtils.isEmpty(uuid)) {
            if (!TextUtils.isEmpty(deviceIdList)) {
                requestParams.put("deviceIdList", deviceIdList);
            }
        } else {
            requestParams.put("uuid", uuid);
        }

        requestParams.put("versionFlag", "");
        if (!TextUtils.isEmpty(activityIds)) {
            requestParams.put("activityIds", activityIds);
        } else {
            if (!TextUtils.isEmpty(saleCouponId)) {
                requestParams.put("saleCouponId", saleCouponId);
            }
            if (!TextUtils.isEmpty(saleId)) {
                requestParams.put("saleId", saleId);
            }
        }

        if (packageType == 2) {
            requestParams.put("supportMoreCurrency", "1");
        }

        if (packageType == 2) {
            requestParams.put("subMealTypeList", "");
        } else {
            requestParams.put("subMealTypeList", "");
        }

        requestParams.put("display", "" + display);
        StringBuilder logBuilder = SettingsHelper.appendAndLog(new StringBuilder("--->getAllServerPackageInfo2--packageType: ")
                .append(packageType).append("; deviceIdList: ").append(deviceIdList).append("; uuid: ").append(uuid)
                .append("; bindDeviceNum: ").append(bindDeviceNum).append("; saleId: "), saleId, "; activityIds: ", activityIds,
                "UserRequestManager");

        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/v3/app/package/info/get", logBuilder);
        HttpRequest request = new HttpRequest(actualUrl);

        Map<String, String> postParams = OooO0o_2.OooOo00("/v3/app/package/info/get", request, requestParams);
        request.setParams(postParams);
        request.tag = deviceManager2;
        request.enqueue(new StringResponseHandler(new MultiCallback(this, packageType, callback)));
    }

    /**
     * Binds a wireless chime through key 811. deviceType 2 finishes by running a BackgroundJobTask
     * that reports through ErrorRouter kind 0; deviceType 3 sends the key for sn through
     * setDeviceConfigOfCurrent; every other type posts to the IoT set endpoint as built below.
     */
    public final void bindWirelessChime(int deviceType, String sn, DeviceManager2 requestTask, TextCallback callback) {
        if (deviceType == 2) {
            SafeJsonObject xmlObj = new SafeJsonObject();
            xmlObj.put("811", xmlObj.toString());
            SafeJsonObject stateObj = new SafeJsonObject();
            stateObj.put("desired", xmlObj);
            new SafeJsonObject().put("state", stateObj);
            new BackgroundJobTask(new ErrorRouter(0, callback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            SafeJsonObject ptzObject = OooOo00.OooOO0o("811", "");
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(sn, callback, ptzObject);
            return;
        }
        // The HTTP path builds two maps the same way: params carries the common fields, sourceApp
        // and the JSON body and is what gets posted, while params2 is rebuilt from the same
        // helpers and handed, with the request and params, to OooOo00.OooOo0 before setParams.
        // User fields go into a map only when CommonHelper.checkFlag() is true. The other
        // device-setting methods repeat this pattern.
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");

        SafeJsonObject jsonObject = RequestParamHelper.putAndNewJson(params, "sourceApp", AppConfig2.deviceType);
        jsonObject.put("811", jsonObject.toString());
        String body = jsonObject.toString();
        if (body != null) {
            params.put("", body);
        }

        FileLogger.logWarn("UserRequestManager", "--->bindWirelessChime: snNum-" + sn);
        // formatArgs holds sn first and the OooOo00.OooO result second, matching the %1$s and %2$s
        // slots of the URL template; swapping them would swap the sn and countryCode query values.
        Object[] formatArgs = new Object[2];
        formatArgs[0] = sn;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 httpRequest2 = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        // Runs before setParams with both maps and the request; the reply is handled by
        // ApiResponseHandler3 kind 15 together with this manager.
        OooOo00.OooOo0(this, params2, httpRequest2, params, "");
        httpRequest2.setParams(params);
        httpRequest2.tag = requestTask;
        httpRequest2.enqueue(new StringResponseHandler(new ApiResponseHandler3(this, callback, 15)));
    }

    /**
     * Drops the cached redirect and IoT info in memory and removes their stored preference keys,
     * so the next getRedirectInfo or IoT info call reads storage again and, finding nothing,
     * returns null. The in-memory MQTT and user entries of the cache are left in place, and
     * without a cache nothing happens.
     */
    public final void clearUserCache() {
        o000O00O_2 cache = userCache;
        if (cache != null) {
            cache.OoooOoO = null;
            cache.OoooOoo = null;
            Context context = ((CountFunc) cache.Ooooo00).context;
            PreferenceStore.removeKeyAfterInit(context, "user_redirect_info");
            PreferenceStore.removeKeyAfterInit(context, "");
            PreferenceStore.removeKeyAfterInit(context, "user_fenrofen_iot");
        }
    }

    /**
     * Creates a purchase order. servicePackageType 2 posts to the 4G traffic path, 1 to the AI
     * purchase path and any other value to /v4/app/order/create. orderTarget only feeds the log
     * line.
     */
    public final void createOrder(int maxBindDeviceNum, List deviceIds, String uuid, int payType, String packageId, String payMoney,
                                  int serverTime, String productId, String orderId, String purchaseToken, int servicePackageType,
                                  String currencySymbol, String currencyCode, String saleId, String activityId,
                                  OrderCallback callback, DeviceManager2 requestTask) {
        RequestParams params = new RequestParams(5);
        params.put("payType", String.valueOf(payType));
        params.put("payMoney", payMoney);
        params.put("packageId", packageId);
        String symbol = currencySymbol;
        if ("".equals(currencySymbol)) {
            symbol = "";
        }
        if (!TextUtils.isEmpty(symbol)) {
            params.put("currencySymbol", symbol);
        }
        params.put("orderId", orderId);
        params.put("currencyCode", currencyCode);
        params.put("purchaseToken", purchaseToken);
        String orderTarget;
        // For the traffic package, a non-empty deviceIds becomes a JSON array in deviceIdList and
        // otherwise uuid is sent; quantity is fixed at 1, and serverTime and productId are not
        // sent. Example: ["d1","d2"] gives deviceIdList=["d1","d2"].
        if (servicePackageType == 2) {
            if (deviceIds != null && !deviceIds.isEmpty()) {
                JSONArray array = new SafeJsonArray();
                for (int i = 0; i < deviceIds.size(); i++) {
                    array.put(deviceIds.get(i));
                }
                orderTarget = array.toString();
                params.put("deviceIdList", orderTarget);
            } else {
                params.put("uuid", uuid);
                orderTarget = "";
            }
            params.put("quantity", "1");
        } else {
            // For other packages, maxBindDeviceNum 1 sends only the first id as deviceID and
            // ignores the rest, while any other maximum sends all ids as a JSON array; with no ids
            // neither field is sent. Example: ids ["d1","d2"] with maxBindDeviceNum 1 send
            // deviceID=d1, with 3 they send deviceIdList=["d1","d2"].
            if (deviceIds != null && !deviceIds.isEmpty()) {
                if (maxBindDeviceNum == 1) {
                    orderTarget = (String) deviceIds.get(0);
                    params.put("deviceID", orderTarget);
                } else {
                    JSONArray array = new SafeJsonArray();
                    for (int i = 0; i < deviceIds.size(); i++) {
                        array.put(deviceIds.get(i));
                    }
                    orderTarget = array.toString();
                    params.put("deviceIdList", orderTarget);
                }
            } else {
                orderTarget = "";
            }
            params.put("serverTime", String.valueOf(serverTime));
            params.put("productId", productId);
        }
        // An activityId takes priority over saleId, as in requestPackageInfo.
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activityId", activityId);
        } else {
            if (!TextUtils.isEmpty(saleId)) {
                params.put("saleId", saleId);
            }
            if (!TextUtils.isEmpty("")) {
                params.put("saleCouponId", "");
            }
        }
        String path;
        if (servicePackageType == 2) {
            path = "/v3/app/4g/traffic/package/order/create";
        } else if (servicePackageType == 1) {
            path = "/v3/app/ai/order/buy";
        } else {
            path = "/v4/app/order/create";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(orderTarget);
        builder.append("; payType: ");
        builder.append(payType);
        builder.append("; packageId: ");
        builder.append(packageId);
        builder.append("; payMoney: ");
        builder.append(payMoney);
        builder.append("; serverTime: ");
        builder.append(serverTime);
        OooO0o_2.OooOoo(builder, "; productId: ", productId, "; orderId: ", orderId);
        StringBuilder logBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->createOrder--id: ",
                o00O0O_2.OooO0oO(builder.append("; purchaseToken: ").append(purchaseToken)
                .append("; paymentMethodNonce: ; servicePackageType: ").append(servicePackageType).append("; maxBindDeviceNum: ")
                .append(maxBindDeviceNum).append("; currencySymbol: ").append(symbol), "; saleId: ", saleId, "; saleCouponId: "));
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, path, logBuilder);
        HttpRequest request = new HttpRequest(actualUrl);
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = requestTask;
        // The reply goes to ClickListener6 kind 11 with this manager and callback.
        request.enqueue(new StringResponseHandler(new ClickListener6(11, this, callback)));
    }

    // 获取AI信息
    public final void getAiInfo(String deviceId, TextCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        FileLogger.logWarn("UserRequestManager", "--->getAiInfo: " + deviceId);
        // The base for this request and the AI switch request is AppConfig2.userId, not
        // AppConfig2.deviceName, and the tag is this manager rather than a caller object. The
        // reply goes through ClickListener6 kind 2.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/info/get", new StringBuilder());
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/info/get", request, params));
        request.tag = this;
        request.enqueue(new StringResponseHandler(new ClickListener6(2, this, callback)));
    }

    // 打开或者关闭AI总开关; enable is sent as the caller gives it
    public final void updateAiTotalSwitch(String deviceId, String enable, TextCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("deviceID", deviceId);
        params.put("enable", enable);
        FileLogger.logWarn("UserRequestManager", "--->updateAiTotalSwitch: " + enable + "--" + deviceId);
        // Same base and tag as getAiInfo; the reply goes through ApiResponseHandler2 kind 23.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/ai/alarm/switch/update", new StringBuilder());
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/ai/alarm/switch/update", request, params));
        request.tag = this;
        request.enqueue(new StringResponseHandler(new ApiResponseHandler2(23, this, callback)));
    }

    /**
     * Creates a payment order for a chosen payType. useCreditCard is logged and handed to the
     * reply handler o0OoOo0 together with payType, and currencySymbol is always sent, while
     * createOrder sends it only when non-empty.
     */
    public final void createPaymentOrder(int serverType, String payMoney, int payType, String packageId, List deviceIds,
                                         String currencySymbol, String uuid, String useCreditCard, String yooPayType,
                                         String saleId, String saleCouponId, String activityId,
                                         TextCallback callback, DeviceManager2 requestTask) {
        RequestParams params = new RequestParams(5);
        // serverType 2: a non-empty deviceIds sends one id as deviceID and several as a JSON array
        // in deviceIdList, a null or empty list sends uuid instead, and quantity is fixed at 1.
        if (serverType == 2) {
            if (deviceIds != null && !deviceIds.isEmpty()) {
                if (deviceIds.size() == 0) {
                    params.put("deviceID", "");
                } else if (deviceIds.size() == 1) {
                    params.put("deviceID", (String) deviceIds.get(0));
                } else {
                    JSONArray array = new SafeJsonArray();
                    for (int i = 0; i < deviceIds.size(); i++) {
                        array.put(deviceIds.get(i));
                    }
                    params.put("deviceIdList", array.toString());
                }
            } else {
                params.put("uuid", uuid);
            }
            params.put("packageId", packageId);
            params.put("payMoney", payMoney);
            params.put("payType", String.valueOf(payType));
            params.put("quantity", "1");
        } else {
            // Other server types send serverTime fixed at 1. A null deviceIds sends no device
            // field, one id goes as deviceID, and any other size, an empty list included, becomes
            // a JSON array in deviceIdList. Example: ["d1"] sends deviceID=d1 and ["d1","d2"]
            // sends deviceIdList=["d1","d2"].
            params.put("payMoney", payMoney);
            params.put("payType", String.valueOf(payType));
            params.put("serverTime", String.valueOf(1));
            params.put("packageId", packageId);
            if (deviceIds != null) {
                if (deviceIds.size() == 1) {
                    params.put("deviceID", (String) deviceIds.get(0));
                } else {
                    JSONArray array = new SafeJsonArray();
                    for (int i = 0; i < deviceIds.size(); i++) {
                        array.put(deviceIds.get(i));
                    }
                    params.put("deviceIdList", array.toString());
                }
            }
        }
        String symbol = currencySymbol;
        if ("".equals(currencySymbol)) {
            symbol = "";
        }
        params.put("currencySymbol", symbol);
        // The extra pay type is added only when non-empty, and activityId again takes priority
        // over saleId and saleCouponId.
        if (!TextUtils.isEmpty(yooPayType)) {
            params.put("yooPayType", yooPayType);
        }
        if (!TextUtils.isEmpty(activityId)) {
            params.put("activityId", activityId);
        } else {
            if (!TextUtils.isEmpty(saleId)) {
                params.put("saleId", saleId);
            }
            if (!TextUtils.isEmpty(saleCouponId)) {
                params.put("saleCouponId", saleCouponId);
            }
        }
        String path;
        if (serverType == 2) {
            path = "";
        } else if (serverType == 0) {
            path = "";
        } else {
            path = "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(path);
        builder.append("; serverType: ");
        builder.append(serverType);
        builder.append("; payMoney: ");
        builder.append(payMoney);
        builder.append("; payType: ");
        builder.append(payType);
        builder.append("; serverTime: 1; packageId: ");
        builder.append(packageId);
        OooO0o_2.OooOoo(builder, "; useCreditCard: ", useCreditCard, "; uuid: ", uuid);
        builder.append("; deviceIdList: ");
        builder.append(deviceIds);
        builder.append("; currencySymbol: ");
        builder.append(symbol);
        OooO0o_2.OooOoo(builder, "; saleId: ", saleId, "; yooPayType: ", yooPayType);
        StringBuilder logBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->createPaymentOrder--url: ",
                MiscUtils.appendTwo("; activityId: ", activityId, builder));
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, path, logBuilder);
        HttpRequest request = new HttpRequest(actualUrl);
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new o0OoOo0(this, payType, callback, useCreditCard)));
    }

    /**
     * Handles key 806 for a device. deviceType 2 builds the 806 value from the current time, with
     * a 1000 entry joining that time, the 806 key and the user id, and then runs a
     * BackgroundJobTask with ErrorForwarder kind 1.
     */
    public final void syncTime(int deviceType, Object requestTask, String sn, TextCallback callback) {
        if (deviceType == 2) {
            SafeJsonObject desiredObj = new SafeJsonObject();
            String timestamp = String.valueOf(System.currentTimeMillis());
            desiredObj.put("806", timestamp);
            desiredObj.put("1000", MiscUtils.newBuilderPair(timestamp, "-806-").append(getUserInfo().getUserID()).toString());
            SafeJsonObject stateObj = new SafeJsonObject();
            stateObj.put("desired", desiredObj);
            new SafeJsonObject().put("state", stateObj);
            new BackgroundJobTask(new ErrorForwarder(1, callback)).execute(new Void[0]);
            return;
        }
        // For deviceType 3 the checks read the current camera from DeviceManager2, not the device
        // named by sn. When that device is not wake-blocked and its devTypeID is not 20, the IoT
        // manager's formatSdcard is called with sn and 0; otherwise the device controller first
        // gets online_mode=1 and without_connect=1 and IotValueTask continues with sn and
        // callback.
        if (deviceType == 3) {
            BaseDeviceInfo device = DeviceManager2.getInstance().cameraInfo;
            if (!IotCloudManager.getInstance().isWakeBlockedOfCurrent(sn) && device.getDevTypeID() != 20) {
                FenrofenIotManager.getInstance().formatSdcard(sn, callback, 0);
                return;
            }
            HashMap options = new HashMap<>();
            options.put("online_mode", "1");
            options.put("without_connect", "1");
            DeviceManager2.getInstance().deviceController.updateParams(options, new IotValueTask(sn, callback));
            return;
        }
        // Other device types post key 806 through the IoT set endpoint with the same two-map
        // pattern as bindWirelessChime; the reply goes through ApiResponseHandler3 kind 18.
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");

        SafeJsonObject jsonObject = RequestParamHelper.putAndNewJson(params, "sourceApp", AppConfig2.deviceType);
        jsonObject.put("806", jsonObject.toString());
        String body = jsonObject.toString();
        if (body != null) {
            params.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = sn;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 httpRequest2 = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        OooOo00.OooOo0(this, params2, httpRequest2, params, "");
        httpRequest2.setParams(params);
        httpRequest2.tag = requestTask;
        httpRequest2.enqueue(new StringResponseHandler(new ApiResponseHandler3(18, callback)));
    }

    /**
     * Splits the camera IoT entries by iotType into three lists and zips three Observables built
     * from them, so callback sees one combined result only after each source has emitted. Work
     * runs on SchedulerProvider.io and results arrive on the main thread. The callback wrapper is
     * given only as the item handler; errors go to ObjectHelper.onErrorNoop instead.
     */
    public final void subscribeCameraIots(ArrayList cameraIotsInfoList, Object obj, TextCallback callback) {
        ArrayList<CameraIotsInfo> fenrofenIotsList = new ArrayList<>();
        ArrayList<CameraIotsInfo> alinksList = new ArrayList<>();
        ArrayList<CameraIotsInfo> offlineList = new ArrayList<>();

        // Each entry lands in exactly one list: iotType 2, iotType 1, and any other value in
        // offlineList.
        for (CameraIotsInfo iotsInfo : (ArrayList<CameraIotsInfo>) cameraIotsInfoList) {
            if (iotsInfo.getIotType() == 2) {
                fenrofenIotsList.add(iotsInfo);
                continue;
            }
            if (iotsInfo.getIotType() == 1) {
                alinksList.add(iotsInfo);
                continue;
            }
            offlineList.add(iotsInfo);
        }

        // isDisposed is checked so a subscriber that has already finished or been cancelled is not
        // disposed again.
        EventSubscriber previous = iotSubscription;
        if (previous != null && !previous.isDisposed()) {
            DisposableHelper.dispose(iotSubscription);
        }

        FamilyDeviceMerger fl1 = new FamilyDeviceMerger(this, fenrofenIotsList);
        Observable f1 = Observable.create(fl1);
        ModeStateUpdater fl2 = new ModeStateUpdater(this, alinksList, obj, 28);
        Observable f2 = Observable.create(fl2);
        CameraIotsCallback fl3 = new CameraIotsCallback(this, offlineList, 0);
        // Observable.zip pairs the first item of each source, so if one of them completes without
        // emitting, no combined item is produced and callback is not reached. CallbackHandler kind
        // 15 combines the three results.
        Observable mergeResult = Observable.zip(f1, f2, Observable.create(fl3), new CallbackHandler(15)::apply)
                .subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread());

        ApiResponseHandler resultCallbackWrapper = new ApiResponseHandler(17, callback);
        EventSubscriber subscriber = new EventSubscriber(resultCallbackWrapper, ObjectHelper.onErrorNoop, ObjectHelper.emptyAction);

        mergeResult.subscribe(subscriber);
        // Stored after subscribing so the next call can dispose it.
        iotSubscription = subscriber;
    }

    /**
     * Lists the devices a package can be bound to. servicePackageType 2 uses the 4G path, 0 the v3
     * path with onlyShowSupportCloudV2Device=true, and any other value the v2 AI path, which adds
     * versionFlag only when noFilter is 0. fromSource goes out only when positive, saleId only
     * when non-empty, and packageId only when non-empty and the type is not 1. Example: type 1,
     * noFilter 0, fromSource 0 and packageId "p" send versionFlag but neither fromSource nor
     * packageId.
     */
    public final void getCanBindDeviceList(int servicePackageType, String saleId, int fromSource, String packageId, int noFilter,
                                           app.callback.device.PurchasableDeviceCallback callback, DeviceManager2 requestTask) {
        RequestParams params = new RequestParams(5);
        String path;
        if (servicePackageType == 2) {
            path = "/v1/app/4g/order/bind/devices/list";
        } else if (servicePackageType == 0) {
            params.put("onlyShowSupportCloudV2Device", "true");
            path = "/v3/app/order/bind/devices/list";
        } else {
            if (noFilter == 0) {
                params.put("versionFlag", "");
            }
            path = "/v2/app/ai/order/bind/devices/list";
        }
        if (fromSource > 0) {
            params.put("fromSource", "" + fromSource);
        }
        if (!TextUtils.isEmpty(saleId)) {
            params.put("saleId", saleId);
        }
        if (!TextUtils.isEmpty(packageId) && servicePackageType != 1) {
            params.put("packageId", packageId);
        }
        StringBuilder logBuilder = SettingsHelper.logAndNewBuilder(4, "UserRequestManager", "--->getCanBindDeviceList: ",
                AppConfig2.deviceName + path + "; servicePackageType: " + servicePackageType + "; saleId: " + saleId
                + "; fromSource: " + fromSource + "; packageId: " + packageId + "; noFilter: " + noFilter);
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, path, logBuilder);
        HttpRequest request = new HttpRequest(actualUrl);
        request.setParams(OooO0o_2.OooOo00(path, request, params));
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ResponseDispatcher2(this, callback, 25)));
    }

    /**
     * Month query for days with cloud video on the /pps/v2 path. The map is built directly: user
     * fields only when CommonHelper.checkFlag() is true, then the common fields, sourceApp,
     * deviceID and the month. deviceManager must really be a DeviceManager, because it is cast for
     * VideoDaysInMonthAwsCallback and any other DeviceManager2 throws ClassCastException.
     */
    public final void getCloudHaveVideoDaysAws(int requestType, String deviceID, int year, int month, DeviceManager2 deviceManager, StringListCallback callback) {
        HashMap hashMap = new HashMap<>();
        UserInfo userInfo = getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode");
            hashMap.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, hashMap, "lngType", "");
        hashMap.put("sourceApp", AppConfig2.deviceType);
        hashMap.put("deviceID", deviceID);
        Locale locale = Locale.CHINA;
        hashMap.put("month", String.format(locale, "", year, month));
        FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("--->getCloudHaveVideoDaysInMonthAWS--deviceID: ", deviceID, "; month: ")
                .append(String.format(locale, "", year, month)).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/pps/v2/cloudstorage/video/day", builder);
        HttpRequestBase request = new HttpRequest2(url);
        // The full parameter map, user fields included, is written to the log as JSON before it is
        // attached.
        FileLogger.logWarn("", GsonUtil.toJson(hashMap));
        request.setParams(hashMap);
        request.setHeaders(SdkUtils.getHeaders("/pps/v2/cloudstorage/video/day"));
        request.tag = deviceManager;
        request.enqueue(new StringResponseHandler(new VideoDaysInMonthAwsCallback(this, requestType, deviceID, year, month, (DeviceManager) deviceManager, callback)));
    }

    /**
     * Detail query for one half-hour slot on the /pps/v2 path with three retries. index both picks
     * the VideoTimeRecord used for startTime and endTime and is sent as index. The reply handler
     * receives all the arguments.
     */
    public final void getCloudVideoAws(int requestType, String deviceID, int index, int year, int month, int day, DeviceManager2 deviceManager, TripleStringCallback callback) {
        VideoTimeRecord videoTimeRecord = (VideoTimeRecord) VideoPlaylistUtils.halfHourRecords.get(index);

        HashMap hashMap = new HashMap<>();
        UserInfo userInfo = getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode");
            hashMap.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, hashMap, "lngType", "");
        hashMap.put("sourceApp", AppConfig2.deviceType);
        hashMap.put("deviceID", deviceID);
        String str = String.valueOf(index);
        if (str != null)
            hashMap.put("index", str);
        Locale locale = Locale.CHINA;
        hashMap.put("endTime", String.format(locale, "", year, month, day, videoTimeRecord.EndHour, videoTimeRecord.EndMinute, videoTimeRecord.EndSecond));
        hashMap.put("startTime", String.format(locale, "", year, month, day, videoTimeRecord.StartHour, videoTimeRecord.StartMinute, videoTimeRecord.StartSecond));
        FileLogger.logWarn("tag", OooO0o_2.OooOOOo("--->getCloudVideoAWS--deviceID: ", deviceID, index, "; index: ", "; time: ")
                .append(year).append(month).append(day).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/pps/v2/cloudstorage/video/detail", builder);
        HttpRequestBase request = new HttpRequest2(url);
        request.setHeaders(SdkUtils.getHeaders("/pps/v2/cloudstorage/video/detail"));
        FileLogger.logWarn("", GsonUtil.toJson(hashMap));
        request.setParams(hashMap);
        request.retryCount = 3;
        request.tag = deviceManager;
        request.enqueue(new StringResponseHandler(new CloudVideoCallback(this, callback, requestType, deviceID, index, year, month, day, deviceManager)));
    }

    /**
     * Minute-level records of one day on the /pps/v2 path with two retries; the deviceManager cast
     * has the same requirement as in getCloudHaveVideoDaysAws.
     */
    public final void getTimeRecordInDayAws(int requestType, String deviceID, int year, int month, int day, DeviceManager2 deviceManager, StringListResultCallback callback) {
        HashMap hashMap = new HashMap<>();
        UserInfo userInfo = getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, hashMap, "userToken", "userID", "countryCode");
            hashMap.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(hashMap, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, hashMap, "lngType", "");
        hashMap.put("sourceApp", AppConfig2.deviceType);
        hashMap.put("deviceID", deviceID);
        Locale locale = Locale.CHINA;
        hashMap.put("day", String.format(locale, "", year, month, day));
        FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("--->getCloudVideoTimeRecordInDayAWS--deviceID: ", deviceID, "; day: ")
                .append(String.format(locale, "", year, month, day)).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/pps/v2/cloudstorage/video/min", builder);
        HttpRequestBase request = new HttpRequest2(url);
        request.setHeaders(SdkUtils.getHeaders("/pps/v2/cloudstorage/video/min"));
        FileLogger.logWarn("", GsonUtil.toJson(hashMap));
        request.setParams(hashMap);
        request.retryCount = 2;
        request.tag = deviceManager;
        request.enqueue(new StringResponseHandler(new CloudTimeRecordCallback(this, requestType, deviceID, year, month, day, (DeviceManager) deviceManager, callback)));
    }

    /**
     * Same day query on the /v1 cloud path with two retries; recordList is not read here and is
     * passed with callback to CallbackRouter kind 22.
     */
    public final void getTimeRecordInDayAli(ArrayList recordList, String deviceID, int year, int month, int day, DeviceManager2 deviceManager, StringListResultCallback callback) {
        RequestParams requestParams = new RequestParams(5);
        requestParams.put("deviceID", deviceID);
        Locale locale = Locale.CHINA;
        requestParams.put("day", String.format(locale, "", year, month, day));
        requestParams.put("", null);

        FileLogger.logWarn("tag", MiscUtils.newBuilderTriple("--->getCloudVideoTimeRecordInDayAli--deviceID: ", deviceID, "; day: ")
                .append(String.format(locale, "", year, month, day)).toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(AppConfig2.deviceName, "/v1/app/cloud/video/min", builder);
        HttpRequest2 request = new HttpRequest2(url);
        request.setParams(CommonHelper.sendAndGetMap("/v1/app/cloud/video/min", request, requestParams));
        request.retryCount = 2;
        request.tag = deviceManager;
        request.enqueue(new StringResponseHandler(new CallbackRouter(this, recordList, callback, 22)));
    }

    /**
     * Looks up the device type name for sn. obj becomes the tag, and requestTask is the
     * TextCallback that ApiResponseHandler kind 20 answers.
     */
    public final void getDeviceTypeInfo(Object obj, String sn, TextCallback requestTask) {
        RequestParams params = new RequestParams(5);
        params.put("", sn);

        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->getDeviceTypeInfoBySn: "), AppConfig2.deviceName,
                "/v1/app/device/type/name/get", "UserRequestManager");
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/v1/app/device/type/name/get", builder);
        HttpRequest request = new HttpRequest(actualUrl);
        Map<String, String> postParams = OooO0o_2.OooOo00("/v1/app/device/type/name/get", request, params);
        request.setParams(postParams);
        request.tag = obj;
        request.enqueue(new StringResponseHandler(new ApiResponseHandler(this, requestTask, 20)));
    }

    /**
     * Lazily loads the MQTT info: while the cached field is null it reads the stored JSON, parses
     * it with GsonUtil and stores the result. A missing or empty entry, or JSON that fails to
     * parse (the exception is printed, not thrown), stores null, so storage is read again on the
     * next call. Returns null when there is no cache.
     */
    public final MqttIotInfo getMqttIotInfo() {
        o000O00O_2 cache = userCache;
        MqttIotInfo info = null;
        if (cache != null) {
            if (cache.OoooOo0 == null) {
                PreferenceStore.initStorage(((CountFunc) cache.Ooooo00).context);
                String json = PreferenceStore.storage.decodeString("");
                if (json != null) {
                    try {
                        if (!json.equals("")) {
                            info = (MqttIotInfo) GsonUtil.fromJson(MqttIotInfo.class, json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cache.OoooOo0 = info;
            }
            return (MqttIotInfo) cache.OoooOo0;
        }
        return null;
    }

    /**
     * Loads the IoT connection settings. A missing user or token fails at once with code -1.
     * Unless type is 1, unexpired cached IoT info is applied locally and no request is made; type
     * 1 always goes to /v2/app/config/pf/init. The network reply goes to ChooseOneListener kind 0.
     */
    public final void requestIotInfo(int type, Object requestTask, CompleteCallback callback) {
        if (getUserInfo() == null || getUserInfo().getUserToken() == null) {
            callback.onFailure(-1, "userInfo or userToken is null");
            return;
        }

        if (type != 1) {
            FenrofenIotInfo fenrofenIotInfo = getFenrofenIotInfo();
            // The end time is compared with System.currentTimeMillis, so it is in epoch
            // milliseconds, and an equal time counts as expired. Example: a cache end time of 5000
            // against a clock of 4000 uses the cache; against 6000 the server is asked.
            if (fenrofenIotInfo != null && fenrofenIotInfo.getCacheEndTime() > System.currentTimeMillis()) {
                FileLogger.logWarn("getIotInfoV2", "handle cache--apply fenrofen iot cache:" + fenrofenIotInfo.getCacheEndTime() +
                        " " + System.currentTimeMillis() + " " + fenrofenIotInfo.getFenrofenMqttHost() + " " +
                        fenrofenIotInfo.getFenrofenMqttPort() + " " + fenrofenIotInfo.getAliIotEnable());

                // Each cached field is copied into the AppConfig2 static the rest of the app
                // reads; the target field names do not follow the getter names, so any change must
                // keep this exact pairing.
                AppConfig2.password = fenrofenIotInfo.getFenrofenMqttHost();
                AppConfig2.sessionId = fenrofenIotInfo.getFenrofenMqttPort();
                AppConfig2.regionCode = fenrofenIotInfo.getFenrofenCustomerMqttHost();
                AppConfig2.cloudKey = fenrofenIotInfo.getFenrofenMqttSignature();
                AppConfig2.serverUrl = fenrofenIotInfo.getFenrofenPlatOpenApiServer();
                AppConfig2.language = fenrofenIotInfo.getFenrofenPlatDomain();
                AppConfig2.region = fenrofenIotInfo.getFenrofenPlatSignature();
                AppConfig2.pushToken = fenrofenIotInfo.getAccessKey();
                AppConfig2.appVersion = fenrofenIotInfo.getAccessId();
                AppConfig2.loginType = fenrofenIotInfo.getAliIotEnable();
                AppConfig2.account = fenrofenIotInfo.getOssPath();

                // onSuccess runs before the IoT SDK init, the cloud manager refresh and the login
                // call that follow it.
                callback.onSuccess();

                com.fenrofen.sdk.FenrofenIotManager.getInstance().init();
                IotCloudManager.getInstance().refreshIotInfo();
                FenrofenIotManager.getInstance().login(true);
                return;
            }
        }

        RequestParams requestParams = new RequestParams(5);
        requestParams.put("", "4");

        // refresh is sent only for type 1, the one type that skips the cache.
        if (type == 1) {
            requestParams.put("refresh", String.valueOf(type));
        }

        FileLogger.logWarn("UserRequestManager", "--->getIotInfoV2: " + AppConfig2.deviceName);
        StringBuilder builder = new StringBuilder();
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/v2/app/config/pf/init", builder);
        HttpRequest request = new HttpRequest(actualUrl);

        Map<String, String> postParams = OooO0o_2.OooOo00("/v2/app/config/pf/init", request, requestParams);
        request.setParams(postParams);

        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ChooseOneListener(0, this, callback)));
    }

    /**
     * Reads the IoT properties listed in iotList. deviceType 2 runs RedDotListener in the
     * background with ClickListener kind 0. deviceType 3 asks IotCloudManager for all configs,
     * passing the NVR channel id only when it is positive and getPpsb() is not 1, channel 0 for
     * other NVR channels, and true as the third argument only for non-NVR devices.
     */
    public final void getDeviceIot(CameraInfo cameraInfo, int deviceType, String deviceId, String iotList, Object requestTask, DeviceParamsCallback listenerCallback) {
        if (deviceType == 2) {
            RedDotListener iotSettingsFetcher = new RedDotListener(deviceId, new ClickListener(listenerCallback, 0));
            iotSettingsFetcher.execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
                if (cameraInfo.getNvrChannelId() > 0 && cameraInfo.getPpsb() != 1) {
                    IotCloudManager.getInstance().getDeviceAllConfig(cameraInfo, iotList, false, cameraInfo.getNvrChannelId(), listenerCallback, null, 0);
                    return;
                }
                IotCloudManager.getInstance().getDeviceAllConfig(cameraInfo, iotList, false, 0, listenerCallback, null, 0);
                return;
            }
            IotCloudManager.getInstance().getDeviceAllConfig(cameraInfo, iotList, true, 0, listenerCallback, null, 0);
            return;
        }
        // The HTTP path sends deviceRequestParams, with iotList included when non-null, to
        // /vendor/app/iot/model/get. The second map is used only to sign the headers through
        // SdkUtils.signHeaders with the user token, unlike the set requests that pass it to
        // OooOo00.OooOo0. The reply goes through SessionTimer kind 27.
        HashMap deviceRequestParams = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, deviceRequestParams, "userToken", "userID", "countryCode");
            deviceRequestParams.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(deviceRequestParams, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, deviceRequestParams, "lngType", "");
        deviceRequestParams.put("sourceApp", AppConfig2.deviceType);
        if (iotList != null) {
            deviceRequestParams.put("", iotList);
        }

        StringBuilder builder = new StringBuilder();
        String url1 = builder.append("/vendor/app/iot/model/get?iotType=4&countryCode="
                + OooOo00.OooO(builder, AppConfig2.deviceName, this)).toString();
        HttpRequestBase deviceHttpRequestBase2 = new HttpRequest(url1);
        HashMap deviceRequestParams2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, deviceRequestParams2, "userToken", "userID", "countryCode");
            deviceRequestParams2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(deviceRequestParams2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, deviceRequestParams2, "lngType", "");
        OooOo00.OooOOoo(deviceRequestParams2, "sourceApp", AppConfig2.deviceType, deviceRequestParams2, "");

        deviceHttpRequestBase2.setHeaders(SdkUtils.signHeaders(deviceRequestParams2, getUserInfo().getUserToken()));
        FileLogger.logWarn("", GsonUtil.toJson(deviceRequestParams));
        deviceHttpRequestBase2.setParams(deviceRequestParams);
        deviceHttpRequestBase2.tag = requestTask;
        deviceHttpRequestBase2.enqueue(new StringResponseHandler(new SessionTimer(27, this, listenerCallback)));
    }

    /**
     * Same lazy load as getMqttIotInfo, from this entry's own preference key; clearUserCache
     * resets the entry and removes the key.
     */
    public final FenrofenIotInfo getFenrofenIotInfo() {
        o000O00O_2 cache = userCache;
        FenrofenIotInfo info = null;
        if (cache != null) {
            if (cache.OoooOoo == null) {
                PreferenceStore.initStorage(((CountFunc) cache.Ooooo00).context);
                String json = PreferenceStore.storage.decodeString("user_fenrofen_iot");
                if (json != null) {
                    try {
                        if (!json.equals("")) {
                            info = (FenrofenIotInfo) GsonUtil.fromJson(FenrofenIotInfo.class, json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cache.OoooOoo = info;
            }
            return (FenrofenIotInfo) cache.OoooOoo;
        }
        return null;
    }

    /**
     * Same lazy load for RedirectInfo from user_redirect_info; clearUserCache also resets it.
     */
    public final RedirectInfo getRedirectInfo() {
        o000O00O_2 cache = userCache;
        RedirectInfo info = null;
        if (cache != null) {
            if (cache.OoooOoO == null) {
                PreferenceStore.initStorage(((CountFunc) cache.Ooooo00).context);
                String json = PreferenceStore.storage.decodeString("user_redirect_info");
                if (json != null) {
                    try {
                        if (!json.equals("")) {
                            info = (RedirectInfo) GsonUtil.fromJson(RedirectInfo.class, json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cache.OoooOoO = info;
            }
            return (RedirectInfo) cache.OoooOoO;
        }
        return null;
    }

    /**
     * Without a cache a new empty UserInfo comes back on each call, so values set on it are not
     * kept.
     */
    public final UserInfo getUserInfo() {
        return userCache != null ? userCache.OooOo() : new UserInfo();
    }

    /**
     * Requests properties 114, 115 and 116. For deviceType 2 the key list also carries a version
     * string from the current time, and the 1000 entry joins that version, the 809 key and the
     * user id: version 500 and user id 42 give "500-809-42". deviceType 3 asks IotCloudManager for
     * the three keys without forcing; other types post key 809 with the three keys and no version,
     * replying through ResultDispatcher2 kind 7.
     */
    public final void refreshIotStatus(CameraInfo cameraInfo, int deviceType, String deviceId, DeviceManager2 requestTask, TextCallback callback) {
        if (deviceType == 2) {
            String ver = String.valueOf(System.currentTimeMillis());
            JSONArray keyArray = new SafeJsonArray();
            keyArray.put("114");
            keyArray.put("115");
            keyArray.put("116");
            keyArray.put(ver);
            SafeJsonObject desiredObj = new SafeJsonObject();
            desiredObj.put("809", keyArray.toString());
            desiredObj.put("1000", ver + "-809-" + getUserInfo().getUserID());
            SafeJsonObject stateObj = new SafeJsonObject();
            stateObj.put("desired", desiredObj);
            new SafeJsonObject().put("state", stateObj);
            new BackgroundJobTask(new SimpleErrorRouter(1, callback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            ArrayList keyList = new ArrayList<>();
            keyList.add("114");
            keyList.add("115");
            keyList.add("116");
            IotCloudManager.getInstance().getDeviceConfig(cameraInfo, deviceId, keyList, false, callback, 0);
            return;
        }
        JSONArray keyArray = new SafeJsonArray();
        keyArray.put("114");
        keyArray.put("115");
        keyArray.put("116");
        SafeJsonObject jsonObject = new SafeJsonObject();
        jsonObject.put("809", keyArray.toString());
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");
        params.put("sourceApp", AppConfig2.deviceType);
        String body = jsonObject.toString();
        if (body != null) {
            params.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 httpRequest2 = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        OooOo00.OooOo0(this, params2, httpRequest2, params, "");
        httpRequest2.setParams(params);
        httpRequest2.tag = requestTask;
        httpRequest2.enqueue(new StringResponseHandler(new ResultDispatcher2(7, callback)));
    }

    /**
     * Checks the cached user after OooOo() is called on the cache. A user counts only when
     * account, api server and country code are non-empty, the user id is not 0 and the country
     * code is not "0"; for example country code "0" with every other field set returns false. When
     * the AppManager index is 2 the SDK user must also be present; indexes 1 and others use the
     * user checks alone.
     */
    public final boolean isLoggedIn() {
        o000O00O_2 cache = userCache;
        if (cache != null) {
            cache.OooOo();
            if (AppManager.getInstance().index == 2) {
                UserInfo user = (UserInfo) cache.OoooOOO;
                if (user != null
                        && !TextUtils.isEmpty(user.getUserAccount())
                        && ((UserInfo) cache.OoooOOO).getUserID() != 0L
                        && !TextUtils.isEmpty(((UserInfo) cache.OoooOOO).getApiServer())
                        && !TextUtils.isEmpty(((UserInfo) cache.OoooOOO).getCountryCode())
                        && !((UserInfo) cache.OoooOOO).getCountryCode().equals("0")) {
                    if (com.fenrofen.sdk.FenrofenUser.getInstance().getUserInfo() != null) {
                        return true;
                    }
                }
            } else if (AppManager.getInstance().index == 1) {
                UserInfo user = (UserInfo) cache.OoooOOO;
                if (user != null
                        && !TextUtils.isEmpty(user.getUserAccount())
                        && ((UserInfo) cache.OoooOOO).getUserID() != 0L
                        && !TextUtils.isEmpty(((UserInfo) cache.OoooOOO).getApiServer())
                        && !TextUtils.isEmpty(((UserInfo) cache.OoooOOO).getCountryCode())
                        && !((UserInfo) cache.OoooOOO).getCountryCode().equals("0")) {
                    return true;
                }
            } else {
                UserInfo user = (UserInfo) cache.OoooOOO;
                if (user != null
                        && !TextUtils.isEmpty(user.getUserAccount())
                        && ((UserInfo) cache.OoooOOO).getUserID() != 0L
                        && !TextUtils.isEmpty(((UserInfo) cache.OoooOOO).getApiServer())
                        && !TextUtils.isEmpty(((UserInfo) cache.OoooOOO).getCountryCode())
                        && !((UserInfo) cache.OoooOOO).getCountryCode().equals("0")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Logs in, first fetching the regional server when AppManager holds no host. With a stored
     * tag, the tag becomes AppConfig2.deviceName, its buffer AppConfig2.deviceId, and
     * loginWithPassword runs directly. Otherwise a signed redirect request goes to currentHost and
     * LoginRedirectHandler receives the login arguments; requestTask must then be a DeviceManager
     * because of the cast.
     */
    public final void loginWithRedirect(String clientId, String countryCode, String phoneCode, String account,
                                        String password, boolean limitSwitch, CallbackDispatcher callback, DeviceManager2 requestTask) {
        if (TextUtils.isEmpty((String) AppManager.getInstance().tag)) {
            RequestParams params = new RequestParams(1, false);
            long timestamp = System.currentTimeMillis();
            String nonce = SdkUtils.newNonce();
            params.put("", String.valueOf(timestamp));
            String url;
            // Mode 1 signs with an MD5 of GET, the partner path, the timestamp and a fixed host
            // joined by bars; other modes compute an HMAC over the api path, key, timestamp and
            // nonce and Base64-encode it. The nonce in that signature is the same one later sent
            // as nonce.
            if (AppConfig2.getInstance().mode == 1) {
                params.put("partnerId", AppConfig2.deviceType);
                params.put("sign", Md5.getInstance()
                        .md5_32("GET|/partnerapi/redirect|" + String.valueOf(timestamp) + "|api.vendor.example"));
                url = "/partnerapi/redirect";
            } else {
                params.put("partnerKey", "null");
                params.put("partnerSecret", null);
                String signString = o00O0O_2.OooO0o0("api=/partnerapi/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                        String.valueOf(timestamp), "|X-Ca-Nonce=", nonce);
                String sign;
                try {
                    sign = Base64Codec.encode(HmacUtil.computeHmac(signString, null));
                } catch (Exception e) {
                    // A failing HMAC is logged and the request still goes out with a blank sign.
                    FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                    sign = "";
                }
                params.put("sign", sign);
                url = "/partnerapi/app/sdk/redirect";
            }
            // userAccount is encrypted with a second clock reading that is also sent as localTime,
            // so those two share one value even when it differs from the signed timestamp.
            long now = System.currentTimeMillis();
            params.put("userAccount", SdkUtils.encryptField(now, account, url));
            params.put("localTime", String.valueOf(now));
            params.put("nonce", nonce);
            params.put("countryCode", countryCode);
            params.put("phoneCode", phoneCode);

            // switchHost runs before currentHost is read, so the request goes to the host for this
            // country code rather than the previous one.
            switchHost(countryCode);
            StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->login2-redirect: "), currentHost, url, "tag");
            String actualUrl = MiscUtils.appendTwo(currentHost, url, builder);

            HttpRequestBase request = new HttpRequest(actualUrl);
            request.setHeaders(SdkUtils.getHeaders(url));
            request.setParams(params.toPlainMap());
            request.tag = requestTask;
            request.enqueue(new StringResponseHandler(new LoginRedirectHandler(this, account, clientId, phoneCode, password, limitSwitch, callback, (DeviceManager) requestTask, countryCode)));
            return;
        }
        AppConfig2.deviceName = (String) AppManager.getInstance().tag;
        AppConfig2.deviceId = (String) AppManager.getInstance().buffer;

        loginWithPassword(clientId, countryCode, phoneCode, account, password, limitSwitch, callback, requestTask);
    }

    /**
     * Reads the properties in listenInfoList. The key array always ends with a version string from
     * the current time and is used by deviceType 2 and by the HTTP path, so ["114"] at version 500
     * becomes ["114","500"]. deviceType 3 passes listenInfoList itself, without the version, to
     * getDeviceConfig with forceUpdate.
     */
    public final void sendIotListUpdate(CameraInfo cameraInfo, int deviceType, String deviceId, ArrayList listenInfoList, Object requestTask, TextCallback listenerCallback, boolean forceUpdate) {
        JSONArray keyArray = new SafeJsonArray();

        for (int i = 0; i < listenInfoList.size(); ++i) {
            keyArray.put(listenInfoList.get(i));
        }

        String ver = String.valueOf(System.currentTimeMillis());
        keyArray.put(ver);
        if (deviceType == 2) {
            SafeJsonObject desiredObj = new SafeJsonObject();
            desiredObj.put("809", keyArray.toString());
            desiredObj.put("1000", ver + "-809-" + getUserInfo().getUserID());
            SafeJsonObject stateObj = new SafeJsonObject();
            stateObj.put("desired", desiredObj);
            new SafeJsonObject().put("state", stateObj);

            new BackgroundJobTask(new ErrorRouter(2, listenerCallback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
                IotCloudManager manager = IotCloudManager.getInstance();
                cameraInfo.getNvrChannelId();
                manager.getDeviceConfig(cameraInfo, deviceId, listenInfoList, forceUpdate, listenerCallback, 0);
                return;
            }
            IotCloudManager.getInstance().getDeviceConfig(cameraInfo, deviceId, listenInfoList, forceUpdate, listenerCallback, 0);
            return;
        }
        HashMap deviceMap = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, deviceMap, "userToken", "userID", "countryCode");
            deviceMap.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(deviceMap, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, deviceMap, "lngType", "");

        SafeJsonObject jsonObject = RequestParamHelper.putAndNewJson(deviceMap, "sourceApp", AppConfig2.deviceType);
        jsonObject.put("809", keyArray.toString());

        String body = jsonObject.toString();
        if (body != null) {
            deviceMap.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path1 = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 deviceHttpRequest2 = new HttpRequest2(path1);
        HashMap deviceParamMap2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken2 = CommonHelper.fillUserParams(userInfo2, deviceParamMap2, "userToken", "userID", "countryCode");
            deviceParamMap2.put("phoneCode", userToken2);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(deviceParamMap2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, deviceParamMap2, "lngType", "");
        OooOo00.OooOOoo(deviceParamMap2, "sourceApp", AppConfig2.deviceType, deviceParamMap2, "");

        OooOo00.OooOo0(this, deviceParamMap2, deviceHttpRequest2, deviceMap, "");
        deviceHttpRequest2.setParams(deviceMap);
        deviceHttpRequest2.tag = requestTask;
        deviceHttpRequest2.enqueue(new StringResponseHandler(new ResultDispatcher2(15, listenerCallback)));
    }

    /**
     * Plays or controls soothing music with url and cmd under key 870. deviceType 3 goes through
     * sendDeviceCommand with deviceId as commandId, so NVR channels are handled there; deviceType
     * 2 runs a BackgroundJobTask with ErrorForwarder kind 0; other types post through the IoT set
     * endpoint and reply through ResultDispatcher2 kind 0.
     */
    public final void playCrySootheMusic(CameraInfo cameraInfo, int deviceType, String deviceId, String url, String cmd, DeviceManager2 requestTask, TextCallback callback) {
        SafeJsonObject musicObj = OooO0o_2.OooOo0o("url", url, "cmd", cmd);
        if (deviceType == 2) {
            SafeJsonObject contentObj = new SafeJsonObject();
            contentObj.put("870", musicObj.toString());
            SafeJsonObject stateObj = new SafeJsonObject();
            stateObj.put("desired", contentObj);
            new SafeJsonObject().put("state", stateObj);
            new BackgroundJobTask(new ErrorForwarder(0, callback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            SafeJsonObject contentObj = new SafeJsonObject();
            contentObj.put("870", musicObj.toString());
            sendDeviceCommand(cameraInfo, deviceId, callback, contentObj);
            return;
        }
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");

        SafeJsonObject jsonObject = RequestParamHelper.putAndNewJson(params, "sourceApp", AppConfig2.deviceType);
        jsonObject.put("870", musicObj.toString());
        String contentStr = jsonObject.toString();
        if (contentStr != null) {
            params.put("", contentStr);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder logBuilder = OooOo00.OooOO0(jsonObject, new StringBuilder("--->playCrySootheMusic: "), "tag");
        formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, logBuilder);
        HttpRequest2 httpRequest2 = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        OooOo00.OooOo0(this, params2, httpRequest2, params, "");
        httpRequest2.setParams(params);
        httpRequest2.tag = requestTask;
        httpRequest2.enqueue(new StringResponseHandler(new ResultDispatcher2(0, callback)));
    }

    /**
     * Redirect request with an explicit server choice: serverIndex -1 uses defaultHost as set by
     * switchHost, any other index reads ApiConfig.regionBaseUrls. Unlike loginWithRedirect it does
     * not check AppManager for a stored host. The chosen host and path go to
     * Login2RedirectCallback with the login arguments, and requestTask must be a DeviceManager for
     * the cast.
     */
    public final void redirectAndLogin(int serverIndex, String clientId, String countryCode, String phoneCode, String account,
                                       String password, boolean limitSwitch, CallbackDispatcher callback, DeviceManager2 requestTask) {
        RequestParams p = new RequestParams(1, false);

        long timestamp = System.currentTimeMillis();

        String url;
        String nonce = SdkUtils.newNonce();
        p.put("", String.valueOf(timestamp));
        if (AppConfig2.getInstance().mode == 1) {
            p.put("partnerId", AppConfig2.deviceType);
            p.put("sign", Md5.getInstance()
                    .md5_32("GET|/partnerapi/redirect|" + String.valueOf(timestamp) + "|api.vendor.example"));
            url = "/partnerapi/redirect";
        } else {
            p.put("partnerKey", "null");
            p.put("partnerSecret", null);
            String signString = o00O0O_2.OooO0o0("api=/partnerapi/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                    String.valueOf(timestamp), "|X-Ca-Nonce=", nonce);
            String sign;
            try {
                sign = Base64Codec.encode(HmacUtil.computeHmac(signString, null));
            } catch (Exception e) {
                FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                sign = "";
            }
            p.put("sign", sign);
            url = "/partnerapi/app/sdk/redirect";
        }

        long now = System.currentTimeMillis();
        p.put("userAccount", SdkUtils.encryptField(now, account, url));
        p.put("localTime", String.valueOf(now));
        p.put("nonce", nonce);
        p.put("countryCode", countryCode);
        p.put("phoneCode", phoneCode);

        switchHost(countryCode);

        // An index outside regionBaseUrls throws ArrayIndexOutOfBoundsException before any request
        // is built.
        String host = serverIndex == -1 ? defaultHost : ApiConfig.regionBaseUrls[serverIndex];

        FileLogger.logWarn("tag", "--->login2-redirect: " + host + url);

        String redirectUrl = host + url;
        HttpRequestBase request = new HttpRequest(redirectUrl);
        request.setHeaders(SdkUtils.getHeaders(url));
        request.setParams(p.toPlainMap());
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new Login2RedirectCallback(this, account, clientId, phoneCode, password, limitSwitch, callback, (DeviceManager) requestTask, serverIndex, host, url, countryCode)));
    }

    /**
     * Third-party counterpart of loginWithRedirect: with a stored AppManager host it goes straight
     * to loginWithThirdParty, otherwise it sends the signed redirect request and
     * ThirdLoginRedirectCallback receives the third-party arguments. thirdUserName, not
     * thirdUserId, is what gets encrypted as userAccount.
     */
    public final void loginWithThirdPartyRedirect(String clientId, String thirdUserId, String thirdToken, String thirdUserName,
                                                  String thirdImageUrl, String loginType, String countryCode, String phoneCode,
                                                  DeviceManager2 requestTask, RequestTask callback) {
        if (TextUtils.isEmpty((String) AppManager.getInstance().tag)) {
            RequestParams p = new RequestParams(1, false);

            long timestamp = System.currentTimeMillis();

            String url;
            String nonce = SdkUtils.newNonce();
            p.put("", String.valueOf(timestamp));
            if (AppConfig2.getInstance().mode == 1) {
                p.put("partnerId", AppConfig2.deviceType);
                p.put("sign", Md5.getInstance()
                        .md5_32("GET|/partnerapi/redirect|" + String.valueOf(timestamp) + "|api.vendor.example"));

                url = "";
            } else {
                p.put("partnerKey", "null");
                p.put("partnerSecret", null);

                String signString = o00O0O_2.OooO0o0("api=/partnerapi/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                        String.valueOf(timestamp), "|X-Ca-Nonce=", nonce);
                String sign;
                try {
                    sign = Base64Codec.encode(HmacUtil.computeHmac(signString, null));
                } catch (Exception e) {
                    // A failing HMAC here is only printed, not logged through FileLogger as in the
                    // other redirect builders.
                    e.printStackTrace();
                    sign = "";
                }
                p.put("sign", sign);

                url = "";
            }

            long now = System.currentTimeMillis();
            p.put("userAccount", SdkUtils.encryptField(now, thirdUserName, url));
            p.put("localTime", String.valueOf(now));
            p.put("nonce", nonce);
            p.put("countryCode", countryCode);
            p.put("phoneCode", phoneCode);

            switchHost(countryCode);

            StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->loginWithThird-redirect: "), currentHost, url,
                    "tag");
            String actualUrl = MiscUtils.appendTwo(currentHost, url, builder);

            HttpRequestBase request = new HttpRequest(actualUrl);
            request.setHeaders(SdkUtils.getHeaders(url));
            request.setParams(p.toPlainMap());
            request.tag = requestTask;
            request.enqueue(new StringResponseHandler(new ThirdLoginRedirectCallback(this, thirdUserId, clientId, thirdToken,
                    thirdUserName, thirdImageUrl, loginType, countryCode, phoneCode, (DeviceManager) requestTask, callback)));
            return;
        }
        AppConfig2.deviceName = (String) AppManager.getInstance().tag;
        AppConfig2.deviceId = (String) AppManager.getInstance().buffer;
        loginWithThirdParty(clientId, thirdUserId, thirdToken, thirdUserName, thirdImageUrl, loginType, countryCode, phoneCode, requestTask, callback);
    }

    /**
     * Sends content and cmd under key 821. deviceType 2 runs a BackgroundJobTask with ErrorRouter
     * kind 1, deviceType 3 uses setDeviceConfigOfCurrent, and other types post through the IoT set
     * endpoint, replying through ChooseOneListener kind 1.
     */
    public final void playMusicControl(int deviceType, String deviceId, String content, String cmd, DeviceManager2 requestTask, TextCallback callback) {
        if (deviceType == 2) {
            SafeJsonObject musicObj = OooO0o_2.OooOo0o("", content, "cmd", cmd);
            SafeJsonObject contentObj = new SafeJsonObject();
            contentObj.put("821", musicObj.toString());
            SafeJsonObject stateObj = new SafeJsonObject();
            stateObj.put("desired", contentObj);
            new SafeJsonObject().put("state", stateObj);
            new BackgroundJobTask(new ErrorRouter(1, callback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            SafeJsonObject command = new SafeJsonObject();
            SafeJsonObject musicObj = new SafeJsonObject();
            musicObj.put("", content);
            musicObj.put("cmd", cmd);
            command.put("821", musicObj.toString());
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceId, callback, command);
            return;
        }
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");

        SafeJsonObject jsonObject = RequestParamHelper.putAndNewJson(params, "sourceApp", AppConfig2.deviceType);
        SafeJsonObject musicObj = OooO0o_2.OooOo0o("", content, "cmd", cmd);
        jsonObject.put("821", musicObj.toString());
        String body = jsonObject.toString();
        if (body != null) {
            params.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder logBuilder = OooOo00.OooOO0(musicObj, new StringBuilder("--->playMusicControl--IOT: "),
                "UserRequestManager");
        formatArgs[1] = OooOo00.OooO(logBuilder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, logBuilder);
        HttpRequest2 httpRequest2 = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        OooOo00.OooOo0(this, params2, httpRequest2, params, "");
        httpRequest2.setParams(params);
        httpRequest2.tag = requestTask;
        httpRequest2.enqueue(new StringResponseHandler(new ChooseOneListener(1, this, callback)));
    }

    /**
     * Posts the password login. userAccount is encrypted with the current time, also sent as
     * localTime, and the login path; encryStatus 1 accompanies the encrypted password. limitSwitch
     * adds limitSwitch=1 only when true, and clientId is sent only when non-empty. The reply goes
     * through ModeStateUpdater kind 29 with the account.
     */
    public final void loginWithPassword(String clientId, String countryCode, String phoneCode, String account,
                                        String password, boolean limitSwitch, CallbackDispatcher callback, DeviceManager2 requestTask) {
        RequestParams params = new RequestParams(1, false);
        long timestamp = System.currentTimeMillis();
        params.put("userAccount", SdkUtils.encryptField(timestamp, account, "/vendor/app/login"));
        params.put("localTime", String.valueOf(timestamp));
        params.put("encryStatus", "1");
        params.put("phoneCode", phoneCode);
        params.put("countryCode", countryCode);
        try {
            params.put("password", TripleDesCipher.encryptWithFixedIv(password));
        } catch (Exception e) {
            return;
        }
        params.put("", "4");
        params.put("equipmentNo", " ");
        if (limitSwitch) {
            params.put("limitSwitch", "1");
        }
        if (!TextUtils.isEmpty(clientId)) {
            params.put("clientId", clientId);
        }
        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->login2: "), AppConfig2.deviceName, "/vendor/app/login",
                "tag");
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/vendor/app/login", builder);
        HttpRequestBase request = new HttpRequest2(actualUrl);
        request.setParams(params.toPlainMap());
        request.setHeaders(SdkUtils.getHeaders("/vendor/app/login"));
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ModeStateUpdater(this, callback, account, 29)));
    }

    /**
     * Posts a third-party login. loginType "3" sends thirdUserId as code and omits the other
     * third-party fields; every other type sends thirdUserId, thirdToken, thirdUserName and
     * thirdImageUrl. encryStatus=1 is added by OooO0o_2.OooOOoo while the log builder is started.
     * The reply goes through CallbackDispatcher4 kind 0 with thirdUserId.
     */
    public final void loginWithThirdParty(String clientId, String thirdUserId, String thirdToken, String thirdUserName,
                                          String thirdImageUrl, String loginType, String countryCode, String phoneCode,
                                          DeviceManager2 requestTask, RequestTask callback) {
        RequestParams p = new RequestParams(1, false);
        if (!"3".equals(loginType)) {
            p.put("thirdUserId", thirdUserId);
            p.put("thirdToken", thirdToken);
            p.put("thirdUserName", thirdUserName);
            p.put("thirdImageUrl", thirdImageUrl);
        } else {
            p.put("code", thirdUserId);
        }
        p.put("loginType", loginType);
        long now = System.currentTimeMillis();
        p.put("userAccount", SdkUtils.encryptField(now, thirdUserName, "/app/user/third/login"));
        p.put("localTime", String.valueOf(now));
        p.put("phoneCode", phoneCode);
        p.put("countryCode", countryCode);
        p.put("", "4");
        p.put("equipmentNo", " ");
        if (!TextUtils.isEmpty(clientId)) {
            p.put("clientId", clientId);
        }

        StringBuilder builder = OooO0o_2.OooOOo(OooO0o_2.OooOOoo(p, "encryStatus", "1", "--->loginWithThird: "),
                AppConfig2.deviceName, "/app/user/third/login", "tag");
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/app/user/third/login", builder);
        HttpRequestBase request = new HttpRequest2(actualUrl);
        request.setParams(p.toPlainMap());
        request.setHeaders(SdkUtils.getHeaders("/app/user/third/login"));
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new CallbackDispatcher4(this, callback, thirdUserId, 0)));
    }

    /**
     * Redirect request alone, with the same signing and host choice as redirectAndLogin;
     * RedirectResponseHandler gets account, serverIndex, countryCode, phoneCode and requestTask.
     */
    public final void redirectRequest(int serverIndex, String countryCode, String phoneCode, String account, CompleteCallback callback, Object requestTask) {
        RequestParams p = new RequestParams(1, false);

        long timestamp = System.currentTimeMillis();

        String url;
        String nonce = SdkUtils.newNonce();
        p.put("", String.valueOf(timestamp));
        if (AppConfig2.getInstance().mode == 1) {
            p.put("partnerId", AppConfig2.deviceType);
            p.put("sign", Md5.getInstance()
                    .md5_32("GET|/partnerapi/redirect|" + String.valueOf(timestamp) + "|api.vendor.example"));
            url = "/partnerapi/redirect";
        } else {
            p.put("partnerKey", "null");
            p.put("partnerSecret", null);
            String signString = o00O0O_2.OooO0o0("api=/partnerapi/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                    String.valueOf(timestamp), "|X-Ca-Nonce=", nonce);
            String sign;
            try {
                sign = Base64Codec.encode(HmacUtil.computeHmac(signString, null));
            } catch (Exception e) {
                FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                sign = "";
            }
            p.put("sign", sign);
            url = "/partnerapi/app/sdk/redirect";
        }

        long now = System.currentTimeMillis();
        p.put("userAccount", SdkUtils.encryptField(now, account, url));
        p.put("localTime", String.valueOf(now));
        p.put("nonce", nonce);
        p.put("countryCode", countryCode);
        p.put("phoneCode", phoneCode);

        switchHost(countryCode);

        String host;
        if (serverIndex == -1) {
            host = defaultHost;
        } else {
            host = ApiConfig.regionBaseUrls[serverIndex];
        }

        FileLogger.logWarn("tag", "--->redirect2: " + host + url);

        String actualUrl = host + url;
        HttpRequestBase request = new HttpRequest(actualUrl);
        request.setHeaders(SdkUtils.getHeaders(url));
        request.setParams(p.toPlainMap());
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new RedirectResponseHandler(this, account, callback, serverIndex, countryCode, phoneCode, requestTask)));
    }

    /**
     * Redeems an activation code on /pps/cloud/code/deal with four retries. actCode and deviceId
     * are added only when non-null, so empty strings are still sent. The reply goes through
     * ShareRequestCallback kind 3.
     */
    public final void requestActivation(Object requestTask, String actCode, String deviceId, CompleteCallback listenerCallback) {
        HashMap params = new HashMap<>();
        UserInfo userInfo = getInstance().getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");
        params.put("sourceApp", AppConfig2.deviceType);

        if (actCode != null) {
            params.put("actCode", actCode);
        }

        if (deviceId != null) {
            params.put("deviceID", deviceId);
        }

        FileLogger.logWarn("UserRequestManager", "--->requestActive: deviceID: " + deviceId + "; actCode: " + actCode);

        StringBuilder builder = new StringBuilder();
        String cloudUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/pps/cloud/code/deal", builder);
        HttpRequestBase request = new HttpRequest(cloudUrl);
        FileLogger.logWarn("", GsonUtil.toJson(params));
        request.setParams(params);
        request.setHeaders(SdkUtils.getHeaders("/pps/cloud/code/deal"));
        request.retryCount = 4;
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ShareRequestCallback(3, this, listenerCallback)));
    }

    /**
     * Registration counterpart of loginWithRedirect: a stored AppManager host skips the redirect
     * and calls registerAccount directly; otherwise RegisterRedirectCallback receives all
     * registration arguments.
     */
    public final void registerWithRedirect(String clientId, String countryCode, String phoneCode, String account,
                                           String password, String nickName, String verificationCode, int promotion, int skipStatus,
                                           TaggedHolder callback, DeviceManager2 requestTask) {
        if (TextUtils.isEmpty((String) AppManager.getInstance().tag)) {
            RequestParams p = new RequestParams(1, false);

            long now = System.currentTimeMillis();

            String url;
            String nonce = SdkUtils.newNonce();
            p.put("", String.valueOf(now));
            if (AppConfig2.getInstance().mode == 1) {
                p.put("partnerId", AppConfig2.deviceType);
                p.put("sign", Md5.getInstance()
                        .md5_32("GET|/partnerapi/redirect|" + String.valueOf(now) + "|api.vendor.example"));

                url = "/partnerapi/redirect";
            } else {
                p.put("partnerKey", "null");
                p.put("partnerSecret", null);

                String signString = o00O0O_2.OooO0o0("api=/partnerapi/app/sdk/redirect|X-Ca-Key=null|X-Ca-Timestamp=",
                        String.valueOf(now), "|X-Ca-Nonce=", nonce);
                String sign;
                try {
                    sign = Base64Codec.encode(HmacUtil.computeHmac(signString, null));
                } catch (Exception e) {
                    FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
                    sign = "";
                }
                p.put("sign", sign);

                url = "/partnerapi/app/sdk/redirect";
            }

            long timestamp = System.currentTimeMillis();
            p.put("userAccount", SdkUtils.encryptField(timestamp, account, url));
            p.put("localTime", String.valueOf(timestamp));
            p.put("nonce", nonce);
            p.put("countryCode", countryCode);
            p.put("phoneCode", phoneCode);

            switchHost(countryCode);

            StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->register2-redirect: "), currentHost, url, "tag");
            String actualUrl = MiscUtils.appendTwo(currentHost, url, builder);

            HttpRequestBase request = new HttpRequest(actualUrl);
            request.setHeaders(SdkUtils.getHeaders(url));
            request.setParams(p.toPlainMap());
            request.tag = requestTask;
            request.enqueue(new StringResponseHandler(new RegisterRedirectCallback(this, account, clientId, countryCode, phoneCode,
                    password, nickName, verificationCode, promotion, skipStatus, callback, requestTask)));
            return;
        }
        AppConfig2.deviceName = (String) AppManager.getInstance().tag;
        AppConfig2.deviceId = (String) AppManager.getInstance().buffer;

        registerAccount(clientId, countryCode, phoneCode, account, password, nickName, verificationCode, promotion,
                skipStatus, callback, requestTask);
    }

    /**
     * Posts the registration. userAccount and verificationCode are both encrypted with the same
     * timestamp and path, and that timestamp is also sent as localTime. The reply goes through
     * CallbackRouter kind 18.
     */
    public final void registerAccount(String clientId, String countryCode, String phoneCode, String account,
                                      String password, String nickName, String verificationCode,
                                      int promotion, int skipStatus, TaggedHolder callback, DeviceManager2 requestTask) {
        RequestParams p = new RequestParams(1, false);

        long now = System.currentTimeMillis();
        p.put("userAccount", SdkUtils.encryptField(now, account, "/vendor/app/register"));
        p.put("localTime", String.valueOf(now));
        p.put("nickName", nickName);
        p.put("encryStatus", "1");
        p.put("verificationCode", SdkUtils.encryptField(now, verificationCode, "/vendor/app/register"));
        p.put("countryCode", countryCode);
        p.put("phoneCode", phoneCode);

        p.put("", "4");

        p.put("promotion", "" + promotion);

        // A failing password encryption is only logged and registration continues without a
        // password field, while loginWithPassword stops in the same case.
        try {
            p.put("password", TripleDesCipher.encryptWithFixedIv(password));
        } catch (Exception e) {
            FileLogger.logError(UserRequestManager.class.getName(), e.getMessage());
        }

        if (!TextUtils.isEmpty(clientId)) {
            p.put("clientId", clientId);
        }

        // skipStatus is sent only when it is 0, and then as "0"; any other value leaves the field
        // out.
        if (skipStatus == 0) {
            p.put("skipStatus", String.valueOf(skipStatus));
        }

        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->register2: "), AppConfig2.deviceName,
                "/vendor/app/register", "tag");
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/vendor/app/register", builder);
        HttpRequestBase request = new HttpRequest2(actualUrl);
        request.setParams(p.toPlainMap());
        request.setHeaders(SdkUtils.getHeaders("/vendor/app/register"));
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new CallbackRouter(18, this, callback)));
    }

    /**
     * Reports an error number; with no AppConfig2.deviceName it logs and returns without calling
     * textCallback. The reply goes through ApiResponseHandler3 kind 28.
     */
    public final void reportError(Object obj, String errorNo, TextCallback textCallback) {
        if (TextUtils.isEmpty(AppConfig2.deviceName)) {
            FileLogger.logWarn("UserRequestManager", "--->reportError: url--isNull");
            return;
        }

        RequestParams requestParams = new RequestParams(5);
        requestParams.put("errorNo", errorNo);

        StringBuilder builder = OooO0o_2.OooOOo(new StringBuilder("--->reportError: url--"), AppConfig2.deviceName,
                "/v3/app/error/report/logs", "UserRequestManager");
        String actualUrl = MiscUtils.appendTwo(AppConfig2.deviceName, "/v3/app/error/report/logs", builder);
        HttpRequest httpRequest = new HttpRequest(actualUrl);
        httpRequest.setParams(OooO0o_2.OooOo00("/v3/app/error/report/logs", httpRequest, requestParams));
        httpRequest.tag = obj;
        httpRequest.enqueue(new StringResponseHandler(new ApiResponseHandler3(this, textCallback, 28)));
    }

    /**
     * The server's time zone list when it is newer than version; the answer reaches the callback
     * through DeviceEventCallback kind 5.
     */
    public final void getTimeZoneList(String version, TextCallback callback) {
        RequestParams params = new RequestParams(5);
        params.put("version", version);
        StringBuilder builder = new StringBuilder();
        // Uses AppConfig2.userId as the base and this manager as tag, like the AI requests.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/time/zone/get", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(OooO0o_2.OooOo00("/v1/app/time/zone/get", request, params));
        request.tag = this;
        request.enqueue(new StringResponseHandler(new DeviceEventCallback(callback, 5)));
    }

    /**
     * Writes two values under key 869. deviceType 2 adds the current time and runs a
     * BackgroundJobTask with ErrorForwarder kind 2; deviceType 3 sends the values through
     * sendDeviceCommand; other types post through the IoT set endpoint and reply through
     * ApiResponseHandler3 kind 14.
     */
    public final void setDeviceIotValues(CameraInfo cameraInfo, int deviceType, String deviceId, int value1, int value2, DeviceManager2 requestTask, TextCallback callback) {
        if (deviceType == 2) {
            SafeJsonObject valuesObj = StringFormatter.mapOfTwo(value1, "", value2, "");
            valuesObj.put("", System.currentTimeMillis());
            SafeJsonObject settingsObj = new SafeJsonObject();
            settingsObj.put("869", valuesObj.toString());
            SafeJsonObject dataObj = new SafeJsonObject();
            dataObj.put("desired", settingsObj);
            new SafeJsonObject().put("state", dataObj);

            new BackgroundJobTask(new ErrorForwarder(2, callback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            SafeJsonObject ptzObject = new SafeJsonObject();
            SafeJsonObject rValuesObj = new SafeJsonObject();
            rValuesObj.put("", value1);
            rValuesObj.put("", value2);
            ptzObject.put("869", rValuesObj.toString());
            sendDeviceCommand(cameraInfo, deviceId, callback, ptzObject);
            return;
        }
        HashMap requestParams = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode");
            requestParams.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, requestParams, "lngType", "");

        SafeJsonObject s = RequestParamHelper.putAndNewJson(requestParams, "sourceApp", AppConfig2.deviceType);
        SafeJsonObject ptzValues = new SafeJsonObject();
        ptzValues.put("", value1);
        ptzValues.put("", value2);
        s.put("869", ptzValues.toString());

        String body = s.toString();
        if (body != null) {
            requestParams.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 request = new HttpRequest2(path);
        HashMap postParams = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken2 = CommonHelper.fillUserParams(userInfo2, postParams, "userToken", "userID", "countryCode");
            postParams.put("phoneCode", userToken2);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(postParams, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, postParams, "lngType", "");
        OooOo00.OooOOoo(postParams, "sourceApp", AppConfig2.deviceType, postParams, "");

        OooOo00.OooOo0(this, postParams, request, requestParams, "");
        request.setParams(requestParams);
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ApiResponseHandler3(14, callback)));
    }

    /**
     * Starts a pan-tilt move. Cameras accepted by isPtz2 use key 841 and others 807, while stopPtz
     * uses 842 and 808 the same way, so each pair must change together.
     */
    public final void startPtz(CameraInfo cameraInfo, int deviceType, String deviceId, int value1, int value2, DeviceManager2 requestTask, TextCallback callback) {
        String iotKey;
        if (FenrofenDeviceUtil.isPtz2(cameraInfo)) {
            iotKey = "841";
        } else {
            iotKey = "807";
        }

        if (deviceType == 2) {
            SafeJsonObject valuesObj = StringFormatter.mapOfTwo(value1, "", value2, "");
            valuesObj.put("", 0);
            valuesObj.put("", System.currentTimeMillis());
            SafeJsonObject settingsObj = new SafeJsonObject();
            settingsObj.put(iotKey, valuesObj.toString());
            SafeJsonObject dataObj = new SafeJsonObject();
            dataObj.put("desired", settingsObj);
            new SafeJsonObject().put("state", dataObj);

            new BackgroundJobTask(new ErrorRelay(11, callback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            // For deviceType 3 the selected video id is added only when positive, then the two
            // values and a trailing 0; no time is added here, while deviceType 2 adds the current
            // time.
            int vid = cameraInfo.getCurrentSelectedVid();

            SafeJsonObject ptzObject = new SafeJsonObject();
            SafeJsonObject rValuesObj = new SafeJsonObject();
            if (vid > 0) {
                rValuesObj.put("", vid);
            }

            rValuesObj.put("", value1);
            rValuesObj.put("", value2);
            rValuesObj.put("", 0);
            ptzObject.put(iotKey, rValuesObj.toString());
            FileLogger.logError("", "UserRequestManager startPTZ  ptzObject = " + rValuesObj.toString());

            sendDeviceCommand(cameraInfo, deviceId, callback, ptzObject);
            return;
        }
        HashMap requestParams = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode");
            requestParams.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, requestParams, "lngType", "");

        SafeJsonObject jsonObject = RequestParamHelper.putAndNewJson(requestParams, "sourceApp", AppConfig2.deviceType);

        SafeJsonObject ptzValues = StringFormatter.mapOfTwo(value1, "", value2, "");
        ptzValues.put("", 0);
        jsonObject.put(iotKey, ptzValues.toString());

        String body = jsonObject.toString();
        if (body != null) {
            requestParams.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 request = new HttpRequest2(path);
        HashMap postParams = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken2 = CommonHelper.fillUserParams(userInfo2, postParams, "userToken", "userID", "countryCode");
            postParams.put("phoneCode", userToken2);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(postParams, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, postParams, "lngType", "");
        OooOo00.OooOOoo(postParams, "sourceApp", AppConfig2.deviceType, postParams, "");

        OooOo00.OooOo0(this, postParams, request, requestParams, "");
        request.setParams(requestParams);
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ApiResponseHandler(16, callback)));
    }

    /**
     * Stops the move begun by startPtz with the matching key 842 or 808. deviceType 2 sends only
     * the current time and deviceType 3 only the selected video id when it is positive; the HTTP
     * reply goes through ApiResponseHandler3 kind 3.
     */
    public final void stopPtz(CameraInfo cameraInfo, int deviceType, String deviceId, DeviceManager2 requestTask, TextCallback callbackInvoker) {
        String iotKey;
        if (FenrofenDeviceUtil.isPtz2(cameraInfo)) {
            iotKey = "842";
        } else {
            iotKey = "808";
        }

        if (deviceType == 2) {
            SafeJsonObject iotObj = new SafeJsonObject();
            SafeJsonObject valuesObj = new SafeJsonObject();
            valuesObj.put("", System.currentTimeMillis());
            iotObj.put(iotKey, valuesObj.toString());
            SafeJsonObject dataObj = new SafeJsonObject();
            dataObj.put("desired", iotObj);
            new SafeJsonObject().put("state", dataObj);

            new BackgroundJobTask(new ErrorRelay(1, callbackInvoker)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            SafeJsonObject ptzObject = new SafeJsonObject();
            SafeJsonObject rValuesObj = new SafeJsonObject();
            int vid = cameraInfo.getCurrentSelectedVid();
            if (vid > 0) {
                rValuesObj.put("", vid);
            }

            ptzObject.put(iotKey, rValuesObj.toString());
            FileLogger.logError("", "UserRequestManager stopPTZ  ptzObject = " + rValuesObj.toString());
            sendDeviceCommand(cameraInfo, deviceId, callbackInvoker, ptzObject);
            return;
        }
        HashMap requestParams = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, requestParams, "userToken", "userID", "countryCode");
            requestParams.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(requestParams, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, requestParams, "lngType", "");

        SafeJsonObject s = RequestParamHelper.putAndNewJson(requestParams, "sourceApp", AppConfig2.deviceType);
        s.put(iotKey, s.toString());

        String body = s.toString();
        if (body != null) {
            requestParams.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 request = new HttpRequest2(path);
        HashMap postParams = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken2 = CommonHelper.fillUserParams(userInfo2, postParams, "userToken", "userID", "countryCode");
            postParams.put("phoneCode", userToken2);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(postParams, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, postParams, "lngType", "");
        OooOo00.OooOOoo(postParams, "sourceApp", AppConfig2.deviceType, postParams, "");

        OooOo00.OooOo0(this, postParams, request, requestParams, "");
        request.setParams(requestParams);
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ApiResponseHandler3(3, callbackInvoker)));
    }

    /**
     * Unbinds the chime with key 812, the counterpart of 811 in bindWirelessChime, along the same
     * three routes; the HTTP reply goes to ApiResponseHandler3 kind 5 with this manager.
     */
    public final void unbindWirelessChime(int deviceType, String snNum, DeviceManager2 requestTask, TextCallback callback) {
        if (deviceType == 2) {
            SafeJsonObject contentParams = new SafeJsonObject();
            contentParams.put("812", contentParams.toString());
            SafeJsonObject stateObj = new SafeJsonObject();
            stateObj.put("desired", contentParams);
            new SafeJsonObject().put("state", stateObj);
            new BackgroundJobTask(new ErrorRelay(0, callback)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            SafeJsonObject ptzObject = OooOo00.OooOO0o("812", "");

            IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, callback, ptzObject);
            return;
        }
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");

        SafeJsonObject jsonObject = RequestParamHelper.putAndNewJson(params, "sourceApp", AppConfig2.deviceType);
        jsonObject.put("812", jsonObject.toString());
        String body = jsonObject.toString();
        if (body != null) {
            params.put("", body);
        }

        FileLogger.logWarn("UserRequestManager", "--->unbindWirelessChime: snNum-" + snNum);
        Object[] formatArgs = new Object[2];
        formatArgs[0] = snNum;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 httpRequest2 = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        OooOo00.OooOo0(this, params2, httpRequest2, params, "");
        httpRequest2.setParams(params);
        httpRequest2.tag = requestTask;
        httpRequest2.enqueue(new StringResponseHandler(new ApiResponseHandler3(this, callback, 5)));
    }

    /**
     * Sends modelType under key 803. For deviceType 3 the checks read the current camera from
     * DeviceManager2 in a fixed order: getNhc() of 1 sends through setDeviceConfigWithTarget with
     * target 2; NVR channels call upgradeFirmware with their channel id when positive and 0
     * otherwise; a device neither wake-blocked nor of devTypeID 20 calls upgradeFirmware with 0;
     * the rest first set online_mode and without_connect on the device controller and hand
     * modelType to IotSetTask.
     */
    public final void setDeviceSettingCommand(int deviceType, String deviceId, String modelType, Object requestTask, TextCallback callback) {
        if (deviceType == 2) {
            SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", OooOo00.OooOO0o("803", modelType));
            new SafeJsonObject().put("state", desiredObj);
            new BackgroundJobTask(new DeviceCallbackDispatcher(callback, 13)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            CameraInfo cameraInfo = DeviceManager2.getInstance().cameraInfo;
            if (cameraInfo.getNhc() == 1) {
                SafeJsonObject jSONObject = OooOo00.OooOO0o("803", modelType);
                IotCloudManager.getInstance().setDeviceConfigWithTarget(deviceId, jSONObject, 2, callback);
                return;
            }
            if (CameraInfoUtils.isNvrChannel(cameraInfo)) {
                if (cameraInfo.getNvrChannelId() > 0) {
                    FenrofenIotManager.getInstance().upgradeFirmware(deviceId, cameraInfo.getNvrChannelId(), modelType, callback);
                    return;
                }
                FenrofenIotManager.getInstance().upgradeFirmware(deviceId, 0, modelType, callback);
                return;
            }
            if (!IotCloudManager.getInstance().isWakeBlockedOfCurrent(deviceId) && cameraInfo.getDevTypeID() != 20) {
                FenrofenIotManager.getInstance().upgradeFirmware(deviceId, 0, modelType, callback);
                return;
            }
            HashMap options = new HashMap<>();
            options.put("online_mode", "1");
            options.put("without_connect", "1");
            DeviceManager2.getInstance().deviceController.updateParams(options, new IotSetTask(deviceId, modelType, callback));
            return;
        }
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");
        params.put("sourceApp", AppConfig2.deviceType);
        SafeJsonObject jsonObject = new SafeJsonObject();
        jsonObject.put("803", modelType);
        String body = jsonObject.toString();
        if (body != null) {
            params.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 request = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        OooOo00.OooOo0(this, params2, request, params, "");
        request.setParams(params);
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ApiResponseHandler3(17, callback)));
    }

    /**
     * Writes one key and value. deviceType 2 runs a BackgroundJobTask with MultiCallbackAdapter
     * kind 3, deviceType 3 uses setDeviceConfigOfCurrent, and other types post the key and value
     * through the IoT set endpoint, replying through ApiResponseHandler kind 23.
     */
    public final void setIotProperty(int deviceType, String deviceId, String key, Object value, Object requestTask, TextCallback callback) {
        if (deviceType == 2) {
            SafeJsonObject valueObj = new SafeJsonObject();
            valueObj.put(key, value);
            SafeJsonObject desiredObj = OooOo00.OooOOO0("desired", valueObj);
            new SafeJsonObject().put("state", desiredObj);
            new BackgroundJobTask(new MultiCallbackAdapter(callback, 3)).execute(new Void[0]);
            return;
        }
        if (deviceType == 3) {
            SafeJsonObject valueObj = new SafeJsonObject();
            valueObj.put(key, value);
            IotCloudManager.getInstance().setDeviceConfigOfCurrent(deviceId, callback, valueObj);
            return;
        }
        HashMap params = new HashMap<>();
        UserInfo userInfo = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo, params, "userToken", "userID", "countryCode");
            params.put("phoneCode", userToken);
        }

        FenrofenApplication application = (FenrofenApplication) CommonHelper.fillCommonParams(params, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application, params, "lngType", "");
        params.put("sourceApp", AppConfig2.deviceType);
        SafeJsonObject jsonObject = new SafeJsonObject();
        jsonObject.put(key, value);
        String body = jsonObject.toString();
        if (body != null) {
            params.put("", body);
        }

        Object[] formatArgs = new Object[2];
        formatArgs[0] = deviceId;
        StringBuilder builder = new StringBuilder();
        formatArgs[1] = OooOo00.OooO(builder, AppConfig2.deviceName, this);
        String path = OooOo00.OooO0oo("/vendor/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", formatArgs, builder);
        HttpRequest2 request = new HttpRequest2(path);
        HashMap params2 = new HashMap<>();
        UserInfo userInfo2 = CommonHelper.getUserInfo();
        if (CommonHelper.checkFlag()) {
            String userToken = CommonHelper.fillUserParams(userInfo2, params2, "userToken", "userID", "countryCode");
            params2.put("phoneCode", userToken);
        }

        FenrofenApplication application2 = (FenrofenApplication) CommonHelper.fillCommonParams(params2, "phoneType", "", "", "appVerCode").application;
        CommonHelper.putTimestampAndId(application2, params2, "lngType", "");
        OooOo00.OooOOoo(params2, "sourceApp", AppConfig2.deviceType, params2, "");

        OooOo00.OooOo0(this, params2, request, params, "");
        request.setParams(params);
        request.tag = requestTask;
        request.enqueue(new StringResponseHandler(new ApiResponseHandler(23, callback)));
    }
}
