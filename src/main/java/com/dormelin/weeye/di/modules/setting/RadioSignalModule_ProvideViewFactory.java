/*
 * Produces RadioSignalContract.View for Dagger by delegating to a RadioSignalModule held from
 * construction, with a null check on the value the module returns.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RadioSignalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RadioSignalModule_ProvideViewFactory implements Factory<RadioSignalContract.View> {
  private final RadioSignalModule module;

  public RadioSignalModule_ProvideViewFactory(RadioSignalModule module) {
    this.module = module;
  }

  @Override
  public RadioSignalContract.View get() {
    return provideView(module);
  }

  // Same result as calling the constructor with this module.
  public static RadioSignalModule_ProvideViewFactory create(RadioSignalModule module) {
    return new RadioSignalModule_ProvideViewFactory(module);
  }

  // Throws NullPointerException if the module's provideView yields null.
  public static RadioSignalContract.View provideView(RadioSignalModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
