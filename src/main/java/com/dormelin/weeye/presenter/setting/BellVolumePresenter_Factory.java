/*
 * Supplies BellVolumePresenter objects to Dagger: create() stores a view provider, and get()
 * passes the view it yields to newInstance().
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BellVolumePresenter_Factory implements Factory<BellVolumePresenter> {
  private final Provider<BellVolumeContract.View> viewProvider;

  public BellVolumePresenter_Factory(Provider<BellVolumeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public BellVolumePresenter get() {
    return newInstance(viewProvider.get());
  }

  /**
   * Does the same as the public constructor; both only keep the provider for later get() calls.
   */
  public static BellVolumePresenter_Factory create(
      Provider<BellVolumeContract.View> viewProvider) {
    return new BellVolumePresenter_Factory(viewProvider);
  }

  public static BellVolumePresenter newInstance(BellVolumeContract.View view) {
    return new BellVolumePresenter(view);
  }
}
