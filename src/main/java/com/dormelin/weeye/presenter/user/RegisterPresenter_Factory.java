/*
 * Supplies RegisterPresenter instances via Dagger's Factory interface. Each get asks the provider
 * for a view and passes it to newInstance, which calls the injected constructor. create wraps a
 * provider in a new factory.
 */
package com.dormelin.weeye.presenter.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View> viewProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<RegisterContract.View> viewProvider) {
    return new RegisterPresenter_Factory(viewProvider);
  }

  public static RegisterPresenter newInstance(RegisterContract.View view) {
    return new RegisterPresenter(view);
  }
}
