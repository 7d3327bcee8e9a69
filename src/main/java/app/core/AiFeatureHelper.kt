/*
 * Decides whether an AI feature, chosen by an integer type from 0 to 3, can be offered for a
 * camera, and stores a per-user, per-device custom-AI preference. A feature needs a master camera
 * with positive ai and evt values, plus either its capability tag or the spirit-eye route. The
 * spirit-eye route also needs the extra flag "1", a passing source mask, no pet value, device type
 * other than 3 and hnt other than 2.
 */
package app.core

import com.fenrofen.sdk.bean.AiCapabilityStatus
import com.fenrofen.sdk.bean.CameraInfo
import app.device.PreferenceStore
import app.json.SafeJsonObject
import app.util.CommonUtils2
import org.json.JSONObject

object AiFeatureHelper {
    @JvmField
    var customAiEnabled = false

    @JvmStatic
    fun setCustomAiEnabled(deviceId: String, enabled: Boolean) {
        // The key is the user-prefixed device id followed by "show_custom_ai", so each user keeps
        // a separate setting per device.
        PreferenceStore.putBoolean(CommonUtils2.prefixWithUserId(deviceId) + "show_custom_ai", enabled)
    }

    @JvmStatic
    fun isAiFeatureSupported(type: Int, cameraInfo: CameraInfo?, capabilityStatus: AiCapabilityStatus?): Boolean {
        // Either null argument gives false before any field is read; the tag check is tried first,
        // so spirit-eye conditions matter only when the tag is off.
        return cameraInfo != null && capabilityStatus != null && cameraInfo.isMaster && cameraInfo.ai > 0 && cameraInfo.evt > 0 && (isAiTagSupported(type, capabilityStatus) || ("1" == capabilityStatus.getAiCapabilityExtra().getSpiritEyeAvailable() && isSpiritEyeSourceSupported(type, capabilityStatus) && cameraInfo.pet <= 0 && cameraInfo.getDevTypeID() != 3 && cameraInfo.getHnt() != 2))
    }

    @JvmStatic
    fun isSpiritEyeSourceSupported(type: Int, capabilityStatus: AiCapabilityStatus): Boolean {
        try {
            val spiritEyeCapability = capabilityStatus.getAiCapabilityExtra().getSpiritEyeSourceSupport()
            // A missing key or a parse error lands in the empty catch or skips the check, so the
            // method falls back to true.
            val envinfoJson: JSONObject = SafeJsonObject(spiritEyeCapability, 0)
            if (envinfoJson.has(8.toString())) {
                val value = envinfoJson.optInt(8.toString())
                // One bit per type; -1 counts as unsupported, other types pass
                var enabled = true
                when (type) {
                    // Example: value 5 sets bits 1 and 4, so types 0 and 2 pass and types 1 and 3
                    // fail.
                    0 -> enabled = (value != -1) && (1 == (value and 1))
                    1 -> enabled = (value != -1) && (2 == (value and 2))
                    2 -> enabled = (value != -1) && (4 == (value and 4))
                    3 -> enabled = (value != -1) && (8 == (value and 8))
                }
                if (!enabled) {
                    return false
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    @JvmStatic
    fun isAiTagSupported(type: Int, capabilityStatus: AiCapabilityStatus): Boolean {
        // Types outside 0 to 3 count as supported.
        return when (type) {
            0 -> capabilityStatus.isAiSearchTag
            1 -> capabilityStatus.isAiCustomAvailableTag
            2 -> capabilityStatus.isVideoDescTag
            3 -> capabilityStatus.isVideoDescSummaryTag
            else -> true
        }
    }
}
