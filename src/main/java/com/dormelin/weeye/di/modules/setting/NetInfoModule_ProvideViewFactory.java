/*
 * Factory that hands out the view from a NetInfoModule; get calls the static provideView each time
 * and keeps nothing between calls.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.NetInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NetInfoModule_ProvideViewFactory implements Factory<NetInfoContract.View> {
  private final NetInfoModule module;

  public NetInfoModule_ProvideViewFactory(NetInfoModule module) {
    this.module = module;
  }

  @Override
  public NetInfoContract.View get() {
    return provideView(module);
  }

  public static NetInfoModule_ProvideViewFactory create(NetInfoModule module) {
    return new NetInfoModule_ProvideViewFactory(module);
  }

  public static NetInfoContract.View provideView(NetInfoModule module) {
    // A null from the module becomes a NullPointerException here via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
