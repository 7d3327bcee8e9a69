/*
 * Dagger component wired to IxneLixSettingModule; calling inject with an IxneLixSettingActivity
 * fills that activity's @Inject members using the bindings the module provides.
 */
package com.dormelin.weeye.di.components.setting.ixnelix;

import com.dormelin.weeye.di.modules.setting.ixnelix.IxneLixSettingModule;
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity;

import dagger.Component;

/**
 * Dagger component built from IxneLixSettingModule.
 */
@Component(modules = IxneLixSettingModule.class)
public interface IxneLixSettingComponent {
    void inject(IxneLixSettingActivity ixneLixSettingActivity);
}
