/*
 * Dagger component that takes its bindings from ChimeSDRecordModule; calling inject on it fills
 * the @Inject members of a ChimeSDRecordActivity.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSDRecordModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDRecordActivity;

import dagger.Component;

/**
 * Dagger component built from ChimeSDRecordModule.
 */
@Component(modules = ChimeSDRecordModule.class)
public interface ChimeSDRecordComponent {
    void inject(ChimeSDRecordActivity activity);
}
