/*
 * Dagger member injector for TempHumidityAlarmActivity. It keeps a provider of
 * TempHumidityAlarmPresenter. Each injectMembers call asks the provider for a presenter and hands
 * it to the static injectPresenter, which writes the activity's presenter field. injectPresenter
 * can also be used on its own with a ready presenter.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.presenter.setting.TempHumidityAlarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TempHumidityAlarmActivity_MembersInjector
    implements MembersInjector<TempHumidityAlarmActivity> {
  private final Provider<TempHumidityAlarmPresenter> presenterProvider;

  public TempHumidityAlarmActivity_MembersInjector(
      Provider<TempHumidityAlarmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TempHumidityAlarmActivity> create(
      Provider<TempHumidityAlarmPresenter> presenterProvider) {
    return new TempHumidityAlarmActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TempHumidityAlarmActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TempHumidityAlarmActivity instance, TempHumidityAlarmPresenter presenter) {
    // Direct field write, so the field must be non-private and stay in this package.
    instance.presenter = presenter;
  }
}
