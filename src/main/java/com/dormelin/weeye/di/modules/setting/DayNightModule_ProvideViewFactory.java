/*
 * Factory that yields the view stored in a DayNightModule; get delegates to the static provideView
 * on every call, with no caching in between.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DayNightContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DayNightModule_ProvideViewFactory implements Factory<DayNightContract.View> {
  private final DayNightModule module;

  public DayNightModule_ProvideViewFactory(DayNightModule module) {
    this.module = module;
  }

  @Override
  public DayNightContract.View get() {
    return provideView(module);
  }

  public static DayNightModule_ProvideViewFactory create(DayNightModule module) {
    return new DayNightModule_ProvideViewFactory(module);
  }

  public static DayNightContract.View provideView(DayNightModule module) {
    // checkNotNullFromProvides raises a NullPointerException if the module returns null, so a
    // missing view fails here.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
