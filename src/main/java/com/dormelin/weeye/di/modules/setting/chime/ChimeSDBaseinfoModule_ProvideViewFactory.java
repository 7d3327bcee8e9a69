/*
 * Gives Dagger the base info view of the chime SD manage contract, obtaining it from the stored
 * module on each get() without keeping a copy.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSDManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeSDBaseinfoModule_ProvideViewFactory implements Factory<ChimeSDManageContract.BaseInfo.View> {
  private final ChimeSDBaseinfoModule module;

  public ChimeSDBaseinfoModule_ProvideViewFactory(ChimeSDBaseinfoModule module) {
    this.module = module;
  }

  @Override
  public ChimeSDManageContract.BaseInfo.View get() {
    return provideView(module);
  }

  public static ChimeSDBaseinfoModule_ProvideViewFactory create(ChimeSDBaseinfoModule module) {
    return new ChimeSDBaseinfoModule_ProvideViewFactory(module);
  }

  /**
   * The module's provideView is called once per invocation, and a null result is turned into a
   * NullPointerException before returning.
   */
  public static ChimeSDManageContract.BaseInfo.View provideView(ChimeSDBaseinfoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
