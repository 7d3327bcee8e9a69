package app.callback11;

import androidx.camera.camera2.internal.o00_2;

import com.fenrofen.sdk.bean.CameraIotsInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.device.CompleteCallback;
import app.device.Base64Codec;
import app.device.FileLogger;
import app.device.SdkUtils;
import app.fenrofen.http.ResponseData;
import app.fenrofen.http.StringResponseHandler;
import app.text2.MiscUtils;
import http.HttpRequest;
import http.HttpRequestBase;

/**
 * Completion hook of one camera's config read in the batch of CameraIotsCallback (type 0): once
 * the IoT login step succeeds the same read is sent again for that camera, answered by the same
 * CamerasIotsCallback; when that step fails the saved response's error goes to the callback.
 */
public final class GetCamerasIotsRetry implements CompleteCallback {
    public final IotCloudManager manager;
    public final String sn;
    public final ArrayList values;
    public final CamerasIotsCallback callback;
    public final ResponseData request;

    public GetCamerasIotsRetry(IotCloudManager manager, String sn, ArrayList values, CamerasIotsCallback callback, ResponseData request) {
        this.manager = manager;
        this.sn = sn;
        this.values = values;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onFailure(int errorCode, String errorMessage) {
        // Reports the error of the original response, not the one passed in.
        callback.onError(request.resultCode, request.getMessage());
    }

    /** The request is built as CameraIotsCallback builds it, from the camera's token and t. */
    @Override
    public final void onSuccess() {
        CameraIotsInfo cameraIotsInfo = callback.info;
        String tag = manager.TAG;
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("accessid", AppConfig2.appVersion);
        hashMap.put("expires", SdkUtils.getTimeoutString());
        hashMap.put("signature", SdkUtils.signWithTimestamp("/openapi/device/config", "get", AppConfig2.pushToken));
        hashMap.put("action", "get");
        hashMap.put("deviceid", SdkUtils.normalizeSerial(sn));
        hashMap.put("target", "server");
        hashMap.put("token", cameraIotsInfo.getDeviceSignature());
        hashMap.put("t", String.valueOf(cameraIotsInfo.getT()));
        hashMap.put("clientid", String.valueOf(DeviceManager.getInstance().getUserInfo().getUserID()));
        String paramsJson = SdkUtils.buildParamsJson(0, values);
        FileLogger.logWarn(tag, "fenrofenIot--getDeviceConfig--paramsJson:" + paramsJson);
        hashMap.put("params", Base64Codec.encode(paramsJson.getBytes()));
        HttpRequestBase httpRequestBase = new HttpRequest(MiscUtils.appendTwo(manager.baseUrl, "/openapi/device/config", new StringBuilder()));
        httpRequestBase.setParams(hashMap);
        httpRequestBase.execute(new StringResponseHandler(new o00_2((Object) manager, (Object) callback, (Object) sn, (Object) values, 8)));
    }
}
