/*
 * Supplies a DecibelAlarmActivity with a DecibelAlarmPresenter. Setup needs builder(),
 * decibelAlarmModule(...) and build(), in that order, before inject() can be used. Each injection
 * makes a new presenter around the view the module provides and assigns it to the activity through
 * the members injector. The component keeps only the module.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DecibelAlarmModule;
import com.dormelin.weeye.di.modules.setting.DecibelAlarmModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.DecibelAlarmPresenter;
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity;
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerDecibelAlarmComponent implements DecibelAlarmComponent {
  /**
   * Set once by build(), never null, and used by every inject() call.
   */
  private final DecibelAlarmModule decibelAlarmModule;

  private DaggerDecibelAlarmComponent(DecibelAlarmModule decibelAlarmModuleParam) {
    this.decibelAlarmModule = decibelAlarmModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private DecibelAlarmPresenter decibelAlarmPresenter() {
    // Each call returns a separate presenter, so two activities injected by one component never
    // share one.
    return new DecibelAlarmPresenter(DecibelAlarmModule_ProvideViewFactory.provideView(decibelAlarmModule));
  }

  @Override
  public void inject(DecibelAlarmActivity activity) {
    injectDecibelAlarmActivity(activity);
  }

  private DecibelAlarmActivity injectDecibelAlarmActivity(DecibelAlarmActivity instance) {
    DecibelAlarmActivity_MembersInjector.injectPresenter(instance, decibelAlarmPresenter());
    return instance;
  }

  public static final class Builder {
    private DecibelAlarmModule decibelAlarmModule;

    private Builder() {
    }

    public Builder decibelAlarmModule(DecibelAlarmModule decibelAlarmModule) {
      // Null throws NullPointerException here; calling again swaps in the new module.
      this.decibelAlarmModule = Preconditions.checkNotNull(decibelAlarmModule);
      return this;
    }

    public DecibelAlarmComponent build() {
      // Throws IllegalStateException if no module was set.
      Preconditions.checkBuilderRequirement(decibelAlarmModule, DecibelAlarmModule.class);
      return new DaggerDecibelAlarmComponent(decibelAlarmModule);
    }
  }
}
