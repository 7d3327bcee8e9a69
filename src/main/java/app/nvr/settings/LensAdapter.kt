/*
 * Lists ClnInfo lenses as item_watch_position_lens rows: each holder wraps an ActionDispatcher
 * over the row root and its tvLensName text, and binding sets a label from the lens's name code
 * and attaches a ClickDispatcher carrying the adapter and the lens.
 */
package app.nvr.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.ClnInfo

import app.dispatch6.ActionDispatcher
import app.encoding.ViewBindings
import app.text2.MiscUtils

class LensAdapter(private val owner: androidx.room.o00000OO_2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<ClnInfo>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_watch_position_lens, parent, false)
        // A layout without tvLensName fails here with a NullPointerException naming the missing
        // resource, rather than later during binding.
        val lensName = ViewBindings.findChildViewById(R.id.tvLensName, v) as TextView?
        if (lensName == null) {
            val resourceName = v.resources.getResourceName(R.id.tvLensName)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the inflated root to be a RelativeLayout.
        val binding = ActionDispatcher(21, v as RelativeLayout, lensName, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as ItemViewHolder
        val item = items[position]
        val lensName = mHolder.holder.payload as TextView
        // A null name counts as 0; codes 1 to 8 pick fixed labels, and any other code gets a label
        // built from the vid, which is 0 when null.
        lensName.text = when (item.name ?: 0) {
            1 -> "固定镜头"
            2 -> "移动镜头"
            3 -> "广角镜头"
            4 -> "特写镜头"
            5 -> "居中球机"
            6 -> "全景枪机"
            7 -> "左侧球机"
            8 -> "右侧球机"
            else -> MiscUtils.concatIntToString(item.getvId() ?: 0, "镜头 ")
        }

        mHolder.itemView.setOnClickListener(
            ClickDispatcher(7, this, item)
        )
    }
}
