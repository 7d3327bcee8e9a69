/*
 * Writes the value picked in a two-level picker into the start or end time label of
 * DeploymentTimeForMultiActivity, then refreshes the summary. Mode 0 targets the start label, and
 * any other mode targets the end label.
 */
package com.dormelin.weeye.view.activity.setting

import android.widget.TextView
import com.dormelin.weeye.view.pop.OnPositionChangeListener

class DeploymentTimeForMultiSelectListener(private val activity: DeploymentTimeForMultiActivity, private val mode: Int) : OnPositionChangeListener {
    override fun onPositionChanged(firstPosition: Int, secondPosition: Int) {
        when (mode) {
            0 -> {
                // The label joins the first-level item and the entry at secondPosition in that
                // item's nested list with a colon. For example, "08" and "30" give "08:30". Each
                // nested entry must be an ArrayList, or the cast throws.
                val text = "${activity.firstLevelItems[firstPosition]}:${(activity.secondLevelItems[firstPosition] as ArrayList<*>)[secondPosition]}"
                (activity.binding.tvStartTime as TextView).text = text
                activity.refreshSummary()
            }

            else -> {
                val text = "${activity.firstLevelItems[firstPosition]}:${(activity.secondLevelItems[firstPosition] as ArrayList<*>)[secondPosition]}"
                (activity.binding.tvEndTime as TextView).text = text
                activity.refreshSummary()
            }
        }
    }
}
