/*
 * Dagger factory for SmartWiFiPresenter: the view Provider is stored at construction, and each get
 * call fetches a view from it and builds a new presenter through newInstance, which can also be
 * called directly with a view already in hand.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.SmartWiFiContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartWiFiPresenter_Factory implements Factory<SmartWiFiPresenter> {
  private final Provider<SmartWiFiContract.View> viewProvider;

  public SmartWiFiPresenter_Factory(Provider<SmartWiFiContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SmartWiFiPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SmartWiFiPresenter_Factory create(Provider<SmartWiFiContract.View> viewProvider) {
    return new SmartWiFiPresenter_Factory(viewProvider);
  }

  public static SmartWiFiPresenter newInstance(SmartWiFiContract.View view) {
    return new SmartWiFiPresenter(view);
  }
}
