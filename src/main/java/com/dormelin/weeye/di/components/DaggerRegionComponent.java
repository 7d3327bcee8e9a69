/*
 * Injects a RegionActivity with a RegionPresenter made from the view RegionModule provides. The
 * builder insists on the module, and the component keeps it for its whole life. Each inject call
 * builds a new, uncached presenter, so repeat injections never share one.
 */
package com.dormelin.weeye.di.components;

import com.dormelin.weeye.di.modules.RegionModule;
import com.dormelin.weeye.di.modules.RegionModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.RegionPresenter;
import com.dormelin.weeye.view.activity.user.RegionActivity;
import com.dormelin.weeye.view.activity.user.RegionActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegionComponent implements RegionComponent {
  private final RegionModule regionModule;

  private DaggerRegionComponent(RegionModule regionModuleParam) {
    this.regionModule = regionModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private RegionPresenter regionPresenter() {
    // The module is asked for its view on every call rather than once per component.
    return new RegionPresenter(RegionModule_ProvideMainViewFactory.provideMainView(regionModule));
  }

  @Override
  public void inject(RegionActivity regionActivity) {
    injectRegionActivity(regionActivity);
  }

  private RegionActivity injectRegionActivity(RegionActivity instance) {
    RegionActivity_MembersInjector.injectPresenter(instance, regionPresenter());
    return instance;
  }

  public static final class Builder {
    private RegionModule regionModule;

    private Builder() {
    }

    public Builder regionModule(RegionModule regionModule) {
      // Rejects null at once with NullPointerException; build separately throws if this setter was
      // never called.
      this.regionModule = Preconditions.checkNotNull(regionModule);
      return this;
    }

    public RegionComponent build() {
      Preconditions.checkBuilderRequirement(regionModule, RegionModule.class);
      return new DaggerRegionComponent(regionModule);
    }
  }
}
