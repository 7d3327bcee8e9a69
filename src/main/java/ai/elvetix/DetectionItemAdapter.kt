/*
 * Binds SettingAiItemBean rows to a selectable list of AI detection items, each showing an icon, a
 * name and a selected or unselected mark taken from the bean's check flag. A click anywhere on a
 * row goes to an ItemClickListener built with the bean, the adapter, the holder and the position.
 * settingsCallback is a public field that callers set.
 */
package ai.elvetix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.scene.view.activity.ItemClickListener
import com.dormelin.weeye.view.activity.setting.PolygonRoiHolder

class DetectionItemAdapter(
    var items: List<*>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var settingsCallback: PolygonRoiHolder? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, itemPosition: Int) {
        val itemViewHolder = viewHolder as AiItemViewHolder
        val imageView = itemViewHolder.enableIcon
        // Every element of items must be a SettingAiItemBean, or this cast throws.
        val item = items[itemPosition] as SettingAiItemBean
        itemViewHolder.icon.setImageResource(item.icon)
        itemViewHolder.nameText.setText(item.name)
        if (item.check) {
            imageView.setImageResource(R.drawable.ic_mode_selected);
        } else {
            imageView.setImageResource(R.drawable.ic_mode_select);
        }
        // A new listener is attached on every bind, so a recycled holder's click carries the bean
        // and position it is currently showing.
        itemViewHolder.itemView.setOnClickListener(
            ItemClickListener(item, this, itemViewHolder, itemPosition, 4)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AiItemViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.intelligent_detection_item_new3, parent, false)
        )
}
