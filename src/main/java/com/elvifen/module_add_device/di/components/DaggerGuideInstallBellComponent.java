/*
 * Wires GuideInstallBellActivity to an InstallBellSoundLoader. A Builder must receive a non-null
 * GuideInstallBellModule before build. Each inject call then asks the module's view factory for
 * its view, casts it to GuideInstallBellActivity, wraps it in a fresh loader and hands that loader
 * to the activity's members injector. Nothing is cached, so two inject calls give two separate
 * loaders.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.GuideInstallBellModule;
import com.elvifen.module_add_device.di.modules.GuideInstallBellModule_ProvideMainViewFactory;
import app.adddevice.InstallBellSoundLoader;
import com.elvifen.module_add_device.view.GuideInstallBellActivity;
import com.elvifen.module_add_device.view.GuideInstallBellActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGuideInstallBellComponent implements GuideInstallBellComponent {
  private final GuideInstallBellModule guideInstallBellModule;

  private DaggerGuideInstallBellComponent(Builder builder) {
    this.guideInstallBellModule = builder.guideInstallBellModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private InstallBellSoundLoader guideInstallBellPresenter() {
    // The cast throws ClassCastException if the module's view is not a GuideInstallBellActivity.
    // The view comes from the module, not from the activity passed to inject.
    return new InstallBellSoundLoader((GuideInstallBellActivity) GuideInstallBellModule_ProvideMainViewFactory.provideMainView(guideInstallBellModule));

  }

  @Override
  public void inject(GuideInstallBellActivity activity) {
    injectGuideInstallBellActivity(activity);
  }

  private GuideInstallBellActivity injectGuideInstallBellActivity(
      GuideInstallBellActivity instance) {
    GuideInstallBellActivity_MembersInjector.injectPresenter(instance, guideInstallBellPresenter());
    return instance;
  }

  public static final class Builder {
    private GuideInstallBellModule guideInstallBellModule;

    private Builder() {
    }

    public Builder guideInstallBellModule(GuideInstallBellModule guideInstallBellModule) {
      this.guideInstallBellModule = Preconditions.checkNotNull(guideInstallBellModule);
      return this;
    }

    public GuideInstallBellComponent build() {
      Preconditions.checkBuilderRequirement(guideInstallBellModule, GuideInstallBellModule.class);
      return new DaggerGuideInstallBellComponent(this);
    }
  }
}
