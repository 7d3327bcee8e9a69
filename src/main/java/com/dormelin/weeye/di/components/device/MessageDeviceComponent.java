/*
 * Declares a component that uses MessageDeviceModule to fill the dependencies of a
 * MessageDeviceFragment passed to inject().
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.MessageDeviceModule;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;

import dagger.Component;

@Component(modules = {
    MessageDeviceModule.class})

public interface MessageDeviceComponent {
    void inject(MessageDeviceFragment fragment);
}
