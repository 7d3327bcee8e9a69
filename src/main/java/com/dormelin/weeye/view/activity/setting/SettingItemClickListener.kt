/*
 * Turns a tap on a setting list row into a device request. Mode 0 sends the row's value through
 * DeviceManager.setCustomSetting. Any other mode sends the value, together with the activity's
 * deviceParams.sdRecordType, through setPlaybackRecordVideo. Both paths show the activity's
 * loading state first and pass a CameraSettingCallback built from the activity, the tapped item
 * and the path number, 0 or 1.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.fenrofen.base.entity.app_bean.SettingItemInfo
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import app.callback11.DeviceManager

class SettingItemClickListener(
    val activity: CameraCustomActivity,
    val mode: Int
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mode == 0) {
            onChildItemClick(adapter, position, activity)
        } else {
            onRowItemClick(adapter, position, activity)
        }
    }

    private fun onChildItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        position: Int,
        act: CameraCustomActivity
    ) {
        act.setLoadingVisible(true)
        // The adapter must be non-null here; if the item at this position is null, no request is
        // sent.
        val settingItemInfo = adapter!!.getItem(position) as SettingItemInfo?
        if (settingItemInfo != null) {
            DeviceManager.getInstance().setCustomSetting(
                settingItemInfo.value,
                CameraSettingCallback(act, settingItemInfo, 0)
            )
        }
    }

    private fun onRowItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        position: Int,
        act: CameraCustomActivity
    ) {
        act.setLoadingVisible(true)
        val settingItemInfo = adapter!!.getItem(position) as SettingItemInfo?
        if (settingItemInfo != null) {
            val manager = DeviceManager.getInstance()
            val params = act.deviceParams
            manager.setPlaybackRecordVideo(
                params.sdRecordType,
                settingItemInfo.value,
                CameraSettingCallback(act, settingItemInfo, 1)
            )
        }
    }
}
