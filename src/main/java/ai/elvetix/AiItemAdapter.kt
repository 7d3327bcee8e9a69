/*
 * Binds a list of SettingAiItemBean entries to AiItemViewHolder2 rows built from one layout.
 * Disabled items get no background, their second icon, gray text and a MultiTypeClickListener.
 * Enabled items are styled by bindItemState from their check flag and get an ItemClickListener
 * that receives the holder and this adapter. Only items with the PACKAGE model show the help icon.
 */
package ai.elvetix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hunting.listener.ClickDispatcher
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.scene.view.activity.ItemClickListener
import com.fenrofen.sdk.bean.AiModel
import com.tencent.mm.opensdk.channel.OooO00o_2

class AiItemAdapter(private val items: List<SettingAiItemBean>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ToggleCallback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AiItemViewHolder2(
            LayoutInflater.from(context).inflate(R.layout.intelligent_detection_item_new, parent, false)
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds AiItemViewHolder2.
        val h = holder as AiItemViewHolder2
        val ivHelp = h.ivHelp
        val item = items[position]
        h.icon.setImageResource(item.icon)
        h.name.text = item.name

        if (!item.isEnable) {
            // Every style value is set on each bind, because recycled holders keep whatever a
            // previous item left, such as a checked background.
            h.layoutBackground.setBackgroundResource(0)
            h.icon.setImageResource(item.icon2)
            OooO00o_2.OooOOo0(context, R.color.color_ai_gray, h.name)
            h.itemView.setOnClickListener(MultiTypeClickListener(this, position, 24))
        } else {
            bindItemState(item, h)
            h.itemView.setOnClickListener(ItemClickListener(item, this, h, position, 5))
        }

        if (item.aiModel == AiModel.PACKAGE) {
            ivHelp.visibility = View.VISIBLE
            ivHelp.setOnClickListener(ClickDispatcher(h, 24))
        } else ivHelp.visibility = View.GONE
    }

    /**
     * Checked items take their own background, first icon and color. Unchecked ones look like
     * disabled items, and background resource 0 clears any earlier background.
     */
    fun bindItemState(holder: SettingAiItemBean, itemView: AiItemViewHolder2) {
        if (holder.check) {
            itemView.layoutBackground.setBackgroundResource(holder.background)
            itemView.icon.setImageResource(holder.icon)
            itemView.name.setTextColor(context.resources.getColor(holder.color))
        } else {
            itemView.layoutBackground.setBackgroundResource(0)
            itemView.icon.setImageResource(holder.icon2)
            OooO00o_2.OooOOo0(context, R.color.color_ai_gray, itemView.name)
        }
    }
}
