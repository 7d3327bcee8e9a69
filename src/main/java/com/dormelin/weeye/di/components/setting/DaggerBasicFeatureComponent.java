/*
 * Supplies a BasicFeatureActivity with a BasicFeaturePresenter. The Builder must receive a
 * BasicFeatureModule before build() succeeds. After that, each inject() call creates a presenter
 * around the view the module provides and assigns it to the activity through its members injector.
 * The component keeps only the module.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BasicFeatureModule;
import com.dormelin.weeye.di.modules.setting.BasicFeatureModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.BasicFeaturePresenter;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerBasicFeatureComponent implements BasicFeatureComponent {
  /**
   * Non-null for the component's whole life, because the builder checks it before the constructor
   * runs.
   */
  private final BasicFeatureModule basicFeatureModule;

  private DaggerBasicFeatureComponent(BasicFeatureModule basicFeatureModuleParam) {
    this.basicFeatureModule = basicFeatureModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once for each inject(), so no presenter is cached or reused.
   */
  private BasicFeaturePresenter basicFeaturePresenter() {
    return new BasicFeaturePresenter(BasicFeatureModule_ProvideViewFactory.provideView(basicFeatureModule));
  }

  @Override
  public void inject(BasicFeatureActivity activity) {
    injectBasicFeatureActivity(activity);
  }

  private BasicFeatureActivity injectBasicFeatureActivity(BasicFeatureActivity instance) {
    BasicFeatureActivity_MembersInjector.injectPresenter(instance, basicFeaturePresenter());
    return instance;
  }

  public static final class Builder {
    private BasicFeatureModule basicFeatureModule;

    private Builder() {
    }

    public Builder basicFeatureModule(BasicFeatureModule basicFeatureModule) {
      // Throws NullPointerException on null; calling it again overwrites the earlier module.
      this.basicFeatureModule = Preconditions.checkNotNull(basicFeatureModule);
      return this;
    }

    public BasicFeatureComponent build() {
      // Fails with IllegalStateException if basicFeatureModule(...) was skipped.
      Preconditions.checkBuilderRequirement(basicFeatureModule, BasicFeatureModule.class);
      return new DaggerBasicFeatureComponent(basicFeatureModule);
    }
  }
}
