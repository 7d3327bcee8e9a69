/*
 * Supplies SoundLightAlarmPresenter instances through Dagger's Factory interface: get() pulls a
 * view from the provider and hands it to the constructor, so every call returns a new presenter;
 * create and newInstance are the static entry points.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundLightAlarmPresenter_Factory implements Factory<SoundLightAlarmPresenter> {
  private final Provider<SoundLightAlarmContract.View> viewProvider;

  public SoundLightAlarmPresenter_Factory(Provider<SoundLightAlarmContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SoundLightAlarmPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SoundLightAlarmPresenter_Factory create(
      Provider<SoundLightAlarmContract.View> viewProvider) {
    return new SoundLightAlarmPresenter_Factory(viewProvider);
  }

  public static SoundLightAlarmPresenter newInstance(SoundLightAlarmContract.View view) {
    return new SoundLightAlarmPresenter(view);
  }
}
