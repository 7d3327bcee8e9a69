/*
 * Rebuilds the family tabs of DeviceAssignmentActivity when the family list request succeeds.
 * onSuccess keeps only families the user owns and fills in missing family and room names from
 * string resources. It writes them into the activity's recordLayout list and creates one
 * DeviceAssignmentFragment per family in timeProgressLayout. It then installs a new pager adapter
 * and indicator, restores the selected family, and saves that family's id and first room id to
 * PreferenceStore. isFamilyLoaded separates the first load, which matches the saved family id,
 * from later reloads, which signal EventBus instead.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.text.TextUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.FenrofenFamily
import com.dormelin.weeye.view.activity.device.PagerIndicatorAdapter
import com.dormelin.weeye.view.fragment.DeviceAssignmentFragment
import app.callback11.DeviceManager
import app.callback.device.DeviceSuccessListCallback
import app.device.FileLogger
import app.device.PreferenceStore
import app.util.CommonUtils
import app.core.GsonUtil
import app.devicesetup.adapter.CommonHelper
import app.EventBus
import app.core.MagicIndicatorHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class FamilyListCallback(val activity: DeviceAssignmentActivity) : DeviceSuccessListCallback {

    /**
     * The list arrives untyped, and each element is cast to FenrofenFamily, so any other element
     * type throws ClassCastException.
     */
    override fun onSuccess(familyList: List<*>) {
        val mFragments = activity.timeProgressLayout
        val mFamilyList = activity.recordLayout

        activity.dismissLoading()
        // An empty response returns before anything is cleared, so the tabs and family list from
        // the previous load stay as they are.
        if (familyList.isEmpty()) {
            return
        }
        mFamilyList.clear()
        val list: MutableList<FenrofenFamily> = ArrayList()
        if (familyList.size > 0) {
            for (`object` in familyList) {
                val mFamily: FenrofenFamily
                mFamily = `object` as FenrofenFamily

                // Families the user doesn't own are dropped, so the tab count can be smaller than
                // the response size.
                if (mFamily.isOwner()) {
                    var familyName = mFamily.getFamilyName()
                    // An unnamed family gets the default name format filled with the family's user
                    // name, or with the signed-in user's nickname when that is empty too.
                    if (TextUtils.isEmpty(familyName)) {
                        val nameFormat = activity.getResources().getString(R.string.device_home_default_name_android)
                        familyName = if (TextUtils.isEmpty(mFamily.getUserName())) {
                            DeviceManager.getInstance()
                            String.format(nameFormat, DeviceManager.getUserInfo().nickName)
                        } else {
                            String.format(nameFormat, mFamily.getUserName())
                        }
                    }
                    mFamily.setFamilyName(familyName)
                    if (mFamily.roomList != null && mFamily.roomList.size > 0) {
                        for (mRoom in mFamily.roomList) {
                            var roomName = mRoom.roomName
                            if (TextUtils.isEmpty(roomName)) {
                                // Room targets 1 to 4 map to fixed names; any other target leaves
                                // the name empty, and it is written back unchanged.
                                when (mRoom.roomTarget) {
                                    1 -> roomName =
                                        activity.getResources().getString(R.string.com_device_living_room)

                                    2 -> roomName =
                                        activity.getResources().getString(R.string.device_home_bedroom)

                                    3 -> roomName =
                                        activity.getResources().getString(R.string.device_home_door)

                                    4 -> roomName =
                                        activity.getResources().getString(R.string.device_home_backyard)
                                }
                                mRoom.roomName = roomName
                            }
                        }
                    }
                    list.add(mFamily)
                }
            }
        }
        mFamilyList.addAll(list)
        // Fragments are rebuilt one per family in mFamilyList order, so a tab position equals the
        // family's list index.
        mFragments.clear()
        // On a reload the earlier selectedIndex is kept and listeners are notified through
        // EventBus; the first load instead searches for the saved family.
        if (activity.isFamilyLoaded) {
            val size = mFamilyList.size
            for (i in 0 until size) {
                val deviceAssignmentAdapter: FenrofenFamily = mFamilyList.get(i)
                var deviceAssignmentFragment: DeviceAssignmentFragment = DeviceAssignmentFragment()
                val bundle = Bundle()
                FileLogger.logInfo("list--", GsonUtil.toJson(deviceAssignmentAdapter))
                // Each fragment receives its family as a Serializable argument under the key
                // "FenrofenFamily".
                bundle.putSerializable("FenrofenFamily", deviceAssignmentAdapter)
                deviceAssignmentFragment.setArguments(bundle)
                mFragments.add(deviceAssignmentFragment)
            }
            CommonHelper.notifyResult(true, EventBus.getInstance())
        } else {
            val size = mFamilyList.size
            for (i in 0 until size) {
                // alertDialog holds the selected family id, and the matching position becomes the
                // selected tab. If nothing matches, selectedIndex keeps its prior value and is
                // clamped below.
                if (mFamilyList[i].familyId == activity.alertDialog) activity.selectedIndex =
                    i

                var deviceAssignmentFragment: DeviceAssignmentFragment = DeviceAssignmentFragment()
                val bundle = Bundle()
                val deviceAssignmentAdapter: FenrofenFamily = mFamilyList.get(i)
                FileLogger.logInfo("list--", GsonUtil.toJson(deviceAssignmentAdapter))
                bundle.putSerializable("FenrofenFamily", deviceAssignmentAdapter)
                deviceAssignmentFragment.setArguments(bundle)
                mFragments.add(deviceAssignmentFragment)
            }
            activity.isFamilyLoaded = true
        }
        val adapter = DeviceAssignmentActivity.TabPagerAdapter(activity.supportFragmentManager, mFragments)
        activity.mViewPager.setAdapter(adapter)
        val navigator = CommonNavigator(activity)
        navigator.setAdjustMode(false)
        navigator.setAdapter(PagerIndicatorAdapter(activity, 3))
        activity.mMagicIndicator.setNavigator(navigator)
        MagicIndicatorHelper.bind(activity.mMagicIndicator, activity.mViewPager)
        // When every family was filtered out there is nothing to select, so only the family
        // adapter is refreshed.
        if (mFamilyList.isEmpty()) {
            activity.adapter.notifyDataSetChanged()
            return
        }
        // For example, a reload that drops from 3 families to 2 while selectedIndex is 2 falls
        // back to the first tab.
        if (activity.selectedIndex >= mFamilyList.size) activity.selectedIndex = 0
        // The selected family must have at least one room, or these lookups throw.
        activity.mViewPager.setCurrentItem(activity.selectedIndex)
        activity.alertDialog = mFamilyList.get(activity.selectedIndex).familyId
        activity.selectedRoomId = mFamilyList.get(activity.selectedIndex).roomList[0].roomId
        // The chosen family and its first room are persisted, so the selection can be read back
        // from PreferenceStore.
        PreferenceStore.defaultStore
            .encode(PreferenceStore.ROOM_ID_KEY, activity.selectedRoomId)
        PreferenceStore.defaultStore
            .encode(PreferenceStore.FAMILY_ID_KEY, activity.alertDialog)
        // Only the selected family is flagged here before the list adapter redraws.
        mFamilyList.get(activity.selectedIndex).setCheck(true)
        activity.adapter.notifyDataSetChanged()
    }
    /**
     * A failed request only hides the loading state, and the current tabs and selection are left
     * untouched.
     */
    override fun onFailure(errorCode: Int, errorMsg: String) {
        activity.dismissLoading()
    }


}
