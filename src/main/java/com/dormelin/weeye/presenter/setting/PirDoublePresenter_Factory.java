/*
 * Dagger factory for PirDoublePresenter. get() asks the stored provider for a view and passes it
 * to newInstance, which builds a new presenter each time; create() wraps a provider in a new
 * factory.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PirDoublePresenter_Factory implements Factory<PirDoublePresenter> {
  private final Provider<PirDoubleContract.View> viewProvider;

  public PirDoublePresenter_Factory(Provider<PirDoubleContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public PirDoublePresenter get() {
    // The view is fetched at every call, so each presenter gets whatever view the provider gives
    // at that moment.
    return newInstance(viewProvider.get());
  }

  public static PirDoublePresenter_Factory create(Provider<PirDoubleContract.View> viewProvider) {
    return new PirDoublePresenter_Factory(viewProvider);
  }

  public static PirDoublePresenter newInstance(PirDoubleContract.View view) {
    return new PirDoublePresenter(view);
  }
}
