/*
 * Dagger members injector for PowerOnActivity, whose presenter field is typed as
 * PowerOnSoundPlayer. injectMembers takes an instance from the stored Provider on each call and
 * injectPresenter writes it straight into that field of the activity passed in.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.PowerOnSoundPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerOnActivity_MembersInjector implements MembersInjector<PowerOnActivity> {
  private final Provider<PowerOnSoundPlayer> presenterProvider;

  public PowerOnActivity_MembersInjector(Provider<PowerOnSoundPlayer> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PowerOnActivity> create(
      Provider<PowerOnSoundPlayer> presenterProvider) {
    return new PowerOnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PowerOnActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PowerOnActivity instance, PowerOnSoundPlayer presenter) {
    instance.presenter = presenter;
  }
}
