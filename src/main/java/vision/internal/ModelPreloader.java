/*
 * Serves as a component factory that builds a new ModelPreloader after checking the registered
 * Model set. It is also a failure listener that logs errors from model preloading, which
 * MobileVisionBase attaches to its load call.
 */
package vision.internal;

import android.util.Log;

import androidx.camera.camera2.internal.o000O00O_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import app.text2.MiscUtils;

import app.callback6.ArrowClickListener;
import app.callback6.ExecutorProvider;

import tasks.ActivityResultListener;

import app.handler2.TaskDispatcher;

/**
 * Component factory that also logs failures of model preloading.
 */
public final class ModelPreloader implements ActivityResultListener, ExecutorProvider {

  public static final ModelPreloader INSTANCE = new ModelPreloader();

  public static final ModelPreloader FALLBACK_INSTANCE = new ModelPreloader();

  @Override
  public Object create(o000O00O_2 component) {
    Set models = component.OooO0oO(ArrowClickListener.of(Model.class));
    ModelPreloader preloader = new ModelPreloader();

    HashMap dependencies = new HashMap<>();
    HashMap deferredDependencies = new HashMap<>();

    // Any registered model is rejected.
    Iterator iterator = models.iterator();
    // Only the presence of a first element matters; an empty set returns the fresh preloader.
    if (iterator.hasNext()) {
      throw MiscUtils.classCastForIteratorNext(iterator);
    }

    return preloader;
  }

  @Override
  public void onFailure(Exception e) {
    TaskDispatcher logger = MobileVisionBase.LOGGER;
    // Level 6 is Log.ERROR, so the message and stack trace are written only when that level is
    // enabled for the logger's tag.
    if (Log.isLoggable((String) logger.secondary, 6)) {
      Log.e(
          "MobileVisionBase", logger.withPrefix("Error preloading model resource"), e);
    }
  }
}
