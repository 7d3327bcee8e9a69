/*
 * Dagger factory that builds TempHumidityAlarmPresenter from a provider of its view.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TempHumidityAlarmPresenter_Factory implements Factory<TempHumidityAlarmPresenter> {
  private final Provider<TempHumidityAlarmContract.View> viewProvider;

  public TempHumidityAlarmPresenter_Factory(
      Provider<TempHumidityAlarmContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TempHumidityAlarmPresenter get() {
    // Each get() asks the provider for a view and builds a new presenter, so nothing is cached
    // between calls.
    return newInstance(viewProvider.get());
  }

  public static TempHumidityAlarmPresenter_Factory create(
      Provider<TempHumidityAlarmContract.View> viewProvider) {
    return new TempHumidityAlarmPresenter_Factory(viewProvider);
  }

  // Builds the presenter from a view already in hand, without a provider.
  public static TempHumidityAlarmPresenter newInstance(TempHumidityAlarmContract.View view) {
    return new TempHumidityAlarmPresenter(view);
  }
}
