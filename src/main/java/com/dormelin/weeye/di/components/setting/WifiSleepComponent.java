/*
 * Calling inject on a WifiSleepActivity fills its @Inject members with the objects WifiSleepModule
 * provides.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.WifiSleepModule;
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity;

import dagger.Component;

/**
 * Dagger component built from WifiSleepModule.
 */
@Component(modules = WifiSleepModule.class)
public interface WifiSleepComponent {
    void inject(WifiSleepActivity wifiSleepActivity);
}
