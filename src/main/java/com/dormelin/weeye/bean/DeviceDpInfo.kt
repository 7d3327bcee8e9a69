/*
 * Holds one dp entry as three strings, each empty by default.
 */
package com.dormelin.weeye.bean

data class DeviceDpInfo(
    var dp: String = "",
    var infoDescribe: String = "",
    var infoValue: String = ""
)
