/*
 * Dagger injector for ShareTypeActivity: each injectMembers call takes one ShareTypePresenter from
 * the provider and writes it into the activity's presenter field through the static
 * injectPresenter.
 */
package com.dormelin.weeye.view.activity.setting.share;

import app.dispatch6.ShareTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareTypeActivity_MembersInjector implements MembersInjector<ShareTypeActivity> {
  private final Provider<ShareTypePresenter> presenterProvider;

  public ShareTypeActivity_MembersInjector(Provider<ShareTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareTypeActivity> create(Provider<ShareTypePresenter> presenterProvider) {
    return new ShareTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareTypeActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ShareTypeActivity instance, ShareTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
