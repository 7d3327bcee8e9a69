/*
 * Attaches a BellVolumePresenter to a BellVolumeActivity. build() requires that a BellVolumeModule
 * was passed to the Builder. Each inject() call then makes a new presenter from the module's view
 * and sets it on the activity through its members injector. The module is the only state kept
 * between calls.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BellVolumeModule;
import com.dormelin.weeye.di.modules.setting.BellVolumeModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.BellVolumePresenter;
import com.dormelin.weeye.view.activity.setting.BellVolumeActivity;
import com.dormelin.weeye.view.activity.setting.BellVolumeActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBellVolumeComponent implements BellVolumeComponent {
  /**
   * Shared by every inject() call on this component and never null.
   */
  private final BellVolumeModule bellVolumeModule;

  private DaggerBellVolumeComponent(BellVolumeModule bellVolumeModuleParam) {
    this.bellVolumeModule = bellVolumeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private BellVolumePresenter bellVolumePresenter() {
    // No caching: each call yields a presenter of its own built around the provided view.
    return new BellVolumePresenter(BellVolumeModule_ProvideViewFactory.provideView(bellVolumeModule));
  }

  @Override
  public void inject(BellVolumeActivity activity) {
    injectBellVolumeActivity(activity);
  }

  private BellVolumeActivity injectBellVolumeActivity(BellVolumeActivity instance) {
    BellVolumeActivity_MembersInjector.injectPresenter(instance, bellVolumePresenter());
    return instance;
  }

  public static final class Builder {
    private BellVolumeModule bellVolumeModule;

    private Builder() {
    }

    public Builder bellVolumeModule(BellVolumeModule bellVolumeModule) {
      // A null argument throws NullPointerException here; a second call replaces the first module.
      this.bellVolumeModule = Preconditions.checkNotNull(bellVolumeModule);
      return this;
    }

    public BellVolumeComponent build() {
      // Throws IllegalStateException unless bellVolumeModule(...) was called.
      Preconditions.checkBuilderRequirement(bellVolumeModule, BellVolumeModule.class);
      return new DaggerBellVolumeComponent(bellVolumeModule);
    }
  }
}
