/*
 * Calling inject on a CameraSettingActivity fills its @Inject members with the objects that
 * CameraSettingModule provides.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.CameraSettingModule;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;

import dagger.Component;

/**
 * Dagger component built from CameraSettingModule.
 */
@Component(modules = CameraSettingModule.class)
public interface CameraSettingComponent {
    void inject(CameraSettingActivity activity);
}
