/*
 * A RecyclerView adapter for picking a background image. Glide loads each URL in imageUrls into
 * its item, and the item at selectedIndex gets a 5dp stroke in color_main. selectedIndex starts at
 * -1, so nothing is outlined at first. Each image's click goes to a MultiTypeClickListener with
 * this adapter and the position.
 */
package app.scene.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.scene.view.activity.SceneEditSelectListener
import app.core.DisplayUtils

class SceneStyleBgAdapter(
    val imageUrls: List<String>,
    val context: Context,
    val itemListener: SceneEditSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedIndex: Int = -1
    /**
     * 5dp is converted to pixels once, at construction.
     */
    val strokeWidth: Int = DisplayUtils.dpToPx(context, 5f)

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageHolder = holder as ImageViewHolder
        val imageUrl = imageUrls[position]

        // Load images using Glide
        Glide.with(context)
            .load(imageUrl)
            .into(imageHolder.image)

        // mutate() gives this view its own drawable state, so changing the stroke does not spill
        // onto other items that share the same background resource.
        val selectableBackground = imageHolder.image.background.mutate()

        // Highlight the selected item
        if (selectedIndex == position) {
            (selectableBackground as GradientDrawable).setStroke(
                strokeWidth,
                context.getColor(R.color.color_main)
            )
        } else {
            (selectableBackground as GradientDrawable).setStroke(
                0,
                context.getColor(R.color.color_main)
            )
        }
        imageHolder.image.setOnClickListener(MultiTypeClickListener(this, position, 19))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scene_style_rv_bg, parent, false)
        val imageHolder = ImageViewHolder(view)
        imageHolder.image = view.findViewById<ImageView>(R.id.img_bg)
        return imageHolder
    }
}
