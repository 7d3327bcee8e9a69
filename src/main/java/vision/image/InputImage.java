/*
 * Wraps an image given either as a Bitmap or as a ByteBuffer with explicit width, height and
 * rotation, and reports image construction as a rate-limited logging event. The Bitmap constructor
 * records format -1 and rotation 0, while the ByteBuffer constructor validates size and rotation,
 * rewinds the buffer and records format 17. logImageConstruction gets a descriptor from the shared
 * ConfigHolder registry and converts the numeric format and source type with the two private
 * converters. It then hands the event to SharedExecutor.
 */
package vision.image;

import android.graphics.Bitmap;
import android.os.SystemClock;

import androidx.appcompat.widget.o00Oo00_2;
import androidx.core.provider.Oooo0_2;

import com.google.android.gms.common.internal.LibraryVersion;
import com.google.android.gms.common.internal.Preconditions;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.dispatch5.MultiModeCallback;

import app.adapters.DeviceSelectAdapter2;

import app.core.ImageSourceType;
import app.core.InputImageInfo;
import app.core.LoggingOptions;
import app.core.EventName;
import app.core.VisionModuleDescriptor;
import app.core.ConfigHolder;
import app.core.ImageFormatType;

import tasks.Task;

import app.executors.SharedExecutor;

import app.device.ui.DeviceActionHandler;

public final class InputImage {

  public final int rotation;
  public final int width;
  public final int height;
  /**
   * Each constructor sets exactly one of byteBuffer and bitmap; the other stays null.
   */
  public volatile ByteBuffer byteBuffer;
  public volatile Bitmap bitmap;
  /**
   * -1 marks a Bitmap-backed image and 17 a ByteBuffer-backed one; formatToFormatTypeConverter
   * maps these to BITMAP and NV21.
   */
  public final int format;


  public InputImage(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    this.bitmap = bitmap;
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    this.rotation = 0;
    this.format = -1;
  }

  public InputImage(int width, int height, ByteBuffer byteBuffer, int rotation) {
    Preconditions.checkNotNull(byteBuffer);
    this.byteBuffer = byteBuffer;
    // Requires more bytes than pixels: a 4x4 image passes with a buffer limit of 17 but fails with
    // 16, and checkArgument then throws IllegalArgumentException carrying the message.
    Preconditions.checkArgument(
        byteBuffer.limit() > width * height,
        "Image dimension, ByteBuffer size and format don't match. Please check if the "
            + "ByteBuffer is in the decalred format.");
    ((Buffer) byteBuffer).rewind();
    this.width = width;
    this.height = height;
    Preconditions.checkArgument(
        rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
        "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
    this.rotation = rotation;
    // The actual format can't be known from the raw data, so NV21 (17) is assumed.
    this.format = 17;
  }

  /**
   * Treats duration as a start timestamp on the SystemClock.elapsedRealtime clock, so the logged
   * value is the time elapsed since then.
   */
  public static void logImageConstruction(
      int internalFormat,
      int sourceType,
          long duration,
          int dimensionWidth,
          int dimensionHeight,
          int internalStride,
          int byteBufferSize) {

    Class<ConfigHolder> holderClass = ConfigHolder.class;
    VisionModuleDescriptor runner;
    synchronized (holderClass) {
      byte setFlags = (byte) ((byte) 1 | 2);
      if (setFlags != 3) {
        StringBuilder missing = new StringBuilder();
        if ((setFlags & 1) == 0) {
          missing.append(" enableFirelog");
        }
        if ((setFlags & 2) == 0) {
          missing.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
      }
      LoggingOptions options = new LoggingOptions();
      synchronized (holderClass) {
        if (ConfigHolder.registry == null) {
          ConfigHolder.registry = new DeviceSelectAdapter2(2);
        }
        // The descriptor supplies the per-event timestamp cache, the module name and the task
        // whose result names the model.
        runner = (VisionModuleDescriptor) ConfigHolder.registry.get(options);
      }
    }
    long elapsedMs = SystemClock.elapsedRealtime() - duration;
    EventName event = EventName.INPUT_IMAGE_CONSTRUCTION;
    Task optionalModelName = runner.tasks;

    // The event is logged at most once every 30 seconds.
    long lastEventTime = SystemClock.elapsedRealtime();
    HashMap cache = runner.cache;
    Long prevTime = (Long) cache.get(event);
    // The first call logs because no timestamp is cached yet. Skipped calls don't update the
    // cache, so with calls at 0 s, 20 s and 31 s only the first and third are logged.
    if (prevTime == null || (lastEventTime - prevTime) > TimeUnit.SECONDS.toMillis(30)) {
      cache.put(event, lastEventTime);

      o00Oo00_2 eventDetails = new o00Oo00_2(7);
      eventDetails.OoooOo0 = formatToFormatTypeConverter(internalFormat);
      eventDetails.OoooOOo = sourceTypeToSourceTypeConverter(sourceType);
      // Masking clears the sign bit, so a negative input such as -1 is recorded as 2147483647
      // instead of a negative number.
      eventDetails.OoooOoO = internalStride & 0x7fffffff;
      eventDetails.Ooooo00 = dimensionWidth & 0x7fffffff;
      eventDetails.OoooOoo = dimensionHeight & 0x7fffffff;
      eventDetails.OoooOOO = elapsedMs & 0x7fffffffffffffffL;
      eventDetails.Ooooo0o = byteBufferSize & 0x7fffffff;

      InputImageInfo firelogImageEvent = new InputImageInfo(eventDetails);

      DeviceActionHandler eventHolder = new DeviceActionHandler(15);
      eventHolder.tertiary = firelogImageEvent;
      MultiModeCallback logger = new MultiModeCallback(eventHolder);

      // If the task has not completed successfully, the library version registered for the
      // descriptor's module name is used instead.
      String modelName =
          optionalModelName.isSuccessful()
              ? (String) optionalModelName.getResult()
              : LibraryVersion.getInstance().getVersion(runner.moduleName);

      SharedExecutor.INSTANCE.execute(
          new Oooo0_2(
              runner, logger, modelName));
    }
  }


  private static ImageFormatType formatToFormatTypeConverter(int internalFormat) {
    // -1 is the marker set by the Bitmap constructor; any value other than the five listed maps to
    // UNKNOWN_FORMAT.
    if (internalFormat == -1) {
      return ImageFormatType.BITMAP;
    } else if (internalFormat != 35) {
      if (internalFormat != 842094169) {
        if (internalFormat != 16) {
          if (internalFormat != 17) {
            return ImageFormatType.UNKNOWN_FORMAT;
          }
          return ImageFormatType.NV21;
        }
        return ImageFormatType.NV16;
      }
      return ImageFormatType.YV12;
    }
    return ImageFormatType.YUV_420_888;
  }


  private static ImageSourceType sourceTypeToSourceTypeConverter(int sourceType) {
    // Codes 1 to 4 map to BITMAP, BYTEARRAY, BYTEBUFFER and FILEPATH; every other value, including
    // 0 and negatives, falls through to ANDROID_MEDIA_IMAGE.
    if (sourceType != 1) {
      if (sourceType != 2) {
        if (sourceType != 3) {
          if (sourceType != 4) {
            return ImageSourceType.ANDROID_MEDIA_IMAGE;
          }
          return ImageSourceType.FILEPATH;
        }
        return ImageSourceType.BYTEBUFFER;
      }
      return ImageSourceType.BYTEARRAY;
    }
    return ImageSourceType.BITMAP;
  }
}
