/*
 * Dagger factory for DecibelAlarmPresenter. get asks the view provider for a view on every call
 * and builds a new presenter with it. create wraps a provider, and newInstance calls the injected
 * constructor directly with a given view.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecibelAlarmPresenter_Factory implements Factory<DecibelAlarmPresenter> {
  private final Provider<DecibelAlarmContract.View> viewProvider;

  public DecibelAlarmPresenter_Factory(Provider<DecibelAlarmContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DecibelAlarmPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static DecibelAlarmPresenter_Factory create(Provider<DecibelAlarmContract.View> viewProvider) {
    return new DecibelAlarmPresenter_Factory(viewProvider);
  }

  public static DecibelAlarmPresenter newInstance(DecibelAlarmContract.View view) {
    return new DecibelAlarmPresenter(view);
  }
}
