/*
 * Dagger factory for SplashPresenter: get() asks the provider for a View on each call and builds a
 * new presenter from it. create() wraps a provider, and newInstance() builds a presenter from a
 * given View.
 */
package com.dormelin.weeye.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<SplashContract.View> viewProvider;

  public SplashPresenter_Factory(Provider<SplashContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<SplashContract.View> viewProvider) {
    return new SplashPresenter_Factory(viewProvider);
  }

  public static SplashPresenter newInstance(SplashContract.View view) {
    return new SplashPresenter(view);
  }
}
