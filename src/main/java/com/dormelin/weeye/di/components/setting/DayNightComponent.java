/*
 * inject fills DayNightActivity's @Inject members from DayNightModule; the component is unscoped,
 * so nothing is shared between requests.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DayNightModule;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;

import dagger.Component;

/**
 * Dagger component built from DayNightModule.
 */
@Component(modules = DayNightModule.class)
public interface DayNightComponent {
    void inject(DayNightActivity activity);
}
