/*
 * Single-choice list of disks where the isCheck flag on each NvrDisk holds the selection. A tap
 * clears every flag, sets the tapped one and redraws the whole list; getSelectItem then reads the
 * flags back.
 */
package com.fenrofen.device.nvr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.device.R

class SelectDiskAdapter : RecyclerView.Adapter<SelectDiskAdapter.DiskHolder>() {

    /**
     * Must be assigned before the adapter is attached, since getItemCount reads it.
     */
    lateinit var itemList: List<NvrDisk>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiskHolder {
        return DiskHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_disk, parent, false))
    }

    override fun onBindViewHolder(holder: DiskHolder, position: Int) {
        holder.diskName.text = itemList[position].diskName
        if (itemList[position].isCheck) {
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_p)
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_checkbox_circle_small_n)
        }
        // Clearing all flags first keeps at most one disk checked; notifyDataSetChanged redraws
        // both the old and the new choice.
        holder.itemView.setOnClickListener {
            for (data in itemList) {
                if (data.isCheck) {
                    data.isCheck = false
                }
            }
            itemList[position].isCheck = true
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returns the first checked disk, falling back to the first item when none is checked; an
     * empty list throws.
     */
    fun getSelectItem(): NvrDisk {
        for (disk in itemList) {
            if (disk.isCheck) {
                return disk
            }
        }
        return itemList[0]
    }

    class DiskHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val diskName: TextView = itemView.findViewById(R.id.tvDiskName)!!
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)!!
    }
}
