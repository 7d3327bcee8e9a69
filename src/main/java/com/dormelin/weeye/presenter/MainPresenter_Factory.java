/*
 * Dagger factory for MainPresenter: get() asks the provider for a View on each call and builds a
 * new presenter from it. create() wraps a provider, and newInstance() builds a presenter from a
 * given View.
 */
package com.dormelin.weeye.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.View> viewProvider;

  public MainPresenter_Factory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static MainPresenter_Factory create(Provider<MainContract.View> viewProvider) {
    return new MainPresenter_Factory(viewProvider);
  }

  public static MainPresenter newInstance(MainContract.View view) {
    return new MainPresenter(view);
  }
}
