/*
 * Lets Dagger obtain RegularlyPatrolContract.View from a RegularlyPatrolModule: get() passes the
 * held module to the static provideView, which returns the module's stored view or throws if it is
 * null.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RegularlyPatrolContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RegularlyPatrolModule_ProvideViewFactory implements Factory<RegularlyPatrolContract.View> {
  private final RegularlyPatrolModule module;

  public RegularlyPatrolModule_ProvideViewFactory(RegularlyPatrolModule module) {
    this.module = module;
  }

  @Override
  public RegularlyPatrolContract.View get() {
    return provideView(module);
  }

  public static RegularlyPatrolModule_ProvideViewFactory create(RegularlyPatrolModule module) {
    return new RegularlyPatrolModule_ProvideViewFactory(module);
  }

  // Since the module returns the view given to its constructor, a module built with null fails
  // here with NullPointerException.
  public static RegularlyPatrolContract.View provideView(RegularlyPatrolModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
