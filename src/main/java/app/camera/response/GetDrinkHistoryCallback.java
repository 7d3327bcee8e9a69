package app.camera.response;

import java.util.LinkedHashMap;

import kotlin.Result;

import app.callback.device.ListenerHub.TextCallback;

import app.device.AppUtils.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.Logging.CommonHelper;

/**
 * Like the other text callbacks, but wraps the map in a Result and invokes the callback directly
 * instead of going through deliverResult.
 */
public final class GetDrinkHistoryCallback implements TextCallback {

    public final ResultCallbackFunction callback;

    public GetDrinkHistoryCallback(ResultCallbackFunction resultCallbackFunction) {
        this.callback = resultCallbackFunction;
    }

    @Override
    public final void onError(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.buildMessage(NativePubConstants.Companion, "--->NativePubAction--getDrinkHistory--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        LinkedHashMap map = ResultMaps.error(errorCode, errorMsg);
        // Wrapping the map directly marks it as a success value, even for the error map; the error
        // is carried inside the map.
        Result result = new Result<>(map);
        callback.invoke(result);
    }

    @Override
    public final void onSuccess(final String result) {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--getDrinkHistory: " + result);
        LinkedHashMap map = ResultMaps.message(result);
        Result wrapped = new Result<>(map);
        callback.invoke(wrapped);
    }
}
