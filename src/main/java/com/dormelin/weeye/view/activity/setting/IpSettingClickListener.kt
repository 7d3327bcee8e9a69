/*
 * Handles two buttons on the IP settings screen by kind. Kind 0 opens a bottom sheet of IP types.
 * Any other kind validates the typed fields for static IP (type 0) and then saves, either to a
 * batch of cameras in a coroutine (ipMode 0) or as one command packet (ipMode 1). Each failed
 * check shows a toast and returns before anything is sent.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import app.dialog2.BottomDialog
import kotlinx.coroutines.launch
import params.CommandParams
import app.util.ToastLogUploader

class IpSettingClickListener(
  val activity: IpSettingActivity,
  val kind: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {  // IP类型选择
        // The dialog, adapter and item listener are built only on the first open; later opens
        // re-sync the adapter's selection with the activity's current type.
        if (activity.ipTypeDialog == null) {
          val view = LayoutInflater.from(activity).inflate(R.layout
              .bottom_dialog_list, null, false)
          activity.ipTypeDialog = BottomDialog(activity, view, true)
          val recyclerView = view.findViewById<View>(R.id.rv_list) as RecyclerView
          activity.ipTypeAdapter = ItemSelectSecondAdapter(
              activity,
              activity.selectedIpType)
          androidx.core.provider.OooO0o_2.OooOoO0(recyclerView)
          recyclerView.adapter = activity.ipTypeAdapter
          activity.ipTypeAdapter?.setNewData(activity.getIpTypeItems())
          activity.ipTypeAdapter?.setOnItemClickListener(IpTypeItemClickListener(activity))
        } else {
          activity.ipTypeAdapter?.selectedItem = activity.selectedIpType
          activity.ipTypeAdapter?.notifyDataSetChanged()
        }
        activity.ipTypeDialog?.show()
      }
      else -> {
        // With no type selected, the save is treated as static IP, so validation runs.
        val ipType = activity.selectedIpType?.value ?: 0  // 默认静态IP

        // 获取输入框值（使用 binding）
        val ipStr = activity.binding.ipEdit.text?.toString()
        val modeStr = activity.binding.modeEdit.text?.toString()
        val maskStr = activity.binding.maskEdit.text?.toString()
        val gatewayStr = activity.binding.gatewayEdit.text?.toString()

        // 静态IP模式下验证输入合法性
        if (ipType == 0) {
          // 验证IP地址
          val ipPattern = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$".toRegex()
          if (ipStr.isNullOrEmpty() || !ipStr.matches(ipPattern)) {
            ToastLogUploader.getInstance().sendToastMessage(0, activity.getErrorMessage(4001))
            return
          }

          // 验证子网掩码
          val maskPattern = "^((255\\.){3}(255|254|252|248|240|224|192|128|0)|(255\\.){2}(255|254|252|248|240|224|192|128|0)\\.0|255\\.(255|254|252|248|240|224|192|128|0)\\.0\\.0|(255|254|252|248|240|224|192|128)\\.0\\.0\\.0)$".toRegex()
          if (maskStr.isNullOrEmpty() || !maskStr.matches(maskPattern)) {
            ToastLogUploader.getInstance().sendToastMessage(0, activity.getErrorMessage(4002))
            return
          }

          // 验证网关
          val gatewayPattern = "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$".toRegex()
          if (gatewayStr.isNullOrEmpty() || !gatewayStr.matches(gatewayPattern)) {
            ToastLogUploader.getInstance().sendToastMessage(0, activity.getErrorMessage(4003))
            return
          }

          // 验证IP末尾 >= 2
          val ipParts = ipStr.split('.')
          // The regex guarantees four numeric parts of at most three digits, so index 3 exists and
          // toInt succeeds.
          val ipLast = ipParts[3].toInt()
          if (ipLast < 2) {
            ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.com_ip_address_last_tip))
            return
          }

          // 验证 IP末尾 + 数量 - 1 <= 254
          if (activity.ipMode == 0) {
            // Batch cameras take consecutive addresses from the typed one: last octet 250 with 5
            // entries ends at 254 and passes, while 6 entries end at 255 and fail.
            val ipEnd = ipLast + activity.getIpAddressList().size - 1
            if (ipEnd > 254) {
              ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.com_ip_address_num_tip))
              return
            }
          }

          // 验证 IP末尾 <= 254
          if (activity.ipMode == 1) {
            if (ipLast > 254) {
              ToastLogUploader.getInstance().sendToastMessage(0, activity.getString(R.string.com_ip_address_last_tip))
              return
            }
          }
        }

        // 根据模式执行保存
        if (activity.ipMode == 0) {
          // Runs in the activity's lifecycle scope, so the batch stops if the activity is
          // destroyed; each camera gets the typed address advanced by its index.
          activity.lifecycleScope.launch {
            ApplyIpConfigLambda(activity, ipType, ipStr, maskStr ?: "", gatewayStr ?: "").applyIpConfig()
          }
        } else if (activity.ipMode == 1) {
          // 单设备保存（DHCP或静态IP）
          activity.setLoadingVisible(true)
          // Key d carries the type; m, i, ma and g are added only for static IP, so a DHCP request
          // holds just the type.
          val params = CommandParams()
          params.put(ipType, "d")  // 保存模式
          if (ipType == 0) {
            params.put(modeStr, "m")
            params.put(ipStr, "i")
            params.put(maskStr, "ma")
            params.put(gatewayStr, "g")
          }
          val presenter = activity.ipPresenter
          if (presenter != null) {
            val paramsJson = params.toJsonString()
            val callback = IpSettingResultCallback(activity, 2)
            val connectManager = presenter.connectManager
            // 参数为空时直接回调失败
            if (TextUtils.isEmpty(paramsJson)) {
              // An empty parameter string skips sending and fails the callback at once with code
              // -1.
              callback.onFail(-1, "empty params!")
            } else {
              // Success or failure reaches IpSettingResultCallback with kind 2.
              connectManager.sendPacket(8194, -1, paramsJson, 6000, callback, true)
            }
          }
        }
      }
    }
  }
}
