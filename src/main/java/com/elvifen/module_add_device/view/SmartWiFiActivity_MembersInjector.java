/*
 * Fills the presenter field of a SmartWiFiActivity, taking the value from the Provider passed to
 * the constructor or to create.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.SmartWiFiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartWiFiActivity_MembersInjector implements MembersInjector<SmartWiFiActivity> {
  private final Provider<SmartWiFiPresenter> presenterProvider;

  public SmartWiFiActivity_MembersInjector(Provider<SmartWiFiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmartWiFiActivity> create(
      Provider<SmartWiFiPresenter> presenterProvider) {
    return new SmartWiFiActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmartWiFiActivity instance) {
    // A new get() is made for every injectMembers call; injectPresenter can also be called
    // directly with a presenter already in hand.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SmartWiFiActivity instance, SmartWiFiPresenter presenter) {
    instance.presenter = presenter;
  }
}
