/*
 * Reports a chosen list position to whoever implements it.
 */
package com.dormelin.weeye.view.adapter;

public interface SelectionListener {
    void onPositionSelected(int position);
}
