/*
 * Holds one device's identity and display fields, plus a mutable selection flag.
 */
package app.device2

data class DeviceToBind(
    val sn: String,
    @JvmField val deviceId: String,
    val deviceIcon: String?,
    val location: String?,
    val name: String,
    @JvmField var selected: Boolean
)
