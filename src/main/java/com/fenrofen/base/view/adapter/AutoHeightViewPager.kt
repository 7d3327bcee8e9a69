/*
 * Hosts a ViewPager2 that fills a FrameLayout and sizes its own height from the selected page.
 * That height is the page's entry in heightRatios times the width, or defaultHeight when no usable
 * ratio exists. The page-change callback triggers onMeasure again, which reads
 * viewPager.currentItem. A page's ratio must therefore be in heightRatios before that page is
 * measured for it to take effect.
 */
package com.fenrofen.base.view.adapter

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class AutoHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * Keyed by page index. A missing, zero or negative ratio falls back to defaultHeight.
     */
    @JvmField val heightRatios = SparseArray<Float>()
    
    /**
     * WRAP_CONTENT here means the normal FrameLayout measurement, which is sized by the pager's
     * content.
     */
    private var defaultHeight: Int = LayoutParams.WRAP_CONTENT
    
    val viewPager: ViewPager2
    
    init {
        viewPager = ViewPager2(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        viewPager.layoutParams = layoutParams
        addView(viewPager)
        
        // Each page may have its own height ratio, so a page change asks for a new layout.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                requestLayout()
            }
        })
    }
    
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager.adapter = adapter
    }
    
    fun getAdapter(): RecyclerView.Adapter<*>? {
        return viewPager.adapter
    }
    
    fun setCurrentItem(item: Int) {
        viewPager.currentItem = item
    }
    
    fun getCurrentItem(): Int {
        return viewPager.currentItem
    }
    
    fun setDefaultHeight(height: Int) {
        defaultHeight = height
    }

    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Used only to derive the ratio height. super still receives the original width spec.
        var fixedWidth = MeasureSpec.getSize(widthMeasureSpec)
        
        // A width spec with size 0 falls back to the parent's measured width, then to the screen
        // width.
        if (fixedWidth == 0) {
            fixedWidth = (parent as? View)?.measuredWidth ?: 0
            if (fixedWidth == 0) {
                fixedWidth = context.resources.displayMetrics.widthPixels
            }
        }
        
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        
        // A height the parent gives as EXACTLY is kept as it is.
        if (heightMode != MeasureSpec.EXACTLY) {
            val currentPage = viewPager.currentItem
            val currentRatio = heightRatios[currentPage]
            
            if (currentRatio != null && currentRatio > 0f && fixedWidth > 0) {
                // Example: width 1080 and ratio 0.5625 give 607.5, which is truncated to 607.
                heightSize = (fixedWidth * currentRatio).toInt()
            } else {
                if (defaultHeight == LayoutParams.WRAP_CONTENT) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    return
                }
                heightSize = defaultHeight
            }
        }
        
        // Forces the chosen height on the pager. A negative value, such as MATCH_PARENT (-1)
        // passed to setDefaultHeight, becomes 0.
        val adjustedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
            if (heightSize < 0) 0 else heightSize,
            MeasureSpec.EXACTLY
        )
        
        super.onMeasure(widthMeasureSpec, adjustedHeightMeasureSpec)
    }
    
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
