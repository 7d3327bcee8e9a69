/*
 * The implementation Dagger builds for this interface fills VoiceChatFragment's @Inject members
 * from VoiceChatModule's bindings.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.VoiceChatModule;
import com.dormelin.weeye.view.fragment.VoiceChatFragment;

import dagger.Component;

/**
 * Dagger component built from VoiceChatModule.
 */
@Component(modules = VoiceChatModule.class)
public interface VoiceChatComponent {
    void inject(VoiceChatFragment fragment);
}
