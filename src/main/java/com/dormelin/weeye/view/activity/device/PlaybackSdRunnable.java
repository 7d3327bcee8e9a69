package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.fragment.ControlPlaybackSdFragment;

import java.util.ArrayList;

/**
 * Posts a record list update to the SD playback fragment: both modes (0: the records updated, any
 * other: the playback list of the shown mode) show it through setRecordList.
 */
public final class PlaybackSdRunnable implements Runnable {
    public final int mode;
    public final ControlPlaybackSdFragment fragment;
    public final ArrayList items;

    public PlaybackSdRunnable(ControlPlaybackSdFragment fragment, ArrayList items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ControlPlaybackSdFragment fragment = this.fragment;
                ArrayList items = this.items;
                fragment.setRecordList(items);
                return;
            }
            default: {
                ControlPlaybackSdFragment fragment = this.fragment;
                ArrayList items = this.items;
                fragment.setRecordList(items);
                return;
            }
        }
    }
}
