/*
 * Pushes an IP configuration to every camera in the activity's list, one device at a time.
 * applyIpConfig restarts the configurator at each index against that camera's current address,
 * then builds a JSON request whose "d" field carries the mode. It suspends until
 * NetConfigResultListener delivers a result code. Each result is shown as a toast, and the
 * activity closes only when no device failed.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.Toast
import com.google.gson.JsonObject
import com.dormelin.utils.DeviceNetConfigNet
import app.util.CommonUtils
import app.util.ToastLogUploader
import kotlin.coroutines.suspendCoroutine

class ApplyIpConfigLambda(
    private val activity: IpSettingActivity,
    private val mode: Int,
    private val baseIp: String?,
    private val mask: String,
    private val gateway: String
) {
    suspend fun applyIpConfig() {
        activity.setLoadingVisible(true)
        // The count is taken once; each index also selects the matching entry of cameraInfoList
        // for its address and MAC.
        val countNeedSetCount = activity.getNetConfigList().size
        var failedTime = 0
        for (index in 0 until countNeedSetCount) {
            // The old configurator is stopped before its slot is overwritten, so only the new one
            // stays running for that index.
            activity.getNetConfigList()
                .get(index).stop()
            activity.getNetConfigList()[index] =
                DeviceNetConfigNet.newConfigurator(1,
                    activity.cameraInfoList
                        ?.get(index)?.ip, 0)
            activity.getNetConfigList()
                .get(index).start()
            val app = JsonObject()
            app.addProperty("d", mode)

            // Only mode 0 carries address fields; other modes send just "d".
            if (mode == 0) {
                app.addProperty("m", activity.cameraInfoList?.get(index)?.mac)
                // Each device gets the base address advanced by its index
                val ipAddress: String? = if (!baseIp.isNullOrEmpty() &&
                    Regex("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$")
                        .matches(baseIp)
                ) {
                    val parts = baseIp.split('.').map { it.toInt() }
                    val first = parts.firstOrNull()
                    val base = if (first != null) {
                        (first shl 24) or (parts.getOrNull(1)?.shl(16) ?: 0) or
                            (parts.getOrNull(2)?.shl(8) ?: 0) or (parts.getOrNull(3) ?: 0)
                    } else {
                        0
                    }
                    val value = base + index
                    listOf(value shr 24 and 0xff, value shr 16 and 0xff, value shr 8 and 0xff, value and 0xff)
                        .joinToString(".")
                } else {
                    // A missing or malformed base address sends "i" as null.
                    null
                }
                app.addProperty("i", ipAddress)
                app.addProperty("ma", mask)
                app.addProperty("g", gateway)
            }
            val netConfig: DeviceNetConfigNet? =
                activity.getNetConfigList()
                    .get(index)
            val json: String = CommonUtils.toJsonOrNull(app)
            // Suspends this device's step until the listener resumes the continuation with the
            // device's response code.
            val code: Int? = suspendCoroutine<Int?> { continuation ->
                if (netConfig != null) {
                    netConfig.requestSetIp(json, NetConfigResultListener(netConfig, continuation, 1))
                }
            }

            // Both a null code and any code other than 200 count as a failure.
            if (code == null || code != 200) {
                failedTime++
            }
            // A null code is looked up as 4000, so every device produces a toast.
            ToastLogUploader.getInstance().sendToastMessage(
                Toast.LENGTH_SHORT,
                activity.getErrorMessage(
                    code ?: 4000
                )
            )
        }
        activity.dismissLoading()
        // Any single failure keeps the screen open.
        if (failedTime == 0) {
            activity.finish()
        }
    }
}
