package com.dormelin.weeye.presenter.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSearchResultPresenter_Factory implements Factory<ContactSearchResultPresenter> {
  private final Provider<ContactSearchResultContract.View> viewProvider;

  public ContactSearchResultPresenter_Factory(
      Provider<ContactSearchResultContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ContactSearchResultPresenter get() {
    return newInstance(viewProvider.get());
  }

  public static ContactSearchResultPresenter_Factory create(
      Provider<ContactSearchResultContract.View> viewProvider) {
    return new ContactSearchResultPresenter_Factory(viewProvider);
  }

  public static ContactSearchResultPresenter newInstance(ContactSearchResultContract.View view) {
    return new ContactSearchResultPresenter(view);
  }
}
