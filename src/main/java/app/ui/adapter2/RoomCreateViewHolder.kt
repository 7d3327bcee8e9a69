/*
 * Caches one room row's name view and check icon, looked up when the holder is built.
 */
package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class RoomCreateViewHolder(view: View): RecyclerView.ViewHolder(view){
    val nameView:TextView = view.findViewById<TextView>(R.id.tvRoomName)!!
    /**
     * Throws if ivCheck is missing from the layout.
     */
    val checkView:ImageView = view.findViewById<ImageView>(R.id.ivCheck)!!
}
