/*
 * Supplies FaceAddPresenter objects to Dagger. Every get call pulls a view from the stored
 * provider and constructs a new presenter around it.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceAddPresenter_Factory implements Factory<FaceAddPresenter> {
  private final Provider<FaceAddContract.View> viewProvider;

  public FaceAddPresenter_Factory(Provider<FaceAddContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FaceAddPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static FaceAddPresenter_Factory create(Provider<FaceAddContract.View> viewProvider) {
    return new FaceAddPresenter_Factory(viewProvider);
  }

  /**
   * Creates the presenter from an already resolved view, with no provider involved.
   */
  public static FaceAddPresenter newInstance(FaceAddContract.View view) {
    return new FaceAddPresenter(view);
  }
}
