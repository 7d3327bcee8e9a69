/*
 * Dagger factory for WakeUpTimePresenter: each get() asks the provider for a view and passes it to
 * newInstance, which calls the constructor, so repeated get() calls give separate presenters;
 * create() just stores the provider.
 */
package com.dormelin.weeye.presenter.setting.ixnelix;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WakeUpTimePresenter_Factory implements Factory<WakeUpTimePresenter> {
  private final Provider<WakeUpTimeContract.View> viewProvider;

  public WakeUpTimePresenter_Factory(Provider<WakeUpTimeContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public WakeUpTimePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static WakeUpTimePresenter_Factory create(Provider<WakeUpTimeContract.View> viewProvider) {
    return new WakeUpTimePresenter_Factory(viewProvider);
  }

  public static WakeUpTimePresenter newInstance(WakeUpTimeContract.View view) {
    return new WakeUpTimePresenter(view);
  }
}
