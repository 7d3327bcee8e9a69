/*
 * Supplies the chime device health view to Dagger; each get() call forwards to provideView with
 * the module fixed at construction, and results are not stored.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceHealthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeDeviceHealthModule_ProvideViewFactory implements Factory<ChimeDeviceHealthContract.View> {
  private final ChimeDeviceHealthModule module;

  public ChimeDeviceHealthModule_ProvideViewFactory(ChimeDeviceHealthModule module) {
    this.module = module;
  }

  @Override
  public ChimeDeviceHealthContract.View get() {
    return provideView(module);
  }

  public static ChimeDeviceHealthModule_ProvideViewFactory create(ChimeDeviceHealthModule module) {
    return new ChimeDeviceHealthModule_ProvideViewFactory(module);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException at injection
   * time rather than at a later use of the view.
   */
  public static ChimeDeviceHealthContract.View provideView(ChimeDeviceHealthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
