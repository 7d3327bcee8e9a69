/*
 * Dagger Factory for ChimeAudioAlertPresenter. Each get() pulls a view from the provider and
 * constructs a new presenter with it. create wraps a provider, and newInstance builds a presenter
 * directly from a view.
 */
package com.dormelin.weeye.presenter.setting.chime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChimeAudioAlertPresenter_Factory implements Factory<ChimeAudioAlertPresenter> {
  private final Provider<ChimeAudioContract.Alert.View> viewProvider;

  public ChimeAudioAlertPresenter_Factory(Provider<ChimeAudioContract.Alert.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ChimeAudioAlertPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static ChimeAudioAlertPresenter_Factory create(Provider<ChimeAudioContract.Alert.View> viewProvider) {
    return new ChimeAudioAlertPresenter_Factory(viewProvider);
  }

  public static ChimeAudioAlertPresenter newInstance(ChimeAudioContract.Alert.View view) {
    return new ChimeAudioAlertPresenter(view);
  }
}
