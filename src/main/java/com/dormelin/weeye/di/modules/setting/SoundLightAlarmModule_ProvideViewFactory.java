/*
 * Exposes SoundLightAlarmContract.View to Dagger via a SoundLightAlarmModule held in a final
 * field; get() and the static provideView share one path that calls the module and checks the
 * result for null.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SoundLightAlarmContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SoundLightAlarmModule_ProvideViewFactory implements Factory<SoundLightAlarmContract.View> {
  private final SoundLightAlarmModule module;

  public SoundLightAlarmModule_ProvideViewFactory(SoundLightAlarmModule module) {
    this.module = module;
  }

  @Override
  public SoundLightAlarmContract.View get() {
    return provideView(module);
  }

  public static SoundLightAlarmModule_ProvideViewFactory create(SoundLightAlarmModule module) {
    return new SoundLightAlarmModule_ProvideViewFactory(module);
  }

  // Throws NullPointerException rather than returning a null view.
  public static SoundLightAlarmContract.View provideView(SoundLightAlarmModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
