/*
 * inject supplies ChimePlanActivity's @Inject members from the bindings of ChimePlanModule,
 * creating new objects each time.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimePlanModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimePlanActivity;

import dagger.Component;

/**
 * Dagger component built from ChimePlanModule.
 */
@Component(modules = ChimePlanModule.class)
public interface ChimePlanComponent {
    void inject(ChimePlanActivity activity);
}
