/*
 * Hands Dagger the chime snooze view, fetched from the module kept in the final field whenever
 * get() is called.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSnoozeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeSnoozeModule_ProvideViewFactory implements Factory<ChimeSnoozeContract.View> {
  private final ChimeSnoozeModule module;

  public ChimeSnoozeModule_ProvideViewFactory(ChimeSnoozeModule module) {
    this.module = module;
  }

  @Override
  public ChimeSnoozeContract.View get() {
    return provideView(module);
  }

  /**
   * Equivalent to the constructor; the module is stored without a null check, so a null module
   * only fails when get() runs.
   */
  public static ChimeSnoozeModule_ProvideViewFactory create(ChimeSnoozeModule module) {
    return new ChimeSnoozeModule_ProvideViewFactory(module);
  }

  public static ChimeSnoozeContract.View provideView(ChimeSnoozeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
