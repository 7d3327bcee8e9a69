package com.dormelin.weeye.view.fragment;

import app.callback14.ResultCallback;

/**
 * Runs a follow-up step after a progress dialog. The kind code sets which type target is cast to,
 * so a wrong pairing throws ClassCastException.
 */
public final class ProgressResultRunnable implements Runnable {
    public final int kind;
    public final ResultCallback target;
    public final String argument;

    public ProgressResultRunnable(ResultCallback callback, String str, int i) {
        this.kind = i;
        this.target = callback;
        this.argument = str;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 expects PlayBackCallback and shares the file. Kind 1 expects
            // CloudPlaybackCallback and saves the file locally.
            case 0:
                PlayBackCallback p1 = (PlayBackCallback) target;
                String path = argument;
                p1.fragment.stopProgressDialog();
                p1.fragment.shareVideoFile(path, p1.payload);
                break;

            case 1:
                CloudPlaybackCallback p2 = (CloudPlaybackCallback) target;
                String savedPath = argument;
                p2.fragment.stopProgressDialog();
                p2.fragment.saveVideoToLocal(savedPath, p2.url, p2.fileName);
                break;

            // Every other kind also casts target to CloudPlaybackCallback and converts the video
            // before saving it.
            default:
                CloudPlaybackCallback p3 = (CloudPlaybackCallback) target;
                String filePath = argument;
                p3.fragment.stopProgressDialog();
                p3.fragment.convertAndSaveVideo(filePath, p3.url, p3.fileName);
                break;
        }
    }
}
