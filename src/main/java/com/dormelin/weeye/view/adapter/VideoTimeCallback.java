/*
 * Callback whose one method hands a selected VideoTimeRecord to the implementer.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.sdk.bean.VideoTimeRecord;

public interface VideoTimeCallback {
    void onVideoTimeSelected(VideoTimeRecord videoTimeRecord);
}
