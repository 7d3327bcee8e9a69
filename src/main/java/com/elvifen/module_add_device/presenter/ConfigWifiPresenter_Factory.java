/*
 * Supplies ConfigWifiPresenter instances through Dagger. Each get() asks viewProvider for a view
 * and builds a new presenter from it, so no instance is cached.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.ConfigWifiContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigWifiPresenter_Factory implements Factory<ConfigWifiPresenter> {
  private final Provider<ConfigWifiContract.View> viewProvider;

  public ConfigWifiPresenter_Factory(Provider<ConfigWifiContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ConfigWifiPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static ConfigWifiPresenter_Factory create(Provider<ConfigWifiContract.View> viewProvider) {
    return new ConfigWifiPresenter_Factory(viewProvider);
  }

  /**
   * Used by get(), and also callable directly when a view is already at hand and no provider is
   * needed.
   */
  public static ConfigWifiPresenter newInstance(ConfigWifiContract.View view) {
    return new ConfigWifiPresenter(view);
  }
}
