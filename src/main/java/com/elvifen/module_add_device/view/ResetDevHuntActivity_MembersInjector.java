/*
 * Fills ResetDevHuntActivity's presenter field. The Provider is kept from construction and read
 * once per injectMembers call, and its result goes through the static injectPresenter to the
 * field; each call overwrites the field with what the Provider returns at that moment.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.AddDeviceNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ResetDevHuntActivity; its field type is AddDeviceNavigator, the
 * same type ResetDeviceActivity uses.
 */
public final class ResetDevHuntActivity_MembersInjector implements MembersInjector<ResetDevHuntActivity> {
  private final Provider<AddDeviceNavigator> presenterProvider;

  public ResetDevHuntActivity_MembersInjector(Provider<AddDeviceNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetDevHuntActivity> create(
      Provider<AddDeviceNavigator> presenterProvider) {
    return new ResetDevHuntActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetDevHuntActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetDevHuntActivity instance,
      AddDeviceNavigator presenter) {
    instance.presenter = presenter;
  }
}
