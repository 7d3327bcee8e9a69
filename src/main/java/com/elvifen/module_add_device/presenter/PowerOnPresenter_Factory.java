/*
 * Dagger factory for PowerOnPresenter. get() asks the provider for a View and returns a new
 * presenter through newInstance; create builds the factory around that provider.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.PowerOnContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerOnPresenter_Factory implements Factory<PowerOnPresenter> {
  private final Provider<PowerOnContract.View> viewProvider;

  public PowerOnPresenter_Factory(Provider<PowerOnContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PowerOnPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static PowerOnPresenter_Factory create(Provider<PowerOnContract.View> viewProvider) {
    return new PowerOnPresenter_Factory(viewProvider);
  }

  public static PowerOnPresenter newInstance(PowerOnContract.View view) {
    return new PowerOnPresenter(view);
  }
}
