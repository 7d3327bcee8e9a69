/*
 * Serves SleepModeContract.View to Dagger through a SleepModeModule captured at construction,
 * routing each get() through the static provideView.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepModeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SleepModeModule_ProvideViewFactory implements Factory<SleepModeContract.View> {
  // Set once in the constructor and used by every get().
  private final SleepModeModule module;

  public SleepModeModule_ProvideViewFactory(SleepModeModule module) {
    this.module = module;
  }

  @Override
  public SleepModeContract.View get() {
    return provideView(module);
  }

  public static SleepModeModule_ProvideViewFactory create(SleepModeModule module) {
    return new SleepModeModule_ProvideViewFactory(module);
  }

  // Can be called without a factory; throws NullPointerException when the module returns null.
  public static SleepModeContract.View provideView(SleepModeModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
