/*
 * Supplies FaceManagePresenter objects to Dagger. A new presenter is built on each get call from
 * whatever view the stored provider returns at that moment.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceManagePresenter_Factory implements Factory<FaceManagePresenter> {
  private final Provider<FaceManageContract.View> viewProvider;

  public FaceManagePresenter_Factory(Provider<FaceManageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FaceManagePresenter get() {
    return newInstance(viewProvider.get());
  }

  /**
   * Static way to obtain a factory for a given view provider.
   */
  public static FaceManagePresenter_Factory create(Provider<FaceManageContract.View> viewProvider) {
    return new FaceManagePresenter_Factory(viewProvider);
  }

  public static FaceManagePresenter newInstance(FaceManageContract.View view) {
    return new FaceManagePresenter(view);
  }
}
