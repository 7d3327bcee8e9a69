/*
 * Wraps a capture result so that an image can carry its own tag bundle and timestamp. Every
 * metadata getter (the 3A modes and states, flash and raw result) forwards to the wrapped result,
 * while getTimestamp and getTagBundle return what the constructor was given.
 */
package camera.result;

import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.TagBundle;

/**
 * A capture result with its own tag bundle and timestamp. The 3A states come from the wrapped
 * result; without one (an image that no capture request produced) they are unknown.
 */
public final class TimestampCaptureResult implements CameraCaptureResult {

    private final CameraCaptureResult result;

    private final TagBundle tagBundle;

    private final long timestamp;

    public TimestampCaptureResult(CameraCaptureResult result, TagBundle tagBundle, long timestamp) {
        // A null result becomes CameraX's empty result, so the forwarding getters below never need
        // a null check.
        this.result = result != null ? result : CameraCaptureResult.EmptyCameraCaptureResult.create();
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
    }

    @Override
    public CameraCaptureMetaData.AfMode getAfMode() {
        return result.getAfMode();
    }

    @Override
    public CameraCaptureMetaData.AfState getAfState() {
        return result.getAfState();
    }

    @Override
    public CameraCaptureMetaData.AeState getAeState() {
        return result.getAeState();
    }

    @Override
    public CameraCaptureMetaData.AwbState getAwbState() {
        return result.getAwbState();
    }

    @Override
    public CameraCaptureMetaData.FlashState getFlashState() {
        return result.getFlashState();
    }

    @Override
    public CameraCaptureMetaData.AeMode getAeMode() {
        return result.getAeMode();
    }

    @Override
    public CameraCaptureMetaData.AwbMode getAwbMode() {
        return result.getAwbMode();
    }

    @Override
    public long getTimestamp() {
        // This is the constructor's value, not the wrapped result's own timestamp.
        return timestamp;
    }

    @Override
    public TagBundle getTagBundle() {
        return tagBundle;
    }

    @Override
    public CaptureResult getCaptureResult() {
        // The raw camera2 result is the wrapped one's, so its sensor timestamp may differ from
        // getTimestamp.
        return result.getCaptureResult();
    }
}
