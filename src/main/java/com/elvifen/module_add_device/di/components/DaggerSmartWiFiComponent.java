/*
 * Supplies SmartWiFiActivity with a SmartWiFiPresenter built around SmartWiFiModule's view. The
 * module passes a null check in the Builder and a presence check in build. After that, each inject
 * call creates a separate presenter from the module's factory, with no cast and no caching.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SmartWiFiModule;
import com.elvifen.module_add_device.di.modules.SmartWiFiModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.SmartWiFiPresenter;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSmartWiFiComponent implements SmartWiFiComponent {
  private final SmartWiFiModule smartWiFiModule;

  private DaggerSmartWiFiComponent(Builder builder) {
    this.smartWiFiModule = builder.smartWiFiModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SmartWiFiPresenter smartWiFiPresenter() {
    return new SmartWiFiPresenter(SmartWiFiModule_ProvideMainViewFactory.provideMainView(smartWiFiModule));

  }

  @Override
  public void inject(SmartWiFiActivity activity) {
    injectSmartWiFiActivity(activity);
  }

  /**
   * The presenter's view is whatever the module returns, not this instance, so the two match only
   * when the module supplies this same activity.
   */
  private SmartWiFiActivity injectSmartWiFiActivity(SmartWiFiActivity instance) {
    SmartWiFiActivity_MembersInjector.injectPresenter(instance, smartWiFiPresenter());
    return instance;
  }

  public static final class Builder {
    private SmartWiFiModule smartWiFiModule;

    private Builder() {
    }

    public Builder smartWiFiModule(SmartWiFiModule smartWiFiModule) {
      this.smartWiFiModule = Preconditions.checkNotNull(smartWiFiModule);
      return this;
    }

    public SmartWiFiComponent build() {
      Preconditions.checkBuilderRequirement(smartWiFiModule, SmartWiFiModule.class);
      return new DaggerSmartWiFiComponent(this);
    }
  }
}
