/*
 * Provides the chime device list view through Dagger's Factory interface by delegating each get()
 * to the module held in the final field.
 */
package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChimeDeviceListModule_ProvideViewFactory implements Factory<ChimeDeviceListContract.View> {
  private final ChimeDeviceListModule module;

  public ChimeDeviceListModule_ProvideViewFactory(ChimeDeviceListModule module) {
    this.module = module;
  }

  @Override
  public ChimeDeviceListContract.View get() {
    return provideView(module);
  }

  /**
   * Same as the public constructor; the module is kept as given, so passing null only fails once
   * get() runs.
   */
  public static ChimeDeviceListModule_ProvideViewFactory create(ChimeDeviceListModule module) {
    return new ChimeDeviceListModule_ProvideViewFactory(module);
  }

  public static ChimeDeviceListContract.View provideView(ChimeDeviceListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
