/*
 * Switches a paged screen to the tab at position: mode 0 moves both the indicator and the pager of
 * DeviceAssignmentActivity, and any other mode moves only the pager of IpDevicesActivity. host
 * must be the activity that matches the mode, or the cast throws a ClassCastException.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.fenrofen.base.base.activity.BaseActivity

class TabClickListener(
    val host: BaseActivity, val position: Int, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (mode) {
            0 -> {
                val activity = host as DeviceAssignmentActivity
                activity.mMagicIndicator.OooO0OO(position)
                activity.mViewPager.setCurrentItem(position)
            }
            else -> {
                (host as IpDevicesActivity).binding.pager.setCurrentItem(position)
            }
        }
    }
}
