package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.presenter.setting.RegularlyPatrolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on RegularlyPatrolActivity; the field must be non-private so it can be
 * assigned from here.
 */
public final class RegularlyPatrolActivity_MembersInjector
    implements MembersInjector<RegularlyPatrolActivity> {
  private final Provider<RegularlyPatrolPresenter> presenterProvider;

  public RegularlyPatrolActivity_MembersInjector(
      Provider<RegularlyPatrolPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegularlyPatrolActivity> create(
      Provider<RegularlyPatrolPresenter> presenterProvider) {
    return new RegularlyPatrolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegularlyPatrolActivity instance) {
    // Takes a fresh value from the provider on every call; whether that is a shared instance
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RegularlyPatrolActivity instance, RegularlyPatrolPresenter presenter) {
    instance.presenter = presenter;
  }
}
