/*
 * Shows a list of BaseItemInfo entries as rows with an icon and a name, and styles each row's
 * background, help icon and link strip from two indexes shared by the whole adapter. tabIndex
 * picks the left or right drawable family, and sideIndex picks blue or gray. In the blue state the
 * help icon appears only for enabled items. Callers change tabIndex or sideIndex and then rebind,
 * because styling is applied only in onBindViewHolder. Each help icon gets a
 * MultiTypeClickListener that carries this adapter and the row's position.
 */
package app.cloud.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.MultiTypeClickListener

class Hunting4gItemAdapter(
    context: BaseActivity, itemList: ArrayList<*>, itemLayoutRes: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Gets the item count.
     * @return the item count
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * On bind view holder
     * @param holder the holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume the holder came from onCreateViewHolder and that every list entry is a
        // BaseItemInfo; anything else throws ClassCastException here.
        val viewHolder = holder as ServiceItemViewHolder
        val item = viewHolder.layoutView
        val line1 = viewHolder.viewLink
        val img2 = viewHolder.helpView
        val item2 = itemList[position] as BaseItemInfo
        viewHolder.iconView.setImageResource(item2.getIconRes())
        viewHolder.nameView.setText(item2.getName())
        // A tabIndex of 0 uses left drawables and any other value uses right ones; a sideIndex of
        // 0 means blue and any other value gray. For example, tabIndex 1 and sideIndex 0 give a
        // right_blue background, a hidden link strip and a help icon only if the item is enabled.
        if (tabIndex == 0) {
            if (sideIndex == 0) {
                item.setBackgroundResource(R.drawable.shape_hunting_4g_left_blue)
                if (item2.isEnable) {
                    img2.setVisibility(View.VISIBLE)
                } else {
                    img2.setVisibility(View.GONE)
                }
                // The link strip appears only for the row whose name equals the localized AI
                // detection string, so item names must come from the same resources and locale.
                if (item2.getName() == context.getString(R.string.service_hunt_ai_detection)) {
                    line1.setVisibility(View.VISIBLE)
                    line1.setBackgroundResource(R.drawable.shape_hunting_4g_small_blue)
                } else {
                    line1.setVisibility(View.GONE)
                }
            } else {
                item.setBackgroundResource(R.drawable.shape_hunting_4g_left_gray)
                img2.setVisibility(View.GONE)
                if (item2.getName() == context.getString(R.string.service_hunt_ai_detection)) {
                    line1.setVisibility(View.VISIBLE)
                    line1.setBackgroundResource(R.drawable.shape_hunting_4g_small_gray)
                } else {
                    line1.setVisibility(View.GONE)
                }
            }
        } else {
            // On the right tab the link strip is hidden for every row, whatever the item.
            line1.setVisibility(View.GONE)
            if (sideIndex == 0) {
                item.setBackgroundResource(R.drawable.shape_hunting_4g_right_blue)
                if (item2.isEnable) {
                    img2.setVisibility(View.VISIBLE)
                } else {
                    img2.setVisibility(View.GONE)
                }
            } else {
                item.setBackgroundResource(R.drawable.shape_hunting_4g_right_gray)
                img2.setVisibility(View.GONE)
            }
        }
        // The listener is set again on every bind, so a recycled view always carries its current
        // position rather than a stale one.
        img2.setOnClickListener(MultiTypeClickListener(this, position, 26))
    }

    /**
     * On create view holder
     * @param parent the parent
     * @param viewType the view type
     * @return the view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ServiceItemViewHolder(
            LayoutInflater.from(context).inflate(itemLayoutRes, parent, false)
        )
    }

    val context: BaseActivity
    val itemList: MutableList<*>
    val itemLayoutRes: Int
    var clickListener: ItemClickCallback? = null
    /**
     * Gets the tab index.
     * @return the tab index
     */
    /**
     * Sets the tab index.
     * @param tabIndex the tab index
     */
    var tabIndex = 0
    /**
     * Like tabIndex, a change here shows only after the rows are rebound.
     */
    var sideIndex = 0

    init {
        this.context = context
        this.itemLayoutRes = itemLayoutRes
        this.itemList = itemList
    }
}
