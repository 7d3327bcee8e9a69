package app.cloud.select

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

/**
 * Holds the service row's views, looked up once per inflated row; a missing id fails when the row
 * is created.
 */
class ServiceItemViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val layoutView: View = view.findViewById(R.id.layout)
    val iconView: ImageView = view.findViewById(R.id.ivIcon)
    val nameView: TextView = view.findViewById(R.id.tvName)
    val helpView: ImageView = view.findViewById(R.id.ivHelp)
    val viewLink: TextView = view.findViewById(R.id.tvView)
}
