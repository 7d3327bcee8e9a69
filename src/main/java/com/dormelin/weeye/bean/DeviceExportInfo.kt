/*
 * Groups CameraInfo and DeviceParams with a mutable DeviceDpInfo list, empty by default, and an
 * isShowDpList flag that starts false.
 */
package com.dormelin.weeye.bean

import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams

data class DeviceExportInfo(
    var cameraInfo: CameraInfo,
    var deviceParams: DeviceParams,
    var isShowDpList: Boolean = false,
    var dpList: MutableList<DeviceDpInfo> = mutableListOf()
)
