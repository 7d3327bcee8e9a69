/*
 * Adapts Android's GestureDetector callbacks to many unrelated widgets. One listener holds a
 * target object and an integer kind. Each callback switches on kind, casts the target to the type
 * that kind expects, and drives that widget directly. Unmatched kinds fall through to
 * SimpleOnGestureListener, whose boolean defaults return false. The helper
 * handleCompoundDrawableTouch serves kind 7, turning taps, double taps and long presses on a
 * PerfectTextView into hit tests against its four compound drawables. Several kinds keep state on
 * the target across callbacks: wheel views set isScrolling in onScroll, which onDown reads to stop
 * a fling, and ruler views arm a drag state in onShowPress or onLongPress that blocks later
 * presses while it is nonzero.
 */
package app.gesture

import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.flyjingfish.perfecttextviewlib.PerfectTextView
import com.google.android.material.textfield.OooOOOO_2
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.PTZRoundView
import com.fenrofen.base.view.ruler.RulerView
import com.fenrofen.base.view.ruler.VerticalRulerView
import com.fenrofen.base.view.wheelview.WheelView
import com.fenrofen.base.view.wheelview.WheelViewNew
import com.fenrofen.base.view.widget.FourImageTextureMotionLayout
import com.fenrofen.base.view.widget.MultiTextureMotionLayout
import com.fenrofen.base.view.widget.RuleHorizontalScrollView
import com.dormelin.weeye.view.activity.setting.FaceImagePreviewActivity
import com.dormelin.weeye.widget.media.IjkVideoView
import com.dormelin.weeye.widget.media.FenrofenGlView
import com.yalantis.ucrop.view.GestureCropImageView
import app.crop.anim.ZoomAnimationRunnable
import app.guide.GuidePage
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import app.device.FileLogger
import app.playback.DeviceEventSink
import app.playback.PreviewController
import app.util.CommonUtils3 as AppServices
import com.fenrofen.base.view.wheelview.ArrayWheelAdapter
import app.ruler.RulerLayoutManager

/**
 * Wraps one gesture target and routes every callback by kind; each kind expects one concrete
 * target type and casts to it, so a mismatched kind and target fails with a ClassCastException on
 * the first gesture. The branches of kinds that no file constructs and that can't compile here (6's
 * single tap, 8, 10, 13 and 18) stand in the second copy under src/main/java-extra.
 */
class ViewGestureListener(
    val target: Any,
    val kind: Int,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Lets callers pass a View where the primary constructor takes Any; kind alone still decides
     * which cast each callback makes.
     */
    constructor(target: View, kind: Int) : this(target as Any, kind)

    /**
     * Dispatches a tap (1), double tap (2) or long press (3) to the listener of the compound
     * drawable under the touch point, or to the text view's own listener when no drawable was hit.
     */
    fun handleCompoundDrawableTouch(ev: MotionEvent, clickType: Int): Boolean {
        // Only kind 7 calls this, so the target must be a PerfectTextView or the cast throws.
        val view = target as PerfectTextView
        // relativeDrawables is ordered start, top, end, bottom, while compoundDrawables is ordered
        // left, top, right, bottom. Comparing the two by identity tells whether the left or right
        // drawable is the start or the end one under the current layout direction.
        val relativeDrawables = view.compoundDrawablesRelative
        val drawables = view.compoundDrawables
        val top = drawables[1]
        val bottom = drawables[3]
        var insideContent = false
        val left = drawables[0]
        val right = drawables[2]
        var handled = false
        // hitDrawable records whether any of the four drawable boxes contained the point. The
        // whole-view fallback below runs only when none did.
        var hitDrawable = false
        // The left box runs horizontally from paddingLeft to paddingLeft plus the drawable width,
        // and is centred vertically on the content area between the compound paddings. Example:
        // height 100, compound paddings 10 and 10, and a drawable 24 high give halfContentHeight
        // 40, centerY 50 and a box from y 38 to 62. All edges are inclusive.
        if (left != null) {
            val leftEdge = view.paddingLeft
            val rightEdge = left.bounds.width() + leftEdge
            val halfContentHeight = (view.height - view.compoundPaddingTop - view.compoundPaddingBottom) / 2
            val centerY = view.compoundPaddingTop + halfContentHeight
            val topEdge = centerY - left.bounds.height() / 2
            val bottomEdge = left.bounds.height() / 2 + centerY
            if (ev.x >= leftEdge && ev.x <= rightEdge && ev.y >= topEdge && ev.y <= bottomEdge) {
                // For a tap, the listener in o00000 fires first. Then either o000000O or o000000o
                // fires, depending on whether the left drawable is the start drawable. handled is
                // true if either ran.
                if (clickType == 1) {
                    val clickListener = view.o00000
                    if (clickListener != null) {
                        clickListener.onClick(view)
                        handled = true
                    } else {
                        handled = false
                    }
                    if (relativeDrawables[0] === left) {
                        val startListener = view.o000000O
                        if (startListener != null) {
                            startListener.onClick(view)
                            handled = true
                        }
                    } else {
                        val endListener = view.o000000o
                        if (endListener != null) {
                            endListener.onClick(view)
                            handled = true
                        }
                    }
                } else if (clickType == 3) {
                    // For a long press, the generic listener's result is kept unless a start or
                    // end listener exists; that listener's return value then replaces it.
                    val longClickListener = view.o0000Ooo
                    handled = if (longClickListener != null) longClickListener.onLongClick(view) else false
                    if (relativeDrawables[0] === left) {
                        val startListener = view.o00000Oo
                        if (startListener != null) {
                            handled = startListener.onLongClick(view)
                        }
                    } else {
                        val endListener = view.o00000o0
                        if (endListener != null) {
                            handled = endListener.onLongClick(view)
                        }
                    }
                } else if (clickType != 2) {
                    handled = false
                } else {
                    val doubleClickListener = view.o0000oO
                    if (doubleClickListener != null) {
                        doubleClickListener.onClick(view)
                        handled = true
                    } else {
                        handled = false
                    }
                    if (relativeDrawables[0] === left) {
                        val startListener = view.o0000O00
                        if (startListener != null) {
                            startListener.onClick(view)
                            handled = true
                        }
                    } else {
                        val endListener = view.o0000oo
                        if (endListener != null) {
                            endListener.onClick(view)
                            handled = true
                        }
                    }
                }
                // hitDrawable is set even when no listener was registered, which suppresses the
                // whole-view fallback below.
                hitDrawable = true
            } else {
                hitDrawable = false
                handled = false
            }
        } else {
            hitDrawable = false
            handled = false
        }
        // The four drawable checks are independent, not exclusive. A point inside two overlapping
        // boxes triggers listeners for both, and later boxes overwrite handled. The top box is
        // centred horizontally on the content area and runs from paddingTop down by the drawable
        // height.
        if (top != null) {
            val halfContentWidth = (view.width - view.compoundPaddingLeft - view.compoundPaddingRight) / 2
            val centerX = view.compoundPaddingLeft + halfContentWidth
            val leftEdge = centerX - top.bounds.width() / 2
            val rightEdge = top.bounds.width() / 2 + centerX
            val topEdge = view.paddingTop
            val bottomEdge = top.bounds.height() + topEdge
            if (ev.x >= leftEdge && ev.x <= rightEdge && ev.y >= topEdge && ev.y <= bottomEdge) {
                val clickListener = view.o00000O0
                // Top and bottom drawables have one listener per gesture type and no start/end
                // variant. A tap with no tap listener reaches the else branch, where neither the
                // clickType 3 nor the clickType 2 test matches, so it is ignored.
                if (clickType == 1 && clickListener != null) {
                    clickListener.onClick(view)
                    handled = true
                } else {
                    val longClickListener = view.o00000oO
                    if (clickType == 3 && longClickListener != null) {
                        handled = longClickListener.onLongClick(view)
                    } else if (clickType == 2) {
                        val doubleClickListener = view.o0000O0
                        if (doubleClickListener != null) {
                            doubleClickListener.onClick(view)
                            handled = true
                        }
                    }
                }
                hitDrawable = true
            }
        }
        // The right box mirrors the left: it runs from width minus paddingRight back by the
        // drawable width, centred vertically. Example: width 300, paddingRight 8 and a drawable 24
        // wide give x from 268 to 292.
        if (right != null) {
            val rightEdge = view.width - view.paddingRight
            val leftEdge = rightEdge - right.bounds.width()
            val halfContentHeight = (view.height - view.compoundPaddingTop - view.compoundPaddingBottom) / 2
            val centerY = view.compoundPaddingTop + halfContentHeight
            val topEdge = centerY - right.bounds.height() / 2
            val bottomEdge = right.bounds.height() / 2 + centerY
            if (ev.x >= leftEdge && ev.x <= rightEdge && ev.y >= topEdge && ev.y <= bottomEdge) {
                if (clickType == 1) {
                    val clickListener = view.o00000O
                    if (clickListener != null) {
                        clickListener.onClick(view)
                        handled = true
                    }
                    // Here the identity check uses the relative end slot. When the right drawable
                    // is the end drawable, the end listener fires; otherwise, as under a
                    // right-to-left layout, the start one fires.
                    if (relativeDrawables[2] === right) {
                        val endListener = view.o000000o
                        if (endListener != null) {
                            endListener.onClick(view)
                            handled = true
                        }
                    } else {
                        val startListener = view.o000000O
                        if (startListener != null) {
                            startListener.onClick(view)
                            handled = true
                        }
                    }
                } else if (clickType == 3) {
                    val longClickListener = view.o00000oo
                    if (longClickListener != null) {
                        handled = longClickListener.onLongClick(view)
                    }
                    if (relativeDrawables[2] === right) {
                        val endListener = view.o00000o0
                        if (endListener != null) {
                            handled = endListener.onLongClick(view)
                        }
                    } else {
                        val startListener = view.o00000Oo
                        if (startListener != null) {
                            handled = startListener.onLongClick(view)
                        }
                    }
                } else if (clickType == 2) {
                    val doubleClickListener = view.o0000O0O
                    if (doubleClickListener != null) {
                        doubleClickListener.onClick(view)
                        handled = true
                    }
                    if (relativeDrawables[2] === right) {
                        val endListener = view.o0000oo
                        if (endListener != null) {
                            endListener.onClick(view)
                            handled = true
                        }
                    } else {
                        val startListener = view.o0000O00
                        if (startListener != null) {
                            startListener.onClick(view)
                            handled = true
                        }
                    }
                }
                hitDrawable = true
            }
        }
        // The bottom box is centred horizontally, ends at height minus paddingBottom, and rises by
        // the drawable height.
        if (bottom != null) {
            val bottomEdge = view.height - view.paddingBottom
            val topEdge = bottomEdge - bottom.bounds.height()
            val halfContentWidth = (view.width - view.compoundPaddingLeft - view.compoundPaddingRight) / 2
            val centerX = view.compoundPaddingLeft + halfContentWidth
            val leftEdge = centerX - bottom.bounds.width() / 2
            val rightEdge = bottom.bounds.width() / 2 + centerX
            if (ev.x >= leftEdge && ev.x <= rightEdge && ev.y >= topEdge && ev.y <= bottomEdge) {
                val clickListener = view.o00000OO
                if (clickType == 1 && clickListener != null) {
                    clickListener.onClick(view)
                    handled = true
                } else {
                    val longClickListener = view.o0000
                    if (clickType == 3 && longClickListener != null) {
                        handled = longClickListener.onLongClick(view)
                    } else if (clickType == 2) {
                        val doubleClickListener = view.o000OO
                        if (doubleClickListener != null) {
                            doubleClickListener.onClick(view)
                            handled = true
                        }
                    }
                }
                hitDrawable = true
            }
        }
        if (!hitDrawable) {
            // The content area lies inside all four compound paddings, so it excludes the
            // drawables and their padding. Plain padding outside it still counts for mode 2.
            val contentLeft = view.compoundPaddingLeft
            val contentTop = view.compoundPaddingTop
            val contentRight = view.width - view.compoundPaddingRight
            val contentBottom = view.height - view.compoundPaddingBottom
            if (ev.x >= contentLeft && ev.x <= contentRight && ev.y >= contentTop && ev.y <= contentBottom) {
                insideContent = true
            }
            // Mode 2 reacts anywhere on the view, mode 1 only inside the content area.
            if (clickType == 1) {
                // Each gesture has its own mode field: o0000OO0 for tap, o0000OO for long press
                // and o0000OOO for double tap. Any mode other than 1 or 2 disables the fallback
                // for that gesture.
                val onClick = view.o0O0O00
                if (onClick != null) {
                    val mode = view.o0000OO0
                    if (mode == 2 || mode == 1 && insideContent) {
                        onClick.onClick(view)
                        handled = true
                    }
                }
            }
            if (clickType == 3) {
                val onLongClick = view.o000OOo
                if (onLongClick != null) {
                    val mode = view.o0000OO
                    if (mode == 2 || mode == 1 && insideContent) {
                        handled = onLongClick.onLongClick(view)
                    }
                }
            }
            if (clickType == 2) {
                val onDoubleClick = view.o000000
                if (onDoubleClick != null) {
                    val mode = view.o0000OOO
                    if (mode == 2 || mode == 1 && insideContent) {
                        onDoubleClick.onClick(view)
                        // A double tap returns true at once. A tap and a long press pass through
                        // handled, which for a long press is whatever the listener returned.
                        return true
                    }
                }
            }
        }
        // GestureDetector passes this value back for taps and double taps. A long press discards
        // it because onLongPress returns nothing.
        return handled
    }

    /**
     * Kinds not listed fall back to SimpleOnGestureListener, which returns false.
     */
    override fun onDoubleTap(ev: MotionEvent): Boolean {
        when (kind) {
            // Kind 0 reads the coordinates and consumes every double tap without further effect.
            0 -> {
                ev.x
                ev.y
                return true
            }

            3 -> {
                target as RuleHorizontalScrollView
                // Double tap is not supported by this view, so it is left unhandled.
                return false
            }

            5 -> {
                val it = target as IjkVideoView
                // The return value reports whether a doubleClick listener existed, not what it
                // did.
                if (it.doubleClick != null) {
                    it.doubleClick.onClick(it)
                }
                return it.doubleClick != null
            }

            6 -> {
                // The cast requires the concrete JzvdStd type; state is then read through the base
                // Jzvd.
                val it: Jzvd = target as JzvdStd
                val state = it.state
                // The start (play/pause) button is clicked only in player states 5 and 6 (playing, paused).
                if (state == 5 || state == 6) {
                    // The hash in the log is this listener's, not the player's.
                    Log.d("JZVD", "doublClick [" + hashCode() + "] ")
                    it.startButton.performClick()
                }
                // Returning super's result reports the double tap as unhandled even when the
                // button was clicked.
                return super.onDoubleTap(ev)
            }

            7 -> return handleCompoundDrawableTouch(ev, 2)

            12 -> {
                target as com.fenrofen.base.view.RuleHorizontalScrollView
                // Double tap is not supported by this view, so it is left unhandled.
                return false
            }

            19 -> {
                val it = target as PreviewController
                val result: Boolean
                // A double tap does nothing on the preview in read-only mode or when cameraInfo is
                // null.
                if (it.isReadOnly) {
                    result = super.onDoubleTap(ev)
                } else if (it.cameraInfo == null) {
                    result = super.onDoubleTap(ev)
                } else {
                    val index = it.channelIndex
                    // The switch happens only when this controller's channel is not already
                    // selected. A double tap on a non-selected pane therefore selects it first,
                    // then toggles fisheye.
                    if (index != it.selectedChannel) {
                        val device: DeviceEventSink? = it.listener
                        if (device != null) {
                            device.switchPreview(index)
                        }
                    }
                    // toggleFishEye runs whether or not the channel switched.
                    it.toggleFishEye()
                    result = super.onDoubleTap(ev)
                }
                return result
            }

            20 -> {
                val it = target as GestureCropImageView
                val doubleTapScale = it.getDoubleTapTargetScale()
                val x = ev.x
                val y = ev.y
                // The target scale is clamped to getMaxScale. Example: a double-tap scale of 6
                // with max 5 and current 2 gives target 5, and the runnable receives the delta 3,
                // anchored at the tap point.
                val targetScale = if (doubleTapScale > it.getMaxScale()) it.getMaxScale() else doubleTapScale
                val currentScale = it.getCurrentScale()
                // The runnable is stored in o00oO0O on the view before being posted, so the view
                // keeps a reference to the running zoom.
                it.o00oO0O = ZoomAnimationRunnable(it, currentScale, targetScale - currentScale, x, y)
                it.post(it.o00oO0O)
                return super.onDoubleTap(ev)
            }

            else -> return super.onDoubleTap(ev)
        }
    }

    /**
     * GestureDetector returns onDown's result from onTouchEvent for the down event, so these true
     * values report the down as consumed.
     */
    override fun onDown(ev: MotionEvent): Boolean {
        when (kind) {
            1 -> return true

            2 -> return true

            4 -> return true

            7 -> {
                // Kind 7 passes the event to PerfectTextView.OooO0Oo with true and always consumes
                // the down.
                PerfectTextView.OooO0Oo(target as PerfectTextView, true, ev)
                return true
            }

            16 -> {
                val h = target as WheelView
                // A touch while the wheel is still scrolling stops it. The scroller is forced to
                // finish, and messages 0 and justifyMessage are removed from animationHandler, so
                // neither message queued before the touch is delivered. Only then does onDown
                // return true.
                val v = h.isScrolling
                if (v) {
                    h.scroller.forceFinished(true)
                    val handler = h.animationHandler
                    handler.removeMessages(0)
                    handler.removeMessages(h.justifyMessage)
                    return true
                }
                return false
            }

            17 -> {
                // Same stop-on-touch handling as kind 16, for WheelViewNew.
                val h = target as WheelViewNew
                val v = h.isScrolling
                if (v) {
                    h.scroller.forceFinished(true)
                    val handler = h.animationHandler
                    handler.removeMessages(0)
                    handler.removeMessages(h.justifyMessage)
                    return true
                }
                return false
            }

            19 -> return true

            else -> return super.onDown(ev)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (kind) {
            1 -> {
                var handled = false
                // e1 can be null when the detector lacks the initial down event; such a fling is
                // left unhandled.
                if (e1 != null && e2 != null) {
                    val distance = e2.x - e1.x
                    // Only a rightward swipe counts: more than 50 px horizontally and more than 50
                    // px/s of horizontal speed. Example: down at x 100, up at x 180 with velocityX
                    // 300 passes; the same move leftward has distance -80 and fails.
                    if (abs(distance) > 50f && abs(velocityX) > 50f && distance > 0f) {
                        // The target must be an OooOOOO_2 whose OoooOOo is a
                        // FourImageTextureMotionLayout; either cast throws otherwise.
                        val layout = (target as OooOOOO_2).OoooOOo as FourImageTextureMotionLayout
                        layout.expand()
                        handled = true
                    }
                }
                return handled
            }

            2 -> {
                var handled = false
                if (e1 != null && e2 != null) {
                    val distance = e2.x - e1.x
                    if (abs(distance) > 50f && abs(velocityX) > 50f && distance > 0f) {
                        // Same swipe test as kind 1, but OoooOOo must be a
                        // MultiTextureMotionLayout.
                        val layout = (target as OooOOOO_2).OoooOOo as MultiTextureMotionLayout
                        layout.enableSmallWindowShift()
                        handled = true
                    }
                }
                return handled
            }

            16 -> {
                val it = target as WheelView
                var maxY = Int.MAX_VALUE
                val currentItem = it.currentItem
                // The fling starts from the wheel's absolute pixel offset. Example: item height
                // 40, currentItem 3 and scrollingOffset 5 give lastScrollY 125.
                it.lastScrollY = WheelView.itemHeightOf(it) * currentItem + it.scrollingOffset
                // A non-cyclic wheel bounds the fling to 0 through item height times item count;
                // 10 items of 40 give 0 to 400. The count comes from the viewAdapter, which must
                // be an ArrayWheelAdapter. A cyclic wheel keeps maxY at Int.MAX_VALUE and minY at
                // its negation.
                if (!it.isCyclic) {
                    val size = (it.viewAdapter as ArrayWheelAdapter<*>).items.size
                    maxY = WheelView.itemHeightOf(it) * size
                }
                val minY = if (it.isCyclic) -maxY else 0
                // Velocity is negated and truncated to Int before halving: a velocityY of -1001
                // becomes 1001, then 500. X start, speed and bounds are all fixed at 0.
                it.scroller.fling(0, it.lastScrollY, 0, (-velocityY).toInt() / 2, 0, 0, minY, maxY)
                // fling only primes the scroller; scheduleScroll is then called so the wheel can
                // consume it.
                WheelView.scheduleScroll(it)
                return true
            }

            17 -> {
                // Same fling setup as kind 16, for WheelViewNew and its static helpers.
                val it = target as WheelViewNew
                var maxY = Int.MAX_VALUE
                val currentItem = it.currentItem
                it.lastScrollY = WheelViewNew.itemHeightOf(it) * currentItem + it.scrollingOffset
                if (!it.isCyclic) {
                    val size = (it.viewAdapter as ArrayWheelAdapter<*>).items.size
                    maxY = WheelViewNew.itemHeightOf(it) * size
                }
                val minY = if (it.isCyclic) -maxY else 0
                it.scroller.fling(0, it.lastScrollY, 0, (-velocityY).toInt() / 2, 0, 0, minY, maxY)
                WheelViewNew.scheduleScroll(it)
                return true
            }

            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onLongPress(ev: MotionEvent) {
        when (kind) {
            7 -> {
                // super runs first, then the drawable dispatch; the dispatch result is discarded
                // because onLongPress returns nothing.
                super.onLongPress(ev)
                handleCompoundDrawableTouch(ev, 3)
                return
            }

            11 -> {
                val it = target as PTZRoundView
                val index = it.selectedIndex
                val listener: View.OnLongClickListener?
                if (index == -1) {
                    listener = it.longClickListener
                } else {
                    if (index >= 0 && index < it.segments.size) {
                        (it.segments[it.selectedIndex] as GuidePage).javaClass
                    }
                    listener = null
                }
                if (listener != null) {
                    listener.onLongClick(it)
                }
                return
            }

            14 -> {
                val it = target as RulerView
                // A nonzero pendingState means an earlier press or long press already armed a
                // drag, so this one is only logged.
                if (it.pendingState != 0) {
                    FileLogger.logDebug("RulerView", "handleLongPress: has been dragging")
                } else {
                    val x = ev.x
                    val barRect = it.barRect
                    val left = barRect.left
                    val right = barRect.right
                    // The bounds of barRect are strict, so a long press exactly on an edge is
                    // ignored. A hit vibrates for 110 ms, sets pendingState 3 and sets the same
                    // layout-manager flags as a handle hit in onShowPress.
                    if (x > left && x < right) {
                        FileLogger.logWarn("RulerView", "handleLongPress: timeArea")
                        (it.context.getSystemService("vibrator") as Vibrator).vibrate(110L)
                        it.pendingState = 3
                        it.timeLayoutManager.apply {
                            adjustEnabled = false
                            boundsEnabled = true
                        }
                    }
                }
                return
            }

            15 -> {
                val it = target as VerticalRulerView
                // VerticalRulerView keeps the same state in minSpanIndex, using the same values 1,
                // 2 and 3 as RulerView's pendingState. Its long-press box is strokeRect.
                if (it.minSpanIndex != 0) {
                    FileLogger.logDebug("VerticalRulerView", "handleLongPress: has been dragging")
                } else {
                    val x = ev.x
                    val strokeRect = it.strokeRect
                    val left = strokeRect.left
                    val right = strokeRect.right
                    if (x > left && x < right) {
                        FileLogger.logWarn("VerticalRulerView", "handleLongPress: timeArea")
                        (it.context.getSystemService("vibrator") as Vibrator).vibrate(110L)
                        it.minSpanIndex = 3
                        it.layoutManager.apply {
                            adjustEnabled = false
                            boundsEnabled = true
                        }
                    }
                }
                return
            }

            19 -> {
                val it = target as PreviewController
                val context = it.context
                // A read-only controller does nothing on long press beyond super.
                if (it.isReadOnly) {
                    super.onLongPress(ev)
                } else {
                    val device: DeviceEventSink? = it.listener
                    if (device != null) {
                        // The listener is notified before navigation starts.
                        device.onOperationFinished()
                    }
                    // Extras for the target screen: cameraInfo serialized, type 0 and
                    // fromMultiView true.
                    val params = Bundle()
                    params.putSerializable("cameraInfo", it.cameraInfo)
                    params.putInt("type", 0)
                    params.putBoolean("fromMultiView", true)
                    // TextUtils.isEmpty treats null and an empty string alike, so cameraInfo
                    // without an msc value takes the second route.
                    if (!TextUtils.isEmpty(it.cameraInfo.msc)) {
                        // Both routes start for a result with request code 10. The controller's
                        // context must be a BaseActivity, or the cast throws.
                        AppServices.navigateForResult(
                            "/app/device/pair/PairVideoPreviewActivity",
                            params,
                            context as BaseActivity,
                            10
                        )
                    } else {
                        AppServices.navigateForResult(
                            "/app/device/single/video/activity",
                            params,
                            context as BaseActivity,
                            10
                        )
                    }
                    super.onLongPress(ev)
                }
                return
            }

            else -> {
                super.onLongPress(ev)
                return
            }
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        when (kind) {
            5 -> {
                val it = target as IjkVideoView
                var handled = true
                // Panning needs all of these: enableMoveAndScale on, cloudScale at least 1e-6 away
                // from 1, and a FenrofenGlView render view. Otherwise super runs and returns
                // false.
                if (!it.enableMoveAndScale) {
                    handled = super.onScroll(e1, e2, distanceX, distanceY)
                } else if (abs(it.cloudScale - 1.0f) < 1.0E-6) {
                    handled = super.onScroll(e1, e2, distanceX, distanceY)
                } else {
                    val renderView = it.mRenderView
                    if (renderView is FenrofenGlView) {
                        // GestureDetector gives distances as previous minus current position. Only
                        // the X delta is negated before move; the Y delta is passed as given.
                        renderView.move(0.0f - distanceX, distanceY)
                    } else {
                        handled = super.onScroll(e1, e2, distanceX, distanceY)
                    }
                }
                // handled stays true only on the path where move ran.
                return handled
            }

            16 -> {
                val it = target as WheelView
                // The first scroll of a gesture sets isScrolling and notifies listeners once.
                // onDown later reads that flag to stop a fling.
                if (!it.isScrolling) {
                    it.isScrolling = true
                    it.notifyScrollingStarted()
                }
                // doScroll gets the negated delta, truncated toward zero. Example: a finger moving
                // down 12.7 px gives distanceY -12.7 and a delta of 12.
                WheelView.doScroll(it, (-distanceY).toInt())
                return true
            }

            17 -> {
                val it = target as WheelViewNew
                if (!it.isScrolling) {
                    it.isScrolling = true
                    it.notifyScrollingStarted()
                }
                WheelViewNew.doScroll(it, (-distanceY).toInt())
                return true
            }

            // The crop view receives both deltas negated through OooO0o, and every scroll is
            // consumed.
            20 -> {
                (target as GestureCropImageView).OooO0o(-distanceX, -distanceY)
                return true
            }

            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    /**
     * onShowPress fires after a down that is held briefly without moving, so the ruler handles can
     * be armed before any scroll arrives.
     */
    override fun onShowPress(ev: MotionEvent) {
        when (kind) {
            14 -> {
                val it = target as RulerView
                if (it.pendingState != 0) {
                    FileLogger.logDebug("RulerView", "handlePress: has been dragging")
                } else {
                    val x = ev.x
                    val startRect = it.startHandleRect
                    val left = startRect.left
                    val right = startRect.right
                    // The start-handle zone reaches 20 px left of startHandleRect. Example: a rect
                    // from 100 to 130 accepts x strictly between 80 and 130. It is checked first,
                    // so where it overlaps the end zone the start handle wins with pendingState 1.
                    if (x > left - 20f && x < right) {
                        FileLogger.logWarn("RulerView", "handlePress: left")
                        (it.context.getSystemService("vibrator") as Vibrator).vibrate(110L)
                        it.pendingState = 1
                        it.timeLayoutManager.apply {
                            adjustEnabled = false
                            boundsEnabled = true
                        }
                    } else {
                        val endRect = it.endHandleRect
                        val left1 = endRect.left
                        val right1 = endRect.right
                        // The end-handle zone reaches 20 px right of endHandleRect and sets
                        // pendingState 2. A press in neither zone leaves the state at 0.
                        if (x > left1 && x < 20f + right1) {
                            FileLogger.logWarn(
                                "RulerView",
                                "handleTouch: right " + (right1 - left1) + "__externArea=20.0"
                            )
                            (it.context.getSystemService("vibrator") as Vibrator).vibrate(110L)
                            it.pendingState = 2
                            it.timeLayoutManager.apply {
                                adjustEnabled = false
                                boundsEnabled = true
                            }
                        }
                    }
                }
                return
            }

            15 -> {
                val it = target as VerticalRulerView
                // Mirrors kind 14 on minSpanIndex, with the same 20 px zones. Here layoutManager
                // must be a RulerLayoutManager for the flag updates.
                if (it.minSpanIndex != 0) {
                    FileLogger.logDebug("VerticalRulerView", "handlePress: has been dragging")
                } else {
                    val x = ev.x
                    val startRect = it.startHandleRect
                    val left = startRect.left
                    val right = startRect.right
                    if (x > left - 20f && x < right) {
                        FileLogger.logWarn("VerticalRulerView", "handlePress: left")
                        (it.context.getSystemService("vibrator") as Vibrator).vibrate(110L)
                        it.minSpanIndex = 1
                        (it.layoutManager as RulerLayoutManager).apply {
                            adjustEnabled = false
                            boundsEnabled = true
                        }
                    } else {
                        val endRect = it.endHandleRect
                        val left1 = endRect.left
                        val right1 = endRect.right
                        if (x > left1 && x < 20f + right1) {
                            FileLogger.logWarn(
                                "VerticalRulerView",
                                "handleTouch: right " + (right1 - left1) + "__externArea=20.0"
                            )
                            (it.context.getSystemService("vibrator") as Vibrator).vibrate(110L)
                            it.minSpanIndex = 2
                            (it.layoutManager as RulerLayoutManager).apply {
                                adjustEnabled = false
                                boundsEnabled = true
                            }
                        }
                    }
                }
                return
            }

            else -> {
                super.onShowPress(ev)
                return
            }
        }
    }

    /**
     * The detector calls this only after ruling out a double tap, so the first tap of a double tap
     * never arrives here.
     */
    override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
        when (kind) {
            4 -> {
                (target as FaceImagePreviewActivity).finish()
                return super.onSingleTapConfirmed(ev)
            }

            5 -> {
                val it = target as IjkVideoView
                // The tap result is whatever performClick returns.
                return it.performClick()
            }

            7 -> return handleCompoundDrawableTouch(ev, 1)

            19 -> {
                val it = target as PreviewController
                val result: Boolean
                if (it.isReadOnly) {
                    // A read-only controller consumes the tap with true but does nothing.
                    result = true
                } else {
                    // The preview switches only with cameraInfo present and when the channel is
                    // not already selected.
                    if (it.cameraInfo != null) {
                        val index = it.channelIndex
                        if (index != it.selectedChannel) {
                            val device: DeviceEventSink? = it.listener
                            if (device != null) {
                                device.switchPreview(index)
                            }
                        }
                    }
                    // onPageChanged fires even without cameraInfo, with the listener read again.
                    val device2: DeviceEventSink? = it.listener
                    if (device2 != null) {
                        device2.onPageChanged(it.channelIndex)
                    }
                    result = super.onSingleTapConfirmed(ev)
                }
                return result
            }

            else -> return super.onSingleTapConfirmed(ev)
        }
    }
}
