/*
 * Provides AdvancedSettingsPresenter objects for Dagger injection; create() wraps a provider of
 * the settings view, and get() resolves that provider before delegating to newInstance().
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedSettingsPresenter_Factory implements Factory<AdvancedSettingsPresenter> {
  private final Provider<AdvancedSettingsContract.View> viewProvider;

  public AdvancedSettingsPresenter_Factory(Provider<AdvancedSettingsContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public AdvancedSettingsPresenter get() {
    // The view is fetched on each call rather than at construction, so the provider must be able
    // to supply one whenever a presenter is requested.
    return newInstance(viewProvider.get());
  }

  public static AdvancedSettingsPresenter_Factory create(
      Provider<AdvancedSettingsContract.View> viewProvider) {
    return new AdvancedSettingsPresenter_Factory(viewProvider);
  }

  public static AdvancedSettingsPresenter newInstance(AdvancedSettingsContract.View view) {
    return new AdvancedSettingsPresenter(view);
  }
}
