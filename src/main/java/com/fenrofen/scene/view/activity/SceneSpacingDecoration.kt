/*
 * Sets the spacing for two lists, with type fixed by which constructor runs. Type 0 serves the log
 * list backed by GroupedListAdapter and adds 20dp after the last child of each group when the
 * layout is linear. Type 1 serves the scene list of SceneTypeFragment and adds a 1dp gap on
 * alternating sides when its sceneType is 0. source and owner hold the adapter or view and its
 * owner, and each branch casts them back to the types its constructor stored. For type 1, drawing
 * is left to the default implementation.
 */
package com.fenrofen.scene.view.activity

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrizo.smarteye.R
import com.fenrofen.scene.view.fragment.SceneTypeFragment
import grouped.GroupedListAdapter
import app.util.DisplayUtils

/**
 * 场景列表中的分割线处理
 */
class SceneSpacingDecoration : RecyclerView.ItemDecoration {
    /**
     * 0 for the log list and 1 for the scene list; it never changes after construction.
     */
    val type: Int
    val source: Any
    val owner: Any

    constructor(view: RecyclerView, fragment: SceneTypeFragment) {
        type = 1
        source = view
        owner = fragment
    }

    constructor(activity: SceneLogActivity, adapter: GroupedListAdapter) {
        type = 0
        source = adapter
        owner = activity
        val p = Rect()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                val adapter = source as GroupedListAdapter
                if (parent.layoutManager != null && parent.layoutManager is LinearLayoutManager) {
                    val orientation = (parent.layoutManager as LinearLayoutManager).orientation
                    val position = parent.getChildAdapterPosition(view)
                    val viewType = adapter.getItemType(position)
                    val groupId = adapter.getGroupPosition(position)
                    // The adapter maps a flat position to its group and child index; in a group
                    // with 3 children, only child index 2 gets the gap.
                    val childPosition = adapter.getChildPosition(groupId, position)
                    // 每组最后一个子项后留出间距
                    val offset = if (viewType == R.integer.type_header
                        || viewType == R.integer.type_footer
                    ) {
                        0
                    } else if (viewType == R.integer.type_child
                        && childPosition == adapter.getChildrenCount(groupId) - 1
                    ) {
                        DisplayUtils.dpToPxInt(20, owner as SceneLogActivity)
                    } else {
                        0
                    }
                    if (orientation == RecyclerView.VERTICAL) {
                        // The indexed assignment calls Rect.set(left, top, right, bottom) with the
                        // assigned value last, so a vertical list gets the offset as bottom
                        // spacing and a horizontal one as right spacing.
                        outRect[0, 0, 0] = offset
                    } else {
                        outRect[0, 0, offset] = 0
                    }
                } else {
                    // Any layout manager that is not linear gets no offset at all.
                    outRect[0, 0, 0] = 0
                }
            }
            else -> {
                // 1dp converted to pixels with the density of the RecyclerView's context.
                val offset = DisplayUtils.dpToPxInt(1, (source as RecyclerView).context)
                val parentPosition = parent.getChildLayoutPosition(view)
                val sceneType = (owner as SceneTypeFragment).sceneType
                // With sceneType 0, even layout positions get the gap on their right and odd ones
                // on their left, so positions 0 and 1 end up two offsets apart; other scene types
                // get no offsets.
                if (sceneType == 0 && parentPosition % 2 == 0) {
                    outRect[0, 0, offset] = 0
                } else if (sceneType == 0 && parentPosition % 2 == 1) {
                    outRect[offset, 0, 0] = 0
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            0 -> {
                val adapter = source as GroupedListAdapter
                if (parent.layoutManager != null && parent.layoutManager is LinearLayoutManager) {
                    // The canvas state is saved so that the clip to the padding box is undone by
                    // restore after the loop.
                    c.save()
                    if (parent.clipToPadding) {
                        c.clipRect(
                            parent.paddingLeft, parent.paddingTop,
                            parent.width - parent.paddingRight, parent.height - parent.paddingBottom
                        )
                    }
                    (parent.layoutManager as LinearLayoutManager).orientation
                    val childCount = parent.childCount
                    for (i in 0 until childCount) {
                        val view = parent.getChildAt(i)
                        val position = parent.getChildAdapterPosition(view)
                        adapter.getItemType(position)
                        adapter.getChildPosition(adapter.getGroupPosition(position), position)
                    }
                    c.restore()
                }
            }
            else -> super.onDraw(c, parent, state)
        }
    }
}
