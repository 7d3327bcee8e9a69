/*
 * Shows one item_line_v row per list element, regardless of what the elements contain. Binding
 * only casts the holder, which onCreateViewHolder always builds as a CloudViewHolder, so the row
 * count equals the list size and nothing else is set.
 */
package app.cloud.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity

class LineAdapter(private val activity: BaseActivity?, itemList: ArrayList<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: List<*> = itemList

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CloudViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_line_v, parent, false)
        return CloudViewHolder(view)
    }

}
