/*
 * Supplies the MessageDeviceContract.View from MessageDeviceModule. Construction takes only the
 * module, and get() delegates to the static provideMainView, which a caller holding a module can
 * also call directly.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.MessageDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageDeviceModule_ProvideMainViewFactory implements Factory<MessageDeviceContract.View> {

    private final MessageDeviceModule module;

    public MessageDeviceModule_ProvideMainViewFactory(MessageDeviceModule module) {
        this.module = module;
    }

    /**
     * No result is cached here, so repeated calls return whatever the module produces on each
     * call.
     */
    @Override
    public MessageDeviceContract.View get() {
        return provideMainView(module);
    }

    public static MessageDeviceModule_ProvideMainViewFactory create(MessageDeviceModule module){
        return new MessageDeviceModule_ProvideMainViewFactory(module);
    }

    /**
     * A null from the module throws NullPointerException here.
     */
    public static MessageDeviceContract.View provideMainView(MessageDeviceModule module){
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
