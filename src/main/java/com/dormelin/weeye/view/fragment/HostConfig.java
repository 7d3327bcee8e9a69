/*
 * Routes one object to one of two jobs. As a NetworkClient, onResponse handles replies to cloud
 * message, ack, pull and config requests (kinds 3 to 7) and to a verification-code request (any
 * other kind, set to 8 by the third constructor). As an ObservableOnSubscribe, subscribe copies
 * two images into a per-device folder and adds them to the gallery. The six fields are untyped,
 * and each branch casts them to the types it expects. So the constructor used must match the
 * branch that will read the object, or a ClassCastException is thrown.
 */
package com.dormelin.weeye.view.fragment;

import android.content.ComponentCallbacks;
import android.net.Uri;

import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgDetail;
import com.fenrofen.sdk.bean.CustomerPullMsgDetailResponse;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;

import app.callback.device.CountCallback;
import app.callback.device.ObjectCallback;
import app.callback.device.TextCallback;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import app.core.ErrorMessages;
import app.core.GsonUtil;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonObject;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.player.ClientSettings;
import app.text2.MiscUtils;
import app.util.StorageManager;

import java.nio.charset.Charset;


import org.json.JSONObject;

public final class HostConfig implements ObservableOnSubscribe, NetworkClient {
    /**
     * Only onResponse reads kind; subscribe ignores it. The other five fields mean different
     * things depending on which constructor filled them.
     */
    public final int kind;
    public final Object owner;
    public final String key;
    public final Object name;
    public final Object callback;
    public final Object payload;

    /**
     * Builds the object that subscribe reads. appState must be a PairCloudPlayBackFragment, url is
     * the file-name suffix, videoCodec and protocol are the two source image paths, and quality is
     * the base name for the gallery entries.
     */
    public HostConfig(ComponentCallbacks appState, String url, String videoCodec, String quality, String protocol, int direction) {
        this.kind = direction;
        this.owner = appState;
        this.key = url;
        this.name = videoCodec;
        this.callback = quality;
        this.payload = protocol;
    }

    @Override
    public void onResponse(ResponseData responseData) {
        // kind tells which request this response belongs to
        switch (this.kind) {
            case 3: {
                IotCloudManager iotCloudManager2 = (IotCloudManager) owner;
                ObjectCallback dataCallback = (ObjectCallback) callback;
                String deviceId = (String) name;
                CustomerPullMsgDetail params = (CustomerPullMsgDetail) payload;
                // Kinds 3, 4, 5 and 7 share one shape: reject an invalid response, log URL and
                // body, handle an errid, otherwise report success.
                String logTag = iotCloudManager2.TAG;
                // For kind 3, an invalid response gives error 0 and a non-timeout errid gives the
                // server's code and message; only a decoded success reaches onData.
                if (!IotCloudManager.isInvalidParam(responseData)) {
                    FileLogger.logWarn(logTag, SettingsHelper.appendLogAndReset(new StringBuilder("acmeIot--pullMsgByIds--URL:"), responseData.url, logTag, "acmeIot--pullMsgByIds--data:").append(responseData.body).toString());
                    if (responseData.getJson().has("errid")) {
                        // A retry is only attempted when a user is logged in, errid is 401 and
                        // reason is exactly "Timeout". Any other errid goes straight to onError2
                        // with the response's own code and message.
                        if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401
                                && responseData.getJson().optString("reason", "").equals("Timeout")) {
                            DeviceManager.getInstance();
                            // The retry task carries the original request parts, the callback and
                            // this response. The last constructor argument differs per kind (16
                            // here, 9, 17, 11 and 10 in the other branches), so each kind keeps
                            // its own value. The task goes to DeviceManager.requestIotInfo, and
                            // dataCallback is not called here.
                            ClientSettings retryTask = new ClientSettings(iotCloudManager2,
                                    key, deviceId, params, dataCallback, responseData, 16);
                            DeviceManager.requestIotInfo(retryTask, 1);
                        } else {
                            dataCallback.onError2(responseData.resultCode, responseData.getMessage());
                        }
                    } else {
                        CustomerPullMsgDetailResponse builder = (CustomerPullMsgDetailResponse) GsonUtil.fromJson(CustomerPullMsgDetailResponse.class, responseData.getJson().toString());
                        // The break leaves the switch, so onData is never called with a null or
                        // empty-less result.
                        if (builder == null || builder.params == null) {
                            dataCallback.onError2(0, "Return data exception");
                            break;
                        }
                        // Each non-empty content string is Base64-decoded in place and read as
                        // UTF-8. For example, "aGk=" becomes "hi". If decoding yields null or no
                        // bytes, the original text is kept unchanged.
                        for (CustomerPullResponse customerPullResponse : builder.params) {
                            if (customerPullResponse.content != null && !customerPullResponse.content.isEmpty()) {
                                byte[] audioLength = Base64Codec.decode(customerPullResponse.content);
                                if (audioLength != null && audioLength.length > 0) {
                                    customerPullResponse.content = new String(audioLength, Charset.forName("UTF-8"));
                                }
                            }
                        }
                        dataCallback.onData(builder);
                    }
                } else {
                    dataCallback.onError2(0, "Return data exception");
                }
                break;
            }
            case 4: {
                IotCloudManager iotCloudManager3 = (IotCloudManager) owner;
                ObjectCallback objectCallback = (ObjectCallback) callback;
                String alias = (String) name;
                CustomerPubMsg customerPubMsg = (CustomerPubMsg) payload;
                String logTag2 = iotCloudManager3.TAG;
                if (IotCloudManager.isInvalidParam(responseData)) {
                    objectCallback.onError2(0, "Return data exception");
                } else {
                    FileLogger.logWarn(logTag2, SettingsHelper.appendLogAndReset(new StringBuilder("acmeIot--sendMsgToCustomer--URL:"), responseData.url, logTag2, "acmeIot--sendMsgToCustomer--data:").append(responseData.body).toString());
                    if (responseData.getJson().has("errid")) {
                        if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401
                                && responseData.getJson().optString("reason", "").equals("Timeout")) {
                            DeviceManager.getInstance();
                            ClientSettings retryTask = new ClientSettings(iotCloudManager3, key, alias, customerPubMsg, objectCallback, responseData, 9);
                            DeviceManager.requestIotInfo(retryTask, 1);
                        } else {
                            objectCallback.onError2(responseData.resultCode, responseData.getMessage());
                        }
                    } else {
                        // A send has no payload to decode, so success is signalled with an empty
                        // string.
                        objectCallback.onData("");
                    }
                }
                break;
            }
            case 5: {
                IotCloudManager iotCloudManager4 = (IotCloudManager) owner;
                ObjectCallback objectCallback2 = (ObjectCallback) callback;
                String alias2 = (String) name;
                CustomerAckMsg customerAckMsg = (CustomerAckMsg) payload;
                String logTag3 = iotCloudManager4.TAG;
                if (IotCloudManager.isInvalidParam(responseData)) {
                    objectCallback2.onError2(0, "Return data exception");
                } else {
                    FileLogger.logWarn(logTag3, SettingsHelper.appendLogAndReset(new StringBuilder("acmeIot--sendAck--URL:"), responseData.url, logTag3, "acmeIot--sendAck--data:").append(responseData.body).toString());
                    if (responseData.getJson().has("errid")) {
                        if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401
                                && responseData.getJson().optString("reason", "").equals("Timeout")) {
                            DeviceManager.getInstance();
                            ClientSettings retryTask = new ClientSettings(iotCloudManager4,
                                    key, alias2, customerAckMsg, objectCallback2, responseData, 17);
                            DeviceManager.requestIotInfo(retryTask, 1);
                        } else {
                            objectCallback2.onError2(responseData.resultCode, responseData.getMessage());
                        }
                    } else {
                        // Same as kind 4: an ack reply without errid is treated as success with an
                        // empty string.
                        objectCallback2.onData("");
                    }
                }
                break;
            }
            case 6: {
                IotCloudManager iotCloudManager5 = (IotCloudManager) owner;
                TextCallback textCallback = (TextCallback) callback;
                String configData = (String) name;
                SafeJsonObject metadata = (SafeJsonObject) payload;
                // Kind 6 reports through a TextCallback, takes its error texts from ErrorMessages
                // and writes the code and message back into responseData before calling onError.
                String logTag4 = iotCloudManager5.TAG;
                if (IotCloudManager.isInvalidParam(responseData)) {
                    textCallback.onError(0, ErrorMessages.getErrorMessage(0, AppConfig2.app));
                } else {
                    FileLogger.logWarn(logTag4, SettingsHelper.appendLogAndReset(new StringBuilder("acmeIot--setDeviceConfig--URL:"), responseData.url, logTag4, "acmeIot--setDeviceConfig--data:").append(responseData.body).toString());
                    boolean hasIot = responseData.getJson().has("iot");
                    String deviceKey = key;
                    // A per-device error nested under iot.<key> is checked before the top-level
                    // errid. For example, with key "K", a body {"iot":{"K":{"errid":5}}} reports
                    // code 5 even though there is no top-level errid.
                    if (hasIot && responseData.getJson().optSafeJSONObject("iot").has(deviceKey) && responseData.getJson().optSafeJSONObject("iot").optSafeJSONObject(deviceKey).has("errid")) {
                        responseData.resultCode = responseData.getJson().optSafeJSONObject("iot").optSafeJSONObject(deviceKey).optInt("errid");
                        responseData.message = ErrorMessages.getErrorMessage(responseData.resultCode, AppConfig2.app);
                        textCallback.onError(responseData.resultCode, responseData.getMessage());
                    } else if (responseData.getJson().has("errid")) {
                        int errorCode = responseData.getJson().optInt("errid");
                        responseData.resultCode = errorCode;
                        // Unlike the other kinds, this retry check does not require a logged-in
                        // user, only errid 401 with reason "Timeout".
                        if (errorCode == 401 && responseData.getJson().optString("reason", "").equals("Timeout")) {
                            DeviceManager.getInstance();
                            ClientSettings retryTask = new ClientSettings(iotCloudManager5, configData, deviceKey, metadata, textCallback, responseData, 11);
                            DeviceManager.requestIotInfo(retryTask, 1);
                        } else {
                            responseData.resultCode = errorCode;
                            responseData.message = ErrorMessages.getErrorMessage(errorCode, AppConfig2.app);
                            textCallback.onError(responseData.resultCode, responseData.getMessage());
                        }
                    } else {
                        // On success the raw body string is handed on undecoded.
                        textCallback.onSuccess(responseData.body);
                    }
                }
                break;
            }
            case 7: {
                IotCloudManager iotCloudManager6 = (IotCloudManager) owner;
                ObjectCallback objectCallback3 = (ObjectCallback) callback;
                String alias3 = (String) name;
                CustomerPullMsg customerPullMsg = (CustomerPullMsg) payload;
                String logTag5 = iotCloudManager6.TAG;
                if (IotCloudManager.isInvalidParam(responseData)) {
                    objectCallback3.onError2(0, "Return data exception");
                } else {
                    FileLogger.logWarn(logTag5, SettingsHelper.appendLogAndReset(new StringBuilder("acmeIot--pullMsg--URL:"), responseData.url, logTag5, "acmeIot--pullMsg--data:").append(responseData.body).toString());
                    if (responseData.getJson().has("errid")) {
                        if (CommonHelper.getUserInfo() != null && responseData.getJson().optInt("errid") == 401
                                && responseData.getJson().optString("reason", "").equals("Timeout")) {
                            DeviceManager.getInstance();
                            ClientSettings retryTask = new ClientSettings(iotCloudManager6, key, alias3, customerPullMsg, objectCallback3, responseData, 10);
                            DeviceManager.requestIotInfo(retryTask, 1);
                        } else {
                            objectCallback3.onError2(responseData.resultCode, responseData.getMessage());
                        }
                    } else {
                        CustomerPullMsgResponse fromJson = (CustomerPullMsgResponse) GsonUtil.fromJson(CustomerPullMsgResponse.class, responseData.getJson().toString());
                        // Kind 7 nests the message list one level deeper, under params.data. A
                        // missing level at any point counts as a data exception.
                        if (fromJson == null || fromJson.params == null || fromJson.params.data == null) {
                            objectCallback3.onError2(0, "Return data exception");
                            break;
                        }
                        for (CustomerPullResponse customerPullResponse2 : fromJson.params.data) {
                            if (customerPullResponse2.content != null && !customerPullResponse2.content.isEmpty()) {
                                byte[] audioLength2 = Base64Codec.decode(customerPullResponse2.content);
                                if (audioLength2 != null && audioLength2.length > 0) {
                                    customerPullResponse2.content = new String(audioLength2, Charset.forName("UTF-8"));
                                }
                            }
                        }
                        objectCallback3.onData(fromJson);
                    }
                }
                break;
            }
            default: {
                // Default branch (kind 8 from the third constructor): name, callback and payload
                // hold the request's extra strings and the CountCallback, and owner is used only
                // for its class name in the log and as a pass-through.
                String str = (String) name;
                String str2 = (String) callback;
                CountCallback countCallback = (CountCallback) payload;
                Object obj = owner;
                String simpleName = obj.getClass().getSimpleName();
                StringBuilder builder = new StringBuilder("--->getValidateCode--redirect:");
                CommonHelper.appendAndLog(responseData.body, simpleName, builder);
                int resultCode = responseData.resultCode;
                // Only resultCode 1001 with a "result" object leads to a second verification-code
                // request. Any other code, or 1001 without "result", fails with the raw body.
                if (resultCode == 1001) {
                    if (responseData.getJson().has("result")) {
                        JSONObject optSafeJSONObject = responseData.getJson().optSafeJSONObject("result");
                        String optString = optSafeJSONObject.optString("apiServer");
                        String optString2 = optSafeJSONObject.optString("countryCode");
                        if (optSafeJSONObject.has("partnerId")) {
                            // partnerId is copied only when the key exists. The fallback "1"
                            // therefore applies only to a present but null-valued key.
                            AppConfig2.deviceType = optSafeJSONObject.optString("partnerId", "1");
                        }
                        // AppConfig2.userId is set to the apiServer value before the request is
                        // repeated, so the repeated call sees the new value.
                        AppConfig2.userId = optString;
                        // Repeats the request with the same key, name, extra string and callback,
                        // but with the countryCode taken from the response.
                        UserRequestManager.requestVerificationCode(key, optString2, str, str2, countCallback, obj);
                    } else {
                        countCallback.onFailure(responseData.resultCode, responseData.body);
                    }
                } else {
                    countCallback.onFailure(resultCode, responseData.body);
                }
                break;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter resultCallback) {
        PairCloudPlayBackFragment fragment = (PairCloudPlayBackFragment) owner;
        String firstSource = (String) name;
        String fileName = (String) callback;
        String secondSource = (String) payload;
        String deviceID = fragment.playBackState.cameraInfo.getDeviceID();
        String rootPath = StorageManager.getDocumentsDir();
        String[] targets = new String[2];
        String suffix = key;
        // Builds <documents>/<deviceID>/pp_0<suffix>.jpg and pp_1<suffix>.jpg. For example, root
        // "/docs", device "D1" and suffix "_x" give /docs/D1/pp_0_x.jpg. The folder is ensured on
        // each pass before use.
        for (int i = 0; i < 2; i++) {
            PairCloudPlayBackFragment.ensureDirectory(rootPath + "/" + deviceID);
            targets[i] = rootPath + "/" + deviceID + "/pp_" + i + suffix + ".jpg";
        }
        StorageManager.copyFile(firstSource, targets[0]);
        Uri uri = Uri.parse("file://".concat(firstSource));
        // The gallery entry is made from the source path, not from the copy. Its name is base +
        // suffix + "_0", and "_1" for the second image.
        StorageManager.saveMediaToGallery(fragment.requireActivity(), false, uri, MiscUtils.concat3(fileName, suffix, "_0"));
        StorageManager.copyFile(secondSource, targets[1]);
        Uri uri1 = Uri.parse("file://".concat(secondSource));
        StorageManager.saveMediaToGallery(fragment.requireActivity(), false, uri1, MiscUtils.concat3(fileName, suffix, "_1"));
        // Emits a single true after both images are handled and never calls onComplete.
        resultCallback.onNext(Boolean.TRUE);
    }

    /**
     * Used for kinds 3 to 7. The manager becomes owner, whose TAG is used for logging and which is
     * handed to retry tasks. payload is the request body object, whose type must match kind.
     */
    public HostConfig(IotCloudManager manager, Object callback, String key, String name, Object payload, int kind) {
        this.kind = kind;
        this.owner = manager;
        this.callback = callback;
        this.key = key;
        this.name = name;
        this.payload = payload;
    }

    /**
     * Fixes kind at 8, so onResponse takes the default branch. deviceManager becomes owner, and
     * countCallback is stored in payload where that branch reads it.
     */
    public HostConfig(UserRequestManager userRequestManager, DeviceManager deviceManager, String key, String name,
            String extra, CountCallback countCallback) {
        this.kind = 8;
        this.owner = deviceManager;
        this.key = key;
        this.name = name;
        this.callback = extra;
        this.payload = countCallback;
    }
}
