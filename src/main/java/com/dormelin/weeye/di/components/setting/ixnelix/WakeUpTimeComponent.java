/*
 * Dagger component using WakeUpTimeModule; inject receives a WakeUpTimeActivity and fills its
 * @Inject members from the bindings the module supplies.
 */
package com.dormelin.weeye.di.components.setting.ixnelix;

import com.dormelin.weeye.di.modules.setting.ixnelix.WakeUpTimeModule;
import com.dormelin.weeye.view.activity.setting.ixnelix.WakeUpTimeActivity;

import dagger.Component;

/**
 * Dagger component built from WakeUpTimeModule.
 */
@Component(modules = WakeUpTimeModule.class)
public interface WakeUpTimeComponent {
    void inject(WakeUpTimeActivity wakeUpTimeActivity);
}
