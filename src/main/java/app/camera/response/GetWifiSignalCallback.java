/*
 * Reports a device's Wi-Fi signal reading together with the serial number it was requested for. An
 * error is logged and delivered as an error map. On success the text reply is parsed as JSON, and
 * the value under key 1007 is placed next to the serial number. That map is delivered as a success
 * map.
 */
package app.camera.response;

import java.util.LinkedHashMap;
import java.util.Map;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class GetWifiSignalCallback implements TextCallback {

    public final ResultCallbackFunction callback;
    /**
     * The serial number, placed under sn in every success result.
     */
    public final String sn;

    public GetWifiSignalCallback(ResultCallbackFunction resultCallbackFunction, String serialNumber) {
        this.callback = resultCallbackFunction;
        this.sn = serialNumber;
    }

    @Override
    public final void onError(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--getWifiSignal--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        CommonHelper.deliverResult(ResultMaps.error(errorCode, errorMsg), callback);
    }

    @Override
    public final void onSuccess(final String result) {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--getWifiSignal: " + result);
        // A LinkedHashMap keeps sn ahead of signal in iteration order.
        Map map = new LinkedHashMap<>();
        map.put("sn", sn);
        try {
            map.put("signal", new SafeJsonObject(result, 0).optString("1007"));
        } catch (Exception e) {
            // the signal entry is left out when the payload can't be parsed
        }
        // The map is delivered even when parsing failed, in which case it holds only sn.
        CommonHelper.deliverResult(ResultMaps.success(map), callback);
    }
}
