/*
 * Builds a component around one IxneLixSettingModule and uses it to supply IxneLixSettingActivity
 * with its presenter. Callers must go in this order: builder(), pass the module, build(), then
 * inject(activity). Each inject asks the module for the view, wraps that view in a new
 * IxneLixSettingPresenter and hands the presenter to the activity.
 */
package com.dormelin.weeye.di.components.setting.ixnelix;

import com.dormelin.weeye.di.modules.setting.ixnelix.IxneLixSettingModule;
import com.dormelin.weeye.di.modules.setting.ixnelix.IxneLixSettingModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.ixnelix.IxneLixSettingPresenter;
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity;
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Dagger-generated component that wires IxneLixSettingActivity to a new presenter built from the
 * module's view.
 */
@SuppressWarnings("unchecked")
public final class DaggerIxneLixSettingComponent implements IxneLixSettingComponent {
  /**
   * Set once when the component is built and read on every inject call, so every presenter this
   * component makes takes its view from this same module instance.
   */
  private final IxneLixSettingModule ixneLixSettingModule;

  private DaggerIxneLixSettingComponent(IxneLixSettingModule ixneLixSettingModuleParam) {
    this.ixneLixSettingModule = ixneLixSettingModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here, so each call yields a distinct presenter; injecting the same activity
   * twice replaces its presenter with a new one.
   */
  private IxneLixSettingPresenter getIxneLixSettingPresenter() {
    return new IxneLixSettingPresenter(
        IxneLixSettingModule_ProvideViewFactory.provideView(ixneLixSettingModule));
  }

  @Override
  public void inject(IxneLixSettingActivity ixneLixSettingActivity) {
    injectIxneLixSettingActivity(ixneLixSettingActivity);
  }

  private IxneLixSettingActivity injectIxneLixSettingActivity(IxneLixSettingActivity instance) {
    IxneLixSettingActivity_MembersInjector.injectPresenter(instance, getIxneLixSettingPresenter());
    return instance;
  }

  public static final class Builder {
    private IxneLixSettingModule ixneLixSettingModule;

    private Builder() {
    }

    public Builder ixneLixSettingModule(IxneLixSettingModule ixneLixSettingModule) {
      // A null argument fails here at once with a NullPointerException rather than later inside
      // build or inject.
      this.ixneLixSettingModule = Preconditions.checkNotNull(ixneLixSettingModule);
      return this;
    }

    public IxneLixSettingComponent build() {
      // Throws IllegalStateException when the module setter was never called, because the
      // presenter's view has no other source than this module.
      Preconditions.checkBuilderRequirement(ixneLixSettingModule, IxneLixSettingModule.class);
      return new DaggerIxneLixSettingComponent(ixneLixSettingModule);
    }
  }
}
