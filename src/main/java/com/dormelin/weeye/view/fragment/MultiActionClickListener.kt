/*
 * Handles clicks for several unrelated screens through one listener: actionType picks a branch,
 * and that branch casts host and data to the types it expects. A listener built with a mismatched
 * pair throws ClassCastException only when the view is clicked. Codes 0, 1, 2, 4, 5 and 6 have
 * their own branches, and every other code, 3 included, goes to the video branch.
 */
package com.dormelin.weeye.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache2.EventReporter
import app.device.PreferenceStore
import app.cloud.callback.CloudPackageUtils
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.Announcement
import com.fenrofen.sdk.bean.DiscountsInfo
import com.fenrofen.sdk.bean.LockControlInfo
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.AppSession

class MultiActionClickListener(val actionType: Int, val host: Any, val data: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val fragment = host as MessageDeviceFragment
                val msg = data as String
                fragment.layoutAiSummaryDes?.visibility = View.GONE
                // Here data is used as a preference key, and false is written under it after the
                // summary view is hidden.
                PreferenceStore.putBoolean(msg, false)
                EventReporter.reportDevSeltypeFrom(2, 3, fragment.messagePresenter.cameraInfo.deviceID)
                return
            }
            1 -> {
                val fragment = host as AccountFragment
                val bean = data as DiscountsInfo
                val discountType = CloudPackageUtils.discountType
                // The intent comes from CloudPackageUtils with true as its flag, and it carries
                // the discount's package type, function type and id as extras, with
                // fromDiscountDialog set to false.
                val intent = CloudPackageUtils.getCouponOrCloudStatusIntent(fragment.requireContext(), true)
                val bundle = Bundle()
                bundle.putInt("BuyServiceType", bean.getPackageType())
                bundle.putInt("functionType", bean.getFunctionType())
                bundle.putString("saleId", bean.getId())
                bundle.putBoolean("fromDiscountDialog", false)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                return
            }
            2 -> {
                // The host must be an ActionCallback whose target is a HomeDeviceFragment. The
                // lock's admin id and key are passed with isUpdatePassword set to true.
                val listHeaderView = host as ActionCallback
                val lockControlInfo = data as LockControlInfo
                val bundle = Bundle()
                bundle.putInt("id", lockControlInfo.getAdminId())
                bundle.putString("key", lockControlInfo.getKey())
                bundle.putBoolean("isUpdatePassword", true)
                // Request code 101 returns the result to the HomeDeviceFragment's activity, not to
                // the callback.
                CommonUtils3.navigateForResult("/app/activity/setting/LockUserPasswordActivity", bundle,
                    (listHeaderView.target as HomeDeviceFragment).activity, 101)
                return
            }
            4 -> {
                val fragment = host as IpDevicesFragment
                val ipMenuSelectAll = data as TextView
                // childCount counts the row views attached to the RecyclerView, not the adapter's
                // items. An empty list makes the click do nothing, and select-all ticks only the
                // rows laid out at that moment.
                if ((fragment.binding.recyclerView as RecyclerView).childCount != 0) {
                    // The label sets the direction: when it reads the select-all string, each
                    // attached checkbox is ticked and updateSelectionUi runs; otherwise
                    // clearSelection runs.
                    if (ipMenuSelectAll.text == fragment.getString(
                            R.string.com_select_all)
                    ) {
                        for (i in 0 until (fragment.binding.recyclerView as RecyclerView).childCount) {
                            (fragment.binding.recyclerView as RecyclerView).getChildAt(i).findViewById<CheckBox>(
                                R.id.check_box).isChecked = true
                        }
                        fragment.updateSelectionUi()
                    } else {
                        fragment.clearSelection()
                    }
                }
                return
            }
            5 -> {
                // Modes 5 and 6 differ only in the host type, and both pass the announcement text
                // to showProgressDialog on the host fragment's activity with false.
                val callback = host as SquareAnnouncementCallback
                val bean = data as Announcement
                CommonUtils2.showProgressDialog(callback.fragment.activity, bean.getAnnouncementContent(), false)
                return
            }
            6 -> {
                val newMsgSquareListener = host as NewMsgSquareListener
                val bean = data as Announcement
                CommonUtils2.showProgressDialog(newMsgSquareListener.fragment.activity, bean.getAnnouncementContent(), false)
                return
            }
            else -> {
                val fragment = host as PreViewVideoFragment
                val url = data as String
                // All Jzvd players are released first, so a video already playing stops before the
                // data URL opens full screen in a JzvdStd with an empty title.
                Jzvd.releaseAllVideos()
                Jzvd.startFullscreenDirectly(fragment.activity, JzvdStd::class.java, url, "")
                return
            }
        }
    }
}
