/*
 * Turns a SleepTimeListModule into Dagger's Factory for SleepTimeListContract.View, with get()
 * delegating to the static provideView.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepTimeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SleepTimeListModule_ProvideViewFactory implements Factory<SleepTimeListContract.View> {
  private final SleepTimeListModule module;

  public SleepTimeListModule_ProvideViewFactory(SleepTimeListModule module) {
    this.module = module;
  }

  // Does not cache; each call asks the module again.
  @Override
  public SleepTimeListContract.View get() {
    return provideView(module);
  }

  public static SleepTimeListModule_ProvideViewFactory create(SleepTimeListModule module) {
    return new SleepTimeListModule_ProvideViewFactory(module);
  }

  // A null from the module throws NullPointerException here.
  public static SleepTimeListContract.View provideView(SleepTimeListModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
