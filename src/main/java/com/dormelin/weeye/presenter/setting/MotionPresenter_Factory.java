/*
 * Dagger factory that builds a MotionPresenter. Each get() call pulls a view from the held
 * provider and passes it to the constructor. newInstance does the same construction for a view the
 * caller already has.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MotionPresenter_Factory implements Factory<MotionPresenter> {
  private final Provider<MotionContract.View> viewProvider;

  public MotionPresenter_Factory(Provider<MotionContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MotionPresenter get() {
    // A new presenter comes back on every call; nothing is cached, so two get() calls give two
    // presenters.
    return newInstance(viewProvider.get());
  }

  public static MotionPresenter_Factory create(
      Provider<MotionContract.View> viewProvider) {
    return new MotionPresenter_Factory(viewProvider);
  }

  public static MotionPresenter newInstance(MotionContract.View view) {
    return new MotionPresenter(view);
  }
}
