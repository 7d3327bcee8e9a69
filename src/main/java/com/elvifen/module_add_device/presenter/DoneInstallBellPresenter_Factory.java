/*
 * Supplies DoneInstallBellPresenter instances through Dagger. Each get() asks viewProvider for a
 * view and returns a new presenter built from it, so instances are never reused.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.DoneInstallBellContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoneInstallBellPresenter_Factory implements Factory<DoneInstallBellPresenter> {
  private final Provider<DoneInstallBellContract.View> viewProvider;

  public DoneInstallBellPresenter_Factory(Provider<DoneInstallBellContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DoneInstallBellPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DoneInstallBellPresenter_Factory create(
      Provider<DoneInstallBellContract.View> viewProvider) {
    return new DoneInstallBellPresenter_Factory(viewProvider);
  }

  /**
   * Builds the presenter directly from a view; get() delegates here after resolving the provider.
   */
  public static DoneInstallBellPresenter newInstance(DoneInstallBellContract.View view) {
    return new DoneInstallBellPresenter(view);
  }
}
