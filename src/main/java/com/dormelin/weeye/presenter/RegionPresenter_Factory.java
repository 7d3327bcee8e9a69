/*
 * Dagger factory for RegionPresenter: get() asks the provider for a View on each call and builds a
 * new presenter from it. create() wraps a provider, and newInstance() builds a presenter from a
 * given View.
 */
package com.dormelin.weeye.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionPresenter_Factory implements Factory<RegionPresenter> {
  private final Provider<RegionContract.View> viewProvider;

  public RegionPresenter_Factory(Provider<RegionContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RegionPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static RegionPresenter_Factory create(Provider<RegionContract.View> viewProvider) {
    return new RegionPresenter_Factory(viewProvider);
  }

  public static RegionPresenter newInstance(RegionContract.View view) {
    return new RegionPresenter(view);
  }
}
