/*
 * Adapts the response to a batch IoT-info request for an ItemListCallback. onResponse logs the raw
 * body, then either hands the parsed device-parameter list to onSuccess or passes the result code
 * and message to onFailure. The mode set at construction only picks which logging call and prefix
 * are used; both branches parse and report the same way.
 */
package app.callback11;

import app.devicesetup.adapter.CommonHelper;

import app.fenrofen.http.NetworkClient;
import app.fenrofen.http.ResponseData;

import app.callback.device.ItemListCallback;

import app.device.DeviceJsonParser;
import app.device.JsonListParser;

import app.device.FileLogger;

public final class IotInfoCallback implements NetworkClient {
    /**
     * Mode 0 logs through CommonHelper with a getIotInfoBatch prefix. Every other value, negatives
     * included, takes the default branch, which logs through FileLogger.logWithLevel with a
     * getNvrIotInfoBatch prefix.
     */
    public final int mode;
    public final ItemListCallback callback;

    public IotInfoCallback(ItemListCallback callback2, int mode2) {
        mode = mode2;
        callback = callback2;
    }

    // Result code 1001 marks a successful request.
    @Override
    public final void onResponse(ResponseData obj) {
        switch (mode) {
            case 0:
                {
                    StringBuilder builder = new StringBuilder("--->getIotInfoBatch:");
                    CommonHelper.appendAndLog(obj.body, "tag", builder);
                    int resultCode = obj.resultCode;
                    ItemListCallback listCallback = callback;
                    if (resultCode == 1001) {
                        // The whole JSON payload goes to parseDeviceParamsList, not a sub-array
                        // such as "result".
                        listCallback.onSuccess(JsonListParser.parseDeviceParamsList(obj.getJson()));
                    } else {
                        listCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
            default:
                {
                    FileLogger.logWithLevel(4, "tag", "--->getNvrIotInfoBatch:", obj.body);
                    int resultCode = obj.resultCode;
                    ItemListCallback listCallback = callback;
                    if (resultCode == 1001) {
                        listCallback.onSuccess(JsonListParser.parseDeviceParamsList(obj.getJson()));
                    } else {
                        listCallback.onFailure(resultCode, obj.getMessage());
                    }
                    return;
                }
        }
    }
}
