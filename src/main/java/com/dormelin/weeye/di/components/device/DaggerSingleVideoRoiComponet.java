/*
 * Gives a RoiActivity a SingleVideoPlayPresenter built from the view that SingleVideoPlayModule
 * returns. The module is fixed when the Builder builds the component. Each inject call creates a
 * new presenter, so repeated or separate injections never share one.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule_ProvideMainViewFactory;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.setting.RoiActivity;
import com.dormelin.weeye.view.activity.setting.RoiActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSingleVideoRoiComponet implements SingleVideoRoiComponet {
  private final SingleVideoPlayModule singleVideoPlayModule;

  private DaggerSingleVideoRoiComponet(SingleVideoPlayModule singleVideoPlayModuleParam) {
    this.singleVideoPlayModule = singleVideoPlayModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SingleVideoPlayPresenter singleVideoPlayPresenter() {
    // Asks the stored module for its view on every call, then wraps it in a new presenter.
    return new SingleVideoPlayPresenter(SingleVideoPlayModule_ProvideMainViewFactory.provideMainView(singleVideoPlayModule));
  }

  @Override
  public void inject(RoiActivity roiActivity) {
    injectRoiActivity(roiActivity);
  }

  private RoiActivity injectRoiActivity(RoiActivity instance) {
    // Hands the presenter to the activity through its members injector and returns that same
    // activity.
    RoiActivity_MembersInjector.injectPresenter(instance, singleVideoPlayPresenter());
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

    public SingleVideoRoiComponet build() {
      Preconditions.checkBuilderRequirement(singleVideoPlayModule, SingleVideoPlayModule.class);
      // Throws if singleVideoPlayModule was never set; passing null to the setter fails sooner.
      return new DaggerSingleVideoRoiComponet(singleVideoPlayModule);
    }
  }
}
