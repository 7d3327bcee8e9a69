/*
 * Dagger factory for SelectVisualBellTypePresenter. The constructor and create only store the view
 * Provider; each get call asks that Provider for a view and passes it to newInstance, so every get
 * returns a new presenter rather than a shared one.
 */
package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.SelectVisualBellTypeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectVisualBellTypePresenter_Factory implements Factory<SelectVisualBellTypePresenter> {
  private final Provider<SelectVisualBellTypeContract.View> viewProvider;

  public SelectVisualBellTypePresenter_Factory(Provider<SelectVisualBellTypeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectVisualBellTypePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SelectVisualBellTypePresenter_Factory create(
      Provider<SelectVisualBellTypeContract.View> viewProvider) {
    return new SelectVisualBellTypePresenter_Factory(viewProvider);
  }

  /**
   * Builds the presenter directly when the view is already at hand, without any Provider.
   */
  public static SelectVisualBellTypePresenter newInstance(SelectVisualBellTypeContract.View view) {
    return new SelectVisualBellTypePresenter(view);
  }
}
