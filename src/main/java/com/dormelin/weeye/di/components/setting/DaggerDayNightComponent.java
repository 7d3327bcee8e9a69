/*
 * Gives a DayNightActivity its DayNightPresenter. The caller sets a DayNightModule on the Builder
 * and calls build(). Each inject() call then builds a presenter from the view that module provides
 * and stores it through the members injector. The module is the component's only state.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DayNightModule;
import com.dormelin.weeye.di.modules.setting.DayNightModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.DayNightPresenter;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;
import com.dormelin.weeye.view.activity.setting.DayNightActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerDayNightComponent implements DayNightComponent {
  /**
   * Never null, because the builder enforces presence before construction.
   */
  private final DayNightModule dayNightModule;

  private DaggerDayNightComponent(DayNightModule dayNightModuleParam) {
    this.dayNightModule = dayNightModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private DayNightPresenter dayNightPresenter() {
    // Builds a new presenter on each call instead of reusing one.
    return new DayNightPresenter(DayNightModule_ProvideViewFactory.provideView(dayNightModule));
  }

  @Override
  public void inject(DayNightActivity activity) {
    injectDayNightActivity(activity);
  }

  private DayNightActivity injectDayNightActivity(DayNightActivity instance) {
    DayNightActivity_MembersInjector.injectPresenter(instance, dayNightPresenter());
    return instance;
  }

  public static final class Builder {
    private DayNightModule dayNightModule;

    private Builder() {
    }

    public Builder dayNightModule(DayNightModule dayNightModule) {
      // Throws NullPointerException immediately if given null.
      this.dayNightModule = Preconditions.checkNotNull(dayNightModule);
      return this;
    }

    public DayNightComponent build() {
      // Throws IllegalStateException when dayNightModule(...) was never called.
      Preconditions.checkBuilderRequirement(dayNightModule, DayNightModule.class);
      return new DaggerDayNightComponent(dayNightModule);
    }
  }
}
