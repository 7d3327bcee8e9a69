/*
 * Dagger member injector that sets RelayManageActivity's presenter field. injectMembers pulls a
 * RelayManagePresenter from the stored provider on every call and routes it through the static
 * injectPresenter, which other code can also call directly with a presenter it already holds.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.presenter.setting.RelayManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelayManageActivity_MembersInjector implements MembersInjector<RelayManageActivity> {
  private final Provider<RelayManagePresenter> presenterProvider;

  public RelayManageActivity_MembersInjector(Provider<RelayManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RelayManageActivity> create(
      Provider<RelayManagePresenter> presenterProvider) {
    return new RelayManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RelayManageActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RelayManageActivity instance, RelayManagePresenter presenter) {
    // Plain field assignment, so the field must be non-private and stay in this package.
    instance.presenter = presenter;
  }
}
