/*
 * Dagger factory for LoginPresenter: get() asks the provider for a View on each call and builds a
 * new presenter from it. create() wraps a provider, and newInstance() builds a presenter from a
 * given View.
 */
package com.dormelin.weeye.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginContract.View> viewProvider) {
    return new LoginPresenter_Factory(viewProvider);
  }

  public static LoginPresenter newInstance(LoginContract.View view) {
    return new LoginPresenter(view);
  }
}
