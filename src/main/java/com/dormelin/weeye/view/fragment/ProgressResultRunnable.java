package com.dormelin.weeye.view.fragment;

import callbacks.ResultCallback;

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
            // Kind 0 expects DialogClickListener2 and shares the file. Kind 1 expects
            // CameraClickListener and saves the file locally.
            case 0:
                DialogClickListener2 p1 = (DialogClickListener2) target;
                String path = argument;
                p1.fragment.stopProgressDialog();
                p1.fragment.shareVideoFile(path, p1.kind);
                break;

            case 1:
                CameraClickListener p2 = (CameraClickListener) target;
                String savedPath = argument;
                p2.fragment.stopProgressDialog();
                p2.fragment.saveVideoToLocal(savedPath, p2.value1, p2.value2);
                break;

            // Every other kind also casts target to CameraClickListener and downloads in the
            // background.
            default:
                CameraClickListener p3 = (CameraClickListener) target;
                String filePath = argument;
                p3.fragment.stopProgressDialog();
                p3.fragment.downloadVideoInBackground(filePath, p3.value1, p3.value2);
                break;
        }
    }
}
