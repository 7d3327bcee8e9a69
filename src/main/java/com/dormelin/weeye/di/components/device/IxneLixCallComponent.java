/*
 * Dagger implements this interface so that inject fills IxneLixCallActivity's @Inject members from
 * the bindings in IxneLixCallModule.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.IxneLixCallModule;
import com.dormelin.weeye.view.activity.device.IxneLixCallActivity;

import dagger.Component;

/**
 * Dagger component built from IxneLixCallModule.
 */
@Component(modules = IxneLixCallModule.class)
public interface IxneLixCallComponent {
    void inject(IxneLixCallActivity activity);
}
