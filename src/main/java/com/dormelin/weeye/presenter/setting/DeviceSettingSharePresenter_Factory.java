/*
 * Dagger factory for DeviceSettingSharePresenter. get asks the view provider for a view each time
 * and builds a new presenter with it, while the static create and newInstance let generated
 * components build the factory or the presenter directly.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingSharePresenter_Factory implements Factory<DeviceSettingSharePresenter> {
  private final Provider<DeviceSettingShareContract.View> viewProvider;

  public DeviceSettingSharePresenter_Factory(Provider<DeviceSettingShareContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceSettingSharePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DeviceSettingSharePresenter_Factory create(
      Provider<DeviceSettingShareContract.View> viewProvider) {
    return new DeviceSettingSharePresenter_Factory(viewProvider);
  }

  public static DeviceSettingSharePresenter newInstance(DeviceSettingShareContract.View view) {
    return new DeviceSettingSharePresenter(view);
  }
}
