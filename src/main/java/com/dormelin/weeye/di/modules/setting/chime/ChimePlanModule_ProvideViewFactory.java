/*
 * Supplies the chime plan view to Dagger; the module given at construction is the only state, and
 * get() asks it again on each call.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimePlanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimePlanModule_ProvideViewFactory implements Factory<ChimePlanContract.View> {
  private final ChimePlanModule module;

  public ChimePlanModule_ProvideViewFactory(ChimePlanModule module) {
    this.module = module;
  }

  @Override
  public ChimePlanContract.View get() {
    return provideView(module);
  }

  public static ChimePlanModule_ProvideViewFactory create(ChimePlanModule module) {
    return new ChimePlanModule_ProvideViewFactory(module);
  }

  /**
   * Callable without a factory instance; a null view from the module stops here with
   * NullPointerException.
   */
  public static ChimePlanContract.View provideView(ChimePlanModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
