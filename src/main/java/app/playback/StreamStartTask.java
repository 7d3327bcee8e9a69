/*
 * Writes an m3u8 playlist from a cloud playback target's video list and transcodes it to MP4 with
 * the options captured at construction. kind 0 treats the target as a CloudPlaybackPresenter2, and
 * any other kind treats it as a CloudPlaybackController, so the target's real class must match or
 * the cast throws. In both branches the FFmpeg thread handle is held under the target's executor
 * lock only while the work runs. Transcoding needs the device and its camera info, and either a
 * callback or a false result from the target's own check. The result goes to an ActionDispatcher
 * with code 20 or 21 and the playlist path.
 */
package app.playback;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.utils.FenrofenFFmpeg;

import app.dispatch4.ActionDispatcher;


import app.core.VideoProcessor;

import app.callback14.ResultCallback;

import app.zaldavo.PlayVideoControlMode;

public final class StreamStartTask implements Runnable {
    /**
     * The target is cast in run according to kind, so it must be the class that kind expects.
     */
    public final MediaCaptureBase target;
    public final ResultCallback callback;

    public final boolean audioEnabled;
    public final int kind;
    public final boolean videoEnabled;
    public final int quality;
    public final boolean forceReconnect;
    public final int retryCount;

    /**
     * kind is the last argument and is set first; the other values are passed unchanged to
     * transcodeToMp4.
     */
    public StreamStartTask(MediaCaptureBase target, ResultCallback callback, boolean audioEnabled, boolean videoEnabled, int quality, boolean forceReconnect, int retryCount, int k) {
        this.kind = k;
        this.target = target;
        this.callback = callback;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.quality = quality;
        this.forceReconnect = forceReconnect;
        this.retryCount = retryCount;
    }


    @Override
    public final void run() {

        switch (kind) {
            case 0:
                // remember the native thread so the transcode can be interrupted
                synchronized (((CloudPlaybackPresenter2) target).executor) {
                    ((CloudPlaybackPresenter2) target).ffmpegHandle = FenrofenFFmpeg.getPthreadt();
                }
                // The playlist is written before the device checks, so it exists even when the
                // transcode is skipped.
                String videoListFilePath = VideoProcessor.writeM3u8Playlist(((CloudPlaybackPresenter2) target).videoList);
                PlayVideoControlMode videoControlMode = ((CloudPlaybackPresenter2) target).device;
                if (videoControlMode != null && videoControlMode.getCameraInfo() != null) {
                    BaseDeviceInfo cameraInfo = ((CloudPlaybackPresenter2) target).device.getCameraInfo();
                    // With a callback set, the short-circuit skips sendVideoListMessage entirely.
                    // With no callback, the transcode runs only if that check returns false; for
                    // example, a null callback and a true result skip it.
                    if (callback != null || !CloudPlaybackPresenter2.sendVideoListMessage((CloudPlaybackPresenter2) target)) {
                        // The fixed -1 and empty string go to transcodeToMp4 unchanged, and the
                        // dispatcher receives the playlist path so it can act on the finished run.
                        VideoProcessor.transcodeToMp4(audioEnabled, videoEnabled, quality, forceReconnect, retryCount, cameraInfo.getSnNum(), ((CloudPlaybackPresenter2) target).dateTag, videoListFilePath, -1, "", ((CloudPlaybackPresenter2) target).isLocalFile, new ActionDispatcher(20, this, videoListFilePath, false));
                    }
                }
                // The handle is reset to 0 afterwards, also when the transcode was skipped, so a
                // later interrupt does not target a finished thread.
                synchronized (((CloudPlaybackPresenter2) target).executor) {
                    ((CloudPlaybackPresenter2) target).ffmpegHandle = 0L;
                }
                break;
            default:
                // Same sequence for the controller: store the thread handle, write the playlist,
                // transcode when the checks allow, then reset the handle to 0.
                synchronized (((CloudPlaybackController) target).executor) {
                    ((CloudPlaybackController) target).interruptHandle = FenrofenFFmpeg.getPthreadt();
                }
                String videoInfoListFilePath = VideoProcessor.writeM3u8Playlist(((CloudPlaybackController) target).videoInfoList);

                PlayVideoControlMode videoControlMode1 = ((CloudPlaybackController) target).device;
                if (videoControlMode1 != null && videoControlMode1.getCameraInfo() != null) {
                    BaseDeviceInfo cameraInfo = ((CloudPlaybackController) target).device.getCameraInfo();
                    // Same rule as the presenter branch: checkLongVideo is consulted only when no
                    // callback was given, and a true result skips the transcode.
                    if (callback != null || !CloudPlaybackController.checkLongVideo((CloudPlaybackController) target)) {
                        // The controller passes its seekString and isPlaybackMode where the
                        // presenter passes dateTag and isLocalFile, and dispatcher code 21 marks
                        // this branch.
                        VideoProcessor.transcodeToMp4(audioEnabled, videoEnabled, quality, forceReconnect, retryCount, cameraInfo.getSnNum(), ((CloudPlaybackController) target).seekString, videoInfoListFilePath, -1, "", ((CloudPlaybackController) target).isPlaybackMode, new ActionDispatcher(21, this, videoInfoListFilePath, false));
                    }
                }
                synchronized (((CloudPlaybackController) target).executor) {
                    ((CloudPlaybackController) target).interruptHandle = 0L;
                }
        }

    }
}
