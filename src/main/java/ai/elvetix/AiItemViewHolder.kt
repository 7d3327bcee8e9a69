/*
 * Holds the background, icon, enable indicator and name views of an AI item row, looked up by id
 * once when the holder is built.
 */
package ai.elvetix

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R

class AiItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layoutBackground: View = view.findViewById(R.id.layoutBackground)
    val icon: ImageView = view.findViewById(R.id.ivIcon)
    val enableIcon: ImageView = view.findViewById(R.id.ivEnable)
    val nameText: TextView = view.findViewById(R.id.tvName)
}
