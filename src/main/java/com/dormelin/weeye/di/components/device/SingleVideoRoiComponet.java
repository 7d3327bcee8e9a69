/*
 * Declares a component that reuses SingleVideoPlayModule to fill the dependencies of a RoiActivity
 * passed to inject().
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.view.activity.setting.RoiActivity;

import dagger.Component;

@Component(modules = {
        SingleVideoPlayModule.class})

public interface SingleVideoRoiComponet {


    void inject(RoiActivity activity);
}
