package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.ResetDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ResetDevHuntActivity; its field type is ResetDevicePresenter, the
 * same type ResetDeviceActivity uses.
 */
public final class ResetDevHuntActivity_MembersInjector implements MembersInjector<ResetDevHuntActivity> {
  private final Provider<ResetDevicePresenter> presenterProvider;

  public ResetDevHuntActivity_MembersInjector(Provider<ResetDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetDevHuntActivity> create(
      Provider<ResetDevicePresenter> presenterProvider) {
    return new ResetDevHuntActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetDevHuntActivity instance) {
    // The provider is queried on each injection, so repeating it overwrites the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetDevHuntActivity instance,
      ResetDevicePresenter presenter) {
    // Assigns the field directly; it must not be private.
    instance.presenter = presenter;
  }
}
