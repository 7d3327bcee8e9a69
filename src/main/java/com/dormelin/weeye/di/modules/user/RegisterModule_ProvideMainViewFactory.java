/*
 * Dagger factory for RegisterContract.View; it holds no state beyond the RegisterModule and
 * forwards each get() to that module's provideMainView.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideMainViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideMainViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    return provideMainView(module);
  }

  public static RegisterModule_ProvideMainViewFactory create(RegisterModule module) {
    return new RegisterModule_ProvideMainViewFactory(module);
  }

  /**
   * Usable without a factory instance; the null check makes a null View from the module fail at
   * once.
   */
  public static RegisterContract.View provideMainView(RegisterModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }
}
