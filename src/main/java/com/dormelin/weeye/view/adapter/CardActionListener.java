/*
 * Contract for reacting to a card being selected or removed at a list position.
 */
package com.dormelin.weeye.view.adapter;

public interface CardActionListener extends AdapterCallback {

    void onCardSelected(int position);

    void onCardRemoved(int position);
}
