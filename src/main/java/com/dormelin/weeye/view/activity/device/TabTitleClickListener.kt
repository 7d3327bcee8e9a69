package com.dormelin.weeye.view.activity.device

import android.view.View

/**
 * A report screen's tab title: a click shows that tab's page in the host's ViewPager2 (whose page
 * callback then moves the indicator). kind names the host: 0 HealthMonitorActivity, 1
 * LifeReportActivity, 2 PetReportActivity, any other SleepMonitorActivity.
 */
class TabTitleClickListener(val adapter: TabNavigatorAdapter, val position: Int, val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> (adapter.context as HealthMonitorActivity).viewPager2.currentItem = position
            1 -> (adapter.context as LifeReportActivity).viewPager2.currentItem = position
            2 -> (adapter.context as PetReportActivity).viewPager2.currentItem = position
            else -> (adapter.context as SleepMonitorActivity).viewPager2.currentItem = position
        }
    }
}
