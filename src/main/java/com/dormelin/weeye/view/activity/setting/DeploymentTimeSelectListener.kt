/*
 * Same picker handling for DeploymentTimeActivity: it formats the selected pair into the start
 * label for mode 0, or the end label for any other mode, and then updates the summary.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.TextView
import com.dormelin.weeye.view.pop.OnPositionChangeListener

class DeploymentTimeSelectListener(private val activity: DeploymentTimeActivity, private val mode: Int) : OnPositionChangeListener {
    override fun onPositionChanged(firstPosition: Int, secondPosition: Int) {
        when (mode) {
            0 -> {
                val text = "${activity.firstLevelItems[firstPosition]}:${(activity.secondLevelItems[firstPosition] as ArrayList<*>)[secondPosition]}"
                (activity.binding.tvStartTime as TextView).text = text
                activity.refreshSummary()
            }

            else -> {
                // The end time text is built the same way, from the first-level item and the
                // nested entry at secondPosition under firstPosition. An index outside either list
                // throws.
                val text = "${activity.firstLevelItems[firstPosition]}:${(activity.secondLevelItems[firstPosition] as ArrayList<*>)[secondPosition]}"
                (activity.binding.tvEndTime as TextView).text = text
                activity.refreshSummary()
            }
        }
    }
}
