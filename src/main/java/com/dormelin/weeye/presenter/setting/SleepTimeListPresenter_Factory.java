/*
 * Supplies SleepTimeListPresenter instances through Dagger's Factory interface: get() takes a view
 * from the provider and passes it to the constructor, so each call builds a new presenter; create
 * and newInstance are the static entry points.
 */
package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepTimeListPresenter_Factory implements Factory<SleepTimeListPresenter> {
  private final Provider<SleepTimeListContract.View> viewProvider;

  public SleepTimeListPresenter_Factory(Provider<SleepTimeListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SleepTimeListPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static SleepTimeListPresenter_Factory create(
      Provider<SleepTimeListContract.View> viewProvider) {
    return new SleepTimeListPresenter_Factory(viewProvider);
  }

  public static SleepTimeListPresenter newInstance(SleepTimeListContract.View view) {
    return new SleepTimeListPresenter(view);
  }
}
