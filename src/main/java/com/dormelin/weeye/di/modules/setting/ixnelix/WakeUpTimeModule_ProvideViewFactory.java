/*
 * Gives Dagger the wake-up time view by delegating every get() to the stored module through the
 * static provideView.
 */
package com.dormelin.weeye.di.modules.setting.ixnelix;

import com.dormelin.weeye.presenter.setting.ixnelix.WakeUpTimeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WakeUpTimeModule_ProvideViewFactory implements Factory<WakeUpTimeContract.View> {
  private final WakeUpTimeModule module;

  public WakeUpTimeModule_ProvideViewFactory(WakeUpTimeModule module) {
    this.module = module;
  }

  @Override
  public WakeUpTimeContract.View get() {
    return provideView(module);
  }

  public static WakeUpTimeModule_ProvideViewFactory create(WakeUpTimeModule module) {
    return new WakeUpTimeModule_ProvideViewFactory(module);
  }

  /**
   * A null from the module's provideView throws NullPointerException here, so the injected class
   * never gets a null view.
   */
  public static WakeUpTimeContract.View provideView(WakeUpTimeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
