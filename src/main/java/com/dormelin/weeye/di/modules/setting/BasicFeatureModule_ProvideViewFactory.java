/*
 * Factory that supplies the view held by a BasicFeatureModule; get calls the static provideView
 * each time, so it returns whatever the module holds at that moment.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BasicFeatureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BasicFeatureModule_ProvideViewFactory implements Factory<BasicFeatureContract.View> {
  private final BasicFeatureModule module;

  public BasicFeatureModule_ProvideViewFactory(BasicFeatureModule module) {
    this.module = module;
  }

  @Override
  public BasicFeatureContract.View get() {
    return provideView(module);
  }

  public static BasicFeatureModule_ProvideViewFactory create(BasicFeatureModule module) {
    return new BasicFeatureModule_ProvideViewFactory(module);
  }

  public static BasicFeatureContract.View provideView(BasicFeatureModule module) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
