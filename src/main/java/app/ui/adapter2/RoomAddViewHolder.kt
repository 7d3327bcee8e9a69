/*
 * Holds the single room-name TextView of one item_room_add row, looked up once.
 */
package app.ui.adapter2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class RoomAddViewHolder(view: View):RecyclerView.ViewHolder(view) {
    val nameView:TextView = view.findViewById<TextView>(R.id.tvRoomName)!!
}
