package app.gesture

import click.ClickHolder
import app.image2.LongPressHolder
import app.gesture2.TouchGestureState
import android.view.GestureDetector
import android.view.MotionEvent
import cn.jzvd.JzvdStd
import app.wheel.FlingTask
import java.util.concurrent.TimeUnit

/**
 * Second copy of ViewGestureListener, outside the build: branches of kinds that no file constructs
 * and whose targets exist nowhere or hide the members used (6's single tap on a JzvdStd, whose
 * flags are protected; 8, a ClickHolder; 10, TouchGestureState, which only builds it for itself and
 * which nothing constructs; 13, a LongPressHolder; 18, a wheel view package that does not exist;
 * 9, PickerView's own wheel fling, which the library's copy in app/wheel/FlingTask drove).
 */
class ViewGestureListener(val target: Any, val kind: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(ev: MotionEvent): Boolean {
        when (kind) {
            10 -> {
                val it = target as TouchGestureState
                it.doubleTapX = ev.x
                it.doubleTapY = ev.y
                // Double tap records its point and sets touch mode 1 for the touch state to act
                // on.
                it.touchMode = 1
                return true
            }

        }
        return super.onDoubleTap(ev)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
            8 -> {
                target as ClickHolder
                return false
            }

            9 -> {
                val it2 = target as com.bigkoo.pickerview.lib.WheelView
                // The running fling task is cancelled before a new one is scheduled, so two tasks
                // never drive the wheel at once.
                it2.OooO00o()
                // The task runs every 5 ms from now and keeps the future so the next fling or
                // touch can cancel it.
                it2.OoooOoO = it2.OoooOo0.scheduleWithFixedDelay(
                    FlingTask(it2, velocityY, 0),
                    0L,
                    5L,
                    TimeUnit.MILLISECONDS
                )
                return true
            }

            18 -> {
                val it = target as com.fenrofen.base.view.wheelview.view.WheelView
                // Same cancel-then-schedule order as kind 9, with mode 1 passed to the task.
                it.cancelFuture()
                it.future = it.executor.scheduleWithFixedDelay(
                    FlingTask(it, velocityY, 1),
                    0L,
                    5L,
                    TimeUnit.MILLISECONDS
                )
                return true
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onLongPress(ev: MotionEvent) {
        when (kind) {
            8 -> {
                val it = target as ClickHolder
                val v = it.onLongClickListener
                if (v != null) {
                    v.onLongClick(it.anchorView)
                }
                return
            }

            13 -> {
                val it = target as LongPressHolder
                val v = it.onLongClickListener
                if (v != null) {
                    v.onLongClick(it.getTargetView())
                }
                return
            }

        }
    }

    override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
        when (kind) {
            6 -> {
                val it = target as JzvdStd
                // Controls are toggled only when neither player flag is set.
                if (!it.mChangePosition && !it.mChangeVolume) {
                    it.onClickUiToggle()
                }
                return super.onSingleTapConfirmed(ev)
            }

        }
        return super.onSingleTapConfirmed(ev)
    }
}
