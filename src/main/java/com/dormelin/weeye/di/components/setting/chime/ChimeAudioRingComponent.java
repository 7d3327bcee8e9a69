/*
 * inject fills ChimeAudioRingsFragment's @Inject members from ChimeAudioRingModule;
 * ChimeAudioMotionComponent is built from this same module.
 */
package com.dormelin.weeye.di.components.setting.chime;

import com.dormelin.weeye.di.modules.setting.chime.ChimeAudioRingModule;
import com.dormelin.weeye.view.fragment.ChimeAudioRingsFragment;

import dagger.Component;

/**
 * Dagger component built from ChimeAudioRingModule.
 */
@Component(modules = ChimeAudioRingModule.class)
public interface ChimeAudioRingComponent {
    void inject(ChimeAudioRingsFragment fragment);
}
