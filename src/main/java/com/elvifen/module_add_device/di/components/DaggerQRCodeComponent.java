/*
 * Connects QRCodeActivity to a QRCodePresenter built from QRCodeModule's view. A module must be
 * set through the Builder before build, and each inject call creates its own presenter from the
 * module's factory.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.QRCodeModule;
import com.elvifen.module_add_device.di.modules.QRCodeModule_ProvideMainViewFactory;
import app.adddevice.QRCodePresenter;
import com.elvifen.module_add_device.view.QRCodeActivity;
import com.elvifen.module_add_device.view.QRCodeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerQRCodeComponent implements QRCodeComponent {
  private final QRCodeModule qRCodeModule;

  private DaggerQRCodeComponent(Builder builder) {
    this.qRCodeModule = builder.qRCodeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private QRCodePresenter qRCodePresenter() {
    // The factory result goes straight to the constructor without a cast, unlike the components
    // that narrow the view to a concrete activity. The view is the module's, not the activity
    // given to inject.
    return new QRCodePresenter(QRCodeModule_ProvideMainViewFactory.provideMainView(qRCodeModule));

  }

  @Override
  public void inject(QRCodeActivity activity) {
    injectQRCodeActivity(activity);
  }

  private QRCodeActivity injectQRCodeActivity(QRCodeActivity instance) {
    QRCodeActivity_MembersInjector.injectPresenter(instance, qRCodePresenter());
    return instance;
  }

  public static final class Builder {
    private QRCodeModule qRCodeModule;

    private Builder() {
    }

    public Builder qRCodeModule(QRCodeModule qRCodeModule) {
      this.qRCodeModule = Preconditions.checkNotNull(qRCodeModule);
      return this;
    }

    public QRCodeComponent build() {
      Preconditions.checkBuilderRequirement(qRCodeModule, QRCodeModule.class);
      return new DaggerQRCodeComponent(this);
    }
  }
}
