package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;

import app.callback13.StringCallback;
import app.device.FileLogger;

/**
 * Answer of the multi-channel SD download command that BasePlayBackFragment.controlMultiDownloadPlayback
 * sends when the download dialog reports its range (kind 1). pause is true when the dialog reached
 * 100% (the download is complete): the dialog closes with the success or failure toast; otherwise
 * the dialog just closes.
 */
public final class DownloadCallback implements StringCallback {
    public final int kind;
    public final BasePlayBackFragment fragment;
    public final boolean pause;

    public DownloadCallback(BasePlayBackFragment fragment, boolean pause, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.pause = pause;
    }

    @Override
    public void onSuccess(String data) {
        FileLogger.logWarn("tag", "--->controlMultiDownloadPlayback--success: " + data);
        if (fragment.getActivity() == null) {
            return;
        }
        dismissDialog();
        if (pause) {
            fragment.showToast(R.string.toast_download_success);
        }
    }

    @Override
    public void onName(String message) {
        FileLogger.logWarn("tag", "--->controlMultiDownloadPlayback--failed: " + message);
        if (fragment.getActivity() == null) {
            return;
        }
        dismissDialog();
        if (pause) {
            fragment.showToast(R.string.toast_download_failed);
        }
    }

    /** A failure found before the command is sent (no camera player), answered as onName. */
    public void onError(String message) {
        onName(message);
    }

    private void dismissDialog() {
        if (fragment.downloadDialog != null && fragment.downloadDialog.isShowing()) {
            fragment.downloadDialog.dismiss();
        }
    }
}
