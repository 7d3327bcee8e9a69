package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.presenter.setting.CameraSettingPresenter;

/**
 * Sets the presenter that DaggerCameraSettingComponent builds on CameraSettingActivity. The
 * activity holds it in cameraSettingModel and never assigns that field itself.
 */
public final class CameraSettingActivity_MembersInjector {

  public static void injectPresenter(
      CameraSettingActivity instance, CameraSettingPresenter presenter) {
    instance.cameraSettingModel = presenter;
  }
}
