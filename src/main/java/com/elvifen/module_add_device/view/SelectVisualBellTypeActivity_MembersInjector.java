/*
 * Sets the presenter field of a SelectVisualBellTypeActivity from a Provider, as a Dagger
 * MembersInjector.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.SelectVisualBellTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectVisualBellTypeActivity_MembersInjector implements MembersInjector<SelectVisualBellTypeActivity> {
  private final Provider<SelectVisualBellTypePresenter> presenterProvider;

  public SelectVisualBellTypeActivity_MembersInjector(
      Provider<SelectVisualBellTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectVisualBellTypeActivity> create(
      Provider<SelectVisualBellTypePresenter> presenterProvider) {
    return new SelectVisualBellTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectVisualBellTypeActivity instance) {
    // Asks the provider for a presenter on each injection call, so whether instances are shared
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight to the activity's presenter field, so that field cannot be private.
   */
  public static void injectPresenter(SelectVisualBellTypeActivity instance,
      SelectVisualBellTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
