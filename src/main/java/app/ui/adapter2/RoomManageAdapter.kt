/*
 * Lists rooms with their device counts in one of two layouts, chosen by mode. In mode 0 it is a
 * plain list whose rows dispatch code 10 with the room. In any other mode it is an edit list: each
 * room has a check icon that sends code 26, and rows are shifted according to the scroll flags.
 * RoomDragCallback reorders rooms in place and saves the order under keyword.
 */
package app.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.nvr.settings.ClickDispatcher
import app.util.DisplayUtils
import com.velrizo.smarteye.R
import com.fenrofen.family.activity.RoomManagerActivity
import com.fenrofen.sdk.bean.FenrofenRoom
import com.dormelin.weeye.view.adapter.CameraActionListener as ActionClickListener
import java.util.Locale

class RoomManageAdapter(val activity: RoomManagerActivity, val mode:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var managerActivity:RoomManagerActivity? = null
    /**
     * RoomDragCallback swaps entries of this list directly while a drag is in progress.
     */
    var rooms:MutableList<FenrofenRoom> = ArrayList()
    var keyword:String = ""
    /**
     * Read on each edit-mode bind. If both flags are true, the right shift wins; if neither is,
     * the row keeps whatever offset its view already had.
     */
    var shouldScrollLeft = false
    var shouldScrollRight = false


    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // mode is a val, so every row of one adapter uses the same layout. Both layouts must carry
        // every id that RoomManageViewHolder looks up.
        return if (mode == 0){
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_room_manage,parent,false)
            RoomManageViewHolder(view)
        }else{
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_room_manage_edit,parent,false)
            RoomManageViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RoomManageViewHolder
        val checkView = viewHolder.checkView
        // Entries must be FenrofenRoom; the list is typed Any? only for sharing.
        val fenrofenRoom = rooms[position] as FenrofenRoom
        viewHolder.nameView.text = fenrofenRoom.roomName
        // Formats the room's device count under the China locale, so a room holding three devices
        // passes 3 into the string.
        viewHolder.deviceCountView.text = String.format(Locale.CHINA, activity.getString(R.string.com_device_how_many),
                fenrofenRoom.roomDeviceList.size)
        if (mode == 0){
            viewHolder.itemView.setOnClickListener(ClickDispatcher(10,fenrofenRoom,this))
        }else{
            if (fenrofenRoom.isCheck){
                checkView.setImageResource(R.drawable.ic_mode_selected)
            }else{
                checkView.setImageResource(R.drawable.ic_mode_select)
            }
            checkView.setOnClickListener(ActionClickListener(fenrofenRoom,viewHolder,this,26))

            // places the row 56dp over in edit mode and back at 0 outside it; scrollTo is absolute,
            // so a row that is bound again after a drag stays in place
            if (shouldScrollRight){
                viewHolder.itemView.scrollTo(DisplayUtils.dpToPx(activity,56f),0)
            }else if (shouldScrollLeft){
                viewHolder.itemView.scrollTo(0,0)
            }

        }
    }
}
