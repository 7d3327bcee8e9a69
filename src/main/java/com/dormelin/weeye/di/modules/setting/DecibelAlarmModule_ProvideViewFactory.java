/*
 * Factory that returns the view held by a DecibelAlarmModule; get routes through the static
 * provideView, so each call reflects whatever the module currently holds.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DecibelAlarmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DecibelAlarmModule_ProvideViewFactory implements Factory<DecibelAlarmContract.View> {
  private final DecibelAlarmModule module;

  public DecibelAlarmModule_ProvideViewFactory(DecibelAlarmModule module) {
    this.module = module;
  }

  @Override
  public DecibelAlarmContract.View get() {
    return provideView(module);
  }

  public static DecibelAlarmModule_ProvideViewFactory create(DecibelAlarmModule module) {
    return new DecibelAlarmModule_ProvideViewFactory(module);
  }

  public static DecibelAlarmContract.View provideView(DecibelAlarmModule module) {
    // A null view from the module is rejected with a NullPointerException from
    // checkNotNullFromProvides instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
