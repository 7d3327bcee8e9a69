/*
 * Relays the drink history reply to the waiting caller as text. An error is logged and becomes an
 * error map, and a success becomes a message map holding the raw reply. Unlike most sibling
 * callbacks, both paths box the map with ResultBox and invoke the callback directly instead of
 * using the delivery helper. A change to how results are boxed therefore has to be made here as
 * well.
 */
package app.camera.response;

import java.util.LinkedHashMap;

import app.event.ResultBox;

import app.callback.device.TextCallback;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

public final class GetDrinkHistoryCallback implements TextCallback {

    public final ResultCallbackFunction callback;

    public GetDrinkHistoryCallback(ResultCallbackFunction resultCallbackFunction) {
        this.callback = resultCallbackFunction;
    }

    @Override
    public final void onError(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--getDrinkHistory--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        LinkedHashMap map = ResultMaps.error(errorCode, errorMsg);
        // The map is boxed before the callback is invoked, the same step onSuccess performs for
        // its message map.
        Object result = ResultBox.box(map);
        callback.invoke(result);
    }

    @Override
    public final void onSuccess(final String result) {
        FileLogger.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--getDrinkHistory: " + result);
        LinkedHashMap map = ResultMaps.message(result);
        Object wrapped = ResultBox.box(map);
        callback.invoke(wrapped);
    }
}
