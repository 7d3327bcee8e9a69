/*
 * Supplies IxneLixCallPresenter objects to Dagger: create() stores a view provider, and get() asks
 * it for a view and passes that view to newInstance().
 */
package com.dormelin.weeye.presenter.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IxneLixCallPresenter_Factory implements Factory<IxneLixCallPresenter> {
  private final Provider<IxneLixCallContract.View> viewProvider;

  public IxneLixCallPresenter_Factory(Provider<IxneLixCallContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public IxneLixCallPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static IxneLixCallPresenter_Factory create(
      Provider<IxneLixCallContract.View> viewProvider) {
    return new IxneLixCallPresenter_Factory(viewProvider);
  }

  /**
   * Skips the provider, so a caller that already holds a view can build the presenter directly;
   * each call constructs a new one.
   */
  public static IxneLixCallPresenter newInstance(IxneLixCallContract.View view) {
    return new IxneLixCallPresenter(view);
  }
}
