/*
 * Connects RelayManageModule to Dagger as a Factory for RelayManageContract.View; get() forwards
 * to the static provideView, which reads the module's view field through the module's provideView
 * method.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RelayManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RelayManageModule_ProvideViewFactory implements Factory<RelayManageContract.View> {
  private final RelayManageModule module;

  public RelayManageModule_ProvideViewFactory(RelayManageModule module) {
    this.module = module;
  }

  @Override
  public RelayManageContract.View get() {
    return provideView(module);
  }

  public static RelayManageModule_ProvideViewFactory create(RelayManageModule module) {
    return new RelayManageModule_ProvideViewFactory(module);
  }

  // Because the module's view field is not final, the value checked here is whatever it holds at
  // call time; null throws NullPointerException.
  public static RelayManageContract.View provideView(RelayManageModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
