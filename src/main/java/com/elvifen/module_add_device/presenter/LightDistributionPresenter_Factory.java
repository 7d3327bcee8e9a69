/*
 * Dagger factory for LightDistributionPresenter. get() pulls a View from the provider on every
 * call and builds a new presenter through newInstance, which calls the @Inject constructor; the
 * static create wraps a provider so Dagger can ask this factory for instances.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.LightDistributionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LightDistributionPresenter_Factory implements Factory<LightDistributionPresenter> {
  private final Provider<LightDistributionContract.View> viewProvider;

  public LightDistributionPresenter_Factory(Provider<LightDistributionContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LightDistributionPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static LightDistributionPresenter_Factory create(
      Provider<LightDistributionContract.View> viewProvider) {
    return new LightDistributionPresenter_Factory(viewProvider);
  }

  public static LightDistributionPresenter newInstance(LightDistributionContract.View view) {
    return new LightDistributionPresenter(view);
  }
}
