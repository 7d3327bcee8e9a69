/*
 * Feeds TempHumidityAlarmContract.View into Dagger from a TempHumidityAlarmModule: get() passes
 * the held module to the static provideView, which returns the view that module received at
 * construction.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.TempHumidityAlarmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TempHumidityAlarmModule_ProvideViewFactory implements Factory<TempHumidityAlarmContract.View> {
  private final TempHumidityAlarmModule module;

  public TempHumidityAlarmModule_ProvideViewFactory(TempHumidityAlarmModule module) {
    this.module = module;
  }

  @Override
  public TempHumidityAlarmContract.View get() {
    return provideView(module);
  }

  public static TempHumidityAlarmModule_ProvideViewFactory create(TempHumidityAlarmModule module) {
    return new TempHumidityAlarmModule_ProvideViewFactory(module);
  }

  // If the module was built with null, this throws NullPointerException instead of handing null
  // on.
  public static TempHumidityAlarmContract.View provideView(TempHumidityAlarmModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
