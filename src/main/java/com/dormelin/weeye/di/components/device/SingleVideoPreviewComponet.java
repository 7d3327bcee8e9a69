/*
 * Declares a component that draws on SingleVideoPlayModule to fill the dependencies of a
 * PreviewService passed to inject().
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.service.PreviewService;

import dagger.Component;

@Component(modules = {
        SingleVideoPlayModule.class})

public interface SingleVideoPreviewComponet {


    void inject(PreviewService activity);
}
