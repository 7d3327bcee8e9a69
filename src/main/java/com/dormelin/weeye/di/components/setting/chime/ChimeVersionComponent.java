/*
 * Dagger component that draws on ChimeVersionModule; inject takes a ChimeVersionActivity and fills
 * its @Inject members from the module's bindings.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeVersionModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeVersionActivity;

import dagger.Component;

/**
 * Dagger component built from ChimeVersionModule.
 */
@Component(modules = ChimeVersionModule.class)
public interface ChimeVersionComponent {
    void inject(ChimeVersionActivity activity);
}
