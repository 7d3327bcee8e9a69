package com.dormelin.weeye.presenter.device;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new ZaldaVoPresenter from the current view supplied by the
 * provider, so no instance is shared.
 */
public final class ZaldaVoPresenter_Factory implements Factory<ZaldaVoPresenter> {
  private final Provider<ZaldaVoContract.View> viewProvider;

  public ZaldaVoPresenter_Factory(Provider<ZaldaVoContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ZaldaVoPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static ZaldaVoPresenter_Factory create(Provider<ZaldaVoContract.View> viewProvider) {
    return new ZaldaVoPresenter_Factory(viewProvider);
  }

  /**
   * Builds the presenter directly from a view, bypassing the provider.
   */
  public static ZaldaVoPresenter newInstance(ZaldaVoContract.View view) {
    return new ZaldaVoPresenter(view);
  }
}
