/*
 * Shows the user's families as a list of names, one row each, with a divider under every row
 * except the last. Tapping a row records that family through Preference.setOperatingFamily and
 * then opens FamilySettingsActivity for a result with request code 1001. The list is read straight
 * from itemList on each bind, so the rows and the operating family both follow whatever list was
 * last assigned.
 */
package com.fenrofen.family.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.common.Preference
import com.fenrofen.family.R
import com.fenrofen.family.activity.FamilyManagerActivity
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.sdk.bean.FenrofenFamily

/**
 * The context must be a FamilyManagerActivity, or the cast in the click handler throws
 * ClassCastException.
 */
class FamilyAdapter(val context: Context) : RecyclerView.Adapter<FamilyAdapter.FamilyHolder>() {

    /**
     * Assigning a new list does not notify RecyclerView by itself, so any redraw depends on the
     * caller.
     */
    var itemList: List<FenrofenFamily> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_family, parent, false)
        return FamilyHolder(itemView)
    }

    override fun onBindViewHolder(holder: FamilyHolder, position: Int) {
        holder.familyName.text = itemList[position].familyName
        holder.itemView.setOnClickListener {
            // The operating family is set before the activity starts, so the settings screen can
            // read it when it opens.
            Preference.getPreference().setOperatingFamily(itemList[position])
            val intent = Intent(it.context, FamilySettingsActivity::class.java)
            (context as FamilyManagerActivity).startActivityForResult(intent, 1001)
        }
        // With three families, position 2 gives 2 + 1 == 3, so only that last row hides its
        // divider.
        if (position + 1 == itemList.size) {
            holder.tvLine.visibility = View.GONE
        } else {
            holder.tvLine.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class FamilyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val familyName: TextView = itemView.findViewById(R.id.tvFamilyName)!!
        val tvLine: TextView = itemView.findViewById(R.id.tv_line)!! // 线
    }
}
