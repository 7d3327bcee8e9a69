/*
 * inject supplies WirelessChimeSettingActivity's @Inject members from WirelessChimeSettingModule.
 * The component declares no scope, so each request creates a fresh object.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.WirelessChimeSettingModule;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;

import dagger.Component;

/**
 * Dagger component built from WirelessChimeSettingModule.
 */
@Component(modules = WirelessChimeSettingModule.class)
public interface WirelessChimeSettingComponent {
    void inject(WirelessChimeSettingActivity wirelessChimeSettingActivity);
}
