/*
 * Applies a tapped IP type from the bottom sheet: it stores the type on the activity, shows its
 * name, enables the address fields only when its value is 0 (static), then closes the dialog.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter

class IpTypeItemClickListener(
  val activity: IpSettingActivity
) : BaseQuickAdapter.OnItemClickListener {
  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>?,
    view: View?,
    position: Int
  ) {
    val item = adapter?.getItem(position) as SettingItemInfo?
    activity.selectedIpType = item
    activity.binding.typeText.text = activity.selectedIpType?.name
    // 设置输入框可编辑性
    val isStatic = activity.selectedIpType?.value == 0
    IpSettingActivity.setInputEnabled(activity, isStatic)
    activity.ipTypeDialog?.dismiss()
  }
}
