package app.ui.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class RoomManageViewHolder(view: View):RecyclerView.ViewHolder(view){
    val nameView:TextView = view.requireViewById(R.id.tvRoomName)
    /**
     * Device-count label, filled with a formatted count.
     */
    val deviceCountView:TextView = view.requireViewById(R.id.tvDeviceNumber)
    // looked up but not exposed
    private val deviceView:TextView = view.requireViewById(R.id.tvDelete)
    /**
     * Selection toggle, used only in edit mode.
     */
    val checkView:ImageView = view.requireViewById(R.id.ivCheck)
}
