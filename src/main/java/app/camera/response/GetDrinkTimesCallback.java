/*
 * Relays the drink times reply to the waiting caller as text. An error is logged with its code and
 * message and becomes an error map, and a success becomes a message map holding the raw reply.
 * Both paths box the map with ResultBox and invoke the callback directly instead of going through
 * the shared delivery helper.
 */
package app.camera.response;

import java.util.LinkedHashMap;

import app.event.ResultBox;

import app.callback.device.TextCallback;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class GetDrinkTimesCallback implements TextCallback {

    public final ResultCallbackFunction callback;

    public GetDrinkTimesCallback(ResultCallbackFunction resultCallbackFunction) {
        this.callback = resultCallbackFunction;
    }

    @Override
    public final void onError(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--getDrinkTimes--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        LinkedHashMap map = ResultMaps.error(errorCode, errorMsg);
        // The error map is boxed before the callback is invoked, the same step onSuccess performs
        // for its message map.
        Object result = ResultBox.box(map);
        callback.invoke(result);
    }

    @Override
    public final void onSuccess(final String result) {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--getDrinkTimes: " + result);
        LinkedHashMap map = ResultMaps.message(result);
        Object wrapped = ResultBox.box(map);
        callback.invoke(wrapped);
    }
}
