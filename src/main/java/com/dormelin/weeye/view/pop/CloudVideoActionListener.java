package com.dormelin.weeye.view.pop;

/**
 * Receives the chosen cloud video action.
 */
public interface CloudVideoActionListener {
    /**
     * 选项
     * @param i 0,分享，1下载，2删除
     */
    void onActionSelected(int i);
}
