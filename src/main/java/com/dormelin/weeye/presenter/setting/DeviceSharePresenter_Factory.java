/*
 * Dagger factory for DeviceSharePresenter. Each get call takes a view from the provider and
 * returns a new presenter, and the static create and newInstance build the factory or the
 * presenter directly.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSharePresenter_Factory implements Factory<DeviceSharePresenter> {
  private final Provider<DeviceShareContract.View> viewProvider;

  public DeviceSharePresenter_Factory(Provider<DeviceShareContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceSharePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DeviceSharePresenter_Factory create(
      Provider<DeviceShareContract.View> viewProvider) {
    return new DeviceSharePresenter_Factory(viewProvider);
  }

  public static DeviceSharePresenter newInstance(DeviceShareContract.View view) {
    return new DeviceSharePresenter(view);
  }
}
