/*
 * Lists rooms with a check icon that reflects each room's isCheck flag. Row clicks go to an
 * ActionClickListener given the adapter, the position, the holder and code 11.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.scene.view.activity.ActionClickListener
import com.fenrofen.sdk.bean.FenrofenRoom

class RoomCreateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Must be assigned before the RecyclerView asks for the item count, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemList:MutableList<Any?>


    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_room_create,parent,false)
        return RoomCreateViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as RoomCreateViewHolder

        val checkView = viewHolder.checkView
        // Every entry must be a FenrofenRoom; any other type throws ClassCastException.
        val fenrofenRoom = itemList[position] as FenrofenRoom
        viewHolder.nameView.text = fenrofenRoom.roomName
        // The icon follows isCheck on every bind, so a recycled row shows the current flag. A
        // changed flag only appears once that row is bound again.
        if ((itemList[position] as FenrofenRoom).isCheck){
            checkView.setImageResource(R.drawable.ic_mode_selected)
        }else{
            checkView.setImageResource(R.drawable.ic_mode_select)
        }
        viewHolder.itemView.setOnClickListener(ActionClickListener(this,position,viewHolder,11))
    }
}
