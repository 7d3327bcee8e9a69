/*
 * Scrolls a ruler RecyclerView and, when the ruler has a selected time area, turns scroll deltas
 * into edits of that area in seconds within 0 to 86400. The ruler must be a RulerView for
 * HORIZONTAL and a VerticalRulerView for VERTICAL, since each scroll override casts it. With
 * adjustEnabled set, the list scrolls and, under flag 8, the area follows it. Otherwise the delta
 * moves the start handle, the end handle or the whole area, clamped to the day and the span
 * limits. At a limit, a fling method scrolls the list and shifts the area and current time
 * together.
 */
package app.ruler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.ruler.VerticalRulerView;

public final class RulerLayoutManager extends LinearLayoutManager {
    /**
     * Chooses which override branch applies. The base class is built with its default vertical
     * orientation, and this field does not change it.
     */
    public final int orientation;
    public final RecyclerView ruler;
    /**
     * scrollEnabled gates only the axis named by orientation. adjustEnabled chooses between
     * scrolling the list and editing the area. boundsEnabled must be true for any area edit in
     * either mode.
     */
    public boolean scrollEnabled  = true;
    public boolean adjustEnabled  = true;
    public boolean boundsEnabled  = true;

    public RulerLayoutManager(RecyclerView recyclerView, int orientation) {
        super(recyclerView.getContext());
        this.orientation = orientation;
        this.ruler = recyclerView;
    }

    @Override
    public boolean canScrollVertically() {
        switch (orientation) {
            case VERTICAL:
                return scrollEnabled && super.canScrollVertically();
            default:
                return super.canScrollVertically();
        }
    }
    /**
     * Acts only when flag 4 or flag 2 is set. It returns 0 without scrolling when neither is set,
     * or when the area already touches 0 (forward) or 86400 (backward). The step in seconds is the
     * absolute scrollMul, capped by the room left before that edge. The current time, the list
     * offset and both area bounds all move by that step. The return is the pixel count the base
     * class consumed.
     */
    public int flingHorizontal(RecyclerView.Recycler recycler, RecyclerView.State state, boolean forward, float scrollMul) {
        RulerView r1 = ((RulerView) ruler);
        if (((r1.selectedAreaFlags & 4) != 0)
                || ((r1.selectedAreaFlags & 2) != 0)
        ) {
            scrollMul = Math.abs(scrollMul);
            // flag 2 without flag 4 moves half again as far
            scrollMul *=
                    ((r1.selectedAreaFlags & 4) != 0)
                            || ((r1.selectedAreaFlags & 2) == 0)
                            ? 1f
                            : 1.5f;
            if (forward) {
                // Example: selectedStartSec 10 and scrollMul 30 give a step of 10. The current
                // time goes back 10000 ms, the list scrolls by -timeToPx(10) pixels, and the area
                // then starts at 0.
                float min = Math.min(r1.selectedStartSec, scrollMul);
                if (min > 0) {
                    float secondsToPixel = min;
                    r1.setCurrentTimeMillisNotUpdateUI((long) (r1.getCurrentTimeMillis() - (secondsToPixel * 1000)));
                    float dxf = r1.timeToPx(secondsToPixel);
                    // super is called directly so that this class's own scroll override, which may
                    // have called this method, is not re-entered.
                    int dx = super.scrollHorizontallyBy((int) -dxf, recycler, state);
                    r1.selectedStartSec -= min;
                    r1.selectedEndSec -= min;
                    return dx;
                }
            } else {
                // The backward room is 86400 minus the end. For example, end 86300 and scrollMul
                // 150 give a step of 100, which leaves the area ending at exactly 86400.
                float min = Math.min(86400 - r1.selectedEndSec, scrollMul);
                if (min > 0) {
                    float secondsToPixel = min;
                    float secondsToTimeMillis = (secondsToPixel * 1000);
                    r1.setCurrentTimeMillisNotUpdateUI((long) (secondsToTimeMillis + r1.getCurrentTimeMillis()));
                    float dxf = r1.timeToPx(secondsToPixel);
                    int dx = super.scrollHorizontallyBy((int) dxf, recycler, state);
                    r1.selectedStartSec += min;
                    r1.selectedEndSec += min;
                    return dx;
                }
            }
        }
        // Callers read 0 as no fling. In case 3 they then move the area themselves.
        return (int) 0f;
    }
    /**
     * Same steps as flingHorizontal, applied to the VerticalRulerView fields selectedAreaStart and
     * selectedAreaEnd. Here pixelToSeconds is the call that turns the step in seconds into the
     * pixel amount handed to scrollVerticallyBy.
     */
    public int flingVertical(RecyclerView.Recycler recycler, RecyclerView.State state, boolean forward, float scrollMul) {
        VerticalRulerView r1 = ((VerticalRulerView) ruler);
        if (((r1.selectedAreaFlags & 4) != 0)
                || ((r1.selectedAreaFlags & 2) != 0)
        ) {
            scrollMul = Math.abs(scrollMul);
            // flag 2 without flag 4 moves half again as far
            scrollMul *=
                    ((r1.selectedAreaFlags & 4) != 0)
                            || ((r1.selectedAreaFlags & 2) == 0)
                            ? 1f
                            : 1.5f;
            if (forward) {
                float min = Math.min(r1.selectedAreaStart, scrollMul);
                if (min > 0) {
                    float secondsToPixel = min;
                    r1.setCurrentTimeMillisNotUpdateUI((long) (r1.getCurrentTimeMillis() - (secondsToPixel * 1000)));
                    float dxf = r1.pixelToSeconds(secondsToPixel);
                    // Calls the base class directly so the vertical override below is not entered
                    // again.
                    int dx = super.scrollVerticallyBy((int) -dxf, recycler, state);
                    r1.selectedAreaStart -= min;
                    r1.selectedAreaEnd -= min;
                    return dx;
                }
            } else {
                // The room is taken up to 86400, as in the horizontal path. If the end already
                // sits at 86400, min is 0 and nothing scrolls.
                float min = Math.min(86400 - r1.selectedAreaEnd, scrollMul);
                if (min > 0) {
                    float secondsToPixel = min;
                    float secondsToTimeMillis = (secondsToPixel * 1000);
                    r1.setCurrentTimeMillisNotUpdateUI((long) (secondsToTimeMillis + r1.getCurrentTimeMillis()));
                    float dxf = r1.pixelToSeconds(secondsToPixel);
                    int dx = super.scrollVerticallyBy((int) dxf, recycler, state);
                    r1.selectedAreaStart += min;
                    r1.selectedAreaEnd += min;
                    return dx;
                }
            }
        }
        return (int) 0f;
    }
    @Override
    public boolean canScrollHorizontally() {
        switch (orientation) {
            case HORIZONTAL:
                return scrollEnabled && super.canScrollHorizontally();
            default:
                return super.canScrollHorizontally();
        }
    }

    /**
     * Vertical counterpart of scrollHorizontallyBy on VerticalRulerView. minSpanIndex picks the
     * handle case, and secondsToPixel turns dy into seconds. activePointerId takes the place of
     * lastDx, and lastScrollX serves as the visible extent.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        switch (orientation) {
            case VERTICAL:
                VerticalRulerView r8 = ((VerticalRulerView) this.ruler);
                // A negative start means no area is selected, and the list just scrolls by dy.
                float rulerPadding = r8.selectedAreaStart;
                int left = 0;
                if (rulerPadding >=0) {
                    // The old bounds are kept as truncated ints, both for the change notification
                    // at the end and as the fixed span when the whole area moves. For example,
                    // 100.7 to 400.2 gives a span of 300.
                    int oldSelectedStart = (int) rulerPadding;
                    int oldSelectedEnd = (int) r8.selectedAreaEnd;
                    if (adjustEnabled) {
                        // flag 8: the selected area moves along with the ruler
                        if ((r8.selectedAreaFlags & 8) != 0 && boundsEnabled) {
                            // Positive seconds push the end toward 86400 and pull the start after
                            // it. Any other value pushes the start toward 0 and the end after it.
                            // Either way the int span is kept.
                            float scrollMul = r8.secondsToPixel(dy);
                            if (scrollMul > 0) {
                                float min = Math.min(r8.selectedAreaEnd + scrollMul, 86400);
                                r8.selectedAreaEnd = min;
                                r8.selectedAreaStart = min - (oldSelectedEnd - oldSelectedStart);
                            } else {
                                float max = Math.max(r8.selectedAreaStart - -scrollMul, 0);
                                r8.selectedAreaStart = max;
                                r8.selectedAreaEnd = max + (oldSelectedEnd - oldSelectedStart);
                            }
                        }
                        // In this mode the whole dy always goes to the base scroll, and the pixels
                        // it consumed are returned.
                        left = super.scrollVerticallyBy(
                                dy,
                                recycler,
                                state
                        );
                    } else {
                        // Without adjustEnabled, the delta edits the area instead. The list
                        // scrolls only through flingVertical, so the returned pixels stay 0
                        // whenever only a handle moved.
                        if (boundsEnabled) {
                            float scrollMul = r8.secondsToPixel(dy);
                            switch (r8.minSpanIndex) {
                                // Case 1 drags the start. Positive seconds move it earlier, but no
                                // lower than 0 or than end minus maxSelectedAreaSec. Other values
                                // move it later, but no nearer the end than minSelectedAreaSec.
                                case 1:
                                    if (scrollMul > 0) {
                                        r8.selectedAreaStart = Math.max(
                                                Math.max(
                                                        r8.selectedAreaStart - scrollMul,
                                                        r8.selectedAreaEnd - r8.maxSelectedAreaSec
                                                ),
                                                0
                                        );
                                        // A start pinned at end minus the max span, above 0 and
                                        // with flag 2, means the handle hit the span limit, so the
                                        // list flings forward. Example: start 1000, end 1500, max
                                        // 600 and 200 s give max(800, 900, 0) = 900, which
                                        // triggers it.
                                        if ((r8.selectedAreaStart != 0 && r8.selectedAreaStart == r8.selectedAreaEnd - r8.maxSelectedAreaSec)
                                                && (r8.selectedAreaFlags & 2) != 0
                                        ) {
                                            left = flingVertical(recycler,state, true, scrollMul);
                                        }
                                    } else {
                                        r8.selectedAreaStart = Math.min(
                                                Math.min(
                                                        r8.selectedAreaStart - scrollMul,
                                                        r8.selectedAreaEnd - r8.minSelectedAreaSec
                                                ),
                                                r8.selectedAreaEnd
                                        );
                                    }
                                    break;
                                // Case 2 drags the end. It is bounded below by start plus
                                // minSelectedAreaSec, and above by start plus maxSelectedAreaSec
                                // and by 86400.
                                case 2:
                                    if (scrollMul > 0) {
                                        r8.selectedAreaEnd = Math.max(
                                                Math.max(
                                                        r8.selectedAreaEnd - scrollMul,
                                                        r8.selectedAreaStart + r8.minSelectedAreaSec
                                                ),
                                                r8.selectedAreaStart
                                        );
                                    } else {
                                        r8.selectedAreaEnd = Math.min(
                                                Math.min(
                                                        r8.selectedAreaEnd - scrollMul,
                                                        r8.selectedAreaStart + r8.maxSelectedAreaSec
                                                ),
                                                86400
                                        );
                                        // Mirror of the start test: an end held at the max span
                                        // below 86400, with flag 2, flings backward.
                                        if ((r8.selectedAreaEnd != 86400 && r8.selectedAreaEnd == r8.selectedAreaStart + r8.maxSelectedAreaSec)
                                                && (r8.selectedAreaFlags & 2) != 0
                                        ) {
                                            left = flingVertical(recycler,state, false, scrollMul);
                                        }
                                    }
                                    break;
                                // Case 3 moves the whole area. With flag 4, it first checks
                                // whether the leading edge has reached the visible window. If so,
                                // or while activePointerId is nonzero, it flings the list instead.
                                case 3:
                                    if (scrollMul > 0) {
                                        if ((r8.selectedAreaFlags & 4) != 0) {
                                            int firstItemIndex = r8.layoutManager.findFirstVisibleItemPosition();
                                            View view = r8.layoutManager.findViewByPosition(firstItemIndex);
                                            // The offset is taken from getTop, and items are
                                            // assumed to be all of one height.
                                            int itemOffset = -view.getTop();
                                            // Absolute pixel offset of the window. For example,
                                            // height 400 and first visible item 5 with top -120
                                            // give 2000 + 120 = 2120.
                                            int scrollX = (VerticalRulerView.getItemHeight(r8) * firstItemIndex) + itemOffset;
                                            // 43200 s is half a day
                                            float ax = r8.pixelToSeconds(r8.selectedAreaStart + 43200) - VerticalRulerView.HANDLE_BORDER;
                                            // The fling fires once the start handle lies at or
                                            // before this line, DP_30 past the window's top.
                                            float start = (scrollX + VerticalRulerView.DP_30);
                                            int res;
                                            if (r8.activePointerId != 0 || (ax <= start)) {
                                                res = flingVertical(
                                                        recycler,
                                                        state,
                                                        true,
                                                        scrollMul
                                                );
                                            } else {
                                                res = 0;
                                            }
                                            left = res;
                                        }
                                        // A zero result, whether no fling ran or the fling had no
                                        // room, moves the area directly. The start is clamped at 0
                                        // and the int span is kept.
                                        if (left == 0) {
                                            float oldstart = r8.selectedAreaStart;
                                            float min = Math.max(
                                                    oldstart - scrollMul,
                                                    0
                                            );
                                            float oldend = min + (oldSelectedEnd - oldSelectedStart);
                                            r8.selectedAreaStart = min;
                                            r8.selectedAreaEnd = oldend;
                                        }
                                    } else {

                                        if ((r8.selectedAreaFlags & 4) != 0) {
                                            int firstItemIndex = r8.layoutManager.findFirstVisibleItemPosition();
                                            View view = r8.layoutManager.findViewByPosition(firstItemIndex);
                                            int left1 = view.getTop();
                                            int i = -left1;
                                            int itemOffset = i;
                                            int scrollX = (VerticalRulerView.getItemHeight(r8) * firstItemIndex) + itemOffset;
                                            // A zero lastScrollX is replaced once by the screen
                                            // height in pixels, which then serves as the visible
                                            // extent.
                                            if (r8.lastScrollX == 0) {
                                                r8.lastScrollX = r8.getContext()
                                                        .getResources()
                                                        .getDisplayMetrics().heightPixels;
                                            }
                                            // The bottom of the visible window. The fling fires
                                            // once the end handle comes within DP_30 of it.
                                            int end = scrollX + r8.lastScrollX;
                                            float ax = r8.pixelToSeconds(((r8.selectedAreaEnd) + 43200)) + VerticalRulerView.HANDLE_BORDER;
                                            if (r8.activePointerId != 0 || (ax >= (end - VerticalRulerView.DP_30))) {

                                                left = flingVertical(
                                                        recycler,
                                                        state,
                                                        false,
                                                        scrollMul
                                                );
                                            }
                                        }
                                        // Same fallback toward the day's end: the end is clamped
                                        // at 86400, and the start follows at the int span.
                                        if (left == 0) {
                                            float end = r8.selectedAreaEnd;
                                            float min = Math.min(
                                                    end - scrollMul,
                                                    86400
                                            );
                                            float oldend = min;
                                            float oldstart = min - (oldSelectedEnd - oldSelectedStart);
                                            r8.selectedAreaStart = oldstart;
                                            r8.selectedAreaEnd = oldend;
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                    // Runs after every edit attempt with the old int bounds captured above. A true
                    // return schedules one redraw on the next animation frame.
                    if (r8.notifySelectedAreaChanged(oldSelectedStart, oldSelectedEnd))
                        r8.postInvalidateOnAnimation();
                } else left = super.scrollVerticallyBy(dy, recycler, state);
                return left;
            default:
                return super.scrollVerticallyBy(dy, recycler, state);
        }
    }

    /**
     * For HORIZONTAL rulers this mirrors the vertical logic on RulerView. selectedStartSec and
     * selectedEndSec hold the area, and pendingState picks the handle case. pxToTime converts dx
     * to seconds, and timeToPx gives pixel positions. lastDx forces the edge fling, and
     * pendingScrollX is the visible width.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        switch (orientation) {
            case HORIZONTAL:
                int res = 0;
                RulerView r8 = ((RulerView) ruler);
                float selectedStart = r8.selectedStartSec;
                if (selectedStart >=0) {
                    int oldSelectedStart = (int) selectedStart;
                    int oldSelectedEnd = (int) r8.selectedEndSec;
                    if (adjustEnabled) {
                        // flag 8: the selected area moves along with the ruler
                        if ((r8.selectedAreaFlags & 8) != 0 && boundsEnabled) {
                            float scrollMul = r8.pxToTime(dx);
                            if (scrollMul > 0) {
                                // Example: end 86350 and 100 s give min(86450, 86400) = 86400, so
                                // the area stops at the day's end and the start sits one int span
                                // earlier.
                                float min = Math.min(r8.selectedEndSec + scrollMul, 86400);
                                r8.selectedEndSec = min;
                                r8.selectedStartSec = min - (oldSelectedEnd - oldSelectedStart);
                            } else {
                                float max = Math.max(r8.selectedStartSec - -scrollMul, 0);
                                r8.selectedStartSec = max;
                                r8.selectedEndSec = max + (oldSelectedEnd - oldSelectedStart);
                            }
                        }
                        // The list consumes the whole dx here, whether or not the area moved with
                        // it.
                        res = super.scrollHorizontallyBy(
                                dx,
                                recycler,
                                state
                        );

                    } else {
                        if (boundsEnabled) {
                            float scrollMul = r8.pxToTime(dx);
                            switch (r8.pendingState) {
                                case 1:
                                    if (scrollMul > 0) {
                                        // Start handle: the max span and 0 bound how far it moves
                                        // earlier.
                                        r8.selectedStartSec = Math.max(
                                                Math.max(
                                                        r8.selectedStartSec - scrollMul,
                                                        r8.selectedEndSec - r8.maxSelectedSpanSec
                                                ),
                                                0
                                        );
                                        // Flag 2 lets a start pinned at the max-span limit drag
                                        // the list forward through flingHorizontal.
                                        if ((r8.selectedStartSec != 0 && r8.selectedStartSec == r8.selectedEndSec - r8.maxSelectedSpanSec)
                                                && (r8.selectedAreaFlags & 2) != 0
                                        ) {
                                            res = flingHorizontal(recycler,state, true, scrollMul);
                                        }
                                    } else {
                                        r8.selectedStartSec = Math.min(
                                                Math.min(
                                                        r8.selectedStartSec - scrollMul,
                                                        r8.selectedEndSec - r8.minSelectedSpanSec
                                                ),
                                                r8.selectedEndSec
                                        );
                                    }
                                    break;
                                case 2:
                                    if (scrollMul > 0) {
                                        r8.selectedEndSec = Math.max(
                                                Math.max(
                                                        r8.selectedEndSec - scrollMul,
                                                        r8.selectedStartSec + r8.minSelectedSpanSec
                                                ),
                                                r8.selectedStartSec
                                        );
                                    } else {
                                        // -scrollMul is positive here, so the end moves later. The
                                        // cap at start plus maxSelectedSpanSec keeps the span
                                        // within the maximum.
                                        r8.selectedEndSec = Math.min(
                                                Math.min(
                                                        r8.selectedEndSec + -scrollMul,
                                                        r8.selectedStartSec + r8.maxSelectedSpanSec
                                                ),
                                                86400
                                        );
                                        if ((r8.selectedEndSec != 86400 && r8.selectedEndSec == r8.selectedStartSec + r8.maxSelectedSpanSec)
                                                && (r8.selectedAreaFlags & 2) != 0
                                        ) {
                                            res = flingHorizontal(recycler,state, false, scrollMul);
                                        }
                                    }
                                    break;
                                case 3:
                                    if (scrollMul > 0) {
                                        if ((r8.selectedAreaFlags & 4) != 0) {
                                            int firstItemIndex = r8.timeLayoutManager.findFirstVisibleItemPosition();
                                            View view = r8.timeLayoutManager.findViewByPosition(firstItemIndex);
                                            int itemOffset = -view.getLeft();
                                            // Adds how far the first visible item sits past the
                                            // left edge to that item's index times the item width.
                                            // This gives an absolute offset only when every item
                                            // has the same width.
                                            int scrollX = (RulerView.itemWidthOf(r8) * firstItemIndex) + itemOffset;
                                            // 43200 s is half a day
                                            float ax = r8.timeToPx(r8.selectedStartSec + 43200) - RulerView.HANDLE_LINE_WIDTH;
                                            // The left window edge plus INDICATOR_OFFSET. A start
                                            // handle at or before it triggers the forward fling.
                                            float start = (scrollX + RulerView.INDICATOR_OFFSET);
                                            int newres;
                                            if (r8.lastDx != 0 || (ax <= start)) {
                                                newres = flingHorizontal(
                                                        recycler,
                                                        state,
                                                        true,
                                                        scrollMul
                                                );
                                            } else {
                                                newres = 0;
                                            }
                                            res = newres;
                                        }
                                        if (res == 0) {
                                            float oldstart = r8.selectedStartSec;
                                            float min = Math.max(
                                                    oldstart - scrollMul,
                                                    0
                                            );
                                            float oldend = min + (oldSelectedEnd - oldSelectedStart);
                                            r8.selectedStartSec = min;
                                            r8.selectedEndSec = oldend;
                                        }
                                    } else {

                                        if ((r8.selectedAreaFlags & 4) != 0) {
                                            int firstItemIndex = r8.timeLayoutManager.findFirstVisibleItemPosition();
                                            View view = r8.timeLayoutManager.findViewByPosition(firstItemIndex);
                                            int left = view.getLeft();
                                            int i = -left;
                                            int itemOffset = i;
                                            int scrollX = (RulerView.itemWidthOf(r8) * firstItemIndex) + itemOffset;
                                            // pendingScrollX acts as the visible width. It is
                                            // filled from the screen width only while it is zero,
                                            // so a nonzero value set elsewhere is kept.
                                            if (r8.pendingScrollX == 0) {
                                                r8.pendingScrollX = r8.getContext()
                                                        .getResources()
                                                        .getDisplayMetrics().widthPixels;
                                            }
                                            int end = scrollX + r8.pendingScrollX;
                                            // Places the end handle HANDLE_LINE_WIDTH past its
                                            // time position and tests it against the right window
                                            // edge minus INDICATOR_OFFSET.
                                            float ax = r8.timeToPx(((r8.selectedEndSec) + 43200)) + RulerView.HANDLE_LINE_WIDTH;
                                            if (r8.lastDx != 0 || (ax >= (end - RulerView.INDICATOR_OFFSET))) {
                                                res = flingHorizontal(
                                                        recycler,
                                                        state,
                                                        false,
                                                        scrollMul
                                                );
                                            } else {
                                                res = 0;
                                            }
                                        }
                                        // If no fling consumed pixels, the area shifts by itself,
                                        // with its end clamped at 86400 and the int span kept.
                                        if (res == 0) {
                                            float end = r8.selectedEndSec;
                                            float min = Math.min(
                                                    end - scrollMul,
                                                    86400
                                            );
                                            float oldend = min;
                                            float oldstart = min - (oldSelectedEnd - oldSelectedStart);
                                            r8.selectedStartSec = oldstart;
                                            r8.selectedEndSec = oldend;
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                    // Compares the new bounds with the truncated old ones. A true result redraws
                    // on the next animation frame.
                    if (r8.notifySelectedAreaChanged(oldSelectedStart, oldSelectedEnd))
                        r8.postInvalidateOnAnimation();
                } else res = super.scrollHorizontallyBy(dx, recycler, state);
                return res;

            default:
                return super.scrollHorizontallyBy(dx, recycler, state);
        }
    }
}
