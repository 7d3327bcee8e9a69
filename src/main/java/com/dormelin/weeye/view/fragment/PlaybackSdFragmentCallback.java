package com.dormelin.weeye.view.fragment;

import com.dormelin.weeye.view.pop.DownloadVideoDialog;

import app.callback13.StringCallback;

/**
 * One callback class serves two requests; caseIndex picks the behaviour, 0 for the SD result pair
 * and any other value for the wake-up answered while the device slept: the download cannot be
 * finished, so its dialog closes and the partial file is deleted.
 */
public final class PlaybackSdFragmentCallback implements StringCallback {
    public final int caseIndex;
    public final PlaybackSdFragment playbackFragment;

    public PlaybackSdFragmentCallback(PlaybackSdFragment playbackSdFragment, int i) {
        this.caseIndex = i;
        this.playbackFragment = playbackSdFragment;
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.caseIndex) {
            case 0: {
                // The reply string is split into two ints; index 0 and 1 are read, so the pair
                // must always hold both.
                int[] values = DownloadVideoDialog.parseRange(str);
                int first = values[0];
                int second = values[1];
                PlaybackSdFragment.requestRecordList(this.playbackFragment, first, second, true);
                return;
            }
            default: {
                PlaybackSdFragment fragment = this.playbackFragment;
                PlaybackSdFragment.dismissPopup(fragment);
                PlaybackSdFragment.deleteDownloadFile(fragment);
                return;
            }
        }
    }

    @Override
    public final void onName(String str) {
        switch (this.caseIndex) {
            case 0: {
                int[] values = DownloadVideoDialog.parseRange(str);
                int first = values[0];
                int second = values[1];
                // Same handling as success, but the last flag is false so the fragment can tell a
                // failed reply apart.
                PlaybackSdFragment.requestRecordList(this.playbackFragment, first, second, false);
                return;
            }
            default: {
                PlaybackSdFragment fragment = this.playbackFragment;
                PlaybackSdFragment.dismissPopup(fragment);
                PlaybackSdFragment.deleteDownloadFile(fragment);
                return;
            }
        }
    }
}
