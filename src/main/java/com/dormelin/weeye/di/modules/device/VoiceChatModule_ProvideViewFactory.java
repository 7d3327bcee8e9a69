/*
 * Supplies the VoiceChatContract.View returned by VoiceChatModule. get() delegates to the static
 * provideView, which holds the only logic, a null check on the module's result.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.VoiceChatContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceChatModule_ProvideViewFactory implements Factory<VoiceChatContract.View> {
    private final VoiceChatModule module;

    public VoiceChatModule_ProvideViewFactory(VoiceChatModule module) {
        this.module = module;
    }

    @Override
    public VoiceChatContract.View get() {
        return provideView(module);
    }

    public static VoiceChatModule_ProvideViewFactory create(VoiceChatModule module){
        return new VoiceChatModule_ProvideViewFactory(module);
    }

    /**
     * A null from the module raises NullPointerException here, so no null view leaves this
     * factory.
     */
    public static VoiceChatContract.View provideView(VoiceChatModule module){
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
