/*
 * Dagger factory for DeviceAcceptPresenter. get pulls a view from the held provider and constructs
 * a new presenter each time it is called. create only wraps the provider, and newInstance builds a
 * presenter from a view the caller supplies.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAcceptPresenter_Factory implements Factory<DeviceAcceptPresenter> {
  private final Provider<DeviceAcceptContract.View> viewProvider;

  public DeviceAcceptPresenter_Factory(Provider<DeviceAcceptContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceAcceptPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DeviceAcceptPresenter_Factory create(
      Provider<DeviceAcceptContract.View> viewProvider) {
    return new DeviceAcceptPresenter_Factory(viewProvider);
  }

  public static DeviceAcceptPresenter newInstance(DeviceAcceptContract.View view) {
    return new DeviceAcceptPresenter(view);
  }
}
