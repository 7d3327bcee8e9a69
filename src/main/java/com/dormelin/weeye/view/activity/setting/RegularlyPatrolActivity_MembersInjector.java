/*
 * Dagger member injector that fills RegularlyPatrolActivity's presenter field from a provider of
 * ChimePresenter. injectMembers asks the provider for a value on each call and passes it to the
 * static injectPresenter, which can also be called directly with a presenter that is already
 * built.
 */
package com.dormelin.weeye.view.activity.setting;

import app.dispatch6.ChimePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegularlyPatrolActivity_MembersInjector
    implements MembersInjector<RegularlyPatrolActivity> {
  private final Provider<ChimePresenter> presenterProvider;

  public RegularlyPatrolActivity_MembersInjector(
      Provider<ChimePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegularlyPatrolActivity> create(
      Provider<ChimePresenter> presenterProvider) {
    return new RegularlyPatrolActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegularlyPatrolActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RegularlyPatrolActivity instance, ChimePresenter presenter) {
    // Assigns the field directly, so the field must be non-private and stay in this package.
    instance.presenter = presenter;
  }
}
