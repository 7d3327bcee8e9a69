/*
 * Supplies FaceAddChoosePresenter objects to Dagger. Each get call asks the stored view provider
 * for a view and passes it to newInstance, so every call builds a new presenter.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceAddChoosePresenter_Factory implements Factory<FaceAddChoosePresenter> {
  private final Provider<FaceAddChooseContract.View> viewProvider;

  public FaceAddChoosePresenter_Factory(Provider<FaceAddChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FaceAddChoosePresenter get() {
    return newInstance(viewProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static FaceAddChoosePresenter_Factory create(
      Provider<FaceAddChooseContract.View> viewProvider) {
    return new FaceAddChoosePresenter_Factory(viewProvider);
  }

  public static FaceAddChoosePresenter newInstance(FaceAddChooseContract.View view) {
    return new FaceAddChoosePresenter(view);
  }
}
