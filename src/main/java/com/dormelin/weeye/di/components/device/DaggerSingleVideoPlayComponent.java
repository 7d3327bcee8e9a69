/*
 * Gives a SingleVideoPlayActivity a SingleVideoPlayPresenter made from the view that
 * SingleVideoPlayModule supplies. The same module type and presenter type serve the chime-preview
 * and ROI components, but each component holds its own module instance. Every inject call here
 * builds a new presenter, and nothing is cached between injections.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSingleVideoPlayComponent implements SingleVideoPlayComponent {
  private final SingleVideoPlayModule singleVideoPlayModule;

  private DaggerSingleVideoPlayComponent(SingleVideoPlayModule singleVideoPlayModuleParam) {
    this.singleVideoPlayModule = singleVideoPlayModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SingleVideoPlayPresenter singleVideoPlayPresenter() {
    // The module's view is fetched on each call, so a changed module result affects only later
    // injections.
    return new SingleVideoPlayPresenter(SingleVideoPlayModule_ProvideMainViewFactory.provideMainView(singleVideoPlayModule));
  }

  @Override
  public void inject(SingleVideoPlayActivity singleVideoPlayActivity) {
    injectSingleVideoPlayActivity(singleVideoPlayActivity);
  }

  private SingleVideoPlayActivity injectSingleVideoPlayActivity(
      SingleVideoPlayActivity instance) {
    // The presenter reaches the activity through its members injector; the activity passed in is
    // returned unchanged in identity.
    SingleVideoPlayActivity_MembersInjector.injectPresenter(instance, singleVideoPlayPresenter());
    return instance;
  }

  public static final class Builder {
    private SingleVideoPlayModule singleVideoPlayModule;

    private Builder() {
    }

    public Builder singleVideoPlayModule(SingleVideoPlayModule singleVideoPlayModule) {
      this.singleVideoPlayModule = Preconditions.checkNotNull(singleVideoPlayModule);
      return this;
    }

    public SingleVideoPlayComponent build() {
      Preconditions.checkBuilderRequirement(singleVideoPlayModule, SingleVideoPlayModule.class);
      // Throws if the module was never set; a null module is rejected earlier by the setter.
      return new DaggerSingleVideoPlayComponent(singleVideoPlayModule);
    }
  }
}
