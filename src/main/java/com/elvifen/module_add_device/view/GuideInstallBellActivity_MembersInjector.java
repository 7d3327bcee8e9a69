package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.GuideInstallBellPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that assigns the presenter field of GuideInstallBellActivity.
 */
public final class GuideInstallBellActivity_MembersInjector implements MembersInjector<GuideInstallBellActivity> {
  private final Provider<GuideInstallBellPresenter> presenterProvider;

  public GuideInstallBellActivity_MembersInjector(
      Provider<GuideInstallBellPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideInstallBellActivity> create(
      Provider<GuideInstallBellPresenter> presenterProvider) {
    return new GuideInstallBellActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideInstallBellActivity instance) {
    // The presenter comes from the provider on every call, so repeated injection replaces the
    // earlier one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GuideInstallBellActivity instance,
      GuideInstallBellPresenter presenter) {
    // Direct field write; the field must remain non-private.
    instance.presenter = presenter;
  }
}
