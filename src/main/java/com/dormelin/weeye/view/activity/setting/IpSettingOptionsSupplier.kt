/*
 * Builds option lists for the IP settings screen by kind: 0 gives the DHCP and static labels, 1
 * gives one configurator per camera address (empty if the activity has no list), and other kinds
 * give the type items.
 */
package com.dormelin.weeye.view.activity.setting

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.dormelin.utils.DeviceNetConfigNet

class IpSettingOptionsSupplier(
  val activity: IpSettingActivity,
  val kind: Int
) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      0 -> {  // IP类型名称
        return arrayListOf("DHCP", activity.getString(R
            .string.com_static_ip))
      }
      1 -> {  // 设备列表
        val list = mutableListOf<Any>()
        // 从activity获取设备列表
        activity.cameraInfoList?.forEach { device ->
          // 构建设备选项
          list.add(
              DeviceNetConfigNet.newConfigurator(
                  1,
                  device.ip,
                  0
              )
          )
        }
        return list
      }
      else -> {  // IP类型选项
        val ipTypeNames = activity.ipTypeNames
        // Value 1 is paired with the first name and 0 with the second; elsewhere value 0 is what
        // enables the static-IP fields.
        return arrayListOf(
            SettingItemInfo(1, ipTypeNames.value[0]),
            SettingItemInfo(0, ipTypeNames.value[1]))
      }
    }
  }
}
