/*
 * Fills DeviceExportInfoActivity's list from device parameter results and refreshes the adapter.
 * Index 0 takes a list and pairs each account with the entry whose snNum matches. Any other index
 * pairs one DeviceParams with the first account. Both paths then point the view model's
 * filteredList and the adapter at the same list and enable rightText.
 */
package com.dormelin.weeye.view.activity.user

import com.fenrofen.sdk.bean.DeviceParams
import com.dormelin.weeye.bean.DeviceExportInfo

class DeviceExportInfoLoadHandler(
    val activity: DeviceExportInfoActivity,
    val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
        0 -> {
            val list = value as List<DeviceParams>?
            activity.deviceExportInfoList.clear()
            list!!
            // A new list replaces the old one, so filteredList and the adapter share this new
            // reference.
            activity.deviceExportInfoList =
                activity.viewModel.accountList.mapNotNull { item ->
                    val param =
                        list.find { it.snNum == item.snNum } ?: return@mapNotNull null
                    DeviceExportInfo(
                        item,
                        param,
                        false,
                        activity.buildDpList(item, param)
                    )
                }.toMutableList()
            activity.viewModel.filteredList = activity.deviceExportInfoList
            activity.adapter.items = activity.viewModel.filteredList
            activity.adapter.notifyDataSetChanged()
            // The right-hand text is enabled only once data has loaded.
            activity.rightText?.isEnabled = true
        }
        else -> {
            val param = value as DeviceParams?
            activity.deviceExportInfoList.clear()
            activity.deviceExportInfoList.add(
                DeviceExportInfo(
                    activity.viewModel.accountList[0],
                    param!!,
                    false,
                    activity.buildDpList(
                        activity.viewModel.accountList[0],
                        param
                    )
                )
            )
            activity.viewModel.filteredList = activity.deviceExportInfoList
            activity.adapter.items = activity.viewModel.filteredList
            activity.adapter.notifyDataSetChanged()
            activity.rightText?.isEnabled = true
        }
        }
    }
}
