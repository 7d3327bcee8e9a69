package app.device2

/**
 * selected is mutable and part of equals/hashCode, so changing it breaks lookups in hashed
 * collections.
 */
data class DeviceToBind(
    val sn: String,
    val deviceId: String,
    val deviceIcon: String?,
    val location: String?,
    val name: String,
    var selected: Boolean
)
