/*
 * Binds a list of LogEntity rows to a RecyclerView, one item per entry showing its creation time,
 * name and result. The adapter only reads the list.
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
import com.dormelin.weeye.test.db.LogEntity

class TestLogAdapter(val context: Context, val itemList: List<LogEntity>) : RecyclerView.Adapter<TestLogAdapter.LogHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_test_log, parent, false)
        return LogHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: LogHolder, position: Int) {
        val item = itemList[position]
        // HH gives 24-hour time, so an entry made at 3 pm shows 15 in the hour field. The seconds
        // field separates entries written within the same minute.
        holder.tvLogTime.text = TimeUtil.toFormat(item.createTime, "yyyy-MM-dd HH:mm:ss")
        holder.tvLogName.text = item.logName
        holder.tvLogResult.text = item.logResult
    }

    /**
     * With !!, a missing view id in item_test_log fails when the holder is built, not later during
     * binding.
     */
    class LogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLogTime = itemView.findViewById<TextView>(R.id.tvLogTime)!!
        val tvLogName = itemView.findViewById<TextView>(R.id.tvLogName)!!
        val tvLogResult = itemView.findViewById<TextView>(R.id.tvLogResult)!!
    }
}
