/*
 * Supplies ApConnectPresenter instances for injection: get takes a view from the provider and
 * builds a new presenter on each call, while newInstance builds one from a view already in hand.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.ApConnectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApConnectPresenter_Factory implements Factory<ApConnectPresenter> {
  private final Provider<ApConnectContract.View> viewProvider;

  public ApConnectPresenter_Factory(Provider<ApConnectContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ApConnectPresenter get() {
    return newInstance(viewProvider.get());
  }

  /**
   * Wraps the given provider in a new factory.
   */
  public static ApConnectPresenter_Factory create(
      Provider<ApConnectContract.View> viewProvider) {
    return new ApConnectPresenter_Factory(viewProvider);
  }

  public static ApConnectPresenter newInstance(ApConnectContract.View view) {
    return new ApConnectPresenter(view);
  }
}
