/*
 * A grouped list adapter for scene execution logs. logGroups maps each group index to its list of
 * SceneLogInfo entries. Each group shows a header with the day, month and week taken from its
 * first entry. The group's entries are drawn below it as a timeline with a start, middle and end
 * piece. getGroupCount uses size() while every lookup treats groupIndex as a key, so the keys are
 * expected to run from 0 to size minus 1.
 */
package app.scene.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrizo.smarteye.R
import com.fenrofen.scene.view.activity.SceneLogActivity
import com.dormelin.weeye.view.adapter.ActionClickListener2
import app.encoding.StringFormatter
import grouped.GroupedListAdapter
import app.text2.MiscUtils
import com.fenrofen.sdk.scene.bean.SceneLogInfo
import viewholder.GroupViewHolder

class SceneLogAdapter(val activity: SceneLogActivity) : GroupedListAdapter(activity) {
    /**
     * The key is the group index and the value is that group's log entries, in display order.
     */
    val logGroups = SparseArray<List<SceneLogInfo>>()

    override fun getChildLayout(): Int {
        return R.layout.item_scene_log_child
    }

    /**
     * A group index with no entry in logGroups reports 0 children.
     */
    override fun getChildrenCount(groupIndex: Int): Int {
        return if (logGroups[groupIndex] != null) {
            logGroups[groupIndex].size
        } else {
            0
        }
    }

    override fun getGroupCount(): Int {
        return logGroups.size()
    }

    override fun getHeaderLayout(): Int {
        return R.layout.item_scene_log_header
    }

    override fun onBindChildViewHolder(viewHolder: GroupViewHolder, groupIndex: Int, childIndex: Int) {
        val parentLayout = viewHolder.getView(R.id.layout_parent) as LinearLayout
        val timelineStartLayout = viewHolder.getView(R.id.layout_timeline_start) as LinearLayout
        val timelineMiddleLayout = viewHolder.getView(R.id.layout_timeline_middle) as LinearLayout
        val timelineEndLayout = viewHolder.getView(R.id.layout_timeline_end) as LinearLayout
        val lineImage = viewHolder.getView(R.id.iv_line) as ImageView
        val dividerText = viewHolder.getView(R.id.layout_divider) as TextView
        val sceneNameText = viewHolder.getView(R.id.tv_scene) as TextView
        val statusText = viewHolder.getView(R.id.tv_execute) as TextView

        // Set timeline layouts based on child position
        if (childIndex == 0 && logGroups[groupIndex].size == 1) {
            timelineStartLayout.visibility = View.VISIBLE
            lineImage.visibility = View.GONE
            timelineMiddleLayout.visibility = View.GONE
            timelineEndLayout.visibility = View.GONE
            dividerText.visibility = View.GONE
        } else if (childIndex == 0 && logGroups[groupIndex].size > 1) {
            timelineStartLayout.visibility = View.VISIBLE
            lineImage.visibility = View.VISIBLE
            timelineMiddleLayout.visibility = View.GONE
            timelineEndLayout.visibility = View.GONE
            dividerText.visibility = View.VISIBLE
        } else if (childIndex > 0 && childIndex < logGroups[groupIndex].size - 1) {
            timelineStartLayout.visibility = View.GONE
            timelineMiddleLayout.visibility = View.VISIBLE
            timelineEndLayout.visibility = View.GONE
            dividerText.visibility = View.VISIBLE
        } else if (childIndex > 0 && childIndex == logGroups[groupIndex].size - 1) {
            timelineStartLayout.visibility = View.GONE
            timelineMiddleLayout.visibility = View.GONE
            timelineEndLayout.visibility = View.VISIBLE
            dividerText.visibility = View.GONE
        }

        // Set scene name and status
        val deviceSetting = logGroups[groupIndex]
        if (deviceSetting != null) {
            sceneNameText.text = deviceSetting[childIndex].name
            // The prefix is the entry's time plus a space, for example "10:30 ".
            val userPrefix = MiscUtils.concat(deviceSetting[childIndex].time, " ")
            if (deviceSetting[childIndex].isSuccess) {
                // Execution success
                StringFormatter.setConcatText(userPrefix, context.getString(R.string.scene_log_exec_success), statusText)
            } else {
                // Execution failure
                val statusMessage = MiscUtils.concat(userPrefix, context.getString(R.string.scene_log_exec_failure))
                // The failure text is built by hand here because only part of it gets coloured.
                val spannableString = SpannableString(statusMessage)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#DD4C28"))
                // The span runs from the end of the prefix to the end of the string. With "10:30 "
                // (length 6), characters from 6 onward are coloured, so the time keeps the default
                // colour.
                spannableString.setSpan(colorSpan, userPrefix.length, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                statusText.text = spannableString
            }

            // Click listener for the log entry
            parentLayout.setOnClickListener(ActionClickListener2(this, groupIndex, childIndex, 1))
        }
    }

    override fun onBindHeaderViewHolder(viewHolder: GroupViewHolder, groupIndex: Int) {
        // Every entry in a group is assumed to share the first entry's date. If a group is present
        // but its list is empty, deviceSetting[0] throws.
        val deviceSetting = logGroups[groupIndex]
        if (deviceSetting != null) {
            // Set date and time information
            val day = deviceSetting[0].day
            val month = deviceSetting[0].month
            val week = deviceSetting[0].week
            viewHolder.setText(R.id.tv_day, day)
            viewHolder.setText(R.id.tv_month, month)
            viewHolder.setText(R.id.tv_week, week)
        }
    }
}
