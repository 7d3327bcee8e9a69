/*
 * Keeps a detector's shared loader counted and preloaded while the object is open, and releases it
 * on close. The constructor increments the loader's reference count and schedules a no-op call
 * after loading; ModelPreloader logs that call's failure. close cancels the pending work and
 * submits a release task to the loader's queue on the same executor.
 */
package vision.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks.CancellationSource;
import tasks.ResultCallback;

import barcode.internal.BarcodeDetectorCore;

import app.util.DispatchTask;

import app.handler2.TaskDispatcher;

/**
 * Base class that holds a reference on a shared loader and releases it when closed.
 */
public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
  public static final TaskDispatcher LOGGER = new TaskDispatcher("MobileVisionBase", "");

  public final BarcodeDetectorCore loader;

  public final CancellationSource resourceHolder;

  public final AtomicBoolean closed = new AtomicBoolean(false);

  public final Executor executor;


  public MobileVisionBase(
      BarcodeDetectorCore loader, Executor executor) {
    this.loader = loader;
    this.resourceHolder = new CancellationSource();
    this.executor = executor;
    loader.refCount.incrementAndGet();
    loader
                .callAfterLoad(executor, NoOpCallable.INSTANCE, resourceHolder.token)
                .addOnFailureListener(ModelPreloader.INSTANCE);
  }

  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public synchronized void close() {
    // getAndSet makes close idempotent, so a second call does nothing, including one from the
    // ON_DESTROY lifecycle event after an explicit close.
    if (closed.getAndSet(true)) {
      return;
    }
    resourceHolder.cancel();
    BarcodeDetectorCore realLoader = this.loader;
    Executor executor = this.executor;
    int per =  realLoader.refCount.get();
    // Throws IllegalStateException if the count is zero or negative; the constructor's increment
    // normally keeps it positive.
    Preconditions.checkState(per > 0);
    ResultCallback taskManager = new ResultCallback();
    DispatchTask callableWrapper = new DispatchTask(22, realLoader, taskManager, false);

    realLoader.taskQueue.submit(
        callableWrapper, executor);
  }
}
