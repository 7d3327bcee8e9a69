/*
 * Creates IxneLixSettingPresenter for Dagger: get() pulls a view from the provider on every call
 * and hands it to the constructor through newInstance, so each get() returns a new presenter,
 * while create() only wraps the provider.
 */
package com.dormelin.weeye.presenter.setting.ixnelix;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IxneLixSettingPresenter_Factory implements Factory<IxneLixSettingPresenter> {
  private final Provider<IxneLixSettingContract.View> viewProvider;

  public IxneLixSettingPresenter_Factory(Provider<IxneLixSettingContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public IxneLixSettingPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static IxneLixSettingPresenter_Factory create(Provider<IxneLixSettingContract.View> viewProvider) {
    return new IxneLixSettingPresenter_Factory(viewProvider);
  }

  public static IxneLixSettingPresenter newInstance(IxneLixSettingContract.View view) {
    return new IxneLixSettingPresenter(view);
  }
}
