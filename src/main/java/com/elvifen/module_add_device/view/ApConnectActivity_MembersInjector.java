/*
 * Dagger members injector for ApConnectActivity, whose presenter field holds an
 * ApConnectPresenter. injectMembers fetches a presenter from the Provider given at construction
 * and routes it through the static injectPresenter, which can also be called alone with any
 * presenter.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.ApConnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApConnectActivity_MembersInjector implements MembersInjector<ApConnectActivity> {
  private final Provider<ApConnectPresenter> presenterProvider;

  public ApConnectActivity_MembersInjector(Provider<ApConnectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApConnectActivity> create(
      Provider<ApConnectPresenter> presenterProvider) {
    return new ApConnectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApConnectActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ApConnectActivity instance, ApConnectPresenter presenter) {
    instance.presenter = presenter;
  }
}
