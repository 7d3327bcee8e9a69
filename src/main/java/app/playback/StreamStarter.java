/*
 * Builds an m3u8 playlist from a capture's video list, then either transcodes it to MP4 or
 * downloads the segments, reporting through a DateSeekTask. Kind 0 reads the
 * CloudPlaybackPresenter2 fields (videoList, dateTag, isLocalFile, session, ffmpegHandle); any
 * other kind reads the matching CloudPlaybackController fields (videoInfoList, seekString,
 * isPlaybackMode, player lock, interruptHandle). Transcoding runs only when the capture is not
 * cancelled and its session is hidden or its player unlocked; otherwise the segments are
 * downloaded. The ffmpeg thread handle is stored under the capture's executor lock during the
 * transcode and reset to 0 afterwards.
 */
package app.playback;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.utils.FenrofenFFmpeg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.device.name.DateSeekTask;


import app.core.VideoProcessor;

import app.callback14.ResultCallback;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.LockLogView;

/**
 * Runnable that converts or merges a capture's files; kind decides whether capture is cast to
 * CloudPlaybackPresenter2 or CloudPlaybackController, and a mismatch throws ClassCastException.
 */
public final class StreamStarter implements Runnable {
    // 0 runs on a CloudPlaybackPresenter2, anything else on a CloudPlaybackController
    public final int kind;
    public final MediaCaptureBase capture;
    public final ResultCallback callback;
    public final String video;
    public final boolean list;
    public final boolean streamType;
    public final int playerContainer;
    public final boolean sound;
    public final int eventContext;
    public final int option;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The playlist is written before any check, so it is produced even when the run
                // then ends without further work.
                String path = VideoProcessor.writeM3u8Playlist(((CloudPlaybackPresenter2) this.capture).videoList);
                PlayVideoControlMode mode = ((CloudPlaybackPresenter2) this.capture).device;
                // Without a device or camera info nothing more happens, since the serial number
                // comes from that info.
                if (mode != null && mode.getCameraInfo() != null) {
                    BaseDeviceInfo info = ((CloudPlaybackPresenter2) this.capture).device.getCameraInfo();
                    // A supplied callback skips the sendVideoListMessage check; with no callback,
                    // a true result from that check ends the run.
                    if (this.callback != null || !CloudPlaybackPresenter2.sendVideoListMessage((CloudPlaybackPresenter2) this.capture)) {
                        if (!((CloudPlaybackPresenter2) this.capture).session.isShowing()) {
                            CloudPlaybackPresenter2 videoCapture = (CloudPlaybackPresenter2) this.capture;
                            if (!videoCapture.cancelled) {
                                // The handle is set under the executor's lock, the same lock used
                                // to reset it to 0, so these writes are ordered with any other
                                // code that synchronizes on executor.
                                synchronized (videoCapture.executor) {
                                    ((CloudPlaybackPresenter2) this.capture).ffmpegHandle = FenrofenFFmpeg.getPthreadt();
                                }
                                String snNum = info.getSnNum();
                                CloudPlaybackPresenter2 current = (CloudPlaybackPresenter2) this.capture;
                                // transcodeToMp4 runs outside the lock with the stored settings,
                                // the device serial, dateTag, the playlist path and isLocalFile;
                                // DateSeekTask 22 carries this runnable and the path for the
                                // result.
                                VideoProcessor.transcodeToMp4(this.list, this.streamType, this.playerContainer, this.sound, this.eventContext, snNum,
                                        current.dateTag, path, this.option, this.video, current.isLocalFile,
                                        new DateSeekTask(22, this, path, false));
                                ExecutorService executor = ((CloudPlaybackPresenter2) this.capture).executor;
                                synchronized (executor) {
                                    ((CloudPlaybackPresenter2) this.capture).ffmpegHandle = 0L;
                                    // Returning here ends the run, so a transcode never also falls
                                    // through to the download below.
                                    return;
                                }
                            }
                        }
                        // This is reached when the session is showing or the capture is cancelled:
                        // the raw segments are downloaded instead of transcoded, reporting to the
                        // same DateSeekTask 22.
                        List files = ((CloudPlaybackPresenter2) this.capture).videoList;
                        String deviceSn = info.getSnNum();
                        CloudPlaybackPresenter2 target = (CloudPlaybackPresenter2) this.capture;
                        VideoProcessor.downloadVideoSegments(files, deviceSn, target.dateTag, target.isLocalFile, new DateSeekTask(22, this, path, false));
                    }
                }
                return;
            }
            default: {
                String path = VideoProcessor.writeM3u8Playlist(((CloudPlaybackController) this.capture).videoInfoList);
                PlayVideoControlMode mode = ((CloudPlaybackController) this.capture).device;
                if (mode != null && mode.getCameraInfo() != null) {
                    BaseDeviceInfo info = ((CloudPlaybackController) this.capture).device.getCameraInfo();
                    // The callback rule is the same as for kind 0, with checkLongVideo as the
                    // gate.
                    if (this.callback != null || !CloudPlaybackController.checkLongVideo((CloudPlaybackController) this.capture)) {
                        // The CloudPlaybackController player is cast to LockLogView, and a locked player
                        // skips conversion the way an active session of kind 0 does.
                        if (!((LockLogView) ((CloudPlaybackController) this.capture).player).isLocked()) {
                            CloudPlaybackController playbackCapture = (CloudPlaybackController) this.capture;
                            if (!playbackCapture.cancelled) {
                                synchronized (playbackCapture.executor) {
                                    ((CloudPlaybackController) this.capture).interruptHandle = FenrofenFFmpeg.getPthreadt();
                                }
                                String snNum = info.getSnNum();
                                CloudPlaybackController current = (CloudPlaybackController) this.capture;
                                // seekString and isPlaybackMode fill the slots that dateTag and
                                // isLocalFile fill for kind 0, and DateSeekTask 23 marks this
                                // branch's result.
                                VideoProcessor.transcodeToMp4(this.list, this.streamType, this.playerContainer, this.sound, this.eventContext, snNum,
                                        current.seekString, path, this.option, this.video, current.isPlaybackMode,
                                        new DateSeekTask(23, this, path, false));
                                ExecutorService executor = ((CloudPlaybackController) this.capture).executor;
                                synchronized (executor) {
                                    ((CloudPlaybackController) this.capture).interruptHandle = 0L;
                                    return;
                                }
                            }
                        }
                        // A locked player or a cancelled capture falls back to downloading
                        // videoInfoList with the serial and seekString.
                        ArrayList files = ((CloudPlaybackController) this.capture).videoInfoList;
                        String deviceSn = info.getSnNum();
                        CloudPlaybackController target = (CloudPlaybackController) this.capture;
                        VideoProcessor.downloadVideoSegments(files, deviceSn, target.seekString, target.isPlaybackMode, new DateSeekTask(23, this, path, false));
                    }
                }
                return;
            }
        }
    }

    /**
     * kind is last so callers list the capture settings first; 0 selects the CloudPlaybackPresenter2 branch.
     */
    public StreamStarter(MediaCaptureBase capture, ResultCallback cb, String video, boolean list, boolean streamType, int playerContainer, boolean sound, int eventContext, int option, int kind) {
        // All settings are kept as given and passed unchanged to transcodeToMp4, while cb is only
        // tested for null in run.
        this.kind = kind;
        this.capture = capture;
        this.callback = cb;
        this.video = video;
        this.list = list;
        this.streamType = streamType;
        this.playerContainer = playerContainer;
        this.sound = sound;
        this.eventContext = eventContext;
        this.option = option;
    }
}
