/*
 * Gives an AdvancedSettingsActivity its presenter. A caller obtains a Builder from builder(),
 * supplies the AdvancedSettingsModule and calls build(). Each later inject() call asks the module
 * for the view, wraps it in a new AdvancedSettingsPresenter and hands that to the activity through
 * its members injector. The module held by the component is the only state shared across inject()
 * calls.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.AdvancedSettingsModule;
import com.dormelin.weeye.di.modules.setting.AdvancedSettingsModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.AdvancedSettingsPresenter;
import com.dormelin.weeye.view.activity.setting.AdvancedSettingsActivity;
import com.dormelin.weeye.view.activity.setting.AdvancedSettingsActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerAdvancedSettingsComponent implements AdvancedSettingsComponent {
  private final AdvancedSettingsModule advancedSettingsModule;

  private DaggerAdvancedSettingsComponent(AdvancedSettingsModule advancedSettingsModuleParam) {
    this.advancedSettingsModule = advancedSettingsModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view comes from the module's static ProvideView helper, so every presenter built here is
   * bound to the view that module provides.
   */
  private AdvancedSettingsPresenter advancedSettingsPresenter() {
    return new AdvancedSettingsPresenter(AdvancedSettingsModule_ProvideViewFactory.ProvideView(advancedSettingsModule));
  }

  @Override
  public void inject(AdvancedSettingsActivity activity) {
    injectAdvancedSettingsActivity(activity);
  }

  private AdvancedSettingsActivity injectAdvancedSettingsActivity(AdvancedSettingsActivity instance) {
    AdvancedSettingsActivity_MembersInjector.injectPresenter(instance, advancedSettingsPresenter());
    return instance;
  }

  public static final class Builder {
    private AdvancedSettingsModule advancedSettingsModule;

    private Builder() {
    }

    public Builder advancedSettingsModule(AdvancedSettingsModule advancedSettingsModule) {
      // Null is refused here with NullPointerException, so build() never sees a null module.
      this.advancedSettingsModule = Preconditions.checkNotNull(advancedSettingsModule);
      return this;
    }

    public AdvancedSettingsComponent build() {
      // A builder whose module was never set fails here with IllegalStateException.
      Preconditions.checkBuilderRequirement(advancedSettingsModule, AdvancedSettingsModule.class);
      return new DaggerAdvancedSettingsComponent(advancedSettingsModule);
    }
  }
}
