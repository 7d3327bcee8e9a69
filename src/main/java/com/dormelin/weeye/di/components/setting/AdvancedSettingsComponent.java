/*
 * inject supplies AdvancedSettingsActivity's @Inject members from AdvancedSettingsModule. With no
 * scope annotation, each binding is created fresh per request.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.AdvancedSettingsModule;
import com.dormelin.weeye.view.activity.setting.AdvancedSettingsActivity;

import dagger.Component;

/**
 * Dagger component built from AdvancedSettingsModule.
 */
@Component(modules = AdvancedSettingsModule.class)
public interface AdvancedSettingsComponent {
    void inject(AdvancedSettingsActivity activity);
}
