package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.ResetDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns the ResetDevicePresenter field of ResetDeviceActivity.
 */
public final class ResetDeviceActivity_MembersInjector implements MembersInjector<ResetDeviceActivity> {
  private final Provider<ResetDevicePresenter> presenterProvider;

  public ResetDeviceActivity_MembersInjector(Provider<ResetDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetDeviceActivity> create(
      Provider<ResetDevicePresenter> presenterProvider) {
    return new ResetDeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetDeviceActivity instance) {
    // Each call obtains a presenter from the provider again and replaces the existing one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetDeviceActivity instance,
      ResetDevicePresenter presenter) {
    // Direct field access requires the field to be non-private.
    instance.presenter = presenter;
  }
}
