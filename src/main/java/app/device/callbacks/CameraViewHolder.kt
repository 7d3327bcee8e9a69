/*
 * Holds one row's status and name TextViews, found once when the holder is built so binding skips
 * view lookups; a missing id throws NullPointerException here.
 */
package app.device.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class CameraViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    init {
        // 图标视图仅被查找，未被使用
        val iconView: ImageView = v.findViewById<ImageView>(R.id.ivCameraIcon)!!
    }

    val statusView: TextView = v.findViewById<TextView>(R.id.tvStatusOnline)!!
    val nameView: TextView = v.findViewById<TextView>(R.id.tvCameraName)!!
}
