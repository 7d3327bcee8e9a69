/*
 * Shows scene execution logs as a grouped list: setData buckets the entries by their section value
 * into groups, and each group is drawn as a header holding the first entry's day, month and week,
 * followed by one child row per entry. Child rows choose a timeline segment from their position
 * within the group, print the run time with a success label or a red failure label, and on tap
 * look the scene up among SceneHelper's automatic and tap scenes to open SceneEditActivity. All
 * lookups go through datas, which setData rebuilds from scratch on each call.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.scene.R
import com.fenrofen.scene.util.SceneHelper
import com.fenrofen.scene.view.activity.SceneEditActivity
import com.fenrofen.sdk.scene.bean.SceneBean
import com.fenrofen.sdk.scene.bean.SceneLogInfo

class SceneLogAdapter(val context: Context) : GroupedRecyclerViewAdapter(context) {
    private var childLogInfos: MutableList<out SceneLogInfo>? = null
    /**
     * Built keyed by section number, then re-keyed by group position in ascending section order,
     * so the grouped adapter's lookups by group position line up; a missing key yields null and
     * that group binds nothing.
     */
    private val datas = SparseArray<List<SceneLogInfo>>()

    /**
     * Entries keep their input order inside a group, and groups follow ascending section: sections
     * 5, 2, 5 become group 0 with the section-2 entry and group 1 with both section-5 entries. A
     * group is only created when an entry is added to it, so no group is empty.
     */
    fun setData(logInfos: MutableList<out SceneLogInfo>) {
        datas.clear()
        childLogInfos = logInfos
        for (info in logInfos) {
            // Reuses the bucket already stored for this section or starts a new one; the put below
            // stores it either way.
            var list = datas[info.section] as ArrayList<SceneLogInfo>?
            if (list == null)
                list = ArrayList()
            list.add(info)
            datas.put(info.section, list)
        }
        // valueAt walks the keys in ascending order, and the lists are copied out before clearing
        // so they can be stored back under 0, 1, 2 and so on.
        val groups = (0 until datas.size()).map { datas.valueAt(it) }
        datas.clear()
        groups.forEachIndexed { index, group -> datas.put(index, group) }
        // Redraws every group, because the whole grouping may have changed.
        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return datas.size()
    }

    /**
     * Group lists are never empty, so the first entry is always there to supply the date fields.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        val list = datas[groupPosition]
        if (list != null) {
            holder!!.setText(R.id.tv_day, list[0].day)
            holder.setText(R.id.tv_month, list[0].month)
            holder.setText(R.id.tv_week, list[0].week)
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val layoutParent = holder.get<LinearLayout>(R.id.layout_parent)
        val layoutLineStart = holder.get<LinearLayout>(R.id.layout_timeline_start)
        val ivLine = holder.get<ImageView>(R.id.iv_line)
        val layoutLineMiddle = holder.get<LinearLayout>(R.id.layout_timeline_middle)
        val layoutLineEnd = holder.get<LinearLayout>(R.id.layout_timeline_end)
        val tvSceneName = holder.get<TextView>(R.id.tv_scene)
        val tvExeTime = holder.get<TextView>(R.id.tv_execute)
        val layoutDivide = holder.get<TextView>(R.id.layout_divider)
        // With three entries, row 0 shows the start segment, connecting line and divider, row 1
        // the middle segment, and row 2 the end segment without a divider; a lone entry shows only
        // the start segment.
        if (childPosition == 0 && datas[groupPosition].size == 1) {
            //唯一一个item
            layoutLineStart.visibility = View.VISIBLE
            ivLine.visibility = View.GONE
            layoutLineMiddle.visibility = View.GONE
            layoutLineEnd.visibility = View.GONE
            layoutDivide.visibility = View.GONE
        } else if (childPosition == 0 && datas[groupPosition].size > 1) {
            //第一个item
            layoutLineStart.visibility = View.VISIBLE
            ivLine.visibility = View.VISIBLE
            layoutLineMiddle.visibility = View.GONE
            layoutLineEnd.visibility = View.GONE
            layoutDivide.visibility = View.VISIBLE
        } else if (childPosition > 0 && childPosition < datas[groupPosition].size - 1) {
            //中间item
            layoutLineStart.visibility = View.GONE
            layoutLineMiddle.visibility = View.VISIBLE
            layoutLineEnd.visibility = View.GONE
            layoutDivide.visibility = View.VISIBLE
        } else if (childPosition > 0 && childPosition == datas[groupPosition].size - 1) {
            //结束item
            layoutLineStart.visibility = View.GONE
            layoutLineMiddle.visibility = View.GONE
            layoutLineEnd.visibility = View.VISIBLE
            layoutDivide.visibility = View.GONE
        }

        val list = datas[groupPosition]
        if (list != null) {
            tvSceneName.text = list[childPosition].name
            // The trailing space separates the time from the status label and counts toward
            // time.length, which is used below as the span start.
            val time = list[childPosition].time + " "
            if (list[childPosition].isSuccess) {
                tvExeTime.text = time + mContext.getString(R.string.scene_log_exec_success)
            } else {
                val spannableString = SpannableString(time + mContext.getString(R.string.scene_log_exec_failure))
                // Only the failure label is colored: a 5-character time plus the space gives
                // length 6, so characters from index 6 to the end get the red span.
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#DD4C28")), time.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tvExeTime.text = spannableString
            }

            //item点击事件
            layoutParent.setOnClickListener {
                val scenes: MutableList<SceneBean> = ArrayList()
                val autoSceneList = SceneHelper.autoSceneList
                autoSceneList?.run {
                    scenes.addAll(this)
                }
                val tapSceneList = SceneHelper.tapSceneList
                tapSceneList?.run { scenes.addAll(this) }
                val sceneBean = scenes.find { it.id == datas[groupPosition][childPosition].sceneId }
                // With no match the toast path casts context to BaseActivity, so the adapter must
                // be built with such an activity as its context.
                if (sceneBean != null) {
                    SceneHelper.clearSceneCache()
                    SceneEditActivity.start(context, sceneBean)
                } else {
                    (context as BaseActivity).showToast(R.string.scene_main_device_offline)
                }
            }


        }

    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.item_scene_log_header
    }

    /**
     * Never inflated, since hasFooter returns false for every group.
     */
    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.item_scene_log_child
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }


    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    /**
     * A group position with no stored list counts as having no children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (datas[groupPosition] != null) datas[groupPosition].size else 0
    }
}
