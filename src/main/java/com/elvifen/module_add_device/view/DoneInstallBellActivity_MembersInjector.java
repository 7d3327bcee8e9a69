/*
 * Dagger members injector for DoneInstallBellActivity. The constructor and create hold a Provider
 * of DoneInstallBellPresenter; injectMembers gets a presenter from it on each call and the static
 * injectPresenter writes it into the activity's presenter field, which therefore cannot be
 * private.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.DoneInstallBellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoneInstallBellActivity_MembersInjector implements MembersInjector<DoneInstallBellActivity> {
  private final Provider<DoneInstallBellPresenter> presenterProvider;

  public DoneInstallBellActivity_MembersInjector(
      Provider<DoneInstallBellPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DoneInstallBellActivity> create(
      Provider<DoneInstallBellPresenter> presenterProvider) {
    return new DoneInstallBellActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DoneInstallBellActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DoneInstallBellActivity instance,
      DoneInstallBellPresenter presenter) {
    instance.presenter = presenter;
  }
}
