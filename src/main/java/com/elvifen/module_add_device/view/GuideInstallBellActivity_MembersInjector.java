/*
 * Injects GuideInstallBellActivity's presenter field, whose type is InstallBellSoundLoader, so the
 * Provider and injectPresenter are typed to that class. injectMembers asks the Provider for one
 * instance per call and injectPresenter assigns it directly to the field on the given activity.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.InstallBellSoundLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideInstallBellActivity_MembersInjector implements MembersInjector<GuideInstallBellActivity> {
  private final Provider<InstallBellSoundLoader> presenterProvider;

  public GuideInstallBellActivity_MembersInjector(
      Provider<InstallBellSoundLoader> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideInstallBellActivity> create(
      Provider<InstallBellSoundLoader> presenterProvider) {
    return new GuideInstallBellActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideInstallBellActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuideInstallBellActivity instance,
      InstallBellSoundLoader presenter) {
    instance.presenter = presenter;
  }
}
