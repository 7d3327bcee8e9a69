/*
 * Displays the log rows of one test report in list order, showing each LogEntity's formatted
 * creation time, name and result. Rows come from the item_test_log layout through LogViewHolder,
 * and no click handling is attached.
 */
package app.bravorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.dormelin.weeye.test.ReportDetailsActivity
import com.dormelin.weeye.test.db.LogEntity

class LogListAdapter(
    activity: ReportDetailsActivity,
    private val itemList: ArrayList<LogEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as LogViewHolder
        val item = itemList[position]

        // This uses the same 24-hour pattern as the case list, so times on both screens read
        // alike.
        holder.timeText.text = CommonUtils.formatEpochMillis(item.createTime, "yyyy-MM-dd HH:mm:ss")
        holder.nameText.text = item.logName
        holder.resultText.text = item.logResult
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_test_log, parent, false)
        return LogViewHolder(view)
    }
}
