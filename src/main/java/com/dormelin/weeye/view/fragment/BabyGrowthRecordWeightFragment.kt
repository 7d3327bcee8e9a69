/*
 * Shows a list of growth records as a weight line chart. The view comes from a bound chart layout,
 * and the base class styles the chart and fills it. When the activity is created, the records held
 * by a hosting BabyGrowthRecordListActivity become date labels and weight values. showRecords does
 * the same conversion for a list passed in later. Both paths need binding, so onCreateView must
 * have run first.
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

class BabyGrowthRecordWeightFragment : BaseBabyGrowthRecordFragment() {

    lateinit var binding: TaggedHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The holder is used as the chart layout: payloadC is cast to the root LinearLayout,
        // payloadB to the title TextView and payloadA to the LineChart.
        binding = TaggedHolder.bindChartLayout(inflater)
        return binding.payloadC as LinearLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (binding.payloadB as TextView).text = getString(R.string.com_weight3)
        val chart = binding.payloadA as LineChart
        styleChart(chart)
        val activity = activity
        if (activity is BabyGrowthRecordListActivity) {
            val records = activity.growthRecordList
            if (records != null) {
                val timeStamps = ArrayList<String>()
                val values = ArrayList<Float>()
                // Records are read last to first, so x index 0 on the chart is the final record of
                // the list.
                for (record in records.asReversed()) {
                    val time = record.time
                    // A time that parses as a Long is taken as epoch millis. Any other text
                    // throws, and the catch falls back to parsing it as a date string.
                    val timeMillis = try {
                        time.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CommonUtils.parseDateMillis(time)
                    }
                    timeStamps.add(CommonUtils.formatEpochMillisWithPattern(timeMillis, "yyyy/MM/dd"))
                    values.add(record.weight.toFloat())
                }
                populateChart(chart, timeStamps, values)
            }
        }
    }

    /**
     * Redraws the chart from a list the caller supplies. It does nothing unless the host is a
     * BabyGrowthRecordListActivity, and binding must already be set.
     */
    fun showRecords(growthRecords: List<BabyGrowthRecord>) {
        val activity = activity
        if (activity is BabyGrowthRecordListActivity) {
            val timeStamps = ArrayList<String>()
            val values = ArrayList<Float>()
            for (growthRecord in growthRecords.asReversed()) {
                val time = growthRecord.time
                val timeMillis = try {
                    time.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                    CommonUtils.parseDateMillis(time)
                }
                timeStamps.add(CommonUtils.formatEpochMillisWithPattern(timeMillis, "yyyy/MM/dd"))
                values.add(growthRecord.weight.toFloat())
            }
            populateChart(binding.payloadA as LineChart, timeStamps, values)
        }
    }

    companion object
}
