/*
 * Sets the presenter field of an AddSeriesTypeActivity for Dagger. The Provider is kept from
 * construction; each injectMembers call gets a presenter from it and passes it to injectPresenter,
 * whose plain field write needs the field visible in this package. Calling injectMembers again
 * overwrites the field with whatever the Provider returns then.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSeriesTypeActivity_MembersInjector implements MembersInjector<AddSeriesTypeActivity> {
  private final Provider<AddSeriesTypePresenter> presenterProvider;

  public AddSeriesTypeActivity_MembersInjector(Provider<AddSeriesTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddSeriesTypeActivity> create(
      Provider<AddSeriesTypePresenter> presenterProvider) {
    return new AddSeriesTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddSeriesTypeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddSeriesTypeActivity instance,
      AddSeriesTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
