/*
 * Holds pinch state (spans, focus, pointer count, inversion), which callers set directly, and
 * turns the span change into a zoom factor. With pointers down, the factor moves by half the
 * relative span change. Otherwise it is the plain ratio of the two spans.
 */
package app.gesture2

import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.gesture.ViewGestureListener
import camera.TouchEventSink
import kotlin.math.abs

class TouchGestureState(context: Context, private val listener: TouchEventSink?) {

    private val gestureDetector: GestureDetector = GestureDetector(
        context, ViewGestureListener(this, 10)
    )
    private val canZoomIn: Boolean = true
    private val canZoomOut: Boolean = true
    private val touchSlopZoom: Int = ViewConfiguration.get(context).scaledTouchSlop * 2
    var currentSpan = 0f
    var previousSpan = 0f
    var initialSpan = 0f
    var scaling = false
    var focusX = 0f
    var focusY = 0f
    var pointerCount = 0
    var inverted = false

    private val isMultiTouch: Boolean
        get() = pointerCount != 0

    fun getScaleFactor(): Float {
        return if (isMultiTouch) {
            // inverting swaps which span direction counts as zooming in
            val spanChanged =
                inverted && currentSpan < previousSpan || !inverted && currentSpan > previousSpan
            // For example, previous 200 and current 240 give a spanDiff of 0.1, so the factor is
            // 1.1 when not inverted and 0.9 when inverted. A previous span of zero makes spanDiff
            // non-finite, but the slop check below returns 1 first.
            val spanDiff = abs(1 - currentSpan / previousSpan) * 0.5f
            if (previousSpan <= touchSlopZoom) {
                1.0f
            } else if (spanChanged) {
                1.0f + spanDiff
            } else {
                1.0f - spanDiff
            }
        } else {
            if (previousSpan > 0.0f) currentSpan / previousSpan else 1.0f
        }
    }

    companion object
}
