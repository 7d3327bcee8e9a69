package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.PowerOnPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns the presenter field of PowerOnActivity.
 */
public final class PowerOnActivity_MembersInjector implements MembersInjector<PowerOnActivity> {
  private final Provider<PowerOnPresenter> presenterProvider;

  public PowerOnActivity_MembersInjector(Provider<PowerOnPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PowerOnActivity> create(
      Provider<PowerOnPresenter> presenterProvider) {
    return new PowerOnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PowerOnActivity instance) {
    // The provider is called on each injection, so repeated calls replace the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PowerOnActivity instance, PowerOnPresenter presenter) {
    // Direct assignment requires a non-private field.
    instance.presenter = presenter;
  }
}
