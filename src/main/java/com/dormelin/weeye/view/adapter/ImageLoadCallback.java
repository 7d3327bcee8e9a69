/*
 * Image target for a banner page. When its bitmap arrives, it shows the bitmap and stores the
 * bitmap's height-to-width ratio in EntryCache under cacheKey. For page 0 only, it also records
 * the ratio in the pager's heightRatios and triggers a new layout if that page is the current one.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.viewpager2.widget.ViewPager2;

import com.fenrofen.base.view.adapter.AutoHeightViewPager;

import app.imagetarget.ImageTarget;

public final class ImageLoadCallback extends ImageTarget {
    public final ImageViewHolder2 viewHolder;
    public final String cacheKey;
    public final int index;
    public final AutoHeightViewPager viewPager;

    public ImageLoadCallback(ImageViewHolder2 viewHolder, String cacheKey, int index, AutoHeightViewPager viewPager) {
        super();
        this.viewHolder = viewHolder;
        this.cacheKey = cacheKey;
        this.index = index;
        this.viewPager = viewPager;
    }

    @Override
    public void onLoaded(Object object) {
        Bitmap resource = (Bitmap) object;
        viewHolder.imageView.setImageBitmap(resource);
        // The cast makes this float division: a 1200x600 bitmap gives 600/1200 = 0.5.
        float assetRatio = (float) resource.getHeight() / resource.getWidth();
        EntryCache.cache.put(cacheKey, assetRatio);
        if (index == 0) {
            viewPager.heightRatios.put(index, assetRatio);
            // post 一下，确保首次稳定布局后再 requestLayout
            ViewPager2 pager = viewPager.getViewPager(); // 内部ViewPager2
            if (pager.getCurrentItem() == index) {
                // A width of 0 means the pager has not been laid out yet, so the work is posted to
                // run after the pending layout pass instead of requesting layout now.
                if (pager.getWidth() == 0) { // 如果还没布局
                    pager.post(new com.fenrofen.base.view.widget.LongPressRunnable(viewPager, 25));
                } else {
                    viewPager.requestLayout();
                }
            }
        }
    }

    /**
     * Nothing is released here; the image view keeps its last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
