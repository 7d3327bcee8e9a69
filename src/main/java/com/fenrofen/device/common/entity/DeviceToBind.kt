/*
 * Holds one device offered for binding, with a mutable selection flag.
 */
package com.fenrofen.device.common.entity

data class DeviceToBind(
    val sn: String,
    val deviceId: String,
    val deviceIcon: String?,
    val location: String?,
    val name: String,
    var selected: Boolean
)
