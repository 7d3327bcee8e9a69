/*
 * Injects RouterWiFiActivity with a RouterWiFiPresenter. The Builder needs a RouterWiFiModule and
 * build checks that it was set. Each inject call then builds a presenter from the view returned by
 * the module's factory, so no presenter is shared between calls.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.RouterWiFiModule;
import com.elvifen.module_add_device.di.modules.RouterWiFiModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.RouterWiFiPresenter;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRouterWiFiComponent implements RouterWiFiComponent {
  private final RouterWiFiModule routerWiFiModule;

  private DaggerRouterWiFiComponent(Builder builder) {
    this.routerWiFiModule = builder.routerWiFiModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private RouterWiFiPresenter routerWiFiPresenter() {
    // The factory's result is passed without a cast, and it is the module's view rather than the
    // activity handed to inject.
    return new RouterWiFiPresenter(RouterWiFiModule_ProvideMainViewFactory.provideMainView(routerWiFiModule));

  }

  @Override
  public void inject(RouterWiFiActivity activity) {
    injectRouterWiFiActivity(activity);
  }

  private RouterWiFiActivity injectRouterWiFiActivity(RouterWiFiActivity instance) {
    RouterWiFiActivity_MembersInjector.injectPresenter(instance, routerWiFiPresenter());
    return instance;
  }

  public static final class Builder {
    private RouterWiFiModule routerWiFiModule;

    private Builder() {
    }

    public Builder routerWiFiModule(RouterWiFiModule routerWiFiModule) {
      this.routerWiFiModule = Preconditions.checkNotNull(routerWiFiModule);
      return this;
    }

    public RouterWiFiComponent build() {
      // Throws IllegalStateException when the module was never supplied, so routerWiFiPresenter
      // always calls the factory with a set module.
      Preconditions.checkBuilderRequirement(routerWiFiModule, RouterWiFiModule.class);
      return new DaggerRouterWiFiComponent(this);
    }
  }
}
