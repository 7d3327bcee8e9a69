/*
 * inject fills ChimeAudioAlertActivity's @Inject members from ChimeAudioAlertModule's bindings,
 * creating new objects on each call, since no scope is declared.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioAlertModule;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioAlertActivity;

import dagger.Component;

/**
 * Dagger component built from ChimeAudioAlertModule.
 */
@Component(modules = ChimeAudioAlertModule.class)
public interface ChimeAudioAlertComponent {
    void inject(ChimeAudioAlertActivity activity);
}
