package app.playback;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.dormelin.utils.FenrofenFFmpeg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.device.name.CallbackDispatcher;
import app.device.name.DateSeekTask;

import app.dispatch5.MultiModeCallback;

import app.core.VideoProcessor;

import app.callback14.ResultCallback;

import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.LockLogView;

/**
 * Runnable that converts or merges a capture's files; kind decides whether capture is cast to
 * VideoCapture or PlaybackCapture, and a mismatch throws ClassCastException.
 */
public final class StreamStarter implements Runnable {
    // 0 runs on a VideoCapture, anything else on a PlaybackCapture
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
                // Output name is derived from the files before any check, so both the convert and
                // merge paths write to the same path.
                String path = VideoProcessor.getOutputName(((VideoCapture) this.capture).files);
                PlayVideoControlMode mode = ((VideoCapture) this.capture).controlMode;
                if (mode != null && mode.getCameraInfo() != null) {
                    BaseDeviceInfo info = ((VideoCapture) this.capture).controlMode.getCameraInfo();
                    // Work runs when a result callback was supplied or the capture is not stopped;
                    // otherwise nothing happens.
                    if (this.callback != null || !VideoCapture.isStopped((VideoCapture) this.capture)) {
                        // An inactive session with no cancel takes the convert path and returns;
                        // an active session or a cancelled capture falls through to merging the
                        // existing files.
                        if (!((VideoCapture) this.capture).session.isActive()) {
                            VideoCapture videoCapture = (VideoCapture) this.capture;
                            if (!videoCapture.cancelled) {
                                // threadId is written under the executor's lock so other code
                                // locking the same executor sees the native thread id of the
                                // running conversion.
                                synchronized (videoCapture.executor) {
                                    ((VideoCapture) this.capture).threadId = FenrofenFFmpeg.getPthreadt();
                                }
                                String snNum = info.getSnNum();
                                VideoCapture current = (VideoCapture) this.capture;
                                // startConvert blocks until the conversion ends; threadId stays
                                // set for that whole time.
                                VideoProcessor.startConvert(this.list, this.streamType, this.playerContainer, this.sound, this.eventContext, snNum,
                                        current.channel, path, this.option, this.video, current.savePath,
                                        new MultiModeCallback(22, this, path, false));
                                ExecutorService executor = ((VideoCapture) this.capture).executor;
                                // threadId is reset to 0 after conversion, marking that no native
                                // thread is running.
                                synchronized (executor) {
                                    ((VideoCapture) this.capture).threadId = 0L;
                                    return;
                                }
                            }
                        }
                        List files = ((VideoCapture) this.capture).files;
                        String deviceSn = info.getSnNum();
                        VideoCapture target = (VideoCapture) this.capture;
                        VideoProcessor.mergeFiles(files, deviceSn, target.channel, target.savePath, new DateSeekTask(22, this, path, false));
                    }
                }
                return;
            }
            default: {
                String path = VideoProcessor.getOutputName(((PlaybackCapture) this.capture).files);
                PlayVideoControlMode mode = ((PlaybackCapture) this.capture).controlMode;
                if (mode != null && mode.getCameraInfo() != null) {
                    BaseDeviceInfo info = ((PlaybackCapture) this.capture).controlMode.getCameraInfo();
                    if (this.callback != null || !PlaybackCapture.isStopped((PlaybackCapture) this.capture)) {
                        // The PlaybackCapture session is cast to LockLogView, and a locked session
                        // skips conversion the way an active VideoCapture session does.
                        if (!((LockLogView) ((PlaybackCapture) this.capture).session).isLocked()) {
                            PlaybackCapture playbackCapture = (PlaybackCapture) this.capture;
                            if (!playbackCapture.cancelled) {
                                synchronized (playbackCapture.executor) {
                                    ((PlaybackCapture) this.capture).threadId = FenrofenFFmpeg.getPthreadt();
                                }
                                String snNum = info.getSnNum();
                                PlaybackCapture current = (PlaybackCapture) this.capture;
                                VideoProcessor.startConvert(this.list, this.streamType, this.playerContainer, this.sound, this.eventContext, snNum,
                                        current.channel, path, this.option, this.video, current.savePath,
                                        new DateSeekTask(23, this, path, false));
                                ExecutorService executor = ((PlaybackCapture) this.capture).executor;
                                synchronized (executor) {
                                    ((PlaybackCapture) this.capture).threadId = 0L;
                                    return;
                                }
                            }
                        }
                        ArrayList files = ((PlaybackCapture) this.capture).files;
                        String deviceSn = info.getSnNum();
                        PlaybackCapture target = (PlaybackCapture) this.capture;
                        VideoProcessor.mergeFiles(files, deviceSn, target.channel, target.savePath, new CallbackDispatcher(21, this, path));
                    }
                }
                return;
            }
        }
    }

    /**
     * kind is last so callers list the capture settings first; 0 selects the VideoCapture branch.
     */
    public StreamStarter(MediaCaptureBase capture, ResultCallback cb, String video, boolean list, boolean streamType, int playerContainer, boolean sound, int eventContext, int option, int kind) {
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
