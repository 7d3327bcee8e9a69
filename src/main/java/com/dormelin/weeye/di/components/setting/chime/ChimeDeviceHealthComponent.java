/*
 * Calling inject with a ChimeDeviceHealthActivity fills its @Inject members from
 * ChimeDeviceHealthModule; being unscoped, the component shares no objects between requests.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeDeviceHealthModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity;

import dagger.Component;

/**
 * Dagger component built from ChimeDeviceHealthModule.
 */
@Component(modules = ChimeDeviceHealthModule.class)
public interface ChimeDeviceHealthComponent {
    void inject(ChimeDeviceHealthActivity activity);
}
