/*
 * Shows saved test cases as a list, one row per CaseEntity, with each row's creation time
 * formatted as a timestamp and its result text. Rows are inflated from item_test_case into a
 * CaseViewHolder. Each row's click goes to a ClickDispatcher built with code 19, this adapter and
 * that row's entity.
 */
package app.bravorio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nvr.settings.ClickDispatcher
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.dormelin.weeye.test.ReportListActivity
import com.dormelin.weeye.test.db.CaseEntity

class CaseListAdapter(
    activity: ReportListActivity,
    private val itemList: ArrayList<CaseEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: ((Any?, Any?) -> Any?)? = null
    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder =  holder as CaseViewHolder
        val item = itemList[position]
        // createTime is epoch milliseconds, and the pattern uses a 24-hour clock.
        holder.createText.text = CommonUtils.formatEpochMillis(item.createTime, "yyyy-MM-dd HH:mm:ss")
        holder.resultText.apply {
            text = item.testResult
        }
        holder.itemView.setOnClickListener(
            ClickDispatcher(
                19,
                this,
                item
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_test_case, parent, false)
        return CaseViewHolder(view)
    }
}
