/*
 * Lists preset points, one row per PrefabricationPointBean, labelled with a prefix string plus the
 * point's idx and marked when checked. Clicks go to ClickDispatcher code 4 with the item.
 * selectedIndex changes only while rows bind, so it holds the idx of the last checked row bound.
 */
package app.nvr.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PrefabricationPointBean

class PrefabPointAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declared as List<Any>, but binding casts each entry to PrefabricationPointBean, so an entry
     * of any other type throws.
     */
    var items: List<Any> = ArrayList()
    var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_item_preset_point, parent, false)
        return NameViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as NameViewHolder
        val checkView = baseViewHolder.checkIcon
        val itemInfo = items[position] as PrefabricationPointBean
        val nameTv = baseViewHolder.nameText
        nameTv.text = context.getString(R.string.com_pair_device_prefabrication_point) + itemInfo.idx

        if (itemInfo.isCheck) {
            // This uses idx, not the row position: a checked point whose idx is 3, bound in row 0,
            // sets selectedIndex to 3.
            selectedIndex = itemInfo.idx.toInt()
            checkView.setImageResource(R.drawable.ic_mode_selected)
        } else {
            checkView.setImageResource(R.drawable.ic_mode_select)
        }

        baseViewHolder.itemView.setOnClickListener(ClickDispatcher(4, this, itemInfo))
    }

    override fun getItemCount(): Int = items.size
}
