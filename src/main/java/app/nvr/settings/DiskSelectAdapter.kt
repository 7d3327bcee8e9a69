/*
 * Shows each DiskItem as an item_select_disk row with its name and a selected or unselected check
 * icon; taps go to a MultiTypeClickListener given this adapter and the row position.
 */
package app.nvr.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.MultiTypeClickListener

class DiskSelectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Lateinit, so it must be set before the RecyclerView first calls getItemCount, or reading it
     * throws.
     */
    lateinit var itemList: ArrayList<DiskItem>

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_disk, parent, false)
        return DiskViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as DiskViewHolder
        val disk = itemList[position]
        mHolder.nameText.text = disk.diskName

        // Both branches set the icon, since a recycled holder would otherwise keep another disk's
        // state.
        if (disk.selected) {
            mHolder.checkIcon.setImageResource(R.drawable.ic_mode_selected)
        } else {
            mHolder.checkIcon.setImageResource(R.drawable.ic_checkbox_circle_small_n)
        }

        mHolder.itemView.setOnClickListener(
            MultiTypeClickListener(this, position, 16)
        )
    }
}
