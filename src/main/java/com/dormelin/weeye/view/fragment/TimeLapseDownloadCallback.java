/*
 * Drives the later stages of a time-lapse recording download, one instance per stage chosen by
 * mode. A mode 0 instance, on success, registers a mode 1 instance for progress. Progress updates
 * the adapter until it reaches 100; the finished download is then stopped on the device by file
 * index, through a mode 2 instance if a reconnect is needed first. The stop result (mode 3) clears
 * the pending section and saves the local video path under a key built from the device serial and
 * the recording id. Every UI step first checks that the activity is still alive, and failures
 * reset the adapter's downloading state.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.ppsplayer.CameraPlayer;

import app.callback.device.CodeErrorCallback;
import app.device.FileLogger;
import app.device.PreferenceStore;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.MainThreadResultRelay;
import app.callback13.StringCallback;

public final class TimeLapseDownloadCallback implements StringCallback, CodeErrorCallback {

    /**
     * Stage selector: 0, 1 and 2 come from the four-argument constructor, and 3 from the
     * three-argument one. onName and onSuccess branch on it; onCode and onError2 ignore it.
     */
    public final int mode;
    public final TimeLapseVideoFragment fragment;
    public final TimeLapseRecordingInfo info;
    /**
     * Local path of the downloaded video; it is written to preferences only by onSuccess in modes
     * other than 0 and 2.
     */
    public final String videoPath;

    public TimeLapseDownloadCallback(TimeLapseVideoFragment fragment, String videoPath, TimeLapseRecordingInfo info, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.videoPath = videoPath;
        this.info = info;
    }

    @Override
    public void onError2(int code, String message) {
        // A callback that arrives after the activity is finishing or destroyed does nothing, not
        // even logging.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
            FileLogger.logInfo("huntdown---", "7");
            FileLogger.logWarn("tag", "--->getSdRecordDownloadByIdProgress--onFailed: " + message);
            if (this.fragment.adapter != null) {
                // The same -1, -1 reset is used on every failure path in this class.
                this.fragment.adapter.setDownloading(-1, -1);
            }

        }
    }

    @Override
    public void onCode(int progress) {
        FenrofenDeviceController controller = this.fragment.deviceController;
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
            FileLogger.logInfo("huntdown---", "6");
            FileLogger.logWarn("tag", "--->getSdRecordDownloadByIdProgress: " + progress);
            if (this.fragment.adapter != null) {
                // Progress is stored on the adapter, and the whole list is redrawn on each update.
                this.fragment.adapter.downloadProgress = progress;
                this.fragment.adapter.notifyDataSetChanged();
            }

            // At 100 or more the download counts as finished; a value such as 99 only updates the
            // adapter.
            if (progress >= 100) {
                // The fragment's pending task is cancelled before any stop is sent, whether or not
                // the device is connected.
                this.fragment.cancelPendingTask();
                // Without a connection the stop is deferred: a mode 2 instance runs once the
                // controller is ready and repeats the stop sequence in its onSuccess.
                if (!controller.isConnected()) {
                    controller.runWhenReady(new TimeLapseDownloadCallback(this.fragment, this.videoPath, this.info, 2));
                } else {
                    int fileIndex = this.fragment.pendingSection;
                    // A negative pendingSection means no active download, so no stop command is
                    // sent.
                    if (fileIndex >= 0) {
                        TimeLapseDownloadCallback stopCallback = new TimeLapseDownloadCallback(this.fragment, this.info, this.videoPath);
                        // A missing CameraPlayer is reported through the stop callback's onName,
                        // which in mode 3 shows the download-failure toast and resets the adapter.
                        CameraPlayer player = controller.cameraPlayer;
                        if (player == null) {
                            FileLogger.logWarn(controller.tag, "--->controlDownloadPlayback--CameraPlayer is null");
                            stopCallback.onName("CameraPlayer is null");
                            return;
                        }
                        // Stop the finished download on the device
                        player.controlPlaybackDownloadById(0, fileIndex, 3, new MainThreadResultRelay(stopCallback, 0));
                    }
                }
            }

        }
    }

    @Override
    public void onName(String message) {
        // Modes 0 and 2 report a connection failure. Modes 1, 3 and any other value fall into the
        // default branch and report a download failure.
        switch(this.mode) {
            case 0:
                if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
                    this.fragment.showToast(this.fragment.getString(R.string.toast_connect_fail));
                    FileLogger.logInfo("huntdown---", "5");
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.setDownloading(-1, -1);
                    }

                }
                return;
            case 1:
            default:
                FileLogger.logInfo("huntdown---", "11");
                FileLogger.logWarn("tag", "--->stopDownloadSdRecordById--onFailed: " + message);
                if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
                    this.fragment.showToast(this.fragment.getString(R.string.toast_download_failure));
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.setDownloading(-1, -1);
                    }

                }
                return;
            case 2:
                if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
                    FileLogger.logInfo("huntdown---", "9");
                    this.fragment.showToast(this.fragment.getString(R.string.toast_connect_fail));
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.setDownloading(-1, -1);
                    }

                }
        }
    }

    @Override
    public void onSuccess(String message) {
        // Mode 0 starts progress listening, and mode 2 sends the stop after a reconnect. Every
        // other mode treats success as the end of the download.
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode != 2) {
                FileLogger.logInfo("huntdown---", "10");
                FileLogger.logWarn("tag", "--->stopDownloadSdRecordById: " + message);
                if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
                    // Setting pendingSection to -1 makes any later onCode or mode 2 success skip
                    // sending another stop.
                    this.fragment.pendingSection = -1;
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.setDownloading(-1, -1);
                    }

                    // The key joins the prefix, the current device's serial number and the
                    // recording id, e.g. serial "S1" and id 7 give "PET_VLOG_VIDEO_PATHS17".
                    PreferenceStore.putString("PET_VLOG_VIDEO_PATH" + DeviceManager.getInstance().cameraInfo.getSnNum() + this.info.getId(), this.videoPath);
                }
            } else if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
                FileLogger.logInfo("huntdown---", "8");
                // This is the same stop sequence as in onCode, reached here once the deferred
                // connection is ready.
                int fileIndex = this.fragment.pendingSection;
                if (fileIndex >= 0) {
                    FenrofenDeviceController controller = this.fragment.deviceController;
                    TimeLapseDownloadCallback stopCallback = new TimeLapseDownloadCallback(this.fragment, this.info, this.videoPath);
                    CameraPlayer player = controller.cameraPlayer;
                    if (player == null) {
                        FileLogger.logWarn(controller.tag, "--->controlDownloadPlayback--CameraPlayer is null");
                        stopCallback.onName("CameraPlayer is null");
                    } else {
                        player.controlPlaybackDownloadById(0, fileIndex, 3, new MainThreadResultRelay(stopCallback, 0));
                    }
                }
            }
        } else if (this.fragment.getActivity() != null && !this.fragment.getActivity().isDestroyed() && !this.fragment.getActivity().isFinishing()) {
            FileLogger.logInfo("huntdown---", "4");
            // The progress listener is a new mode 1 instance that shares this fragment, path and
            // recording.
            this.fragment.deviceController.listenDownloadProgress(new TimeLapseDownloadCallback(this.fragment, this.videoPath, this.info, 1));
        }

    }

    /**
     * The three-argument form always builds a mode 3 instance, which is the callback for the
     * stop-download command.
     */
    public TimeLapseDownloadCallback(TimeLapseVideoFragment fragment, TimeLapseRecordingInfo info, String videoPath) {
        this.mode = 3;
        this.fragment = fragment;
        this.info = info;
        this.videoPath = videoPath;
    }
}
