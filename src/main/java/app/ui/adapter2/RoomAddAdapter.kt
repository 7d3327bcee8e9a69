/*
 * Shows selectable room types, one text row each, with the type's icon at the start edge and a
 * background that marks selection. Clicks go to a MultiTypeClickListener given the adapter, the
 * row position and code 17.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.RoomItem as RoomTypeItem
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.family.activity.AddRoomActivity

class RoomAddAdapter(val items:ArrayList<RoomTypeItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity:AddRoomActivity? = null
    var layoutMode:Int = 1


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_room_add,parent,false)
        return RoomAddViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as RoomAddViewHolder

        viewHolder.nameView.text = items[position].name
        // Relative drawables put the icon at the start edge, so it sits on the right in
        // right-to-left layouts. The zeros leave the other three edges empty.
        viewHolder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(items[position].iconRes,0,0,0)
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection look.
        if (items[position].selected){
            viewHolder.nameView.background = viewHolder.itemView.context.resources.getDrawable(R.drawable.bg_room_type,null)
        }else{
            viewHolder.nameView.background = viewHolder.itemView.context.resources.getDrawable(R.drawable.bg_room_type_null,null)
        }
        viewHolder.nameView.setOnClickListener(MultiTypeClickListener(this,position,17))
    }
}
