/*
 * Supplies WirelessChimeSettingContract.View to Dagger from one WirelessChimeSettingModule; create
 * or the constructor binds the module, and get() forwards to the static provideView, which calls
 * the module and checks its result.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.WirelessChimeSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class WirelessChimeSettingModule_ProvideViewFactory implements Factory<WirelessChimeSettingContract.View> {
  private final WirelessChimeSettingModule module;

  public WirelessChimeSettingModule_ProvideViewFactory(WirelessChimeSettingModule module) {
    this.module = module;
  }

  @Override
  public WirelessChimeSettingContract.View get() {
    return provideView(module);
  }

  public static WirelessChimeSettingModule_ProvideViewFactory create(WirelessChimeSettingModule module) {
    return new WirelessChimeSettingModule_ProvideViewFactory(module);
  }

  // Throws NullPointerException when the module returns null, so callers of this method never
  // receive a null view.
  public static WirelessChimeSettingContract.View provideView(WirelessChimeSettingModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
