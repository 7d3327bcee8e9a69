/*
 * Dagger factory for PrepInstallBellPresenter. Each get() takes a View from the injected provider
 * and returns a new presenter built through newInstance and the @Inject constructor; create wraps
 * a provider in a factory for Dagger's generated component code.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.PrepInstallBellContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepInstallBellPresenter_Factory implements Factory<PrepInstallBellPresenter> {
  private final Provider<PrepInstallBellContract.View> viewProvider;

  public PrepInstallBellPresenter_Factory(
      Provider<PrepInstallBellContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PrepInstallBellPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static PrepInstallBellPresenter_Factory create(
      Provider<PrepInstallBellContract.View> viewProvider) {
    return new PrepInstallBellPresenter_Factory(viewProvider);
  }

  public static PrepInstallBellPresenter newInstance(PrepInstallBellContract.View view) {
    return new PrepInstallBellPresenter(view);
  }
}
