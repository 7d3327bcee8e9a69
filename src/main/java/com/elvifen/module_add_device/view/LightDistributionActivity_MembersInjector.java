/*
 * Dagger members injector for LightDistributionActivity. It stores a Provider of
 * LightDistributionPresenter; each injectMembers call draws a presenter from it and passes it with
 * the activity to the static injectPresenter, which does the one field assignment and can also be
 * called alone with any presenter.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.LightDistributionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LightDistributionActivity_MembersInjector implements MembersInjector<LightDistributionActivity> {
  private final Provider<LightDistributionPresenter> presenterProvider;

  public LightDistributionActivity_MembersInjector(
      Provider<LightDistributionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LightDistributionActivity> create(
      Provider<LightDistributionPresenter> presenterProvider) {
    return new LightDistributionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LightDistributionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LightDistributionActivity instance,
      LightDistributionPresenter presenter) {
    instance.presenter = presenter;
  }
}
