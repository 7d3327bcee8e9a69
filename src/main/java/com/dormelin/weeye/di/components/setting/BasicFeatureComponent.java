/*
 * Dagger builds the implementation; inject fills BasicFeatureActivity's @Inject members from the
 * bindings of BasicFeatureModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BasicFeatureModule;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;

import dagger.Component;

/**
 * Dagger component built from BasicFeatureModule.
 */
@Component(modules = BasicFeatureModule.class)
public interface BasicFeatureComponent {
    void inject(BasicFeatureActivity activity);
}
