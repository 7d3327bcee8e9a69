/*
 * Reports the range of completely visible item positions to a callback each time a RecyclerView
 * stops scrolling, and handles linear, grid and staggered grid layout managers. No callback is
 * made when either end of the range is -1, which covers unknown layout managers and lists with no
 * fully visible item. onScrolled only throttles a timestamp and never triggers the callback.
 */
package app.cloud.callback

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cloud.devices.PlanLambdaFunction

class VisibleItemScrollListener(val callback: PlanLambdaFunction) : RecyclerView.OnScrollListener() {
    var lastScrollTime: Long = 0

    /**
     * Work happens only on the change to SCROLL_STATE_IDLE, so a fling reports once when it
     * settles rather than on every frame.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
            val firstVisiblePos: Int
            val lastVisiblePos: Int
            if (layoutManager is LinearLayoutManager) {
                firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
            } else if (layoutManager is GridLayoutManager) {
                firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
            } else if (layoutManager is StaggeredGridLayoutManager) {
                val staggeredGridLayoutManager = layoutManager
                val spanCount = staggeredGridLayoutManager.spanCount
                val firstPositions: IntArray = IntArray(spanCount)
                val lastPositions: IntArray = IntArray(spanCount)
                // first completely visible position of every span, honouring reverse layout
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions)
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions)
                // The first position is the smallest across spans; with spans [4, 2, 5] it is 2. A
                // span with no fully visible item gives -1, which then wins the minimum and
                // suppresses the callback.
                val minFirst: Int? = if (spanCount == 0) null else {
                    var first = firstPositions.get(0)
                    val length = spanCount - 1
                    if (1 <= length) {
                        for (index in 1..<spanCount) {
                            val next = firstPositions.get(index)
                            if (first > next) {
                                first = next

                                if (index == length) {
                                    break
                                }
                            }
                        }
                    }
                    first
                }
                firstVisiblePos = if (minFirst == null) -1 else (minFirst)

                // The last position is the largest across spans; with spans [7, 9, 8] it is 9.
                val maxLast: Int?
                if (spanCount == 0) {
                    maxLast = null
                } else {
                    var max = lastPositions.get(0)
                    val lastIndex = spanCount - 1
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val position = lastPositions.get(index)
                            if (max < position) {
                                max = position
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    maxLast = (max)
                }
                lastVisiblePos = if (maxLast == null) -1 else (maxLast)
            } else {
                // Any other layout manager gives -1 for both ends, so no callback is made.
                lastVisiblePos = -1
                firstVisiblePos = lastVisiblePos
            }
            if (firstVisiblePos != -1 && lastVisiblePos != -1) {
                // 回调可见项的起始和结束位置
                callback.invoke(firstVisiblePos, lastVisiblePos)
            }
        }
    }

    /**
     * lastScrollTime advances only when more than 500 ms have passed since the last recorded
     * value. For example, with 1000 recorded, a scroll event at 1300 leaves it unchanged and one
     * at 1600 sets it to 1600.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastScrollTime > 500) {
            lastScrollTime = currentTime
        }
    }
}
