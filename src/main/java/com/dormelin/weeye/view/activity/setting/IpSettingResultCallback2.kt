/*
 * Receives string replies by kind: 0 fills the IP settings screen from a device reply and ends its
 * loading state, while other kinds log the result and, on success, call sendBleHeartCheck on a
 * WifiConnectViewModel.
 */
package com.dormelin.weeye.view.activity.setting

import app.ble.BleStringCallback
import app.devicesetup.adapter.CommonHelper as LogUtils
import params.AlarmPage as CommandParamsParser

class IpSettingResultCallback2(
  val target: Any,
  val kind: Int
) : BleStringCallback {
  override fun onSuccess(data: String?) {
    when (kind) {
      0 -> {  // 回调结果
        target as IpSettingActivity
        // 解析返回参数
        val paramsParser = CommandParamsParser.parse(data)
        val mode = paramsParser?.getInt("d")
        val mask = paramsParser?.getString("m")
        val ip = paramsParser?.getString("i")
        val maskIp = paramsParser?.getString("ma")
        val gateway = paramsParser?.getString("g")

        // 设置选中的IP类型
        when (mode) {
          0 -> target.selectedIpType = target.getIpTypeItems()[1]
          1 -> target.selectedIpType = target.getIpTypeItems()[0]
        }
        // 更新UI（使用 binding）
        target.binding.typeText.text = target.selectedIpType?.name
        target.binding.ipEdit.setText(ip)
        // The reply's m key fills the mode field, matching the key the save path uses for
        // modeEdit.
        target.binding.modeEdit.setText(mask)
        target.binding.maskEdit.setText(maskIp)
        target.binding.gatewayEdit.setText(gateway)

        // 设置输入框可编辑性
        val isStatic = target.selectedIpType?.value == 0
        IpSettingActivity.setInputEnabled(target, isStatic)
        target.dismissLoading()
      }
      else -> {
        LogUtils.logMessage("鉴权onSuccess--- ", data, "ttttt---")
        target as WifiConnectViewModel
        target.sendBleHeartCheck()
      }
    }
  }

  override fun onFail(errorCode: Int, errorMsg: String?) {
    when (kind) {
      0 -> {  // 回调结果
        target as IpSettingActivity
        target.dismissLoading()
      }
      else -> LogUtils.logMessage("鉴权onFail--- ", errorMsg, "ttttt---")
    }
  }
}
