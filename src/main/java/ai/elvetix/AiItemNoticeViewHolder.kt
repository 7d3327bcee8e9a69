/*
 * Holds the views of an AI item row that has the background, help, icon and name views kept by
 * AiItemViewHolder2 plus an enable image and a notice image and text, each found once by id when
 * the holder is built.
 */
package ai.elvetix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R

class AiItemNoticeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layoutBackground: View = view.findViewById(R.id.layoutBackground)
    val ivHelp: ImageView = view.findViewById(R.id.ivHelp)
    val icon: ImageView = view.findViewById(R.id.ivIcon)
    val ivEnable: ImageView = view.findViewById(R.id.ivEnable)
    val ivNotice: ImageView = view.findViewById(R.id.ivNotice)
    val tvNotice: TextView = view.findViewById(R.id.tvNotice)
    val name: TextView = view.findViewById(R.id.tvName)
}
