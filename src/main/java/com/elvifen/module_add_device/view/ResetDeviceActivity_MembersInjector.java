/*
 * Holds the AddDeviceNavigator Provider passed to the constructor or create; injectMembers asks it
 * for one instance per call and hands it to injectPresenter, whose direct assignment means the
 * activity's field cannot be private and is set only when injection runs.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.AddDeviceNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns the presenter (AddDeviceNavigator) field of ResetDeviceActivity.
 */
public final class ResetDeviceActivity_MembersInjector implements MembersInjector<ResetDeviceActivity> {
  private final Provider<AddDeviceNavigator> presenterProvider;

  public ResetDeviceActivity_MembersInjector(Provider<AddDeviceNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetDeviceActivity> create(
      Provider<AddDeviceNavigator> presenterProvider) {
    return new ResetDeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetDeviceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetDeviceActivity instance,
      AddDeviceNavigator presenter) {
    instance.presenter = presenter;
  }
}
