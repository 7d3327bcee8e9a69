/*
 * Callback that receives the position of a clicked menu item.
 */
package com.dormelin.weeye.view.pop;

public interface OnMenuItemClickListener {
    void onItemClick(int position);
}
