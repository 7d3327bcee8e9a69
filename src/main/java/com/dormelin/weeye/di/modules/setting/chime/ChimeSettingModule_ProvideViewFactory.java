/*
 * Supplies the chime setting view to Dagger; get() forwards the module stored at construction to
 * provideView on every call.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeSettingModule_ProvideViewFactory implements Factory<ChimeSettingContract.View> {
  private final ChimeSettingModule module;

  public ChimeSettingModule_ProvideViewFactory(ChimeSettingModule module) {
    this.module = module;
  }

  @Override
  public ChimeSettingContract.View get() {
    return provideView(module);
  }

  public static ChimeSettingModule_ProvideViewFactory create(ChimeSettingModule module) {
    return new ChimeSettingModule_ProvideViewFactory(module);
  }

  /**
   * No caching here: two get() calls mean two calls to the module's provideView, and a null result
   * raises NullPointerException.
   */
  public static ChimeSettingContract.View provideView(ChimeSettingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
