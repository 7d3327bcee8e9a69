/*
 * Forwards pager events for a CommonNavigator to child views implementing RangeListener and
 * records per-position state. onPageScrolled and onPageLeave filter events, notify the child and
 * store progress in positionOffsets. onPageSelected and onPageDeselected notify start or end and
 * set or clear the position's scrollDone flag, and selection may scroll o000oOoO to show the item.
 * positionOffsets and scrollDone are used without null checks.
 */
package app.ui.indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.geometry.Bounds;
import app.playcontrol.adapter.RangeListener;

public final class IndicatorState {
    public CommonNavigator navigator;
    public SparseArray positionOffsets;
    public int lastPosition;
    public boolean followScroll;
    public int pendingPosition;
    public float lastOffset;
    public int scrollState;
    public SparseBooleanArray scrollDone;
    public int currentPosition;

    // 页面滚动实现
    public final void onPageScrolled(int position, float offset, boolean increase, boolean scrolling) {
        SparseArray arr = positionOffsets;
        // Passes when followScroll is set, position equals pendingPosition or scrollState is 1.
        // Otherwise it needs a position adjacent to currentPosition whose stored offset is not
        // 1.0, or scrolling true. With currentPosition 3, position 4 and a stored 0.4 the event
        // passes; a stored 1.0 without scrolling returns and leaves the value unchanged.
        if (!followScroll && position != pendingPosition && scrollState != 1) {
            // A position never stored reads as 0.0f, so its first adjacent event passes.
            if ((position != currentPosition - 1 && position != currentPosition + 1) || (((Float) arr.get(position, 0.0f))).floatValue() == 1.0f) {
                if (!scrolling) {
                    return;
                }
            }
        }

        if (navigator != null) {
            int lastPosition = this.lastPosition;
            ViewGroup container = navigator.OoooOOO;
            if (container != null) {
                View child = container.getChildAt(position);
                if (child instanceof RangeListener) {
                    ((RangeListener) child).onRangeChanged(position, lastPosition, offset, increase);
                }
            }
        }

        arr.put(position, offset);
    }

    // 页面离开
    public final void onPageLeave(int position, float offset, boolean increase, boolean scrolling) {
        // Returns only when all four conditions hold, so followScroll, the current position,
        // scrollState 1 or scrolling each let the event through.
        if (!followScroll && position != currentPosition && scrollState != 1 && !scrolling) {
            return;
        }

        CommonNavigator navigator = this.navigator;
        if (navigator != null) {
            int lastPosition = this.lastPosition;
            ViewGroup container = navigator.OoooOOO;
            if (container != null) {
                View child = container.getChildAt(position);
                if (child instanceof RangeListener) {
                    ((RangeListener) child).onRangeUpdate(position, lastPosition, offset, increase);
                }
            }
        }

        // Stores the complement: offset 0.3 records 0.7, and offset 0 records 1.0, which makes
        // onPageScrolled drop later adjacent events for that position.
        positionOffsets.put(position, 1.0f - offset);
    }

    // 页面选择
    public final void onPageSelected(int position) {
        // scrollDone is still set true for position when navigator or container is null.
        CommonNavigator navigator = this.navigator;
        if (navigator != null) {
            ArrayList list = navigator.o0OoOo0;
            int lastPosition = this.lastPosition;
            ViewGroup container = navigator.OoooOOO;
            if (container != null) {
                View child = container.getChildAt(position);
                if (child instanceof RangeListener) {
                    ((RangeListener) child).onRangeStart(position, lastPosition);
                }
                // Scrolls only when Ooooo00 and OooooOo are both false, o000oOoO exists and list
                // has entries.
                if (!navigator.Ooooo00 && !navigator.OooooOo && navigator.o000oOoO != null && list.size() > 0) {
                    // Clamps to the last entry, so five entries and position 7 use index 4.
                    Bounds bounds = (Bounds) list.get(Math.min(list.size() - 1, position));
                    // Places the item's centre at fraction OooooO0 of o000oOoO's width: left 200,
                    // width 100, view 400 and fraction 0.5 give x = 250 − 200 = 50.
                    if (navigator.Ooooo0o) {
                        // 按比例位置滚动
                        float x = bounds.width() / 2 + bounds.left - navigator.o000oOoO.getWidth() * navigator.OooooO0;
                        if (navigator.OooooOO) {
                            navigator.o000oOoO.smoothScrollTo((int) x, 0);
                        } else {
                            navigator.o000oOoO.scrollTo((int) x, 0);
                        }
                    } else if (navigator.o000oOoO.getScrollX() > bounds.left) {// 当前item左边超出屏幕,滚动到这个item的左边
                        if (navigator.OooooOO) {
                            navigator.o000oOoO.smoothScrollTo(bounds.left, 0);
                        } else {
                            navigator.o000oOoO.scrollTo(bounds.left, 0);
                        }
                    } else if (navigator.o000oOoO.getScrollX() + navigator.getWidth() < bounds.right) {// 当前item右边超出屏幕,滚动到让这个item的右边可见
                        // Aligns the item's right edge with the navigator's width, so right 900
                        // and width 400 scroll to 500.
                        if (navigator.OooooOO) {
                            navigator.o000oOoO.smoothScrollTo(bounds.right - navigator.getWidth(), 0);
                        } else {
                            navigator.o000oOoO.scrollTo(bounds.right - navigator.getWidth(), 0);
                        }
                    }
                }
            }
        }
        (scrollDone).put(position, true);
    }

    // 页面取消
    public final void onPageDeselected(int position) {
        CommonNavigator indicatorNavigator = navigator;
        if (indicatorNavigator != null) {
            ViewGroup container = indicatorNavigator.OoooOOO;
            int lastPosition = this.lastPosition;
            if (container != null) {// 容器不为空
                View child = container.getChildAt(position);
                if (child instanceof RangeListener) {
                    ((RangeListener) child).onRangeEnd(position, lastPosition);
                }
            }
        }
        (scrollDone).put(position, false);
    }

}
