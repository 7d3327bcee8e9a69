/*
 * Provides SdCardContract.View to Dagger from an SdCardModule, forwarding get() to the static
 * ProvideView, which calls the module's ProvideView method.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SdCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SdCardModule_ProvideViewFactory implements Factory<SdCardContract.View> {
  private final SdCardModule module;

  public SdCardModule_ProvideViewFactory(SdCardModule module) {
    this.module = module;
  }

  @Override
  public SdCardContract.View get() {
    return ProvideView(module);
  }

  public static SdCardModule_ProvideViewFactory create(SdCardModule module) {
    return new SdCardModule_ProvideViewFactory(module);
  }

  // Renaming the module's ProvideView requires changing this call too; a null result throws
  // NullPointerException.
  public static SdCardContract.View ProvideView(SdCardModule module) {
    return Preconditions.checkNotNullFromProvides(module.ProvideView());
  }
}
