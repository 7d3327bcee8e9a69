/*
 * Sets PrepInstallBellActivity's presenter field for Dagger. The Provider given to the constructor
 * or create is only consulted inside injectMembers, once per call, and the resulting
 * PrepInstallBellPresenter goes through injectPresenter, a plain field write that requires the
 * field to be reachable from this package.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.PrepInstallBellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepInstallBellActivity_MembersInjector implements MembersInjector<PrepInstallBellActivity> {
  private final Provider<PrepInstallBellPresenter> presenterProvider;

  public PrepInstallBellActivity_MembersInjector(
      Provider<PrepInstallBellPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrepInstallBellActivity> create(
      Provider<PrepInstallBellPresenter> presenterProvider) {
    return new PrepInstallBellActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrepInstallBellActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PrepInstallBellActivity instance,
      PrepInstallBellPresenter presenter) {
    instance.presenter = presenter;
  }
}
