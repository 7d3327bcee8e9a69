/*
 * Dagger factory for AccountContract.View: both get() and the static provideMainView hand the work
 * to the stored AccountModule's provideMainView, so the module alone decides which View is
 * returned.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideMainViewFactory implements Factory<AccountContract.View> {
  private final AccountModule module;

  public AccountModule_ProvideMainViewFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AccountContract.View get() {
    return provideMainView(module);
  }

  public static AccountModule_ProvideMainViewFactory create(AccountModule module) {
    return new AccountModule_ProvideMainViewFactory(module);
  }

  /**
   * Throws instead of returning null if the module yields no View, so callers never receive a null
   * View.
   */
  public static AccountContract.View provideMainView(AccountModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }
}
