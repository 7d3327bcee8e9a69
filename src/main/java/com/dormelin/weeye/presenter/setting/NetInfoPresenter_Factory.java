/*
 * Dagger factory for NetInfoPresenter. get() asks the stored provider for a view on each call and
 * hands it to newInstance, which runs the constructor, so every call gives a separate presenter.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInfoPresenter_Factory implements Factory<NetInfoPresenter> {
  private final Provider<NetInfoContract.View> viewProvider;

  public NetInfoPresenter_Factory(Provider<NetInfoContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public NetInfoPresenter get() {
    // The view is fetched from the provider at each call, not captured once at creation.
    return newInstance(viewProvider.get());
  }

  public static NetInfoPresenter_Factory create(Provider<NetInfoContract.View> viewProvider) {
    return new NetInfoPresenter_Factory(viewProvider);
  }

  public static NetInfoPresenter newInstance(NetInfoContract.View view) {
    return new NetInfoPresenter(view);
  }
}
