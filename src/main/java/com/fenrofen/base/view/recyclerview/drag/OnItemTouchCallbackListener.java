package com.fenrofen.base.view.recyclerview.drag;

/**
 * Receives adapter positions from TouchCallback, which passes onMove's result on to ItemTouchHelper.
 */
public interface OnItemTouchCallbackListener {

    /**
     * 数据交换
     * @param fromPosition 开始位置
     * @param toPosition 终点位置
     */
    boolean onMove(int fromPosition, int toPosition);

    /**
     * 数据删除
     * @param position 位置
     */
    void onSwiped(int position);

    void startAnimation();

    void cancelAnimation();
}
