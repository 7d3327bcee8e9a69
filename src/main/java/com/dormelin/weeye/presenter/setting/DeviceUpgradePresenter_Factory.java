/*
 * Dagger factory for DeviceUpgradePresenter. get draws a view from the provider and constructs a
 * new presenter on each call, while the static create and newInstance let components build the
 * factory or the presenter directly.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUpgradePresenter_Factory implements Factory<DeviceUpgradePresenter> {
  private final Provider<DeviceUpgradeContract.View> viewProvider;

  public DeviceUpgradePresenter_Factory(Provider<DeviceUpgradeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceUpgradePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DeviceUpgradePresenter_Factory create(
      Provider<DeviceUpgradeContract.View> viewProvider) {
    return new DeviceUpgradePresenter_Factory(viewProvider);
  }

  public static DeviceUpgradePresenter newInstance(DeviceUpgradeContract.View view) {
    return new DeviceUpgradePresenter(view);
  }
}
