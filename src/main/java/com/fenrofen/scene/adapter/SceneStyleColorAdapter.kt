/*
 * Shows a row of circular color swatches built from hex strings and tracks one selected swatch.
 * Tapping a swatch stores its position, reports it through selectCallback and rebinds every item,
 * so only the selected swatch shows a ring stroked in its own color.
 */
package com.fenrofen.scene.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import app.core.DensityUtil
import com.fenrofen.scene.R

class SceneStyleColorAdapter(
    val colors: List<String>,
    val context: Context,
    var selectCallback: ((Int) -> Unit)
) : RecyclerView.Adapter<SceneStyleColorAdapter.ViewHolder>() {

    /**
     * -1 means no swatch is selected, so no ring shows until the first tap.
     */
    var currentSelectPosition: Int = -1
    /**
     * Ring thickness: 2dp converted to pixels for this context.
     */
    var borderWidth = DensityUtil.dip2px(context, 2f)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgColor: SimpleDraweeView = itemView.findViewById(R.id.img_color)!!
        var imgBorder: SimpleDraweeView = itemView.findViewById(R.id.border)!!

        // One RoundingParams instance, shared by both views, crops the swatch and its ring to
        // circles.
        init {
            val params = RoundingParams()
            params.setRoundAsCircle(true)
            imgColor.hierarchy.roundingParams = params
            imgBorder.hierarchy.roundingParams = params
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scene_style_rv_color, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val colorStr = colors[position]
        // Strings come without the leading '#', so "FF8800" becomes "#FF8800"; parseColor throws
        // on anything it cannot read.
        val color = Color.parseColor("#$colorStr")
        // mutate gives this view its own drawable state, so recoloring one swatch does not recolor
        // others that share the same background resource.
        val drawable = holder.imgColor.background.mutate() as GradientDrawable
        drawable.setColor(color)
        holder.imgColor.background = drawable

        holder.imgColor.setOnClickListener {
            // The position is the one captured when this holder was bound.
            currentSelectPosition = position
            selectCallback.invoke(position)
            // The full rebind is what hides the previous selection's ring.
            notifyDataSetChanged()
        }
        if (position == currentSelectPosition) {
            holder.imgBorder.visibility = View.VISIBLE
            val borderDrawable = holder.imgBorder.background.mutate() as GradientDrawable
            borderDrawable.setStroke(borderWidth, color)
        } else {
            holder.imgBorder.visibility = View.GONE
        }
    }

}
