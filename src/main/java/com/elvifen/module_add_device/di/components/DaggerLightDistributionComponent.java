/*
 * Builds the dependency graph for LightDistributionActivity. The Builder takes a
 * LightDistributionModule, and build refuses to continue without one. Inject creates a
 * LightDistributionPresenter around the view the module's factory returns, then stores it in the
 * activity through its members injector. A new presenter is made on every inject call, and the
 * module instance is the only state the component keeps.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.LightDistributionModule;
import com.elvifen.module_add_device.di.modules.LightDistributionModule_ProvideMainViewFactory;
import com.elvifen.module_add_device.presenter.LightDistributionPresenter;
import com.elvifen.module_add_device.view.LightDistributionActivity;
import com.elvifen.module_add_device.view.LightDistributionActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLightDistributionComponent implements LightDistributionComponent {
  private final LightDistributionModule lightDistributionModule;

  private DaggerLightDistributionComponent(Builder builder) {
    this.lightDistributionModule = builder.lightDistributionModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private LightDistributionPresenter lightDistributionPresenter() {
    return new LightDistributionPresenter(LightDistributionModule_ProvideMainViewFactory.provideMainView(lightDistributionModule));

  }

  @Override
  public void inject(LightDistributionActivity activity) {
    injectLightDistributionActivity(activity);
  }

  private LightDistributionActivity injectLightDistributionActivity(
      LightDistributionActivity instance) {
    LightDistributionActivity_MembersInjector.injectPresenter(instance, lightDistributionPresenter());
    return instance;
  }

  public static final class Builder {
    private LightDistributionModule lightDistributionModule;

    private Builder() {
    }

    public Builder lightDistributionModule(LightDistributionModule lightDistributionModule) {
      this.lightDistributionModule = Preconditions.checkNotNull(lightDistributionModule);
      return this;
    }

    public LightDistributionComponent build() {
      // If lightDistributionModule was never called, this check throws IllegalStateException, so a
      // component can never exist without its module. A null argument has already been rejected in
      // the setter with NullPointerException.
      Preconditions.checkBuilderRequirement(lightDistributionModule, LightDistributionModule.class);
      return new DaggerLightDistributionComponent(this);
    }
  }
}
