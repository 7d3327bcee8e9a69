/*
 * Keeps one process-wide UUID for this installation in a companion field. The Context constructor
 * loads it from private shared preferences or, on the first run, generates a random one and saves
 * it. deviceUuid logs the value and returns it, so that constructor must have run first or the !!
 * throws NullPointerException. The Int constructor only records type, and the callback overrides
 * do nothing.
 */
package app.zaldavo

import android.content.Context
import android.content.SharedPreferences
import app.callback13.StringCallback
import app.callback13.StringIntCallback
import app.device.FileLogger
import app.schedule.TimeTickListener
import java.util.UUID

class DeviceIdHolder : StringIntCallback, TimeTickListener, StringCallback {
    companion object {
        @JvmField
        var deviceId: UUID? = null

        @JvmStatic
        val deviceUuid: UUID
            get() {
                FileLogger.logWarn("getDeviceUuid:", deviceId!!.toString())
                return deviceId!!
            }
    }

    @JvmField
    val type: Int

    constructor(type: Int) {
        this.type = type
    }

    private fun handleMessage(s: String?) {}

    override fun onName(errorMsg: String?) {}

    override fun onStart() {}

    override fun onTimeChanged(l: Long) {}

    override fun onProgress(i: Int) {}

    override fun onStop() {}

    override fun onTimeSet(l: Long) {}

    override fun onSuccess(successMsg: String) {}

    constructor(context: Context?) {
        type = 3
        // Only the first Context construction reads preferences; later ones reuse the cached value
        // and do not touch the Context.
        if (deviceId == null) {
            val sharedPreferences: SharedPreferences =
                context!!.getSharedPreferences("device_id.xml", 0)
            val string: String? = sharedPreferences.getString("device_id", null as String?)
            if (string != null) {
                deviceId = UUID.fromString(string)
            } else {
                deviceId = UUID.randomUUID()
                sharedPreferences.edit().putString("device_id", deviceId.toString()).apply()
            }
        }
    }
}
