/*
 * Provides BatteryLockPresenter objects for Dagger; create() wraps a provider of the battery-lock
 * view, and each get() asks it for a view before building a new presenter.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryLockPresenter_Factory implements Factory<BatteryLockPresenter> {
  /**
   * Holds the provider instead of a view, so the view is not fetched until get() is called.
   */
  private final Provider<BatteryLockContract.View> viewProvider;

  public BatteryLockPresenter_Factory(Provider<BatteryLockContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BatteryLockPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static BatteryLockPresenter_Factory create(
      Provider<BatteryLockContract.View> viewProvider) {
    return new BatteryLockPresenter_Factory(viewProvider);
  }

  public static BatteryLockPresenter newInstance(BatteryLockContract.View view) {
    return new BatteryLockPresenter(view);
  }
}
