/*
 * Dagger members injector for SearchDeviceActivity: it keeps a Provider of SearchDevicePresenter,
 * and each injectMembers call gets a presenter from it and writes that into the activity's
 * presenter field through injectPresenter, so the field stays unset until injection has run.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.SearchDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDeviceActivity_MembersInjector implements MembersInjector<SearchDeviceActivity> {
  private final Provider<SearchDevicePresenter> presenterProvider;

  public SearchDeviceActivity_MembersInjector(Provider<SearchDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchDeviceActivity> create(
      Provider<SearchDevicePresenter> presenterProvider) {
    return new SearchDeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchDeviceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchDeviceActivity instance,
      SearchDevicePresenter presenter) {
    instance.presenter = presenter;
  }
}
