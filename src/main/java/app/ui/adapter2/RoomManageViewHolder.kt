/*
 * Caches one room row's name, device-count, delete and check views. It serves both room-manage
 * layouts.
 */
package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class RoomManageViewHolder(view: View):RecyclerView.ViewHolder(view){
    /**
     * RoomManageAdapter feeds both of its layouts into this holder, so each layout must contain
     * all four ids or construction throws.
     */
    val nameView:TextView = view.findViewById<TextView>(R.id.tvRoomName)!!
    val deviceCountView:TextView = view.findViewById<TextView>(R.id.tvDeviceNumber)!!
    // looked up but not exposed
    private val deviceView:TextView = view.findViewById<TextView>(R.id.tvDelete)!!
    val checkView:ImageView = view.findViewById<ImageView>(R.id.ivCheck)!!
}
