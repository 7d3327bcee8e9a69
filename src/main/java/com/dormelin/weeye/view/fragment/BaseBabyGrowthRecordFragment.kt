/*
 * Holds chart helpers shared by growth-record fragments. styleChart sets a LineChart's touch, axis
 * and legend options, and populateChart then loads it with one data set. Each value sits at its
 * list index on the x axis, and the axis shows the timeStamps entry at the same index, so both
 * lists must line up by index.
 */
package com.dormelin.weeye.view.fragment

import com.velrizo.smarteye.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.fenrofen.base.base.BaseFragment

open class BaseBabyGrowthRecordFragment : BaseFragment() {

    fun styleChart(chart: LineChart) {
        chart.setDrawBorders(false)
        chart.setDragEnabled(true)
        chart.setScaleEnabled(false)
        chart.description = null
        chart.setDrawGridBackground(false)
        chart.setTouchEnabled(true)
        chart.legend.OooO00o = false
        chart.setPinchZoom(false)
        chart.xAxis.apply {
            Oooo00O = 2
            OooOOo = false
            OooOOoo = true
            OooO0o0 = requireContext().getColor(R.color.font_new_dark)
            OooOOOO = 1f
            OooOOOo = true
        }
        chart.axisLeft.apply {
            OooOOo = false
            OooOOoo = true
            OooO0o0 = requireContext().getColor(R.color.font_new_dark)
            OooO00o(14f)
        }
        chart.axisRight.OooO00o = false
    }

    fun populateChart(
        chart: LineChart,
        timeStamps: ArrayList<String>,
        values: java.util.ArrayList<Float>
    ) {
        // Each value's list index becomes its x coordinate. For example, values [3.1, 3.4, 4.0]
        // give points (0, 3.1), (1, 3.4) and (2, 4.0).
        val entries = ArrayList<Entry>()
        for ((index, value) in values.withIndex()) {
            entries.add(Entry(index.toFloat(), value))
        }

        val lineDataSet = LineDataSet(getString(R.string.com_weight), entries).apply {
            OooOO0 = false
            Oooo0O0 = true
            OooOOOO(3f)
            OooOOO(requireContext().getColor(R.color.color_main))
            Oooo0OO = false
            OooOo0 = false
            OooOo0O = false
            OooOOOo(0.5f)
            OooOO0o(requireContext().getColor(R.color.color_main))
        }

        chart.data = LineData(lineDataSet)

        chart.xAxis.also { xAxis ->
            xAxis.OooO0o = IndexAxisValueFormatter(timeStamps)
            // The axis runs from half a step before the first point to half a step after the last.
            // For three points that is -0.5 to 2.5, so the end points sit inside the plot and not
            // on its edge.
            xAxis.OooO0oo(-0.5f)
            xAxis.OooO0oO(entries.lastIndex + 0.5f)
        }

        // At most three x units are shown at once. With more points the user drags sideways, since
        // styleChart turns dragging on and scaling off.
        chart.setVisibleXRangeMaximum(3f)

        chart.invalidate()
    }
}
