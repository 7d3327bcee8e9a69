/*
 * Handles the device-parameter reply. On success it parses the same JSON text twice: once into
 * device params stored on the DeviceManager singleton, and once by Gson into a generic map. It
 * then sends {sn, params} through ResultMaps.success. Both success and error are delivered as
 * Result.success, so callers find a failure inside the map, not as a Result failure.
 */
package app.camera.response

import app.callback.device.TextCallback
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import app.core.GsonUtil
import app.device.JsonListParser
import app.device.Logger2
import app.event.ResultCallbackFunction
import app.json.SafeJsonObject
import app.callback11.DeviceManager

class DeviceParamsCallback(
    val resultCallback: ResultCallbackFunction,
    val serialNumber: String
) : TextCallback {
    override fun onSuccess(t: String) {
        Logger2.logWarn("NativePubDPInstructionImpl", "--->NativePubAction--getParams: " + t)
        val dp = JsonListParser.parseDeviceParams(SafeJsonObject(t, 0))
        // Runs before the Gson parse, so the shared params are updated even if building the map
        // later fails.
        DeviceManager.getInstance().deviceParams = dp
        val json = t
        // Insertion order keeps "sn" ahead of "params" in the reply.
        val result = LinkedHashMap<String, Any?>()
        result["sn"] = serialNumber

        // Parse with LONG_OR_DOUBLE so integral numbers are not turned into doubles
        val deviceParamsMap: Map<*, *> = try {
            val gson = GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create()
            gson.fromJson<Map<*, *>>(json, MapTypeToken().type)
        } catch (e: Exception) {
            // A parse failure yields empty params, and the callback is still invoked with success.
            LinkedHashMap<Any?, Any?>()
        }
        result["params"] = deviceParamsMap

        Logger2.logWarn("tag", "getDeviceParamsMap: " + GsonUtil.toJson(deviceParamsMap))

        resultCallback.invoke(Result.success(ResultMaps.success(result)))
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        Logger2.logWarn(
            "NativePubDPInstructionImpl",
            "--->NativePubAction--getParams--errorCode: " + errorCode + "--errorMsg: " + errorMsg
        )
        // The error code and message go inside a success Result, just as in onSuccess.
        resultCallback.invoke(Result.success(ResultMaps.error(errorCode, errorMsg)))
    }
}
