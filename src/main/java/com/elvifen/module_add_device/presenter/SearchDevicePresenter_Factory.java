/*
 * Dagger factory that builds SearchDevicePresenter by taking the view from its Provider each time
 * get is called, so each call returns a new presenter.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.SearchDeviceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDevicePresenter_Factory implements Factory<SearchDevicePresenter> {
  private final Provider<SearchDeviceContract.View> viewProvider;

  public SearchDevicePresenter_Factory(Provider<SearchDeviceContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchDevicePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SearchDevicePresenter_Factory create(
      Provider<SearchDeviceContract.View> viewProvider) {
    return new SearchDevicePresenter_Factory(viewProvider);
  }

  /**
   * Static path for callers that already hold the view and need no Provider.
   */
  public static SearchDevicePresenter newInstance(SearchDeviceContract.View view) {
    return new SearchDevicePresenter(view);
  }
}
