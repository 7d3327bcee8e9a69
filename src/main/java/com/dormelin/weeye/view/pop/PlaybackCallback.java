/*
 * Actions and state the playback bottom sheet reads from its fragment.
 */
package com.dormelin.weeye.view.pop;

public interface PlaybackCallback{
    void onSelectDateClick();

    void onSortClick();

    void onScreenTypeClick();
    boolean isReverseOrder();
    String getDateTitle();

}
