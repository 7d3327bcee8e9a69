/*
 * Dagger factory for OnvifSettingPresenter. It keeps a view provider; get() fetches a view from it
 * and passes it to newInstance, which calls the constructor. Callers that already hold a view can
 * use newInstance directly and skip the provider.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnvifSettingPresenter_Factory implements Factory<OnvifSettingPresenter> {
  private final Provider<OnvifSettingContact.View> viewProvider;

  public OnvifSettingPresenter_Factory(Provider<OnvifSettingContact.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public OnvifSettingPresenter get() {
    // A new presenter is built per call; no instance is shared between calls.
    return newInstance(viewProvider.get());
  }

  public static OnvifSettingPresenter_Factory create(
      Provider<OnvifSettingContact.View> viewProvider) {
    return new OnvifSettingPresenter_Factory(viewProvider);
  }

  public static OnvifSettingPresenter newInstance(OnvifSettingContact.View view) {
    return new OnvifSettingPresenter(view);
  }
}
