/*
 * Implements DeviceOperationComponent using a DeviceOperationModule that must be supplied through
 * the Builder before build. After that, inject on a DeviceOperationActivity asks the module's
 * factory for the view and creates a DeviceOperationPresenter from it. It stores the presenter on
 * the activity through DeviceOperationActivity_MembersInjector. The module reference is the
 * component's only field and stays fixed for its lifetime.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.DeviceOperationModule;
import com.elvifen.module_add_device.di.modules.DeviceOperationModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.DeviceOperationPresenter;
import com.elvifen.module_add_device.view.DeviceOperationActivity;
import com.elvifen.module_add_device.view.DeviceOperationActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDeviceOperationComponent implements DeviceOperationComponent {
  private final DeviceOperationModule deviceOperationModule;

  private DaggerDeviceOperationComponent(DeviceOperationModule deviceOperationModule) {
    this.deviceOperationModule = deviceOperationModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeviceOperationActivity activity) {
    injectDeviceOperationActivity(activity);
  }

  private DeviceOperationActivity injectDeviceOperationActivity(DeviceOperationActivity instance) {
    // A new presenter is built on every call, so two activities injected by one component never
    // share a presenter.
    DeviceOperationActivity_MembersInjector.injectPresenter(instance, deviceOperationPresenter());
    return instance;
  }

  private DeviceOperationPresenter deviceOperationPresenter() {
    return new DeviceOperationPresenter(
        DeviceOperationModule_ProvideMainViewFactory.provideMainView(deviceOperationModule));
  }

  public static final class Builder {
    private DeviceOperationModule deviceOperationModule;

    private Builder() {}

    public DeviceOperationComponent build() {
      // build throws IllegalStateException naming DeviceOperationModule if deviceOperationModule
      // was not called first.
      Preconditions.checkBuilderRequirement(deviceOperationModule, DeviceOperationModule.class);
      return new DaggerDeviceOperationComponent(deviceOperationModule);
    }

    public Builder deviceOperationModule(DeviceOperationModule deviceOperationModule) {
      // Rejecting null here with NullPointerException means the module used by provideMainView is
      // never null.
      this.deviceOperationModule = Preconditions.checkNotNull(deviceOperationModule);
      return this;
    }
  }
}
