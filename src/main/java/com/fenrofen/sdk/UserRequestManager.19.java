package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.AiModel;
import com.fenrofen.sdk.callback.INVRAddCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISearchUserCallback;
import com.fenrofen.sdk.callback.IShareDeviceListCallback;
import com.fenrofen.sdk.callback.IShareMessageCallback;
import com.fenrofen.sdk.callback.IShareUserListCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.GetRequest;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import java.util.List;
import org.json.JSONException;

/**
 * Wraps the cloud sharing and activation requests and a group of device config writes. Every HTTP
 * call here reports success only when the server result code is 1001; any other code goes to
 * onError with the server's code and message.
 */
public class UserRequestManager {

    /**
     * Only requestActive logs under this tag. The other requests log under the simple class name
     * of the caller's tag, so those need a non-null tag.
     */
    String TAG = "UserRequestManager";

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
}
