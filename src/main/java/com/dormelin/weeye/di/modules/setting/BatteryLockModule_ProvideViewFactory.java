/*
 * Factory that yields the view kept in a BatteryLockModule; create and the constructor both bind
 * the module, and get routes through the static provideView without caching.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BatteryLockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BatteryLockModule_ProvideViewFactory implements Factory<BatteryLockContract.View> {
  private final BatteryLockModule module;

  public BatteryLockModule_ProvideViewFactory(BatteryLockModule module) {
    this.module = module;
  }

  @Override
  public BatteryLockContract.View get() {
    return provideView(module);
  }

  public static BatteryLockModule_ProvideViewFactory create(BatteryLockModule module) {
    return new BatteryLockModule_ProvideViewFactory(module);
  }

  public static BatteryLockContract.View provideView(BatteryLockModule module) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
