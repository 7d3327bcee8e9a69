/*
 * Shows stored test cases in a RecyclerView, one row per CaseEntity, with its creation time and
 * result text, and passes row taps to an optional listener. The adapter reads itemList directly,
 * so a caller that changes the list must notify the adapter itself.
 */
package com.dormelin.weeye.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.TimeUtil
import com.dormelin.weeye.R
import com.dormelin.weeye.test.db.CaseEntity

class TestReportAdapter(
    val context: Context,
    val itemList: MutableList<CaseEntity>,
) :
    RecyclerView.Adapter<TestReportAdapter.ReportHolder>() {

    /**
     * When null, taps on rows do nothing.
     */
    var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportHolder {
        return ReportHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_test_case, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ReportHolder, position: Int) {
        val caseEntity = itemList[position]
        // Turns the createTime value into text with a year-to-seconds date-time pattern.
        holder.tvCaseCreate.text = TimeUtil.toFormat(caseEntity.createTime,"yyyy-MM-dd HH:mm:ss")
        holder.tvCaseResult.text = caseEntity.testResult
        // The listener is set again on each bind, so a recycled row reports the case it shows now,
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            itemClickListener?.onClick(caseEntity)
        }
    }

    /**
     * Finds the row's views once per holder, so binding does not search the layout again.
     */
    class ReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCaseCreate: TextView = itemView.findViewById(R.id.tvCaseCreate)!!
        val tvCaseName: TextView = itemView.findViewById(R.id.tvCaseName)!!
        val tvCaseResult: TextView = itemView.findViewById(R.id.tvCaseResult)!!
        val tvCaseDelete: TextView = itemView.findViewById(R.id.tvCaseDelete)!!
        val tvCaseDetails: TextView = itemView.findViewById(R.id.tvCaseDetails)!!

    }

    public interface ItemClickListener {
        fun onClick(caseEntity: CaseEntity)
    }

}
