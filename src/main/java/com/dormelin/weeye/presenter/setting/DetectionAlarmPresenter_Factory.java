/*
 * Dagger factory for DetectionAlarmPresenter. Each get call fetches a view from the stored
 * provider and returns a fresh presenter. create wraps that provider, and newInstance skips the
 * provider and passes the given view straight to the constructor.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectionAlarmPresenter_Factory implements Factory<DetectionAlarmPresenter> {
  private final Provider<DetectionAlarmContract.View> viewProvider;

  public DetectionAlarmPresenter_Factory(Provider<DetectionAlarmContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DetectionAlarmPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DetectionAlarmPresenter_Factory create(
      Provider<DetectionAlarmContract.View> viewProvider) {
    return new DetectionAlarmPresenter_Factory(viewProvider);
  }

  public static DetectionAlarmPresenter newInstance(DetectionAlarmContract.View view) {
    return new DetectionAlarmPresenter(view);
  }
}
