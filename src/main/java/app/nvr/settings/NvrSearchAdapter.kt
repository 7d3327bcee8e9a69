/*
 * Shows each element of items as one item_nvr_search_info row, with a label, an added or not-added
 * status, and an add icon. Tapping the icon goes to a MultiTypeClickListener that carries this
 * adapter, the row position and the fixed type 15. items is typed as Any, but binding casts every
 * element to NvrAddInfo.
 */
package app.nvr.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.sdk.bean.NvrAddInfo
import maps.delegate.CallbackDispatcher

/**
 * 搜索结果适配器
 */
class NvrSearchAdapter(
    val activity: BaseActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill or replace this list. An element that is not an NvrAddInfo makes
     * onBindViewHolder throw ClassCastException for its row.
     */
    var items: MutableList<Any> = ArrayList()
    var listener: CallbackDispatcher? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NvrAddItemViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.item_nvr_search_info, parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as NvrAddItemViewHolder
        val tvState = viewHolder.statusView
        val tvName = viewHolder.nameView
        val ivAdd = viewHolder.addIcon
        val info = items[position] as NvrAddInfo
        // Type 1 entries are labelled "onvif: " followed by their IP address; every other type
        // shows the serial number.
        if (info.type == 1) {
            tvName.text = "onvif: ${info.ip}"
        } else {
            tvName.text = info.sn
        }
        val addStatus = info.addStatus
        // Only addStatus 1 counts as added, which hides the add icon. Any other value, such as 0,
        // shows the "not added" text and the icon.
        if (addStatus == 1) {
            tvState.text = activity.getString(R.string.com_added)
            ivAdd.visibility = View.GONE
        } else {
            tvState.text = activity.getString(R.string.com_not_added)
            ivAdd.visibility = View.VISIBLE
        }
        // The listener is set again on every bind, so the position it carries matches the row this
        // recycled holder is showing now.
        ivAdd.setOnClickListener(
            MultiTypeClickListener(
                this,
                position,
                15
            )
        )
    }

    override fun getItemCount(): Int = items.size
}
