/*
 * Builds ResetDevHuntActivity's presenter on demand. The Builder demands a non-null
 * ResetDevHuntModule and build fails if it is missing. Each inject call asks the module's factory
 * for the view, casts it to ScanCodeView, creates a new AddDeviceNavigator and passes it to the
 * activity's members injector.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ResetDevHuntModule;
import com.elvifen.module_add_device.di.modules.ResetDevHuntModule_ProvideMainViewFactory;
import app.adddevice.AddDeviceNavigator;
import app.base.callback.ScanCodeView;
import com.elvifen.module_add_device.view.ResetDevHuntActivity;
import com.elvifen.module_add_device.view.ResetDevHuntActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Component for ResetDevHuntActivity. It injects an AddDeviceNavigator, the same presenter type
 * that DaggerResetDeviceComponent uses, but the view comes from ResetDevHuntModule.
 */
public final class DaggerResetDevHuntComponent implements ResetDevHuntComponent {
  private final ResetDevHuntModule resetDevHuntModule;

  private DaggerResetDevHuntComponent(Builder builder) {
    this.resetDevHuntModule = builder.resetDevHuntModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Although named resetDevicePresenter, this method reads from resetDevHuntModule. The
   * ScanCodeView cast throws ClassCastException when the module's view does not implement that
   * interface.
   */
  private AddDeviceNavigator resetDevicePresenter() {
    return new AddDeviceNavigator((ScanCodeView) ResetDevHuntModule_ProvideMainViewFactory.provideMainView(resetDevHuntModule));

  }

  @Override
  public void inject(ResetDevHuntActivity activity) {
    injectResetDevHuntActivity(activity);
  }

  private ResetDevHuntActivity injectResetDevHuntActivity(ResetDevHuntActivity instance) {
    ResetDevHuntActivity_MembersInjector.injectPresenter(instance, resetDevicePresenter());
    return instance;
  }

  public static final class Builder {
    private ResetDevHuntModule resetDevHuntModule;

    private Builder() {
    }

    public Builder resetDevHuntModule(ResetDevHuntModule resetDevHuntModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null module, so build's later
      // check only catches a setter that was never called.
      this.resetDevHuntModule = Preconditions.checkNotNull(resetDevHuntModule);
      return this;
    }

    public ResetDevHuntComponent build() {
      Preconditions.checkBuilderRequirement(resetDevHuntModule, ResetDevHuntModule.class);
      return new DaggerResetDevHuntComponent(this);
    }
  }
}
