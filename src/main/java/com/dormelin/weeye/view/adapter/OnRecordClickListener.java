/*
 * Callback through which TimeRecordAdapter reports the record the user tapped.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.sdk.bean.VideoTimeRecord;

public interface OnRecordClickListener {
    void onRecordSelected(VideoTimeRecord record);
}
