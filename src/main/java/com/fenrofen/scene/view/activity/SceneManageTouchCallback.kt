/*
 * Lets the user reorder the scene list by dragging items up or down, with swiping turned off. Each
 * move passes the two adapter positions to the activity's adapter.
 */
package com.fenrofen.scene.view.activity

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 场景管理拖动排序回调
 */
class SceneManageTouchCallback(
    private val activity: SceneManageActivity
) : ItemTouchHelper.Callback() {

    /**
     * 设置拖动标志
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // With no swipe flags, onSwiped is not triggered by a swipe.
        val swipeFlags = 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * 当拖动的时候进行数据交换
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        activity.adapter!!.onMove(fromPosition, toPosition)
        // Returning true tells ItemTouchHelper that the move was applied.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
