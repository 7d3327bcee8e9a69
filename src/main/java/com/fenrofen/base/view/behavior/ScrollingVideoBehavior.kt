/*
 * Resizes a scrolling view below an AppBarLayout so it fills the space the app bar leaves in the
 * CoordinatorLayout. The height is recomputed on each app bar change and each layout pass, but
 * only in portrait. setFullScreen switches the view to MATCH_PARENT and stops this resizing.
 * lastHeight caches the last applied height, so callbacks with an unchanged height skip a
 * relayout.
 */
package com.fenrofen.base.view.behavior

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ScrollingVideoBehavior(context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var lastHeight = 0
    private var fullScreen = false


    // 层叠的方式调整视频大小
    private fun adjustHeightToAppBar(parent: CoordinatorLayout, child: View): Boolean {
        // Finds the first AppBarLayout among the child's dependencies. Without one, nothing
        // changes and false is returned.
        val appBar: AppBarLayout? = parent.getDependencies(child)
            .find { it is AppBarLayout } as AppBarLayout?
        appBar?.let {
            // Example: a parent 2000 px tall with the app bar bottom at 600 gives a 1400 px child.
            val newHeight = parent.height - it.bottom
            if (newHeight != lastHeight) {
                lastHeight = newHeight
                child.layoutParams.height = newHeight
                child.requestLayout()
                // True tells CoordinatorLayout that the child changed.
                return true
            }
        }
        return false
    }

     fun setFullScreen(fullScreen: Boolean, parent: CoordinatorLayout?, child: View?) {
        // Only a change of mode acts. Leaving full screen sets just the flag, and the next
        // portrait dependency change or layout recomputes the height.
        if (this.fullScreen != fullScreen) {
            this.fullScreen = fullScreen
            if (fullScreen) {
                parent?.let {
                    child?.let {
                        // Resetting lastHeight makes the next portrait adjustment apply, even if
                        // the height equals the one before full screen.
                        lastHeight = 0
                        it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        it.requestLayout()
                        parent.requestLayout()
                    }
                }
            }
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val orientation = parent.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) return false
        return if (fullScreen) {
            super.onDependentViewChanged(parent, child, dependency)
            false
        } else adjustHeightToAppBar(parent, child)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        if (fullScreen) {
            super.onLayoutChild(parent, child, layoutDirection)
            return true
        } else {
            super.onLayoutChild(parent, child, layoutDirection)
        }
        val orientation = parent.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) return true
        adjustHeightToAppBar(parent, child)
        return true
    }


}
