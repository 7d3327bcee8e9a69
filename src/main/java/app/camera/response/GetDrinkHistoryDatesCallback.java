/*
 * Turns a drink-history-dates response into a result for the waiting caller. A transport error
 * becomes an error map. A delivered object is cast to ResponseData, its body is parsed as JSON,
 * and the array under result.msg is handed on as its JSON text in a string-list map. A parse error
 * or a null response instead delivers a boxed Kotlin failure with a fixed message. The caller can
 * therefore receive either an error map or a failure result.
 */
package app.camera.response;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.event.ResultBox;
import kotlin.ResultKt;

import app.callback.device.ObjectCallback;

import app.fenrofen.http.ResponseData;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import app.device.FileLogger;

import app.event.ResultCallbackFunction;

import app.devicesetup.adapter.CommonHelper;

import org.json.JSONException;

public final class GetDrinkHistoryDatesCallback implements ObjectCallback {

    public final ResultCallbackFunction callback;

    public GetDrinkHistoryDatesCallback(ResultCallbackFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onError2(final int errorCode, final String errorMsg) {
        FileLogger.logWarn("NativePubDPInstructionImpl",
                CommonHelper.concatKey(NativePubConstants.Companion, "--->NativePubAction--getDrinkHistoryDates--errorCode: ",
                errorCode, "--errorMsg: ", errorMsg));
        LinkedHashMap map = ResultMaps.error(errorCode, errorMsg);
        Object result = ResultBox.box(map);
        callback.invoke(result);
    }

    @Override
    public final void onData(final Object data) {
        // The cast throws ClassCastException if the object is not a ResponseData, while null
        // passes through and is handled after the if block.
        ResponseData response = (ResponseData) data;
        CommonHelper.logConcat("--->NativePubAction--getDrinkHistoryDates: ", response != null ? response.body : null,
                "NativePubDPInstructionImpl");
        final ResultCallbackFunction resultCallbackFunction = this.callback;
        if (response != null) {
            try {
                // Example: for a body of {"result":{"msg":["a","b"]}}, dates holds the two-element
                // array found under result.msg.
                SafeJsonArray dates = new SafeJsonObject(response.body, 0).optSafeJSONObject("result").optSafeJSONArray("msg");
                ArrayList list = new ArrayList<>();
                int length = dates.length();
                for (int i = 0; i < length; i++) {
                    list.add(dates.get(i).toString());
                }
                // The whole array is handed on as a single JSON string for ResultMaps.stringList.
                String json = dates.toString();
                LinkedHashMap map = ResultMaps.stringList(json);
                resultCallbackFunction.invoke(ResultBox.box(map));
                // Returning here skips the null-response failure that follows the if block.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                FileLogger.logWarn("NativePubDPInstructionImpl",
                        "--->NativePubAction--getDrinkHistoryDates--errorCode: 0--errorMsg: 解析失败");
                // A JSONException from parsing or reading the array is reported as a failure
                // result, not an error map, so code 0 appears only in the log.
                Object failure = ResultKt.createFailure(new Exception("解析失败"));
                resultCallbackFunction.invoke(ResultBox.box(failure));
                return;
            }
        }
        // Reached only when the delivered response is null.
        FileLogger.logWarn("NativePubDPInstructionImpl",
                "--->NativePubAction--getDrinkHistoryDates--errorCode: 0--errorMsg: 数据为空");
        Object failure = ResultKt.createFailure(new Exception("数据为空"));
        resultCallbackFunction.invoke(ResultBox.box(failure));
    }
}
