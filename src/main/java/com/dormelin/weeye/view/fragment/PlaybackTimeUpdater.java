/*
 * Writes a chosen download range, given as seconds since midnight, into one of two fragments. Mode
 * 0 treats the owner as a BasePlayBackFragment and any other mode as a PlaybackSdFragment, so an
 * owner of the wrong type throws ClassCastException. Both branches show the bounds as HH:mm:ss
 * texts and store the raw seconds that later download code reads. A single formatter is created
 * lazily and shared by both branches.
 */
package com.dormelin.weeye.view.fragment;

import com.fenrofen.base.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public final class PlaybackTimeUpdater {
    /**
     * Created on first use and reused; formats in GMT so seconds map straight to a clock time.
     */
    public SimpleDateFormat timeFormat;
    public final int mode;
    public final BaseFragment owner;

    public PlaybackTimeUpdater(BaseFragment baseFragment, int mode) {
        this.mode = mode;
        this.owner = baseFragment;
    }

    public final void setTimeRange(int start, int end) {
        switch (this.mode) {
            case 0:
                BasePlayBackFragment basePlayBackFragment = (BasePlayBackFragment) this.owner;
                if (this.timeFormat == null) {
                    this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    // GMT avoids any local offset, e.g. 3661 seconds shows as "01:01:01".
                    this.timeFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
                }
                // A range ending at 24:00:00 is moved back by one second
                if (end == 86400) {
                    // Both bounds move back together so an end of 86400 shows "23:59:59" instead
                    // of wrapping to "00:00:00", and the length stays the same: 82800..86400
                    // becomes 82799..86399.
                    start--;
                    end--;
                }
                String format = this.timeFormat.format(new Date(start * 1000L));
                String format2 = this.timeFormat.format(new Date(end * 1000L));
                basePlayBackFragment.tvDownloadStart.setText(format);
                basePlayBackFragment.tvDownloadEnd.setText(format2);
                // The stored values are the shifted ones, and PlayBackClickListener later reads
                // downloadEndSeconds from here.
                basePlayBackFragment.downloadStartSeconds = start;
                basePlayBackFragment.downloadEndSeconds = end;
                return;
            default:
                PlaybackSdFragment playbackSdFragment = (PlaybackSdFragment) this.owner;
                if (this.timeFormat == null) {
                    this.timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                    this.timeFormat.setTimeZone(new SimpleTimeZone(0, "GMT"));
                }
                // Same one-second shift as above, applied to the SD fragment's range.
                if (end == 86400) {
                    start--;
                    end--;
                }
                String format3 = this.timeFormat.format(new Date(start * 1000L));
                String format4 = this.timeFormat.format(new Date(end * 1000L));
                playbackSdFragment.downloadStartView.setText(format3);
                playbackSdFragment.downloadEndView.setText(format4);
                // The SD fragment keeps the bounds in its own startTime and endTime fields.
                playbackSdFragment.startTime = start;
                playbackSdFragment.endTime = end;
                return;
        }
    }
}
