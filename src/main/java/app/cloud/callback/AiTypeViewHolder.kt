/*
 * Caches the icon, name and beta label views of one item_ai_type row so binding never searches the
 * layout again.
 */
package app.cloud.callback

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R

class AiTypeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    /**
     * Each !! throws when the holder is built if the layout lacks that id.
     */
    val icon: ImageView = itemView.findViewById<ImageView>(R.id.ivType)!!
    val name: TextView = itemView.findViewById<TextView>(R.id.tvName)!!
    val betaText: TextView = itemView.findViewById<TextView>(R.id.tvBeta)!!
}
