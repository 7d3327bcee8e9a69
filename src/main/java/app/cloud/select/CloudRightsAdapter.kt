/*
 * Lists plan benefits as rows of an icon and a name, binding each BaseItemInfo's iconRes and name
 * into an IconNameHolder inflated from the rights row layout. Every element must be a
 * BaseItemInfo, or the cast in binding throws. The activity is used only as the inflater's
 * context.
 */
package app.cloud.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity

class CloudRightsAdapter(private val activity: CloudServicePlan2Activity?, itemList: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<*> = itemList
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IconNameHolder
        val baseItemInfo = items[position] as BaseItemInfo
        viewHolder.icon.setImageResource(baseItemInfo.iconRes)
        viewHolder.name.text = baseItemInfo.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_cloud_rights, parent, false)
        return IconNameHolder(view)
    }

}
