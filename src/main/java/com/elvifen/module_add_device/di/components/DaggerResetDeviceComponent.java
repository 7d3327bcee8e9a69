/*
 * Requires a ResetDeviceModule set through the Builder, and build verifies it. The component keeps
 * only that module, so inject for ResetDeviceActivity reaches the view solely through the module's
 * generated factory.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ResetDeviceModule;
import com.elvifen.module_add_device.di.modules.ResetDeviceModule_ProvideMainViewFactory;
import app.adddevice.AddDeviceNavigator;
import app.base.callback.ScanCodeView;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.elvifen.module_add_device.view.ResetDeviceActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Component for ResetDeviceActivity. It builds the presenter (AddDeviceNavigator) from ResetDeviceModule's
 * view, and a new one is made for each inject call.
 */
public final class DaggerResetDeviceComponent implements ResetDeviceComponent {
  private final ResetDeviceModule resetDeviceModule;

  private DaggerResetDeviceComponent(Builder builder) {
    this.resetDeviceModule = builder.resetDeviceModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private AddDeviceNavigator resetDevicePresenter() {
    // The view is cast to ScanCodeView, the type AddDeviceNavigator's constructor is given here. A
    // module view that does not implement it throws ClassCastException on inject, not when the
    // component is built.
    return new AddDeviceNavigator((ScanCodeView) ResetDeviceModule_ProvideMainViewFactory.provideMainView(resetDeviceModule));

  }

  @Override
  public void inject(ResetDeviceActivity activity) {
    injectResetDeviceActivity(activity);
  }

  private ResetDeviceActivity injectResetDeviceActivity(ResetDeviceActivity instance) {
    ResetDeviceActivity_MembersInjector.injectPresenter(instance, resetDevicePresenter());
    return instance;
  }

  public static final class Builder {
    private ResetDeviceModule resetDeviceModule;

    private Builder() {
    }

    public Builder resetDeviceModule(ResetDeviceModule resetDeviceModule) {
      this.resetDeviceModule = Preconditions.checkNotNull(resetDeviceModule);
      return this;
    }

    public ResetDeviceComponent build() {
      // Without a prior resetDeviceModule call this throws IllegalStateException, which keeps
      // resetDeviceModule non-null for every presenter factory call.
      Preconditions.checkBuilderRequirement(resetDeviceModule, ResetDeviceModule.class);
      return new DaggerResetDeviceComponent(this);
    }
  }
}
