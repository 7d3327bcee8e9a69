package com.fenrofen.sdk;
import android.text.TextUtils;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.ICreateQRCodeCallback;
import com.fenrofen.sdk.callback.IDealSystemCallback;
import com.fenrofen.sdk.callback.IDeviceMessageStatusCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.callback.INVRStatusCallback;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.ISystemMessageCallback;
import com.fenrofen.sdk.http.HttpRequestCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.BaseUtils;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import com.fenrofen.sdk.zxing.CodeUtils;
import com.dormelin.utils.FenrofenQRUtil;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the account and device server endpoints. Each request method sends one asynchronous
 * request and reports through its callback. Only result code 1001 counts as success; every other
 * code goes to onError with the server's message.
 */
public class UserRequestManager {
    String TAG = "UserRequestManager";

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
                seconds / 3600, offset % 60);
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
                seconds / 3600, offset % 60);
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
                seconds / 3600, offset % 60);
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
                seconds / 3600, offset % 60);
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
                seconds / 3600, offset % 60);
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
                BaseDeviceInfo info = nvrLists.get(i);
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
                seconds / 3600, offset % 60);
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
}
