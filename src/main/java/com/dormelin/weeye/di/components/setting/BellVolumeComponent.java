/*
 * inject supplies BellVolumeActivity's @Inject members from BellVolumeModule; being unscoped, the
 * component hands out new objects per request.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BellVolumeModule;
import com.dormelin.weeye.view.activity.setting.BellVolumeActivity;

import dagger.Component;

/**
 * Dagger component built from BellVolumeModule.
 */
@Component(modules = BellVolumeModule.class)
public interface BellVolumeComponent {
    void inject(BellVolumeActivity activity);
}
