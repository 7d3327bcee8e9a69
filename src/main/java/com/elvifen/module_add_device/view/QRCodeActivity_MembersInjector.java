/*
 * Dagger members injector for QRCodeActivity: the stored Provider yields a QRCodePresenter each
 * time injectMembers runs, and injectPresenter assigns it to the activity's presenter field, which
 * holds nothing until injection has run.
 */
package com.elvifen.module_add_device.view;

import app.adddevice.QRCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector implements MembersInjector<QRCodeActivity> {
  private final Provider<QRCodePresenter> presenterProvider;

  public QRCodeActivity_MembersInjector(Provider<QRCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QRCodeActivity> create(
      Provider<QRCodePresenter> presenterProvider) {
    return new QRCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(QRCodeActivity instance, QRCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
