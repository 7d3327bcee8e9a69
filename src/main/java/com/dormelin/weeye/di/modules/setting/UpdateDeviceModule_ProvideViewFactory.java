/*
 * Wraps an UpdateDeviceModule as Dagger's Factory for UpdateDeviceContract.View; every get()
 * re-invokes the module through the static provideView.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.UpdateDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UpdateDeviceModule_ProvideViewFactory implements Factory<UpdateDeviceContract.View> {
  // Final and set only by the constructor, so one factory always reads the same module.
  private final UpdateDeviceModule module;

  public UpdateDeviceModule_ProvideViewFactory(UpdateDeviceModule module) {
    this.module = module;
  }

  @Override
  public UpdateDeviceContract.View get() {
    return provideView(module);
  }

  public static UpdateDeviceModule_ProvideViewFactory create(UpdateDeviceModule module) {
    return new UpdateDeviceModule_ProvideViewFactory(module);
  }

  // A null view from the module throws NullPointerException.
  public static UpdateDeviceContract.View provideView(UpdateDeviceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
