/*
 * Builds an RxJava source that looks up the days with stored video for a device channel. Mode 0
 * asks the cloud by provider, and any other mode uses the short-video month query. Each query
 * hands the result object and the emitter to a DeviceManager callback. When the config or camera
 * shows no history, a successful result with an empty day list is emitted at once, with no device
 * call.
 */
package app.playback;

public final class VideoDayTask implements io.reactivex.ObservableOnSubscribe {
    public final PlaybackCloudControlMode config;
    public final String deviceSn;
    public final int channel;
    public final int streamType;
    public final int mode;

    public VideoDayTask(PlaybackCloudControlMode config, String deviceSn, int channel, int streamType, int mode) {
        this.mode = mode;
        this.config = config;
        this.deviceSn = deviceSn;
        this.channel = channel;
        this.streamType = streamType;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter callback) {
        switch (mode) {
            case 0: {
                VideoDayResult result = new VideoDayResult();
                PlaybackCloudControlMode cfg = config;
                app.device.FileLogger.logWarn("requestVideoDay", "isNewCloudVersion=" + cfg.is20MinSegments + " historyEventEnable=" + cfg.playbackTime);
                // New cloud version without history events: answer with an empty day list
                if (cfg.is20MinSegments && cfg.playbackTime == 0) {
                    result.success = true;
                    result.days = new java.util.ArrayList();
                    // A success flag with an empty list lets subscribers handle "no history" like
                    // any answer that has no days.
                    callback.onNext(result);
                } else {
                    app.callback11.DeviceManager manager = app.callback11.DeviceManager.getInstance();
                    // MultiModeCallback receives 28, the result object and the emitter; what
                    // reaches subscribers on this path depends on that callback.
                    app.dispatch5.MultiModeCallback multiModeCallback = new app.dispatch5.MultiModeCallback(28, result, callback);
                    manager.getCloudVideoByProvider(deviceSn, channel, streamType, multiModeCallback);
                }
                break;
            }
            default: {
                VideoDayResult result = new VideoDayResult();
                // An evt value of 0 or below skips the query and emits a successful result with an
                // empty day list.
                if (config.device.getCameraInfo().getEvt() <= 0) {
                    result.success = true;
                    result.days = new java.util.ArrayList();
                    callback.onNext(result);
                } else {
                    app.callback11.DeviceManager manager = app.callback11.DeviceManager.getInstance();
                    app.dispatch4.ActionDispatcher dispatcher = new app.dispatch4.ActionDispatcher(27, result, callback);
                    manager.getShortVideoDaysInMonth(deviceSn, channel, streamType, dispatcher);
                }
                break;
            }
        }
    }
}
