/*
 * Factory that supplies the view held by a DetectionAlarmModule; get forwards to the static
 * provideView, which a caller holding only the module can also invoke, and no value is cached.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DetectionAlarmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DetectionAlarmModule_ProvideViewFactory implements Factory<DetectionAlarmContract.View> {
  private final DetectionAlarmModule module;

  public DetectionAlarmModule_ProvideViewFactory(DetectionAlarmModule module) {
    this.module = module;
  }

  @Override
  public DetectionAlarmContract.View get() {
    return provideView(module);
  }

  public static DetectionAlarmModule_ProvideViewFactory create(DetectionAlarmModule module) {
    return new DetectionAlarmModule_ProvideViewFactory(module);
  }

  public static DetectionAlarmContract.View provideView(DetectionAlarmModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injection never receives a null view.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
