package com.dormelin.weeye.view.fragment;

import app.callback13.StringCallback;

/**
 * Answer of the wake-up that ControlPlaybackSdFragment.requestDownload sends instead of the
 * download stop while the device sleeps (the twin of PlayBackListener mode 6 on the playback
 * screen): the download cannot be finished, so either way the download dialog closes and the
 * partial file is deleted.
 */
public final class PlaybackSdCallback implements StringCallback {
    public final ControlPlaybackSdFragment fragment;

    public PlaybackSdCallback(ControlPlaybackSdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        ControlPlaybackSdFragment.dismissDownloadDialog(fragment);
        ControlPlaybackSdFragment.deleteDownloadFile(fragment);
    }

    @Override
    public void onName(String message) {
        ControlPlaybackSdFragment.dismissDownloadDialog(fragment);
        ControlPlaybackSdFragment.deleteDownloadFile(fragment);
    }
}
