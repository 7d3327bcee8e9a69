/*
 * Lists time zone entries as BaseItemInfo rows showing their names. The checked row gets a light
 * blue rounded background and the main font color; the others lose the background and use a darker
 * color. Each click goes to ClickDispatcher code 5 with the row's item. The listener field is only
 * stored here; binding never calls it.
 */
package app.nvr.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.dormelin.weeye.view.activity.setting.PetLightTimePickedCallback

class TimeZoneAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries must be BaseItemInfo, since the cast during binding throws on any other type.
     */
    var items = ArrayList<Any>()
    var listener: PetLightTimePickedCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_item_time_zone, parent, false)
        return DiskViewHolder2(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as DiskViewHolder2
        val itemInfo = items[position] as BaseItemInfo
        val nameTv = baseViewHolder.nameText
        nameTv.text = itemInfo.name
        if (itemInfo.isCheck) {
            baseViewHolder.itemView.setBackgroundResource(R.drawable.shape_corner_fill_light_blue_n)
            nameTv.setTextColor(baseViewHolder.itemView.resources.getColor(R.color.font_main))
        } else {
            // Resource 0 clears the background. This is needed because a recycled view may still
            // carry the highlight from a previously checked row.
            baseViewHolder.itemView.setBackgroundResource(0)
            nameTv.setTextColor(baseViewHolder.itemView.resources.getColor(R.color.font_new_dark))
        }
        baseViewHolder.itemView.setOnClickListener(ClickDispatcher(5, this, itemInfo))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
