/*
 * Dagger component built on ChimeSettingModule; its inject method populates the @Inject members of
 * the ChimeSettingActivity passed to it.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSettingModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;

import dagger.Component;

/**
 * Dagger component built from ChimeSettingModule.
 */
@Component(modules = ChimeSettingModule.class)
public interface ChimeSettingComponent {
    void inject(ChimeSettingActivity activity);
}
