/*
 * Click handler that passes the VideoTimeRecord stored as the clicked view's tag to the fragment
 * given at construction. The fragment is stored as a VideoTimeCallback, so PairSdPlayBackFragment
 * has to implement that interface.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.PairSdPlayBackFragment;

public final class TimeRecordClickListener implements View.OnClickListener {
    public final int position;
    public final VideoTimeCallback callback;

    public TimeRecordClickListener(PairSdPlayBackFragment fragment, int position) {
        this.position = position;
        this.callback = fragment;
    }

    @Override
    public final void onClick(View view) {
        // position only picks a case, and every case, default included, does the same cast and
        // callback, so any value behaves the same. A tag that is not a VideoTimeRecord makes the
        // cast throw ClassCastException, while a null tag reaches the callback as null.
        switch (this.position) {
            case 0: {
                VideoTimeRecord record = (VideoTimeRecord) view.getTag();
                this.callback.onVideoTimeSelected(record);
                return;
            }
            case 1: {
                VideoTimeRecord record = (VideoTimeRecord) view.getTag();
                this.callback.onVideoTimeSelected(record);
                return;
            }
            case 2: {
                VideoTimeRecord record = (VideoTimeRecord) view.getTag();
                this.callback.onVideoTimeSelected(record);
                return;
            }
            case 3: {
                VideoTimeRecord record = (VideoTimeRecord) view.getTag();
                this.callback.onVideoTimeSelected(record);
                return;
            }
            case 4: {
                VideoTimeRecord record = (VideoTimeRecord) view.getTag();
                this.callback.onVideoTimeSelected(record);
                return;
            }
            default: {
                VideoTimeRecord record = (VideoTimeRecord) view.getTag();
                this.callback.onVideoTimeSelected(record);
                return;
            }
        }
    }
}
