/*
 * Gives Dagger a Factory for SleepTimeAddContract.View backed by one SleepTimeAddModule; both
 * get() and the static provideView call the module's provideView and reject a null result.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepTimeAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SleepTimeAddModule_ProvideViewFactory implements Factory<SleepTimeAddContract.View> {
  private final SleepTimeAddModule module;

  public SleepTimeAddModule_ProvideViewFactory(SleepTimeAddModule module) {
    this.module = module;
  }

  @Override
  public SleepTimeAddContract.View get() {
    return provideView(module);
  }

  // Each call builds a new factory around the given module.
  public static SleepTimeAddModule_ProvideViewFactory create(SleepTimeAddModule module) {
    return new SleepTimeAddModule_ProvideViewFactory(module);
  }

  public static SleepTimeAddContract.View provideView(SleepTimeAddModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
