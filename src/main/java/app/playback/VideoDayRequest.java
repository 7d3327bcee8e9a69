/*
 * Serves as the source of an RxJava Observable that emits one VideoDayResult with the days holding
 * recordings for a device. When the query can be skipped, it emits an empty successful result at
 * once. Otherwise it hands the result and the emitter to a DeviceManager call whose callback fills
 * and emits it. Neither branch completes the emitter itself, so a zip in the caller proceeds on
 * the first item from each source.
 */
package app.playback;

import io.reactivex.ObservableEmitter;

import app.dispatch5.MultiModeCallback;

import java.util.ArrayList;

import app.zaldavo.PlaybackManager;
import app.callback11.DeviceManager;
import app.device.FileLogger;
import app.device.ui.DeviceActionHandler;

import io.reactivex.ObservableOnSubscribe;

import tasks.ResultCallback;

/**
 * Mode 0 queries the days with cloud video through getCloudVideoByProvider. Any other mode
 * queries through getShortVideoDaysInMonth, gated on the camera's event value.
 */
public final class VideoDayRequest implements ObservableOnSubscribe {
    public final int mode;
    public final CloudPlaybackPresenter owner;
    public final String deviceId;
    /**
     * Passed unchanged as the second argument of both DeviceManager queries.
     */
    public final int channel;
    /**
     * Passed unchanged as the third argument of both DeviceManager queries.
     */
    public final int dayRange;

    public VideoDayRequest(CloudPlaybackPresenter owner, String deviceId, int channel, int dayRange, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.deviceId = deviceId;
        this.channel = channel;
        this.dayRange = dayRange;
    }

    @Override
    public final void subscribe(ObservableEmitter callback) {
        switch (mode) {
            case 0: {
                VideoDayResult result = new VideoDayResult();
                CloudPlaybackPresenter owner = this.owner;
                FileLogger.logWarn(owner.TAG, "requestVideoDay isNewCloudVersion=" + owner.isCloudVersionValid
                        + " historyEventEnable=" + owner.timestamp);
                // With a valid new cloud version and a timestamp of 0, no query is made and an
                // empty day list is emitted as success.
                if (owner.isCloudVersionValid && owner.timestamp == 0L) {
                    result.success = true;
                    result.days = new ArrayList<>();
                    callback.onNext(result);
                } else {
                    DeviceManager mgr = DeviceManager.getInstance();
                    // The same result object and emitter are handed over, so the reply is emitted
                    // through this subscription.
                    MultiModeCallback task = new MultiModeCallback(28, result, callback);
                    mgr.getCloudVideoByProvider(deviceId, channel, dayRange, task);
                }
            }
            break;
            default: {
                VideoDayResult result = new VideoDayResult();
                CloudPlaybackPresenter owner = this.owner;
                // An event value of 0 or below skips the short video query in the same way.
                if (((PlaybackManager) owner.view).cameraInfo.getEvt() <= 0) {
                    result.success = true;
                    result.days = new ArrayList<>();
                    callback.onNext(result);
                } else {
                    DeviceManager mgr = DeviceManager.getInstance();
                    DeviceActionHandler listener =
                            new DeviceActionHandler(this, result, callback, 27);
                    mgr.getShortVideoDaysInMonth(deviceId, channel, dayRange, listener);
                }
            }
            break;
        }
    }
}
