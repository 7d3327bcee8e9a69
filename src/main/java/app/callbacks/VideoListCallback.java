package app.callbacks;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.callback.device.CameraAndListCallback;
import app.device.JsonListParser;
import app.devicesetup.adapter.CommonHelper;
import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;
import app.json.SafeJsonObject;

/**
 * The answer of the event video list of one alarm ("/v1/app/event/video/list", kind 29, the push
 * that opens EventVideoPresenter): the device of the reply's "result" and its alarm messages
 * ("alertMsg", parsed with the reply's "uuid") go to onCameraList; any result code other than
 * 1001 goes to onFailure with the server's message. The device ID is the one the request was
 * sent for, not the reply's, as the SDK's getAlertMsgByEventTime sets it.
 */
public final class VideoListCallback implements NetworkClient {
    public final int kind;
    public final String deviceId;
    public final CameraAndListCallback callback;

    public VideoListCallback(int kind, String deviceId, CameraAndListCallback callback) {
        this.kind = kind;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public final void onResponse(ResponseData responseData) {
        CommonHelper.appendAndSend(responseData.body, "tag", new StringBuilder("--->getAlertMsgByEventTime: "));
        if (responseData.resultCode != 1001) {
            this.callback.onFailure(responseData.resultCode, responseData.getMessage());
            return;
        }
        SafeJsonObject result = responseData.getJson().optSafeJSONObject("result");
        CameraInfo cameraInfo = JsonListParser.parseCameraInfo(result);
        cameraInfo.setDeviceID(this.deviceId);
        ArrayList messages = device.JsonListParser.parseAlarmMessages(result.optSafeJSONArray("alertMsg"), result.optString("uuid", ""));
        this.callback.onCameraList(cameraInfo, messages);
    }
}
