/*
 * Factory that hands out the view stored in an AdvancedSettingsModule; get defers to the static
 * ProvideView, so the same lookup works without an instance, and nothing is cached between calls.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.AdvancedSettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdvancedSettingsModule_ProvideViewFactory implements Factory<AdvancedSettingsContract.View> {
  private final AdvancedSettingsModule module;

  public AdvancedSettingsModule_ProvideViewFactory(AdvancedSettingsModule module) {
    this.module = module;
  }

  @Override
  public AdvancedSettingsContract.View get() {
    return ProvideView(module);
  }

  public static AdvancedSettingsModule_ProvideViewFactory create(AdvancedSettingsModule module) {
    return new AdvancedSettingsModule_ProvideViewFactory(module);
  }

  public static AdvancedSettingsContract.View ProvideView(AdvancedSettingsModule module) {
    // A null view from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
