/*
 * Shows background images loaded by URL with Glide and lets the user pick one. A tap stores the
 * item's position, reports it through selectCallback and rebinds every item, so only the selected
 * image draws a 5dp border in the app's main color.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import app.core.DensityUtil
import com.fenrofen.scene.R

class SceneStylePicAdapter(
    private val imageUrls: List<String>,
    val context: Context,
    var selectCallback: ((Int) -> Unit)
) :
    RecyclerView.Adapter<SceneStylePicAdapter.ViewHolder>() {

    /**
     * -1 leaves every image unselected until the first tap.
     */
    var currentSelectPosition: Int = -1
    var borderWidth = DensityUtil.dip2px(context, 5f)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var backgroundImg: ImageView = itemView.findViewById(R.id.img_bg)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scene_style_rv_bg, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageUrl = imageUrls[position]
        Glide.with(context)
            .load(imageUrl)
            .into(holder.backgroundImg)
        // mutate keeps each item's stroke change on its own drawable instead of the shared
        // background state.
        val drawable = holder.backgroundImg.background.mutate() as GradientDrawable
        if (currentSelectPosition == position) {
            drawable.setStroke(borderWidth, ContextCompat.getColor(context, R.color.color_main))
        } else {
            // A zero-width stroke is set explicitly because recycled holders may still carry an
            // earlier selection border.
            drawable.setStroke(0, ContextCompat.getColor(context, R.color.color_main))
        }
        holder.backgroundImg.setOnClickListener {
            // The position is the one captured at bind time; notifyDataSetChanged then redraws the
            // borders of all items.
            currentSelectPosition = position
            selectCallback.invoke(position)
            notifyDataSetChanged()
        }
    }

}
