/*
 * Sets a bottom sheet's peek height from the current height of a referenced view plus a fixed
 * extra margin. When the reference holds no view, a 73dp height stands in for it. The type
 * argument only picks the margin: type 0 adds 46dp and every other type adds 24dp. For example,
 * with no view and type 0, the peek height is the pixel value of 73dp plus that of 46dp.
 */
package com.dormelin.weeye.view.fragment

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import app.util.DisplayUtils

/**
 * Sizes the bottom sheet from the layout height plus a fixed offset
 */
class PeekHeightRunnable(
        private val ref: Ref.ObjectRef<View?>,
        private val fragment: ValviViaFragment,
        private val behavior: BottomSheetBehavior<*>,
        private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // The view is read at run time rather than at construction, so a view placed in
                // the reference after this runnable is built is still measured.
                val view = ref.element
                val height = view?.height ?: DisplayUtils.dpToPx(fragment.context, 73f)
                behavior.setPeekHeight(height + DisplayUtils.dpToPx(fragment.context, 46f))
            }
            else -> {
                val view = ref.element
                val height = view?.height ?: DisplayUtils.dpToPx(fragment.context, 73f)
                behavior.setPeekHeight(height + DisplayUtils.dpToPx(fragment.context, 24f))
            }
        }
    }
}
