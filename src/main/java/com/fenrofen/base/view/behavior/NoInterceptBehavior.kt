/*
 * Lets the app bar intercept a touch only when the touch's vertical screen position lies inside
 * one of excludedViews. Every other touch is left to the children.
 */
package com.fenrofen.base.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class NoInterceptBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    /**
     * CameraPlayActivity adds its views to this list; while it is empty, the app bar never
     * intercepts touches.
     */
    @JvmField val excludedViews = ArrayList<View>()
    
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        for (view in excludedViews) {
            // Only the vertical span is checked, inclusive at both ends, and horizontal position
            // is ignored. rawY and getLocationOnScreen both use screen coordinates, so they
            // compare directly.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val top = location[1]
            val bottom = top + view.height
            
            if (ev.rawY in top.toFloat()..bottom.toFloat()) {
                return super.onInterceptTouchEvent(parent, child, ev)
            }
        }
        return false
    }
}
