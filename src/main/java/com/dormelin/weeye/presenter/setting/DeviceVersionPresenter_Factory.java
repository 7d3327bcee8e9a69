/*
 * Supplies DeviceVersionPresenter objects to Dagger. It keeps a provider for the contract's view
 * and asks it for a view on every get call, so each call returns a new presenter.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceVersionPresenter_Factory implements Factory<DeviceVersionPresenter> {
  private final Provider<DeviceVersionContract.View> viewProvider;

  public DeviceVersionPresenter_Factory(Provider<DeviceVersionContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceVersionPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DeviceVersionPresenter_Factory create(
      Provider<DeviceVersionContract.View> viewProvider) {
    return new DeviceVersionPresenter_Factory(viewProvider);
  }

  /**
   * Builds the presenter straight from a view without any provider; get also goes through this
   * method.
   */
  public static DeviceVersionPresenter newInstance(DeviceVersionContract.View view) {
    return new DeviceVersionPresenter(view);
  }
}
