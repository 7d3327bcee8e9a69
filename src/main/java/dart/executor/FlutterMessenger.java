/*
 * Runs in one of two modes chosen by the constructor. The no-arg constructor makes a group of view
 * animators that attach starts and detach cancels. The other constructor makes an executor that
 * runs a Dart entrypoint through FlutterJNI and routes channel messages through a ConnectListener
 * wrapped in a DelegatingCallbackHandler. The shared fields hold different types in each mode, so
 * each method works only on an instance built by the matching constructor; otherwise its casts
 * fail.
 */
package dart.executor;

import android.content.res.AssetManager;
import android.os.Trace;
import android.util.Log;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import bitmappool.ConnectListener;

import app.zaldavo.DialogCallback;
import app.zaldavo.PlayerCallbacks;

import entrypoint.ActivityClickListener2;

import messaging.ChannelConstants;
import messaging.MessageBridge;
import messaging.PredicateCallback;
import messaging.ReplyCallback;

import tracing.TraceSection;

import app.photography.DelegatingCallbackHandler;

/**
 * Serves two roles: a group of view animators that are started and cancelled together (no-arg
 * constructor), and the executor that runs a Dart entrypoint through {@link FlutterJNI} and routes
 * channel messages to it.
 */
public final class FlutterMessenger implements MessageBridge {

  private static final String TAG = "DartExecutor";

  /**
   * In group mode this is the animation duration, and -1 means leave each animator's own duration.
   * In executor mode it is passed to runBundleAndSnapshotFromLibrary.
   */
  public long nativeLibraryHandle;
  /**
   * Holds an AnimatorSetListener in group mode and a DelegatingCallbackHandler in executor mode.
   */
  public final Object callbackHandler;
  /**
   * Holds an ArrayList of animators in group mode and the FlutterJNI in executor mode.
   */
  public final Object metadataMaker;
  /**
   * Running flag for both modes; it makes attach, detach and executeDartEntrypoint do nothing when
   * repeated.
   */
  public boolean videoProcessingMode;
  /**
   * Holds an optional Interpolator in group mode and the AssetManager in executor mode.
   */
  public Object assetManager;
  /**
   * In group mode, a non-null value makes attach install the listener; in executor mode it holds
   * the ConnectListener.
   */
  public Object binaryMessenger;

  public FlutterMessenger() {
    nativeLibraryHandle = -1L;
    callbackHandler = new AnimatorSetListener(this);
    metadataMaker = new ArrayList<>();
  }

  public FlutterMessenger(
      FlutterJNI flutterJNI,
      AssetManager assetManager,
      long nativeLibraryHandle) {
    videoProcessingMode = false;
    PlayerCallbacks isolateHandler = new PlayerCallbacks();
    this.metadataMaker = flutterJNI;
    this.assetManager = assetManager;
    this.nativeLibraryHandle = nativeLibraryHandle;
    ConnectListener connectListener = new ConnectListener(flutterJNI);
    binaryMessenger = connectListener;
    // The isolate channel handler is registered with a null queue before any entrypoint runs.
    connectListener.setHandlerOnQueue("flutter/isolate", isolateHandler, null);
    callbackHandler = new DelegatingCallbackHandler(connectListener);
    // An engine that is already attached counts as running, so executeDartEntrypoint then only
    // logs a warning.
    if (flutterJNI.isAttached()) {
      videoProcessingMode = true;
    }
  }

  /** Cancels every animator in the group if they are running. */
  @SuppressWarnings("unchecked")
  public void detach() {
    if (!videoProcessingMode) {
      return;
    }
    for (ViewPropertyAnimatorCompat helpCard : (ArrayList<ViewPropertyAnimatorCompat>) metadataMaker) {
      helpCard.cancel();
    }
    videoProcessingMode = false;
  }

  /** Runs the given Dart entrypoint once; later calls only log a warning. */
  public void executeDartEntrypoint(ActivityClickListener2 dartEntrypoint, List<String> args) {
    if (videoProcessingMode) {
      Log.w(
          TAG,
          "Attempted to run a DartExecutor that is already running.");
      return;
    }
    TraceSection.begin("DartExecutor#executeDartEntrypoint");
    try {
      Objects.toString(dartEntrypoint);
      ((FlutterJNI) metadataMaker).runBundleAndSnapshotFromLibrary(
          dartEntrypoint.bundlePath,
          dartEntrypoint.entrypointFunctionName,
          dartEntrypoint.pathToEntrypointFunction,
          (AssetManager) assetManager,
          args,
          nativeLibraryHandle);
      // The flag is set only after the native call returns, so a call that throws leaves the
      // executor able to try again.
      videoProcessingMode = true;
    } catch (Throwable e) {
      // Close the trace section without hiding the original failure.
      try {
        // The trace section is closed on the failure path too, and the original exception is
        // rethrown.
        Trace.endSection();
      } catch (Throwable e1) {
        e.addSuppressed(e1);
      }
      throw e;
    }
    // Closes the trace section opened at the start when the run succeeds.
    Trace.endSection();
  }

  @Override
  public void send(String s, ByteBuffer byteBuffer, ReplyCallback binaryReply) {
    ((DelegatingCallbackHandler) callbackHandler).send(s, byteBuffer, binaryReply);
  }

  @Override
  public void setHandler(String channel, PredicateCallback handler) {
    ((DelegatingCallbackHandler) callbackHandler).setHandler(channel, handler);
  }

  @Override
  public void setHandlerOnQueue(String channel, PredicateCallback handler,
                                DialogCallback dialogCallback) {
    ((DelegatingCallbackHandler) callbackHandler).setHandlerOnQueue(channel, handler, dialogCallback);
  }

  @Override
  public DialogCallback makeQueue(ChannelConstants options) {
    // Reaches through the wrapper's messenger field to the ConnectListener, which creates the
    // queue.
    return ((ConnectListener) ((DelegatingCallbackHandler) callbackHandler).messenger).makeQueue(options);
  }

  /** Configures and starts every animator in the group unless they are already running. */
  @SuppressWarnings("unchecked")
  public void attach() {
    if (videoProcessingMode) {
      return;
    }
    for (ViewPropertyAnimatorCompat helpCard : (ArrayList<ViewPropertyAnimatorCompat>) metadataMaker) {
      // With the default of -1 the animator keeps its own duration; a value such as 300 is applied
      // to every animator.
      if (nativeLibraryHandle >= 0) {
        helpCard.setDuration(nativeLibraryHandle);
      }
      Interpolator interpolator = (Interpolator) assetManager;
      if (interpolator != null) {
        helpCard.setInterpolator(interpolator);
      }
      if (binaryMessenger != null) {
        // The same shared listener is set on every animator in the group.
        helpCard.setListener((AnimatorSetListener) callbackHandler);
      }
      helpCard.start();
    }
    videoProcessingMode = true;
  }
}
