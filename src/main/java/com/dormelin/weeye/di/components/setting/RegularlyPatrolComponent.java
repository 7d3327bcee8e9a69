/*
 * Declares a component over RegularlyPatrolModule whose inject(activity) fills the injectable
 * members of RegularlyPatrolActivity.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.RegularlyPatrolModule;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;

import dagger.Component;

@Component(modules = RegularlyPatrolModule.class)
public interface RegularlyPatrolComponent {
    void inject(RegularlyPatrolActivity activity);
}
