/*
 * Dagger factory for CameraSettingPresenter. Both get() and the static newInstance build a new
 * presenter; get() takes its view from the provider supplied at construction. The static create
 * wraps a provider in a new factory.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSettingPresenter_Factory implements Factory<CameraSettingPresenter> {
  private final Provider<CameraSettingContract.View> viewProvider;

  public CameraSettingPresenter_Factory(Provider<CameraSettingContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CameraSettingPresenter get() {
    // The provider is asked for a view on each call, and no presenter instance is reused.
    return newInstance(viewProvider.get());
  }

  public static CameraSettingPresenter_Factory create(Provider<CameraSettingContract.View> viewProvider) {
    return new CameraSettingPresenter_Factory(viewProvider);
  }

  public static CameraSettingPresenter newInstance(CameraSettingContract.View view) {
    return new CameraSettingPresenter(view);
  }
}
