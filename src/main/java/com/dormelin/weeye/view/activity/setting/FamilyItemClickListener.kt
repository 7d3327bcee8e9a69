/*
 * Handles a tap on a family row by marking only that family as checked and redrawing the list. It
 * then stores the family's id and its first room's id, both on DeviceAssignmentActivity and in the
 * default MMKV store.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.tencent.mmkv.MMKV

import app.device.PreferenceStore as AppUtils

class FamilyItemClickListener(
    private val activity: DeviceAssignmentActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val mList: ArrayList<FenrofenFamily> = activity.familyList
        // Clearing every flag first leaves exactly one family checked after the tap.
        for (bean in mList) {
            bean.setCheck(false)
        }
        activity.selectedIndex = position
        mList[position].setCheck(true)
        adapter?.notifyDataSetChanged()
        activity.familyId = mList[position].familyId
        // Reading index 0 requires the family to have at least one room, and the cast expects that
        // entry to be a FenrofenRoom.
        activity.roomId = (mList[position].roomList[0] as FenrofenRoom).roomId
        // Both ids are written under FAMILY_ID_KEY and ROOM_ID_KEY.
        val mmkv: MMKV = AppUtils.defaultStore
        mmkv.encode(
            AppUtils.FAMILY_ID_KEY,
            activity.familyId
        )
        mmkv.encode(
            AppUtils.ROOM_ID_KEY,
            activity.roomId
        )
    }
}
