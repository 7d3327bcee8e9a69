/*
 * Dagger Factory for WirelessChimeSettingPresenter. get() takes a view from the provider on each
 * call and passes it to the injected constructor, so every get() returns a new presenter. create
 * wraps a provider in a factory, and newInstance builds a presenter directly from a view.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WirelessChimeSettingPresenter_Factory implements Factory<WirelessChimeSettingPresenter> {
  private final Provider<WirelessChimeSettingContract.View> viewProvider;

  public WirelessChimeSettingPresenter_Factory(
      Provider<WirelessChimeSettingContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WirelessChimeSettingPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static WirelessChimeSettingPresenter_Factory create(
      Provider<WirelessChimeSettingContract.View> viewProvider) {
    return new WirelessChimeSettingPresenter_Factory(viewProvider);
  }

  public static WirelessChimeSettingPresenter newInstance(WirelessChimeSettingContract.View view) {
    return new WirelessChimeSettingPresenter(view);
  }
}
