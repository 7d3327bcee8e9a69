/*
 * A RecyclerView adapter that shows a row of circular colour swatches, one per hex string in
 * colors. selectedIndex picks the one swatch whose border ring is visible and stroked in that
 * swatch's own colour. It starts at -1, so no swatch is highlighted until it is changed. Each
 * swatch's click goes to a MultiTypeClickListener with this adapter and the position.
 */
package app.scene.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.scene.view.activity.SceneEditSelectListener
import com.facebook.drawee.generic.RoundingParams
import app.core.DisplayUtils

class SceneColorAdapter(
    val colors: List<String>,
    val context: Context,
    val itemListener: SceneEditSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedIndex: Int = -1
    /**
     * 2dp is converted to pixels once, at construction, and used as the ring width.
     */
    val strokeWidth: Int = DisplayUtils.dpToPx(context, 2f)

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorHolder = holder as ImagePairViewHolder
        val borderImage = colorHolder.rightImage
        // Entries carry no leading '#'. For example, "FF8800" becomes "#FF8800", and a malformed
        // entry makes parseColor throw.
        val color = Color.parseColor("#" + colors[position])
        val colorImage = colorHolder.leftImage
        val selectableBackground = colorImage.background

        (selectableBackground as GradientDrawable).setColor(color)
        colorImage.background = selectableBackground
        colorImage.setOnClickListener(MultiTypeClickListener(this, position, 18))

        // The else branch hides the ring, so a recycled holder does not keep an old selection.
        if (position == selectedIndex) {
            borderImage.visibility = View.VISIBLE
            (borderImage.background as GradientDrawable).setStroke(strokeWidth, color)
        } else {
            borderImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scene_style_rv_color, parent, false)
        val colorHolder = ImagePairViewHolder(view)
        val colorImage = view.findViewById<SimpleDraweeView>(R.id.img_color)
        colorHolder.leftImage = colorImage
        val borderImage = view.findViewById<SimpleDraweeView>(R.id.border)
        colorHolder.rightImage = borderImage

        // One RoundingParams object with round-as-circle is shared by both the swatch and the ring
        // image.
        val displayOptions = RoundingParams().apply {
            setRoundAsCircle(true)
        }

        colorImage.hierarchy.setRoundingParams(displayOptions)
        borderImage.hierarchy.setRoundingParams(displayOptions)

        return colorHolder
    }
}
