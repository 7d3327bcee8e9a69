/*
 * Dagger component backed by ChimeSnoozeModule; passing a ChimeSnoozeActivity to inject fills that
 * activity's @Inject members from the module's bindings.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSnoozeModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSnoozeActivity;

import dagger.Component;

/**
 * Dagger component built from ChimeSnoozeModule.
 */
@Component(modules = ChimeSnoozeModule.class)
public interface ChimeSnoozeComponent {
    void inject(ChimeSnoozeActivity activity);
}
