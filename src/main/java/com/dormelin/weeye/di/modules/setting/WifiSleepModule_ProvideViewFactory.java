/*
 * Obtains WifiSleepContract.View for Dagger from a WifiSleepModule, forwarding get() to the static
 * provideView.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.WifiSleepContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class WifiSleepModule_ProvideViewFactory implements Factory<WifiSleepContract.View> {
  private final WifiSleepModule module;

  public WifiSleepModule_ProvideViewFactory(WifiSleepModule module) {
    this.module = module;
  }

  // Nothing is cached, so the result follows whatever the module returns on each call.
  @Override
  public WifiSleepContract.View get() {
    return provideView(module);
  }

  public static WifiSleepModule_ProvideViewFactory create(WifiSleepModule module) {
    return new WifiSleepModule_ProvideViewFactory(module);
  }

  // Fails with NullPointerException on a null result.
  public static WifiSleepContract.View provideView(WifiSleepModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
