/*
 * Feeds the chime network view into Dagger: get() reuses the constructor's module and asks it for
 * a view on every call.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeNetworkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeNetworkModule_ProvideViewFactory implements Factory<ChimeNetworkContract.View> {
  private final ChimeNetworkModule module;

  public ChimeNetworkModule_ProvideViewFactory(ChimeNetworkModule module) {
    this.module = module;
  }

  @Override
  public ChimeNetworkContract.View get() {
    return provideView(module);
  }

  public static ChimeNetworkModule_ProvideViewFactory create(ChimeNetworkModule module) {
    return new ChimeNetworkModule_ProvideViewFactory(module);
  }

  /**
   * Whatever the module returns is passed back unchanged, except that null is rejected with a
   * NullPointerException, so callers never see a null view.
   */
  public static ChimeNetworkContract.View provideView(ChimeNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
