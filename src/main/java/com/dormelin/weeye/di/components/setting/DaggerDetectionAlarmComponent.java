/*
 * Connects a DetectionAlarmActivity to a DetectionAlarmPresenter. A Builder obtained from
 * builder() must be given a DetectionAlarmModule before build() will succeed. After that, each
 * inject() call creates a presenter from the view the module provides and stores it in the
 * activity through its members injector. The module is the only state shared across those calls.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DetectionAlarmModule;
import com.dormelin.weeye.di.modules.setting.DetectionAlarmModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.DetectionAlarmPresenter;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerDetectionAlarmComponent implements DetectionAlarmComponent {
  /**
   * Never null, because build() checks it before calling the private constructor.
   */
  private final DetectionAlarmModule detectionAlarmModule;

  private DaggerDetectionAlarmComponent(DetectionAlarmModule detectionAlarmModuleParam) {
    this.detectionAlarmModule = detectionAlarmModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private DetectionAlarmPresenter detectionAlarmPresenter() {
    // Creates a new presenter per injection, using the module kept by the component.
    return new DetectionAlarmPresenter(DetectionAlarmModule_ProvideViewFactory.provideView(detectionAlarmModule));
  }

  @Override
  public void inject(DetectionAlarmActivity activity) {
    injectDetectionAlarmActivity(activity);
  }

  /**
   * Returns the same activity, now holding its presenter.
   */
  private DetectionAlarmActivity injectDetectionAlarmActivity(DetectionAlarmActivity instance) {
    DetectionAlarmActivity_MembersInjector.injectPresenter(instance, detectionAlarmPresenter());
    return instance;
  }

  public static final class Builder {
    private DetectionAlarmModule detectionAlarmModule;

    private Builder() {
    }

    public Builder detectionAlarmModule(DetectionAlarmModule detectionAlarmModule) {
      // Throws NullPointerException for null; a repeat call replaces the module.
      this.detectionAlarmModule = Preconditions.checkNotNull(detectionAlarmModule);
      return this;
    }

    public DetectionAlarmComponent build() {
      // Throws IllegalStateException if detectionAlarmModule(...) was never called.
      Preconditions.checkBuilderRequirement(detectionAlarmModule, DetectionAlarmModule.class);
      return new DaggerDetectionAlarmComponent(detectionAlarmModule);
    }
  }
}
