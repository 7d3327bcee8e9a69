/*
 * Gives a BatteryLockActivity its presenter. The caller sets a BatteryLockModule on the Builder
 * and calls build(), then calls inject() with the activity. That call builds a
 * BatteryLockPresenter from the module's view and stores it in the activity through the members
 * injector. The stored module is the component's only state.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BatteryLockModule;
import com.dormelin.weeye.di.modules.setting.BatteryLockModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.BatteryLockPresenter;
import com.dormelin.weeye.view.activity.setting.BatteryLockActivity;
import com.dormelin.weeye.view.activity.setting.BatteryLockActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBatteryLockComponent implements BatteryLockComponent {
  /**
   * Only build() fills this, and only after confirming the module was set.
   */
  private final BatteryLockModule batteryLockModule;

  private DaggerBatteryLockComponent(BatteryLockModule batteryLockModuleParam) {
    this.batteryLockModule = batteryLockModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new presenter each time, using the view the module provides.
   */
  private BatteryLockPresenter batteryLockPresenter() {
    return new BatteryLockPresenter(BatteryLockModule_ProvideViewFactory.provideView(batteryLockModule));
  }

  @Override
  public void inject(BatteryLockActivity activity) {
    injectBatteryLockActivity(activity);
  }

  private BatteryLockActivity injectBatteryLockActivity(BatteryLockActivity instance) {
    BatteryLockActivity_MembersInjector.injectPresenter(instance, batteryLockPresenter());
    return instance;
  }

  public static final class Builder {
    private BatteryLockModule batteryLockModule;

    private Builder() {
    }

    public Builder batteryLockModule(BatteryLockModule batteryLockModule) {
      // Throws NullPointerException at once for a null module.
      this.batteryLockModule = Preconditions.checkNotNull(batteryLockModule);
      return this;
    }

    public BatteryLockComponent build() {
      // Throws IllegalStateException when no module was given.
      Preconditions.checkBuilderRequirement(batteryLockModule, BatteryLockModule.class);
      return new DaggerBatteryLockComponent(batteryLockModule);
    }
  }
}
