/*
 * Provides the record view of the chime SD manage contract to Dagger by routing every get()
 * through the static provideView with the held module.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSDManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeSDRecordModule_ProvideViewFactory implements Factory<ChimeSDManageContract.Record.View> {
  private final ChimeSDRecordModule module;

  public ChimeSDRecordModule_ProvideViewFactory(ChimeSDRecordModule module) {
    this.module = module;
  }

  @Override
  public ChimeSDManageContract.Record.View get() {
    return provideView(module);
  }

  public static ChimeSDRecordModule_ProvideViewFactory create(ChimeSDRecordModule module) {
    return new ChimeSDRecordModule_ProvideViewFactory(module);
  }

  /**
   * Returns the module's view as is; a null return throws NullPointerException here rather than
   * reaching the injected class.
   */
  public static ChimeSDManageContract.Record.View provideView(ChimeSDRecordModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
