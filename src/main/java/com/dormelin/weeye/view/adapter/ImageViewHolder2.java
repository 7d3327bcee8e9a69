/*
 * Row holder for one banner page that loads a url into its image view through Glide and records
 * the image's aspect ratio for the pager's height.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrofen.base.view.adapter.AutoHeightViewPager;
import com.velrizo.smarteye.R;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final AppCompatImageView imageView;

    public ImageViewHolder2(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_image);
    }

    /**
     * Loads the page's poster with rounded corners; once it is loaded its height-to-width ratio is
     * kept in EntryCache under the url (the banner row sizes its pager from it), and the pager is
     * laid out again when this page is the one shown.
     */
    public void bindUrl(final String url, final int position, final AutoHeightViewPager viewPager, int cornerRadius) {
        // A radius of 0 or less skips the rounding transform and uses default options.
        RequestOptions options = cornerRadius > 0
                ? RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))
                : new RequestOptions();
        Glide.with(imageView).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide continue its normal failure handling on the target;
                // no ratio is cached for a failed url.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Drawables without an intrinsic size report non-positive values; the guard skips
                // them, so no ratio is stored and no division by zero occurs. For example,
                // 1920x1080 stores 0.5625.
                if (width > 0 && height > 0) {
                    EntryCache.cache.put(url, (float) height / width);
                    // viewPager may be null; then only the cache is updated and no layout is
                    // requested.
                    if (viewPager != null && viewPager.getCurrentItem() == position) {
                        viewPager.requestLayout();
                    }
                }
                // False tells Glide to go on and set the drawable into imageView itself.
                return false;
            }
        }).into(imageView);
    }
}
