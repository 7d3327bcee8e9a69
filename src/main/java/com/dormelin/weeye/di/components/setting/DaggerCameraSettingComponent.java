/*
 * Provides a CameraSettingActivity with its CameraSettingPresenter. The order is builder(), then
 * cameraSettingModule(...), then build(), then inject(activity). On each injection the module
 * supplies the view, a new presenter is constructed around it, and the members injector stores it
 * in the activity. Apart from the module, the component carries no state.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.CameraSettingModule;
import com.dormelin.weeye.di.modules.setting.CameraSettingModule_ProvideViewFactory;
import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerCameraSettingComponent implements CameraSettingComponent {
  /**
   * Never null, because the private constructor is reached only through build() after its check.
   */
  private final CameraSettingModule cameraSettingModule;

  private DaggerCameraSettingComponent(CameraSettingModule cameraSettingModuleParam) {
    this.cameraSettingModule = cameraSettingModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CameraSettingPresenter cameraSettingPresenter() {
    // A new presenter is created for every injection, all sharing this one module.
    return new CameraSettingPresenter(CameraSettingModule_ProvideViewFactory.provideView(cameraSettingModule));
  }

  @Override
  public void inject(CameraSettingActivity activity) {
    injectCameraSettingActivity(activity);
  }

  /**
   * Hands back the activity it was given, now with its presenter set.
   */
  private CameraSettingActivity injectCameraSettingActivity(CameraSettingActivity instance) {
    CameraSettingActivity_MembersInjector.injectPresenter(instance, cameraSettingPresenter());
    return instance;
  }

  public static final class Builder {
    private CameraSettingModule cameraSettingModule;

    private Builder() {
    }

    public Builder cameraSettingModule(CameraSettingModule cameraSettingModule) {
      // Refuses null with NullPointerException.
      this.cameraSettingModule = Preconditions.checkNotNull(cameraSettingModule);
      return this;
    }

    public CameraSettingComponent build() {
      // Throws IllegalStateException if the module was never supplied.
      Preconditions.checkBuilderRequirement(cameraSettingModule, CameraSettingModule.class);
      return new DaggerCameraSettingComponent(cameraSettingModule);
    }
  }
}
