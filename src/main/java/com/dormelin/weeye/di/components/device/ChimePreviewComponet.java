/*
 * Dagger component that uses SingleVideoPlayModule to fill the members of a ChimeMainAdapter,
 * which is an adapter rather than an activity.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.view.adapter.ChimeMainAdapter;

import dagger.Component;

@Component(modules = SingleVideoPlayModule.class)
public interface ChimePreviewComponet {
    void inject(ChimeMainAdapter chimeMainAdapter);
}
