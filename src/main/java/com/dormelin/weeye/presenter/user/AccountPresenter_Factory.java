/*
 * Supplies AccountPresenter to Dagger by reading a view from the provider on each get() and
 * constructing a new presenter with it via newInstance; create() only wraps the provider for later
 * use.
 */
package com.dormelin.weeye.presenter.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<AccountContract.View> viewProvider;

  public AccountPresenter_Factory(Provider<AccountContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AccountPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static AccountPresenter_Factory create(Provider<AccountContract.View> viewProvider) {
    return new AccountPresenter_Factory(viewProvider);
  }

  public static AccountPresenter newInstance(AccountContract.View view) {
    return new AccountPresenter(view);
  }
}
