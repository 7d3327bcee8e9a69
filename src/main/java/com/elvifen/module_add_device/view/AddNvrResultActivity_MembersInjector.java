/*
 * Dagger members injector that fills AddNvrResultActivity's presenter field. injectMembers takes
 * one presenter from the stored Provider per call and hands it to the static injectPresenter,
 * which assigns the field directly, so that field has to stay non-private and reachable from this
 * package.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.AddNvrResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNvrResultActivity_MembersInjector implements MembersInjector<AddNvrResultActivity> {
  private final Provider<AddNvrResultPresenter> presenterProvider;

  public AddNvrResultActivity_MembersInjector(Provider<AddNvrResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddNvrResultActivity> create(
      Provider<AddNvrResultPresenter> presenterProvider) {
    return new AddNvrResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddNvrResultActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddNvrResultActivity instance, AddNvrResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
