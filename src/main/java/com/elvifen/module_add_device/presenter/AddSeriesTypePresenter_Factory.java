/*
 * Creates AddSeriesTypePresenter instances for injection: get takes a view from the provider on
 * each call and passes it to the constructor, so every call yields a new presenter.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.AddSeriesTypeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSeriesTypePresenter_Factory implements Factory<AddSeriesTypePresenter> {
  private final Provider<AddSeriesTypeContract.View> viewProvider;

  public AddSeriesTypePresenter_Factory(Provider<AddSeriesTypeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AddSeriesTypePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static AddSeriesTypePresenter_Factory create(Provider<AddSeriesTypeContract.View> viewProvider) {
    return new AddSeriesTypePresenter_Factory(viewProvider);
  }

  /**
   * Builds a presenter from a view already in hand; get goes through this.
   */
  public static AddSeriesTypePresenter newInstance(AddSeriesTypeContract.View view) {
    return new AddSeriesTypePresenter(view);
  }
}
