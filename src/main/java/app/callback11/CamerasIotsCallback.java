/*
 * Gathers the key/value data returned for one camera into a map keyed by serial number and, once
 * every pending request has ended, emits one combined RequestResult through the RxJava emitter.
 * The success flag, pending counter and map come from the caller, so callbacks built over the same
 * objects share one count. The call that brings the counter to zero reports success with the
 * Gson-serialized map if any response parsed, otherwise failure with code -1.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.RequestResult;

import java.util.HashMap;
import java.util.Iterator;

import app.devicesetup.adapter.CommonHelper;

import app.core.GsonUtil;

import app.json.SafeJsonObject;

import app.callback.device.TextCallback;

import io.reactivex.ObservableEmitter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CamerasIotsCallback implements TextCallback {
    /**
     * One-element cell; index 0 turns true when any response parses and is never reset here.
     */
    public final boolean[] successFlags;
    public final ObservableEmitter callback;
    public final RequestResult result;
    public final CameraIotsInfo info;
    /**
     * Index 0 counts requests still outstanding; each onError or onSuccess lowers it by one.
     */
    public final int[] pendingCounts;
    public final HashMap camerasByDevice;

    public CamerasIotsCallback(UserRequestManager userRequestManager, HashMap camerasByDevice, CameraIotsInfo cameraIotsInfo, boolean[] successFlags, int[] pendingCounts, RequestResult requestResult, ObservableEmitter resultCallback) {
        this.camerasByDevice = camerasByDevice;
        this.info = cameraIotsInfo;
        this.successFlags = successFlags;
        this.pendingCounts = pendingCounts;
        this.result = requestResult;
        this.callback = resultCallback;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        String iPMark = UserRequestManager.currentHost;
        CommonHelper.sendWithLabel("--->getCamerasIots--Fenrofen: errorCode: ", "; errorMsg", errorCode, errorMsg, "UserRequestManager");
        int[] counts = this.pendingCounts;
        // Example: a count of 3 with two earlier successes reaches 0 here, and since the flag is
        // set the batch still reports success with both cameras' data.
        int remaining = counts[0] - 1;
        counts[0] = remaining;
        if (remaining == 0) {
            boolean[] flags = this.successFlags;
            RequestResult requestResult = this.result;
            if (flags[0]) {
                requestResult.setSuccess(true);
                requestResult.setResultCode(1001);
                requestResult.setResult(GsonUtil.toJson(this.camerasByDevice));
            } else {
                requestResult.setSuccess(false);
                requestResult.setResultCode(-1);
                // Only the message of the failure that finishes last is reported.
                requestResult.setErrorMsg(errorMsg);
            }
            this.callback.onNext(requestResult);
        }
    }

    @Override
    public final void onSuccess(String response) {
        boolean[] flags = this.successFlags;
        HashMap iotsBySn = this.camerasByDevice;
        int[] counts = this.pendingCounts;
        String iPMark = UserRequestManager.currentHost;
        CommonHelper.sendConcat("--->getCamerasIots--Fenrofen: ", response, "UserRequestManager");
        try {
            JSONObject json = new SafeJsonObject(response, 0);
            Iterator<String> keys = json.keys();
            HashMap values = new HashMap();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.opt(key));
            }
            iotsBySn.put(this.info.getSn(), values);
            flags[0] = true;
            counts[0] = counts[0] - 1;
        } catch (JSONException e) {
            e.printStackTrace();
            // A response that fails to parse still counts as finished but leaves the flag unset,
            // so a batch made only of such responses fails with an empty message.
            counts[0] = counts[0] - 1;
        }
        if (counts[0] == 0) {
            boolean[] finalFlags = this.successFlags;
            RequestResult requestResult = this.result;
            if (finalFlags[0]) {
                requestResult.setSuccess(true);
                requestResult.setResultCode(1001);
                requestResult.setResult(GsonUtil.toJson(iotsBySn));
            } else {
                requestResult.setSuccess(false);
                requestResult.setResultCode(-1);
                requestResult.setErrorMsg("");
            }
            this.callback.onNext(requestResult);
        }
    }
}
