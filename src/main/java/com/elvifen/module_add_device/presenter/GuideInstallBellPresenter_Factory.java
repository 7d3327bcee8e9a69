/*
 * Dagger factory for GuideInstallBellPresenter. Each get() takes a View from the injected provider
 * and passes it through newInstance to the @Inject constructor, so every call yields a new
 * presenter; create wraps a provider in a factory.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.GuideInstallBellContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideInstallBellPresenter_Factory implements Factory<GuideInstallBellPresenter> {
  private final Provider<GuideInstallBellContract.View> viewProvider;

  public GuideInstallBellPresenter_Factory(Provider<GuideInstallBellContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GuideInstallBellPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static GuideInstallBellPresenter_Factory create(
      Provider<GuideInstallBellContract.View> viewProvider) {
    return new GuideInstallBellPresenter_Factory(viewProvider);
  }

  public static GuideInstallBellPresenter newInstance(GuideInstallBellContract.View view) {
    return new GuideInstallBellPresenter(view);
  }
}
