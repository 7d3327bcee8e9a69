/*
 * Forwards a tap on a time record row to the adapter's OnRecordClickListener, reading the
 * VideoTimeRecord from the tapped view's tag. The mode records which view was tapped: 0 for the
 * time text, 1 for the play icon and 2 for the container, as bound in TimeRecordAdapter. Every
 * mode takes the same path.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.VideoTimeRecord;

public final class RecordClickListener implements View.OnClickListener {
    public final int mode;
    public final TimeRecordAdapter adapter;

    public RecordClickListener(TimeRecordAdapter timeRecordAdapter, int i) {
        mode = i;
        adapter = timeRecordAdapter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The tag is set in bindItem; the cast requires the tapped view to carry a
                // VideoTimeRecord.
                VideoTimeRecord clickRecord = (VideoTimeRecord) v.getTag();
                adapter.listener.onRecordSelected(clickRecord);
                break;
            }
            case 1: {
                VideoTimeRecord clickRecord = (VideoTimeRecord) v.getTag();
                adapter.listener.onRecordSelected(clickRecord);
                break;
            }
            default: {
                VideoTimeRecord clickRecord = (VideoTimeRecord) v.getTag();
                adapter.listener.onRecordSelected(clickRecord);
                break;
            }
        }
    }
}
