package com.dormelin.weeye.view.fragment;

import app.callback13.StringCallback;

/**
 * The StringCallback side of {@code AlarmViewHolder} (src/main/java): nothing hands an
 * AlarmViewHolder to a request as a StringCallback (ControlPlaybackSdFragment constructs it only as
 * the scale popup's and the time bar's listener), and the two answers call record loaders that
 * ControlPlaybackSdFragment doesn't have; kept here, outside the build.
 */
public final class AlarmViewHolder implements StringCallback {
    public final ControlPlaybackSdFragment fragment;

    public AlarmViewHolder(ControlPlaybackSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onName(String response) {
        ControlPlaybackSdFragment playbackFragment = fragment;
        ControlPlaybackSdFragment.loadRecordDays(playbackFragment);
        ControlPlaybackSdFragment.loadVideoRecords(playbackFragment);

    }

    @Override
    public void onSuccess(String response) {
        ControlPlaybackSdFragment playbackFragment = fragment;
        ControlPlaybackSdFragment.loadRecordDays(playbackFragment);
        ControlPlaybackSdFragment.loadVideoRecords(playbackFragment);
    }
}
