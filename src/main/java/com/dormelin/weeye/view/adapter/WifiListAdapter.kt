/*
 * Shows scanned WifiBean networks in a RecyclerView with the SSID, a WPA indicator, a signal icon
 * chosen from four level bands and an optional delete button. Row taps and delete taps are
 * forwarded, with the bound position and bean, to the ItemClickListener set by the owner. The
 * class is open so other adapters can extend it.
 */
package com.dormelin.weeye.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrofen.sdk.bean.WifiBean
import com.dormelin.weeye.R

open class WifiListAdapter(val context: Context, val itemList: MutableList<WifiBean>) :
    RecyclerView.Adapter<WifiListAdapter.WifiBeanHolder>() {

    /**
     * Read only while binding, so a change takes effect once the rows are rebound, for example
     * with notifyDataSetChanged.
     */
    var showDelete = false
    var itemClickListener: ItemClickListener? = null

    class WifiBeanHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSsid: TextView = itemView.findViewById(R.id.tvSsid)!!
        val ivWpa: ImageView = itemView.findViewById(R.id.ivWpa)!!
        val ivLevel: ImageView = itemView.findViewById(R.id.ivLevel)!!
        val ivDeleteWifi: ImageView = itemView.findViewById(R.id.ivDeleteWifi)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiBeanHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_device_wifi, parent, false)
        return WifiBeanHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: WifiBeanHolder, position: Int) {
        val wifiBean = itemList[position]
        holder.tvSsid.text = wifiBean.ssid
        // Any positive wpa shows the indicator, while zero or a negative value hides it with GONE
        // so it frees its space.
        if (wifiBean.wpa > 0) {
            holder.ivWpa.visibility = View.VISIBLE
        } else {
            holder.ivWpa.visibility = View.GONE
        }

        when {
            // Bands are checked from the top down: 80 and up, 60 to 79, 20 to 59, and anything
            // lower. A level of 65 gets the second icon.
            wifiBean.level >= 80 -> {
                holder.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi)
            }
            wifiBean.level >= 60 -> {
                holder.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi1)
            }
            wifiBean.level >= 20 -> {
                holder.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi2)
            }
            else -> {
                holder.ivLevel.setImageResource(R.drawable.ic_add_device_set_wifi_wifi3)
            }
        }

        holder.itemView.setOnClickListener {
            // The index passed is the position captured at bind time, not one read when the tap
            // happens.
            itemClickListener?.onClick(position, wifiBean)
        }
        if (showDelete) {
            holder.ivDeleteWifi.visibility = View.VISIBLE
        } else {
            holder.ivDeleteWifi.visibility = View.GONE
        }
        // The delete listener is set even while the button is hidden, and a GONE view receives no
        // taps.
        holder.ivDeleteWifi.setOnClickListener {
            itemClickListener?.onDelete(position, wifiBean)
        }
    }

    interface ItemClickListener {
        fun onClick(index: Int, wifiBean: WifiBean)
        fun onDelete(index: Int, wifiBean: WifiBean)
    }
}
