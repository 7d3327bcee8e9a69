/*
 * Reacts to the stages of a time-lapse video download for TimeLapseVideoFragment. onCode stores a
 * section code, schedules the fragment's pending task for three seconds later, and passes
 * startPosition and endPosition to the adapter as the downloading range with progress 0. onSuccess
 * starts downloadTimeLapseVideo for the same record and file with a fresh callback holding the
 * same five values. onName and onError2 show a failure toast and pass -1, -1 to setDownloading,
 * and onError2 also cancels the pending task. Each method first checks that the host activity
 * exists and is neither destroyed nor finishing, and does nothing otherwise.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;

import app.callback13.IndexedCallback;
import app.callback13.StringCallback;
import app.device.Logger2;

public final class TimeLapseDownloadCallback2 implements IndexedCallback, StringCallback {
    /**
     * The range is carried into each new callback, so every stage marks the same adapter rows.
     */
    public final int startPosition;
    public final int endPosition;

    public final TimeLapseVideoFragment fragment;
    public final String fileName;
    public final TimeLapseRecordingInfo recordingInfo;

    public TimeLapseDownloadCallback2(TimeLapseVideoFragment fr, String fn, TimeLapseRecordingInfo ri, int startPosition, int endPosition) {
        this.fragment = fr;
        this.fileName = fn;
        this.recordingInfo = ri;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public void onSuccess(String json) {
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            Logger2.logInfo("huntdown---", "1");
            // The new callback copies all five values, so the download stage reports against the
            // same record, file and row range.
            fragment.deviceController.downloadTimeLapseVideo(recordingInfo.getId(), fileName, new TimeLapseDownloadCallback2(fragment, fileName, recordingInfo, startPosition, endPosition));
        }
    }

    @Override
    public void onName(String msg) {
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            fragment.showToast(fragment.getString(R.string.toast_connect_fail));
            if (this.fragment.adapter != null) {
                // -1, -1 is what both failure paths pass to setDownloading in place of a row
                // range.
                this.fragment.adapter.setDownloading(-1, -1);
            }
        }
    }

    @Override
    public void onError2(int code, String message) {
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            fragment.showToast(fragment.getString(R.string.save_fail));
            Logger2.logError("TAG", "下载 失败...".concat(message));
            Logger2.logInfo("huntdown---", "3");
            // The scheduled task is cancelled before the adapter marks are cleared.
            fragment.cancelPendingTask();
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setDownloading(-1, -1);
            }
        }
    }

    @Override
    public void onCode(int code) {
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            fragment.pendingSection = code;
            // An existing pendingTask is reused, so repeated codes post the same runnable rather
            // than building a new one each time.
            if (fragment.pendingTask == null) {
                fragment.pendingTask = new FragmentDelayedTask(fragment, fileName, recordingInfo, 1);
            }
            if (fragment.handler != null && fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
                // The runnable is posted with a 3000 ms delay, and only while the handler is
                // non-null and the activity is still live.
                fragment.handler.postDelayed(fragment.pendingTask, 3000);
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setDownloading(startPosition, endPosition);
                // Progress is reset to 0, then notifyDataSetChanged redraws every row with the new
                // range.
                this.fragment.adapter.downloadProgress = 0;
                this.fragment.adapter.notifyDataSetChanged();
            }
            Logger2.logInfo("huntdown---", "2");
            Logger2.logError("TAG", "下载 ok...");
        }
    }
}
