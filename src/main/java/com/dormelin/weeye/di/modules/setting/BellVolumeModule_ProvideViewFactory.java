/*
 * Factory that returns the view from a BellVolumeModule; get forwards to the static provideView,
 * which callers holding only the module can use directly.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BellVolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BellVolumeModule_ProvideViewFactory implements Factory<BellVolumeContract.View> {
  private final BellVolumeModule module;

  public BellVolumeModule_ProvideViewFactory(BellVolumeModule module) {
    this.module = module;
  }

  @Override
  public BellVolumeContract.View get() {
    return provideView(module);
  }

  public static BellVolumeModule_ProvideViewFactory create(BellVolumeModule module) {
    return new BellVolumeModule_ProvideViewFactory(module);
  }

  public static BellVolumeContract.View provideView(BellVolumeModule module) {
    // A null returned by the module stops injection here with a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
