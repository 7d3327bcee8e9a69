/*
 * Built from ChimeSDBaseinfoModule; inject fills ChimeSDFormatActivity's @Inject members with what
 * that module provides, fresh on each call.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeSDBaseinfoModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSDFormatActivity;

import dagger.Component;

/**
 * Dagger component built from ChimeSDBaseinfoModule.
 */
@Component(modules = ChimeSDBaseinfoModule.class)
public interface ChimeSDFormatComponent {
    void inject(ChimeSDFormatActivity activity);
}
