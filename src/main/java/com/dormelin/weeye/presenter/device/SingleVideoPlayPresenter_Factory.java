/*
 * Supplies SingleVideoPlayPresenter instances for dependency injection. get asks the stored
 * Provider for a View on every call and passes it to newInstance, so each call builds a new
 * presenter around whatever view the provider returns; create wraps a provider in a new factory.
 */
package com.dormelin.weeye.presenter.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleVideoPlayPresenter_Factory implements Factory<SingleVideoPlayPresenter> {
  private final Provider<SingleVideoPlayContract.View> viewProvider;

  public SingleVideoPlayPresenter_Factory(Provider<SingleVideoPlayContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SingleVideoPlayPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SingleVideoPlayPresenter_Factory create(
          Provider<SingleVideoPlayContract.View> viewProvider) {
    return new SingleVideoPlayPresenter_Factory(viewProvider);
  }

  public static SingleVideoPlayPresenter newInstance(SingleVideoPlayContract.View view) {
    return new SingleVideoPlayPresenter(view);
  }
}
