/*
 * Keeps the background, help, icon and name views of one intelligent_detection_item_new row, found
 * once by id so AiItemAdapter can bind without repeated lookups.
 */
package ai.elvetix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class AiItemViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val layoutBackground: View = view.findViewById(R.id.layoutBackground)
    val ivHelp: ImageView = view.findViewById(R.id.ivHelp)
    val icon: ImageView = view.findViewById(R.id.ivIcon)
    val name: TextView = view.findViewById(R.id.tvName)
}
