/*
 * Receives results for the room-management screen. Type 0 reacts to a family refresh by pushing
 * the default family's room list into the view model's roomListManager. Any other type takes a
 * fetched room list, sorts it for the current family and loads it into both adapters before
 * leaving edit mode and reloading.
 */
package app.listener2

import app.EmptyStateF
import app.AppSession
import com.fenrofen.family.viewmodel.FamilyViewModel
import app.device.FileLogger
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.RoomManagerActivity
import com.fenrofen.sdk.bean.FenrofenRoom

class RoomManagerResultHandler(
    private val activity: RoomManagerActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val i = type
        val roomManagerActivity = activity
        if (i == 0) {
            result as EmptyStateF
            FileLogger.logWarn("tag", "RefreshFamilyManager--3")
            val familyViewModel = activity.viewModel.value as FamilyViewModel
            // The home reloaded (HomeFragment's loadFamilies) stands for the one the screen opened.
            AppSession.getInstance().familyList.find { it.familyId == activity.family?.familyId }?.let { AppSession.getInstance().defaultFamily = it }
            // defaultFamily is read after the lookup above, so the rooms come from the matched
            // family when one was found.
            val rooms = AppSession.getInstance().defaultFamily.roomList
            familyViewModel.roomListManager.setValue(rooms)
        } else {
            val rooms = result as MutableList<FenrofenRoom>?
            if (rooms == null) {
                CommonUtils2.showToastRes(R.string.toast_fail)
            } else {
                val familyId = roomManagerActivity.family?.familyId ?: ""
                CommonUtils2.sortRooms(familyId, rooms)
                val adapter = activity.adapter
                adapter.rooms = rooms
                adapter.keyword = familyId
                // Both adapters receive the same sorted list instance, so they show rooms in the
                // same order.
                adapter.notifyDataSetChanged()
                val adapterManager = activity.adapterManager
                adapterManager.rooms = rooms
                adapterManager.notifyDataSetChanged()
                activity.setEditMode(0)
                activity.loadRooms()
            }
        }
    }
}
