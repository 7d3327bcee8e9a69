/*
 * Dagger members injector for RouterWiFiActivity. Each injectMembers call draws one
 * RouterWiFiPresenter from the Provider stored at construction and passes it to the static
 * injectPresenter, which assigns the activity's presenter field and can also be called alone with
 * a presenter already built.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.RouterWiFiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterWiFiActivity_MembersInjector implements MembersInjector<RouterWiFiActivity> {
  private final Provider<RouterWiFiPresenter> presenterProvider;

  public RouterWiFiActivity_MembersInjector(Provider<RouterWiFiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouterWiFiActivity> create(
      Provider<RouterWiFiPresenter> presenterProvider) {
    return new RouterWiFiActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouterWiFiActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RouterWiFiActivity instance, RouterWiFiPresenter presenter) {
    instance.presenter = presenter;
  }
}
