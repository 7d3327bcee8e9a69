/*
 * Dagger component whose one method fills a RegionActivity's members from what RegionModule
 * provides.
 */
package com.dormelin.weeye.di.components;

import com.dormelin.weeye.di.modules.RegionModule;
import com.dormelin.weeye.view.activity.user.RegionActivity;

import dagger.Component;

@Component(modules = RegionModule.class)
public interface RegionComponent {
    void inject(RegionActivity activity);
}
