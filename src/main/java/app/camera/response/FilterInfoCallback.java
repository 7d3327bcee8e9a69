/*
 * Bridges a TextCallback reply for the filter-info setting to a ResultCallbackFunction. An error
 * is logged with its code and message, turned into a map by ResponseBuilder.errorResult and passed
 * on through CommonHelper.deliverResult. A success logs the returned text but answers with
 * ResponseBuilder.successResult built from the params captured at construction. The reply
 * therefore echoes the request values, not the device's string.
 */
package app.camera.response;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Result;

import app.callback.device.TextCallback;

import app.devicesetup.adapter.CommonHelper;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

public final class FilterInfoCallback implements TextCallback {
    public final ResultCallbackFunction callback;
    /**
     * Passed to successResult on success, so it should hold what the caller wants echoed back.
     */
    public final Map params;

    public FilterInfoCallback(ResultCallbackFunction resultCallback, Map map) {
        callback = resultCallback;
        params = map;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl", CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--setFilterInfo--errorCode: ", errorCode, "--errorMsg: ", errorMsg));
        Result.Companion companion = Result.Companion;
        LinkedHashMap errorResult = ResponseBuilder.errorResult(errorCode, errorMsg);
        CommonHelper.deliverResult(errorResult, callback);
    }

    @Override
    public final void onSuccess(String s) {
        // Both outcomes are logged at warn level under the same tag.
        String message = (new StringBuilder()).append("--->NativePubAction--setFilterInfo: ").append(s).toString();
        FileLogger.logWarn("NativePubDPInstructionImpl", message);
        Result.Companion companion = Result.Companion;
        CommonHelper.deliverResult(ResponseBuilder.successResult(params), callback);
    }
}
