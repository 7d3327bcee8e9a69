/*
 * Shows a list of families, one row per entry in families, with the family name and a divider line
 * that is hidden on the final row. Tapping a row passes its position, this adapter and the holder
 * to an ActionClickListener.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.FamilyManagerActivity
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.sdk.bean.FenrofenFamily

class FamilyManagerAdapter(val activity: FamilyManagerActivity) :
    RecyclerView.Adapter<FamilyViewHolder>() {
    /**
     * Nothing in this adapter calls a notify method when this list changes, so whoever changes the
     * list must do so.
     */
    var families: MutableList<FenrofenFamily> = ArrayList()

    override fun getItemCount(): Int {
        return families.size
    }

    override fun onBindViewHolder(holder: FamilyViewHolder, position: Int) {
        val family = families[position]
        holder.familyNameView.text = family.familyName
        holder.itemView.setOnClickListener(ActionClickListener(position, this, holder))

        // 检查当前项是否为列表中的最后一项
        val lineView = holder.lineView
        // With three families, positions 0 and 1 show the line and position 2 hides it. Both
        // branches set visibility because a recycled holder keeps its previous state.
        if (position + 1 == families.size) {
            lineView.visibility = View.GONE
        } else {
            lineView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_family, parent, false)
        return FamilyViewHolder(view)
    }
}
