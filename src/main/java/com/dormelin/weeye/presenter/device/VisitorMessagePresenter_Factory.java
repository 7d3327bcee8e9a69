/*
 * Builds VisitorMessagePresenter instances for injection. Each get call pulls a fresh View from
 * the stored Provider and hands it to newInstance, so no presenter is reused between calls; the
 * static create wraps a given provider in a new factory.
 */
package com.dormelin.weeye.presenter.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorMessagePresenter_Factory implements Factory<VisitorMessagePresenter> {
  private final Provider<VisitorMessageContract.View> viewProvider;

  public VisitorMessagePresenter_Factory(Provider<VisitorMessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public VisitorMessagePresenter get() {
    return newInstance(viewProvider.get());
  }

  public static VisitorMessagePresenter_Factory create(
          Provider<VisitorMessageContract.View> viewProvider) {
    return new VisitorMessagePresenter_Factory(viewProvider);
  }

  public static VisitorMessagePresenter newInstance(VisitorMessageContract.View view) {
    return new VisitorMessagePresenter(view);
  }
}
