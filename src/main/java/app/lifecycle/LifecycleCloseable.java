/*
 * Closeable lifecycle observer that also reports features, where the annotation makes close run
 * when the observed lifecycle reaches ON_DESTROY.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import app.api.core.HasFeatures;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, HasFeatures {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
