/*
 * Supplies MyInformationPresenter instances through Dagger's Factory interface. get pulls a view
 * from the provider on each call and passes it to newInstance, which simply calls the injected
 * constructor. create and newInstance are static, so callers can build the factory or a presenter
 * without holding an instance.
 */
package com.dormelin.weeye.presenter.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInformationPresenter_Factory implements Factory<MyInformationPresenter> {
  private final Provider<MyInformationContract.View> viewProvider;

  public MyInformationPresenter_Factory(Provider<MyInformationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MyInformationPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static MyInformationPresenter_Factory create(
      Provider<MyInformationContract.View> viewProvider) {
    return new MyInformationPresenter_Factory(viewProvider);
  }

  public static MyInformationPresenter newInstance(MyInformationContract.View view) {
    return new MyInformationPresenter(view);
  }
}
