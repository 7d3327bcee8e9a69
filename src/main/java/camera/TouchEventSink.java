/*
 * Receives camera frames and gesture events for one BaseActivity2 and feeds them into that
 * activity's state. Each frame is copied into a reusable NV21 byte buffer kept in the day-record
 * helper's queue, then passed to the helper's barcode detector, with completion and failure
 * listeners given that same buffer. updateVisibility shows or hides the activity's indicator view.
 * onScaleChanged multiplies the current scale by a gesture factor and writes the clamped result to
 * a slider.
 */
package camera;

import app.dispatch.ActionDispatcher2;

import overlay.CameraButtonListener;
import overlay.RingVolumeClickListener;
import overlay.AiSelectionListener;

import app.core2.DayRecordTask;

import setup.AlarmQueryParams;

import app.callback17.ModeStateUpdater;

import android.os.SystemClock;
import android.view.View;

import androidx.camera.camera2.internal.o00_2;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.YuvToNv21Converter;
import app.core.NoOpHolderB;

import tasks.TaskConstants;
import tasks.HeartbeatEntry;

import barcode.internal.BarcodeDetectorImpl;

import vision.image.InputImage;

import app.gesture2.ScaleEvent;

public final class TouchEventSink implements CameraButtonListener {
  
  public final BaseActivity2 state;
  public TouchEventSink(final BaseActivity2 state) {
    this.state = state;
  }

  /**
   * A frame is processed only while recording is on, finished is off and a day-record helper
   * exists. In any other case, or when no buffer is free, the frame is only closed.
   */
  @Override
public void onImageAvailable(final AiSelectionListener image) {
    final BaseActivity2 state = this.state;
    if (state.recording) {
      if (!state.finished) {
        final DayRecordTask helper = state.dayRecord;
        if (helper != null) {
          ActionDispatcher2 dispatcher = state.dispatcher;
          ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) helper.primaryState;
          AtomicBoolean once = (AtomicBoolean) helper.secondaryState;
          // The flag lets the allocation happen once per helper, so one buffer circulates. After
          // it has been polled and until something adds it back, poll returns null and frames are
          // dropped.
          if (!once.get()) {
            
            // NV21 frame: full-size luma plane plus half-size chroma
            int width = image.width;
            int height = image.height;
            width = width * height;
            // Example: 640x480 gives 307200 luma bytes plus 307200/4*2 = 153600 chroma bytes,
            // 460800 in total. The division truncates, so odd sizes round down.
            width = width / 4 * 2 + width;
            byte[] data = new byte[width];
            
            queue.add(data);
            once.set(true);
          }
          
          byte[] data = (byte[]) queue.poll();
          if (data != null) {
          try {
            
            // Conversion writes into the pooled buffer, and ByteBuffer.wrap does not copy it, so
            // the detector reads the same bytes the listeners later receive.
            YuvToNv21Converter.toNv21(image, data);
            int width = image.width;
            int height = image.height;
            int rotation = image.frameInfo.getRotation();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ByteBuffer buffer = ByteBuffer.wrap(data);
            InputImage input = new InputImage(width, height, buffer,
                rotation);
            InputImage.logImageConstruction(17, 0x00000002, elapsedRealtime,
                height, width, data.length, rotation);
            HeartbeatEntry task =
              ((BarcodeDetectorImpl) helper.tertiaryState).processImage(input);
            // Both listeners receive the helper, the buffer and the dispatcher. On the success
            // path this method never puts the buffer back into the queue itself.
            o00_2 offer = new o00_2(helper,
                data, dispatcher, image, 7 );
            task.addListener(TaskConstants.EXECUTOR, offer);
            ModeStateUpdater remove = new ModeStateUpdater(
              helper, data, dispatcher, 19 );
            task.addOnFailureListener(remove);
          } catch (final Exception e) {
            // A failure while building or submitting the request returns the buffer to the pool
            // and reports null through the activity's callback.
            queue.add(data);
            ((BaseActivity2) dispatcher.payload).callback.accept(null);
          }
          }
        }
      }
    }
    // Closing runs on every normal return, including the cases above where the frame was skipped.
    image.close();
  }

/**
 * When showing, the indicator is made visible and its selected state is set from canSelect, but
 * only if it was not already visible. Hiding is refused while canSelect is true. INVISIBLE keeps
 * the view's layout space.
 */
public void updateVisibility(final boolean visible) {
    final BaseActivity2 state = this.state;
    final View view = state.indicatorView;
    if (view != null) {
      if (visible) {
       int vis = view.getVisibility();
       if (vis != View.VISIBLE) {
       view.setVisibility(View.VISIBLE);
         view.setSelected(state.canSelect());
       }
        return;
      }
      
      if (view.getVisibility() == View.VISIBLE) {
        if (!state.canSelect()) {
        view.setVisibility(View.INVISIBLE);
          view.setSelected(false);
        }
      }
    }
  }

  /**
   * Ignores events that are not ScaleEvent, and does nothing when alarmQuery or the current mode
   * value is null.
   */
  public void onScaleChanged(NoOpHolderB object) {
   if (object instanceof ScaleEvent) {
      final float factor = ((ScaleEvent) object).value;
      final BaseActivity2 state = this.state;
      final AlarmQueryParams holder = state.alarmQuery;
      RingVolumeClickListener mode;
      if (holder == null) {
      mode = null;
       } else {
        mode = (RingVolumeClickListener) holder.holder.owner.source.current().getValue();
       }
      if (mode != null) {
         // The mode is fetched again before clamping. Example: a scale of 2.0 times a factor of
         // 1.5 is 3.0, and with max 2.5 and min 1.0 the slider gets 2.5.
         float nextFactor = mode.getScale() * factor;
        final AlarmQueryParams holderA = state.alarmQuery;
        RingVolumeClickListener mode1;
        if (holderA == null) {
         mode1 = null;
        } else {
         mode1 = (RingVolumeClickListener) holderA.holder.owner.source.current().getValue();
        }
        
        if (mode1 != null) {
          final float max = mode1.getMax();
          final float min = mode1.getMin();
          // keep the new factor within [min, max]
          final float clamped = Math.max(
            Math.min(nextFactor, max), min);
          final AlarmQueryParams holderB = state.alarmQuery;
          holderB.holder.slider.setValue(clamped);
        }
      }
    }
  }
}
