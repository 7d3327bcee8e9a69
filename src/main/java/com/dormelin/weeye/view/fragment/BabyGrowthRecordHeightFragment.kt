/*
 * Draws the height line chart from the records held by the hosting BabyGrowthRecordListActivity.
 * onCreateView inflates the chart layout into a TaggedHolder. onActivityCreated sets the title,
 * styles the chart and draws it once. setRecords can be called again later to redraw: it formats
 * each record's parsed time as a yyyy/MM/dd label, pairs it with the height as a float, and passes
 * both lists to populateChart.
 */
package com.dormelin.weeye.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.device.wrapper.TaggedHolder
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.github.mikephil.charting.charts.LineChart
import com.fenrofen.sdk.bean.BabyGrowthRecord
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity

/**
 * Height tab of the growth record list: plots each record's height against its date as a line
 * chart, oldest to newest.
 */
class BabyGrowthRecordHeightFragment : BaseBabyGrowthRecordFragment() {

    lateinit var binding: TaggedHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TaggedHolder.bindChartLayout(inflater)
        return binding.payloadC as LinearLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding.payloadB as TextView).text = getString(R.string.com_height)
        styleChart(binding.payloadA as LineChart)
        val activity = activity
        if (activity is BabyGrowthRecordListActivity) {
            setRecords(activity.records)
        }
    }

    /** Redraws the chart from a record list held newest first. */
    fun setRecords(growthRecords: List<BabyGrowthRecord>) {
        val activity = activity
        // Does nothing unless the fragment sits in the list activity and the lateinit binding is
        // already set, so an early call is dropped instead of throwing.
        if (activity is BabyGrowthRecordListActivity && this::binding.isInitialized) {
            val timeStamps = ArrayList<String>()
            val values = ArrayList<Float>()
            for (growthRecord in growthRecords.asReversed()) {
                timeStamps.add(CommonUtils.formatEpochMillis(activity.parseTime(growthRecord.time), "yyyy/MM/dd"))
                values.add(growthRecord.height.toFloat())
            }
            populateChart(binding.payloadA as LineChart, timeStamps, values)
        }
    }
}
