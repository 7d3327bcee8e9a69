/*
 * Supplies WifiSleepPresenter instances for Dagger: each get() reads a view from the provider and
 * builds a new presenter with it, while the static create and newInstance return the factory or a
 * presenter directly.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiSleepPresenter_Factory implements Factory<WifiSleepPresenter> {
  private final Provider<WifiSleepContract.View> viewProvider;

  public WifiSleepPresenter_Factory(Provider<WifiSleepContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WifiSleepPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static WifiSleepPresenter_Factory create(Provider<WifiSleepContract.View> viewProvider) {
    return new WifiSleepPresenter_Factory(viewProvider);
  }

  public static WifiSleepPresenter newInstance(WifiSleepContract.View view) {
    return new WifiSleepPresenter(view);
  }
}
