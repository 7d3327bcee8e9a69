/*
 * Dagger members injector for DeviceOperationActivity. It keeps the presenter Provider passed to
 * its constructor or to create, and on injectMembers gets one DeviceOperationPresenter from it and
 * writes it to the activity's presenter field through injectPresenter; a null instance fails at
 * that field write.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.DeviceOperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceOperationActivity_MembersInjector implements MembersInjector<DeviceOperationActivity> {
  private final Provider<DeviceOperationPresenter> presenterProvider;

  public DeviceOperationActivity_MembersInjector(
      Provider<DeviceOperationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceOperationActivity> create(
      Provider<DeviceOperationPresenter> presenterProvider) {
    return new DeviceOperationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceOperationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeviceOperationActivity instance,
      DeviceOperationPresenter presenter) {
    instance.presenter = presenter;
  }
}
