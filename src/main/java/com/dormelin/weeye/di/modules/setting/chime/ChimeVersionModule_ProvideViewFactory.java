/*
 * Provides the chime version view to Dagger by asking the held module for it each time get() is
 * called.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeVersionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeVersionModule_ProvideViewFactory implements Factory<ChimeVersionContract.View> {
  private final ChimeVersionModule module;

  public ChimeVersionModule_ProvideViewFactory(ChimeVersionModule module) {
    this.module = module;
  }

  @Override
  public ChimeVersionContract.View get() {
    return provideView(module);
  }

  public static ChimeVersionModule_ProvideViewFactory create(ChimeVersionModule module) {
    return new ChimeVersionModule_ProvideViewFactory(module);
  }

  /**
   * Static, so the view can be obtained from a module alone; a null from the module is rejected
   * with NullPointerException.
   */
  public static ChimeVersionContract.View provideView(ChimeVersionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
