/*
 * Holds the views of one device row, found once by id when the holder is built so that
 * DeviceListAdapter can fill them on each bind. A missing id makes the non-null cast throw.
 */
package app.cloud.callback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  val icon: ImageView = itemView.findViewById<View?>(R.id.iv_icon) as ImageView
  val deviceName: TextView = itemView.findViewById<View?>(R.id.tv_device_name) as TextView
  val typeLabel: TextView = itemView.findViewById<View?>(R.id.tv_type) as TextView
  val checkIcon: ImageView = itemView.findViewById<View?>(R.id.iv_check) as ImageView
  val fogView: View = itemView.findViewById<View?>(R.id.bg_fog) as View
}
