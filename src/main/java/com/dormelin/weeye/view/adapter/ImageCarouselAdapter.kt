/*
 * Feeds a carousel of poster images, one page per OperationPointInfo. Each bound page gets its URL
 * prefixed when needed. ImageViewHolder2 then loads it with the given view pager and corner
 * radius, and the page gets a MultiTypeClickListener that carries its position. A null entry
 * resets the page instead. The list is only read here, never changed.
 */
package com.dormelin.weeye.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callback11.AppConfig2
import api.config.ApiConfig
import com.bumptech.glide.Glide
import app.devicesetup.adapter.CommonHelper as SharedOps
import com.velrizo.smarteye.R
import com.fenrofen.base.view.adapter.AutoHeightViewPager
import com.fenrofen.base.view.widget.MultiTypeClickListener
import com.fenrofen.sdk.bean.OperationPointInfo

class ImageCarouselAdapter(
    val imageUrls: List<OperationPointInfo?>,
    val cornerRadius: Int,
    val viewPager: AutoHeightViewPager,
    val onItemClick: ((Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder2.
        holder as ImageViewHolder2
        // A null entry clears the image and click listener a recycled holder had before.
        imageUrls[position]?.let { item ->
            var url = item.posterUrl ?: ""
            // relative poster paths are resolved against the server base address
            if (!url.startsWith("http")) {
                url = ApiConfig.userId + url
                SharedOps.logWithTag("ImagePagerAdapter--url:", url, "tag")
            }
            holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
            holder.bindUrl(url, position, viewPager, cornerRadius)
            holder.itemView.setOnClickListener(
                MultiTypeClickListener(this, position, 7)
            )
        } ?: run {
            Glide.with(holder.imageView).clear(holder.imageView)
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_carousel_image, parent, false)
        return ImageViewHolder2(view)
    }
}
