/*
 * Warns when Bitmap frames reach a detector fast enough to look like a camera stream. checkFrame
 * keeps the timestamps of the last five Bitmap frames and the time of the last warning, and both
 * persist across calls on one instance.
 */
package vision.internal;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import app.handler2.TaskDispatcher;
import vision.image.InputImage;

/**
 * Utility to detect if a detector is fed with bitmap frames in a streaming situation (e.g. camera
 * analysis use case).
 */
public final class StreamingFormatChecker {

  public static final TaskDispatcher LOGGER = new TaskDispatcher("StreamingFormatChecker", "");

  public final LinkedList timestamps = new LinkedList();
  public long lastWarningTime = -1;


  public final void checkFrame(InputImage frame) {
    // Only the Bitmap constructor of InputImage sets format -1, so buffer-backed frames are
    // ignored.
    if (frame.format != -1) {
      return;
    }

    long now = SystemClock.elapsedRealtime();
    timestamps.add(now);

    if (timestamps.size() > 5) {
      timestamps.removeFirst();
    }

    if (timestamps.size() != 5) {
      return;
    }

    Long firstTimestamp = (Long) timestamps.peekFirst();
    Preconditions.checkNotNull(firstTimestamp);
    long durationOfLast5Frames = now - firstTimestamp;

    // For example, frames at 0, 100, 200, 300 and 400 ms span 400 ms and go on to the warning
    // check, while a span of 5 s or more returns here.
    if (durationOfLast5Frames >= 5000) {
      return; // Too slow, not suspetible of streaming.
    }

    if (lastWarningTime != -1
        && (now - lastWarningTime) < TimeUnit.SECONDS.toMillis(5)) {
      return; // Don't spam the logcat.
    }

    // This is recorded before the loggability check, so the 5-second quiet period applies even
    // when the warning is not printed.
    lastWarningTime = now;
    if (Log.isLoggable((String) LOGGER.secondary, 5)) {
      Log.w(
          "StreamingFormatChecker",
          LOGGER.withPrefix(
              "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap"
                  + " object. This is inefficient. Please use YUV_420_888 format for camera2 API or"
                  + " NV21 format for (legacy) camera API and directly pass down the byte array to ML"
                  + " Kit."));
    }
  }
}
