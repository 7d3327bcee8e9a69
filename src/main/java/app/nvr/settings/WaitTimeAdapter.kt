/*
 * Shows wait-time choices as pop_item_wait_time rows, each reading its seconds value followed by
 * the com_second string, with the checked choice highlighted; taps go to a ClickDispatcher
 * carrying the adapter and the item.
 */
package app.nvr.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo

import app.device.name.CallbackDispatcher

class WaitTimeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<BaseItemInfo>()
    /**
     * Lateinit; the watch-position dialog assigns it when it creates the adapter.
     */
    lateinit var callback: CallbackDispatcher

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.pop_item_wait_time, parent, false)
        return WaitTimeViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as WaitTimeViewHolder
        val item = items[position]
        val nameText = mHolder.nameText

        // For example an intValue of 15 shows as 15 followed by the localized seconds suffix.
        nameText.text = "${item.intValue}${context.getString(R.string.com_second)}"

        // Both branches set background and text color, so a recycled row never keeps an earlier
        // highlight; resource 0 clears the background.
        if (item.isCheck) {
            mHolder.itemView.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n)
            nameText.setTextColor(mHolder.itemView.resources.getColor(R.color.font_main))
        } else {
            mHolder.itemView.setBackgroundResource(0)
            nameText.setTextColor(mHolder.itemView.resources.getColor(R.color.font_new_dark))
        }

        mHolder.itemView.setOnClickListener(
            ClickDispatcher(6, this, item)
        )
    }
}
