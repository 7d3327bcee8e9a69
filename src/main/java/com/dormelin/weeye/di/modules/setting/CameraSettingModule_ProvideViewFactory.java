/*
 * Factory that supplies the view held by a CameraSettingModule; each get call re-reads the module
 * through the static provideView, so no value is stored in the factory.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.CameraSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CameraSettingModule_ProvideViewFactory implements Factory<CameraSettingContract.View> {
  private final CameraSettingModule module;

  public CameraSettingModule_ProvideViewFactory(CameraSettingModule module) {
    this.module = module;
  }

  @Override
  public CameraSettingContract.View get() {
    return provideView(module);
  }

  public static CameraSettingModule_ProvideViewFactory create(CameraSettingModule module) {
    return new CameraSettingModule_ProvideViewFactory(module);
  }

  public static CameraSettingContract.View provideView(CameraSettingModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module's view is null, so that
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
