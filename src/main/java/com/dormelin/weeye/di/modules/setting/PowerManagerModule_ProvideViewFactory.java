/*
 * Wraps one PowerManagerModule so Dagger can obtain PowerManagerContract.View on demand; get()
 * caches nothing and forwards to provideView each time.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PowerManagerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PowerManagerModule_ProvideViewFactory implements Factory<PowerManagerContract.View> {
  // Fixed at construction; get() reads it on every call.
  private final PowerManagerModule module;

  public PowerManagerModule_ProvideViewFactory(PowerManagerModule module) {
    this.module = module;
  }

  @Override
  public PowerManagerContract.View get() {
    return provideView(module);
  }

  public static PowerManagerModule_ProvideViewFactory create(PowerManagerModule module) {
    return new PowerManagerModule_ProvideViewFactory(module);
  }

  // Delegates to the module's provideView and throws NullPointerException if it returns null.
  public static PowerManagerContract.View provideView(PowerManagerModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
