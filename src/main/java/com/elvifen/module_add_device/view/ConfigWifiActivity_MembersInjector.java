/*
 * Fills ConfigWifiActivity's presenter field with a ConfigWifiPresenter for Dagger. Nothing is
 * fetched until injectMembers runs: only then does the stored Provider produce a presenter, which
 * injectPresenter assigns straight to the field, so injection has to happen before the activity
 * uses that field.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.ConfigWifiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigWifiActivity_MembersInjector implements MembersInjector<ConfigWifiActivity> {
  private final Provider<ConfigWifiPresenter> presenterProvider;

  public ConfigWifiActivity_MembersInjector(Provider<ConfigWifiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfigWifiActivity> create(
      Provider<ConfigWifiPresenter> presenterProvider) {
    return new ConfigWifiActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfigWifiActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfigWifiActivity instance, ConfigWifiPresenter presenter) {
    instance.presenter = presenter;
  }
}
