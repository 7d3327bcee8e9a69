/*
 * Gives Dagger a way to build InputAccountPresenter: get() fetches the view from the provider each
 * time and calls newInstance, which runs the constructor, so no presenter is shared between calls;
 * create() keeps the provider.
 */
package com.dormelin.weeye.presenter.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputAccountPresenter_Factory implements Factory<InputAccountPresenter> {
  private final Provider<InputAccountContract.View> viewProvider;

  public InputAccountPresenter_Factory(Provider<InputAccountContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public InputAccountPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static InputAccountPresenter_Factory create(Provider<InputAccountContract.View> viewProvider) {
    return new InputAccountPresenter_Factory(viewProvider);
  }

  public static InputAccountPresenter newInstance(InputAccountContract.View view) {
    return new InputAccountPresenter(view);
  }
}
