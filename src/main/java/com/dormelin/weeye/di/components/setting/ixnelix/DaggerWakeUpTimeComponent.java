/*
 * Holds a WakeUpTimeModule and gives WakeUpTimeActivity a WakeUpTimePresenter whose view comes
 * from that module. The builder must receive the module before build(); after that, each
 * inject(activity) call creates a new presenter from the module's view and sets it on the
 * activity.
 */
package com.dormelin.weeye.di.components.setting.ixnelix;

import com.dormelin.weeye.di.modules.setting.ixnelix.WakeUpTimeModule;
import com.dormelin.weeye.di.modules.setting.ixnelix.WakeUpTimeModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.ixnelix.WakeUpTimePresenter;
import com.dormelin.weeye.view.activity.setting.ixnelix.WakeUpTimeActivity;
import com.dormelin.weeye.view.activity.setting.ixnelix.WakeUpTimeActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerWakeUpTimeComponent implements WakeUpTimeComponent {
  /**
   * Final and shared by every inject call made on this component instance.
   */
  private final WakeUpTimeModule wakeUpTimeModule;

  private DaggerWakeUpTimeComponent(WakeUpTimeModule wakeUpTimeModuleParam) {
    this.wakeUpTimeModule = wakeUpTimeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per inject call, so presenters are never reused between activities or between
   * repeated injections.
   */
  private WakeUpTimePresenter getWakeUpTimePresenter() {
    return new WakeUpTimePresenter(WakeUpTimeModule_ProvideViewFactory.provideView(wakeUpTimeModule));
  }

  @Override
  public void inject(WakeUpTimeActivity wakeUpTimeActivity) {
    injectWakeUpTimeActivity(wakeUpTimeActivity);
  }

  private WakeUpTimeActivity injectWakeUpTimeActivity(WakeUpTimeActivity instance) {
    WakeUpTimeActivity_MembersInjector.injectPresenter(instance, getWakeUpTimePresenter());
    return instance;
  }

  public static final class Builder {
    private WakeUpTimeModule wakeUpTimeModule;

    private Builder() {
    }

    public Builder wakeUpTimeModule(WakeUpTimeModule wakeUpTimeModule) {
      // Null is rejected immediately with a NullPointerException.
      this.wakeUpTimeModule = Preconditions.checkNotNull(wakeUpTimeModule);
      return this;
    }

    public WakeUpTimeComponent build() {
      // If wakeUpTimeModule(...) was skipped, this throws IllegalStateException instead of
      // building a component that could not supply a view.
      Preconditions.checkBuilderRequirement(wakeUpTimeModule, WakeUpTimeModule.class);
      return new DaggerWakeUpTimeComponent(wakeUpTimeModule);
    }
  }
}
