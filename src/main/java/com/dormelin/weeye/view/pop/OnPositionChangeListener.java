/*
 * One-method callback reporting that an item moved from one position to another.
 */
package com.dormelin.weeye.view.pop;

public interface OnPositionChangeListener {
    void onPositionChanged(int fromPosition, int toPosition);
}
