/*
 * Supplies FaceRecognitionChoosePresenter objects to Dagger. The factory holds a single view
 * provider, and every get call reads a view from it and hands that view to newInstance, which
 * constructs a new presenter.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceRecognitionChoosePresenter_Factory implements Factory<FaceRecognitionChoosePresenter> {
  private final Provider<FaceRecognitionChooseContract.View> viewProvider;

  public FaceRecognitionChoosePresenter_Factory(
      Provider<FaceRecognitionChooseContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FaceRecognitionChoosePresenter get() {
    return newInstance(viewProvider.get());
  }

  /**
   * Wraps the provider in a new factory instance.
   */
  public static FaceRecognitionChoosePresenter_Factory create(
      Provider<FaceRecognitionChooseContract.View> viewProvider) {
    return new FaceRecognitionChoosePresenter_Factory(viewProvider);
  }

  /**
   * Usable without a factory when a view is already at hand.
   */
  public static FaceRecognitionChoosePresenter newInstance(
      FaceRecognitionChooseContract.View view) {
    return new FaceRecognitionChoosePresenter(view);
  }
}
